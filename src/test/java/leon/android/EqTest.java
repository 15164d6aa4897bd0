package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The EQ page, synced with the DSP stand-in (band b of an output block at b*8: freq, level, bw). */
@RunWith(RobolectricTestRunner.class)
public class EqTest {
	private final DspRig rig = new DspRig();

	@After
	public void tearDown() {
		rig.stop();
	}

	@Test
	public void channelSelectShowsThatOutputsBandsModeAndCurve() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		rig.click(R.id.id_b_eq_channel_ch1);
		drag(rig.view(R.id.id_mvs_equalizer_one_3), 1, 0);
		rig.click(R.id.id_b_eq_mode);

		rig.click(R.id.id_b_eq_channel_ch0);
		// Output 0 still shows its own flat gain and PEQ mode.
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_3));
		assertEquals(rig.string(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		// The curve view must draw the very array of the selected output, checked by identity.
		assertSame(rig.activity.RcvDeviceData.OUT_CH[0], curveOutput());
		// a band's Q is the one the selected band shows above: Q = EQ_BW[295-bw], bw 147
		assertEquals(q(147), rig.text(R.id.id_tv_q_equalizer_one_1));
		assertEquals(q(147), rig.text(R.id.id_tv_equalizer_bw));
		// Band _2 of output 0 keeps its starting frequency.
		assertEquals("25Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));

		rig.click(R.id.id_b_eq_channel_ch1);
		// Back on output 1, its +12 dB band and GEQ mode come back.
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_3));
		assertEquals(rig.string(R.string.GEQ_MODE), rig.text(R.id.id_b_eq_mode));
		assertSame(rig.activity.RcvDeviceData.OUT_CH[1], curveOutput());
	}

	@Test
	public void bandSliderSetsTheGainAndTheDspFollows() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		// The top of the vertical slider (fy 0) gives +12 dB and the bottom (fy 1) gives -12 dB.
		drag(rig.view(R.id.id_mvs_equalizer_one_2), 1, 0);
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_2));
		// Band _2 is band 1 in the block, so its level word is at 8 + 2, and 12.0dB is stored as
		// 600 + 120 = 720.
		rig.waitOutput16(0, 8 + 2, 720);
		drag(rig.view(R.id.id_mvs_equalizer_one_2), 1, 1);
		assertEquals("-12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_2));
		// -12.0dB is stored as 600 - 120 = 480.
		rig.waitOutput16(0, 8 + 2, 480);
	}

	@Test
	public void gainDialogStepsWithPlusAndMinusAndRepeatsWhileHeld() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		// Clicking the gain text opens the step dialog titled SetGain.
		rig.click(R.id.id_tv_gain_equalizer_one_1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.string(R.string.SetGain), String.valueOf(shadowOf(dialog).getTitle()));
		View inc = dialog.findViewById(R.id.id_b_freq_dialog_inc);
		View sub = dialog.findViewById(R.id.id_b_freq_dialog_sub);

		// The dialog's + and - buttons react to touch, so they are tapped rather than clicked.
		DspRig.tap(inc);
		assertEquals("0.1dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		// One step of 0.1dB is one unit: 601 in band 0's level word at offset 2.
		rig.waitOutput16(0, 2, 601);
		DspRig.tap(sub);
		// Two steps down from 0.1dB land on -0.1dB, which is stored as 599.
		DspRig.tap(sub);
		assertEquals("-0.1dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		rig.waitOutput16(0, 2, 599);

		// Held for 2 s so the long press starts repeating; the number of steps depends on timing,
		// so the level is read back from the screen.
		DspRig.hold(inc, 2000);
		String shown = rig.text(R.id.id_tv_gain_equalizer_one_1);
		// Turns the shown text back into the stored word, for example "1.5dB" gives 600 + 15 =
		// 615.
		int level = 600 + Math.round(10 * Float.parseFloat(shown.replace("dB", "")));
		assertTrue(shown, level > 601);
		rig.waitOutput16(0, 2, level);
	}

	@Test
	public void frequencyButtonDialogAndInlineBar() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		rig.click(R.id.id_tv_freq_equalizer_one_2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.string(R.string.SetFreq), String.valueOf(shadowOf(dialog).getTitle()));
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		// One step up from 25Hz; the band's text and the inline frequency readout both follow.
		assertEquals("26Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		assertEquals("26", rig.text(R.id.id_tv_equalizer_freqs));
		// The frequency is stored as plain Hz in the word at offset 8, band 1's first word.
		rig.waitOutput16(0, 8, 26);

		// The right end of the inline bar is the top of the range, 20000Hz.
		drag(rig.view(R.id.id_sb_equalizer_Freq), 1, 0.5f);
		assertEquals("20000Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		rig.waitOutput16(0, 8, 20000);
	}

	@Test
	public void bandwidthButtonDialogAndInlineBarShowQ() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		rig.click(R.id.id_tv_q_equalizer_one_2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.string(R.string.SetEQ), String.valueOf(shadowOf(dialog).getTitle()));
		// "+" narrows the band: bw goes down, Q up
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		// q(146) reads EQ_BW[149], so each step down in bw moves one place up the table.
		assertEquals(q(146), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(146), rig.text(R.id.id_tv_equalizer_bw));
		rig.waitOutput16(0, 8 + 4, 146);

		// The left end of the dialog's bar gives the widest band, bw 295, shown as q(295), which
		// is EQ_BW[0].
		drag(dialog.findViewById(R.id.id_freq_dialog_seekbar), 0, 0.5f);
		assertEquals(q(295), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(295), rig.text(R.id.id_tv_equalizer_bw));
		rig.waitOutput16(0, 8 + 4, 295);

		// the inline bar spans the whole range: its right end is the narrowest band, bw 0
		drag(rig.view(R.id.id_sb_equalizer_bw), 1, 0.5f);
		// q(0) reads the last entry, EQ_BW[295].
		assertEquals(q(0), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(0), rig.text(R.id.id_tv_equalizer_bw));
		rig.waitOutput16(0, 8 + 4, 0);
	}

	@Test
	public void bandResetTogglesBetweenFlatAndTheRememberedGain() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		// Band _1 goes to +12 dB first, so the reset has a gain to remember.
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		rig.waitOutput16(0, 2, 720);

		// The first click flattens the band to 0.0dB and shows the normal reset icon.
		rig.click(R.id.id_ly_reset_eqg_one_1);
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(R.drawable.eq_resetg_normal, DspRig.background(rig.view(R.id.id_tv_reset_eqg_one_1)));
		rig.waitOutput16(0, 2, 600);

		// The second click brings back the remembered +12 dB and shows the pressed icon.
		rig.click(R.id.id_ly_reset_eqg_one_1);
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(R.drawable.eq_resetg_press, DspRig.background(rig.view(R.id.id_tv_reset_eqg_one_1)));
		rig.waitOutput16(0, 2, 720);
	}

	@Test
	public void modeToggleAndFrequencyAndQOnlyInPeqMode() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		assertEquals(rig.string(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		rig.click(R.id.id_b_eq_mode);
		assertEquals(rig.string(R.string.GEQ_MODE), rig.text(R.id.id_b_eq_mode));
		// Byte 254 of output 0 holds the mode, 1 here for GEQ and 0 below for PEQ, and is read as
		// a single byte.
		rig.waitOutput(0, 254, 1);
		rig.click(R.id.id_tv_freq_equalizer_one_1);
		rig.click(R.id.id_tv_q_equalizer_one_1);
		Dialog latest = ShadowDialog.getLatestDialog();
		// In GEQ mode these clicks open no dialog: the latest is either null or the one dismissed
		// earlier.
		assertTrue(latest == null || !latest.isShowing());

		rig.click(R.id.id_b_eq_mode);
		assertEquals(rig.string(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		rig.waitOutput(0, 254, 0);
	}

	@Test
	public void eqDefaultAfterItsConfirmation() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		// Band 0's gain and band 1's frequency are changed, the latter confirmed with the dialog's
		// button, so the reset has two values to undo.
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		rig.click(R.id.id_tv_freq_equalizer_one_2);
		DspRig.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_freq_dialog_inc));
		ShadowDialog.getLatestDialog().findViewById(R.id.id_freq_dialog_button).performClick();
		rig.waitOutput16(0, 8, 26);

		// The reset button reacts to touch, so it is tapped.
		rig.tap(R.id.id_b_eq_reset);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.string(R.string.ResetEQ), String.valueOf(shadowOf(confirm).getMessage()));
		// The negative answer leaves the bands as they are, with the gain still at 12.0dB.
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		DspRig.idle();
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));

		rig.tap(R.id.id_b_eq_reset);
		// The positive answer puts gains back to 0.0dB and frequencies to their starting values,
		// such as 25Hz for band _2.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DspRig.idle();
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals("25Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		rig.waitOutput16(0, 2, 600);
		rig.waitOutput16(0, 8, 25);
	}

	@Test
	public void eqBypassAndRestoreAfterTheirConfirmation() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		// The button first offers bypass.
		assertEquals(rig.string(R.string.Bypass_EQ), rig.text(R.id.id_b_eq_recover));
		rig.waitOutput16(0, 2, 720);

		rig.tap(R.id.id_b_eq_recover);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.string(R.string.ByPassEQ), String.valueOf(shadowOf(confirm).getMessage()));
		// Confirming the bypass flattens the shown gain and relabels the button to restore.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DspRig.idle();
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(rig.string(R.string.Restore_EQ), rig.text(R.id.id_b_eq_recover));
		rig.waitOutput16(0, 2, 600);

		rig.tap(R.id.id_b_eq_recover);
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.string(R.string.RecoverEQ), String.valueOf(shadowOf(confirm).getMessage()));
		// Confirming the restore brings back +12 dB (720) and the bypass label.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		DspRig.idle();
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(rig.string(R.string.Bypass_EQ), rig.text(R.id.id_b_eq_recover));
		rig.waitOutput16(0, 2, 720);
	}

	@Test
	public void storeButtonOpensTheUserGroupDialog() throws Exception {
		rig.page(R.id.id_rlyout_eq);
		rig.tap(R.id.id_b_eq_store);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Group1's row shows that this is the user-group dialog.
		assertTrue(dialog.findViewById(R.id.id_llyout_Group1) != null);
	}

	/*============================== helpers ==============================*/

	private static String q(int bw) {
		// bw runs from 0 to 295 and reads the table from the other end, so bw 0 is EQ_BW[295] and
		// bw 295 is EQ_BW[0], printed with three decimals.
		return new DecimalFormat("0.000").format(DataStruct.EQ_BW[295 - bw]);
	}

	/** The output the EQ curve view draws. */
	private Object curveOutput() throws Exception {
		// mOutCh is private to leon.tools.EQ, so it is read by reflection from the curve view.
		java.lang.reflect.Field f = leon.tools.EQ.class.getDeclaredField("mOutCh");
		f.setAccessible(true);
		return f.get(rig.view(R.id.id_eq_eqfilter_page));
	}

	/** Touches a seek bar at the given fractions of its width and height and lets go. */
	private static void drag(View bar, float fx, float fy) {
		// fx and fy are fractions of the view's size, so (1, 0) is the top right corner; only down
		// and up are sent, with no move between them.
		DspRig.touch(bar, MotionEvent.ACTION_DOWN, fx * bar.getWidth(), fy * bar.getHeight());
		DspRig.touch(bar, MotionEvent.ACTION_UP, fx * bar.getWidth(), fy * bar.getHeight());
	}
}

package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.concurrent.Callable;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The EQ page's jobs, synced with the DSP stand-in (band b of an output block at b*8: freq, level, bw). */
@RunWith(RobolectricTestRunner.class)
public class EqTest {
	private final DspRig rig = new DspRig();

	@After
	public void tearDown() {
		rig.stop();
	}

	@Test
	public void channelSelectShowsThatOutputsBandsModeAndCurve() throws Exception {
		eqPage();
		rig.click(R.id.id_b_eq_channel_ch1);
		drag(rig.view(R.id.id_mvs_equalizer_one_3), 1, 0);
		rig.click(R.id.id_b_eq_mode);

		rig.click(R.id.id_b_eq_channel_ch0);
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_3));
		assertEquals(rig.activity.getString(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		assertSame(rig.activity.RcvDeviceData.OUT_CH[0], curveOutput());
		// a band's Q is the one the selected band shows above: Q = EQ_BW[295-bw], bw 147
		assertEquals(q(147), rig.text(R.id.id_tv_q_equalizer_one_1));
		assertEquals(q(147), rig.text(R.id.id_tv_equalizer_bw));
		assertEquals("25Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));

		rig.click(R.id.id_b_eq_channel_ch1);
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_3));
		assertEquals(rig.activity.getString(R.string.GEQ_MODE), rig.text(R.id.id_b_eq_mode));
		assertSame(rig.activity.RcvDeviceData.OUT_CH[1], curveOutput());
	}

	@Test
	public void bandSliderSetsTheGainAndTheDspFollows() throws Exception {
		eqPage();
		drag(rig.view(R.id.id_mvs_equalizer_one_2), 1, 0);
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_2));
		dspWord(0, 8 + 2, 720);
		drag(rig.view(R.id.id_mvs_equalizer_one_2), 1, 1);
		assertEquals("-12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_2));
		dspWord(0, 8 + 2, 480);
	}

	@Test
	public void gainDialogStepsWithPlusAndMinusAndRepeatsWhileHeld() throws Exception {
		eqPage();
		rig.click(R.id.id_tv_gain_equalizer_one_1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.activity.getString(R.string.SetGain), String.valueOf(shadowOf(dialog).getTitle()));
		View inc = dialog.findViewById(R.id.id_b_freq_dialog_inc);
		View sub = dialog.findViewById(R.id.id_b_freq_dialog_sub);

		tap(inc);
		assertEquals("0.1dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		dspWord(0, 2, 601);
		tap(sub);
		tap(sub);
		assertEquals("-0.1dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		dspWord(0, 2, 599);

		touch(inc, MotionEvent.ACTION_DOWN, 5, 5);
		DspRig.run(2000);
		touch(inc, MotionEvent.ACTION_UP, 5, 5);
		String shown = rig.text(R.id.id_tv_gain_equalizer_one_1);
		int level = 600 + Math.round(10 * Float.parseFloat(shown.replace("dB", "")));
		assertTrue(shown, level > 601);
		dspWord(0, 2, level);
	}

	@Test
	public void frequencyButtonDialogAndInlineBar() throws Exception {
		eqPage();
		rig.click(R.id.id_tv_freq_equalizer_one_2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.activity.getString(R.string.SetFreq), String.valueOf(shadowOf(dialog).getTitle()));
		tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals("26Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		assertEquals("26", rig.text(R.id.id_tv_equalizer_freqs));
		dspWord(0, 8, 26);

		drag(rig.view(R.id.id_sb_equalizer_Freq), 1, 0.5f);
		assertEquals("20000Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		dspWord(0, 8, 20000);
	}

	@Test
	public void bandwidthButtonDialogAndInlineBarShowQ() throws Exception {
		eqPage();
		rig.click(R.id.id_tv_q_equalizer_one_2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(rig.activity.getString(R.string.SetEQ), String.valueOf(shadowOf(dialog).getTitle()));
		// "+" narrows the band: bw goes down, Q up
		tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals(q(146), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(146), rig.text(R.id.id_tv_equalizer_bw));
		dspWord(0, 8 + 4, 146);

		drag(dialog.findViewById(R.id.id_freq_dialog_seekbar), 0, 0.5f);
		assertEquals(q(295), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(295), rig.text(R.id.id_tv_equalizer_bw));
		dspWord(0, 8 + 4, 295);

		// the inline bar spans the whole range: its right end is the narrowest band, bw 0
		drag(rig.view(R.id.id_sb_equalizer_bw), 1, 0.5f);
		assertEquals(q(0), rig.text(R.id.id_tv_q_equalizer_one_2));
		assertEquals(q(0), rig.text(R.id.id_tv_equalizer_bw));
		dspWord(0, 8 + 4, 0);
	}

	@Test
	public void bandResetTogglesBetweenFlatAndTheRememberedGain() throws Exception {
		eqPage();
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		dspWord(0, 2, 720);

		rig.click(R.id.id_ly_reset_eqg_one_1);
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(R.drawable.eq_resetg_normal, background(R.id.id_tv_reset_eqg_one_1));
		dspWord(0, 2, 600);

		rig.click(R.id.id_ly_reset_eqg_one_1);
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(R.drawable.eq_resetg_press, background(R.id.id_tv_reset_eqg_one_1));
		dspWord(0, 2, 720);
	}

	@Test
	public void modeToggleAndFrequencyAndQOnlyInPeqMode() throws Exception {
		eqPage();
		assertEquals(rig.activity.getString(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		rig.click(R.id.id_b_eq_mode);
		assertEquals(rig.activity.getString(R.string.GEQ_MODE), rig.text(R.id.id_b_eq_mode));
		dspByte(0, 254, 1);
		rig.click(R.id.id_tv_freq_equalizer_one_1);
		rig.click(R.id.id_tv_q_equalizer_one_1);
		Dialog latest = ShadowDialog.getLatestDialog();
		assertTrue(latest == null || !latest.isShowing());

		rig.click(R.id.id_b_eq_mode);
		assertEquals(rig.activity.getString(R.string.PEQ_MODE), rig.text(R.id.id_b_eq_mode));
		dspByte(0, 254, 0);
	}

	@Test
	public void eqDefaultAfterItsConfirmation() throws Exception {
		eqPage();
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		rig.click(R.id.id_tv_freq_equalizer_one_2);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_freq_dialog_inc));
		ShadowDialog.getLatestDialog().findViewById(R.id.id_freq_dialog_button).performClick();
		dspWord(0, 8, 26);

		tap(rig.view(R.id.id_b_eq_reset));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.activity.getString(R.string.ResetEQ), String.valueOf(shadowOf(confirm).getMessage()));
		confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));

		tap(rig.view(R.id.id_b_eq_reset));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals("25Hz", rig.text(R.id.id_tv_freq_equalizer_one_2));
		dspWord(0, 2, 600);
		dspWord(0, 8, 25);
	}

	@Test
	public void eqBypassAndRestoreAfterTheirConfirmation() throws Exception {
		eqPage();
		drag(rig.view(R.id.id_mvs_equalizer_one_1), 1, 0);
		assertEquals(rig.activity.getString(R.string.Bypass_EQ), rig.text(R.id.id_b_eq_recover));
		dspWord(0, 2, 720);

		tap(rig.view(R.id.id_b_eq_recover));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.activity.getString(R.string.ByPassEQ), String.valueOf(shadowOf(confirm).getMessage()));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("0.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(rig.activity.getString(R.string.Restore_EQ), rig.text(R.id.id_b_eq_recover));
		dspWord(0, 2, 600);

		tap(rig.view(R.id.id_b_eq_recover));
		confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(rig.activity.getString(R.string.RecoverEQ), String.valueOf(shadowOf(confirm).getMessage()));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("12.0dB", rig.text(R.id.id_tv_gain_equalizer_one_1));
		assertEquals(rig.activity.getString(R.string.Bypass_EQ), rig.text(R.id.id_b_eq_recover));
		dspWord(0, 2, 720);
	}

	@Test
	public void storeButtonOpensTheUserGroupDialog() throws Exception {
		eqPage();
		tap(rig.view(R.id.id_b_eq_store));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(dialog.findViewById(R.id.id_llyout_Group1) != null);
	}

	/*============================== helpers ==============================*/

	private void eqPage() throws Exception {
		rig.synced();
		rig.openAdvancedPages("24680");
		rig.click(R.id.id_rlyout_eq);
	}

	private static String q(int bw) {
		return new DecimalFormat("0.000").format(DataStruct.EQ_BW[295 - bw]);
	}

	/** The output the EQ curve view draws. */
	private Object curveOutput() throws Exception {
		java.lang.reflect.Field f = leon.tools.EQ.class.getDeclaredField("mOutCh");
		f.setAccessible(true);
		return f.get(rig.view(R.id.id_eq_eqfilter_page));
	}

	private int background(int id) {
		return shadowOf(rig.view(id).getBackground()).getCreatedFromResId();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View v, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	private static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** Touches a seek bar at the given fractions of its width and height and lets go. */
	private static void drag(View bar, float fx, float fy) {
		touch(bar, MotionEvent.ACTION_DOWN, fx * bar.getWidth(), fy * bar.getHeight());
		touch(bar, MotionEvent.ACTION_UP, fx * bar.getWidth(), fy * bar.getHeight());
	}

	private void dspWord(int ch, int offset, int value) throws Exception {
		dspHas(ch, offset, 2, value);
	}

	private void dspByte(int ch, int offset, int value) throws Exception {
		dspHas(ch, offset, 1, value);
	}

	private void dspHas(final int ch, final int offset, final int size, final int value) throws Exception {
		final Callable<Integer> stored = new Callable<Integer>() {
			public Integer call() {
				int[] block = rig.dsp.output(ch);
				return size == 1 ? block[offset] : block[offset] + 256 * block[offset + 1];
			}
		};
		try {
			DspRig.waitFor(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					return stored.call() == value;
				}
			});
		} catch (AssertionError e) {
			assertEquals("DSP output " + ch + " byte " + offset, value, (int) stored.call());
		}
	}
}

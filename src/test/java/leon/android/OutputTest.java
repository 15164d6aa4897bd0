/*
 * Checks the Output page by tapping its views and then waiting until the rig's DSP holds the
 * expected bytes. waitOutput checks one byte of an output block and waitOutput16 a two-byte value,
 * such as the gain at bytes 250 and 251. waitSystem checks an entry of system block 6, which holds
 * the speaker types. Every test starts synced on the Output page and stops the rig in tearDown.
 * The helpers drive the gain bars by touch coordinates, read the activity's private popup fields
 * by reflection and turn popup lists into strings.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Output page against the DSP stand-in: the six output rows, the speaker names with their
 * reset, lock and left/right link, and the single-output (_va) section. The stand-in starts with
 * the default names (FL/FR/RL/RR full range, L/R subwoofer), every output on at gain 600.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets its own rig and activity.
	 */
	private final DspRig rig = new DspRig();

	@Before
	public void openOutputPage() throws Exception {
		rig.synced();
		// the advanced pages open on the Output page
		rig.openAdvancedPages("24680");
		assertEquals(rig.string(R.string.Output), rig.text(R.id.di_tv_viewpage_name));
	}

	@After
	public void tearDown() {
		// Runs after every test, including failing ones, so no rig outlives its test.
		rig.stop();
	}

	@Test
	public void channelButtonHighlightsOneOutput() {
		// Only row 3 should take the pressed background, and only button 3 the pressed text
		// colour.
		rig.tap(R.id.id_b_output_ch3);
		int[] rows = { R.id.id_llyout_ch0, R.id.id_llyout_ch1, R.id.id_llyout_ch2, R.id.id_llyout_ch3,
				R.id.id_llyout_ch4, R.id.id_llyout_ch5 };
		for (int i = 0; i < 6; i++) {
			assertEquals(i == 3 ? R.drawable.layoutoutput_press : R.drawable.layoutoutput_normal, DspRig.background(rig.view(rows[i])));
		}
		assertEquals(color(R.color.output_channel_press), ((TextView) rig.view(R.id.id_b_output_ch3)).getCurrentTextColor());
		assertEquals(color(R.color.output_channel_normal), ((TextView) rig.view(R.id.id_b_output_ch0)).getCurrentTextColor());
	}

	@Test
	public void muteAndPolarityToggleOnTheDsp() throws Exception {
		// Every output starts on, so the first mute tap writes 0 to byte 248 of output 2's block,
		// and the first polarity tap turns byte 249 from 0 to 1.
		rig.tap(R.id.id_b_output_mute_ch2);
		assertEquals(R.drawable.output_mute_off_sel, DspRig.background(rig.view(R.id.id_b_output_mute_ch2)));
		rig.waitOutput(2, 248, 0);
		rig.tap(R.id.id_b_output_polar_ch2);
		assertEquals(rig.string(R.string.Polar_N), rig.text(R.id.id_b_output_polar_ch2));
		rig.waitOutput(2, 249, 1);
		// The second taps restore both: byte 248 back to 1 and byte 249 back to 0.
		rig.tap(R.id.id_b_output_mute_ch2);
		rig.tap(R.id.id_b_output_polar_ch2);
		assertEquals(R.drawable.output_mute_on, DspRig.background(rig.view(R.id.id_b_output_mute_ch2)));
		assertEquals(rig.string(R.string.Polar_P), rig.text(R.id.id_b_output_polar_ch2));
		rig.waitOutput(2, 248, 1);
		rig.waitOutput(2, 249, 0);
	}

	@Test
	public void volumeBySliderStepButtonsAndHeldDialogButtons() throws Exception {
		// The bar runs 0 to 60 while the block stores ten times the shown value, so 40 becomes 400
		// at bytes 250 and 251.
		drag(R.id.id_sb_output_ch1, 40);
		assertEquals("40", rig.text(R.id.id_b_output_val_ch1));
		rig.waitOutput16(1, 250, 400);
		// One step adds 1 to the shown value and 10 to the stored one: 41 gives 410.
		rig.tap(R.id.id_b_output_valinc_ch1);
		assertEquals("41", rig.text(R.id.id_b_output_val_ch1));
		rig.waitOutput16(1, 250, 410);

		rig.tap(R.id.id_b_output_val_ch1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		DspRig.tap(dialog.findViewById(R.id.id_b_valume_dialog_inc));
		assertEquals("42", rig.text(R.id.id_b_output_val_ch1));
		// Held for 1500 ms the button repeats, so from 42 it must fall at least three steps to 39.
		// The exact count depends on timing, so the shown value is read back and the DSP is
		// expected to hold shown times ten.
		DspRig.hold(dialog.findViewById(R.id.id_b_valume_dialog_sub), 1500);
		int shown = Integer.parseInt(rig.text(R.id.id_b_output_val_ch1));
		assertTrue("held - repeats: " + shown, shown <= 39);
		rig.waitOutput16(1, 250, shown * 10);
		dialog.findViewById(R.id.id_valume_dialog_button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void speakerNameFromTheAllowedTypesSetsTypeAndCrossover() throws Exception {
		rig.tap(R.id.id_b_output_name_ch0);
		// the other outputs hold FR/RL/RR full range and the subwoofers: only the empty choice,
		// FL full range and the centre types are left, and no subwoofer on outputs 1-4
		assertEquals(names(R.string.NULL, R.string.FL_Full, R.string.C_Tweeter, R.string.C_Woofer, R.string.C_Full),
				items(popup("popWindow")));
		// Index 2 of the list above is C_Tweeter. Picking it closes the popup, stores type 19 for
		// output 0 in system block 6, and sets output 0's crossover values at bytes 256 and 260 to
		// 2200 and 20000.
		DspRig.pick(popup("popWindow"), 2);
		assertFalse(popup("popWindow").isShowing());
		assertEquals(rig.string(R.string.C_Tweeter), rig.text(R.id.id_b_output_name_ch0));
		rig.waitSystem(6, 0, 19);
		rig.waitOutput16(0, 256, 2200);
		rig.waitOutput16(0, 260, 20000);

		rig.tap(R.id.id_b_output_name_ch4);
		// Output 4's list offers the subwoofer types that output 0's list left out.
		assertTrue(items(popup("popWindow")).containsAll(names(R.string.L_Subweeter, R.string.F_Subweeter, R.string.A_Subweeter)));
	}

	@Test
	public void resetEmptiesOrRestoresTheDefaultNames() throws Exception {
		// Emptying sets every name to NULL, every type in system block 6 to 0, and output 4's
		// value at byte 260 to 20000.
		reset(R.id.id_b_oct_emptied);
		for (int id : NAMES) {
			assertEquals(rig.string(R.string.NULL), rig.text(id));
		}
		rig.waitOutput16(4, 260, 20000);
		for (int i = 0; i < 6; i++) {
			rig.waitSystem(6, i, 0);
		}

		reset(R.id.id_b_oct_default);
		assertEquals(rig.string(R.string.FL_Full), rig.text(R.id.id_b_output_name_ch0));
		assertEquals(rig.string(R.string.R_Subweeter), rig.text(R.id.id_b_output_name_ch5));
		// Default types for outputs 0 to 5. Restoring them also puts output 4's value at byte 260
		// back to 80.
		int[] types = { 6, 12, 15, 18, 22, 23 };
		for (int i = 0; i < 6; i++) {
			rig.waitSystem(6, i, types[i]);
		}
		rig.waitOutput16(4, 260, 80);
	}

	@Test
	public void lockRefusesNamingUntilUnlocked() throws Exception {
		// The button's label shows the opposite action: it reads Locked while names can be edited,
		// and Unlock after confirming.
		assertEquals(rig.string(R.string.Locked), rig.text(R.id.id_d_channel_lock));
		rig.tap(R.id.id_d_channel_lock);
		ShadowDialog.getLatestDialog().findViewById(R.id.id_b_octlock_yes).performClick();
		assertEquals(rig.string(R.string.Unlock), rig.text(R.id.id_d_channel_lock));
		rig.tap(R.id.id_b_output_name_ch0);
		// The popup field stays null because this test's activity never opened a naming popup.
		assertNull(popup("popWindow"));

		rig.tap(R.id.id_d_channel_lock);
		// Locking again goes through a dialog titled Opt_Channel_unlock before the label returns
		// to Locked and naming works.
		assertEquals(rig.string(R.string.Opt_Channel_unlock), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		ShadowDialog.getLatestDialog().findViewById(R.id.id_b_octlock_yes).performClick();
		assertEquals(rig.string(R.string.Locked), rig.text(R.id.id_d_channel_lock));
		rig.tap(R.id.id_b_output_name_ch0);
		assertTrue(popup("popWindow").isShowing());
	}

	@Test
	public void withNoNamesLockAndLinkOnlyPrompt() throws Exception {
		// With every name emptied, lock only shows a one-button prompt titled Locked, and link
		// only a dialog titled NoLinkLR; neither label changes.
		reset(R.id.id_b_oct_emptied);
		rig.tap(R.id.id_d_channel_lock);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertNotNull(prompt.findViewById(R.id.id_b_ocs_Sure));
		assertEquals(rig.string(R.string.Locked), shadowOf(prompt).getTitle());
		prompt.findViewById(R.id.id_b_ocs_Sure).performClick();
		assertFalse(prompt.isShowing());
		assertEquals(rig.string(R.string.Locked), rig.text(R.id.id_d_channel_lock));

		rig.tap(R.id.id_d_channel_link);
		assertEquals(rig.string(R.string.NoLinkLR), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		assertEquals(rig.string(R.string.Link), rig.text(R.id.id_d_channel_link));
	}

	@Test
	public void linkCopiesEachPairInTheChosenDirectionAndLinkedChannelsFollow() throws Exception {
		// Output ch1 is set to 20 first, so the right-to-left copy onto ch0 is visible: ch0 shows
		// 20 and its block holds 200 at byte 250.
		drag(R.id.id_sb_output_ch1, 20);
		rig.waitOutput16(1, 250, 200);
		rig.tap(R.id.id_d_channel_link);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.id_b_octlink_righttoleft).performClick();
		dialog.findViewById(R.id.id_b_octlink_sure).performClick();
		// Linking also flips the lock label to Unlock.
		assertEquals(rig.string(R.string.UnLink), rig.text(R.id.id_d_channel_link));
		assertEquals(rig.string(R.string.Unlock), rig.text(R.id.id_d_channel_lock));
		// FR (output 2) copied onto FL (output 1), saved as the live blocks
		assertEquals("20", rig.text(R.id.id_b_output_val_ch0));
		rig.waitOutput16(0, 250, 200);
		rig.waitToast(R.string.Save_success);

		// Once linked, moving ch0 to 30 moves ch1 too, and both blocks receive 300.
		drag(R.id.id_sb_output_ch0, 30);
		assertEquals("30", rig.text(R.id.id_b_output_val_ch1));
		rig.waitOutput16(1, 250, 300);
		rig.waitOutput16(0, 250, 300);
	}

	@Test
	public void singleOutputSectionSelectsMutesInvertsAndHoldsVolume() throws Exception {
		// Selecting ch4 in the single-output section marks only its button and shows its gain, 600
		// / 10 = 60.
		rig.tap(R.id.id_b_output_va_ch4);
		assertEquals(R.drawable.btn_press, DspRig.background(rig.view(R.id.id_b_output_va_ch4)));
		assertEquals(R.drawable.btn_normal, DspRig.background(rig.view(R.id.id_b_output_va_ch0)));
		assertEquals("60", rig.text(R.id.id_b_output_val_va));

		// The mute and polarity buttons here write the same bytes 248 and 249 as the row buttons,
		// but for the selected output 4.
		rig.tap(R.id.id_b_output_mute_va);
		assertEquals(R.drawable.output_mute_off_sel, DspRig.background(rig.view(R.id.id_b_output_mute_va)));
		rig.waitOutput(4, 248, 0);
		rig.tap(R.id.id_b_output_polar_va);
		assertEquals(rig.string(R.string.Polar_N), rig.text(R.id.id_b_output_polar_va));
		rig.waitOutput(4, 249, 1);

		// One step down gives 59 and 590; holding for 1500 ms then repeats at least three more
		// steps, to 56 or lower.
		rig.tap(R.id.id_b_output_valsub_va);
		assertEquals("59", rig.text(R.id.id_b_output_val_va));
		rig.waitOutput16(4, 250, 590);
		DspRig.hold(rig.view(R.id.id_b_output_valsub_va), 1500);
		int shown = Integer.parseInt(rig.text(R.id.id_b_output_val_va));
		assertTrue("held - repeats: " + shown, shown <= 56);
		rig.waitOutput16(4, 250, shown * 10);
	}

	@Test
	public void singleOutputCrossoverButtons() throws Exception {
		// With output 2 selected, pick index 2 of the high-pass filter list shows FilterBW and
		// writes 2 to byte 258; pick index 3 of the low-pass slope list shows Otc24dB and writes 3
		// to byte 263.
		rig.tap(R.id.id_b_output_va_ch2);
		rig.tap(R.id.id_b_hp_filter_va);
		DspRig.pick(popup("pw"), 2);
		assertEquals(rig.string(R.string.FilterBW), rig.text(R.id.id_b_hp_filter_va));
		rig.waitOutput(2, 258, 2);
		rig.tap(R.id.id_b_lp_otc_va);
		DspRig.pick(popup("pw"), 3);
		assertEquals(rig.string(R.string.Otc24dB), rig.text(R.id.id_b_lp_otc_va));
		rig.waitOutput(2, 263, 3);

		rig.tap(R.id.id_b_lp_freq_va);
		Dialog freq = ShadowDialog.getLatestDialog();
		assertTrue(freq.isShowing());
		// One tap on the dialog's minus button, then OK, leaves 19999 at byte 260.
		DspRig.tap(freq.findViewById(R.id.id_b_freq_dialog_sub));
		freq.findViewById(R.id.id_freq_dialog_button).performClick();
		rig.waitOutput16(2, 260, 19999);
		rig.tap(R.id.id_b_output_va_ch2);
		// The label is read after selecting output 2 again, and must show the new value with its
		// Hz suffix.
		assertEquals("19999Hz", rig.text(R.id.id_b_lp_freq_va));
	}

	@Test
	public void groupLinkDialogLinksTheChosenOutputsToTheFirst() throws Exception {
		// Output ch2 is moved to 10 (100 stored) first, so the group link later copying ch1's 600
		// onto it can be seen.
		drag(R.id.id_sb_output_ch2, 10);
		rig.waitOutput16(2, 250, 100);
		rig.tap(R.id.id_b_output_link_va);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		for (int id : new int[] { R.id.id_b_output_link_ch1, R.id.id_b_output_link_ch2, R.id.id_b_output_link_ch3 }) {
			dialog.findViewById(id).performClick();
		}
		DspRig.tap(dialog.findViewById(R.id.id_b_output_grouplink));
		// Members are listed as CH<n>. in button order.
		assertEquals("CH1.CH2.CH3.", ((TextView) dialog.findViewById(R.id.id_tv_groupname_list1)).getText().toString());
		// taking the first member out leaves the others listed in the group
		dialog.findViewById(R.id.id_b_output_link_ch1).performClick();
		assertEquals("CH2.CH3.", ((TextView) dialog.findViewById(R.id.id_tv_groupname_list1)).getText().toString());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.id_llyout_linkgroup1).getVisibility());

		dialog.findViewById(R.id.id_b_outputlink_ok).performClick();
		assertFalse(dialog.isShowing());
		// Linked members ch1 and ch2 get 1 at byte 287; ch0 stays 0.
		rig.waitOutput(1, 287, 1);
		rig.waitOutput(2, 287, 1);
		rig.waitOutput(0, 287, 0);
		// output 3 takes output 2's settings
		rig.waitOutput16(2, 250, 600);
		rig.waitToast(R.string.Save_success);
	}

	@Test
	public void storeButtonsOpenTheUserGroupDialog() {
		// The store buttons of the row section and of the single-output section both open the user
		// group dialog.
		rig.tap(R.id.id_b_output_save);
		Dialog store = ShadowDialog.getLatestDialog();
		assertTrue(store.isShowing());
		assertNotNull(store.findViewById(R.id.id_b_group_store));
		store.findViewById(R.id.id_b_group_cancle).performClick();
		rig.tap(R.id.id_b_output_save_va);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_group_store));
	}

	/*============================== helpers ==============================*/

	private static final int[] NAMES = { R.id.id_b_output_name_ch0, R.id.id_b_output_name_ch1, R.id.id_b_output_name_ch2,
			R.id.id_b_output_name_ch3, R.id.id_b_output_name_ch4, R.id.id_b_output_name_ch5 };

	/** Opens the Reset dialog and releases one of its buttons. */
	private void reset(int button) {
		// The dialog button is pressed and released through DspRig.tap, and the dialog has to
		// close afterwards.
		rig.tap(R.id.id_d_channel_reset);
		Dialog dialog = ShadowDialog.getLatestDialog();
		DspRig.tap(dialog.findViewById(button));
		assertFalse(dialog.isShowing());
	}

	/** Touches an upright gain bar where it shows progress (of 60). */
	private void drag(int id, int progress) {
		// r is the smaller of 10 dp and half the inner width. Progress 0 lies at bottom, which is
		// height minus bottom padding minus r; progress 60 lies at top padding plus r, with a
		// straight line between them. Example: height 300, no padding, r 10 gives bottom 290 and,
		// for 40, y = 290 - 280 * 40 / 60 ≈ 103.3.
		View v = rig.view(id);
		float r = Math.min(10 * v.getResources().getDisplayMetrics().density, (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) / 2f);
		float bottom = v.getHeight() - v.getPaddingBottom() - r;
		float y = bottom - (bottom - v.getPaddingTop() - r) * progress / 60f;
		// Down and up land on the same point with no move in between, so the bar takes the value
		// where it is touched.
		DspRig.touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y);
		DspRig.touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, y);
	}

	/** The popup the activity keeps in the named field (null when none was opened). */
	private PopupWindow popup(String field) throws Exception {
		// Reads a private field of ControlPCActivity; it is null until the activity assigns a
		// popup to it.
		java.lang.reflect.Field f = ControlPCActivity.class.getDeclaredField(field);
		f.setAccessible(true);
		return (PopupWindow) f.get(rig.activity);
	}

	/**
	 * Keeps adapter order, so comparing with assertEquals also checks the order of the choices.
	 */
	private static List<String> items(PopupWindow popup) {
		ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_pop);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return items;
	}

	private List<String> names(int... ids) {
		List<String> names = new ArrayList<String>();
		for (int id : ids) {
			names.add(rig.string(id));
		}
		return names;
	}

	private int color(int id) {
		return rig.activity.getResources().getColor(id);
	}
}

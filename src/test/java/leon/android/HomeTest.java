package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;


import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its menus, link, about and exit, against the DSP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final DspRig rig = new DspRig();

	// Exit ends the process with System.exit: here it is stopped on its way out, so an exit shows
	// as a SecurityException, not as a vanished test JVM.
	@Before
	public void catchExit() {
		DspRig.exitStopped();
	}

	@After
	public void tearDown() {
		rig.stop();
		// Comes after stop(), so the teardown itself still runs with exit stopped.
		DspRig.exitAllowed();
	}

	@Test
	public void mainVolumeFollowsSliderButtonsAndVolumeKeys() throws Exception {
		rig.synced();
		drag(R.id.id_mcl_seekbar_main_valume, 0.5f);		// 46 steps: the middle is 23
		assertEquals("23", rig.text(R.id.id_b_valume));
		rig.waitSystem(5, 0, 43);
		// The + and - buttons respond to touch, so they are tapped, one step per tap.
		rig.tap(R.id.id_b_mainval_inc);
		assertEquals("24", rig.text(R.id.id_b_valume));
		rig.tap(R.id.id_b_mainval_sub);
		rig.tap(R.id.id_b_mainval_sub);
		assertEquals("22", rig.text(R.id.id_b_valume));
		rig.waitSystem(5, 0, 42);
		// The volume keys step the same value, here from 22 up to 23.
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals("23", rig.text(R.id.id_b_valume));
		rig.waitSystem(5, 0, 43);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		rig.waitSystem(5, 0, 42);
		// holding + repeats until the release
		View inc = rig.view(R.id.id_b_mainval_inc);
		// A finger is kept down on +, 5 px in from its left edge.
		DspRig.touch(inc, MotionEvent.ACTION_DOWN, 5, inc.getHeight() / 2f);
		// Moving past the long-press timeout starts the repeating.
		DspRig.later(android.view.ViewConfiguration.getLongPressTimeout() + 50);
		DspRig.run(800);		// the timer thread steps about every 110 ms
		DspRig.touch(inc, MotionEvent.ACTION_UP, 5, inc.getHeight() / 2f);
		// The count depends on the timer thread, so the held value is read back; it must be above
		// 24 and no more than 46, the top of the slider.
		int held = Integer.parseInt(rig.text(R.id.id_b_valume));
		assertTrue("held at " + held, held > 24 && held <= 46);
		// The held value plus 20, as in the single steps above.
		rig.waitSystem(5, 0, held + 20);
		// After the release nothing steps any more, so the value stays the same for another 200
		// ms.
		DspRig.run(200);
		assertEquals(String.valueOf(held), rig.text(R.id.id_b_valume));
	}

	@Test
	public void muteButtonTogglesItsIconAndTheDspFlag() throws Exception {
		rig.synced();
		assertEquals(1, rig.dsp.system(5, 6));
		assertIcon(R.drawable.mute_on, R.id.id_button_mute_id);
		rig.click(R.id.id_button_mute_id);
		assertIcon(R.drawable.mute_off, R.id.id_button_mute_id);
		// The flag at index 6 of system channel 5 follows each toggle, first 0 and then 1.
		rig.waitSystem(5, 6, 0);
		rig.click(R.id.id_button_mute_id);
		assertIcon(R.drawable.mute_on, R.id.id_button_mute_id);
		rig.waitSystem(5, 6, 1);
	}

	@Test
	public void subLevelSetsTheGainOfTheSubwooferOutputs() throws Exception {
		rig.synced();
		drag(R.id.id_mcl_seekbar_main_p_valume, 0.5f);		// 60 steps: the middle is 30
		assertEquals(rig.string(R.string.MSUB_VAL) + ":30", rig.text(R.id.id_tv_group_operation));
		// the stand-in's outputs 5 and 6 are subwoofers (speaker types 22, 23)
		DspRig.waitFor(() -> gain(4) == 300 && gain(5) == 300);
		// The other four outputs keep 600.
		for (int ch = 0; ch < 4; ch++) {
			assertEquals(600, gain(ch));
		}
	}

	@Test
	public void fullRangeTwoWayButtonTogglesHiMode() throws Exception {
		rig.synced();
		assertEquals(rig.string(R.string.FREQ_ALL), rig.text(R.id.id_b_freq_div));
		// Each tap toggles the label and the flag at index 3 of system channel 2: 1 for two-way, 0
		// for full range.
		rig.tap(R.id.id_b_freq_div);
		assertEquals(rig.string(R.string.FREQ_TWO), rig.text(R.id.id_b_freq_div));
		rig.waitSystem(2, 3, 1);
		rig.tap(R.id.id_b_freq_div);
		assertEquals(rig.string(R.string.FREQ_ALL), rig.text(R.id.id_b_freq_div));
		rig.waitSystem(2, 3, 0);
	}

	@Test
	public void deviceNameButtonHidesAndShowsTheName() throws Exception {
		rig.synced();
		try {
			// the name the phone's Bluetooth reports for the DSP (its check runs every 1.65 s
			// and writes "NULL" while no audio device is joined, so it is set before each tap)
			DataStruct.BT_ConnectedName = "DSP-4600SQ-CAR";
			rig.click(R.id.id_b_device_name);
			// The first click hides the name, the second shows it again and the third hides it.
			assertEquals("", rig.text(R.id.id_b_device_name));
			DataStruct.BT_ConnectedName = "DSP-4600SQ-CAR";
			rig.click(R.id.id_b_device_name);
			assertEquals("DSP-4600SQ-CAR", rig.text(R.id.id_b_device_name));
			DataStruct.BT_ConnectedName = "DSP-4600SQ-CAR";
			rig.click(R.id.id_b_device_name);
			assertEquals("", rig.text(R.id.id_b_device_name));
		} finally {
			// The field is static, so it is set back for the tests that follow.
			DataStruct.BT_ConnectedName = "NULL";
		}
	}

	@Test
	public void advancedPagesNeedThePasswordAndSwitchAndGoBack() throws Exception {
		rig.synced();
		// A wrong password toasts MMError and leaves the dialog up and the home screen in place.
		rig.openAdvancedPages("13579");
		assertEquals(rig.string(R.string.MMError), DspRig.toast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(rig.view(R.id.id_mcl_seekbar_main_valume).isShown());
		// Cancel dismisses the password dialog before the right password is tried.
		ShadowDialog.getLatestDialog().findViewById(R.id.id_b_cancle).performClick();

		rig.openAdvancedPages("24680");
		assertTrue(rig.view(R.id.vPager).isShown());
		assertFalse(rig.view(R.id.id_mcl_seekbar_main_valume).isShown());
		// The pages open on Output.
		assertEquals(rig.string(R.string.Output), rig.text(R.id.di_tv_viewpage_name));
		int[] tabs = { R.id.id_rlyout_setdelay, R.id.id_rlyout_xover, R.id.id_rlyout_output, R.id.id_rlyout_eq };
		int[] titles = { R.string.SetDelay, R.string.XOver, R.string.Output, R.string.Equalizer };
		// The tabs are tapped in pager order, 0 to 3.
		for (int i = 0; i < 4; i++) {
			DspRig.run(300);		// a tap moves the pager once per tick of the timer thread
			rig.click(tabs[i]);
			// The pager's current index must match the tab's position in tabs.
			assertEquals(i, ((android.support.v4.view.ViewPager) rig.view(R.id.vPager)).getCurrentItem());
			assertEquals(rig.string(titles[i]), rig.text(R.id.di_tv_viewpage_name));
		}
		swipe(R.id.vPager);		// from EQ back to Output
		assertEquals(rig.string(R.string.Output), rig.text(R.id.di_tv_viewpage_name));

		// The back button returns to the home screen.
		rig.click(R.id.id_b_back);
		assertHome();
		// asked once per run: the second entry needs no password
		rig.click(R.id.id_llb_high_settings);
		assertTrue(rig.view(R.id.vPager).isShown());
		// The Back key also leaves the pages for home.
		key(KeyEvent.KEYCODE_BACK);
		assertHome();
	}

	@Test
	public void resetPasswordChecksOldConfirmationAndLength() throws Exception {
		rig.synced();
		// menu() returns true only when the options menu has the item.
		assertTrue(rig.menu(R.id.resetpw));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// A wrong old password gives MMError.
		resetPassword(dialog, "11111", "97531", "97531");
		assertEquals(rig.string(R.string.MMError), DspRig.toast());
		// The right old password, but a new password and confirmation that differ, gives
		// MM_PW_RESET_MSG.
		resetPassword(dialog, "24680", "97531", "97532");
		assertEquals(rig.string(R.string.MM_PW_RESET_MSG), DspRig.toast());
		// A matching pair of only four characters gives MM_PW_Input, and the dialog stays open.
		resetPassword(dialog, "24680", "9753", "9753");
		assertEquals(rig.string(R.string.MM_PW_Input), DspRig.toast());
		assertTrue(dialog.isShowing());
		// The right old password with five matching characters is accepted and the dialog closes.
		resetPassword(dialog, "24680", "97531", "97531");
		assertEquals(rig.string(R.string.MM_PW_RESET_OK), DspRig.toast());
		assertFalse(dialog.isShowing());

		// After the reset the old password is refused and the new one opens the pages.
		rig.openAdvancedPages("24680");
		assertEquals(rig.string(R.string.MMError), DspRig.toast());
		ShadowDialog.getLatestDialog().findViewById(R.id.id_b_cancle).performClick();
		rig.openAdvancedPages("97531");
		assertTrue(rig.view(R.id.vPager).isShown());
	}

	@Test
	public void menusFollowTheLinkState() throws Exception {
		// start() without synced(), so the link is not yet made.
		rig.start();
		// not synced: the default menu, in the options menu and the connection popup alike
		assertMenu(rig.optionsMenu(), R.string.menu_wifi_connect, true);
		rig.click(R.id.id_b_Connect2);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(shadowOf(popup).isShowing());
		assertMenu(popup.getMenu(), R.string.menu_wifi_connect, true);
		// Dismissed, so the next getLatestPopupMenu is the one shown after the sync.
		popup.dismiss();

		rig.synced();
		// synced over WiFi (no Bluetooth session): the WiFi menu
		assertMenu(rig.optionsMenu(), R.string.menu_wifi_disconnect, false);
		rig.click(R.id.id_b_Connect2);
		popup = ShadowPopupMenu.getLatestPopupMenu();
		assertMenu(popup.getMenu(), R.string.menu_wifi_disconnect, false);
		// each item does its job: About from the popup
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.about_menu));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void menuLockHoldsForTwoSeconds() throws Exception {
		// the phone is already joined to the DSP over Bluetooth audio when the app opens
		DataStruct.CHS_BT_CONNECTED = true;
		try {
			// Only the activity's start needs the flag, and it is cleared at once so that it
			// cannot leak even if start throws.
			rig.start();
		} finally {
			DataStruct.CHS_BT_CONNECTED = false;
		}
		// Right after the start the menu key is consumed (true) and the connection popup does not
		// open.
		assertTrue(rig.activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		rig.click(R.id.id_b_Connect2);
		assertNull(ShadowPopupMenu.getLatestPopupMenu());
		// At 1900 ms the lock still holds.
		DspRig.later(1900);
		rig.click(R.id.id_b_Connect2);
		assertNull(ShadowPopupMenu.getLatestPopupMenu());
		// At 2050 ms, past two seconds, the menu key is no longer consumed and the popup opens.
		DspRig.later(150);
		assertFalse(rig.activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		rig.click(R.id.id_b_Connect2);
		assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
	}

	@Test
	public void aboutShowsTheDspVersionAppVersionAndCopyright() throws Exception {
		rig.start("DSP-4600SQZ-V7.03").synced();		// the first nine characters match the app's
		assertTrue(rig.menu(R.id.about_menu));
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		String device = ((TextView) about.findViewById(R.id.id_tv_device_version)).getText().toString();
		assertTrue(device, device.startsWith(rig.string(R.string.device_version) + "DSP-4600SQZ"));
		// The app's own version string, exactly as shown.
		assertEquals(rig.string(R.string.Software_version) + "DSP-4600SQ-V1.12",
				((TextView) about.findViewById(R.id.id_tv_soft_version)).getText().toString());
		assertTrue(((TextView) about.findViewById(R.id.id_tv_copyright)).getText().toString().startsWith("Copyright"));
		// OK dismisses the dialog.
		about.findViewById(R.id.id_b_about_ok).performClick();
		assertFalse(about.isShowing());
	}

	@Test
	public void linkItemDisconnectsAndReconnectsTheWifi() throws Exception {
		rig.synced();
		assertIcon(R.drawable.connected, R.id.id_b_Connect);
		// While synced, the link item disconnects.
		assertTrue(rig.menu(R.id.link));
		// A short run lets the disconnect reach the icon.
		DspRig.run(100);
		assertIcon(R.drawable.disconnect, R.id.id_b_Connect);
		// the link stays down: no automatic reconnect after a manual disconnect
		ShadowToast.reset();
		// 2.5 s without a toast, and the menu back to connect, show that no reconnect was made.
		DspRig.run(2500);
		assertEquals("", DspRig.toast());
		assertMenu(rig.optionsMenu(), R.string.menu_wifi_connect, true);

		// The same item reconnects, and synced() waits for the new sync toast.
		assertTrue(rig.menu(R.id.link));
		rig.synced();
		assertIcon(R.drawable.connected, R.id.id_b_Connect);
		assertMenu(rig.optionsMenu(), R.string.menu_wifi_disconnect, false);
	}

	@Test
	public void exitFromBackPressedTwiceAndFromTheMenu() throws Exception {
		rig.synced();
		// The first Back asks for a second press.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(rig.string(R.string.Again_exit), DspRig.toast());
		DspRig.later(2100);		// too late for the second press: it asks again
		// Reset, so the next toast is known to be a new one.
		ShadowToast.reset();
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(rig.string(R.string.Again_exit), DspRig.toast());
		// The third press follows the second at once, so the app exits.
		assertExits(() -> key(KeyEvent.KEYCODE_BACK));
		// The exit menu item exits directly.
		assertExits(() -> rig.menu(R.id.exit));
	}

	@Test
	public void menusAndBackAreRefusedWhileARecallOrSaveRuns() throws Exception {
		rig.synced();
		// The stand-in answers under its own lock: holding it keeps the DSP busy, so the
		// recall and the save below are still running while the user presses.
		synchronized (rig.dsp) {
			rig.click(R.id.id_b_1);
			View recall = ShadowDialog.getLatestDialog().findViewById(R.id.id_b_recall);
			// The recall button is driven by its touch listener, so only ACTION_UP is sent to it.
			DspRig.touch(recall, MotionEvent.ACTION_UP, 5, recall.getHeight() / 2f);
			// The lock is still held, so the recall is still running.
			assertRefused(R.string.Updataing);
		}
		// Outside the lock the recall can finish; since the activity exists, synced() only waits
		// until the latest toast is the sync-done message again.
		rig.synced();

		rig.click(R.id.id_b_1);
		Dialog group = ShadowDialog.getLatestDialog();
		View store = group.findViewById(R.id.id_b_store);
		// This first touch on store comes before the name is typed; the save checked below is
		// started by the second touch, made inside the lock.
		DspRig.touch(store, MotionEvent.ACTION_UP, 5, store.getHeight() / 2f);
		((TextView) group.findViewById(R.id.id_et_username_edit)).setText("Night");
		synchronized (rig.dsp) {
			DspRig.touch(store, MotionEvent.ACTION_UP, 5, store.getHeight() / 2f);
			assertRefused(R.string.Saving);
		}
		// Once the lock is released the save ends with Save_success, and after that the menu works
		// again.
		rig.waitToast(R.string.Save_success);
		assertTrue(rig.menu(R.id.about_menu));
	}

	/*------------------------------ helpers ------------------------------*/

	// Options menu, popup items and Back all refuse with the message; nothing else happens.
	private void assertRefused(int message) throws Exception {
		String text = rig.string(message);
		ShadowToast.reset();
		// When refused, the options menu gives no About item, so menu() returns false, and the
		// message is toasted.
		assertFalse(rig.menu(R.id.about_menu));
		assertEquals(text, DspRig.toast());
		ShadowToast.reset();
		// The popup still opens; it is its items that refuse.
		rig.click(R.id.id_b_Connect2);
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		Dialog loading = ShadowDialog.getLatestDialog();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.resetpw));
		// The latest dialog is the same one as before the item was picked, so no password dialog
		// was opened.
		assertSame(loading, ShadowDialog.getLatestDialog());		// no password dialog
		assertEquals(text, DspRig.toast());
		ShadowToast.reset();
		// Back is not consumed and only toasts.
		assertFalse(rig.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(text, DspRig.toast());
	}

	/**
	 * Lets assertExits take lambdas that throw checked exceptions, which Runnable does not allow.
	 */
	private interface Step {
		void run() throws Exception;
	}

	// The step ends the app: the home screen is asked for, then System.exit(0).
	private void assertExits(Step step) throws Exception {
		try {
			step.run();
			// Reached only if the step returned without exiting.
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		}
		// The home intent started just before the exit is still recorded by the shadow.
		Intent home = shadowOf(rig.activity).getNextStartedActivity();
		assertNotNull(home);
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	// The link item's title tells connect from disconnect; the Bluetooth item is there only when offered.
	private void assertMenu(Menu menu, int linkTitle, boolean bluetoothItem) {
		assertEquals(rig.string(linkTitle), menu.findItem(R.id.link).getTitle().toString());
		assertEquals(bluetoothItem, menu.findItem(R.id.link_bt) != null);
		for (int id : new int[] { R.id.resetpw, R.id.about_menu, R.id.exit }) {
			assertNotNull(menu.findItem(id));
		}
	}

	private void assertHome() {
		assertEquals(rig.string(R.string.Home), rig.text(R.id.di_tv_viewpage_name));
		assertTrue(rig.view(R.id.id_mcl_seekbar_main_valume).isShown());
		assertFalse(rig.view(R.id.vPager).isShown());
	}

	private void assertIcon(int drawable, int id) {
		// Drawables loaded from the same resource share one constant state, so equal states mean
		// the same icon.
		assertEquals(rig.activity.getResources().getDrawable(drawable).getConstantState(),
				rig.view(id).getBackground().getConstantState());
	}

	private void resetPassword(Dialog dialog, String oldPassword, String newPassword, String confirm) {
		((TextView) dialog.findViewById(R.id.id_et_ori_edit)).setText(oldPassword);
		((TextView) dialog.findViewById(R.id.id_et_new_edit)).setText(newPassword);
		((TextView) dialog.findViewById(R.id.id_et_sure_edit)).setText(confirm);
		dialog.findViewById(R.id.id_b_ok).performClick();
		DspRig.idle();
	}

	private int gain(int ch) {
		int[] block = rig.dsp.output(ch);
		// The word at 250 and 251, low byte first, as DspRig.stored reads it: 300 is held as 44
		// and 1.
		return block[250] + 256 * block[251];
	}

	private void key(int code) {
		// Sends down and then up through dispatchKeyEvent, the way a key press reaches the
		// activity, then runs what they posted.
		rig.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		rig.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		DspRig.idle();
	}

	// Puts a finger down at the bar's left end and drags it to the fraction of its width.
	private void drag(int id, float fraction) {
		View bar = rig.view(id);
		// With a zero width every fraction would fall on the left edge, so the bar must already be
		// laid out.
		assertTrue(bar.getWidth() > 0);
		DspRig.drag(bar, 0, bar.getWidth() * fraction);
	}

	// A quick swipe across the pager from left to right: back to the page before.
	private void swipe(int id) throws Exception {
		View pager = rig.view(id);
		float y = pager.getHeight() / 2f;
		long start = SystemClock.uptimeMillis();
		float from = pager.getWidth() * 0.2f;
		float to = pager.getWidth() * 0.9f;
		// Five moves 10 ms apart, from 0.2 to 0.9 of the width, then a release at 60 ms: fast
		// enough for the pager to go back one page.
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, from, y, 0));
		for (int i = 1; i <= 5; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE,
					from + (to - from) * i / 5, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, to, y, 0));
		// Gives the pager's settling scroll and the title update time to run.
		DspRig.run(600);
	}
}

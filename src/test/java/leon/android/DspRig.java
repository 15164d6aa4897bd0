package leon.android;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import leon.android.DataStruct.DataStruct;
import leon.stub.DspStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app as Android would, with Bluetooth on, the phone on the DSP's WiFi
 * (10.10.100.x) and the DSP address setting pointing at a stand-in on this machine.
 */
public class DspRig {
	/**
	 * Null until start(); stop() checks it, so a run whose start failed part way can still be torn
	 * down.
	 */
	public DspStandIn dsp;
	public ActivityController<ControlPCActivity> controller;
	/**
	 * Set by launch() from the controller; every instance helper finds views through it, so they
	 * need a launch first.
	 */
	public ControlPCActivity activity;

	/** Host setup: Bluetooth on, WiFi connected with an address in the DSP's subnet. */
	public static void phoneOnDspWifi(boolean bluetoothOn) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		// The shadowed WifiInfo reports this as the phone's own address, inside the DSP's subnet.
		shadowOf(info).setInetAddress(InetAddress.getByName("10.10.100.150"));
		shadowOf(wifi).setConnectionInfo(info);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Marks TYPE_WIFI as connected, so connectivity queries see a live WiFi link and not just
		// WiFi info.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Points the app's DSP address setting at host:port. */
	public static void dspAddress(String address) {
		// commit() writes at once rather than in the background, so the address is stored before
		// launch() runs.
		RuntimeEnvironment.getApplication().getSharedPreferences("DspAddress", Context.MODE_PRIVATE)
				.edit().putString("DspAddress", address).commit();
	}

	/** Starts a stand-in with the app's header byte and the given version, and the app against it. */
	public DspRig start(String version) throws Exception {
		dsp = new DspStandIn(0, DataStruct.HEAD_DATA, version);
		dsp.start();
		phoneOnDspWifi(true);
		// getPort() is read only after dsp.start(), and the host and address must be in place
		// before launch().
		dspAddress("127.0.0.1:" + dsp.getPort());
		return launch();
	}

	/** Starts the activity as Android does, on the host as set up so far. */
	public DspRig launch() {
		// setup() drives create, start, postCreate, resume and visible in one go, as a fresh
		// launch does.
		controller = Robolectric.buildActivity(ControlPCActivity.class).setup();
		activity = controller.get();
		return this;
	}

	public DspRig start() throws Exception {
		return start(DataStruct.MCU_Versions);
	}

	/** Starts and waits until the app reports the sync done. */
	public DspRig synced() throws Exception {
		// A rig that is already started, for example with another version, is not started again;
		// it only waits.
		if (activity == null) {
			start();
		}
		// Passes once the latest toast equals the sync-done string.
		waitToast(leon.android.chs_blueprint_dsp68sq.R.string.SynDataSucess);
		return this;
	}

	public void stop() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		if (dsp != null) {
			dsp.stop();
		}
	}

	/** Runs the main looper until the condition holds (20 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The 20 s deadline is wall-clock time, not the looper's simulated clock.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Each pass moves the looper's clock on 5 ms and runs what falls due, and the
			// condition is checked after that. A condition that is already true still costs one
			// pass.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// waitOutput catches this and adds the channel, offset and both values to the
				// message.
				throw new AssertionError("timed out");
			}
			Thread.sleep(5);
		}
	}

	/** Lets the app run for ms milliseconds. */
	public static void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		// Each pass moves the simulated clock 5 ms but takes at least 5 ms of real time, so the
		// simulated time moved on is at most ms.
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			Thread.sleep(5);
		}
		// Runs whatever the last pass posted for now.
		idle();
	}

	public View view(int id) {
		return activity.findViewById(id);
	}

	public String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public void click(int id) {
		// performClick calls the click listener directly; views driven by touch listeners need
		// tap() instead.
		activity.findViewById(id).performClick();
		idle();
	}

	/** Enters the advanced pages with the password, as the user does from the home screen. */
	public void openAdvancedPages(String password) {
		click(leon.android.chs_blueprint_dsp68sq.R.id.id_llb_high_settings);
		// The password dialog is taken to be the latest dialog, so the click above must have shown
		// it.
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(leon.android.chs_blueprint_dsp68sq.R.id.id_et_mm_edit)).setText(password);
		dialog.findViewById(leon.android.chs_blueprint_dsp68sq.R.id.id_b_ok).performClick();
		idle();
	}

	/** The text of the latest toast, or "" when none. */
	public static String toast() {
		CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		return text == null ? "" : text.toString();
	}

	/** The options menu as the menu key shows it. */
	public android.view.Menu optionsMenu() {
		// A new RoboMenu on each call, so the items reflect the activity's state at the time of
		// asking.
		android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		return menu;
	}

	/** Opens the options menu as the menu key does and picks the item; false if it is not there. */
	public boolean menu(int itemId) {
		android.view.MenuItem item = optionsMenu().findItem(itemId);
		// Only a missing item gives false; a present item is always selected and reported as true.
		if (item == null) {
			return false;
		}
		activity.onOptionsItemSelected(item);
		idle();
		return true;
	}

	/** Turns the app's System.exit into a SecurityException "exit N" until exitAllowed(). */
	public static void exitStopped() {
		// Both checkPermission overloads allow everything, so only exit is refused; a bare
		// SecurityManager would also check other permissions against the policy.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkPermission(java.security.Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				// The status goes into the message, so HomeTest can expect "exit 0".
				throw new SecurityException("exit " + status);
			}
		});
	}

	public static void exitAllowed() {
		// Must run after each test that called exitStopped(), or later tests keep this manager.
		System.setSecurityManager(null);
	}

	/** Synced, the advanced pages open, and the page's tab tapped. */
	public void page(int tab) throws Exception {
		synced();
		// The password the tests use to open the advanced pages.
		openAdvancedPages("24680");
		click(tab);
	}

	public String string(int id) {
		return activity.getString(id);
	}

	/** Runs what the main looper has due now. */
	public static void idle() {
		// Runs only the tasks due now and does not move the clock, unlike later().
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves the app's clock on by ms, as that much time passing does. */
	public static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** One finger event at (x, y) of the view, then what it posted for now. */
	public static void touch(View v, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// downTime and eventTime are both now, so each call starts from the current uptime; the
		// last 0 is the meta state.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		v.dispatchTouchEvent(event);
		// recycle() hands the event back to the pool once dispatch is done.
		event.recycle();
		idle();
	}

	/** A finger down and up in the middle of the view, as the buttons driven by touch listeners want. */
	public static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	public void tap(int id) {
		tap(view(id));
	}

	/** A finger kept down in the middle of the view for ms (the long press and its repeats), then lifted. */
	public static void hold(View v, long ms) throws Exception {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		// run() lets the long-press timeout and its repeats fire, in both clocks, while the finger
		// stays down.
		run(ms);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
	}

	/** A finger put down at fromX across the middle of the bar, moved to toX and lifted there. */
	public static void drag(View bar, float fromX, float toX) {
		float y = bar.getHeight() / 2f;
		touch(bar, MotionEvent.ACTION_DOWN, fromX, y);
		// A single MOVE jumps straight to toX.
		touch(bar, MotionEvent.ACTION_MOVE, toX, y);
		touch(bar, MotionEvent.ACTION_UP, toX, y);
	}

	/** Picks row position of the popup's list, as a tap on it does. */
	public static void pick(android.widget.PopupWindow popup, int position) {
		android.widget.ListView list = (android.widget.ListView) popup.getContentView()
				.findViewById(leon.android.chs_blueprint_dsp68sq.R.id.lv_pop);
		// getView builds a row with no view to reuse, and position also serves as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	/** The resource the view's background was made from. */
	public static int background(View v) {
		// The shadow remembers the resource id the drawable was loaded from, so backgrounds can be
		// compared by id.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/** Waits until the stand-in's block of output ch holds value in the byte at offset. */
	public void waitOutput(int ch, int offset, int value) throws Exception {
		waitOutput(ch, offset, 1, value);
	}

	/** Waits until the stand-in's block of output ch holds value in the 16-bit word (low byte first) at offset. */
	public void waitOutput16(int ch, int offset, int value) throws Exception {
		waitOutput(ch, offset, 2, value);
	}

	/**
	 * size 1 reads one byte and size 2 a word with the low byte first, both through stored().
	 */
	private void waitOutput(final int ch, final int offset, final int size, final int value) throws Exception {
		try {
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return stored(ch, offset, size) == value;
				}
			});
		} catch (AssertionError e) {
			throw new AssertionError("DSP output " + ch + " byte " + offset + ": expected " + value + " but was "
					+ stored(ch, offset, size));
		}
	}

	private int stored(int ch, int offset, int size) {
		int[] block = dsp.output(ch);
		// With the low byte first, a word of 720 is held as 208 at offset and 2 at offset+1: 208 +
		// 256*2 = 720.
		return size == 1 ? block[offset] : block[offset] + 256 * block[offset + 1];
	}

	/** Waits until the stand-in holds value at index of the system channel. */
	public void waitSystem(final int channel, final int index, final int value) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// dsp.system(channel, index) is read again on every pass of waitFor.
				return dsp.system(channel, index) == value;
			}
		});
	}

	/** Waits until the latest toast shows the string. */
	public void waitToast(final int id) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared; earlier toasts are not searched.
				return string(id).equals(toast());
			}
		});
	}
}

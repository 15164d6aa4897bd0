package leon.android;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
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
	public DspStandIn dsp;
	public ActivityController<ControlPCActivity> controller;
	public ControlPCActivity activity;

	/** Host setup: Bluetooth on, WiFi connected with an address in the DSP's subnet. */
	public static void phoneOnDspWifi(boolean bluetoothOn) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
		WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("10.10.100.150"));
		shadowOf(wifi).setConnectionInfo(info);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	/** Points the app's DSP address setting at host:port. */
	public static void dspAddress(String address) {
		RuntimeEnvironment.getApplication().getSharedPreferences("DspAddress", Context.MODE_PRIVATE)
				.edit().putString("DspAddress", address).commit();
	}

	/** Starts a stand-in with the app's header byte and the given version, and the app against it. */
	public DspRig start(String version) throws Exception {
		dsp = new DspStandIn(0, DataStruct.HEAD_DATA, version);
		dsp.start();
		phoneOnDspWifi(true);
		dspAddress("127.0.0.1:" + dsp.getPort());
		controller = Robolectric.buildActivity(ControlPCActivity.class).setup();
		activity = controller.get();
		return this;
	}

	public DspRig start() throws Exception {
		return start(DataStruct.MCU_Versions);
	}

	/** Starts and waits until the app reports the sync done. */
	public DspRig synced() throws Exception {
		if (activity == null) {
			start();
		}
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.getString(leon.android.chs_blueprint_dsp68sq.R.string.SynDataSucess)
						.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
			}
		});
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
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(5);
		}
	}

	/** Lets the app run for ms milliseconds. */
	public static void run(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	public View view(int id) {
		return activity.findViewById(id);
	}

	public String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Enters the advanced pages with the password, as the user does from the home screen. */
	public void openAdvancedPages(String password) {
		click(leon.android.chs_blueprint_dsp68sq.R.id.id_llb_high_settings);
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(leon.android.chs_blueprint_dsp68sq.R.id.id_et_mm_edit)).setText(password);
		dialog.findViewById(leon.android.chs_blueprint_dsp68sq.R.id.id_b_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of the latest toast, or "" when none. */
	public static String toast() {
		CharSequence text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		return text == null ? "" : text.toString();
	}

	/** Opens the options menu as the menu key does and picks the item; false if it is not there. */
	public boolean menu(int itemId) {
		android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		android.view.MenuItem item = menu.findItem(itemId);
		if (item == null) {
			return false;
		}
		activity.onOptionsItemSelected(item);
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	/** Turns the app's System.exit into a SecurityException "exit N" until exitAllowed(). */
	public static void exitStopped() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkPermission(java.security.Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
	}

	public static void exitAllowed() {
		System.setSecurityManager(null);
	}
}

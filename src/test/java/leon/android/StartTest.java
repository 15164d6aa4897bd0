/*
 * Launches the app through a DspRig with the phone's DSP WiFi state chosen beforehand. With it on,
 * the home screen shows its controls and the advanced pages open with the code 24680. After stop,
 * the test checks that no thread named sThread, rThread or tThread is still alive. With it off,
 * launching shows an alert dialog, which the test name says asks to turn Bluetooth on.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsOnHomeScreenAndOpensTheAdvancedPages() throws Exception {
		// Each test sets this state before creating and launching the rig.
		DspRig.phoneOnDspWifi(true);
		DspRig rig = new DspRig();
		rig.launch();
		try {
			assertEquals(rig.string(R.string.Home), rig.text(R.id.di_tv_viewpage_name));
			assertTrue(rig.view(R.id.id_mcl_seekbar_main_valume).isShown());
			assertTrue(rig.view(R.id.id_b_1).isShown());
			assertTrue(rig.view(R.id.id_b_Connect).isShown());
			assertTrue(rig.text(R.id.id_b_valume).length() > 0);

			rig.openAdvancedPages("24680");
			assertEquals(View.VISIBLE, rig.view(R.id.vPager).getVisibility());
			// The Delay, X-Over, Output and EQ tabs must all be visible once the pager shows.
			for (int tab : new int[] { R.id.id_rlyout_setdelay, R.id.id_rlyout_xover, R.id.id_rlyout_output, R.id.id_rlyout_eq }) {
				assertTrue(rig.view(tab).isShown());
			}
		} finally {
			rig.stop();
		}
	}

	@Test
	public void aClosedActivityStopsItsThreads() throws Exception {
		DspRig.phoneOnDspWifi(true);
		DspRig rig = new DspRig();
		rig.launch();
		rig.stop();
		// Gives the threads 1.5 s to end after stop.
		Thread.sleep(1500);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// matches() covers the whole name, so only exactly sThread, rThread or tThread fail
			// the test.
			assertFalse(thread.getName(), thread.getName().matches("[srt]Thread"));
		}
	}

	@Test
	public void asksToTurnBluetoothOnWhenItIsOff() throws Exception {
		DspRig.phoneOnDspWifi(false);
		DspRig rig = new DspRig();
		rig.launch();
		try {
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertNotNull(prompt);
			assertTrue(prompt.isShowing());
		} finally {
			rig.stop();
		}
	}
}

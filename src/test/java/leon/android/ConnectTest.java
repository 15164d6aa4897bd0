package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Connecting over WiFi to the DSP stand-in and the connect-time sync. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
	private final DspRig rig = new DspRig();

	@After
	public void tearDown() {
		rig.stop();
	}

	@Test
	public void connectsAndSyncsTheDspValues() throws Exception {
		rig.synced();
		// the stand-in's main volume is 50, shown less 20
		assertEquals("30", rig.text(R.id.id_b_valume));
	}

	@Test
	public void versionThatDoesNotMatchEndsInTheVersionError() throws Exception {
		rig.start("XYZ-0000-V9.99");
		final String error = rig.string(R.string.version_error);
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return String.valueOf(ShadowToast.getTextOfLatestToast()).contains(error);
			}
		});
		assertFalse(rig.string(R.string.SynDataSucess).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void noticesADroppedLinkAndReconnects() throws Exception {
		rig.synced();
		ShadowToast.reset();
		rig.dsp.dropClient();
		rig.synced();
		assertTrue(rig.text(R.id.id_b_valume).length() > 0);
	}
}

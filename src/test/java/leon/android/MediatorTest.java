/*
 * Exercises Mediator's Bluetooth session end to end under Robolectric. A bonded device is
 * registered on the shadow adapter, and a BtActivity records every notification Mediator passes to
 * update(). The test then opens a session and polls until status 4 is reported. Next it writes a
 * packet and reads it back from the shadow socket's output sink, and feeds a reply into the
 * socket's input until it arrives as data events. Finally it closes the session and expects status
 * 1 again.
 */
package leon.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothSocket;

@RunWith(RobolectricTestRunner.class)
public class MediatorTest {

	private static final String DSP_MAC = "00:11:22:33:44:55";

	/** Records what Mediator hands to update(). */
	public static class BtActivity extends BaseActivity {
		/**
		 * Last value from an EventBTConnectStatusChanged notification; volatile because the test
		 * thread polls it without a lock while update() may run on another thread.
		 */
		volatile int status;
		/**
		 * Collects every EventBTDataReceived payload in arrival order; all access goes through
		 * synchronized(received), so a chunk is appended whole before receivedCount() can see its
		 * size.
		 */
		final ByteArrayOutputStream received = new ByteArrayOutputStream();

		@Override
		public void update(HashMap<String, Object> notification) {
			// Both handled notification names expect an "info" map; any other name leaves status
			// and received untouched.
			HashMap<String, Object> info = (HashMap<String, Object>) notification.get("info");
			if ("EventBTConnectStatusChanged".equals(notification.get("name"))) {
				status = (Integer) info.get("status");
			} else if ("EventBTDataReceived".equals(notification.get("name"))) {
				byte[] data = (byte[]) info.get("data");
				synchronized (received) {
					received.write(data, 0, data.length);
				}
			}
		}

		int receivedCount() {
			synchronized (received) {
				// Read under the same lock as the write in update(), so a partly written chunk is
				// never counted.
				return received.size();
			}
		}
	}

	@Test
	public void sessionToPairedDeviceCarriesBytesAndStatus() throws Exception {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice dsp = adapter.getRemoteDevice(DSP_MAC);
		// The device becomes the adapter's only bonded device.
		shadowOf(adapter).setBondedDevices(Collections.singleton(dsp));
		BtActivity activity = Robolectric.buildActivity(BtActivity.class).setup().get();
		Mediator mediator = Mediator.getInstance();
		// Before any session Mediator reports 1, the same value it reports again after
		// closeBTSession.
		assertEquals(1, mediator.getBtConnectStatus());

		mediator.openBTSession(1, DSP_MAC);
		// Up to 500 rounds of 10 ms, about 5 s; idling the main looper each round runs work posted
		// to the main thread, so queued status notifications reach update().
		for (int i = 0; i < 500 && activity.status != 4; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, activity.status);
		assertEquals(4, mediator.getBtConnectStatus());

		// Robolectric hands out one socket per test: the device's end of Mediator's streams.
		ShadowBluetoothSocket link = shadowOf(dsp.createRfcommSocketToServiceRecord(
				UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));
		// Fills the packet with 0xA0 up to 0xB3 (0xA0 + 19).
		byte[] packet = new byte[20];
		for (int i = 0; i < packet.length; i++) {
			packet[i] = (byte) (0xA0 + i);
		}
		mediator.sendData(packet);
		byte[] sent = new byte[20];
		// readFully blocks until all 20 bytes have come out of the sink, so the comparison never
		// sees a partial write.
		new DataInputStream(link.getOutputStreamSink()).readFully(sent);
		assertArrayEquals(packet, sent);

		byte[] reply = {(byte) 0xAA, 0x53, 0x01, 0x02, (byte) 0xFF};
		link.getInputStreamFeeder().write(reply);
		link.getInputStreamFeeder().flush();
		// Unlike the status wait, this loop does not idle the main looper; it only waits until
		// five bytes are recorded or about 5 s have passed.
		for (int i = 0; i < 500 && activity.receivedCount() < reply.length; i++) {
			Thread.sleep(10);
		}
		// Compares the concatenation of all chunks, so the reply may arrive split over several
		// events.
		assertArrayEquals(reply, activity.received.toByteArray());

		mediator.closeBTSession(0);
		// Idling delivers the status notification posted by the close before both status values
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, mediator.getBtConnectStatus());
		assertEquals(1, activity.status);
	}
}

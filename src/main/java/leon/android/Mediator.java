/*
 * Runs one Bluetooth link as a process-wide singleton. openBTSession makes the socket, sets status
 * 2 and starts a ReadThread. That thread connects, publishes the output stream and status 4 under
 * the lock if its socket is still the current one, then forwards copies of what it reads. sendData
 * writes on the caller's thread. endSession is the only teardown path: closing, a failed write and
 * the end of reading all pass through it. Its socket-identity test makes each session end once.
 * The object lock guards mSocket, mOutStream and mActivity.
 */
package leon.android;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

/**
 * The Bluetooth data session with the DSP: one RFCOMM (serial port profile) socket to the
 * paired device.
 * Status: 1 = no session (one may be opened), 2 = connecting, 4 = session open.
 * The registered activity gets its events through update(): status changes (4, or 1 when the
 * session ends or fails to open) on the main thread, received bytes on the reader thread.
 */
public class Mediator {

	/**
	 * The well-known Serial Port Profile service UUID.
	 */
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	private static Mediator instance = null;

	/**
	 * Read without the lock by getBtConnectStatus, hence volatile; every write happens under the
	 * lock.
	 */
	private volatile int btConnectStatus = 1;
	/**
	 * Read without the lock in the reader loop to drop data once this socket's session has ended.
	 */
	private volatile BluetoothSocket mSocket = null;
	private OutputStream mOutStream = null;
	private BaseActivity mActivity = null;

	public static synchronized Mediator getInstance() {
		if (instance == null) {
			instance = new Mediator();
		}
		return instance;
	}

	public synchronized void register(BaseActivity activity) {
		mActivity = activity;
	}

	public synchronized void unregister(BaseActivity activity) {
		if (mActivity == activity) {
			mActivity = null;
		}
	}

	public int getBtConnectStatus() {
		return btConnectStatus;
	}

	// Opens a session to the device with this MAC address; connects on the reader thread.
	public synchronized void openBTSession(int type, String mac) {
		// A call while connecting or connected returns with no effect and no event.
		if (btConnectStatus != 1) {
			return;
		}
		try {
			mSocket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
					.createRfcommSocketToServiceRecord(SPP_UUID);
		} catch (Exception e) {
			e.printStackTrace();
			// The status is still 1 here, but the activity still gets a status-1 event so it
			// learns the open failed.
			postStatus(1);
			return;
		}
		// Set before the thread starts, so a second call made while connecting is refused.
		btConnectStatus = 2;
		ReadThread thread = new ReadThread(mSocket);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Closing the socket also makes a pending connect or read throw. The reader then calls
	 * endSession itself and finds the session already gone.
	 */
	public void closeBTSession(int type) {
		BluetoothSocket socket;
		synchronized (this) {
			socket = mSocket;
		}
		if (socket != null) {
			endSession(socket);
		}
	}

	// Writes the packet before returning, so the caller may reuse its buffer.
	public void sendData(byte[] data) {
		BluetoothSocket socket;
		OutputStream out;
		// Copies are taken under the lock and the write runs outside it, so a slow write does not
		// hold up register, close or the reader.
		synchronized (this) {
			socket = mSocket;
			out = mOutStream;
		}
		// Null while connecting or after the session ends, so data sent then is dropped silently.
		if (out == null) {
			return;
		}
		try {
			out.write(data, 0, data.length);
			out.flush();
		} catch (IOException e) {
			endSession(socket);
		}
	}

	// Ends the session of this socket, unless it has ended already.
	private void endSession(BluetoothSocket socket) {
		synchronized (this) {
			// A socket that is no longer current was already torn down, or belongs to an older
			// session, so a late caller cannot end a newer one.
			if (mSocket != socket) {
				return;
			}
			mSocket = null;
			mOutStream = null;
			btConnectStatus = 1;
		}
		try {
			socket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		postStatus(1);
	}

	private void postStatus(final int status) {
		// Status events always reach update on the main thread, even when endSession runs on the
		// reader thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				notifyActivity("EventBTConnectStatusChanged", "status", Integer.valueOf(status));
			}
		});
	}

	private void notifyActivity(String name, String key, Object value) {
		BaseActivity activity;
		synchronized (this) {
			// update is called outside the lock, so it never runs while the lock is held.
			activity = mActivity;
		}
		if (activity == null) {
			return;
		}
		HashMap<String, Object> info = new HashMap<String, Object>();
		info.put(key, value);
		HashMap<String, Object> notification = new HashMap<String, Object>();
		notification.put("name", name);
		notification.put("info", info);
		activity.update(notification);
	}

	// Connects the socket, then passes on what it reads until the link drops.
	private class ReadThread extends Thread {
		private final BluetoothSocket socket;

		ReadThread(BluetoothSocket socket) {
			super("BTReadThread");
			this.socket = socket;
		}

		public void run() {
			InputStream in;
			try {
				socket.connect();
				in = socket.getInputStream();
				synchronized (Mediator.this) {
					// If the session ended during connect, mSocket no longer matches. The thread
					// then stops without setting status 4 or posting it.
					if (mSocket != socket) {
						return;
					}
					mOutStream = socket.getOutputStream();
					btConnectStatus = 4;
				}
			} catch (IOException e) {
				endSession(socket);
				return;
			}
			postStatus(4);

			// The buffer is reused on every read; Arrays.copyOf gives each event its own array
			// sized to the bytes read.
			byte[] buffer = new byte[1024];
			try {
				int count;
				// A return of -1 (end of stream) or an IOException leaves the loop, and both paths
				// end the session.
				while ((count = in.read(buffer)) >= 0) {
					if (count > 0 && mSocket == socket) {
						notifyActivity("EventBTDataReceived", "data", Arrays.copyOf(buffer, count));
					}
				}
			} catch (IOException e) {
			}
			endSession(socket);
		}
	}
}

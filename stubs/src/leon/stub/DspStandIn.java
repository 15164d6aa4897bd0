/*
 * Accepts one loopback connection at a time on a daemon thread from start(), or serves a stream
 * pair on its own thread from serve(); either way ServeLink scans bytes for the frame head, reads
 * the ten header bytes and the payload, checks the XOR and end byte, and hands the frame to
 * Answer. Answer, which dispatches to Read or Write, and the test accessors all lock the instance,
 * so replies and checks see the same output, group, system and delay arrays consistently. setLink
 * records the current link so dropClient can close it from another thread. getPort needs start()
 * first, since the server field is null until then.
 */
package leon.stub;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * A small stand-in for the car-audio DSP that the app controls. It speaks the DSP's frame
 * protocol for real, over TCP (as the DSP's WiFi module does) or over a pair of streams (the
 * Bluetooth serial link), so that tests and the README's start command have a device to talk to.
 *
 * It keeps what the device keeps: the six 296-byte output blocks, the system values (channels 2,
 * 5, 6 and 0x34), the 50-byte delay block and six user-group slots (a 16-byte name and six
 * blocks each). Every frame gets exactly one reply: a read (0xA2) gets 'S' with the stored data
 * in the layout the app parses, a write (0xA1) is stored and gets 'Q', anything else gets 'Q'.
 * Reading a group's block makes that block of the group live. Frames with a bad checksum or end
 * byte get no reply, as the app does with such frames.
 *
 * Frame: HEAD HEAD HEAD 0xEE, type, device, user, data type, channel, data id, 0, 0, length (low,
 * high), payload, XOR of the bytes from type to the end of the payload, 0xAA.
 *
 * Run: java stubs/src/leon/stub/DspStandIn.java [port] [head] [version]
 * (port 0 = any free port; it prints the port, then serves until killed).
 */
public class DspStandIn {

	// The same values as DataStruct.HEAD_DATA and DataStruct.MCU_Versions.
	public static final int DEFAULT_HEAD = 0xA5;
	public static final String DEFAULT_VERSION = "DSP-4600SQ-V1.12";
	// The DSP's WiFi module listens on this port.
	public static final int DEFAULT_PORT = 8899;

	// The version reply comes a little late, as from a device; the app's answer to the idle poll
	// (a read of system channel 3) is its next poll, so that reply is paced. Every other reply
	// takes a link's round trip.
	static final int VERSION_DELAY_MS = 150;
	static final int POLL_PACE_MS = 50;
	static final int REPLY_DELAY_MS = 5;

	static final int BLOCK = 296;

	private final int port;
	private final int head;
	private final String version;

	private ServerSocket server;
	// The link served now, closed by dropClient().
	private Closeable link;

	// Live state.
	private final int[][] out = new int[6][BLOCK];
	private final int[] sys2 = new int[8];	// input_source aux_mode device_mode hi_mode blue_gain aux_gain none4 none5
	private final int[] sys5 = new int[8];	// main_vol(2) alldelay noisegate_t AutoSource AutoSourcedB MainvolMuteFlg none6
	private final int[] sys6 = new int[8];	// out1..out8 speaker types
	private final int[] sys34 = new int[8];	// [0] = current preset (user group)
	private final int[] delay = new int[50];	// [2i], [2i+1] = delay of output i (also bytes 252-253 of its block)
	// User groups 1..6 at index 0..5.
	private final int[][] groupName = new int[6][16];
	private final int[][][] groupBlock = new int[6][6][BLOCK];

	public DspStandIn(int port, int head, String version) {
		this.port = port;
		this.head = head & 0xff;
		this.version = version;

		// Outputs 1-4 full range front/rear left/right fed by inputs 1-4, outputs 5-6 left/right
		// subwoofer (20-80 Hz) fed by inputs 1 and 2: the app's default names and crossovers.
		int[] types = { 6, 12, 15, 18, 22, 23 };
		int[] lowPass = { 20000, 20000, 20000, 20000, 80, 80 };
		int[] input = { 1, 2, 3, 4, 1, 2 };
		for (int ch = 0; ch < 6; ch++) {
			DefaultBlock(out[ch], types[ch], lowPass[ch], input[ch]);
			for (int g = 0; g < 6; g++)
				System.arraycopy(out[ch], 0, groupBlock[g][ch], 0, BLOCK);
			sys6[ch] = types[ch];
		}
		sys2[0] = 2;		// input_source
		sys2[2] = 3;		// device_mode
		sys5[0] = 50;		// main_vol (shown as 30)
		sys5[2] = 20;		// alldelay
		sys5[5] = 50;		// AutoSourcedB
		sys5[6] = 1;		// MainvolMuteFlg
	}

	// Flat 31-band third-octave EQ, output on at full gain, no delay, PEQ mode, 20 Hz high-pass
	// and a low-pass at lowPass (12 dB/oct Linkwitz-Riley), one input mixed in at 100.
	private static void DefaultBlock(int[] b, int type, int lowPass, int input) {
		int[] freq = { 20, 25, 31, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630,
				800, 1000, 1250, 1600, 2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500,
				16000, 20000 };
		for (int i = 0; i < 31; i++) {
			Put16(b, i * 8, freq[i]);
			Put16(b, i * 8 + 2, 600);	// level 0 dB
			Put16(b, i * 8 + 4, 147);	// bw of a third-octave band
		}
		b[248] = 1;				// mute: 1 = on
		Put16(b, 250, 600);		// gain
		b[255] = type;			// spk_type
		Put16(b, 256, 20);		// h_freq
		b[259] = 1;				// h_level: 12 dB/oct
		Put16(b, 260, lowPass);	// l_freq
		b[263] = 1;				// l_level
		b[263 + input] = 100;	// IN<input>_Vol
	}

	private static void Put16(int[] b, int n, int value) {
		b[n] = value & 0xff;
		b[n + 1] = (value >> 8) & 0xff;
	}

	/*============================== links ==============================*/

	// Listens on the port (0 = a free one) and serves one connection at a time.
	public void start() throws IOException {
		server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (true) {
					final Socket s;
					try {
						s = server.accept();
					} catch (IOException e) {
						return;		// stopped
					}
					try {
						s.setTcpNoDelay(true);
						setLink(s);
						ServeLink(new BufferedInputStream(s.getInputStream()), s.getOutputStream());
					} catch (IOException e) {
						// the link dropped: wait for the next one
					} finally {
						try {
							s.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}, "DspStandIn");
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	// Serves a pair of streams (e.g. a Bluetooth socket's) on a thread of its own, until they end.
	public void serve(final InputStream in, final OutputStream os) {
		final Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					ServeLink(in, os);
				} catch (IOException e) {
					// the link dropped
				}
			}
		}, "DspStandIn-streams");
		setLink(new Closeable() {
			public void close() throws IOException {
				t.interrupt();
				try {
					in.close();
				} finally {
					os.close();
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}

	// Drops the link served now, as a device that goes away.
	public void dropClient() {
		Closeable c;
		synchronized (this) {
			c = link;
			link = null;
		}
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	public void stop() {
		try {
			if (server != null)
				server.close();
		} catch (IOException e) {
		}
		dropClient();
	}

	private synchronized void setLink(Closeable c) {
		link = c;
	}

	// Finds each frame by its head (HEAD HEAD HEAD 0xEE; the zero padding of Bluetooth packets is
	// skipped by the search), checks it and answers it once.
	private void ServeLink(InputStream in, OutputStream os) throws IOException {
		int heads = 0;
		while (true) {
			int b = in.read();
			if (b < 0)
				return;
			if (heads == 3 && b == 0xEE) {
				heads = 0;
				int[] h = new int[10];
				for (int i = 0; i < 10; i++)
					h[i] = Next(in);
				int[] p = new int[h[8] + 256 * h[9]];
				int sum = 0;
				for (int i = 0; i < 10; i++)
					sum ^= h[i];
				for (int i = 0; i < p.length; i++) {
					p[i] = Next(in);
					sum ^= p[i];
				}
				int check = Next(in);
				if (Next(in) != 0xAA || check != sum)
					continue;
				byte[] reply = Answer(h, p);
				int wait = REPLY_DELAY_MS;
				if (h[0] == 0xA2 && h[3] == 9 && h[4] == 4)
					wait = VERSION_DELAY_MS;
				else if (h[0] == 0xA2 && h[3] == 9 && h[4] == 3)
					wait = POLL_PACE_MS;
				try {
					Thread.sleep(wait);
				} catch (InterruptedException e) {
					return;
				}
				os.write(reply);
				os.flush();
			} else if (b == head) {
				heads = Math.min(heads + 1, 3);
			} else {
				heads = 0;
			}
		}
	}

	private static int Next(InputStream in) throws IOException {
		int b = in.read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	/*============================== the device ==============================*/

	// h = type, device, user, data type, channel, data id, fade, custom, length low, high.
	private synchronized byte[] Answer(int[] h, int[] p) {
		int user = h[2], type = h[3], ch = h[4];
		if (h[0] == 0xA2) {
			int[] data = Read(user, type, ch);
			if (data != null)
				return Frame('S', h, data);
		} else if (h[0] == 0xA1) {
			Write(user, type, ch, h[5], p);
		}
		return Frame('Q', h, new int[0]);
	}

	// The payload of the reply to a read, or null when nothing is kept there.
	private int[] Read(int user, int type, int ch) {
		if (type == 4 && ch < 6) {
			if (user >= 1 && user <= 6) {
				// Recalling a group: its block becomes live.
				System.arraycopy(groupBlock[user - 1][ch], 0, out[ch], 0, BLOCK);
				DelayFromBlock(ch);
				sys34[0] = user;
			}
			return out[ch].clone();
		}
		if (type != 9)
			return null;
		switch (ch) {
		case 0:
			return user >= 1 && user <= 6 ? groupName[user - 1].clone() : new int[16];
		case 3:
			// The app reads the input source at byte 14.
			int[] poll = new int[16];
			poll[14] = sys2[0];
			return poll;
		case 4:
			int[] v = new int[Math.max(11, version.length())];
			for (int i = 0; i < version.length(); i++)
				v[i] = version.charAt(i) & 0xff;
			return v;
		case 0x40:
			return delay.clone();
		default:
			int[] s = SystemBlock(ch);
			return s == null ? null : s.clone();
		}
	}

	// Stores a write as it comes (encrypted payloads included).
	private void Write(int user, int type, int ch, int id, int[] p) {
		if (type == 4 && ch < 6) {
			if (p.length == BLOCK) {
				if (user == 0) {
					System.arraycopy(p, 0, out[ch], 0, BLOCK);
					DelayFromBlock(ch);
				} else if (user <= 6) {
					System.arraycopy(p, 0, groupBlock[user - 1][ch], 0, BLOCK);
				}
			} else if (user == 0 && p.length == 8 && id <= 35) {
				// One item: an EQ band (id 0..30) or one of the 8-byte groups from byte 248 on.
				System.arraycopy(p, 0, out[ch], id < 31 ? id * 8 : 248 + (id - 31) * 8, 8);
				if (id == 31)
					DelayFromBlock(ch);
			}
		} else if (type == 9) {
			if (ch == 0) {
				if (user >= 1 && user <= 6)
					System.arraycopy(p, 0, groupName[user - 1], 0, Math.min(16, p.length));
			} else if (ch == 0x40) {
				System.arraycopy(p, 0, delay, 0, Math.min(50, p.length));
				for (int i = 0; i < 6; i++) {
					out[i][252] = delay[2 * i];
					out[i][253] = delay[2 * i + 1];
				}
			} else {
				int[] s = SystemBlock(ch);
				if (s != null)
					System.arraycopy(p, 0, s, 0, Math.min(s.length, p.length));
			}
		}
	}

	private int[] SystemBlock(int ch) {
		switch (ch) {
		case 2:
			return sys2;
		case 5:
			return sys5;
		case 6:
			return sys6;
		case 0x34:
			return sys34;
		default:
			return null;
		}
	}

	// An output's delay is kept in its block and in the delay block alike.
	private void DelayFromBlock(int ch) {
		delay[2 * ch] = out[ch][252];
		delay[2 * ch + 1] = out[ch][253];
	}

	private byte[] Frame(int frameType, int[] h, int[] p) {
		byte[] f = new byte[p.length + 16];
		f[0] = f[1] = f[2] = (byte) head;
		f[3] = (byte) 0xEE;
		f[4] = (byte) frameType;
		for (int i = 1; i < 8; i++)
			f[4 + i] = (byte) h[i];
		f[12] = (byte) p.length;
		f[13] = (byte) (p.length >> 8);
		for (int i = 0; i < p.length; i++)
			f[14 + i] = (byte) p[i];
		byte sum = 0;
		for (int i = 4; i < p.length + 14; i++)
			sum ^= f[i];
		f[p.length + 14] = sum;
		f[p.length + 15] = (byte) 0xAA;
		return f;
	}

	/*============================== what tests check ==============================*/

	// A copy of output ch's live block (bytes 0..255).
	public synchronized int[] output(int ch) {
		return out[ch].clone();
	}

	// A copy of output ch's block in user group g (1..6).
	public synchronized int[] group(int g, int ch) {
		return groupBlock[g - 1][ch].clone();
	}

	// The name of user group g (1..6), up to its first zero.
	public synchronized String groupName(int g) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 16 && groupName[g - 1][i] != 0; i++)
			s.append((char) groupName[g - 1][i]);
		return s.toString();
	}

	// Byte index of system channel 2, 5, 6 or 0x34, e.g. system(5, 0) = main volume (low byte).
	public synchronized int system(int channel, int index) {
		return SystemBlock(channel)[index];
	}

	// A copy of the 50-byte delay block.
	public synchronized int[] delays() {
		return delay.clone();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		int head = args.length > 1 ? Integer.decode(args[1]) : DEFAULT_HEAD;
		String version = args.length > 2 ? args[2] : DEFAULT_VERSION;
		DspStandIn dsp = new DspStandIn(port, head, version);
		dsp.start();
		System.out.println("DSP stand-in listening on port " + dsp.getPort());
		System.out.flush();
		Thread.currentThread().join();
	}
}

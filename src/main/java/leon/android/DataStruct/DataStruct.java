/*
 * Holds every value the app keeps for the DSP in one place. The statics hold compile-time switches
 * and connection state, plus tables that the static block fills once. Each instance holds a frame
 * header, a raw receive buffer, the user-group names, the system values and the nested channel
 * objects. Building an instance creates the whole channel tree, one InCh and six OutCh each with
 * its EqBand array, so callers never meet null channels or bands. Static fields initialise top to
 * bottom, so the tables exist before the three shared instances at the end are built.
 */
package leon.android.DataStruct;

/**
 * Data model of the DSP. One instance holds a whole device image: the frame header of the last
 * frame sent or received, the receive buffer, the user-group names, the system values, the input
 * channel and the six output channels. The activity keeps two of them (RcvDeviceData, the live
 * model, and SendDeviceData, the last-sent copy); the static part holds the configuration, the
 * tables and the shared buffers.
 *
 * All numbers are bytes or 16-bit words of the wire format (16-bit words low byte first).
 */
public class DataStruct {

	/*=============================== configuration ===============================*/
	// Output names ("auto" delay page, SetOutputNAme) instead of the plain link setup.
	public static final boolean B_SETOUT_NAME = true;
	// A 6 dB/oct slope (level 0) is first order, so its filter type means nothing: show "NULL".
	public static final boolean B_HideFifter = true;
	// Channel link pairs front, rear and sub (4/5) instead of copying to all six outputs.
	public static final boolean B_LinkDAll = false;
	// 0 = channel-pair link, 1 = group link, other = no link.
	public static final int LinkMODE = 0;
	// Mute is its own switch (the live model keeps MainvolMuteFlg apart from main_vol), it does
	// not follow the volume.
	public static final boolean HW_MUTE = true;
	// 1: the output delays also travel as the 50-byte system block (DataType 9, channel 0x40).
	public static final int DELAY_SENDREC_COS = 1;
	// The main volume is read from the system block (DataType 9, channel 5) at connect time.
	public static final boolean MainVlaumeFromSystem = true;
	// Repeat time in ms of a held +/- button.
	public static final int LongClickEventTimeMax = 100;

	// Frame head byte, sent three times before 0xEE. The hidden About dialog can change it.
	public static int HEAD_DATA = 0xA5;
	// Version the device must report: its first 9 characters are compared with the device's
	// reply. The app names its product and version "DSP-4600SQ-V1.12"; the device of that
	// product answers with the same prefix. The hidden About dialog can change it.
	public static String MCU_Versions = "DSP-4600SQ-V1.12";

	// A connected Bluetooth device whose name starts with this is taken for the DSP.
	public static final String BT_Paired_Name = "DSP-4600SQ";

	// Encryption: payload bytes are XORed with Encrypt_DATA; byte 288 of a 296-byte output block
	// (name[0]) carries EncryptionFlag when encrypted and DecipheringFlag when plain.
	public static final int Encrypt_DATA = 0x5A;
	public static final int EncryptionFlag = 0x01;
	public static final int DecipheringFlag = 0x00;

	/*=============================== state ===============================*/
	public static boolean CHS_BT_CONNECTED = false;
	// "NULL" means no device.
	public static String BT_ConnectedID = "NULL";
	public static String BT_ConnectedID_Old = "NULL";
	public static String BT_ConnectedName = "NULL";
	public static String BT_GetID = "NULL";
	public static String BT_GetName = "NULL";

	public static int CurProID = 0;
	public static int input_sourcetemp = 0;
	// Which parameter the UI changed last (1..17), read by the channel-link code.
	public static int UI_Type = 0;

	// Saved copies of the six output blocks, the input block and the delay block.
	public static int[][] Output_Sbuf = new int[6][296];
	/**
	 * Sizes match the wire blocks: 296 bytes per output, 112 for the input, 50 for the
	 * system/delay block.
	 */
	public static int[] Input_Sbuf = new int[112];
	public static int[] SDF_sbuf = new int[50];

	/*=============================== tables ===============================*/
	// Frequency in Hz of each step of a frequency bar (0..240): 241 steps from 20 Hz to 20 kHz,
	// evenly spaced on a log scale (80 steps a decade).
	public static int[] FREQ241 = new int[241];

	// Q shown for a band's bandwidth. The stored bw runs 0..295 (wider as it grows) and is shown
	// as EQ_BW[295 - bw], so the table rises with the index: Q doubles every 50 steps, and
	// index 148 holds the Q of a third-octave band (4.318), the width of the default 31 bands
	// (stored bw 147, the middle of the range). That gives Q 0.555 .. 33.140.
	public static double[] EQ_BW = new double[296];

	static {
		int i;
		// i/240 runs 0..1, so 1000^(i/240) spans 1..1000. For example i=0 gives 20 Hz, i=80 gives
		// 1000^(1/3)=10, so 200 Hz, and i=240 gives 20000 Hz, each rounded to whole Hz.
		for (i = 0; i < 241; i++) {
			FREQ241[i] = (int) Math.round(20.0 * StrictMath.pow(1000.0, i / 240.0));
		}
		// r is the frequency ratio of a third octave, about 1.2599.
		double r = StrictMath.pow(2.0, 1.0 / 3.0);
		// Q of a band one third octave wide: sqrt(1.2599)/(1.2599-1) = 1.1225/0.2599, about 4.318,
		// the value that index 148 holds.
		double q3 = StrictMath.sqrt(r) / (r - 1.0);
		for (i = 0; i < 296; i++) {
			// Index 148 gives q3 exactly, index 98 halves it to about 2.159 and index 198 doubles
			// it to about 8.637. The ends are 4.318*2^(-2.96) at index 0 and 4.318*2^(2.94) at
			// index 295.
			EQ_BW[i] = q3 * StrictMath.pow(2.0, (i - 148) / 50.0);
		}
	}

	/*=============================== channel types ===============================*/
	// One EQ band: freq in Hz, level 480..720 (600 = 0 dB, 0.1 dB steps), bw 0..295.
	public static class EqBand {
		public int freq;
		public int level;
		public int bw;
		public int shf_db;
		public int type;
	}

	// The input ("music") channel, 112-byte block.
	public static class InCh {
		public EqBand[] EQ = new EqBand[9];
		public int feedback;
		public int polar;
		public int mode;
		public int mute;
		public int delay;
		public int Valume;
		public int h_freq;
		public int h_filter;
		public int h_level;
		public int l_freq;
		public int l_filter;
		public int l_level;
		public int noisegate_t;
		public int noisegate_a;
		public int noisegate_k;
		public int noisegate_r;
		public int noise_config;
		public int lim_t;
		public int lim_a;
		public int lim_r;
		public int cliplim;
		public int lim_rate;
		public int lim_mode;
		public int comp_swi;
		public byte[] name = new byte[8];

		/**
		 * Fills every band slot, so IN_CH[0].EQ never holds null.
		 */
		public InCh() {
			for (int i = 0; i < EQ.length; i++)
				EQ[i] = new EqBand();
		}
	}

	// One output channel, 296-byte block.
	public static class OutCh {
		public EqBand[] EQ = new EqBand[31];
		public int mute;
		public int polar;
		public int gain;
		public int delay;
		public int eq_mode;
		public int spk_type;
		public int h_freq;
		public int h_filter;
		public int h_level;
		public int l_freq;
		public int l_filter;
		public int l_level;
		public int IN1_Vol;
		public int IN2_Vol;
		public int IN3_Vol;
		public int IN4_Vol;
		public int IN5_Vol;
		public int IN6_Vol;
		public int IN7_Vol;
		public int IN8_Vol;
		public int IN9_Vol;
		public int IN10_Vol;
		public int IN11_Vol;
		public int IN12_Vol;
		public int IN13_Vol;
		public int IN14_Vol;
		public int IN15_Vol;
		public int IN16_Vol;
		public int lim_t;
		public int lim_a;
		public int lim_r;
		public int cliplim;
		public int lim_rate;
		public int lim_mode;
		public int linkgroup_num;
		public byte[] name = new byte[8];
		// Selected row of the output-name list (UI only, not on the wire).
		public int Out_filter;

		/**
		 * Fills all 31 band slots, so an output's EQ array never holds null.
		 */
		public OutCh() {
			for (int i = 0; i < EQ.length; i++)
				EQ[i] = new EqBand();
		}
	}

	/*=============================== instance ===============================*/
	// Frame header
	public int FrameType;
	public int DeviceID;
	public int UserID;
	public int DataType;
	public int ChannelID;
	public int DataID;
	public int PCFadeInFadeOutFlg;
	public int PcCustom;
	public int DataLen;
	public int CheckSum;
	public int FrameEnd;
	// Received frame without its 4 head bytes: header at 0..9, payload from 10.
	public int[] DataBuf = new int[416];

	// Names of the user groups, 16 characters each.
	public char[][] UserGroup = new char[21][16];

	// System values
	public int input_source;
	public int aux_mode;
	public int device_mode;
	public int hi_mode;
	public int blue_gain;
	public int aux_gain;
	public int none4;
	public int none5;
	/**
	 * The home page bar shows main_vol minus 20, so 20..66 appears as 0..46.
	 */
	public int main_vol;
	public int alldelay;
	public int noisegate_t;
	public int AutoSource;
	public int AutoSourcedB;
	public int MainvolMuteFlg;
	public int none6;
	public int out1_spk_type;
	public int out2_spk_type;
	public int out3_spk_type;
	public int out4_spk_type;
	public int out5_spk_type;
	public int out6_spk_type;
	public int out7_spk_type;
	public int out8_spk_type;

	public InCh[] IN_CH = new InCh[1];
	public OutCh[] OUT_CH = new OutCh[6];

	/**
	 * Every int starts at 0 and every name array at zero bytes; only the object tree is built
	 * here, and no default values are set.
	 */
	public DataStruct() {
		int i;
		for (i = 0; i < IN_CH.length; i++)
			IN_CH[i] = new InCh();
		for (i = 0; i < OUT_CH.length; i++)
			OUT_CH[i] = new OutCh();
	}

	// Linked-channel EQ buffer, EQ store (bypass) and factory EQ defaults.
	public static DataStruct DataStructBuf = new DataStruct();
	public static DataStruct DataStructStore = new DataStruct();
	public static DataStruct DataStructDefault = new DataStruct();
}

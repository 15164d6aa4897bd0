/*
 * Builds the factory channel blocks once, at class load, by walking a cursor through a fresh
 * zeroed array. Put16 and PutEQ write fields in wire order and return the next offset, so the
 * order of the writes is the block layout. A field that is never written stays 0. Static fields
 * initialise top to bottom, so the band-frequency arrays must stay above the calls that use them.
 */
package leon.android.DataStruct;

/**
 * Factory defaults of the channel blocks, in wire order (bytes, 16-bit words low byte first).
 * The activity loads them into its model at start, keeps them as the EQ defaults and as the
 * saved copies, and writes them back when encryption is cleared.
 *
 * Output block (296): 31 EQ bands x 8 (freq, level, bw: 2 bytes each; shf_db; type), mute,
 * polar, gain(2), delay(2), eq_mode, spk_type, h_freq(2), h_filter, h_level, l_freq(2), l_filter,
 * l_level, IN1..IN16 mix levels, lim_t(2), lim_a, lim_r, cliplim, lim_rate, lim_mode,
 * linkgroup_num, name[8].
 * Input block (112): 9 EQ bands x 8, feedback, polar, mode, mute, delay(2), Valume(2), h_freq(2),
 * h_filter, h_level, l_freq(2), l_filter, l_level, noisegate_t, noisegate_a, noisegate_k(2),
 * noisegate_r(2), noise_config(2), lim_t(2), lim_a, lim_r, cliplim, lim_rate, lim_mode, comp_swi,
 * name[8].
 */
public class DataStruct_Init {

	// Third-octave band centres of the 31-band output EQ.
	private static final int[] EQ31_FREQ = {
		20, 25, 31, 40, 50, 63, 80, 100, 125, 160,
		200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600,
		2000, 2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000,
		20000 };
	// Octave band centres of the 9-band input EQ.
	private static final int[] EQ9_FREQ = { 63, 125, 250, 500, 1000, 2000, 4000, 8000, 16000 };

	/**
	 * 600 is the 0 dB point of a band level (0.1 dB steps).
	 */
	private static final int LEVEL_0DB = 600;
	// Stored bw of a third-octave band (shown as DataStruct.EQ_BW[148], Q 4.318).
	private static final int BW_THIRD_OCTAVE = 147;
	// Stored bw of an octave band (shown as DataStruct.EQ_BW[67], Q 1.405).
	private static final int BW_OCTAVE = 228;
	private static final int GAIN_MAX = 600;
	// Slope 1 = 12 dB/oct, filter 0 = Linkwitz-Riley, as OutputChannelSetDefault sets them.
	private static final int FILTER_LR = 0;
	private static final int SLOPE_12DB = 1;
	// mute 1 = output on (the activity sets mute 0 at zero volume, 1 otherwise).
	private static final int SOUND_ON = 1;

	/**
	 * EQ9_FREQ is already set here because it is declared above; moving this line higher would
	 * hand PutEQ a null array.
	 */
	public static int[] Input_init_musicdata = InputData();

	// Outputs 1-4: FL/FR/RL/RR full range (types 6, 12, 15, 18), fed by inputs 1-4.
	// Outputs 5-6: left/right subwoofer (types 22, 23), 20-80 Hz, fed by inputs 1 and 2.
	public static int[] Output1_init_data = OutputData(6, 20000, 1);
	public static int[] Output2_init_data = OutputData(12, 20000, 2);
	public static int[] Output3_init_data = OutputData(15, 20000, 3);
	public static int[] Output4_init_data = OutputData(18, 20000, 4);
	public static int[] Output5_init_data = OutputData(22, 80, 1);
	public static int[] Output6_init_data = OutputData(23, 80, 2);

	/**
	 * Holds the same array object as Output1_init_data, not a copy, so a write through either
	 * changes both.
	 */
	public static int[] Output_init_data_test = Output1_init_data;

	/**
	 * Writes the low byte, then the next byte, and returns the cursor two places on. For example
	 * 20000 (0x4E20) becomes 0x20, 0x4E; bits above 16 are dropped.
	 */
	private static int Put16(int[] buf, int n, int value) {
		buf[n++] = value & 0xff;
		buf[n++] = (value >> 8) & 0xff;
		return n;
	}

	/**
	 * Each band takes 8 bytes, so 31 bands fill 0..247 and 9 bands fill 0..71. The return value is
	 * the first byte after the EQ.
	 */
	private static int PutEQ(int[] buf, int n, int[] freqs, int bw) {
		for (int i = 0; i < freqs.length; i++) {
			n = Put16(buf, n, freqs[i]);
			n = Put16(buf, n, LEVEL_0DB);
			n = Put16(buf, n, bw);
			buf[n++] = 0;	// shf_db
			buf[n++] = 0;	// type
		}
		return n;
	}

	// One output block: flat EQ, gain at maximum, no delay, PEQ mode, a 20 Hz high-pass and a
	// low-pass at l_freq (12 dB/oct Linkwitz-Riley), input 'input' (1..16) mixed in at 100, the
	// limiter at rest (lim_mode and linkgroup_num must stay 0: the X-Over page reads 1 there as
	// "slope OFF").
	private static int[] OutputData(int spk_type, int l_freq, int input) {
		int[] buf = new int[296];
		// n is 248 here. mute lands at 248, gain at 250-251, spk_type at 255, h_freq at 256-257
		// and l_freq at 260-261.
		int n = PutEQ(buf, 0, EQ31_FREQ, BW_THIRD_OCTAVE);
		buf[n++] = SOUND_ON;		// mute
		buf[n++] = 0;				// polar
		n = Put16(buf, n, GAIN_MAX);
		n = Put16(buf, n, 0);		// delay
		buf[n++] = 0;				// eq_mode: PEQ
		buf[n++] = spk_type;
		n = Put16(buf, n, 20);		// h_freq
		buf[n++] = FILTER_LR;
		buf[n++] = SLOPE_12DB;
		n = Put16(buf, n, l_freq);
		buf[n++] = FILTER_LR;
		buf[n++] = SLOPE_12DB;
		// n is 264 at this point, so input 1 writes byte 264 and input 4 writes byte 267. n is not
		// advanced, and bytes 280..295 (limiter, lim_mode, linkgroup_num, name) stay 0.
		buf[n + input - 1] = 100;	// IN1_Vol..IN16_Vol
		// lim_t, lim_a, lim_r, cliplim, lim_rate, lim_mode, linkgroup_num and name[8] stay 0.
		return buf;
	}

	// The input block: flat EQ, on, no delay, full volume, full band, noise gate and limiter at
	// rest.
	private static int[] InputData() {
		int[] buf = new int[112];
		// n is 72 after the 9 bands. delay then lands at 76-77, Valume at 78-79 and l_freq at
		// 84-85; bytes 88..111 are left at 0.
		int n = PutEQ(buf, 0, EQ9_FREQ, BW_OCTAVE);
		buf[n++] = 0;				// feedback
		buf[n++] = 0;				// polar
		buf[n++] = 0;				// mode
		buf[n++] = SOUND_ON;		// mute
		n = Put16(buf, n, 0);		// delay
		n = Put16(buf, n, 66);		// Valume (0..66)
		n = Put16(buf, n, 20);		// h_freq
		buf[n++] = FILTER_LR;
		buf[n++] = SLOPE_12DB;
		n = Put16(buf, n, 20000);	// l_freq
		buf[n++] = FILTER_LR;
		buf[n++] = SLOPE_12DB;
		// noise gate, limiter, comp_swi and name[8] stay 0.
		return buf;
	}
}

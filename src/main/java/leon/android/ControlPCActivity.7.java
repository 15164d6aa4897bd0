package leon.android;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MHorizontalScrollView;

/**
 * Lint suppression covers the whole class. It only silences the NewApi and HandlerLeak checks;
 * calls above the minimum API level still fail at runtime on older devices unless guarded
 * elsewhere.
 */
@SuppressLint({ "NewApi", "HandlerLeak" }) 
public class ControlPCActivity extends BaseActivity {

	
	/* Equalizer */

	/** Equalizer page */
	private EQ_SeekBar[] MVS_SeekBar;
	// Per-band arrays share one index: element k of every band array belongs to the same band.
	// None is allocated here, and each must hold at least 31 slots before AddViewEqualizer_Pager
	// runs. A null array throws NullPointerException and a shorter one throws
	// ArrayIndexOutOfBoundsException.
	private Button[] B_Gain, B_Freq, B_BW, B_ID, B_ResetEQ;
	// Lyout_EQItem and LY_ResetEQ follow the same band indexing and the same 31-slot requirement
	// as the button arrays above.
	private LinearLayout[] Lyout_EQItem, LY_ResetEQ;
	// SB_BW and SB_Freq are single instances, not per-band arrays, so they are bound once rather
	// than 31 times.
	private MHS_SeekBar SB_BW;
	private MHS_SeekBar SB_Freq;
	private Button B_EQ_BW;
	private Button B_EQ_Freq;

	// The EQ view, bound from id_eq_eqfilter_page. It is a single instance, not indexed by band.
	private EQ EQ_EQPage;
	private Button B_EQStore;
	private Button B_EQSetEQMode;
	private Button B_EQSetDefault;
	private Button B_EQSetRecover;

	// Holds the channel buttons. It must be allocated with at least 6 slots before binding, since
	// indices 0 to 5 are filled.
	private Button[] B_EQ_Ch;
	private TextView TV_EQ_Num;
	private MHorizontalScrollView HSV_EQ;
	
	// Root view every lookup below searches. It must be inflated and assigned before
	// AddViewEqualizer_Pager runs, or the first findViewById throws NullPointerException.
	private View viewEQPage;
	
	// Binds every equalizer-page view from viewEQPage into the fields and arrays, then hands off
	// to AddViewEqualizerListen_Pager. Preconditions: viewEQPage is set and all arrays are
	// allocated to the sizes noted on their fields. An id missing from viewEQPage yields null, and
	// the cast passes null through, so that failure surfaces only when the element is first used.
	// A view of the wrong type throws ClassCastException right here. Calling the method again
	// overwrites each slot with a fresh lookup from the current viewEQPage.
	private void AddViewEqualizer_Pager() {

		/** Equalizer Page */
		EQ_EQPage = (EQ) viewEQPage.findViewById(R.id.id_eq_eqfilter_page);

		// These lookups do not depend on one another, so their order among themselves is free.
		// They only have to finish before the listener call at the end of the method.
		B_EQSetRecover = (Button) viewEQPage.findViewById(R.id.id_b_eq_recover);
		B_EQSetDefault = (Button) viewEQPage.findViewById(R.id.id_b_eq_reset);
		B_EQSetEQMode  = (Button) viewEQPage.findViewById(R.id.id_b_eq_mode);
		HSV_EQ = (MHorizontalScrollView) viewEQPage.findViewById(R.id.id_llyout_equalizer_hsrollview);
		
		TV_EQ_Num = (TextView) viewEQPage.findViewById(R.id.id_tv_equalizer_eq_num);
		// B_EQ_BW and B_EQ_Freq come from ids with a tv prefix but are cast to Button. The layout
		// must declare a Button, or a subclass, at those ids, or the cast throws.
		B_EQ_BW = (Button) viewEQPage.findViewById(R.id.id_tv_equalizer_bw);
		B_EQ_Freq = (Button) viewEQPage.findViewById(R.id.id_tv_equalizer_freqs);
		SB_BW = (MHS_SeekBar) viewEQPage.findViewById(R.id.id_sb_equalizer_bw);
		SB_Freq = (MHS_SeekBar) viewEQPage.findViewById(R.id.id_sb_equalizer_Freq);

		// Array index is one less than the id suffix. Index 0 reads id_llyout_equalizer_one_1, and
		// index 9 reads id_llyout_equalizer_one_10.
		Lyout_EQItem[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_1);
		Lyout_EQItem[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_2);
		Lyout_EQItem[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_3);
		Lyout_EQItem[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_4);
		Lyout_EQItem[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_5);
		Lyout_EQItem[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_6);
		Lyout_EQItem[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_7);
		Lyout_EQItem[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_8);
		Lyout_EQItem[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_9);
		Lyout_EQItem[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_10);

		Lyout_EQItem[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_11);
		Lyout_EQItem[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_12);
		Lyout_EQItem[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_13);
		Lyout_EQItem[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_14);
		Lyout_EQItem[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_15);
		Lyout_EQItem[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_16);
		Lyout_EQItem[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_17);
		Lyout_EQItem[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_18);
		Lyout_EQItem[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_19);
		Lyout_EQItem[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_20);

		Lyout_EQItem[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_21);
		Lyout_EQItem[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_22);
		Lyout_EQItem[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_23);
		Lyout_EQItem[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_24);
		Lyout_EQItem[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_25);
		Lyout_EQItem[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_26);
		Lyout_EQItem[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_27);
		Lyout_EQItem[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_28);
		Lyout_EQItem[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_29);
		Lyout_EQItem[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_30);
		
		// The highest band index is 30, read from the _31 id, which is why every band array needs
		// at least 31 slots.
		Lyout_EQItem[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_31);

		/** EQ ID title */
		B_ID[0] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_1);
		B_ID[1] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_2);
		B_ID[2] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_3);
		B_ID[3] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_4);
		B_ID[4] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_5);
		B_ID[5] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_6);
		B_ID[6] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_7);
		B_ID[7] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_8);
		B_ID[8] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_9);
		B_ID[9] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_10);
		B_ID[10] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_11);
		B_ID[11] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_12);
		B_ID[12] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_13);
		B_ID[13] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_14);
		B_ID[14] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_15);
		B_ID[15] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_16);
		B_ID[16] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_17);
		B_ID[17] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_18);
		B_ID[18] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_19);
		B_ID[19] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_20);

		B_ID[20] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_21);
		B_ID[21] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_22);
		B_ID[22] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_23);
		B_ID[23] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_24);
		B_ID[24] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_25);
		B_ID[25] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_26);
		B_ID[26] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_27);
		B_ID[27] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_28);
		B_ID[28] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_29);
		B_ID[29] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_30);

		// B_ID[30] pairs with Lyout_EQItem[30]. Both come from suffix 31, so the same index
		// addresses the same band in every array.
		B_ID[30] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_31);
		
		/** EQ SeekBar */
		MVS_SeekBar[0] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_1);
		MVS_SeekBar[1] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_2);
		MVS_SeekBar[2] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_3);
		MVS_SeekBar[3] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_4);
		MVS_SeekBar[4] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_5);
		MVS_SeekBar[5] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_6);
		MVS_SeekBar[6] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_7);
		MVS_SeekBar[7] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_8);
		MVS_SeekBar[8] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_9);
		MVS_SeekBar[9] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_10);

		MVS_SeekBar[10] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_11);
		MVS_SeekBar[11] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_12);
		MVS_SeekBar[12] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_13);
		MVS_SeekBar[13] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_14);
		MVS_SeekBar[14] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_15);
		MVS_SeekBar[15] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_16);
		MVS_SeekBar[16] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_17);
		MVS_SeekBar[17] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_18);
		MVS_SeekBar[18] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_19);
		MVS_SeekBar[19] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_20);

		MVS_SeekBar[20] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_21);
		MVS_SeekBar[21] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_22);
		MVS_SeekBar[22] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_23);
		MVS_SeekBar[23] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_24);
		MVS_SeekBar[24] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_25);
		MVS_SeekBar[25] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_26);
		MVS_SeekBar[26] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_27);
		MVS_SeekBar[27] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_28);
		MVS_SeekBar[28] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_29);
		MVS_SeekBar[29] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_30);

		// The seek bars are cast to EQ_SeekBar. The layout must place that type, or a subclass, at
		// each id_mvs_equalizer_one_ id.
		MVS_SeekBar[30] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_31);
		
		/** EQ Gain */
		B_Gain[0] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_1);
		B_Gain[1] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_2);
		B_Gain[2] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_3);
		B_Gain[3] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_4);
		B_Gain[4] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_5);
		B_Gain[5] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_6);
		B_Gain[6] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_7);
		B_Gain[7] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_8);
		B_Gain[8] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_9);
		B_Gain[9] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_10);
		
		B_Gain[10] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_11);
		B_Gain[11] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_12);
		B_Gain[12] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_13);
		B_Gain[13] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_14);
		B_Gain[14] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_15);
		B_Gain[15] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_16);
		B_Gain[16] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_17);
		B_Gain[17] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_18);
		B_Gain[18] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_19);
		B_Gain[19] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_20);
		
		B_Gain[20] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_21);
		B_Gain[21] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_22);
		B_Gain[22] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_23);
		B_Gain[23] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_24);
		B_Gain[24] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_25);
		B_Gain[25] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_26);
		B_Gain[26] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_27);
		B_Gain[27] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_28);
		B_Gain[28] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_29);
		B_Gain[29] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_30);
		
		// Gain buttons use the same offset as the other band arrays: B_Gain[k] reads
		// id_tv_gain_equalizer_one_(k+1), so B_Gain[30] comes from suffix 31.
		B_Gain[30] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_31);
		
		/** EQ Q */
		B_BW[0] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_1);
		B_BW[1] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_2);
		B_BW[2] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_3);
		B_BW[3] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_4);
		B_BW[4] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_5);
		B_BW[5] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_6);
		B_BW[6] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_7);
		B_BW[7] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_8);
		B_BW[8] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_9);
		B_BW[9] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_10);
		
		B_BW[10] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_11);
		B_BW[11] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_12);
		B_BW[12] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_13);
		B_BW[13] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_14);
		B_BW[14] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_15);
		B_BW[15] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_16);
		B_BW[16] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_17);
		B_BW[17] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_18);
		B_BW[18] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_19);
		B_BW[19] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_20);
		
		B_BW[20] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_21);
		B_BW[21] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_22);
		B_BW[22] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_23);
		B_BW[23] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_24);
		B_BW[24] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_25);
		B_BW[25] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_26);
		B_BW[26] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_27);
		B_BW[27] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_28);
		B_BW[28] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_29);
		B_BW[29] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_30);
		
		// B_BW is filled from the id_tv_q_equalizer_one_ ids, so the field name and the id names
		// differ. A layout search for these views has to use the q ids.
		B_BW[30] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_31);
		
		/** EQ Freq */
		B_Freq[0] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_1);
		B_Freq[1] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_2);
		B_Freq[2] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_3);
		B_Freq[3] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_4);
		B_Freq[4] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_5);
		B_Freq[5] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_6);
		B_Freq[6] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_7);
		B_Freq[7] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_8);
		B_Freq[8] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_9);
		B_Freq[9] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_10);
		
		B_Freq[10] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_11);
		B_Freq[11] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_12);
		B_Freq[12] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_13);
		B_Freq[13] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_14);
		B_Freq[14] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_15);
		B_Freq[15] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_16);
		B_Freq[16] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_17);
		B_Freq[17] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_18);
		B_Freq[18] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_19);
		B_Freq[19] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_20);
		
		B_Freq[20] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_21);
		B_Freq[21] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_22);
		B_Freq[22] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_23);
		B_Freq[23] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_24);
		B_Freq[24] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_25);
		B_Freq[25] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_26);
		B_Freq[26] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_27);
		B_Freq[27] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_28);
		B_Freq[28] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_29);
		B_Freq[29] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_30);
		
		// The last frequency button sits at index 30, matching the other band arrays; B_Freq[k]
		// and B_Gain[k] refer to the same band.
		B_Freq[30] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_31);

		/** reset EQ Gain */
		B_ResetEQ[0] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_1);
		B_ResetEQ[1] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_2);
		B_ResetEQ[2] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_3);
		B_ResetEQ[3] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_4);
		B_ResetEQ[4] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_5);
		B_ResetEQ[5] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_6);
		B_ResetEQ[6] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_7);
		B_ResetEQ[7] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_8);
		B_ResetEQ[8] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_9);
		B_ResetEQ[9] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_10);
		
		B_ResetEQ[10] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_11);
		B_ResetEQ[11] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_12);
		B_ResetEQ[12] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_13);
		B_ResetEQ[13] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_14);
		B_ResetEQ[14] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_15);
		B_ResetEQ[15] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_16);
		B_ResetEQ[16] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_17);
		B_ResetEQ[17] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_18);
		B_ResetEQ[18] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_19);
		B_ResetEQ[19] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_20);
		
		B_ResetEQ[20] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_21);
		B_ResetEQ[21] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_22);
		B_ResetEQ[22] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_23);
		B_ResetEQ[23] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_24);
		B_ResetEQ[24] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_25);
		B_ResetEQ[25] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_26);
		B_ResetEQ[26] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_27);
		B_ResetEQ[27] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_28);
		B_ResetEQ[28] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_29);
		B_ResetEQ[29] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_30);

		// The reset buttons use the reset_eqg id family with the same suffix-minus-one indexing:
		// B_ResetEQ[30] reads id_tv_reset_eqg_one_31.
		B_ResetEQ[30] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_31);

		/** reset Layout EQ Gain */
		LY_ResetEQ[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_1);
		LY_ResetEQ[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_2);
		LY_ResetEQ[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_3);
		LY_ResetEQ[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_4);
		LY_ResetEQ[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_5);
		LY_ResetEQ[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_6);
		LY_ResetEQ[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_7);
		LY_ResetEQ[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_8);
		LY_ResetEQ[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_9);
		LY_ResetEQ[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_10);
		
		LY_ResetEQ[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_11);
		LY_ResetEQ[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_12);
		LY_ResetEQ[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_13);
		LY_ResetEQ[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_14);
		LY_ResetEQ[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_15);
		LY_ResetEQ[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_16);
		LY_ResetEQ[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_17);
		LY_ResetEQ[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_18);
		LY_ResetEQ[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_19);
		LY_ResetEQ[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_20);
		
		LY_ResetEQ[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_21);
		LY_ResetEQ[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_22);
		LY_ResetEQ[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_23);
		LY_ResetEQ[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_24);
		LY_ResetEQ[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_25);
		LY_ResetEQ[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_26);
		LY_ResetEQ[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_27);
		LY_ResetEQ[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_28);
		LY_ResetEQ[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_29);
		LY_ResetEQ[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_30);
		
		// LY_ResetEQ uses the id_ly_reset_eqg_one_ ids. LY_ResetEQ[k] and B_ResetEQ[k] come from
		// the same suffix, k plus one.
		LY_ResetEQ[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_31);

		/** EQ Channels */
		B_EQ_Ch[0] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch0);
		// Channel ids are zero-based, unlike the band ids: B_EQ_Ch[k] reads id_b_eq_channel_chk
		// with no offset, so B_EQ_Ch[5] comes from ch5. This is why the array needs 6 slots.
		B_EQ_Ch[1] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch1);
		B_EQ_Ch[2] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch2);
		B_EQ_Ch[3] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch3);
		B_EQ_Ch[4] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch4);
		B_EQ_Ch[5] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch5);

		// The store button is bound separately from the other page buttons. It has no dependence
		// on them, only on viewEQPage.
		B_EQStore = (Button) viewEQPage.findViewById(R.id.id_b_eq_store);

		// Runs only after every lookup in this method. Any field or array element it touches is
		// therefore already bound, rather than still null or left over from an earlier call.
		AddViewEqualizerListen_Pager();
	}
}

package leon.android;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;

/**
 * This only silences the NewApi and HandlerLeak lint checks for the class and has no effect at
 * runtime.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity 
{
	// These are the unit selector buttons of the delay page. Each one has its own container in
	// LLyout_CM, LLyout_MS or LLyout_Inch.
	private Button B_CM;
	private Button B_MS;
	private Button B_Inch;
	public LinearLayout LLyout_CM;
	public LinearLayout LLyout_MS;
	public LinearLayout LLyout_Inch;
	private TextView TV_DAllLink;
	private Button B_OutputStore;
	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	private Button B_OutputCSComAdj;
	public LinearLayout LLyout_FLRCom;
	public LinearLayout LLyout_RLRCom;
	public LinearLayout LLyout_AllCom;

	private Button B_OUTLink;

	// These are the page roots that the three Add methods search. Each root must be assigned
	// before its Add method runs, because a null root throws NullPointerException at the first
	// findViewById call.
	View viewDelaySettings;
	View viewXOver;
	View viewOutput;

	// These hold three delay units, bound in order to id_b_unit0..2 and id_tv_unit0..2.
	private Button B_DelayUnit[]=new Button[3]; 
	private TextView TV_DelayUnit[]=new TextView[3];
	// Fifteen slots for the delay page. Index i in B_SetDelay_Show, B_SetDelay_speeker and
	// LLyout_SetDelay always means the same group, and one group may cover several speaker
	// numbers. Slot 1 is bound to the ids named 2_4_5_6, so the 15 slots together span ids naming
	// speakers 1 to 24.
	private Button B_SetDelay_Show[]=new Button[15];
	private Button B_SetDelay_speeker[]=new Button[15];
	public LinearLayout LLyout_SetDelay[] = new LinearLayout[15];
	// These arrays hold six channels for the crossover and output pages. Index i is bound to the
	// ids ending in ch<i>, from ch0 to ch5.
	private Button B_HPFilter[]=new Button[6];
	private Button B_HPOct[]=new Button[6];
	private Button B_HPFreq[]=new Button[6];
	private Button B_LPFilter[]=new Button[6];
	private Button B_LPOct[]=new Button[6];
	private Button B_LPFreq[]=new Button[6];
	private LinearLayout LLY_XOver[]=new LinearLayout[6];
	private Button B_XOverCH[]=new Button[6];
	private LinearLayout LLY_OutPut[]=new LinearLayout[6];
	private Button B_OutPolar[]=new Button[6];
	private Button B_OutMute[]=new Button[6];
	private Button B_OutValInc[]=new Button[6];
	private Button B_OutValSub[]=new Button[6];
	private Button B_OutVal[]=new Button[6];
	private Button B_OutCh[]=new Button[6];

	private EQ_SeekBar[] SB_Output_SeekBar=new EQ_SeekBar[6];
	private Button B_OutName[]=new Button[6];
	private Button B_OUT_Reset;
	private Button B_OUT_Locked;
	private Button B_OUT_Link;

	// Binds the delay page widgets from viewDelaySettings, then sets up its listeners. If an id is
	// not in that page, findViewById returns null and leaves a null slot without failing here. If
	// the view has another type, the cast throws ClassCastException.
	public void AddViewDelaySettingsPage_Auto() 
	{
		// The order of these lines fixes what each index means. Reordering them changes which
		// group a slot holds, and the three arrays must stay in step.
		B_SetDelay_Show[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_1);
		B_SetDelay_Show[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_2_4_5_6);
		B_SetDelay_Show[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_3);
		B_SetDelay_Show[3]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_7);
		B_SetDelay_Show[4]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_8_10_11_12);
		B_SetDelay_Show[5]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_9);
		B_SetDelay_Show[6]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_13);
		B_SetDelay_Show[7]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_14_15);
		B_SetDelay_Show[8]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_16);
		B_SetDelay_Show[9]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_17_18);
		B_SetDelay_Show[10]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_19);
		B_SetDelay_Show[11]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_20_21);
		B_SetDelay_Show[12]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_22);
		B_SetDelay_Show[13]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_23);
		B_SetDelay_Show[14]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_24);
		B_SetDelay_speeker[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_1);
		B_SetDelay_speeker[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_2_4_5_6);
		B_SetDelay_speeker[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_3);
		B_SetDelay_speeker[3]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_7);
		B_SetDelay_speeker[4]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_8_10_11_12);
		B_SetDelay_speeker[5]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_9);
		B_SetDelay_speeker[6]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_13);
		B_SetDelay_speeker[7]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_14_15);
		B_SetDelay_speeker[8]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_16);
		B_SetDelay_speeker[9]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_17_18);
		B_SetDelay_speeker[10]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_19);
		B_SetDelay_speeker[11]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_20_21);
		B_SetDelay_speeker[12]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_22);
		B_SetDelay_speeker[13]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_23);
		B_SetDelay_speeker[14]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_24);
		LLyout_SetDelay[0] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_1);
		LLyout_SetDelay[1] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_2_4_5_6);
		LLyout_SetDelay[2] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_3);
		LLyout_SetDelay[3] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_7);
		LLyout_SetDelay[4] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_8_10_11_12);
		LLyout_SetDelay[5] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_9);
		LLyout_SetDelay[6] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_13);
		LLyout_SetDelay[7] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_14_15);
		LLyout_SetDelay[8] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_16);
		LLyout_SetDelay[9] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_17_18);
		LLyout_SetDelay[10] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_19);
		LLyout_SetDelay[11] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_20_21);
		LLyout_SetDelay[12] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_22);
		LLyout_SetDelay[13] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_23);
		LLyout_SetDelay[14] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_24);

		B_CM = (Button) viewDelaySettings.findViewById(R.id.id_b_cm);
		B_MS = (Button) viewDelaySettings.findViewById(R.id.id_b_ms);
		B_Inch = (Button) viewDelaySettings.findViewById(R.id.id_b_inch);
		LLyout_CM = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_cm);
		LLyout_MS = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_ms);
		LLyout_Inch = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_inch);
		//时间、距离、单位换算
		B_DelayUnit[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit0);
		B_DelayUnit[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit1);
		B_DelayUnit[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit2);
		TV_DelayUnit[0]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit0);
		TV_DelayUnit[1]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit1);
		TV_DelayUnit[2]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit2);
		// Called last so every field above is already assigned when the listener setup runs.
		AddViewDelaySettingsPageListener();
	}
	// Binds the crossover widgets for channels 0 to 5 from viewXOver, then sets up the listeners.
	// The same null and cast rules apply as on the delay page.
	public void AddViewXOverPage() 
	{
		B_XOverCH[0]=(Button) viewXOver.findViewById(R.id.id_b_ch0);
		B_XOverCH[1]=(Button) viewXOver.findViewById(R.id.id_b_ch1);
		B_XOverCH[2]=(Button) viewXOver.findViewById(R.id.id_b_ch2);
		B_XOverCH[3]=(Button) viewXOver.findViewById(R.id.id_b_ch3);
		B_XOverCH[4]=(Button) viewXOver.findViewById(R.id.id_b_ch4);
		B_XOverCH[5]=(Button) viewXOver.findViewById(R.id.id_b_ch5);
		LLY_XOver[0]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch0);
		LLY_XOver[1]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch1);
		LLY_XOver[2]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch2);
		LLY_XOver[3]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch3);
		LLY_XOver[4]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch4);
		LLY_XOver[5]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch5);

		//高通
		B_HPFilter[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch0);
		B_HPFilter[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch1);
		B_HPFilter[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch2);
		B_HPFilter[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch3);
		B_HPFilter[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch4);
		B_HPFilter[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch5);

		B_HPOct[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch0);
		B_HPOct[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch1);
		B_HPOct[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch2);
		B_HPOct[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch3);
		B_HPOct[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch4);
		B_HPOct[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch5);

		B_HPFreq[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch0);
		B_HPFreq[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch1);
		B_HPFreq[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch2);
		B_HPFreq[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch3);
		B_HPFreq[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch4);
		B_HPFreq[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch5);

		//低通
		B_LPFilter[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch0);
		B_LPFilter[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch1);
		B_LPFilter[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch2);
		B_LPFilter[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch3);
		B_LPFilter[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch4);
		B_LPFilter[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch5);

		B_LPOct[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch0);
		B_LPOct[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch1);
		B_LPOct[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch2);
		B_LPOct[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch3);
		B_LPOct[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch4);
		B_LPOct[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch5);

		B_LPFreq[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch0);
		B_LPFreq[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch1);
		B_LPFreq[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch2);
		B_LPFreq[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch3);
		B_LPFreq[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch4);
		B_LPFreq[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch5);
		// Runs only after all six entries of every crossover array are filled.
		AddViewXOverPageListener();

	}

	// Binds the output page widgets from viewOutput, then sets up the listeners. The same null and
	// cast rules apply as on the other pages.
	public void AddViewOutputPage() 
	{
		//通道联调
		B_OutputStore = (Button) viewOutput.findViewById(R.id.id_b_output_save);
		B_OutputFLRComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_front);
		B_OutputRLRComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_rear);
		B_OutputCSComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_all);
		LLyout_FLRCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_front);
		LLyout_RLRCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_rear);
		LLyout_AllCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_all);
		TV_DAllLink = (TextView) viewOutput.findViewById(R.id.id_tv_out_coupling_all);
		// Index i of each array below is channel i, bound from the id ending in ch<i>.
		B_OutCh[0]=(Button) viewOutput.findViewById(R.id.id_b_output_ch0);
		B_OutCh[1]=(Button) viewOutput.findViewById(R.id.id_b_output_ch1);
		B_OutCh[2]=(Button) viewOutput.findViewById(R.id.id_b_output_ch2);
		B_OutCh[3]=(Button) viewOutput.findViewById(R.id.id_b_output_ch3);
		B_OutCh[4]=(Button) viewOutput.findViewById(R.id.id_b_output_ch4);
		B_OutCh[5]=(Button) viewOutput.findViewById(R.id.id_b_output_ch5);
		LLY_OutPut[0]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch0);
		LLY_OutPut[1]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch1);
		LLY_OutPut[2]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch2);
		LLY_OutPut[3]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch3);
		LLY_OutPut[4]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch4);
		LLY_OutPut[5]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch5);

		B_OutPolar[0]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch0);
		B_OutPolar[1]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch1);
		B_OutPolar[2]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch2);
		B_OutPolar[3]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch3);
		B_OutPolar[4]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch4);
		B_OutPolar[5]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch5);

		B_OutMute[0]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch0);
		B_OutMute[1]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch1);
		B_OutMute[2]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch2);
		B_OutMute[3]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch3);
		B_OutMute[4]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch4);
		B_OutMute[5]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch5);

		B_OutVal[0]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch0);
		B_OutVal[1]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch1);
		B_OutVal[2]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch2);
		B_OutVal[3]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch3);
		B_OutVal[4]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch4);
		B_OutVal[5]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch5);

		B_OutName[0]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch0);
		B_OutName[1]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch1);
		B_OutName[2]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch2);
		B_OutName[3]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch3);
		B_OutName[4]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch4);
		B_OutName[5]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch5);

		B_OutValInc[0]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch0);
		B_OutValInc[1]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch1);
		B_OutValInc[2]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch2);
		B_OutValInc[3]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch3);
		B_OutValInc[4]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch4);
		B_OutValInc[5]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch5);

		B_OutValSub[0]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch0);
		B_OutValSub[1]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch1);
		B_OutValSub[2]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch2);
		B_OutValSub[3]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch3);
		B_OutValSub[4]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch4);
		B_OutValSub[5]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch5);

		SB_Output_SeekBar[0] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch0);
		SB_Output_SeekBar[1] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch1);
		SB_Output_SeekBar[2] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch2);
		SB_Output_SeekBar[3] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch3);
		SB_Output_SeekBar[4] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch4);
		SB_Output_SeekBar[5] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch5);

		// B_OUTLink and B_OUT_Link are both bound to id_d_channel_link, so after this method they
		// refer to one and the same view.
		B_OUTLink=(Button) viewOutput.findViewById(R.id.id_d_channel_link);
		B_OUT_Reset=(Button) viewOutput.findViewById(R.id.id_d_channel_reset);
		B_OUT_Locked=(Button) viewOutput.findViewById(R.id.id_d_channel_lock);
		B_OUT_Link=(Button) viewOutput.findViewById(R.id.id_d_channel_link);
		// Called last so every output field, including the seek bars, is bound first.
		AddOutputPageListener();
	}
}

package leon.android;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

/**
 * Suppresses the NewApi and HandlerLeak lint checks for the whole class. It has no effect at run
 * time.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	private Button b_test;
	private LinearLayout[] LLY_Weight;

	View viewOutput, viewAbout, viewWeight;

	private Button B_OutVaPolar, B_OutVaMute;
	private Button B_OutVaValInc, B_OutVaValSub;
	private Button B_OutVaVal;
	private EQ_SeekBar SB_OutVa_SeekBar;
	private Button B_OutVaHFilter, B_OutVaHOCT, B_OutVaHFreq;
	private Button B_OutVaLFilter, B_OutVaLOCT, B_OutVaLFreq;
	private Button B_OutVaSave, B_OutVaLink;
	// Must be allocated with at least six slots (indices 0 to 5) before AddViewOutputVaPage runs,
	// or the stores there throw.
	private Button[] B_OutVaCHN;
	private MHS_SeekBar mhs_seekbar;
	private MHS_Num_SeekBar mhs_num_seekbar;

	private TextView TV_MCU_Version, TV_SoftVersion, TV_CopyRight;
	private Button Set_HD_MCUV;
	private MCSeekBar MC_Valume;

	// These weight-page arrays need at least four slots, but B_WeightOutCh needs six. All must be
	// allocated before AddViewWeight runs.
	private TextView[] TV_WeightChn;
	private Button b_OutChSelButton;
	private Button[] B_WeightValInc;
	private Button[] B_WeightValSub;
	private Button[] B_WeightVal;
	private EQ_SeekBar[] SB_Weight_SeekBar;
	private Button[] B_WeightOutCh;

	// viewOutput must already be inflated. findViewById returns null for an id not in that view,
	// and casting null succeeds, so a wrong id only fails later when the field is used.
	private void AddViewOutputVaPage() {
		B_OutVaPolar = (Button) viewOutput.findViewById(R.id.id_b_output_polar_va);
		B_OutVaMute = (Button) viewOutput.findViewById(R.id.id_b_output_mute_va);

		B_OutVaValInc = (Button) viewOutput.findViewById(R.id.id_b_output_valinc_va);
		B_OutVaValSub = (Button) viewOutput.findViewById(R.id.id_b_output_valsub_va);
		B_OutVaVal = (Button) viewOutput.findViewById(R.id.id_b_output_val_va);
		SB_OutVa_SeekBar = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_va);

		B_OutVaHFilter = (Button) viewOutput.findViewById(R.id.id_b_hp_filter_va);
		B_OutVaHOCT = (Button) viewOutput.findViewById(R.id.id_b_hp_otc_va);
		B_OutVaHFreq = (Button) viewOutput.findViewById(R.id.id_b_hp_freq_va);

		B_OutVaLFilter = (Button) viewOutput.findViewById(R.id.id_b_lp_filter_va);
		B_OutVaLOCT = (Button) viewOutput.findViewById(R.id.id_b_lp_otc_va);
		B_OutVaLFreq = (Button) viewOutput.findViewById(R.id.id_b_lp_freq_va);

		B_OutVaSave = (Button) viewOutput.findViewById(R.id.id_b_output_save_va);
		B_OutVaLink = (Button) viewOutput.findViewById(R.id.id_b_output_link_va);

		B_OutVaCHN[0] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch0);
		B_OutVaCHN[1] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch1);
		B_OutVaCHN[2] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch2);
		B_OutVaCHN[3] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch3);
		B_OutVaCHN[4] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch4);
		B_OutVaCHN[5] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch5);

		// Listener setup comes last so every field above is assigned before it runs.
		AddOutputVaPageListener();
	}

	// viewAbout must already be inflated. A text view that is not found fails at once on the
	// setText calls below.
	void AddViewAbout() {
		TV_MCU_Version = (TextView) viewAbout.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion = (TextView) viewAbout.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight = (TextView) viewAbout.findViewById(R.id.id_tv_copyright);

		// MCU_Versions is read only once here, so the label does not follow later changes. A null
		// value is shown as "null".
		TV_MCU_Version.setText(getResources().getString(R.string.device_version) + DataStruct.MCU_Versions);
		TV_SoftVersion.setText(getResources().getString(R.string.Software_version) + "DSP-4600SQ-V1.12");
		TV_CopyRight.setText("Copyright \u00a9 2018 DSP Co., Ltd. All Rights Reserved.");

		Set_HD_MCUV = (Button) viewAbout.findViewById(R.id.id_b_set_headdata_version);

		MC_Valume = (MCSeekBar) viewAbout.findViewById(R.id.id_mc_seekbar);

		b_test = (Button) viewAbout.findViewById(R.id.id_b_test);
		mhs_seekbar = (MHS_SeekBar) viewAbout.findViewById(R.id.id_mhs);
		mhs_num_seekbar = (MHS_Num_SeekBar) viewAbout.findViewById(R.id.id_mhsb_mum);

		AddAboutPageListener();
	}

	// Each control group has four input rows (indices 0 to 3), while the output channel buttons
	// run from 0 to 5.
	void AddViewWeight() {
		TV_WeightChn[0] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch0);
		TV_WeightChn[1] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch1);
		TV_WeightChn[2] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch2);
		TV_WeightChn[3] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch3);

		LLY_Weight[0] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch0);
		LLY_Weight[1] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch1);
		LLY_Weight[2] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch2);
		LLY_Weight[3] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch3);

		B_WeightValInc[0] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in0);
		B_WeightValInc[1] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in1);
		B_WeightValInc[2] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in2);
		B_WeightValInc[3] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in3);

		B_WeightValSub[0] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in0);
		B_WeightValSub[1] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in1);
		B_WeightValSub[2] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in2);
		B_WeightValSub[3] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in3);

		B_WeightVal[0] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch0);
		B_WeightVal[1] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch1);
		B_WeightVal[2] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch2);
		B_WeightVal[3] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch3);

		SB_Weight_SeekBar[0] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in0);
		SB_Weight_SeekBar[1] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in1);
		SB_Weight_SeekBar[2] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in2);
		SB_Weight_SeekBar[3] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in3);

		b_OutChSelButton = (Button) viewWeight.findViewById(R.id.id_b_weight_ch_sel);
		B_WeightOutCh[0] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch0);
		B_WeightOutCh[1] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch1);
		B_WeightOutCh[2] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch2);
		B_WeightOutCh[3] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch3);
		B_WeightOutCh[4] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch4);
		B_WeightOutCh[5] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch5);

		AddWeightPageListener();
	}

}

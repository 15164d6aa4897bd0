package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity {

	// IO配置 output///////////
	public DataStruct RcvDeviceData = new DataStruct();

	// IO配置 增加音量////////////
	private int SYNC_INCSUB = 0;
	// IO配置 滤波器////////////
	private ArrayList<String> Filter_list;
	private ArrayList<String> Oct_list;


	// 加.减控制
	private void Val_INC_SUB(boolean key) {
		// 控件变化////////////////////////////////////////////////////////////////////////////
		int DataVal = RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10;// 音量/////////////////
		// gain is stored at ten times the shown value, so 355 shows as 35; one step writes back 36
		// × 10 = 360, dropping the remainder.
		if (key) {
			DataVal += 1;
			if (DataVal > 600)// 上限60
				DataVal = 600;
		} else {
			DataVal -= 1;
			if (DataVal < 0)// 下限是0
				RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
		}
		// Only results from 0 to 60 are written back to gain and to the dialog seek bar; anything
		// else leaves both unchanged.
		if (DataVal >= 0 && DataVal <= 60) {// 加.减作用音量值/////////////
			RcvDeviceData.OUT_CH[OutputChannelSel].gain = DataVal * 10;
			OutValumeDialogSeekBar.setProgress(DataVal);// 音量
		}
		FlashOutputChannelValume();
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();
	}

	// ////音量/////////////////
	void OutputVaValumeSub_Inc(boolean sbs) {
		// Only acts when sbs is false. SYNC_INCSUB 0 lowers and 1 raises gain by 10, one shown
		// step, held within 0 to 600.
		if (!sbs) {
			if (SYNC_INCSUB == 0)// 减
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain -= 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain < 0) {
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
				}
			} else if (SYNC_INCSUB == 1)// 加
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain += 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain > 600) {
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 600;
				}
			}
		}
		// Refreshes the seek bar and text even when sbs is true and gain is unchanged.
		SB_OutVa_SeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10);
		B_OutVaVal.setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10));
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();

	}

	// ////选定输出通道
	private int OutputChannelSel = 0;
	private Button[] B_OutVaCHN;

	private void FlashOutputVaChBSel()// 刷新选中
	{
		// Expects at least six channel buttons, with OutputChannelSel between 0 and 5.
		for (int x = 0; x < 6; x++) {
			B_OutVaCHN[x].setBackgroundResource(R.drawable.btn_normal);
			B_OutVaCHN[x].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_normal));
		}
		B_OutVaCHN[OutputChannelSel].setBackgroundResource(R.drawable.btn_press);
		B_OutVaCHN[OutputChannelSel].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
	}

	// 显示 刷新输出通道
	private Button B_OutVaPolar;
	private Button B_OutVaMute;
	private Button B_OutVaHFilter;
	private Button B_OutVaLFilter;
	private Button B_OutVaVal;
	private Button B_OutVaHOCT;
	private Button B_OutVaLOCT;
	private Button B_OutVaHFreq;
	private Button B_OutVaLFreq;

	private EQ_SeekBar SB_OutVa_SeekBar;

	void FlashOutputVaChSel() {
		FlashOutputVaChBSel();
		if (RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0) {
			B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_n);
			B_OutVaPolar.setText(R.string.Polar_P);
			B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].polar >= 1) {
			// Any polar above 1 is written back as 1. A negative polar matches neither branch and
			// leaves the button as it was.
			RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;
			B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_p);
			B_OutVaPolar.setText(R.string.Polar_N);
			B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0) {
			B_OutVaMute.setBackgroundResource(R.drawable.output_mute_off_sel);
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].mute >= 1) {
			B_OutVaMute.setBackgroundResource(R.drawable.output_mute_on);

		}
		B_OutVaVal.setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10));
		SB_OutVa_SeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10);

		// This branch shows fixed placeholders and leaves the channel data untouched.
		if (bool_Encryption) {
			B_OutVaHFilter.setText("NULL");
			B_OutVaLFilter.setText("NULL");

			B_OutVaHOCT.setText(Oct_list.get(0));
			B_OutVaLOCT.setText(Oct_list.get(0));
			B_OutVaHFreq.setText(String.valueOf(Integer.toString(20))+"Hz");
			B_OutVaLFreq.setText(String.valueOf(Integer.toString(20000))+"Hz");

		} else if (!bool_Encryption) {
			// Filter types above 2 are reset to 0 so the Filter_list lookup stays in range.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_filter > 2) {
				RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = 0;
			}
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_filter > 2) {
				RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = 0;
			}
			B_OutVaHFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
			B_OutVaLFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));



			// Must run after the filter names are set, since it overwrites them with "NULL" when
			// the level is 0.
			if (DataStruct.B_HideFifter)
			{
				if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0) {
					B_OutVaLFilter.setText("NULL");
				}
				if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0) {
					B_OutVaHFilter.setText("NULL");
				}
			}

			// Levels above 5 are stored as 8, and 8 is shown with Oct_list entry 4.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level > 5) {
				RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 8;
			}
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 5) {
				RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 8;
			}

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 8)
				B_OutVaHOCT.setText(Oct_list.get(4));
			else
				B_OutVaHOCT.setText(Oct_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_level));

			if(RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 8)
				B_OutVaLOCT.setText(Oct_list.get(4));
			else
				B_OutVaLOCT.setText(Oct_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_level));

			// Frequencies are held within 20 to 20000 Hz. l_freq is then raised to h_freq, so
			// h_freq never exceeds l_freq.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > 20000)
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20000;
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_freq > 20000)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq < 20)
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_freq < 20)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20;

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
			
			B_OutVaHFreq.setText(String.valueOf(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq))+"Hz");
			B_OutVaLFreq.setText(String.valueOf(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq))+"Hz");
		}

	}

	// //////////OutputValueDialog//////////////////////////////////////////
	private MHS_Num_SeekBar OutValumeDialogSeekBar;
	private boolean bool_Encryption = false;


}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private MCSeekBar MC_Valume;
	private boolean BTManualConnect = false;
	private boolean BT_COther = false;
	private int ScreenWidth = 0;

	private Button b_test;
	private MHS_SeekBar mhs_seekbar;
	private MHS_Num_SeekBar mhs_num_seekbar;

	public DataStruct RcvDeviceData = new DataStruct();

	// Scratch buffer shared by Save and Recall. An output channel uses its first 296 entries and
	// the input block its first 112.
	public int[] ChannelBuf = new int[416];

	// Holds 50 entries, the same count copied to and from SDF_sbuf.
	public int[] SoundDelayField = new int[50];
	private int OutputChannelSel = 0;
	private int inputChannelSel = 0;

	/*------------------------------------------------------------------------------------
	InputWeight Variable
	------------------------------------------------------------------------------------*/
	private Button b_OutChSelButton;
	private LinearLayout[] LLY_Weight;
	private Button[] B_WeightVal;
	private EQ_SeekBar[] SB_Weight_SeekBar;
	private Button[] B_WeightOutCh;
	private boolean bool_Encryption;

	private int clickcnt;

	private MCSeekBar.OnMCSeekBarChangeListener MainValumeCCChangeListener;
	private MHS_SeekBar.OnMSBSeekBarChangeListener mhs_ChangeListener;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhs_num_ChangeListener;

	private Button B_Sure_Set_HD_MCUV;
	private EditText ET_Set_HD;
	private EditText ET_Set_MCUV;
	private Button B_CHM_Save;
	private Button B_CHM_Recall;
	private TextView TV_Set_HD;
	private TextView TV_Set_MCUV;

	private View V_Set_HD_MCUV_Dialog;

	private Button Set_HD_MCUV;

	void AddAboutPageListener() {
		Dialog Set_HeadData_Version_Dialog = new Dialog(this);

		LayoutInflater inflaterSet_HD_MCUVDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_Set_HD_MCUV_Dialog = inflaterSet_HD_MCUVDialog.inflate(
					R.layout.set_headdata_mcuversions_dialog,
					(ViewGroup) findViewById(R.id.id_llyout_dialog_set_head_version));

		Set_HeadData_Version_Dialog.setContentView(V_Set_HD_MCUV_Dialog);
		Set_HeadData_Version_Dialog.setTitle(R.string.ChangeMachine);
		B_CHM_Save = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_chm_store);
		B_CHM_Recall = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_chm_recall);
		TV_Set_HD = (TextView) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_tv_set_head);
		TV_Set_MCUV = (TextView) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_tv_set_version);
		ET_Set_HD = (EditText) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_et_set_head);
		ET_Set_MCUV = (EditText) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_et_set_version);
		B_Sure_Set_HD_MCUV = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_set_head_version);

		TV_Set_HD.setText(getResources().getString(R.string.SetHeadData));
		TV_Set_MCUV.setText(getResources().getString(R.string.SetVersion));
		/*------------------------------------------------------------------------------------
		按键事件
		------------------------------------------------------------------------------------*/
		B_CHM_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each of the six output channels is serialized into the shared ChannelBuf and its
				// first 296 entries are copied out before the next FillSedDataStruct call
				// overwrites the buffer, so the fill and the copy must stay paired inside the
				// loop.
				for (int i = 0; i < 6; i++) {
					FillSedDataStruct(4, i);
					for (int k = 0; k < 296; k++) {
						DataStruct.Output_Sbuf[i][k] = ChannelBuf[k];
					}
				}

				// The input block is serialized the same way, but only the first 112 entries of
				// ChannelBuf are kept.
				FillSedDataStruct(3, 0);
				for (int k = 0; k < 112; k++) {
					DataStruct.Input_Sbuf[k] = ChannelBuf[k];
				}

				// SoundDelayField is read only after SendDelayDatabySystemChannel has run, and all
				// 50 entries go to SDF_sbuf.
				SendDelayDatabySystemChannel();
				for (int i = 0; i < 50; i++) {
					DataStruct.SDF_sbuf[i] = SoundDelayField[i];
				}
				Set_HeadData_Version_Dialog.cancel();
			}
		});
		/*------------------------------------------------------------------------------------
		按键事件
		------------------------------------------------------------------------------------*/
		B_CHM_Recall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Set_HeadData_Version_Dialog.cancel();

				// Recall reverses Save: each stored 296-entry row is staged back into ChannelBuf
				// and parsed as output channel i before the next row replaces it.
				for (int i = 0; i < 6; i++) {
					for (int k = 0; k < 296; k++) {
						ChannelBuf[k] = DataStruct.Output_Sbuf[i][k];
					}
					FillRecDataStruct(4, i, ChannelBuf,
								false);
				}

				// The input block is parsed straight from Input_Sbuf, with no staging through
				// ChannelBuf.
				FillRecDataStruct(3, 0,
							DataStruct.Input_Sbuf, false);

				// The delay table is restored before InitActivityMenu, so the refreshed controls
				// show the recalled values.
				for (int i = 0; i < 50; i++) {
					SoundDelayField[i] = DataStruct.SDF_sbuf[i];
				}

				// Refreash RcvDeviceData>>Seekbar
				InitActivityMenu();
			}
		});
  
		Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {
          //The number of times 6, to display modifying software version machine head parameter dialog box
			@Override
			public void onClick(View v) {
				// The dialog opens on every sixth tap; resetting the counter means another six
				// taps are needed to open it again.
				clickcnt++;
				if (clickcnt >= 6) {
					clickcnt = 0;
					Set_HeadData_Version_Dialog.show();
				}
			}
		});
		/*------------------------------------------------------------------------------------
		确认修改头数据与软件版本
		------------------------------------------------------------------------------------*/
		B_Sure_Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {
			//Modify check and save data
			@Override
			public void onClick(View v) {
				// If either field is empty, or the version text is shorter than 9 characters,
				// nothing is stored and the dialog stays open.
				if (ET_Set_HD.getText().length() > 0
							&& ET_Set_MCUV.getText().length() > 0) {
					if (ET_Set_MCUV.length() >= 9) {
						// The head text must parse as an int, since Integer.parseInt throws
						// NumberFormatException for anything else.
						DataStruct.HEAD_DATA = Integer
									.parseInt(String.valueOf(ET_Set_HD.getText()));
						DataStruct.MCU_Versions = String.valueOf(ET_Set_MCUV.getText());
						Set_HeadData_Version_Dialog.cancel();
						BT_COther = true;
						BTManualConnect = false;
					}
				}
			}
		});
		/*------------------------------------------------------------------------------------
		Main Volume Seekbar
		------------------------------------------------------------------------------------*/
		MC_Valume.setOnMCSeekBarChangeListener(MainValumeCCChangeListener);

		b_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
  		/*------------------------------------------------------------------------------------
		通道音量
		------------------------------------------------------------------------------------*/

		mhs_seekbar.setOnSeekBarChangeListener(mhs_ChangeListener);
		// A width of 600 or less, including the initial 0, gives size 30. A width of 1500 or more
		// matches no branch, so the text size is left as it was.
		if (ScreenWidth <= 600) {
			mhs_num_seekbar.setTextSize(30);
		} else if (ScreenWidth >= 600 && ScreenWidth < 800) {
			mhs_num_seekbar.setTextSize(35);
		} else if (ScreenWidth >= 800 && ScreenWidth < 1100) {
			mhs_num_seekbar.setTextSize(45);
		} else if (ScreenWidth >= 1100 && ScreenWidth < 1500) {
			mhs_num_seekbar.setTextSize(50);
		}

		mhs_num_seekbar.setTextUnit("dB");
		mhs_num_seekbar.setTextColor(Color.WHITE);
		mhs_num_seekbar.setMyPadding(10, 10, 10, 10);
		mhs_num_seekbar.setImagePadding(0, 1);
		mhs_num_seekbar.setTextPadding(0, 0);
		mhs_num_seekbar.setOnSeekBarChangeListener(mhs_num_ChangeListener);

	}

	/*
	 *
	 * 更新输入增益设置页面
	 *
	 */
	void FlashWeightPage() {

		// Redraws the input-weight page for the current OutputChannelSel and inputChannelSel.
		// FlashInputVal clamps the stored volumes before FlashWeightSeekbar reads them.
		FlashWeightInputChannelSel();
		FlashWeightChannelSel();
		FlashInputVal();
		FlashInputPolar();
		FlashWeightSeekbar();
	}

	void FlashInputPolar() {

	}

	void FlashInputVal() {

		// The clamp writes back into RcvDeviceData, so IN1_Vol to IN16_Vol of the selected output
		// channel stay within 0..100 even though only four of them are shown. For example, 130
		// becomes 100 and -5 becomes 0.
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol = 0;
		}

		B_WeightVal[0].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
		B_WeightVal[1].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
		B_WeightVal[2].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
		B_WeightVal[3].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
		// In encryption mode the buttons show 0, but the stored volumes keep their clamped values.
		if (bool_Encryption) {
			B_WeightVal[0].setText(String.valueOf(0));
			B_WeightVal[1].setText(String.valueOf(0));
			B_WeightVal[2].setText(String.valueOf(0));
			B_WeightVal[3].setText(String.valueOf(0));
		}

	}

	void FlashWeightSeekbar() {
		// The same rule applies to the seekbars: they show 0 in encryption mode, and the stored
		// data is left unchanged.
		if (bool_Encryption) {
			SB_Weight_SeekBar[0].setProgress(0);
			SB_Weight_SeekBar[1].setProgress(0);
			SB_Weight_SeekBar[2].setProgress(0);
			SB_Weight_SeekBar[3].setProgress(0);
		} else {
			SB_Weight_SeekBar[0]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			SB_Weight_SeekBar[1]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			SB_Weight_SeekBar[2]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			SB_Weight_SeekBar[3]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
		}

	}

	// All six output buttons are reset before the selected one is highlighted, so exactly one
	// appears pressed. OutputChannelSel must be 0..5.
	void FlashWeightChannelSel() {

		/*------------------------------------------------------------------------------------
		设置通道按键复位，以便交替
		------------------------------------------------------------------------------------*/
		for (int i = 0; i < 6; i++) {

			B_WeightOutCh[i].setBackgroundResource(R.drawable.btn_normal);
			B_WeightOutCh[i].setTextColor(getResources().getColor(
						R.color.weight_b_channelname_color_normal));

		}

		/*------------------------------------------------------------------------------------
		点击按键加阴影
		------------------------------------------------------------------------------------*/
		B_WeightOutCh[OutputChannelSel]
					.setBackgroundResource(R.drawable.btn_press);
		B_WeightOutCh[OutputChannelSel].setTextColor(getResources().getColor(
					R.color.weight_b_channelname_color_press));
		// The label is 1-based, so selection 0 is shown as "CH1".
		b_OutChSelButton.setText("CH" + String.valueOf(OutputChannelSel + 1));
	}

	// Only four input layouts exist, so inputChannelSel must be 0..3.
	void FlashWeightInputChannelSel() {
		for (int i = 0; i < 4; i++) {
			LLY_Weight[i].setBackgroundResource(R.drawable.layoutc_normal);
		}
		LLY_Weight[inputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
	}



}

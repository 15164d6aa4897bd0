package leon.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public MVP_ViewPage VP_CHS_Pager;
	public DataStruct RcvDeviceData = new DataStruct();
	private int PageViewNum = 0;
	private int OutputChannelSel = 0;
	private Dialog EQPageSeekBarDialog;
	private MHS_Num_SeekBar EQPageDialogSeekBar;
	private int EQ_Flg;
	private Button[] B_Gain, B_Freq, B_BW, B_ID, B_ResetEQ;
	private Button B_EQSetDefault, B_EQSetEQMode, B_EQSetRecover, B_EQStore;
	private LinearLayout[] LY_ResetEQ;
	private Button[] B_EQ_Ch;
	private LinearLayout[] Lyout_EQItem;

	// EQ page
	private TextView TV_EQNum;
	private Button B_EQ_BW, B_EQ_Freq;

	private EQ_SeekBar[] MVS_SeekBar;
	private int[][] GainBuf;
	private MHS_SeekBar SB_BW, SB_Freq;

	private boolean bool_scroll;

	private int EQ_Num;
	private boolean bool_EQ_ModeFlag, bool_ByPass;

	@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
	private void AddViewEqualizerListen_Pager() {
		initEQPageSeekBarDialog();

		int index, j;
		// All 31 band rows are hidden, then only the first 10 are shown and numbered from 1.
		for (index = 0; index < 31; index++)// 所有EQ 隐藏
		{
			Lyout_EQItem[index].setVisibility(LinearLayout.GONE);/* 设置隐藏 */
		}
		for (index = 0; index < 10; index++) {
			Lyout_EQItem[index].setVisibility(LinearLayout.VISIBLE);/* 设置显示 */
			B_ID[index].setText(String.valueOf(index + 1));
			MVS_SeekBar[index].setProgressMax(295);
		}

		FlashEQChannelSel();

		// 600 in GainBuf marks "nothing remembered" for that channel and band. This covers 6
		// channels by 10 bands, the only ones given listeners below.
		for (j = 0; j < 6; j++)
			for (index = 0; index < 10; index++) {
				GainBuf[j][index] = 600;
			}

		B_EQSetRecover.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetRecover.setBackgroundResource(R.drawable.eq_ch_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetRecover.setBackgroundResource(R.drawable.eq_ch_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					B_EQSetRecover
							.setBackgroundResource(R.drawable.eq_set_normal);
					// The confirm dialog appears only when one of these checks holds. Otherwise
					// releasing the button just restores its look. The message shown depends on
					// bool_ByPass.
					if (ByEQPass() == true || ByEQPassStore() == true) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								ControlPCActivity.this);
						builder.setIcon(R.drawable.dialog_warning);
						if (bool_ByPass)
							builder.setMessage(R.string.ByPassEQ);
						else if (!bool_ByPass)
							builder.setMessage(R.string.RecoverEQ);

						builder.setPositiveButton(R.string.Sure,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialoginterface, int i) {

										Set_Recover();

									}
								});
						builder.setNegativeButton(R.string.cancle,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialoginterface, int i) {

									}
								});
						builder.create().show();
					}
					break;
				// A cancelled gesture, or any other action, only restores the normal look and
				// never opens a dialog.
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQSetRecover
							.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own touch and click
				// handling still runs after the colour change.
				return false;
			}
		});

		B_EQSetDefault.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_normal);

					// Defaults are applied only after the user confirms. Cancel closes the dialog
					// without changing anything.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ControlPCActivity.this);
					builder.setTitle(R.string.ResetEQT);
					builder.setIcon(R.drawable.dialog_warning);
					builder.setMessage(R.string.ResetEQ);

					builder.setPositiveButton(R.string.Sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialoginterface, int i) {

									Set_Default();

								}
							});
					builder.setNegativeButton(R.string.cancle,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {

								}
							});
					builder.create().show();

					break;
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQSetDefault.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					break;
				}
				return false;

			}
		});

		B_EQSetEQMode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggles eq_mode between 0 and 1. Any other value leaves the mode and button as
				// they are, but the colours and grouping screen are still refreshed.
				if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {
					RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 0;
					B_EQSetEQMode.setText(R.string.PEQ_MODE);
					bool_EQ_ModeFlag = false;
					B_EQSetEQMode.setBackgroundResource(R.drawable.eq_ch_press);
					B_EQSetEQMode.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
				} else if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0) {
					RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 1;
					bool_EQ_ModeFlag = true;
					B_EQSetEQMode.setText(R.string.GEQ_MODE);
					B_EQSetEQMode
							.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetEQMode.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
				}
				setEQColor(EQ_Num);
				// Each editor sets its own UI_Type code before FlashChannelGroupingUI, so the
				// grouping refresh knows what changed.
				DataStruct.UI_Type = 16;
				FlashChannelGroupingUI();
			}
		});

		B_EQStore.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_press));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_press));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_normal));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_normal);

					// The store dialog opens on release, not on press.
					EnterStoreDialog();

					break;
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQStore.setBackgroundResource(R.drawable.eff_save_normal);
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_normal));
					break;
				}
				return false;

			}
		});

		SB_BW.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
			public void onProgressChanged(MHS_SeekBar SeekBar, int progress,
					boolean fromUser) {
				// While the user drags, the pager is told not to intercept scrolling, so the drag
				// is not taken as a page swipe.
				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				int bw = progress;
				// the bar runs opposite to the stored bandwidth value
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw = (295 - bw);
				B_EQ_BW.setText(ChangeBWValume(295 - bw));
				B_BW[EQ_Num].setText(ChangeBWValume(295
						- bw));
				DataStruct.UI_Type = 13;
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}
		});

		// 频率
		B_EQ_Freq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				{
					// EQ_Flg records which value the shared dialog bar edits: 0 bandwidth, 1
					// frequency, 2 gain.
					EQ_Flg = 1;
					PageViewNum = 246;
					EQPageSeekBarDialog.setTitle(R.string.SetFreq);
					EQPageSeekBarDialog.show();

					EQPageDialogSeekBar.setTextUnit("Hz");
					EQPageDialogSeekBar.setTextColor(Color.WHITE);
					EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
					EQPageDialogSeekBar.setImagePadding(0, 1);
					EQPageDialogSeekBar.setMax(240);
					EQPageDialogSeekBar.SetSeekbarMin(0);
					
					FlashEQPageDialogSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);

					EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
					// The frequency bar works on table indices 0..240, so the stored Hz value is
					// turned back into an index before being set.
					EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
					TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
				}

			}
		});

		// EQ
		B_EQ_BW.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				{
					EQ_Flg = 0;
					PageViewNum = 246;
					EQPageSeekBarDialog.setTitle(R.string.SetEQ);
					EQPageSeekBarDialog.show();

					String bw = "BW";
					EQPageDialogSeekBar.setTextUnit(bw);
					EQPageDialogSeekBar.setTextColor(Color.WHITE);
					EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
					EQPageDialogSeekBar.setImagePadding(0, 1);
					EQPageDialogSeekBar.setMax(295);
					EQPageDialogSeekBar.SetSeekbarMin(0);
					// Opening the dialog at 295 - bw makes it match the inverted inline bandwidth
					// bar.
					EQPageDialogSeekBar
							.setProgress((295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
					EQPageDialogSeekBar
							.SetSeekbarBW(295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
					TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
				}

			}
		});

		SB_Freq.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {

			public void onProgressChanged(MHS_SeekBar SeekBar, int progress,
					boolean fromUser) {
				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				int freq = progress;
				// Clamping keeps the index within 0..240, the entries that FREQ241 is read at. The
				// stored freq is the table value cast to int, not the bar position.
				if (freq < 0)
					freq = 0;
				else if (freq > 240)
					freq = 240;
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq = (int) DataStruct.FREQ241[freq];
				B_EQ_Freq.setText(String
						.valueOf((int) DataStruct.FREQ241[freq]));
				B_Freq[EQ_Num].setText(String
						.valueOf((int) DataStruct.FREQ241[freq])
						+ "Hz");
				DataStruct.UI_Type = 14;
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}
		});

		/********************* //EQ******************************/
		// 选择通道
		for (index = 0; index < 6; index++) {
			// Each of the 6 channel buttons selects the channel whose id matches. Nothing changes
			// if no id matches.
			B_EQ_Ch[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int index = 0; index < 6; index++) {
						if (v.getId() == B_EQ_Ch[index].getId()) {
							OutputChannelSel = index;
							break;
						}
					}

					FlashEQChannelSel();
				}
			});
		}

		for (index = 0; index < 10; index++) {
			// The gain bars end with a 0..240 range, which replaces the 295 set when the first ten
			// bands were shown.
			MVS_SeekBar[index].setProgressMax(240);
			B_Gain[index].setClickable(false);
			MVS_SeekBar[index]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							// Finds which band's slider fired by view id. If no id matches, EQ_Num
							// keeps the band that was selected before.
							for (int index = 0; index < 31; index++) {
								if (mvs_SeekBar.getId() == MVS_SeekBar[index]
										.getId()) {
									EQ_Num = index;
									break;
								}
							}
							bool_scroll = fromUser;

							// Stored level is progress + 480, so the 0..240 bar maps to 480..720
							// and progress 120 gives the flat level 600.
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress
									+ 480;
							B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
									- 480));

							// Any slider move empties the remembered gain, so the reset toggle can
							// no longer restore a value saved before this move.
							GainBuf[OutputChannelSel][EQ_Num] = 600;

							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress
									+ 480;
							B_Gain[EQ_Num].setText(ChangeGainValume(progress));
							// The reset icon shows the pressed state whenever the band is away
							// from the flat level 600.
							if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level==600)
								B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
							else
								B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
							
							// The bypass check runs after the level is written, so it sees the new
							// gain.
							CheckEQByPass();
							
							FlashEQSelItem();
							FlashEQPageUI();
							DataStruct.UI_Type = 15;
							FlashChannelGroupingUI();
						}
					});
			B_Gain[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					for (int index = 0; index < 31; index++) {
						if (v.getId() == B_Gain[index].getId()) {
							EQ_Num = index;
							break;
						}
					}
					setEQColor(EQ_Num);

					{
						EQ_Flg = 2;
						PageViewNum = 246;
						EQPageSeekBarDialog.setTitle(R.string.SetGain);
						EQPageSeekBarDialog.show();

						String gain = "GainEQ";
						EQPageDialogSeekBar.setTextUnit(gain);
						EQPageDialogSeekBar.setTextColor(Color.WHITE);
						EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
						EQPageDialogSeekBar.setImagePadding(0, 1);
						EQPageDialogSeekBar
								.setMax(240);
						EQPageDialogSeekBar.SetSeekbarMin(0);
						// Dialog progress is level - 480, the inverse of the slider mapping. For
						// example, level 600 opens at 120.
						EQPageDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
								- 480);

						EQPageDialogSeekBar
								.SetSeekbarGain(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level);
						TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
					}

				}
			});
			B_BW[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// In eq_mode 1 the bandwidth button does nothing. Only mode 0 opens the
					// dialog.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {

					} else {
						for (int index = 0; index < 31; index++) {
							if (v.getId() == B_BW[index].getId()) {
								EQ_Num = index;
								break;
							}
						}
						setEQColor(EQ_Num);
						{
							EQ_Flg = 0;
							PageViewNum = 246;
							EQPageSeekBarDialog.setTitle(R.string.SetEQ);
							EQPageSeekBarDialog.show();

							String bw = "BW";
							EQPageDialogSeekBar.setTextUnit(bw);
							EQPageDialogSeekBar.setTextColor(Color.WHITE);
							EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
							EQPageDialogSeekBar.setImagePadding(0, 1);
							EQPageDialogSeekBar.setMax(295);
							EQPageDialogSeekBar.SetSeekbarMin(0);
							EQPageDialogSeekBar
									.setProgress((295
											- RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
							EQPageDialogSeekBar
									.SetSeekbarBW((295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
							TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
						}
					}
				}
			});
			B_Freq[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Frequency editing is likewise blocked while eq_mode is 1.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {
						return;
					}
					for (int index = 0; index < 31; index++) {
						if (v.getId() == B_Freq[index].getId()) {
							EQ_Num = index;
							break;
						}
					}
					setEQColor(EQ_Num);

					{
						EQ_Flg = 1;
						PageViewNum = 246;
						EQPageSeekBarDialog.setTitle(R.string.SetFreq);
						EQPageSeekBarDialog.show();

						String Freq = "Hz";
						EQPageDialogSeekBar.setTextUnit(Freq);
						EQPageDialogSeekBar.setTextColor(Color.WHITE);
						EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
						EQPageDialogSeekBar.setImagePadding(0, 1);
						EQPageDialogSeekBar
								.setMax(240);
						EQPageDialogSeekBar.SetSeekbarMin(0);
						FlashEQPageDialogSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
						EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
						EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
						TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
					}

				}
			});

			LY_ResetEQ[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int j = 0; j < 31; j++) {
						if (v.getId() == LY_ResetEQ[j].getId()) {
							EQ_Num = j;
							break;
						}
					}
					{
						// toggle between flat gain and the remembered gain
						if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level == 600
							&& GainBuf[OutputChannelSel][EQ_Num] != 600) 
							{
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = GainBuf[OutputChannelSel][EQ_Num];
							GainBuf[OutputChannelSel][EQ_Num] = 600;							
							B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
							}
						else if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level != 600
							&& GainBuf[OutputChannelSel][EQ_Num] == 600) {
							B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
							GainBuf[OutputChannelSel][EQ_Num] = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level;
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = 600;
						}
						// The slider is moved to match the new level. Its own change listener then
						// runs too and empties GainBuf for this band again.
						MVS_SeekBar[EQ_Num].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
								- 480);
						FlashEQSelItem();
						FlashEQPageUI();
						DataStruct.UI_Type = 15;
						FlashChannelGroupingUI();
					}
				}
			});
		}
	}
}

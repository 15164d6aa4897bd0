package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.LinearLayout;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity
{	
	/*接收到的参数*/
	public DataStruct RcvDeviceData = new DataStruct();
	
	// Direction flag for OutputValumeSub_Inc: 0 decrements and 1 increments.
	private int SYNC_INCSUB = 0;

	/*	主窗口变量定义*/
	private Button[] B_HPFilter = new Button[6];
	private Button[] B_HPFreq = new Button[6];

	private Button[] B_LPFilter = new Button[6];
	private Button[] B_LPFreq = new Button[6];

	// 输出部分
	private LinearLayout[] LLY_OutPut = new LinearLayout[6];

	private Button[] B_OutPolar = new Button[6];
	private Button[] B_OutMute = new Button[6];
	private Button[] B_OutValSub = new Button[6];
	private Button[] B_OutVal = new Button[6];
	private Button[] B_OutCh = new Button[6];

	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6];

	//输出
	private boolean bool_OutChLink = false;
	// Index of the selected output. Every six-element array here is read at this index, so it must
	// stay in 0..5.
	private int OutputChannelSel = 0;

	
	private int ChannelConFLR = 0;
	private int ChannelConRLR = 0;
	private int ChannelConCS = 0;

	private int[][] LinkGroupMem;

	private int[][] ChannelLinkBuf;
	private int ChannelLinkCnt;

	/*输出通道*/
	void FlashOutputChannelUI()
	{
		FlashOutputChannelSel();
		FlashPolar();
		FlashMute();
		FlashOutputChannelValume();
	}
	
	/*翻转*/
	void FlashPolar()
	{
		for (int i = 0; i < 6; i++)
		{
			// polar 0 shows the Polar_P text and 1 or more shows Polar_N. A negative value leaves
			// the button unchanged.
			if (RcvDeviceData.OUT_CH[i].polar == 0)
			{
				B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_n);
				B_OutPolar[i].setText(R.string.Polar_P);
				B_OutPolar[i].setTextColor(getResources().getColor(
						R.color.output_channel_Polar_P_text_color));
			}
			else if (RcvDeviceData.OUT_CH[i].polar >= 1)
			{
				B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_p);
				B_OutPolar[i].setText(R.string.Polar_N);
				B_OutPolar[i].setTextColor(getResources().getColor(
						R.color.output_channel_Polar_N_text_color));
			}
		}
	}
	
	/*静音*/
	void FlashMute()
	{
		for (int i = 0; i < 6; i++)
		{
			// mute 0 is off and 1 or more is on. A negative value leaves the button unchanged.
			if (RcvDeviceData.OUT_CH[i].mute == 0)
			{
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_off_sel);
			}
			else if (RcvDeviceData.OUT_CH[i].mute >= 1)
			{
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_on);
			}
		}
	}

	/*音量*/
	void FlashOutputChannelValume()
	{
		for (int i = 0; i < 6; i++)
		{
			// The label and the seek bar both show gain in whole units, so the tenths are
			// truncated. For example, a gain of 125 shows as 12.
			B_OutVal[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].gain / 10));

			SB_Output_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].gain / 10);
		}
	}
	
	/*通道显示*/
	private void FlashOutputCh()
	{
		for (int i = 0; i < 6; i++)
		{
			// All channel labels are reset first, so exactly one label keeps the pressed colour.
			B_OutCh[i].setTextColor(getResources().getColor(R.color.output_channel_normal));
		}

		B_OutCh[OutputChannelSel].setTextColor(getResources().getColor(
				R.color.output_channel_press));
	}

	/*按lim_mode和linkgroup_num启用或禁用高通/低通按钮*/
	private void showNotClick()
	{
		for (int i = 0; i < 6; i++)
		{
			// lim_mode 1 locks the high-pass controls and forces h_freq to 20. FlashXOverFreq runs
			// once per locked channel inside the loop.
			if (RcvDeviceData.OUT_CH[i].lim_mode == 1)
			{
				B_HPFilter[i].setEnabled(false);
				B_HPFreq[i].setEnabled(false);

				RcvDeviceData.OUT_CH[i].h_freq = 20;				
				FlashXOverFreq();
			}
			else
			{
				B_HPFilter[i].setEnabled(true);
				B_HPFreq[i].setEnabled(true);
			}

			// linkgroup_num 1 locks the low-pass controls and forces l_freq to 20000.
			if (RcvDeviceData.OUT_CH[i].linkgroup_num == 1)
			{
				B_LPFilter[i].setEnabled(false);
				B_LPFreq[i].setEnabled(false);

				RcvDeviceData.OUT_CH[i].l_freq = 20000;				
				FlashXOverFreq();
			}
			else
			{
				B_LPFilter[i].setEnabled(true);
				B_LPFreq[i].setEnabled(true);
			}
		}
		System.out.println("BUG 值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode
				+ "\t" + RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num);
		// The selected channel gets the same enable rule again, but this block does not reset
		// h_freq or l_freq.
		if (RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode == 1)
		{
			B_HPFilter[OutputChannelSel].setEnabled(false);
			B_HPFreq[OutputChannelSel].setEnabled(false);
		}
		else
		{
			B_HPFilter[OutputChannelSel].setEnabled(true);
			B_HPFreq[OutputChannelSel].setEnabled(true);
		}

		if (RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num == 1)
		{
			B_LPFilter[OutputChannelSel].setEnabled(false);
			B_LPFreq[OutputChannelSel].setEnabled(false);
		}
		else
		{
			B_LPFilter[OutputChannelSel].setEnabled(true);
			B_LPFreq[OutputChannelSel].setEnabled(true);
		}
	}
	/*通道音量调整*/
	void OutputValumeSub_Inc(boolean sbs)
	{

		if (!sbs)
		{
			// SYNC_INCSUB 0 steps down and 1 steps up. Any other value, or sbs true, leaves gain
			// as it is, but the seek bar and label below are still refreshed.
			if (SYNC_INCSUB == 0)
			{
				// Gain is stored in tenths, so one step of 10 moves the display by 1. It is
				// clamped to 0..600, which shows as 0..60.
				RcvDeviceData.OUT_CH[OutputChannelSel].gain -= 10;

				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain < 0)
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
			}
			else if (SYNC_INCSUB == 1)
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain += 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain > 600)
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 600;
			}
		}

		SB_Output_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain/10);
		B_OutVal[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain/10));
		
		B_OutValSub[OutputChannelSel]
				.setBackgroundResource(R.drawable.output_valume_sub);	
		
		// UI_Type is set to 7 before FlashChannelGroupingUI is called.
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();
	}

	/*选择通道*/
	private void FlashOutputChannelSel()
	{
		if (DataStruct.B_SETOUT_NAME)
		{
			int i;
			for (i = 0; i < 6; i++)
			{
				LLY_OutPut[i]
						.setBackgroundResource(R.drawable.layoutoutput_normal);
				B_OutCh[i]
						.setTextColor(getResources().getColor(
								R.color.output_channel_normal));
			}
			if (bool_OutChLink && ChannelLinkCnt != 0)
			{
				for (i = 0; i < ChannelLinkCnt; i++)
				{
					// Both members of every linked pair that contains the selected channel are
					// highlighted. A channel that sits in several pairs pulls in all of their
					// partners.
					if ((ChannelLinkBuf[i][0] == OutputChannelSel)
							|| (ChannelLinkBuf[i][1] == OutputChannelSel))
					{
					
						LLY_OutPut[ChannelLinkBuf[i][1]]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[ChannelLinkBuf[i][0]]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						B_OutCh[ChannelLinkBuf[i][1]]
								.setTextColor(getResources().getColor(
										R.color.output_channel_press));
						B_OutCh[ChannelLinkBuf[i][0]]
								.setTextColor(getResources().getColor(
										R.color.output_channel_press));
					}
				}
			}
			else
			{
				LLY_OutPut[OutputChannelSel]
						.setBackgroundResource(R.drawable.layoutoutput_press);
				B_OutCh[OutputChannelSel]
						.setTextColor(getResources().getColor(
								R.color.output_channel_press));
				// This early return means showNotClick does not run on the unlinked named-output
				// path.
				return;
			}
		}
		else
		{
			// LinkMODE values other than 0 and 1 reset no backgrounds and go straight to
			// showNotClick.
			if (DataStruct.LinkMODE == 1)
			{
				int i;
				for (i = 0; i < 6; i++)
				{
					LLY_OutPut[i]
							.setBackgroundResource(R.drawable.layoutoutput_normal);
				}

				int GL_NUM = RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num;

				// GetLinkMenb must fill LinkGroupMem before it is read here, indexed by the
				// selected channel's linkgroup_num.
				GetLinkMenb();
				// Entries equal to 238 are skipped. If the second slot holds 238, only the
				// selected channel is highlighted.
				if (LinkGroupMem[GL_NUM][1] == 238)
				{
					LLY_OutPut[OutputChannelSel]
							.setBackgroundResource(R.drawable.layoutoutput_press);
				}
				else
				{
					for (i = 0; i < 6; i++)
					{
						if (LinkGroupMem[GL_NUM][i] != 238)
						{
							// Any entry other than 238 is used directly as an output index, so it
							// must be in 0..5.
							LLY_OutPut[LinkGroupMem[GL_NUM][i]]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
				}
			}
			else if (DataStruct.LinkMODE == 0)
			{
				int i;
				for (i = 0; i < 6; i++)
				{
					LLY_OutPut[i]
							.setBackgroundResource(R.drawable.layoutoutput_normal);
				}

				// In LinkMODE 0, ChannelConFLR pairs outputs 0-1, ChannelConRLR pairs 2-3 and
				// ChannelConCS pairs 4-5. When the selected channel falls in a paired group, both
				// outputs of that group are highlighted.
				if (ChannelConFLR == 0 && ChannelConRLR == 0
						&& ChannelConCS == 0)
				{
					LLY_OutPut[OutputChannelSel]
							.setBackgroundResource(R.drawable.layoutoutput_press);
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 0
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 1
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 0
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}

				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 1
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 0
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 1
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 1
						&& ChannelConCS == 1)
				{

					// With all three pairs on, B_LinkDAll highlights all six outputs instead of
					// only the selected pair.
					if (DataStruct.B_LinkDAll)
					{
						for (i = 0; i < 6; i++)
						{
							LLY_OutPut[i]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
					else if (!DataStruct.B_LinkDAll)
					{
						if (OutputChannelSel <= 1)
						{
							LLY_OutPut[0]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[1]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
						else if (OutputChannelSel >= 4)
						{
							LLY_OutPut[4]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[5]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
						else
						{
							LLY_OutPut[2]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[3]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
				}
			}
		}
		showNotClick();
	}

}

package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	public int U0SendFrameFlg = 0;
	// RcvDeviceData holds the values to apply. ComparedToSendData copies changed groups from it
	// into SendDeviceData and never writes to it.
	public DataStruct RcvDeviceData = new DataStruct();
	// SendDeviceData holds the values last taken over from RcvDeviceData, and also the header
	// fields for each outgoing frame. A group is sent only when it differs from here.
	public DataStruct SendDeviceData = new DataStruct();
	// Only entries 0 to 11 are read in ComparedToSendData, as low/high byte pairs for the delays
	// of outputs 0 to 5.
	public int SoundDelayField[] = new int[50];

	// Copies every changed parameter group from RcvDeviceData into
	// SendDeviceData and, when requested, sends that group to the device.
	public void ComparedToSendData(boolean sendorinsert) {
		// Groups are checked and sent in a fixed order: system settings, input, delays, EQ, then
		// the per-output groups. Any single difference in a group copies and sends all of its
		// fields together.
		if ((SendDeviceData.input_source != RcvDeviceData.input_source)
				|| (SendDeviceData.aux_mode != RcvDeviceData.aux_mode)
				|| (SendDeviceData.device_mode != RcvDeviceData.device_mode)
				|| (SendDeviceData.hi_mode != RcvDeviceData.hi_mode)
				|| (SendDeviceData.blue_gain != RcvDeviceData.blue_gain)
				|| (SendDeviceData.aux_gain != RcvDeviceData.aux_gain)
				|| (SendDeviceData.none4 != RcvDeviceData.none4)
				|| (SendDeviceData.none5 != RcvDeviceData.none5)) {
			{
				// The copy comes before any send, so after each block this group in SendDeviceData
				// equals RcvDeviceData and a repeated call sends nothing for it.
				SendDeviceData.input_source = RcvDeviceData.input_source;
				SendDeviceData.aux_mode = RcvDeviceData.aux_mode;
				SendDeviceData.device_mode = RcvDeviceData.device_mode;
				SendDeviceData.hi_mode = RcvDeviceData.hi_mode;
				SendDeviceData.blue_gain = RcvDeviceData.blue_gain;
				SendDeviceData.aux_gain = RcvDeviceData.aux_gain;
				SendDeviceData.none4 = RcvDeviceData.none4;
				SendDeviceData.none5 = RcvDeviceData.none5;

				// With sendorinsert false the group is still copied. SendDeviceData then matches
				// RcvDeviceData, so a later call with true finds no change and sends no frame for
				// it.
				if (sendorinsert) {
					// The header fields are shared by all groups, so every block writes the full
					// set before each send. A block that skipped one would carry the value left by
					// the previous group's frame.
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;

					// The system groups all use DataType 9 and differ by ChannelID: 0x02 here,
					// 0x05 and 0x06 below, and 0x40 for the delay block.
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x02;
					SendDeviceData.DataID = 0;

					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					// U0SendFrameFlg is set to 1 before every send and is not cleared in this
					// method.
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		if ((SendDeviceData.main_vol != RcvDeviceData.main_vol)
				|| (SendDeviceData.alldelay != RcvDeviceData.alldelay)
				|| (SendDeviceData.noisegate_t != RcvDeviceData.noisegate_t)
				|| (SendDeviceData.AutoSource != RcvDeviceData.AutoSource)
				|| (SendDeviceData.AutoSourcedB != RcvDeviceData.AutoSourcedB)
				|| (SendDeviceData.MainvolMuteFlg != RcvDeviceData.MainvolMuteFlg)
				|| (SendDeviceData.none6 != RcvDeviceData.none6)) {
			{

				SendDeviceData.main_vol = RcvDeviceData.main_vol;
				SendDeviceData.alldelay = RcvDeviceData.alldelay;
				SendDeviceData.noisegate_t = RcvDeviceData.noisegate_t;

				SendDeviceData.AutoSource = RcvDeviceData.AutoSource;
				SendDeviceData.AutoSourcedB = RcvDeviceData.AutoSourcedB;
				SendDeviceData.MainvolMuteFlg = RcvDeviceData.MainvolMuteFlg;
				SendDeviceData.none6 = RcvDeviceData.none6;

				if (sendorinsert) {
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x05;
					SendDeviceData.DataID = 0;
					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		if ((SendDeviceData.out1_spk_type != RcvDeviceData.out1_spk_type)
				|| (SendDeviceData.out2_spk_type != RcvDeviceData.out2_spk_type)
				|| (SendDeviceData.out3_spk_type != RcvDeviceData.out3_spk_type)
				|| (SendDeviceData.out4_spk_type != RcvDeviceData.out4_spk_type)
				|| (SendDeviceData.out5_spk_type != RcvDeviceData.out5_spk_type)
				|| (SendDeviceData.out6_spk_type != RcvDeviceData.out6_spk_type)
				|| (SendDeviceData.out7_spk_type != RcvDeviceData.out7_spk_type)
				|| (SendDeviceData.out8_spk_type != RcvDeviceData.out8_spk_type)) {
			{

				SendDeviceData.out1_spk_type = RcvDeviceData.out1_spk_type;
				SendDeviceData.out2_spk_type = RcvDeviceData.out2_spk_type;
				SendDeviceData.out3_spk_type = RcvDeviceData.out3_spk_type;
				SendDeviceData.out4_spk_type = RcvDeviceData.out4_spk_type;
				SendDeviceData.out5_spk_type = RcvDeviceData.out5_spk_type;
				SendDeviceData.out6_spk_type = RcvDeviceData.out6_spk_type;
				SendDeviceData.out7_spk_type = RcvDeviceData.out7_spk_type;
				SendDeviceData.out8_spk_type = RcvDeviceData.out8_spk_type;

				if (sendorinsert) {
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x06;
					SendDeviceData.DataID = 0;
					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		// k is 1, so only input channel 0 is compared.
		int k = 1;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.IN_CH[ii].feedback != RcvDeviceData.IN_CH[ii].feedback)
					|| (SendDeviceData.IN_CH[ii].polar != RcvDeviceData.IN_CH[ii].polar)
					|| (SendDeviceData.IN_CH[ii].mode != RcvDeviceData.IN_CH[ii].mode)
					|| (SendDeviceData.IN_CH[ii].mute != RcvDeviceData.IN_CH[ii].mute)
					|| (SendDeviceData.IN_CH[ii].delay != RcvDeviceData.IN_CH[ii].delay)
							|| (SendDeviceData.IN_CH[ii].Valume != RcvDeviceData.IN_CH[ii].Valume)) {
				{
					SendDeviceData.IN_CH[ii].feedback = RcvDeviceData.IN_CH[ii].feedback;
					SendDeviceData.IN_CH[ii].polar = RcvDeviceData.IN_CH[ii].polar;
					SendDeviceData.IN_CH[ii].mode = RcvDeviceData.IN_CH[ii].mode;
					SendDeviceData.IN_CH[ii].mute = RcvDeviceData.IN_CH[ii].mute;
					SendDeviceData.IN_CH[ii].delay = RcvDeviceData.IN_CH[ii].delay;
					SendDeviceData.IN_CH[ii].Valume = RcvDeviceData.IN_CH[ii].Valume;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 3;
						// ChannelID stays 0x02 for both input frames, whatever ii is. The two
						// input groups differ only by DataID, 9 for the main settings and 11 for
						// the noise gate.
						SendDeviceData.ChannelID = 0x02;
						SendDeviceData.DataID = 9;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}
				}
			}
			if ((SendDeviceData.IN_CH[ii].noisegate_t != RcvDeviceData.IN_CH[ii].noisegate_t)
					|| (SendDeviceData.IN_CH[ii].noisegate_a != RcvDeviceData.IN_CH[ii].noisegate_a)
					|| (SendDeviceData.IN_CH[ii].noisegate_k != RcvDeviceData.IN_CH[ii].noisegate_k)
					|| (SendDeviceData.IN_CH[ii].noisegate_r != RcvDeviceData.IN_CH[ii].noisegate_r)
					|| (SendDeviceData.IN_CH[ii].noise_config != RcvDeviceData.IN_CH[ii].noise_config)
							) {
				{
					SendDeviceData.IN_CH[ii].noisegate_t = RcvDeviceData.IN_CH[ii].noisegate_t;
					SendDeviceData.IN_CH[ii].noisegate_a = RcvDeviceData.IN_CH[ii].noisegate_a;
					SendDeviceData.IN_CH[ii].noisegate_k = RcvDeviceData.IN_CH[ii].noisegate_k;
					SendDeviceData.IN_CH[ii].noisegate_r = RcvDeviceData.IN_CH[ii].noisegate_r;
					SendDeviceData.IN_CH[ii].noise_config = RcvDeviceData.IN_CH[ii].noise_config;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 3;
						SendDeviceData.ChannelID = 0x02;
						SendDeviceData.DataID = 11;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}
				}
			}
		}
		// The delay check runs only when DELAY_SENDREC_COS is 1, and covers outputs 0 to 5 as
		// twelve bytes in SoundDelayField[0..11]. Only the low 16 bits of each delay take part: a
		// delay of 300 is compared as low byte 44 and high byte 1, so a delay of 65836 compares
		// equal to 300.
		if (DataStruct.DELAY_SENDREC_COS == 1) {
			// Each output delay is held as a low byte and a high byte in SoundDelayField
			if ((SoundDelayField[0] != (RcvDeviceData.OUT_CH[0].delay & 0xff))
					|| (SoundDelayField[1] != ((RcvDeviceData.OUT_CH[0].delay >> 8) & 0xff))
					|| (SoundDelayField[2] != (RcvDeviceData.OUT_CH[1].delay & 0xff))
					|| (SoundDelayField[3] != ((RcvDeviceData.OUT_CH[1].delay >> 8) & 0xff))
					|| (SoundDelayField[4] != (RcvDeviceData.OUT_CH[2].delay & 0xff))
					|| (SoundDelayField[5] != ((RcvDeviceData.OUT_CH[2].delay >> 8) & 0xff))
					|| (SoundDelayField[6] != (RcvDeviceData.OUT_CH[3].delay & 0xff))
					|| (SoundDelayField[7] != ((RcvDeviceData.OUT_CH[3].delay >> 8) & 0xff))
					|| (SoundDelayField[8] != (RcvDeviceData.OUT_CH[4].delay & 0xff))
					|| (SoundDelayField[9] != ((RcvDeviceData.OUT_CH[4].delay >> 8) & 0xff))

					|| (SoundDelayField[10] != (RcvDeviceData.OUT_CH[5].delay & 0xff))
					|| (SoundDelayField[11] != ((RcvDeviceData.OUT_CH[5].delay >> 8) & 0xff))
					) {
				{

					// This block never copies into SendDeviceData and never writes SoundDelayField
					// itself. The OUT_CH delay values are copied by the per-output group further
					// down, which compares against SendDeviceData instead.
					SendDelayDatabySystemChannel();
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 9;
						SendDeviceData.ChannelID = (byte) 0x40;
						SendDeviceData.DataID = 0;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						// This is the only frame here with DataLen 50 rather than 8.
						SendDeviceData.DataLen = 50;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}
		}

		// k is set again before each output loop, and every output loop covers outputs 0 to 5.
		k = 6;
		for (int ii = 0; ii < k; ii++) {
			// Each of the 31 bands is compared and sent on its own, so one call can send up to 6 *
			// 31 = 186 EQ frames.
			for (int jj = 0; jj < 31; jj++) {
				if ((SendDeviceData.OUT_CH[ii].EQ[jj].freq != RcvDeviceData.OUT_CH[ii].EQ[jj].freq)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].level != RcvDeviceData.OUT_CH[ii].EQ[jj].level)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].bw != RcvDeviceData.OUT_CH[ii].EQ[jj].bw)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].shf_db != RcvDeviceData.OUT_CH[ii].EQ[jj].shf_db)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].type != RcvDeviceData.OUT_CH[ii].EQ[jj].type)) {
					{
						SendDeviceData.OUT_CH[ii].EQ[jj].freq = RcvDeviceData.OUT_CH[ii].EQ[jj].freq;
						SendDeviceData.OUT_CH[ii].EQ[jj].level = RcvDeviceData.OUT_CH[ii].EQ[jj].level;
						SendDeviceData.OUT_CH[ii].EQ[jj].bw = RcvDeviceData.OUT_CH[ii].EQ[jj].bw;
						SendDeviceData.OUT_CH[ii].EQ[jj].shf_db = RcvDeviceData.OUT_CH[ii].EQ[jj].shf_db;
						SendDeviceData.OUT_CH[ii].EQ[jj].type = RcvDeviceData.OUT_CH[ii].EQ[jj].type;
						if (sendorinsert) {
							SendDeviceData.FrameType = 0xa1;
							SendDeviceData.DeviceID = (byte) 0x01;
							SendDeviceData.UserID = 0x00;
							SendDeviceData.DataType = 4;
							// ChannelID carries the output index 0 to 5 in every DataType 4 frame.
							SendDeviceData.ChannelID = (byte) ii;
							// DataID is the band index, 0 to 30. The per-output groups below use
							// 31 to 35 under the same DataType 4.
							SendDeviceData.DataID = (byte) jj;
							SendDeviceData.PCFadeInFadeOutFlg = 0;
							SendDeviceData.PcCustom = 0;
							SendDeviceData.DataLen = 8;
							U0SendFrameFlg = 1;

							SendDataToDevice(false);
						}

					}
				}

			}
		}
		k = 6;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.OUT_CH[ii].mute != RcvDeviceData.OUT_CH[ii].mute)
					|| (SendDeviceData.OUT_CH[ii].polar != RcvDeviceData.OUT_CH[ii].polar)
					|| (SendDeviceData.OUT_CH[ii].gain != RcvDeviceData.OUT_CH[ii].gain)
					|| (SendDeviceData.OUT_CH[ii].delay != RcvDeviceData.OUT_CH[ii].delay)
					|| (SendDeviceData.OUT_CH[ii].eq_mode != RcvDeviceData.OUT_CH[ii].eq_mode)
					|| (SendDeviceData.OUT_CH[ii].spk_type != RcvDeviceData.OUT_CH[ii].spk_type)) {
				{

					SendDeviceData.OUT_CH[ii].mute = RcvDeviceData.OUT_CH[ii].mute;
					SendDeviceData.OUT_CH[ii].polar = RcvDeviceData.OUT_CH[ii].polar;
					SendDeviceData.OUT_CH[ii].gain = RcvDeviceData.OUT_CH[ii].gain;
					SendDeviceData.OUT_CH[ii].delay = RcvDeviceData.OUT_CH[ii].delay;
					SendDeviceData.OUT_CH[ii].eq_mode = RcvDeviceData.OUT_CH[ii].eq_mode;
					SendDeviceData.OUT_CH[ii].spk_type = RcvDeviceData.OUT_CH[ii].spk_type;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						// delay belongs to this group, so a delay change sends this frame whether
						// or not the delay block above also sent one.
						SendDeviceData.DataID = 31;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
		k = 6;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.OUT_CH[ii].h_freq != RcvDeviceData.OUT_CH[ii].h_freq)
					|| (SendDeviceData.OUT_CH[ii].h_filter != RcvDeviceData.OUT_CH[ii].h_filter)
					|| (SendDeviceData.OUT_CH[ii].h_level != RcvDeviceData.OUT_CH[ii].h_level)
					|| (SendDeviceData.OUT_CH[ii].l_freq != RcvDeviceData.OUT_CH[ii].l_freq)
					|| (SendDeviceData.OUT_CH[ii].l_filter != RcvDeviceData.OUT_CH[ii].l_filter) 
					|| (SendDeviceData.OUT_CH[ii].l_level != RcvDeviceData.OUT_CH[ii].l_level)) {
				{

					SendDeviceData.OUT_CH[ii].h_freq = RcvDeviceData.OUT_CH[ii].h_freq;
					SendDeviceData.OUT_CH[ii].h_filter = RcvDeviceData.OUT_CH[ii].h_filter;
					SendDeviceData.OUT_CH[ii].h_level = RcvDeviceData.OUT_CH[ii].h_level;
					
					SendDeviceData.OUT_CH[ii].l_freq = RcvDeviceData.OUT_CH[ii].l_freq;
					SendDeviceData.OUT_CH[ii].l_filter = RcvDeviceData.OUT_CH[ii].l_filter;
					SendDeviceData.OUT_CH[ii].l_level = RcvDeviceData.OUT_CH[ii].l_level;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 32;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}

		k = 6;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.OUT_CH[ii].IN1_Vol != RcvDeviceData.OUT_CH[ii].IN1_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN2_Vol != RcvDeviceData.OUT_CH[ii].IN2_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN3_Vol != RcvDeviceData.OUT_CH[ii].IN3_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN4_Vol != RcvDeviceData.OUT_CH[ii].IN4_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN5_Vol != RcvDeviceData.OUT_CH[ii].IN5_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN6_Vol != RcvDeviceData.OUT_CH[ii].IN6_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN7_Vol != RcvDeviceData.OUT_CH[ii].IN7_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN8_Vol != RcvDeviceData.OUT_CH[ii].IN8_Vol)) {
				{
					SendDeviceData.OUT_CH[ii].IN1_Vol = RcvDeviceData.OUT_CH[ii].IN1_Vol;
					SendDeviceData.OUT_CH[ii].IN2_Vol = RcvDeviceData.OUT_CH[ii].IN2_Vol;
					SendDeviceData.OUT_CH[ii].IN3_Vol = RcvDeviceData.OUT_CH[ii].IN3_Vol;
					SendDeviceData.OUT_CH[ii].IN4_Vol = RcvDeviceData.OUT_CH[ii].IN4_Vol;
					SendDeviceData.OUT_CH[ii].IN5_Vol = RcvDeviceData.OUT_CH[ii].IN5_Vol;
					SendDeviceData.OUT_CH[ii].IN6_Vol = RcvDeviceData.OUT_CH[ii].IN6_Vol;
					SendDeviceData.OUT_CH[ii].IN7_Vol = RcvDeviceData.OUT_CH[ii].IN7_Vol;
					SendDeviceData.OUT_CH[ii].IN8_Vol = RcvDeviceData.OUT_CH[ii].IN8_Vol;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 33;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}
		}

		k = 6;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.OUT_CH[ii].IN9_Vol != RcvDeviceData.OUT_CH[ii].IN9_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN10_Vol != RcvDeviceData.OUT_CH[ii].IN10_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN11_Vol != RcvDeviceData.OUT_CH[ii].IN11_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN12_Vol != RcvDeviceData.OUT_CH[ii].IN12_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN13_Vol != RcvDeviceData.OUT_CH[ii].IN13_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN14_Vol != RcvDeviceData.OUT_CH[ii].IN14_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN15_Vol != RcvDeviceData.OUT_CH[ii].IN15_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN16_Vol != RcvDeviceData.OUT_CH[ii].IN16_Vol)

			) {
				{
					SendDeviceData.OUT_CH[ii].IN9_Vol = RcvDeviceData.OUT_CH[ii].IN9_Vol;
					SendDeviceData.OUT_CH[ii].IN10_Vol = RcvDeviceData.OUT_CH[ii].IN10_Vol;
					SendDeviceData.OUT_CH[ii].IN11_Vol = RcvDeviceData.OUT_CH[ii].IN11_Vol;
					SendDeviceData.OUT_CH[ii].IN12_Vol = RcvDeviceData.OUT_CH[ii].IN12_Vol;
					SendDeviceData.OUT_CH[ii].IN13_Vol = RcvDeviceData.OUT_CH[ii].IN13_Vol;
					SendDeviceData.OUT_CH[ii].IN14_Vol = RcvDeviceData.OUT_CH[ii].IN14_Vol;
					SendDeviceData.OUT_CH[ii].IN15_Vol = RcvDeviceData.OUT_CH[ii].IN15_Vol;
					SendDeviceData.OUT_CH[ii].IN16_Vol = RcvDeviceData.OUT_CH[ii].IN16_Vol;

					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 34;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
		k = 6;
		for (int ii = 0; ii < k; ii++) {
			if ((SendDeviceData.OUT_CH[ii].lim_t != RcvDeviceData.OUT_CH[ii].lim_t)
					|| (SendDeviceData.OUT_CH[ii].lim_a != RcvDeviceData.OUT_CH[ii].lim_a)
					|| (SendDeviceData.OUT_CH[ii].lim_r != RcvDeviceData.OUT_CH[ii].lim_r)
					|| (SendDeviceData.OUT_CH[ii].cliplim != RcvDeviceData.OUT_CH[ii].cliplim)
					|| (SendDeviceData.OUT_CH[ii].lim_rate != RcvDeviceData.OUT_CH[ii].lim_rate)
					|| (SendDeviceData.OUT_CH[ii].lim_mode != RcvDeviceData.OUT_CH[ii].lim_mode)
					|| (SendDeviceData.OUT_CH[ii].linkgroup_num != RcvDeviceData.OUT_CH[ii].linkgroup_num)
							) {
				{
					SendDeviceData.OUT_CH[ii].lim_t = RcvDeviceData.OUT_CH[ii].lim_t;
					SendDeviceData.OUT_CH[ii].lim_a = RcvDeviceData.OUT_CH[ii].lim_a;
					SendDeviceData.OUT_CH[ii].lim_r = RcvDeviceData.OUT_CH[ii].lim_r;
					SendDeviceData.OUT_CH[ii].cliplim = RcvDeviceData.OUT_CH[ii].cliplim;
					SendDeviceData.OUT_CH[ii].lim_rate = RcvDeviceData.OUT_CH[ii].lim_rate;
					SendDeviceData.OUT_CH[ii].lim_mode = RcvDeviceData.OUT_CH[ii].lim_mode;
					SendDeviceData.OUT_CH[ii].linkgroup_num = RcvDeviceData.OUT_CH[ii].linkgroup_num;

					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 35;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
	}
}

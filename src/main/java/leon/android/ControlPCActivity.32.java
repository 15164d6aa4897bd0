package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	public DataStruct RcvDeviceData = new DataStruct();

	// Unpacks one channel struct from initData into RcvDeviceData, consuming fields strictly in
	// wire order. Any other DataStruchID leaves the data untouched. If initData is too short or
	// ChannelID is out of range, the call throws partway, and the fields already written stay
	// changed.
	public void FillRecDataStruct(int DataStruchID, int ChannelID,
			int[] initData, boolean ReadFromeBT) {
		int initDataCnt = 0;

		// The 10-byte header is skipped only for Bluetooth data. Other callers must pass the
		// struct starting at index 0.
		if (ReadFromeBT) {// 从蓝牙读的需要去掉10个字节的数据包信息
			initDataCnt = 10;
		}

		switch (DataStruchID) {
		// An input struct takes 112 elements: 9 EQ bands × 8 = 72, plus 32 for the fields and 8
		// for the name. Data from Bluetooth therefore needs at least 122 elements.
		case (3)://input channel struct
			int i;

			for (i = 0; i < 9; i++) // 9 EQ
			{
				// Java evaluates operands left to right, so the first byte read is the low byte.
				// For example, bytes 0x34, 0x12 give 0x34 + 256 * 0x12 = 0x1234. Every two-byte
				// field below follows this order, and each element is expected to be 0..255.
				RcvDeviceData.IN_CH[ChannelID].EQ[i].freq = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].level = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].bw = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db = initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].type = initData[initDataCnt++];
			}
			
			RcvDeviceData.IN_CH[ChannelID].feedback = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].polar  	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].mode 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].mute 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].delay 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].Valume 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].h_freq 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].h_filter = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].h_level 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_freq 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_filter = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_level 	= initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].noisegate_t = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_a = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_k = initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_r = initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noise_config = initData[initDataCnt++] + 256 * initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].lim_t 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_a	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_r 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].cliplim	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_rate	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_mode	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].comp_swi	= initData[initDataCnt++];

			// The name is always 8 bytes. The cast keeps only the low 8 bits of each element.
			for (i = 0; i < 8; i++) {
				RcvDeviceData.IN_CH[ChannelID].name[i]	= (byte) initData[initDataCnt++];
			}
			break;

		// An output struct takes 296 elements: 31 EQ bands × 8 = 248, plus 40 for the fields and 8
		// for the name. Data from Bluetooth therefore needs at least 306 elements.
		case (4)://output channel struct
			// i is declared in case 3 but shares the switch scope, so it must stay declared there
			// for this loop to compile.
			for (i = 0; i < 31; i++) //31 EQ
			{
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq 		= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].level 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw 		= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db 	= initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].type 		= initData[initDataCnt++];
			}
			
			RcvDeviceData.OUT_CH[ChannelID].mute 				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].polar 				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].gain 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].delay				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].eq_mode 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].spk_type 			= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].h_freq 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].h_filter 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].h_level 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_freq 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_filter 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_level 			= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].IN1_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN2_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN3_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN4_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN5_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN6_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN7_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN8_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN9_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN10_Vol			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN11_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN12_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN13_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN14_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN15_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN16_Vol		 	= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].lim_t				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_a				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_r				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].cliplim				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_rate			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_mode			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].linkgroup_num	 	= initData[initDataCnt++];

			for (i = 0; i < 8; i++) {
				RcvDeviceData.OUT_CH[ChannelID].name[i]			= (byte) initData[initDataCnt++];
			}
			break;
		}
	}

}

package leon.android;

import android.annotation.SuppressLint;

import leon.android.DataStruct.DataStruct;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity {

	public static boolean DEBUG = false;
	public DataStruct RcvDeviceData = new DataStruct();	
	// Shared output buffer for FillSedDataStruct. The larger block (case 4) fills 296 entries, so
	// 416 leaves headroom. It is never cleared, so entries past the last filled index keep their
	// old contents.
	public int[] ChannelBuf = new int[416];
	// Mirrors DataBuf[10..59]. The shown delay code uses only entries 0..11: six outputs, two
	// bytes each.
	public int[] SoundDelayField = new int[50];

	
	// Packs one channel's settings into ChannelBuf as byte values, low byte first for 16-bit
	// fields. Any DataStruchID other than 3 or 4 leaves ChannelBuf untouched. ChannelID must be a
	// valid index into IN_CH or OUT_CH for the chosen block.
	public void FillSedDataStruct(int DataStruchID,int ChannelID)
	{
		int ChCnt=0;
		
		switch(DataStruchID)
		{
			// input channel EQ block
			case 3:
				// Nine input EQ bands at 8 bytes each take ChannelBuf[0..71]. The field order here
				// is the wire order, so reordering shifts every later byte.
				for(int i=0;i<9;i++)
				{
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw>>8)&0x00ff;
		
					// Only the low byte of shf_db and type is sent, so values outside 0..255 are
					// truncated.
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db>>0)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].type&0x00ff);
				}
				
				// The fixed input fields run from index 72 to 103. With the 8 name bytes, case 3
				// fills 112 entries.
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].feedback&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].polar&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].mode&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].mute&0x00ff);

				// Each 16-bit value is split low byte first, e.g. delay 300 (0x012C) gives 0x2C,
				// then 0x01.
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].delay&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].delay>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].Valume&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].Valume>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_freq&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].h_freq>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_level&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_freq&0x00ff);
				
				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].l_freq>>8)&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_level&0x00ff);						
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_t&0x00ff);
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_a&0x00ff);
		
				ChannelBuf[ChCnt++] = RcvDeviceData.IN_CH[ChannelID].noisegate_k&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r&0x00ff);
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noise_config&0x00ff);	
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noise_config>>8)&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.IN_CH[ChannelID].lim_t&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_t>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_a&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_r&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].cliplim &0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_rate&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_mode&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].comp_swi&0x00ff);	
				
				// The name bytes are copied as-is, with no 0xff mask.
				for (int i = 0; i < 8; i++)
				{

					ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[5].name[i];
				}
				break;		
			
			// output channel EQ block
			case 4:
				// 31 output EQ bands at 8 bytes each take ChannelBuf[0..247].
				for(int i=0;i<31;i++)
				{
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db>>0)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].type&0x00ff);
				}
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].mute&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].polar&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].gain&0x00ff);
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].gain>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].delay&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].delay>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].eq_mode&0x00ff;
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].spk_type&0x00ff;						
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_freq&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.OUT_CH[ChannelID].h_freq>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_level&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_freq&0x00ff);
				
				ChannelBuf[ChCnt++] = ((RcvDeviceData.OUT_CH[ChannelID].l_freq>>8)&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_level&0x00ff);		
				
				// One mix level per input, IN1 to IN16 at indices 264..279, one byte each.
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN1_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN2_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN3_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN4_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN5_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN6_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN7_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN8_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN9_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN10_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN11_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN12_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN13_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN14_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN15_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN16_Vol&0x00ff;		
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].lim_t&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_t>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_a&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_r&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].cliplim &0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_rate&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_mode&0x00ff);		
				
				// Ends at index 287. The 8 name bytes follow, so case 4 fills 296 entries.
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].linkgroup_num&0x00ff);
				
				for (int i = 0; i < 8; i++)
				{
					ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].name[i];
				}
				break;
				
			default:
				break;
		}
				
	}
	
	// Rebuilds six output delays from DataBuf bytes 10..21. It does nothing unless
	// DataStruct.DELAY_SENDREC_COS is 1.
	void FillDelayDataBySystemChannel(int[] initData,int dataSize,boolean ReadFromeBT,boolean flash)
	{
		int initDataCnt =0;
		
		if(DataStruct.DELAY_SENDREC_COS == 1)
		{
    		for(int i=0;i<50;i++)
    		{
    			SoundDelayField[i] = (char) RcvDeviceData.DataBuf[i+10];
    		}
    		
    		// each output delay is stored little-endian in two consecutive bytes
    		RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		// Java evaluates operands left to right, so the low byte is read before the high byte.
    		// Bytes 0x2C, 0x01 give 44 + 256*1 = 300.
    		RcvDeviceData.OUT_CH[1].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[2].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[3].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[4].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[5].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		
    		if(DEBUG)
    		{
    		  	System.out.println("FillDelayDataBySystemChannel1="+RcvDeviceData.OUT_CH[0].delay);
        		System.out.println("FillDelayDataBySystemChannel2="+RcvDeviceData.OUT_CH[1].delay);
        		System.out.println("FillDelayDataBySystemChannel3="+RcvDeviceData.OUT_CH[2].delay);
        		System.out.println("FillDelayDataBySystemChannel4="+RcvDeviceData.OUT_CH[3].delay);
        		System.out.println("FillDelayDataBySystemChannel5="+RcvDeviceData.OUT_CH[4].delay);
        		System.out.println("FillDelayDataBySystemChannel6="+RcvDeviceData.OUT_CH[5].delay);
    		}	
		}
	}

	
	
	// Packs the six output delays into SoundDelayField[0..11] in the same low/high layout that
	// FillDelayDataBySystemChannel reads. It only fills the array; entries 12..49 are left as they
	// were. Delays above 65535 lose their upper bits.
	void SendDelayDatabySystemChannel()
	{   
 
		int initDataCnt = 0;
		SoundDelayField[initDataCnt] = (RcvDeviceData.OUT_CH[0].delay&0x00ff);
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[0].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[1].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[1].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[2].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[2].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[3].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[3].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[4].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[4].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[5].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[5].delay>>8)&0x00ff);		
	}
	
	
	
	
    // Copies one output channel's 31 EQ bands from RcvDeviceData into DataStruct.DataStructBuf
    // field by field. channel must be a valid OUT_CH index.
    public void SaveEQTo_EQ_Buf(int channel)
    {
    	for(int j=0;j<31;j++)
    	{
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].freq = RcvDeviceData.OUT_CH[channel].EQ[j].freq;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].level = RcvDeviceData.OUT_CH[channel].EQ[j].level;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].bw = RcvDeviceData.OUT_CH[channel].EQ[j].bw;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].shf_db = RcvDeviceData.OUT_CH[channel].EQ[j].shf_db;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].type = RcvDeviceData.OUT_CH[channel].EQ[j].type;
       	}
    	
    	
    	// Unlike the EQ bands, eq_mode and linkgroup_num are copied for all six outputs, whatever
    	// the channel argument.
    	for(int i=0;i<6;i++)
    	{
    		DataStruct.DataStructBuf.OUT_CH[i].eq_mode     = RcvDeviceData.OUT_CH[i].eq_mode;
    		DataStruct.DataStructBuf.OUT_CH[i].linkgroup_num = RcvDeviceData.OUT_CH[i].linkgroup_num;
    	}
	
    }	

	

}

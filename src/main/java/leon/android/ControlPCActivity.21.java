package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private boolean bool_OutChLink = false;
	private boolean bool_OutChLock = false;
	private Button B_OUT_Link, B_OUT_Locked;
	private Button[] B_OutName = new Button[6];
	// Speaker type of each output; only the first eight slots are ever written, six shown on
	// buttons and two kept at their stored values.
	private int[] ChannelNumBuf = new int[12];
	public DataStruct RcvDeviceData = new DataStruct();
	
	private void FlashOutChannelName(){ 
		B_OutName[0].setText(GetChannelName(RcvDeviceData.out1_spk_type));
		B_OutName[1].setText(GetChannelName(RcvDeviceData.out2_spk_type));
		B_OutName[2].setText(GetChannelName(RcvDeviceData.out3_spk_type));
		B_OutName[3].setText(GetChannelName(RcvDeviceData.out4_spk_type));
		B_OutName[4].setText(GetChannelName(RcvDeviceData.out5_spk_type));
		B_OutName[5].setText(GetChannelName(RcvDeviceData.out6_spk_type));
		ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
		ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
		ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
		ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
		ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
		ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
		ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
		ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
	
		FlashDelaySeekBarShow();
		
		// Channel types 1, 7, 13, 16 and 19 keep their crossover frequencies at 1 kHz or above, all others at 20 Hz or above
		int ChNum = 0;
		for(int i = 0;i < 6;i ++){
			// The type is read back from the label just set rather than from RcvDeviceData, so the
			// clamp follows whatever GetChannelName produced.
			ChNum = GetChannelNum(B_OutName[i].getText().toString());
			if((ChNum == 1) || (ChNum == 7) || (ChNum == 13) || (ChNum == 16) || (ChNum == 19)){
				if(RcvDeviceData.OUT_CH[i].h_freq < 1000)
					RcvDeviceData.OUT_CH[i].h_freq = 1000;
				if(RcvDeviceData.OUT_CH[i].l_freq < 1000)
					RcvDeviceData.OUT_CH[i].l_freq = 1000;			
			}
			else{
				if(RcvDeviceData.OUT_CH[i].h_freq < 20)
					RcvDeviceData.OUT_CH[i].h_freq = 20;		
				if(RcvDeviceData.OUT_CH[i].l_freq < 20)
					RcvDeviceData.OUT_CH[i].l_freq = 20;					
			}
		}
		FlashXOverFreq(); //Flash Output Channel Freq Range
   }
	
    void OutputChannelSetDefault(){
		RcvDeviceData.out1_spk_type = 6;
		RcvDeviceData.out2_spk_type = 12;
		RcvDeviceData.out3_spk_type = 15;
		RcvDeviceData.out4_spk_type = 18;
		RcvDeviceData.out5_spk_type = 22;
		RcvDeviceData.out6_spk_type = 23;
		                               
		RcvDeviceData.out7_spk_type = 0;
		RcvDeviceData.out8_spk_type = 0;
		
		ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
		ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
		ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
		ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
		ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
		ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
		ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
		ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
		
		// This runs before the crossover values below are reset, so its clamp works on the old
		// frequencies.
		FlashOutChannelName();
    	
    	// Clearing link and lock also restores their plain labels so the buttons match the flags.
    	if(bool_OutChLink){
    		bool_OutChLink = false;
    		B_OUT_Link.setText(getResources().getString(R.string.Link));
    	}
    	if(bool_OutChLock){
    		bool_OutChLock = false;
    		B_OUT_Locked.setText(getResources().getString(R.string.Locked));
    	}
    	
    	for(int i = 0;i < 6;i++){
        	B_OutName[i].setTextColor(getResources().getColor(R.color.text_color_output_name));
    		RcvDeviceData.OUT_CH[i].h_filter = 0;
        	RcvDeviceData.OUT_CH[i].l_filter = 0;        		
			RcvDeviceData.OUT_CH[i].h_level = 1;
			RcvDeviceData.OUT_CH[i].lim_mode = 0;
			RcvDeviceData.OUT_CH[i].linkgroup_num = 0;
			RcvDeviceData.OUT_CH[i].l_level = 1;

        	// Outputs 0-3 get the full 20 Hz to 20 kHz band, outputs 4 and 5 get 20-80 Hz. None of
        	// the default types 6, 12, 15, 18, 22, 23 is in the 1 kHz group, so the 20 Hz floor
        	// still holds.
        	if(i <= 3){
        		RcvDeviceData.OUT_CH[i].h_freq = 20;
    			RcvDeviceData.OUT_CH[i].l_freq = 20000;				
        	}else if(i >= 4){
        		RcvDeviceData.OUT_CH[i].h_freq = 20;
    			RcvDeviceData.OUT_CH[i].l_freq = 80;				
        	}
    	}
    	
 		// Redraw only after all defaults are written, so the controls show the final values.
 		FlashDelaySeekBarShow(); //Flash Delay SeekBar Range
		FlashXOverUI();	//更新频率等开关显示
    }		
}

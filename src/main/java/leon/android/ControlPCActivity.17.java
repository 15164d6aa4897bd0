package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.TextView;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;

/**
 * Activity that mirrors an output-channel setting onto the channels linked to the selected one.
 * Output channels are indexed 0 to 5 throughout, and every array below is sized to match.
 */
@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity extends BaseActivity {
	
	// Parameter model that linking reads and writes. OUT_CH is indexed by output channel, and the
	// copies below always read from OUT_CH[OutputChannelSel].
	public DataStruct RcvDeviceData = new DataStruct();
	
	// One button per output channel. Any index used here must be below 6, which is why the code
	// checks Dto < 6 before writing.
	private Button[] B_HPFilter     = new Button[6];
	private Button[] B_HPOct        = new Button[6];
	private Button[] B_HPFreq       = new Button[6];
	private Button[] B_LPFilter     = new Button[6];
	private Button[] B_LPOct        = new Button[6];
	private Button[] B_LPFreq       = new Button[6];
	private Button[] B_OutPolar     = new Button[6];
	private Button[] B_OutVal 		= new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar  	 = new EQ_SeekBar[6];
	
	// Both lists are indexed directly by stored values: filter types by h_filter or l_filter, and
	// levels by h_level or l_level. A stored level of 8 has no entry of its own and is shown with
	// the label at index 4.
	private ArrayList<String> Filter_list;
	private ArrayList<String> Oct_list;
	
	// Gates pair linking while B_SETOUT_NAME is set. When it is false, FlashChannelGroupingUI
	// returns without refreshing anything.
	private boolean bool_OutChLink = false;
	private int OutputChannelSel = 0; //double_chLink 轉換的main index 變數
	// Each flag enables one channel pair when it is exactly 1: FLR pairs 0 and 1, RLR pairs 2 and
	// 3, CS pairs 4 and 5. If any flag holds a value other than 0 or 1, no link is formed.
	private int ChannelConFLR = 0;
	private int ChannelConRLR = 0;
	private int ChannelConCS = 0;
	
	// One row per group number, with six member slots and 0xee marking an empty slot. Members must
	// sit at the front of the row, because the group loop walks only the first gmem slots.
	private int[][] LinkGroupMem;
	// Each row holds two linked channel indices in [0] and [1]. Only the first ChannelLinkCnt rows
	// are read.
	private int[][] ChannelLinkBuf;
	private int ChannelLinkCnt;
	
	private TextView[] TV_EQ_Gain100;
	private TextView[] TV_EQ_Gain1K;
	private TextView[] TV_EQ_Gain10K;
	private EQ_SeekBar[] SB_EQ_100;
	private EQ_SeekBar[] SB_EQ_1K;
	private EQ_SeekBar[] SB_EQ_10K;
	// Band index used by UI_Type 13 to 15. It must be a valid EQ index on every channel it is
	// copied to.
	private int EQ_Num;

    // Copies the parameter named by DataStruct.UI_Type from OutputChannelSel onto its linked
    // channels, refreshes the matching widgets where a branch does so, and then calls
    // FlashXOverOct. Every early return skips FlashXOverOct.
    public void FlashChannelGroupingUI(){
		if(DataStruct.B_SETOUT_NAME == true) { //圖控設定
			if(bool_OutChLink == true){//////////////////// Double OutChannel Link //////////////////////////  
				int Dfrom=OutputChannelSel;
				// 0xff marks "no partner". It fails the Dto < 6 check, so nothing is copied and
				// execution still reaches FlashXOverOct.
				int Dto= 0xff;
				if(ChannelLinkCnt == 0) return;
				// The loop has no break. If the selected channel appears in several rows, the last
				// matching row decides Dto.
				for(int i=0;i<ChannelLinkCnt;i++){
					if(ChannelLinkBuf[i][0]==OutputChannelSel){
						Dto = ChannelLinkBuf[i][1];
					 }else if(ChannelLinkBuf[i][1]==OutputChannelSel){
						 	   Dto = ChannelLinkBuf[i][0];
					}	
				}
				if(Dto < 6){
				if(DataStruct.UI_Type == 1){//HP filter
					RcvDeviceData.OUT_CH[Dto].h_filter =  RcvDeviceData.OUT_CH[Dfrom].h_filter;
					B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter));; 	       
				}else if(DataStruct.UI_Type == 2){//HP oct
					RcvDeviceData.OUT_CH[Dto].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
					// In this mode lim_mode is carried along with the high-pass level.
					RcvDeviceData.OUT_CH[Dto].lim_mode = RcvDeviceData.OUT_CH[Dfrom].lim_mode;
					// A level of 8 shares the label at index 4. The source button is relabelled as
					// well, so both ends of the pair show the same text.
					if(RcvDeviceData.OUT_CH[Dto].h_level==8){
					    B_HPOct[Dto].setText(Oct_list.get(4));
					    B_HPOct[Dfrom].setText(Oct_list.get(4));
					}else {
							   B_HPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].h_level)); 
							   B_HPOct[Dfrom].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dfrom].h_level)); 
							}
					// With filters hidden, a level of 0 shows "NULL" on the filter button instead
					// of the filter name.
					if(DataStruct.B_HideFifter == true){
					   if(RcvDeviceData.OUT_CH[Dto].h_level==0){ 
						   B_HPFilter[Dto].setText("NULL");
					   }else{
						   B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter)); 
					   }
					}	
				}else if(DataStruct.UI_Type == 3){//HP freq
					 RcvDeviceData.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
					 B_HPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].h_freq).append("Hz").toString());
				}else if(DataStruct.UI_Type == 4){//LP filter
					 RcvDeviceData.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
					 B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter));
				}else if(DataStruct.UI_Type == 5){//LP oct
						 RcvDeviceData.OUT_CH[Dto].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;
						 // In this mode linkgroup_num is carried along with the low-pass level.
						 RcvDeviceData.OUT_CH[Dto].linkgroup_num = RcvDeviceData.OUT_CH[Dfrom].linkgroup_num;
						 if(RcvDeviceData.OUT_CH[Dto].l_level==8){ 
							  B_LPOct[Dto].setText(Oct_list.get(4));
							  B_LPOct[Dfrom].setText(Oct_list.get(4)); 
						 }else {
								 B_LPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].l_level)); 
								 B_LPOct[Dfrom].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dfrom].l_level));
							   }
						  if(DataStruct.B_HideFifter == true){
							   if(RcvDeviceData.OUT_CH[Dto].l_level==0){
								   B_LPFilter[Dto].setText("NULL");
						  }else {
								   B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter));
							   }
						  }	
				}else if(DataStruct.UI_Type == 6){//LP freq
					 RcvDeviceData.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
					 B_LPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].l_freq).append("Hz").toString());
				}else if(DataStruct.UI_Type == 7){//output volume
					 RcvDeviceData.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
					 // Gain is shown in tenths through integer division, for example 235 becomes
					 // 23 on both the seek bar and the label.
					 SB_Output_SeekBar[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].gain/10);
					 B_OutVal[Dto].setText(Integer.toString(RcvDeviceData.OUT_CH[Dto].gain/10));
				}else if(DataStruct.UI_Type == 8){//output delay
				}else if(DataStruct.UI_Type == 9){//output polar
					 RcvDeviceData.OUT_CH[Dto].polar = RcvDeviceData.OUT_CH[Dfrom].polar;
					 // A polar value other than 0 or 1 is copied but leaves the button unchanged.
					 if(RcvDeviceData.OUT_CH[Dto].polar == 1){
				     	    B_OutPolar[Dto].setBackgroundResource(R.drawable.output_polar_p);
				 	    B_OutPolar[Dto].setText(R.string.Polar_N);
				 	    B_OutPolar[Dto].setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
			         }else if(RcvDeviceData.OUT_CH[Dto].polar == 0){
				 	    B_OutPolar[Dto].setBackgroundResource(R.drawable.output_polar_n);
				 	    B_OutPolar[Dto].setText(R.string.Polar_P);
				 	    B_OutPolar[Dto].setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
			           } 
				}else if(DataStruct.UI_Type == 10){//EQ1
					 // Band 7 backs the 100 widgets, band 17 the 1K widgets and band 27 the 10K
					 // widgets. These three types also write DataStruct.DataStructBuf. The stored
					 // level is offset by 480 before display, so 480 shows as 0 and 600 as 120.
					 RcvDeviceData.OUT_CH[Dto].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;       
					 DataStruct.DataStructBuf.OUT_CH[Dto].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;
					 TV_EQ_Gain100[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[7].level-480));
                     SB_EQ_100[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[7].level-480);
				}else if(DataStruct.UI_Type == 11){//EQ2
					 RcvDeviceData.OUT_CH[Dto].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
					 DataStruct.DataStructBuf.OUT_CH[Dto].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
					 TV_EQ_Gain1K[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[17].level-480));
					 SB_EQ_1K[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[17].level-480);	    
				}else if(DataStruct.UI_Type == 12){//EQ3
					 RcvDeviceData.OUT_CH[Dto].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
					 DataStruct.DataStructBuf.OUT_CH[Dto].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
					 TV_EQ_Gain10K[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[27].level-480));
                     SB_EQ_10K[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[27].level-480);	    
				}else if(DataStruct.UI_Type == 13){//bw
				     // Only the model is updated for types 13 to 16; no widget is refreshed here.
				     RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].bw;
				}else if(DataStruct.UI_Type == 14){//FREQ
					 RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].freq;
				}else if(DataStruct.UI_Type == 15){//level
					 RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].level = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].level;
				}else if(DataStruct.UI_Type == 16){//mode
					 RcvDeviceData.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
				}else if(DataStruct.UI_Type == 17){//UP
					// Copies all 31 bands, including each band's shf_db and type.
					for(int j=0;j<31;j++){
				    	RcvDeviceData.OUT_CH[Dto].EQ[j].freq    = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
				    	RcvDeviceData.OUT_CH[Dto].EQ[j].level   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
				    	RcvDeviceData.OUT_CH[Dto].EQ[j].bw      = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
				    	RcvDeviceData.OUT_CH[Dto].EQ[j].shf_db  = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
				    	RcvDeviceData.OUT_CH[Dto].EQ[j].type    = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
				    }
				}
				}
		}else{//no OutChannel link
			return;
		}
	}else if(DataStruct.B_SETOUT_NAME == false) {//正常模式
		    if(DataStruct.LinkMODE == 1){  //Group LINK
		    	int sumGL = 0;
		    	// A zero sum is taken to mean that no channel belongs to any group.
		    	for(int i=0;i<6;i++) sumGL += RcvDeviceData.OUT_CH[i].linkgroup_num;
		    	if(sumGL == 0) return;
		    	// Must run before LinkGroupMem is read below.
		    	GetLinkMenb();
		    	int GL_NUM = RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num;  //找出接那一組	
				// An empty second slot means the group has fewer than two members, so there is
				// nothing to copy to.
				if(LinkGroupMem[GL_NUM][1] == 0xee) return; //群組未創建
				int Dfrom=OutputChannelSel;
				int gmem=0; 
				// gmem counts the filled slots. For example, a row of 2, 3, 0xee, 0xee, 0xee, 0xee
				// gives 2, and the loops then use slots 0 and 1.
				for(int j=0;j<6;j++){
				    if(LinkGroupMem[GL_NUM][j] != 0xee) gmem++;
				}
				if(DataStruct.UI_Type == 1){//HP filter
					// If the source channel is itself a member, copying onto it leaves its value
					// unchanged. In group mode only the model changes; widgets are refreshed only
					// for the EQ types 10 to 12.
					for(int i=0;i<gmem;i++){
						RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_filter =  RcvDeviceData.OUT_CH[Dfrom].h_filter;
					}
				}else if(DataStruct.UI_Type == 2){//HP oct
					 for(int i=0;i<gmem;i++){
						RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
						if("B8".equals("B6S")){
							if(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_level >= 5){
							}
						}else if(DataStruct.B_HideFifter == true) {
						}		    		     
				    	}
				}else if(DataStruct.UI_Type == 3){//HP freq
					 for(int i=0;i<gmem;i++){
						 RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
				    	}	 
				}else if(DataStruct.UI_Type == 4){//LP filter
					 for(int i=0;i<gmem;i++){
						RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
				    	}	 
				}else if(DataStruct.UI_Type == 5){//LP oct
					 for(int i=0;i<gmem;i++){
						RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;
						if("B8".equals("B6S")){
							if(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_level >= 5){
							}
						}else if(DataStruct.B_HideFifter == true) {
						}		    		     
					}
				}else if(DataStruct.UI_Type == 6){//LP freq
					 for(int i=0;i<gmem;i++){
						 RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
				    	}	 
				}else if(DataStruct.UI_Type == 7){//output volume
					 for(int i=0;i<gmem;i++){
						 RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
				    	}
				}else if(DataStruct.UI_Type == 8){//output delay
				}else if(DataStruct.UI_Type == 9){//output polar
				}else if(DataStruct.UI_Type == 10){//EQ1
					 for(int i=0;i<gmem;i++){
					     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;
					     DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;
					     TV_EQ_Gain100[LinkGroupMem[GL_NUM][i]].setText(ChangeGainValume(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[7].level-480));
					     SB_EQ_100[LinkGroupMem[GL_NUM][i]].setProgress(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[7].level-480);
				    	}
				}else if(DataStruct.UI_Type == 11){//EQ2
					 for(int i=0;i<gmem;i++){
						 RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
						 DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
						 TV_EQ_Gain1K[LinkGroupMem[GL_NUM][i]].setText(ChangeGainValume(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[17].level-480));
					     SB_EQ_1K[LinkGroupMem[GL_NUM][i]].setProgress(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[17].level-480);	    
				    	}	  
				}else if(DataStruct.UI_Type == 12){//EQ3
					 for(int i=0;i<gmem;i++){
						 RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
						 DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
						 TV_EQ_Gain10K[LinkGroupMem[GL_NUM][i]].setText(ChangeGainValume(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[27].level-480));
					     SB_EQ_10K[LinkGroupMem[GL_NUM][i]].setProgress(RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[27].level-480);	    
				    	}	    
				}else if(DataStruct.UI_Type == 13){//bw            
				     for(int i=0;i<gmem;i++){
				         RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[EQ_Num].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].bw;
				     }
				}else if(DataStruct.UI_Type == 14){//FREQ          
					 for(int i=0;i<gmem;i++){
					     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[EQ_Num].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].freq;
					 }
				}else if(DataStruct.UI_Type == 15){//level     
					 for(int i=0;i<gmem;i++){
					     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[EQ_Num].level = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].level;
					 }
				}else if(DataStruct.UI_Type == 16){//mode     
					 for(int i=0;i<gmem;i++){
					     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
					 }
				}else if(DataStruct.UI_Type == 17){//UP
					 for(int i=0;i<gmem;i++){	 
					     for(int j=0;j<31;j++){
				    	     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].freq    = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
				    	     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].level   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
				    	     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].bw      = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
				    	     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].shf_db  = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
				    	     RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].type    = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
				         }
					 }
				}
			}else if(DataStruct.LinkMODE == 0){//CHANNEL LINK
				int Dto = 0xff;
				int chLinkValume = 0;
				// With no pair enabled there is nothing to mirror, and FlashXOverOct is skipped as
				// well.
				if((ChannelConFLR == 0) && (ChannelConRLR == 0) && (ChannelConCS == 0)){
					return; //其他特殊模式，沒有link  return 
				}else if((ChannelConFLR == 1) && (ChannelConRLR == 0) && (ChannelConCS == 0)){
				    chLinkValume = 1;//Front
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 1) && (ChannelConCS == 0)){
				   	chLinkValume = 2;//Rear
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 1) && (ChannelConCS == 0)){
				   	chLinkValume = 3;//Front + Rear
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 0) && (ChannelConCS == 1)){
				    chLinkValume = 4;//Sub
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 0) && (ChannelConCS == 1)){
				   	chLinkValume = 5;//Front + Sub
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 1) && (ChannelConCS == 1)){
				   	chLinkValume = 6;//Rear + Sub
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 1) && (ChannelConCS == 1)){
				   	chLinkValume = 7;//Front + Rear + Sub
				}
				// The partner is the other channel of the selected channel's pair, and only when
				// that pair is enabled. For example, selecting 3 with Rear linked gives 2.
				// Selecting 4 with only Front linked leaves 0xff.
				switch (chLinkValume){
					case 1:
						if(OutputChannelSel == 0){
						   Dto = 1;
					    }else if(OutputChannelSel == 1){
					       Dto = 0;
				     	} 
						break;   
					case 2:
						if(OutputChannelSel == 2){
						   Dto = 3;
					    }else if(OutputChannelSel == 3){
						   Dto = 2;
					 	} 
						break;   
					case 3:
						if(OutputChannelSel == 0){
						   Dto = 1;
					    }else if(OutputChannelSel == 1){
						   Dto = 0;
						}else if(OutputChannelSel == 2){
						   Dto = 3;
						}else if(OutputChannelSel == 3){
						   Dto = 2;
						} 
						break;   
					case 4:
						if(OutputChannelSel == 4){
						   Dto = 5;
					    }else if(OutputChannelSel == 5){
						   Dto = 4;
					 	} 
						break;   
					case 5:
						if(OutputChannelSel == 0){
						   Dto = 1;
				        }else if(OutputChannelSel == 1){
						   Dto = 0;
						}else if(OutputChannelSel == 4){
						   Dto = 5;
					    }else if(OutputChannelSel == 5){
						   Dto = 4;
						} 
						break;   
					case 6:
						if(OutputChannelSel == 2){
						   Dto = 3;
				        }else if(OutputChannelSel == 3){
					       Dto = 2;
				        }else if(OutputChannelSel == 4){
					       Dto = 5;
				        }else if(OutputChannelSel == 5){
					       Dto = 4;
				        } 
						break;   
					case 7:
						if(OutputChannelSel == 0){
						   Dto = 1;
				        }else if(OutputChannelSel == 1){
					       Dto = 0;
				        }else if(OutputChannelSel == 2){
					       Dto = 3;
				        }else if(OutputChannelSel == 3){
					       Dto = 2;
				        }else if(OutputChannelSel == 4){
					       Dto = 5;
				        }else if(OutputChannelSel == 5){
					       Dto = 4;
				        } 
				        break;   
					// Reached when a flag holds a value other than 0 or 1, so chLinkValume stays
					// 0.
					default:
						Dto = 0xff;
						break;
				}
				int Dfrom=OutputChannelSel;
				// The copy to all channels under B_LinkDAll also sits behind this check, so it
				// only happens when the selected channel has an enabled partner.
				if(Dto < 6){
				if(DataStruct.UI_Type == 1){//HP filter
					// The Sub pair switch decides whether B_LinkDAll applies. With CS off, only
					// the partner is written, even if B_LinkDAll is set.
					if(ChannelConCS==0){
						RcvDeviceData.OUT_CH[Dto].h_filter       = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter));
					}else if(ChannelConCS==1){
						 // Writes every channel, including the source itself, and relabels all six
						 // buttons.
						 if(DataStruct.B_LinkDAll == true){
						     for(int i=0;i<6;i++){
							    RcvDeviceData.OUT_CH[i].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter; 
							    B_HPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].h_filter));
						     }
					     }else if(DataStruct.B_LinkDAll == false){
						          RcvDeviceData.OUT_CH[Dto].h_filter    = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						          B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter));
					         } 
				        }
				}else if(DataStruct.UI_Type == 2){//HP oct
					     // Unlike the B_LinkDAll == false branch, this branch does not refresh the
					     // filter button when filters are not hidden.
					     if(ChannelConCS==0){
						     RcvDeviceData.OUT_CH[Dto].h_level        = RcvDeviceData.OUT_CH[Dfrom].h_level;
						     B_HPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].h_level));
						     if(DataStruct.B_HideFifter == true) {
							       if(RcvDeviceData.OUT_CH[Dto].h_level==0){ 
								      B_HPFilter[Dto].setText("NULL");
						           }else {
								      B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter)); 
							       }
						      }
					   }else if(ChannelConCS==1){
						       if(DataStruct.B_LinkDAll == true){
						          for(int i=0;i<6;i++){
							          RcvDeviceData.OUT_CH[i].h_level  = RcvDeviceData.OUT_CH[Dfrom].h_level;
							          B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
							          if("B8".equals("B6S")){
							             if(RcvDeviceData.OUT_CH[i].h_level < 5){
							        	     B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
							             }else if(RcvDeviceData.OUT_CH[i].h_level == 3){
								                 B_HPOct[i].setText(Oct_list.get(5));
								         }
							          }else {
							        	   // Levels below 5 keep their own label. Anything from 5
							        	   // up is stored as 8 and shown with the index-4 label,
							        	   // so a linked channel can end up with a level different
							        	   // from the source's.
							        	   if(RcvDeviceData.OUT_CH[i].h_level < 5){
								              B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level));
							               }else {
								                 RcvDeviceData.OUT_CH[i].h_level = 8;
								                 B_HPOct[i].setText(Oct_list.get(4));
								          } 
							          }
							          if(DataStruct.B_HideFifter == true) {
							             if(RcvDeviceData.OUT_CH[i].h_level==0){ 
								             B_HPFilter[i].setText("NULL");
							             }else {
								                 B_HPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].h_filter)); 
							             }
							          }
						          }
					          }else if(DataStruct.B_LinkDAll == false){     
						                RcvDeviceData.OUT_CH[Dto].h_level        = RcvDeviceData.OUT_CH[Dfrom].h_level;
						                B_HPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].h_level));
						                if(DataStruct.B_HideFifter == true) {
							                  if(RcvDeviceData.OUT_CH[Dto].h_level==0){ 
								                  B_HPFilter[Dto].setText("NULL");
							                  }else {
								                B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter)); 
							                  }
							            }else {
								              // Refreshes the filter button even when filters are
								              // not hidden, so it matches the partner's stored
								              // h_filter.
								              B_HPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].h_filter)); 
								        }
						          }
					        }
				}else if(DataStruct.UI_Type == 3){//HP freq
					     if(ChannelConCS==0){
				              RcvDeviceData.OUT_CH[Dto].h_freq   	    = RcvDeviceData.OUT_CH[Dfrom].h_freq;
				              B_HPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].h_freq).append("Hz").toString());
			         }else if(ChannelConCS==1){
						     if(DataStruct.B_LinkDAll == true){
						        for(int i=0;i<6;i++){
							       RcvDeviceData.OUT_CH[i].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq; 
							       B_HPFreq[i].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[i].h_freq).append("Hz").toString());
						        }
					         }else if(DataStruct.B_LinkDAll == false){
						              RcvDeviceData.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						              B_HPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].h_freq).append("Hz").toString());
					             } 
					        }
				}else if(DataStruct.UI_Type == 4){//LP filter
					     if(ChannelConCS==0){
				              RcvDeviceData.OUT_CH[Dto].l_filter       = RcvDeviceData.OUT_CH[Dfrom].l_filter;
				              B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter));
			              }else if(ChannelConCS==1){
						         if(DataStruct.B_LinkDAll == true){
						            for(int i=0;i<6;i++){
							           RcvDeviceData.OUT_CH[i].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter; 
							           B_LPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].l_filter));
						            }
					             }else if(DataStruct.B_LinkDAll == false){
						                   RcvDeviceData.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter; 
						                   B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter));
						          } 
					            }
                  }else if(DataStruct.UI_Type == 5){//LP oct
				    	     if(ChannelConCS==0){
				              RcvDeviceData.OUT_CH[Dto].l_level        = RcvDeviceData.OUT_CH[Dfrom].l_level;
				              B_LPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].l_level));		 
				              if(DataStruct.B_HideFifter == true) {
					              if(RcvDeviceData.OUT_CH[Dto].l_level==0){ 
						             B_LPFilter[Dto].setText("NULL");
					              }else {
						               B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter)); 
					              }
					          }else {
						            B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter)); 
					          }
			             }else if(ChannelConCS==1){
						        if(DataStruct.B_LinkDAll == true){
						           for(int i=0;i<6;i++){
							          RcvDeviceData.OUT_CH[i].l_level  = RcvDeviceData.OUT_CH[Dfrom].l_level;
							          B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
							 
							          if("B8".equals("B6S")){
							             if(RcvDeviceData.OUT_CH[i].l_level < 5){
							        	    B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
							             }else if(RcvDeviceData.OUT_CH[i].l_level == 3){
								             B_LPOct[i].setText(Oct_list.get(5));
								         }
							          }else {
							        	  // Same clamp as the high-pass side: levels from 5 up are
							        	  // stored as 8 and labelled with index 4.
							        	  if(RcvDeviceData.OUT_CH[i].l_level < 5){
								             B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level));
							              }else {
								                 RcvDeviceData.OUT_CH[i].l_level = 8;
								                 B_LPOct[i].setText(Oct_list.get(4));
								          } 
							          }
							          if(DataStruct.B_HideFifter == true) {
							             if(RcvDeviceData.OUT_CH[i].l_level==0){ 
								           B_LPFilter[i].setText("NULL");
							             }else { 
								               B_LPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].l_filter)); 
							             }
							          }else {
								            B_LPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].l_filter));
								      }
						          }
					           }else if(DataStruct.B_LinkDAll == false){     
						                 RcvDeviceData.OUT_CH[Dto].l_level        = RcvDeviceData.OUT_CH[Dfrom].l_level;
						                 B_LPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].l_level));
						                 if(DataStruct.B_HideFifter == true) {
							                   if(RcvDeviceData.OUT_CH[Dto].l_level==0){ 
								                  B_LPFilter[Dto].setText("NULL");
							                   }else {
								                    B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter)); 
							                    }
							                }else {
								                   B_LPFilter[Dto].setText(Filter_list.get(RcvDeviceData.OUT_CH[Dto].l_filter)); 
								            }
						            }
					            }
                  }else if(DataStruct.UI_Type == 6){//LP freq
					            if(ChannelConCS==0){
				                   RcvDeviceData.OUT_CH[Dto].l_freq 	     = RcvDeviceData.OUT_CH[Dfrom].l_freq;
				                    B_LPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].l_freq).append("Hz").toString());
			                }else if(ChannelConCS==1){
						                if(DataStruct.B_LinkDAll == true){
						                   for(int i=0;i<6;i++){
							                   RcvDeviceData.OUT_CH[i].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq; 
							                   B_LPFreq[i].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[i].l_freq).append("Hz").toString());
						                   }
					                }else if(DataStruct.B_LinkDAll == false){  
						                      RcvDeviceData.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq; 
						                      B_LPFreq[Dto].setText(new StringBuilder().append(RcvDeviceData.OUT_CH[Dto].l_freq).append("Hz").toString());
						             } 
					           }
                  }else if(DataStruct.UI_Type == 7){//output volume
					            if(ChannelConCS==0){
				                   RcvDeviceData.OUT_CH[Dto].gain 		 = RcvDeviceData.OUT_CH[Dfrom].gain;
				                   // Same tenths display as elsewhere: a gain of 235 shows as 23.
				                   SB_Output_SeekBar[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].gain/10);
				                   B_OutVal[Dto].setText(Integer.toString(RcvDeviceData.OUT_CH[Dto].gain/10));
			                }else if(ChannelConCS==1){
						               if(DataStruct.B_LinkDAll == true){
						                  for(int i=0;i<6;i++){
							                  RcvDeviceData.OUT_CH[i].gain = RcvDeviceData.OUT_CH[Dfrom].gain; 
							                  SB_Output_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].gain/10);
						           	          B_OutVal[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].gain/10));
						                   }
					                }else if(DataStruct.B_LinkDAll == false){
						                      RcvDeviceData.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain; 
						                      SB_Output_SeekBar[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].gain/10);
			              		              B_OutVal[Dto].setText(Integer.toString(RcvDeviceData.OUT_CH[Dto].gain/10));
						             } 
					           }
                  }else if(DataStruct.UI_Type == 8){//output delay
                  }else if(DataStruct.UI_Type == 9){//output polar
			               // Polarity is copied only to the partner, whatever the values of CS and
			               // B_LinkDAll.
			               RcvDeviceData.OUT_CH[Dto].polar 		  = RcvDeviceData.OUT_CH[Dfrom].polar;    
			               if(RcvDeviceData.OUT_CH[Dto].polar == 1){
					               B_OutPolar[Dto].setBackgroundResource(R.drawable.output_polar_p);
					               B_OutPolar[Dto].setText(R.string.Polar_N);
					               B_OutPolar[Dto].setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
				           }else if(RcvDeviceData.OUT_CH[Dto].polar == 0){
					                B_OutPolar[Dto].setBackgroundResource(R.drawable.output_polar_n);
					                B_OutPolar[Dto].setText(R.string.Polar_P);
					                B_OutPolar[Dto].setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
				            }
                  }else if(DataStruct.UI_Type == 10){//EQ1
					   // The three EQ gain types copy only to the partner, whatever the value of
					   // B_LinkDAll, and they also update DataStruct.DataStructBuf and the gain
					   // widgets.
					   RcvDeviceData.OUT_CH[Dto].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;
					   DataStruct.DataStructBuf.OUT_CH[Dto].EQ[7].level = RcvDeviceData.OUT_CH[Dfrom].EQ[7].level;
					   TV_EQ_Gain100[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[7].level-480));
					   SB_EQ_100[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[7].level-480);
                  }else if(DataStruct.UI_Type == 11){//EQ2
					   RcvDeviceData.OUT_CH[Dto].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
					   DataStruct.DataStructBuf.OUT_CH[Dto].EQ[17].level = RcvDeviceData.OUT_CH[Dfrom].EQ[17].level;
					   TV_EQ_Gain1K[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[17].level-480));
                       SB_EQ_1K[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[17].level-480);	  
                  }else if(DataStruct.UI_Type == 12){//EQ3
					   RcvDeviceData.OUT_CH[Dto].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
					   DataStruct.DataStructBuf.OUT_CH[Dto].EQ[27].level = RcvDeviceData.OUT_CH[Dfrom].EQ[27].level;
					   TV_EQ_Gain10K[Dto].setText(ChangeGainValume(RcvDeviceData.OUT_CH[Dto].EQ[27].level-480));
                       SB_EQ_10K[Dto].setProgress(RcvDeviceData.OUT_CH[Dto].EQ[27].level-480);	  
                  }else if(DataStruct.UI_Type == 13){//bw	
                       		    // These types change only the model; no widget shows bw, freq,
                       		    // level or mode here.
                       		    if(ChannelConCS==0){
					                  RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].bw;
					            }else if(ChannelConCS==1){
						                     if(DataStruct.B_LinkDAll == true){
						                        for(int i=0;i<6;i++){
							                       RcvDeviceData.OUT_CH[i].EQ[EQ_Num].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].bw; 
						                        }
					                      }else if(DataStruct.B_LinkDAll == false){
						                        RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].bw; 
					                          } 
					                }
                	  }else if(DataStruct.UI_Type == 14){//FREQ  
                	         if(ChannelConCS==0){
				                     RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].freq;
					           }else if(ChannelConCS==1){
						                    if(DataStruct.B_LinkDAll == true){
						                       for(int i=0;i<6;i++){
							                      RcvDeviceData.OUT_CH[i].EQ[EQ_Num].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].freq; 
						                       }
					                     }else if(DataStruct.B_LinkDAll == false){
						                         RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].freq; 
					                         } 
					              }
                	  }else if(DataStruct.UI_Type == 15){//level  
                	        if(ChannelConCS==0){
				                 RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].level = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].level;
					          }else if(ChannelConCS==1){
						                   if(DataStruct.B_LinkDAll == true){
						                      for(int i=0;i<6;i++){
							                     RcvDeviceData.OUT_CH[i].EQ[EQ_Num].level = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].level; 
						                      }
					                    }else if(DataStruct.B_LinkDAll == false){
						                         RcvDeviceData.OUT_CH[Dto].EQ[EQ_Num].level = RcvDeviceData.OUT_CH[Dfrom].EQ[EQ_Num].level; 
					                        } 
					             }
                	  }else if(DataStruct.UI_Type == 16){//mode  
				                  if(ChannelConCS==0){
					                   RcvDeviceData.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
					              }else if(ChannelConCS==1){
							                   if(DataStruct.B_LinkDAll == true){
							                      for(int i=0;i<6;i++){
								                     RcvDeviceData.OUT_CH[i].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode; 
							                       }
						                     }else if(DataStruct.B_LinkDAll == false){
							                          RcvDeviceData.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode; 
						                          } 
						               }
                  	
                	  }else if(DataStruct.UI_Type == 17){//UP	
				                   // Copies all 31 bands, with freq, level, bw, shf_db and type
				                   // for each band.
				                   if(ChannelConCS==0){
				                       for(int j=0;j<31;j++){
				    	                  RcvDeviceData.OUT_CH[Dto].EQ[j].freq   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
				    	                  RcvDeviceData.OUT_CH[Dto].EQ[j].level  = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
				    	                  RcvDeviceData.OUT_CH[Dto].EQ[j].bw     = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
				    	                  RcvDeviceData.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
				    	                  RcvDeviceData.OUT_CH[Dto].EQ[j].type   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
				                       }
					               }else if(ChannelConCS==1){
							                if(DataStruct.B_LinkDAll == true){
							                   for(int i=0;i<6;i++){
								                   for(int j=0;j<31;j++){
				    	                               RcvDeviceData.OUT_CH[i].EQ[j].freq   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
				    	                               RcvDeviceData.OUT_CH[i].EQ[j].level  = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
				    	                               RcvDeviceData.OUT_CH[i].EQ[j].bw     = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
				    	                               RcvDeviceData.OUT_CH[i].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
				    	                               RcvDeviceData.OUT_CH[i].EQ[j].type   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
				                                   }
							                   }
						                }else if(DataStruct.B_LinkDAll == false){
							                     for(int j=0;j<31;j++){
				    	                             RcvDeviceData.OUT_CH[Dto].EQ[j].freq   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
				    	                             RcvDeviceData.OUT_CH[Dto].EQ[j].level  = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
				    	                             RcvDeviceData.OUT_CH[Dto].EQ[j].bw     = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
				    	                             RcvDeviceData.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
				    	                             RcvDeviceData.OUT_CH[Dto].EQ[j].type   = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
				                                 }
						                    } 
						               }
                	  }
				}
		   }
		}
		 // Runs after every path that did not return early, including a pair search that found no
		 // partner.
		 FlashXOverOct();
	}
}

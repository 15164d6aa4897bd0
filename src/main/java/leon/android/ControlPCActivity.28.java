package leon.android;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{
	/**
	 * public value section
	 */
	public DataStruct RcvDeviceData = new DataStruct();

	  
	//****************Private EQ section********************
	private Button[] B_Freq;
	private Button[] B_BW;
	private Button[] B_Gain;
	private Button[] B_ResetEQ;


	/**
	 * EQ editing dialog
	 */
	
	private MHS_Num_SeekBar EQPageDialogSeekBar;
	 
	private Button   B_EQ_BW;
	private Button   B_EQ_Freq;
	private MHS_Num_SeekBar FreqDialogSeekBar;
	private MHS_SeekBar     SB_BW;
	
	//****************Private EQ section********************

	private int SYNC_INCSUB=0;
	
	// True from a long click on an inc/sub button until that button's release.
	private boolean B_LongPress=false;
	private EQ_SeekBar[] MVS_SeekBar;
	private int[][]  GainBuf;
		/**
	 * EQ Point 
	 */
	private int EQ_Num;
	/**
	 * EQ Adjust Item (freq/bw/Gain)
	 */
	private int EQ_Flg;
	/**
	 * the UI Input(OUT) channel index 
	 */
	private int OutputChannelSel=0;
	// Weight input channel index; the listeners only ever set it to 0..3.
	private int inputChannelSel=0;

	
	 /**
	  * 增量调节/减量调节按钮
	  */
	private Button[]    B_WeightValInc;
	private Button[]    B_WeightValSub;
	/**
	 * Weight选择输出通道
	 */
	private Button[]    B_WeightOutCh;
	private Button      b_OutChSelButton;
	/**
	 * 决定Weight调节的 SeekBar
	 */
	private EQ_SeekBar[]  SB_Weight_SeekBar;
    private Button[]    B_WeightVal;
	
   

   // Writes val into the INn_Vol field of the selected output channel, where n is
   // inputChannelSel+1, so 0..15 maps to IN1..IN16. The button text is then read back from that
   // field. An index outside 0..15 changes nothing. B_WeightVal must have an entry at
   // inputChannelSel.
   void WeightIN_ValShow(int val){
	   switch (inputChannelSel) {
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		case 4:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol));
			break;
		case 5:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol));
			break;
		case 6:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol));
			break;
		case 7:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol));
			break;
		case 8:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol));
			break;
		case 9:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol));
			break;
		case 10:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol));
			break;
		case 11:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol));
			break;
		case 12:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol));
			break;
		case 13:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol));
			break;
		case 14:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol));
			break;
		case 15:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol=val;
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol));
			break;
		default:
			break;
		}		
   }
   

   public void AddWeightPageListener() {
   	for(int i=0;i<4;i++)
   	{
   		B_WeightValInc[i]. setOnLongClickListener(new View.OnLongClickListener(){

   			@Override
   			public boolean onLongClick(View v) {
   				// The loop variable i cannot be captured by the anonymous listener, so the
   				// button's index is recovered by matching view ids. If no id matches,
   				// inputChannelSel keeps its previous value.
   				for(int i=0;i<4;i++)
   				{
   					if(v.getId()==B_WeightValInc[i].getId())
   						{inputChannelSel=i;
   						break;}
   				}
   				
   				FlashWeightInputChannelSel();
   				// Marks the held button as "+" for EQPressIncSubFlash; the "-" button sets 0.
   				SYNC_INCSUB=1;
   				B_LongPress=true;
   				
   				// Returning false leaves the long click unconsumed.
   				return false;
   			}
   			
   		});
   		
   		/**
   		 * Inc/Sub touch Listener
   		 */
   		B_WeightValInc[i]. setOnTouchListener(new View.OnTouchListener() {
           	
               @Override
               public boolean onTouch(View v, MotionEvent event) {
               	for(int i=0;i<4;i++)
   				{
   					if(v.getId()==B_WeightValInc[i].getId())
   						{inputChannelSel=i;
   						break;}
   				}
               	
               	FlashWeightInputChannelSel();
                   switch (event.getAction()) {

                   case MotionEvent.ACTION_DOWN:
                   	B_WeightValInc[inputChannelSel].setBackgroundResource(R.drawable.delay_inc_button_press);
                   	break;
                   case MotionEvent.ACTION_UP:
                   	B_WeightValInc[inputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
                   	// The value step and the end of the long press happen only on release, after
                   	// the normal background is restored.
                   	WeightIN_ValInc();
                   	B_LongPress=false;
                      break;
                   case MotionEvent.ACTION_MOVE:
                   	B_WeightValInc[inputChannelSel].setBackgroundResource(R.drawable.delay_inc_button_press);
                   	break;
                   // Covers ACTION_CANCEL and other actions, so the button never stays in its
                   // pressed look.
                   default:
                   	B_WeightValInc[inputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
                   	break;
                   }
                   
               	// Returning false lets the view run its own touch handling, which is what detects
               	// the long click above.
               	return false;
               }
           });
   	}
   	
   	for(int i=0;i<4;i++)
   	{
   		B_WeightValSub[i]. setOnLongClickListener(new View.OnLongClickListener(){

   			@Override
   			public boolean onLongClick(View v) {
   				for(int i=0;i<4;i++)
   				{
   					if(v.getId()==B_WeightValInc[i].getId())
   						{inputChannelSel=i;
   						break;}
   				}
   				
   				FlashWeightInputChannelSel();
   				SYNC_INCSUB=0;
   				B_LongPress=true;
   				
   				return false;
   			}
   			
   		});
   		
   		/**
   		 * Inc/Sub touch Listener
   		 */
   		B_WeightValSub[i]. setOnTouchListener(new View.OnTouchListener() {
           	
               @Override
               public boolean onTouch(View v, MotionEvent event) {
               	for(int i=0;i<4;i++)
   				{
   					if(v.getId()==B_WeightValSub[i].getId())
   						{inputChannelSel=i;
   						break;}
   				}
               	
               	FlashWeightInputChannelSel();
                   switch (event.getAction()) {

                   case MotionEvent.ACTION_DOWN:
                   	B_WeightValSub[inputChannelSel].setBackgroundResource(R.drawable.delay_sub_button_press);
                   	break;
                   case MotionEvent.ACTION_UP:
                   	B_WeightValSub[inputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
                   	WeightIN_ValSub();
                   	B_LongPress=false;
                      break;
                   case MotionEvent.ACTION_MOVE:
                   	B_WeightValSub[inputChannelSel].setBackgroundResource(R.drawable.delay_sub_button_press);
                   	break;
                   default:
                   	B_WeightValSub[inputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
                   	break;
                   }
                   
               	return false;
               }
           });
   	}
   	
   	for(int i=0;i<4;i++){
   	  // Weight seek bars run from 0 to 100, so values written through WeightIN_ValShow from here
   	  // stay in that range.
   	  SB_Weight_SeekBar[i].setProgressMax(100);
   	  SB_Weight_SeekBar[i].setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener () {
			 @Override
        public void onProgressChanged(EQ_SeekBar mvs_SeekBar, int progress,
                boolean fromUser) {
        	
        	// The channel must be selected before WeightIN_ValShow, because that method writes the
        	// field chosen by inputChannelSel.
        	for(int i=0;i<4;i++)
			{
				if(mvs_SeekBar.getId()== SB_Weight_SeekBar[i].getId())
					{inputChannelSel=i;
					break;}
			}
			WeightIN_ValShow(progress);
			FlashWeightInputChannelSel();			
        }});
   	}
   	
   	// There are six output channels; the label is 1-based, so index 0 shows "CH1".
   	for(int i=0;i<6;i++){
   		B_WeightOutCh[i].setOnClickListener(new View.OnClickListener() {

   	  		@Override
   			 public void onClick(View v) {
   	  			for(int i=0;i<6;i++)
   				{
   					if(v.getId()==B_WeightOutCh[i].getId())
   						{OutputChannelSel=i;
   						break;}
   				}
   	  			b_OutChSelButton.setText("CH"+String.valueOf(OutputChannelSel+1));
   	  			FlashWeightPage();
   			}

   		});
   	}   	
   }
   
   // Applies one step of the held +/- button to the selected band. SYNC_INCSUB 1 steps up and 0
   // steps down; any other value does nothing. EQ_Flg picks the item: 1 is frequency, 0 is
   // bandwidth and 2 is gain.
   private void EQPressIncSubFlash(){
   	if(SYNC_INCSUB == 1){//+
   		if(EQ_Flg==1){
   			 // Frequency moves 1 Hz per step and is clamped to 20..20000 in both directions.
   			 RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq++;
   			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq>20000){RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq=20000;}
			
			FlashFreqSeekBarProgress( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
   			
			B_EQ_Freq.setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));       
               B_Freq[EQ_Num].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq)+"Hz");    
			EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
			EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
			     	 
             // Every branch sets DataStruct.UI_Type before calling FlashChannelGroupingUI: 14 for
             // frequency, 13 for bandwidth and 15 for gain.
             DataStruct.UI_Type=14;
             FlashChannelGroupingUI();	 
   			FlashEQPageUI();

   		}else if(EQ_Flg==0){
   			// Bandwidth is stored inverted: "+" lowers bw and the seek bars show 295-bw. The range
   			// is 0..295, so bw 0 gives progress 295 and bw 295 gives progress 0.
   			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw--;
   			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw<0){RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw=0;}

			SB_BW.setProgress(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);

			B_EQ_BW.setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));      
               B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));    
               EQPageDialogSeekBar.setProgress(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);	 
             
   			DataStruct.UI_Type=13;
             FlashChannelGroupingUI();	   			
   			FlashEQPageUI();

   		}else if(EQ_Flg==2){
   			// Gain level is kept within 480..720 and shown as level-480, which is 0..240. Level
   			// 600 gives progress 120 and is the only level that shows the reset button in its
   			// normal state.
   			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level++;
   			if(RcvDeviceData. OUT_CH[OutputChannelSel].EQ[EQ_Num].level>720){RcvDeviceData. OUT_CH[OutputChannelSel].EQ[EQ_Num].level=720;}
		  
		   B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480)); 
		   // Every gain step writes 600 into this band's GainBuf entry, whatever the new level is.
		   GainBuf[OutputChannelSel][EQ_Num]=600;

			if( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level==600)
               {B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);}
               else
               {B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);}
               
      EQPageDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480);
   		EQPageDialogSeekBar.SetSeekbarGain( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level); 
             MVS_SeekBar[EQ_Num].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480);
             CheckEQByPass();
             FlashEQSelItem();
  			 FlashEQPageUI();

  			DataStruct.UI_Type=15;
             FlashChannelGroupingUI();
   		}
    
   	}else if(SYNC_INCSUB == 0){//-
   		if(EQ_Flg==1){
    			 RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq--;
    			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq<20){RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq=20;}

    			FlashFreqSeekBarProgress( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
    			
    			B_EQ_Freq.setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));       
                B_Freq[EQ_Num].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq)+"Hz");    
    			EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
    			EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
    			    	 
                DataStruct.UI_Type=14;
                FlashChannelGroupingUI();
                FlashEQPageUI();

   		}else if(EQ_Flg==0){
   			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw++;
   			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw>295){RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw=295;}
			
   			SB_BW.setProgress(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
            
			B_EQ_BW.setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));      
            B_BW[EQ_Num].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));    
            EQPageDialogSeekBar.setProgress(295-RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);	 
   			
   			DataStruct.UI_Type=13;
   			FlashChannelGroupingUI();	 
   			FlashEQPageUI();

   		}else if(EQ_Flg==2){
   			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level--;
   			if(RcvDeviceData. OUT_CH[OutputChannelSel].EQ[EQ_Num].level<480){RcvDeviceData. OUT_CH[OutputChannelSel].EQ[EQ_Num].level=480;}

			B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480)); 
			GainBuf[OutputChannelSel][EQ_Num]=600;
			
   			if( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level==600)
                  {B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);}
                  else
                  {B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);}
            EQPageDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480);
   			EQPageDialogSeekBar.SetSeekbarGain( RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level); 
                MVS_SeekBar[EQ_Num].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480);
                CheckEQByPass();
                FlashEQSelItem();
                FlashEQPageUI();

   			DataStruct.UI_Type=15;
   			FlashChannelGroupingUI();
   		}
    
    	}
   	
    }
  
    
	// Finds the FREQ241 interval that contains fP and sets the progress to the interval's upper
	// index. For example, a value between FREQ241[0] and FREQ241[1] gives progress 1. A value on a
	// shared boundary matches the lower interval first. A value outside the table leaves the
	// progress unchanged. The table needs at least 241 entries because i+1 is read.
	void FlashEQPageDialogSeekBarProgress(int fP)
    {
	    for(int i=0;i<240;i++)
	       if(fP>=DataStruct.FREQ241[i]&&fP<=DataStruct.FREQ241[i+1]) {FreqDialogSeekBar.setProgress(i+1);break;}
    }
}

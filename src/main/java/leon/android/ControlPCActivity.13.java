package leon.android;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_Num_SeekBar;

/*
 * Crossover and channel-link display logic: refreshing filter types, octave levels and
 * frequencies for each output, highlighting the selected channel and its linked outputs,
 * and stepping crossover frequencies up or down with the seek bar.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

    public DataStruct RcvDeviceData = new DataStruct();
    
    private Button[] B_HPFilter = new Button[6];
    private Button[] B_HPOct = new Button[6];
    private Button[] B_HPFreq = new  Button[6];
    
    private Button[] B_LPFilter = new Button[6];
    private Button[] B_LPOct = new Button[6];
    private Button[] B_LPFreq = new  Button[6];
    
    private ArrayList<String> Filter_list, Oct_list;
    private Button[] B_XOverCH = new Button[6];
    private MHS_Num_SeekBar FreqDialogSeekBar;
    private LinearLayout[] LLY_XOver = new LinearLayout[6];
    
    private boolean bool_OutChLink = false;
    private int OutputChannelSel = 0;
    private int ChannelConFLR = 0;
    private int ChannelConRLR = 0;
    private int ChannelConCS = 0;
    
    void FlashFilterType()
    {
    	int i;
    	for(i=0;i<6;i++)
    	{
    		// Filter types above 2 are reset to 0 in the stored data before being used as an index
    		// into Filter_list.
    		if(RcvDeviceData.OUT_CH[i].h_filter>2)
    			RcvDeviceData.OUT_CH[i].h_filter = 0;
    		if(RcvDeviceData.OUT_CH[i].l_filter>2)
    			RcvDeviceData.OUT_CH[i].l_filter = 0;
    		
    		B_HPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].h_filter));
        	B_LPFilter[i].setText(Filter_list.get(RcvDeviceData.OUT_CH[i].l_filter));       	
    	}
    }
    
	void FlashXOverFreq()
	{
		int i;
    	for(i=0;i<6;i++)
    	{
    		// Both frequencies are clamped to 20..20000 before the ordering check, so h_freq 25000
    		// first becomes 20000, and l_freq is then raised to 20000.
    		if(RcvDeviceData.OUT_CH[i].h_freq>20000)
    			RcvDeviceData.OUT_CH[i].h_freq = 20000;
    		if(RcvDeviceData.OUT_CH[i].l_freq>20000)
    			RcvDeviceData.OUT_CH[i].l_freq = 20000;
    		
    		if(RcvDeviceData.OUT_CH[i].h_freq<20) 
    			RcvDeviceData.OUT_CH[i].h_freq = 20;
    		if(RcvDeviceData.OUT_CH[i].l_freq<20) 
    			RcvDeviceData.OUT_CH[i].l_freq = 20;
    		
    		// Keeps the low-pass frequency at or above the high-pass frequency, so h_freq 500 with
    		// l_freq 300 shows 500Hz for both.
    		if(RcvDeviceData.OUT_CH[i].h_freq > RcvDeviceData.OUT_CH[i].l_freq)
    			RcvDeviceData.OUT_CH[i].l_freq = RcvDeviceData.OUT_CH[i].h_freq;
    		
	        B_HPFreq[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].h_freq)+"Hz");
	        B_LPFreq[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].l_freq)+"Hz");
    	}
    }
	
	void FlashXOverOct()
	{
		showNotClick();
		int i;
        for(i=0;i<6;i++)
        {
        	if("B8".equals("B6S"))
        	{
        		if(RcvDeviceData.OUT_CH[i].h_level<5)
        		{
        			B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level)); 
        		}else if(RcvDeviceData.OUT_CH[i].h_level == 3)
        		{
        			B_HPOct[i].setText(Oct_list.get(5)); 
        		}
        		
        		if(RcvDeviceData.OUT_CH[i].l_level<5)
        		{
        			B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level)); 
        		}else if(RcvDeviceData.OUT_CH[i].l_level == 3)
        		{
        			B_LPOct[i].setText(Oct_list.get(5)); 
        		}
        		continue;
        	}
        	
        	// A high-pass level of 5 or more is rewritten to 8 with lim_mode 1, and both cases
        	// show Oct_list entry 4.
        	if(RcvDeviceData.OUT_CH[i].h_level<5)
        	{
	        	// With lim_mode 1, any stored level is overwritten with 8, so entry 4 is shown
	        	// regardless of the level received.
	        	if(RcvDeviceData.OUT_CH[i].lim_mode == 1)
	        	{
	        		RcvDeviceData.OUT_CH[i].h_level = 8; 
	        		B_HPOct[i].setText(Oct_list.get(4)); 
	        	}
	        	else
	        	{
	        		B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level)); 
	        	}
        	}
        	else {
        		RcvDeviceData.OUT_CH[i].lim_mode = 1;
    			RcvDeviceData.OUT_CH[i].h_level = 8; 
        		B_HPOct[i].setText(Oct_list.get(4));
        	}
        	
        	// The low-pass side follows the same rule, with linkgroup_num 1 playing the role of
        	// lim_mode.
        	if(RcvDeviceData.OUT_CH[i].l_level<5)
        	{ 
	        	if(RcvDeviceData.OUT_CH[i].linkgroup_num==1)
	        	{
	        		RcvDeviceData.OUT_CH[i].l_level = 8; 
	        		B_LPOct[i].setText(Oct_list.get(4)); 
	        	}else
	        	{
	        		B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level)); 
	        	}
        	}
        	else {
            	RcvDeviceData.OUT_CH[i].linkgroup_num = 1; 
    			RcvDeviceData.OUT_CH[i].l_level = 8;
        		B_LPOct[i].setText(Oct_list.get(4));
        	}
        	// Show "NULL" as filter type when the level is 0 and filters are hidden
        	if(DataStruct.B_HideFifter)
        	{
	        	if(RcvDeviceData.OUT_CH[i].l_level==0) 
	        	{ 
	        		B_LPFilter[i].setText("NULL");
	        	}
	        	
	        	if(RcvDeviceData.OUT_CH[i].h_level==0)
	    		{ 
	        		B_HPFilter[i].setText("NULL");
	    		}
        	}
        }
	}
    
    private void FlashXOverChannelSel()
    {
    	int i;
    	// Channel text colours change only when B_SETOUT_NAME is set.
    	if(!DataStruct.B_SETOUT_NAME)
    		return;
    	for(i=0;i<6;i++)
    	{
    		B_XOverCH[i].setTextColor(getResources().getColor(R.color.xover_channel_text_color_normal));
    	}
    	
    	// In link mode, every pair in ChannelLinkBuf that contains the selected output has both
    	// members highlighted; otherwise only the selected output is.
    	if(bool_OutChLink && ChannelLinkCnt!=0)
    	{
    		for(i=0;i<ChannelLinkCnt;i++)
    		{
    			if(ChannelLinkBuf[i][0]==OutputChannelSel || ChannelLinkBuf[i][1]==OutputChannelSel)
    			{
    				B_XOverCH[ChannelLinkBuf[i][0]].setTextColor(getResources().getColor(R.color.xover_channel_text_color_press));
    				B_XOverCH[ChannelLinkBuf[i][1]].setTextColor(getResources().getColor(R.color.xover_channel_text_color_press));
    			}    				
    		}
    	}
    	else
    	{
    		B_XOverCH[OutputChannelSel].setTextColor(getResources().getColor(R.color.xover_channel_text_color_press));
    	}
    }
    
	private boolean Bool_HLP = false;
	private int ChannelLinkCnt;
	private int [][] LinkGroupMem;
	private int [][] ChannelLinkBuf;
	
	private void FlashXOverChannelSel0()
	{
		int i,GL_NUM;
		
		if(DataStruct.LinkMODE == 1)//Group Link Mode
		{
			for(i=0;i<6;i++)
			{
				LLY_XOver[i].setBackgroundResource(R.drawable.layoutc_normal);
			}
			GL_NUM = RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num;
			// GetLinkMenb runs before LinkGroupMem is read for the group of the selected output.
			GetLinkMenb();
			// 238 marks an empty slot in the link group
			if(LinkGroupMem[GL_NUM][1] == 238)
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_normal);
				return;
			}
			// Every slot other than 238 holds an output index from 0 to 5.
			for(i=0;i<6;i++)
			{
				if(LinkGroupMem[GL_NUM][i] != 238)
					LLY_XOver[LinkGroupMem[GL_NUM][i]].setBackgroundResource(R.drawable.layoutoutput_normal);
			}
			
			return;
		}
		
		// LinkMODE values other than 0 and 1 leave the backgrounds untouched.
		if(DataStruct.LinkMODE != 0)
			return;
		
		for(i=0;i<6;i++)
		{
			LLY_XOver[i].setBackgroundResource(R.drawable.layoutoutput_normal);
		}
		
		// Each flag joins a pair: ChannelConFLR joins outputs 0 and 1, ChannelConRLR joins 2 and
		// 3, and ChannelConCS joins 4 and 5. Selecting a joined output highlights both members of
		// its pair.
		if(ChannelConFLR==0 && ChannelConRLR==0 && ChannelConCS==0)
		{
			LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
		}
		else if(ChannelConFLR==1 && ChannelConRLR==0 && ChannelConCS==0)
		{
			if(OutputChannelSel>1)
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else 
			{
				LLY_XOver[0].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[1].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==0 && ChannelConRLR==1 && ChannelConCS==0)
		{
			if(OutputChannelSel>=4)
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else if(OutputChannelSel<=1) 
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else{
				LLY_XOver[2].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[3].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==0 && ChannelConRLR==0 && ChannelConCS==1)
		{
			if(OutputChannelSel>=4)
			{
				LLY_XOver[4].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[5].setBackgroundResource(R.drawable.layoutoutput_press);
			}else
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==1 && ChannelConRLR==1 && ChannelConCS==0)
		{
			if(OutputChannelSel<=1) 
			{
				LLY_XOver[0].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[1].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else if(OutputChannelSel>=4) 
			{ 
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else
			{
				LLY_XOver[2].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[3].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==1 && ChannelConRLR==0 && ChannelConCS==1)
		{
			if(OutputChannelSel<=1) 
			{
				LLY_XOver[0].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[1].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else if(OutputChannelSel>=4) 
			{
				LLY_XOver[4].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[5].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else
			{
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==0 && ChannelConRLR==1 && ChannelConCS==1)
		{
			if(OutputChannelSel<=1) {
				LLY_XOver[OutputChannelSel].setBackgroundResource(R.drawable.layoutoutput_press);
			}
			else if(OutputChannelSel>=4){ 
				LLY_XOver[4].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[5].setBackgroundResource(R.drawable.layoutoutput_press);
			}else
			{
				LLY_XOver[2].setBackgroundResource(R.drawable.layoutoutput_press);
				LLY_XOver[3].setBackgroundResource(R.drawable.layoutoutput_press);
			}
		}
		else if(ChannelConFLR==1 && ChannelConRLR==1 && ChannelConCS==1)
		{
			// With all three pairs joined, B_LinkDAll highlights all six outputs instead of only
			// the selected pair.
			if(DataStruct.B_LinkDAll)
			{
				for(i=0;i<6;i++)
				{
					LLY_XOver[i].setBackgroundResource(R.drawable.layoutoutput_press);
				}
			}
			else if(!DataStruct.B_LinkDAll){
				if(OutputChannelSel<=1) 
				{
					LLY_XOver[0].setBackgroundResource(R.drawable.layoutoutput_press);
					LLY_XOver[1].setBackgroundResource(R.drawable.layoutoutput_press);
				}else if(OutputChannelSel>=4) 
				{
					LLY_XOver[4].setBackgroundResource(R.drawable.layoutoutput_press);
					LLY_XOver[5].setBackgroundResource(R.drawable.layoutoutput_press);
				}else
				{
					LLY_XOver[2].setBackgroundResource(R.drawable.layoutoutput_press);
					LLY_XOver[3].setBackgroundResource(R.drawable.layoutoutput_press);
				}
			}
		}
	}
	
	void FlashFreqDialogSeekBarProgress()
	{
		int i, fP=0;
		
		if(Bool_HLP)
			fP = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
		else if(!Bool_HLP)
			fP = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
		
		// FREQ241 is read up to index 240. Progress is the matching interval index plus 1, in the
		// range 1..240: a value between FREQ241[0] and FREQ241[1] gives progress 1. If no interval
		// matches, the progress is left unchanged.
		for(i=0;i<240;i++)
		{
			if(fP>=DataStruct.FREQ241[i] && fP<=DataStruct.FREQ241[i+1])
			{
				FreqDialogSeekBar.setProgress(i+1);
				// The first matching interval wins, so a value equal to FREQ241[k] gives progress
				// k.
				break;
			}
		}
	}
	
	void XOverFreqLongPressIncFlash()
	{
		// The seek bar position is taken from the value before the step; SetSeekbarFreq then
		// applies the stepped value.
		FlashFreqDialogSeekBarProgress();				
		
		if(Bool_HLP)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].h_freq += 1;
			// The high-pass frequency is raised by 1 Hz but never past the low-pass frequency, and
			// then never past 20000.
			if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq>RcvDeviceData.OUT_CH[OutputChannelSel].l_freq) 
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq =RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
	        	
			if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq>=20000) 
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20000;
			
			B_HPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)+"Hz");  
			FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
			// UI_Type is set to 3 for high-pass and 6 for low-pass before FlashChannelGroupingUI
			// runs.
			DataStruct.UI_Type = 3;
			FlashChannelGroupingUI();
		}
        else if(!Bool_HLP)
		{
        	RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq+1;
			if(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq >= 20000) RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;
		    
			B_LPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)+"Hz");	      
			FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
			DataStruct.UI_Type = 6;
			FlashChannelGroupingUI();
		}
	}
	
	void XOverFreqLongPressSubFlash()
	{
		FlashFreqDialogSeekBarProgress();
		
		if(Bool_HLP)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].h_freq -= 1;
			if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq <= 20) RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
		    
			B_HPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)+"Hz");
			FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
			DataStruct.UI_Type = 3;
			FlashChannelGroupingUI();
		}
        else if(!Bool_HLP)
		{
        	RcvDeviceData.OUT_CH[OutputChannelSel].l_freq -= 1;
        	// The low-pass frequency is lowered by 1 Hz but not below the high-pass frequency; the
        	// 20 Hz floor is applied after that.
        	if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq>RcvDeviceData.OUT_CH[OutputChannelSel].l_freq) 
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
			if(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq <= 20) RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20;
		    
			B_LPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)+"Hz");
			FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
			DataStruct.UI_Type = 6;
			FlashChannelGroupingUI();
		}
	}
	
	// Returns 0 when fP lies outside the table. The loop does not stop at the first match, so a
	// value equal to FREQ241[k] returns k+1.
	int GetFreqDialogSeekBarIndex(int fP)
	{
		int i, n=0;
		for(i=0;i<240;i++)
		{
			if(fP>=DataStruct.FREQ241[i] && fP<=DataStruct.FREQ241[i+1])
			{
				n = i+1;
			}
		}
		
		return n;
	}

}

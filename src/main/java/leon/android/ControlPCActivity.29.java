package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.text.DecimalFormat;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;

/*===============================EQ PAGE==============================================*/

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	public DataStruct RcvDeviceData = new DataStruct();
	// 0 selects the decrement button and 1 the increment button for EQPressIncSubFlash.
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	private boolean bool_OutChLink = false;
	private int OutputChannelSel = 0;
	private int ChannelLinkBuf[][];
	private int ChannelLinkCnt;
	private EQ EQ_EQPage;
	private int EQ_Num;
	private Button B_Gain[];
	private Button B_Freq[];
	private Button B_BW[];
	private Button B_ID[];
	private Button B_ResetEQ[];
	private Button B_EQ_Ch[];
	private Button B_EQ_Freq;
	private Button B_EQ_BW;
	private EQ_SeekBar MVS_SeekBar[];
	private MHS_SeekBar SB_Freq;
	private MHS_SeekBar SB_BW;
	private boolean bool_EQ_ModeFlag;
	private int[][] GainBuf; // store eq level
	private Dialog EQPageSeekBarDialog;
	private View V_EQPageSeekBarDialog;
	private MHS_Num_SeekBar EQPageDialogSeekBar;
	private Button EQPageDialogB_INC;
	private Button EQPageDialogB_SUB;
	private Button EQPageDialogButton;
	private TextView TV_EQ_Num;
	private Button B_EQSetEQMode;
	private Button B_EQSetRecover;
	private boolean bool_ByPass;
	private TextView TV_EQNum;
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener EQPageDialog_ChangeListener;
	
	
	/*===============================DIALOG===============================================*/
	private void initEQPageSeekBarDialog()
	{
		EQPageSeekBarDialog = new Dialog(this);
		LayoutInflater inflaterEQPageSeekBarDialog = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		V_EQPageSeekBarDialog = inflaterEQPageSeekBarDialog.inflate(R.layout.seekbar_dialog_eq_page,
				(ViewGroup) findViewById(R.id.id_llyout_seekbar_dialog_eq_page));
		EQPageSeekBarDialog.setContentView(V_EQPageSeekBarDialog); 
		EQPageSeekBarDialog.setTitle(R.string.SetFreq);
		TV_EQNum = (TextView) V_EQPageSeekBarDialog.findViewById(R.id.id_tv_eq_num);
		EQPageDialogB_INC = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_b_freq_dialog_inc);
		EQPageDialogB_SUB = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_b_freq_dialog_sub);
		EQPageDialogButton = (Button) V_EQPageSeekBarDialog.findViewById(R.id.id_freq_dialog_button);
		EQPageDialogSeekBar = (MHS_Num_SeekBar) V_EQPageSeekBarDialog.findViewById(R.id.id_freq_dialog_seekbar);
		/*----------set progress font size-----------*/
		if(ScreenWidth <= 600)
		{
			EQPageDialogSeekBar.setTextSize(23);
			EQPageDialogSeekBar.setTextPadding(17, 0);
		}else if(ScreenWidth >= 600 && ScreenWidth < 800)
		{
			EQPageDialogSeekBar.setTextPadding(67, 0);
			EQPageDialogSeekBar.setTextSize(23);	
		}else if(ScreenWidth == 800 && ScreenHeight == 1232)
		{
			EQPageDialogSeekBar.setTextSize(15);	
		}else if(ScreenWidth >= 800 && ScreenWidth < 1100)
		{
			EQPageDialogSeekBar.setTextPadding(100, 0);
			EQPageDialogSeekBar.setTextSize(33);
		}else if(ScreenWidth >= 1100 && ScreenWidth < 1500)
		{
			EQPageDialogSeekBar.setTextPadding(132, 0);
			EQPageDialogSeekBar.setTextSize(48);
		}else if(ScreenWidth >= 1500)
		{
			EQPageDialogSeekBar.setTextPadding(132, 0);
			EQPageDialogSeekBar.setTextSize(48);
		}
		EQPageDialogSeekBar.setTextUnit("Hz");
		/*----------------------set---------------------*/
		EQPageDialogSeekBar.setTextColor(Color.WHITE);
		EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
		EQPageDialogSeekBar.setImagePadding(0, 1);	
		
		EQPageDialogSeekBar.setMax(240);
		EQPageDialogSeekBar.SetSeekbarMin(0);
		EQPageDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EQPageSeekBarDialog.cancel();	
			}
		});
		EQPageDialogSeekBar.setOnSeekBarChangeListener(EQPageDialog_ChangeListener);
		EQPageDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				// SYNC_INCSUB 0 means decrement and 1 means increment. The long-press flag stays
				// set until the touch ends or is cancelled.
				SYNC_INCSUB = 0;
				B_LongPress = true;
				return false;
			}
		});
		EQPageDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
						break;
					case MotionEvent.ACTION_UP:
						// One step is applied on every release, whether the press was short or
						// long.
						SYNC_INCSUB = 0;
						EQPressIncSubFlash();
						EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
						B_LongPress = false;
						break;
					case MotionEvent.ACTION_MOVE:
						EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
						break;
					// Any other action, including cancel, ends the long press without applying a
					// step.
					default:
						EQPageDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
						B_LongPress = false;
						break;
				}	
				// Returning false lets the view keep handling the touch, so the long-click
				// listener above still fires.
				return false;
			}
		});
		EQPageDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				SYNC_INCSUB = 1;
				B_LongPress = true;
				return false;
			}
		});
		EQPageDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
						break;
					case MotionEvent.ACTION_UP:
						SYNC_INCSUB = 1;
						EQPressIncSubFlash();
						EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
						B_LongPress = false;
						break;
					case MotionEvent.ACTION_MOVE:
						EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
						break;
					default:
						EQPageDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
						B_LongPress = false;
						break;
				}	
				return false;
			}
		});
	}
	/*===============================CONTROL FUNC===============================================*/
	private String ChangeGainValume(int num)
	{
		DecimalFormat decimalFormat = new DecimalFormat("0.0");
		// Levels are tenths of a dB centred on 120, e.g. 120 gives "0.0dB", 0 gives "-12.0dB" and
		// 240 gives "12.0dB".
		double gain = 0.0 - (double) ((120 - num)) / 10;
		String show = decimalFormat.format(gain);
		show += "dB";
		return show;
	}
	private String ChangeBWValume(int num)
	{
		int temp = num;
		if(temp > 295)
			temp = 295;
		DecimalFormat decimalFormat = new DecimalFormat("0.000");
		// The table is read in reverse: 295 reads EQ_BW[0] and 0 reads EQ_BW[295]. Values above
		// 295 are clamped to 295.
		return decimalFormat.format(DataStruct.EQ_BW[295 - temp]);
	}
	private void FlashEQPageUI()
	{
		EQ_EQPage.SetEQData(RcvDeviceData.OUT_CH[OutputChannelSel]);
	}
	private void FlashEQPageChannelSel()
	{
		int i;
		// All six channel buttons are cleared first, so only the new selection stays highlighted.
		for(i = 0;i < 6;i ++)
		{
			B_EQ_Ch[i].setBackgroundResource(R.drawable.eq_ch_normal);
			B_EQ_Ch[i].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_normal));
		}
		if(DataStruct.B_SETOUT_NAME)
		{
			// When channels are linked, both channels of every pair that holds the selected
			// channel are highlighted. Pair entries must be indices 0 to 5.
			if(bool_OutChLink && (ChannelLinkCnt != 0))
			{
				for(i = 0;i < ChannelLinkCnt;i ++)
				{
					if((ChannelLinkBuf[i][0] == OutputChannelSel) || 
						(ChannelLinkBuf[i][1] == OutputChannelSel))
					{
						B_EQ_Ch[ChannelLinkBuf[i][0]].setBackgroundResource(R.drawable.eq_ch_press);
						B_EQ_Ch[ChannelLinkBuf[i][0]].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
						
						B_EQ_Ch[ChannelLinkBuf[i][1]].setBackgroundResource(R.drawable.eq_ch_press);
						B_EQ_Ch[ChannelLinkBuf[i][1]].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
					}
				}
			}else
			{
				B_EQ_Ch[OutputChannelSel].setBackgroundResource(R.drawable.eq_ch_press);
				B_EQ_Ch[OutputChannelSel].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
			}
		}else
		{
			B_EQ_Ch[OutputChannelSel].setBackgroundResource(R.drawable.btn_press);
			B_EQ_Ch[OutputChannelSel].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
		}
	}
	private void FlashEQChannelSel()
	{
		int i;
		FlashEQPageChannelSel();
		for(i = 0;i < 31;i ++)
		{
			// Stored levels are offset by 480 from the seek bar range, so level 600 is progress
			// 120, which is 0.0 dB.
			MVS_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level - 480);
			B_Gain[i].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level - 480));
			B_BW[i].setText(ChangeBWValume(295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].bw));
			B_Freq[i].setText(String.valueOf(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].freq)+"Hz"));
		}
		// eq_mode 1 is GEQ and 0 is PEQ. Any other value leaves bool_EQ_ModeFlag and the button as
		// they were.
		if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1)
		{
			bool_EQ_ModeFlag = true;
			B_EQSetEQMode.setText(R.string.GEQ_MODE);
			B_EQSetEQMode.setBackgroundResource(R.drawable.eq_set_normal);
			B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_normal));
		}
		else if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0)
		{
			B_EQSetEQMode.setText(R.string.PEQ_MODE);
			bool_EQ_ModeFlag = false;
			B_EQSetEQMode.setBackgroundResource(R.drawable.eq_ch_press);
			B_EQSetEQMode.setTextColor(getResources().getColor(R.color.eq_page_text_eq_set_press));
		}
		setEQColor(EQ_Num);
		for(i = 0;i < 10;i ++)
		{ 
			GainBuf[OutputChannelSel][i] = 600; 
		}
		CheckEQOneByOneLevel();
		CheckEQByPass();
		FlashEQSelItem();
		FlashEQPageUI();
	}
	private void FlashEQSelItem()
	{
		setEQColor(EQ_Num);
		B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level - 480));
		TV_EQ_Num.setText("EQ" + (EQ_Num + 1));
		B_EQ_BW.setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
		B_EQ_Freq.setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
		FlashFreqSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
		SB_BW.setProgress(295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
	}
	private void ResetEQColor()
	{
		int i;
		for(i = 0;i < 31;i ++)
		{
			B_ID[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			B_Gain[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			B_Freq[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
			B_BW[i].setTextColor(getResources().getColor(R.color.eq_page_item_color_normal));
		}
	}
	private void setEQColor(int num)
	{
		// All 31 rows are reset before one is highlighted, so only row num stands out. Frequency
		// and bandwidth get the edit colour only in PEQ mode.
		ResetEQColor();
		B_Gain[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_press));
		B_ID[num].setTextColor(getResources().getColor(R.color.eq_page_item_color_press));
		
		if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0)
		{
			B_BW[num].setTextColor(getResources().getColor(R.color.eq_page_item_edit_color_press));
			B_Freq[num].setTextColor(getResources().getColor(R.color.eq_page_item_edit_color_press));
		}else if(RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1)
		{
			B_BW[num].setTextColor(getResources().getColor(R.color.eq_page_item_edit_color_normal));
			B_Freq[num].setTextColor(getResources().getColor(R.color.eq_page_item_edit_color_normal));
		}
	}
	private void RestoreEQTo_EQ_Buf_Form_EQ_Default()
	{
		int j;
		for(j = 0;j < 31;j ++)
		{
			// Only the selected output channel is reset, and each band's five fields are copied
			// from DataStructDefault.
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].freq = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].freq;
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].level = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].level;
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].bw = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].bw;
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].shf_db = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].shf_db;
			RcvDeviceData.OUT_CH[OutputChannelSel].EQ[j].type = DataStruct.DataStructDefault.OUT_CH[OutputChannelSel].EQ[j].type;
			GainBuf[OutputChannelSel][j] = 600;
		}
	}
	private void Set_Default()
	{
		// Defaults are written, the UI is refreshed, and then the result is saved to the store, so
		// a later Restore brings back the defaults.
		RestoreEQTo_EQ_Buf_Form_EQ_Default();
		DataStruct.UI_Type = 17;
		FlashChannelGroupingUI();
		FlashEQChannelSel();
		SaveEQTo_EQ_Store(OutputChannelSel);					//send to  EQ store;	
		B_EQSetRecover.setText(R.string.Restore_EQ);
	}
	void FlashFreqSeekBarProgress(int freq)
	{
		int i;
		// Finds the FREQ241 interval holding freq and shows its upper index, giving progress 1 to
		// 240. FREQ241 needs at least 241 entries. A freq outside the table leaves the progress
		// unchanged.
		for(i = 0;i < 240;i ++)
		{
			if(freq >= (int)DataStruct.FREQ241[i] && 
					freq <= (int)DataStruct.FREQ241[i+1])
			{
				SB_Freq.setProgress(i + 1);
				break;
			}
		}
	}
	private void CheckEQOneByOneLevel()
	{
		int i;
		for(i = 0;i < 31;i ++)
		{
			// A level of 600 means the band is flat (0 dB), so its reset button shows as idle.
			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level == 600)
			{
				B_ResetEQ[i].setBackgroundResource(R.drawable.eq_resetg_normal);
			}
			else
			{
				B_ResetEQ[i].setBackgroundResource(R.drawable.eq_resetg_press);
			}
		}
	}
	private void CheckEQByPass()
	{
		bool_ByPass = ByEQPass();
		if(bool_ByPass)
		{
			B_EQSetRecover.setText(R.string.Bypass_EQ);
		}else if(bool_ByPass == false)
		{
			B_EQSetRecover.setText(R.string.Restore_EQ);
		}
	}
	private boolean ByEQPass()
	{
		int i; boolean res = false;
		// True means at least one band is away from 600 (0 dB), so the button offers Bypass rather
		// than Restore.
		for(i = 0;i < 31;i ++)
		{ 
			if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level != 600)
			{res = true;}	//has eq level flag
		}
		return res;
	}
	private boolean ByEQPassStore()
	{
		int i; boolean res = false;
		for(i = 0;i < 31;i ++)
		{ 
			if(DataStruct.DataStructStore.OUT_CH[OutputChannelSel].EQ[i].level != 600)
			{res = true;}	//has eq level flag
		}
		return res;
	}
	private void Set_Recover()
	{
		int i;
		if(bool_ByPass)
		{
			bool_ByPass = false;
			SaveEQTo_EQ_Store(OutputChannelSel);
			for(i = 0;i < 31;i ++)
			{ 
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].level = 600; 
			}
			B_EQSetRecover.setText(R.string.Restore_EQ);
		}else if(bool_ByPass == false)
		{
			bool_ByPass = true;
			EQ_StoreTo_Cur(OutputChannelSel);
			B_EQSetRecover.setText(R.string.Bypass_EQ);
		}
		FlashEQChannelSel();
		// Bypass keeps the live curve in the store before flattening the levels, so the next press
		// can copy it back. Swapping these steps would store the flat curve and lose the user's
		// EQ.
		DataStruct.UI_Type = 17;
		FlashChannelGroupingUI();
	}
	/*====================================================================================*/
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;

/**
 * Suppresses lint warnings for newer-API calls such as View.setBackground and for handler-leak
 * checks.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{
	
	public MVP_ViewPage VP_CHS_Pager;
    private ArrayList<String> DelayUnit_list;
    private int ScreenWidth = 0;
    private int ScreenHeight = 0;
    
    public DataStruct RcvDeviceData = new DataStruct();
    
    private int SYNC_INCSUB = 0;
  	private boolean B_LongPress = false;
  	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb__Num_ChangeListener;

// Delay Seekbar value from 0 ~ 259

// SetDelayDialog
    private View V_SetDelaySeekBarDialog;
    private Button SetDelayDialogButton,SetDelayDialogB_INC,SetDelayDialogB_SUB;
    private MHS_Num_SeekBar SetDelayDialogSeekBar;
    
    
// Delay Page
    private int PageViewNum = 0;

// Delay Define 
    private Button[] B_SetDelay_Inc = new Button[6];
    private Button[] B_SetDelay_Sub = new Button[6];
    private MHS_SeekBar[] SB_SetDelay_SeekBar = new MHS_SeekBar[6];   
    private Button[] B_DelayUnit = new Button[3];
    private Button[] B_SetDelay_Show = new Button[15];
    private Button[] B_SetDelay_speeker = new Button[15];
    
    public LinearLayout LLyout_CM,LLyout_MS,LLyout_Inch;
    private Button B_CM,B_MS,B_Inch;
    private Button B_SetDelayStore;
    
    // Must stay 1, 2 or 3, because SetDelayUnit indexes B_DelayUnit[DelayUnit - 1] and any other
    // value throws.
    private int DelayUnit = 2;   // 1-->CM 2-->MS   3-->Inch
    private int OutputChannelSel = 0;
    // Holds channel numbers for the six output channels; GetDelayId maps each one onto one of the
    // 15 speaker positions.
    private int[] ChannelNumBuf = new int[12];

 /**********************************Enter Delay Page****************************************/
    void AddViewDelaySettingsPageListener(){
    	// Prepares the store dialog before the store button listener can open it.
    	initStoreDialog();
		if(DataStruct.B_SETOUT_NAME == false){
			for(int i = 0;i < 6;i ++){
				// Delay steps run from 0 to 259, the same range as the dialog seek bar.
				SB_SetDelay_SeekBar[i].setProgressMax(259);
			}
			
			FlashSetDelayChannelSel();
		}else{
			HideAllDelaySpeaker();
		}
		FlashDelaySeekBarShow();
		
		final Dialog SetDelaySeekBarDialog = new Dialog(this);
        LayoutInflater inflaterSeekBarDialogSetDelay = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        V_SetDelaySeekBarDialog = inflaterSeekBarDialogSetDelay.inflate(R.layout.seekbar_dialog_setdelay,
                (ViewGroup) findViewById(R.id.id_llyout_setdelay_dialog_seekbar));
		SetDelaySeekBarDialog.setContentView(V_SetDelaySeekBarDialog);
        SetDelaySeekBarDialog.setTitle(R.string.SetDelay);
        
        SetDelayDialogB_INC = (Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_b_setdelay_dialog_inc);
        SetDelayDialogB_SUB = (Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_b_setdelay_dialog_sub);
        SetDelayDialogButton = (Button)V_SetDelaySeekBarDialog.findViewById(R.id.id_setdelay_dialog_button);
        SetDelayDialogSeekBar = (MHS_Num_SeekBar)V_SetDelaySeekBarDialog.findViewById(R.id.id_setdelay_dialog_seekbar);
        
        // Branch order matters. A width of exactly 600 takes this first branch, and 800x1232 must
        // be tested before the 800–1100 range or it would never match. A width still at its
        // default of 0 also lands here.
        if(ScreenWidth <= 600){
			SetDelayDialogSeekBar.setTextSize(23);
	        SetDelayDialogSeekBar.setTextPadding(17, 0);
		}else if(ScreenWidth >= 600 && ScreenWidth < 800){
			SetDelayDialogSeekBar.setTextPadding(65, 0);
			SetDelayDialogSeekBar.setTextSize(28);
		}else if(ScreenWidth == 800 && ScreenHeight == 1232){
			SetDelayDialogSeekBar.setTextSize(15);
		}else if(ScreenWidth >= 800 && ScreenWidth < 1100){
			SetDelayDialogSeekBar.setTextPadding(95, 0);
			SetDelayDialogSeekBar.setTextSize(42);
		}else  if(ScreenWidth >= 1100 && ScreenWidth < 1500){
			SetDelayDialogSeekBar.setTextPadding(132, 0);
			SetDelayDialogSeekBar.setTextSize(48);
		}else if(ScreenWidth >= 1500){
			SetDelayDialogSeekBar.setTextPadding(132, 0);
			SetDelayDialogSeekBar.setTextSize(48);
		}
        SetDelayDialogSeekBar.setTextUnit("Delay");
        SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
        SetDelayDialogSeekBar.setTextColor(Color.WHITE);
        SetDelayDialogSeekBar.setMyPadding(10, 10, 10, 10);
        SetDelayDialogSeekBar.setImagePadding(0, 1);
        SetDelayDialogSeekBar.setMax(259);
    
		SetDelayDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SetDelaySeekBarDialog.cancel();
			}
        });
		
		// The dialog seek bar shares the change listener held in mhsb__Num_ChangeListener.
		SetDelayDialogSeekBar.setOnSeekBarChangeListener(mhsb__Num_ChangeListener);
	
		// Dialog Button Listener
		SetDelayDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				return false;
			}
		});
		// Returning false lets the long-click listener still fire. Only ACTION_UP applies a single
		// step and clears B_LongPress. Moving the finger restores the unpressed background, and
		// other actions such as cancel clear the press without a step.
		SetDelayDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
					break;
				case MotionEvent.ACTION_MOVE:
					SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					break;
				case MotionEvent.ACTION_UP:
					DelaySub();
					// After the step, the dialog bar is reloaded from the stored delay, so it
					// shows the value actually kept.
					SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
					SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress = false;
					break;
				default:
					SetDelayDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});
        
		SetDelayDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View arg0) {
				SYNC_INCSUB = 1;
				B_LongPress = true;
				return false;
			}
		});
		SetDelayDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
					break;
				case MotionEvent.ACTION_MOVE:
					SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					break;
				case MotionEvent.ACTION_UP:
					DelayInc();
					SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
					SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress = false;
					break;
				default:
					SetDelayDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});
			
		// Multi Delay Button Listener
		

		if(DataStruct.B_SETOUT_NAME == true){
			for(int i = 0;i < 15;i ++){
				B_SetDelay_Show[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// If no button matches, sd_num stays 0 but bool_click stays false, so
						// nothing opens.
						int sd_num = 0;
						boolean bool_click = false;
						
						for(int delay_num = 0;delay_num < 15;delay_num ++){
							if(view.getId() == B_SetDelay_Show[delay_num].getId()){
								sd_num = delay_num;
								bool_click = true;
								break;
							}
						}
						
						if(bool_click){
							// This finds the output channel whose speaker position equals the
							// tapped button. If none matches, OutputChannelSel keeps its previous
							// channel.
							for(int cc = 0;cc < 6;cc ++){
								if(GetDelayId(ChannelNumBuf[cc]) == sd_num){
									OutputChannelSel = cc;
									break;
								}
							}
							SetDelaySeekBarDialog.show();
							// The progress is set after show() so the visible dialog starts at the
							// channel's current delay.
							SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
						}
					}
				});	
			}
			for(int i = 0;i < 15;i ++){
				B_SetDelay_speeker[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						int sd_num = 0;
						boolean bool_click = false;
						
						for(int delay_num = 0;delay_num < 15;delay_num ++){
							if(view.getId() == B_SetDelay_speeker[delay_num].getId()){
								sd_num = delay_num;
								bool_click = true;
								break;
							}
						}
						
						if(bool_click){
							for(int cc = 0;cc < 6;cc ++){
								if(GetDelayId(ChannelNumBuf[cc]) == sd_num){
									OutputChannelSel = cc;
									break;
								}
							}
							SetDelaySeekBarDialog.show();
							SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
						}
					}
				});	
			}
		}else{
			for(int i = 0;i < 6;i ++){
				B_SetDelay_Show[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						for(int i = 0;i < 6;i ++){
							if(view.getId() == B_SetDelay_Show[i].getId()){
								OutputChannelSel = i ;
								break;
							}
						}
						FlashSetDelayChannelSel();
						SetDelaySeekBarDialog.show();
						
						// The unit is applied before the progress so the dialog text uses the
						// current unit from the start.
						SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
						SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
					}
				});	
			}
			for(int io = 0;io < 6;io ++){
				SB_SetDelay_SeekBar[io].setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
					@Override
					public void onProgressChanged(MHS_SeekBar mhs_SeekBar, int progress, boolean fromUser) {
						// While the user drags a channel bar, the pager is told not to take the
						// gesture as a page swipe.
						VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
						for(int i = 0;i < 6;i ++){
							if(mhs_SeekBar.getId() == SB_SetDelay_SeekBar[i].getId()){
								OutputChannelSel = i;
								break;
							}
						}
						PageViewNum = 0xf2;
						FlashSetDelayChannelSel();
						// Dragging a bar writes the delay straight into RcvDeviceData and updates
						// that row's label in the current unit.
						RcvDeviceData.OUT_CH[OutputChannelSel].delay = progress;
						B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
					}
				});
			}
			for(int i = 0;i < 6;i ++){
				B_SetDelay_Inc[i].setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						for(int i = 0;i < 6;i ++){
							if(view.getId() == B_SetDelay_Inc[i].getId()){
								OutputChannelSel = i ;
								break;
							}
						}
						// The channel is chosen again here because the long press may belong to a
						// different row than the last selection.
						SYNC_INCSUB = 1;
						B_LongPress = true;
						return false;
					}
				});	
			}
			for(int i = 0;i < 6;i ++){
				B_SetDelay_Inc[i].setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:
							// The channel is picked on ACTION_DOWN, before any long click or the
							// ACTION_UP step, so both act on the touched row.
							for(int i = 0;i < 6;i ++){
								if(view.getId() == B_SetDelay_Inc[i].getId()){
									OutputChannelSel = i ;
									break;
								}
							}
							FlashSetDelayChannelSel();
							B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button_press);
							break;
						case MotionEvent.ACTION_MOVE:
							B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
							break;
						case MotionEvent.ACTION_UP:
							DelayInc();
							// This keeps the dialog bar in step with the channel even while the
							// dialog is hidden.
							SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
							B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
							B_LongPress = false;
							break;
						default:
							B_SetDelay_Inc[OutputChannelSel].setBackgroundResource(R.drawable.delay_inc_button);
							B_LongPress = false;
							break;
						}
						return false;
					}
				});	
			}
			for(int i = 0;i < 6;i ++){
				B_SetDelay_Sub[i].setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						for(int i = 0;i < 6;i ++){
							if(view.getId() == B_SetDelay_Sub[i].getId()){
								OutputChannelSel = i;
								break;
							}
						}
						SYNC_INCSUB = 0;
						B_LongPress = true;
						return false;
					}
				});	
			}
			for(int i = 0;i < 6;i ++){
				B_SetDelay_Sub[i].setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View view, MotionEvent event) {
						switch(event.getAction()){
						case MotionEvent.ACTION_DOWN:
							for(int i = 0;i < 6;i ++){
								if(view.getId() == B_SetDelay_Sub[i].getId()){
									OutputChannelSel = i ;
									break;
								}
							}
							FlashSetDelayChannelSel();
							B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button_press);
							break;
						case MotionEvent.ACTION_MOVE:
							B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
							break;
						case MotionEvent.ACTION_UP:
							DelaySub();
							SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
							B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
							B_LongPress = false;
							break;
						default:
							B_SetDelay_Sub[OutputChannelSel].setBackgroundResource(R.drawable.delay_sub_button);
							B_LongPress = false;
							break;
						}
						return false;
					}
				});	
			}
			B_SetDelayStore.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch(event.getAction()){
					case MotionEvent.ACTION_DOWN:
						B_SetDelayStore.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_SetDelayStore.setBackgroundResource(R.drawable.eff_save_press);
						break;
					case MotionEvent.ACTION_MOVE:
						B_SetDelayStore.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_SetDelayStore.setBackgroundResource(R.drawable.eff_save_press);
						break;
					// The store dialog opens only on release. A cancelled touch falls to default
					// and just restores the normal look.
					case MotionEvent.ACTION_UP:
						B_SetDelayStore.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						B_SetDelayStore.setBackgroundResource(R.drawable.eff_save_normal);
						EnterStoreDialog();
						break;
					default:
						B_SetDelayStore.setBackgroundResource(R.drawable.eff_save_normal);
						B_SetDelayStore.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						break;
					}
					return false;
				}
			});
		}

		// Unit buttons and unit rows do the same thing. Each one updates the highlight, the
		// dialog's unit and the shown delays.
		B_CM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 1;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});
		B_MS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 2;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});
		B_Inch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 3;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});
		
		// This list follows the order of the unit codes: CM, MS, Inch.
		DelayUnit_list = new ArrayList<String>();
		DelayUnit_list.add(getResources().getString(R.string.CM));
		DelayUnit_list.add(getResources().getString(R.string.MS));
		DelayUnit_list.add(getResources().getString(R.string.Inch));
		
		LLyout_CM.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 1;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});
		
		LLyout_MS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 2;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});
		
		LLyout_Inch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DelayUnit = 3;
				SetDelayUnit();
				SetDelayDialogSeekBar.setDelayUnit(DelayUnit);
				UnitDelayTimeShow();
			}
		});

	}
   
/**********************************Delay Unit****************************************/	
    void SetDelayUnit(){
		for(int i = 0;i < 3;i ++){
			B_DelayUnit[i].setBackground(getResources().getDrawable(R.drawable.delay_unit_normal));
		}
		B_DelayUnit[DelayUnit - 1].setBackground(getResources().getDrawable(R.drawable.delay_unit_press));
		
	}
     

/******************************Flash XOver UI*************************************/
    void FlashXOverUI(){
    	FlashXOverChannelSel();
		FlashFilterType();
		FlashXOverOct();
		FlashXOverFreq();
	}

    
}

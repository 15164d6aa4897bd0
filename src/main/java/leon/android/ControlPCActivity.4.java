package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.Timer;
import java.util.TimerTask;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MCCP_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;

/**
 * Marks the class as a whole to suppress the NewApi and HandlerLeak lint checks.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity
{
	private Button B_ConnectState, B_Back ,B_ConnectName ,B_MainValume, B_Hi_Mode, B_MS ,B_CM ,B_Inch, B_MainMute, B_MainVal_INC, B_MainVal_SUB, B_SetDelay_Unit, B_SetDelayStore;
	private MCCP_SeekBar VS_MainValume;
	private MHS_SeekBar VS_MainValumeP;
	private LinearLayout LLyout_HighSettings, LYout_InputSource;
	public LinearLayout LLyout_Home, LLyout_Back;
	private TextView TV_PageName ,TV_ViewPageName, TV_BSUB, TV_Optical ,TV_Coaxial ,TV_UG_Sel, TV_SetDelayChn[] = new TextView[6];
	public MVP_ViewPage VP_CHS_Pager;
	public RelativeLayout RLyout_Bottom ,RLyout_MainLayout ,RLyout_ButtomItem[] = new RelativeLayout[6];
	private int PageViewNum = 0;
	
	public ImageView IV_ButtomSel[] = new ImageView[6], IV_ButtomItem[] = new ImageView[6],IV_BarLogo;
	public TextView TV_ButtomItemName[] = new TextView[6];
	private boolean bool_HighSettings = false;
	private Button B_HighSettings ,B_UserGroup[] = new Button[7];
	View viewDelaySettings;
	private ImageView B_UGbg[] = new ImageView[7];
	private TextView TV_UG[] = new TextView[7];
	private boolean IMMHSetFlg = false;
	private Dialog  IMMDialog;
	private EditText ET_IMM;
	MenuInflater menuInflater;
	private Menu connectMenu;
	private PopupMenu PM_ConMenu;
	private LinearLayout[] LLY_SetDelay_BG = new LinearLayout[6];

// Click handler for one bottom tab. The index is both the pager page to show and the argument
// passed to BottomItemClick.
public class BottomTagClickListener implements View.OnClickListener{
		private int index = 0;
		public BottomTagClickListener(int i){
			index = i;
		}
		@Override
		public void onClick(View v){
			// While VPDelayTOut is set, a tap leaves the pager where it is but still runs
			// BottomItemClick. Setting the flag here makes a burst of taps switch the page only
			// once.
			if(!VPDelayTOut){
				// Passing false jumps straight to the page with no scroll animation.
				VP_CHS_Pager.setCurrentItem(index,false);
				VPDelayTOut = true;
			}
			BottomItemClick(index);				
		}
	};

private MHS_SeekBar[] SB_SetDelay_SeekBar = new MHS_SeekBar[6];
private Button[]   B_SetDelay_Inc  = new Button[6],
				   B_SetDelay_Sub  = new Button[6],
				   B_SetDelay_Show = new Button[15];

// Binds the shared frame, top bar and bottom tabs. Call it after the layout is set, because every
// lookup here goes through the activity's content view. IMMDialog, ET_IMM and VP_CHS_Pager are
// used by the listeners below but are not assigned here. They must be set before the first click.
public void AddViewFrameworkPage(){
		RLyout_Bottom        = (RelativeLayout)this.findViewById(R.id.id_rlyout_bottom);
		LLyout_Home			 = (LinearLayout)findViewById(R.id.id_layout_input);
		RLyout_MainLayout    = (RelativeLayout)this.findViewById(R.id.id_llyout_main_layout);
		LLyout_Back			 = (LinearLayout)findViewById(R.id.id_llyout_back);
		B_Back 				 = (Button)findViewById(R.id.id_b_back);
		IV_BarLogo			 = (ImageView)findViewById(R.id.id_iv_top_bar_logo);
	
		// Only slots 0 to 3 are bound, although the array holds six. Slots 4 and 5 stay null, so a
		// loop over all six must skip them.
		RLyout_ButtomItem[0] = (RelativeLayout)this.findViewById(R.id.id_rlyout_setdelay);
		RLyout_ButtomItem[1] = (RelativeLayout)this.findViewById(R.id.id_rlyout_xover);
		RLyout_ButtomItem[2] = (RelativeLayout)this.findViewById(R.id.id_rlyout_output);
		RLyout_ButtomItem[3] = (RelativeLayout)this.findViewById(R.id.id_rlyout_eq);
	
		// Tab i opens pager page i. The tab order here has to match the page order in the pager.
		RLyout_ButtomItem[0].setOnClickListener(new BottomTagClickListener(0));
		RLyout_ButtomItem[1].setOnClickListener(new BottomTagClickListener(1));
		RLyout_ButtomItem[2].setOnClickListener(new BottomTagClickListener(2));
		RLyout_ButtomItem[3].setOnClickListener(new BottomTagClickListener(3));
	
		IV_ButtomItem[0]	 = (ImageView)findViewById(R.id.id_setdelay);
		IV_ButtomItem[1]	 = (ImageView)findViewById(R.id.id_xover);
		IV_ButtomItem[2]	 = (ImageView)findViewById(R.id.id_output);
		IV_ButtomItem[3]	 = (ImageView)findViewById(R.id.id_eq);
	
		IV_ButtomSel[0]      = (ImageView)this.findViewById(R.id.id_click_sel0);
		IV_ButtomSel[1]      = (ImageView)this.findViewById(R.id.id_click_sel1);
		IV_ButtomSel[2]      = (ImageView)this.findViewById(R.id.id_click_sel2);
		IV_ButtomSel[3]      = (ImageView)this.findViewById(R.id.id_click_sel3);
	
		TV_ButtomItemName[0] = (TextView)this.findViewById(R.id.text_setdelay);
		TV_ButtomItemName[1] = (TextView)this.findViewById(R.id.text_xover);
		TV_ButtomItemName[2] = (TextView)this.findViewById(R.id.text_output);
		TV_ButtomItemName[3] = (TextView)this.findViewById(R.id.text_eq);
	
		B_ConnectState       = (Button)findViewById(R.id.id_b_Connect);
		B_ConnectName        = (Button)findViewById(R.id.id_b_device_name);
		TV_ViewPageName	     = (TextView)findViewById(R.id.di_tv_viewpage_name);
		TV_PageName		     = (TextView)findViewById(R.id.viewpage_name);

		LLyout_HighSettings = (LinearLayout)findViewById(R.id.id_llb_high_settings);
		B_HighSettings = (Button)findViewById(R.id.id_bb_high_settings);
		LLyout_HighSettings.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				// Until IMMHSetFlg is set, opening the high settings asks for input in the dialog.
				// Once it is set, the settings open directly.
				if(!IMMHSetFlg){
					IMMDialog.show();
					// Clears the previous entry so each prompt starts empty.
					ET_IMM.setText("");
					ET_IMM.setFocusable(true);  
		        	ET_IMM.setFocusableInTouchMode(true);
		        	ET_IMM.requestFocus();
		        	// Show the soft keyboard once the dialog is up
		        	Timer timer = new Timer();
					timer.schedule(new TimerTask() { 
						@Override
						public void run() { 
							InputMethodManager inputManager = 
									(InputMethodManager)ET_IMM.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.showSoftInput(ET_IMM,0);
						} 
					},998);
				}else{
					EnterHighSettings();
				}
			}
		});
		// This handler and the one on LLyout_Back do the same steps. Change both together so the
		// two back controls stay in step.
		B_Back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				// Does nothing unless the high settings page is open.
				if(bool_HighSettings){
					bool_HighSettings = false;
					RLyout_Bottom.setVisibility(View.GONE);
					VP_CHS_Pager.setVisibility(View.GONE);
					LLyout_Home.setVisibility(View.VISIBLE);
					TV_PageName.setVisibility(View.VISIBLE);
					IV_BarLogo.setVisibility(View.VISIBLE);
					LLyout_Back.setVisibility(View.GONE);
					TV_ViewPageName.setText(ControlPCActivity.this.getResources().getString(R.string.Home));
					// Both back handlers set this same value before refreshing the volume display.
					PageViewNum = 240;
					FlashBassVolume();
				}
			}
		});
		LLyout_Back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0){
				if(bool_HighSettings){
					bool_HighSettings = false;
					TV_PageName.setVisibility(View.VISIBLE);
					RLyout_Bottom.setVisibility(View.GONE);
					VP_CHS_Pager.setVisibility(View.GONE);
					LLyout_Home.setVisibility(View.VISIBLE);
					IV_BarLogo.setVisibility(View.VISIBLE);
					LLyout_Back.setVisibility(View.GONE);			
					TV_ViewPageName.setText(ControlPCActivity.this.getResources().getString(R.string.Home));
					PageViewNum = 240;
					FlashBassVolume();
				}
			}
		});
		VS_MainValume        = (MCCP_SeekBar)findViewById(R.id.id_mcl_seekbar_main_valume);
		VS_MainValumeP       = (MHS_SeekBar)findViewById(R.id.id_mcl_seekbar_main_p_valume);
		TV_BSUB              = (TextView)findViewById(R.id.id_tv_group_operation);

		B_MainValume         = (Button)findViewById(R.id.id_b_valume);
		B_MainMute			 = (Button)findViewById(R.id.id_button_mute_id);
		B_MainVal_SUB		 = (Button)findViewById(R.id.id_b_mainval_sub);
		B_MainVal_INC		 = (Button)findViewById(R.id.id_b_mainval_inc);
		// The popup is anchored to id_b_Connect2, not to the B_ConnectState button, and is filled
		// from menu_default.
		PM_ConMenu			 = new PopupMenu(ControlPCActivity.this, findViewById(R.id.id_b_Connect2));
		connectMenu			 = PM_ConMenu.getMenu();			 
		menuInflater 		 = getMenuInflater();
		menuInflater.inflate(R.menu.menu_default,connectMenu);	
	}
	// Binds the home input page, then attaches its listeners. The listeners are attached last
	// because they read the fields bound here.
	public void AddViewHomeInputPage(){
		LYout_InputSource  = (LinearLayout)findViewById(R.id.id_ly_inputsource);
		TV_Coaxial         = (TextView)findViewById(R.id.id_tv_optical);
		TV_Optical         = (TextView)findViewById(R.id.id_tv_coaxial);
		
		B_Hi_Mode   	   = (Button)findViewById(R.id.id_b_freq_div);
		// User groups use slots 1 to 6, so the slot number equals the group number. Slot 0 of
		// B_UserGroup, B_UGbg and TV_UG is never bound and stays null.
		B_UserGroup[1]     = (Button)findViewById(R.id.id_b_1);
		B_UserGroup[2]     = (Button)findViewById(R.id.id_b_2);
		B_UserGroup[3]     = (Button)findViewById(R.id.id_b_3);
		B_UserGroup[4]     = (Button)findViewById(R.id.id_b_4);
		B_UserGroup[5]     = (Button)findViewById(R.id.id_b_5);
		B_UserGroup[6]     = (Button)findViewById(R.id.id_b_6);
			
		B_UGbg[1]      = (ImageView)findViewById(R.id.id_b_show1);
		B_UGbg[2]      = (ImageView)findViewById(R.id.id_b_show2);
		B_UGbg[3]      = (ImageView)findViewById(R.id.id_b_show3);
		B_UGbg[4]      = (ImageView)findViewById(R.id.id_b_show4);
		B_UGbg[5]      = (ImageView)findViewById(R.id.id_b_show5);
		B_UGbg[6]      = (ImageView)findViewById(R.id.id_b_show6);
			
		TV_UG[1]           = (TextView)findViewById(R.id.id_tv_name_1);
		TV_UG[2]           = (TextView)findViewById(R.id.id_tv_name_2);
		TV_UG[3]           = (TextView)findViewById(R.id.id_tv_name_3);
		TV_UG[4]           = (TextView)findViewById(R.id.id_tv_name_4);
		TV_UG[5]           = (TextView)findViewById(R.id.id_tv_name_5);
		TV_UG[6]           = (TextView)findViewById(R.id.id_tv_name_6);	

		TV_UG_Sel		   = (TextView)findViewById(R.id.id_tv_usergroup_sel);
		addAddViewHomeInputPageListener();
	}
	// Binds the six delay channels. The lookups go through viewDelaySettings, so that view must be
	// inflated before this is called. Otherwise the first lookup fails on null.
	public void AddViewDelaySettingsPage(){
		LLY_SetDelay_BG[0]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch0);
		LLY_SetDelay_BG[1]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch1);
		LLY_SetDelay_BG[2]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch2);
		LLY_SetDelay_BG[3]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch3);
		LLY_SetDelay_BG[4]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch4);
		LLY_SetDelay_BG[5]        = (LinearLayout)viewDelaySettings.findViewById(R.id.id_llyout_ch5);
		TV_SetDelayChn[0]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch0);
		TV_SetDelayChn[1]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch1);
		TV_SetDelayChn[2]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch2);
		TV_SetDelayChn[3]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch3);
		TV_SetDelayChn[4]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch4);
		TV_SetDelayChn[5]    = (TextView)viewDelaySettings.findViewById(R.id.id_tv_delay_ch5);

		// B_SetDelay_Show holds 15 slots, but only 0 to 5 are bound here. The rest stay null.
		B_SetDelay_Show[0] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch0);
		B_SetDelay_Show[1] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch1);
		B_SetDelay_Show[2] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch2);
		B_SetDelay_Show[3] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch3);
		B_SetDelay_Show[4] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch4);
		B_SetDelay_Show[5] = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_show_ch5);

		SB_SetDelay_SeekBar[0]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch0);
		SB_SetDelay_SeekBar[1]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch1);
		SB_SetDelay_SeekBar[2]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch2);
		SB_SetDelay_SeekBar[3]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch3);
		SB_SetDelay_SeekBar[4]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch4);
		SB_SetDelay_SeekBar[5]    = (MHS_SeekBar)viewDelaySettings.findViewById(R.id.id_sb_delay_ch5);

		B_SetDelay_Inc[0]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch0);
		B_SetDelay_Inc[1]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch1);
		B_SetDelay_Inc[2]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch2);
		B_SetDelay_Inc[3]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch3);
		B_SetDelay_Inc[4]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch4);
		B_SetDelay_Inc[5]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_inc_ch5);

		B_SetDelay_Sub[0]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch0);
		B_SetDelay_Sub[1]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch1);
		B_SetDelay_Sub[2]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch2);
		B_SetDelay_Sub[3]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch3);
		B_SetDelay_Sub[4]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch4);
		B_SetDelay_Sub[5]    = (Button)viewDelaySettings.findViewById(R.id.id_button_delay_sub_ch5);

		B_CM               = (Button)viewDelaySettings.findViewById(R.id.id_b_cm);
		B_MS               = (Button)viewDelaySettings.findViewById(R.id.id_b_ms);
		B_Inch			   = (Button)viewDelaySettings.findViewById(R.id.id_b_inch);
		B_SetDelay_Unit    = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_unit_set);
		B_SetDelayStore    = (Button)viewDelaySettings.findViewById(R.id.id_b_delay_save);
		// Listeners are attached after every field above is bound.
		AddViewDelaySettingsPageListener();
	}

}

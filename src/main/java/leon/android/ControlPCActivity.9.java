package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MCCP_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	
	public ImageView IV_BarLogo;

	public LinearLayout LLyout_Back;
	public LinearLayout LLyout_Home;
	public RelativeLayout RLyout_Bottom;

	private Menu connectMenu;
	MenuInflater menuInflater;

	public MVP_ViewPage VP_CHS_Pager;
	private TextView TV_PageName;
	private TextView TV_ViewPageName;

	private Toast mToast;
	private Context mContext;
	public boolean U0SynDataSucessFlg = false;

	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();
	
	private PopupMenu PM_ConMenu;
	private int PageViewNum = 0;
	private Button B_Hi_Mode;
	
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	
	private boolean bool_MenuLocked = false;
	private boolean bool_HighSettings = false;
	
	
	private int UserGroup = 1;

	private boolean SaveFlag = false;
	private boolean RecallFlag = false;
	
	private int SaveValumeBeforeMute;
	
	
	
	

	private Button B_MainValume;
	private Button B_MainMute;
	private MCCP_SeekBar VS_MainValume;
	private MHS_SeekBar VS_MainValumeP;

	public void ReadGroupData() 
	{
		if (U0SynDataSucessFlg && ((isConnecting && mSocketClient != null) || Mediator.getInstance().getBtConnectStatus() == 4))
		{
			// Clearing the sync flag and setting RecallFlag makes CreatConnectMenu show the
			// updating toast instead of a menu until the recall finishes.
			U0SynDataSucessFlg = false;
			RecallFlag = true;

			// setText(char[], 0, 15) needs the selected group's name array to hold at least 15
			// chars, or it throws.
			TV_UG_Sel.setText(RcvDeviceData.UserGroup[UserGroup], 0, 15);
			
			SendbufferList.clear();
			SendbufferList.removeAll(SendbufferList);
			
			
			if("B8".equals("B6S")){
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;
			SendDeviceData.UserID = UserGroup;
			SendDeviceData.DataType = 0x3;
			SendDeviceData.ChannelID = 2;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = 0;
			SendDeviceData.DataLen = 8;
			SendDataToDevice(false);
		}

			
			for (int i = 0; i < 6; i++)//READ 6个 input
			{
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = UserGroup;
				SendDeviceData.DataType = 0x4;
				SendDeviceData.ChannelID = i;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = 0;
				SendDeviceData.DataLen = 8;
				SendDataToDevice(false);
			}
			
			if(DataStruct.DELAY_SENDREC_COS == 1){
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;
			// This request uses UserID 0, not the selected group.
			SendDeviceData.UserID = 0;
			SendDeviceData.DataType = 0x9;
			SendDeviceData.ChannelID = 0x40;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = 0;
			SendDeviceData.DataLen = 8;
			SendDataToDevice(false);
			}
			
			
			// The progress total is the list size after the requests above, so the list must be
			// emptied first or earlier frames would be counted too.
			LoadingProgress(SendbufferList.size(), getResources().getString(R.string.Loading));
			
			DataStruct.CurProID = UserGroup;

		}
		else 
		{
			// One Toast is reused, so repeated messages replace each other instead of queuing.
			if(mToast != null){
				mToast.setText(R.string.off_line_mode);
			}else{
				mToast = Toast.makeText(mContext,R.string.off_line_mode,
						Toast.LENGTH_LONG);
			}
			
			mToast.show();
		}

	}
	
	
	void FlashMainValumeWarning(){
		// main_vol is capped at 66 before this runs, so temp is at most 10 and the alpha at most
		// 255; for example main_vol 62 gives temp 6 and alpha 153, and anything at or below 56
		// shows no warning.
		int temp = RcvDeviceData.main_vol - 56;
		if(temp > 0)
			B_MainValume.getBackground().setAlpha((int) (temp*25.5f));
		else
			B_MainValume.getBackground().setAlpha(0);	
	}
	
	
	
	
	void FlashMainValume() {
		if("B8".equals("B6S")){
			VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "");
			
		}
		else{
			// Caps main_vol at 66, so the slider and label show at most 46.
			if(RcvDeviceData.main_vol > 66)// 避免超出范围
				RcvDeviceData.main_vol = 66;

			VS_MainValume.setProgress(RcvDeviceData.main_vol - 20);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol - 20) + "");
			
			FlashMainValumeWarning();
		}
	}



	void MainValumeInc() {
		if("B8".equals("B6S")){
			int sval;
			RcvDeviceData.IN_CH[0].Valume = RcvDeviceData.IN_CH[0].Valume + 1;
			if (RcvDeviceData.IN_CH[0].Valume > 66)
				RcvDeviceData.IN_CH[0].Valume = 66;
			VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "");
			// sval is 600 only when the volume is zero, so these branches set mute to 0 at zero
			// volume and to 1 otherwise.
			sval = 600 - RcvDeviceData.IN_CH[0].Valume;
			// With HW_MUTE set, the volume never changes the mute state here.
			if(DataStruct.HW_MUTE){
			}
			else{
				if (sval == 600 && RcvDeviceData.IN_CH[0].mute >= 1)
				{				
					SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
					RcvDeviceData.IN_CH[0].mute = 0;
					B_MainMute.setBackgroundResource(R.drawable.mute_off);
				}
				else if (sval != 600 && RcvDeviceData.IN_CH[0].mute == 0) {
					RcvDeviceData.IN_CH[0].mute = 1;
					B_MainMute.setBackgroundResource(R.drawable.mute_on);
				}
			}
		}
		else{
			// main_vol moves one step at a time and stays within 20 to 66, which the slider shows
			// as 0 to 46.
			RcvDeviceData.main_vol = RcvDeviceData.main_vol + 1;
			if(RcvDeviceData.main_vol > 66)// 避免超出范围
				RcvDeviceData.main_vol = 66;
			VS_MainValume.setProgress(RcvDeviceData.main_vol - 20);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol - 20) + "");

			FlashMainValumeWarning();
		}
	}
	
	void MainValumeSub() {
		if("B8".equals("B6S")){
			int sval;
			RcvDeviceData.IN_CH[0].Valume = RcvDeviceData.IN_CH[0].Valume - 1;
			if (RcvDeviceData.IN_CH[0].Valume < 0)
				RcvDeviceData.IN_CH[0].Valume = 0;
			VS_MainValume.setProgress(RcvDeviceData.IN_CH[0].Valume);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume) + "");
			sval = 600 - RcvDeviceData.IN_CH[0].Valume;
			if(DataStruct.HW_MUTE){
			}
			else{
				if (sval == 600 && RcvDeviceData.IN_CH[0].mute >= 1)
				{				
					SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
					RcvDeviceData.IN_CH[0].mute = 0;
					B_MainMute.setBackgroundResource(R.drawable.mute_off);
				}
				else if (sval != 600 && RcvDeviceData.IN_CH[0].mute == 0) {
					RcvDeviceData.IN_CH[0].mute = 1;
					B_MainMute.setBackgroundResource(R.drawable.mute_on);
				}
			}
		}
		else{	
			RcvDeviceData.main_vol = RcvDeviceData.main_vol - 1;
			if(RcvDeviceData.main_vol < 20)// 避免超出范围
				RcvDeviceData.main_vol = 20;
			VS_MainValume.setProgress(RcvDeviceData.main_vol - 20);// 音量条
			B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol - 20) + "");
			
			FlashMainValumeWarning();
			}
	}



	void FlashMainMute() {
		if("B8".equals("B6S")){
			if(RcvDeviceData.IN_CH[0].mute == 0)
			{
				B_MainMute.setBackgroundResource(R.drawable.mute_off);
			}
			else if (RcvDeviceData.IN_CH[0].mute >= 1)
				{	
					B_MainMute.setBackgroundResource(R.drawable.mute_on);
				}
			
			if(DataStruct.HW_MUTE){
			}
			else{			
				// Without HW_MUTE, mute follows the volume: 0 at zero volume, 1 otherwise,
				// overriding the icon chosen above.
				if(RcvDeviceData.IN_CH[0].Valume == 0){
					RcvDeviceData.IN_CH[0].mute = 0;
					B_MainMute.setBackgroundResource(R.drawable.mute_off);
				}
				else{
					RcvDeviceData.IN_CH[0].mute = 1;
					B_MainMute.setBackgroundResource(R.drawable.mute_on);
				}
			}
		}
		else{
			// Values other than 0 and 1 leave the icon as it was.
			if (RcvDeviceData.MainvolMuteFlg == 0) {
				B_MainMute.setBackgroundResource(R.drawable.mute_off);
			} else if (RcvDeviceData.MainvolMuteFlg == 1)
				B_MainMute.setBackgroundResource(R.drawable.mute_on);
		}
	}
	

	void FlashHiMode() {
		// Values other than 0 and 1 leave the label as it was.
		if (RcvDeviceData.hi_mode == 0)
			B_Hi_Mode.setText(R.string.FREQ_ALL);
		else if (RcvDeviceData.hi_mode == 1)
			B_Hi_Mode.setText(R.string.FREQ_TWO);
	}



	void FlashInputSource() {
		


	}
	
	private void CreatConnectMenu() {
		connectMenu.clear();
		// Order matters: a running recall or save wins over the connection state, and the menu
		// stays empty while its toast shows.
		if (RecallFlag){
			if(mToast != null){
				mToast.setText(R.string.Updataing);
			}else{
				mToast = Toast.makeText(mContext,R.string.Updataing,Toast.LENGTH_LONG);
			}
			mToast.show();
		} else if (SaveFlag){
			if(mToast != null){
				mToast.setText(R.string.Saving);
			}else{
				mToast = Toast.makeText(mContext,R.string.Saving,Toast.LENGTH_LONG);
			}
			mToast.show();
			
		} else if (U0SynDataSucessFlg && mSocketClient == null && Mediator.getInstance().getBtConnectStatus() == 4)
			menuInflater.inflate(R.menu.menu_is_bt_online, connectMenu); 
		else if (U0SynDataSucessFlg && mSocketClient != null  && Mediator.getInstance().getBtConnectStatus() == 1)
			menuInflater.inflate(R.menu.menu_is_wifi_online, connectMenu); 
		else if (U0SynDataSucessFlg && mSocketClient != null && Mediator.getInstance().getBtConnectStatus() == 4)
			menuInflater.inflate(R.menu.menu_is_online, connectMenu); 
		else 
			menuInflater.inflate(R.menu.menu_default, connectMenu);
	}
	
	public void PM_ConMenu(View v) {
		
		// While the menu is locked, clicks do nothing.
		if (!bool_MenuLocked) 
			PM_ConMenu.show();
	}

	private boolean IMMHSetFlg = false;
	private Button B_IMMSure;
	private Button B_IMMCancle;
	private EditText ET_IMM;
	private Dialog IMMDialog;
	private View V_InputMM_Dialog;

	private void InputMM_toHighSet() {

		// This only builds the dialog and its handlers; it is shown elsewhere.
		IMMDialog = new Dialog(this);
		LayoutInflater inflaterDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_InputMM_Dialog = inflaterDialog.inflate(R.layout.enter_hset_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_enter_hset_dialog));

		IMMDialog.setCanceledOnTouchOutside(false);
		IMMDialog.setContentView(V_InputMM_Dialog);
		IMMDialog.setTitle(R.string.IMMToHSet);// 定义对话框的标题栏

		B_IMMSure = (Button) V_InputMM_Dialog.findViewById(R.id.id_b_ok);
		B_IMMCancle = (Button) V_InputMM_Dialog.findViewById(R.id.id_b_cancle);
		ET_IMM = (EditText) V_InputMM_Dialog.findViewById(R.id.id_et_mm_edit);

		B_IMMSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("AdvancePassword", Context.MODE_PRIVATE);
				// With no saved password the built-in default is compared.
				String IMMPD = sp.getString("AdvancePassword", "24680");
				// The input must match exactly, with no trimming.
				if (ET_IMM.getText().toString().equals(IMMPD)) {
					IMMDialog.cancel();
					EnterHighSettings();
					// The flag is set only after the high settings view has been entered.
					IMMHSetFlg = true;
				} else {
					if(mToast != null){
						mToast.setText(R.string.MMError);
					}else{
						mToast = Toast.makeText(mContext,R.string.MMError,
								Toast.LENGTH_LONG);
						}
					mToast.show();
					}
			}
		});
		B_IMMCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IMMDialog.cancel();
			}
		});

	}
	
	private void EnterHighSettings() {
		bool_HighSettings = true;
		RLyout_Bottom.setVisibility(View.VISIBLE);
		VP_CHS_Pager.setVisibility(View.VISIBLE);

		LLyout_Home.setVisibility(View.GONE);
		IV_BarLogo.setVisibility(View.GONE);
		TV_PageName.setVisibility(View.GONE);

		LLyout_Back.setVisibility(View.VISIBLE);
		// Switches page without animation.
		VP_CHS_Pager.setCurrentItem(2, false);

		// PageViewNum is set just before the switch, so only the Output case runs and the output
		// channel UI is refreshed.
		PageViewNum = 248;
		
		switch (PageViewNum) {

		case 242:
			TV_ViewPageName.setText(getResources().getString(R.string.SetDelay));
			break;

		case 243:
			TV_ViewPageName.setText(getResources().getString(R.string.XOver));
			break;

		case 245:
			TV_ViewPageName.setText(getResources().getString(R.string.About));
			break;

		case 246:
			TV_ViewPageName.setText(getResources().getString(R.string.Equalizer));
			break;
			
		case 247:
			TV_ViewPageName.setText(getResources().getString(R.string.Weight));
			break;
			
		case 248:
			TV_ViewPageName.setText(getResources().getString(R.string.Output));
			FlashOutputChannelUI();
			break;

		}
	}

	
	// 初始化Advance修改密码界面
	private Button B_RESETPDSure;
	private Button B_RESETPDCancle;
	private EditText ET_OriPD;
	private EditText ET_NewPD;
	private EditText ET_SurePD;
	private Dialog RESETPDDialog;
	private View V_RESETPD_Dialog;

	private void initResetAdvancePassword() {

		RESETPDDialog = new Dialog(this);
		LayoutInflater inflaterDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_RESETPD_Dialog = inflaterDialog.inflate(R.layout.dialog_reset_password,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_reset_password));

		RESETPDDialog.setCanceledOnTouchOutside(false);
		RESETPDDialog.setContentView(V_RESETPD_Dialog);
		RESETPDDialog.setTitle(R.string.MM_PW_RESET);// 定义对话框的标题栏

		B_RESETPDSure = (Button) V_RESETPD_Dialog.findViewById(R.id.id_b_ok);
		B_RESETPDCancle = (Button) V_RESETPD_Dialog.findViewById(R.id.id_b_cancle);
		ET_OriPD = (EditText) V_RESETPD_Dialog.findViewById(R.id.id_et_ori_edit);
		ET_NewPD = (EditText) V_RESETPD_Dialog.findViewById(R.id.id_et_new_edit);
		ET_SurePD = (EditText) V_RESETPD_Dialog.findViewById(R.id.id_et_sure_edit);

		B_RESETPDSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharedPreferences sp = getSharedPreferences("AdvancePassword", Context.MODE_PRIVATE);
				String IMMPD = sp.getString("AdvancePassword", "24680");
				// Checks run in order: old password, then matching confirmation, then length; only
				// the first failure is reported.
				if (!ET_OriPD.getText().toString().equals(IMMPD)) {

					if(mToast != null){
						mToast.setText(R.string.MMError);
					}else{
						mToast = Toast.makeText(mContext,R.string.MMError, Toast.LENGTH_LONG);
					}
					mToast.show();
				} else if (!ET_NewPD.getText().toString().equals(ET_SurePD.getText().toString())) {
					if(mToast != null){
						mToast.setText(R.string.MM_PW_RESET_MSG);
					}else{
						mToast = Toast.makeText(mContext,R.string.MM_PW_RESET_MSG,
						Toast.LENGTH_LONG);
					}
					mToast.show();
				} else if (ET_NewPD.getText().toString().length() <= 4) {
					if(mToast != null){
						mToast.setText(R.string.MM_PW_Input);
					}else{
						mToast = Toast.makeText(mContext,R.string.MM_PW_Input,
						Toast.LENGTH_LONG);
					}
					mToast.show();
				} else {
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("AdvancePassword", ET_NewPD.getText().toString());
					// commit writes synchronously, so the new password holds before the toast
					// shows.
					editor.commit(); // 保存数据
					if(mToast != null){
						mToast.setText(R.string.MM_PW_RESET_OK);
					}else{
						mToast = Toast.makeText(mContext, R.string.MM_PW_RESET_OK, Toast.LENGTH_LONG);
					}
					mToast.show();
					RESETPDDialog.cancel();

				}
			}
		});
		B_RESETPDCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RESETPDDialog.cancel();
			}
		});

	}
	
	// initResetAdvancePassword must have run first, or RESETPDDialog is null. The fields are
	// emptied on every open so old entries never carry over.
	void showResetPassword() {
		RESETPDDialog.show();
		ET_OriPD.setText("");
		ET_NewPD.setText("");
		ET_SurePD.setText("");
	}
	
	private TextView TV_BSUB;
	private TextView TV_UG_Sel;
	private int[] ChannelNumBuf=new int[12]; //设置输出通道的数组大小。
	
	private void FlashBassVolume() {
		int n = 0;
		ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
		ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
		ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
		ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
		ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
		ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
		ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
		ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
		
		// Only the first six outputs are scanned, though eight types are copied and the buffer
		// holds twelve.
		int ch[]=new int[6]; //设置输出通道的数组大小。
		for (int i = 0; i < 6; i++) {
			// Outputs with speaker type 22 to 26 are gathered in ch, in channel order.
			if (ChannelNumBuf[i] == 22 || ChannelNumBuf[i] == 23 || ChannelNumBuf[i] == 24 ||ChannelNumBuf[i] == 25 || ChannelNumBuf[i] == 26) {
				ch[n] = i;
				n++;
			}
		}
		// With no matching output a fixed 60 is shown.
		if(n == 0){
			TV_BSUB.setText(getResources().getString(R.string.MSUB_VAL)
					+ ":" + String.valueOf(60));
			VS_MainValumeP.setProgress(60);
		}else if(n == 1){
			TV_BSUB.setText(getResources().getString(R.string.MSUB_VAL)
					+ ":" + String.valueOf(RcvDeviceData.OUT_CH[ch[0]].gain / 10));
			VS_MainValumeP.setProgress(RcvDeviceData.OUT_CH[ch[0]].gain / 10);
		}
		else if(n == 2){
		// The lowest gain among the matches is shown, divided by 10 with truncation; gains 355 and
		// 420 give 35.
		int gain;
		if(RcvDeviceData.OUT_CH[ch[0]].gain > RcvDeviceData.OUT_CH[ch[1]].gain)
		    gain = RcvDeviceData.OUT_CH[ch[1]].gain;
		else
			gain = RcvDeviceData.OUT_CH[ch[0]].gain;
		TV_BSUB.setText(getResources().getString(R.string.MSUB_VAL)
				+ ":" + String.valueOf(gain / 10));
		VS_MainValumeP.setProgress(gain / 10);
		}
		else if(n == 3){
			int temp1;
			if(RcvDeviceData.OUT_CH[ch[0]].gain > RcvDeviceData.OUT_CH[ch[1]].gain)
			    temp1 = RcvDeviceData.OUT_CH[ch[1]].gain;
			else
				temp1 = RcvDeviceData.OUT_CH[ch[0]].gain;
			int temp2;
			if(temp1 > RcvDeviceData.OUT_CH[ch[2]].gain)
				temp2 = RcvDeviceData.OUT_CH[ch[2]].gain;
			else
				temp2 = temp1;
			TV_BSUB.setText(getResources().getString(R.string.MSUB_VAL)
					+ ":" + String.valueOf(temp2 / 10));
			VS_MainValumeP.setProgress(temp2/ 10);
		}
		else if(n == 4){
			int temp1;
			if(RcvDeviceData.OUT_CH[ch[0]].gain > RcvDeviceData.OUT_CH[ch[1]].gain)
			    temp1 = RcvDeviceData.OUT_CH[ch[1]].gain;
			else
				temp1 = RcvDeviceData.OUT_CH[ch[0]].gain;
			int temp2;
			if(temp1 > RcvDeviceData.OUT_CH[ch[2]].gain)
				temp2 = RcvDeviceData.OUT_CH[ch[2]].gain;
			else
				temp2 = temp1;
			if(temp2 > RcvDeviceData.OUT_CH[ch[3]].gain)
					temp2 = RcvDeviceData.OUT_CH[ch[3]].gain;
			TV_BSUB.setText(getResources().getString(R.string.MSUB_VAL)
					+ ":" + String.valueOf(temp2 / 10));
			VS_MainValumeP.setProgress(temp2 / 10);
		}
	}




}

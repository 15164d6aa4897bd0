package leon.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MVP_ViewPage;

/**
 * Activity that keeps the device image in RcvDeviceData, builds outgoing frames in SendDeviceData
 * and drives the four pager pages plus the home and bottom bar views.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{
	
	public static boolean DEBUG = false;

	// ----------------------------------
	public boolean U0SynDataSucessFlg = false;
	
	public DataStruct RcvDeviceData = new DataStruct();		//存入接收原始数据结构
	public DataStruct SendDeviceData = new DataStruct();	//发送数据结构
	public int[] ChannelBuf = new int[416];		//数据通道
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();

	// 设置延时
	private MHS_Num_SeekBar SetDelayDialogSeekBar;
	// ---------------------------------
	
	private Context mContext;
	private Toast mToast;
	
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	private int PageViewNum = 0;
	private int page_OutputVa_item = 0;
	private boolean bool_MainValLP = false;
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	
	private TextView TV_ViewPageName;
	public MVP_ViewPage VP_CHS_Pager;
	public List<View> LV_CHS_Table;
	
	
    View viewDelaySettings;
    View viewXOver;
    View viewHomeInput;
    View viewOutput;

    private View viewEQPage;
    
	private EditText ET_UGNane;		//用户列别名称编写
	private EditText ET_StoreSel;	//存储组选择

	public ImageView[] IV_ButtomSel = new ImageView[6];			//底部加载选中指示图
	public ImageView[] IV_ButtomItem = new ImageView[6];			//底部项目图标
	public TextView[] TV_ButtomItemName = new TextView[6];		//底部项目名称

	private Button[] B_UserGroup = new Button[7];
	private TextView[] TV_UG = new TextView[7];
	private int UserGroup = 1;
	private boolean SaveFlag = false;
	private int OutputChannelSel = 0;
	
	private Button B_Encryption;
	private Button[] B_ItemEncryption;

	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {  
        public void onPageSelected(int arg0) {
        	BottomItemClick(arg0);
        }  
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        public void onPageScrollStateChanged(int arg0) {
        	// Intercept is switched back on at every scroll-state change.
        	VP_CHS_Pager.setNoScrollOnIntercept(false);
        }
  } 
	
	// B_ItemEncryption needs at least 3 slots, and the pages must already be inflated by
	// InitViewPager.
	void AddViewEncryption()
	{
		B_Encryption = (Button)findViewById(R.id.id_b_encrypt);
		
		
		B_ItemEncryption[0] = (Button)viewDelaySettings.findViewById(R.id.id_b_encryption_delaysettings);
		B_ItemEncryption[1] = (Button)viewOutput.findViewById(R.id.id_b_encryption_output_xover);
		B_ItemEncryption[2] = (Button)viewEQPage.findViewById(R.id.id_b_encryption_eqpage);
		
		AddEncryptionListener();
		
	}
	
	public void BottomItemClick(int sel)
	{
		if(DEBUG)System.out.println("Pagesel="+sel);
		IV_ButtomItem[0].setImageResource(R.drawable.setdelay);
		IV_ButtomItem[1].setImageResource(R.drawable.xover);
		IV_ButtomItem[2].setImageResource(R.drawable.output);
		IV_ButtomItem[3].setImageResource(R.drawable.eq);
		
		TV_ButtomItemName[0].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_ButtomItemName[1].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_ButtomItemName[2].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		TV_ButtomItemName[3].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar));
		
		for(int i=0;i<4;i++)IV_ButtomSel[i].setVisibility(View.INVISIBLE);
		// sel must be 0..5 for this array. The loop hides only indicators 0..3.
		IV_ButtomSel[sel].setVisibility(View.VISIBLE);
		
		switch(sel)
		{
		case 0://SET_DELAY
				// PageViewNum tells FlashButtonLongPressUI which page is active: 242 delay, 243
				// xover, 244 output, 246 EQ, 247 weight, 240 home.
				PageViewNum = 242;
				TV_ButtomItemName[sel].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
				IV_ButtomItem[sel].setImageResource(R.drawable.setdelay_sel);
				TV_ViewPageName.setText(getResources().getString(R.string.SetDelay));
				FlashSetDelayChannelSel();
			break;
		case 1://XOVER
				PageViewNum = 243;
				TV_ButtomItemName[sel].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
				IV_ButtomItem[sel].setImageResource(R.drawable.xover_sel);
				TV_ViewPageName.setText(getResources().getString(R.string.XOver));
				FlashXOverUI();
			break;
		case 2://OUTPUT
				PageViewNum = 244;
				TV_ButtomItemName[sel].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
				IV_ButtomItem[sel].setImageResource(R.drawable.output_sel);
				TV_ViewPageName.setText(getResources().getString(R.string.Output));
				FlashOutputChannelSel();
			break;
		case 3://EQ
				PageViewNum = 246;
				TV_ButtomItemName[sel].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
				IV_ButtomItem[sel].setImageResource(R.drawable.eq_sel);
				TV_ViewPageName.setText(getResources().getString(R.string.Equalizer));
				FlashEQChannelSel();
			break;
		case 4://WEIGHT
				PageViewNum = 247;
				TV_ButtomItemName[sel].setTextColor(getResources().getColor(R.color.text_color_Bottom_Bar_sel));
				IV_ButtomItem[sel].setImageResource(R.drawable.weight_sel);
				TV_ViewPageName.setText(getResources().getString(R.string.Weight));
				FlashWeightPage();
			break;
		}
	}
	
	public void InitViewPager()
	{
		VP_CHS_Pager =(MVP_ViewPage)findViewById(R.id.vPager); 
	    LV_CHS_Table = new ArrayList<View>();
	    LayoutInflater LV_CHS_LI = LayoutInflater.from(this);
	    ArrayList<View> LV_CHS_list= new ArrayList<View>(); 
	    
	    /*逐一通过layout文件加载*/
        if(DataStruct.B_SETOUT_NAME){
        	// The choice of layout must match the Auto or plain delay setup below, since both test
        	// the same flag.
        	viewDelaySettings = LV_CHS_LI.inflate(R.layout.layout_delaysettings_auto, null);
        } else{
        	viewDelaySettings = LV_CHS_LI.inflate(R.layout.layout_delaysettings, null);
        }
        viewXOver = LV_CHS_LI.inflate(R.layout.layout_xover, null);
        viewHomeInput = LV_CHS_LI.inflate(R.layout.layout_input, null);
        viewOutput = LV_CHS_LI.inflate(R.layout.layout_output, null);
        
        //视图   
        viewEQPage = LV_CHS_LI.inflate(R.layout.layout_eq_page, null); 
        /*添加到ViewPager列表*/
        LV_CHS_list.add(viewDelaySettings);
        // The list order sets the pager indexes that BottomItemClick cases 0..3 expect.
        // viewHomeInput is not a pager page.
        LV_CHS_list.add(viewXOver);
        LV_CHS_list.add(viewOutput);
        LV_CHS_list.add(viewEQPage);

        CHS_PageAdapter myPageAdapter=new CHS_PageAdapter(LV_CHS_list);
        
        VP_CHS_Pager.setAdapter(myPageAdapter);
        VP_CHS_Pager.setOnPageChangeListener(new MyOnPageChangeListener());
        AddViewFrameworkPage();		//界面下角
        AddViewHomeInputPage();		//HOME界面
        if(DataStruct.B_SETOUT_NAME){
        	AddViewDelaySettingsPage_Auto();	//自动适配版本情况下额外添加，分别处理
        } else{
        	AddViewDelaySettingsPage();
        }
         AddViewXOverPage();		//xover功能
        AddViewOutputPage();
        AddViewEqualizer_Pager();
        
        // BottomItemClick(0) sets the delay title and 242. The Home title and PageViewNum 240 must
        // come after it so they win.
        VP_CHS_Pager.setCurrentItem(0, false);		//默认加载得第一页面
        BottomItemClick(0);
        TV_ViewPageName.setText(getResources().getString(R.string.Home));	//标题名称

        InitActivityMenu();		//初始化菜单，HOME界面，、显示更改，具体功能项目改变等
        SetUserGroupNameDef();
        
        PageViewNum= 240;
	}
	
	public void RefreshInputSourceActivity()
	{
	}
	
	
	//显示项目全部更改
	public void InitActivityMenu()
	{
		RefreshInputSourceActivity();
        SetUserGroupName();
        
		FlashMainValume();		//主音量显示
		FlashBassVolume();
		FlashMainMute();		//主音量静音
		FlashHiMode();			//HI MODE显隐
		FlashInputSource();
		FlashDelaySeekBarShow();
		FlashXOverUI();
		FlashOutputChannelUI();
		FlashEQChannelSel();

        if(DataStruct.B_SETOUT_NAME){	//自动适配版本情况下额外添加
            FlashOutChannelName();
        }
	}
	
	public void FlashButtonLongPressUI()		//长按加减时刷新当前页面对应的显示项目
	{
        if(mSocketClient == null){			//蓝牙连接模式时 mSocketClient没有值
            if(CheckBTStata())
            Mediator.getInstance().getBtConnectStatus();
        }
		
		// The Bluetooth status poll above runs on every call, even when no long press is active.
		if(B_LongPress == false)return;
		if(PageViewNum == 242)		//延时
		{
			// SYNC_INCSUB 0 decrements and 1 increments. Any other value does nothing.
			if(SYNC_INCSUB == 0){				//减
				DelaySub();
			}
			else if(SYNC_INCSUB == 1){
				DelayInc();
			}
			// The bar is set from the stored delay so it follows the value the long press has just
			// changed.
			SetDelayDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);		//通过值设置移动条，主要是可能尚未随长按更改
		}
		else if(PageViewNum == 243)
		{
			if(SYNC_INCSUB == 0){				//减
				XOverFreqLongPressSubFlash();
			}
			else if(SYNC_INCSUB == 1){
				XOverFreqLongPressIncFlash();
			}
		}
		else if(PageViewNum == 244)
		{
		}
		else if(PageViewNum == 248)
		{
			if(page_OutputVa_item == 0)		//音量更改
			{
				OutputVaValumeSub_Inc(false);
			}
			else if(page_OutputVa_item == 1)		//频率更改
			{
				if(SYNC_INCSUB == 0){				//减
					XOverFreqLongPressSubFlash();	//频率减小
				}
				else if(SYNC_INCSUB == 1){
					XOverFreqLongPressIncFlash();
				}
			}
		}
		else if(PageViewNum == 240)	//主音量长按
		{
			if(bool_MainValLP == true){
				if(SYNC_INCSUB == 1){	MainValumeInc();	}
				else if(SYNC_INCSUB == 0){	MainValumeSub();	}
			}
		}
		else if(PageViewNum==247)
		{
			if(SYNC_INCSUB == 1){	WeightIN_ValInc();	}
			else if(SYNC_INCSUB == 0){	WeightIN_ValSub();	}
		}
		else if (PageViewNum == 246){
			EQPressIncSubFlash();
		}
		
	}
	
	// The Sound_EFF1..6 texts are replaced by the loop below for every group 1..6. Index 0 is
	// never labelled.
	public void SetUserGroupNameDef()
 	{
 		TV_UG[1].setText(getResources().getString(R.string.Sound_EFF1));
 		TV_UG[2].setText(getResources().getString(R.string.Sound_EFF2));
 		TV_UG[3].setText(getResources().getString(R.string.Sound_EFF3));
 		TV_UG[4].setText(getResources().getString(R.string.Sound_EFF4));
 		TV_UG[5].setText(getResources().getString(R.string.Sound_EFF5));
 		TV_UG[6].setText(getResources().getString(R.string.Sound_EFF6));
 		
 		// 设置音效名称 根据语言更改
 		B_UserGroup[1].setText(getResources().getString(R.string.Sound_EFF1));
		B_UserGroup[2].setText(getResources().getString(R.string.Sound_EFF2));
 		B_UserGroup[3].setText(getResources().getString(R.string.Sound_EFF3));
 		B_UserGroup[4].setText(getResources().getString(R.string.Sound_EFF4));
 		B_UserGroup[5].setText(getResources().getString(R.string.Sound_EFF5));
 		B_UserGroup[6].setText(getResources().getString(R.string.Sound_EFF6));
 		
 		for(int i=1;i<7;i++)
 		{
 			// checkUserGroupByteNull returns true when any of the first 15 chars is non-zero.
 			// False means the name is empty, so group 3 shows the Sound_EFF label followed by "3".
 			if(checkUserGroupByteNull(RcvDeviceData.UserGroup[i])==false)		//无名字显示组X
 			{
 				TV_UG[i].setText(getResources().getString(R.string.Sound_EFF)+i);
				B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF)+i);
 			}
 			else
 			{
 				// This always shows exactly 15 chars, including any trailing zero chars.
 				TV_UG[i].setText(RcvDeviceData.UserGroup[i],0,15);
 				B_UserGroup[i].setText(RcvDeviceData.UserGroup[i],0,15);
 			}
 		}
 	}
	
	// Only the first 15 chars are checked, so ug must hold at least 15.
	private boolean checkUserGroupByteNull(char[] ug) {
		int i;
		for(i=0;i<15;i++)
		{
			if(ug[i] != 0)
				return true;
		}
		return false;
	}

	public void SetUserGroupName()
 	{
 		for(int i=1;i<7;i++)
 		{
 			if(checkUserGroupByteNull(RcvDeviceData.UserGroup[i])==false)		//无名字显示组X
 			{
 				TV_UG[i].setText(getResources().getString(R.string.Sound_EFF)+i);
				B_UserGroup[i].setText(getResources().getString(R.string.Sound_EFF)+i);
 			}
 			else
 			{
 				TV_UG[i].setText(RcvDeviceData.UserGroup[i],0,15);
 				B_UserGroup[i].setText(RcvDeviceData.UserGroup[i],0,15);
 			}
 		}
 	}

/**************************** 设置用户模式 ************************************/

	void FlashUserGroupNoSel()
 	{
 		B_UserGroup[1].setBackgroundResource(R.drawable.btn_userg_normal);
 		B_UserGroup[2].setBackgroundResource(R.drawable.btn_userg_normal);
 		B_UserGroup[3].setBackgroundResource(R.drawable.btn_userg_normal);
 		B_UserGroup[4].setBackgroundResource(R.drawable.btn_userg_normal);
 		B_UserGroup[5].setBackgroundResource(R.drawable.btn_userg_normal);
 		B_UserGroup[6].setBackgroundResource(R.drawable.btn_userg_normal);
 	}
 	
 	
 	void FlashUserGroupSel()	//仅更改选中Usergroup的显示
 	{
 		FlashUserGroupNoSel();
 		// A UserGroup outside 1..6 leaves every button in the normal state.
 		switch(UserGroup)
 		{
 		case 1:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		case 2:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		case 3:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		case 4:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		case 5:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		case 6:
 			B_UserGroup[UserGroup].setBackgroundResource(R.drawable.btn_userg_press);
 		break;
 		}
 	}
 	
 	// Only chars from '!' to DEL in the first 13 count, so a name of only spaces or control chars
 	// gives false.
 	boolean CheckAndSetUserGroupName(int UserID)
 	{
		boolean haveGroupName = false;
 			for(int i=0;i<13;i++)
 			{
 				if((RcvDeviceData.UserGroup[UserID][i]>='!')&&(RcvDeviceData.UserGroup[UserID][i]<='\u007f'))
 				{
 					haveGroupName = true;
 				}
 			}
 		return haveGroupName;
 	}
 	
 	// check 0 reads the edit-name field and 1 the store-select field. Any other value, empty text
 	// or text with no char from '!' to DEL gives false.
 	boolean CheckGroupName(int check)		
 	{
 		boolean b_ret=false;
 		String gname = "";
 		if(check == 0)gname =  String.valueOf(ET_UGNane.getText());
 		else if(check == 1) gname =  String.valueOf(ET_StoreSel.getText());
 		
 		if(gname.length()<1)return false;
 		else 
 		{
 			for(int i=0;i<gname.length();i++)
 			{
 				if((gname.charAt(i)>='!')&&(gname.charAt(i) <= '\u007f'))
 					b_ret = true;
 			}
 		}
 		return b_ret;
 	}
 	
 	// The shown length stops at the first zero char, 13 at most: "Rock" followed by zeros gives 4
 	// chars.
 	void ShowEditGroupName()
 	{
 		int cnt;
 		for(cnt=0;cnt<13;cnt++)
 		{
 			if(RcvDeviceData.UserGroup[UserGroup][cnt] != 0)continue;
 			else break;
 		}
 		ET_UGNane.setText(RcvDeviceData.UserGroup[UserGroup],0,cnt);
 	}
 	
 	// SetNameFrom 1 takes the edit-name field, 2 takes the store-select field, 0 keeps the stored
 	// name. Any other value sends the frame without changing the name.
 	void SetUserGroupName(int UserID,int SetNameFrom)
 	{
 		String gname = "";
 		if(SetNameFrom > 0)
 		{
 			if(SetNameFrom == 1)gname = String.valueOf(ET_UGNane.getText());
 			else if(SetNameFrom == 2)gname = String.valueOf(ET_StoreSel.getText());
 			
 			// The text must not be longer than the UserGroup row. Shorter text is zero-padded up
 			// to 13 chars: "Rock" writes 4 chars and 9 zeros.
 			for(int i=0;i<gname.length();i++)RcvDeviceData.UserGroup[UserID][i] = gname.charAt(i);
 			if(gname.length()<13)
 			{
 				int cnt = 13-gname.length();
 				for(int i=0;i<cnt;i++)
 				{
 					RcvDeviceData.UserGroup[UserID][gname.length()+i] = 0;		//去除无效字符
 				}
 			}
 			int cnt;
 			for(cnt=0;cnt<13;cnt++)
 			{
 				if(RcvDeviceData.UserGroup[UserGroup][cnt] != 0)continue;
 				else break;
 			}
 			TV_UG[UserGroup].setText(RcvDeviceData.UserGroup[UserGroup],0,cnt);
 			B_UserGroup[UserGroup].setText(RcvDeviceData.UserGroup[UserGroup],0,cnt);
 		}
 		else if(SetNameFrom == 0)
 		{
 			 boolean haveName=false;
 			for(int i=0;i<13;i++)
 			{
 				if(RcvDeviceData.UserGroup[UserGroup][i] != 0)
 				{
 					haveName=true;
 				}
 			}
 			if(!haveName){
 			// The default name is one digit: UserID 3 stores '3' followed by zeros.
 			RcvDeviceData.UserGroup[UserID][0] = (char) ('0'+UserID);
 			for(int i=1;i<13;i++) RcvDeviceData.UserGroup[UserID][i] = 0;
 		}
 		}
 		
 		// A name frame is DataType 9 with 16 bytes, tagged with the group in UserID.
 		SendDeviceData.FrameType = 0xA1;
 		SendDeviceData.DeviceID = 1;
 		SendDeviceData.UserID = UserID;
 		SendDeviceData.DataType = 9;
 		SendDeviceData.ChannelID = 0;
 		SendDeviceData.DataID = 0;
 		SendDeviceData.PCFadeInFadeOutFlg = 0;
 		SendDeviceData.PcCustom = (byte) 0;
 		SendDeviceData.DataLen = 16;
 		SendDataToDevice(false);
 	}
	
	void TestSendChannelPerpare() //使用测试代码
	{		
		// Each entry is cast to byte, then widened back to int, so values above 127 come out
		// negative (200 becomes -56). The 296 entries fit the 416-slot ChannelBuf.
		for(int i=0;i<296;i++)	ChannelBuf[i] = (byte) DataStruct_Init.Output_init_data_test[i];	
	}
	
	//测试发送固定参数
	public void TestSendGroupData()
	{
		SendDeviceData.FrameType = 0xa1;
		SendDeviceData.DeviceID = 1;
		SendDeviceData.UserID = 1;
		SendDeviceData.DataType = 4;
		SendDeviceData.ChannelID = 0;
		SendDeviceData.DataID = 0;
		SendDeviceData.PCFadeInFadeOutFlg = 0;
		SendDeviceData.PcCustom = (byte) 0;
		SendDeviceData.DataLen = 296;
		TestSendChannelPerpare();
		SendDataToDevice(false);
	}
	
	// With UserID 0 no name frame is sent, only the channel data.
	public void SaveGroupData(int UserID,final String showmsg,int SetNameFrom)	//SetNameFrom:0只处理发送框，1设置框，2存储选择框
	{
		// Saving needs the first sync to have finished, plus either a connected socket or a
		// Bluetooth status of 4. Otherwise only the off-line toast is shown.
		if(!U0SynDataSucessFlg || ((!isConnecting || mSocketClient == null) && (Mediator.getInstance().getBtConnectStatus() != 4)))//存储在off mode下无效
		{   
	    	// One Toast is reused, so repeated taps replace its text instead of queueing more
	    	// toasts.
	    	if (mToast != null) {
	    		mToast.setText(R.string.off_line_mode);
	    	} else mToast = Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
	    	mToast.show();
			return;
		}
		SaveFlag = true;
		FlashUserGroupSel();
		
		if(DEBUG)System.out.println("SaveGroup:"+UserID);
		
		if(UserID!=0)SetUserGroupName(UserID,SetNameFrom);		//保存组，设置名称
		int i=0;
		// Sends one DataType 4 frame of 296 bytes for each output channel 0..5. SendDeviceData is
		// shared, so every field is set again before FillSedDataStruct and the send.
		for(;i<6;i++)							//保存所有OUTPUT参数，每个都单独发
		{
			SendDeviceData.FrameType = 0xa1;
			SendDeviceData.DeviceID = 1;
			// Only the low byte is kept: UserID 257 would be sent as 1.
			SendDeviceData.UserID = (byte)(UserID&0xFF);
			SendDeviceData.DataType = 4;
			SendDeviceData.ChannelID = (byte)(i&0xFF);
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = (byte) 0;
			SendDeviceData.DataLen = 296;
			FillSedDataStruct(4,i);
			SendDataToDevice(false);
		}
		
		//B6S使用
		if("B8".equals("B6S"))
		{
			if(UserID!=0)		//保存组， 保存B6S
			{
				SendDeviceData.FrameType = 0xa1;
				SendDeviceData.DeviceID = 1;
				SendDeviceData.UserID = (byte)(UserID&0xFF);
				SendDeviceData.DataType = 3;
				SendDeviceData.ChannelID = 2;
				SendDeviceData.DataID = 0;
				SendDeviceData.PCFadeInFadeOutFlg = 0;
				SendDeviceData.PcCustom = (byte) 0;
				SendDeviceData.DataLen = 112;
				FillSedDataStruct(3,0);
				SendDataToDevice(false);
			}
		}
		
		// The delay block always goes with UserID 0, ChannelID 64 and 50 bytes, whichever group is
		// saved.
		if(DataStruct.DELAY_SENDREC_COS == 1){
			SendDeviceData.FrameType = 0xa1;
			SendDeviceData.DeviceID = 1;
			SendDeviceData.UserID = 0;
			SendDeviceData.DataType = 9;
			SendDeviceData.ChannelID = 64;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = (byte) 0;
			SendDeviceData.DataLen = 50;
			SendDelayDatabySystemChannel();
			SendDataToDevice(false);
		}
		
		// Runs after every send above. The progress is sized from SendbufferList's size at this
		// point.
		LoadingProgress(SendbufferList.size(),getResources().getString(R.string.Saving));
	}
	
	public void DeleteGroup(int group)		//清空组名并发送
	{
			// Clears 16 chars, more than the 13 used for naming, so each UserGroup row must hold
			// at least 16.
			for(int i=0;i<16;i++)
			{
				RcvDeviceData.UserGroup[group][i] = 0;
			}
			SendDeviceData.FrameType = 0xa1;
			SendDeviceData.DeviceID = 1;
			SendDeviceData.UserID = group;
			SendDeviceData.DataType = 9;
			SendDeviceData.ChannelID = 0;
			SendDeviceData.DataID = 0;
			SendDeviceData.PCFadeInFadeOutFlg = 0;
			SendDeviceData.PcCustom = (byte) 0;
			SendDeviceData.DataLen = 16;
			SendDataToDevice(false);
	}
	
}

package leon.android;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.chs_blueprint_dsp68sq.R;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	public static boolean DEBUG = false;
	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;
	private Context mContext;
	// These stay 0 until GetScreenSizeAndSetPopWindow runs in onCreate.
	private int Screen_Dip = 0;
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;

	private int FifterPopWindowHeight = 0;
	private int OctPopWindowHeight = 0;

	private Thread sThread = null;
	private Thread rThread = null;
	private Thread tThread = null;
	
	public DataStruct RcvDeviceData = new DataStruct();

	public int[] SoundDelayField = new int[50];
	private String[] ChannelName;

	private int OutCha_PopWindowHeight;

	// 每个通道的Mutex
	public int[][] CH_Mutex;
	private int[] CH_Mutex0;
	private int[] CH_Mutex1;
	private int[] CH_Mutex2;
	private int[] CH_Mutex3;
	private int[] CH_Mutex4;
	private int[] CH_Mutex5;
	private int[] CH_Mutex6;
	private int[] CH_Mutex7;
	private int[] CH_Mutex8;
	private int[] CH_Mutex9;
	private int[] CH_Mutex10;
	private int[] CH_Mutex11;
	private int[] CH_Mutex12;
	private int[] CH_Mutex13;
	private int[] CH_Mutex14;
	private int[] CH_Mutex15;
	private int[] CH_Mutex16;
	private int[] CH_Mutex17;
	private int[] CH_Mutex18;
	private int[] CH_Mutex19;
	private int[] CH_Mutex20;
	private int[] CH_Mutex21;
	private int[] CH_Mutex22;
	private int[] CH_Mutex23;
	private int[] CH_Mutex24;
	private int[] CH_Mutex25;
	private int[] CH_Mutex26;
	
	private Runnable sRunnable;
	private Runnable rRunnable;
	Runnable tRunnable;

	// Receives the custom action registered in onCreate. Any message on it switches PageViewNum to
	// 246, whatever the msg text is.
	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String msg = intent.getExtras().get("msg").toString();
			System.out.println("msg:" + msg);
			// This is set for every broadcast on the action, before msg is looked at.
			ControlPCActivity.this.PageViewNum = 246;
			msg.equals("BoardCast_FlashEQUI");
		}
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.main_layout);
		mContext = this;

		GetScreenSizeAndSetPopWindow();

		// The three threads start before InitDataStruct, so their runnables can run while the
		// device data below is still being filled.
		rThread = new Thread(rRunnable);
		rThread.start();
		sThread = new Thread(sRunnable);
		sThread.start();
		tThread = new Thread(tRunnable);
		tThread.start();
	
		InitDataStruct();
		
		//初始化pageview
		InitViewPager();
		
		// Sends the link command and locks the menu only when a Bluetooth link already exists when
		// the page opens.
		if ( DataStruct.CHS_BT_CONNECTED)		
		{
			LinkButtonCmd_BT(1);
			SetMenuLock();
		}
		
		if ( DEBUG )
		{
			// Thread ids are longs, and the cast keeps only the low 32 bits.
			int  IdNum = (int)Thread.currentThread().getId();
			System.out.println("onCreate thread:" + IdNum);
			
		}
 		//普通菜单  和 选项菜单
		InitActivityMenu();
		//注册接收广播 
		CHS_Broad_Receiver = new CHS_Broad_BroadcastReceiver();  
		IntentFilter CHS_Broad_filter = new IntentFilter();  
		// Senders must use exactly this action string for onReceive to fire.
		CHS_Broad_filter.addAction("android.intent.action.CHS_Broad_BroadcastReceiver");  
		registerReceiver(CHS_Broad_Receiver,CHS_Broad_filter);
		
		//设置用户组名称默认
		SetUserGroupNameDef();		
		//设置输出通道显示连接默认
		OutputChannelSetDefault();
		// When CheckBTStata reports false, the user is asked to turn on Bluetooth after the
		// defaults are set.
		if ( !CheckBTStata() )
		{
			ShowOpenBTDialog();
		}
		
	}

	// Loads default input and output data, speaker types and user groups, then builds channel
	// names and the 27 x 12 CH_Mutex table. ChannelName must hold at least 27 slots, CH_Mutex at
	// least 27 rows, and every CH_Mutex0..26 must be set before this runs.
	public void InitDataStruct() {

		// First argument 3 is used once with index 0, and 4 is used with indexes 0..5, one per
		// Output*_init_data array. This matches the Output_Sbuf rows filled below.
		FillRecDataStruct(3, 0,
				DataStruct_Init.Input_init_musicdata, false);
		FillRecDataStruct(4, 0,
				DataStruct_Init.Output1_init_data, false);
		FillRecDataStruct(4, 1,
				DataStruct_Init.Output2_init_data, false);
		FillRecDataStruct(4, 2,
				DataStruct_Init.Output3_init_data, false);
		FillRecDataStruct(4, 3,
				DataStruct_Init.Output4_init_data, false);
		FillRecDataStruct(4, 4,
				DataStruct_Init.Output5_init_data, false);
		FillRecDataStruct(4, 5,
				DataStruct_Init.Output6_init_data, false);

		SaveEQTo_EQ_Default();
		SaveEQTo_EQ_Store();
		// Six buffers, one per output index filled above.
		for (int t = 0; t < 6; t++) 
		{
			SaveEQTo_EQ_Buf(t);
		}

		// Each Output*_init_data array must hold at least 296 values, or these copies throw
		// ArrayIndexOutOfBoundsException.
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[0][t] = DataStruct_Init.Output1_init_data[t];
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[1][t] = DataStruct_Init.Output2_init_data[t];
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[2][t] = DataStruct_Init.Output3_init_data[t];
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[3][t] = DataStruct_Init.Output4_init_data[t];
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[4][t] = DataStruct_Init.Output5_init_data[t];
		for (int t = 0; t < 296; t++)
			DataStruct.Output_Sbuf[5][t] = DataStruct_Init.Output6_init_data[t];

		// Copies all 50 entries. SoundDelayField and SDF_sbuf must both be at least this long.
		for (int t = 0; t < 50; t++)
			DataStruct.SDF_sbuf[t] = SoundDelayField[t];

		RcvDeviceData.input_source = 2;
		RcvDeviceData.aux_mode = 0;
		RcvDeviceData.device_mode = 3;
		RcvDeviceData.AutoSource = 0;
		RcvDeviceData.main_vol = 66;
		RcvDeviceData.alldelay = 20;
		RcvDeviceData.noisegate_t = 0;
		RcvDeviceData.AutoSourcedB = 50;
		RcvDeviceData.MainvolMuteFlg = 1; //静音
		
		RcvDeviceData.out1_spk_type = 0;
		RcvDeviceData.out2_spk_type = 0;
		RcvDeviceData.out3_spk_type = 0;
		RcvDeviceData.out4_spk_type = 0;
		RcvDeviceData.out5_spk_type = 0;
		RcvDeviceData.out6_spk_type = 0;
		RcvDeviceData.out7_spk_type = 0;
		RcvDeviceData.out8_spk_type = 0;
		
		// Clears 21 groups of 16 entries each.
		for ( int i=0;i<21;i++)
			for( int k=0;k<16;k++)
				RcvDeviceData.UserGroup[i][k] = 0;
		//27个
		ChannelName[0] = this.getResources().getString(R.string.NULL);
		ChannelName[1] = this.getResources().getString(R.string.FL_Tweeter);
		ChannelName[2] = this.getResources().getString(R.string.FL_Midrange);
		ChannelName[3] = this.getResources().getString(R.string.FL_Woofer);
		ChannelName[4] = this.getResources().getString(R.string.FL_M_T);
		ChannelName[5] = this.getResources().getString(R.string.FL_M_WF);
		ChannelName[6] = this.getResources().getString(R.string.FL_Full);
		ChannelName[7] = this.getResources().getString(R.string.FR_Tweeter);
		ChannelName[8] = this.getResources().getString(R.string.FR_Midrange);
		ChannelName[9] = this.getResources().getString(R.string.FR_Woofer);
		ChannelName[10] = this.getResources().getString(R.string.FR_M_T);
		ChannelName[11] = this.getResources().getString(R.string.FR_M_WF);
		ChannelName[12] = this.getResources().getString(R.string.FR_Full);
		ChannelName[13] = this.getResources().getString(R.string.RL_Tweeter);
		ChannelName[14] = this.getResources().getString(R.string.RL_Woofer);
		ChannelName[15] = this.getResources().getString(R.string.RL_Full);
		ChannelName[16] = this.getResources().getString(R.string.RR_Tweeter);
		ChannelName[17] = this.getResources().getString(R.string.RR_Woofer);
		ChannelName[18] = this.getResources().getString(R.string.RR_Full);
		ChannelName[19] = this.getResources().getString(R.string.C_Tweeter);
		ChannelName[20] = this.getResources().getString(R.string.C_Woofer);
		ChannelName[21] = this.getResources().getString(R.string.C_Full);
		ChannelName[22] = this.getResources().getString(R.string.L_Subweeter);
		ChannelName[23] = this.getResources().getString(R.string.R_Subweeter);
		ChannelName[24] = this.getResources().getString(R.string.Subweeter);
		ChannelName[25] = this.getResources().getString(R.string.F_Subweeter);
		ChannelName[26] = this.getResources().getString(R.string.A_Subweeter);
				
		int iLen = 0;
		// 26+1个通道的Mutex 码
		iLen = CH_Mutex0.length;
		// One 12-entry row per channel index 0..26, matching the ChannelName entries above.
		for (int i = 0; i < 27; i++)
			CH_Mutex[i] = new int[12];
		// Rows are fixed at 12 entries. Shorter source arrays are padded with 0xee, and entries
		// past index 11 are dropped.
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[0][i] = CH_Mutex0[i];
			else
				CH_Mutex[0][i] = 0xee;
		}

		iLen = CH_Mutex1.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[1][i] = CH_Mutex1[i];
			else
				CH_Mutex[1][i] = 0xee;
		}
		iLen = CH_Mutex2.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[2][i] = CH_Mutex2[i];
			else
				CH_Mutex[2][i] = 0xee;
		}
		iLen = CH_Mutex3.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[3][i] = CH_Mutex3[i];
			else
				CH_Mutex[3][i] = 0xee;
		}
		iLen = CH_Mutex4.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[4][i] = CH_Mutex4[i];
			else
				CH_Mutex[4][i] = 0xee;
		}
		iLen = CH_Mutex5.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[5][i] = CH_Mutex5[i];
			else
				CH_Mutex[5][i] = 0xee;
		}
		iLen = CH_Mutex6.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[6][i] = CH_Mutex6[i];
			else
				CH_Mutex[6][i] = 0xee;
		}
		iLen = CH_Mutex7.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[7][i] = CH_Mutex7[i];
			else
				CH_Mutex[7][i] = 0xee;
		}
		iLen = CH_Mutex8.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[8][i] = CH_Mutex8[i];
			else
				CH_Mutex[8][i] = 0xee;
		}
		iLen = CH_Mutex9.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[9][i] = CH_Mutex9[i];
			else
				CH_Mutex[9][i] = 0xee;
		}
		iLen = CH_Mutex10.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[10][i] = CH_Mutex10[i];
			else
				CH_Mutex[10][i] = 0xee;
		}
		iLen = CH_Mutex11.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[11][i] = CH_Mutex11[i];
			else
				CH_Mutex[11][i] = 0xee;
		}
		iLen = CH_Mutex12.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[12][i] = CH_Mutex12[i];
			else
				CH_Mutex[12][i] = 0xee;
		}

		iLen = CH_Mutex13.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[13][i] = CH_Mutex13[i];
			else
				CH_Mutex[13][i] = 0xee;
		}

		iLen = CH_Mutex14.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[14][i] = CH_Mutex14[i];
			else
				CH_Mutex[14][i] = 0xee;
		}
		iLen = CH_Mutex15.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[15][i] = CH_Mutex15[i];
			else
				CH_Mutex[15][i] = 0xee;
		}
		iLen = CH_Mutex16.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[16][i] = CH_Mutex16[i];
			else
				CH_Mutex[16][i] = 0xee;
		}
		iLen = CH_Mutex17.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[17][i] = CH_Mutex17[i];
			else
				CH_Mutex[17][i] = 0xee;
		}
		iLen = CH_Mutex18.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[18][i] = CH_Mutex18[i];
			else
				CH_Mutex[18][i] = 0xee;
		}
		iLen = CH_Mutex19.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[19][i] = CH_Mutex19[i];
			else
				CH_Mutex[19][i] = 0xee;
		}
		iLen = CH_Mutex20.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[20][i] = CH_Mutex20[i];
			else
				CH_Mutex[20][i] = 0xee;
		}
		iLen = CH_Mutex21.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[21][i] = CH_Mutex21[i];
			else
				CH_Mutex[21][i] = 0xee;
		}
		iLen = CH_Mutex22.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[22][i] = CH_Mutex22[i];
			else
				CH_Mutex[22][i] = 0xee;
		}
		iLen = CH_Mutex23.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[23][i] = CH_Mutex23[i];
			else
				CH_Mutex[23][i] = 0xee;
		}
		iLen = CH_Mutex24.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[24][i] = CH_Mutex24[i];
			else
				CH_Mutex[24][i] = 0xee;
		}
		iLen = CH_Mutex25.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[25][i] = CH_Mutex25[i];
			else
				CH_Mutex[25][i] = 0xee;
		}
		iLen = CH_Mutex26.length;
		for (int i = 0; i < 12; i++) {
			if (i < iLen)
				CH_Mutex[26][i] = CH_Mutex26[i];
			else
				CH_Mutex[26][i] = 0xee;
		}
	}

	private void GetScreenSizeAndSetPopWindow() {
		// 获得手机的屏幕尺寸信息;
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		Screen_Dip = dm.densityDpi;
		ScreenWidth = dm.widthPixels;
		ScreenHeight = dm.heightPixels;
		System.out.println("Screen Dip:" + Screen_Dip);
		System.out.println("Screen Width:" + ScreenWidth);
		System.out.println("Screen Height:" + ScreenHeight);

		// Integer division floors each term before the next step. For a height of 1280: 640 - 64 =
		// 576, then 576 / 8 * 5 = 360.
		OctPopWindowHeight = ScreenHeight / 2 - ScreenHeight / 20;
		// Divide before multiplying, so 8 * 5 cannot overflow. This also drops the remainder, for
		// example 555 / 8 * 5 = 345 rather than 346.
		OctPopWindowHeight = OctPopWindowHeight / 8 * 5;
		// For a height of 1280 this gives 213 + 3 = 216.
		FifterPopWindowHeight = ScreenHeight / 6 + ScreenHeight / 360;
		// For a height of 1280 this gives 640 - 25 = 615.
		OutCha_PopWindowHeight = ScreenHeight / 2 - ScreenHeight / 50;

		// 800x1232 屏幕
		if ((ScreenWidth == 800) && (ScreenHeight == 1232))
		{

			FifterPopWindowHeight = FifterPopWindowHeight / 2 + FifterPopWindowHeight / 20;
			OctPopWindowHeight = OctPopWindowHeight / 2 + OctPopWindowHeight / 20;
		}
	}

};

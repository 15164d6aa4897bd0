package leon.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.EQ_SeekBar.OnMSBEQSeekBarChangeListener;
import leon.tools.LongCickButton;
import leon.tools.LongCickButton.LongTouchListener;
import leon.tools.MCCP_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MC_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MHorizontalScrollView;
import leon.tools.MVP_ViewPage;
import leon.tools.M_Button;
import leon.tools.PopListViewAdapter;

/**
 * Lint's NewApi and HandlerLeak warnings are suppressed for the whole class, including inner
 * classes.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{

    // These four are static, so every instance of this activity shares the same reader and writer
    // objects, and they outlive any single instance.
    static BufferedReader mBufferedReaderServer = null;
    static PrintWriter mPrintWriterServer = null;
	static BufferedReader mBufferedReaderClient = null;
    static PrintWriter mPrintWriterClient = null;	

	public ProgressDialog progressDialog;
 
	// The status is static and starts at 0, which equals BT_DISCONNECT, not BT_OFF_LINE (1).
	public static int BT_CON_STATUS = 0;
	// This must differ from every other request code the activity passes, so that results can be
	// told apart.
	private static final int REQUEST_CODE_BLUETOOTH_ON = 1313;

	public static boolean DEBUG = false;

	private boolean BTManualConnect = false;

	
	// Handler message codes. All WHAT_IS_ constants share one numbering space and must stay
	// distinct, including WHAT_IS_NULL (0), WHAT_IS_CONNECT_ERROR (1) and WHAT_IS_PROGRESSDIALOG
	// (0x06), which are declared further down.
	public final static int WHAT_IS_CONNECT_RIGHT = 0x02;
	public final static int WHAT_IS_SYNC_SUCESS = 0x03;
	public final static int WHAT_IS_NEW_DATA = 0x04;
	public final static int WHAT_IS_SEND_DATA = 0x05;
	public final static int WHAT_IS_FLASH_BT_CONNECTED = 0xcd;

	
	public final static int WHAT_IS_GroupClick = 0x0e;
	public final static int WHAT_IS_LongPress_INC_SUB = 0x0d;
	public final static int WHAT_IS_RESET_EQ_CHNAME = 0x0b;
	public final static int WHAT_IS_SYNC_GROUP_NAME = 0x09;
	public final static int WHAT_IS_OFF_LINE_INFO = 0x08;
	public final static int WHAT_IS_LEDUP_SOURCE = 0x07;
	public final static int WHAT_IS_LED_FLASH = 0x0a;
	
	private final static int BLUETOOTH_DISCOVERABLE_DURATION = 250;
	

	private PopupMenu PM_ConMenu;


	private PopupWindow pw;


	private final static int MaxEnNum = 3;

	private Toast mToast;
	
	private Context mContext;
	
	// 跳转消息处理代码
	public final static int WHAT_IS_NULL = 0;
	public final static int WHAT_IS_BT_SCAN = 0x20;
	public final static int WHAT_IS_BT_TIME_OUT = 0xe0;	
	public  final static int WHAT_IS_CLOSE_BT = 0xcf;	
    public final static int WHAT_IS_INIT_LOADING = 0xce;
    public final static int WHAT_IS_MENU_LOCKED = 0xf0;
    public final static int WHAT_IS_BLUETOOTH_SCAN = 0xf1;
    public final static int WHAT_IS_RETURN_EXIT = 0xff;
    
	// 线程间消息交互代码
	public final static int WHAT_IS_CONNECT_ERROR = 1;

	
	// 安卓二次开发部分
	public final static int BT_OFF_LINE = 1; // 没有连接上蓝牙设备
	public final static int BT_CONNECTED = 2; // 连接上蓝牙设备
	// The disconnected state is 0, so any zero-initialised status field reads as disconnected.
	public final static int BT_DISCONNECT = 0; // 连接上蓝牙通讯断开
	public final static int BT_IS_OPEN = 3; // 蓝牙打开
	public final static int BT_IS_CLOSE = 4; // 蓝牙断开
	public final static int BT_IN_SYNC = 5; // 蓝牙设备参数同步中
	public final static int BT_IN_MUSIC = 6; // 音频播放模式
	public final static int BT_OFF = 7; // 蓝牙总开关
	
	// This sets the length of BTSendBuf20, so changing it resizes that buffer too.
	public final static int BT_SEND_DATA_PACK_SIZE = 20;
	
	public final static int YES = 1;
	public final static int NO = 0;
	
	public final static int MAX_Name_Size = 13;
	

	// As an int this is 238. A Java byte holding the same bits reads as -18, so it has to be
	// masked with 0xFF before it compares equal to this.
	public final static int EndFlag = 0xee;	
	// The full-range band spans 20 to 20000. Band defaults below are written as high-pass/low-pass
	// pairs, for example low 20..500 and super low 20..80.
	public final static int AllFreq_LPFreq = 20000;
	public final static int AllFreq_HPFreq = 20;
		
	public final static int HighFreq_HPFreq = 2200;
	public final static int MidHighFreq_HPFreq = 600;
	// Mid and mid-high share the same high-pass default of 600.
	public final static int MidFreq_HPFreq = 600;
	public final static int MidLowFreq_HPFreq = 20;
	public final static int LowFreq_HPFreq = 20;
	public final static int SupperLowFreq_HPFreq = 20;
	
	// These two follow AllFreq_LPFreq, so changing that constant also moves the high and mid-high
	// low-pass defaults.
	public final static int HighFreq_LPFreq = AllFreq_LPFreq;
	public final static int MidHighFreq_LPFreq = AllFreq_LPFreq;
	public final static int MidFreq_LPFreq = 1500;
	public final static int MidLowFreq_LPFreq= 1600;
	public final static int LowFreq_LPFreq = 500;
	public final static int SupperLowFreq_LPFreq = 80;	
	
	
	// The allowed high-pass range for the high band is 1000..20000, and the default of 2200 lies
	// inside it.
	public final static int HighFreq_HPFreq_Max = AllFreq_LPFreq;
	public final static int HighFreq_HPFreq_Min = 1000;
	

	/**
	 * 绘制启动界面标志
	 */
	private boolean B_InitLoad = false;


	/**
	 * 连接TCP变量
	 */
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	private boolean ManualConnecting = false;
    private String recvMessageClient = "", recvMessageServer = "";
    boolean TcpOffFlg = false;
    
    
    public int WifiInfoTimerCnt = 0,ErrorInfoCnt = 0;
    
    // In Java, (byte) 0xFF is -1, so all ten bytes compare equal to -1 rather than 255 unless they
    // are masked with 0xFF.
    byte[] buf =  {(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF,(byte) 0xFF};
    
    /**
     * 设备信息
     */
    public String DeviceVerString = null;
    public boolean DeviceVerErrorFlg = false;
    
	
	/**
	 * 连接WIFI
	 */
	private Menu connectMenu;
	MenuInflater menuInflater;


	/**
	 * 预留布局项定义
	 */

	public LinearLayout LLyout_UserGroupName,LLyout_UserGroupName_del;

	public LinearLayout LL_SetDelay_Unit;

	private TextView TV_PageName,TV_ViewPageName;

	private Button B_ConnectName;

	private Button B_Call;

	private Button B_Del;

	private int page_OutputVa_item = 0;

	private Button B_Back;

	private Button B_Inch;

	private Button B_CM;

	private Button B_MS;

	// These three arrays have seven entries each, like LLY_Store and TV_StoreName, and one index
	// addresses the same user-group slot in all of them.
	private Button B_UserGroup[] = new Button[7];
	private ImageView B_UGbg[] = new ImageView[7];
	private TextView TV_UG[] = new TextView[7];

	private TextView TV_Coaxial;

	private TextView TV_Optical;

	private Button B_Store,B_Stroe,B_Recall,B_Delete;

	private Button B_Encryption;

	private TextView TV_CopyRight;

	private TextView TV_SoftVersion,TV_MCU_Version;
	
	private TextView TV_CopyRight_Menu;

	private TextView TV_SoftVersion_Menu,TV_MCU_Version_Menu;
	
	public LinearLayout LLyout_CM,LLyout_MS,LLyout_Inch;
	
	private Button SetDelayDialogButton,FreqDialogButton,OutValumeDialogButton;

	private Button SetDelayDialogB_INC,SetDelayDialogB_SUB;
	private MHS_Num_SeekBar SetDelayDialogSeekBar;

	private Button FreqDialogB_INC,FreqDialogB_SUB;
	private MHS_Num_SeekBar FreqDialogSeekBar;

	private LongCickButton OutValumeDialogButton_INC,OutValumeDialogButton_SUB;
	private MHS_Num_SeekBar OutValumeDialogSeekBar;

	private Button EQPageDialogButton,EQPageDialogB_INC,EQPageDialogB_SUB;
	private MHS_Num_SeekBar EQPageDialogSeekBar;

	private MHS_Num_SeekBar mhs_num_seekbar;
	private MHS_SeekBar mhs_seekbar;

	private Button B_SetDelay_Unit;
	private Button B_SetDelayStore;
	

	private Button B_EncryptClean;
	
	
	public LinearLayout LLyout_Back,
			   LLyout_Home,
			   LLyout_AllCom;

	public LinearLayout LLyout_RLRCom, LLyout_FLRCom;	
	
	
	public TextView TV_LoadShow;
	public TextView TV_loadMessage;

	public ImageView IV_BarLogo;

	public MVP_ViewPage VP_CHS_Pager;
	

	private Dialog IMMDialog;
	private Dialog LoadingDialog;

	public List<View> LV_CHS_Table;

	private MCSeekBar MC_Valume; 


	
	private PopListViewAdapter adapter;
	
	private MCCP_SeekBar VS_MainValume;

	private MHS_SeekBar VS_MainValumeP;

	/**
	 * 主音量操作区
	 */
	private Button B_MainMute,B_MainVal_INC,B_MainVal_SUB,B_MainValume;
	private int SaveValumeBeforeMute;


	public final static int USB_Type = 0;
	public final static int UART_Type = 1;
	

	private Button B_cancle;
	
	// The four bottom-bar arrays share one index from 0 to 5, so keep their lengths equal.
	public ImageView[] IV_ButtomSel = new ImageView[6];
	public ImageView[] IV_ButtomItem = new ImageView[6];
	public TextView[] TV_ButtomItemName = new TextView[6];
	public RelativeLayout[] RLyout_ButtomItem = new RelativeLayout[6];
	

	/**
	 * 蓝牙变量
	 */
	private byte[] BTRecBuf = new byte[1024];
	private boolean BT_COther = false;
	private boolean  bool_OpBT = false,bool_CloseBT = false;
	// The length comes from BT_SEND_DATA_PACK_SIZE, which gives 20 bytes.
	private byte[] BTSendBuf20 = new byte[BT_SEND_DATA_PACK_SIZE];
	
	
	/**
	 * 测试数据
	 */
	public int[] SaveDataBuf_TEST = new int[400];
	
	
	/**
	 * 是否显示通道名称
	 */
	private boolean bool_CName_show = false;
	
	
	//菜单锁定
	private boolean bool_MenuLocked = false;
	
	private boolean[] bool_GroupFrishClick = new boolean[9];
	
	
	/**
	 * 目标参数显示设备名称
	 */
	private TextView TV_DAllLink;
	
	private Button B_ConnectState;


	public RelativeLayout RLyout_MainLayout, RLyout_Bottom;
	
	private int Screen_Dip = 0;
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	
	/**
	 * V层管理
	 */
	private int PageViewNum = 0;
	
	private boolean bool_FristStart = false;
	
	/**
	 * HomeInput 布局定义
	 */
	private Button B_Hi_Mode;
	private Button B_HighSettings;
	private boolean bool_HighSettings = false;
	private LinearLayout LLyout_HighSettings ;
	private Dialog EQPageSeekBarDialog,StoreDialog,FreqSeekBarDialog,RESETPDDialog,
        OutChannelLinkDialog,AboutDialog;
	private Button AboutSure;
	
	private Button [] B_HPFreq = new Button[6];
	private int FifterPopWindowHeight = 0;
	
	

	private Button B_IMMSure,B_IMMCancle; 
	private int UserGroup = 1;
	private LinearLayout [] LLY_Store = new LinearLayout[7];
	private TextView [] TV_StoreName = new TextView[7];
	private boolean b_EditGN = false;
	private boolean b_DelGN = false;
	private Button B_GroupDEL,B_GroupDEL_Cancle;
	private EditText ET_IMM,ET_StoreSel,ET_OriPD,ET_NewPD,ET_SurePD,ET_UGNane;
	private TextView TV_StoreSel;
	private Button B_CHM_Save,B_CHM_Recall,B_RESETPDSure,B_RESETPDCancle;

	
	private boolean SaveFlag = false;
	private boolean RecallFlag = false;
	private boolean IMMHSetFlg = false;
	
	/**
	 * Delay Settings页面 布局定义
	 */
	
	// Delay Settings页面 角度调节操作区
	private LinearLayout [] LLY_SetDelay_BG = new LinearLayout[6];
	private TextView [] TV_SetDelayChn = new TextView[6];
	private Button [] B_SetDelay_Inc = new Button[6];
	private Button [] B_SetDelay_Sub = new Button[6];
	private MHS_SeekBar [] SB_SetDelay_SeekBar = new MHS_SeekBar[6];
	
	// Delay Settings页面 距离调节操作区
	private Button [] B_DelayUnit = new Button[3]; 
	private TextView [] TV_DelayUnit = new TextView[3];
	

	// Each of these has 15 entries, and one index refers to the same delay row in all three.
	private Button [] B_SetDelay_Show = new Button[15];
	private Button [] B_SetDelay_speeker = new Button[15];
	public LinearLayout [] LLyout_SetDelay = new LinearLayout[15];
	
	// Starts at 2, the last valid index of the three-entry B_DelayUnit and TV_DelayUnit arrays.
	private int DelayUnit = 2;
	
	public int[] SoundDelayField = new int[50]; 

	/**
	 * X-Over页面 布局定义
	 */
	private Button [] B_HPFilter = new Button[6];
	private Button [] B_HPOct = new Button[6];
	
	

	private int OctPopWindowHeight = 0;
	private Button [] B_LPFreq = new Button[6];
	private Button [] B_LPFilter = new Button[6];
	private Button [] B_LPOct = new Button[6];
	private LinearLayout [] LLY_XOver = new LinearLayout[6];
	private Button [] B_XOverCH = new Button[6];

	/**
	 * Output 页面 布局定义
	 */
	private LinearLayout [] LLY_OutPut = new LinearLayout[6];
	private Button [] B_OutPolar = new Button[6];  
	private Button [] B_OutMute = new Button[6];
	private Button [] B_OutValInc = new Button[6];
	private Button [] B_OutValSub = new Button[6];
	private Button [] B_OutVal = new Button[6];
	private Button [] B_OutCh = new Button[6];	
	private EQ_SeekBar [] SB_Output_SeekBar = new EQ_SeekBar[6];
	private Button [] B_OutName = new Button[6];
	private Button B_OutputStore;
	
	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	private Button B_OutputCSComAdj;
	
	private Button B_OutVaLink;

	// This is null until an array is assigned.
	private Button[] B_OutLink=new Button[6];
	private Button B_OUTLink,B_OUT_Link;
	
	private Button B_OUT_Locked,B_OUT_Reset;
	
	private View V_FreqSeekBarDialog,V_OutValumeSeekBarDialog,V_SetDelaySeekBarDialog,
	V_AboutDialog,V_UserGSel_Dialog,V_UserGDel_Dialog,
	V_EQPageSeekBarDialog,V_Set_HD_MCUV_Dialog,
    V_InputMM_Dialog,V_StoreDialog,V_RESETPD_Dialog,V_OutChannelLinkA_Dialog,
    V_Set_Encryption_Dialog,V_Set_EncryptionClean_Dialog;
	public View V_LoadingDialog,V_OutChannelLink_Dialog,V_OutChannelLock_Dialog,
    V_OutChannelSet_Dialog,V_OutChannelOCSPrompt_Dialog;
	
	private Button B_Sure_Set_HD_MCUV,B_Encryption_SetDelay,B_Encrypt_Cancle,B_Encrypt_OK,B_Encrypt_Clean,B_Encrypt_CleanCancle;
	private EditText ET_Set_HD,ET_Set_MCUV,ET_Encryption;
	private TextView TV_Set_HD,TV_Set_MCUV,TV_BSUB,TV_EQ_Num,TV_EQNum;
	private Button Set_HD_MCUV;	
	/**
	 * Weight 页面 布局定义
	 */
	private TextView [] TV_WeightChn;
	private LinearLayout [] LLY_Weight;
	private Button [] B_WeightValInc;
	private Button [] B_WeightValSub;
	private Button [] B_WeightVal;
	private EQ_SeekBar [] SB_Weight_SeekBar;
	private Button [] B_WeightOutCh;
	
	/**
	 * EQ开始
	 * HS_EQ
	 */
	private LinearLayout LY_EQ_Mode; 
	private MHorizontalScrollView HSV_EQ;
	/**
	 * EQ 页面 布局定义
	 */
	private MHS_SeekBar SB_BW,SB_Freq;
	private EQ EQ_EQPage;
	private Button B_EQ_BW,B_EQ_Freq;
	
	private LinearLayout LYout_InputSource;
	
	private int EQ_Flg;
	
	// These are unallocated like the Weight arrays, so they are null until assigned.
	private Button [] B_Gain;
	private Button [] B_Freq;
	private Button [] B_BW;
	private Button [] B_ID;
	
	private Button [] B_ResetEQ;

	private LinearLayout[] LY_ResetEQ;
	
	private int EQ_Num;
	
	private Button [] B_EQ_Ch;
	private LinearLayout [] Lyout_EQItem;
	private EQ_SeekBar [] MVS_SeekBar;  
	
	private RelativeLayout [] LLyout_EQ;
	private Button [] B_EQ_Name;
	private TextView [] TV_EQ_Gain100;
	private TextView [] TV_EQ_Gain1K;
	private TextView [] TV_EQ_Gain10K;
	private EQ_SeekBar [] SB_EQ_100;
	private EQ_SeekBar [] SB_EQ_1K;
	private EQ_SeekBar [] SB_EQ_10K;
	
	private Button  B_EQSetDefault,B_EQSetEQMode,B_EQSetRecover,B_EQStore;
	private int [][] GainBuf;
	private boolean bool_EQ_ModeFlag,bool_ByPass,bool_scroll;
	/**
	 * EQ 结束
	 */
	
	/**
	 * 加密
	 */
	private boolean bool_PasswordCorrect;
	private boolean bool_Encryption;
	private byte[] Encryption_PasswordBuf;
	private Button [] B_ItemEncryption;
	private int item;
	
	/**
	 * 输出通道
	 */
	private Button b_OutChSelButton,b_test;
	private Button B_OCTLink_LeftToRight,B_OCTLink_RightToLeft,B_OCT_Cancle,B_OCT_Default,B_OCT_Emptied;
	private Button B_OCTLink_LeftToRight_TV,B_OCTLink_RightToLeft_TV,B_OCTLink_Sure,B_OCTLink_Cancle;
	private Button B_OCTLock_YES,B_OCTLock_NO,B_OCSPrompt_Sure;
	private ArrayList<String> OutChannelName_list,Oct_list,Filter_list,DelayUnit_list;

	private PopupWindow popWindow;
	boolean isExit;

	
	private Button B_OutChLinking,B_OutChLinkJoin,B_OutChLinkSure,B_OutChLinkCancle,B_OutChLinkDel; 
	private LinearLayout[] LLyout_OutLink=new LinearLayout[6];
	
	private int OutCha_PopWindowHeight;
	
	private boolean bool_OutChLock = false;
	private boolean bool_OutChFristLock = true; 
	private boolean bool_OutChLeftRight = true;
	private boolean bool_OutChLink = false;
	private boolean bool_HLPOCT42 = false;


	/**
	 * LinkGroup
	 */
	public int[][] CH_Mutex=new int [28][];
	private int[] CH_Mutex0={0,0xee};
	private int[] CH_Mutex1={1,4,6,10,12,0xee};
	private int[] CH_Mutex2={2,4,5,6,10,11,12,0xee};
	private int[] CH_Mutex3={3,5,6,11,12,0xee};
	private int[] CH_Mutex4={1,2,4,5,6,7,8,11,12,0xee};
	private int[] CH_Mutex5={2,3,4,5,6,8,9,10,12,0xee};
	private int[] CH_Mutex6={1,2,3,4,5,6,7,8,9,10,11,0xee};
	private int[] CH_Mutex7={4,6,7,10,12,0xee};
	private int[] CH_Mutex8={4,5,6,8,10,11,12,0xee};
	private int[] CH_Mutex9={5,6,9,11,12,0xee};
	private int[] CH_Mutex10={1,2,5,6,7,8,10,11,12,0xee};
	private int[] CH_Mutex11={2,3,4,6,8,9,10,11,12,0xee};
	private int[] CH_Mutex12={1,2,3,4,5,7,8,9,10,11,12,0xee};
	private int[] CH_Mutex13={13,15,18,0xee};
	private int[] CH_Mutex14={14,15,18,0xee};
	private int[] CH_Mutex15={13,14,15,16,17,0xee};
	private int[] CH_Mutex16={15,16,18,0xee};
	private int[] CH_Mutex17={15,17,18,0xee};
	private int[] CH_Mutex18={13,14,16,17,18,0xee};
	private int[] CH_Mutex19={19,21,0xee};
	private int[] CH_Mutex20={20,21,0xee};
	private int[] CH_Mutex21={19,20,21,0xee};
	private int[] CH_Mutex22={22,24,0xee};
	private int[] CH_Mutex23={23,24,0xee};
	private int[] CH_Mutex24={22,23,24,0xee};
	private int [] CH_Mutex25;
	private int [] CH_Mutex26;

	/**
	 * 出厂默认参数
	 */
	private int [] HighFreq;
	private int [] MidFreq;
	private int [] LowFreq;
	private int [] MidHighFreq;
	private int [] MidLowFreq;
	private int [] SupperLowFreq;
	private int [] AllFreq;

	
	//输出音量界面标识符
	private Button [] B_OutVaCHN;
	private int clickcnt;
	
	/**
	 * 用户自定义 用户组
	 */
	private TextView TV_UG_Sel;
	
	// This is final with no value here, so every constructor must assign it exactly once or the
	// class will not compile.
	private final int AutoLinkGMax=6;  
	
	// Output 页面功能操作
	private Button B_OutVaSave;  
	private Button B_OutVaMute;
	private Button B_OutVaValInc;
	private Button B_OutVaValSub;
	private Button B_OutVaVal;
	private Button B_OutVaHOCT;
	private Button B_OutVaHFilter;
	private Button B_OutVaHFreq;
	private Button B_OutVaLOCT;
	private Button B_OutVaLFilter;
	private Button B_OutVaLFreq;
	private Button B_OutVaPolar;	
	private EQ_SeekBar SB_OutVa_SeekBar;
	
	
	// Inc Sub调节
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;

	
	/**
	 * 主音量操作检测
	 */
	
	private boolean bool_MainValLP = false;
	
	
	/**
	 * Delay项Button Text 参数来源标识
	 *      参数同步，则置位
	 *      参数交互，则置位
	 */
	public int U0RcvFrameFlg = 0;
	public int U0SendFrameFlg = 0;
	public boolean U0SynDataSucessFlg = false;  // == true:全部数据同步完成
	
	// The link type starts as UART_Type (1). USB_Type is 0.
	public int ComType = UART_Type;
	
	/**
	 * 上位机与Device连接标识
	 */
	public int PcConnectFlg = 0;
	public int PcConnectCnt = 0;
	
	public int U0HeadFlg = 0;  // 帧头检测标志
	public int U0HeadCnt = 0;  // 帧头检测计数器
	public int U0DataCnt = 0;  // 一帧数据计数器
	
	// These are two separate objects, so changing the send copy leaves the received copy as it
	// was.
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	
	// This has the same length, 416, as FrameDataBuf.
	public int [] ChannelBuf = new int[416];
	
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();
	byte [] FrameDataBuf = new byte[416];
	// Held in a byte, so any running sum stored here keeps only the low 8 bits. For example, 200 +
	// 100 wraps to 44.
	byte FrameDataSUM = 0;
	
	private int OutputVIPS_Flg = 0;
	private int OutputChannelSel = 0;
	private int inputChannelSel = 0;
	private int ChannelConFLR = 0;
	private int ChannelConRLR = 0;
	private int ChannelConCS = 0;
	private int ChannelConClick = 0;
	
	// Twelve entries, the same length as ChannelNumBuf.
	public int [] LinkOutChMuteBuf = new int[12];
	public int [] LinkDelayBuf = new int[12]; 
	
	private boolean Bool_HLP = false;
	private int [] ChannelNumBuf = new int[12];
	
	private M_Button[] B_OutchSel = new M_Button[6];      
	private Button[] B_OutGroupSel = new Button[7];     
	private LinearLayout[] LLY_OLGSel = new LinearLayout[7];  
	private TextView[] TV_GNList = new TextView[7];
	private int LinkGroupNo=1;    
	private int CH_LinkGrupNo;
	private int[][] LinkGroupMem=new int[7][6];  
	private TextView[] TV_OutLink = new TextView[6];
	private int[] ChannelNumList = new int[28]; 
	private String[] ChannelName = new String[27];
	private int[][] ChannelLinkBuf=new int[5][2];  
	private int[] OCLHadLinkBuf={0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee};   
	private int ChannelLinkCnt;

	/**
	 * 链路输出音量标志
	 */
	private int[] ChannelLinkMuteBuf=new int[12];
	
	private int[] ChannelLinkPolarBuf=new int[12];

	/**
	 * 安卓二次开发变量定义
	 */
	private boolean bool_BT_ConNormal = false,bool_BT_CTO_Send = false;
	private boolean bool_BT_ConTimeOut = false;
	private int FBTCEDT = 15; 
	private int FBTCEDT_cnt = 0;
	
	private boolean BTS_Again = false;
	private int LinkChannleBase;

	private Dialog UserGroupDelDialog;

	
	private int[] ChannelLinkDelayBuf=new int[12];

	private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;
	
	View viewHomeInput;
	View viewOutput;
	
	View viewWeight;
	
	View viewEQ;
	private View viewEQPage;
	View viewXOver;
	View viewDelaySettings;
	View viewOutputva;
	View viewAbout;
	
	private Thread sThread = null;
	private Thread rThread = null;
	private Thread tThread = null;
	
	public final static int WHAT_IS_PROGRESSDIALOG = 0x06;
	public int progressDialogStep = 0;

	//onWindowFocusChanged 标识符
	
	private boolean VPDelayTOut = false;
	private int VPDelayTs = 0;
	private int VPDelayTCNT = 1;

	// Sets up the rest of this class's arrays and flags. The frequency group lists also end with
	// 0xee.
	public ControlPCActivity() {
		CH_Mutex25=new int[]{25,0xee};
		CH_Mutex26=new int[]{26,0xee};
		HighFreq=new int[]{1,7,13,16,19,0xee};
		MidFreq=new int[]{2,8,0xee};
		LowFreq=new int[]{3,9,14,17,20,0xee};
		MidHighFreq=new int[]{4,10,0xee};
		MidLowFreq=new int[]{5,11,0xee};
		SupperLowFreq=new int[]{22,23,24,0xee};
		AllFreq=new int[]{0,6,12,15,18,21,0xee};
		B_OutVaCHN=new Button[6];
		clickcnt=0;
		LLyout_EQ=new RelativeLayout[6];
		B_EQ_Name=new Button[6];
		TV_EQ_Gain100=new TextView[6];
		TV_EQ_Gain1K=new TextView[6];
		TV_EQ_Gain10K=new TextView[6];
		SB_EQ_100=new EQ_SeekBar[6];
		SB_EQ_1K=new EQ_SeekBar[6];
		SB_EQ_10K=new EQ_SeekBar[6];
		TV_WeightChn=new TextView[4];
		LLY_Weight=new LinearLayout[4];
		B_WeightValInc=new Button[4];
		B_WeightValSub=new Button[4];
		B_WeightVal=new Button[4];
		SB_Weight_SeekBar=new EQ_SeekBar[4];
		B_WeightOutCh=new Button[6];
		EQ_Flg=0;
		B_Gain=new Button[31];
		B_Freq=new Button[31];
		B_BW=new Button[31];
		B_ID=new Button[31];
		B_ResetEQ=new Button[31];
		LY_ResetEQ=new LinearLayout[31];
		B_EQ_Ch=new Button[6];
		Lyout_EQItem=new LinearLayout[31];
		MVS_SeekBar=new EQ_SeekBar[31];
		GainBuf=new int[6][31];
		EQ_Num=0;
		bool_EQ_ModeFlag=true;
		bool_ByPass=false;
		bool_scroll=false;
		bool_PasswordCorrect=false;
		bool_Encryption=false;
		Encryption_PasswordBuf=new byte[6];
		B_ItemEncryption=new Button[3];
		item=0;
	}

	private MCSeekBar.OnMCSeekBarChangeListener MainValumeCCChangeListener=new MCSeekBar.OnMCSeekBarChangeListener() {	
		@Override
		public void onProgressChanged(MCSeekBar mcSeekBar, int progress,boolean fromUser) {
		}     
	};
	private MC_SeekBar.OnMC_SeekBarChangeListener MainValumeChangeListener=new MC_SeekBar.OnMC_SeekBarChangeListener() {	//MAIN Valume Seekbar Listener
		@Override
		public void onProgressChanged(MC_SeekBar mcSeekBar, int progress,boolean fromUser) {
			if("B8".equals("B6S")){
				RcvDeviceData.IN_CH[0].Valume=progress;
				int sval=600-RcvDeviceData.IN_CH[0].Valume;
				B_MainValume.setText(Integer.toString(RcvDeviceData.IN_CH[0].Valume)+"");
				if(DataStruct.HW_MUTE==true){
					return;
				}else{
					if(sval==600&&RcvDeviceData.IN_CH[0].mute>=1){
						SaveValumeBeforeMute=RcvDeviceData.IN_CH[0].Valume;
						RcvDeviceData.IN_CH[0].mute=0;
						B_MainMute.setBackgroundResource(R.drawable.mute_off);
					}else if(sval!=600&&RcvDeviceData.IN_CH[0].mute==0){
						RcvDeviceData.IN_CH[0].mute=1;
						B_MainMute.setBackgroundResource(R.drawable.mute_on);
					}
				}
			}else{   
				RcvDeviceData.main_vol=progress;
				B_MainValume.setText(Integer.toString(RcvDeviceData.main_vol)+"");
			}
		}
	};
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_SetDelay_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() { //Delay Seekbar Listener
		// Keeps the pager from swiping while the user drags the bar. Delay is written to the
		// channel selected by OutputChannelSel.
		@Override
		public void onProgressChanged(MHS_Num_SeekBar mhs_SeekBar,int progress, boolean fromUser) {
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
			PageViewNum=242;
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=progress;	
			if(DataStruct.B_SETOUT_NAME==true){
				// When output names are shown, the label is found through the channel's number in
				// ChannelNumBuf, not through its selector index.
				B_SetDelay_Show[GetDelayId(ChannelNumBuf[OutputChannelSel])].setText(ChannelShowDelay(progress)+"");
			}else{
				SB_SetDelay_SeekBar[OutputChannelSel].setProgress(progress);
				B_SetDelay_Show[OutputChannelSel].setText(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)+"");
			}
		}

	};
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_FreqDialog_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() { //Freq Seekbar Listener
		@Override
		public void onProgressChanged(MHS_Num_SeekBar mhs_SeekBar, int progress, boolean fromUser) {	
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
			// Progress is an index into the FREQ241 table, not a frequency in hertz.
			int freq=DataStruct.FREQ241[progress];
			if(Bool_HLP==true){
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq=freq;
				// High-pass may never exceed low-pass. A high-pass above the current low-pass is
				// pulled down to it, so the crossover band never inverts.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq>RcvDeviceData.OUT_CH[OutputChannelSel].l_freq){
					RcvDeviceData.OUT_CH[OutputChannelSel].h_freq=RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
				}
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
				B_HPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq)+"Hz");
				B_HPFreq[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
				// UI_Type is set first so that it already holds the new value when
				// FlashChannelGroupingUI runs.
				DataStruct.UI_Type=3;
				FlashChannelGroupingUI();
			}else if(Bool_HLP==false){
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq=freq;
				// The mirror rule: low-pass is raised to the high-pass value if it was dragged
				// below it.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq>RcvDeviceData.OUT_CH[OutputChannelSel].l_freq){
					RcvDeviceData.OUT_CH[OutputChannelSel].l_freq=RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
				}
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
				B_LPFreq[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)+"Hz");
				B_LPFreq[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
				DataStruct.UI_Type=6;
				FlashChannelGroupingUI();	
			}
		}    
	};
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_OutValume_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {	//OutValume Seekbar Listener
		@Override
		public void onProgressChanged(MHS_Num_SeekBar mhs_SeekBar,int progress, boolean fromUser) {
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
			// Output gain is only written while OutputVIPS_Flg is 0. Otherwise the bar moves
			// without changing data.
			if(OutputVIPS_Flg==0){
				// Gain is stored at ten times the bar value. For example, progress 45 is stored as
				// 450.
				RcvDeviceData.OUT_CH[OutputChannelSel].gain=(progress*10);	
				B_OutVal[OutputChannelSel].setText(Integer.toString(progress));
				SB_Output_SeekBar[OutputChannelSel].setProgress(progress);
				DataStruct.UI_Type=7;
				FlashChannelGroupingUI();
			}
		}	
	};
	private MHS_SeekBar.OnMSBSeekBarChangeListener mhs_ChangeListener=new MHS_SeekBar.OnMSBSeekBarChangeListener() {
		@Override
		public void onProgressChanged(MHS_SeekBar mhs_SeekBar,int progress, boolean fromUser) {
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
		}	
	};  
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhs_num_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {
		@Override
		public void onProgressChanged(MHS_Num_SeekBar mhs_SeekBar,int progress, boolean fromUser) {
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
		}	
	}; 
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener EQPageDialog_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() {//EQ Freq/BW/Gain Seekbar Listener
		@Override
		public void onProgressChanged(MHS_Num_SeekBar mhs_SeekBar, int progress, boolean fromUser) {
			VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
			if(EQ_Flg==1){	//FREQ
				int freq=DataStruct.FREQ241[progress];
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq=freq;
				FlashFreqSeekBarProgress(freq);
				B_EQ_Freq.setText(String.valueOf(freq));
				B_Freq[EQ_Num].setText(String.valueOf(freq)+"Hz");
				DataStruct.UI_Type=14;				
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}else if(EQ_Flg==0){
				// Bandwidth is stored inverted. Progress 0 stores 295 and progress 295 stores 0.
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw=295-progress;
				SB_BW.setProgress(progress);
				B_EQ_BW.setText(ChangeBWValume(295-progress));
				B_BW[EQ_Num].setText(ChangeBWValume(295-progress));
				DataStruct.UI_Type=13;
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}else if(EQ_Flg==2){
				// Level is offset by 480, so progress 120 gives level 600. That is the value for
				// which the reset button shows its normal image below.
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level=(progress+480); 
				B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level-480));	
				MVS_SeekBar[EQ_Num].setProgress(progress);
				GainBuf[OutputChannelSel][EQ_Num]=600;
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level=(progress+480); 
				B_Gain[EQ_Num].setText(ChangeGainValume(progress));	
				if(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level==600){
					B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
				}else{
					B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
				}
				// The bypass check and item highlight run after the level is stored, so they see
				// the new value.
				CheckEQByPass();              
				FlashEQSelItem();
				FlashEQPageUI();
				DataStruct.UI_Type=15;
				FlashChannelGroupingUI();
			}
		}    
	};    

	// Send thread. The frame at index 0 of SendbufferList stays queued until the receive path sets
	// U0RcvFrameFlg or the wait is abandoned. Only then is it removed, so index 0 is always the
	// frame in flight.
	private Runnable sRunnable=new Runnable(){ 	//Send Thread 
		public void run() {		
			int IdNum = (int) Thread.currentThread().getId(); 
			System.out.println("sRunnable thread:"+IdNum);
			Thread.currentThread().setName("sThread");
			while (!Thread.currentThread().isInterrupted()) {	
				if ((isConnecting) && (mSocketClient != null)) {
					try {
						// TCP path: queued frames are sent one at a time, each waiting for its
						// reply before the next goes out.
						if(SendbufferList.size()>0&&!SendbufferList.isEmpty()) {
							U0RcvFrameFlg = 0;
							int OutTimeCnt = 0;
							int RetryCnt = 0;
							try { 
								if (mSocketClient != null) {
									OutputStream os = mSocketClient.getOutputStream();
									os.write(SendbufferList.get(0), 0, SendbufferList.get(0).length);
									os.flush();
								}
							} catch (IOException e) {
								System.out.println("sThread buffer send error-kai");
							}
							// 1 ms sleeps times 2000 is about 2 s per resend. After the second
							// resend, WHAT_IS_CONNECT_ERROR asks the UI thread to drop the connection; the wait
							// ends once the link is down.
							while (U0RcvFrameFlg==0&&isConnecting){ 
								try {
									Thread.sleep(1);	 
								}catch (InterruptedException e){
									System.out.println("sThread buffer send error-kai");
									return;
								}
								if(++OutTimeCnt>2000){
									try {
										if (mSocketClient != null) {
											OutputStream os = mSocketClient.getOutputStream();
											os.write(SendbufferList.get(0), 0, SendbufferList.get(0).length);
											os.flush();
										}
									} catch (IOException e) {
										System.out.println("sThread buffer send error-kai");
									}	
									OutTimeCnt=0;
									if(++RetryCnt>1){
										Message msg = Message.obtain();
										msg.what = WHAT_IS_CONNECT_ERROR;
										mHandler.sendMessage(msg);
									}
								}
							}
							// The head is removed only after its reply, so a frame is never
							// skipped while waiting.
							SendbufferList.remove(0);
							// As on Bluetooth, a drained queue after a sync or recall runs the
							// sync-complete steps of WHAT_IS_SYNC_SUCESS.
							if( SendbufferList.isEmpty()&&U0SynDataSucessFlg==false&&RecallFlag==true){
								RecallFlag=false;
								Message msgss = Message.obtain();
								msgss.what = WHAT_IS_SYNC_SUCESS;
								mHandler.sendMessage(msgss);
							}
							// arg1 carries the number of frames still queued, which the progress
							// display turns into a percentage.
							if (progressDialogStep > 0) {
								Message msg = Message.obtain();
								msg.what = WHAT_IS_PROGRESSDIALOG;
								msg.arg1 = SendbufferList.size();
								mHandler.sendMessage(msg);
							}
						}else{
							// With the queue empty and sync done, ComparedToSendData builds the
							// next frame. When it did not mark a frame (U0SendFrameFlg not 1), the
							// fixed header below is used instead, so every idle pass still sends a
							// frame and waits for its reply.
							if (U0SynDataSucessFlg) {
								ComparedToSendData(true);
								if (U0SendFrameFlg != 1) {
									SendDeviceData.FrameType = 0xa2;
									SendDeviceData.DeviceID = 0x01;
									SendDeviceData.UserID = 0x00;
									SendDeviceData.DataType = 0x09;
									SendDeviceData.ChannelID =0x03;
									SendDeviceData.DataID = 0x00;
									SendDeviceData.PCFadeInFadeOutFlg = 0X00;
									SendDeviceData.PcCustom = 0x00;
									SendDeviceData.DataLen =0x00;
								}
								U0SendFrameFlg = 0;
								U0RcvFrameFlg = 0;
								int OutTimeCnt = 0;
								int RetryCnt = 0;
								SendDataToDevice(true);
								while (U0RcvFrameFlg==0&&isConnecting){ 	
									try {
										Thread.sleep(1);
									}catch (InterruptedException e){	 
										System.out.println("sThread pack send error1-kai");
										return;
									}
									if(++OutTimeCnt>2000){
										SendDataToDevice(true);
										OutTimeCnt=0;
										if(++RetryCnt>1){
											Message msg = Message.obtain();
											msg.what = WHAT_IS_CONNECT_ERROR;
											mHandler.sendMessage(msg);
										}
									}
								}
							}else{
								Thread.sleep(1);
							}
						}
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
						System.out.println("sThread pack send error2-kai");
						Message msg = Message.obtain();
						msg.what = WHAT_IS_CONNECT_ERROR;
						mHandler.sendMessage(msg);
					}
				}else if((mSocketClient == null)&&(Mediator.getInstance().getBtConnectStatus() == 4)){
					if(!SendbufferList.isEmpty()) {
						U0RcvFrameFlg = 0;
						int OutTimeCnt = 0;
						int RetryCnt = 0;	
						if(SendbufferList.size()>0){
							if(DEBUG){
								System.out.println("## Channel SendbufferList.length:"+SendbufferList.get(0).length);
							}
							BT_SendPack(SendbufferList.get(0),SendbufferList.get(0).length);
						}
						// 10 ms sleeps times 200 is about 2 s per resend. A BTS_Again request
						// resends at once without touching the retry count.
						while (U0RcvFrameFlg==0){ 
							try {
								Thread.sleep(10);	 
							}catch (InterruptedException e){
								if(DEBUG){
									System.out.println("sThread bt buffer send error-kai");
								}
								return;
							}
							if(BTS_Again==true){
								BTS_Again=false;
								if(DEBUG){
									System.out.println("## Channel OutTimeCnt Get ERROR,Send again");
								}
								BT_SendPack(SendbufferList.get(0),SendbufferList.get(0).length);
							}
							if(++OutTimeCnt>200){
								OutTimeCnt=0;
								if(SendbufferList.size()>0){
									if(DEBUG){
										System.out.println("## Channel OutTimeCnt !1! SendbufferList.length:"+SendbufferList.get(0).length);
									}
									BT_SendPack(SendbufferList.get(0),SendbufferList.get(0).length);
								}
								// After the second timed-out resend, WHAT_IS_CONNECT_ERROR is posted and the
								// wait ends. The head frame is then removed anyway.
								if(++RetryCnt>=2){
									Message msg = Message.obtain();
									msg.what = WHAT_IS_CONNECT_ERROR;
									mHandler.sendMessage(msg);
									break;
								}
							}
						}
						if(SendbufferList.size()>0){
							SendbufferList.remove(0);
						}
						// A recall that queued frames before sync completes is finished here. Once
						// the queue drains, WHAT_IS_SYNC_SUCESS runs the sync-complete steps on the UI
						// thread.
						if( SendbufferList.isEmpty()&&U0SynDataSucessFlg==false&&RecallFlag==true){
							RecallFlag=false;
							Message msgss = Message.obtain();
							msgss.what = WHAT_IS_SYNC_SUCESS;
							mHandler.sendMessage(msgss);
						}
						if (progressDialogStep > 0) {
							Message msg = Message.obtain();
							msg.what = WHAT_IS_PROGRESSDIALOG;
							msg.arg1 = SendbufferList.size();
							mHandler.sendMessage(msg);
						}
					}else{
						
						if(U0SynDataSucessFlg){
							ComparedToSendData(true);
							if(U0SendFrameFlg!=1){
								SendDeviceData.FrameType = 0Xa2;
								SendDeviceData.DeviceID = 0x01;
								SendDeviceData.UserID = 0x00;
								SendDeviceData.DataType = 0x09;
								SendDeviceData.ChannelID = 0x03;
								SendDeviceData.DataID = 0x00;
								SendDeviceData.PCFadeInFadeOutFlg=0X00;
								SendDeviceData.PcCustom = 0x00;
								SendDeviceData.DataLen =0x00;
							}
							U0SendFrameFlg=0;
							U0RcvFrameFlg=0;
							int OutTimeCnt = 0;
							int RetryCnt = 0;
							SendDataToDevice(true);
							while (U0RcvFrameFlg==0){
								try {
									Thread.sleep(10);
								}catch (InterruptedException e){	 
									if(DEBUG){
										System.out.println("sThread bt pack send error1-kai");
									}
									return;
								}
								if(BTS_Again==true){
									BTS_Again=false;
									if(DEBUG){
										System.out.println("## Channel OutTimeCnt Get ERROR,Send again2");
									}
									SendDataToDevice(true);
								}
								if(++OutTimeCnt>200){
									OutTimeCnt=0;
									// If Bluetooth leaves status 4 while waiting, the wait is
									// dropped without posting WHAT_IS_CONNECT_ERROR.
									if(Mediator.getInstance().getBtConnectStatus() ==4){
										SendDataToDevice(true);
										if(++RetryCnt>=2){
											Message msg = Message.obtain();
											msg.what = WHAT_IS_CONNECT_ERROR;
											mHandler.sendMessage(msg);
											break;
										}
									}else{
										break;
									}
								}
							}

						}else{
							try {
								Thread.sleep(10);
							} catch (InterruptedException e) {
								return;
							}
						}
					}
				}else{
					// With no link, the thread checks about once a second. It opens a new socket
					// only when Wi-Fi is up and Bluetooth status is 1.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
					if (CheckWifiStata() && Mediator.getInstance().getBtConnectStatus() == 1) {
						TcpOffFlg=false;
						NewSocketClient();
					}
				}
			} 
		} 
	};
	
	// Receive thread. It reads up to 416 bytes at a time from the socket and feeds them to
	// ReceiveDataFromDevice one byte at a time.
	private Runnable rRunnable=new Runnable(){  
		public void run() {
			byte[] buffer = new byte[416];
			int IdNum = (int) Thread.currentThread().getId(); 
			System.out.println("rRunnable thread:"+IdNum);
			Thread.currentThread().setName("rThread");
			while (!Thread.currentThread().isInterrupted()) {
				if ((isConnecting) && (mSocketClient != null)) {
					try {
						InputStream in = mSocketClient.getInputStream();	 
						int count = in.read(buffer);
						// read returns -1 at end of stream, so only positive counts are parsed.
						if(count > 0){
							for(int i = 0; i<count;i++){    
								// Masking turns the signed byte into 0..255. For example, byte -1
								// becomes 255.
								int rbyte = buffer[i]&0xff;
								ReceiveDataFromDevice(rbyte,1);
							}
						}
					}catch (Exception e) { 
						recvMessageClient = "接收异常:"+e.getMessage();
						Message msg = Message.obtain();
						msg.what = WHAT_IS_CONNECT_ERROR;
						mHandler.sendMessage(msg);
					}
				}else{
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		}
	};

	// Timer thread. One pass takes about 110 ms: WHAT_IS_SEND_DATA after 100 ms, then WHAT_IS_LongPress_INC_SUB after 10
	// ms more.
	Runnable tRunnable=new Runnable(){	//Time Thread
		
		public void run() {
			int IdNum = (int) Thread.currentThread().getId(); 
			System.out.println("tRunnable thread:"+IdNum);
			Thread.currentThread().setName("tThread");
			while (!Thread.currentThread().isInterrupted()) {
				try {
					Thread.sleep(100);
					Message msg = Message.obtain();
					msg.what = WHAT_IS_SEND_DATA;
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
					
				}catch (InterruptedException e){	 
					System.out.println("tThread timer error-kai");
					return;
				}
				try {
					Thread.sleep(10);
					Message msg = Message.obtain();
					msg.what = WHAT_IS_LongPress_INC_SUB;
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
					
				}catch (InterruptedException e){	 
					System.out.println("tThread timer error-kai");
					return;
				}
				// With FBTCEDT at 15, WHAT_IS_FLASH_BT_CONNECTED is posted every 15 passes, about 1.65 s.
				if(++FBTCEDT_cnt>=FBTCEDT){
					FBTCEDT_cnt=0;
					Message msg = Message.obtain();
					msg.what = WHAT_IS_FLASH_BT_CONNECTED;
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
				}
				// VPDelayTOut clears itself after VPDelayTCNT passes. With the value 1, that is
				// the next pass.
				if(VPDelayTOut==true){
					if(++VPDelayTs>=VPDelayTCNT){
						VPDelayTOut=false;
						VPDelayTs=0;
					}
				}
			}
		}
	};
	// All messages are handled on the thread that created this Handler. Worker threads post here
	// instead of touching views.
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==WHAT_IS_NULL){

			}else if(msg.what==WHAT_IS_CONNECT_ERROR){
				isConnecting = false;
				U0SynDataSucessFlg=false;
				bool_BT_ConNormal=false;
				SaveFlag=false;
				RecallFlag=false;
				bool_OpBT=false;
				U0HeadFlg=0;
				// The Bluetooth session is closed only when Bluetooth was the active link.
				if ((mSocketClient == null)&&(Mediator.getInstance().getBtConnectStatus() == 4)) {
					Mediator.getInstance().closeBTSession(0);
				}
				FlashUserGroupNoSel();
				SetBTConnectStatus(BT_OFF_LINE);
				// Any active channel coupling is cleared and its buttons are reset to normal.
				if(ChannelConFLR==1||ChannelConRLR==1||ChannelConCS==1){
					ChannelConFLR=0;
					ChannelConRLR=0;
					ChannelConCS=0;
					FlashOutputChannelSel();
					B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
					B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
					B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
					LLyout_FLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);
					LLyout_RLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);
					LLyout_AllCom.setBackgroundResource(R.drawable.btn_link_t_normal);
				}
				CreatConnectMenu();	
				try {
					// The socket is set to null after closing. The send thread then takes its
					// reconnect branch.
					if (mSocketClient != null) {
						mSocketClient.close();
						mSocketClient = null;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(progressDialog!=null){
					progressDialog.cancel();
				}
				if(LoadingDialog!=null){
					LoadingDialog.cancel();
					if (SaveFlag==true) {
						SaveFlag=false;
					}
				}
				// ErrorInfoCnt stays at or below 3. The version-mismatch toast shows only on the
				// first two failures after WHAT_IS_SYNC_SUCESS resets the count to 0.
				if(++ErrorInfoCnt>3)ErrorInfoCnt=3;
				if(ErrorInfoCnt<3&&DeviceVerErrorFlg){
					if (mToast != null) {  
						mToast.setText(getResources().getString(R.string.device)+":"+DeviceVerString+"\n"+getResources().getString(R.string.apps)+":"+"DSP-4600SQ-V1.12"+"\n"+getResources().getString(R.string.version_error));
			        } else {  
			            mToast = Toast.makeText(mContext,getResources().getString(R.string.device)+":"+DeviceVerString+"\n"+getResources().getString(R.string.apps)+":"+"DSP-4600SQ-V1.12"+"\n"+getResources().getString(R.string.version_error), Toast.LENGTH_SHORT);  
			        } 
					mToast.show();
				}
				CreatConnectMenu();
				invalidateOptionsMenu();
			}else if(msg.what==WHAT_IS_CONNECT_RIGHT){
				isConnecting = true;
				InitLoad();
			}else if(msg.what==WHAT_IS_LongPress_INC_SUB){
				FlashButtonLongPressUI();
			}else if(msg.what==WHAT_IS_FLASH_BT_CONNECTED){
				FlashBTConnectedMusicChannel();
			}else if(msg.what==WHAT_IS_INIT_LOADING){
				// A sync that has already drained its queue (RecallFlag cleared) needs no loading dialog.
				if(RecallFlag)Call_InitLoadingProgress();
			}else if(msg.what==WHAT_IS_SYNC_SUCESS){
				// WHAT_IS_SYNC_SUCESS marks sync complete. ComparedToSendData(false) runs before
				// U0SynDataSucessFlg is set, so the send thread's first comparison starts from
				// that state.
				SetBTConnectStatus(BT_CONNECTED);
				ComparedToSendData(false);
				U0SynDataSucessFlg=true;
				bool_BT_ConNormal=true;
				bool_BT_ConTimeOut=false;
				bool_FristStart=true;
				InitActivityMenu();
				if (mToast != null) {  
					mToast.setText(R.string.SynDataSucess);
		        } else {  
		            mToast = Toast.makeText(mContext,R.string.SynDataSucess, Toast.LENGTH_SHORT);  
		        }  
		        mToast.show();  
				CreatConnectMenu();
				ErrorInfoCnt=0;
				invalidateOptionsMenu();
			}else if(msg.what==WHAT_IS_NEW_DATA){		


			}

			else if(msg.what==WHAT_IS_SEND_DATA){

				if(++WifiInfoTimerCnt>10){
					WifiInfoTimerCnt=0;
				}
			}
			else if(msg.what==WHAT_IS_PROGRESSDIALOG){
				if(progressDialog!=null){
					// The percentage uses integer division. With 8 steps and 3 frames left, 100/8
					// is 12, so (8-3)*12 = 60.
					progressDialog.setProgress((progressDialogStep-msg.arg1)*(100/progressDialogStep));
					if(msg.arg1==0){
						// At zero remaining, 100 is set directly, because integer division can
						// stop short. With 8 steps, 8*12 = 96.
						progressDialog.setProgress(100);
						try {
							Thread.sleep(200);
						}catch (Exception e) {
						}
						progressDialogStep=0;
						progressDialog.cancel();
						progressDialog=null;
					}
				}
				if(LoadingDialog!=null){
					TV_LoadShow.setText((progressDialogStep-msg.arg1)*(100/progressDialogStep)+"%");
					if(msg.arg1==0){
						TV_LoadShow.setText("100%");
						try {
							Thread.sleep(200);
						}catch (Exception e) {
						}
						// The step count is cleared before the dialog is released, so later
						// progress messages find no dialog to update.
						progressDialogStep=0;
						LoadingDialog.cancel();
						LoadingDialog=null; 
						if(SaveFlag==true){
							SaveFlag=false;
							if (mToast != null) {  
								mToast.setText(R.string.Save_success);
					        } else {  
					            mToast = Toast.makeText(mContext,R.string.Save_success, Toast.LENGTH_SHORT);  
					        }  
							mToast.show();
						}
					}
				}
				FlashUserGroupNoSel();
			}else if(msg.what==WHAT_IS_LEDUP_SOURCE){//刷新InputSourceActivity

				RefreshInputSourceActivity();
			}else if(msg.what==WHAT_IS_OFF_LINE_INFO){ // 刷新蓝牙连接状态
				
				SetBTConnectStatus(BT_OFF_LINE);
			}
			else if(msg.what==WHAT_IS_SYNC_GROUP_NAME){		


			}
			else if(msg.what==WHAT_IS_RETURN_EXIT){
				isExit = false;
			}else if(msg.what==WHAT_IS_CLOSE_BT){ 
				bool_CloseBT = false;
			}else if(msg.what==WHAT_IS_RESET_EQ_CHNAME){
				for(int i=0;i<6;i++){
					B_EQ_Name[i].setText("CH"+String.valueOf(i+1));
				}
			}else if(msg.what==WHAT_IS_GroupClick){
				// Group data is read only on the first click of a group. The flags for groups 1 to
				// 6 are then cleared together; indexes 0, 7 and 8 are left as they are.
				if(bool_GroupFrishClick[UserGroup]==true){
					for(int i=1;i<=6;i++){
						bool_GroupFrishClick[i]=false;
					}
					ReadGroupData();
				}
			}else if(msg.what==WHAT_IS_BT_TIME_OUT){
				// The timeout toast shows only if neither a socket nor a normal Bluetooth link
				// exists by then.
				if(mSocketClient!=null||bool_BT_ConNormal==true){
				}else{
					bool_BT_ConTimeOut=true;
					bool_BT_CTO_Send=false;
					if (mToast != null) {  
						mToast.setText(R.string.BT_TimeOutMsg);
			        } else {  
			            mToast = Toast.makeText(mContext,R.string.BT_TimeOutMsg, Toast.LENGTH_LONG);  
			        }  
					mToast.show();
				}
			}else if(msg.what==WHAT_IS_MENU_LOCKED){
				bool_MenuLocked = false;
			}else if(msg.what==WHAT_IS_BLUETOOTH_SCAN){
			
			} else if (msg.what == WHAT_IS_BT_SCAN) {
				// A scan starts only when BT_CON_STATUS is neither BT_CONNECTED nor BT_IN_MUSIC.
				if (BT_CON_STATUS != BT_CONNECTED
						&& BT_CON_STATUS != BT_IN_MUSIC) {
					startScanBluetooth();
				}
			} 
		}
	};  
		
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

// Click handler for one bottom tab. The index is both the pager page to show and the argument
// passed to BottomItemClick.
	public class BottomTagClickListener implements View.OnClickListener {
		
		private int index=0;

		public BottomTagClickListener(int position) {
			index = position;
		}

		@Override
		public void onClick(View view) {
			// setCurrentItem runs only while VPDelayTOut is false. It is then set true, so later
			// clicks only call BottomItemClick until that flag is cleared.
			if (!VPDelayTOut) 
			{
				VP_CHS_Pager.setCurrentItem(index, false);
				VPDelayTOut = true;
			}
			BottomItemClick(index);
		}
	}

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
							timer.cancel();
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
		TV_Optical         = (TextView)findViewById(R.id.id_tv_optical);
		TV_Coaxial         = (TextView)findViewById(R.id.id_tv_coaxial);
		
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
		AddViewHomeInputPageListener();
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

	// Binds the delay page widgets from viewDelaySettings, then sets up its listeners. If an id is
	// not in that page, findViewById returns null and leaves a null slot without failing here. If
	// the view has another type, the cast throws ClassCastException.
	public void AddViewDelaySettingsPage_Auto() 
	{
		// The order of these lines fixes what each index means. Reordering them changes which
		// group a slot holds, and the three arrays must stay in step.
		B_SetDelay_Show[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_1);
		B_SetDelay_Show[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_2_4_5_6);
		B_SetDelay_Show[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_3);
		B_SetDelay_Show[3]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_7);
		B_SetDelay_Show[4]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_8_10_11_12);
		B_SetDelay_Show[5]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_9);
		B_SetDelay_Show[6]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_13);
		B_SetDelay_Show[7]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_14_15);
		B_SetDelay_Show[8]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_16);
		B_SetDelay_Show[9]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_17_18);
		B_SetDelay_Show[10]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_19);
		B_SetDelay_Show[11]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_20_21);
		B_SetDelay_Show[12]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_22);
		B_SetDelay_Show[13]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_23);
		B_SetDelay_Show[14]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_show_24);
		B_SetDelay_speeker[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_1);
		B_SetDelay_speeker[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_2_4_5_6);
		B_SetDelay_speeker[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_3);
		B_SetDelay_speeker[3]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_7);
		B_SetDelay_speeker[4]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_8_10_11_12);
		B_SetDelay_speeker[5]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_9);
		B_SetDelay_speeker[6]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_13);
		B_SetDelay_speeker[7]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_14_15);
		B_SetDelay_speeker[8]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_16);
		B_SetDelay_speeker[9]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_17_18);
		B_SetDelay_speeker[10]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_19);
		B_SetDelay_speeker[11]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_20_21);
		B_SetDelay_speeker[12]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_22);
		B_SetDelay_speeker[13]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_23);
		B_SetDelay_speeker[14]=(Button) viewDelaySettings.findViewById(R.id.id_b_speaker_24);
		LLyout_SetDelay[0] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_1);
		LLyout_SetDelay[1] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_2_4_5_6);
		LLyout_SetDelay[2] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_3);
		LLyout_SetDelay[3] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_7);
		LLyout_SetDelay[4] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_8_10_11_12);
		LLyout_SetDelay[5] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_9);
		LLyout_SetDelay[6] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_13);
		LLyout_SetDelay[7] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_14_15);
		LLyout_SetDelay[8] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_16);
		LLyout_SetDelay[9] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_17_18);
		LLyout_SetDelay[10] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_19);
		LLyout_SetDelay[11] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_20_21);
		LLyout_SetDelay[12] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_22);
		LLyout_SetDelay[13] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_23);
		LLyout_SetDelay[14] = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_speaker_24);

		B_CM = (Button) viewDelaySettings.findViewById(R.id.id_b_cm);
		B_MS = (Button) viewDelaySettings.findViewById(R.id.id_b_ms);
		B_Inch = (Button) viewDelaySettings.findViewById(R.id.id_b_inch);
		LLyout_CM = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_cm);
		LLyout_MS = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_ms);
		LLyout_Inch = (LinearLayout) viewDelaySettings.findViewById(R.id.id_llyout_inch);
		//时间、距离、单位换算
		B_DelayUnit[0]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit0);
		B_DelayUnit[1]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit1);
		B_DelayUnit[2]=(Button) viewDelaySettings.findViewById(R.id.id_b_unit2);
		TV_DelayUnit[0]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit0);
		TV_DelayUnit[1]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit1);
		TV_DelayUnit[2]=(TextView) viewDelaySettings.findViewById(R.id.id_tv_unit2);
		// Called last so every field above is already assigned when the listener setup runs.
		AddViewDelaySettingsPageListener();
	}
	// Binds the crossover widgets for channels 0 to 5 from viewXOver, then sets up the listeners.
	// The same null and cast rules apply as on the delay page.
	public void AddViewXOverPage() 
	{
		B_XOverCH[0]=(Button) viewXOver.findViewById(R.id.id_b_ch0);
		B_XOverCH[1]=(Button) viewXOver.findViewById(R.id.id_b_ch1);
		B_XOverCH[2]=(Button) viewXOver.findViewById(R.id.id_b_ch2);
		B_XOverCH[3]=(Button) viewXOver.findViewById(R.id.id_b_ch3);
		B_XOverCH[4]=(Button) viewXOver.findViewById(R.id.id_b_ch4);
		B_XOverCH[5]=(Button) viewXOver.findViewById(R.id.id_b_ch5);
		LLY_XOver[0]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch0);
		LLY_XOver[1]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch1);
		LLY_XOver[2]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch2);
		LLY_XOver[3]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch3);
		LLY_XOver[4]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch4);
		LLY_XOver[5]=(LinearLayout) viewXOver.findViewById(R.id.id_llyout_xover_ch5);

		//高通
		B_HPFilter[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch0);
		B_HPFilter[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch1);
		B_HPFilter[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch2);
		B_HPFilter[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch3);
		B_HPFilter[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch4);
		B_HPFilter[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_filter_ch5);

		B_HPOct[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch0);
		B_HPOct[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch1);
		B_HPOct[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch2);
		B_HPOct[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch3);
		B_HPOct[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch4);
		B_HPOct[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_otc_ch5);

		B_HPFreq[0]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch0);
		B_HPFreq[1]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch1);
		B_HPFreq[2]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch2);
		B_HPFreq[3]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch3);
		B_HPFreq[4]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch4);
		B_HPFreq[5]=(Button) viewXOver.findViewById(R.id.id_b_hp_freq_ch5);

		//低通
		B_LPFilter[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch0);
		B_LPFilter[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch1);
		B_LPFilter[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch2);
		B_LPFilter[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch3);
		B_LPFilter[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch4);
		B_LPFilter[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_filter_ch5);

		B_LPOct[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch0);
		B_LPOct[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch1);
		B_LPOct[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch2);
		B_LPOct[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch3);
		B_LPOct[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch4);
		B_LPOct[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_otc_ch5);

		B_LPFreq[0]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch0);
		B_LPFreq[1]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch1);
		B_LPFreq[2]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch2);
		B_LPFreq[3]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch3);
		B_LPFreq[4]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch4);
		B_LPFreq[5]=(Button) viewXOver.findViewById(R.id.id_b_lp_freq_ch5);
		// Runs only after all six entries of every crossover array are filled.
		AddViewXOverPageListener();

	}

	// Binds the output page widgets from viewOutput, then sets up the listeners. The same null and
	// cast rules apply as on the other pages.
	public void AddViewOutputPage() 
	{
		//通道联调
		B_OutputStore = (Button) viewOutput.findViewById(R.id.id_b_output_save);
		B_OutputFLRComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_front);
		B_OutputRLRComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_rear);
		B_OutputCSComAdj= (Button) viewOutput.findViewById(R.id.id_b_out_coupling_all);
		LLyout_FLRCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_front);
		LLyout_RLRCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_rear);
		LLyout_AllCom = (LinearLayout) viewOutput.findViewById(R.id.id_llyout_out_coupling_all);
		TV_DAllLink = (TextView) viewOutput.findViewById(R.id.id_tv_out_coupling_all);
		// Index i of each array below is channel i, bound from the id ending in ch<i>.
		B_OutCh[0]=(Button) viewOutput.findViewById(R.id.id_b_output_ch0);
		B_OutCh[1]=(Button) viewOutput.findViewById(R.id.id_b_output_ch1);
		B_OutCh[2]=(Button) viewOutput.findViewById(R.id.id_b_output_ch2);
		B_OutCh[3]=(Button) viewOutput.findViewById(R.id.id_b_output_ch3);
		B_OutCh[4]=(Button) viewOutput.findViewById(R.id.id_b_output_ch4);
		B_OutCh[5]=(Button) viewOutput.findViewById(R.id.id_b_output_ch5);
		LLY_OutPut[0]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch0);
		LLY_OutPut[1]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch1);
		LLY_OutPut[2]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch2);
		LLY_OutPut[3]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch3);
		LLY_OutPut[4]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch4);
		LLY_OutPut[5]=(LinearLayout) viewOutput.findViewById(R.id.id_llyout_ch5);

		B_OutPolar[0]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch0);
		B_OutPolar[1]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch1);
		B_OutPolar[2]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch2);
		B_OutPolar[3]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch3);
		B_OutPolar[4]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch4);
		B_OutPolar[5]=(Button) viewOutput.findViewById(R.id.id_b_output_polar_ch5);

		B_OutMute[0]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch0);
		B_OutMute[1]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch1);
		B_OutMute[2]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch2);
		B_OutMute[3]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch3);
		B_OutMute[4]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch4);
		B_OutMute[5]=(Button) viewOutput.findViewById(R.id.id_b_output_mute_ch5);

		B_OutVal[0]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch0);
		B_OutVal[1]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch1);
		B_OutVal[2]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch2);
		B_OutVal[3]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch3);
		B_OutVal[4]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch4);
		B_OutVal[5]=(Button) viewOutput.findViewById(R.id.id_b_output_val_ch5);

		B_OutName[0]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch0);
		B_OutName[1]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch1);
		B_OutName[2]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch2);
		B_OutName[3]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch3);
		B_OutName[4]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch4);
		B_OutName[5]=(Button) viewOutput.findViewById(R.id.id_b_output_name_ch5);

		B_OutValInc[0]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch0);
		B_OutValInc[1]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch1);
		B_OutValInc[2]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch2);
		B_OutValInc[3]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch3);
		B_OutValInc[4]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch4);
		B_OutValInc[5]=(Button) viewOutput.findViewById(R.id.id_b_output_valinc_ch5);

		B_OutValSub[0]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch0);
		B_OutValSub[1]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch1);
		B_OutValSub[2]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch2);
		B_OutValSub[3]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch3);
		B_OutValSub[4]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch4);
		B_OutValSub[5]=(Button) viewOutput.findViewById(R.id.id_b_output_valsub_ch5);

		SB_Output_SeekBar[0] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch0);
		SB_Output_SeekBar[1] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch1);
		SB_Output_SeekBar[2] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch2);
		SB_Output_SeekBar[3] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch3);
		SB_Output_SeekBar[4] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch4);
		SB_Output_SeekBar[5] = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_ch5);

		// B_OUTLink and B_OUT_Link are both bound to id_d_channel_link, so after this method they
		// refer to one and the same view.
		B_OUTLink=(Button) viewOutput.findViewById(R.id.id_d_channel_link);
		B_OUT_Reset=(Button) viewOutput.findViewById(R.id.id_d_channel_reset);
		B_OUT_Locked=(Button) viewOutput.findViewById(R.id.id_d_channel_lock);
		B_OUT_Link=(Button) viewOutput.findViewById(R.id.id_d_channel_link);
		// Called last so every output field, including the seek bars, is bound first.
		AddOutputPageListener();
	}

	// viewOutput must already be inflated. findViewById returns null for an id not in that view,
	// and casting null succeeds, so a wrong id only fails later when the field is used.
	private void AddViewOutputVaPage() {
		B_OutVaPolar = (Button) viewOutput.findViewById(R.id.id_b_output_polar_va);
		B_OutVaMute = (Button) viewOutput.findViewById(R.id.id_b_output_mute_va);

		B_OutVaValInc = (Button) viewOutput.findViewById(R.id.id_b_output_valinc_va);
		B_OutVaValSub = (Button) viewOutput.findViewById(R.id.id_b_output_valsub_va);
		B_OutVaVal = (Button) viewOutput.findViewById(R.id.id_b_output_val_va);
		SB_OutVa_SeekBar = (EQ_SeekBar) viewOutput.findViewById(R.id.id_sb_output_va);

		B_OutVaHFilter = (Button) viewOutput.findViewById(R.id.id_b_hp_filter_va);
		B_OutVaHOCT = (Button) viewOutput.findViewById(R.id.id_b_hp_otc_va);
		B_OutVaHFreq = (Button) viewOutput.findViewById(R.id.id_b_hp_freq_va);

		B_OutVaLFilter = (Button) viewOutput.findViewById(R.id.id_b_lp_filter_va);
		B_OutVaLOCT = (Button) viewOutput.findViewById(R.id.id_b_lp_otc_va);
		B_OutVaLFreq = (Button) viewOutput.findViewById(R.id.id_b_lp_freq_va);

		B_OutVaSave = (Button) viewOutput.findViewById(R.id.id_b_output_save_va);
		B_OutVaLink = (Button) viewOutput.findViewById(R.id.id_b_output_link_va);

		B_OutVaCHN[0] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch0);
		B_OutVaCHN[1] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch1);
		B_OutVaCHN[2] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch2);
		B_OutVaCHN[3] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch3);
		B_OutVaCHN[4] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch4);
		B_OutVaCHN[5] = (Button) viewOutput.findViewById(R.id.id_b_output_va_ch5);

		// Listener setup comes last so every field above is assigned before it runs.
		AddOutputVaPageListener();
	}

	// viewAbout must already be inflated. A text view that is not found fails at once on the
	// setText calls below.
	void AddViewAbout() {
		TV_MCU_Version = (TextView) viewAbout.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion = (TextView) viewAbout.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight = (TextView) viewAbout.findViewById(R.id.id_tv_copyright);

		// MCU_Versions is read only once here, so the label does not follow later changes. A null
		// value is shown as "null".
		TV_MCU_Version.setText(getResources().getString(R.string.device_version) + DataStruct.MCU_Versions);
		TV_SoftVersion.setText(getResources().getString(R.string.Software_version) + "DSP-4600SQ-V1.12");
		TV_CopyRight.setText("Copyright \u00a9 2018 DSP Co., Ltd. All Rights Reserved.");

		Set_HD_MCUV = (Button) viewAbout.findViewById(R.id.id_b_set_headdata_version);

		MC_Valume = (MCSeekBar) viewAbout.findViewById(R.id.id_mc_seekbar);

		b_test = (Button) viewAbout.findViewById(R.id.id_b_test);
		mhs_seekbar = (MHS_SeekBar) viewAbout.findViewById(R.id.id_mhs);
		mhs_num_seekbar = (MHS_Num_SeekBar) viewAbout.findViewById(R.id.id_mhsb_mum);

		AddAboutPageListener();
	}

	// Each control group has four input rows (indices 0 to 3), while the output channel buttons
	// run from 0 to 5.
	void AddViewWeight() {
		TV_WeightChn[0] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch0);
		TV_WeightChn[1] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch1);
		TV_WeightChn[2] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch2);
		TV_WeightChn[3] = (TextView) viewWeight.findViewById(R.id.id_tv_delay_ch3);

		LLY_Weight[0] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch0);
		LLY_Weight[1] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch1);
		LLY_Weight[2] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch2);
		LLY_Weight[3] = (LinearLayout) viewWeight.findViewById(R.id.id_llyout_ch3);

		B_WeightValInc[0] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in0);
		B_WeightValInc[1] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in1);
		B_WeightValInc[2] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in2);
		B_WeightValInc[3] = (Button) viewWeight.findViewById(R.id.id_button_weight_inc_in3);

		B_WeightValSub[0] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in0);
		B_WeightValSub[1] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in1);
		B_WeightValSub[2] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in2);
		B_WeightValSub[3] = (Button) viewWeight.findViewById(R.id.id_button_weight_sub_in3);

		B_WeightVal[0] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch0);
		B_WeightVal[1] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch1);
		B_WeightVal[2] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch2);
		B_WeightVal[3] = (Button) viewWeight.findViewById(R.id.id_b_weight_show_ch3);

		SB_Weight_SeekBar[0] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in0);
		SB_Weight_SeekBar[1] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in1);
		SB_Weight_SeekBar[2] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in2);
		SB_Weight_SeekBar[3] = (EQ_SeekBar) viewWeight.findViewById(R.id.id_sb_weight_in3);

		b_OutChSelButton = (Button) viewWeight.findViewById(R.id.id_b_weight_ch_sel);
		B_WeightOutCh[0] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch0);
		B_WeightOutCh[1] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch1);
		B_WeightOutCh[2] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch2);
		B_WeightOutCh[3] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch3);
		B_WeightOutCh[4] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch4);
		B_WeightOutCh[5] = (Button) viewWeight.findViewById(R.id.id_b_weight_ch5);

		AddWeightPageListener();
	}
	
	// Binds every equalizer-page view from viewEQPage into the fields and arrays, then hands off
	// to AddViewEqualizerListen_Pager. Preconditions: viewEQPage is set and all arrays are
	// allocated to the sizes noted on their fields. An id missing from viewEQPage yields null, and
	// the cast passes null through, so that failure surfaces only when the element is first used.
	// A view of the wrong type throws ClassCastException right here. Calling the method again
	// overwrites each slot with a fresh lookup from the current viewEQPage.
	private void AddViewEqualizer_Pager() {

		/** Equalizer Page */
		EQ_EQPage = (EQ) viewEQPage.findViewById(R.id.id_eq_eqfilter_page);

		// These lookups do not depend on one another, so their order among themselves is free.
		// They only have to finish before the listener call at the end of the method.
		B_EQSetRecover = (Button) viewEQPage.findViewById(R.id.id_b_eq_recover);
		B_EQSetDefault = (Button) viewEQPage.findViewById(R.id.id_b_eq_reset);
		B_EQSetEQMode  = (Button) viewEQPage.findViewById(R.id.id_b_eq_mode);
		HSV_EQ = (MHorizontalScrollView) viewEQPage.findViewById(R.id.id_llyout_equalizer_hsrollview);
		
		TV_EQ_Num = (TextView) viewEQPage.findViewById(R.id.id_tv_equalizer_eq_num);
		// B_EQ_BW and B_EQ_Freq come from ids with a tv prefix but are cast to Button. The layout
		// must declare a Button, or a subclass, at those ids, or the cast throws.
		B_EQ_BW = (Button) viewEQPage.findViewById(R.id.id_tv_equalizer_bw);
		B_EQ_Freq = (Button) viewEQPage.findViewById(R.id.id_tv_equalizer_freqs);
		SB_BW = (MHS_SeekBar) viewEQPage.findViewById(R.id.id_sb_equalizer_bw);
		SB_Freq = (MHS_SeekBar) viewEQPage.findViewById(R.id.id_sb_equalizer_Freq);

		// Array index is one less than the id suffix. Index 0 reads id_llyout_equalizer_one_1, and
		// index 9 reads id_llyout_equalizer_one_10.
		Lyout_EQItem[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_1);
		Lyout_EQItem[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_2);
		Lyout_EQItem[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_3);
		Lyout_EQItem[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_4);
		Lyout_EQItem[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_5);
		Lyout_EQItem[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_6);
		Lyout_EQItem[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_7);
		Lyout_EQItem[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_8);
		Lyout_EQItem[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_9);
		Lyout_EQItem[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_10);

		Lyout_EQItem[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_11);
		Lyout_EQItem[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_12);
		Lyout_EQItem[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_13);
		Lyout_EQItem[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_14);
		Lyout_EQItem[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_15);
		Lyout_EQItem[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_16);
		Lyout_EQItem[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_17);
		Lyout_EQItem[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_18);
		Lyout_EQItem[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_19);
		Lyout_EQItem[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_20);

		Lyout_EQItem[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_21);
		Lyout_EQItem[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_22);
		Lyout_EQItem[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_23);
		Lyout_EQItem[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_24);
		Lyout_EQItem[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_25);
		Lyout_EQItem[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_26);
		Lyout_EQItem[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_27);
		Lyout_EQItem[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_28);
		Lyout_EQItem[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_29);
		Lyout_EQItem[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_30);
		
		// The highest band index is 30, read from the _31 id, which is why every band array needs
		// at least 31 slots.
		Lyout_EQItem[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_llyout_equalizer_one_31);

		/** EQ ID title */
		B_ID[0] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_1);
		B_ID[1] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_2);
		B_ID[2] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_3);
		B_ID[3] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_4);
		B_ID[4] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_5);
		B_ID[5] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_6);
		B_ID[6] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_7);
		B_ID[7] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_8);
		B_ID[8] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_9);
		B_ID[9] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_10);
		B_ID[10] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_11);
		B_ID[11] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_12);
		B_ID[12] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_13);
		B_ID[13] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_14);
		B_ID[14] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_15);
		B_ID[15] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_16);
		B_ID[16] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_17);
		B_ID[17] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_18);
		B_ID[18] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_19);
		B_ID[19] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_20);

		B_ID[20] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_21);
		B_ID[21] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_22);
		B_ID[22] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_23);
		B_ID[23] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_24);
		B_ID[24] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_25);
		B_ID[25] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_26);
		B_ID[26] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_27);
		B_ID[27] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_28);
		B_ID[28] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_29);
		B_ID[29] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_30);

		// B_ID[30] pairs with Lyout_EQItem[30]. Both come from suffix 31, so the same index
		// addresses the same band in every array.
		B_ID[30] = (Button) viewEQPage.findViewById(R.id.id_tv_id_equalizer_one_31);
		
		/** EQ SeekBar */
		MVS_SeekBar[0] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_1);
		MVS_SeekBar[1] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_2);
		MVS_SeekBar[2] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_3);
		MVS_SeekBar[3] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_4);
		MVS_SeekBar[4] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_5);
		MVS_SeekBar[5] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_6);
		MVS_SeekBar[6] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_7);
		MVS_SeekBar[7] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_8);
		MVS_SeekBar[8] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_9);
		MVS_SeekBar[9] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_10);

		MVS_SeekBar[10] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_11);
		MVS_SeekBar[11] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_12);
		MVS_SeekBar[12] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_13);
		MVS_SeekBar[13] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_14);
		MVS_SeekBar[14] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_15);
		MVS_SeekBar[15] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_16);
		MVS_SeekBar[16] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_17);
		MVS_SeekBar[17] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_18);
		MVS_SeekBar[18] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_19);
		MVS_SeekBar[19] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_20);

		MVS_SeekBar[20] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_21);
		MVS_SeekBar[21] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_22);
		MVS_SeekBar[22] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_23);
		MVS_SeekBar[23] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_24);
		MVS_SeekBar[24] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_25);
		MVS_SeekBar[25] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_26);
		MVS_SeekBar[26] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_27);
		MVS_SeekBar[27] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_28);
		MVS_SeekBar[28] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_29);
		MVS_SeekBar[29] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_30);

		// The seek bars are cast to EQ_SeekBar. The layout must place that type, or a subclass, at
		// each id_mvs_equalizer_one_ id.
		MVS_SeekBar[30] = (EQ_SeekBar) viewEQPage.findViewById(R.id.id_mvs_equalizer_one_31);
		
		/** EQ Gain */
		B_Gain[0] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_1);
		B_Gain[1] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_2);
		B_Gain[2] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_3);
		B_Gain[3] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_4);
		B_Gain[4] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_5);
		B_Gain[5] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_6);
		B_Gain[6] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_7);
		B_Gain[7] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_8);
		B_Gain[8] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_9);
		B_Gain[9] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_10);
		
		B_Gain[10] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_11);
		B_Gain[11] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_12);
		B_Gain[12] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_13);
		B_Gain[13] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_14);
		B_Gain[14] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_15);
		B_Gain[15] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_16);
		B_Gain[16] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_17);
		B_Gain[17] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_18);
		B_Gain[18] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_19);
		B_Gain[19] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_20);
		
		B_Gain[20] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_21);
		B_Gain[21] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_22);
		B_Gain[22] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_23);
		B_Gain[23] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_24);
		B_Gain[24] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_25);
		B_Gain[25] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_26);
		B_Gain[26] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_27);
		B_Gain[27] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_28);
		B_Gain[28] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_29);
		B_Gain[29] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_30);
		
		// Gain buttons use the same offset as the other band arrays: B_Gain[k] reads
		// id_tv_gain_equalizer_one_(k+1), so B_Gain[30] comes from suffix 31.
		B_Gain[30] = (Button) viewEQPage.findViewById(R.id.id_tv_gain_equalizer_one_31);
		
		/** EQ Q */
		B_BW[0] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_1);
		B_BW[1] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_2);
		B_BW[2] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_3);
		B_BW[3] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_4);
		B_BW[4] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_5);
		B_BW[5] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_6);
		B_BW[6] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_7);
		B_BW[7] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_8);
		B_BW[8] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_9);
		B_BW[9] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_10);
		
		B_BW[10] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_11);
		B_BW[11] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_12);
		B_BW[12] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_13);
		B_BW[13] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_14);
		B_BW[14] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_15);
		B_BW[15] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_16);
		B_BW[16] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_17);
		B_BW[17] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_18);
		B_BW[18] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_19);
		B_BW[19] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_20);
		
		B_BW[20] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_21);
		B_BW[21] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_22);
		B_BW[22] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_23);
		B_BW[23] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_24);
		B_BW[24] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_25);
		B_BW[25] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_26);
		B_BW[26] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_27);
		B_BW[27] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_28);
		B_BW[28] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_29);
		B_BW[29] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_30);
		
		// B_BW is filled from the id_tv_q_equalizer_one_ ids, so the field name and the id names
		// differ. A layout search for these views has to use the q ids.
		B_BW[30] = (Button) viewEQPage.findViewById(R.id.id_tv_q_equalizer_one_31);
		
		/** EQ Freq */
		B_Freq[0] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_1);
		B_Freq[1] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_2);
		B_Freq[2] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_3);
		B_Freq[3] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_4);
		B_Freq[4] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_5);
		B_Freq[5] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_6);
		B_Freq[6] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_7);
		B_Freq[7] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_8);
		B_Freq[8] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_9);
		B_Freq[9] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_10);
		
		B_Freq[10] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_11);
		B_Freq[11] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_12);
		B_Freq[12] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_13);
		B_Freq[13] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_14);
		B_Freq[14] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_15);
		B_Freq[15] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_16);
		B_Freq[16] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_17);
		B_Freq[17] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_18);
		B_Freq[18] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_19);
		B_Freq[19] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_20);
		
		B_Freq[20] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_21);
		B_Freq[21] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_22);
		B_Freq[22] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_23);
		B_Freq[23] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_24);
		B_Freq[24] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_25);
		B_Freq[25] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_26);
		B_Freq[26] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_27);
		B_Freq[27] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_28);
		B_Freq[28] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_29);
		B_Freq[29] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_30);
		
		// The last frequency button sits at index 30, matching the other band arrays; B_Freq[k]
		// and B_Gain[k] refer to the same band.
		B_Freq[30] = (Button) viewEQPage.findViewById(R.id.id_tv_freq_equalizer_one_31);

		/** reset EQ Gain */
		B_ResetEQ[0] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_1);
		B_ResetEQ[1] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_2);
		B_ResetEQ[2] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_3);
		B_ResetEQ[3] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_4);
		B_ResetEQ[4] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_5);
		B_ResetEQ[5] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_6);
		B_ResetEQ[6] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_7);
		B_ResetEQ[7] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_8);
		B_ResetEQ[8] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_9);
		B_ResetEQ[9] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_10);
		
		B_ResetEQ[10] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_11);
		B_ResetEQ[11] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_12);
		B_ResetEQ[12] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_13);
		B_ResetEQ[13] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_14);
		B_ResetEQ[14] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_15);
		B_ResetEQ[15] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_16);
		B_ResetEQ[16] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_17);
		B_ResetEQ[17] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_18);
		B_ResetEQ[18] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_19);
		B_ResetEQ[19] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_20);
		
		B_ResetEQ[20] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_21);
		B_ResetEQ[21] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_22);
		B_ResetEQ[22] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_23);
		B_ResetEQ[23] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_24);
		B_ResetEQ[24] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_25);
		B_ResetEQ[25] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_26);
		B_ResetEQ[26] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_27);
		B_ResetEQ[27] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_28);
		B_ResetEQ[28] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_29);
		B_ResetEQ[29] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_30);

		// The reset buttons use the reset_eqg id family with the same suffix-minus-one indexing:
		// B_ResetEQ[30] reads id_tv_reset_eqg_one_31.
		B_ResetEQ[30] = (Button) viewEQPage.findViewById(R.id.id_tv_reset_eqg_one_31);

		/** reset Layout EQ Gain */
		LY_ResetEQ[0] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_1);
		LY_ResetEQ[1] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_2);
		LY_ResetEQ[2] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_3);
		LY_ResetEQ[3] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_4);
		LY_ResetEQ[4] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_5);
		LY_ResetEQ[5] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_6);
		LY_ResetEQ[6] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_7);
		LY_ResetEQ[7] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_8);
		LY_ResetEQ[8] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_9);
		LY_ResetEQ[9] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_10);
		
		LY_ResetEQ[10] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_11);
		LY_ResetEQ[11] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_12);
		LY_ResetEQ[12] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_13);
		LY_ResetEQ[13] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_14);
		LY_ResetEQ[14] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_15);
		LY_ResetEQ[15] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_16);
		LY_ResetEQ[16] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_17);
		LY_ResetEQ[17] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_18);
		LY_ResetEQ[18] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_19);
		LY_ResetEQ[19] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_20);
		
		LY_ResetEQ[20] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_21);
		LY_ResetEQ[21] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_22);
		LY_ResetEQ[22] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_23);
		LY_ResetEQ[23] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_24);
		LY_ResetEQ[24] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_25);
		LY_ResetEQ[25] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_26);
		LY_ResetEQ[26] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_27);
		LY_ResetEQ[27] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_28);
		LY_ResetEQ[28] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_29);
		LY_ResetEQ[29] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_30);
		
		// LY_ResetEQ uses the id_ly_reset_eqg_one_ ids. LY_ResetEQ[k] and B_ResetEQ[k] come from
		// the same suffix, k plus one.
		LY_ResetEQ[30] = (LinearLayout) viewEQPage.findViewById(R.id.id_ly_reset_eqg_one_31);

		/** EQ Channels */
		B_EQ_Ch[0] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch0);
		// Channel ids are zero-based, unlike the band ids: B_EQ_Ch[k] reads id_b_eq_channel_chk
		// with no offset, so B_EQ_Ch[5] comes from ch5. This is why the array needs 6 slots.
		B_EQ_Ch[1] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch1);
		B_EQ_Ch[2] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch2);
		B_EQ_Ch[3] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch3);
		B_EQ_Ch[4] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch4);
		B_EQ_Ch[5] = (Button) viewEQPage.findViewById(R.id.id_b_eq_channel_ch5);

		// The store button is bound separately from the other page buttons. It has no dependence
		// on them, only on viewEQPage.
		B_EQStore = (Button) viewEQPage.findViewById(R.id.id_b_eq_store);

		// Runs only after every lookup in this method. Any field or array element it touches is
		// therefore already bound, rather than still null or left over from an earlier call.
		AddViewEqualizerListen_Pager();
	}

	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int arg0)
		{			
			// Any scroll state change re-enables intercepting touches on the pager.
			VP_CHS_Pager.setNoScrollOnIntercept(false);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		
		}

		@Override
		public void onPageSelected(int arg0)
		{
			BottomItemClick(arg0);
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
        AddViewOutputVaPage();
        AddViewEqualizer_Pager();
        AddViewEncryption();
        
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
 			// checkUserGroupByteNotNull returns true when any of the first 15 chars is non-zero.
 			// False means the name is empty, so group 3 shows the Sound_EFF label followed by "3".
 			if(checkUserGroupByteNotNull(RcvDeviceData.UserGroup[i])==false)		//无名字显示组X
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
	private boolean checkUserGroupByteNotNull(char[] ug) {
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
 			if(checkUserGroupByteNotNull(RcvDeviceData.UserGroup[i])==false)		//无名字显示组X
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
 	boolean HasUserGroupName(int UserID)
 	{
		boolean haveGroupName = false;
 			for(int i=0;i<MAX_Name_Size;i++)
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
 		for(cnt=0;cnt<MAX_Name_Size;cnt++)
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
 			if(gname.length()<MAX_Name_Size)
 			{
 				int cnt = MAX_Name_Size-gname.length();
 				for(int i=0;i<cnt;i++)
 				{
 					RcvDeviceData.UserGroup[UserID][gname.length()+i] = 0;		//去除无效字符
 				}
 			}
 			int cnt;
 			for(cnt=0;cnt<MAX_Name_Size;cnt++)
 			{
 				if(RcvDeviceData.UserGroup[UserID][cnt] != 0)continue;
 				else break;
 			}
 			TV_UG[UserID].setText(RcvDeviceData.UserGroup[UserID],0,cnt);
 			B_UserGroup[UserID].setText(RcvDeviceData.UserGroup[UserID],0,cnt);
 		}
 		else if(SetNameFrom == 0)
 		{
 			 boolean haveName=false;
 			for(int i=0;i<MAX_Name_Size;i++)
 			{
 				if(RcvDeviceData.UserGroup[UserID][i] != 0)
 				{
 					haveName=true;
 				}
 			}
 			if(!haveName){
 			// The default name is one digit: UserID 3 stores '3' followed by zeros.
 			RcvDeviceData.UserGroup[UserID][0] = (char) ('0'+UserID);
 			for(int i=1;i<MAX_Name_Size;i++) RcvDeviceData.UserGroup[UserID][i] = 0;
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

	// Wires the home input page's listeners and builds the About and user-group dialogs. Every
	// view field it uses, including PM_ConMenu, must already be assigned, or the first call on it
	// throws.
	void AddViewHomeInputPageListener(){

		InputMM_toHighSet();
		initResetAdvancePassword();
		FlashMainValume();// Main_Val
		FlashMainMute();// Main_Mute
		// Main Valume Seek Bar
		VS_MainValume
				.setOnMCLSeekBarChangeListener(new MCCP_SeekBar.OnMCCP_SeekBarChangeListener() {
					@Override
					public void onProgressChanged(MCCP_SeekBar mcSeekBar,
							int progress, boolean fromUser) {
						// 设备型号固定为 B8
						if ("B8".equals("B6S")) {
							RcvDeviceData.IN_CH[0].Valume = progress;
							int sval = (600 - RcvDeviceData.IN_CH[0].Valume);
							B_MainValume.setText(""
									+ Integer
											.toString(RcvDeviceData.IN_CH[0].Valume));
							if (DataStruct.HW_MUTE == false) {
								if (sval == 600) {
									if (RcvDeviceData.IN_CH[0].mute >= 1) {
										SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
										RcvDeviceData.IN_CH[0].mute = 0;
										B_MainMute
												.setBackgroundResource(R.drawable.mute_off);
									}
								} else {
									if (RcvDeviceData.IN_CH[0].mute == 0) {
										RcvDeviceData.IN_CH[0].mute = 1;
										B_MainMute
												.setBackgroundResource(R.drawable.mute_on);
									}
								}
							}
						} else {
							// main_vol is stored 20 above the slider position, and the label
							// subtracts the 20 again, so it always shows the raw position. For
							// example, progress 35 stores 55 and shows "35".
							RcvDeviceData.main_vol = progress + 20;
							B_MainValume
									.setText(""
											+ Integer
													.toString(RcvDeviceData.main_vol - 20));
							// Moving the slider forces MainvolMuteFlg to 1, which goes with the
							// mute_on image. Value 0 goes with mute_off.
							if (RcvDeviceData.MainvolMuteFlg == 0) {
								RcvDeviceData.MainvolMuteFlg = 1;
								B_MainMute
										.setBackgroundResource(R.drawable.mute_on);
							}
							FlashMainValumeWarning();
						}
					}
				});

		// SUB
		VS_MainValumeP.setProgressMax(60);
		// The sub slider runs 0 to 60 and each step is worth 10 gain units, so progress 60 writes
		// gain 600 and progress 7 writes 70.
		VS_MainValumeP
				.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
					@Override
					public void onProgressChanged(MHS_SeekBar mhs_SeekBar,
							int progress, boolean fromUser) {
						// The speaker types are copied fresh on every change, so the channels
						// picked up always follow the latest received device data.
						ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
						ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
						ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
						ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
						ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
						ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
						ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
						ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
						boolean hsub = false;//高/低音炮Flag
						for (int i = 0; i < 6; i++) {
							// Only channels whose speaker-type code is 22, 23, 24, 25 or 26 take
							// the new gain. Every other channel keeps its gain.
							if (ChannelNumBuf[i] == 22
									|| ChannelNumBuf[i] == 23
									|| ChannelNumBuf[i] == 25
									|| ChannelNumBuf[i] == 24
									|| ChannelNumBuf[i] == 26) {
								// 高/低音炮设置Gain
								RcvDeviceData.OUT_CH[i].gain = progress * 10;
								hsub = true;
							}
						}
						// If no channel matched, the label shows the set-channel prompt instead of
						// a number. The slider position is not written anywhere in that case.
						if (hsub == false) {
							TV_BSUB.setText(getResources().getString(
									R.string.MSUB_VAL)
									+ ":"
									+ getResources().getString(
											R.string.MSUB_SetCh));
						} else {
							TV_BSUB.setText(getResources().getString(
									R.string.MSUB_VAL)
									+ ":" + String.valueOf(progress));
						}
					}
				});

		// 显示连接设备的名称的按钮的动作
		B_ConnectName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Name toggling only works after a successful sync and while either the socket
				// link is up or the Bluetooth status reads 4. Otherwise the tap is ignored without
				// any message.
				if (U0SynDataSucessFlg == true
						&& ((isConnecting == true && mSocketClient != null) || Mediator
								.getInstance().getBtConnectStatus() == 4)) {
					if (bool_CName_show == true) {
						bool_CName_show = false;
						// The literal string "NULL" marks a missing name and is shown as blank
						// text.
						if (DataStruct.BT_ConnectedName.equals("NULL")) {
							B_ConnectName.setText("");
						} else {
							B_ConnectName.setText(DataStruct.BT_ConnectedName);
						}
					} else if (bool_CName_show == false) {
						bool_CName_show = true;
						B_ConnectName.setText("");
					}
				}
			}
		});
		B_ConnectState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BT_LinkButtonCmd();
			}
		});
		// 双频/全频设置按钮的监听事件
		B_Hi_Mode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_press));
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_press);
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_press));
					break;
				case MotionEvent.ACTION_UP:
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_normal));
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_normal);
					// The mode toggles only on ACTION_UP. A hi_mode value other than 0 or 1 is
					// left unchanged and the label is not touched.
					if (RcvDeviceData.hi_mode == 1) {
						RcvDeviceData.hi_mode = 0;
						B_Hi_Mode.setText(R.string.FREQ_ALL);
					} else if (RcvDeviceData.hi_mode == 0) {
						RcvDeviceData.hi_mode = 1;
						B_Hi_Mode.setText(R.string.FREQ_TWO);
					}
					break;
				default:
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_normal);
					B_Hi_Mode.setTextColor(getResources().getColor(
							R.color.text_color_hightset_normal));
					break;
				}
				// Returning false leaves the event unconsumed, so the button's normal click
				// handling still sees it.
				return false;
			}
		});

		// 菜单的动作
		PM_ConMenu
				.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// While a recall or save is running, every menu item is blocked and only a
						// toast is shown. Recall is checked first, so its message wins if both
						// flags are set.
						if (RecallFlag == true) {
							if (mToast != null) {
								mToast.setText(R.string.Updataing);
							} else {
								// A single Toast is reused, so repeated taps replace the text
								// instead of queuing several toasts.
								mToast = Toast.makeText(mContext,
										R.string.Updataing, Toast.LENGTH_LONG);
							}
							mToast.show();
						} else if (SaveFlag == true) {
							if (mToast != null) {
								mToast.setText(R.string.Saving);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.Saving, Toast.LENGTH_LONG);
							}
							mToast.show();
						} else {
							switch (item.getItemId()) {
							case R.id.link_bt:
								BT_LinkButtonCmd();
								break;
							case R.id.link:
								LinkButtonCmd();
								break;
							case R.id.resetpw:
								showResetPassword();
								break;
							case R.id.about_menu:
								// The device version is read again each time About opens,
								// replacing the MCU version text set when the dialog was built.
								TV_MCU_Version_Menu
										.setText(getResources()
												.getString(
														R.string.device_version)
												+ DeviceVerString);
								AboutDialog.show();
								break;
							case R.id.exit:
								MenuExit();
								break;
							}
						}
						return false;
					}
				});

		// About Dialog
		AboutDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterAboutDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_AboutDialog = inflaterAboutDialog.inflate(R.layout.about_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_about_dialog));
		AboutDialog.setContentView(V_AboutDialog);
		AboutDialog.setTitle(R.string.About);
		AboutSure = (Button) V_AboutDialog.findViewById(R.id.id_b_about_ok);
		TV_MCU_Version_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_copyright);
		TV_MCU_Version_Menu.setText(getResources().getString(
				R.string.device_version)
				+ DataStruct.MCU_Versions);
		TV_SoftVersion_Menu.setText(getResources().getString(
				R.string.Software_version)
				+ "DSP-4600SQ-V1.12");
		TV_CopyRight_Menu
				.setText("Copyright \u00a9 2018 DSP Co., Ltd. All Rights Reserved.");
		AboutSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutDialog.cancel();
			}
		});
		LYout_InputSource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// ***********************************************************************************************
		// User Group Operation Dialog
		final Dialog UserGroupOptDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterSaveConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_UserGSel_Dialog = inflaterSaveConfirmDialog.inflate(
				R.layout.user_group_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_user_group));
		UserGroupOptDialog.setContentView(V_UserGSel_Dialog);
		UserGroupOptDialog.setTitle(R.string.SoundOpt);
		B_Store = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_store);
		B_Recall = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_recall);
		B_Delete = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_delete);
		LLyout_UserGroupName = (LinearLayout) V_UserGSel_Dialog
				.findViewById(R.id.id_llyout_user_name);
		ET_UGNane = (EditText) V_UserGSel_Dialog
				.findViewById(R.id.id_et_username_edit);
		LLyout_UserGroupName_del = (LinearLayout) V_UserGSel_Dialog
				.findViewById(R.id.id_llyout_user_name_del);
		// Any touch on Store first collapses the delete confirmation, so store and delete are
		// never armed together.
		B_Store.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_MOVE:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					// Store takes two taps. The first opens the name field. The second saves only
					// if CheckGroupName(0) passes, and otherwise keeps the field open and asks for
					// a name.
					if (b_EditGN == false) {
						b_EditGN = true;
						LLyout_UserGroupName.setVisibility(View.VISIBLE);
						B_Store.setBackgroundResource(R.drawable.group_operation_sel);
						ShowEditGroupName();
					} else if (b_EditGN == true) {
						if (CheckGroupName(0) == true) {
							SaveGroupData(
									UserGroup,
									getResources().getString(
											R.string.Saving), 1);
							b_EditGN = false;
							B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
							LLyout_UserGroupName.setVisibility(View.GONE);
							UserGroupOptDialog.cancel();
						} else {
							if (mToast != null) {
								mToast.setText(R.string.SetGroupName);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.SetGroupName,
										Toast.LENGTH_LONG);
							}
							mToast.show();
						}
					}
					break;
				default:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		// Pressing Recall clears both the store and delete states. The data is read only on
		// release, after the dialog is closed.
		B_Recall.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Recall.setBackgroundResource(R.drawable.group_operation_sel);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					break;
				case MotionEvent.ACTION_MOVE:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					UserGroupOptDialog.cancel();
					ReadGroupData();
					break;
				default:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		B_Delete.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_MOVE:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					// Delete takes two taps. The first shows the confirmation row, and the second
					// deletes group UserGroup and refreshes the names and selection.
					if (b_DelGN == false) {
						b_DelGN = true;
						LLyout_UserGroupName_del.setVisibility(View.VISIBLE);
						B_Delete.setBackgroundResource(R.drawable.group_operation_sel);
					} else if (b_DelGN == true) {
						b_DelGN = false;
						B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
						LLyout_UserGroupName_del.setVisibility(View.GONE);
						B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
						UserGroupOptDialog.cancel();
						DeleteGroup(UserGroup);
						SetUserGroupName();
						FlashUserGroupNoSel();
					}
					break;
				default:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		// Every way of closing the operation dialog ends here, so the highlighted group is always
		// cleared.
		UserGroupOptDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						FlashUserGroupNoSel();
					}
				});

		// ***********************************************************************************************
		// Del User Group Dialog
		UserGroupDelDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterGroupDelDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_UserGDel_Dialog = inflaterGroupDelDialog.inflate(
				R.layout.user_group_del_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_user_group_del));
		UserGroupDelDialog.setContentView(V_UserGDel_Dialog);
		UserGroupDelDialog.setTitle(R.string.SoundOpt);
		B_GroupDEL = (Button) V_UserGDel_Dialog
				.findViewById(R.id.id_b_group_sel_delete);
		B_GroupDEL_Cancle = (Button) V_UserGDel_Dialog
				.findViewById(R.id.id_b_group_delete_sel_cancle);
		// Clears the stored name of group UserGroup from every label that shows it, at the same
		// index. UserGroup must stay within 1..6, the same range the group buttons use.
		B_GroupDEL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserGroupDelDialog.cancel();
				DeleteGroup(UserGroup);
				TV_UG[UserGroup].setText("");
				B_UserGroup[UserGroup].setText("");
				ET_StoreSel.setText("");
				TV_StoreName[UserGroup].setText("");
				FlashUserGroupNoSel();
			}
		});
		B_GroupDEL_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserGroupDelDialog.cancel();
				FlashUserGroupNoSel();
			}
		});
		UserGroupDelDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						FlashUserGroupNoSel();
					}
				});

		// ***********************************************************************************************
		// Set User Group on Click
		for (int i = 1; i < 7; i++) {
			B_UserGroup[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SaveFlag == true) {
						if (mToast != null) {
							mToast.setText(R.string.Saving);
						} else {
							mToast = Toast.makeText(mContext, R.string.Saving,
									Toast.LENGTH_LONG);
						}
						mToast.show();
					} else {

						if (U0SynDataSucessFlg == true
								&& ((isConnecting == true && mSocketClient != null) || Mediator
										.getInstance().getBtConnectStatus() == 4)) {
							// The group is found by comparing view ids, so the six buttons need
							// distinct ids. If none matches, UserGroup keeps its previous value.
							for (int i = 1; i <= 6; i++) {
								if (v.getId() == B_UserGroup[i].getId()) {
									UserGroup = i;
									break;
								}
							}
							FlashUserGroupSel();
							UserGroupOptDialog.show();
							LLyout_UserGroupName.setVisibility(View.GONE);
							b_EditGN = false;
							B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
							LLyout_UserGroupName_del.setVisibility(View.GONE);
							b_DelGN = false;
							B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);

						} else {
							if (RecallFlag == true) {
								if (mToast != null) {
									mToast.setText(R.string.Updataing);
								} else {
									mToast = Toast.makeText(mContext,
											R.string.Updataing,
											Toast.LENGTH_LONG);
								}
								mToast.show();
							} else {
								if (mToast != null) {
									mToast.setText(R.string.off_line_mode);
								} else {
									mToast = Toast.makeText(mContext,
											R.string.off_line_mode,
											Toast.LENGTH_LONG);
								}
								mToast.show();
							}
						}
					}
				}
			});
		}
		// A long press only sets the long-press flags and picks the direction (0 for down, 1 for
		// up). Returning false lets the touch listener still get the release.
		B_MainVal_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				bool_MainValLP = true;
				return false;
			}
		});
		B_MainVal_INC.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SYNC_INCSUB = 1;
				B_LongPress = true;
				bool_MainValLP = true;
				return false;
			}
		});
		B_MainVal_SUB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					SYNC_INCSUB = 0;
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
					PageViewNum = 240;
					break;
				case MotionEvent.ACTION_MOVE:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
					break;
				// Releasing always steps the volume once, even after a long press, and then clears
				// both long-press flags.
				case MotionEvent.ACTION_UP:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
					MainValumeSub();
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				// Cancel and other actions clear the flags without stepping, so a drag off the
				// button never changes the volume.
				default:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				}
				// The event is left unconsumed so long-click detection on the same button keeps
				// working.
				return false;
			}
		});
		B_MainVal_INC.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					SYNC_INCSUB = 1;
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
					PageViewNum = 240;
					break;
				case MotionEvent.ACTION_MOVE:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
					break;
				case MotionEvent.ACTION_UP:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
					MainValumeInc();
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				default:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				}
				return false;
			}
		});
		B_MainMute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mute is refused during recall or save, with recall checked first, and it also
				// needs the same sync and link condition as the group buttons.
				if (RecallFlag == true) {
					if (mToast != null) {
						mToast.setText(R.string.Updataing);
					} else {
						mToast = Toast.makeText(mContext, R.string.Updataing,
								Toast.LENGTH_LONG);
					}
					mToast.show();
				} else if (SaveFlag == true) {
					if (mToast != null) {
						mToast.setText(R.string.Saving);
					} else {
						mToast = Toast.makeText(mContext, R.string.Saving,
								Toast.LENGTH_LONG);
					}
					mToast.show();
				} else {
					if (U0SynDataSucessFlg == true
							&& ((isConnecting == true && mSocketClient != null) || Mediator
									.getInstance().getBtConnectStatus() == 4)) {
						if ("B8".equals("B6S")) {
							if (DataStruct.HW_MUTE == true
									|| SaveValumeBeforeMute != 0
									|| RcvDeviceData.IN_CH[0].mute != 0) {
								if (RcvDeviceData.IN_CH[0].mute >= 1) {
									RcvDeviceData.IN_CH[0].mute = 0;
									B_MainMute
											.setBackgroundResource(R.drawable.mute_off);
									if (DataStruct.HW_MUTE == false) {
										SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
										RcvDeviceData.IN_CH[0].Valume = 0;
										FlashMainValume();
									}
								} else if (RcvDeviceData.IN_CH[0].mute == 0) {
									RcvDeviceData.IN_CH[0].mute = 1;
									B_MainMute
											.setBackgroundResource(R.drawable.mute_on);
									if (DataStruct.HW_MUTE == false) {
										RcvDeviceData.IN_CH[0].Valume = SaveValumeBeforeMute;
										FlashMainValume();
									}
								}
							}
						} else {
							// Toggles MainvolMuteFlg between 1 (mute_on image) and 0 (mute_off
							// image). Any other value is left as is.
							if (RcvDeviceData.MainvolMuteFlg == 1) {
								RcvDeviceData.MainvolMuteFlg = 0;
								B_MainMute
										.setBackgroundResource(R.drawable.mute_off);
							} else if (RcvDeviceData.MainvolMuteFlg == 0) {
								RcvDeviceData.MainvolMuteFlg = 1;

								B_MainMute
										.setBackgroundResource(R.drawable.mute_on);
							}
						}

					} else {
						if (mToast != null) {
							mToast.setText(R.string.off_line_mode);
						} else {
							mToast = Toast.makeText(mContext,
									R.string.off_line_mode, Toast.LENGTH_LONG);
						}
						mToast.show();
					}
				}
			}
		});
	}
	
	
	

	//===========================【DelaySet】===========================

	//****************界面刷新
	private void FlashDelaySeekBarShow() 
	{
		int initDataCnt = 0;
		if (DataStruct.DELAY_SENDREC_COS==1)
		{
			// 每个声道的延时占两个字节，低字节在前
			RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt++];
			// Each channel takes two entries, low byte first. For example, entries 44 and 1 give
			// 44 + 1*256 = 300; only the named-speaker, non-encrypted display path later clamps
			// this to 259.
			RcvDeviceData.OUT_CH[0].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[1].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[1].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[2].delay= SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[2].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[3].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[3].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[4].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[4].delay += SoundDelayField[initDataCnt++] * 256;
			RcvDeviceData.OUT_CH[5].delay = SoundDelayField[initDataCnt++];
			RcvDeviceData.OUT_CH[5].delay += SoundDelayField[initDataCnt++] * 256;
		}
		
		//***************************延时数字显示
		UnitDelayTimeShow();
		
		//***************************延时单位
		SetDelayUnit();
	}
	
	
	//音箱延时显示
	void UnitDelayTimeShow()
	{
		if (DataStruct.B_SETOUT_NAME)
		{
			FlashDelaySpeaker();
			//***************************延时数字显示
			if (bool_Encryption)
			{
				for (int i=0;i<6;i++)
				{//这里应该是6，指的是最多只有6个声道在动，
					// In encrypted mode every slot shows the converted value of 0, not the device
					// delay.
					B_SetDelay_Show[GetDelayId(ChannelNumBuf[i])].setText(String.valueOf(ChannelShowDelay(0)));
				}
			}
			else if (!bool_Encryption)
			{
				for (int i=0;i<6;i++)
				{
					// Caps the delay at 259, the same upper bound DelayInc enforces.
					if (RcvDeviceData.OUT_CH[i].delay>259)
					{
						RcvDeviceData.OUT_CH[i].delay=259;
					}
					if (ChannelNumBuf[i]!=0)
					{//这里应该是6，指的是最多只有6个声道在动，
						B_SetDelay_Show[GetDelayId(ChannelNumBuf[i])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[i].delay)));
					}
				}
			}
		}
		else
		{
			for (int i=0;i<6;i++)
			{//这里应该是6，指的是最多只有6个声道在动，
				// Without named speakers, channels 0..5 index the seek bars and buttons directly,
				// with no GetDelayId mapping.
				SB_SetDelay_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].delay);
				// A DelayUnit outside 1..3 leaves the button text unchanged.
				switch (DelayUnit) {
				case 1://厘米
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayCM(RcvDeviceData.OUT_CH[i].delay)));
					break;
				case 2://毫秒
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayMs(RcvDeviceData.OUT_CH[i].delay)));
					break;
				case 3://英寸
					B_SetDelay_Show[i].setText(String.valueOf(CountDelayInch(RcvDeviceData.OUT_CH[i].delay)));
					break;
				}// end switch
			}
		}
		
	}
	// 延时转换*************** ************************************
	private String ChannelShowDelay(int timedelay)
	{
		String delaytimes=new String();
		// A unit outside 1..3 returns an empty string.
		switch (DelayUnit) {
		case 1://厘米
			delaytimes=CountDelayCM(timedelay);
			break;
		case 2://毫秒
			delaytimes=CountDelayMs(timedelay);
			break;
		case 3://英寸
			delaytimes=CountDelayInch(timedelay);
			break;
		}// end switch
		return delaytimes;
	}
	
	/*

	delay time(ms)=data/48

	sound speed=0.6*t+331(m/s) (t is temperature)

	*********/
	//延时转换*************** ************************************
	public static String CountDelayCM(int num)
	{
		DecimalFormat decimalFormat=new  DecimalFormat("0");
		float Time=(float)(num/48.0);//单位为毫秒
		
		// The speed of sound is taken at a fixed 25 °C: 0.6*25+331 = 346 m/s. Delay data of 48 is
		// 1 ms, which gives 34.6 cm.
		float LMT=(float) ((0.6*25+331)/1000*Time)*100;//单位为厘米
		
		// The value is scaled by 10 so the tenths digit can round half up. For example, 34.6 cm
		// gives 346, whose last digit is 6, so the result is 35.
		int fr=(int) (LMT*10);
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		return decimalFormat.format(ri);
	}
	//延时转换*************** ************************************
	public static String CountDelayMs(int num)
	{
		DecimalFormat decimalFormat=new  DecimalFormat("0.000");
		// This is ten-thousandths of a millisecond, rounded to thousandths. For example, 1 gives
		// 208 and then 21, shown as "0.021"; 259 gives 53958 and then 5396, shown as "5.396".
		// Integer math stays far from overflow within 0..259.
		int fr=num*10000/48;
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		return decimalFormat.format((double)ri/1000);
	}
	//延时转换*************** ************************************
	public static String CountDelayInch(int num)
	{
		DecimalFormat decimalFormat=new  DecimalFormat("0");
		float Time=(float)(num/48.0);//单位为毫秒
		float LMT=(float) ((0.6*25+331)/1000*Time);//单位为米
		// Metres to inches via feet. Data of 48 gives 0.346 m, which is about 13.6 in, rounded to
		// 14.
		float LFT=(float) (LMT*3.2808*12);//单位为英寸
		
		int fr=(int)(LFT*10);
		int ri;
		if((fr%10)>=5)
		{
			ri=fr/10;
			ri+=1;
		}
		else
		{
			ri=fr/10;
		}
		
		return decimalFormat.format(ri);
	}
	
	//延时设置通道选择显示
	private void FlashSetDelayChannelSel()
	{
		// The selection highlight exists only in seek-bar mode.
		if (!DataStruct.B_SETOUT_NAME)
		{
			for (int i=0;i<6;i++)
	        {
	        	LLY_SetDelay_BG[i].setBackgroundResource(R.drawable.layoutc_delay_normal);
	        }
	        LLY_SetDelay_BG[OutputChannelSel].setBackgroundResource(R.drawable.layoutc_delay_press);
		}
	}
	
	void DelaySub()
	{
		PageViewNum=242;
		
		// The delay is kept within 0..259.
		RcvDeviceData.OUT_CH[OutputChannelSel].delay--;
		if (RcvDeviceData.OUT_CH[OutputChannelSel].delay<0)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=0;
		}
		
		if (DataStruct.B_SETOUT_NAME)
		{//如果设置了单个音箱的延时
			// In named-speaker mode only the mapped button is updated; the seek bars are not used.
			B_SetDelay_Show[GetDelayId(ChannelNumBuf[OutputChannelSel])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		}
		else
		{
			B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
			SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
		}
		
	}
	
	void DelayInc()
	{
		PageViewNum=242;
		RcvDeviceData.OUT_CH[OutputChannelSel].delay++;
		if (RcvDeviceData.OUT_CH[OutputChannelSel].delay>259)
		{
			RcvDeviceData.OUT_CH[OutputChannelSel].delay=259;
		}
		
		if (DataStruct.B_SETOUT_NAME)
		{//如果设置了单个音箱的延时
			B_SetDelay_Show[GetDelayId(ChannelNumBuf[OutputChannelSel])].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
		}
		else
		{
			B_SetDelay_Show[OutputChannelSel].setText(String.valueOf(ChannelShowDelay(RcvDeviceData.OUT_CH[OutputChannelSel].delay)));
			SB_SetDelay_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].delay);
		}
		
	}

	//用户列表部分*************************************************************************************************************
	
	void EnterStoreDialog()
	{
		StoreDialog.show();
		
		for (int i=1;i<=6;i++)
		{
			// The row label always passes 15 characters of the stored name, whatever terminator it
			// holds.
			TV_StoreName[i].setText(RcvDeviceData.UserGroup[i],0,15);
		}
		for (int i=1;i<7;i++)
		{
			LLY_Store[i].setBackgroundResource(R.color.color_dialog);
		}
		// Opening the dialog always reselects group 1.
		UserGroup=1;
		LLY_Store[UserGroup].setBackgroundResource(R.color.color_dialog_sel);
		TV_StoreSel.setText(getResources().getString(R.string.UserName)+String.valueOf(UserGroup));
		int cnt=0;
		// The edit field gets the name up to its first '\0', capped at 13 characters.
		while(cnt<MAX_Name_Size)
		{
			if ( (RcvDeviceData.UserGroup[UserGroup][cnt])=='\0')
			{
				break;
			}
			cnt++;
		}
		ET_StoreSel.setText(RcvDeviceData.UserGroup[UserGroup], 0, cnt);
	}
	
	void initStoreDialog()
	{
		StoreDialog = new Dialog(this);
		
		LayoutInflater inflaterStoreDialog = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		V_StoreDialog = inflaterStoreDialog.inflate(
				R.layout.user_group_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_user_group_dialog));
		StoreDialog.setContentView(V_StoreDialog);
		StoreDialog.setTitle(R.string.Store);
		
		LLY_Store[1]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group1);
		LLY_Store[2]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group2);
		LLY_Store[3]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group3);
		LLY_Store[4]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group4);
		LLY_Store[5]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group5);
		LLY_Store[6]=(LinearLayout)V_StoreDialog.findViewById(R.id.id_llyout_Group6);

		TV_StoreName[1]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group1);
		TV_StoreName[2]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group2);
		TV_StoreName[3]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group3);
		TV_StoreName[4]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group4);
		TV_StoreName[5]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group5);
		TV_StoreName[6]=(TextView)V_StoreDialog.findViewById(R.id.id_tv_Group6);
		
		TV_StoreSel=(TextView)V_StoreDialog.findViewById(R.id.id_b_tv_group_sel);
		ET_StoreSel=(EditText)V_StoreDialog.findViewById(R.id.id_et_groupname_edit);
		
		B_Stroe =(Button)V_StoreDialog.findViewById(R.id.id_b_group_store);
		B_Call =(Button)V_StoreDialog.findViewById(R.id.id_b_group_call);
		B_Del =(Button)V_StoreDialog.findViewById(R.id.id_b_group_del);
		B_cancle =(Button)V_StoreDialog.findViewById(R.id.id_b_group_cancle);

		for (int i=1;i<7;i++)
		{
			LLY_Store[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// One listener serves all six rows, identified by view id; if no id matches,
					// UserGroup keeps its previous value.
					for (int i=1;i<7;i++)
					{
						if (view.getId()==LLY_Store[i].getId())
						{
							UserGroup=i;
							break;
						}
					}
					for (int i=1;i<7;i++)
					{
						LLY_Store[i].setBackgroundResource(R.color.color_dialog);
					}
					LLY_Store[UserGroup].setBackgroundResource(R.color.color_dialog_sel);

					TV_StoreSel.setText(getResources().getString(R.string.UserName)+String.valueOf(UserGroup));
					int cnt=0;
					while(cnt<MAX_Name_Size)
					{
						if ( (RcvDeviceData.UserGroup[UserGroup][cnt])=='\0')
						{
							break;
						}
						cnt++;
					}
					ET_StoreSel.setText(RcvDeviceData.UserGroup[UserGroup], 0, cnt);
					
				}
			});
		}
		
		
		
		
		B_Stroe.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (CheckGroupName(1))
				{
					// The row label is updated before the save request is issued.
					TV_StoreName[UserGroup].setText(ET_StoreSel.getText().toString());
					SaveGroupData(UserGroup,getResources().getString(R.string.Saving),2);
				}
				else
				{
					// A single Toast is reused so repeated taps replace its text instead of
					// queueing new toasts.
					if (mToast!=null)
					{
						mToast.setText(R.string.SetGroupName);
					}
					else
					{
						mToast=Toast.makeText(mContext, R.string.SetGroupName, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		
		
		B_Call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ReadGroupData();
			}
		});
		
		
		B_Del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				UserGroupDelDialog.show();
			}
		});
		
		
		B_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				StoreDialog.cancel();
			}
		});
	}
	
	
// 把声道名称编号映射到延时显示控件的下标
private int GetDelayId(int ChannelNameId)
{
	int ChannelNameReturnId=0;
	// Maps channel name numbers 1..24 onto the 15 delay controls. Several names share one control,
	// and 0 or any unknown number falls back to control 0.
	switch (ChannelNameId) {
	case 1:
		ChannelNameReturnId=0;
		break;
	case 2:case 4:case 5:case 6:
		ChannelNameReturnId=1;
		break;
	case 3:
		ChannelNameReturnId=2;
		break;
	case 7:
		ChannelNameReturnId=3;
		break;		
	case 8:case 10:case 11:case 12:
		ChannelNameReturnId=4;
		break;
	case 9:
		ChannelNameReturnId=5;
		break;
	case 13:
		ChannelNameReturnId=6;
		break;
	case 14:case 15:
		ChannelNameReturnId=7;
		break;
	case 16:
		ChannelNameReturnId=8;
		break;
	case 17:case 18:
		ChannelNameReturnId=9;
		break;
	case 19:
		ChannelNameReturnId=10;
		break;
	case 20:case 21:
		ChannelNameReturnId=11;
		break;
	case 22:
		ChannelNameReturnId=12;
		break;
	case 23:
		ChannelNameReturnId=13;
		break;
	case 24:
		ChannelNameReturnId=14;
		break;
	}
	return ChannelNameReturnId;
}


void FlashDelaySpeaker()
{
	// Everything is hidden first, so only slots used by a nonzero entry among the first six
	// channels remain shown.
	HideAllDelaySpeaker();
	for (int i=0;i<6;i++)
	{
		if (ChannelNumBuf[i]!=0)
		{
			LLyout_SetDelay[GetDelayId(ChannelNumBuf[i])].setVisibility(View.VISIBLE);
		}
	}
}


void HideAllDelaySpeaker()
{
	for (int i=0;i<15;i++)
	{
		// INVISIBLE keeps each hidden row's layout space.
		LLyout_SetDelay[i].setVisibility(View.INVISIBLE);
	}
}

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
		
		// The dialog seek bar shares the change listener held in mhsb_Num_SetDelay_ChangeListener.
		SetDelayDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_SetDelay_ChangeListener);
	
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
	
	/***SeekBar Dialog Init**/
	private void InitHLPFreqSeekBarDialog()
	{
        // Both lists are rebuilt on every call, so calling this again does not add duplicate
        // entries.
        Filter_list = new ArrayList<String>();
		Filter_list.add(getResources().getString(R.string.FilterLR));
		Filter_list.add(getResources().getString(R.string.FilterB));
		Filter_list.add(getResources().getString(R.string.FilterBW));
		
		Oct_list = new ArrayList<String>();

		// The two literals never match, so only the five-entry list in the else branch is built.
		if("B8".equals("B6S"))
		{
			Oct_list.add(getResources().getString(R.string.Otc12dB));
			Oct_list.add(getResources().getString(R.string.Otc18dB));
			Oct_list.add(getResources().getString(R.string.Otc24dB));
			Oct_list.add(getResources().getString(R.string.Otc30dB));
			Oct_list.add(getResources().getString(R.string.Otc36dB));
			Oct_list.add(getResources().getString(R.string.Otc42dB));
			Oct_list.add(getResources().getString(R.string.Otc48dB));
			Oct_list.add(getResources().getString(R.string.OtcOFF));
		}else
		{
			Oct_list.add(getResources().getString(R.string.Otc6dB));
			Oct_list.add(getResources().getString(R.string.Otc12dB));
			Oct_list.add(getResources().getString(R.string.Otc18dB));
			Oct_list.add(getResources().getString(R.string.Otc24dB));
			Oct_list.add(getResources().getString(R.string.OtcOFF));
		}
		

        FreqSeekBarDialog     	= new Dialog(this);
        LayoutInflater inflaterSeekBarDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        V_FreqSeekBarDialog = inflaterSeekBarDialog.inflate(R.layout.seekbar_dialog, (ViewGroup) findViewById(R.id.id_llyout_freq_dialog_seekbar));
        FreqSeekBarDialog.setContentView(V_FreqSeekBarDialog); 

        FreqSeekBarDialog.setTitle(R.string.SetFreq);
        
        FreqDialogB_INC			= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_inc);
        FreqDialogB_SUB			= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_b_freq_dialog_sub);
        FreqDialogButton		= (Button)V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_button);
        
        FreqDialogSeekBar  = (MHS_Num_SeekBar) V_FreqSeekBarDialog.findViewById(R.id.id_freq_dialog_seekbar); 
        
        // Text size and padding depend on the screen size
        if(ScreenWidth<=600)
        {
	 		FreqDialogSeekBar.setTextSize(23);
	 		FreqDialogSeekBar.setTextPadding(17, 0);
         }else if (ScreenWidth>=600&&ScreenWidth<800)
        {
        	FreqDialogSeekBar.setTextPadding(67, 0);
        	FreqDialogSeekBar.setTextSize(23);
        }else if	(ScreenWidth==800&&ScreenHeight==1232)
        {
        	FreqDialogSeekBar.setTextSize(15);
        }else if (ScreenWidth>=800&&ScreenWidth<1100)
        {
        	FreqDialogSeekBar.setTextPadding(100, 0);
        	FreqDialogSeekBar.setTextSize(33);
        }else if (ScreenWidth>=1100&&ScreenWidth<1500)
        {
        	FreqDialogSeekBar.setTextPadding(132, 0);
        	FreqDialogSeekBar.setTextSize(48);
        }else if (ScreenWidth>=1500)
        {
        	FreqDialogSeekBar.setTextPadding(132, 0);
        	FreqDialogSeekBar.setTextSize(48);
        }
                
        FreqDialogSeekBar.setTextUnit("Hz");
        FreqDialogSeekBar.setTextColor(Color.WHITE);
        FreqDialogSeekBar.setMyPadding(10, 10, 10, 10);
        FreqDialogSeekBar.setImagePadding(0, 1);
        // The range is 0..240, which gives 241 positions.
        FreqDialogSeekBar.setMax(240);
        FreqDialogSeekBar.SetSeekbarMin(0);
  
        FreqDialogButton.setOnClickListener(new View.OnClickListener() 
		{		
			@Override
			public void onClick(View v) 
			{
				FreqSeekBarDialog.cancel();
			}
		});
      
        // This passes the field's current value, so assigning the field after this call does not
        // reach the seek bar.
        FreqDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_FreqDialog_ChangeListener);
      
        // Returning false keeps the touch sequence going, so ACTION_UP still reaches the touch
        // listener. SYNC_INCSUB 0 marks the decrement button.
        FreqDialogB_SUB.setOnLongClickListener(new View.OnLongClickListener() 
        {
			@Override
			public boolean onLongClick(View arg0) 
			{
				SYNC_INCSUB = 0;
				B_LongPress	= true;
				return false;
			}
		});
        
        // Returning false lets the button still handle the touch itself, which is what lets the
        // long-click listener above fire during a press.
        FreqDialogB_SUB.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub_press);
					break;				
				case MotionEvent.ACTION_UP:
					// This runs before B_LongPress is cleared, so it still sees the flag as set by
					// a long press.
					XOverFreqLongPressSubFlash();
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress	= false;
					break;				
				case MotionEvent.ACTION_MOVE:
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					break;
				// Any other action, such as ACTION_CANCEL, also ends a long press. ACTION_MOVE
				// only restores the background and keeps the flag.
				default:		
					FreqDialogB_SUB.setBackgroundResource(R.drawable.setdelay_dialog_sub);
					B_LongPress	= false;
					break;
				}			
				return false;
			}
		});
        
        // SYNC_INCSUB 1 marks the increment button.
        FreqDialogB_INC.setOnLongClickListener(new View.OnLongClickListener() 
        {			
			@Override
			public boolean onLongClick(View arg0) 
			{
				SYNC_INCSUB = 1;
				B_LongPress	= true;
				return false;
			}
		});
        
        FreqDialogB_INC.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				switch (event.getAction())
				{
				case MotionEvent.ACTION_DOWN:
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc_press);
					break;				
				case MotionEvent.ACTION_UP:
					XOverFreqLongPressIncFlash();
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress	= false;
					break;				
				case MotionEvent.ACTION_MOVE:
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					break;
				default:		
					FreqDialogB_INC.setBackgroundResource(R.drawable.setdelay_dialog_inc);
					B_LongPress	= false;
					break;
				}			
				return false;
			}
		});
	}
	
	// All eight button arrays, Filter_list and Oct_list must be filled before this runs. Each loop
	// dereferences all six entries of its array.
	void AddViewXOverPageListener() {
		InitHLPFreqSeekBarDialog();
		
		FlashXOverUI();//频响界面刷新
		int j=0;
		/**
		 * 通道切换点击事件
		 * 当切换通道时 下边按键内容显示该通道信息
		 * */
		for (j = 0; j < 6; j++) {
			B_XOverCH[j].setOnClickListener(new View.OnClickListener() {//总共按键6个 分别对应通道1-6
				public void onClick(View v) {
					// The channel is found by matching view ids, so the six buttons in each array
					// must have distinct ids. If nothing matches, OutputChannelSel keeps its
					// previous value.
					for (int i = 0; i < 6; i++) {
						if(v.getId() == B_XOverCH[i].getId()){
									OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();//选中通道刷新
				}
			});
		}
		/**
		 * 高通滤波点击事件
		 * -----------------
		 * 滤波通道选中 采用一个监听器 加id 查询
		 * */
		for (j=0; j < 6; j++) {
			B_HPFilter[j].setOnClickListener(new View.OnClickListener() {//点击滤波按键 点击填充形成弹出窗体
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPFilter[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashXOverChannelSel();//选中通道刷新
					// With hidden filters on, a type button reading "NULL" ignores clicks. That
					// text is written by the slope handler when the slope level is 0.
					if ((DataStruct.B_HideFifter)&&(B_HPFilter[OutputChannelSel].getText().equals("NULL"))) {
						return;
					}
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					/**
					 * 获得显屏尺寸 设置窗口大小
					 * */
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                       
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					// The popup is two thirds of the screen width, for example 720 pixels on a
					// 1080-pixel-wide screen, and only as tall as its list.
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					// The activity is dimmed while the popup is open. The dismiss listener
					// restores full opacity, whether the popup closes by the exit button, an item
					// pick or an outside touch.
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = getWindow().getDecorView();
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					final ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.HighPass))+"-"+(getResources().getString(R.string.Type)));
					
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					/**
					 * adapter设置内容 setCurrentItem 设置选中的哪一项 设置字体显示 
					 * */
					adapter = new PopListViewAdapter(ControlPCActivity.this, Filter_list,RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
					// adapter and popWindow are fields that are replaced on every popup. The item
					// and exit handlers therefore act on the most recently opened popup.
					lv.setAdapter(adapter);
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置弹窗中内容点击动作
								public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									popWindow.dismiss();
									adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
									adapter.notifyDataSetChanged();
									B_HPFilter[OutputChannelSel].setText(Filter_list.get(position));
									B_HPFilter[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
									// The list position is stored as the filter type unchanged, so
									// Filter_list order must match the values the device uses for
									// h_filter.
									RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = position;
									// UI_Type is set before FlashChannelGroupingUI runs. Each
									// handler uses its own value: 1 for high-pass type, 2 for
									// high-pass slope, 4 for low-pass type, 5 for low-pass slope.
									DataStruct.UI_Type=1;
									FlashChannelGroupingUI();
								}
							});
				}
			});
		}
		/**
		 * 设置高通斜率内容
		 * 与高通滤波模块相同
		 * */
		for (j = 0; j < 6; j++) {
			B_HPOct[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPOct[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = getWindow().getDecorView();
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					 ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.HighPass))+"-"+(getResources().getString(R.string.Slope)));
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					adapter = new PopListViewAdapter(ControlPCActivity.this, Oct_list, RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
					
					lv.setAdapter(adapter);
					// The stored slope is not always a list index: any level above 5 is halved to
					// find the row to highlight. For example, a stored level of 8 highlights row
					// 4, and a stored level of 3 highlights row 3.
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_level> 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].h_level / 2)
											: RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
					
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							popWindow.dismiss();
							adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_level> 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].h_level / 2): RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
							adapter.notifyDataSetChanged();
							
							if ("B8".equals("B6S")){
								if (position < 5) {
									 RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
								} else if (position == 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 3;
								}
							} else {
								// Row 4 is the one slope that is not stored as its position. It
								// becomes level 8 with lim_mode set to 1, so that reopening the
								// list maps 8 back to row 4. Any other row stores its position as
								// the level and resets lim_mode to 0.
								if (position == 4) {//LinkWitzLil
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 8;
									RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode = 1;// LinkWitzLil滤波
								} else {//非LinkWitzLil Type
									RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode= 0;//普通的
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
								}
							}
							
							System.out.println("BuG 高通的值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode);
							if(DataStruct.B_HideFifter) {
								// A slope level of 0 shows "NULL" on the type button, which also
								// blocks the type popup. Any other level restores the stored
								// type's name.
								if(RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0){
									B_HPFilter[OutputChannelSel].setText(("NULL"));
								} else {
									B_HPFilter[OutputChannelSel].setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
								}
							}
							
							B_HPOct[OutputChannelSel].setText(Oct_list.get(position));
							B_HPOct[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type=2;
							showNotClick();
							FlashChannelGroupingUI();
						}
					});

				}
			});
		}
		for (j = 0; j < 6; j++) {
			B_HPFreq[j].setOnClickListener(new View.OnClickListener() {//设置频率 点击设置
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPFreq[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					// This tells the shared frequency dialog that the value it edits belongs to
					// the high-pass side. It is set before the dialog is shown.
					Bool_HLP = true;
					PageViewNum = 243;
					FreqSeekBarDialog.show();
					/****频率调整调整部分********************************************************************************************************************************************/
					if(DataStruct.B_SETOUT_NAME){
						int ChNum = GetChannelNum(B_OutName[OutputChannelSel].getText().toString());
						// When output names are enabled, channels whose name resolves to 1, 7, 13,
						// 16 or 19 get a slider floor of 1000 instead of 20. When names are
						// disabled, the floor is left as the previous dialog set it.
						if((ChNum == 1)||(ChNum == 7)||(ChNum == 13)||(ChNum == 16)||(ChNum == 19)){
							FreqDialogSeekBar.SetSeekbarMin(HighFreq_HPFreq_Min);
						} else {
							FreqDialogSeekBar.SetSeekbarMin(20);
						}
					}
				
					// The minimum is set first, then the progress is refreshed, then the stored
					// frequency is applied. The frequency is applied after the floor so it is
					// placed against the current range.
					FlashFreqDialogSeekBarProgress();
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
					// The high-pass slider's upper limit comes from this channel's current
					// low-pass frequency, so the high-pass point cannot be set above the low-pass
					// point.
					FreqDialogSeekBar.setHP_MaxP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq));
					
				}
			});

		}
		/**
		 * 低通滤波点击事件
		 * 与高通滤波模块相同
		 * */
		for (j = 0; j < 6; j++) {
			B_LPFilter[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPFilter[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					if((DataStruct.B_HideFifter)&&(B_LPFilter[OutputChannelSel].getText().equals("NULL"))){
						return;
					}
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params =getWindow().getAttributes(); 
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});
					
					View activityRootView = getWindow().getDecorView();
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					 ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText(((getResources().getString(R.string.LowPass))+"-"+(getResources().getString(R.string.Type))));
					
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					adapter = new PopListViewAdapter(ControlPCActivity.this, Filter_list,RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
					lv.setAdapter(adapter);
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									popWindow.dismiss();
									adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
									adapter.notifyDataSetChanged();
									// The low-pass type is stored as the raw list position, like
									// the high-pass type.
									RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = position;
									B_LPFilter[OutputChannelSel].setText(Filter_list.get(position));
									B_LPFilter[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
									DataStruct.UI_Type=4;
									FlashChannelGroupingUI();
								}
							});
				}
			});
		}
		/**
		 * 低通斜率点击事件
		 * */
		for (j = 0; j < 6; j++) {
		 
			B_LPOct[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPOct[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = getWindow().getDecorView();
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					final ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.LowPass))+"-"+(getResources().getString(R.string.Slope)));
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});

					adapter = new PopListViewAdapter(ControlPCActivity.this, Oct_list, RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
					
					lv.setAdapter(adapter);
					// Same index mapping as the high-pass slope: a level above 5 is halved, so a
					// stored 8 highlights row 4.
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].l_level / 2)
											: RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							popWindow.dismiss();
							adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].l_level / 2): RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
							adapter.notifyDataSetChanged();
	
							if ("B8".equals("B6S")){
								if (position < 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
								} else if (position == 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 3;
								}
							} else {
								// The low-pass side mirrors the high-pass rule. Row 4 is stored as
								// level 8 and sets linkgroup_num to 1, not lim_mode. Any other row
								// stores its position and clears linkgroup_num.
								if (position == 4) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 8;
									RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num = 1;// LinkWitzLil滤波
								} else {
									RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num = 0;
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
								}
							}
							
							System.out.println("BuG 选中的值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num);
							
							// A low-pass slope level of 0 hides the low-pass type the same way.
							// Otherwise the button shows the type's name from Filter_list.
							if (DataStruct.B_HideFifter) {
								if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0) {
									B_LPFilter[OutputChannelSel].setText(("NULL"));
								} else {
									B_LPFilter[OutputChannelSel].setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));
								}
							}
							
							B_LPOct[OutputChannelSel].setText(Oct_list.get(position));
							B_LPOct[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type=5;
							showNotClick();
							FlashChannelGroupingUI();
						}
					});

				}
			});
		}
		/**
		 * 低通设置频率点击事件
		 * */
		for (j = 0; j < 6; j++) {
			B_LPFreq[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPFreq[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					// This marks the shared frequency dialog as editing the low-pass side, the
					// reverse of the high-pass button.
					Bool_HLP = false;
					PageViewNum = 243;
					FreqSeekBarDialog.show();
					/****频率调整调整部分********************************************************************************************************************************************/
					if(DataStruct.B_SETOUT_NAME){
						int ChNum = GetChannelNum(B_OutName[OutputChannelSel].getText().toString());
						if((ChNum == 1)||(ChNum == 7)||(ChNum == 13)||(ChNum == 16)||(ChNum == 19)) {
							FreqDialogSeekBar.SetSeekbarMin(1000);
						} else {
							FreqDialogSeekBar.SetSeekbarMin(20);
						}
					}
				

					FlashFreqDialogSeekBarProgress();
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
					// The low-pass slider's lower limit comes from this channel's current
					// high-pass frequency, so the low-pass point cannot be set below the high-pass
					// point.
					FreqDialogSeekBar.setLP_MinP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq));
		
				}
			});

		}

	}

	/*输出通道*/
	void FlashOutputChannelUI()
	{
		FlashOutputChannelSel();
		FlashPolar();
		FlashMute();
		FlashOutputChannelValume();
	}
	
	/*翻转*/
	void FlashPolar()
	{
		for (int i = 0; i < 6; i++)
		{
			// polar 0 shows the Polar_P text and 1 or more shows Polar_N. A negative value leaves
			// the button unchanged.
			if (RcvDeviceData.OUT_CH[i].polar == 0)
			{
				B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_n);
				B_OutPolar[i].setText(R.string.Polar_P);
				B_OutPolar[i].setTextColor(getResources().getColor(
						R.color.output_channel_Polar_P_text_color));
			}
			else if (RcvDeviceData.OUT_CH[i].polar >= 1)
			{
				B_OutPolar[i].setBackgroundResource(R.drawable.output_polar_p);
				B_OutPolar[i].setText(R.string.Polar_N);
				B_OutPolar[i].setTextColor(getResources().getColor(
						R.color.output_channel_Polar_N_text_color));
			}
		}
	}
	
	/*静音*/
	void FlashMute()
	{
		for (int i = 0; i < 6; i++)
		{
			// mute 0 is off and 1 or more is on. A negative value leaves the button unchanged.
			if (RcvDeviceData.OUT_CH[i].mute == 0)
			{
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_off_sel);
			}
			else if (RcvDeviceData.OUT_CH[i].mute >= 1)
			{
				B_OutMute[i].setBackgroundResource(R.drawable.output_mute_on);
			}
		}
	}

	/*音量*/
	void FlashOutputChannelValume()
	{
		for (int i = 0; i < 6; i++)
		{
			// The label and the seek bar both show gain in whole units, so the tenths are
			// truncated. For example, a gain of 125 shows as 12.
			B_OutVal[i].setText(Integer.toString(RcvDeviceData.OUT_CH[i].gain / 10));

			SB_Output_SeekBar[i].setProgress(RcvDeviceData.OUT_CH[i].gain / 10);
		}
	}
	
	/*通道显示*/
	private void FlashOutputCh()
	{
		for (int i = 0; i < 6; i++)
		{
			// All channel labels are reset first, so exactly one label keeps the pressed colour.
			B_OutCh[i].setTextColor(getResources().getColor(R.color.output_channel_normal));
		}

		B_OutCh[OutputChannelSel].setTextColor(getResources().getColor(
				R.color.output_channel_press));
	}

	/*按lim_mode和linkgroup_num启用或禁用高通/低通按钮*/
	private void showNotClick()
	{
		for (int i = 0; i < 6; i++)
		{
			// lim_mode 1 locks the high-pass controls and forces h_freq to 20. FlashXOverFreq runs
			// once per locked channel inside the loop.
			if (RcvDeviceData.OUT_CH[i].lim_mode == 1)
			{
				B_HPFilter[i].setEnabled(false);
				B_HPFreq[i].setEnabled(false);

				RcvDeviceData.OUT_CH[i].h_freq = 20;				
				FlashXOverFreq();
			}
			else
			{
				B_HPFilter[i].setEnabled(true);
				B_HPFreq[i].setEnabled(true);
			}

			// linkgroup_num 1 locks the low-pass controls and forces l_freq to 20000.
			if (RcvDeviceData.OUT_CH[i].linkgroup_num == 1)
			{
				B_LPFilter[i].setEnabled(false);
				B_LPFreq[i].setEnabled(false);

				RcvDeviceData.OUT_CH[i].l_freq = 20000;				
				FlashXOverFreq();
			}
			else
			{
				B_LPFilter[i].setEnabled(true);
				B_LPFreq[i].setEnabled(true);
			}
		}
		System.out.println("BUG 值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode
				+ "\t" + RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num);
		// The selected channel gets the same enable rule again, but this block does not reset
		// h_freq or l_freq.
		if (RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode == 1)
		{
			B_HPFilter[OutputChannelSel].setEnabled(false);
			B_HPFreq[OutputChannelSel].setEnabled(false);
		}
		else
		{
			B_HPFilter[OutputChannelSel].setEnabled(true);
			B_HPFreq[OutputChannelSel].setEnabled(true);
		}

		if (RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num == 1)
		{
			B_LPFilter[OutputChannelSel].setEnabled(false);
			B_LPFreq[OutputChannelSel].setEnabled(false);
		}
		else
		{
			B_LPFilter[OutputChannelSel].setEnabled(true);
			B_LPFreq[OutputChannelSel].setEnabled(true);
		}
	}
	/*通道音量调整*/
	void OutputValumeSub_Inc(boolean sbs)
	{

		if (!sbs)
		{
			// SYNC_INCSUB 0 steps down and 1 steps up. Any other value, or sbs true, leaves gain
			// as it is, but the seek bar and label below are still refreshed.
			if (SYNC_INCSUB == 0)
			{
				// Gain is stored in tenths, so one step of 10 moves the display by 1. It is
				// clamped to 0..600, which shows as 0..60.
				RcvDeviceData.OUT_CH[OutputChannelSel].gain -= 10;

				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain < 0)
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
			}
			else if (SYNC_INCSUB == 1)
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain += 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain > 600)
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 600;
			}
		}

		SB_Output_SeekBar[OutputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain/10);
		B_OutVal[OutputChannelSel].setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain/10));
		
		B_OutValSub[OutputChannelSel]
				.setBackgroundResource(R.drawable.output_valume_sub);	
		
		// UI_Type is set to 7 before FlashChannelGroupingUI is called.
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();
	}

	/*选择通道*/
	private void FlashOutputChannelSel()
	{
		if (DataStruct.B_SETOUT_NAME)
		{
			int i;
			for (i = 0; i < 6; i++)
			{
				LLY_OutPut[i]
						.setBackgroundResource(R.drawable.layoutoutput_normal);
				B_OutCh[i]
						.setTextColor(getResources().getColor(
								R.color.output_channel_normal));
			}
			if (bool_OutChLink && ChannelLinkCnt != 0)
			{
				for (i = 0; i < ChannelLinkCnt; i++)
				{
					// Both members of every linked pair that contains the selected channel are
					// highlighted. A channel that sits in several pairs pulls in all of their
					// partners.
					if ((ChannelLinkBuf[i][0] == OutputChannelSel)
							|| (ChannelLinkBuf[i][1] == OutputChannelSel))
					{
					
						LLY_OutPut[ChannelLinkBuf[i][1]]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[ChannelLinkBuf[i][0]]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						B_OutCh[ChannelLinkBuf[i][1]]
								.setTextColor(getResources().getColor(
										R.color.output_channel_press));
						B_OutCh[ChannelLinkBuf[i][0]]
								.setTextColor(getResources().getColor(
										R.color.output_channel_press));
					}
				}
			}
			else
			{
				LLY_OutPut[OutputChannelSel]
						.setBackgroundResource(R.drawable.layoutoutput_press);
				B_OutCh[OutputChannelSel]
						.setTextColor(getResources().getColor(
								R.color.output_channel_press));
				// This early return means showNotClick does not run on the unlinked named-output
				// path.
				return;
			}
		}
		else
		{
			// LinkMODE values other than 0 and 1 reset no backgrounds and go straight to
			// showNotClick.
			if (DataStruct.LinkMODE == 1)
			{
				int i;
				for (i = 0; i < 6; i++)
				{
					LLY_OutPut[i]
							.setBackgroundResource(R.drawable.layoutoutput_normal);
				}

				int GL_NUM = RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num;

				// GetLinkMenb must fill LinkGroupMem before it is read here, indexed by the
				// selected channel's linkgroup_num.
				GetLinkMenb();
				// Entries equal to 238 are skipped. If the second slot holds 238, only the
				// selected channel is highlighted.
				if (LinkGroupMem[GL_NUM][1] == 238)
				{
					LLY_OutPut[OutputChannelSel]
							.setBackgroundResource(R.drawable.layoutoutput_press);
				}
				else
				{
					for (i = 0; i < 6; i++)
					{
						if (LinkGroupMem[GL_NUM][i] != 238)
						{
							// Any entry other than 238 is used directly as an output index, so it
							// must be in 0..5.
							LLY_OutPut[LinkGroupMem[GL_NUM][i]]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
				}
			}
			else if (DataStruct.LinkMODE == 0)
			{
				int i;
				for (i = 0; i < 6; i++)
				{
					LLY_OutPut[i]
							.setBackgroundResource(R.drawable.layoutoutput_normal);
				}

				// In LinkMODE 0, ChannelConFLR pairs outputs 0-1, ChannelConRLR pairs 2-3 and
				// ChannelConCS pairs 4-5. When the selected channel falls in a paired group, both
				// outputs of that group are highlighted.
				if (ChannelConFLR == 0 && ChannelConRLR == 0
						&& ChannelConCS == 0)
				{
					LLY_OutPut[OutputChannelSel]
							.setBackgroundResource(R.drawable.layoutoutput_press);
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 0
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 1
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 0
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}

				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 1
						&& ChannelConCS == 0)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 0
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[0]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[1]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 0 && ChannelConRLR == 1
						&& ChannelConCS == 1)
				{
					if (OutputChannelSel <= 1)
					{
						LLY_OutPut[OutputChannelSel]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else if (OutputChannelSel >= 4)
					{
						LLY_OutPut[4]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[5]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
					else
					{
						LLY_OutPut[2]
								.setBackgroundResource(R.drawable.layoutoutput_press);
						LLY_OutPut[3]
								.setBackgroundResource(R.drawable.layoutoutput_press);
					}
				}
				else if (ChannelConFLR == 1 && ChannelConRLR == 1
						&& ChannelConCS == 1)
				{

					// With all three pairs on, B_LinkDAll highlights all six outputs instead of
					// only the selected pair.
					if (DataStruct.B_LinkDAll)
					{
						for (i = 0; i < 6; i++)
						{
							LLY_OutPut[i]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
					else if (!DataStruct.B_LinkDAll)
					{
						if (OutputChannelSel <= 1)
						{
							LLY_OutPut[0]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[1]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
						else if (OutputChannelSel >= 4)
						{
							LLY_OutPut[4]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[5]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
						else
						{
							LLY_OutPut[2]
									.setBackgroundResource(R.drawable.layoutoutput_press);
							LLY_OutPut[3]
									.setBackgroundResource(R.drawable.layoutoutput_press);
						}
					}
				}
			}
		}
		showNotClick();
	}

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
					 B_HPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].h_freq+"Hz");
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
					 B_LPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].l_freq+"Hz");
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
				int chLinkMode = 0;
				// With no pair enabled there is nothing to mirror, and FlashXOverOct is skipped as
				// well.
				if((ChannelConFLR == 0) && (ChannelConRLR == 0) && (ChannelConCS == 0)){
					return; //其他特殊模式，沒有link  return 
				}else if((ChannelConFLR == 1) && (ChannelConRLR == 0) && (ChannelConCS == 0)){
				    chLinkMode = 1;//Front
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 1) && (ChannelConCS == 0)){
				   	chLinkMode = 2;//Rear
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 1) && (ChannelConCS == 0)){
				   	chLinkMode = 3;//Front + Rear
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 0) && (ChannelConCS == 1)){
				    chLinkMode = 4;//Sub
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 0) && (ChannelConCS == 1)){
				   	chLinkMode = 5;//Front + Sub
				} else if((ChannelConFLR == 0) && (ChannelConRLR == 1) && (ChannelConCS == 1)){
				   	chLinkMode = 6;//Rear + Sub
				} else if((ChannelConFLR == 1) && (ChannelConRLR == 1) && (ChannelConCS == 1)){
				   	chLinkMode = 7;//Front + Rear + Sub
				}
				// The partner is the other channel of the selected channel's pair, and only when
				// that pair is enabled. For example, selecting 3 with Rear linked gives 2.
				// Selecting 4 with only Front linked leaves 0xff.
				switch (chLinkMode){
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
					// Reached when a flag holds a value other than 0 or 1, so chLinkMode stays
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
						     B_HPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].h_level < 5 ? RcvDeviceData.OUT_CH[Dto].h_level : 4));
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
							          B_HPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].h_level < 5 ? RcvDeviceData.OUT_CH[i].h_level : 4));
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
						                B_HPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].h_level < 5 ? RcvDeviceData.OUT_CH[Dto].h_level : 4));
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
				              B_HPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].h_freq+"Hz");
			         }else if(ChannelConCS==1){
						     if(DataStruct.B_LinkDAll == true){
						        for(int i=0;i<6;i++){
							       RcvDeviceData.OUT_CH[i].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq; 
							       B_HPFreq[i].setText(RcvDeviceData.OUT_CH[i].h_freq+"Hz");
						        }
					         }else if(DataStruct.B_LinkDAll == false){
						              RcvDeviceData.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						              B_HPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].h_freq+"Hz");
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
				              B_LPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].l_level < 5 ? RcvDeviceData.OUT_CH[Dto].l_level : 4));		 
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
							          B_LPOct[i].setText(Oct_list.get(RcvDeviceData.OUT_CH[i].l_level < 5 ? RcvDeviceData.OUT_CH[i].l_level : 4));
							 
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
						                 B_LPOct[Dto].setText(Oct_list.get(RcvDeviceData.OUT_CH[Dto].l_level < 5 ? RcvDeviceData.OUT_CH[Dto].l_level : 4));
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
				                    B_LPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].l_freq+"Hz");
			                }else if(ChannelConCS==1){
						                if(DataStruct.B_LinkDAll == true){
						                   for(int i=0;i<6;i++){
							                   RcvDeviceData.OUT_CH[i].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq; 
							                   B_LPFreq[i].setText(RcvDeviceData.OUT_CH[i].l_freq+"Hz");
						                   }
					                }else if(DataStruct.B_LinkDAll == false){  
						                      RcvDeviceData.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq; 
						                      B_LPFreq[Dto].setText(RcvDeviceData.OUT_CH[Dto].l_freq+"Hz");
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
	 /*
		 连接
	 */
	 public void ChannelLink()
	 {
		 int i,j;
		 // A base with no linked partner is copied onto itself, which changes nothing.
		 int ToChannel=LinkChannleBase;
		 // With B_LinkDAll set, ChannelConCS decides the mode. At 0 only the 0/1 and 2/3 pairs are
		 // mirrored; at 1 the base is copied onto all six outputs.
		 if(DataStruct.B_LinkDAll)
		 {
				 {
					 if(ChannelConCS==0)
					 {//除去中置通道
						 System.out.println("LinkChannleBase  1:"+LinkChannleBase);

						 // The partner map is 0 with 1 and 2 with 3. Channels 4 and 5 have no
						 // partner in this mode.
						 if(ChannelConFLR==1&&LinkChannleBase == 0)
						 {
							 ToChannel=1;
						 }else if(ChannelConFLR==1&&LinkChannleBase == 1)
						 {
							 ToChannel=0;
						 }else if(ChannelConRLR==1&&LinkChannleBase == 2)
						 {
							 ToChannel=3;
						 }else if(ChannelConRLR==1&&LinkChannleBase == 3)
						 {
							 ToChannel=2;
						 }
						 
					 	 // Each channel has 31 EQ bands. Every band is written to the device data
					 	 // first and then to the buffer, both from the base channel's device
					 	 // values.
					 	 for(j=0;j<31;j++){
							 //保存到设备区
							 RcvDeviceData.OUT_CH[ToChannel].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
							 RcvDeviceData.OUT_CH[ToChannel].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
							 RcvDeviceData.OUT_CH[ToChannel].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
							 RcvDeviceData.OUT_CH[ToChannel].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
							 RcvDeviceData.OUT_CH[ToChannel].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;
	
							 //保存到缓存区
							 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
							 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
							 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
							 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
							 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;
				 	 	}
						 
						 //保存到设备区
						 RcvDeviceData.OUT_CH[ToChannel].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
						 RcvDeviceData.OUT_CH[ToChannel].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
						 RcvDeviceData.OUT_CH[ToChannel].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
						 RcvDeviceData.OUT_CH[ToChannel].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
						 RcvDeviceData.OUT_CH[ToChannel].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
						 RcvDeviceData.OUT_CH[ToChannel].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
						 RcvDeviceData.OUT_CH[ToChannel].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
						 RcvDeviceData.OUT_CH[ToChannel].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
						 RcvDeviceData.OUT_CH[ToChannel].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
						 System.out.println("LinkChannleBase  11:"+RcvDeviceData.OUT_CH[LinkChannleBase].l_freq);

						//保存到缓存区
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
			  			DataStruct.DataStructBuf.OUT_CH[ToChannel].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
					 }else if(ChannelConCS==1)
					 {
						//将基准通道的参数赋值给所有其他通道
						 System.out.println("LinkChannleBase:"+LinkChannleBase);

						 // Every output except the base itself becomes a copy of the base. For
						 // example, base 2 overwrites channels 0, 1, 3, 4 and 5.
						 for(i=0;i<6;i++)
						 {
							//除去基准通道
							 if(i!=LinkChannleBase)
							 {
								 for(j=0;j<31;j++){
									 //保存到设备区
									 RcvDeviceData.OUT_CH[i].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
									 RcvDeviceData.OUT_CH[i].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
									 RcvDeviceData.OUT_CH[i].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
									 RcvDeviceData.OUT_CH[i].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
									 RcvDeviceData.OUT_CH[i].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;
			
									 //保存到缓存区
									 DataStruct.DataStructBuf.OUT_CH[i].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
									 DataStruct.DataStructBuf.OUT_CH[i].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
									 DataStruct.DataStructBuf.OUT_CH[i].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
									 DataStruct.DataStructBuf.OUT_CH[i].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
									 DataStruct.DataStructBuf.OUT_CH[i].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;
						 	 	}
								 //保存到设备区
								RcvDeviceData.OUT_CH[i].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
								RcvDeviceData.OUT_CH[i].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
								RcvDeviceData.OUT_CH[i].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
								RcvDeviceData.OUT_CH[i].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
								RcvDeviceData.OUT_CH[i].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
								RcvDeviceData.OUT_CH[i].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
								RcvDeviceData.OUT_CH[i].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
								RcvDeviceData.OUT_CH[i].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
								RcvDeviceData.OUT_CH[i].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
								//保存到缓存区
								DataStruct.DataStructBuf.OUT_CH[i].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
								DataStruct.DataStructBuf.OUT_CH[i].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
								DataStruct.DataStructBuf.OUT_CH[i].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
								DataStruct.DataStructBuf.OUT_CH[i].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
								DataStruct.DataStructBuf.OUT_CH[i].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
								DataStruct.DataStructBuf.OUT_CH[i].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
								DataStruct.DataStructBuf.OUT_CH[i].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
								DataStruct.DataStructBuf.OUT_CH[i].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
								DataStruct.DataStructBuf.OUT_CH[i].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
							 }
						 }
					 }
		
				 }
		 }else
		 {
		 	 // Without B_LinkDAll, the 4/5 pair is also mirrored when ChannelConCS is 1.
		 	 if(ChannelConFLR==1&&LinkChannleBase == 0)
			 {
				 ToChannel=1;
			 }else if(ChannelConFLR==1&&LinkChannleBase == 1)
			 {
				 ToChannel=0;
			 }else if(ChannelConRLR==1&&LinkChannleBase == 2)
			 {
				 ToChannel=3;
			 }else if(ChannelConRLR==1&&LinkChannleBase == 3)
			 {
				 ToChannel=2;
			 }else if(ChannelConCS==1&&LinkChannleBase == 4)
			 {
				 ToChannel=5;
			 }else if(ChannelConCS==1&&LinkChannleBase == 5)
			 {
				 ToChannel=4;
			 }
			
		 	 for(j=0;j<31;j++){
				 //保存到设备区
				 RcvDeviceData.OUT_CH[ToChannel].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
				 RcvDeviceData.OUT_CH[ToChannel].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
				 RcvDeviceData.OUT_CH[ToChannel].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
				 RcvDeviceData.OUT_CH[ToChannel].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
				 RcvDeviceData.OUT_CH[ToChannel].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;

				 //保存到缓存区
				 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].freq=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].freq;
				 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].level=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].level;
				 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].bw=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].bw;
				 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].shf_db=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].shf_db;
				 DataStruct.DataStructBuf.OUT_CH[ToChannel].EQ[j].type=RcvDeviceData.OUT_CH[LinkChannleBase].EQ[j].type;
	 	 	}
		 
		  	 //保存到设备区
		  	 RcvDeviceData.OUT_CH[ToChannel].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
		  	 RcvDeviceData.OUT_CH[ToChannel].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
			 RcvDeviceData.OUT_CH[ToChannel].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
			 RcvDeviceData.OUT_CH[ToChannel].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
			 RcvDeviceData.OUT_CH[ToChannel].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
			 RcvDeviceData.OUT_CH[ToChannel].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
			 RcvDeviceData.OUT_CH[ToChannel].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
			 RcvDeviceData.OUT_CH[ToChannel].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
			 RcvDeviceData.OUT_CH[ToChannel].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
			
			 //保存到缓存区
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].polar=RcvDeviceData.OUT_CH[LinkChannleBase].polar;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].gain=RcvDeviceData.OUT_CH[LinkChannleBase].gain;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].eq_mode=RcvDeviceData.OUT_CH[LinkChannleBase].eq_mode;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].h_freq=RcvDeviceData.OUT_CH[LinkChannleBase].h_freq;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].h_filter=RcvDeviceData.OUT_CH[LinkChannleBase].h_filter;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].h_level=RcvDeviceData.OUT_CH[LinkChannleBase].h_level;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].l_freq=RcvDeviceData.OUT_CH[LinkChannleBase].l_freq;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].l_filter=RcvDeviceData.OUT_CH[LinkChannleBase].l_filter;
			 DataStruct.DataStructBuf.OUT_CH[ToChannel].l_level=RcvDeviceData.OUT_CH[LinkChannleBase].l_level;
		 }
		//刷新界面
		FlashXOverUI();
		FlashOutputChannelUI();
		
		//比较缓存区和设备区的状态
		ComparedToSendData(false);
		//保存数据
		SaveGroupData(0,getResources().getString(R.string.Saving),0);

	 
	 }
	 
	 /*
		* 获取经已连接通道的连接组和连接的通道号
	 */
	 private void GetLinkMenb()
	 {
 		// Rebuilds OCLHadLinkBuf and LinkGroupMem from each channel's linkgroup_num. Both tables
 		// are cleared first, so earlier results never carry over.
 		int i,j;
 		int cnt1,cnt2,cnt3,cnt4,cnt5,cnt6,cnt7,cnt8,cnt9,cnt10;
 		cnt1=0;cnt2=0;cnt3=0;cnt4=0;cnt5=0;cnt6=0;cnt7=0;cnt8=0;cnt9=0;cnt10=0;
 		//初始化连接组对应的通道号，238表示没有通道
		for(i=0;i<=6;i++)
		{
			for(j=0;j<6;j++)
			{
				// Rows 0 to 6 are cleared so that row numbers equal group numbers. No channel is
				// ever filed into row 0, so it stays all 238.
				LinkGroupMem[i][j]=238;
			}
		}

		//初始化通道对应的连接组
		for(j=0;j<6;j++)
		{
			OCLHadLinkBuf[j] = 238;
		}
		//获取所有的组对应连接的通道
		for(i=0;i<6;i++)
		{
			//判断是否被连接
			if(RcvDeviceData.OUT_CH[i].linkgroup_num <= 6 && RcvDeviceData.OUT_CH[i].linkgroup_num != 0)
			{
				//通道分组从1开始
         		OCLHadLinkBuf[i] = RcvDeviceData.OUT_CH[i].linkgroup_num;
			}else
			{
          		// Any linkgroup_num outside 1 to 6, including 0, counts as unlinked.
          		OCLHadLinkBuf[i] = 238;
			}
 		}
		//保存所有的能够连接到同一组的通道号
		for(i=0;i<6;i++)
		{
			// Channels are scanned in ascending order, so each row is filled from slot 0 with no
			// gaps. For example, channels 1 and 4 in group 2 give LinkGroupMem[2] = {1, 4, 238,
			// 238, 238, 238}.
			switch(OCLHadLinkBuf[i])
			{
				//C1：
				case 1:
					LinkGroupMem[1][cnt1] = i;
					cnt1++;
					break;
				//C2：
				case 2:
					LinkGroupMem[2][cnt2] = i;
					cnt2++;
					break;
				//C3：
				case 3:
					LinkGroupMem[3][cnt3] = i;
					cnt3++;
					break;
				//C4：
				case 4:
					LinkGroupMem[4][cnt4] = i;
					cnt4++;
					break;
         		//C5：
				case 5:
					LinkGroupMem[5][cnt5] = i;
					cnt5++;
					break;
				//C6：
				case 6:
					LinkGroupMem[6][cnt6] = i;
					cnt6++;
					break;
				//C7：
				case 7:
					LinkGroupMem[7][cnt7] = i;
					cnt7++;
					break;
         		//C8：
				case 8:
					LinkGroupMem[8][cnt8] = i;
					cnt8++;
					break;
				//C9：
				case 9:
					LinkGroupMem[9][cnt9] = i;
					cnt9++;
					break;
				//C10：
				case 10:
					LinkGroupMem[10][cnt10] = i;
					cnt10++;
					break;

			}
		 }
	 }

	 /*
		* 更新输出通道连接组过程界面设置
	 */
	 private void InitOutLinkSettingsViews(){
			// Rebuilds the link tables and redraws the channel buttons and group panels from them.
			int i;
			//隐藏所有通道按钮和连接组
			for(i=0;i<6;i++)
			{
				B_OutchSel[i].setVisibility(View.GONE);
				LLY_OLGSel[i].setVisibility(View.GONE);
			}

	    for(i=0;i<6;i++)
	    {
	      	B_OutchSel[i].setVisibility(View.GONE);
	    }
			//初始化自动链接界面按钮状态
			GetLinkMenb();
			// OCLHadLinkBuf has just been rebuilt by GetLinkMenb. Reading it before that call
			// would show stale groups. Unlinked buttons get group 238 and status 0; linked ones
			// get their group number and status 2.
			for (i = 0; i < 6; i++) 
			{
				B_OutchSel[i].setVisibility(View.VISIBLE);
				//如果不在链接状态
				if(OCLHadLinkBuf[i]==238)
				{
					//按钮组等于没有组的
					B_OutchSel[i].setGroup(238);
					B_OutchSel[i].setBackgroundResource(R.drawable.btn_autolink_ch_normal);
					//按钮设置为未激活状态
					B_OutchSel[i].setStatus(0);
				}else if(OCLHadLinkBuf[i]>=1&&OCLHadLinkBuf[i]<=6)
				{
					//设置按钮选择状态
					B_OutchSel[i].setGroup(OCLHadLinkBuf[i]);
					//按钮设置为连接状态
					B_OutchSel[i].setStatus(2);

					//设置背景
					switch (OCLHadLinkBuf[i]) 
					{
						case 1:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_a);
						break;
						case 2:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_b);
						break;
						case 3:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_c);
						break;
						case 4:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_d);
						break;
						case 5:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_e);
						break;
						case 6:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_f);
						break;
						case 7:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_g);
						break;
						case 8:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_h);
						break;

						case 9:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_i);
						break;
						case 10:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_j);
						break;
						case 11:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_k);
						break;
						case 12:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_l);
						break;
					}
				}
			}

			//刷新所有连接组界面
			for(i=1;i<=6;i++)
			{
				// Each call for a group with members selects that group. Group 6 is refreshed
				// last, so it ends up selected when it has members. Otherwise the fallback scan
				// picks the first group with members.
				FlashUILinkGruop(i);
			}
	 }
	
	 
	 /*
	 刷新连接组状态
	 */
	 private void FlashUILinkGruop(int LinkGroup)
	 {
	 	// Shows or hides one group's panel, lists its member channels and marks one group button
	 	// as pressed. LinkGroupNo is updated to the pressed group.
	 	int i;
	 	int j;
 		
	 	//刷新Group中包含的通道号LinkGroupMem[LinkGroup][i]
	 	//刷新界面选择成员：如果第一个成员等于238表示没有成员
	 	if(LinkGroupMem[LinkGroup][0]!=238)
	 	{
			LLY_OLGSel[LinkGroup].setVisibility(View.VISIBLE);
			B_OutGroupSel[LinkGroup].setVisibility(View.VISIBLE);
	 	}else
	 	{
			LLY_OLGSel[LinkGroup].setVisibility(View.GONE);
			B_OutGroupSel[LinkGroup].setVisibility(View.GONE);
	 	}

	 	//显示组内成员通道号
		String str = "";
		// Channel indices are shown one-based. For example, members 0 and 2 give "CH1.CH3.".
		for(i=0;i<6;i++)
		{
			if(LinkGroupMem[LinkGroup][i]!=238)
			{
				str += "CH"+(LinkGroupMem[LinkGroup][i]+1)+".";
			}
		}
		TV_GNList[LinkGroup].setText(str);

		//刷新按钮状态			
		if(LinkGroupMem[LinkGroup][0]!=238)
		{
			//其他按钮恢复正常
			for(j=0;j<6;j++)
			{
				// All group buttons are reset before one is pressed, so only one shows as pressed.
				B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
			}
			//当前分组按钮为按下状态
			B_OutGroupSel[LinkGroup].setBackgroundResource(R.drawable.outchannelllink_press);
			//记录组号
			LinkGroupNo = LinkGroup;
		}else //如果当前组没有包含通道,则选择第一个有通道的组
		{
			// If no scanned row has members, LinkGroupNo and the button backgrounds keep their
			// previous values.
			for(i=0;i<6;i++)
			{
				if(LinkGroupMem[i][0]!=238)
				{
					//其他按钮恢复正常
					for(j=0;j<6;j++)
					{
						B_OutGroupSel[j].setBackgroundResource(R.drawable.outchannelllink_normal);
					}
					//当前分组按钮为按下状态
					B_OutGroupSel[i].setBackgroundResource(R.drawable.outchannelllink_press);
					//记录组号
					LinkGroupNo = i;
					break;
				}
			}
		}

			//刷新所有声道按钮的显示
			for(i=0;i<6;i++)
			{
				// Redraws each channel button from the group stored by setGroup. 238 falls through
				// to default and keeps the current background.
				switch(B_OutchSel[i].getGroup())
				{
					case 1:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_a);
					break;
					case 2:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_b);
					break;
					case 3:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_c);
					break;
					case 4:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_d);
					break;
					
					case 5:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_e);
					break;
					case 6:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_f);
					break;
					
					case 7:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_g	);
					break;
					case 8:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_h);
					break;
					case 9:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_e);
					break;
					case 10:
							B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_f);
					break;
					
					case 11:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_g	);
					break;
					case 12:
						B_OutchSel[i].setBackgroundResource(R.drawable.btn_linkc_h);
					break;
					default:
					break;
				}
			}
	 }
	 
	   //自动连接
	 private void EnterAutoLink()
	 {
		 	// FlashOutputChannelSel runs before AutoChannelLink.
		 	FlashOutputChannelSel();
	 		AutoChannelLink();
	 }
   ///////////////////////////////////////////////
   //Device data change
   public void AutoChannelLink()
   {
	   int i = 0;
	   int sumGL=0;
	   
	   //////////////////////////////////////////
	   for(i=0;i<6;i++)
	   {
	     // The sum is nonzero only if at least one output channel carries a group number, so zero
	     // means nothing is linked and no copy or save happens.
	     sumGL +=RcvDeviceData.OUT_CH[i].linkgroup_num;
	   }
	   if(sumGL != 0)//有联组情况
	   {
	       GetLinkMenb();//get member from device	   
		   int GL_NUM;
		   int j = 0,k = 0;
		   int gmem = 0;
		   int Dfrom = 0;
		 
		   for(k = 1;k<=6;k++)
		   {
		     // A group is copied only when its second slot is used, so a group with a single
		     // member is skipped.
		     if(LinkGroupMem[k][1] != 0xee)////有联组数有效
		     {
		       GL_NUM = k;
		       // The first member is the source whose settings every other member takes.
		       Dfrom = LinkGroupMem[k][0];
		       for(j=0;j<6;j++)
		       {
		         if(LinkGroupMem[k][j] != 0xee)
		         {
		           gmem ++;
		         }
		       }	   
		       //Copy the first member's settings to the other members of the group
		       for(i=1;i<gmem;i++)
		       {
		         if(LinkGroupMem[GL_NUM][i] != 0xee)
		         {
		          // All 31 EQ bands are copied into both RcvDeviceData and
		          // DataStruct.DataStructBuf.
		          for(j=0;j<31;j++)
		          {
		            RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
		            RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
		            RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
		            RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
		            RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
		            
		            DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
		            DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
		            DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
		            DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
		            DataStruct.DataStructBuf.OUT_CH[LinkGroupMem[GL_NUM][i]].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;		            
		          }
		          
		          RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
		          RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
		          
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter;
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
		  		  RcvDeviceData.OUT_CH[LinkGroupMem[GL_NUM][i]].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;
		         }
		       }
		     }
		   }
		   
		   // The save runs once, after every group has been copied.
		   SaveGroupData(0,getResources().getString(R.string.Saving),3);
		 ////////////////////////////////////////////
	   }
   }
   
   private void OutChannelLinkAutoInit()
   {
	   // The group arrays B_OutGroupSel, LLY_OLGSel and TV_GNList have seven entries so that group
	   // numbers 1 to 6 can index them directly.
	   OutChannelLinkDialog = new Dialog(ControlPCActivity.this);
	   LayoutInflater inflater_Link_ConfirmDialog = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);
	   V_OutChannelLinkA_Dialog = inflater_Link_ConfirmDialog.inflate(R.layout.output_link_operation_dialog,
			   (ViewGroup) findViewById(R.id.id_llyout_dialog_output_link));
	   OutChannelLinkDialog.setContentView(V_OutChannelLinkA_Dialog);
	   OutChannelLinkDialog.setTitle(R.string.SetLink);
	   //
	   B_OutChLinkSure = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_outputlink_ok); //Dialog
	   B_OutChLinkCancle = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_outputlink_cancle); //Dialog	   
	   B_OutChLinking = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_grouplink); //Dialog//联组
	   B_OutChLinkDel = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_grouplink_del); //Dialog//解组GroupLink Del
	   B_OutChLinkJoin = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_grouplink_join); //Dialog//加组GroupLink Join
	   //
	   B_OutchSel[0] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch1); //Dialog
	   B_OutchSel[1] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch2); //Dialog
	   B_OutchSel[2] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch3); //Dialog
	   B_OutchSel[3] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch4); //Dialog
	   B_OutchSel[4] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch5); //Dialog
	   B_OutchSel[5] = (M_Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_output_link_ch6); //Dialog
	   
	   B_OutGroupSel[0] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group0);
	   B_OutGroupSel[1] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group1);
	   B_OutGroupSel[2] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group2);
	   B_OutGroupSel[3] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group3);
	   B_OutGroupSel[4] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group4);
	   B_OutGroupSel[5] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group5);
	   B_OutGroupSel[6] = (Button) V_OutChannelLinkA_Dialog.findViewById(R.id.id_b_group6);
	   //
	   LLY_OLGSel[0] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup0);
	   LLY_OLGSel[1] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup1);
	   LLY_OLGSel[2] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup2);
	   LLY_OLGSel[3] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup3);
	   LLY_OLGSel[4] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup4);
	   LLY_OLGSel[5] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup5);
	   LLY_OLGSel[6] = (LinearLayout) V_OutChannelLinkA_Dialog.findViewById(R.id.id_llyout_linkgroup6);
	   //
	   TV_GNList[0] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list0);
	   TV_GNList[1] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list1);
	   TV_GNList[2] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list2);
	   TV_GNList[3] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list3);
	   TV_GNList[4] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list4);
	   TV_GNList[5] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list5);
	   TV_GNList[6] = (TextView) V_OutChannelLinkA_Dialog.findViewById(R.id.id_tv_groupname_list6);
	   //
	   
	   B_OutChLinkSure.setOnClickListener(new View.OnClickListener() {//dialog 
	   		public void onClick(View view) {
	   			int i,j;
	   			OutChannelLinkDialog.cancel();
	   			////////////////////////////////////////
	   			for(j = 0;j<6;j++)
	   			{
	   			  // 0 means the channel is in no group.
	   			  OCLHadLinkBuf[j] = 0;
	   			}
	   			for(i = 0;i<6;i++)
	   			{
	   				for(j = 1;j<=6;j++)
	   				{
	   				  for(int k = 0;k<6;k++)
	   				  {
	   					// If a channel is found in more than one row, the highest group number
	   					// wins, because later matches overwrite earlier ones.
	   					if(i == LinkGroupMem[j][k])
	   					{
	   					  OCLHadLinkBuf[i] =  j;
	   					}
	   				  }
	   				}
	   			}
	   			for(i = 0;i<6;i++)
	   			{
	   			  // The rebuilt numbers are written back before EnterAutoLink, so it sees the
	   			  // group numbers from the dialog.
	   			  RcvDeviceData.OUT_CH[i].linkgroup_num = OCLHadLinkBuf[i];
	   			}
	   			EnterAutoLink();
	   			
	   		}
	   });
	//Cancle
	   B_OutChLinkCancle.setOnClickListener(new View.OnClickListener() {//dialog 
	   		public void onClick(View view) {
	   			OutChannelLinkDialog.cancel();
	   		}
	   });
	//Choose any input channels,with the condition of changing others state
	   int i;
	   for(i = 0;i<6;i++)
	   {
	   	B_OutchSel[i].setOnClickListener(new View.OnClickListener() {//Dialog
	   		public void onClick(View view) {
	   			int i;
	   			for(i=0;i<6;i++)
	   			{	
	   				// The listener code is shared by all six buttons, so the clicked channel is
	   				// found by its view id.
	   				if (view.getId() == B_OutchSel[i].getId()) 
	   				{
	   					CH_LinkGrupNo = i;
	   					break;
	   				}
	   			}
	   			// Status 0 and 1 toggle between normal and selected. Status 2 means the channel is
	   			// already linked, and a click removes it from its group.
	   			if(B_OutchSel[CH_LinkGrupNo].getStatus() == 0)
	   			{
	   				B_OutchSel[CH_LinkGrupNo].setStatus(1);
	   				B_OutchSel[CH_LinkGrupNo].setBackgroundResource(R.drawable.btn_link_sel);
	   			}
	   			else if(B_OutchSel[CH_LinkGrupNo].getStatus() == 1)
	   			{
	   				B_OutchSel[CH_LinkGrupNo].setStatus(0);
	   				B_OutchSel[CH_LinkGrupNo].setBackgroundResource(R.drawable.btn_autolink_ch_normal);
	   			}
	   			else if(B_OutchSel[CH_LinkGrupNo].getStatus() == 2)
	   			{
	   				B_OutchSel[CH_LinkGrupNo].setStatus(0);
	   				B_OutchSel[CH_LinkGrupNo].setBackgroundResource(R.drawable.btn_autolink_ch_normal);
	   				int g,b;
	   				// This is the group number given by setGroup when the channel was linked or
	   				// joined.
	   				g = B_OutchSel[CH_LinkGrupNo].getGroup();// Group No 1-6
	   				
	   				//Remove the channel from its group
	   				for(b =0;b<6;b++)
	   				{
	   					if(LinkGroupMem[g][b] == CH_LinkGrupNo)
	   					{
	   						LinkGroupMem[g][b] = 0xee;
	   						for(int l = b;l<5;l++)
	   						{	
	   							LinkGroupMem[g][l] = LinkGroupMem[g][l+1];
	   						}
	   						LinkGroupMem[g][5] = 0xee;
	   						break;
	   					}
	   				}
	   				 
	   				for(b =0;b<6;b++)
	   				{
	   				}
	   				
	   				// 0xee marks the channel as belonging to no group.
	   				B_OutchSel[CH_LinkGrupNo].setGroup(0xee);
	   				FlashUILinkGruop(g);
	   			}
	   		}
	   	});
	   }
	   ///////////////////////////////////////////////////////
	   B_OutChLinking.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
		    	switch (event.getAction()) {
		        // Linking happens only on ACTION_UP, so a single press adds the selection once.
		        case MotionEvent.ACTION_UP:
		        	int cnt,gNum;
		        	cnt=0;
		        	gNum=0;
		        	// A group counts as free when its first slot is empty. If all six groups are
		        	// in use, gNum stays 0.
		        	for(int i = 1;i<=6;i++)//Find Free number
		        	{
		        		if(LinkGroupMem[i][0] == 0xee)
		        		{
		        			gNum = i;////get free
		        			break;
		        		}
		        	}
		        	for(int i = 0;i<6;i++)
		        	{
		        		if(B_OutchSel[i].getStatus() == 1)//Get Sel
		        		{
		        		  // Selected channels fill the new group from slot 0 in channel order.
		        		  // There are at most six channels, so the row never overflows.
		        		  LinkGroupMem[gNum][cnt] = i;
		        		  B_OutchSel[i].setStatus(2);
		        		  B_OutchSel[i].setGroup(gNum);
		        		  cnt++;
		        		}
		        	}
		        	FlashUILinkGruop(gNum);
		            break;
		        default:
		            break;
		    	}
		    	// Returning false leaves the event unconsumed for the button's own handling.
		    	return false;
			}
		});
	   
	   B_OutChLinkDel.setOnClickListener(new View.OnClickListener() {//dialog
	   		public void onClick(View arg0) {
	   			for(int i=0;i<6;i++)
				{
					// Every member of the chosen group is reset to normal and ungrouped, leaving
					// the whole row empty.
					if(LinkGroupMem[LinkGroupNo][i] != 0xee)
					{
						B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setBackgroundResource(R.drawable.btn_autolink_ch_normal);
						B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setStatus(0);
						B_OutchSel[LinkGroupMem[LinkGroupNo][i]].setGroup(0xee);
						LinkGroupMem[LinkGroupNo][i] = 0xee;
					}
				}
	   			
	   			// Both the row and its button are hidden, so the emptied group is no longer
	   			// offered for selection.
	   			LLY_OLGSel[LinkGroupNo].setVisibility(View.GONE);
		        B_OutGroupSel[LinkGroupNo].setVisibility(View.GONE);
				FlashUILinkGruop(0);
	   		}
	   });
	   //
	   B_OutChLinkJoin.setOnClickListener(new View.OnClickListener() {//dialog
	   		public void onClick(View arg0) {
	   			int i,cnt;
	   			cnt = 0;
	   			for(i = 0;i<6;i++)
	   			{
	   				// New members go after the last used slot, assuming the members are packed at
	   				// the front. If no slot is empty, cnt stays 0.
	   				if(LinkGroupMem[LinkGroupNo][i] == 0xee)
	   				{
	   					cnt = i;
	   					break;
	   				}
	   			}
	   			
	   			for(i = 0;i<6;i++)
	   			{
	   				if(B_OutchSel[i].getStatus() == 1)//Get Sel
	   				{
	   					LinkGroupMem[LinkGroupNo][cnt] = i;
	   					B_OutchSel[i].setStatus(2);
	   					B_OutchSel[i].setGroup(LinkGroupNo);
	   					cnt++;
	   				}
	   			}
	   			FlashUILinkGruop(LinkGroupNo);
	   		}
	   });
	   //
	   for(i = 1;i<=6;i++)
	   {
		   LLY_OLGSel[i].setOnClickListener(new View.OnClickListener() {//Dialog 
		   		public void onClick(View view) {
		   			int g;
		   			for(g=1;g<=6;g++)
		   			{
		   				// LinkGroupNo chosen here is the group that the Del and Join buttons act
		   				// on.
		   				if (view.getId() == LLY_OLGSel[g].getId()) 
		   				{
		   					LinkGroupNo = g;
		   					break;
		   				}
		   			}
		   			// Only the chosen group stays highlighted, so the buttons behave like a radio
		   			// group.
		   			for(g = 1;g<=6;g++)//Clean Old radio
		   			{
		   				B_OutGroupSel[g].setBackgroundResource(R.drawable.outchannelllink_normal);
		   			}
		   			B_OutGroupSel[LinkGroupNo].setBackgroundResource(R.drawable.outchannelllink_press);
		   		}
		   });
	   }
   }
	
	// Builds one link-base dialog that the front, rear and all/sub coupling toggles reuse.
	// LLyout_OutLink, B_OutLink and TV_OutLink must already hold six slots, and the three coupling
	// layouts and buttons must be assigned, before this runs.
	private void OutChannelLinkDoubleInit()
	{
		final Dialog OutChannelLinkOptDialog = new Dialog(this);		
		LayoutInflater inflater_OCTLink_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelLink_Dialog = inflater_OCTLink_ConfirmDialog.inflate(R.layout.outchannellink_operation_dialog,(ViewGroup) findViewById(R.id.id_llyout_outchannellink));
		OutChannelLinkOptDialog.setContentView(V_OutChannelLink_Dialog);
		OutChannelLinkOptDialog.setTitle(R.string.LinkBase);

		
		LLyout_OutLink[0] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch0);
		LLyout_OutLink[1] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch1);
		LLyout_OutLink[2] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch2);
		LLyout_OutLink[3] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch3);
		LLyout_OutLink[4] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch4);
		LLyout_OutLink[5] = (LinearLayout) V_OutChannelLink_Dialog.findViewById(R.id.id_llyout_link_ch5);

		B_OutLink[0] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch0);
		B_OutLink[1] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch1);
		B_OutLink[2] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch2);
		B_OutLink[3] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch3);
		B_OutLink[4] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch4);
		B_OutLink[5] = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_linkch5);
		
		TV_OutLink[0] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch0);
		TV_OutLink[1] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch1);
		TV_OutLink[2] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch2);
		TV_OutLink[3] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch3);
		TV_OutLink[4] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch4);
		TV_OutLink[5] = (TextView) V_OutChannelLink_Dialog.findViewById(R.id.id_tv_linkch5);		
		
		B_OCTLink_Cancle = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_octlink_cancle);
		B_OCTLink_Sure = (Button) V_OutChannelLink_Dialog.findViewById(R.id.id_b_octlink_sure);
	
		for(int i=0;i<6;i++)
		{
			LLyout_OutLink[i].setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) 
				{
					// Finds which row was tapped by its view id, so the six listeners can share
					// one body.
					for(int i=0;i<6;i++)
					{
						if(arg0.getId() == LLyout_OutLink[i].getId())
						{
							LinkChannleBase = i;
							break;
						}
					}

					for(int i=0;i<6;i++)
					{
						B_OutLink[i].setBackgroundResource(R.drawable.outchannelllink_normal);
					}
					
					B_OutLink[LinkChannleBase].setBackgroundResource(R.drawable.outchannelllink_press);
				}
			});
		}

		B_OCTLink_Sure.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{ 
				OutChannelLinkOptDialog.cancel();

				// ChannelConClick records which toggle opened the dialog: 0 front, 1 rear, 2 all
				// or sub.
				switch(ChannelConClick)
				{
					case 0:
						ChannelConFLR = 1;
						B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
						LLyout_FLRCom.setBackgroundResource(R.drawable.btn_link_t_press);						
					break;
	
					case 1:
						ChannelConRLR = 1;
						B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
						LLyout_RLRCom.setBackgroundResource(R.drawable.btn_link_t_press);						
					break;
	
					case 2:
						// With B_LinkDAll set, confirming the all coupling also sets front and
						// rear, matching the toggle-off branch that clears all three.
						if(DataStruct.B_LinkDAll==true)
						{
							ChannelConCS = 1;
							ChannelConRLR = 1;
							ChannelConFLR = 1;
							B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
							B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_press);
							B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_press);
							LLyout_FLRCom.setBackgroundResource(R.drawable.btn_link_t_press);						
							LLyout_RLRCom.setBackgroundResource(R.drawable.btn_link_t_press);						
							LLyout_AllCom.setBackgroundResource(R.drawable.btn_link_t_press);						
						}
						else if(DataStruct.B_LinkDAll==false)
						{
							ChannelConCS = 1;
							B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_press);
							LLyout_AllCom.setBackgroundResource(R.drawable.btn_link_t_press);
						}
						
					break;
					
					default:
					break;
				}
				
				
				// Runs after the flags are set, so the refresh and the link step see the new
				// state.
				FlashOutputChannelSel();
				ChannelLink();
			}	         	         
		 });
		
		
		B_OCTLink_Cancle.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{ 

				// Cancel leaves every coupling flag unchanged.
				OutChannelLinkOptDialog.cancel();
			}	         	         
		 });
		
		LLyout_FLRCom.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				ChannelConClick = 0;
				
				if(ChannelConFLR == 1)
				{					
					// The flag is cleared before FlashOutputChannelSel, so the refresh sees the
					// output as unlinked.
					ChannelConFLR = 0;

					FlashOutputChannelSel();

					B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
					LLyout_FLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);						
				}
				else if(ChannelConFLR == 0)
				{
					// Pre-selects the first visible row; only rows 0 and 1 are offered for front
					// coupling.
					LinkChannleBase = 0;
					OutChannelLinkOptDialog.setTitle(R.string.FrontCoupling);
					OutChannelLinkOptDialog.show();
					for(int i=0;i<6;i++)
					{
						LLyout_OutLink[i].setVisibility(View.GONE);
					}
					LLyout_OutLink[0].setVisibility(View.VISIBLE);
					LLyout_OutLink[1].setVisibility(View.VISIBLE);
					B_OutLink[0].setBackgroundResource(R.drawable.outchannelllink_press);
					B_OutLink[1].setBackgroundResource(R.drawable.outchannelllink_normal);
				}
			}
		});  
		
		LLyout_RLRCom.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{	
				ChannelConClick = 1;
				if(ChannelConRLR == 1)
				{
					ChannelConRLR = 0;
					
					FlashOutputChannelSel();

					B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
					LLyout_RLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);						
				}
				else if(ChannelConRLR == 0)
				{
					// Rows 2 and 3 serve rear coupling, so the default base is 2.
					LinkChannleBase = 2;
					OutChannelLinkOptDialog.setTitle(R.string.RearCoupling);
					OutChannelLinkOptDialog.show();
					for(int i=0;i<6;i++)
					{
						LLyout_OutLink[i].setVisibility(View.GONE);
					}
					LLyout_OutLink[2].setVisibility(View.VISIBLE);
					LLyout_OutLink[3].setVisibility(View.VISIBLE);
					B_OutLink[2].setBackgroundResource(R.drawable.outchannelllink_press);
					B_OutLink[3].setBackgroundResource(R.drawable.outchannelllink_normal);
				}
			}
		}); 		
		
		
		LLyout_AllCom.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				ChannelConClick = 2;
				if(ChannelConCS == 1)
				{					
					if(DataStruct.B_LinkDAll==true)
					{
						ChannelConCS = 0;
						ChannelConFLR = 0;
						ChannelConRLR = 0;

						FlashOutputChannelSel();

						B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
						B_OutputFLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
						B_OutputRLRComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
						LLyout_FLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);						
						LLyout_RLRCom.setBackgroundResource(R.drawable.btn_link_t_normal);						
						LLyout_AllCom.setBackgroundResource(R.drawable.btn_link_t_normal);						
					}
					else if(DataStruct.B_LinkDAll==false)
					{
						ChannelConCS = 0;
						
						FlashOutputChannelSel();

						B_OutputCSComAdj.setBackgroundResource(R.drawable.out_coupling_normal);
						LLyout_AllCom.setBackgroundResource(R.drawable.btn_link_t_normal);
					}
				}
				else if(ChannelConCS == 0)
				{
					if(DataStruct.B_LinkDAll==true)
					{
						LinkChannleBase = 0;
						OutChannelLinkOptDialog.setTitle(R.string.AllCoupling);
						OutChannelLinkOptDialog.show();
						for(int i=0;i<6;i++)
						{
							LLyout_OutLink[i].setVisibility(View.VISIBLE);
							B_OutLink[i].setBackgroundResource(R.drawable.outchannelllink_normal);
						}
						B_OutLink[0].setBackgroundResource(R.drawable.outchannelllink_press);
						// Rows 4 and 5 are relabelled in both branches because the sub branch
						// gives them different texts.
						TV_OutLink[4].setText(getResources().getText(R.string.LinkBaseCh5));
						TV_OutLink[5].setText(getResources().getText(R.string.LinkBaseCh6));
					}
					else if(DataStruct.B_LinkDAll==false)
					{
						// Sub coupling offers only rows 4 and 5, defaulting to 4.
						LinkChannleBase = 4;
						OutChannelLinkOptDialog.setTitle(R.string.SubCoupling);
						OutChannelLinkOptDialog.show();
						for(int i=0;i<6;i++)
						{
							LLyout_OutLink[i].setVisibility(View.GONE);
						}
						LLyout_OutLink[4].setVisibility(View.VISIBLE);
						LLyout_OutLink[5].setVisibility(View.VISIBLE);
						B_OutLink[4].setBackgroundResource(R.drawable.outchannelllink_press);
						B_OutLink[5].setBackgroundResource(R.drawable.outchannelllink_normal);
						TV_OutLink[4].setText(getResources().getText(R.string.LinkBaseCh5D));
						TV_OutLink[5].setText(getResources().getText(R.string.LinkBaseCh6D));
					}
					
				}
			}
		}); 
		
	}

	
	// Names for types 0..26, in the order the pairing arithmetic relies on. Any other value
	// returns the literal "NULL" rather than a resource string.
	private String GetChannelName(int ChannelNum)
	{
		String rs = "NULL";
		
		switch (ChannelNum) 
		{
							
		case 0: 
			rs = getResources().getString(R.string.NULL);  
			break; 

		case 1: 
			rs = getResources().getString(R.string.FL_Tweeter); 
			break; 
		case 2: 
			rs = getResources().getString(R.string.FL_Midrange); 
			break; 
		case 3: 
			rs = getResources().getString(R.string.FL_Woofer); 
			break;
		case 4:
			rs = getResources().getString(R.string.FL_M_T); 
			break; 
		case 5: 
			rs = getResources().getString(R.string.FL_M_WF); 
			break; 
		case 6: 
			rs = getResources().getString(R.string.FL_Full);	
			break;

		case 7: 
			rs = getResources().getString(R.string.FR_Tweeter); 
			break;
		case 8:  
			rs = getResources().getString(R.string.FR_Midrange); 
			break; 
		case 9:  
			rs = getResources().getString(R.string.FR_Woofer);
			break; 
		case 10:  
			rs = getResources().getString(R.string.FR_M_T); 
			break; 
		case 11:  
			rs = getResources().getString(R.string.FR_M_WF);
			break; 
		case 12: 
			rs = getResources().getString(R.string.FR_Full); 
			break;

		case 13:
			rs = getResources().getString(R.string.RL_Tweeter);
			break;
		case 14: 
			rs = getResources().getString(R.string.RL_Woofer);
			break;
		case 15:
			rs = getResources().getString(R.string.RL_Full);
			break;

		case 16:
			rs = getResources().getString(R.string.RR_Tweeter);
			break;
		case 17: 
			rs = getResources().getString(R.string.RR_Woofer);
			break;
		case 18:
			rs = getResources().getString(R.string.RR_Full);	
			break; 

		case 19: 
			rs = getResources().getString(R.string.C_Tweeter);
			break;
		case 20: 
			rs = getResources().getString(R.string.C_Woofer);
			break;
		case 21: 
			rs = getResources().getString(R.string.C_Full);
			break; 
			
		case 22:
			rs = getResources().getString(R.string.L_Subweeter);	
			break; 
		case 23:
			rs = getResources().getString(R.string.R_Subweeter);
			break;
		case 24:
			rs = getResources().getString(R.string.Subweeter);
			break;
		case 25:
			rs = getResources().getString(R.string.F_Subweeter);	
			break; 
		case 26: 
			rs = getResources().getString(R.string.A_Subweeter);	
			break; 
			
		default:
		break;
		
		}
		return rs;
	}
	
	// Maps a displayed name back to its type by searching ChannelName[0..26]. A name that is not
	// found gives 0, the same as the empty choice. ChannelName needs at least 27 entries.
	private int GetChannelNum(String ChannelStr)
	{
		int ChannelNum = 0;
		
		for(int i=0;i<=26;i++)
		{
			if(ChannelStr.equals(ChannelName[i]))
			{
				ChannelNum = i;
				break;
			}

		}
		
		return ChannelNum;
	}
	
	
	// Rebuilds ChannelNumList as the speaker types still open to output ChannelNo. It starts from
	// every type 0..26 and drops each type listed in CH_Mutex for a type already set on another of
	// the first six outputs. ChannelNumList needs at least 28 slots, and each CH_Mutex row,
	// indexed by speaker type, needs at least 12 columns.
	private void CheckChannelNum(int ChannelNo)
	{
		for(int i=0;i<=26;i++)
		{
			ChannelNumList[i] = i;
		}
		// 0xee marks the end of the list and unused mutex entries
		ChannelNumList[27] = EndFlag;
		ChannelNumBuf[0]=RcvDeviceData.out1_spk_type;
		ChannelNumBuf[1]=RcvDeviceData.out2_spk_type;
		ChannelNumBuf[2]=RcvDeviceData.out3_spk_type;
		ChannelNumBuf[3]=RcvDeviceData.out4_spk_type;
		ChannelNumBuf[4]=RcvDeviceData.out5_spk_type;
		ChannelNumBuf[5]=RcvDeviceData.out6_spk_type;
		ChannelNumBuf[6]=RcvDeviceData.out7_spk_type;
		ChannelNumBuf[7]=RcvDeviceData.out8_spk_type;		
		
		// Only outputs 0..5 are checked, although eight types are read into ChannelNumBuf. A type
		// of 0 on an output excludes nothing.
		for(int i=0;i<6;i++)
		{
			if(i == ChannelNo)
			{
				
			}
			else
			{
				if(ChannelNumBuf[i]>0)
				{
					// Starts at 1, so entry 0 is never removed and the empty choice is always
					// offered.
					for(int x=1;x<=27;x++)
					{
						if(ChannelNumList[x]!=EndFlag)
						{
							for(int y=0;y<12;y++)
							{
								if(CH_Mutex[ChannelNumBuf[i]][y]!=EndFlag)
								{
									if(ChannelNumList[x] == CH_Mutex[ChannelNumBuf[i]][y])
									{
										// drop the mutually exclusive entry by shifting the rest down
										int k = x;
										// Copies 27-x entries, moving indices x+1..27 down by one.
										// Slot 27 keeps 0xee, so the list stays terminated after
										// any number of removals. For example, x=5 copies 22
										// entries, 6..27 into 5..26.
										for(int y1=0;y1<27-x;y1++)
										{
											ChannelNumList[k] = ChannelNumList[k+1];
											k++;
										}
										// Steps x back so the outer x++ returns to this slot,
										// which now holds the entry that followed the removed one.
										x--;
									}	
								}
							}
						}
					}
				}
			}
			
		}
	}
	// Finds left/right pairs among the six output names and stores each as {left output, right
	// output} in ChannelLinkBuf, then saves and returns the pair count. Front types 1..6 pair with
	// 7..12 at an offset of 6, rear 13..15 with 16..18 at an offset of 3, 22 with 23, and 25 with
	// 26. For example, FL_Tweeter (1) on output 0 and FR_Tweeter (7) on output 3 give the row {0,
	// 3}.
	private int CheckChannelCanLink()
	{
		int s = 0;
		ChannelLinkCnt = 0;
		// Only the first five rows are reset to 0xee, so rows past s keep that mark as "no pair".
		for(int i=0;i<5;i++)
		{
			for(int k=0;k<2;k++)
			{
				ChannelLinkBuf[i][k]=0xee;
			}
		}
		for(int t=0;t<6;t++)
		{
			int ChannelNameNum = GetChannelNum(B_OutName[t].getText().toString());
			
			// Types 19..21 and 24 have no partner and are skipped here. Type 0 passes this test
			// but matches no branch below.
			if((ChannelNameNum>=0&&ChannelNameNum<=18)||ChannelNameNum==22||ChannelNameNum==23||ChannelNameNum==25||ChannelNameNum==26)
			{
				// Each pair is found once, from its lower output index t. The order inside the row
				// depends on the types, not on t.
				for(int j=t+1;j<6;j++)
				{
					int ChannelNameNumEls = GetChannelNum(B_OutName[j].getText().toString());
					if(ChannelNameNum>=1&&ChannelNameNum<=6&&ChannelNameNumEls>=7&&ChannelNameNumEls<=12)
					{
						if((ChannelNameNumEls-ChannelNameNum) == 6)
						{
							ChannelLinkBuf[s][0]=t;
							ChannelLinkBuf[s][1]=j;
							s++;
						}
					}
					else if(ChannelNameNum>=7&&ChannelNameNum<=12&&ChannelNameNumEls>=1&&ChannelNameNumEls<=6)
					{
						if((ChannelNameNum-ChannelNameNumEls) == 6)
						{
							ChannelLinkBuf[s][0]=j;
							ChannelLinkBuf[s][1]=t;
							s++;
						}
					}
					else if(ChannelNameNum>=13&&ChannelNameNum<=15&&ChannelNameNumEls>=16&&ChannelNameNumEls<=18)
					{
						if((ChannelNameNumEls-ChannelNameNum) == 3)
						{
							ChannelLinkBuf[s][0]=t;
							ChannelLinkBuf[s][1]=j;
							s++;
						}
					}
					else if(ChannelNameNum>=16&&ChannelNameNum<=18&&ChannelNameNumEls>=13&&ChannelNameNumEls<=15)
					{
						if((ChannelNameNum-ChannelNameNumEls) == 3)
						{
							ChannelLinkBuf[s][0]=j;
							ChannelLinkBuf[s][1]=t;
							s++;
						}
					}
					else if(ChannelNameNum == 22 && ChannelNameNumEls==23)
					{
						ChannelLinkBuf[s][0]=t;
						ChannelLinkBuf[s][1]=j;
						s++;
					}
					else if(ChannelNameNum == 23 && ChannelNameNumEls==22)
					{
						ChannelLinkBuf[s][0]=j;
						ChannelLinkBuf[s][1]=t;
						s++;
					}
					else if(ChannelNameNum == 25 && ChannelNameNumEls==26)
					{
						ChannelLinkBuf[s][0]=t;
						ChannelLinkBuf[s][1]=j;
						s++;
					}
					else if(ChannelNameNum == 26 && ChannelNameNumEls==25)
					{
						ChannelLinkBuf[s][0]=j;
						ChannelLinkBuf[s][1]=t;
						s++;
					}
				}
			}
			
		}

		ChannelLinkCnt = s;
		
		return s;
		
	}
	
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
				if(RcvDeviceData.OUT_CH[i].h_freq < HighFreq_HPFreq_Min)
					RcvDeviceData.OUT_CH[i].h_freq = HighFreq_HPFreq_Min;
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
        		RcvDeviceData.OUT_CH[i].h_freq = AllFreq_HPFreq;
    			RcvDeviceData.OUT_CH[i].l_freq = AllFreq_LPFreq;				
        	}else if(i >= 4){
        		RcvDeviceData.OUT_CH[i].h_freq = SupperLowFreq_HPFreq;
    			RcvDeviceData.OUT_CH[i].l_freq = SupperLowFreq_LPFreq;				
        	}
    	}
    	
 		// Redraw only after all defaults are written, so the controls show the final values.
 		FlashDelaySeekBarShow(); //Flash Delay SeekBar Range
		FlashXOverUI();	//更新频率等开关显示
    }		

	// This builds the reset, prompt, lock and link dialogs and wires every listener. B_OUT_Reset,
	// B_OUT_Locked, B_OUT_Link and all six B_OutName entries must already be assigned, or the
	// first setOnTouchListener or setTextColor call throws NullPointerException. Calling this
	// again creates fresh dialogs and replaces the listeners on those buttons.
	void SetOutputNAme() {

		final Dialog OutChannelSetOptDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflater_OCT_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelSet_Dialog = inflater_OCT_ConfirmDialog.inflate(
				R.layout.outchannelset_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannelset));
		OutChannelSetOptDialog.setContentView(V_OutChannelSet_Dialog);
		OutChannelSetOptDialog.setTitle(R.string.Opt_Channel_Set);
		B_OCT_Emptied = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_emptied);
		B_OCT_Default = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_default);
		B_OCT_Cancle = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_cancle);

		B_OCT_Emptied.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Emptied
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;

				case MotionEvent.ACTION_MOVE:
					B_OCT_Emptied
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
					
				case MotionEvent.ACTION_UP:
					B_OCT_Emptied.setBackgroundResource(R.drawable.group_operation_bg1);
					
					// All eight speaker types are zeroed and mirrored into ChannelNumBuf[0..7]
					// before FlashOutChannelName runs. The last four of its 12 slots are left
					// untouched.
					RcvDeviceData.out1_spk_type = 0;
					RcvDeviceData.out2_spk_type = 0;
					RcvDeviceData.out3_spk_type = 0;
					RcvDeviceData.out4_spk_type = 0;
					RcvDeviceData.out5_spk_type = 0;
					RcvDeviceData.out6_spk_type = 0;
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
				
					OutChannelSetOptDialog.cancel();

					FlashOutChannelName();
					// Emptying the names also drops any link and lock, so both button labels
					// return to their unset text.
					if (bool_OutChLink) {
						bool_OutChLink = false;
						B_OUT_Link.setText(getResources().getString(
								R.string.Link));
					}
					if (bool_OutChLock) {
						bool_OutChLock = false;
						B_OUT_Locked.setText(getResources().getString(
								R.string.Locked));
					}

					// Only six outputs are reset here, matching the six B_OutName buttons, even
					// though eight speaker types were cleared. The loop bound must not exceed 6.
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name));
						RcvDeviceData.OUT_CH[i].h_filter = 0;
						RcvDeviceData.OUT_CH[i].l_filter = 0;
						RcvDeviceData.OUT_CH[i].h_level=1;
						RcvDeviceData.OUT_CH[i].lim_mode=0;
						RcvDeviceData.OUT_CH[i].linkgroup_num=0;
						RcvDeviceData.OUT_CH[i].l_level=1;
						RcvDeviceData.OUT_CH[i].h_freq = AllFreq_HPFreq;
						RcvDeviceData.OUT_CH[i].l_freq = AllFreq_LPFreq;
					}
					
					// The delay and crossover views are refreshed after the reset so that they
					// show the new filter values.
					FlashDelaySeekBarShow();
					FlashXOverUI();
					break;

				// Any other action, such as ACTION_CANCEL, restores the normal background so that
				// an aborted touch does not leave the button looking pressed.
				default:
					B_OCT_Emptied.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}

				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after the background swap.
				return false;
			}
		});

		B_OCT_Default.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				case MotionEvent.ACTION_UP:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_bg1);
					OutChannelSetOptDialog.cancel();

					OutputChannelSetDefault();
					break;
				case MotionEvent.ACTION_MOVE:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				default:
					B_OCT_Default.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});

		B_OCT_Cancle.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				case MotionEvent.ACTION_UP:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_bg1);
					OutChannelSetOptDialog.cancel();
					break;
				case MotionEvent.ACTION_MOVE:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				default:
					B_OCT_Cancle.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});

		// Releasing Reset only opens the dialog. Nothing is cleared until Emptied or Default is
		// released inside it.
		B_OUT_Reset.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					// Moving keeps the pressed look set on ACTION_DOWN, because nothing is changed
					// here.
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					OutChannelSetOptDialog.show();

					break;
				default:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});

		final Dialog OutChannelOCSPromptOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCSPrompt_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelOCSPrompt_Dialog = inflater_OCSPrompt_ConfirmDialog
				.inflate(R.layout.outchannel_prompt_dialog,
						(ViewGroup) findViewById(R.id.id_llyout_outchannelprompt));
		OutChannelOCSPromptOptDialog.setContentView(V_OutChannelOCSPrompt_Dialog);
		OutChannelOCSPromptOptDialog.setTitle(R.string.Locked);
		B_OCSPrompt_Sure = (Button) V_OutChannelOCSPrompt_Dialog
				.findViewById(R.id.id_b_ocs_Sure);

		final Dialog OutChannelLockOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCTLock_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelLock_Dialog = inflater_OCTLock_ConfirmDialog.inflate(
				R.layout.outchannellock_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannellock));
		OutChannelLockOptDialog.setContentView(V_OutChannelLock_Dialog);
		OutChannelLockOptDialog.setTitle(R.string.Opt_Channel_Locked);
		B_OCTLock_YES = (Button) V_OutChannelLock_Dialog
				.findViewById(R.id.id_b_octlock_yes);
		B_OCTLock_NO = (Button) V_OutChannelLock_Dialog
				.findViewById(R.id.id_b_octlock_no);

		B_OUT_Locked.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));

					// Locking is offered only if at least one of the six output names differs from
					// R.string.NULL. With all six unnamed, the prompt dialog is shown instead and
					// the lock dialog never opens.
					boolean bool_allNamesNull = true;
					for (int i = 0; i < 6; i++) {
						if (!B_OutName[i].getText().equals(
								getResources().getString(R.string.NULL))) {
							bool_allNamesNull = false;
							break;
						}
					}
					// The prompt dialog is shared with the link check, so its title is set again
					// before every show.
					if (bool_allNamesNull) {
						OutChannelOCSPromptOptDialog
								.setTitle(R.string.Locked);
						OutChannelOCSPromptOptDialog.show();
						break;
					}

					if (bool_OutChLock) {// 已锁定，点击按钮，弹出 要解锁 对话框
						OutChannelLockOptDialog
								.setTitle(R.string.Opt_Channel_unlock);
					} else if (!bool_OutChLock) {
						OutChannelLockOptDialog
								.setTitle(R.string.Opt_Channel_Locked);
					}
					OutChannelLockOptDialog.show();
					break;
				default:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});
		B_OCTLock_NO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				OutChannelLockOptDialog.cancel();
			}
		});
		B_OCTLock_YES.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				OutChannelLockOptDialog.cancel();
				// Unlocking also drops the link, because a link without a lock is never allowed.
				// Locking leaves the link state as it is.
				if (bool_OutChLock) {
					bool_OutChLock = false;
					B_OUT_Locked.setText(R.string.Locked);
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name));
					}
					if (bool_OutChLink) {
						bool_OutChLink = false;
						B_OUT_Link.setText(getResources().getString(
								R.string.Link));
					}
				} else if (!bool_OutChLock) {
					bool_OutChLock = true;
					B_OUT_Locked.setText(R.string.Unlock);
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name_lock));
					}
				}
			}
		});
		B_OCSPrompt_Sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				OutChannelOCSPromptOptDialog.cancel();
			}
		});

		final Dialog OutChannelLinkOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCTLink_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelLink_Dialog = inflater_OCTLink_ConfirmDialog.inflate(
				R.layout.outchannellink_operation_auto_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannellink));
		OutChannelLinkOptDialog.setContentView(V_OutChannelLink_Dialog);
		OutChannelLinkOptDialog.setTitle(R.string.Set_LinkLR);
		B_OCTLink_LeftToRight = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_lefttoright);
		B_OCTLink_RightToLeft = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_righttoleft);
		B_OCTLink_LeftToRight_TV = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_bt_lefttoright);
		B_OCTLink_RightToLeft_TV = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_bt_righttoleft);
		B_OCTLink_Sure = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_sure);
		B_OCTLink_Cancle = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_cancle);
		// Linking forces both bool_OutChLink and bool_OutChLock to true, so a linked state is
		// always a locked state. The YES, Link and Emptied handlers keep that rule by clearing the
		// link whenever the lock is cleared.
		B_OCTLink_Sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				OutChannelLinkOptDialog.cancel();
				bool_OutChLink = true;
				bool_OutChLock = true;
				B_OUT_Locked.setText(getResources().getString(R.string.Unlock));
				B_OUT_Link.setText(getResources().getString(R.string.UnLink));

				int i = 0;

				for (i = 0; i < 6; i++) {
					B_OutName[i].setTextColor(getResources().getColor(
							R.color.text_color_output_name_lock));
				}

				// These starting values are always overwritten in the loop, since
				// bool_OutChLeftRight is either true or false.
				int Dfrom = 0;
				int Dto = 255;

				// With ChannelLinkCnt at 0 the flags and labels still say linked, but nothing is
				// recoloured, copied, sent or saved.
				if (ChannelLinkCnt > 0) {
					for (i = 0; i < ChannelLinkCnt; i++) {
						// Each ChannelLinkBuf row is one pair of output indices, and both must be
						// below 6 because they index B_OutName and OUT_CH. The first three pairs
						// get colours a, b and c; every later pair shares colour d.
						for (int j = 0; j < 2; j++) {
							switch (i) {
							case 0:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_a));
								break;
							case 1:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_b));
								break;
							case 2:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_c));
								break;
							default:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_d));
								break;
							}
						}

					}

					for (i = 0; i < ChannelLinkCnt; i++) {


					}
					// copy the settings of each linked pair from the source channel to the target channel
					for (i = 0; i < ChannelLinkCnt; i++) {

						// bool_OutChLeftRight picks the copy direction within each pair. For the
						// pair {0, 1}, true copies channel 0 over channel 1, and false copies
						// channel 1 over channel 0.
						if (bool_OutChLeftRight) {
							Dfrom = ChannelLinkBuf[i][0];
							Dto = ChannelLinkBuf[i][1];
						} else if (!bool_OutChLeftRight) {
							Dfrom = ChannelLinkBuf[i][1];
							Dto = ChannelLinkBuf[i][0];
						}

						// All 31 EQ bands of the target are overwritten in both RcvDeviceData and
						// DataStruct.DataStructBuf, so the two copies agree for the EQ.
						for (int j = 0; j < 31; j++) {
							RcvDeviceData.OUT_CH[Dto].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
							RcvDeviceData.OUT_CH[Dto].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
							RcvDeviceData.OUT_CH[Dto].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
							RcvDeviceData.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
							RcvDeviceData.OUT_CH[Dto].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;

							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
						}
						RcvDeviceData.OUT_CH[Dto].polar = RcvDeviceData.OUT_CH[Dfrom].polar;
						RcvDeviceData.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
						RcvDeviceData.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
						RcvDeviceData.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						RcvDeviceData.OUT_CH[Dto].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						RcvDeviceData.OUT_CH[Dto].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
						RcvDeviceData.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
						RcvDeviceData.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
						RcvDeviceData.OUT_CH[Dto].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;
						RcvDeviceData.OUT_CH[Dto].lim_mode = RcvDeviceData.OUT_CH[Dfrom].lim_mode;
						RcvDeviceData.OUT_CH[Dto].linkgroup_num = RcvDeviceData.OUT_CH[Dfrom].linkgroup_num;
						System.out.println("BUG 两个通道的值为"+"\t"+RcvDeviceData.OUT_CH[Dto].linkgroup_num+"\t"+RcvDeviceData.OUT_CH[Dfrom].linkgroup_num);
						DataStruct.DataStructBuf.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
						DataStruct.DataStructBuf.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;

					}
					// The UI is refreshed and the data sent only after every pair has been copied.
					// Moving these calls into the loop would send half-linked settings.
					FlashXOverUI();

					FlashOutputChannelUI();
					ComparedToSendData(false);
					SaveGroupData(0,
							getResources().getString(R.string.Saving), 0);//保存区组1

				}

			}
		});
		B_OCTLink_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OutChannelLinkOptDialog.cancel();
			}
		});

		// The arrow button and its label button run the same code, so tapping either one updates
		// both backgrounds and the direction flag together.
		B_OCTLink_LeftToRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_press);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				bool_OutChLeftRight = true;
			}
		});
		B_OCTLink_RightToLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_press);
				bool_OutChLeftRight = false;
			}
		});
		B_OCTLink_LeftToRight_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_press);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				bool_OutChLeftRight = true;
			}
		});
		B_OCTLink_RightToLeft_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_press);
				bool_OutChLeftRight = false;
			}
		});

		B_OUT_Link.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));

					// The link dialog opens only when CheckChannelCanLink() returns more than 0.
					// Each time it opens, the direction is reset to left-to-right, so an earlier
					// choice is not carried over.
					if (!bool_OutChLink) {
						if (CheckChannelCanLink() > 0) {
							OutChannelLinkOptDialog.show();
							B_OCTLink_LeftToRight
									.setBackgroundResource(R.drawable.outchannelllink_press);
							B_OCTLink_RightToLeft
									.setBackgroundResource(R.drawable.outchannelllink_normal);
							bool_OutChLeftRight = true;
						} else {
							OutChannelOCSPromptOptDialog
									.setTitle(R.string.NoLinkLR);
							OutChannelOCSPromptOptDialog.show();
						}
					} else if (bool_OutChLink) {
						// Pressing Link while linked undoes both the link and the lock, and the
						// names go back to the normal colour.
						bool_OutChLink = false;
						bool_OutChLock = false;
						B_OUT_Link.setText(getResources()
								.getString(R.string.Link));
						B_OUT_Locked.setText(getResources().getString(
								R.string.Locked));
						for (int i = 0; i < 6; i++) {
							B_OutName[i].setTextColor(getResources().getColor(
									R.color.text_color_output_name));
						}
					}

					break;
				default:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});

	}

	// This method chooses the name or link setup, builds the shared volume dialog, and wires the
	// mute, polarity, gain, step, value and name controls for the six output channels.
	void AddOutputPageListener()
	{
		// A name-setting mode takes precedence over the link modes. A LinkMODE other than 0 or 1
		// runs no link setup.
		if (DataStruct.B_SETOUT_NAME)
		{	
			SetOutputNAme();
		}
		else if (0 == DataStruct.LinkMODE)
		{
			OutChannelLinkDoubleInit();
			if( DataStruct.B_LinkDAll)
			{
				TV_DAllLink.setText(R.string.GroupingOfAll);
			}
			else if( ! DataStruct.B_LinkDAll)
			{
				TV_DAllLink.setText(R.string.GroupingOfSub);
			}
		}
		else if (1 == DataStruct.LinkMODE)
		{
			OutChannelLinkAutoInit();
		}
		
		// The channel UI is refreshed before any listeners are wired.
		FlashOutputChannelUI();

		// One dialog is shared by all six volume buttons. OutputChannelSel, set before show(),
		// decides which channel it edits.
		final Dialog OutValumeSeekBarDialog = new Dialog(this);

		LayoutInflater inflaterOutValumeSeekBarDialog = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutValumeSeekBarDialog = inflaterOutValumeSeekBarDialog.inflate(R.layout.seekbar_valume_dialog, (ViewGroup) findViewById(R.id.id_llyout_valume_dialog_seekbar));

		OutValumeSeekBarDialog.setContentView(V_OutValumeSeekBarDialog);
		OutValumeSeekBarDialog.setTitle(R.string.SetValume);
		
		OutValumeDialogButton = (Button)V_OutValumeSeekBarDialog.findViewById(R.id.id_valume_dialog_button);	
		OutValumeDialogButton_SUB = (LongCickButton)V_OutValumeSeekBarDialog.findViewById(R.id.id_b_valume_dialog_sub);
		OutValumeDialogButton_INC = (LongCickButton)V_OutValumeSeekBarDialog.findViewById(R.id.id_b_valume_dialog_inc);
		OutValumeDialogSeekBar = (MHS_Num_SeekBar)V_OutValumeSeekBarDialog.findViewById(R.id.id_valume_dialog_seekbar);		
		
		// The checks run in order, so a width of exactly 600 takes the first branch. 800x1232 is
		// tested before the 800 to 1100 range so that size gets its own text size. Widths of 1100
		// and up share the same values. A width still at 0 takes the first branch.
		if (ScreenWidth <= 600)
		{
			OutValumeDialogSeekBar.setTextSize(23);
			OutValumeDialogSeekBar.setTextPadding(17, 0);
		}
		else if (ScreenWidth >= 600 && ScreenWidth < 800)
		{
			OutValumeDialogSeekBar.setTextPadding(65, 0);
			OutValumeDialogSeekBar.setTextSize(28);
		}

		else if (ScreenWidth == 800 && ScreenHeight == 1232)
		{
			OutValumeDialogSeekBar.setTextSize(15);
		}

		else if (ScreenWidth >= 800 && ScreenWidth < 1100)
		{
			OutValumeDialogSeekBar.setTextPadding(95, 0);
			OutValumeDialogSeekBar.setTextSize(45);
		}

		else if (ScreenWidth >= 1100 && ScreenWidth < 1500)
		{
			OutValumeDialogSeekBar.setTextPadding(132, 0);
			OutValumeDialogSeekBar.setTextSize(48);
		}

		// 大屏幕
		else if (ScreenWidth >= 1500)
		{
			OutValumeDialogSeekBar.setTextPadding(132, 0);
			OutValumeDialogSeekBar.setTextSize(48);
		}
		
		OutValumeDialogSeekBar.setTextUnit("dB");
		OutValumeDialogSeekBar.setTextColor(Color.WHITE);
		OutValumeDialogSeekBar.setMyPadding(10, 10, 10, 10);
		OutValumeDialogSeekBar.setImagePadding(0, 1);
		
		OutValumeDialogButton.setOnClickListener(new OnClickListener()
		{
            @Override
			public void onClick(View v)
			{	OutValumeSeekBarDialog.cancel();
				
				FlashChannelGroupingUI();
			}
		});
	
		//长按减
		OutValumeDialogButton_SUB.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				// SYNC_INCSUB is 0 for decrease and 1 for increase. It must be set before
				// Val_INC_SUB runs.
				SYNC_INCSUB = 0;
				
				Val_INC_SUB(false);
			}
		});
		
		OutValumeDialogButton_SUB.setOnLongClickListener(new OnLongClickListener()
		{
			public boolean onLongClick(View arg0)
			{
				// Returning false lets the click listener still run on release, so a long press
				// ends with one extra step.
				OutValumeDialogButton_SUB.setStart();

				return false;
			}
		});

		OutValumeDialogButton_SUB.setOnLongTouchListener(new LongTouchListener()
		{
			public void onLongTouch()
			{
				SYNC_INCSUB = 0;
				
				Val_INC_SUB(false);
			}
		}, DataStruct.LongClickEventTimeMax);

		//长按增
		OutValumeDialogButton_INC.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0)
			{
				SYNC_INCSUB = 1;
				
				Val_INC_SUB(true);
			}
		});

		OutValumeDialogButton_INC.setOnLongClickListener(new OnLongClickListener()
		{
			public boolean onLongClick(View arg0)
			{
				OutValumeDialogButton_INC.setStart();

				return false;
			}
		});

		OutValumeDialogButton_INC.setOnLongTouchListener(new LongTouchListener()
		{
			public void onLongTouch()
			{
				SYNC_INCSUB = 1;
				Val_INC_SUB(true);
			}
		}, DataStruct.LongClickEventTimeMax);
		
		OutValumeDialogSeekBar.setOnSeekBarChangeListener(mhsb_Num_OutValume_ChangeListener);
		
		//Store
		B_OutputStore.setOnTouchListener(new OnTouchListener()
		{
            @Override
            public boolean onTouch(View v, MotionEvent event)
			{
				// Action codes 0, 1 and 2 are MotionEvent down, up and move. Any other action,
				// such as cancel, restores the normal look without opening the store dialog.
				// Returning false leaves the event to the button's own handling.
				switch( event.getAction())
				{
					case 0:		
						B_OutputStore.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutputStore.setBackgroundResource(R.drawable.btn_highset_press);
						break;
						
					case 1:
						B_OutputStore.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						B_OutputStore.setBackgroundResource(R.drawable.eff_save_normal);
						
						EnterStoreDialog();
						break;	
						
					case 2:
						B_OutputStore.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutputStore.setBackgroundResource(R.drawable.btn_highset_press);
						break;
						
					default:
						B_OutputStore.setBackgroundResource(R.drawable.eff_save_normal);
						B_OutputStore.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						break;
				}
				return false;
			}
		});
		
		//Output Set Part==========================================================
		for(int i = 0; i < 6; i++)
		{
			B_OutCh[i].setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{					
					// The clicked channel is found by matching view ids, so the six buttons in
					// each array need distinct ids. If nothing matches, OutputChannelSel keeps its
					// previous value.
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutCh[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
				}
			});
		}	
		// 输出通道静音
		for(int i = 0; i < 6; i++)
		{
			B_OutMute[i].setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{				
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutMute[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
					
					// Any mute value of 1 or more switches to 0, and 0 switches to 1. A negative
					// value is left unchanged, and so is the button image.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].mute >= 1)
					{
						RcvDeviceData.OUT_CH[OutputChannelSel].mute = 0;	
						B_OutMute[OutputChannelSel].setBackgroundResource(R.drawable.output_mute_off_sel);
					}
					else if (RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0)
					{
						RcvDeviceData.OUT_CH[OutputChannelSel].mute = 1;	
						B_OutMute[OutputChannelSel].setBackgroundResource(R.drawable.output_mute_on);
					}
				}
			});			
		}		
		// 输出通道极性
		for(int i = 0; i < 6; i++)
		{
			B_OutPolar[i].setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{			
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutPolar[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
					
					if (RcvDeviceData.OUT_CH[OutputChannelSel].polar >= 1)
					{
						RcvDeviceData.OUT_CH[OutputChannelSel].polar = 0;	
						B_OutPolar[OutputChannelSel].setBackgroundResource(R.drawable.output_polar_n);
						
						B_OutPolar[OutputChannelSel].setText (R.string.Polar_P);
						B_OutPolar[OutputChannelSel].setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
					}
					else if (RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0)
					{
						RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;	
						B_OutPolar[OutputChannelSel].setBackgroundResource(R.drawable.output_polar_p);
						
						B_OutPolar[OutputChannelSel].setText (R.string.Polar_N);
						B_OutPolar[OutputChannelSel].setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
					}
					
					// This handler tags the change with UI_Type 9, while the gain slider uses 7.
					DataStruct.UI_Type = 9;
				}
			});			
		}	
		//SB SeekBar
		for(int i = 0; i < 6; i++)
		{
			SB_Output_SeekBar[i].setOnSeekBarChangeListener(new OnMSBEQSeekBarChangeListener()
			{
				public void onProgressChanged(EQ_SeekBar EQ_SB_SeekBar, int progress, boolean fromUser)
				{
					for(int i = 0; i < 6; i++)
					{
						if(EQ_SB_SeekBar.getId() == SB_Output_SeekBar[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
					
					// Slider progress is stored times ten in gain, while the label shows the raw
					// progress. For example, progress 35 stores gain 350 and shows "35". The
					// volume dialog reverses this with gain / 10.
					RcvDeviceData.OUT_CH[OutputChannelSel].gain=progress*10;
					B_OutVal[OutputChannelSel].setText(String.valueOf(progress));
					// Moving the slider forces mute from 0 to 1 and updates the button to match.
					if(RcvDeviceData.OUT_CH[OutputChannelSel].mute==0)
					{
						RcvDeviceData.OUT_CH[OutputChannelSel].mute=1;
						B_OutMute[OutputChannelSel].setBackgroundResource(R.drawable.output_mute_on);
					}
					
					DataStruct.UI_Type = 7;
					
					FlashChannelGroupingUI();
				}
			});
		}	
		//增
		for(int i = 0; i < 6; i++)
		{
			B_OutValInc[i].setOnTouchListener(new OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event)
				{
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutValInc[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();			
	                 
					SYNC_INCSUB = 1;
					// SYNC_INCSUB is set on every touch event, before the action is checked. Both
					// buttons pass false to OutputValumeSub_Inc, so SYNC_INCSUB is the only thing
					// that differs between them.
					switch( event.getAction())
					{
						case 0:
							B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc_press);
							break;
							
						// The value changes only on finger up (action 1). B_LongPress is cleared
						// right after that call, so the call still sees a long press as active.
						case 1:
							B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
							OutputValumeSub_Inc(false);
							B_LongPress = false;
							break;
							
						case 2:
							B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
							break;
							
						default:
							B_LongPress = false;
							B_OutValInc[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_inc);
							break;
					}
					return false;
				}
			});
		}
	
		//长按时候只处理这个事件和短按事件
		for(int i = 0; i < 6; i++)
		{
			// Returning false leaves the long press unconsumed, so the touch listener still gets
			// the up event. The up handler then clears B_LongPress.
			B_OutValInc[i].setOnLongClickListener(new OnLongClickListener()
			{
				public boolean onLongClick(View v)
				{
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutValInc[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
	                 
					SYNC_INCSUB = 1;

					B_LongPress = true;

					return false;
				}
			});
		}
	
		//减
		for(int i = 0; i < 6; i++)
		{
			B_OutValSub[i].setOnTouchListener(new OnTouchListener()
			{
				public boolean onTouch(View v, MotionEvent event)
				{
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutValSub[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
					
					SYNC_INCSUB = 0;
					switch(event.getAction())
					{
						case 0:
							B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub_press);
							break;
							
						case 1:
							B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
							OutputValumeSub_Inc(false);
							B_LongPress = false;
							break;
							
						case 2:
							B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
							break;
							
						default:
							B_OutValSub[OutputChannelSel].setBackgroundResource(R.drawable.output_valume_sub);
							
							B_LongPress = false;
							break;
					}
					return false;
				}
			});
		}
	
		//长按时候只处理这个事件和短按事件
		for(int i = 0; i < 6; i++)
		{
			B_OutValSub[i].setOnLongClickListener(new OnLongClickListener()
			{
				public boolean onLongClick(View v)
				{				
					for(int i = 0; i < 6; i++)
					{
						if(v.getId() == B_OutValSub[i].getId())
						{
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
	
		// 点击音量值弹出音量对话框
		for(int i = 0; i < 6; i++)
		{
			B_OutVal[i].setOnClickListener(new OnClickListener()
			{
				public void onClick(View arg0)
				{					
					for(int i = 0; i < 6; i++)
					{
						if(arg0.getId() == B_OutVal[i].getId())
						{
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputChannelSel();
						            
					// OutputVIPS_Flg is reset to 0 each time the volume dialog opens from an
					// output value button.
					OutputVIPS_Flg = 0;
					
					OutValumeSeekBarDialog.show();	
					// The maximum is set before the progress so the progress is applied against
					// the 60 range.
					OutValumeSeekBarDialog.setTitle(R.string.SetValume);
					OutValumeDialogSeekBar.setMax(60);
					
					// The dialog maximum of 60 corresponds to a stored gain of 600. Integer
					// division truncates, so a gain of 355 opens the dialog at 35.
					OutValumeDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10);
				}
			});
		}	
	
		OutChannelName_list = new ArrayList<String>();
		
		if(DataStruct.B_SETOUT_NAME)	//设置里面输出名字
		{
			for(int i = 0; i < 6; i++)
			{
				// A final copy of the index is needed because the anonymous listener cannot
				// capture the changing loop variable.
				final int OutSet_Ch = i;
				
				// 输出通道名字选择设置
				B_OutName[i].setOnClickListener(new OnClickListener()
				{
                    @Override
					public void onClick(View v)
					{
						int numSize = 0;
						System.out.println("CH_NAME ch_cnt:");
						// While bool_OutChLock is set, the speaker type picker does not open.
						if(!bool_OutChLock)
						{
							// 找出被点击的通道
							for(int i = 0; i < 6; i++)
							{
								if(v.getId() == B_OutName[i].getId())
								{
									OutputChannelSel = i;
				                    break;
								}
							}

							CheckChannelNum(OutputChannelSel);	//检索通道名单

							// Only the first 28 entries are scanned, and the first EndFlag marks the
							// end of the usable list. If no EndFlag is found, numSize stays 0 and the
							// picker list is empty.
							for(int i = 0; i < 28; i++)			//检索看有多少个可用通道
							{
								if (ChannelNumList[i] == EndFlag)
								{
									numSize = i;
									break;
								}
							}	

							//常用名字显示名单
							OutChannelName_list.clear();

							for(int i = 0; i < numSize; i++)
							{
								OutChannelName_list.add(GetChannelName(ChannelNumList[i]));
								
								// 前4个通道去掉22~26号名字
										if(OutputChannelSel < 4 && (ChannelNumList[i] == 22 || ChannelNumList[i] == 23 || ChannelNumList[i] == 24 || ChannelNumList[i] == 25 || ChannelNumList[i] == 26))
										{
											OutChannelName_list.remove(GetChannelName(ChannelNumList[i]));
										}
							}

			                Log.e("TAG","Size of list: "+OutSet_Ch);

			                // 根据通道设置当前选择值

			                if(OutSet_Ch== 0)
							{
			                	RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out1_spk_type));			                	
							}
							else if(OutSet_Ch== 1)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out2_spk_type));
							}
							else if(OutSet_Ch == 2)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out3_spk_type));
							}
							else if(OutSet_Ch == 3)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out4_spk_type));
							}
							else if(OutSet_Ch == 4)
							{
								RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out5_spk_type));
							}
							else if(OutSet_Ch == 5)
							{
								RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out6_spk_type));
							}
							
							
							int	PopHeight = OutCha_PopWindowHeight;
							if (numSize < 12)
							{
								PopHeight = OutCha_PopWindowHeight - (OutCha_PopWindowHeight/12) * (12 - numSize) + OutCha_PopWindowHeight/120;
							}
							else
							{
								PopHeight = OutCha_PopWindowHeight;
							}							
							
							LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
							View views = inflater.inflate(R.layout.pop  , null);
							int width,height;

							Display display = getWindowManager().getDefaultDisplay();
					        Point size=new  Point();
					        display.getSize(size);
					        width=size.x;
					        height=size.y;
					        Log.e("TAG", "width="+width+",height="+height);

							// The popup is two thirds of the screen wide, and -2 is WRAP_CONTENT
							// for its height. A background drawable plus outside touchable lets a
							// touch outside close it.
							popWindow = new PopupWindow(views,width*2/3,-2,true);
							popWindow.setBackgroundDrawable(new BitmapDrawable());
							popWindow.setOutsideTouchable(true);

							WindowManager.LayoutParams params=getWindow().getAttributes();
							// The activity is dimmed to half alpha while the popup is shown. The
							// dismiss listener restores full alpha on every way the popup closes,
							// including the exit button, item picks and outside touches.
							params.alpha=0.5f;
							getWindow().setAttributes(params);

	                        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
	                        {
	                            @Override
	                            public void onDismiss()
	                            {
	                                WindowManager.LayoutParams params = getWindow()
	                                        .getAttributes();
	                                params.alpha = 1f;
	                                getWindow().setAttributes(params);
	                            }
	                        });
	                        
							View parent = getWindow().getDecorView();
							popWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

							ListView lv = (ListView) views.findViewById(R.id.lv_pop);
							TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
							Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
							id_text_msg.setText("CH"+(OutputChannelSel + 1) + " " + getResources().getString(R.string.Ad_OutSPKSet));
							id_chs_dialog_exit.setOnClickListener(new OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									popWindow.dismiss();
								}
							});
							adapter = new PopListViewAdapter(ControlPCActivity.this, OutChannelName_list, RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter);
							lv.setAdapter(adapter);
	                        
							adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter);
							adapter.notifyDataSetChanged();

	                        // 设置选择项监听事件
							lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
							{  
	 
								@Override    
								public void onItemClick(AdapterView<?> parent, View view, int position, long id)
								{
									popWindow.dismiss();
									adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter);
									adapter.notifyDataSetChanged();
									RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = position;
									
									B_OutName[OutputChannelSel].setText(OutChannelName_list.get(position));
									// ChannelNumBuf keeps the numeric code for the chosen name,
									// indexed by channel. The frequency tables below are matched
									// against that code.
									ChannelNumBuf[OutputChannelSel] = GetChannelNum(OutChannelName_list.get(position));
									
									switch( OutputChannelSel)
									{
										case 0:
											RcvDeviceData.out1_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;									
										case 1:
											RcvDeviceData.out2_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;									
										case 2:
											RcvDeviceData.out3_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;										
										case 3:
											RcvDeviceData.out4_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;							
										case 4:	
											RcvDeviceData.out5_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;								
										case 5:
											RcvDeviceData.out6_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;
										case 6:
											RcvDeviceData.out7_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;	
										case 7:
											RcvDeviceData.out8_spk_type = GetChannelNum(OutChannelName_list.get(position));
											break;									
									}
									    
									// The tables are checked in a fixed order and each match
									// overwrites h_freq and l_freq. If a code appears in several
									// tables, the last table wins, with AllFreq last. Entries
									// equal to EndFlag are skipped. If no table matches, the previous
									// frequencies stay.
									for (int i = 0; i < HighFreq.length; i++)		//高音
									{
										if (HighFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == HighFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = HighFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = HighFreq_LPFreq;
											}	
										}
									}
									
									for (int i = 0; i < MidFreq.length; i++)		//中音
									{
										if (MidFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = MidFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = MidFreq_LPFreq;
											}	
										}
									}
									
									for (int i = 0; i < LowFreq.length; i++)		//低音
									{
										if (LowFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == LowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = LowFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = LowFreq_LPFreq;
											}	
										}
									}		
									
																		
									for (int i = 0; i < MidHighFreq.length; i++)	//中高音
									{
										if (MidHighFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidHighFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = MidHighFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = MidHighFreq_LPFreq;
											}	
										}
									}	
									
									for (int i = 0; i < MidLowFreq.length; i++)		//中低音
									{
										if (MidLowFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidLowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = MidLowFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = MidLowFreq_LPFreq;
											}	
										}
									}		
									
									for (int i = 0; i < SupperLowFreq.length; i++)	//子低音
									{
										if (SupperLowFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == SupperLowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = SupperLowFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = SupperLowFreq_LPFreq;
											}	
										}
									}		
		
									//设置（全频放大器）
									for (int i = 0; i < AllFreq.length; i++)
									{
										if (AllFreq[i] != EndFlag)
										{
											if (ChannelNumBuf[OutputChannelSel] == AllFreq[i])
											{
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = AllFreq_HPFreq;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = AllFreq_LPFreq;
											}	
										}
									}
									
									// Picking the first list entry overrides whatever the tables
									// set. It resets both filters and levels and opens the band to
									// the full 20 to 20000 range.
									if((position) == 0)
									{
										RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = 0;
										RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = 0;
										RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 1;
										RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 1;
										RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = AllFreq_HPFreq;
										RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = AllFreq_LPFreq;
									}
									
									// Names are refreshed before the crossover view so it shows
									// the new type and frequencies.
									FlashOutChannelName();		//更新状态
									FlashXOverUI();	
		                        }
	                        });	 
						}
					}
				});
			}
		}		
	}


	// 加.减控制
	private void Val_INC_SUB(boolean key) {
		// 控件变化////////////////////////////////////////////////////////////////////////////
		int DataVal = RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10;// 音量/////////////////
		// gain is stored at ten times the shown value, so 355 shows as 35; one step writes back 36
		// × 10 = 360, dropping the remainder.
		if (key) {
			DataVal += 1;
			if (DataVal > 600)// 上限60
				DataVal = 600;
		} else {
			DataVal -= 1;
			if (DataVal < 0)// 下限是0
				RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
		}
		// Only results from 0 to 60 are written back to gain and to the dialog seek bar; anything
		// else leaves both unchanged.
		if (DataVal >= 0 && DataVal <= 60) {// 加.减作用音量值/////////////
			RcvDeviceData.OUT_CH[OutputChannelSel].gain = DataVal * 10;
			OutValumeDialogSeekBar.setProgress(DataVal);// 音量
		}
		FlashOutputChannelValume();
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();
	}

	// ////音量/////////////////
	void OutputVaValumeSub_Inc(boolean sbs) {
		// Only acts when sbs is false. SYNC_INCSUB 0 lowers and 1 raises gain by 10, one shown
		// step, held within 0 to 600.
		if (!sbs) {
			if (SYNC_INCSUB == 0)// 减
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain -= 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain < 0) {
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 0;
				}
			} else if (SYNC_INCSUB == 1)// 加
			{
				RcvDeviceData.OUT_CH[OutputChannelSel].gain += 10;
				if (RcvDeviceData.OUT_CH[OutputChannelSel].gain > 600) {
					RcvDeviceData.OUT_CH[OutputChannelSel].gain = 600;
				}
			}
		}
		// Refreshes the seek bar and text even when sbs is true and gain is unchanged.
		SB_OutVa_SeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10);
		B_OutVaVal.setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10));
		DataStruct.UI_Type = 7;
		FlashChannelGroupingUI();

	}

	private void FlashOutputVaChBSel()// 刷新选中
	{
		// Expects at least six channel buttons, with OutputChannelSel between 0 and 5.
		for (int x = 0; x < 6; x++) {
			B_OutVaCHN[x].setBackgroundResource(R.drawable.btn_normal);
			B_OutVaCHN[x].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_normal));
		}
		B_OutVaCHN[OutputChannelSel].setBackgroundResource(R.drawable.btn_press);
		B_OutVaCHN[OutputChannelSel].setTextColor(getResources().getColor(R.color.eq_page_b_text_color_press));
	}

	void FlashOutputVaChSel() {
		FlashOutputVaChBSel();
		if (RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0) {
			B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_n);
			B_OutVaPolar.setText(R.string.Polar_P);
			B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].polar >= 1) {
			// Any polar above 1 is written back as 1. A negative polar matches neither branch and
			// leaves the button as it was.
			RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;
			B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_p);
			B_OutVaPolar.setText(R.string.Polar_N);
			B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0) {
			B_OutVaMute.setBackgroundResource(R.drawable.output_mute_off_sel);
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].mute >= 1) {
			B_OutVaMute.setBackgroundResource(R.drawable.output_mute_on);

		}
		B_OutVaVal.setText(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10));
		SB_OutVa_SeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].gain / 10);

		// This branch shows fixed placeholders and leaves the channel data untouched.
		if (bool_Encryption) {
			B_OutVaHFilter.setText("NULL");
			B_OutVaLFilter.setText("NULL");

			B_OutVaHOCT.setText(Oct_list.get(0));
			B_OutVaLOCT.setText(Oct_list.get(0));
			B_OutVaHFreq.setText(String.valueOf(Integer.toString(20))+"Hz");
			B_OutVaLFreq.setText(String.valueOf(Integer.toString(20000))+"Hz");

		} else if (!bool_Encryption) {
			// Filter types above 2 are reset to 0 so the Filter_list lookup stays in range.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_filter > 2) {
				RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = 0;
			}
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_filter > 2) {
				RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = 0;
			}
			B_OutVaHFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
			B_OutVaLFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));



			// Must run after the filter names are set, since it overwrites them with "NULL" when
			// the level is 0.
			if (DataStruct.B_HideFifter)
			{
				if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0) {
					B_OutVaLFilter.setText("NULL");
				}
				if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0) {
					B_OutVaHFilter.setText("NULL");
				}
			}

			// Levels above 5 are stored as 8, and 8 is shown with Oct_list entry 4.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level > 5) {
				RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 8;
			}
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 5) {
				RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 8;
			}

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 8)
				B_OutVaHOCT.setText(Oct_list.get(4));
			else
				B_OutVaHOCT.setText(Oct_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_level));

			if(RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 8)
				B_OutVaLOCT.setText(Oct_list.get(4));
			else
				B_OutVaLOCT.setText(Oct_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_level));

			// Frequencies are held within 20 to 20000 Hz. l_freq is then raised to h_freq, so
			// h_freq never exceeds l_freq.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > 20000)
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20000;
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_freq > 20000)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq < 20)
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
			if (RcvDeviceData.OUT_CH[OutputChannelSel].l_freq < 20)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20;

			if (RcvDeviceData.OUT_CH[OutputChannelSel].h_freq > RcvDeviceData.OUT_CH[OutputChannelSel].l_freq)
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
			
			B_OutVaHFreq.setText(String.valueOf(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq))+"Hz");
			B_OutVaLFreq.setText(String.valueOf(Integer.toString(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq))+"Hz");
		}

	}

	// Creates the frequency, channel-link and store dialogs before any listener is attached,
	// because the frequency and link handlers call show() on those fields and assume they are not
	// null. B_OutVaCHN must hold at least 6 buttons.
	private void AddOutputVaPageListener(){
		InitHLPFreqSeekBarDialog();						// 弹出窗口 频率设置用 FreqSeekBar 对话框
		OutChannelLinkAutoInit();						// 弹出窗口 输出通道组对话框
		initStoreDialog();								// 初始化 弹出窗口 Store List

		B_OutVaPolar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Values of 1 or more flip to 0, and 0 flips to 1. A negative value is left as is,
				// but UI_Type is still set and the grouping UI refreshed.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].polar >= 1){
					RcvDeviceData.OUT_CH[OutputChannelSel].polar = 0;
					B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_n);
					B_OutVaPolar.setText(R.string.Polar_P);
					B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
				}else if(RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0){
					RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;
					B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_p);
					B_OutVaPolar.setText(R.string.Polar_N);
					B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
				}
				// UI_Type is written before FlashChannelGroupingUI is called, and every handler
				// here sets its own value first.
				DataStruct.UI_Type=9;
				FlashChannelGroupingUI();
			}
		});

		/** 输出界面 OutputVa */
		B_OutVaMute.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same toggle as polarity, but no UI_Type is set and the grouping UI is not
				// refreshed.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].mute >= 1){
					RcvDeviceData.OUT_CH[OutputChannelSel].mute = 0;
					B_OutVaMute.setBackgroundResource(R.drawable.output_mute_off_sel);
				}else if(RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0){
					RcvDeviceData.OUT_CH[OutputChannelSel].mute = 1;
					B_OutVaMute.setBackgroundResource(R.drawable.output_mute_on);
				}
			}
		});
		B_OutVaValInc.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				SYNC_INCSUB = 1;
				page_OutputVa_item = 0;
				B_LongPress = true;
				// Returning false leaves the long click unconsumed, so the view still performs its
				// click when the finger lifts.
				return false;
			}
		});
		B_OutVaValInc.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// Set on every touch event, so the step direction follows the button touched last:
				// 1 steps up, 0 steps down.
				SYNC_INCSUB = 1;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc_press);
					break;
				case MotionEvent.ACTION_UP:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					// The step runs on release. B_LongPress is cleared only after the call, so the
					// step still sees the long-press state.
					OutputVaValumeSub_Inc(false);
					B_LongPress = false;
					break;
				case MotionEvent.ACTION_MOVE:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					break;
				// Covers cancel and other actions, restoring the idle image and clearing the
				// long-press flag so a cancelled press does not leave it set.
				default:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					B_LongPress = false;
					break;
				}
				// Returning false lets the view keep processing the event, which is what allows
				// the long-click listener to fire.
				return false;
			}
		});
		///******************* 输出音量递减 ************************************///
		B_OutVaValSub.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				page_OutputVa_item = 0;
				return false;
			}
		});
		B_OutVaValSub.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				SYNC_INCSUB = 0;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub_press);
					break;
				case MotionEvent.ACTION_UP:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					OutputVaValumeSub_Inc(false);
					B_LongPress = false;
					break;
				case MotionEvent.ACTION_MOVE:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					break;
				default:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});

		/* 输出音量调节 */
		SB_OutVa_SeekBar.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
			@Override
			public void onProgressChanged(EQ_SeekBar mvs_SeekBar, int progress, boolean fromUser) {
				// Stores ten times the slider value, while the label shows the raw value: progress
				// 35 gives gain 350 and text "35".
				RcvDeviceData.OUT_CH[OutputChannelSel].gain = progress * 10;				// 写入本地数据
				B_OutVaVal.setText(String.valueOf(progress));
				DataStruct.UI_Type = 7;
				FlashChannelGroupingUI();
			}
		});

		B_OutVaHFilter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Opens the filter list unless filters are hidden and the button reads "NULL".
				// When filters are shown, it always opens.
				if(!DataStruct.B_HideFifter || !B_OutVaHFilter.getText().equals("NULL")){
					LayoutInflater layoutInflater = getLayoutInflater();
					View myView = layoutInflater.inflate(R.layout.pop, null);
					pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
							FifterPopWindowHeight, true);
					pw.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xoverfo_bg));
					pw.setFocusable(true);

					pw.showAsDropDown(B_OutVaHFilter);// 显示位置 向下位移

					ListView lv = (ListView) myView.findViewById(R.id.lv_pop);

					// 设置适配器
					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this,
							Filter_list, 0));

					// 设置监听
					lv.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							// pw is shared by all four popups. Each click replaces it, and this
							// dismisses whichever popup the field currently holds.
							pw.dismiss();// 隐藏popopWindow界面
							B_OutVaHFilter.setText(Filter_list.get(position));						// 设置Hight 滤波器
							B_OutVaHFilter.setTextColor(getResources().getColor(R.color.text_color_xoverset));
							// The list position is stored directly as the filter index, so
							// Filter_list order must match the index the data expects.
							RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = position;				// 写入本地数据
							DataStruct.UI_Type = 1;
							FlashChannelGroupingUI();
						}
					});
				}
			}
		});
		B_OutVaHOCT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				LayoutInflater layoutInflater = getLayoutInflater();
				View myView = layoutInflater.inflate(R.layout.pop, null);
				pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
						OctPopWindowHeight, true);
				pw.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.xoverfo_bg));
				pw.setFocusable(true);
				pw.showAsDropDown(B_OutVaHOCT);// 显示位置 向下位移
				ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
				// 设置适配器
				lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list, 0));
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						pw.dismiss();// 隐藏popopWindow界面
						if("B8".equals("B6S")){
							if(position <5)
								RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;							// 写入本地数据
							else if(position == 5)
								RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 3;							// 写入本地数据
						}else{
							// The chosen position is stored as the level, and the same position
							// indexes Oct_list for the label below.
							RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
						}

						// With filters hidden, level 0 shows "NULL" on the filter button, which
						// also stops the filter popup from opening. Any other level restores the
						// name of the stored h_filter.
						if(DataStruct.B_HideFifter ){
							if(RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0){
								B_OutVaHFilter.setText("NULL");
							} else {
								B_OutVaHFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
							}
						}

						B_OutVaHOCT.setText(Oct_list.get(position));						// 设置Hight Oct
						B_OutVaHOCT.setTextColor(getResources().getColor(R.color.text_color_xoverset));
						DataStruct.UI_Type = 2;
						FlashChannelGroupingUI();
					}
				});
			}
		});
		B_OutVaHFreq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Bool_HLP = true;
				page_OutputVa_item = 1;
				PageViewNum = 248;

				// Shows the dialog first, then refreshes its progress, then loads this channel's
				// frequency. Bool_HLP was set just above so the shared dialog knows which edge it
				// edits.
				FreqSeekBarDialog.show();
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
				// Caps the high-pass slider at the current low-pass frequency's index, so the
				// high-pass corner cannot pass the low-pass one.
				FreqDialogSeekBar.setHP_MaxP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq));
			}
		});

		B_OutVaLFilter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(!DataStruct.B_HideFifter || !B_OutVaLFilter.getText().equals("NULL")){
					LayoutInflater layoutInflater = getLayoutInflater();
					View myView = layoutInflater.inflate(R.layout.pop, null);
					pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
							FifterPopWindowHeight, true);
					pw.setBackgroundDrawable(getResources().getDrawable(	R.drawable.xoverfo_bg));
					pw.setFocusable(true);// 获取焦点
					pw.showAsDropDown(B_OutVaLFilter);// 显示位置 向下位移
					ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
					// 设置适配器
					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this,
							Filter_list, 0));

					// 设置监听
					lv.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							pw.dismiss();// 隐藏popopWindow界面
							RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = position;				// 写入本地数据
							B_OutVaLFilter.setText(Filter_list.get(position));
							B_OutVaLFilter.setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type = 4;
							FlashChannelGroupingUI();
						}
					});
				}
			}
		});
		B_OutVaLOCT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				LayoutInflater layoutInflater = getLayoutInflater();
				View myView = layoutInflater.inflate(R.layout.pop, null);
				pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
						OctPopWindowHeight, true);
				pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));
				pw.setFocusable(true);// 获取焦点
				pw.showAsDropDown(B_OutVaLOCT);// 显示位置 向下位移
				ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
				// 设置适配器
				lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list, 0));
				// 设置监听
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						pw.dismiss();// 隐藏popopWindow界面
						if("B8".equals("B6S")){
							if(position <5)
								RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;							// 写入本地数据
							else if(position == 5)
								RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 3;							// 写入本地数据

						}else{
							RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
						}

						if(DataStruct.B_HideFifter){
							if(RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0){
								B_OutVaLFilter.setText("NULL");
							} else {
								B_OutVaLFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));
							}
						}

						B_OutVaLOCT.setText(Oct_list.get(position));						// 设置Low Oct
						B_OutVaLOCT.setTextColor(getResources().getColor(R.color.text_color_xoverset));
						DataStruct.UI_Type = 5;
						FlashChannelGroupingUI();
					}
				});
			}
		});
		B_OutVaLFreq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Bool_HLP = false;
				page_OutputVa_item = 1;
				PageViewNum = 248;

				FreqSeekBarDialog.show();
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
				// Floors the low-pass slider at the current high-pass frequency's index, mirroring
				// the cap set in the high-pass handler.
				FreqDialogSeekBar.setLP_MinP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq));
			}
		});

		/****************** 保存到 Dialog *********************/
		B_OutVaSave.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_press);
						break;
					case MotionEvent.ACTION_UP:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_normal);
						// The store dialog opens only on release. Moving or cancelling just
						// restores the idle look.
						EnterStoreDialog();											// 打开StoreDialog
						break;
					case MotionEvent.ACTION_MOVE:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_press);
						break;
					default:
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_normal);
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						break;
				}
				return false;
			}
		});

		/********************* 通道组 ***********************/
		B_OutVaLink.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_press));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_press);				// 按下时改变图片形状
						break;
					case MotionEvent.ACTION_UP:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_normal));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_normal);				// 松开时改变图片形状
						// Shows the link dialog and then fills its views from the current data.
						OutChannelLinkDialog.show();												// 点击时弹出通道组选择对话框
						InitOutLinkSettingsViews();
						break;
					case MotionEvent.ACTION_MOVE:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_press));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_press);				// 滑动时改变图片形状
						break;
					default:
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_normal);
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_normal));
						break;
				}
				return false;
			}
		});

		/******************** 输出通道组 ************************/
		for (int j = 0; j < 6; j++) {
			// The index is found by searching rather than by capturing j, because a changing loop
			// variable cannot be captured by the anonymous listener.
			B_OutVaCHN[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					for (int i = 0; i < 6; i++) {
						// Finds the channel index by matching view ids, so the six channel buttons
						// need distinct ids. If two ids match, the first index wins.
						if (view.getId() == B_OutVaCHN[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputVaChSel();
				}
			});
		}
	}

	void AddAboutPageListener() {
		Dialog Set_HeadData_Version_Dialog = new Dialog(this);

		LayoutInflater inflaterSet_HD_MCUVDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_Set_HD_MCUV_Dialog = inflaterSet_HD_MCUVDialog.inflate(
					R.layout.set_headdata_mcuversions_dialog,
					(ViewGroup) findViewById(R.id.id_llyout_dialog_set_head_version));

		Set_HeadData_Version_Dialog.setContentView(V_Set_HD_MCUV_Dialog);
		Set_HeadData_Version_Dialog.setTitle(R.string.ChangeMachine);
		B_CHM_Save = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_chm_store);
		B_CHM_Recall = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_chm_recall);
		TV_Set_HD = (TextView) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_tv_set_head);
		TV_Set_MCUV = (TextView) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_tv_set_version);
		ET_Set_HD = (EditText) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_et_set_head);
		ET_Set_MCUV = (EditText) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_et_set_version);
		B_Sure_Set_HD_MCUV = (Button) V_Set_HD_MCUV_Dialog
					.findViewById(R.id.id_b_set_head_version);

		TV_Set_HD.setText(getResources().getString(R.string.SetHeadData));
		TV_Set_MCUV.setText(getResources().getString(R.string.SetVersion));
		/*------------------------------------------------------------------------------------
		按键事件
		------------------------------------------------------------------------------------*/
		B_CHM_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each of the six output channels is serialized into the shared ChannelBuf and its
				// first 296 entries are copied out before the next FillSedDataStruct call
				// overwrites the buffer, so the fill and the copy must stay paired inside the
				// loop.
				for (int i = 0; i < 6; i++) {
					FillSedDataStruct(4, i);
					for (int k = 0; k < 296; k++) {
						DataStruct.Output_Sbuf[i][k] = ChannelBuf[k];
					}
				}

				// The input block is serialized the same way, but only the first 112 entries of
				// ChannelBuf are kept.
				FillSedDataStruct(3, 0);
				for (int k = 0; k < 112; k++) {
					DataStruct.Input_Sbuf[k] = ChannelBuf[k];
				}

				// SoundDelayField is read only after SendDelayDatabySystemChannel has run, and all
				// 50 entries go to SDF_sbuf.
				SendDelayDatabySystemChannel();
				for (int i = 0; i < 50; i++) {
					DataStruct.SDF_sbuf[i] = SoundDelayField[i];
				}
				Set_HeadData_Version_Dialog.cancel();
			}
		});
		/*------------------------------------------------------------------------------------
		按键事件
		------------------------------------------------------------------------------------*/
		B_CHM_Recall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Set_HeadData_Version_Dialog.cancel();

				// Recall reverses Save: each stored 296-entry row is staged back into ChannelBuf
				// and parsed as output channel i before the next row replaces it.
				for (int i = 0; i < 6; i++) {
					for (int k = 0; k < 296; k++) {
						ChannelBuf[k] = DataStruct.Output_Sbuf[i][k];
					}
					FillRecDataStruct(4, i, ChannelBuf,
								false);
				}

				// The input block is parsed straight from Input_Sbuf, with no staging through
				// ChannelBuf.
				FillRecDataStruct(3, 0,
							DataStruct.Input_Sbuf, false);

				// The delay table is restored before InitActivityMenu, so the refreshed controls
				// show the recalled values.
				for (int i = 0; i < 50; i++) {
					SoundDelayField[i] = DataStruct.SDF_sbuf[i];
				}

				// Refreash RcvDeviceData>>Seekbar
				InitActivityMenu();
			}
		});
  
		Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {
          //The number of times 6, to display modifying software version machine head parameter dialog box
			@Override
			public void onClick(View v) {
				// The dialog opens on every sixth tap; resetting the counter means another six
				// taps are needed to open it again.
				clickcnt++;
				if (clickcnt >= 6) {
					clickcnt = 0;
					Set_HeadData_Version_Dialog.show();
				}
			}
		});
		/*------------------------------------------------------------------------------------
		确认修改头数据与软件版本
		------------------------------------------------------------------------------------*/
		B_Sure_Set_HD_MCUV.setOnClickListener(new View.OnClickListener() {
			//Modify check and save data
			@Override
			public void onClick(View v) {
				// If either field is empty, or the version text is shorter than 9 characters,
				// nothing is stored and the dialog stays open.
				if (ET_Set_HD.getText().length() > 0
							&& ET_Set_MCUV.getText().length() > 0) {
					if (ET_Set_MCUV.length() >= 9) {
						// Head text that does not parse as an int stores nothing and keeps the
						// dialog open.
						try {
							DataStruct.HEAD_DATA = Integer
									.parseInt(String.valueOf(ET_Set_HD.getText()));
						} catch (NumberFormatException e) {
							return;
						}
						DataStruct.MCU_Versions = String.valueOf(ET_Set_MCUV.getText());
						Set_HeadData_Version_Dialog.cancel();
						BT_COther = true;
						BTManualConnect = false;
					}
				}
			}
		});
		/*------------------------------------------------------------------------------------
		Main Volume Seekbar
		------------------------------------------------------------------------------------*/
		MC_Valume.setOnMCSeekBarChangeListener(MainValumeCCChangeListener);

		b_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
  		/*------------------------------------------------------------------------------------
		通道音量
		------------------------------------------------------------------------------------*/

		mhs_seekbar.setOnSeekBarChangeListener(mhs_ChangeListener);
		// A width of 600 or less, including the initial 0, gives size 30. A width of 1500 or more
		// matches no branch, so the text size is left as it was.
		if (ScreenWidth <= 600) {
			mhs_num_seekbar.setTextSize(30);
		} else if (ScreenWidth >= 600 && ScreenWidth < 800) {
			mhs_num_seekbar.setTextSize(35);
		} else if (ScreenWidth >= 800 && ScreenWidth < 1100) {
			mhs_num_seekbar.setTextSize(45);
		} else if (ScreenWidth >= 1100 && ScreenWidth < 1500) {
			mhs_num_seekbar.setTextSize(50);
		}

		mhs_num_seekbar.setTextUnit("dB");
		mhs_num_seekbar.setTextColor(Color.WHITE);
		mhs_num_seekbar.setMyPadding(10, 10, 10, 10);
		mhs_num_seekbar.setImagePadding(0, 1);
		mhs_num_seekbar.setTextPadding(0, 0);
		mhs_num_seekbar.setOnSeekBarChangeListener(mhs_num_ChangeListener);

	}

	/*
	 *
	 * 更新输入增益设置页面
	 *
	 */
	void FlashWeightPage() {

		// Redraws the input-weight page for the current OutputChannelSel and inputChannelSel.
		// FlashInputVal clamps the stored volumes before FlashWeightSeekbar reads them.
		FlashWeightInputChannelSel();
		FlashWeightChannelSel();
		FlashInputVal();
		FlashInputPolar();
		FlashWeightSeekbar();
	}

	void FlashInputPolar() {

	}

	void FlashInputVal() {

		// The clamp writes back into RcvDeviceData, so IN1_Vol to IN16_Vol of the selected output
		// channel stay within 0..100 even though only four of them are shown. For example, 130
		// becomes 100 and -5 becomes 0.
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol = 0;
		}
		if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol > 100) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol = 100;
		} else if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol < 0) {
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol = 0;
		}

		B_WeightVal[0].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
		B_WeightVal[1].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
		B_WeightVal[2].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
		B_WeightVal[3].setText(String
					.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
		// In encryption mode the buttons show 0, but the stored volumes keep their clamped values.
		if (bool_Encryption) {
			B_WeightVal[0].setText(String.valueOf(0));
			B_WeightVal[1].setText(String.valueOf(0));
			B_WeightVal[2].setText(String.valueOf(0));
			B_WeightVal[3].setText(String.valueOf(0));
		}

	}

	void FlashWeightSeekbar() {
		// The same rule applies to the seekbars: they show 0 in encryption mode, and the stored
		// data is left unchanged.
		if (bool_Encryption) {
			SB_Weight_SeekBar[0].setProgress(0);
			SB_Weight_SeekBar[1].setProgress(0);
			SB_Weight_SeekBar[2].setProgress(0);
			SB_Weight_SeekBar[3].setProgress(0);
		} else {
			SB_Weight_SeekBar[0]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			SB_Weight_SeekBar[1]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			SB_Weight_SeekBar[2]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			SB_Weight_SeekBar[3]
					.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
		}

	}

	// All six output buttons are reset before the selected one is highlighted, so exactly one
	// appears pressed. OutputChannelSel must be 0..5.
	void FlashWeightChannelSel() {

		/*------------------------------------------------------------------------------------
		设置通道按键复位，以便交替
		------------------------------------------------------------------------------------*/
		for (int i = 0; i < 6; i++) {

			B_WeightOutCh[i].setBackgroundResource(R.drawable.btn_normal);
			B_WeightOutCh[i].setTextColor(getResources().getColor(
						R.color.weight_b_channelname_color_normal));

		}

		/*------------------------------------------------------------------------------------
		点击按键加阴影
		------------------------------------------------------------------------------------*/
		B_WeightOutCh[OutputChannelSel]
					.setBackgroundResource(R.drawable.btn_press);
		B_WeightOutCh[OutputChannelSel].setTextColor(getResources().getColor(
					R.color.weight_b_channelname_color_press));
		// The label is 1-based, so selection 0 is shown as "CH1".
		b_OutChSelButton.setText("CH" + String.valueOf(OutputChannelSel + 1));
	}

	// Only four input layouts exist, so inputChannelSel must be 0..3.
	void FlashWeightInputChannelSel() {
		for (int i = 0; i < 4; i++) {
			LLY_Weight[i].setBackgroundResource(R.drawable.layoutc_normal);
		}
		LLY_Weight[inputChannelSel].setBackgroundResource(R.drawable.layoutc_press);
	}
	
	// Raises the selected input's mix weight on the selected output by one, capped at 100
	void WeightIN_ValInc(){
		
		// Index 0 selects IN1_Vol and index 15 selects IN16_Vol. Any other value of
		// inputChannelSel matches no case, so nothing is stored and no widget changes.
		// WeightIN_ValSub uses the same index-to-field mapping, so a change to one switch must be
		// made in the other.
		switch (inputChannelSel){
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol++; 
			// The clamp comes after the increment, so presses at the limit change nothing: 99
			// becomes 100, and 100 becomes 101 and is set back to 100. A value already above 100
			// is pulled down to 100 by the same test.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol=100;
			}
			// The bar and the label are updated only after the clamp. This means this path never
			// shows a value above 100, and the two widgets always show the value that was stored.
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			// The label shows the clamped weight as a decimal number, for example 100 after
			// pressing at the top limit.
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		case 4:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol));
			break;
		case 5:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol));
			break;
		case 6:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol));
			break;
		case 7:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol));
			break;
		case 8:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol));
			break;
		case 9:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol));
			break;
		case 10:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol));
			break;
		case 11:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol));
			break;
		case 12:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol));
			break;
		case 13:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol));
			break;
		case 14:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol));
			break;	
		case 15:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol++; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol >100){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol=100;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol);	
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol));
			break;
		}		
	}
	
	// Lowers the selected input's mix weight on the selected output by one, floored at 0
	void WeightIN_ValSub(){
		
		// The case numbers match WeightIN_ValInc. Index n writes IN(n+1)_Vol, and an index outside
		// 0 to 15 leaves the data and the widgets unchanged.
		switch (inputChannelSel){
		case 0:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol--; 
			// This is the lower clamp, applied after the decrement. 1 becomes 0, and 0 becomes -1
			// and is reset to 0, so repeated presses at the bottom leave it at 0. A value already
			// below 0 is raised to 0.
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol=0;
			}
			// The refresh follows the clamp, so the bar and the label show the clamped value and
			// never a negative one.
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN1_Vol));
			break;
		case 1:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN2_Vol));
			break;
		case 2:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN3_Vol));
			break;
		case 3:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN4_Vol));
			break;
		case 4:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN5_Vol));
			break;
		case 5:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN6_Vol));
			break;
		case 6:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN7_Vol));
			break;
		case 7:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN8_Vol));
			break;
		case 8:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN9_Vol));
			break;
		case 9:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN10_Vol));
			break;
		case 10:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN11_Vol));
			break;
		case 11:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN12_Vol));
			break;
		case 12:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN13_Vol));
			break;
		case 13:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN14_Vol));
			break;
		case 14:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol);
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN15_Vol));
			break;	
		case 15:
			RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol--; 
			if (RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol <0){
				RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol=0;
			}
			SB_Weight_SeekBar[inputChannelSel].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol);	
			B_WeightVal[inputChannelSel].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].IN16_Vol));
			break;
		}		
	}
	
   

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
			B_BW[i].setText(ChangeBWValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].bw));
			B_Freq[i].setText(String.valueOf(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[i].freq)+"Hz");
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
			if(freq >= DataStruct.FREQ241[i] && 
					freq <= DataStruct.FREQ241[i+1])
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

	@SuppressLint({ "ClickableViewAccessibility", "NewApi" })
	private void AddViewEqualizerListen_Pager() {
		initEQPageSeekBarDialog();

		int index, j;
		// All 31 band rows are hidden, then only the first 10 are shown and numbered from 1.
		for (index = 0; index < 31; index++)// 所有EQ 隐藏
		{
			Lyout_EQItem[index].setVisibility(LinearLayout.GONE);/* 设置隐藏 */
		}
		for (index = 0; index < 10; index++) {
			Lyout_EQItem[index].setVisibility(LinearLayout.VISIBLE);/* 设置显示 */
			B_ID[index].setText(String.valueOf(index + 1));
			MVS_SeekBar[index].setProgressMax(295);
		}

		FlashEQChannelSel();

		// 600 in GainBuf marks "nothing remembered" for that channel and band. This covers 6
		// channels by 10 bands, the only ones given listeners below.
		for (j = 0; j < 6; j++)
			for (index = 0; index < 10; index++) {
				GainBuf[j][index] = 600;
			}

		B_EQSetRecover.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetRecover.setBackgroundResource(R.drawable.eq_ch_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetRecover.setBackgroundResource(R.drawable.eq_ch_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					B_EQSetRecover
							.setBackgroundResource(R.drawable.eq_set_normal);
					// The confirm dialog appears only when one of these checks holds. Otherwise
					// releasing the button just restores its look. The message shown depends on
					// bool_ByPass.
					if (ByEQPass() == true || ByEQPassStore() == true) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								ControlPCActivity.this);
						builder.setIcon(R.drawable.dialog_warning);
						if (bool_ByPass)
							builder.setMessage(R.string.ByPassEQ);
						else if (!bool_ByPass)
							builder.setMessage(R.string.RecoverEQ);

						builder.setPositiveButton(R.string.Sure,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialoginterface, int i) {

										Set_Recover();

									}
								});
						builder.setNegativeButton(R.string.cancle,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialoginterface, int i) {

									}
								});
						builder.create().show();
					}
					break;
				// A cancelled gesture, or any other action, only restores the normal look and
				// never opens a dialog.
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQSetRecover
							.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetRecover.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					break;
				}
				// Returning false leaves the event unconsumed, so the view's own touch and click
				// handling still runs after the colour change.
				return false;
			}
		});

		B_EQSetDefault.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					B_EQSetDefault
							.setBackgroundResource(R.drawable.eq_set_normal);

					// Defaults are applied only after the user confirms. Cancel closes the dialog
					// without changing anything.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ControlPCActivity.this);
					builder.setTitle(R.string.ResetEQT);
					builder.setIcon(R.drawable.dialog_warning);
					builder.setMessage(R.string.ResetEQ);

					builder.setPositiveButton(R.string.Sure,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialoginterface, int i) {

									Set_Default();

								}
							});
					builder.setNegativeButton(R.string.cancle,
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialoginterface, int i) {

								}
							});
					builder.create().show();

					break;
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQSetDefault.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetDefault.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
					break;
				}
				return false;

			}
		});

		B_EQSetEQMode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggles eq_mode between 0 and 1. Any other value leaves the mode and button as
				// they are, but the colours and grouping screen are still refreshed.
				if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {
					RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 0;
					B_EQSetEQMode.setText(R.string.PEQ_MODE);
					bool_EQ_ModeFlag = false;
					B_EQSetEQMode.setBackgroundResource(R.drawable.eq_ch_press);
					B_EQSetEQMode.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_press));
				} else if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 0) {
					RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode = 1;
					bool_EQ_ModeFlag = true;
					B_EQSetEQMode.setText(R.string.GEQ_MODE);
					B_EQSetEQMode
							.setBackgroundResource(R.drawable.eq_set_normal);
					B_EQSetEQMode.setTextColor(getResources().getColor(
							R.color.eq_page_text_eq_set_normal));
				}
				setEQColor(EQ_Num);
				// Each editor sets its own UI_Type code before FlashChannelGroupingUI, so the
				// grouping refresh knows what changed.
				DataStruct.UI_Type = 16;
				FlashChannelGroupingUI();
			}
		});

		B_EQStore.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_press));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_press));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_press);
					break;
				case MotionEvent.ACTION_UP:
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_normal));
					B_EQStore.setBackgroundResource(R.drawable.eff_save_normal);

					// The store dialog opens on release, not on press.
					EnterStoreDialog();

					break;
				case MotionEvent.ACTION_CANCEL:
				default:
					B_EQStore.setBackgroundResource(R.drawable.eff_save_normal);
					B_EQStore.setTextColor(getResources().getColor(
							R.color.text_color_save_normal));
					break;
				}
				return false;

			}
		});

		SB_BW.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
			public void onProgressChanged(MHS_SeekBar SeekBar, int progress,
					boolean fromUser) {
				// While the user drags, the pager is told not to intercept scrolling, so the drag
				// is not taken as a page swipe.
				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				int bw = progress;
				// the bar runs opposite to the stored bandwidth value
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw = (295 - bw);
				B_EQ_BW.setText(ChangeBWValume(295 - bw));
				B_BW[EQ_Num].setText(ChangeBWValume(295
						- bw));
				DataStruct.UI_Type = 13;
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}
		});

		// 频率
		B_EQ_Freq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				{
					// EQ_Flg records which value the shared dialog bar edits: 0 bandwidth, 1
					// frequency, 2 gain.
					EQ_Flg = 1;
					PageViewNum = 246;
					EQPageSeekBarDialog.setTitle(R.string.SetFreq);
					EQPageSeekBarDialog.show();

					EQPageDialogSeekBar.setTextUnit("Hz");
					EQPageDialogSeekBar.setTextColor(Color.WHITE);
					EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
					EQPageDialogSeekBar.setImagePadding(0, 1);
					EQPageDialogSeekBar.setMax(240);
					EQPageDialogSeekBar.SetSeekbarMin(0);
					
					FlashEQPageDialogSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);

					EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
					// The frequency bar works on table indices 0..240, so the stored Hz value is
					// turned back into an index before being set.
					EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
					TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
				}

			}
		});

		// EQ
		B_EQ_BW.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				{
					EQ_Flg = 0;
					PageViewNum = 246;
					EQPageSeekBarDialog.setTitle(R.string.SetEQ);
					EQPageSeekBarDialog.show();

					EQPageDialogSeekBar.setTextUnit("BW");
					EQPageDialogSeekBar.setTextColor(Color.WHITE);
					EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
					EQPageDialogSeekBar.setImagePadding(0, 1);
					EQPageDialogSeekBar.setMax(295);
					EQPageDialogSeekBar.SetSeekbarMin(0);
					// Opening the dialog at 295 - bw makes it match the inverted inline bandwidth
					// bar.
					EQPageDialogSeekBar
							.setProgress((295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
					EQPageDialogSeekBar
							.SetSeekbarBW(295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw);
					TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
				}

			}
		});

		SB_Freq.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {

			public void onProgressChanged(MHS_SeekBar SeekBar, int progress,
					boolean fromUser) {
				VP_CHS_Pager.setNoScrollOnIntercept(fromUser);
				int freqIndex = progress;
				// Clamping keeps the index within 0..240, the entries that FREQ241 is read at. The
				// stored freq is the table value, not the bar position.
				if (freqIndex < 0)
					freqIndex = 0;
				else if (freqIndex > 240)
					freqIndex = 240;
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq = DataStruct.FREQ241[freqIndex];
				B_EQ_Freq.setText(String
						.valueOf(DataStruct.FREQ241[freqIndex]));
				B_Freq[EQ_Num].setText(String
						.valueOf(DataStruct.FREQ241[freqIndex])
						+ "Hz");
				DataStruct.UI_Type = 14;
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}
		});

		/********************* //EQ******************************/
		// 选择通道
		for (index = 0; index < 6; index++) {
			// Each of the 6 channel buttons selects the channel whose id matches. Nothing changes
			// if no id matches.
			B_EQ_Ch[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int index = 0; index < 6; index++) {
						if (v.getId() == B_EQ_Ch[index].getId()) {
							OutputChannelSel = index;
							break;
						}
					}

					FlashEQChannelSel();
				}
			});
		}

		for (index = 0; index < 10; index++) {
			// The gain bars end with a 0..240 range, which replaces the 295 set when the first ten
			// bands were shown.
			MVS_SeekBar[index].setProgressMax(240);
			B_Gain[index].setClickable(false);
			MVS_SeekBar[index]
					.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
						public void onProgressChanged(
								EQ_SeekBar mvs_SeekBar, int progress,
								boolean fromUser) {
							// Finds which band's slider fired by view id. If no id matches, EQ_Num
							// keeps the band that was selected before.
							for (int index = 0; index < 31; index++) {
								if (mvs_SeekBar.getId() == MVS_SeekBar[index]
										.getId()) {
									EQ_Num = index;
									break;
								}
							}
							bool_scroll = fromUser;

							// Stored level is progress + 480, so the 0..240 bar maps to 480..720
							// and progress 120 gives the flat level 600.
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress
									+ 480;
							B_Gain[EQ_Num].setText(ChangeGainValume(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
									- 480));

							// Any slider move empties the remembered gain, so the reset toggle can
							// no longer restore a value saved before this move.
							GainBuf[OutputChannelSel][EQ_Num] = 600;

							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = progress
									+ 480;
							B_Gain[EQ_Num].setText(ChangeGainValume(progress));
							// The reset icon shows the pressed state whenever the band is away
							// from the flat level 600.
							if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level==600)
								B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
							else
								B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
							
							// The bypass check runs after the level is written, so it sees the new
							// gain.
							CheckEQByPass();
							
							FlashEQSelItem();
							FlashEQPageUI();
							DataStruct.UI_Type = 15;
							FlashChannelGroupingUI();
						}
					});
			B_Gain[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					for (int index = 0; index < 31; index++) {
						if (v.getId() == B_Gain[index].getId()) {
							EQ_Num = index;
							break;
						}
					}
					setEQColor(EQ_Num);

					{
						EQ_Flg = 2;
						PageViewNum = 246;
						EQPageSeekBarDialog.setTitle(R.string.SetGain);
						EQPageSeekBarDialog.show();

						EQPageDialogSeekBar.setTextUnit("GainEQ");
						EQPageDialogSeekBar.setTextColor(Color.WHITE);
						EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
						EQPageDialogSeekBar.setImagePadding(0, 1);
						EQPageDialogSeekBar
								.setMax(240);
						EQPageDialogSeekBar.SetSeekbarMin(0);
						// Dialog progress is level - 480, the inverse of the slider mapping. For
						// example, level 600 opens at 120.
						EQPageDialogSeekBar.setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
								- 480);

						EQPageDialogSeekBar
								.SetSeekbarGain(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level);
						TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
					}

				}
			});
			B_BW[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// In eq_mode 1 the bandwidth button does nothing. Only mode 0 opens the
					// dialog.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {

					} else {
						for (int index = 0; index < 31; index++) {
							if (v.getId() == B_BW[index].getId()) {
								EQ_Num = index;
								break;
							}
						}
						setEQColor(EQ_Num);
						{
							EQ_Flg = 0;
							PageViewNum = 246;
							EQPageSeekBarDialog.setTitle(R.string.SetEQ);
							EQPageSeekBarDialog.show();

							EQPageDialogSeekBar.setTextUnit("BW");
							EQPageDialogSeekBar.setTextColor(Color.WHITE);
							EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
							EQPageDialogSeekBar.setImagePadding(0, 1);
							EQPageDialogSeekBar.setMax(295);
							EQPageDialogSeekBar.SetSeekbarMin(0);
							EQPageDialogSeekBar
									.setProgress((295
											- RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
							EQPageDialogSeekBar
									.SetSeekbarBW((295 - RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw));
							TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
						}
					}
				}
			});
			B_Freq[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Frequency editing is likewise blocked while eq_mode is 1.
					if (RcvDeviceData.OUT_CH[OutputChannelSel].eq_mode == 1) {
						return;
					}
					for (int index = 0; index < 31; index++) {
						if (v.getId() == B_Freq[index].getId()) {
							EQ_Num = index;
							break;
						}
					}
					setEQColor(EQ_Num);

					{
						EQ_Flg = 1;
						PageViewNum = 246;
						EQPageSeekBarDialog.setTitle(R.string.SetFreq);
						EQPageSeekBarDialog.show();

						EQPageDialogSeekBar.setTextUnit("Hz");
						EQPageDialogSeekBar.setTextColor(Color.WHITE);
						EQPageDialogSeekBar.setMyPadding(10, 10, 10, 10);
						EQPageDialogSeekBar.setImagePadding(0, 1);
						EQPageDialogSeekBar
								.setMax(240);
						EQPageDialogSeekBar.SetSeekbarMin(0);
						FlashEQPageDialogSeekBarProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
						EQPageDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq);
						EQPageDialogSeekBar.setProgress(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq));
						TV_EQNum.setText("EQ" + String.valueOf(EQ_Num + 1));
					}

				}
			});

			LY_ResetEQ[index].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int j = 0; j < 31; j++) {
						if (v.getId() == LY_ResetEQ[j].getId()) {
							EQ_Num = j;
							break;
						}
					}
					{
						// toggle between flat gain and the remembered gain
						if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level == 600
							&& GainBuf[OutputChannelSel][EQ_Num] != 600) 
							{
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = GainBuf[OutputChannelSel][EQ_Num];
							GainBuf[OutputChannelSel][EQ_Num] = 600;							
							B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_press);
							}
						else if (RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level != 600
							&& GainBuf[OutputChannelSel][EQ_Num] == 600) {
							B_ResetEQ[EQ_Num].setBackgroundResource(R.drawable.eq_resetg_normal);
							GainBuf[OutputChannelSel][EQ_Num] = RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level;
							RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level = 600;
						}
						// The slider is moved to match the new level. setProgress does not call its
						// listener, so GainBuf keeps the gain remembered above for the next toggle.
						MVS_SeekBar[EQ_Num].setProgress(RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].level
								- 480);
						FlashEQSelItem();
						FlashEQPageUI();
						DataStruct.UI_Type = 15;
						FlashChannelGroupingUI();
					}
				}
			});
		}
	}
    // Builds the password dialog and the clean-confirmation dialog, then wires every encryption
    // button. B_Encryption, the three B_ItemEncryption buttons and Encryption_PasswordBuf must
    // already be set, or the calls below throw.
    void AddEncryptionListener() {
    	
		final Dialog Set_Encryption_Dialog = new Dialog(this);
    	LayoutInflater inflaterSet_EncryptionDialog = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		V_Set_Encryption_Dialog = inflaterSet_EncryptionDialog.inflate(R.layout.set_encryption_dialog,(ViewGroup)findViewById(R.id.id_llyout_dialog_set_encryption));
		Set_Encryption_Dialog.setContentView(V_Set_Encryption_Dialog);
		Set_Encryption_Dialog.setTitle(R.string.SetEncryption);                        //Encryption
		
		B_Encrypt_OK = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_ok);
		B_Encrypt_Cancle = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_cancle);
		B_EncryptClean = (Button)V_Set_Encryption_Dialog.findViewById(R.id.id_b_encryption_dclean);
		ET_Encryption = (EditText)V_Set_Encryption_Dialog.findViewById(R.id.id_et_set_encryption);
		
		final Dialog Set_EncryptionClean_Dialog = new Dialog(this);
    	LayoutInflater inflaterSet_EncryptionCleanDialog = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		
		V_Set_EncryptionClean_Dialog = inflaterSet_EncryptionCleanDialog.inflate(R.layout.set_encryption_clean_dialog,(ViewGroup)findViewById(R.id.id_llyout_dialog_set_encryption_clean));
		Set_EncryptionClean_Dialog.setContentView(V_Set_EncryptionClean_Dialog);
		Set_EncryptionClean_Dialog.setTitle(R.string.SetEncryptionClean);
		
		B_Encrypt_Clean = (Button)V_Set_EncryptionClean_Dialog.findViewById(R.id.id_b_encryption_clean);
		B_Encrypt_CleanCancle = (Button)V_Set_EncryptionClean_Dialog.findViewById(R.id.id_b_encryption_clean_cancle);
        
		B_Encryption.setOnTouchListener(new View.OnTouchListener() {		//button 
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_press));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				case MotionEvent.ACTION_UP:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_normal));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_normal);
					
                    // Every action needs a finished data sync plus a link: a connected socket, or
                    // a Bluetooth status of 4. Otherwise only the offline toast is shown.
                    if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null || Mediator.getInstance().getBtConnectStatus() == 4)) {
                    	// While encryption is on, the main button shows the clean option and the
                    	// deciphering title; otherwise it hides the clean option, as the item
                    	// buttons do.
                    	if(bool_Encryption){
            				B_EncryptClean.setVisibility(View.VISIBLE);
            				Set_Encryption_Dialog.setTitle(R.string.Deciphering);
                    	}else if(!bool_Encryption){
            				B_EncryptClean.setVisibility(View.INVISIBLE);
            				Set_Encryption_Dialog.setTitle(R.string.SetEncryption);
                    	}
    						Set_Encryption_Dialog.show();
    						// The field is cleared each time the dialog opens, so an earlier entry
    						// is never resubmitted.
    						ET_Encryption.setText("");
    						// Keeps the soft keyboard open, since the dialog is only for typed
    						// input.
    						Set_Encryption_Dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    						
                    } else {
    					// One toast is reused, so repeated messages replace the text instead of
    					// queueing more toasts.
    					if(mToast !=null){
    						mToast.setText(R.string.off_line_mode);
    					}else{
    						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
    					}
						mToast.show();
                    }
					break;
				// Dragging keeps the pressed look. Any other action, such as a cancelled gesture,
				// restores the normal look.
				case MotionEvent.ACTION_MOVE:
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_press));
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				default:
					B_Encryption.setBackgroundResource(R.drawable.btn_highset_normal);
					B_Encryption.setTextColor(getResources().getColor(R.color.text_color_hightset_normal));
					break;
				}
				
				// Returning false leaves the event unconsumed, so the button's normal click
				// handling still runs.
				return false;			
			}
		});
		// All three item buttons share this logic. The clicked one is found by matching view ids,
		// and its index 0 to 2 is stored in item.
		for(int i=0;i<3;i++){
			B_ItemEncryption[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
						for(int i=0;i<3;i++){
							if(view.getId()==B_ItemEncryption[i].getId()){
								item = i;
								break;
							}
						}
						if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null || Mediator.getInstance().getBtConnectStatus() == 4)){
		            		if(bool_Encryption){
		        				Set_Encryption_Dialog.setTitle(R.string.SetDeciphering);         
		            		}else if(!bool_Encryption){
		        				Set_Encryption_Dialog.setTitle(R.string.SetEncryption);                          
		            		}
							
    						Set_Encryption_Dialog.show();
    						B_EncryptClean.setVisibility(View.INVISIBLE);
    						ET_Encryption.setText("");
    						Set_Encryption_Dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
						}else{
	    					if(mToast !=null){
	    						mToast.setText(R.string.off_line_mode);
	    					}else{
	    						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
	    					}
							mToast.show();
						}
					
				}
			});
		}
		B_EncryptClean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The entry dialog is closed before the confirmation opens, so only one dialog is
				// on screen.
				Set_Encryption_Dialog.cancel();
				Set_EncryptionClean_Dialog.show();
			}
		});
		B_Encrypt_Clean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null ||Mediator.getInstance().getBtConnectStatus() == 4)){
					// Clearing needs no password. It turns encryption off and resets outputs 0 to
					// 5 of structure 4 to their init data, not to data read over Bluetooth.
					bool_Encryption = false;
					B_Encryption.setText(getResources().getString(R.string.Encryption));
					for(int i=0;i<3;i++){
						B_ItemEncryption[i].setVisibility(View.GONE);
					}
					Set_EncryptionClean_Dialog.cancel();
					FillRecDataStruct(4, 0, DataStruct_Init.Output1_init_data,false);
					FillRecDataStruct(4, 1, DataStruct_Init.Output2_init_data,false);
					FillRecDataStruct(4, 2, DataStruct_Init.Output3_init_data,false);
					FillRecDataStruct(4, 3, DataStruct_Init.Output4_init_data,false);
					FillRecDataStruct(4, 4, DataStruct_Init.Output5_init_data,false);
					FillRecDataStruct(4, 5, DataStruct_Init.Output6_init_data,false);
					// The reset data is marked as sent, so the idle pass leaves it to the save below,
					// which writes the six live blocks; then the menu is rebuilt.
					ComparedToSendData(false);
        			SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);         
        			
			        InitActivityMenu();
				}else{
					if(mToast !=null){
						mToast.setText(R.string.off_line_mode);
					}else{
						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		B_Encrypt_CleanCancle.setOnClickListener(new View.OnClickListener() {		//cancle			
			public void onClick(View view) {
				Set_EncryptionClean_Dialog.cancel();
			}
		});
		B_Encrypt_OK.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(U0SynDataSucessFlg && (isConnecting&&mSocketClient != null ||Mediator.getInstance().getBtConnectStatus() == 4)){
					// Only an entry of exactly 6 characters is checked. Any other length gives the
					// incorrect-password toast and changes nothing.
					if(ET_Encryption.getText().length() == 6){
						byte []pwd = ET_Encryption.getText().toString().getBytes();
						// When encryption is on, the entry must match the stored password to turn
						// it off. When it is off, the entry becomes the new password.
						if(bool_Encryption){
							bool_PasswordCorrect = true;
							// Every byte is compared. One mismatch is enough to reject the entry.
							for(int i=0; i<pwd.length; i++){
								if(Encryption_PasswordBuf[i] != pwd[i]){
									bool_PasswordCorrect = false;
								}
							}
							if(bool_PasswordCorrect){
								Set_Encryption_Dialog.cancel();
								bool_Encryption = false;
								B_Encryption.setText(getResources().getString(R.string.Encryption));
								for(int i=0;i<3;i++){
									B_ItemEncryption[i].setVisibility(View.GONE);
								}
			        			InitActivityMenu();
			        			SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);         //保存项目文件
							}else{
		    					if(mToast !=null){
		    						mToast.setText(R.string.PasswordIncorrect);
		    					}else{
		    						mToast =Toast.makeText(mContext, R.string.PasswordIncorrect, Toast.LENGTH_LONG);
		    					}
								mToast.show();
							}
						}else if(!bool_Encryption){
							Set_Encryption_Dialog.cancel();
							// Copies as many bytes as the stored buffer holds from the new entry.
							for(int i=0; i<Encryption_PasswordBuf.length; i++){
								Encryption_PasswordBuf[i] = pwd[i];
							}
							// The flag, the button text and the item buttons' visibility change
							// together. The menu rebuild and the save both see the new state.
							bool_Encryption = true;
							B_Encryption.setText(getResources().getString(R.string.Deciphering));
							for(int i=0;i<3;i++){
								B_ItemEncryption[i].setVisibility(View.VISIBLE);
							}
							InitActivityMenu();
			        	    SaveGroupData(0, getResources().getString(R.string.EncryptionSave),0);
						}
					}else{
    					if(mToast !=null){
    						mToast.setText(R.string.PasswordIncorrect);
    					}else{
    						mToast =Toast.makeText(mContext, R.string.PasswordIncorrect, Toast.LENGTH_LONG);
    					}
						mToast.show();
					}
				}else{
					if(mToast !=null){
						mToast.setText(R.string.off_line_mode);
					}else{
						mToast =Toast.makeText(mContext, R.string.off_line_mode, Toast.LENGTH_LONG);
					}
					mToast.show();
				}
			}
		});
		B_Encrypt_Cancle.setOnClickListener(new View.OnClickListener() {		//cancle			
			public void onClick(View view) {
				Set_Encryption_Dialog.cancel();
			}
		});
		//cancle
		Set_Encryption_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {


			}
			}
		);
		Set_Encryption_Dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface arg0) {


			}
			}
		);

	}

	// Unpacks one channel struct from initData into RcvDeviceData, consuming fields strictly in
	// wire order. Any other DataStruchID leaves the data untouched. If initData is too short or
	// ChannelID is out of range, the call throws partway, and the fields already written stay
	// changed.
	public void FillRecDataStruct(int DataStruchID, int ChannelID,
			int[] initData, boolean ReadFromeBT) {
		int initDataCnt = 0;

		// The 10-byte header is skipped only for Bluetooth data. Other callers must pass the
		// struct starting at index 0.
		if (ReadFromeBT) {// 从蓝牙读的需要去掉10个字节的数据包信息
			initDataCnt = 10;
		}

		switch (DataStruchID) {
		// An input struct takes 112 elements: 9 EQ bands × 8 = 72, plus 32 for the fields and 8
		// for the name. Data from Bluetooth therefore needs at least 122 elements.
		case (3)://input channel struct
			int i;

			for (i = 0; i < 9; i++) // 9 EQ
			{
				// Java evaluates operands left to right, so the first byte read is the low byte.
				// For example, bytes 0x34, 0x12 give 0x34 + 256 * 0x12 = 0x1234. Every two-byte
				// field below follows this order, and each element is expected to be 0..255.
				RcvDeviceData.IN_CH[ChannelID].EQ[i].freq = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].level = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].bw = initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db = initData[initDataCnt++];
				RcvDeviceData.IN_CH[ChannelID].EQ[i].type = initData[initDataCnt++];
			}
			
			RcvDeviceData.IN_CH[ChannelID].feedback = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].polar  	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].mode 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].mute 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].delay 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].Valume 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].h_freq 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].h_filter = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].h_level 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_freq 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_filter = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].l_level 	= initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].noisegate_t = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_a = initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_k = initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noisegate_r = initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].noise_config = initData[initDataCnt++] + 256 * initData[initDataCnt++];

			RcvDeviceData.IN_CH[ChannelID].lim_t 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_a	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_r 	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].cliplim	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_rate	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].lim_mode	= initData[initDataCnt++];
			RcvDeviceData.IN_CH[ChannelID].comp_swi	= initData[initDataCnt++];

			// The name is always 8 bytes. The cast keeps only the low 8 bits of each element.
			for (i = 0; i < 8; i++) {
				RcvDeviceData.IN_CH[ChannelID].name[i]	= (byte) initData[initDataCnt++];
			}
			break;

		// An output struct takes 296 elements: 31 EQ bands × 8 = 248, plus 40 for the fields and 8
		// for the name. Data from Bluetooth therefore needs at least 306 elements.
		case (4)://output channel struct
			// i is declared in case 3 but shares the switch scope, so it must stay declared there
			// for this loop to compile.
			for (i = 0; i < 31; i++) //31 EQ
			{
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq 		= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].level 	= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw 		= initData[initDataCnt++] + 256 * initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db 	= initData[initDataCnt++];
				RcvDeviceData.OUT_CH[ChannelID].EQ[i].type 		= initData[initDataCnt++];
			}
			
			RcvDeviceData.OUT_CH[ChannelID].mute 				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].polar 				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].gain 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].delay				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].eq_mode 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].spk_type 			= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].h_freq 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].h_filter 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].h_level 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_freq 				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_filter 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].l_level 			= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].IN1_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN2_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN3_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN4_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN5_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN6_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN7_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN8_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN9_Vol 			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN10_Vol			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN11_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN12_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN13_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN14_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN15_Vol		 	= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].IN16_Vol		 	= initData[initDataCnt++];

			RcvDeviceData.OUT_CH[ChannelID].lim_t				= initData[initDataCnt++] + 256 * initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_a				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_r				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].cliplim				= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_rate			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].lim_mode			= initData[initDataCnt++];
			RcvDeviceData.OUT_CH[ChannelID].linkgroup_num	 	= initData[initDataCnt++];

			for (i = 0; i < 8; i++) {
				RcvDeviceData.OUT_CH[ChannelID].name[i]			= (byte) initData[initDataCnt++];
			}
			break;
		}
	}

	
	// Packs one channel's settings into ChannelBuf as byte values, low byte first for 16-bit
	// fields. Any DataStruchID other than 3 or 4 leaves ChannelBuf untouched. ChannelID must be a
	// valid index into IN_CH or OUT_CH for the chosen block.
	public void FillSedDataStruct(int DataStruchID,int ChannelID)
	{
		int ChCnt=0;
		
		switch(DataStruchID)
		{
			// input channel EQ block
			case 3:
				// Nine input EQ bands at 8 bytes each take ChannelBuf[0..71]. The field order here
				// is the wire order, so reordering shifts every later byte.
				for(int i=0;i<9;i++)
				{
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].freq>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].level>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].bw>>8)&0x00ff;
		
					// Only the low byte of shf_db and type is sent, so values outside 0..255 are
					// truncated.
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].shf_db>>0)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].EQ[i].type&0x00ff);
				}
				
				// The fixed input fields run from index 72 to 103. With the 8 name bytes, case 3
				// fills 112 entries.
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].feedback&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].polar&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].mode&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].mute&0x00ff);

				// Each 16-bit value is split low byte first, e.g. delay 300 (0x012C) gives 0x2C,
				// then 0x01.
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].delay&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].delay>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].Valume&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].Valume>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_freq&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].h_freq>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].h_level&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_freq&0x00ff);
				
				ChannelBuf[ChCnt++] = ((RcvDeviceData.IN_CH[ChannelID].l_freq>>8)&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].l_level&0x00ff);						
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_t&0x00ff);
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_a&0x00ff);
		
				ChannelBuf[ChCnt++] = RcvDeviceData.IN_CH[ChannelID].noisegate_k&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_k>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r&0x00ff);
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noisegate_r>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noise_config&0x00ff);	
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].noise_config>>8)&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.IN_CH[ChannelID].lim_t&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_t>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_a&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_r&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].cliplim &0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_rate&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].lim_mode&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.IN_CH[ChannelID].comp_swi&0x00ff);	
				
				// The name bytes are copied as-is, with no 0xff mask.
				for (int i = 0; i < 8; i++)
				{

					ChannelBuf[ChCnt++] = RcvDeviceData.IN_CH[ChannelID].name[i];
				}
				break;		
			
			// output channel EQ block
			case 4:
				// 31 output EQ bands at 8 bytes each take ChannelBuf[0..247].
				for(int i=0;i<31;i++)
				{
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].freq>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].level>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw&0x00ff);
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].bw>>8)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].shf_db>>0)&0x00ff;
		
					ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].EQ[i].type&0x00ff);
				}
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].mute&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].polar&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].gain&0x00ff);
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].gain>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].delay&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].delay>>8)&0x00ff;
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].eq_mode&0x00ff;
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].spk_type&0x00ff;						
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_freq&0x00ff);

				ChannelBuf[ChCnt++] = ((RcvDeviceData.OUT_CH[ChannelID].h_freq>>8)&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].h_level&0x00ff);
				
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_freq&0x00ff);
				
				ChannelBuf[ChCnt++] = ((RcvDeviceData.OUT_CH[ChannelID].l_freq>>8)&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_filter&0x00ff);

				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].l_level&0x00ff);		
				
				// One mix level per input, IN1 to IN16 at indices 264..279, one byte each.
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN1_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN2_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN3_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN4_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN5_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN6_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN7_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN8_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN9_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN10_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN11_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN12_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN13_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN14_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN15_Vol&0x00ff;	
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].IN16_Vol&0x00ff;		
				
				ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].lim_t&0x00ff;
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_t>>8)&0x00ff;
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_a&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_r&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].cliplim &0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_rate&0x00ff);	
		
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].lim_mode&0x00ff);		
				
				// Ends at index 287. The 8 name bytes follow, so case 4 fills 296 entries.
				ChannelBuf[ChCnt++] = (RcvDeviceData.OUT_CH[ChannelID].linkgroup_num&0x00ff);
				
				for (int i = 0; i < 8; i++)
				{
					ChannelBuf[ChCnt++] = RcvDeviceData.OUT_CH[ChannelID].name[i];
				}
				break;
				
			default:
				break;
		}
				
	}
	
	// Rebuilds six output delays from DataBuf bytes 10..21. It does nothing unless
	// DataStruct.DELAY_SENDREC_COS is 1.
	void FillDelayDataBySystemChannel(int[] initData,int dataSize,boolean ReadFromeBT,boolean flash)
	{
		int initDataCnt =0;
		
		if(DataStruct.DELAY_SENDREC_COS == 1)
		{
    		for(int i=0;i<50;i++)
    		{
    			SoundDelayField[i] = (char) RcvDeviceData.DataBuf[i+10];
    		}
    		
    		// each output delay is stored little-endian in two consecutive bytes
    		RcvDeviceData.OUT_CH[0].delay = SoundDelayField[initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		// Java evaluates operands left to right, so the low byte is read before the high byte.
    		// Bytes 0x2C, 0x01 give 44 + 256*1 = 300.
    		RcvDeviceData.OUT_CH[1].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[2].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[3].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[4].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		RcvDeviceData.OUT_CH[5].delay = SoundDelayField[++initDataCnt]+256*(SoundDelayField[++initDataCnt]);
    		
    		if(DEBUG)
    		{
    		  	System.out.println("FillDelayDataBySystemChannel1="+RcvDeviceData.OUT_CH[0].delay);
        		System.out.println("FillDelayDataBySystemChannel2="+RcvDeviceData.OUT_CH[1].delay);
        		System.out.println("FillDelayDataBySystemChannel3="+RcvDeviceData.OUT_CH[2].delay);
        		System.out.println("FillDelayDataBySystemChannel4="+RcvDeviceData.OUT_CH[3].delay);
        		System.out.println("FillDelayDataBySystemChannel5="+RcvDeviceData.OUT_CH[4].delay);
        		System.out.println("FillDelayDataBySystemChannel6="+RcvDeviceData.OUT_CH[5].delay);
    		}	
		}
	}

	
	
	// Packs the six output delays into SoundDelayField[0..11] in the same low/high layout that
	// FillDelayDataBySystemChannel reads. It only fills the array; entries 12..49 are left as they
	// were. Delays above 65535 lose their upper bits.
	void SendDelayDatabySystemChannel()
	{   
 
		int initDataCnt = 0;
		SoundDelayField[initDataCnt] = (RcvDeviceData.OUT_CH[0].delay&0x00ff);
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[0].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[1].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[1].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[2].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[2].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[3].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[3].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[4].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[4].delay>>8)&0x00ff);
		
		SoundDelayField[++initDataCnt] = (RcvDeviceData.OUT_CH[5].delay&0x00ff);		
		SoundDelayField[++initDataCnt] = ((RcvDeviceData.OUT_CH[5].delay>>8)&0x00ff);		
	}
	
	
	
	
    // Copies one output channel's 31 EQ bands from RcvDeviceData into DataStruct.DataStructBuf
    // field by field. channel must be a valid OUT_CH index.
    public void SaveEQTo_EQ_Buf(int channel)
    {
    	for(int j=0;j<31;j++)
    	{
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].freq = RcvDeviceData.OUT_CH[channel].EQ[j].freq;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].level = RcvDeviceData.OUT_CH[channel].EQ[j].level;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].bw = RcvDeviceData.OUT_CH[channel].EQ[j].bw;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].shf_db = RcvDeviceData.OUT_CH[channel].EQ[j].shf_db;
    		DataStruct.DataStructBuf.OUT_CH[channel].EQ[j].type = RcvDeviceData.OUT_CH[channel].EQ[j].type;
       	}
    	
    	
    	// Unlike the EQ bands, eq_mode and linkgroup_num are copied for all six outputs, whatever
    	// the channel argument.
    	for(int i=0;i<6;i++)
    	{
    		DataStruct.DataStructBuf.OUT_CH[i].eq_mode     = RcvDeviceData.OUT_CH[i].eq_mode;
    		DataStruct.DataStructBuf.OUT_CH[i].linkgroup_num = RcvDeviceData.OUT_CH[i].linkgroup_num;
    	}
	
    }	
	///////////////////////////////////////////////////////////////
  	public void SaveEQTo_EQ_Store()
  	{
  	    int i,j;
  	    for(i=0;i<6;i++)
  	    {
  	      for(j=0;j<31;j++)
  	      {
  	      	  DataStruct.DataStructStore.OUT_CH[i].EQ[j].freq   = RcvDeviceData.OUT_CH[i].EQ[j].freq;
  	      	  DataStruct.DataStructStore.OUT_CH[i].EQ[j].level  = RcvDeviceData.OUT_CH[i].EQ[j].level;
  	      	  DataStruct.DataStructStore.OUT_CH[i].EQ[j].bw     = RcvDeviceData.OUT_CH[i].EQ[j].bw;
  	      	  DataStruct.DataStructStore.OUT_CH[i].EQ[j].shf_db = RcvDeviceData.OUT_CH[i].EQ[j].shf_db;
  			  DataStruct.DataStructStore.OUT_CH[i].EQ[j].type   = RcvDeviceData.OUT_CH[i].EQ[j].type;
  	      }
  	        DataStruct.DataStructStore.OUT_CH[i].eq_mode	  = RcvDeviceData.OUT_CH[i].eq_mode;
  	        DataStruct.DataStructStore.OUT_CH[i].linkgroup_num = RcvDeviceData.OUT_CH[i].linkgroup_num;
  	    }
  	}
  	
  	// Only band levels are copied, so freq, bw, type and mode in the store keep their values.
  	public void SaveEQTo_EQ_Store(int channel)
  	{
  	      int j;
  	      for(j=0;j<31;j++)
  	      {
  	    	  DataStruct.DataStructStore.OUT_CH[channel].EQ[j].level = RcvDeviceData.OUT_CH[channel].EQ[j].level;
  	      }
  	}
  	// Reverse of SaveEQTo_EQ_Store(int): restores only the 31 band levels of one channel.
  	public void EQ_StoreTo_Cur(int channel)
  	{
  	     int j;
  	     for(j=0;j<31;j++)
  	     {
  	    	 RcvDeviceData.OUT_CH[channel].EQ[j].level = DataStruct.DataStructStore.OUT_CH[channel].EQ[j].level;		
  	     }
  	}
  	
  	// Unlike SaveEQTo_EQ_Store, this copies band fields only, not eq_mode or linkgroup_num.
  	public void SaveEQTo_EQ_Default()
  	{
  	    int i,j;
  	    for(i=0;i<6;i++)  
  	    {
  	      for(j=0;j<31;j++)
  	      {
  	    	  DataStruct.DataStructDefault.OUT_CH[i].EQ[j].freq   = RcvDeviceData.OUT_CH[i].EQ[j].freq;
  	  	      DataStruct.DataStructDefault.OUT_CH[i].EQ[j].level  = RcvDeviceData.OUT_CH[i].EQ[j].level;
  	  	      DataStruct.DataStructDefault.OUT_CH[i].EQ[j].bw     = RcvDeviceData.OUT_CH[i].EQ[j].bw;
  	  	      DataStruct.DataStructDefault.OUT_CH[i].EQ[j].shf_db = RcvDeviceData.OUT_CH[i].EQ[j].shf_db;
  			  DataStruct.DataStructDefault.OUT_CH[i].EQ[j].type   = RcvDeviceData.OUT_CH[i].EQ[j].type;
  	      }
  	    }
  	}
  	
  	// Overwrites the current bands and eq_mode of all six channels from DataStructBuf;
  	// linkgroup_num is left as it is.
  	private void ReadFrome_EQ_Buf()
  	{
  	    int i,j;
  	    for(i=0;i<6;i++)  
  	    {
  	      for(j=0;j<31;j++)
  	      {
  	    	  RcvDeviceData.OUT_CH[i].EQ[j].freq   =   DataStruct.DataStructBuf.OUT_CH[i].EQ[j].freq;
  	    	  RcvDeviceData.OUT_CH[i].EQ[j].level  =   DataStruct.DataStructBuf.OUT_CH[i].EQ[j].level;
  	    	  RcvDeviceData.OUT_CH[i].EQ[j].bw     =   DataStruct.DataStructBuf.OUT_CH[i].EQ[j].bw;
  	    	  RcvDeviceData.OUT_CH[i].EQ[j].shf_db =   DataStruct.DataStructBuf.OUT_CH[i].EQ[j].shf_db;
  			  RcvDeviceData.OUT_CH[i].EQ[j].type   =   DataStruct.DataStructBuf.OUT_CH[i].EQ[j].type;
  	      }
  	      	RcvDeviceData.OUT_CH[i].eq_mode = DataStruct.DataStructBuf.OUT_CH[i].eq_mode;
  	    }
  	}
  	
	  // Returns true only when a new socket was opened; if a socket already exists it returns
	  // false and posts nothing.
	  public boolean NewSocketClient()
	  {
			boolean ret 	= false;
			String msgText 	= getSharedPreferences("DspAddress", Context.MODE_PRIVATE).getString("DspAddress", "10.10.100.254:8899");
			
			if (msgText.length() <= 0) 
			{
				// Each failure sets recvMessageClient before posting WHAT_IS_CONNECT_ERROR.
				recvMessageClient = "IP不能为空!";
				Message msg = Message.obtain();
				msg.what = WHAT_IS_CONNECT_ERROR;
				mHandler.sendMessage(msg);
			} 
			else 
			{
				int start = msgText.indexOf(":");
				if (start == -1 ||(start + 1 >= msgText.length())) 
				{
					recvMessageClient = "IP地址不合法!";
					Message msg = Message.obtain();
					msg.what = WHAT_IS_CONNECT_ERROR;
					mHandler.sendMessage(msg);
				} 
				else 
				{
					String sIP	= msgText.substring(0, start);
					String sPort = msgText.substring(start + 1);
					int port 	= Integer.parseInt(sPort);
					
					Log.d("gjz", "IP:" + sIP + ":" + port);
					//Connect server
					
					try 
					{
						if(mSocketClient==null)
						{
							mSocketClient = new Socket(sIP, port);
							mBufferedReaderClient = new BufferedReader(
									new InputStreamReader(mSocketClient
											.getInputStream()));	
							recvMessageClient = "已经连接到server!";
							Message msg = Message.obtain();
							msg.what = WHAT_IS_CONNECT_RIGHT;
							mHandler.sendMessage(msg);
							
							if(mSocketClient!=null)	
							{
								U0SynDataSucessFlg = false;
								// With a Bluetooth session open (status 4), pending packets are
								// dropped and the session is closed, so only the TCP link stays
								// active.
								if(Mediator.getInstance().getBtConnectStatus()==4)
								{
									SendbufferList.clear();	//clear BT Buffer
									SendbufferList.removeAll(SendbufferList);
									
									BTManualConnect = true;
									Mediator.getInstance().closeBTSession(0);	//closeBTSession
								}								
							}
							ret =  true;	
						}
					} 
					catch (Exception e) 
					{
						recvMessageClient = "连接IP异常:"+e.toString()+e.getMessage();
						System.out.println("NewSocketClient error-ravi");
						Message msg = Message.obtain();
						msg.what = WHAT_IS_CONNECT_ERROR;
						mHandler.sendMessage(msg);
						ret = false;
					}
				}
			}
			return ret;
	  }
	  
	  // True only when no connect is in progress, no Bluetooth session has status 4, and the
	  // phone's address is in 10.10.100.x.
	  public boolean CheckWifiStata()
	   {
		   	boolean ret = false;

		 	if(isConnecting==false&&ManualConnecting==false)
		 	{
		 		if(Mediator.getInstance().getBtConnectStatus()!=4)
		 		{
		 		    WifiManager wifiManager 	= (WifiManager)getSystemService(WIFI_SERVICE); 
		 		    WifiInfo wifiInfo 			= wifiManager.getConnectionInfo();
		 		    int ipAddress 	= wifiInfo.getIpAddress();
		 		    if((ipAddress&0x00FFFFFF) == 0x00640A0A) //IP in 10.10.100.x
		 		    {
		 		    	ret = true;
		 		    }
		 		}
		 	}
		 	else
		 	{
		 		ret = false;//Connting....
		 	}
	        return ret;
	   }
	   public boolean CheckBTStata()
	   {
			BluetoothAdapter btAdapter 	= BluetoothAdapter.getDefaultAdapter();
			return btAdapter.isEnabled();
	   }
	    
	    // Cancels any earlier progress dialog first, so only one is shown; step is kept in
	    // progressDialogStep.
	    public void progress(int Style,int step,String Title,String Message)
	    {
	    	if(progressDialog!=null)
			{
	    		progressDialog.cancel();
			}
			progressDialogStep = step;
						
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(Style);
			progressDialog.setMessage(Message);
			progressDialog.setTitle(Title);
			progressDialog.setProgress(0);		 
			progressDialog.setMax(100);
			progressDialog.show(); 
			
			progressDialog.setCanceledOnTouchOutside(false);
	    }
	    
	    // Also fills V_LoadingDialog, TV_LoadShow and TV_loadMessage, which callers use after this
	    // returns.
	    public Dialog createLoadingDialog(Context context) 
	    {
	        V_LoadingDialog = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null);// 得到加载view
	        LinearLayout layout = (LinearLayout) V_LoadingDialog.findViewById(R.id.loading_dialog_view);// 加载布局
	        ImageView spaceshipImage = (ImageView) V_LoadingDialog.findViewById(R.id.id_loading_dialog_img);
	        TV_LoadShow 	= (TextView)V_LoadingDialog.findViewById(R.id.id_tv_progress);
	        TV_loadMessage  = (TextView) V_LoadingDialog.findViewById(R.id.id_tv_loading_message);
	         // 加载动画
	        Animation animation = AnimationUtils.loadAnimation(context,
	                R.anim.cirle);
	        LinearInterpolator lin = new LinearInterpolator();
	        animation.setInterpolator(lin);
	        // 使用ImageView显示动画
	        spaceshipImage.startAnimation(animation);

	        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog

	        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
	                LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局

	        return loadingDialog;
	    }
	    
	    public void LoadingProgress(int step,String Message)
	    {
	    	if(LoadingDialog!=null)
			{
	    		LoadingDialog.cancel();
			}
			progressDialogStep = step;
			
			// The dialog must be created before TV_loadMessage is set, since creating it replaces
			// that view.
			LoadingDialog = createLoadingDialog(this);
			LoadingDialog.setCanceledOnTouchOutside(false); 
			LoadingDialog.show();	
			
			TV_loadMessage.setText(Message);
	    }
	    @SuppressWarnings("deprecation")
		public void LinkButtonCmd()
	    {
	    	boolean wifistata = false;
	    	ErrorInfoCnt = 0;
	    	
			// A synced, open link makes the button act as a disconnect: ManualConnecting blocks
			// CheckWifiStata until the next connect attempt.
			if((U0SynDataSucessFlg==true)&&(mSocketClient!=null))
			{		

				U0SynDataSucessFlg = false;
		     	isConnecting = false;
		     	ManualConnecting = true;
		     	
		     	Message msg = Message.obtain();
				msg.what = WHAT_IS_CONNECT_ERROR;
				mHandler.sendMessage(msg);
			}
			else
			{
				   
			     	ConnectivityManager manager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
			     	NetworkInfo.State wifi=manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();  
			     
			     	if(wifi==NetworkInfo.State.CONNECTED||wifi==NetworkInfo.State.CONNECTING)
			     	{
			     		   
			     		    WifiManager wifiManager 	= (WifiManager)getSystemService(WIFI_SERVICE); 
			     		    WifiInfo wifiInfo 			= wifiManager.getConnectionInfo();
			     		    int ipAddress 	= wifiInfo.getIpAddress();
			     		    if((ipAddress&0x00FFFFFF) == 0x00640A0A) //IP in 10.10.100.x
			     		    {
			     		    	wifistata = true;
			     		    }
			     		    else
			     		    {
			     		    	wifistata = false;
			     		    }
			     	} 
			     	else
			     	{
			     		wifistata = false;
			     	}
			     	// Without a Wi-Fi link in 10.10.100.x the method returns here, and the connect
			     	// menu is not opened.
			     	if(wifistata==false)
			     	{
			     		ErrorInfoCnt = 0;
				    	Toast.makeText(mContext,R.string.Open_wifi,Toast.LENGTH_LONG).show();
				    		if(android.os.Build.VERSION.SDK_INT>10)
							{
				            	 Intent intent = new Intent( "android.settings.WIFI_SETTINGS" );	//For 4.0 above. 
				            	 startActivity(intent);			
							}
							else 
							{
								Intent intent = new Intent( "android.settings.WIRELESS_SETTINGS" );	//==2.3	
	  	                        startActivity(intent);
							}
			     		
						return;
			     		
			     	}

				ManualConnecting = false;
				
				
			}

			CreatConnectMenu();
	    }

	    // listopen 1 reopens the session to the connected paired device; 0 shows a hint and opens
	    // system settings; other values do nothing.
	    public void LinkButtonCmd_BT(int listopen)
	    {
	    	BTManualConnect 	= false;
	    	DeviceVerErrorFlg 	= false;
			if(listopen==1)
			{
				if((Mediator.getInstance().getBtConnectStatus()==1)&&DataStruct.CHS_BT_CONNECTED==true)
				{
					Mediator.getInstance().openBTSession(1, DataStruct.BT_ConnectedID);
				}
			}
			else if(listopen==0)	//if listopen==0 , open BT menu
			{
				if((bool_BT_ConTimeOut==true)&&DataStruct.CHS_BT_CONNECTED==true&&mSocketClient==null&&bool_BT_ConNormal==false)
				{ 
					// One Toast is reused, so repeated taps replace its text instead of queuing
					// more toasts.
					if (mToast == null) 
			        {
						mToast = Toast.makeText(mContext, R.string.BT_TimeOutMsg, Toast.LENGTH_LONG);
			        } 
			        else 
			        {
			        	mToast.setText(R.string.BT_TimeOutMsg);
			        }
			        mToast.show();
			       
				}
				else
				{
					if (mToast == null) 
			        {
						mToast = Toast.makeText(mContext, R.string.Open_BT, Toast.LENGTH_LONG);
			        } 
			        else 
			        {
			        	mToast.setText(R.string.Open_BT);
			        }
			        mToast.show();
				}
				  if (Build.VERSION.SDK_INT > 10) 	 //SDK>10     	 
		        	 {
			            	 Intent intent = new Intent( "android.settings.BLUETOOTH_SETTINGS" );
			            	 startActivity(intent);			
		        	 }
		        	 else 
		        	 {
		                    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
		                    startActivity(intent);
		             }
			}
	    }

		// Sends packsize bytes in 20-byte writes; btdata must hold at least packsize bytes.
		// Nothing is sent unless the status is 4.
		public void BT_SendPack(byte[] btdata,int packsize)
		{
			int j;
			int fullPacks,tailBytes;
			if(Mediator.getInstance().getBtConnectStatus()==4)
			{

				if(DEBUG)
				{
					System.out.println("BT_SendPack packsize="+packsize);
				}
				// Example: packsize 45 gives two full writes of bytes 0-39, then one write of
				// bytes 40-44 followed by 15 zeros.
				fullPacks = (packsize)/BT_SEND_DATA_PACK_SIZE;
				if(fullPacks>0)
				{
					for(int i=0;i<fullPacks;i++)
					{
						 for(j=0;j<BT_SEND_DATA_PACK_SIZE;j++)
						 {
							 BTSendBuf20[j] = btdata[i*BT_SEND_DATA_PACK_SIZE+j];
						}
						Mediator.getInstance().sendData(BTSendBuf20);
					}
				}
				tailBytes = (packsize)%BT_SEND_DATA_PACK_SIZE;
				// The same buffer is reused for every write, so the tail is zeroed before the last
				// write.
				for(int i=0;i<BT_SEND_DATA_PACK_SIZE;i++)
				{
					BTSendBuf20[i] = 0;
				}
				if(tailBytes>0)
				{
					 for(int i=0;i<tailBytes;i++)
					 {
						 BTSendBuf20[i] = btdata[fullPacks*BT_SEND_DATA_PACK_SIZE+i];
					}
					Mediator.getInstance().sendData(BTSendBuf20);
				}
			}
		}
		
		// Returns the number of bonded devices, or 0 when there are none.
		public int GetBTPariedList()
		{
			BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
			
			Set<BluetoothDevice> bondedDevices = btAdapter.getBondedDevices();
	        if (bondedDevices.size() > 0) 
	        {
	            for (BluetoothDevice d : bondedDevices) 
	            {
					if(DEBUG)
					{
	                	Log.e("##DebugBT Paired",d.getName() + ":" + d.getAddress()+"\n");
					}
	            }
	       }
	       else
	       {
	    	   return 0;
	       }
	       
	       return bondedDevices.size();
		}
		private void ShowOpenBTDialog()
		{
	        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	        builder.setTitle(R.string.Dialog_BTD);
	        builder.setMessage(R.string.Dialog_BT_Msg);
	        builder.setPositiveButton(R.string.Sure, new DialogInterface.OnClickListener() 
	        {  
	             public void onClick(DialogInterface dialog, int whichButton) 
	             {
	            	 BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                     if (bluetoothAdapter != null) 
                     {
                         boolean res = bluetoothAdapter.enable();
                         System.out.println("BUG bluetoothAdapter.enable res="+res);
                         if(res==true)
                         {
                        	 Message msg = Message.obtain();
     						 msg.what = WHAT_IS_BT_SCAN;
     						// enable() only starts turning the adapter on, so WHAT_IS_BT_SCAN is posted
     						// 3 s later.
     						mHandler.sendMessageDelayed(msg, 3000);
                         }
                     }
	            }  
        		}); 
	        builder.setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() 
	        {  
			    public void onClick(DialogInterface dialog, int whichButton) 
			    {  
			    }  
			});  
	        builder.create().show();
		}
	    // CheckBTConnectNaneAnaAdderss fills CHS_BT_CONNECTED from an asynchronous profile
	    // callback, so the checks below may still see the value from an earlier call.
	    public void FlashBTConnectedMusicChannel()
	    {
			CheckBTConnectNaneAnaAdderss();
			if(DataStruct.CHS_BT_CONNECTED==false)
			{
				if(Mediator.getInstance().getBtConnectStatus()==4)
				{
					Mediator.getInstance().closeBTSession(0);
					bool_OpBT = false;
				}
			}
			if(DataStruct.CHS_BT_CONNECTED==true&&mSocketClient==null&&(CheckBTStata()==true))
			{
				if(Mediator.getInstance().getBtConnectStatus()==1)
				{
					BT_CON_STATUS = BT_OFF_LINE;
					if(BTManualConnect==false)
					{
						LinkButtonCmd_BT(1);
					}
					if(BT_COther==true)
					{
						LinkButtonCmd_BT(1);
					}
				}
			}

			// bool_BT_CTO_Send lets WHAT_IS_BT_TIME_OUT be posted only once, 8 s later, until the flag is
			// cleared.
			if(DataStruct.CHS_BT_CONNECTED==true&&mSocketClient==null&&BTManualConnect==false&&bool_BT_ConNormal==false&&bool_BT_ConTimeOut==false&&bool_BT_CTO_Send==false)
			{
				bool_BT_CTO_Send = true;
				
				Message msg = Message.obtain();
  				msg.what = WHAT_IS_BT_TIME_OUT;
  				mHandler.sendMessageDelayed(msg, 8000);		
			}
			
		
	    }
		private void turnOnBluetooth() 
		{
			Intent requestBluetoothOn = new Intent(
			BluetoothAdapter.ACTION_REQUEST_ENABLE);
			requestBluetoothOn
			.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
			requestBluetoothOn
			.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, BLUETOOTH_DISCOVERABLE_DURATION);
			startActivityForResult(requestBluetoothOn, REQUEST_CODE_BLUETOOTH_ON);
		}
		/*
		 * 开启扫描设备
		 */
		private void startScanBluetooth() 
		{
			Intent startBluetoothScan = new Intent
			(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
			startActivity(startBluetoothScan);
		}
		
		/**
		 * 处理开启蓝牙结果
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			// No result code is acted on yet.
			if (requestCode == REQUEST_CODE_BLUETOOTH_ON)
			{
				switch (resultCode) {
				default:
					break;
				}
			}
		}
		
		// With the adapter off, all connection state is reset. Otherwise the first connected
		// profile is taken in the order A2DP, headset, health.
		public void CheckBTConnectNaneAnaAdderss()
		{
			if(CheckBTStata()==false)
			 {
				if(bool_FristStart==false&&BTManualConnect==false)
				{
					bool_FristStart = true;
				}
				bool_OpBT = false;
												
				DataStruct.BT_ConnectedID = "NULL";//Clear BT Name and ID
				DataStruct.BT_ConnectedName = "NULL";
				DataStruct.CHS_BT_CONNECTED	= false;
				
				BT_CON_STATUS = BT_DISCONNECT;
				BTManualConnect = false;
				bool_BT_ConTimeOut = false;
				bool_BT_ConNormal = false;
			}
			else
			{
				BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
				int getBT_A2 = btAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
				int getBT_HFP = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);//STATE_CONNECTED==2
				int getBT_GA = btAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
				
				// The first connected profile, -1 if none
				int profileStatus = -1 ;
				if(getBT_A2==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= BluetoothProfile.A2DP;
				}
				else if(getBT_HFP==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= BluetoothProfile.HEADSET;
				}
				else if(getBT_GA==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= BluetoothProfile.HEALTH;
				}

				if(profileStatus!=-1)
				{
					btAdapter.getProfileProxy(this, new BluetoothProfile.ServiceListener() 
		              {
		                 @Override
		                 public void onServiceDisconnected(int profile) 
		                 {
		                 } 
		                 @Override
		                 public void onServiceConnected(int profile, BluetoothProfile proxy) 
		                 {
		                	 List<BluetoothDevice> mDevices = proxy.getConnectedDevices();
			                 if (mDevices != null && mDevices.size() > 0)
			                 {
			                	 for(BluetoothDevice device : mDevices)
			                	 {
			                		 DataStruct.BT_GetName 	= device.getName();
			                		 DataStruct.BT_GetID 	= device.getAddress();
			                		 
			                		 String cmps = "";//Prefix of the device name
			                		 // A name shorter than BT_Paired_Name leaves cmps empty;
			                		 // otherwise cmps is its prefix of the same length.
			                		 if(DataStruct.BT_GetName.length()>=DataStruct.BT_Paired_Name.length())
			                		 {
			                			 for(int i=0;i<DataStruct.BT_Paired_Name.length();i++)
			                			 {
			                				 cmps += DataStruct.BT_GetName.charAt(i);
			                			 }
			                		 }
			                		 
			                		 // Set for every connected device, whether or not its name
			                		 // matches.
			                		 BT_CON_STATUS = BT_IN_MUSIC;
			                		 
			                		 if(cmps.equals(DataStruct.BT_Paired_Name))
					                 {
				                		 DataStruct.BT_ConnectedID 	 = device.getAddress();
				                		 DataStruct.BT_ConnectedName = device.getName();
	  									 DataStruct.CHS_BT_CONNECTED	= true;
					                	 // WHAT_IS_CONNECT_ERROR is posted only when the connected address
					                	 // differs from the last one, so repeated checks of the
					                	 // same device do not notify again.
					                	 if(!(DataStruct.BT_ConnectedID_Old.equals(DataStruct.BT_ConnectedID)))//Connected device changed
					                	 {
					                		 DataStruct.BT_ConnectedID_Old = DataStruct.BT_ConnectedID;

					                		 bool_BT_ConNormal = false;
									  		 bool_BT_ConTimeOut = false;
					                    	  Message msg = Message.obtain();
									  		  msg.what = WHAT_IS_CONNECT_ERROR;
									  		  mHandler.sendMessage(msg);
										  }
					        		}
			                	 }
			                 }
			                 else
			                 {
			                	 DataStruct.BT_ConnectedID = "NULL";//Clear BT Name and ID
		                		 DataStruct.BT_ConnectedName = "NULL";
		                		 DataStruct.CHS_BT_CONNECTED	= false;
		                		 
		                		 BT_CON_STATUS = BT_DISCONNECT;
			                 }
		                 }
		         } ,profileStatus);

				}//If PHONE is connect
				else 
				{
					if(profileStatus==-1)//NO Connected
					{
		    			   DataStruct.BT_ConnectedID = "NULL";
		                	   DataStruct.BT_ConnectedName = "NULL";
		                	   DataStruct.CHS_BT_CONNECTED	= false;
		                	   
		                	   bool_OpBT = false;
		                	   
		                	   BT_CON_STATUS = BT_DISCONNECT;
					}
				}
			}
		}
		@Override
		public void update(HashMap<String, Object> notification) 
		{
			// notification must hold "name" and "info"; "info" must hold "status" or "data" to
			// match the event.
			HashMap<String, Object> notifyInfo = (HashMap<String, Object>)notification.get("info");
			String eventName     = (String)notification.get("name");
			
			if(eventName.equals("EventBTConnectStatusChanged"))
			{
				int status = (Integer)notifyInfo.get("status");
        		// Only statuses 4 and 1 post a message; other statuses are ignored.
        		if(status==4)
        		{
        			Message msg = Message.obtain();
    				msg.what = WHAT_IS_CONNECT_RIGHT;
    				mHandler.sendMessage(msg);	
        		}
        		if(status==1)
        		{
        			Message msg = Message.obtain();
    				msg.what = WHAT_IS_CONNECT_ERROR;
    				mHandler.sendMessage(msg);	
        		}
			}
			else if(eventName.equals("EventBTDataReceived"))
			{
				SaveBTRecBuf((byte[])notifyInfo.get("data"));
			}
		}
		// Passes each received byte on as a value from 0 to 255 with source 1, and returns the
		// number of bytes handled.
		private int SaveBTRecBuf(byte[] data)
		{
			int i = 0;
			String s = "";

			for (byte b : data) 
			{  
					s = s + " " + Integer.toHexString(b & 0xff); 
			}  
			if(DEBUG)
			{
				Log.e("##Debug Channel","BTRec packsize="+data.length);
			}
			for (byte b : data) 
			{
					BTRecBuf[i] =(byte) (b & 0xff);
					ReceiveDataFromDevice(BTRecBuf[i]&0xff,1);
					i++;	
			}
			return i;
		}

	/**
	 * 函数功能：初始化默认数据
	 */
	public void InitDefaultData() {

		if ("B8".equals("DSP680")) {

			RcvDeviceData.input_source = 2;
			RcvDeviceData.aux_mode = 0;
			RcvDeviceData.device_mode = 3;
			RcvDeviceData.AutoSource = 0;
			RcvDeviceData.main_vol = 60;
			RcvDeviceData.alldelay = 20;
			RcvDeviceData.noisegate_t = 0;
			RcvDeviceData.AutoSourcedB = 50;
			RcvDeviceData.MainvolMuteFlg = 1;
		} else if ("B8".equals("DSP461")) {

			RcvDeviceData.input_source = 3;
			RcvDeviceData.aux_mode = 0;
			RcvDeviceData.device_mode = 1;
		}


		RcvDeviceData.input_source = 2;
		// Clears all 21 x 16 UserGroup entries.
		for(int i=0; i<21 ; i++)
			for(int j=0; j<16 ;j++)
				RcvDeviceData.UserGroup[i][j] = 0x00;

	}

	// The progress total is the SendbufferList size at the moment of this call.
	void Call_InitLoadingProgress()
	{
		RecallFlag = true;
		this.SetBTConnectStatus(BT_IN_SYNC);
		LoadingProgress(SendbufferList.size(), getResources().getString(R.string.Loading));
	}


	/**
	 * 函数功能： 初始化读取所有数据
	 */
	public boolean InitLoad() {
		int i;

		// Both flags are reset so results from an earlier load do not carry into this one.
		DeviceVerErrorFlg = false;
		U0SynDataSucessFlg = false;
		// Set before the first request is queued, so an early version reply still finds it.
		B_InitLoad = true;

		SendDeviceData.FrameType = 0xa2;
		SendDeviceData.DeviceID = 1;							//设备ID
		SendDeviceData.UserID = 0x0;							//用户
		SendDeviceData.DataType = 9;							//同步
		SendDeviceData.ChannelID = 4;
		SendDeviceData.DataID = 0;					    		//参数数据帧
		SendDeviceData.PCFadeInFadeOutFlg = 0;		    		//渐变淡入淡出标志
		SendDeviceData.PcCustom = 0x0;
		SendDeviceData.DataLen = 0;					    		//长度
		// Each request below reuses the SendDeviceData fields, so a later frame keeps every value
		// not reassigned before its SendDataToDevice call; one pass issues at most 3 + 6 + 2 + 6 +
		// 1 = 18 calls.
		SendbufferList.clear();									//清除
		SendbufferList.removeAll(SendbufferList);
		SendDataToDevice(false);

		// Only ChannelID changes here; the other header fields carry over from the frame above.
		SendDeviceData.ChannelID = 52;
		SendDataToDevice(false);

		SendDeviceData.ChannelID = 2;
		SendDataToDevice(false);


		// UserID runs 1 to 6 inclusive, giving six frames on ChannelID 0, after the three UserID 0
		// frames.
		for(i=1; i<=6 ;i++)
		{
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;							//设备ID
			SendDeviceData.UserID = i;								//用户
			SendDeviceData.DataType = 9;							//同步
			SendDeviceData.ChannelID = 0;
			SendDeviceData.DataID = 0;								//参数数据帧
			SendDeviceData.PCFadeInFadeOutFlg = 0;					//渐变淡入淡出标志
			SendDeviceData.PcCustom = 0x0;
			SendDeviceData.DataLen = 0;								//长度
			SendDataToDevice(false);
		}

		if("B8".equals("B6S"))
		{
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;							//设备ID
			SendDeviceData.UserID = 0x0;							//用户
			SendDeviceData.DataType = 3;
			SendDeviceData.ChannelID = 2;
			SendDeviceData.DataID = 119;
			SendDeviceData.PCFadeInFadeOutFlg = 0;		    		//渐变淡入淡出标志
			SendDeviceData.PcCustom = 0x0;
			SendDeviceData.DataLen = 8;						    	//长度
			SendDataToDevice(false);
		}
		else
		{
			//初始化设备的存储的主音量
			if(DataStruct.MainVlaumeFromSystem)
			{
				SendDeviceData.FrameType = 0xa2;
				SendDeviceData.DeviceID = 1;							//设备ID
				SendDeviceData.UserID = 0x0;							//用户
				SendDeviceData.DataType = 9;							//同步
				SendDeviceData.ChannelID = 5;
				SendDeviceData.DataID = 0;					    		//参数数据帧
				SendDeviceData.PCFadeInFadeOutFlg = 0;		    		//渐变淡入淡出标志
				SendDeviceData.PcCustom = 0x0;
				SendDeviceData.DataLen = 0;					    		//长度
				SendDataToDevice(false);
			}

			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;							//设备ID
			SendDeviceData.UserID = 0x0;							//用户
			SendDeviceData.DataType = 9;							//同步
			SendDeviceData.ChannelID = 6;
			SendDeviceData.DataID = 0;					    		//参数数据帧
			SendDeviceData.PCFadeInFadeOutFlg = 0;		    		//渐变淡入淡出标志
			SendDeviceData.PcCustom = 0x0;
			SendDeviceData.DataLen = 0;					    		//长度
			SendDataToDevice(false);
		}


		// 逐个通道请求数据
		for(i=0; i<6 ;i++)
		{
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;							//设备ID
			SendDeviceData.UserID = 0x0;							//用户
			SendDeviceData.DataType = 4;
			SendDeviceData.ChannelID = i;
			SendDeviceData.DataID = 119;
			SendDeviceData.PCFadeInFadeOutFlg = 0;					//渐变淡入淡出标志
			SendDeviceData.PcCustom = 0x0;
			SendDeviceData.DataLen = 8;								//长度
			SendDataToDevice(false);
		}

		if(DataStruct.DELAY_SENDREC_COS==1)
		{
			SendDeviceData.FrameType = 0xa2;
			SendDeviceData.DeviceID = 1;							//设备ID
			SendDeviceData.UserID = 0x0;							//用户
			SendDeviceData.DataType = 9;							//同步
			SendDeviceData.ChannelID = 64;
			SendDeviceData.DataID = 0;								//参数数据帧
			SendDeviceData.PCFadeInFadeOutFlg = 0;		    		//渐变淡入淡出标志
			SendDeviceData.PcCustom = 0x0;
			// This sync frame carries DataLen 8, unlike the other DataType 9 frames, which use 0.
			SendDeviceData.DataLen = 8;					    		//长度
			SendDataToDevice(false);
		}
		return true;
	}

	// Copies every changed parameter group from RcvDeviceData into
	// SendDeviceData and, when requested, sends that group to the device.
	public void ComparedToSendData(boolean sendorinsert) {
		// Groups are checked and sent in a fixed order: system settings, input, delays, EQ, then
		// the per-output groups. Any single difference in a group copies and sends all of its
		// fields together.
		if ((SendDeviceData.input_source != RcvDeviceData.input_source)
				|| (SendDeviceData.aux_mode != RcvDeviceData.aux_mode)
				|| (SendDeviceData.device_mode != RcvDeviceData.device_mode)
				|| (SendDeviceData.hi_mode != RcvDeviceData.hi_mode)
				|| (SendDeviceData.blue_gain != RcvDeviceData.blue_gain)
				|| (SendDeviceData.aux_gain != RcvDeviceData.aux_gain)
				|| (SendDeviceData.none4 != RcvDeviceData.none4)
				|| (SendDeviceData.none5 != RcvDeviceData.none5)) {
			{
				// The copy comes before any send, so after each block this group in SendDeviceData
				// equals RcvDeviceData and a repeated call sends nothing for it.
				SendDeviceData.input_source = RcvDeviceData.input_source;
				SendDeviceData.aux_mode = RcvDeviceData.aux_mode;
				SendDeviceData.device_mode = RcvDeviceData.device_mode;
				SendDeviceData.hi_mode = RcvDeviceData.hi_mode;
				SendDeviceData.blue_gain = RcvDeviceData.blue_gain;
				SendDeviceData.aux_gain = RcvDeviceData.aux_gain;
				SendDeviceData.none4 = RcvDeviceData.none4;
				SendDeviceData.none5 = RcvDeviceData.none5;

				// With sendorinsert false the group is still copied. SendDeviceData then matches
				// RcvDeviceData, so a later call with true finds no change and sends no frame for
				// it.
				if (sendorinsert) {
					// The header fields are shared by all groups, so every block writes the full
					// set before each send. A block that skipped one would carry the value left by
					// the previous group's frame.
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;

					// The system groups all use DataType 9 and differ by ChannelID: 0x02 here,
					// 0x05 and 0x06 below, and 0x40 for the delay block.
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x02;
					SendDeviceData.DataID = 0;

					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					// U0SendFrameFlg is set to 1 before every send and is not cleared in this
					// method.
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		if ((SendDeviceData.main_vol != RcvDeviceData.main_vol)
				|| (SendDeviceData.alldelay != RcvDeviceData.alldelay)
				|| (SendDeviceData.noisegate_t != RcvDeviceData.noisegate_t)
				|| (SendDeviceData.AutoSource != RcvDeviceData.AutoSource)
				|| (SendDeviceData.AutoSourcedB != RcvDeviceData.AutoSourcedB)
				|| (SendDeviceData.MainvolMuteFlg != RcvDeviceData.MainvolMuteFlg)
				|| (SendDeviceData.none6 != RcvDeviceData.none6)) {
			{

				SendDeviceData.main_vol = RcvDeviceData.main_vol;
				SendDeviceData.alldelay = RcvDeviceData.alldelay;
				SendDeviceData.noisegate_t = RcvDeviceData.noisegate_t;

				SendDeviceData.AutoSource = RcvDeviceData.AutoSource;
				SendDeviceData.AutoSourcedB = RcvDeviceData.AutoSourcedB;
				SendDeviceData.MainvolMuteFlg = RcvDeviceData.MainvolMuteFlg;
				SendDeviceData.none6 = RcvDeviceData.none6;

				if (sendorinsert) {
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x05;
					SendDeviceData.DataID = 0;
					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		if ((SendDeviceData.out1_spk_type != RcvDeviceData.out1_spk_type)
				|| (SendDeviceData.out2_spk_type != RcvDeviceData.out2_spk_type)
				|| (SendDeviceData.out3_spk_type != RcvDeviceData.out3_spk_type)
				|| (SendDeviceData.out4_spk_type != RcvDeviceData.out4_spk_type)
				|| (SendDeviceData.out5_spk_type != RcvDeviceData.out5_spk_type)
				|| (SendDeviceData.out6_spk_type != RcvDeviceData.out6_spk_type)
				|| (SendDeviceData.out7_spk_type != RcvDeviceData.out7_spk_type)
				|| (SendDeviceData.out8_spk_type != RcvDeviceData.out8_spk_type)) {
			{

				SendDeviceData.out1_spk_type = RcvDeviceData.out1_spk_type;
				SendDeviceData.out2_spk_type = RcvDeviceData.out2_spk_type;
				SendDeviceData.out3_spk_type = RcvDeviceData.out3_spk_type;
				SendDeviceData.out4_spk_type = RcvDeviceData.out4_spk_type;
				SendDeviceData.out5_spk_type = RcvDeviceData.out5_spk_type;
				SendDeviceData.out6_spk_type = RcvDeviceData.out6_spk_type;
				SendDeviceData.out7_spk_type = RcvDeviceData.out7_spk_type;
				SendDeviceData.out8_spk_type = RcvDeviceData.out8_spk_type;

				if (sendorinsert) {
					SendDeviceData.FrameType = 0xa1;
					SendDeviceData.DeviceID = (byte) 0x01;
					SendDeviceData.UserID = 0x00;
					SendDeviceData.DataType = 9;
					SendDeviceData.ChannelID = 0x06;
					SendDeviceData.DataID = 0;
					SendDeviceData.PCFadeInFadeOutFlg = 0;
					SendDeviceData.PcCustom = 0;
					SendDeviceData.DataLen = 8;
					U0SendFrameFlg = 1;

					SendDataToDevice(false);
				}
			}
		}

		// channelCount is 1, so only input channel 0 is compared.
		int channelCount = 1;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.IN_CH[ii].feedback != RcvDeviceData.IN_CH[ii].feedback)
					|| (SendDeviceData.IN_CH[ii].polar != RcvDeviceData.IN_CH[ii].polar)
					|| (SendDeviceData.IN_CH[ii].mode != RcvDeviceData.IN_CH[ii].mode)
					|| (SendDeviceData.IN_CH[ii].mute != RcvDeviceData.IN_CH[ii].mute)
					|| (SendDeviceData.IN_CH[ii].delay != RcvDeviceData.IN_CH[ii].delay)
							|| (SendDeviceData.IN_CH[ii].Valume != RcvDeviceData.IN_CH[ii].Valume)) {
				{
					SendDeviceData.IN_CH[ii].feedback = RcvDeviceData.IN_CH[ii].feedback;
					SendDeviceData.IN_CH[ii].polar = RcvDeviceData.IN_CH[ii].polar;
					SendDeviceData.IN_CH[ii].mode = RcvDeviceData.IN_CH[ii].mode;
					SendDeviceData.IN_CH[ii].mute = RcvDeviceData.IN_CH[ii].mute;
					SendDeviceData.IN_CH[ii].delay = RcvDeviceData.IN_CH[ii].delay;
					SendDeviceData.IN_CH[ii].Valume = RcvDeviceData.IN_CH[ii].Valume;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 3;
						// ChannelID stays 0x02 for both input frames, whatever ii is. The two
						// input groups differ only by DataID, 9 for the main settings and 11 for
						// the noise gate.
						SendDeviceData.ChannelID = 0x02;
						SendDeviceData.DataID = 9;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}
				}
			}
			if ((SendDeviceData.IN_CH[ii].noisegate_t != RcvDeviceData.IN_CH[ii].noisegate_t)
					|| (SendDeviceData.IN_CH[ii].noisegate_a != RcvDeviceData.IN_CH[ii].noisegate_a)
					|| (SendDeviceData.IN_CH[ii].noisegate_k != RcvDeviceData.IN_CH[ii].noisegate_k)
					|| (SendDeviceData.IN_CH[ii].noisegate_r != RcvDeviceData.IN_CH[ii].noisegate_r)
					|| (SendDeviceData.IN_CH[ii].noise_config != RcvDeviceData.IN_CH[ii].noise_config)
							) {
				{
					SendDeviceData.IN_CH[ii].noisegate_t = RcvDeviceData.IN_CH[ii].noisegate_t;
					SendDeviceData.IN_CH[ii].noisegate_a = RcvDeviceData.IN_CH[ii].noisegate_a;
					SendDeviceData.IN_CH[ii].noisegate_k = RcvDeviceData.IN_CH[ii].noisegate_k;
					SendDeviceData.IN_CH[ii].noisegate_r = RcvDeviceData.IN_CH[ii].noisegate_r;
					SendDeviceData.IN_CH[ii].noise_config = RcvDeviceData.IN_CH[ii].noise_config;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 3;
						SendDeviceData.ChannelID = 0x02;
						SendDeviceData.DataID = 11;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}
				}
			}
		}
		// The delay check runs only when DELAY_SENDREC_COS is 1, and covers outputs 0 to 5 as
		// twelve bytes in SoundDelayField[0..11]. Only the low 16 bits of each delay take part: a
		// delay of 300 is compared as low byte 44 and high byte 1, so a delay of 65836 compares
		// equal to 300.
		if (DataStruct.DELAY_SENDREC_COS == 1) {
			// Each output delay is held as a low byte and a high byte in SoundDelayField
			if ((SoundDelayField[0] != (RcvDeviceData.OUT_CH[0].delay & 0xff))
					|| (SoundDelayField[1] != ((RcvDeviceData.OUT_CH[0].delay >> 8) & 0xff))
					|| (SoundDelayField[2] != (RcvDeviceData.OUT_CH[1].delay & 0xff))
					|| (SoundDelayField[3] != ((RcvDeviceData.OUT_CH[1].delay >> 8) & 0xff))
					|| (SoundDelayField[4] != (RcvDeviceData.OUT_CH[2].delay & 0xff))
					|| (SoundDelayField[5] != ((RcvDeviceData.OUT_CH[2].delay >> 8) & 0xff))
					|| (SoundDelayField[6] != (RcvDeviceData.OUT_CH[3].delay & 0xff))
					|| (SoundDelayField[7] != ((RcvDeviceData.OUT_CH[3].delay >> 8) & 0xff))
					|| (SoundDelayField[8] != (RcvDeviceData.OUT_CH[4].delay & 0xff))
					|| (SoundDelayField[9] != ((RcvDeviceData.OUT_CH[4].delay >> 8) & 0xff))

					|| (SoundDelayField[10] != (RcvDeviceData.OUT_CH[5].delay & 0xff))
					|| (SoundDelayField[11] != ((RcvDeviceData.OUT_CH[5].delay >> 8) & 0xff))
					) {
				{

					// This block never copies into SendDeviceData and never writes SoundDelayField
					// itself. The OUT_CH delay values are copied by the per-output group further
					// down, which compares against SendDeviceData instead.
					SendDelayDatabySystemChannel();
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 9;
						SendDeviceData.ChannelID = (byte) 0x40;
						SendDeviceData.DataID = 0;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						// This is the only frame here with DataLen 50 rather than 8.
						SendDeviceData.DataLen = 50;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}
		}

		// channelCount is set again before each output loop, and every output loop covers outputs 0 to 5.
		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			// Each of the 31 bands is compared and sent on its own, so one call can send up to 6 *
			// 31 = 186 EQ frames.
			for (int jj = 0; jj < 31; jj++) {
				if ((SendDeviceData.OUT_CH[ii].EQ[jj].freq != RcvDeviceData.OUT_CH[ii].EQ[jj].freq)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].level != RcvDeviceData.OUT_CH[ii].EQ[jj].level)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].bw != RcvDeviceData.OUT_CH[ii].EQ[jj].bw)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].shf_db != RcvDeviceData.OUT_CH[ii].EQ[jj].shf_db)
						|| (SendDeviceData.OUT_CH[ii].EQ[jj].type != RcvDeviceData.OUT_CH[ii].EQ[jj].type)) {
					{
						SendDeviceData.OUT_CH[ii].EQ[jj].freq = RcvDeviceData.OUT_CH[ii].EQ[jj].freq;
						SendDeviceData.OUT_CH[ii].EQ[jj].level = RcvDeviceData.OUT_CH[ii].EQ[jj].level;
						SendDeviceData.OUT_CH[ii].EQ[jj].bw = RcvDeviceData.OUT_CH[ii].EQ[jj].bw;
						SendDeviceData.OUT_CH[ii].EQ[jj].shf_db = RcvDeviceData.OUT_CH[ii].EQ[jj].shf_db;
						SendDeviceData.OUT_CH[ii].EQ[jj].type = RcvDeviceData.OUT_CH[ii].EQ[jj].type;
						if (sendorinsert) {
							SendDeviceData.FrameType = 0xa1;
							SendDeviceData.DeviceID = (byte) 0x01;
							SendDeviceData.UserID = 0x00;
							SendDeviceData.DataType = 4;
							// ChannelID carries the output index 0 to 5 in every DataType 4 frame.
							SendDeviceData.ChannelID = (byte) ii;
							// DataID is the band index, 0 to 30. The per-output groups below use
							// 31 to 35 under the same DataType 4.
							SendDeviceData.DataID = (byte) jj;
							SendDeviceData.PCFadeInFadeOutFlg = 0;
							SendDeviceData.PcCustom = 0;
							SendDeviceData.DataLen = 8;
							U0SendFrameFlg = 1;

							SendDataToDevice(false);
						}

					}
				}

			}
		}
		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.OUT_CH[ii].mute != RcvDeviceData.OUT_CH[ii].mute)
					|| (SendDeviceData.OUT_CH[ii].polar != RcvDeviceData.OUT_CH[ii].polar)
					|| (SendDeviceData.OUT_CH[ii].gain != RcvDeviceData.OUT_CH[ii].gain)
					|| (SendDeviceData.OUT_CH[ii].delay != RcvDeviceData.OUT_CH[ii].delay)
					|| (SendDeviceData.OUT_CH[ii].eq_mode != RcvDeviceData.OUT_CH[ii].eq_mode)
					|| (SendDeviceData.OUT_CH[ii].spk_type != RcvDeviceData.OUT_CH[ii].spk_type)) {
				{

					SendDeviceData.OUT_CH[ii].mute = RcvDeviceData.OUT_CH[ii].mute;
					SendDeviceData.OUT_CH[ii].polar = RcvDeviceData.OUT_CH[ii].polar;
					SendDeviceData.OUT_CH[ii].gain = RcvDeviceData.OUT_CH[ii].gain;
					SendDeviceData.OUT_CH[ii].delay = RcvDeviceData.OUT_CH[ii].delay;
					SendDeviceData.OUT_CH[ii].eq_mode = RcvDeviceData.OUT_CH[ii].eq_mode;
					SendDeviceData.OUT_CH[ii].spk_type = RcvDeviceData.OUT_CH[ii].spk_type;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						// delay belongs to this group, so a delay change sends this frame whether
						// or not the delay block above also sent one.
						SendDeviceData.DataID = 31;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.OUT_CH[ii].h_freq != RcvDeviceData.OUT_CH[ii].h_freq)
					|| (SendDeviceData.OUT_CH[ii].h_filter != RcvDeviceData.OUT_CH[ii].h_filter)
					|| (SendDeviceData.OUT_CH[ii].h_level != RcvDeviceData.OUT_CH[ii].h_level)
					|| (SendDeviceData.OUT_CH[ii].l_freq != RcvDeviceData.OUT_CH[ii].l_freq)
					|| (SendDeviceData.OUT_CH[ii].l_filter != RcvDeviceData.OUT_CH[ii].l_filter) 
					|| (SendDeviceData.OUT_CH[ii].l_level != RcvDeviceData.OUT_CH[ii].l_level)) {
				{

					SendDeviceData.OUT_CH[ii].h_freq = RcvDeviceData.OUT_CH[ii].h_freq;
					SendDeviceData.OUT_CH[ii].h_filter = RcvDeviceData.OUT_CH[ii].h_filter;
					SendDeviceData.OUT_CH[ii].h_level = RcvDeviceData.OUT_CH[ii].h_level;
					
					SendDeviceData.OUT_CH[ii].l_freq = RcvDeviceData.OUT_CH[ii].l_freq;
					SendDeviceData.OUT_CH[ii].l_filter = RcvDeviceData.OUT_CH[ii].l_filter;
					SendDeviceData.OUT_CH[ii].l_level = RcvDeviceData.OUT_CH[ii].l_level;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 32;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}

		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.OUT_CH[ii].IN1_Vol != RcvDeviceData.OUT_CH[ii].IN1_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN2_Vol != RcvDeviceData.OUT_CH[ii].IN2_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN3_Vol != RcvDeviceData.OUT_CH[ii].IN3_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN4_Vol != RcvDeviceData.OUT_CH[ii].IN4_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN5_Vol != RcvDeviceData.OUT_CH[ii].IN5_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN6_Vol != RcvDeviceData.OUT_CH[ii].IN6_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN7_Vol != RcvDeviceData.OUT_CH[ii].IN7_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN8_Vol != RcvDeviceData.OUT_CH[ii].IN8_Vol)) {
				{
					SendDeviceData.OUT_CH[ii].IN1_Vol = RcvDeviceData.OUT_CH[ii].IN1_Vol;
					SendDeviceData.OUT_CH[ii].IN2_Vol = RcvDeviceData.OUT_CH[ii].IN2_Vol;
					SendDeviceData.OUT_CH[ii].IN3_Vol = RcvDeviceData.OUT_CH[ii].IN3_Vol;
					SendDeviceData.OUT_CH[ii].IN4_Vol = RcvDeviceData.OUT_CH[ii].IN4_Vol;
					SendDeviceData.OUT_CH[ii].IN5_Vol = RcvDeviceData.OUT_CH[ii].IN5_Vol;
					SendDeviceData.OUT_CH[ii].IN6_Vol = RcvDeviceData.OUT_CH[ii].IN6_Vol;
					SendDeviceData.OUT_CH[ii].IN7_Vol = RcvDeviceData.OUT_CH[ii].IN7_Vol;
					SendDeviceData.OUT_CH[ii].IN8_Vol = RcvDeviceData.OUT_CH[ii].IN8_Vol;
					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 33;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}
		}

		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.OUT_CH[ii].IN9_Vol != RcvDeviceData.OUT_CH[ii].IN9_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN10_Vol != RcvDeviceData.OUT_CH[ii].IN10_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN11_Vol != RcvDeviceData.OUT_CH[ii].IN11_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN12_Vol != RcvDeviceData.OUT_CH[ii].IN12_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN13_Vol != RcvDeviceData.OUT_CH[ii].IN13_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN14_Vol != RcvDeviceData.OUT_CH[ii].IN14_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN15_Vol != RcvDeviceData.OUT_CH[ii].IN15_Vol)
					|| (SendDeviceData.OUT_CH[ii].IN16_Vol != RcvDeviceData.OUT_CH[ii].IN16_Vol)

			) {
				{
					SendDeviceData.OUT_CH[ii].IN9_Vol = RcvDeviceData.OUT_CH[ii].IN9_Vol;
					SendDeviceData.OUT_CH[ii].IN10_Vol = RcvDeviceData.OUT_CH[ii].IN10_Vol;
					SendDeviceData.OUT_CH[ii].IN11_Vol = RcvDeviceData.OUT_CH[ii].IN11_Vol;
					SendDeviceData.OUT_CH[ii].IN12_Vol = RcvDeviceData.OUT_CH[ii].IN12_Vol;
					SendDeviceData.OUT_CH[ii].IN13_Vol = RcvDeviceData.OUT_CH[ii].IN13_Vol;
					SendDeviceData.OUT_CH[ii].IN14_Vol = RcvDeviceData.OUT_CH[ii].IN14_Vol;
					SendDeviceData.OUT_CH[ii].IN15_Vol = RcvDeviceData.OUT_CH[ii].IN15_Vol;
					SendDeviceData.OUT_CH[ii].IN16_Vol = RcvDeviceData.OUT_CH[ii].IN16_Vol;

					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 34;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
		channelCount = 6;
		for (int ii = 0; ii < channelCount; ii++) {
			if ((SendDeviceData.OUT_CH[ii].lim_t != RcvDeviceData.OUT_CH[ii].lim_t)
					|| (SendDeviceData.OUT_CH[ii].lim_a != RcvDeviceData.OUT_CH[ii].lim_a)
					|| (SendDeviceData.OUT_CH[ii].lim_r != RcvDeviceData.OUT_CH[ii].lim_r)
					|| (SendDeviceData.OUT_CH[ii].cliplim != RcvDeviceData.OUT_CH[ii].cliplim)
					|| (SendDeviceData.OUT_CH[ii].lim_rate != RcvDeviceData.OUT_CH[ii].lim_rate)
					|| (SendDeviceData.OUT_CH[ii].lim_mode != RcvDeviceData.OUT_CH[ii].lim_mode)
					|| (SendDeviceData.OUT_CH[ii].linkgroup_num != RcvDeviceData.OUT_CH[ii].linkgroup_num)
							) {
				{
					SendDeviceData.OUT_CH[ii].lim_t = RcvDeviceData.OUT_CH[ii].lim_t;
					SendDeviceData.OUT_CH[ii].lim_a = RcvDeviceData.OUT_CH[ii].lim_a;
					SendDeviceData.OUT_CH[ii].lim_r = RcvDeviceData.OUT_CH[ii].lim_r;
					SendDeviceData.OUT_CH[ii].cliplim = RcvDeviceData.OUT_CH[ii].cliplim;
					SendDeviceData.OUT_CH[ii].lim_rate = RcvDeviceData.OUT_CH[ii].lim_rate;
					SendDeviceData.OUT_CH[ii].lim_mode = RcvDeviceData.OUT_CH[ii].lim_mode;
					SendDeviceData.OUT_CH[ii].linkgroup_num = RcvDeviceData.OUT_CH[ii].linkgroup_num;

					if (sendorinsert) {
						SendDeviceData.FrameType = 0xa1;
						SendDeviceData.DeviceID = (byte) 0x01;
						SendDeviceData.UserID = 0x00;
						SendDeviceData.DataType = 4;
						SendDeviceData.ChannelID = (byte) ii;
						SendDeviceData.DataID = 35;
						SendDeviceData.PCFadeInFadeOutFlg = 0;
						SendDeviceData.PcCustom = 0;
						SendDeviceData.DataLen = 8;
						U0SendFrameFlg = 1;

						SendDataToDevice(false);
					}

				}
			}

		}
	}

	// Fills FrameDataBuf from SendDeviceData and the channel buffers. When sendorinsert is false
	// the finished frame is queued instead of sent.
	public void SendDataToDevice(boolean sendorinsert)   
	{
		int i;	  
		// 0x01a0 is 416, the whole buffer. Most branches write fewer bytes than DataLen covers, so
		// the rest must be zero rather than left over from the previous frame.
		for (i=0;i<0x01a0;i++)
		   FrameDataBuf[i]=0x00;  
		FrameDataSUM=0;
		
		// Frame type 162 carries no payload, so the frame is always 16 bytes and its checksum
		// covers only header fields.
		if (SendDeviceData.FrameType==162){
			SendDeviceData.DataLen=0;
		}

		// Layout: bytes 0-3 are fixed markers, 4-13 are header fields, the payload starts at 14,
		// then come the checksum and 0xAA.
		FrameDataBuf[0]= (byte)DataStruct.HEAD_DATA;           	    				//写入帧头
		FrameDataBuf[1]=(byte)DataStruct.HEAD_DATA;
		FrameDataBuf[2]= (byte)DataStruct.HEAD_DATA;
		FrameDataBuf[3]= (byte)0xEE;
		FrameDataBuf[4]= (byte)(SendDeviceData.FrameType & 0xff);               //帧类型
		FrameDataBuf[5]= (byte)(SendDeviceData.DeviceID   & 0xff);              //设备ID
		FrameDataBuf[6]= (byte)(SendDeviceData.UserID & 0xff);			        //用户ID
		FrameDataBuf[7]= (byte)(SendDeviceData.DataType  & 0xff);              //数据类型
		FrameDataBuf[8]= (byte)(SendDeviceData.ChannelID & 0xff);          		//通道号
		FrameDataBuf[9]= (byte)(SendDeviceData.DataID    & 0xff);               //要读或要写的项目ID
		FrameDataBuf[10]= (byte)(SendDeviceData.PCFadeInFadeOutFlg & 0xff);
		FrameDataBuf[11]= (byte)(SendDeviceData.PcCustom & 0xff);
		FrameDataBuf[12]= (byte)(SendDeviceData.DataLen  & 0xff);               //数据长度
		// The length goes low byte first. For example, 296 is written as 0x28 then 0x01.
		FrameDataBuf[13]= (byte) ((SendDeviceData.DataLen>>8) & 0xff);
		
		// The checksum is the XOR of bytes 4-13 and later of every payload byte; the marker bytes
		// 0-3 are left out.
		FrameDataSUM = (byte)(SendDeviceData.FrameType   & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.DeviceID & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.UserID & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.DataType & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.ChannelID & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.DataID & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.PCFadeInFadeOutFlg & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.PcCustom & 0xff);
		FrameDataSUM ^= (byte)(SendDeviceData.DataLen & 0xff);
		FrameDataSUM ^= (byte)((SendDeviceData.DataLen>>8) & 0xff);
		
		if (SendDeviceData.FrameType==161){  //  读回复     
			 if (SendDeviceData.DataType==3){   
				if (SendDeviceData.UserID==0x0)  //用户0有效
				 {   
				  // The 112-byte block is sent as the low 8 bits of each ChannelBuf entry.
				  if (SendDeviceData.DataLen==112)
				   {
					for (i=0;i<112;i++)
						FrameDataBuf[i+14] = (byte)ChannelBuf[i];
				    }  
				   else {
					      // Both items read IN_CH[0] whatever ChannelID is. Any other DataID
					      // leaves the payload all zero.
					      switch (SendDeviceData.DataID){
					         case 9:   //音乐AUX功能
								 if(DEBUG)	System.out.println("Write MUSIC Channel :IN_MISC_ID");
								 FrameDataBuf[14] = (byte)(SendDeviceData.IN_CH[0].feedback & 0xff);
								 FrameDataBuf[15] = (byte)(SendDeviceData.IN_CH[0].polar & 0xff);
								 FrameDataBuf[16] = (byte)(SendDeviceData.IN_CH[0].mode & 0xff);
								 FrameDataBuf[17] = (byte)(SendDeviceData.IN_CH[0].mute & 0xff);
								 FrameDataBuf[18] = (byte)(SendDeviceData.IN_CH[0].delay & 0xff);
								 FrameDataBuf[19] = (byte)((SendDeviceData.IN_CH[0].delay >> 8) & 0xff);
								 FrameDataBuf[20] = (byte)(SendDeviceData.IN_CH[0].Valume & 0xff);
								 FrameDataBuf[21] = (byte)((SendDeviceData.IN_CH[0].Valume >> 8) & 0xff);
		                        
					         	break;
					         case 11: //音乐门限功能
			                         if(DEBUG)	System.out.println("Write MUSIC Channel :IN_NOISEGATE_ID");
			                         FrameDataBuf[14] = (byte)(SendDeviceData.IN_CH[0].noisegate_t & 0xff);
			                         FrameDataBuf[15] = (byte)(SendDeviceData.IN_CH[0].noisegate_a & 0xff);
			                         FrameDataBuf[16] = (byte)(SendDeviceData.IN_CH[0].noisegate_k & 0xff);
			                         FrameDataBuf[17] = (byte)((SendDeviceData.IN_CH[0].noisegate_k >> 8) & 0xff);
			                         FrameDataBuf[18] = (byte)(SendDeviceData.IN_CH[0].noisegate_r & 0xff);
			                         FrameDataBuf[19] = (byte)((SendDeviceData.IN_CH[0].noisegate_r >> 8) & 0xff);
			                         FrameDataBuf[20] = (byte)(SendDeviceData.IN_CH[0].noise_config & 0xff);
			                         FrameDataBuf[21] = (byte)((SendDeviceData.IN_CH[0].noise_config >> 8) & 0xff);
			                         
					         	break;
					       }
					    }
				  }
			      // Users 1-6 only get the 112-byte block; any other length goes out as zeros.
			      if (SendDeviceData.UserID>=0x01 && SendDeviceData.UserID<=6)
				   {
			    	  if (SendDeviceData.DataLen==112)
					   {
						for (i=0;i<112;i++)
							FrameDataBuf[i+14] = (byte)ChannelBuf[i];
						if(DEBUG)	System.out.println("Write MUSIC Channel UserID:"+SendDeviceData.UserID);
					   }
				     }
			   } 
		   else if (SendDeviceData.DataType==4){  //输出通道设置
			 if (SendDeviceData.UserID==0x0)  //用户0有效
			   {   
			    // The 296-byte block fills bytes 14-309, so the frame is 312 bytes long.
			    if (SendDeviceData.DataLen==296)
			      {
			    	if(bool_Encryption)
			    	{
				    	  for (i=0;i<296;i++)
				    	  {
				    		  FrameDataBuf[i+14] = (byte)(((byte)ChannelBuf[i])^DataStruct.Encrypt_DATA);   //转换加密
				    	  }
				    	  if(SendDeviceData.ChannelID==0)
				    	  {
					    	  // Bytes 302 and 304-309 are payload offsets 288 and 290-295. They
					    	  // must be written after the copy loop, which would otherwise
					    	  // overwrite them with ChannelBuf values.
					    	  FrameDataBuf[302] = (byte)(DataStruct.EncryptionFlag & 0xff);
							  for (i=0;i<6;i++)
					          {
							  					// Encryption_PasswordBuf needs at least 6 bytes
							  					// here.
							  					FrameDataBuf[i+304] = (byte)(Encryption_PasswordBuf[i]^DataStruct.Encrypt_DATA);
							  }
				    	  }
			    	}
			    	else if(!bool_Encryption){
				    	  for (i=0;i<296;i++)
				    	  {
				    		  FrameDataBuf[i+14] = (byte)ChannelBuf[i];
				    	  }
					    	// Unlike the encrypted branch, this flag is written for every
					    	// ChannelID.
					    	FrameDataBuf[302] = (byte)(DataStruct.DecipheringFlag & 0xff);//解码

			    	}
			      }
		    	else if (SendDeviceData.DataID<31) //数据值小于31
		    		 {
		    			 FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq & 0xff);
			             FrameDataBuf[15] = (byte)((((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].freq >> 8) & 0xff)));
		    			 	FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level & 0xff);
		    			 	FrameDataBuf[17] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].level >> 8) & 0xff);
		    			 	FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw & 0xff);
		    			 	FrameDataBuf[19] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].bw >> 8)& 0xff);
		    			 	FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].shf_db & 0xff);
		    			 	FrameDataBuf[21] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].EQ[SendDeviceData.DataID].type & 0xff);
		    			 	// Each payload byte is XORed with Encrypt_DATA after it is written and
		    			 	// before the checksum loop, so the checksum covers the encrypted
		    			 	// bytes.
		    			 	if(bool_Encryption)//是否加密发送
		    			 	{
							   for (i=0;i<8;i++)
							    {
		            			 	FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
							    }
		    			 	}
		    		  }
		  else if (SendDeviceData.DataID==31) //输出通道杂项
		  {
			  FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].mute & 0xff);
              FrameDataBuf[15] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].polar & 0xff);
              FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain & 0xff);
              FrameDataBuf[17] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].gain >> 8) & 0xff);
              FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay & 0xff);
              FrameDataBuf[19] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].delay >> 8) & 0xff);
              FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].eq_mode & 0xff);
              FrameDataBuf[21] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].spk_type) & 0xff);
 
              if(bool_Encryption)
              {
				   for (i=0;i<8;i++)
				   {
            			 	FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
				   }
			  }
         }
	    else if (SendDeviceData.DataID==32) {//out通道高低频率分频点
         	//高频交叉滤波器
         	FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq & 0xff);
         	FrameDataBuf[15] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_freq >> 8) & 0xff);
         	FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_filter & 0xff);
         	FrameDataBuf[17] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].h_level & 0xff);
            //低频交叉滤波器
         	FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq & 0xff);
         	FrameDataBuf[19] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_freq >> 8) & 0xff);
         	FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_filter & 0xff);
         	FrameDataBuf[21] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].l_level & 0xff);
         	if (DEBUG)System.out.println("Write OUTPUT Channel OUT_XOVER_ID ChannelID :"+SendDeviceData.ChannelID);
         	if(bool_Encryption)
         	{
         		for (i=0;i<8;i++)
         		{
         			FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
         		}
         	}
           }
	   else if (SendDeviceData.DataID==33) //输入信号音量1-8
	   {
		 FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN1_Vol & 0xff);
         FrameDataBuf[15] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN2_Vol & 0xff);
         FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN3_Vol  & 0xff);
         FrameDataBuf[17] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN4_Vol & 0xff);
         FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN5_Vol & 0xff);
         FrameDataBuf[19] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN6_Vol & 0xff);
         FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN7_Vol & 0xff);
         FrameDataBuf[21] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN8_Vol & 0xff);
		 
     
		 if(bool_Encryption)
		 {
			 for (i=0;i<8;i++)
			 {
	         	FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
			 }
		  }
      }
	   else if (SendDeviceData.DataID==34) //输入信号音量9-16
	   {
		 FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN9_Vol & 0xff);
         FrameDataBuf[15] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN10_Vol & 0xff);
         FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN11_Vol  & 0xff);
         FrameDataBuf[17] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN12_Vol & 0xff);
         FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN13_Vol & 0xff);
         FrameDataBuf[19] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN14_Vol & 0xff);
         FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN15_Vol & 0xff);
         FrameDataBuf[21] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].IN16_Vol & 0xff);
		 
     
		 if(bool_Encryption)
		 {
			   for (i=0;i<8;i++)
			   {
	         	FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
			   }
		  }
        }
		  //音频信号压缩器
		else if (SendDeviceData.DataID==35)
		{
			FrameDataBuf[14] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t & 0xff);
			FrameDataBuf[15] = (byte)((SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_t>>8) & 0xff);
			FrameDataBuf[16] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_a  & 0xff);
			FrameDataBuf[17] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_r & 0xff);
			FrameDataBuf[18] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].cliplim & 0xff);
			FrameDataBuf[19] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_rate & 0xff);
			FrameDataBuf[20] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].lim_mode & 0xff);

			FrameDataBuf[21] = (byte)(SendDeviceData.OUT_CH[SendDeviceData.ChannelID].linkgroup_num & 0xff);
			if(bool_Encryption)
			{
				for (i=0;i<8;i++)
				{
	         		FrameDataBuf[i+14] = (byte)(FrameDataBuf[i+14]^DataStruct.Encrypt_DATA);
				}
			}
		}
		    }
		 else  if (SendDeviceData.UserID>=0x01 && SendDeviceData.UserID<=0x6) { 
			  if (SendDeviceData.DataLen==296)
			     {

				    	if(bool_Encryption)
				    	{
					    	  for (i=0;i<296;i++)
					    	  {
					    		  FrameDataBuf[i+14] = (byte)(((byte)ChannelBuf[i])^DataStruct.Encrypt_DATA);   //转换加密

					    	  }
					    	  if(SendDeviceData.ChannelID==0)
					    	  {
						    	  FrameDataBuf[302] = (byte)(DataStruct.EncryptionFlag & 0xff);
								  for (i=0;i<6;i++)
						          {
								  					FrameDataBuf[i+304] = (byte)(Encryption_PasswordBuf[i]^DataStruct.Encrypt_DATA);
								  }
					    	  }
				    	}
				    	else if(!bool_Encryption){
					    	  for (i=0;i<296;i++)
					    	  {
					    		  FrameDataBuf[i+14] = (byte)ChannelBuf[i];
					    	  }
						    	FrameDataBuf[302] = (byte)(DataStruct.DecipheringFlag & 0xff);//解码

				    	}

		            if(DEBUG)System.out.println("Write OUTPUT Channel UserID:"+SendDeviceData.UserID+",Channel:"+SendDeviceData.ChannelID);
			     }
			  }
		 }
	   else if (SendDeviceData.DataType==9){  ////系统通道  
			  int j;
		      switch (SendDeviceData.ChannelID){
	      	     case 0:   ////用户组名
		 			for (j=0;j<16;j++)
		 			 FrameDataBuf[j+14] = (byte)RcvDeviceData.UserGroup[SendDeviceData.UserID][j];
		 			if(DEBUG)System.out.println("Write SYSTEM Channel GROUP_NAME");
	      	     	break;
	      	  
	      	    case 64:  ////音场
		 			// The sound field is 50 bytes, one per SoundDelayField entry, truncated to 8
		 			// bits each.
		 			for (i=0;i<50;i++)
		 			   FrameDataBuf[i+14] = (byte)SoundDelayField[i]; 
		 			if(DEBUG)System.out.println("Write SYSTEM Channel SOUND_FIELD_INFO");
		 			break;

	      	    case 2:  
	            		FrameDataBuf[14] = (byte)(SendDeviceData.input_source & 0xff);  //主AUX模式
	            		FrameDataBuf[15] = (byte)(SendDeviceData.aux_mode & 0xff);
	            		FrameDataBuf[16] = (byte)(SendDeviceData.device_mode & 0xff);
	            		FrameDataBuf[17] = (byte)(SendDeviceData.hi_mode & 0xff);     
	            		FrameDataBuf[18] = (byte)(SendDeviceData.blue_gain & 0xff);         //蓝牙的增益值  
	            		FrameDataBuf[19] = (byte)(SendDeviceData.aux_gain & 0xff);	       //AUX的增益值
	            		FrameDataBuf[20] = (byte)(SendDeviceData.none4 & 0xff);     
	            		FrameDataBuf[21] = (byte)(SendDeviceData.none5 & 0xff);      
	            		break;
	      	   case 5:
		      	  	   FrameDataBuf[14] = (byte)(SendDeviceData.main_vol & 0xff);        //主音量值
		      	 	   FrameDataBuf[15] = (byte)((SendDeviceData.main_vol >> 8) & 0xff);
		      	 	   FrameDataBuf[16] = (byte)(SendDeviceData.alldelay & 0xff); 
		      	       FrameDataBuf[17] = (byte)(SendDeviceData.noisegate_t & 0xff);
		      	       FrameDataBuf[18] = (byte)(SendDeviceData.AutoSource & 0xff);
		      	       FrameDataBuf[19] = (byte)(SendDeviceData.AutoSourcedB & 0xff);
			      	   FrameDataBuf[20] = (byte)(SendDeviceData.MainvolMuteFlg & 0xff);   
		      	 	   FrameDataBuf[21] = (byte)(SendDeviceData.none6 & 0xff); 
	      	        break;

		      	case 6: //输出通道的扬声器类型
      	  	        // These casts keep only the low 8 bits, the same as the & 0xff used elsewhere.
      	  	        FrameDataBuf[14] = (byte)SendDeviceData.out1_spk_type;
              	    FrameDataBuf[15] = (byte)SendDeviceData.out2_spk_type;
              	    FrameDataBuf[16] = (byte)SendDeviceData.out3_spk_type;
              	    FrameDataBuf[17] = (byte)SendDeviceData.out4_spk_type;
              	    FrameDataBuf[18] = (byte)SendDeviceData.out5_spk_type;
              	    FrameDataBuf[19] = (byte)SendDeviceData.out6_spk_type;
            	    FrameDataBuf[20] = (byte)SendDeviceData.out7_spk_type;
            	    FrameDataBuf[21] = (byte)SendDeviceData.out8_spk_type;
  	       		    break; 
		      	default:
		      	    break;
		         }
		     }
      }
		// This loop runs over DataLen bytes, not over the bytes a branch actually wrote, so
		// trailing zeros count too. A DataLen of 0 leaves just the header XOR.
		for (i=0;i<SendDeviceData.DataLen;i++)   //计算校验
			FrameDataSUM ^= FrameDataBuf[i+14] ;  //Sum
		// The trailer follows the payload. For example, with DataLen 8 the checksum sits at byte
		// 22, 0xAA at byte 23, and the frame is 24 bytes.
		FrameDataBuf[SendDeviceData.DataLen+16-2]=FrameDataSUM;
		FrameDataBuf[SendDeviceData.DataLen+16-1]=(byte)0xAA;


	if(!sendorinsert)
	{

	    // The frame is copied because FrameDataBuf is overwritten by the next call; queuing the
	    // buffer itself would change frames that are already waiting.
	    byte[] tempbuffer=new byte[SendDeviceData.DataLen+16];
	    for(i=0;i<SendDeviceData.DataLen+16;i++)
	        tempbuffer[i]=FrameDataBuf[i];
	    SendbufferList.add(tempbuffer);

	    return ;
	}



	// The socket takes priority. If isConnecting is false while a socket still exists, the frame
	// is sent nowhere.
	if(isConnecting&&mSocketClient!=null)   //若连接上wifi  通过wifi 发送数据包
    {   
		try{
			OutputStream os=mSocketClient.getOutputStream();
			os.write(FrameDataBuf, 0, SendDeviceData.DataLen+16);
			os.flush(); 
		} catch (IOException e) {
			// A failed write is only printed. The frame is not retried or queued.
			System.out.println("sThread pack(true) send error-leon"); 
		}
     }
	else if((mSocketClient==null)&&(Mediator.getInstance().getBtConnectStatus()==4))
    {
		BT_SendPack(FrameDataBuf,SendDeviceData.DataLen+16);
	
 	}
   }
	
	//=====================================================================================================
	
	//控制MCU的回复
	public void ReceiveDataFromDevice(int data, int type)
	{
		
		// Header search. The header is three HEAD_DATA bytes followed by 0xEE, and any other byte
		// restarts the count. A fourth HEAD_DATA also lands in the else branch and restarts at
		// zero.
		if(U0HeadFlg == 0) // head flag
		{
			if(data == DataStruct.HEAD_DATA && U0HeadCnt == 0)
			{
				U0HeadCnt++;
			}
			else if(data == DataStruct.HEAD_DATA && U0HeadCnt == 1)
			{
				U0HeadCnt++;
			}
			else if(data == DataStruct.HEAD_DATA && U0HeadCnt == 2)
			{
				U0HeadCnt++;
			}
			else if(data == 0xee && U0HeadCnt == 3)
			{
				U0HeadFlg = 1;
				U0HeadCnt = 0;
			}		
			else 
			{
				U0HeadCnt = 0;
			}
			U0DataCnt = 0;
		}
		else if(U0HeadFlg == 1)
		{
			U0HeadCnt = 0;
			// Guard against an overlong frame. Writing past DataBuf would throw, so the frame is
			// abandoned and header search resumes.
			if(U0DataCnt >= RcvDeviceData.DataBuf.length)
			{
				U0HeadFlg = 0;
				U0DataCnt = 0;
				return;
			}
			RcvDeviceData.DataBuf[U0DataCnt] = data;
			U0DataCnt++;
		
			// A frame is complete once the bytes after the header reach DataLen + 12, with DataLen
			// read little-endian from bytes 8 and 9. For example, DataLen 112 needs 124 bytes
			// (indexes 0 to 123).
			if(U0DataCnt >= (RcvDeviceData.DataBuf[8] + RcvDeviceData.DataBuf[9]*256 + 16 - 4))
			{		
				RcvDeviceData.FrameType = RcvDeviceData.DataBuf[0];
				RcvDeviceData.DeviceID = RcvDeviceData.DataBuf[1];
				RcvDeviceData.UserID = RcvDeviceData.DataBuf[2];
				RcvDeviceData.DataType = RcvDeviceData.DataBuf[3];
				RcvDeviceData.ChannelID = RcvDeviceData.DataBuf[4];
				RcvDeviceData.DataID = RcvDeviceData.DataBuf[5];
				
				RcvDeviceData.PCFadeInFadeOutFlg = RcvDeviceData.DataBuf[6];
				RcvDeviceData.PcCustom = RcvDeviceData.DataBuf[7];
				
				RcvDeviceData.DataLen    = RcvDeviceData.DataBuf[8] + RcvDeviceData.DataBuf[9]*256;
				// Check the length before using it as an index, because the checksum sits at
				// DataLen + 10 and the end marker at DataLen + 11. A negative length or one that
				// runs past DataBuf drops the frame and goes back to header search.
				if(RcvDeviceData.DataLen < 0 || RcvDeviceData.DataLen + 16 - 5 >= RcvDeviceData.DataBuf.length)
				{
					U0HeadFlg = 0;
					U0DataCnt = 0;
					return;
				}
				RcvDeviceData.CheckSum   = RcvDeviceData.DataBuf[RcvDeviceData.DataLen + 16 - 6];
				RcvDeviceData.FrameEnd   = RcvDeviceData.DataBuf[RcvDeviceData.DataLen + 16 - 5];				
				// Reset the parser state before validating, so a frame with a bad end marker or
				// checksum is silently dropped. The next byte then starts a new header search.
				U0HeadFlg = 0;
				U0DataCnt = 0;
								
				if(RcvDeviceData.FrameEnd == 0xaa)
				{
					int sum = 0;
					// XOR checksum over the frame bytes
					for(int i = 0; i < (RcvDeviceData.DataLen + 16 - 6); i++)
					{
						sum ^= RcvDeviceData.DataBuf[i];
					}
					if(sum == RcvDeviceData.CheckSum)
					{
						// The link counts as alive only after a frame passes the end-marker and
						// checksum checks. ComType records which path delivered it.
						PcConnectFlg = 1;
						PcConnectCnt = 0;
						ComType = type;
						ProcessRcvData();
					}
				}	
			}			
		}
	}
	
	/** 
     * process the data 
     */  
	public void ProcessRcvData()
	{
		if(RcvDeviceData.FrameType == 'S')
		{
			if(RcvDeviceData.DataType == 3)
			{
				if (DEBUG) { System.out.println("## Channel MUSIC DataLen:" + RcvDeviceData.DataLen);}
				// A music block is applied only when its length is exactly 112. A length of 296 is
				// required for an output channel block.
				if(RcvDeviceData.DataLen == 112)
				{
					FillRecDataStruct(3,0, RcvDeviceData.DataBuf, true);
					
				}
			}
			else if(RcvDeviceData.DataType == 4)
			{
				if (DEBUG) {System.out.println("## Channel OUTPUT ChannelID:" + RcvDeviceData.ChannelID);}
				if(RcvDeviceData.DataLen == 296)
				{
					FillRecDataStruct(4,RcvDeviceData.ChannelID, RcvDeviceData.DataBuf, true);
					SaveEQTo_EQ_Buf(RcvDeviceData.ChannelID);					
				}
			}
			else if(RcvDeviceData.DataType == 9)
			{
				switch(RcvDeviceData.ChannelID)
				{
				case 0:	    //user group name
					// Skip the name if UserID would index outside UserGroup. Otherwise 16 chars
					// are copied starting at byte 10.
					if(RcvDeviceData.UserID < 0 || RcvDeviceData.UserID >= RcvDeviceData.UserGroup.length)
					{
						break;
					}
					for (int i = 0; i < 16; i++) 
					{
						RcvDeviceData.UserGroup[RcvDeviceData.UserID][i] = (char) RcvDeviceData.DataBuf[i + 10];
					}
					break;
				case 4:	    //device version
					
					// 11 bytes are copied from offset 10 and a trailing 0 char is kept. The
					// resulting string is 12 chars long, including that 0.
					char databuf[] = new char[12];
					databuf[11] = 0;
					for (int i = 0; i < 11; i++) 
					{
						 databuf[i] = (char) RcvDeviceData.DataBuf[i + 10];									 
					}			
					DeviceVerString = String.valueOf(databuf);		
					
                    String str = DataStruct.MCU_Versions;
                    
                    // Only the first 9 characters are compared. On a mismatch the return leaves
                    // ProcessRcvData entirely, so U0RcvFrameFlg and bool_BT_ConNormal are not set
                    // for this frame.
                    for (int i = 0; i < 9; i++) 
                    {
                    	if(DeviceVerString.charAt(i) != str.charAt(i))
                    	{
                    		DeviceVerErrorFlg = true;
                    		return;                    		
                    	}
					}						

					// Only the first matching version reply after B_InitLoad is set posts message
					// 206. RecallFlag then blocks menus and the back key until it is cleared.
					if (B_InitLoad) 
					{
						
						B_InitLoad = false;
						RecallFlag = true;
						if(BT_COther)
						{
							BT_COther = false;
							BTManualConnect = false;							
						}
						Message msgil = Message.obtain();
	    				msgil.what = WHAT_IS_INIT_LOADING;
	    				mHandler.sendMessage(msgil);	    				

					}
					bool_OpBT = false;		
					break;
				case 5:	//Main Volume
					// The main volume spans two bytes, low byte first. For example, 0x20 and 0x01
					// give 288.
					RcvDeviceData.main_vol = RcvDeviceData.DataBuf[10] + RcvDeviceData.DataBuf[11]*256;
					RcvDeviceData.alldelay = RcvDeviceData.DataBuf[12];
					RcvDeviceData.noisegate_t = RcvDeviceData.DataBuf[13];
					RcvDeviceData.AutoSource = RcvDeviceData.DataBuf[14];
					RcvDeviceData.AutoSourcedB = RcvDeviceData.DataBuf[15];
					RcvDeviceData.MainvolMuteFlg = RcvDeviceData.DataBuf[16];
					RcvDeviceData.none6 = RcvDeviceData.DataBuf[17];
					break;
				case 6:
					RcvDeviceData.out1_spk_type = RcvDeviceData.DataBuf[10];
					RcvDeviceData.out2_spk_type = RcvDeviceData.DataBuf[11];
					RcvDeviceData.out3_spk_type = RcvDeviceData.DataBuf[12];
					RcvDeviceData.out4_spk_type = RcvDeviceData.DataBuf[13];
					RcvDeviceData.out5_spk_type = RcvDeviceData.DataBuf[14];
					RcvDeviceData.out6_spk_type = RcvDeviceData.DataBuf[15];
					RcvDeviceData.out7_spk_type = RcvDeviceData.DataBuf[16];
					RcvDeviceData.out8_spk_type = RcvDeviceData.DataBuf[17];
					// Only the first 8 of the 12 entries are filled here. The rest keep their
					// earlier values.
					for(int i = 0; i < 8; i++)
					{
						ChannelNumBuf[i] = RcvDeviceData.DataBuf[10+i];
					}
					break;
				case 2:
					RcvDeviceData.input_source = RcvDeviceData.DataBuf[10];
					RcvDeviceData.aux_mode = RcvDeviceData.DataBuf[11];
					RcvDeviceData.device_mode = RcvDeviceData.DataBuf[12];
					RcvDeviceData.hi_mode = RcvDeviceData.DataBuf[13];
					RcvDeviceData.blue_gain = RcvDeviceData.DataBuf[14];	
					RcvDeviceData.aux_gain = RcvDeviceData.DataBuf[15];	
					RcvDeviceData.none4 = RcvDeviceData.DataBuf[16];
					RcvDeviceData.none5 = RcvDeviceData.DataBuf[17];
					break;
				case 3: //byte 24: input source
					// WHAT_IS_LEDUP_SOURCE is posted only when the input source byte changes, so repeated
					// identical replies do not refresh the UI.
					if(DataStruct.input_sourcetemp != RcvDeviceData.DataBuf[24])
					{
						DataStruct.input_sourcetemp = RcvDeviceData.DataBuf[24];
						Message msg = Message.obtain();
						msg.what = WHAT_IS_LEDUP_SOURCE;
						msg.arg1 = DataStruct.input_sourcetemp;
						mHandler.sendMessage(msg);
					}
					break;
				case 0x40:
					FillDelayDataBySystemChannel(RcvDeviceData.DataBuf,RcvDeviceData.DataLen,true,true);					
					break;
				case 0x34: //Current Projiect ID
					DataStruct.CurProID = RcvDeviceData.DataBuf[10];
					break;
				}	
			}
			U0RcvFrameFlg = 1;
			bool_BT_ConNormal = true;
		}
		else if(RcvDeviceData.FrameType == 'R')
		{
			// An 'R' frame carries no parameters. It only sets BTS_Again.
			BTS_Again = true;
		}
		else if(RcvDeviceData.FrameType == 'Q')
		{                  
			U0RcvFrameFlg = 1;
			bool_BT_ConNormal = true;				      
		}	
	}
	
	protected String getInfoBuff(byte[] buffer,int count)
	{
		return null;
	}
	
    @Override  
    public boolean onCreateOptionsMenu(Menu menu)  
    {
		// While a recall or save is running the menu is refused, and the shared toast explains
		// why.
		if(RecallFlag)
		{
			// Reuse one Toast so repeated presses update the text instead of queuing new toasts.
			if (mToast != null) 
			{
				mToast.setText(R.string.Updataing);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else if(SaveFlag)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Saving);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else
		{
			if (U0SynDataSucessFlg)
			{
				 getMenuInflater().inflate(R.menu.menu_is_online, menu);
			}
			else if(U0SynDataSucessFlg == false)
			{
				 getMenuInflater().inflate(R.menu.menu_default, menu);				
			}
			return super.onCreateOptionsMenu(menu);
		}
    }
    
    @Override  
    public boolean onPrepareOptionsMenu(Menu menu)  
    { 		
		super.onPrepareOptionsMenu(menu);
		// Clear before re-inflating so items from the previous state do not pile up.
		menu.clear();
		
		if(RecallFlag)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Updataing);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else if(SaveFlag)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Saving);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else
		{
			// The menu is picked from the sync flag, whether a socket exists, and the BT status (4
			// or 1). Any other combination falls back to the default menu.
			if(U0SynDataSucessFlg == true && mSocketClient == null && Mediator.getInstance().getBtConnectStatus()== 4) getMenuInflater().inflate(R.menu.menu_is_bt_online, menu);
			else if(U0SynDataSucessFlg == true && mSocketClient != null && Mediator.getInstance().getBtConnectStatus()== 1) getMenuInflater().inflate(R.menu.menu_is_wifi_online, menu);
			else if(U0SynDataSucessFlg == true && mSocketClient != null && Mediator.getInstance().getBtConnectStatus()== 4) getMenuInflater().inflate(R.menu.menu_is_online, menu);
			else getMenuInflater().inflate(R.menu.menu_default, menu);
		
			CreatConnectMenu();
			return super.onPrepareOptionsMenu(menu);
		}
		
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem mi) 
    {	
		if(RecallFlag)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Updataing);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Updataing,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else if(SaveFlag)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Saving);
			}
			else
			{
				mToast = Toast.makeText(mContext, R.string.Saving,
						Toast.LENGTH_LONG);
			}
			mToast.show();
			return false;
		}
		else
		{
			switch (mi.getItemId()) 
			{
			case R.id.link:
		    	LinkButtonCmd();
				break;
			case R.id.resetpw:
				showResetPassword();
				break;
			case R.id.about_menu:	
				TV_MCU_Version_Menu.setText(getResources().getString(R.string.device_version)+DeviceVerString);
				AboutDialog.show();
				break;
			case R.id.exit:	
				MenuExit();
				break;
			case R.id.link_bt:
				BT_LinkButtonCmd();
				break;
			}
			return super.onOptionsItemSelected(mi);
		}
    }	

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
    private void MenuExit()
	{
    	// Close the BT session before System.exit, since no further cleanup runs after it.
    	if(Mediator.getInstance().getBtConnectStatus() == 4) Mediator.getInstance().closeBTSession(0);
		
    	Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
        System.exit(0); //退出程序
	}
	
	private void BT_LinkButtonCmd()
	{ 
		if(!bool_OpBT && !bool_CloseBT )
		{
			try 
			{
				// Close any network socket first, so the checks below see mSocketClient as null.
				if (mSocketClient != null) 
				{
					mSocketClient.close();
					mSocketClient = null;
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			if(bool_BT_ConTimeOut && DataStruct.CHS_BT_CONNECTED && mSocketClient == null && !bool_BT_ConNormal)
			{
				if (mToast != null) {
					mToast.setText(R.string.BT_TimeOutMsg);
				} else {
					mToast = Toast.makeText(mContext, R.string.BT_TimeOutMsg,
							Toast.LENGTH_LONG);
				}
				mToast.show();
				LinkButtonCmd_BT(0);
			}
			else if(!bool_BT_ConTimeOut) 
			{
				if(Mediator.getInstance().getBtConnectStatus() == 4)
				{
					if(BTManualConnect || BT_COther)
					{
						BT_COther = false;
						LinkButtonCmd_BT(0);
					}
					else if(!BTManualConnect && !U0SynDataSucessFlg)
					{
						LinkButtonCmd_BT(0);
					}
					else if(!BTManualConnect && U0SynDataSucessFlg)
					{
						// bool_CloseBT makes further presses show the closing toast until it is
						// cleared. WHAT_IS_CONNECT_ERROR is sent now and WHAT_IS_CLOSE_BT two seconds later.
						BTManualConnect = true;
						bool_CloseBT = true;
															
						Message msg = Message.obtain();
		    			msg.what = WHAT_IS_CLOSE_BT;
		    			mHandler.sendMessageDelayed(msg,2000);
		    				    			
		    			Message msg_err = Message.obtain();
		    			msg_err.what = WHAT_IS_CONNECT_ERROR;
		    			mHandler.sendMessage(msg_err);
					}
				}
				else if(Mediator.getInstance().getBtConnectStatus() == 1 )
				{
					// With BT status 1 and a manual connect requested, the button shows BT_IS_OPEN,
					// the menu locks, and bool_OpBT blocks repeated presses.
					if(BTManualConnect)
					{
						SetBTConnectStatus(BT_IS_OPEN);
						LinkButtonCmd_BT(1);
						SetMenuLock();
						bool_OpBT = true;
					}
					else if (BT_CON_STATUS == BT_DISCONNECT) LinkButtonCmd_BT(0);
				}
			}
		}
		else if(bool_OpBT)
		{	
			if (mToast != null) 
			{
				mToast.setText(R.string.Connect_please_wait);
				
			} 
			else 
			{
				mToast = Toast.makeText(mContext, R.string.Connect_please_wait,
						Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
		else if(bool_CloseBT)
		{
			if (mToast != null) 
			{
				mToast.setText(R.string.Close_please_wait);
			} 
			else 
			{
				mToast = Toast.makeText(mContext, R.string.Close_please_wait,
						Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
		CreatConnectMenu();
	}
    
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		Boolean handled = true;
    	// Back first leaves the advanced pages for the home view. While a recall or save is
    	// running it is consumed with a toast. Otherwise it goes to the double-press exit.
    	if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			if(bool_HighSettings)
			{
				bool_HighSettings = false;
				RLyout_Bottom.setVisibility(View.GONE);
				VP_CHS_Pager.setVisibility(View.GONE);
				LLyout_Home.setVisibility(View.VISIBLE);
				IV_BarLogo.setVisibility(View.VISIBLE);
				LLyout_Back.setVisibility(View.GONE);
				TV_ViewPageName.setText(getResources().getString(R.string.Home));
				TV_PageName.setVisibility(View.VISIBLE);
				PageViewNum = 240;

				FlashBassVolume();
			}
			else if(RecallFlag)
			{
				if (mToast != null) 
				{
					mToast.setText(R.string.Updataing);
				}
				else
				{
					mToast = Toast.makeText(mContext, R.string.Updataing,
							Toast.LENGTH_LONG);
				}
				mToast.show();
				handled = false;
			}
			else if(SaveFlag)
			{
				if (mToast != null) 
				{
					mToast.setText(R.string.Saving);
				}
				else
				{
					mToast = Toast.makeText(mContext, R.string.Saving,
							Toast.LENGTH_LONG);
				}
				mToast.show();
				handled = false;
			}
			else
			{
				exit();
				handled = false;
			}
		} 
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
		{
			// The volume keys return true, so the key is consumed here and not passed on.
			MainValumeSub();
		} 
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			MainValumeInc();
		}
		else if(keyCode == KeyEvent.KEYCODE_MENU)
		{
			if(!bool_MenuLocked)
			{
				return super.onKeyDown(keyCode, event);
			}
			else return handled;
			
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
		return handled;
	}
    
	// The first press only arms isExit and posts WHAT_IS_RETURN_EXIT after two seconds. A second press
	// while isExit is set closes the BT session when status is 4 and ends the process.
	public void exit()
	{
		if(!isExit)
		{		
			isExit = true;
			Toast.makeText(getApplicationContext(), R.string.Again_exit, Toast.LENGTH_SHORT).show();
			Message msg = Message.obtain();
			msg.what = WHAT_IS_RETURN_EXIT;
			mHandler.sendMessageDelayed(msg, 2000);
		}
		else	
		{
			if(Mediator.getInstance().getBtConnectStatus() == 4) Mediator.getInstance().closeBTSession(0);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
	        System.exit(0); //退出程序
		}
	}
	
	// The menu key is ignored while bool_MenuLocked is true. WHAT_IS_MENU_LOCKED is posted two seconds
	// later.
	private void SetMenuLock()
    {    	
    	Message msg = Message.obtain();
    	msg.what = WHAT_IS_MENU_LOCKED;
    	mHandler.sendMessageDelayed(msg, 2000);
    	bool_MenuLocked = true;
    }
	
	
	private void SetBTConnectStatus(int Status)
	{
		BT_CON_STATUS = Status;
		FlashBTConnectStatus();
	}
	
	private void FlashBTConnectStatus()
	{
		// Only BT_CONNECTED and BT_IN_SYNC show the connected icon. A value outside 0 to 5 leaves the icon
		// unchanged.
		switch(BT_CON_STATUS)
		{
		case BT_DISCONNECT:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		case BT_OFF_LINE:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		case BT_CONNECTED:
			B_ConnectState.setBackgroundResource(R.drawable.connected);
			break;
		case BT_IS_OPEN:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		
		case BT_IS_CLOSE:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
		break;
		
		case BT_IN_SYNC:
			
			B_ConnectState.setBackgroundResource(R.drawable.connected);
			
		break;
		}
	}
	
	@Override  
    public void onDestroy()   
    {
		if(isConnecting == true)
		{
			isConnecting = false;
		}
		
		try
		{
			if (mSocketClient != null)
			{
				mSocketClient.close();
				mSocketClient = null;
			}
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// All three threads must already exist here, because a null one would throw before the
		// receiver is unregistered and BT is closed.
		rThread.interrupt();
		sThread.interrupt();
		tThread.interrupt();
		unregisterReceiver(CHS_Broad_Receiver);
		
	 
		if(CheckBTStata()) Mediator.getInstance().closeBTSession(0);
		
		// The data structs are nulled after the threads are interrupted. Any code that still runs
		// afterwards must not touch them.
		RcvDeviceData = null;
		SendDeviceData = null;
		
        super.onDestroy();   
    }   
	
	
	
	// A non-static inner class, so each receiver keeps a reference to its activity and can write
	// that activity's PageViewNum directly.
	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {  
	    @Override
	    public void onReceive(Context context, Intent intent) {  
	    	// Throws a NullPointerException if the broadcast has no extras or no "msg" extra, so
	    	// every sender of this broadcast must put a "msg" value in it.
	    	String  msg = intent.getExtras().get("msg").toString();
	    	System.out.println("msg:"+msg);
	    	if (msg.equals("BoardCast_FlashEQUI"))
	    		PageViewNum = 246;
	    }  
	  
	}  
	
}

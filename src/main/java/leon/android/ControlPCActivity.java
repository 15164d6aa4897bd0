package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import leon.android.DataStruct.DataStruct;
import leon.tools.EQ;
import leon.tools.EQ_SeekBar;
import leon.tools.LongCickButton;
import leon.tools.MCCP_SeekBar;
import leon.tools.MCSeekBar;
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
	private Button [] B_OutLink;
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
	private LinearLayout [] LLyout_OutLink;
	
	private int OutCha_PopWindowHeight;
	
	private boolean bool_OutChLock = false;
	private boolean bool_OutChFristLock = true; 
	private boolean bool_OutChLeftRight = true;
	private boolean bool_OutChLink = false;
	private boolean bool_HLPOCT42 = false;


	/**
	 * LinkGroup
	 */
	public int [][] CH_Mutex;
	private int [] CH_Mutex0; 
	private int [] CH_Mutex1;
	private int [] CH_Mutex2;
	private int [] CH_Mutex3;
	private int [] CH_Mutex4;
	private int [] CH_Mutex5;
	private int [] CH_Mutex6;
	private int [] CH_Mutex7;
	private int [] CH_Mutex8;
	private int [] CH_Mutex9;
	private int [] CH_Mutex10;
	private int [] CH_Mutex11;
	private int [] CH_Mutex12;
	private int [] CH_Mutex13;
	private int [] CH_Mutex14;
	private int [] CH_Mutex15;
	private int [] CH_Mutex16;
	private int [] CH_Mutex17;
	private int [] CH_Mutex18;
	private int [] CH_Mutex19;
	private int [] CH_Mutex20;
	private int [] CH_Mutex21;
	private int [] CH_Mutex22;
	private int [] CH_Mutex23;
	private int [] CH_Mutex24;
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
	private final int AutoLinkGMax;
	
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
	
	private M_Button [] B_OutchSel;
	private Button [] B_OutGroupSel;
	private LinearLayout [] LLY_OLGSel ;
	private TextView[] TV_GNList;
	private int LinkGroupNo;
	private int CH_LinkGrupNo;
	private int [][] LinkGroupMem;
	private TextView [] TV_OutLink;
	private int [] ChannelNumList;
	private String [] ChannelName;
	private int [][] ChannelLinkBuf;  //Dynamic update
	private int [] OCLHadLinkBuf; //Fix Link
	private int ChannelLinkCnt;

	/**
	 * 链路输出音量标志
	 */
	private int [] ChannelLinkMuteBuf;
	
	private int [] ChannelLinkPolarBuf;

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

	
	private int [] ChannelLinkDelayBuf;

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
	
	
	
	// A non-static inner class, so each receiver keeps a reference to its activity and can write
	// that activity's PageViewNum directly.
	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver {  
	    @Override
	    public void onReceive(Context context, Intent intent) {  
	    	// Throws a NullPointerException if the broadcast has no extras or no "msg" extra, so
	    	// every sender of this broadcast must put a "msg" value in it.
	    	String  msg = intent.getExtras().get("msg").toString();
	    	System.out.println("msg:"+msg);
	    	// This is set on every broadcast received, whatever text "msg" holds.
	    	PageViewNum = 246;
	    	msg.equals("BoardCast_FlashEQUI");
	    }  
	  
	}  
	
}

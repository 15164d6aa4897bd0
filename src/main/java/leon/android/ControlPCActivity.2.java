package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MCSeekBar;
import leon.tools.MC_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.MHS_SeekBar;
import leon.tools.MVP_ViewPage;
import leon.tools.M_Button;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	
	public static boolean DEBUG = false;
	private Context mContext;
	private Toast mToast;
	private boolean bool_OpBT=false;   
	private boolean bool_CloseBT = false;
	private int FBTCEDT = 15;
	private int FBTCEDT_cnt = 0;
	private boolean BTS_Again = false;
	private boolean bool_BT_ConNormal=false;
	private boolean bool_BT_CTO_Send=false;
	private boolean bool_BT_ConTimeOut=false;
	private boolean bool_FristStart = false;
	public static int BT_CON_STATUS = 0;
	public int progressDialogStep = 0;
	public ProgressDialog progressDialog;
	public int U0RcvFrameFlg = 0;
	public int U0SendFrameFlg = 0;
	public boolean U0SynDataSucessFlg = false;
	public int U0HeadFlg = 0;
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	ArrayList<byte []> SendbufferList = new ArrayList<byte []>();
	private int PageViewNum=0;
	private Socket mSocketClient = null;
	private String recvMessageClient = "";
	private boolean isConnecting = false;
	boolean isExit;
	boolean TcpOffFlg=false;
	public int WifiInfoTimerCnt = 0;
	public int ErrorInfoCnt = 0;
	public String DeviceVerString = null;
	public boolean DeviceVerErrorFlg=false;
	private boolean VPDelayTOut = false;
	private int VPDelayTs = 0;
	private int VPDelayTCNT = 1;
	private boolean bool_MenuLocked = false;
	private boolean[] bool_GroupFrishClick = new boolean[9];
	private int UserGroup=1;
	private boolean SaveFlag =false;
	private boolean RecallFlag =false;
	public TextView TV_LoadShow;
	private Dialog LoadingDialog;
	public MVP_ViewPage VP_CHS_Pager;
	public LinearLayout LLyout_FLRCom;
	public LinearLayout LLyout_RLRCom;
	public LinearLayout LLyout_AllCom;
	private MHS_SeekBar[] SB_SetDelay_SeekBar = new MHS_SeekBar[6];
	private Button[] B_SetDelay_Show = new Button[15];
	private MHS_Num_SeekBar FreqDialogSeekBar;
	private Button[] B_HPFreq = new Button[6];
	private Button[] B_LPFreq = new Button[6];
	private Button[] B_OutVal = new Button[6];
	private EQ_SeekBar[] SB_Output_SeekBar = new EQ_SeekBar[6];
	private int OutputVIPS_Flg=0;
	private int OutputChannelSel=0;   
	private int ChannelConFLR=0;   
	private int ChannelConRLR=0;   
	private int ChannelConCS=0;    
	private boolean Bool_HLP=false;    
	private int[] ChannelNumBuf = new int[12];   
	private final int AutoLinkGMax=6;  
	private M_Button[] B_OutchSel = new M_Button[6];      
	private Button[] B_OutGroupSel = new Button[7];     
	private LinearLayout[] LLY_OLGSel = new LinearLayout[7];  
	private TextView[] TV_GNList = new TextView[7];
	private int LinkGroupNo=1;    
	private int CH_LinkGrupNo=0;     
	private int[][] LinkGroupMem=new int[7][6];  
	// 0xee fills every slot of this buffer, used as the empty mark.
	private int[] OCLHadLinkBuf={0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee,0xee};   
	private LinearLayout[] LLyout_OutLink=new LinearLayout[6];
	private Button[] B_OutLink=new Button[6];
	private TextView[] TV_OutLink = new TextView[6];
	private int LinkChannleBase=0;   
	private int[] ChannelNumList = new int[28]; 
	private String[] ChannelName = new String[27];
	private int[][] ChannelLinkBuf=new int[5][2];  
	private int ChannelLinkCnt=0;
	private int[] ChannelLinkMuteBuf=new int[12];
	private int[] ChannelLinkPolarBuf=new int[12];
	private int[] ChannelLinkDelayBuf=new int[12];
	private int OutCha_PopWindowHeight=0;
	public int[][] CH_Mutex=new int [28][];
	// Each CH_Mutex list ends with 0xee as its end marker.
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
	private Button B_EQ_Freq;
	private Button B_EQ_BW;
	private MHS_SeekBar SB_BW;
	private Button B_MainMute;
	private Button B_MainValume;
	private int SaveValumeBeforeMute;
	private Button B_OutputFLRComAdj;    
	private Button B_OutputRLRComAdj;    
	private Button B_OutputCSComAdj;  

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
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb__Num_ChangeListener=new MHS_Num_SeekBar.OnMSBSeekBarChangeListener() { //Delay Seekbar Listener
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
			int ps=(int) DataStruct.FREQ241[progress];
			if(Bool_HLP==true){
				RcvDeviceData.OUT_CH[OutputChannelSel].h_freq=ps;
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
				RcvDeviceData.OUT_CH[OutputChannelSel].l_freq=ps;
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
				int ps=(int) DataStruct.FREQ241[progress];
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].freq=ps;
				FlashFreqSeekBarProgress(ps);
				B_EQ_Freq.setText(String.valueOf(ps));
				B_Freq[EQ_Num].setText(String.valueOf(ps)+"Hz");
				DataStruct.UI_Type=14;				
				FlashChannelGroupingUI();
				FlashEQPageUI();
			}else if(EQ_Flg==0){
				// Bandwidth is stored inverted. Progress 0 stores 295 and progress 295 stores 0.
				RcvDeviceData.OUT_CH[OutputChannelSel].EQ[EQ_Num].bw=295-progress;
				SB_BW.setProgress(progress);
				B_EQ_BW.setText(ChangeBWValume(progress));
				B_BW[EQ_Num].setText(ChangeBWValume(progress));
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
			while (true) {	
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
							// resend, message 1 asks the UI thread to drop the connection, but
							// this loop keeps waiting for a reply.
							while (U0RcvFrameFlg==0){ 
								try {
									Thread.sleep(1);	 
								}catch (InterruptedException e){
									System.out.println("sThread buffer send error-kai");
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
										msg.what = 1;
										mHandler.sendMessage(msg);
									}
								}
							}
							// The head is removed only after its reply, so a frame is never
							// skipped while waiting.
							SendbufferList.remove(0);
							// arg1 carries the number of frames still queued, which the progress
							// display turns into a percentage.
							if (progressDialogStep > 0) {
								Message msg = Message.obtain();
								msg.what = 6;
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
								while (U0RcvFrameFlg==0){ 	
									try {
										Thread.sleep(1);
									}catch (InterruptedException e){	 
										System.out.println("sThread pack send error1-kai");
									}
									if(++OutTimeCnt>2000){
										SendDataToDevice(true);
										OutTimeCnt=0;
										if(++RetryCnt>1){
											Message msg = Message.obtain();
											msg.what = 1;
											mHandler.sendMessage(msg);
										}
									}
								}
							}
						}
					} catch (Exception e) {
						System.out.println("sThread pack send error2-kai");
						Message msg = Message.obtain();
						msg.what = 1;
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
								// After the second timed-out resend, message 1 is posted and the
								// wait ends. The head frame is then removed anyway.
								if(++RetryCnt>=2){
									Message msg = Message.obtain();
									msg.what = 1;
									mHandler.sendMessage(msg);
									break;
								}
							}
						}
						if(SendbufferList.size()>0){
							SendbufferList.remove(0);
						}
						// A recall that queued frames before sync completes is finished here. Once
						// the queue drains, message 3 runs the sync-complete steps on the UI
						// thread.
						if( SendbufferList.isEmpty()&&U0SynDataSucessFlg==false&&RecallFlag==true){
							RecallFlag=false;
							Message msgss = Message.obtain();
							msgss.what = 3;
							mHandler.sendMessage(msgss);
						}
						if (progressDialogStep > 0) {
							Message msg = Message.obtain();
							msg.what = 6;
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
									// dropped without posting message 1.
									if(Mediator.getInstance().getBtConnectStatus() ==4){
										SendDataToDevice(true);
										if(++RetryCnt>=2){
											Message msg = Message.obtain();
											msg.what = 1;
											mHandler.sendMessage(msg);
											break;
										}
									}else{
										break;
									}
								}
							}

						}
					}
				}else{
					// With no link, the thread checks about once a second. It opens a new socket
					// only when Wi-Fi is up and Bluetooth status is 1.
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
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
			while (true) {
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
						msg.what = 1;
						mHandler.sendMessage(msg);
					}
				}
			}
		}
	};

	// Timer thread. One pass takes about 110 ms: message 5 after 100 ms, then message 13 after 10
	// ms more.
	Runnable tRunnable=new Runnable(){	//Time Thread
		
		public void run() {
			int IdNum = (int) Thread.currentThread().getId(); 
			System.out.println("tRunnable thread:"+IdNum);
			Thread.currentThread().setName("tThread");
			while (true) {
				try {
					Thread.sleep(100);
					Message msg = Message.obtain();
					msg.what = 5;
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
					
				}catch (InterruptedException e){	 
					System.out.println("tThread timer error-kai");
				}
				try {
					Thread.sleep(10);
					Message msg = Message.obtain();
					msg.what = 13;
					msg.arg1 = 0;
					mHandler.sendMessage(msg);
					
				}catch (InterruptedException e){	 
					System.out.println("tThread timer error-kai");
				}
				// With FBTCEDT at 15, message 205 is posted every 15 passes, about 1.65 s.
				if(++FBTCEDT_cnt>=FBTCEDT){
					FBTCEDT_cnt=0;
					Message msg = Message.obtain();
					msg.what = 205;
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
			if(msg.what==0){

			}else if(msg.what==1){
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
				SetBTConnectStatus(1);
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
				// first two failures after message 3 resets the count to 0.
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
			}else if(msg.what==2){
				isConnecting = true;
				InitLoad();
			}else if(msg.what==13){
				FlashButtonLongPressUI();
			}else if(msg.what==205){
				FlashBTConnectedMusicChannel();
			}else if(msg.what==206){
				Call_InitLoadingProgress();
			}else if(msg.what==3){
				// Message 3 marks sync complete. ComparedToSendData(false) runs before
				// U0SynDataSucessFlg is set, so the send thread's first comparison starts from
				// that state.
				SetBTConnectStatus(2);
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
			}else if(msg.what==4){		


			}

			else if(msg.what==5){

				if(++WifiInfoTimerCnt>10){
					WifiInfoTimerCnt=0;
				}
			}
			else if(msg.what==6){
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
			}else if(msg.what==7){//刷新InputSourceActivity

				RefreshInputSourceActivity();
			}else if(msg.what==8){ // 刷新蓝牙连接状态
				
				SetBTConnectStatus(1);
			}
			else if(msg.what==9){		


			}
			else if(msg.what==255){
				isExit = false;
			}else if(msg.what==207){ 
				bool_CloseBT = false;
			}else if(msg.what==11){
				for(int i=0;i<6;i++){
					B_EQ_Name[i].setText("CH"+String.valueOf(i+1));
				}
			}else if(msg.what==14){
				// Group data is read only on the first click of a group. The flags for groups 1 to
				// 6 are then cleared together; indexes 0, 7 and 8 are left as they are.
				if(bool_GroupFrishClick[UserGroup]==true){
					for(int i=1;i<=6;i++){
						bool_GroupFrishClick[i]=false;
					}
					ReadGroupData();
				}
			}else if(msg.what==224){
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
			}else if(msg.what==240){
				bool_MenuLocked = false;
			}else if(msg.what==241){
			
			} else if (msg.what == 32) {
				// A scan starts only when BT_CON_STATUS is neither 2 nor 6.
				if (BT_CON_STATUS != 2
						&& BT_CON_STATUS != 6) {
					startScanBluetooth();
				}
			} 
		}
	};  
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ;

/**
 * Activity that links to the device over a Wi-Fi TCP socket or a Bluetooth session through
 * Mediator, and receives Mediator events in update().
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	///////////////////Global variable////////////////////////
	public static boolean DEBUG = false;
	
	public boolean U0SynDataSucessFlg ;	//TCP code data Synchronize Finish Flag
	
	public  DataStruct RcvDeviceData  		= new DataStruct();	//the Device Recive data buf
	
	public int ErrorInfoCnt;
	public boolean DeviceVerErrorFlg ;

	 // Pending outgoing Bluetooth packets; it is emptied when the TCP link takes over from an open
	 // Bluetooth session.
	 ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();
	 
	private Socket mSocketClient = null;
	 static BufferedReader mBufferedReaderClient = null;
	 
	// Set to 0, 1 or 6 in this class.
	public static int BT_CON_STATUS ;	//0 disconnect status 1:Connect statue 
	///////////////////////////////////////////////////////
	private byte[] BTRecBuf 		= new byte[1024];

	// Set once the TCP link has closed the Bluetooth session, which stops
	// FlashBTConnectedMusicChannel from reopening it automatically.
	private boolean BTManualConnect ;	
	private boolean BT_COther;	//If Connect BT and Phone, click Phone, the  BT need disconnect Phone Connect.

    private boolean bool_OpBT;	//the Flg means call OpenBT menu 
     
    private byte[] BTSendBuf20		= new byte[20];
    
  	private Toast mToast;
  	
  	private boolean bool_BT_ConNormal;
  	private boolean bool_BT_CTO_Send;
  	private boolean bool_BT_ConTimeOut ;
  	private boolean bool_FristStart;
  	
  	private String recvMessageClient = "";
  	
  	private Context mContext;

  	Handler mHandler;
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
			String msgText 	= "10.10.100.254:8899";
			
			if (msgText.length() <= 0) 
			{
				// Each failure sets recvMessageClient before posting message 1.
				recvMessageClient = "IP不能为空!";
				Message msg = Message.obtain();
				msg.what = 1;
				mHandler.sendMessage(msg);
			} 
			else 
			{
				int start = msgText.indexOf(":");
				if (start == -1 ||(start + 1 >= msgText.length())) 
				{
					recvMessageClient = "IP地址不合法!";
					Message msg = Message.obtain();
					msg.what = 1;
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
							msg.what = 2;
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
						msg.what = 1;
						mHandler.sendMessage(msg);
						ret = false;
					}
				}
			}
			return ret;
	  }
	  private boolean isConnecting = false;
	  private boolean ManualConnecting = false;
	  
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
		   boolean BTStata = false;
			BluetoothAdapter btAdapter 	= BluetoothAdapter.getDefaultAdapter();
			BTStata 					= btAdapter.isEnabled();
			
			return BTStata;
	   }

	   private Dialog LoadingDialog;
	   
	   public int 		progressDialogStep = 0;	
	    public ProgressDialog progressDialog ;
	    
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
	    
	    public View V_LoadingDialog;
	    public TextView TV_LoadShow;
	    public TextView TV_loadMessage;
	    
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
				msg.what = 1;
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
				            	 Intent intent = new Intent( "android.settings.BLUETOOTH_SETTINGS" );	//For 4.0 above. 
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
			int temp1,temp2;
			if(Mediator.getInstance().getBtConnectStatus()==4)
			{

				if(DEBUG)
				{
					System.out.println("BT_SendPack packsize="+packsize);
				}
				// Example: packsize 45 gives two full writes of bytes 0-39, then one write of
				// bytes 40-44 followed by 15 zeros.
				temp1 = (packsize)/20;
				if(temp1>0)
				{
					for(int i=0;i<temp1;i++)
					{
						 for(j=0;j<20;j++)
						 {
							 BTSendBuf20[j] = btdata[i*20+j];
						}
						Mediator.getInstance().sendData(BTSendBuf20);
					}
				}
				temp2 = (packsize)%20;
				// The same buffer is reused for every write, so the tail is zeroed before the last
				// write.
				for(int i=0;i<20;i++)
				{
					BTSendBuf20[i] = 0;
				}
				if(temp2>0)
				{
					 for(int i=0;i<temp2;i++)
					 {
						 BTSendBuf20[i] = btdata[temp1*20+i];
					}
					Mediator.getInstance().sendData(BTSendBuf20);
				}
			}
		}
		
		// Returns the number of bonded devices, or 0 when there are none.
		public int GetBTPariedList()
		{
			BluetoothAdapter btAdapter = null; 
			btAdapter =  BluetoothAdapter.getDefaultAdapter();
			
			Set<BluetoothDevice> tmp = btAdapter.getBondedDevices();
	        if (tmp.size() > 0) 
	        {
	            for (BluetoothDevice d : tmp) 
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
	       
	       return tmp.size();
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
     						 msg.what = 32;
     						// enable() only starts turning the adapter on, so message 32 is posted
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
					BT_CON_STATUS = 1;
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

			// bool_BT_CTO_Send lets message 224 be posted only once, 8 s later, until the flag is
			// cleared.
			if(DataStruct.CHS_BT_CONNECTED==true&&mSocketClient==null&&BTManualConnect==false&&bool_BT_ConNormal==false&&bool_BT_ConTimeOut==false&&bool_BT_CTO_Send==false)
			{
				bool_BT_CTO_Send = true;
				
				Message msg = Message.obtain();
  				msg.what = 224;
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
			.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 250);
			startActivityForResult(requestBluetoothOn, 1313);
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
			if (requestCode == 1313)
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
				
				BT_CON_STATUS = 0;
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
				
				// Connection state of the first connected profile, -1 if none
				int profileStatus = -1 ;
				if(getBT_A2==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= getBT_A2;
				}
				else if(getBT_HFP==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= getBT_HFP;
				}
				else if(getBT_GA==BluetoothProfile.STATE_CONNECTED)
				{
					profileStatus 	= getBT_GA;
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
			                		 BT_CON_STATUS = 6;
			                		 
			                		 if(cmps.equals(DataStruct.BT_Paired_Name))
					                 {
				                		 DataStruct.BT_ConnectedID 	 = device.getAddress();
				                		 DataStruct.BT_ConnectedName = device.getName();
	  									 DataStruct.CHS_BT_CONNECTED	= true;
					                	 // Message 1 is posted only when the connected address
					                	 // differs from the last one, so repeated checks of the
					                	 // same device do not notify again.
					                	 if(!(DataStruct.BT_ConnectedID_Old.equals(DataStruct.BT_ConnectedID)))//Connected device changed
					                	 {
					                		 DataStruct.BT_ConnectedID_Old = DataStruct.BT_ConnectedID;

					                		 bool_BT_ConNormal = false;
									  		 bool_BT_ConTimeOut = false;
					                    	  Message msg = Message.obtain();
									  		  msg.what = 1;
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
		                		 
		                		 BT_CON_STATUS = 0;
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
		                	   
		                	   BT_CON_STATUS = 0;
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
    				msg.what = 2;
    				mHandler.sendMessage(msg);	
        		}
        		if(status==1)
        		{
        			Message msg = Message.obtain();
    				msg.what = 1;
    				mHandler.sendMessage(msg);	
        		}
			}
			else if(eventName.equals("EventBTDataReceived"))
			{
				byte[] b = (byte[])notifyInfo.get("data");
            	SaveBTRecBuf(b);           	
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

		
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.IOException;
import java.net.Socket;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MVP_ViewPage;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity
{  
	
	public static boolean DEBUG = false; // 是否打印调试log
	 
    private Context mContext;   
	public static int BT_CON_STATUS = 0;   

	public MVP_ViewPage VP_CHS_Pager;
	private TextView TV_PageName,TV_ViewPageName;
	public RelativeLayout RLyout_Bottom;
	public LinearLayout LLyout_Back,LLyout_Home;
	public ImageView IV_BarLogo;
    private Button B_ConnectState;
    private TextView TV_MCU_Version_Menu;
    private Dialog AboutDialog;

    private CHS_Broad_BroadcastReceiver CHS_Broad_Receiver;

    boolean isExit;
    private Toast mToast;
    //===BT
    private boolean BTManualConnect = false;
    private boolean BT_COther = false;
    private boolean bool_OpBT = false;
    private boolean bool_CloseBT = false;
    private boolean BTS_Again = false;
    private boolean bool_BT_ConNormal = false;
    private boolean bool_BT_ConTimeOut = false;
    
    private Thread sThread = null;
	private Thread rThread = null;
	private Thread tThread = null;
	
	//===
	public int U0RcvFrameFlg = 0;
	public boolean U0SynDataSucessFlg = false;
	public int PcConnectFlg = 0;     //---- PC is connect flag
	public int PcConnectCnt = 0;
	public int ComType = 1;
	
	public int U0HeadFlg = 0;
	public int U0HeadCnt = 0;    //---- head is HEAD_DATA x3 then EE
	public int U0DataCnt = 0;
	
	public DataStruct RcvDeviceData = new DataStruct();   
	public DataStruct SendDeviceData = new DataStruct();
	
    private int PageViewNum = 0;
	private boolean B_InitLoad = false;
	//=== Net Cmmand
	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	
	//=== Device is same or not
	public String DeviceVerString = null;
	public boolean DeviceVerErrorFlg = false;
	
	private boolean VPDelayTOut = false;
	
	//===UI
	private boolean bool_MenuLocked = false;
	
	private boolean bool_HighSettings = false;	
	private boolean SaveFlag = false;
	private boolean RecallFlag = false;
	
	private int[] ChannelNumBuf = new int[12];
	Handler mHandler;
	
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
	    				msgil.what = 206;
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
					// Message 7 is posted only when the input source byte changes, so repeated
					// identical replies do not refresh the UI.
					if(DataStruct.input_sourcetemp != RcvDeviceData.DataBuf[24])
					{
						DataStruct.input_sourcetemp = RcvDeviceData.DataBuf[24];
						Message msg = Message.obtain();
						msg.what = 7;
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
	
	/** 
     * switch the pager when a bottom tag is clicked 
     */    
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
				TV_MCU_Version_Menu.setText(new StringBuilder(String.valueOf(getResources().getString(R.string.device_version))).append(DeviceVerString).toString());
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
						// cleared. Message 1 is sent now and message 207 two seconds later.
						BTManualConnect = true;
						bool_CloseBT = true;
															
						Message msg = Message.obtain();
		    			msg.what = 207;
		    			mHandler.sendMessageDelayed(msg,2000);
		    				    			
		    			Message msg_err = Message.obtain();
		    			msg_err.what = 1;
		    			mHandler.sendMessage(msg_err);
					}
				}
				else if(Mediator.getInstance().getBtConnectStatus() == 1 )
				{
					// With BT status 1 and a manual connect requested, the button shows status 3,
					// the menu locks, and bool_OpBT blocks repeated presses.
					if(BTManualConnect)
					{
						SetBTConnectStatus(3);
						LinkButtonCmd_BT(1);
						SetMenuLock();
						bool_OpBT = true;
					}
					else if (BT_CON_STATUS == 0) LinkButtonCmd_BT(0);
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
		Boolean temp = true;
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
				temp = false;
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
				temp = false;
			}
			else
			{
				exit();
				temp = false;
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
			else return temp;
			
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
		return temp;
	}
    
	// The first press only arms isExit and posts message 255 after two seconds. A second press
	// while isExit is set closes the BT session when status is 4 and ends the process.
	public void exit()
	{
		if(!isExit)
		{		
			isExit = true;
			Toast.makeText(getApplicationContext(), R.string.Again_exit, Toast.LENGTH_SHORT).show();
			Message msg = Message.obtain();
			msg.what = 255;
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
	
	// The menu key is ignored while bool_MenuLocked is true. Message 240 is posted two seconds
	// later.
	private void SetMenuLock()
    {    	
    	Message msg = Message.obtain();
    	msg.what = 240;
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
		// Only statuses 2 and 5 show the connected icon. A value outside 0 to 5 leaves the icon
		// unchanged.
		switch(BT_CON_STATUS)
		{
		case 0:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		case 1:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		case 2:
			B_ConnectState.setBackgroundResource(R.drawable.connected);
			break;
		case 3:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
			break;
		
		case 4:
			B_ConnectState.setBackgroundResource(R.drawable.disconnect);
		break;
		
		case 5:
			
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
	
	
	public class CHS_Broad_BroadcastReceiver extends BroadcastReceiver
	{
        @Override
        public void onReceive(Context context, Intent intent) 
        {    	
        	// The broadcast must carry a "msg" extra, or this line throws. PageViewNum is set to
        	// 246 for every broadcast received.
        	String msg = intent.getExtras().get("msg").toString();
        	System.out.println("msg:" + msg);
        	PageViewNum = 246;
        	msg.equals("BoardCast_FlashEQUI");
         }
	}
}

package leon.android;

import android.annotation.SuppressLint;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity
{
	public boolean U0SynDataSucessFlg = false;					//U0同步数据发送成功是否
	public DataStruct RcvDeviceData = new DataStruct();
	public DataStruct SendDeviceData = new DataStruct();
	ArrayList<byte[]> SendbufferList = new ArrayList<byte[]>();				// 发送队列

	private boolean B_InitLoad = false;							//初始化默认
	public boolean DeviceVerErrorFlg = false;
	private boolean RecallFlag = false;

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
		this.SetBTConnectStatus(5);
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
		// Set only after every request of this pass has been issued.
		B_InitLoad = true;
		return true;
	}

}

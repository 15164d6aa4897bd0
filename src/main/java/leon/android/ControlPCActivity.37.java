package leon.android;

import android.annotation.SuppressLint;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;

@SuppressLint({"NewApi", "HandlerLeak"})
public class ControlPCActivity  extends BaseActivity {
	public static boolean DEBUG=false;
	public DataStruct RcvDeviceData=new DataStruct();
	public DataStruct SendDeviceData=new DataStruct();
	
	// Sized to FrameDataBuf, so the block copies below can index it up to ChannelBuf[295].
	public int[] ChannelBuf=new int[416]; //定义设备项目缓冲区  数据内容
	ArrayList<byte[]> SendbufferList=new ArrayList<byte[]>();
	// A frame takes DataLen+16 bytes here, so a DataLen above 400 does not fit and the checksum
	// write throws.
	byte[] FrameDataBuf=new byte[416]; //定义设备项目缓冲区  帧数据包
	byte FrameDataSUM=0;
	private Socket mSocketClient=null;  //套接字
	private boolean	isConnecting=false;  //是否已经连上wifi
	public int[] SoundDelayField=new int[50]; //音场数据
	private boolean bool_Encryption;
	private byte[] Encryption_PasswordBuf;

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
	

	
}

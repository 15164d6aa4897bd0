package leon.android;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.M_Button;

/**
 * RcvDeviceData holds the device-side values. ChannelLink writes each copied value here and also
 * into DataStruct.DataStructBuf, always taking the source from RcvDeviceData.
 */
@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	 public DataStruct RcvDeviceData = new DataStruct();
	 // The three ChannelCon flags are only compared with 1. Any other value leaves that pair
	 // unlinked.
	 private int   ChannelConFLR=0;//左右是一组
	 private int   ChannelConRLR=0;//左右是一组
	 private int   ChannelConCS=0;//中置是一组(所有)
	 private M_Button[] B_OutchSel;		//声道选择按钮
	 private Button[] B_OutGroupSel;		//连接组选择按钮
	 private LinearLayout[] LLY_OLGSel;	//连接组布局
	 private TextView[] TV_GNList;		//连接组成员通道列表
	 private int   LinkGroupNo;		//当前选中的连接组
	 // Rows are indexed directly by group number 1 to 6, and each row holds up to six channel
	 // indices. 238 marks an empty slot.
	 private int   LinkGroupMem[][]; //保存连接组和连接的通道号
	 // Indexed by channel 0 to 5. Each value is that channel's group number 1 to 6, or 238 when it
	 // is not linked.
	 private int   OCLHadLinkBuf[]; 	  //目标通道已经连接了哪几个通道，如：一个连接组。保存到不同的连接组中
	 // The source channel index, 0 to 5, whose settings ChannelLink copies onto its partners.
	 private int   LinkChannleBase; //连接到同一个组中的第一个被选择的通道
	 /*
		 连接
	 */
	 public void ChannelLink()
	 {
		 int i,j;
		 int ToChannel=0;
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
}

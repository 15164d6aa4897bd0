package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.M_Button;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

    //Declared for Rev DeviceData
    public DataStruct RcvDeviceData = new DataStruct();
    
   //Add For Auto Channel Link
   /////////////////////////////////////////////////////////////////////////////////////
   
   private Dialog OutChannelLinkDialog;
   private View V_OutChannelLinkA_Dialog;
   private Button B_OutChLinkSure,B_OutChLinkCancle,B_OutChLinking,B_OutChLinkDel,B_OutChLinkJoin;
   private M_Button[] B_OutchSel;/////0正常1选择2成功
   private Button[] B_OutGroupSel;
   private LinearLayout[]  LLY_OLGSel; //增加布局，方便选择
   private TextView[]  TV_GNList;//Group Name list
   
   // Rows 1 to 6 are link groups, matching the group numbers stored in linkgroup_num, and each row
   // holds up to six output channel indexes. 0xee can never equal a channel index 0 to 5, so a
   // search for a channel never matches an empty slot.
   private int[][] LinkGroupMem;//Members of every link group, 0xee = empty slot
   private int CH_LinkGrupNo,LinkGroupNo;   
   private int[] OCLHadLinkBuf;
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
	   						for(int l = b;l<6;l++)
	   						{	
	   							LinkGroupMem[g][5] = 0xee;
	   						}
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
}

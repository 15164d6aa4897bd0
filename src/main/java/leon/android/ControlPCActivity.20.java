package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity	
{
	
	//Output Channel Link Operation
	private Button B_OCTLink_Cancle,B_OCTLink_Sure;
	public View V_OutChannelLink_Dialog;
	private Button B_OutputCSComAdj;
	private Button B_OutputFLRComAdj;
	private Button B_OutputRLRComAdj;
	public LinearLayout LLyout_AllCom;
	public LinearLayout LLyout_FLRCom;
	public LinearLayout LLyout_RLRCom;

	private int ChannelConFLR = 0;
	private int ChannelConRLR = 0;
	private int ChannelConCS = 0;		
	private int ChannelConClick = 0;
	private int ChannelNumBuf[] = new int[12];

	private int LinkChannleBase = 0;
	private int ChannelNumList[];	
	private String ChannelName[];
	public int CH_Mutex[][];
	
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


	//Link Channle Selection
	private LinearLayout [] LLyout_OutLink;
	private Button [] B_OutLink;
	private TextView [] TV_OutLink;

	private Button [] B_OutName = new Button [6];		

	public DataStruct RcvDeviceData = new DataStruct();		

	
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
		ChannelNumList[27] = 0xee;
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
						if(ChannelNumList[x]!=0xee)
						{
							for(int y=0;y<12;y++)
							{
								if(CH_Mutex[ChannelNumBuf[i]][y]!=0xee)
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
	
	
	private int [][]ChannelLinkBuf;
	private int ChannelLinkCnt = 0;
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
			String temp;
			temp = B_OutName[t].getText().toString();
			
			int ChannelNameNum = GetChannelNum(temp);
			
			// Types 19..21 and 24 have no partner and are skipped here. Type 0 passes this test
			// but matches no branch below.
			if((ChannelNameNum>=0&&ChannelNameNum<=18)||ChannelNameNum==22||ChannelNameNum==23||ChannelNameNum==25||ChannelNameNum==26)
			{
				// Each pair is found once, from its lower output index t. The order inside the row
				// depends on the types, not on t.
				for(int j=t+1;j<6;j++)
				{
					String tmep1 = B_OutName[j].getText().toString();
					int ChannelNameNumEls = GetChannelNum(tmep1);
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

}

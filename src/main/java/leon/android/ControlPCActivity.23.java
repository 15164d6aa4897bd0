package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.EQ_SeekBar.OnMSBEQSeekBarChangeListener;
import leon.tools.LongCickButton;
import leon.tools.LongCickButton.LongTouchListener;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.PopListViewAdapter;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity
{
	private int ScreenWidth = 0;
	private int ScreenHeight = 0;
	
	private PopupWindow popWindow;
	
	private PopListViewAdapter adapter;
	 
	public DataStruct RcvDeviceData = new DataStruct();
	
	//===============Output====================

	private Button B_OutName[] = new Button[6];
	private Button B_OutPolar[] = new Button[6];
	private Button B_OutMute[] = new Button[6];
	private Button B_OutValInc[] = new Button[6];
	private Button B_OutValSub[] = new Button[6];
	private Button B_OutVal[] = new Button[6];
	private Button B_OutCh[] = new Button[6];
	
	private EQ_SeekBar SB_Output_SeekBar[] = new EQ_SeekBar[6];
	private MHS_Num_SeekBar.OnMSBSeekBarChangeListener mhsb_Num_OutValume_ChangeListener;

	private Button B_OutputStore;
	
	private ArrayList<String> OutChannelName_list;

	private Button OutValumeDialogButton;
	private LongCickButton OutValumeDialogButton_INC;
	private LongCickButton OutValumeDialogButton_SUB;
	private MHS_Num_SeekBar OutValumeDialogSeekBar;
	private TextView TV_DAllLink;
	private View V_OutValumeSeekBarDialog;

	// SYNC_INCSUB is 1 after an increase control is used and 0 after a decrease control is used.
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	private boolean bool_OutChLock = false;
	private int OutputVIPS_Flg = 0;
	private int OutputChannelSel = 0;

	// ChannelNumBuf is indexed by OutputChannelSel and holds the chosen speaker code for each
	// channel.
	private int ChannelNumBuf[] = new int[12];
	private int ChannelNumList[];
	private int OutCha_PopWindowHeight;

	private int HighFreq[];
	private int MidFreq[];
	private int LowFreq[];
	private int MidHighFreq[];
	private int MidLowFreq[];
	private int SupperLowFreq[];
	private int AllFreq[];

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
						String sp=String.valueOf(progress);
					B_OutVal[OutputChannelSel].setText(sp);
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
				final int OutSet_Flg = i;
				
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

							// Only the first 28 entries are scanned, and the first 238 marks the
							// end of the usable list. If no 238 is found, numSize stays 0 and the
							// picker list is empty.
							for(int i = 0; i < 28; i++)			//检索看有多少个可用通道
							{
								if (ChannelNumList[i] == 238)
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

			                Log.e("TAG","Size of list: "+OutSet_Flg);

			                // 根据通道设置当前选择值

			                if(OutSet_Flg== 0)
							{
			                	RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out1_spk_type));			                	
							}
							else if(OutSet_Flg== 1)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out2_spk_type));
							}
							else if(OutSet_Flg == 2)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out3_spk_type));
							}
							else if(OutSet_Flg == 3)
							{
							    RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out4_spk_type));
							}
							else if(OutSet_Flg == 4)
							{
								RcvDeviceData.OUT_CH[OutputChannelSel].Out_filter = OutChannelName_list.indexOf(GetChannelName(RcvDeviceData.out5_spk_type));
							}
							else if(OutSet_Flg == 5)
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
	                        
							View parent = inflater.inflate(R.layout.main_layout  , null);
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
									// equal to 238 are skipped. If no table matches, the previous
									// frequencies stay.
									for (int i = 0; i < HighFreq.length; i++)		//高音
									{
										if (HighFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == HighFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 2200;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;
											}	
										}
									}
									
									for (int i = 0; i < MidFreq.length; i++)		//中音
									{
										if (MidFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 600;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 1500;
											}	
										}
									}
									
									for (int i = 0; i < LowFreq.length; i++)		//低音
									{
										if (LowFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == LowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 500;
											}	
										}
									}		
									
																		
									for (int i = 0; i < MidHighFreq.length; i++)	//中高音
									{
										if (MidHighFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidHighFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 600;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;
											}	
										}
									}	
									
									for (int i = 0; i < MidLowFreq.length; i++)		//中低音
									{
										if (MidLowFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == MidLowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 1600;
											}	
										}
									}		
									
									for (int i = 0; i < SupperLowFreq.length; i++)	//子低音
									{
										if (SupperLowFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == SupperLowFreq[i])
											{									
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 80;
											}	
										}
									}		
		
									//设置（全频放大器）
									for (int i = 0; i < AllFreq.length; i++)
									{
										if (AllFreq[i] != 238)
										{
											if (ChannelNumBuf[OutputChannelSel] == AllFreq[i])
											{
												RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
												RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;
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
										RcvDeviceData.OUT_CH[OutputChannelSel].h_freq = 20;
										RcvDeviceData.OUT_CH[OutputChannelSel].l_freq = 20000;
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
	
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.PopListViewAdapter;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity{

	public DataStruct RcvDeviceData = new DataStruct();
	private Dialog FreqSeekBarDialog;
	private MHS_Num_SeekBar FreqDialogSeekBar;
	private PopupWindow popWindow;
	private PopListViewAdapter adapter;
	
	private int PageViewNum = 0;
	
	private Button[] B_HPFilter = new Button[6];
	private Button[] B_HPOct = new Button[6];
	private Button[] B_HPFreq = new Button[6];
	private Button[] B_LPFilter = new Button[6];
	private Button[] B_LPOct = new Button[6];
	private Button[] B_LPFreq = new Button[6];
	private Button[] B_XOverCH = new Button[6];
	private Button[] B_OutName = new Button[6];
	
	// This is the index, from 0 to 5, of the channel most recently touched in any row. Every
	// handler sets it before reading or writing OUT_CH.
	private int OutputChannelSel = 0;
	
	private ArrayList<String>Oct_list;
	private ArrayList<String>Filter_list;
	
	private boolean Bool_HLP = false;//高低通  true->高通    false->低通
	
	// All eight button arrays, Filter_list and Oct_list must be filled before this runs. Each loop
	// dereferences all six entries of its array.
	void AddViewXOverPageListener() {
		InitHLPFreqSeekBarDialog();
		
		FlashXOverUI();//频响界面刷新
		int j=0;
		/**
		 * 通道切换点击事件
		 * 当切换通道时 下边按键内容显示该通道信息
		 * */
		for (j = 0; j < 6; j++) {
			B_XOverCH[j].setOnClickListener(new View.OnClickListener() {//总共按键6个 分别对应通道1-6
				public void onClick(View v) {
					// The channel is found by matching view ids, so the six buttons in each array
					// must have distinct ids. If nothing matches, OutputChannelSel keeps its
					// previous value.
					for (int i = 0; i < 6; i++) {
						if(v.getId() == B_XOverCH[i].getId()){
									OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();//选中通道刷新
				}
			});
		}
		/**
		 * 高通滤波点击事件
		 * -----------------
		 * 滤波通道选中 采用一个监听器 加id 查询
		 * */
		for (j=0; j < 6; j++) {
			B_HPFilter[j].setOnClickListener(new View.OnClickListener() {//点击滤波按键 点击填充形成弹出窗体
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPFilter[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashXOverChannelSel();//选中通道刷新
					// With hidden filters on, a type button reading "NULL" ignores clicks. That
					// text is written by the slope handler when the slope level is 0.
					if ((DataStruct.B_HideFifter)&&(B_HPFilter[OutputChannelSel].getText().equals("NULL"))) {
						return;
					}
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					/**
					 * 获得显屏尺寸 设置窗口大小
					 * */
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                       
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					// The popup is two thirds of the screen width, for example 720 pixels on a
					// 1080-pixel-wide screen, and only as tall as its list.
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					// The activity is dimmed while the popup is open. The dismiss listener
					// restores full opacity, whether the popup closes by the exit button, an item
					// pick or an outside touch.
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = inflater.inflate(R.layout.main_layout, null);
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					final ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.HighPass))+"-"+(getResources().getString(R.string.Type)));
					
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					/**
					 * adapter设置内容 setCurrentItem 设置选中的哪一项 设置字体显示 
					 * */
					adapter = new PopListViewAdapter(ControlPCActivity.this, Filter_list,RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
					// adapter and popWindow are fields that are replaced on every popup. The item
					// and exit handlers therefore act on the most recently opened popup.
					lv.setAdapter(adapter);
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置弹窗中内容点击动作
								public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									popWindow.dismiss();
									adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter);
									adapter.notifyDataSetChanged();
									B_HPFilter[OutputChannelSel].setText(Filter_list.get(position));
									B_HPFilter[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
									// The list position is stored as the filter type unchanged, so
									// Filter_list order must match the values the device uses for
									// h_filter.
									RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = position;
									// UI_Type is set before FlashChannelGroupingUI runs. Each
									// handler uses its own value: 1 for high-pass type, 2 for
									// high-pass slope, 4 for low-pass type, 5 for low-pass slope.
									DataStruct.UI_Type=1;
									FlashChannelGroupingUI();
								}
							});
				}
			});
		}
		/**
		 * 设置高通斜率内容
		 * 与高通滤波模块相同
		 * */
		for (j = 0; j < 6; j++) {
			B_HPOct[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPOct[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = inflater.inflate(R.layout.main_layout, null);
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					 ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.HighPass))+"-"+(getResources().getString(R.string.Slope)));
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					adapter = new PopListViewAdapter(ControlPCActivity.this, Oct_list, RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
					
					lv.setAdapter(adapter);
					// The stored slope is not always a list index: any level above 5 is halved to
					// find the row to highlight. For example, a stored level of 8 highlights row
					// 4, and a stored level of 3 highlights row 3.
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_level> 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].h_level / 2)
											: RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
					
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							popWindow.dismiss();
							adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].h_level> 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].h_level / 2): RcvDeviceData.OUT_CH[OutputChannelSel].h_level);
							adapter.notifyDataSetChanged();
							
							if ("B8".equals("B6S")){
								if (position < 5) {
									 RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
								} else if (position == 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 3;
								}
							} else {
								// Row 4 is the one slope that is not stored as its position. It
								// becomes level 8 with lim_mode set to 1, so that reopening the
								// list maps 8 back to row 4. Any other row stores its position as
								// the level and resets lim_mode to 0.
								if (position == 4) {//LinkWitzLil
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 8;
									RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode = 1;// LinkWitzLil滤波
								} else {//非LinkWitzLil Type
									RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode= 0;//普通的
									RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
								}
							}
							
							System.out.println("BuG 高通的值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].lim_mode);
							if(DataStruct.B_HideFifter) {
								// A slope level of 0 shows "NULL" on the type button, which also
								// blocks the type popup. Any other level restores the stored
								// type's name.
								if(RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0){
									B_HPFilter[OutputChannelSel].setText(("NULL"));
								} else {
									B_HPFilter[OutputChannelSel].setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
								}
							}
							
							B_HPOct[OutputChannelSel].setText(Oct_list.get(position));
							B_HPOct[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type=2;
							showNotClick();
							FlashChannelGroupingUI();
						}
					});

				}
			});
		}
		for (j = 0; j < 6; j++) {
			B_HPFreq[j].setOnClickListener(new View.OnClickListener() {//设置频率 点击设置
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_HPFreq[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					// This tells the shared frequency dialog that the value it edits belongs to
					// the high-pass side. It is set before the dialog is shown.
					Bool_HLP = true;
					PageViewNum = 243;
					FreqSeekBarDialog.show();
					/****频率调整调整部分********************************************************************************************************************************************/
					if(DataStruct.B_SETOUT_NAME){
						int fr = GetChannelNum(B_OutName[OutputChannelSel].getText().toString());
						// When output names are enabled, channels whose name resolves to 1, 7, 13,
						// 16 or 19 get a slider floor of 1000 instead of 20. When names are
						// disabled, the floor is left as the previous dialog set it.
						if((fr == 1)||(fr == 7)||(fr == 13)||(fr == 16)||(fr == 19)){
							FreqDialogSeekBar.SetSeekbarMin(1000);
						} else {
							FreqDialogSeekBar.SetSeekbarMin(20);
						}
					}
				
					// The minimum is set first, then the progress is refreshed, then the stored
					// frequency is applied. The frequency is applied after the floor so it is
					// placed against the current range.
					FlashFreqDialogSeekBarProgress();
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
					int xyz = RcvDeviceData.OUT_CH[OutputChannelSel].l_freq;
					// The high-pass slider's upper limit comes from this channel's current
					// low-pass frequency, so the high-pass point cannot be set above the low-pass
					// point.
					FreqDialogSeekBar.setHP_MaxP(GetFreqDialogSeekBarIndex(xyz));
					
				}
			});

		}
		/**
		 * 低通滤波点击事件
		 * 与高通滤波模块相同
		 * */
		for (j = 0; j < 6; j++) {
			B_LPFilter[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPFilter[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					if((DataStruct.B_HideFifter)&&(B_LPFilter[OutputChannelSel].getText().equals("NULL"))){
						return;
					}
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params =getWindow().getAttributes(); 
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});
					
					View activityRootView = inflater.inflate(R.layout.main_layout, null);
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					 ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText(((getResources().getString(R.string.LowPass))+"-"+(getResources().getString(R.string.Type))));
					
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});
					
					adapter = new PopListViewAdapter(ControlPCActivity.this, Filter_list,RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
					lv.setAdapter(adapter);
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									popWindow.dismiss();
									adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter);
									adapter.notifyDataSetChanged();
									// The low-pass type is stored as the raw list position, like
									// the high-pass type.
									RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = position;
									B_LPFilter[OutputChannelSel].setText(Filter_list.get(position));
									B_LPFilter[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
									DataStruct.UI_Type=4;
									FlashChannelGroupingUI();
								}
							});
				}
			});
		}
		/**
		 * 低通斜率点击事件
		 * */
		for (j = 0; j < 6; j++) {
		 
			B_LPOct[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPOct[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					LayoutInflater inflater = LayoutInflater.from(ControlPCActivity.this);
					View views = inflater.inflate(R.layout.pop, null);
					
					Display disp = getWindowManager().getDefaultDisplay();                                
			        Point outP = new Point();                                                      
			       	disp.getSize(outP);                                                             
			        int width = outP.x;                                                             
			        int height = outP.y;                                                            
			        Log.e("TAG",  "width="+width+",height="+height); 
			        
					popWindow = new PopupWindow(views, width*2/3,LayoutParams.WRAP_CONTENT,true);
					
					// 需要设置一下此参数，点击外边可消失
					popWindow.setBackgroundDrawable(new BitmapDrawable());
					// 设置点击窗口外边窗口消失
					popWindow.setOutsideTouchable(true);
					
					WindowManager.LayoutParams params = getWindow().getAttributes();
					params.alpha=0.5f;
					getWindow().setAttributes(params);
					popWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
						@Override
							public void onDismiss() {
								WindowManager.LayoutParams params =getWindow().getAttributes(); 
								params.alpha=1f; 
								getWindow().setAttributes(params); 
							}
					});

					View activityRootView = inflater.inflate(R.layout.main_layout, null);
					popWindow.showAtLocation(activityRootView, Gravity.CENTER, 0, 0);
					
					final ListView lv = (ListView) views.findViewById(R.id.lv_pop);
					final TextView id_text_msg = (TextView) views.findViewById(R.id.id_text_msg);
					Button id_chs_dialog_exit = (Button) views.findViewById(R.id.id_chs_dialog_exit);
					
					id_text_msg.setText((getResources().getString(R.string.LowPass))+"-"+(getResources().getString(R.string.Slope)));
					id_chs_dialog_exit.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							popWindow.dismiss();
						}
					});

					adapter = new PopListViewAdapter(ControlPCActivity.this, Oct_list, RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
					
					lv.setAdapter(adapter);
					// Same index mapping as the high-pass slope: a level above 5 is halved, so a
					// stored 8 highlights row 4.
					adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].l_level / 2)
											: RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
					adapter.notifyDataSetChanged();
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
							popWindow.dismiss();
							adapter.setCurrentItem(RcvDeviceData.OUT_CH[OutputChannelSel].l_level > 0x05 ? (RcvDeviceData.OUT_CH[OutputChannelSel].l_level / 2): RcvDeviceData.OUT_CH[OutputChannelSel].l_level);
							adapter.notifyDataSetChanged();
	
							if ("B8".equals("B6S")){
								if (position < 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
								} else if (position == 5) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 3;
								}
							} else {
								// The low-pass side mirrors the high-pass rule. Row 4 is stored as
								// level 8 and sets linkgroup_num to 1, not lim_mode. Any other row
								// stores its position and clears linkgroup_num.
								if (position == 4) {
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 8;
									RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num = 1;// LinkWitzLil滤波
								} else {
									RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num = 0;
									RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
								}
							}
							
							System.out.println("BuG 选中的值为\t" + RcvDeviceData.OUT_CH[OutputChannelSel].linkgroup_num);
							
							// A low-pass slope level of 0 hides the low-pass type the same way.
							// Otherwise the button shows the type's name from Filter_list.
							if (DataStruct.B_HideFifter) {
								if (RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0) {
									B_LPFilter[OutputChannelSel].setText(("NULL"));
								} else {
									B_LPFilter[OutputChannelSel].setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));
								}
							}
							
							B_LPOct[OutputChannelSel].setText(Oct_list.get(position));
							B_LPOct[OutputChannelSel].setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type=5;
							showNotClick();
							FlashChannelGroupingUI();
						}
					});

				}
			});
		}
		/**
		 * 低通设置频率点击事件
		 * */
		for (j = 0; j < 6; j++) {
			B_LPFreq[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					for (int i = 0; i < 6; i++) {
						if (v.getId() == B_LPFreq[i].getId()) {
							OutputChannelSel = i;break;
						}
					}
					FlashXOverChannelSel();
					// This marks the shared frequency dialog as editing the low-pass side, the
					// reverse of the high-pass button.
					Bool_HLP = false;
					PageViewNum = 243;
					FreqSeekBarDialog.show();
					/****频率调整调整部分********************************************************************************************************************************************/
					if(DataStruct.B_SETOUT_NAME){
						int fr = GetChannelNum(B_OutName[OutputChannelSel].getText().toString());
						if((fr == 1)||(fr == 7)||(fr == 13)||(fr == 16)||(fr == 19)) {
							FreqDialogSeekBar.SetSeekbarMin(1000);
						} else {
							FreqDialogSeekBar.SetSeekbarMin(20);
						}
					}
				

					FlashFreqDialogSeekBarProgress();
					FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
					int xyz = RcvDeviceData.OUT_CH[OutputChannelSel].h_freq;
					// The low-pass slider's lower limit comes from this channel's current
					// high-pass frequency, so the low-pass point cannot be set below the high-pass
					// point.
					FreqDialogSeekBar.setLP_MinP(GetFreqDialogSeekBarIndex(xyz));
		
				}
			});

		}

	}
	
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import java.util.ArrayList;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.EQ_SeekBar;
import leon.tools.MHS_Num_SeekBar;
import leon.tools.PopListViewAdapter;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {


	/** ******************* PopWindowView 相关参数设置及变量定义 ********************** */
	private Button B_OutVaHFilter, B_OutVaHOCT, B_OutVaHFreq,B_OutVaPolar,B_OutVaMute;
	private Button B_OutVaLFilter, B_OutVaLOCT, B_OutVaLFreq,B_OutVaVal;
	private Button B_OutVaValInc,B_OutVaValSub,B_OutVaSave,B_OutVaLink;
	private EQ_SeekBar SB_OutVa_SeekBar;

	private PopupWindow pw;
	private ArrayList<String> Filter_list, Oct_list;							// List
	private int FifterPopWindowHeight = 0, OctPopWindowHeight = 0;				// PopWindow Height

	public DataStruct RcvDeviceData = new DataStruct();
	// 1 selects increase and 0 selects decrease. The touch and long-click handlers of the two
	// volume buttons set it.
	private int SYNC_INCSUB = 0;					// 用于增加减小的Flag,可用于每次增加减小单独标记
	private boolean B_LongPress = false;			// 按钮长时间按住标记

	private Dialog FreqSeekBarDialog;							// 弹出窗口 频率选择用
	private MHS_Num_SeekBar FreqDialogSeekBar;

	private Dialog OutChannelLinkDialog;
	private int PageViewNum = 0;													// 记录当前是哪个Page
	private int page_OutputVa_item = 0;												/** 输出界面 */
	private int OutputChannelSel = 0;												/** 输出界面 */
	private Button[] B_OutVaCHN = null;														/** 输出界面 */
	private boolean Bool_HLP = false;												// HLP = true , LP = false

	// Creates the frequency, channel-link and store dialogs before any listener is attached,
	// because the frequency and link handlers call show() on those fields and assume they are not
	// null. B_OutVaCHN must hold at least 6 buttons.
	private void AddOutputVaPageListener(){
		InitHLPFreqSeekBarDialog();						// 弹出窗口 频率设置用 FreqSeekBar 对话框
		OutChannelLinkAutoInit();						// 弹出窗口 输出通道组对话框
		initStoreDialog();								// 初始化 弹出窗口 Store List

		B_OutVaPolar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Values of 1 or more flip to 0, and 0 flips to 1. A negative value is left as is,
				// but UI_Type is still set and the grouping UI refreshed.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].polar >= 1){
					RcvDeviceData.OUT_CH[OutputChannelSel].polar = 0;
					B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_n);
					B_OutVaPolar.setText(R.string.Polar_P);
					B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_P_text_color));
				}else if(RcvDeviceData.OUT_CH[OutputChannelSel].polar == 0){
					RcvDeviceData.OUT_CH[OutputChannelSel].polar = 1;
					B_OutVaPolar.setBackgroundResource(R.drawable.output_polar_p);
					B_OutVaPolar.setText(R.string.Polar_N);
					B_OutVaPolar.setTextColor(getResources().getColor(R.color.output_channel_Polar_N_text_color));
				}
				// UI_Type is written before FlashChannelGroupingUI is called, and every handler
				// here sets its own value first.
				DataStruct.UI_Type=9;
				FlashChannelGroupingUI();
			}
		});

		/** 输出界面 OutputVa */
		B_OutVaMute.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Same toggle as polarity, but no UI_Type is set and the grouping UI is not
				// refreshed.
				if(RcvDeviceData.OUT_CH[OutputChannelSel].mute >= 1){
					RcvDeviceData.OUT_CH[OutputChannelSel].mute = 0;
					B_OutVaMute.setBackgroundResource(R.drawable.output_mute_off_sel);
				}else if(RcvDeviceData.OUT_CH[OutputChannelSel].mute == 0){
					RcvDeviceData.OUT_CH[OutputChannelSel].mute = 1;
					B_OutVaMute.setBackgroundResource(R.drawable.output_mute_on);
				}
			}
		});
		B_OutVaValInc.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				SYNC_INCSUB = 1;
				page_OutputVa_item = 0;
				B_LongPress = true;
				// Returning false leaves the long click unconsumed, so the view still performs its
				// click when the finger lifts.
				return false;
			}
		});
		B_OutVaValInc.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// Set on every touch event, so the step direction follows the button touched last:
				// 1 steps up, 0 steps down.
				SYNC_INCSUB = 1;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc_press);
					break;
				case MotionEvent.ACTION_UP:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					// The step runs on release. B_LongPress is cleared only after the call, so the
					// step still sees the long-press state.
					OutputVaValumeSub_Inc(false);
					B_LongPress = false;
					break;
				case MotionEvent.ACTION_MOVE:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					break;
				// Covers cancel and other actions, restoring the idle image and clearing the
				// long-press flag so a cancelled press does not leave it set.
				default:
					B_OutVaValInc.setBackgroundResource(R.drawable.output_valume_inc);
					B_LongPress = false;
					break;
				}
				// Returning false lets the view keep processing the event, which is what allows
				// the long-click listener to fire.
				return false;
			}
		});
		///******************* 输出音量递减 ************************************///
		B_OutVaValSub.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				page_OutputVa_item = 0;
				return false;
			}
		});
		B_OutVaValSub.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				SYNC_INCSUB = 0;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub_press);
					break;
				case MotionEvent.ACTION_UP:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					OutputVaValumeSub_Inc(false);
					B_LongPress = false;
					break;
				case MotionEvent.ACTION_MOVE:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					break;
				default:
					B_OutVaValSub.setBackgroundResource(R.drawable.output_valume_sub);
					B_LongPress = false;
					break;
				}
				return false;
			}
		});

		/* 输出音量调节 */
		SB_OutVa_SeekBar.setOnSeekBarChangeListener(new EQ_SeekBar.OnMSBEQSeekBarChangeListener() {
			@Override
			public void onProgressChanged(EQ_SeekBar mvs_SeekBar, int progress, boolean fromUser) {
				// Stores ten times the slider value, while the label shows the raw value: progress
				// 35 gives gain 350 and text "35".
				RcvDeviceData.OUT_CH[OutputChannelSel].gain = progress * 10;				// 写入本地数据
				String sp = String.valueOf(progress);
				B_OutVaVal.setText(sp);
				DataStruct.UI_Type = 7;
				FlashChannelGroupingUI();
			}
		});

		B_OutVaHFilter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Opens the filter list unless filters are hidden and the button reads "NULL".
				// When filters are shown, it always opens.
				if(!DataStruct.B_HideFifter || !B_OutVaHFilter.getText().equals("NULL")){
					LayoutInflater layoutInflater = getLayoutInflater();
					View myView = layoutInflater.inflate(R.layout.pop, null);
					pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
							FifterPopWindowHeight, true);
					pw.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.xoverfo_bg));
					pw.setFocusable(true);

					pw.showAsDropDown(B_OutVaHFilter);// 显示位置 向下位移

					ListView lv = (ListView) myView.findViewById(R.id.lv_pop);

					// 设置适配器
					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this,
							Filter_list, 0));

					// 设置监听
					lv.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							// pw is shared by all four popups. Each click replaces it, and this
							// dismisses whichever popup the field currently holds.
							pw.dismiss();// 隐藏popopWindow界面
							B_OutVaHFilter.setText(Filter_list.get(position));						// 设置Hight 滤波器
							B_OutVaHFilter.setTextColor(getResources().getColor(R.color.text_color_xoverset));
							// The list position is stored directly as the filter index, so
							// Filter_list order must match the index the data expects.
							RcvDeviceData.OUT_CH[OutputChannelSel].h_filter = position;				// 写入本地数据
							DataStruct.UI_Type = 1;
							FlashChannelGroupingUI();
						}
					});
				}
			}
		});
		B_OutVaHOCT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				LayoutInflater layoutInflater = getLayoutInflater();
				View myView = layoutInflater.inflate(R.layout.pop, null);
				pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
						OctPopWindowHeight, true);
				pw.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.xoverfo_bg));
				pw.setFocusable(true);
				pw.showAsDropDown(B_OutVaHOCT);// 显示位置 向下位移
				ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
				// 设置适配器
				lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list, 0));
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						pw.dismiss();// 隐藏popopWindow界面
						if("B8".equals("B6S")){
							if(position <5)
								RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;							// 写入本地数据
							else if(position == 5)
								RcvDeviceData.OUT_CH[OutputChannelSel].h_level = 3;							// 写入本地数据
						}else{
							// The chosen position is stored as the level, and the same position
							// indexes Oct_list for the label below.
							RcvDeviceData.OUT_CH[OutputChannelSel].h_level = position;
						}

						// With filters hidden, level 0 shows "NULL" on the filter button, which
						// also stops the filter popup from opening. Any other level restores the
						// name of the stored h_filter.
						if(DataStruct.B_HideFifter ){
							if(RcvDeviceData.OUT_CH[OutputChannelSel].h_level == 0){
								B_OutVaHFilter.setText("NULL");
							} else {
								B_OutVaHFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].h_filter));
							}
						}

						B_OutVaHOCT.setText(Oct_list.get(position));						// 设置Hight Oct
						B_OutVaHOCT.setTextColor(getResources().getColor(R.color.text_color_xoverset));
						DataStruct.UI_Type = 2;
						FlashChannelGroupingUI();
					}
				});
			}
		});
		B_OutVaHFreq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Bool_HLP = true;
				page_OutputVa_item = 1;
				PageViewNum = 248;

				// Shows the dialog first, then refreshes its progress, then loads this channel's
				// frequency. Bool_HLP was set just above so the shared dialog knows which edge it
				// edits.
				FreqSeekBarDialog.show();
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq);
				// Caps the high-pass slider at the current low-pass frequency's index, so the
				// high-pass corner cannot pass the low-pass one.
				FreqDialogSeekBar.setHP_MaxP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq));
			}
		});

		B_OutVaLFilter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(!DataStruct.B_HideFifter || !B_OutVaLFilter.getText().equals("NULL")){
					LayoutInflater layoutInflater = getLayoutInflater();
					View myView = layoutInflater.inflate(R.layout.pop, null);
					pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
							FifterPopWindowHeight, true);
					pw.setBackgroundDrawable(getResources().getDrawable(	R.drawable.xoverfo_bg));
					pw.setFocusable(true);// 获取焦点
					pw.showAsDropDown(B_OutVaLFilter);// 显示位置 向下位移
					ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
					// 设置适配器
					lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this,
							Filter_list, 0));

					// 设置监听
					lv.setOnItemClickListener(new OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							pw.dismiss();// 隐藏popopWindow界面
							RcvDeviceData.OUT_CH[OutputChannelSel].l_filter = position;				// 写入本地数据
							B_OutVaLFilter.setText(Filter_list.get(position));
							B_OutVaLFilter.setTextColor(getResources().getColor(R.color.text_color_xoverset));
							DataStruct.UI_Type = 4;
							FlashChannelGroupingUI();
						}
					});
				}
			}
		});
		B_OutVaLOCT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				LayoutInflater layoutInflater = getLayoutInflater();
				View myView = layoutInflater.inflate(R.layout.pop, null);
				pw = new PopupWindow(myView, LayoutParams.WRAP_CONTENT,
						OctPopWindowHeight, true);
				pw.setBackgroundDrawable(getResources().getDrawable(R.drawable.xoverfo_bg));
				pw.setFocusable(true);// 获取焦点
				pw.showAsDropDown(B_OutVaLOCT);// 显示位置 向下位移
				ListView lv = (ListView) myView.findViewById(R.id.lv_pop);
				// 设置适配器
				lv.setAdapter(new PopListViewAdapter(ControlPCActivity.this, Oct_list, 0));
				// 设置监听
				lv.setOnItemClickListener(new OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {
						pw.dismiss();// 隐藏popopWindow界面
						if("B8".equals("B6S")){
							if(position <5)
								RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;							// 写入本地数据
							else if(position == 5)
								RcvDeviceData.OUT_CH[OutputChannelSel].l_level = 3;							// 写入本地数据

						}else{
							RcvDeviceData.OUT_CH[OutputChannelSel].l_level = position;
						}

						if(DataStruct.B_HideFifter){
							if(RcvDeviceData.OUT_CH[OutputChannelSel].l_level == 0){
								B_OutVaLFilter.setText("NULL");
							} else {
								B_OutVaLFilter.setText(Filter_list.get(RcvDeviceData.OUT_CH[OutputChannelSel].l_filter));
							}
						}

						B_OutVaLOCT.setText(Oct_list.get(position));						// 设置Low Oct
						B_OutVaLOCT.setTextColor(getResources().getColor(R.color.text_color_xoverset));
						DataStruct.UI_Type = 5;
						FlashChannelGroupingUI();
					}
				});
			}
		});
		B_OutVaLFreq.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Bool_HLP = false;
				page_OutputVa_item = 1;
				PageViewNum = 248;

				FreqSeekBarDialog.show();
				FlashFreqDialogSeekBarProgress();
				FreqDialogSeekBar.SetSeekbarFreq(RcvDeviceData.OUT_CH[OutputChannelSel].l_freq);
				// Floors the low-pass slider at the current high-pass frequency's index, mirroring
				// the cap set in the high-pass handler.
				FreqDialogSeekBar.setLP_MinP(GetFreqDialogSeekBarIndex(RcvDeviceData.OUT_CH[OutputChannelSel].h_freq));
			}
		});

		/****************** 保存到 Dialog *********************/
		B_OutVaSave.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_press);
						break;
					case MotionEvent.ACTION_UP:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_normal);
						// The store dialog opens only on release. Moving or cancelling just
						// restores the idle look.
						EnterStoreDialog();											// 打开StoreDialog
						break;
					case MotionEvent.ACTION_MOVE:
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_press));
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_press);
						break;
					default:
						B_OutVaSave.setBackgroundResource(R.drawable.eff_save_normal);
						B_OutVaSave.setTextColor(getResources().getColor(R.color.text_color_save_normal));
						break;
				}
				return false;
			}
		});

		/********************* 通道组 ***********************/
		B_OutVaLink.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_press));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_press);				// 按下时改变图片形状
						break;
					case MotionEvent.ACTION_UP:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_normal));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_normal);				// 松开时改变图片形状
						// Shows the link dialog and then fills its views from the current data.
						OutChannelLinkDialog.show();												// 点击时弹出通道组选择对话框
						InitOutLinkSettingsViews();
						break;
					case MotionEvent.ACTION_MOVE:
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_press));
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_press);				// 滑动时改变图片形状
						break;
					default:
						B_OutVaLink.setBackgroundResource(R.drawable.btn_link_normal);
						B_OutVaLink.setTextColor(getResources().getColor(R.color.text_color_autolink_normal));
						break;
				}
				return false;
			}
		});

		/******************** 输出通道组 ************************/
		for (int j = 0; j < 6; j++) {
			// The index is found by searching rather than by capturing j, because a changing loop
			// variable cannot be captured by the anonymous listener.
			B_OutVaCHN[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					for (int i = 0; i < 6; i++) {
						// Finds the channel index by matching view ids, so the six channel buttons
						// need distinct ids. If two ids match, the first index wins.
						if (view.getId() == B_OutVaCHN[i].getId()) {
							OutputChannelSel = i;
							break;
						}
					}
					FlashOutputVaChSel();
				}
			});
		}
	}
}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import java.net.Socket;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;
import leon.tools.MCCP_SeekBar;
import leon.tools.MHS_SeekBar;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {
	private Context mContext;
	private Toast mToast;

	public boolean U0SynDataSucessFlg = false;
	public DataStruct RcvDeviceData = new DataStruct();
	private Button B_MainValume, B_MainVal_SUB, B_MainVal_INC, B_Hi_Mode,
			B_ConnectName, B_ConnectState, B_MainMute;
	private TextView TV_BSUB;
	private int SYNC_INCSUB = 0;
	private boolean B_LongPress = false;
	private int PageViewNum = 0;
	private boolean bool_MainValLP = false;
	private MCCP_SeekBar VS_MainValume;
	private MHS_SeekBar VS_MainValumeP;
	private LinearLayout LYout_InputSource;

	private Socket mSocketClient = null;
	private boolean isConnecting = false;
	public String DeviceVerString = null;
	// About Dialog
	private TextView TV_MCU_Version_Menu, TV_SoftVersion_Menu,
			TV_CopyRight_Menu;
	private boolean bool_CName_show = false;
	private Dialog AboutDialog;
	private View V_AboutDialog;
	private Button AboutSure;

	// 自定义分组//////////////////////
	private Button B_Store, B_Recall, B_Delete;
	private EditText ET_StoreSel, ET_UGNane;
	private TextView[] TV_UG = new TextView[7];
	private Dialog UserGroupDelDialog;
	private View V_UserGDel_Dialog;
	private Button B_GroupDEL, B_GroupDEL_Cancle;
	private Button[] B_UserGroup = new Button[7];
	private int UserGroup = 1;
	public LinearLayout LLyout_UserGroupName, LLyout_UserGroupName_del;
	private boolean b_EditGN = false, b_DelGN = false;
	private boolean SaveFlag = false, RecallFlag = false;
	private View V_UserGSel_Dialog;
	private TextView[] TV_StoreName = new TextView[7];

	private PopupMenu PM_ConMenu;

	// Main Volume 主音量处理
	private int SaveValumeBeforeMute = 0;
	// 输出通道的喇叭类型缓冲
	private int[] ChannelNumBuf = new int[12];

	// Wires the home input page's listeners and builds the About and user-group dialogs. Every
	// view field it uses, including PM_ConMenu, must already be assigned, or the first call on it
	// throws.
	void addAddViewHomeInputPageListener(){

		InputMM_toHighSet();
		initResetAdvancePassword();
		FlashMainValume();// Main_Val
		FlashMainMute();// Main_Mute
		// Main Valume Seek Bar
		VS_MainValume
				.setOnMCLSeekBarChangeListener(new MCCP_SeekBar.OnMCCP_SeekBarChangeListener() {
					@Override
					public void onProgressChanged(MCCP_SeekBar mcSeekBar,
							int progress, boolean fromUser) {
						// 设备型号固定为 B8
						if ("B8".equals("B6S")) {
							RcvDeviceData.IN_CH[0].Valume = progress;
							int sval = (600 - RcvDeviceData.IN_CH[0].Valume);
							B_MainValume.setText(""
									+ Integer
											.toString(RcvDeviceData.IN_CH[0].Valume));
							if (DataStruct.HW_MUTE == false) {
								if (sval == 600) {
									if (RcvDeviceData.IN_CH[0].mute >= 1) {
										SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
										RcvDeviceData.IN_CH[0].mute = 0;
										B_MainMute
												.setBackgroundResource(R.drawable.mute_off);
									}
								} else {
									if (RcvDeviceData.IN_CH[0].mute == 0) {
										RcvDeviceData.IN_CH[0].mute = 1;
										B_MainMute
												.setBackgroundResource(R.drawable.mute_on);
									}
								}
							}
						} else {
							// main_vol is stored 20 above the slider position, and the label
							// subtracts the 20 again, so it always shows the raw position. For
							// example, progress 35 stores 55 and shows "35".
							RcvDeviceData.main_vol = progress + 20;
							B_MainValume
									.setText(""
											+ Integer
													.toString(RcvDeviceData.main_vol - 20));
							// Moving the slider forces MainvolMuteFlg to 1, which goes with the
							// mute_on image. Value 0 goes with mute_off.
							if (RcvDeviceData.MainvolMuteFlg == 0) {
								RcvDeviceData.MainvolMuteFlg = 1;
								B_MainMute
										.setBackgroundResource(R.drawable.mute_on);
							}
							FlashMainValumeWarning();
						}
					}
				});

		// SUB
		VS_MainValumeP.setProgressMax(60);
		// The sub slider runs 0 to 60 and each step is worth 10 gain units, so progress 60 writes
		// gain 600 and progress 7 writes 70.
		VS_MainValumeP
				.setOnSeekBarChangeListener(new MHS_SeekBar.OnMSBSeekBarChangeListener() {
					@Override
					public void onProgressChanged(MHS_SeekBar mhs_SeekBar,
							int progress, boolean fromUser) {
						// The speaker types are copied fresh on every change, so the channels
						// picked up always follow the latest received device data.
						ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
						ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
						ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
						ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
						ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
						ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
						ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
						ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
						boolean hsub = false;//高/低音炮Flag
						for (int i = 0; i < 6; i++) {
							// Only channels whose speaker-type code is 22, 23, 24, 25 or 26 take
							// the new gain. Every other channel keeps its gain.
							if (ChannelNumBuf[i] == 22
									|| ChannelNumBuf[i] == 23
									|| ChannelNumBuf[i] == 25
									|| ChannelNumBuf[i] == 24
									|| ChannelNumBuf[i] == 26) {
								// 高/低音炮设置Gain
								RcvDeviceData.OUT_CH[i].gain = progress * 10;
								hsub = true;
							}
						}
						// If no channel matched, the label shows the set-channel prompt instead of
						// a number. The slider position is not written anywhere in that case.
						if (hsub == false) {
							TV_BSUB.setText(getResources().getString(
									R.string.MSUB_VAL)
									+ ":"
									+ getResources().getString(
											R.string.MSUB_SetCh));
						} else {
							TV_BSUB.setText(getResources().getString(
									R.string.MSUB_VAL)
									+ ":" + String.valueOf(progress));
						}
					}
				});

		// 显示连接设备的名称的按钮的动作
		B_ConnectName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Name toggling only works after a successful sync and while either the socket
				// link is up or the Bluetooth status reads 4. Otherwise the tap is ignored without
				// any message.
				if (U0SynDataSucessFlg == true
						&& ((isConnecting == true && mSocketClient != null) || Mediator
								.getInstance().getBtConnectStatus() == 4)) {
					if (bool_CName_show == true) {
						bool_CName_show = false;
						// The literal string "NULL" marks a missing name and is shown as blank
						// text.
						if (DataStruct.BT_ConnectedName.equals("NULL")) {
							B_ConnectName.setText("");
						} else {
							B_ConnectName.setText(DataStruct.BT_ConnectedName);
						}
					} else if (bool_CName_show == false) {
						bool_CName_show = true;
						B_ConnectName.setText("");
					}
				}
			}
		});
		B_ConnectState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BT_LinkButtonCmd();
			}
		});
		// 双频/全频设置按钮的监听事件
		B_Hi_Mode.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_press));
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_press);
					break;
				case MotionEvent.ACTION_MOVE:
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_press);
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_press));
					break;
				case MotionEvent.ACTION_UP:
					B_Hi_Mode
							.setTextColor(getResources()
									.getColor(
											R.color.text_color_hightset_normal));
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_normal);
					// The mode toggles only on ACTION_UP. A hi_mode value other than 0 or 1 is
					// left unchanged and the label is not touched.
					if (RcvDeviceData.hi_mode == 1) {
						RcvDeviceData.hi_mode = 0;
						B_Hi_Mode.setText(R.string.FREQ_ALL);
					} else if (RcvDeviceData.hi_mode == 0) {
						RcvDeviceData.hi_mode = 1;
						B_Hi_Mode.setText(R.string.FREQ_TWO);
					}
					break;
				default:
					B_Hi_Mode
							.setBackgroundResource(R.drawable.btn_highset_normal);
					B_Hi_Mode.setTextColor(getResources().getColor(
							R.color.text_color_hightset_normal));
					break;
				}
				// Returning false leaves the event unconsumed, so the button's normal click
				// handling still sees it.
				return false;
			}
		});

		// 菜单的动作
		PM_ConMenu
				.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// While a recall or save is running, every menu item is blocked and only a
						// toast is shown. Recall is checked first, so its message wins if both
						// flags are set.
						if (RecallFlag == true) {
							if (mToast != null) {
								mToast.setText(R.string.Updataing);
							} else {
								// A single Toast is reused, so repeated taps replace the text
								// instead of queuing several toasts.
								mToast = Toast.makeText(mContext,
										R.string.Updataing, Toast.LENGTH_LONG);
							}
							mToast.show();
						} else if (SaveFlag == true) {
							if (mToast != null) {
								mToast.setText(R.string.Saving);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.Saving, Toast.LENGTH_LONG);
							}
							mToast.show();
						} else {
							switch (item.getItemId()) {
							case R.id.link_bt:
								BT_LinkButtonCmd();
								break;
							case R.id.link:
								LinkButtonCmd();
								break;
							case R.id.resetpw:
								showResetPassword();
								break;
							case R.id.about_menu:
								// The device version is read again each time About opens,
								// replacing the MCU version text set when the dialog was built.
								TV_MCU_Version_Menu
										.setText(getResources()
												.getString(
														R.string.device_version)
												+ DeviceVerString);
								AboutDialog.show();
								break;
							case R.id.exit:
								MenuExit();
								break;
							}
						}
						return false;
					}
				});

		// About Dialog
		AboutDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterAboutDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_AboutDialog = inflaterAboutDialog.inflate(R.layout.about_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_about_dialog));
		AboutDialog.setContentView(V_AboutDialog);
		AboutDialog.setTitle(R.string.About);
		AboutSure = (Button) V_AboutDialog.findViewById(R.id.id_b_about_ok);
		TV_MCU_Version_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_device_version);
		TV_SoftVersion_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_soft_version);
		TV_CopyRight_Menu = (TextView) V_AboutDialog
				.findViewById(R.id.id_tv_copyright);
		TV_MCU_Version_Menu.setText(getResources().getString(
				R.string.device_version)
				+ DataStruct.MCU_Versions);
		TV_SoftVersion_Menu.setText(getResources().getString(
				R.string.Software_version)
				+ "DSP-4600SQ-V1.12");
		TV_CopyRight_Menu
				.setText("Copyright \u00a9 2018 DSP Co., Ltd. All Rights Reserved.");
		AboutSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AboutDialog.cancel();
			}
		});
		LYout_InputSource.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// ***********************************************************************************************
		// User Group Operation Dialog
		final Dialog UserGroupOptDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterSaveConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_UserGSel_Dialog = inflaterSaveConfirmDialog.inflate(
				R.layout.user_group_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_user_group));
		UserGroupOptDialog.setContentView(V_UserGSel_Dialog);
		UserGroupOptDialog.setTitle(R.string.SoundOpt);
		B_Store = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_store);
		B_Recall = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_recall);
		B_Delete = (Button) V_UserGSel_Dialog.findViewById(R.id.id_b_delete);
		LLyout_UserGroupName = (LinearLayout) V_UserGSel_Dialog
				.findViewById(R.id.id_llyout_user_name);
		ET_UGNane = (EditText) V_UserGSel_Dialog
				.findViewById(R.id.id_et_username_edit);
		LLyout_UserGroupName_del = (LinearLayout) V_UserGSel_Dialog
				.findViewById(R.id.id_llyout_user_name_del);
		// Any touch on Store first collapses the delete confirmation, so store and delete are
		// never armed together.
		B_Store.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_MOVE:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					// Store takes two taps. The first opens the name field. The second saves only
					// if CheckGroupName(0) passes, and otherwise keeps the field open and asks for
					// a name.
					if (b_EditGN == false) {
						b_EditGN = true;
						LLyout_UserGroupName.setVisibility(View.VISIBLE);
						B_Store.setBackgroundResource(R.drawable.group_operation_sel);
						ShowEditGroupName();
					} else if (b_EditGN == true) {
						if (CheckGroupName(0) == true) {
							SaveGroupData(
									UserGroup,
									getResources().getString(
											R.string.Saving), 1);
							b_EditGN = false;
							B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
							LLyout_UserGroupName.setVisibility(View.GONE);
							UserGroupOptDialog.cancel();
						} else {
							if (mToast != null) {
								mToast.setText(R.string.SetGroupName);
							} else {
								mToast = Toast.makeText(mContext,
										R.string.SetGroupName,
										Toast.LENGTH_LONG);
							}
							mToast.show();
						}
					}
					break;
				default:
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		// Pressing Recall clears both the store and delete states. The data is read only on
		// release, after the dialog is closed.
		B_Recall.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_Recall.setBackgroundResource(R.drawable.group_operation_sel);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_DelGN = false;
					B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
					LLyout_UserGroupName_del.setVisibility(View.GONE);
					break;
				case MotionEvent.ACTION_MOVE:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					UserGroupOptDialog.cancel();
					ReadGroupData();
					break;
				default:
					B_Recall.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		B_Delete.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_MOVE:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				case MotionEvent.ACTION_UP:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					// Delete takes two taps. The first shows the confirmation row, and the second
					// deletes group UserGroup and refreshes the names and selection.
					if (b_DelGN == false) {
						b_DelGN = true;
						LLyout_UserGroupName_del.setVisibility(View.VISIBLE);
						B_Delete.setBackgroundResource(R.drawable.group_operation_sel);
					} else if (b_DelGN == true) {
						b_DelGN = false;
						B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
						LLyout_UserGroupName_del.setVisibility(View.GONE);
						B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);
						UserGroupOptDialog.cancel();
						DeleteGroup(UserGroup);
						SetUserGroupName();
						FlashUserGroupNoSel();
					}
					break;
				default:
					LLyout_UserGroupName.setVisibility(View.GONE);
					b_EditGN = false;
					B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});
		// Every way of closing the operation dialog ends here, so the highlighted group is always
		// cleared.
		UserGroupOptDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						FlashUserGroupNoSel();
					}
				});

		// ***********************************************************************************************
		// Del User Group Dialog
		UserGroupDelDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflaterGroupDelDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_UserGDel_Dialog = inflaterGroupDelDialog.inflate(
				R.layout.user_group_del_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_dialog_user_group_del));
		UserGroupDelDialog.setContentView(V_UserGDel_Dialog);
		UserGroupDelDialog.setTitle(R.string.SoundOpt);
		B_GroupDEL = (Button) V_UserGDel_Dialog
				.findViewById(R.id.id_b_group_sel_delete);
		B_GroupDEL_Cancle = (Button) V_UserGDel_Dialog
				.findViewById(R.id.id_b_group_delete_sel_cancle);
		// Clears the stored name of group UserGroup from every label that shows it, at the same
		// index. UserGroup must stay within 1..6, the same range the group buttons use.
		B_GroupDEL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserGroupDelDialog.cancel();
				DeleteGroup(UserGroup);
				TV_UG[UserGroup].setText("");
				B_UserGroup[UserGroup].setText("");
				ET_StoreSel.setText("");
				TV_StoreName[UserGroup].setText("");
				FlashUserGroupNoSel();
			}
		});
		B_GroupDEL_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserGroupDelDialog.cancel();
				FlashUserGroupNoSel();
			}
		});
		UserGroupDelDialog
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface arg0) {
						FlashUserGroupNoSel();
					}
				});

		// ***********************************************************************************************
		// Set User Group on Click
		for (int i = 1; i < 7; i++) {
			B_UserGroup[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SaveFlag == true) {
						if (mToast != null) {
							mToast.setText(R.string.Saving);
						} else {
							mToast = Toast.makeText(mContext, R.string.Saving,
									Toast.LENGTH_LONG);
						}
						mToast.show();
					} else {

						if (U0SynDataSucessFlg == true
								&& ((isConnecting == true && mSocketClient != null) || Mediator
										.getInstance().getBtConnectStatus() == 4)) {
							// The group is found by comparing view ids, so the six buttons need
							// distinct ids. If none matches, UserGroup keeps its previous value.
							for (int i = 1; i <= 6; i++) {
								if (v.getId() == B_UserGroup[i].getId()) {
									UserGroup = i;
									break;
								}
							}
							FlashUserGroupSel();
							UserGroupOptDialog.show();
							LLyout_UserGroupName.setVisibility(View.GONE);
							b_EditGN = false;
							B_Store.setBackgroundResource(R.drawable.group_operation_bg1);
							LLyout_UserGroupName_del.setVisibility(View.GONE);
							b_DelGN = false;
							B_Delete.setBackgroundResource(R.drawable.group_operation_bg1);

						} else {
							if (RecallFlag == true) {
								if (mToast != null) {
									mToast.setText(R.string.Updataing);
								} else {
									mToast = Toast.makeText(mContext,
											R.string.Updataing,
											Toast.LENGTH_LONG);
								}
								mToast.show();
							} else {
								if (mToast != null) {
									mToast.setText(R.string.off_line_mode);
								} else {
									mToast = Toast.makeText(mContext,
											R.string.off_line_mode,
											Toast.LENGTH_LONG);
								}
								mToast.show();
							}
						}
					}
				}
			});
		}
		// A long press only sets the long-press flags and picks the direction (0 for down, 1 for
		// up). Returning false lets the touch listener still get the release.
		B_MainVal_SUB.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SYNC_INCSUB = 0;
				B_LongPress = true;
				bool_MainValLP = true;
				return false;
			}
		});
		B_MainVal_INC.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SYNC_INCSUB = 1;
				B_LongPress = true;
				bool_MainValLP = true;
				return false;
			}
		});
		B_MainVal_SUB.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					SYNC_INCSUB = 0;
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
					PageViewNum = 240;
					break;
				case MotionEvent.ACTION_MOVE:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_press);
					break;
				// Releasing always steps the volume once, even after a long press, and then clears
				// both long-press flags.
				case MotionEvent.ACTION_UP:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
					MainValumeSub();
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				// Cancel and other actions clear the flags without stepping, so a drag off the
				// button never changes the volume.
				default:
					B_MainVal_SUB.setBackgroundResource(R.drawable.main_val_sub_normal);
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				}
				// The event is left unconsumed so long-click detection on the same button keeps
				// working.
				return false;
			}
		});
		B_MainVal_INC.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					SYNC_INCSUB = 1;
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
					PageViewNum = 240;
					break;
				case MotionEvent.ACTION_MOVE:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_press);
					break;
				case MotionEvent.ACTION_UP:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
					MainValumeInc();
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				default:
					B_MainVal_INC.setBackgroundResource(R.drawable.main_val_inc_normal);
					B_LongPress = false;
					bool_MainValLP = false;
					break;
				}
				return false;
			}
		});
		B_MainMute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mute is refused during recall or save, with recall checked first, and it also
				// needs the same sync and link condition as the group buttons.
				if (RecallFlag == true) {
					if (mToast != null) {
						mToast.setText(R.string.Updataing);
					} else {
						mToast = Toast.makeText(mContext, R.string.Updataing,
								Toast.LENGTH_LONG);
					}
					mToast.show();
				} else if (SaveFlag == true) {
					if (mToast != null) {
						mToast.setText(R.string.Saving);
					} else {
						mToast = Toast.makeText(mContext, R.string.Saving,
								Toast.LENGTH_LONG);
					}
					mToast.show();
				} else {
					if (U0SynDataSucessFlg == true
							&& ((isConnecting == true && mSocketClient != null) || Mediator
									.getInstance().getBtConnectStatus() == 4)) {
						if ("B8".equals("B6S")) {
							if (DataStruct.HW_MUTE == true
									|| SaveValumeBeforeMute != 0
									|| RcvDeviceData.IN_CH[0].mute != 0) {
								if (RcvDeviceData.IN_CH[0].mute >= 1) {
									RcvDeviceData.IN_CH[0].mute = 0;
									B_MainMute
											.setBackgroundResource(R.drawable.mute_off);
									if (DataStruct.HW_MUTE == false) {
										SaveValumeBeforeMute = RcvDeviceData.IN_CH[0].Valume;
										RcvDeviceData.IN_CH[0].Valume = 0;
										FlashMainValume();
									}
								} else if (RcvDeviceData.IN_CH[0].mute == 0) {
									RcvDeviceData.IN_CH[0].mute = 1;
									B_MainMute
											.setBackgroundResource(R.drawable.mute_on);
									if (DataStruct.HW_MUTE == false) {
										RcvDeviceData.IN_CH[0].Valume = SaveValumeBeforeMute;
										FlashMainValume();
									}
								}
							}
						} else {
							// Toggles MainvolMuteFlg between 1 (mute_on image) and 0 (mute_off
							// image). Any other value is left as is.
							if (RcvDeviceData.MainvolMuteFlg == 1) {
								RcvDeviceData.MainvolMuteFlg = 0;
								B_MainMute
										.setBackgroundResource(R.drawable.mute_off);
							} else if (RcvDeviceData.MainvolMuteFlg == 0) {
								RcvDeviceData.MainvolMuteFlg = 1;

								B_MainMute
										.setBackgroundResource(R.drawable.mute_on);
							}
						}

					} else {
						if (mToast != null) {
							mToast.setText(R.string.off_line_mode);
						} else {
							mToast = Toast.makeText(mContext,
									R.string.off_line_mode, Toast.LENGTH_LONG);
						}
						mToast.show();
					}
				}
			}
		});
	}

}

package leon.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

@SuppressLint({ "NewApi", "HandlerLeak" })
public class ControlPCActivity extends BaseActivity {

	public View V_OutChannelSet_Dialog;
	private Button B_OCT_Emptied, B_OCT_Default, B_OCT_Cancle;

	public View V_OutChannelOCSPrompt_Dialog;
	private Button B_OCSPrompt_Sure;

	// The six output-name buttons, indexed by the channel numbers held in ChannelLinkBuf.
	private Button[] B_OutName = new Button[6];

	public View V_OutChannelLock_Dialog;
	private boolean bool_OutChLock = false;
	private Button B_OUT_Locked, B_OUT_Reset, B_OUT_Link;
	private Button B_OCTLock_YES, B_OCTLock_NO;

	public View V_OutChannelLink_Dialog;
	// true means each pair is copied from its first entry to its second. This is reset to true
	// every time the link dialog opens.
	private boolean bool_OutChLeftRight = true;
	private boolean bool_OutChLink = false;
	private Button B_OCTLink_Sure, B_OCTLink_Cancle, B_OCTLink_RightToLeft,
			B_OCTLink_LeftToRight;
	private Button B_OCTLink_LeftToRight_TV, B_OCTLink_RightToLeft_TV;
	// Only indices 0 to 7 are written in this class.
	private int[] ChannelNumBuf = new int[12];
	private int[][] ChannelLinkBuf;
	private int ChannelLinkCnt;
	
	// A per-activity copy of the device data. Link also writes the copied values into the shared
	// DataStruct.DataStructBuf.
	public  DataStruct RcvDeviceData = new  DataStruct();

	// This builds the reset, prompt, lock and link dialogs and wires every listener. B_OUT_Reset,
	// B_OUT_Locked, B_OUT_Link and all six B_OutName entries must already be assigned, or the
	// first setOnTouchListener or setTextColor call throws NullPointerException. Calling this
	// again creates fresh dialogs and replaces the listeners on those buttons.
	void SetOutputNAme() {

		final Dialog OutChannelSetOptDialog = new Dialog(ControlPCActivity.this);
		LayoutInflater inflater_OCT_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelSet_Dialog = inflater_OCT_ConfirmDialog.inflate(
				R.layout.outchannelset_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannelset));
		OutChannelSetOptDialog.setContentView(V_OutChannelSet_Dialog);
		OutChannelSetOptDialog.setTitle(R.string.Opt_Channel_Set);
		B_OCT_Emptied = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_emptied);
		B_OCT_Default = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_default);
		B_OCT_Cancle = (Button) V_OutChannelSet_Dialog
				.findViewById(R.id.id_b_oct_cancle);

		B_OCT_Emptied.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Emptied
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;

				case MotionEvent.ACTION_MOVE:
					B_OCT_Emptied
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
					
				case MotionEvent.ACTION_UP:
					B_OCT_Emptied.setBackgroundResource(R.drawable.group_operation_bg1);
					
					// All eight speaker types are zeroed and mirrored into ChannelNumBuf[0..7]
					// before FlashOutChannelName runs. The last four of its 12 slots are left
					// untouched.
					RcvDeviceData.out1_spk_type = 0;
					RcvDeviceData.out2_spk_type = 0;
					RcvDeviceData.out3_spk_type = 0;
					RcvDeviceData.out4_spk_type = 0;
					RcvDeviceData.out5_spk_type = 0;
					RcvDeviceData.out6_spk_type = 0;
					RcvDeviceData.out7_spk_type = 0;
					RcvDeviceData.out8_spk_type = 0;
					ChannelNumBuf[0] = RcvDeviceData.out1_spk_type;
					ChannelNumBuf[1] = RcvDeviceData.out2_spk_type;
					ChannelNumBuf[2] = RcvDeviceData.out3_spk_type;
					ChannelNumBuf[3] = RcvDeviceData.out4_spk_type;
					ChannelNumBuf[4] = RcvDeviceData.out5_spk_type;
					ChannelNumBuf[5] = RcvDeviceData.out6_spk_type;
					ChannelNumBuf[6] = RcvDeviceData.out7_spk_type;
					ChannelNumBuf[7] = RcvDeviceData.out8_spk_type;
				
					OutChannelSetOptDialog.cancel();

					FlashOutChannelName();
					// Emptying the names also drops any link and lock, so both button labels
					// return to their unset text.
					if (bool_OutChLink) {
						bool_OutChLink = false;
						B_OUT_Link.setText(getResources().getString(
								R.string.Link));
					}
					if (bool_OutChLock) {
						bool_OutChLock = false;
						B_OUT_Locked.setText(getResources().getString(
								R.string.Locked));
					}

					// Only six outputs are reset here, matching the six B_OutName buttons, even
					// though eight speaker types were cleared. The loop bound must not exceed 6.
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name));
						RcvDeviceData.OUT_CH[i].h_filter = 0;
						RcvDeviceData.OUT_CH[i].l_filter = 0;
						RcvDeviceData.OUT_CH[i].h_level=1;
						RcvDeviceData.OUT_CH[i].lim_mode=0;
						RcvDeviceData.OUT_CH[i].linkgroup_num=0;
						RcvDeviceData.OUT_CH[i].l_level=1;
						RcvDeviceData.OUT_CH[i].h_freq = 20;
						RcvDeviceData.OUT_CH[i].l_freq = 20000;
					}
					
					// The delay and crossover views are refreshed after the reset so that they
					// show the new filter values.
					FlashDelaySeekBarShow();
					FlashXOverUI();
					break;

				// Any other action, such as ACTION_CANCEL, restores the normal background so that
				// an aborted touch does not leave the button looking pressed.
				default:
					B_OCT_Emptied.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}

				// Returning false leaves the event unconsumed, so the button's own touch handling
				// still runs after the background swap.
				return false;
			}
		});

		B_OCT_Default.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				case MotionEvent.ACTION_UP:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_bg1);
					OutChannelSetOptDialog.cancel();

					OutputChannelSetDefault();
					break;
				case MotionEvent.ACTION_MOVE:
					B_OCT_Default
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				default:
					B_OCT_Default.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});

		B_OCT_Cancle.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				case MotionEvent.ACTION_UP:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_bg1);
					OutChannelSetOptDialog.cancel();
					break;
				case MotionEvent.ACTION_MOVE:
					B_OCT_Cancle
							.setBackgroundResource(R.drawable.group_operation_sel);
					break;
				default:
					B_OCT_Cancle.setBackgroundResource(R.drawable.group_operation_bg1);
					break;
				}
				return false;
			}
		});

		// Releasing Reset only opens the dialog. Nothing is cleared until Emptied or Default is
		// released inside it.
		B_OUT_Reset.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					// Moving keeps the pressed look set on ACTION_DOWN, because nothing is changed
					// here.
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					OutChannelSetOptDialog.show();

					break;
				default:
					B_OUT_Reset.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Reset.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});

		final Dialog OutChannelOCSPromptOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCSPrompt_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelOCSPrompt_Dialog = inflater_OCSPrompt_ConfirmDialog
				.inflate(R.layout.outchannel_prompt_dialog,
						(ViewGroup) findViewById(R.id.id_llyout_outchannelprompt));
		OutChannelOCSPromptOptDialog.setContentView(V_OutChannelOCSPrompt_Dialog);
		OutChannelOCSPromptOptDialog.setTitle(R.string.Locked);
		B_OCSPrompt_Sure = (Button) V_OutChannelOCSPrompt_Dialog
				.findViewById(R.id.id_b_ocs_Sure);

		final Dialog OutChannelLockOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCTLock_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelLock_Dialog = inflater_OCTLock_ConfirmDialog.inflate(
				R.layout.outchannellock_operation_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannellock));
		OutChannelLockOptDialog.setContentView(V_OutChannelLock_Dialog);
		OutChannelLockOptDialog.setTitle(R.string.Opt_Channel_Locked);
		B_OCTLock_YES = (Button) V_OutChannelLock_Dialog
				.findViewById(R.id.id_b_octlock_yes);
		B_OCTLock_NO = (Button) V_OutChannelLock_Dialog
				.findViewById(R.id.id_b_octlock_no);

		B_OUT_Locked.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));

					// Locking is offered only if at least one of the six output names differs from
					// R.string.NULL. With all six unnamed, the prompt dialog is shown instead and
					// the lock dialog never opens.
					boolean bool_canlock = true;
					for (int i = 0; i < 6; i++) {
						if (!B_OutName[i].getText().equals(
								getResources().getString(R.string.NULL))) {
							bool_canlock = false;
							break;
						}
					}
					// The prompt dialog is shared with the link check, so its title is set again
					// before every show.
					if (bool_canlock) {
						OutChannelOCSPromptOptDialog
								.setTitle(R.string.Locked);
						OutChannelOCSPromptOptDialog.show();
						break;
					}

					if (bool_OutChLock) {// 已锁定，点击按钮，弹出 要解锁 对话框
						OutChannelLockOptDialog
								.setTitle(R.string.Opt_Channel_unlock);
					} else if (!bool_OutChLock) {
						OutChannelLockOptDialog
								.setTitle(R.string.Opt_Channel_Locked);
					}
					OutChannelLockOptDialog.show();
					break;
				default:
					B_OUT_Locked.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Locked.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});
		B_OCTLock_NO.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				OutChannelLockOptDialog.cancel();
			}
		});
		B_OCTLock_YES.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				OutChannelLockOptDialog.cancel();
				// Unlocking also drops the link, because a link without a lock is never allowed.
				// Locking leaves the link state as it is.
				if (bool_OutChLock) {
					bool_OutChLock = false;
					B_OUT_Locked.setText(R.string.Locked);
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name));
					}
					if (bool_OutChLink) {
						bool_OutChLink = false;
						B_OUT_Link.setText(getResources().getString(
								R.string.Link));
					}
				} else if (!bool_OutChLock) {
					bool_OutChLock = true;
					B_OUT_Locked.setText(R.string.Unlock);
					for (int i = 0; i < 6; i++) {
						B_OutName[i].setTextColor(getResources().getColor(
								R.color.text_color_output_name_lock));
					}
				}
			}
		});
		B_OCSPrompt_Sure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramView) {
				OutChannelOCSPromptOptDialog.cancel();
			}
		});

		final Dialog OutChannelLinkOptDialog = new Dialog(
				ControlPCActivity.this);
		LayoutInflater inflater_OCTLink_ConfirmDialog = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		V_OutChannelLink_Dialog = inflater_OCTLink_ConfirmDialog.inflate(
				R.layout.outchannellink_operation_auto_dialog,
				(ViewGroup) findViewById(R.id.id_llyout_outchannellink));
		OutChannelLinkOptDialog.setContentView(V_OutChannelLink_Dialog);
		OutChannelLinkOptDialog.setTitle(R.string.Set_LinkLR);
		B_OCTLink_LeftToRight = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_lefttoright);
		B_OCTLink_RightToLeft = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_righttoleft);
		B_OCTLink_LeftToRight_TV = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_bt_lefttoright);
		B_OCTLink_RightToLeft_TV = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_bt_righttoleft);
		B_OCTLink_Sure = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_sure);
		B_OCTLink_Cancle = (Button) V_OutChannelLink_Dialog
				.findViewById(R.id.id_b_octlink_cancle);
		// Linking forces both bool_OutChLink and bool_OutChLock to true, so a linked state is
		// always a locked state. The YES, Link and Emptied handlers keep that rule by clearing the
		// link whenever the lock is cleared.
		B_OCTLink_Sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				OutChannelLinkOptDialog.cancel();
				bool_OutChLink = true;
				bool_OutChLock = true;
				B_OUT_Locked.setText(getResources().getString(R.string.Unlock));
				B_OUT_Link.setText(getResources().getString(R.string.UnLink));

				int i = 0;

				for (i = 0; i < 6; i++) {
					B_OutName[i].setTextColor(getResources().getColor(
							R.color.text_color_output_name_lock));
				}

				// These starting values are always overwritten in the loop, since
				// bool_OutChLeftRight is either true or false.
				int Dfrom = 0;
				int Dto = 255;

				// With ChannelLinkCnt at 0 the flags and labels still say linked, but nothing is
				// recoloured, copied, sent or saved.
				if (ChannelLinkCnt > 0) {
					for (i = 0; i < ChannelLinkCnt; i++) {
						// Each ChannelLinkBuf row is one pair of output indices, and both must be
						// below 6 because they index B_OutName and OUT_CH. The first three pairs
						// get colours a, b and c; every later pair shares colour d.
						for (int j = 0; j < 2; j++) {
							switch (i) {
							case 0:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_a));
								break;
							case 1:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_b));
								break;
							case 2:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_c));
								break;
							default:
								B_OutName[ChannelLinkBuf[i][j]]
										.setTextColor(getResources().getColor(
												R.color.licklf_d));
								break;
							}
						}

					}

					for (i = 0; i < ChannelLinkCnt; i++) {


					}
					// copy the settings of each linked pair from the source channel to the target channel
					for (i = 0; i < ChannelLinkCnt; i++) {

						// bool_OutChLeftRight picks the copy direction within each pair. For the
						// pair {0, 1}, true copies channel 0 over channel 1, and false copies
						// channel 1 over channel 0.
						if (bool_OutChLeftRight) {
							Dfrom = ChannelLinkBuf[i][0];
							Dto = ChannelLinkBuf[i][1];
						} else if (!bool_OutChLeftRight) {
							Dfrom = ChannelLinkBuf[i][1];
							Dto = ChannelLinkBuf[i][0];
						}

						// All 31 EQ bands of the target are overwritten in both RcvDeviceData and
						// DataStruct.DataStructBuf, so the two copies agree for the EQ.
						for (int j = 0; j < 31; j++) {
							RcvDeviceData.OUT_CH[Dto].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
							RcvDeviceData.OUT_CH[Dto].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
							RcvDeviceData.OUT_CH[Dto].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
							RcvDeviceData.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
							RcvDeviceData.OUT_CH[Dto].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;

							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].freq = RcvDeviceData.OUT_CH[Dfrom].EQ[j].freq;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].level = RcvDeviceData.OUT_CH[Dfrom].EQ[j].level;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].bw = RcvDeviceData.OUT_CH[Dfrom].EQ[j].bw;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].shf_db = RcvDeviceData.OUT_CH[Dfrom].EQ[j].shf_db;
							DataStruct.DataStructBuf.OUT_CH[Dto].EQ[j].type = RcvDeviceData.OUT_CH[Dfrom].EQ[j].type;
						}
						RcvDeviceData.OUT_CH[Dto].polar = RcvDeviceData.OUT_CH[Dfrom].polar;
						RcvDeviceData.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
						RcvDeviceData.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
						RcvDeviceData.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						RcvDeviceData.OUT_CH[Dto].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						RcvDeviceData.OUT_CH[Dto].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
						RcvDeviceData.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
						RcvDeviceData.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
						RcvDeviceData.OUT_CH[Dto].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;
						RcvDeviceData.OUT_CH[Dto].lim_mode = RcvDeviceData.OUT_CH[Dfrom].lim_mode;
						RcvDeviceData.OUT_CH[Dto].linkgroup_num = RcvDeviceData.OUT_CH[Dfrom].linkgroup_num;
						System.out.println("BUG 两个通道的值为"+"\t"+RcvDeviceData.OUT_CH[Dto].linkgroup_num+"\t"+RcvDeviceData.OUT_CH[Dfrom].linkgroup_num);
						DataStruct.DataStructBuf.OUT_CH[Dto].gain = RcvDeviceData.OUT_CH[Dfrom].gain;
						DataStruct.DataStructBuf.OUT_CH[Dto].eq_mode = RcvDeviceData.OUT_CH[Dfrom].eq_mode;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_freq = RcvDeviceData.OUT_CH[Dfrom].h_freq;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_filter = RcvDeviceData.OUT_CH[Dfrom].h_filter;
						DataStruct.DataStructBuf.OUT_CH[Dto].h_level = RcvDeviceData.OUT_CH[Dfrom].h_level;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_freq = RcvDeviceData.OUT_CH[Dfrom].l_freq;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_filter = RcvDeviceData.OUT_CH[Dfrom].l_filter;
						DataStruct.DataStructBuf.OUT_CH[Dto].l_level = RcvDeviceData.OUT_CH[Dfrom].l_level;

					}
					// The UI is refreshed and the data sent only after every pair has been copied.
					// Moving these calls into the loop would send half-linked settings.
					FlashXOverUI();

					FlashOutputChannelUI();
					ComparedToSendData(false);
					SaveGroupData(0,
							getResources().getString(R.string.Saving), 0);//保存区组1

				}

			}
		});
		B_OCTLink_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				OutChannelLinkOptDialog.cancel();
			}
		});

		// The arrow button and its label button run the same code, so tapping either one updates
		// both backgrounds and the direction flag together.
		B_OCTLink_LeftToRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_press);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				bool_OutChLeftRight = true;
			}
		});
		B_OCTLink_RightToLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_press);
				bool_OutChLeftRight = false;
			}
		});
		B_OCTLink_LeftToRight_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_press);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				bool_OutChLeftRight = true;
			}
		});
		B_OCTLink_RightToLeft_TV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				B_OCTLink_LeftToRight
						.setBackgroundResource(R.drawable.outchannelllink_normal);
				B_OCTLink_RightToLeft
						.setBackgroundResource(R.drawable.outchannelllink_press);
				bool_OutChLeftRight = false;
			}
		});

		B_OUT_Link.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_press);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setpress_text_color));
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));

					// The link dialog opens only when CheckChannelCanLink() returns more than 0.
					// Each time it opens, the direction is reset to left-to-right, so an earlier
					// choice is not carried over.
					if (!bool_OutChLink) {
						if (CheckChannelCanLink() > 0) {
							OutChannelLinkOptDialog.show();
							B_OCTLink_LeftToRight
									.setBackgroundResource(R.drawable.outchannelllink_press);
							B_OCTLink_RightToLeft
									.setBackgroundResource(R.drawable.outchannelllink_normal);
							bool_OutChLeftRight = true;
						} else {
							OutChannelOCSPromptOptDialog
									.setTitle(R.string.NoLinkLR);
							OutChannelOCSPromptOptDialog.show();
						}
					} else if (bool_OutChLink) {
						// Pressing Link while linked undoes both the link and the lock, and the
						// names go back to the normal colour.
						bool_OutChLink = false;
						bool_OutChLock = false;
						B_OUT_Link.setText(getResources()
								.getString(R.string.Link));
						B_OUT_Locked.setText(getResources().getString(
								R.string.Locked));
						for (int i = 0; i < 6; i++) {
							B_OutName[i].setTextColor(getResources().getColor(
									R.color.text_color_output_name));
						}
					}

					break;
				default:
					B_OUT_Link.setBackgroundResource(R.drawable.output_set_normal);
					B_OUT_Link.setTextColor(getResources().getColor(
							R.color.output_channel_setnormal_text_color));
					break;
				}
				return false;
			}
		});

	}

}

/*
 * Tests user groups and encryption against the rig's DSP, reading its stored group, output, delay
 * and system blocks directly. The helper page() taps a tab until the pager reaches the wanted
 * page. raiseDelay() raises output 1's delay and waits until the DSP holds the total and the send
 * queue is empty, so later checks do not race pending writes. Each test runs on its own rig, which
 * tearDown stops.
 */
package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import leon.android.DataStruct.DataStruct;
import leon.android.DataStruct.DataStruct_Init;
import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** User groups (home group dialog, the pages' store dialog) and encryption, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserGroupTest {
	private final DspRig rig = new DspRig();

	// Output 1 (front left, full range, speaker type 6) shows its delay on this Delay page button.
	private static final int OUT1_DELAY = R.id.id_b_speaker_show_2_4_5_6;
	/**
	 * Pager indexes, in the same order as the tabs list in page().
	 */
	private static final int DELAY = 0, XOVER = 1, OUTPUT = 2, EQ = 3;

	@After
	public void tearDown() {
		rig.stop();
	}

	@Test
	public void homeGroupDialogStoresRecallsAndDeletesAGroup() throws Exception {
		rig.synced();
		openPages();
		page(DELAY);
		String noDelay = rig.text(OUT1_DELAY);
		// Two taps from no delay leave delays()[0] at 2.
		raiseDelay(2, 2);
		String delay2 = rig.text(OUT1_DELAY);
		assertNotEquals(noDelay, delay2);
		rig.click(R.id.id_b_back);

		// Store: the first tap opens the name field, an empty name is refused, then it stores.
		rig.click(R.id.id_b_3);
		// The home screen's id_b_3 opens the group dialog for group 3.
		Dialog group = ShadowDialog.getLatestDialog();
		DspRig.tap(group.findViewById(R.id.id_b_store));
		assertEquals(View.VISIBLE, group.findViewById(R.id.id_llyout_user_name).getVisibility());
		DspRig.tap(group.findViewById(R.id.id_b_store));
		assertEquals(rig.string(R.string.SetGroupName), DspRig.toast());
		assertTrue(group.isShowing());
		((TextView) group.findViewById(R.id.id_et_username_edit)).setText("Rock");
		DspRig.tap(group.findViewById(R.id.id_b_store));
		assertFalse(group.isShowing());
		// Once the group dialog closes, the latest dialog is the progress dialog, which must read
		// 100% by the time Save_success appears.
		TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_progress);
		rig.waitToast(R.string.Save_success);
		assertEquals("100%", progress.getText().toString());
		assertEquals("Rock", rig.dsp.groupName(3));
		// Byte 252 of output 0 in group 3 holds the saved delay 2, while group 4 still holds 0, so
		// storing copies the live settings into group 3 only.
		assertEquals(2, rig.dsp.group(3, 0)[252]);
		assertEquals(0, rig.dsp.group(4, 0)[252]);
		assertEquals("Rock", name(R.id.id_tv_name_3));
		assertEquals("Rock", name(R.id.id_b_3));

		// Recall: the DSP makes group 3 live again and the app reloads it.
		rig.click(R.id.id_llb_high_settings);
		// Three more taps make the live delay 5, so the recall must bring it back to 2.
		raiseDelay(3, 5);
		rig.click(R.id.id_b_back);
		// Clears earlier toasts, so waitToast only accepts one raised by the recall.
		ShadowToast.reset();
		rig.click(R.id.id_b_3);
		DspRig.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_recall));
		rig.waitToast(R.string.SynDataSucess);
		assertEquals(2, rig.dsp.delays()[0]);
		// System entry 0x34, 0 holds the recalled group's number: 3 here, 4 after the recall in
		// the next test.
		assertEquals(3, rig.dsp.system(0x34, 0));
		assertEquals(delay2, rig.text(OUT1_DELAY));
		assertEquals("Rock", name(R.id.id_tv_usergroup_sel));

		// Delete: the first tap asks, the second clears the name.
		rig.click(R.id.id_b_3);
		group = ShadowDialog.getLatestDialog();
		// The first delete tap only shows the confirmation row, and the name stays stored until
		// the second tap.
		DspRig.tap(group.findViewById(R.id.id_b_delete));
		assertEquals(View.VISIBLE, group.findViewById(R.id.id_llyout_user_name_del).getVisibility());
		assertEquals("Rock", rig.dsp.groupName(3));
		DspRig.tap(group.findViewById(R.id.id_b_delete));
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rig.dsp.groupName(3).isEmpty();
			}
		});
		// A cleared name falls back to Sound_EFF followed by the group number.
		assertEquals(rig.string(R.string.Sound_EFF) + 3, rig.text(R.id.id_tv_name_3));
	}

	@Test
	public void storeDialogOfThePagesRenamesRecallsAndDeletes() throws Exception {
		rig.synced();
		openPages();

		// Output page: pick group 2, an empty name is refused, then it is stored under a new name.
		page(OUTPUT);
		// The Output page's store button opens the store dialog; picking the Group2 row labels it
		// UserName plus 2.
		rig.tap(R.id.id_b_output_save);
		Dialog store = ShadowDialog.getLatestDialog();
		store.findViewById(R.id.id_llyout_Group2).performClick();
		assertEquals(rig.string(R.string.UserName) + 2, text(store, R.id.id_b_tv_group_sel));
		((TextView) store.findViewById(R.id.id_et_groupname_edit)).setText("");
		store.findViewById(R.id.id_b_group_store).performClick();
		assertEquals(rig.string(R.string.SetGroupName), DspRig.toast());
		((TextView) store.findViewById(R.id.id_et_groupname_edit)).setText("Club");
		store.findViewById(R.id.id_b_group_store).performClick();
		rig.waitToast(R.string.Save_success);
		assertEquals("Club", rig.dsp.groupName(2));
		assertEquals("Club", text(store, R.id.id_tv_Group2));
		assertEquals("Club", name(R.id.id_tv_name_2));
		store.findViewById(R.id.id_b_group_cancle).performClick();
		assertFalse(store.isShowing());

		// EQ page: recall group 4 (the DSP's defaults) over a changed delay.
		raiseDelay(2, 2);
		// Group 4 still holds the defaults, so recalling it sets the delay back to 0 on the DSP
		// and in the app's OUT_CH data, and puts 4 in entry 0x34, 0.
		page(EQ);
		rig.tap(R.id.id_b_eq_store);
		store = ShadowDialog.getLatestDialog();
		store.findViewById(R.id.id_llyout_Group4).performClick();
		ShadowToast.reset();
		store.findViewById(R.id.id_b_group_call).performClick();
		rig.waitToast(R.string.SynDataSucess);
		assertEquals(0, rig.dsp.delays()[0]);
		assertEquals(4, rig.dsp.system(0x34, 0));
		assertEquals(0, rig.activity.RcvDeviceData.OUT_CH[0].delay);

		// Then delete group 2 with its confirmation.
		store.findViewById(R.id.id_llyout_Group2).performClick();
		// Selecting Group2 again fills the name field with Club; deleting then needs the
		// confirmation dialog before both the name and the field empty.
		assertEquals("Club", text(store, R.id.id_et_groupname_edit));
		store.findViewById(R.id.id_b_group_del).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.id_b_group_sel_delete).performClick();
		assertFalse(confirm.isShowing());
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rig.dsp.groupName(2).isEmpty();
			}
		});
		assertEquals("", text(store, R.id.id_tv_Group2));
		assertEquals("", text(store, R.id.id_et_groupname_edit));
	}

	@Test
	public void storeRecallAndEncryptionAreRefusedWhileNotSynced() throws Exception {
		// The phone is on the DSP's WiFi but nothing answers at the DSP's address.
		ServerSocket closed = new ServerSocket(0);
		// Binding to port 0 gets a free port, and closing it leaves an address where nothing
		// listens, so the app cannot sync.
		closed.close();
		DspRig.phoneOnDspWifi(true);
		DspRig.dspAddress("127.0.0.1:" + closed.getLocalPort());
		rig.launch();
		String offline = rig.string(R.string.off_line_mode);

		// The group and encryption buttons, and later store and recall in the pages' dialog, all
		// answer with the off_line_mode toast while the dialog stays open.
		rig.click(R.id.id_b_2);
		assertEquals(offline, DspRig.toast());
		rig.tap(R.id.id_b_encrypt);
		assertEquals(offline, DspRig.toast());

		openPages();
		rig.tap(R.id.id_b_output_save);
		Dialog store = ShadowDialog.getLatestDialog();
		((TextView) store.findViewById(R.id.id_et_groupname_edit)).setText("Club");
		ShadowToast.reset();
		store.findViewById(R.id.id_b_group_store).performClick();
		assertEquals(offline, DspRig.toast());
		ShadowToast.reset();
		store.findViewById(R.id.id_b_group_call).performClick();
		assertEquals(offline, DspRig.toast());
		assertTrue(store.isShowing());
	}

	@Test
	public void encryptionHidesTheValuesAndSendsTheBlocksEncrypted() throws Exception {
		rig.synced();
		openPages();
		page(DELAY);
		String noDelay = rig.text(OUT1_DELAY);
		// Three taps give a delay of 3, which the encrypted page must then hide.
		raiseDelay(3, 3);
		assertNotEquals(noDelay, rig.text(OUT1_DELAY));

		// Without encryption the dialog offers no clean.
		assertNotEquals(View.VISIBLE, openEncryption().findViewById(R.id.id_b_encryption_dclean).getVisibility());
		// Before any password is set, the clean button is not shown.
		setPassword("abc123");
		rig.waitToast(R.string.Save_success);
		// Once encrypted, the button reads Deciphering and the Delay page's cover shows. The page
		// shows the undelayed text although the app still holds delay 3.
		assertEquals(rig.string(R.string.Deciphering), rig.text(R.id.id_b_encrypt));
		assertEquals(View.VISIBLE, rig.view(R.id.id_b_encryption_delaysettings).getVisibility());
		assertEquals(noDelay, rig.text(OUT1_DELAY));
		assertEquals(3, rig.activity.RcvDeviceData.OUT_CH[0].delay);

		// Live blocks XOR Encrypt_DATA; output 1's block carries the flag and the password; the
		// delay block (a system channel) goes plain.
		int x = DataStruct.Encrypt_DATA;
		int[] out1 = rig.dsp.output(0);
		// The gain 600 is 0x258: low byte 0x58 and high byte 0x02, each XORed with Encrypt_DATA.
		assertEquals((600 & 0xff) ^ x, out1[250]);
		assertEquals((600 >> 8) ^ x, out1[251]);
		// Byte 255 holds the speaker type, 6 for output 1 and 23 for output 6, also XORed. Byte
		// 288 of output 1 holds EncryptionFlag unchanged, and bytes 290 to 295 hold the password
		// characters XORed.
		assertEquals(6 ^ x, out1[255]);
		assertEquals(3, rig.dsp.delays()[0]);
		assertEquals(DataStruct.EncryptionFlag, out1[288]);
		for (int i = 0; i < 6; i++) {
			assertEquals("abc123".charAt(i) ^ x, out1[290 + i]);
		}
		int[] out6 = rig.dsp.output(5);
		assertEquals(23 ^ x, out6[255]);
		// Output 6 has no flag at byte 288, only 0 XORed.
		assertEquals(0 ^ x, out6[288]);

		// The X-Over page stays open, and a crossover change goes out encrypted as well.
		page(XOVER);
		// Index 2 of the X-Over high-pass list reaches the DSP as 2 XOR Encrypt_DATA at byte 258.
		rig.click(R.id.id_b_hp_filter_ch0);
		DspRig.pick(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), 2);
		rig.waitOutput(0, 258, 2 ^ x);
	}

	@Test
	public void encryptionIsClearedOnlyWithItsPassword() throws Exception {
		rig.synced();
		openPages();
		page(EQ);
		setPassword("abc123");
		rig.waitToast(R.string.Save_success);
		assertEquals(View.VISIBLE, rig.view(R.id.id_b_encryption_eqpage).getVisibility());

		Dialog dialog = openEncryption();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.id_b_encryption_dclean).getVisibility());
		((TextView) dialog.findViewById(R.id.id_et_set_encryption)).setText("abc124");
		// A wrong last character (abc124) and a missing one (abc12) are both refused, and the
		// state stays Deciphering.
		dialog.findViewById(R.id.id_b_encryption_ok).performClick();
		assertEquals(rig.string(R.string.PasswordIncorrect), DspRig.toast());
		((TextView) dialog.findViewById(R.id.id_et_set_encryption)).setText("abc12");
		ShadowToast.reset();
		dialog.findViewById(R.id.id_b_encryption_ok).performClick();
		assertEquals(rig.string(R.string.PasswordIncorrect), DspRig.toast());
		assertEquals(rig.string(R.string.Deciphering), rig.text(R.id.id_b_encrypt));

		((TextView) dialog.findViewById(R.id.id_et_set_encryption)).setText("abc123");
		ShadowToast.reset();
		// The right password brings back the Encryption label, hides the EQ cover, writes
		// DecipheringFlag at byte 288 and sends the gain bytes plain again.
		dialog.findViewById(R.id.id_b_encryption_ok).performClick();
		rig.waitToast(R.string.Save_success);
		assertEquals(rig.string(R.string.Encryption), rig.text(R.id.id_b_encrypt));
		assertEquals(View.GONE, rig.view(R.id.id_b_encryption_eqpage).getVisibility());
		int[] out1 = rig.dsp.output(0);
		assertEquals(DataStruct.DecipheringFlag, out1[288]);
		assertEquals(600 & 0xff, out1[250]);
		assertEquals(600 >> 8, out1[251]);
	}

	@Test
	public void encryptionCleanResetsTheOutputsToTheDefaults() throws Exception {
		rig.synced();
		openPages();
		page(DELAY);
		String noDelay = rig.text(OUT1_DELAY);
		raiseDelay(2, 2);
		setPassword("abc123");
		rig.waitToast(R.string.Save_success);

		// dclean opens a confirmation; its clean button rewrites all six outputs.
		openEncryption().findViewById(R.id.id_b_encryption_dclean).performClick();
		ShadowToast.reset();
		ShadowDialog.getLatestDialog().findViewById(R.id.id_b_encryption_clean).performClick();
		rig.waitToast(R.string.Save_success);
		int[][] defaults = { DataStruct_Init.Output1_init_data, DataStruct_Init.Output2_init_data,
				DataStruct_Init.Output3_init_data, DataStruct_Init.Output4_init_data,
				DataStruct_Init.Output5_init_data, DataStruct_Init.Output6_init_data };
		// Bytes 0 to 287 of each output must equal its DataStruct_Init defaults, and byte 288 must
		// hold DecipheringFlag; the delay goes back to 0 and encryption is off.
		for (int ch = 0; ch < 6; ch++) {
			int[] out = rig.dsp.output(ch);
			for (int i = 0; i < 288; i++) {
				assertEquals("output " + ch + " byte " + i, defaults[ch][i], out[i]);
			}
			assertEquals(DataStruct.DecipheringFlag, out[288]);
		}
		assertEquals(0, rig.dsp.delays()[0]);
		assertEquals(noDelay, rig.text(OUT1_DELAY));
		assertEquals(rig.string(R.string.Encryption), rig.text(R.id.id_b_encrypt));
		assertEquals(View.GONE, rig.view(R.id.id_b_encryption_delaysettings).getVisibility());
	}

	/*============================== helpers ==============================*/

	// Enters the advanced pages and lets the pager lay its pages out.
	private void openPages() throws Exception {
		rig.openAdvancedPages("24680");
		// Runs the rig for 50 so the pager can lay out its pages before tabs are used.
		DspRig.run(50);
	}

	// Shows page 0..3 (Delay, X-Over, Output, EQ) by its tab; a tab tapped again too soon only
	// marks itself, so it is tapped until the pager shows the page.
	private void page(final int index) throws Exception {
		// waitFor repeats the whole call, so the tab is clicked again on every poll until the
		// pager reports the index.
		final int[] tabs = { R.id.id_rlyout_setdelay, R.id.id_rlyout_xover, R.id.id_rlyout_output, R.id.id_rlyout_eq };
		final ViewPager pager = (ViewPager) rig.view(R.id.vPager);
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				rig.click(tabs[index]);
				return pager.getCurrentItem() == index;
			}
		});
	}

	// On the Delay page, taps output 1's delay up 'taps' times and waits until the DSP holds 'total'
	// and the app's queue is empty (an idle pass sends a change and also queues its copy).
	private void raiseDelay(int taps, final int total) throws Exception {
		// The 'total' is absolute, so it has to include any delay raised earlier in the same test.
		page(DELAY);
		rig.click(OUT1_DELAY);
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int i = 0; i < taps; i++) {
			// Each tap raises the delay by one step.
			DspRig.tap(dialog.findViewById(R.id.id_b_setdelay_dialog_inc));
		}
		dialog.findViewById(R.id.id_setdelay_dialog_button).performClick();
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rig.dsp.delays()[0] == total && rig.activity.SendbufferList.isEmpty();
			}
		});
	}

	// Taps the title bar's encryption button and returns the password dialog.
	private Dialog openEncryption() {
		rig.tap(R.id.id_b_encrypt);
		return ShadowDialog.getLatestDialog();
	}

	private void setPassword(String password) {
		Dialog dialog = openEncryption();
		((TextView) dialog.findViewById(R.id.id_et_set_encryption)).setText(password);
		// Clears toasts before OK, so the caller's waitToast(Save_success) only sees the toast
		// from this password.
		ShadowToast.reset();
		dialog.findViewById(R.id.id_b_encryption_ok).performClick();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	// A group name as shown: the app passes the stored chars, zeros included.
	private String name(int id) {
		return rig.text(id).replace("\0", "");
	}
}

package leon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.Callable;

import leon.android.DataStruct.DataStruct;
import leon.android.chs_blueprint_dsp68sq.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Delay page (layout_delaysettings_auto: the stand-in's outputs are named FL Full, FR Full, RL Full,
 * RR Full, Sub L, Sub R) and X-Over page, against the DSP stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayXOverTest {
	private final DspRig rig = new DspRig();

	@After
	public void tearDown() {
		rig.stop();
	}

	/*============================== Delay page ==============================*/

	@Test
	public void speakerButtonOpensTheDelayOfItsOutputAndTheBarSetsIt() throws Exception {
		page(R.id.id_rlyout_setdelay);
		// RL Full (type 15) is output 2; its slot shows the delay in ms
		rig.click(R.id.id_b_speaker_show_14_15);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View bar = dialog.findViewById(R.id.id_setdelay_dialog_seekbar);
		drag(bar, 96, 259);
		assertEquals("2.000", rig.text(R.id.id_b_speaker_show_14_15));
		waitDelay(2, 96);
		// dragged to the end: the top of the range, 259 samples
		drag(bar, 300, 259);
		assertEquals("5.396", rig.text(R.id.id_b_speaker_show_14_15));
		waitDelay(2, 259);
		dialog.findViewById(R.id.id_setdelay_dialog_button).performClick();

		// the speaker icon of Sub R (type 23) opens output 5: a step acts on it alone
		rig.click(R.id.id_b_speaker_23);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		DspRig.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_setdelay_dialog_inc));
		assertEquals("0.021", rig.text(R.id.id_b_speaker_show_23));
		waitDelay(5, 1);
		assertEquals(259, delayOf(rig.dsp.output(2)));
	}

	@Test
	public void plusAndMinusStepTheDelayAndHoldingRepeats() throws Exception {
		page(R.id.id_rlyout_setdelay);
		rig.click(R.id.id_b_speaker_show_2_4_5_6);	// FL Full = output 0
		Dialog dialog = ShadowDialog.getLatestDialog();
		View inc = dialog.findViewById(R.id.id_b_setdelay_dialog_inc);
		View sub = dialog.findViewById(R.id.id_b_setdelay_dialog_sub);
		DspRig.tap(sub);	// no lower than 0
		assertEquals("0.000", rig.text(R.id.id_b_speaker_show_2_4_5_6));
		DspRig.tap(inc);
		DspRig.tap(inc);
		DspRig.tap(sub);
		assertEquals("0.021", rig.text(R.id.id_b_speaker_show_2_4_5_6));
		waitDelay(0, 1);

		DspRig.hold(inc, 2000);
		int held = rig.activity.RcvDeviceData.OUT_CH[0].delay;
		assertTrue("held + repeats: " + held, held > 3);
		assertEquals(msText(held), rig.text(R.id.id_b_speaker_show_2_4_5_6));
		waitDelay(0, held);
	}

	@Test
	public void unitsConvertEveryShownDelay() throws Exception {
		page(R.id.id_rlyout_setdelay);
		rig.click(R.id.id_b_speaker_show_2_4_5_6);
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.id_setdelay_dialog_seekbar), 48, 259);
		ShadowDialog.getLatestDialog().cancel();
		int[] others = { R.id.id_b_speaker_show_8_10_11_12, R.id.id_b_speaker_show_14_15, R.id.id_b_speaker_show_17_18,
				R.id.id_b_speaker_show_22, R.id.id_b_speaker_show_23 };

		rig.click(R.id.id_b_cm);	// 1 ms at 346 m/s
		assertEquals("35", rig.text(R.id.id_b_speaker_show_2_4_5_6));
		for (int id : others) {
			assertEquals("0", rig.text(id));
		}
		rig.click(R.id.id_b_inch);
		assertEquals("14", rig.text(R.id.id_b_speaker_show_2_4_5_6));
		rig.click(R.id.id_llyout_ms);
		assertEquals("1.000", rig.text(R.id.id_b_speaker_show_2_4_5_6));
		for (int id : others) {
			assertEquals("0.000", rig.text(id));
		}
		waitDelay(0, 48);
	}

	/*============================== X-Over page ==============================*/

	@Test
	public void channelSelectHighlightsOneOutputWithItsCrossover() throws Exception {
		page(R.id.id_rlyout_xover);
		rig.click(R.id.id_b_ch4);
		int press = rig.activity.getResources().getColor(R.color.xover_channel_text_color_press);
		int[] channels = { R.id.id_b_ch0, R.id.id_b_ch1, R.id.id_b_ch2, R.id.id_b_ch3, R.id.id_b_ch4, R.id.id_b_ch5 };
		for (int i = 0; i < 6; i++) {
			assertEquals("ch" + i, i == 4, ((TextView) rig.view(channels[i])).getCurrentTextColor() == press);
		}
		// Sub L: 20 Hz high-pass and 80 Hz low-pass, 12 dB/Oct Linkwitz-Riley
		assertEquals("20Hz", rig.text(R.id.id_b_hp_freq_ch4));
		assertEquals("80Hz", rig.text(R.id.id_b_lp_freq_ch4));
		assertEquals(rig.string(R.string.Otc12dB), rig.text(R.id.id_b_lp_otc_ch4));
		assertEquals(rig.string(R.string.FilterLR), rig.text(R.id.id_b_lp_filter_ch4));
	}

	@Test
	public void filterTypeFromThePopupList() throws Exception {
		page(R.id.id_rlyout_xover);
		rig.click(R.id.id_b_hp_filter_ch1);
		pick(rig.string(R.string.HighPass) + "-" + rig.string(R.string.Type), 3, 2);
		assertEquals(rig.string(R.string.FilterBW), rig.text(R.id.id_b_hp_filter_ch1));
		rig.click(R.id.id_b_lp_filter_ch1);
		pick(rig.string(R.string.LowPass) + "-" + rig.string(R.string.Type), 3, 1);
		assertEquals(rig.string(R.string.FilterB), rig.text(R.id.id_b_lp_filter_ch1));
		rig.waitOutput(1, 258, 2);
		rig.waitOutput(1, 262, 1);
	}

	@Test
	public void slopeFromThePopupListAndOffDisablesItsSide() throws Exception {
		page(R.id.id_rlyout_xover);
		rig.click(R.id.id_b_hp_otc_ch0);
		pick(rig.string(R.string.HighPass) + "-" + rig.string(R.string.Slope), 5, 3);
		assertEquals(rig.string(R.string.Otc24dB), rig.text(R.id.id_b_hp_otc_ch0));
		rig.waitOutput(0, 259, 3);

		// high-pass OFF: level 8, lim_mode 1, 20 Hz, its type and frequency disabled
		rig.click(R.id.id_b_hp_freq_ch0);
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.id_freq_dialog_seekbar), 120, 240);
		ShadowDialog.getLatestDialog().cancel();
		assertFalse("20Hz".equals(rig.text(R.id.id_b_hp_freq_ch0)));
		rig.click(R.id.id_b_hp_otc_ch0);
		pick(null, 5, 4);
		assertEquals(rig.string(R.string.OtcOFF), rig.text(R.id.id_b_hp_otc_ch0));
		assertEquals("20Hz", rig.text(R.id.id_b_hp_freq_ch0));
		assertFalse(rig.view(R.id.id_b_hp_freq_ch0).isEnabled());
		assertFalse(rig.view(R.id.id_b_hp_filter_ch0).isEnabled());
		assertTrue(rig.view(R.id.id_b_lp_freq_ch0).isEnabled());
		// low-pass OFF on a sub: level 8, linkgroup_num 1, 20000 Hz
		rig.click(R.id.id_b_lp_otc_ch5);
		pick(rig.string(R.string.LowPass) + "-" + rig.string(R.string.Slope), 5, 4);
		assertEquals("20000Hz", rig.text(R.id.id_b_lp_freq_ch5));
		assertFalse(rig.view(R.id.id_b_lp_freq_ch5).isEnabled());
		assertFalse(rig.view(R.id.id_b_lp_filter_ch5).isEnabled());
		rig.waitOutput(0, 259, 8);
		rig.waitOutput(0, 286, 1);
		rig.waitOutput16(0, 256, 20);
		rig.waitOutput(5, 263, 8);
		rig.waitOutput(5, 287, 1);
		rig.waitOutput16(5, 260, 20000);

		// another slope turns the side back on
		rig.click(R.id.id_b_hp_otc_ch0);
		pick(null, 5, 1);
		assertTrue(rig.view(R.id.id_b_hp_freq_ch0).isEnabled());
		rig.waitOutput(0, 286, 0);
		rig.waitOutput(0, 259, 1);
	}

	@Test
	public void sixDbSlopeShowsNoTypeAndRefusesTheTypeList() throws Exception {
		page(R.id.id_rlyout_xover);
		rig.click(R.id.id_b_lp_otc_ch2);
		pick(null, 5, 0);
		assertEquals(rig.string(R.string.Otc6dB), rig.text(R.id.id_b_lp_otc_ch2));
		assertEquals("NULL", rig.text(R.id.id_b_lp_filter_ch2));
		PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		rig.click(R.id.id_b_lp_filter_ch2);
		assertTrue(before == shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
		rig.waitOutput(2, 263, 0);
	}

	@Test
	public void frequencyDialogBarAndOneHertzSteps() throws Exception {
		page(R.id.id_rlyout_xover);
		rig.click(R.id.id_b_hp_freq_ch1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		drag(dialog.findViewById(R.id.id_freq_dialog_seekbar), 80, 240);
		int hz = DataStruct.FREQ241[80];
		assertEquals(hz + "Hz", rig.text(R.id.id_b_hp_freq_ch1));
		rig.waitOutput16(1, 256, hz);
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_sub));
		assertEquals((hz + 1) + "Hz", rig.text(R.id.id_b_hp_freq_ch1));
		rig.waitOutput16(1, 256, hz + 1);
		DspRig.hold(dialog.findViewById(R.id.id_b_freq_dialog_sub), 2000);
		int held = rig.activity.RcvDeviceData.OUT_CH[1].h_freq;
		assertTrue("held - repeats: " + held, held < hz - 2);
		assertEquals(held + "Hz", rig.text(R.id.id_b_hp_freq_ch1));
		rig.waitOutput16(1, 256, held);
		dialog.findViewById(R.id.id_freq_dialog_button).performClick();

		rig.click(R.id.id_b_lp_freq_ch1);
		DspRig.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_freq_dialog_inc));	// no higher than 20000
		DspRig.tap(ShadowDialog.getLatestDialog().findViewById(R.id.id_b_freq_dialog_sub));
		assertEquals("19999Hz", rig.text(R.id.id_b_lp_freq_ch1));
		rig.waitOutput16(1, 260, 19999);
	}

	@Test
	public void highPassStaysBelowLowPass() throws Exception {
		page(R.id.id_rlyout_xover);
		// Sub L: 20..80 Hz; the high-pass bar dragged to the top stops at the low-pass
		rig.click(R.id.id_b_hp_freq_ch4);
		Dialog dialog = ShadowDialog.getLatestDialog();
		drag(dialog.findViewById(R.id.id_freq_dialog_seekbar), 240, 240);
		assertEquals("80Hz", rig.text(R.id.id_b_hp_freq_ch4));
		DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_inc));
		assertEquals("80Hz", rig.text(R.id.id_b_hp_freq_ch4));
		dialog.cancel();
		// the low-pass bar dragged to the bottom, and its -, stop at the high-pass
		rig.click(R.id.id_b_lp_freq_ch4);
		dialog = ShadowDialog.getLatestDialog();
		drag(dialog.findViewById(R.id.id_freq_dialog_seekbar), 0, 240);
		assertTrue(rig.text(R.id.id_b_lp_freq_ch4), rig.activity.RcvDeviceData.OUT_CH[4].l_freq >= 80);
		for (int i = 0; i < 4; i++) {
			DspRig.tap(dialog.findViewById(R.id.id_b_freq_dialog_sub));
		}
		assertEquals("80Hz", rig.text(R.id.id_b_lp_freq_ch4));
		rig.waitOutput16(4, 256, 80);
		rig.waitOutput16(4, 260, 80);
	}

	@Test
	public void tweeterHighPassBarStopsAt1000Hz() throws Exception {
		rig.synced();
		rig.openAdvancedPages("24680");	// opens on the Output page
		rig.click(R.id.id_b_output_name_ch0);
		pick(null, -1, rig.string(R.string.C_Tweeter));
		assertEquals(rig.string(R.string.C_Tweeter), rig.text(R.id.id_b_output_name_ch0));
		rig.click(R.id.id_rlyout_xover);
		DspRig.run(100);
		rig.click(R.id.id_b_hp_freq_ch0);
		drag(ShadowDialog.getLatestDialog().findViewById(R.id.id_freq_dialog_seekbar), 0, 240);
		int floor = 0;
		while (DataStruct.FREQ241[floor] < 1000) {
			floor++;
		}
		assertEquals(DataStruct.FREQ241[floor] + "Hz", rig.text(R.id.id_b_hp_freq_ch0));
		rig.waitOutput16(0, 256, DataStruct.FREQ241[floor]);
	}

	/*============================== helpers ==============================*/

	// The page opened, and a moment for the pager.
	private void page(int tab) throws Exception {
		rig.page(tab);
		DspRig.run(100);
	}

	// Drags an MHS_Num_SeekBar (thumb radius 10 dp inside its padding) to progress of max.
	private void drag(View bar, int progress, int max) {
		float r = 10 * bar.getResources().getDisplayMetrics().density;
		float left = bar.getPaddingLeft() + r;
		float width = bar.getWidth() - bar.getPaddingRight() - r - left;
		float x = left + width * progress / max;
		DspRig.drag(bar, x, x);
	}

	// Picks row position of the popup list just opened (title, if given, and row count checked).
	private void pick(String title, int rows, int position) throws Exception {
		pick(title, rows, null, position);
	}

	// Picks the row that shows text.
	private void pick(String title, int rows, String text) throws Exception {
		pick(title, rows, text, -1);
	}

	private void pick(String title, int rows, String text, int position) throws Exception {
		DspRig.run(20);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View content = popup.getContentView();
		if (title != null) {
			assertEquals(title, ((TextView) content.findViewById(R.id.id_text_msg)).getText().toString());
		}
		ListView list = (ListView) content.findViewById(R.id.lv_pop);
		if (rows >= 0) {
			assertEquals(rows, list.getAdapter().getCount());
		}
		for (int i = 0; text != null && i < list.getAdapter().getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				position = i;
			}
		}
		assertTrue(text, position >= 0);
		View row = list.getChildAt(position);
		if (row == null) {
			row = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(row, position, position);
		DspRig.idle();
		assertFalse(popup.isShowing());
	}

	private static int delayOf(int[] block) {
		return block[252] + 256 * block[253];
	}

	private static String msText(int delay) {
		int tenths = delay * 10000 / 48;
		return new java.text.DecimalFormat("0.000").format((tenths / 10 + (tenths % 10 >= 5 ? 1 : 0)) / 1000.0);
	}

	// Waits until the stand-in holds the delay for output ch, in its block and in the delay block.
	private void waitDelay(final int ch, final int delay) throws Exception {
		DspRig.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				int[] block = rig.dsp.delays();
				return delayOf(rig.dsp.output(ch)) == delay && block[2 * ch] + 256 * block[2 * ch + 1] == delay;
			}
		});
	}
}

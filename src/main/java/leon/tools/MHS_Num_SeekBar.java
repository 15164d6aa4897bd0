package leon.tools;

import java.text.DecimalFormat;

import leon.android.ControlPCActivity;
import leon.android.DataStruct.DataStruct;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Horizontal seek bar of the value dialogs, with its value written above it as text. The text
 * unit is also the mode:
 * "Delay" - progress is a delay in samples at 48 kHz, shown in the setDelayUnit unit (1 cm,
 * 2 ms, 3 inch); "Hz" - progress is an index into DataStruct.FREQ241, the Hz shown is the one
 * given by SetSeekbarFreq (or the table value where the user drags to); "dB" - progress shown
 * as is; "BW" - progress is 295-bw, shown as the band's Q, DataStruct.EQ_BW[295-bw]; "GainEQ" -
 * progress is level-480, shown as (level-600)/10 dB.
 * A drag stays within the limits set by SetSeekbarMin (a lowest frequency), setHP_MaxP and
 * setLP_MinP (index limits).
 */
public class MHS_Num_SeekBar extends BarView {

	public interface OnMSBSeekBarChangeListener {
		void onProgressChanged(MHS_Num_SeekBar seekBar, int progress, boolean fromUser);
	}

	private OnMSBSeekBarChangeListener mListener;
	private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mTextPaddingX = 0, mTextPaddingY = 0;
	private int mImagePaddingX = 0, mImagePaddingY = 0;
	private String mTextUnit = "";
	private int mDelayUnit = 1;
	private int mFreq = 0;
	private int mMinFreq = 0;
	private int mHP_MaxP = -1;
	private int mLP_MinP = 0;

	public MHS_Num_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 100, false);
		mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		mTextPaint.setColor(0xFFFFFFFF);
	}

	public void setMax(int max) {
		setProgressMax(max);
	}

	public void setOnSeekBarChangeListener(OnMSBSeekBarChangeListener listener) {
		mListener = listener;
	}

	public void setTextSize(float size) {
		mTextPaint.setTextSize(size);
		requestLayout();
		invalidate();
	}

	public void setTextPadding(int x, int y) {
		mTextPaddingX = x;
		mTextPaddingY = y;
		requestLayout();
		invalidate();
	}

	public void setTextColor(int color) {
		mTextPaint.setColor(color);
		invalidate();
	}

	public void setMyPadding(int left, int top, int right, int bottom) {
		setPadding(left, top, right, bottom);
	}

	/** Moves the thumb by (x, y) pixels from its place on the track. */
	public void setImagePadding(int x, int y) {
		mImagePaddingX = x;
		mImagePaddingY = y;
		invalidate();
	}

	public void setTextUnit(String unit) {
		mTextUnit = unit;
		invalidate();
	}

	public void setDelayUnit(int unit) {
		mDelayUnit = unit;
		invalidate();
	}

	public void SetSeekbarFreq(int freq) {
		mFreq = freq;
		invalidate();
	}

	/** The lowest frequency (Hz) a drag may reach; 0 for none. */
	public void SetSeekbarMin(int minFreq) {
		mMinFreq = minFreq;
	}

	/** Editing a high pass: a drag goes no higher than index p (the low pass); no lower limit. */
	public void setHP_MaxP(int p) {
		mHP_MaxP = p;
		mLP_MinP = 0;
	}

	/** Editing a low pass: a drag goes no lower than index p (the high pass); no upper limit. */
	public void setLP_MinP(int p) {
		mLP_MinP = p;
		mHP_MaxP = -1;
	}

	/** Sets the bar to a bandwidth, given as 295-bw. */
	public void SetSeekbarBW(int progress) {
		setProgress(progress);
	}

	/** Sets the bar to an EQ gain level (480..720, 600 = 0 dB). */
	public void SetSeekbarGain(int level) {
		setProgress(level - 480);
	}

	private String valueText() {
		if ("Delay".equals(mTextUnit)) {
			// the activity's delay labels, with their unit
			if (mDelayUnit == 1) {
				return ControlPCActivity.CountDelayCM(mProgress) + "cm";
			} else if (mDelayUnit == 2) {
				return ControlPCActivity.CountDelayMs(mProgress) + "ms";
			} else if (mDelayUnit == 3) {
				return ControlPCActivity.CountDelayInch(mProgress) + "inch";
			}
			return "";
		} else if ("Hz".equals(mTextUnit)) {
			return mFreq + "Hz";
		} else if ("BW".equals(mTextUnit)) {
			return new DecimalFormat("0.000").format(DataStruct.EQ_BW[Math.min(mProgress, 295)]);
		} else if ("GainEQ".equals(mTextUnit)) {
			return new DecimalFormat("0.0").format((mProgress - 120) / 10.0) + "dB";
		}
		return mProgress + mTextUnit;
	}

	private float barTop() {
		return getPaddingTop() + mTextPaddingY + mTextPaint.getFontSpacing() + 4 * mDensity;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = (int) (barTop() + 20 * mDensity) + Math.abs(mImagePaddingY) + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}

	@Override
	float thumbRadius() {
		return 10 * mDensity;
	}

	@Override
	float trackCentre() {
		return barTop() + thumbRadius();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText(valueText(), getPaddingLeft() + mTextPaddingX,
				getPaddingTop() + mTextPaddingY - mTextPaint.ascent(), mTextPaint);
		drawBar(canvas, mImagePaddingX, mImagePaddingY);
	}

	@Override
	int limit(int progress) {
		int low = mLP_MinP;
		if (mMinFreq > 0) {
			int i = 0;
			while (i < Math.min(mMax, DataStruct.FREQ241.length - 1) && DataStruct.FREQ241[i] < mMinFreq) {
				i++;
			}
			low = Math.max(low, i);
		}
		int high = mHP_MaxP >= 0 ? Math.min(mHP_MaxP, mMax) : mMax;
		return Math.max(0, Math.min(Math.max(progress, low), high));
	}

	@Override
	void onUserChange(int progress) {
		if ("Hz".equals(mTextUnit)) {
			mFreq = DataStruct.FREQ241[progress];
		}
		if (mListener != null) {
			mListener.onProgressChanged(this, progress, true);
		}
	}
}

/*
 * Draws a grid and then, one sample per pixel, the summed dB gain of every non-flat band of the
 * given output. The x axis runs from 20 Hz to 20 kHz on a log scale and the y axis maps +15 dB to
 * the top and -15 dB to the bottom. Each band's gain comes from peakingDb, which evaluates a
 * peaking biquad's magnitude at that frequency. With no output set, only the grid is drawn.
 */
package leon.tools;

import leon.android.DataStruct.DataStruct;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The EQ page's response curve: the summed response of an output's 31 bands, each drawn as a
 * peaking filter at 48 kHz (freq in Hz, gain (level-600)/10 dB, Q = DataStruct.EQ_BW[295-bw]),
 * over 20 Hz..20 kHz on a log scale and -15..+15 dB. The output is kept, not copied, so each
 * redraw shows its current values.
 */
public class EQ extends View {

	private static final double FS = 48000.0;
	private static final double DB_RANGE = 15.0;

	private DataStruct.OutCh mOutCh;
	private Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mCurvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path mPath = new Path();

	public EQ(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		mGridPaint.setColor(0xFF4A4A4A);
		mGridPaint.setStrokeWidth(density);
		mCurvePaint.setColor(0xFF2E9BD6);
		mCurvePaint.setStyle(Paint.Style.STROKE);
		mCurvePaint.setStrokeWidth(2 * density);
	}

	public void SetEQData(DataStruct.OutCh outCh) {
		mOutCh = outCh;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float w = getWidth() - getPaddingRight() - left;
		float h = getHeight() - getPaddingBottom() - top;
		if (w <= 0 || h <= 0) {
			return;
		}
		// 0, +-6 and +-12 dB; 100 Hz, 1 kHz, 10 kHz
		for (int db = -12; db <= 12; db += 6) {
			// +15 dB maps to the top, -15 dB to the bottom and 0 dB to the middle.
			float y = top + (float) ((DB_RANGE - db) / (2 * DB_RANGE)) * h;
			canvas.drawLine(left, y, left + w, y, mGridPaint);
		}
		for (int d = 1; d <= 3; d++) {
			// For d=1 this gives log10(100/20)/3, about 0.233 of the width for 100 Hz; 1 kHz falls
			// at about 0.566 and 10 kHz at 0.9.
			float x = left + (float) (Math.log10(Math.pow(10, d + 1) / 20) / 3) * w;
			canvas.drawLine(x, top, x, top + h, mGridPaint);
		}
		if (mOutCh == null) {
			return;
		}
		mPath.reset();
		// At least 2 samples, so the division by n-1 below never divides by zero.
		int n = Math.max(2, (int) w);
		for (int i = 0; i < n; i++) {
			// i=0 gives 20 Hz and i=n-1 gives 20 kHz, on the same log spacing as the grid.
			double f = 20.0 * Math.pow(1000.0, (double) i / (n - 1));
			double db = 0;
			for (int b = 0; b < mOutCh.EQ.length; b++) {
				DataStruct.EqBand band = mOutCh.EQ[b];
				// A band at 0 dB contributes exactly 0 dB (A=1 makes numerator and denominator
				// equal), so skipping it changes nothing but saves work.
				if (band.level != 600) {
					// The clamp keeps 295-bw inside EQ_BW for any stored value.
					int bw = Math.max(0, Math.min(band.bw, 295));
					db += peakingDb(f, band.freq, (band.level - 600) / 10.0, DataStruct.EQ_BW[295 - bw]);
				}
			}
			// Clipped so the curve stays inside the drawing area.
			db = Math.max(-DB_RANGE, Math.min(db, DB_RANGE));
			float x = left + (float) i / (n - 1) * w;
			float y = top + (float) ((DB_RANGE - db) / (2 * DB_RANGE)) * h;
			if (i == 0) {
				mPath.moveTo(x, y);
			} else {
				mPath.lineTo(x, y);
			}
		}
		canvas.drawPath(mPath, mCurvePaint);
	}

	/** Gain in dB at f of a peaking biquad (RBJ cookbook) at f0 with the given gain and Q. */
	private static double peakingDb(double f, double f0, double gainDb, double q) {
		double a = Math.pow(10, gainDb / 40);
		// A centre frequency below 1 Hz is treated as 1 Hz.
		double w0 = 2 * Math.PI * Math.max(f0, 1) / FS;
		double alpha = Math.sin(w0) / (2 * q);
		double c = Math.cos(w0);
		double b0 = 1 + alpha * a, b1 = -2 * c, b2 = 1 - alpha * a;
		double a0 = 1 + alpha / a, a1 = -2 * c, a2 = 1 - alpha / a;
		double w = 2 * Math.PI * f / FS;
		double cw = Math.cos(w), sw = Math.sin(w), c2w = Math.cos(2 * w), s2w = Math.sin(2 * w);
		double nr = b0 + b1 * cw + b2 * c2w, ni = -(b1 * sw + b2 * s2w);
		double dr = a0 + a1 * cw + a2 * c2w, di = -(a1 * sw + a2 * s2w);
		// The ratio of |numerator|^2 to |denominator|^2, so 10*log10 gives the gain in dB. At f =
		// f0 it returns gainDb.
		return 10 * Math.log10((nr * nr + ni * ni) / (dr * dr + di * di));
	}
}

package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Upright seek bar (output gain, EQ band level): a value 0..max, 0 at the bottom, drawn as a
 * track with its thumb, changed by a drag or by setProgress. Only a drag reports to the
 * listener (fromUser is then true).
 * The max is setProgressMax, else the layout's android:max, else 60 (the output gain bars).
 */
public class EQ_SeekBar extends View {

	public interface OnMSBEQSeekBarChangeListener {
		void onProgressChanged(EQ_SeekBar seekBar, int progress, boolean fromUser);
	}

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private int mMax;
	private int mProgress = 0;
	private OnMSBEQSeekBarChangeListener mListener;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mDensity;

	public EQ_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
		mMax = attrs == null ? 60 : attrs.getAttributeIntValue(ANDROID_NS, "max", 60);
	}

	public void setProgress(int progress) {
		// Does not call the listener: see MHS_Num_SeekBar.setProgress.
		mProgress = Math.max(0, Math.min(progress, mMax));
		invalidate();
	}

	public void setProgressMax(int max) {
		mMax = max;
		mProgress = Math.min(mProgress, mMax);
		invalidate();
	}

	public void setOnSeekBarChangeListener(OnMSBEQSeekBarChangeListener listener) {
		mListener = listener;
	}

	private float thumbRadius() {
		return Math.min(10 * mDensity, (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = (int) (24 * mDensity) + getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(w, widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = thumbRadius();
		float top = getPaddingTop() + r;
		float bottom = getHeight() - getPaddingBottom() - r;
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float y = bottom - (bottom - top) * (mMax > 0 ? (float) mProgress / mMax : 0);
		mPaint.setStrokeWidth(4 * mDensity);
		mPaint.setColor(0xFF5A5A5A);
		canvas.drawLine(cx, top, cx, bottom, mPaint);
		mPaint.setColor(0xFF2E9BD6);
		canvas.drawLine(cx, bottom, cx, y, mPaint);
		mPaint.setColor(isPressed() ? 0xFFFFC107 : 0xFFFFFFFF);
		canvas.drawCircle(cx, y, r, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// keeps the pager or scroll view around it from taking the drag
			getParent().requestDisallowInterceptTouchEvent(true);
			setPressed(true);
			trackTouch(event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			break;
		}
		invalidate();
		return true;
	}

	private void trackTouch(float y) {
		float r = thumbRadius();
		float bottom = getHeight() - getPaddingBottom() - r;
		float height = bottom - getPaddingTop() - r;
		int progress = height > 0 ? Math.round((bottom - y) / height * mMax) : 0;
		progress = Math.max(0, Math.min(progress, mMax));
		if (progress != mProgress) {
			mProgress = progress;
			if (mListener != null) {
				mListener.onProgressChanged(this, progress, true);
			}
		}
	}
}

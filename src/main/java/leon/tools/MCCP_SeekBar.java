package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Main-volume bar of the home page: a value 0..max, drawn as a horizontal track with its thumb,
 * changed by a drag or by setProgress. Only a drag reports to the listener (fromUser is then
 * true). The max is the layout's android:max, else 46 (main_vol 20..66 shows as 0..46).
 */
public class MCCP_SeekBar extends View {

	public interface OnMCCP_SeekBarChangeListener {
		void onProgressChanged(MCCP_SeekBar seekBar, int progress, boolean fromUser);
	}

	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private int mMax;
	private int mProgress = 0;
	private OnMCCP_SeekBarChangeListener mListener;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mDensity;

	public MCCP_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
		mMax = attrs == null ? 46 : attrs.getAttributeIntValue(ANDROID_NS, "max", 46);
	}

	public void setProgress(int progress) {
		// Does not call the listener: see MHS_Num_SeekBar.setProgress.
		mProgress = Math.max(0, Math.min(progress, mMax));
		invalidate();
	}

	public void setOnMCLSeekBarChangeListener(OnMCCP_SeekBarChangeListener listener) {
		mListener = listener;
	}

	private float thumbRadius() {
		return Math.min(10 * mDensity, (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int h = (int) (24 * mDensity) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(h, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = thumbRadius();
		float left = getPaddingLeft() + r;
		float right = getWidth() - getPaddingRight() - r;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float x = left + (right - left) * (mMax > 0 ? (float) mProgress / mMax : 0);
		mPaint.setStrokeWidth(4 * mDensity);
		mPaint.setColor(0xFF5A5A5A);
		canvas.drawLine(left, cy, right, cy, mPaint);
		mPaint.setColor(0xFF2E9BD6);
		canvas.drawLine(left, cy, x, cy, mPaint);
		mPaint.setColor(isPressed() ? 0xFFFFC107 : 0xFFFFFFFF);
		canvas.drawCircle(x, cy, r, mPaint);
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
			trackTouch(event.getX());
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event.getX());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			break;
		}
		invalidate();
		return true;
	}

	private void trackTouch(float x) {
		float r = thumbRadius();
		float left = getPaddingLeft() + r;
		float width = getWidth() - getPaddingRight() - r - left;
		int progress = width > 0 ? Math.round((x - left) / width * mMax) : 0;
		progress = Math.max(0, Math.min(progress, mMax));
		if (progress != mProgress) {
			mProgress = progress;
			if (mListener != null) {
				mListener.onProgressChanged(this, progress, true);
			}
		}
	}
}

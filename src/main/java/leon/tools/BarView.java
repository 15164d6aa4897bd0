/*
 * Turns a value 0..mMax into a thumb position on a track and a touch position back into a value,
 * along one axis chosen at construction. start and end are inset by the thumb radius from the
 * padding, and the value maps linearly between them, with 0 at start. setProgress and
 * setProgressMax redraw without reporting. trackTouch reports through onUserChange only when a
 * drag changes the value.
 */
package leon.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * What the seek bars share: a value 0..max that the user changes by a drag and the code by
 * setProgress, drawn as a track with its thumb, across or upright (0 at the bottom). The max is
 * setProgressMax, else the layout's android:max, else the bar's default. Only a drag reports to
 * the bar's listener, through onUserChange (fromUser is then true).
 */
abstract class BarView extends View {

	/**
	 * Namespace for reading android:max from the layout attributes.
	 */
	private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	int mMax;
	int mProgress = 0;
	final float mDensity;
	private final boolean mUpright;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	BarView(Context context, AttributeSet attrs, int defaultMax, boolean upright) {
		super(context, attrs);
		mDensity = getResources().getDisplayMetrics().density;
		// getAttributeIntValue returns defaultMax when the layout gives no android:max.
		mMax = attrs == null ? defaultMax : attrs.getAttributeIntValue(ANDROID_NS, "max", defaultMax);
		mUpright = upright;
	}

	public void setProgress(int progress) {
		// setProgress never calls the listener: the activity stores every value itself around its
		// setProgress calls, while its listeners write the progress they get into the data.
		// Were it reported, the long-press +/- of the frequency dialogs, which step the stored
		// frequency by 1 Hz and move the bar to the table index around it (SetSeekbarFreq shows
		// the exact Hz), would store the FREQ241 value instead of the 1 Hz step; and refreshing
		// the pages would rewrite the data (sub gains, the selected output, mutes, GainBuf).
		mProgress = Math.max(0, Math.min(progress, mMax));
		invalidate();
	}

	public void setProgressMax(int max) {
		mMax = max;
		// Lowering the max pulls the value down with it; raising it leaves the value as it is, and
		// no listener hears of it.
		mProgress = Math.min(mProgress, mMax);
		invalidate();
	}

	/** Hands the value a drag set to the bar's listener. */
	abstract void onUserChange(int progress);

	/** The value a drag may set, from where it points. */
	int limit(int progress) {
		// trackTouch passes every value it computes through here, so a subclass that overrides
		// this narrows what a drag can select.
		return Math.max(0, Math.min(progress, mMax));
	}

	float thumbRadius() {
		float across = mUpright ? getWidth() - getPaddingLeft() - getPaddingRight()
				: getHeight() - getPaddingTop() - getPaddingBottom();
		// The radius is 10 dp, capped at half the bar's thickness so the thumb fits across. For
		// example, at density 2 with 48 px inside the padding, min(20, 24) = 20 px.
		return Math.min(10 * mDensity, across / 2f);
	}

	/** Where the track runs, across the bar. */
	float trackCentre() {
		return mUpright ? getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f
				: getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
	}

	// the track's ends along the bar: value 0, then max
	private float start() {
		// When upright, value 0 sits at the bottom, so start has the larger y and the track runs
		// towards smaller y.
		return mUpright ? getHeight() - getPaddingBottom() - thumbRadius() : getPaddingLeft() + thumbRadius();
	}

	private float end() {
		return mUpright ? getPaddingTop() + thumbRadius() : getWidth() - getPaddingRight() - thumbRadius();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The bar is 24 dp thick plus padding across its axis; its length takes the size the
		// parent offers.
		int thickness = (int) (24 * mDensity);
		if (mUpright) {
			setMeasuredDimension(resolveSize(thickness + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
					getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		} else {
			setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
					resolveSize(thickness + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		drawBar(canvas, 0, 0);
	}

	/** Draws the track and the thumb, the thumb moved by (dx, dy). */
	void drawBar(Canvas canvas, float dx, float dy) {
		float c = trackCentre();
		float start = start();
		// For example max 46, progress 23, start 10 and end 310 put the thumb at 160. A max of 0
		// keeps the thumb at start instead of dividing by zero.
		float at = start + (end() - start) * (mMax > 0 ? (float) mProgress / mMax : 0);
		mPaint.setStrokeWidth(4 * mDensity);
		mPaint.setColor(0xFF5A5A5A);
		line(canvas, c, start, end());
		mPaint.setColor(0xFF2E9BD6);
		line(canvas, c, start, at);
		mPaint.setColor(isPressed() ? 0xFFFFC107 : 0xFFFFFFFF);
		canvas.drawCircle((mUpright ? c : at) + dx, (mUpright ? at : c) + dy, thumbRadius(), mPaint);
	}

	private void line(Canvas canvas, float c, float from, float to) {
		if (mUpright) {
			canvas.drawLine(c, from, c, to, mPaint);
		} else {
			canvas.drawLine(from, c, to, c, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			// A disabled bar leaves the touch to its parent.
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// keeps the pager or scroll view around it from taking the drag
			getParent().requestDisallowInterceptTouchEvent(true);
			setPressed(true);
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			break;
		}
		// Redraws on every event so the thumb's pressed colour follows the finger.
		invalidate();
		return true;
	}

	private void trackTouch(MotionEvent event) {
		float start = start();
		float length = end() - start;
		float along = (mUpright ? event.getY() : event.getX()) - start;
		// With length 300, along 150 and max 46 this gives round(23.0) = 23. When upright, length
		// is negative, so a touch above start still gives a positive ratio. A touch before start
		// clamps to 0 and a zero length gives 0.
		int progress = limit(length != 0 ? Math.round(along / length * mMax) : 0);
		// Move events that leave the value unchanged are not reported again.
		if (progress != mProgress) {
			mProgress = progress;
			onUserChange(progress);
		}
	}
}

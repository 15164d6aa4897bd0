/*
 * Repeats a listener call while the button is held. setStart posts a runnable that calls the
 * listener and reposts itself after mInterval. onTouchEvent ends the loop on lift or cancel, then
 * passes the event to Button so clicks and long clicks still fire. Nothing repeats until setStart
 * is called.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A +/- button that repeats: once setStart() is called (from its long-click listener) it calls
 * its LongTouchListener at once and then every interval ms while the finger stays down, and stops
 * when the finger is lifted or the touch is cancelled.
 */
public class LongCickButton extends Button {

	public interface LongTouchListener {
		void onLongTouch();
	}

	private LongTouchListener mLongTouchListener;
	private long mInterval;
	private boolean mRepeating = false;

	private Runnable mRepeat = new Runnable() {
		public void run() {
			if (mRepeating && mLongTouchListener != null) {
				mLongTouchListener.onLongTouch();
				postDelayed(this, mInterval);
			}
		}
	};

	public LongCickButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLongTouchListener(LongTouchListener listener, long interval) {
		mLongTouchListener = listener;
		mInterval = interval;
	}

	public void setStart() {
		// Removing any pending run first keeps a second setStart from running two loops at once.
		removeCallbacks(mRepeat);
		mRepeating = true;
		post(mRepeat);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// The flag stops a run already under way from reposting; removeCallbacks drops the one
			// still waiting.
			mRepeating = false;
			removeCallbacks(mRepeat);
		}
		return super.onTouchEvent(event);
	}
}

/*
 * A horizontal BarView with its own listener type: drags alone reach onProgressChanged with
 * fromUser true, and nothing is reported without a listener.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Seek bar of the about page, horizontal; its default max is 100.
 */
public class MCSeekBar extends BarView {

	public interface OnMCSeekBarChangeListener {
		void onProgressChanged(MCSeekBar seekBar, int progress, boolean fromUser);
	}

	private OnMCSeekBarChangeListener mListener;

	public MCSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 100, false);
	}

	public void setOnMCSeekBarChangeListener(OnMCSeekBarChangeListener listener) {
		mListener = listener;
	}

	@Override
	void onUserChange(int progress) {
		if (mListener != null) {
			mListener.onProgressChanged(this, progress, true);
		}
	}
}

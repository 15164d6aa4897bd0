/*
 * An upright BarView with its own listener type: only drags reach onProgressChanged, always with
 * fromUser true, and nothing is reported while no listener is set.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Upright seek bar (output gain, EQ band level), 0 at the bottom; its default max is 60 (the
 * output gain bars).
 */
public class EQ_SeekBar extends BarView {

	public interface OnMSBEQSeekBarChangeListener {
		void onProgressChanged(EQ_SeekBar seekBar, int progress, boolean fromUser);
	}

	private OnMSBEQSeekBarChangeListener mListener;

	public EQ_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 60, true);
	}

	public void setOnSeekBarChangeListener(OnMSBEQSeekBarChangeListener listener) {
		mListener = listener;
	}

	@Override
	void onUserChange(int progress) {
		if (mListener != null) {
			mListener.onProgressChanged(this, progress, true);
		}
	}
}

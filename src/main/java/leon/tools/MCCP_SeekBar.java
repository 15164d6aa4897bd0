/*
 * A horizontal BarView with its own listener type: only drags reach onProgressChanged, always with
 * fromUser true, and nothing is reported while no listener is set.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Main-volume bar of the home page, horizontal; its default max is 46 (main_vol 20..66 shows as
 * 0..46).
 */
public class MCCP_SeekBar extends BarView {

	public interface OnMCCP_SeekBarChangeListener {
		void onProgressChanged(MCCP_SeekBar seekBar, int progress, boolean fromUser);
	}

	private OnMCCP_SeekBarChangeListener mListener;

	public MCCP_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 46, false);
	}

	public void setOnMCLSeekBarChangeListener(OnMCCP_SeekBarChangeListener listener) {
		mListener = listener;
	}

	@Override
	void onUserChange(int progress) {
		if (mListener != null) {
			mListener.onProgressChanged(this, progress, true);
		}
	}
}

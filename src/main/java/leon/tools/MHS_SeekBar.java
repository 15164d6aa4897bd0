package leon.tools;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal seek bar; its default max is 240 (the EQ page's frequency bar, an index into
 * DataStruct.FREQ241; its bandwidth bar needs android:max="295").
 */
public class MHS_SeekBar extends BarView {

	public interface OnMSBSeekBarChangeListener {
		void onProgressChanged(MHS_SeekBar seekBar, int progress, boolean fromUser);
	}

	private OnMSBSeekBarChangeListener mListener;

	public MHS_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs, 240, false);
	}

	public void setOnSeekBarChangeListener(OnMSBSeekBarChangeListener listener) {
		mListener = listener;
	}

	@Override
	void onUserChange(int progress) {
		if (mListener != null) {
			mListener.onProgressChanged(this, progress, true);
		}
	}
}

/*
 * A plain View that draws nothing and handles no touches itself; it carries the listener
 * interface, which no code in this class calls.
 */
package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Main-volume seek bar of another model. The activity only declares a listener of this type and
 * never places the bar, so the class holds no more than that listener type.
 */
public class MC_SeekBar extends View {

	public interface OnMC_SeekBarChangeListener {
		void onProgressChanged(MC_SeekBar seekBar, int progress, boolean fromUser);
	}

	public MC_SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Channel button of the output link dialog. It remembers the link group it belongs to
 * (1..6, or 0xee for none) and its status (0 normal, 1 selected, 2 linked); the dialog sets
 * its background to match.
 */
public class M_Button extends Button {

	private int mGroup = 0xee;
	private int mStatus = 0;

	public M_Button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGroup(int group) {
		mGroup = group;
	}

	public int getGroup() {
		return mGroup;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public int getStatus() {
		return mStatus;
	}
}

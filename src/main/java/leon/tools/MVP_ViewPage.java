package leon.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the four settings pages. While setNoScrollOnIntercept(true) holds (a seek bar on
 * a page is being dragged), it does not take the gesture over as a page swipe. Each new gesture
 * (finger down) starts with it false again.
 */
public class MVP_ViewPage extends ViewPager {

	private boolean mNoScrollOnIntercept = false;

	public MVP_ViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScrollOnIntercept(boolean noScroll) {
		mNoScrollOnIntercept = noScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mNoScrollOnIntercept = false;
		}
		if (mNoScrollOnIntercept) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}
}

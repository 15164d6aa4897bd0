package leon.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Horizontal scroll container of the EQ page's band columns. */
public class MHorizontalScrollView extends HorizontalScrollView {

	public MHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Hands a fixed list of prebuilt page views to a ViewPager, adding each page to the container when
 * asked and removing it when the pager drops it.
 */
package leon.android;

import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/** Pager adapter over the already inflated pages (delay, xover, output, EQ). */
public class CHS_PageAdapter extends PagerAdapter {

	private List<View> mListViews;

	public CHS_PageAdapter(List<View> listViews) {
		mListViews = listViews;
	}

	@Override
	public int getCount() {
		return mListViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity test is enough
		// here.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = mListViews.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

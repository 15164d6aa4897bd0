package leon.tools;

import java.util.ArrayList;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of the popup lists (filter type, slope, speaker name): one line of text each, the current
 * item highlighted. The rows are plain text views, so a tap goes to the ListView's item click
 * listener.
 */
public class PopListViewAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<String> mList;
	private int mCurrentItem;

	public PopListViewAdapter(Context context, ArrayList<String> list, int currentItem) {
		mContext = context;
		mList = list;
		mCurrentItem = currentItem;
	}

	public void setCurrentItem(int currentItem) {
		mCurrentItem = currentItem;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(mContext);
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			row.setGravity(Gravity.CENTER);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		}
		row.setText(mList.get(position));
		if (position == mCurrentItem) {
			row.setBackgroundColor(0xFF1E88E5);
			row.setTextColor(0xFFFFFFFF);
		} else {
			row.setBackgroundColor(0xFF2B2B2B);
			row.setTextColor(0xFFDDDDDD);
		}
		return row;
	}
}

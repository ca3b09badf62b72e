/*
 * Lays every adapter view side by side in one LinearLayout inside a horizontal scroller, with no
 * recycling. Each view's tap is forwarded to an AdapterView item click listener, with the view's
 * child index as the position.
 */
package coms.geekdevpams.Itruelocationid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/** A scrollable row of its adapter's views; a tap on one reaches the item click listener. */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {
	private final LinearLayout row;
	private AdapterView.OnItemClickListener listener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	/**
	 * Each call drops the old children and builds a fresh view for every item, passing no
	 * convertView, so it must be called again after the data changes.
	 */
	public void setAdapter(ListAdapter adapter) {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View view = adapter.getView(i, null, row);
			view.setOnClickListener(this);
			row.addView(view);
		}
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// The parent is passed as null. The position and the id are both the child index, so a tap
		// on the third view gives 2 for both.
		listener.onItemClick(null, view, row.indexOfChild(view), row.indexOfChild(view));
	}
}

/*
 * Builds the two pages of a pager, each a list of calling codes from a string-array resource under
 * a title. The page index is carried in the fragment's arguments, so the list picks its title and
 * array once the activity exists. TITLES and CODES are read at the same index, so they must keep
 * the same length and order.
 */
package coms.geekdevpams.Itruelocationid.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import coms.geekdevpams.Itruelocationid.R;

/** Two pages, the STD codes and the ISD codes, each a list headed by its name. */
public class CodePagerAdapter extends FragmentPagerAdapter {
	static final String[] TITLES = { "STD Codes", "ISD Codes" };
	static final int[] CODES = { R.array.std_codes, R.array.isd_codes };

	public CodePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return TITLES.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The position goes into the arguments rather than into a constructor, because the system
		// re-creates fragments with the no-argument constructor and restores their arguments.
		Page page = new Page();
		Bundle args = new Bundle();
		args.putInt("page", position);
		page.setArguments(args);
		return page;
	}

	public static class Page extends ListFragment {

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			int page = getArguments().getInt("page");
			TextView title = new TextView(getActivity());
			title.setText(TITLES[page]);
			title.setTextSize(20);
			// The header is added before setListAdapter, and the list counts it as position 0, so
			// the codes start at position 1.
			getListView().addHeaderView(title);
			setListAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
					getResources().getStringArray(CODES[page])));
		}
	}
}

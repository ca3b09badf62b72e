/*
 * Gives a pager exactly one page, a new BlockedContactsPage each time getItem is called; the
 * fragment manager keeps the page once it has been made.
 */
package coms.geekdevpams.Itruelocationid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import coms.geekdevpams.Itruelocationid.BlockedContactsPage;

/** The block screen's one page, the blocked contacts. */
public class BlockedContactsPagerAdapter extends FragmentPagerAdapter {

	public BlockedContactsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		// With a count of one, the pager only ever asks getItem for position 0.
		return 1;
	}

	@Override
	public Fragment getItem(int position) {
		return new BlockedContactsPage();
	}
}

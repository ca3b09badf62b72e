package coms.geekdevpams.Itruelocationid;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

/** The block screen's page: the list of blocked contacts that ContactLoader fills. */
public class BlockedContactsPage extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Uses the activity's own adapter, so rows that ContactLoader reloads into it appear here.
		setListAdapter(((Rider_Contact_BlockActivity) getActivity()).listAdapter);
	}
}

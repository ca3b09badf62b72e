/*
 * The block screen's list of blocked contacts and its add dialog. ContactLoader rebuilds the
 * activity's listAdapter from the database's blocked table, and BlockedContactsPage shows that
 * same field. The add button opens the phone picker, whose result the activity handles under
 * pickRequestCode. The block button stores the dialog's two fields and then reloads the list, and
 * cancel only dismisses the dialog.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

/** Reads the blocked contacts into the block screen's list. */
class ContactLoader {
	final Rider_Contact_BlockActivity activity;

	ContactLoader(Rider_Contact_BlockActivity activity) {
		this.activity = activity;
	}

	/**
	 * Creates the adapter on the first call only, so the list keeps the same object across
	 * reloads; clearing it before addAll stops a reload from doubling the rows.
	 */
	void load() {
		if (activity.listAdapter == null) {
			activity.listAdapter = new BlockedContactAdapter(activity);
		}
		activity.listAdapter.clear();
		// Rereads the whole blocked table, in insert order, so a number blocked twice shows as two
		// rows.
		activity.listAdapter.addAll(new CallTracker(activity).blocked());
	}
}

/** A row per blocked contact, with its name and number. */
class BlockedContactAdapter extends ArrayAdapter<String[]> {

	BlockedContactAdapter(Context context) {
		// The base adapter needs text1 as the text field of simple_list_item_2; getView then
		// overwrites it.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The base class inflates or reuses the row and writes the array's toString into text1, so
		// the next two lines must replace it with index 0, the name, and index 1, the number.
		view = super.getView(position, view, parent);
		((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position)[0]);
		((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position)[1]);
		return view;
	}
}

/** Opens the contact picker; onActivityResult fills the dialog from the picked contact. */
class AddContactClickListener implements View.OnClickListener {
	final Rider_Contact_BlockActivity activity;

	AddContactClickListener(Rider_Contact_BlockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The picker's answer comes back to the activity's onActivityResult under this request
		// code.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI), activity.pickRequestCode);
	}
}

/** Blocks the dialog's name and number and shows them in the list; both are needed. */
class BlockClickListener implements View.OnClickListener {
	final Rider_Contact_BlockActivity activity;
	final Dialog dialog;

	BlockClickListener(Rider_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String name = activity.contactNameInput.getText().toString().trim();
		String number = activity.phoneNumberInput.getText().toString().trim();
		// Input of only spaces counts as empty after trim; nothing is stored and the dialog stays
		// open.
		if (name.length() == 0 || number.length() == 0) {
			Toast.makeText(activity, "Please enter a name and a number", Toast.LENGTH_SHORT).show();
			return;
		}
		// Stores before the dialog closes and the list reloads, so load() reads the new row.
		new CallTracker(activity).block(name, number);
		dialog.dismiss();
		activity.contactLoader.load();
	}
}

class CancelClickListener implements View.OnClickListener {
	final Rider_Contact_BlockActivity activity;
	final Dialog dialog;

	CancelClickListener(Rider_Contact_BlockActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}

/*
 * Lists the phone's numbers sorted by contact name. Each number gets its operator and region from
 * CallTracker.describe, which assumes calling code 91. Each row is a HashMap that SimpleAdapter
 * binds to rider_list_row. A tap leaves the row's index in the static selectedPosition and counts
 * the tap in counter before opening the contact screen.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The phone's contacts that have a number, by name, with each number's operator and region; a tap
 * opens the contact in Rider_Contact_CallActivity.
 */
public class Rider_All_ContactsActivity extends ListActivity {
	static List<HashMap<String, Object>> contactList = new ArrayList<HashMap<String, Object>>();
	static int selectedPosition, counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Rebuilt on each onCreate, so a recreated screen does not add to the old rows; being
		// static, it replaces the list for every other class too.
		contactList = new ArrayList<HashMap<String, Object>>();
		CallTracker tracker = new CallTracker(this);
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, Phone.DISPLAY_NAME + " ASC");
		// A null cursor skips the loop and leaves the list empty.
		while (cursor != null && cursor.moveToNext()) {
			HashMap<String, Object> contact = new HashMap<String, Object>();
			// Each describe call opens the database and scans mobile.xls, all on the main thread,
			// so the load time grows with the number of contacts.
			String[] info = tracker.describe(this, cursor.getString(1));
			contact.put("name", cursor.getString(0));
			contact.put("no", cursor.getString(1));
			contact.put("operator", info[0]);
			contact.put("state", info[1]);
			contact.put("icon", R.drawable.contact_pic);
			contactList.add(contact);
		}
		if (cursor != null) {
			cursor.close();
		}
		setListAdapter(new SimpleAdapter(this, contactList, R.layout.rider_list_row,
				new String[] { "icon", "name", "no", "operator", "state" },
				new int[] { R.id.row_icon, R.id.row_title, R.id.row_text, R.id.row_operator, R.id.row_state }));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		// The position matches the index in contactList, since the adapter was built from that
		// list in order.
		selectedPosition = position;
		counter++;
		startActivity(new Intent(this, Rider_Contact_CallActivity.class));
	}
}

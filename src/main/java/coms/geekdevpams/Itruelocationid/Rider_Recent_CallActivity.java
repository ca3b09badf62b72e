/*
 * Shows the phone's call log, newest first. Each entry gets its operator and region from
 * CallTracker.describe with code 91, plus a date, a duration and a direction icon. Rows are
 * HashMaps bound by SimpleAdapter. A tap stores the row index in the static selectedPosition and
 * opens Rider_CallActivity.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The phone's call log, newest first, with each number's operator and region; a tap opens the
 * call's details in Rider_CallActivity.
 */
public class Rider_Recent_CallActivity extends ListActivity {
	static List<HashMap<String, Object>> callList = new ArrayList<HashMap<String, Object>>();
	static int selectedPosition, counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		callList = new ArrayList<HashMap<String, Object>>();
		CallTracker tracker = new CallTracker(this);
		Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
				new String[] { CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME, CallLog.Calls.TYPE,
						CallLog.Calls.DATE, CallLog.Calls.DURATION }, null, null, CallLog.Calls.DATE + " DESC");
		while (cursor != null && cursor.moveToNext()) {
			HashMap<String, Object> call = new HashMap<String, Object>();
			String number = cursor.getString(0), name = cursor.getString(1);
			String[] info = tracker.describe(this, number);
			int type = cursor.getInt(2);
			// The cached name is null or empty for numbers that are not contacts; the number is
			// then used as the title.
			call.put("phno", name == null || name.length() == 0 ? number : name);
			call.put("no", number);
			call.put("operator", info[0]);
			call.put("state", info[1]);
			// DATE is in milliseconds since the epoch and is formatted in the device's default
			// locale style.
			call.put("date", DateFormat.getDateTimeInstance().format(new Date(cursor.getLong(3))));
			// DURATION is in seconds, so 75 becomes "75 sec".
			call.put("duration", cursor.getLong(4) + " sec");
			call.put("icon", R.drawable.contact_pic);
			// Any type other than incoming or outgoing gets the missed icon.
			call.put("calltype", type == CallLog.Calls.INCOMING_TYPE ? R.drawable.incoming
					: type == CallLog.Calls.OUTGOING_TYPE ? R.drawable.outgoing : R.drawable.missed);
			callList.add(call);
		}
		if (cursor != null) {
			cursor.close();
		}
		// "no" and "duration" are stored in each map but not bound here; the date goes into
		// row_text.
		setListAdapter(new SimpleAdapter(this, callList, R.layout.rider_list_row,
				new String[] { "icon", "phno", "date", "operator", "state", "calltype" },
				new int[] { R.id.row_icon, R.id.row_title, R.id.row_text, R.id.row_operator, R.id.row_state, R.id.row_type }));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		selectedPosition = position;
		counter++;
		startActivity(new Intent(this, Rider_CallActivity.class));
	}
}

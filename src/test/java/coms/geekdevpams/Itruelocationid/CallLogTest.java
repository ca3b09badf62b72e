/*
 * Tests the call log screen. Three call-log rows in a PhoneData provider become three list
 * entries. A tapped entry opens details that show number, operator, region, date, duration and a
 * call-type icon, with message and call buttons that start SENDTO and CALL intents. ContactsTest
 * reuses details and messageAndCall.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallLogTest {

	/** Taps the list's entry, opens the details it starts, and gives what they show. */
	static Activity details(Activity list, int position) throws Exception {
		ListView view = ((ListActivity) list).getListView();
		// With a null view, the list's item-click listener still runs, with the position and an id
		// equal to it.
		view.performItemClick(null, position, position);
		return AppLauncher.follow(list);
	}

	/** Messages and calls the details' number, and checks the intents that start. */
	static void messageAndCall(Activity details, String number) {
		details.findViewById(R.id.msg).performClick();
		Intent message = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, message.getAction());
		// Scheme and the decoded scheme-specific part are joined, so the check does not depend on
		// how the data string is encoded.
		assertEquals("smsto:" + number, message.getScheme() + ":" + message.getData().getSchemeSpecificPart());
		details.findViewById(R.id.call).performClick();
		Intent call = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + number, call.getScheme() + ":" + call.getData().getSchemeSpecificPart());
	}

	@Test
	public void callLogListsCallsAndATapShowsTheCallWithMessageAndCall() throws Exception {
		PhoneData.at("call_log")
				.row("number", "+91 98100 12345", "name", "Asha", "type", 1, "date", 1700000300000L, "duration", 65)
				.row("number", "09820012345", "name", null, "type", 2, "date", 1700000200000L, "duration", 42)
				.row("number", "+92 300 1234567", "name", null, "type", 3, "date", 1700000100000L, "duration", 0);
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.calllogs_lay).performClick();
		Activity calls = AppLauncher.follow(home);
		assertEquals(3, ((ListActivity) calls).getListView().getCount());

		Activity call = details(calls, 1);
		String date = Rider_Recent_CallActivity.callList.get(1).get("date").toString();
		// Row 1 has no name, so the number is shown where a name would go.
		assertEquals("09820012345 | 09820012345 | Vodafone | Maharashtra | " + date + " | 42 sec | Message | Call | ",
				AppLauncher.words(call.findViewById(android.R.id.content)));
		assertEquals(R.drawable.outgoing, shadowOf(((ImageView) call.findViewById(R.id.calltype)).getDrawable()).getCreatedFromResId());
		messageAndCall(call, "09820012345");

		assertEquals("Asha", ((android.widget.TextView) details(calls, 0).findViewById(R.id.tv1)).getText().toString());
		// Index 2 is the third row: its type 3 gives the missed icon, and its +92 number gives
		// Mobilink.
		assertEquals(R.drawable.missed, Rider_Recent_CallActivity.callList.get(2).get("calltype"));
		assertEquals("Mobilink", Rider_Recent_CallActivity.callList.get(2).get("operator"));
	}
}

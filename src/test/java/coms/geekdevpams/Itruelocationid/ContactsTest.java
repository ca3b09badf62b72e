/*
 * Tests the contacts screen. Two contact rows in a PhoneData provider become two entries, and
 * tapping the second shows its name, number, operator and country, with working message and call
 * buttons.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ListActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

	@Test
	public void contactsListNumbersAndATapShowsTheContactWithMessageAndCall() throws Exception {
		PhoneData.at("com.android.contacts")
				.row("display_name", "Asha", "data1", "+91 98100 12345")
				.row("display_name", "Bilal", "data1", "+92 300 1234567");
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.contacts_lay).performClick();
		Activity contacts = AppLauncher.follow(home);
		assertEquals(2, ((ListActivity) contacts).getListView().getCount());

		Activity contact = CallLogTest.details(contacts, 1);
		assertEquals("Bilal | +92 300 1234567 | Mobilink | Pakistan | Message | Call | ",
				AppLauncher.words(contact.findViewById(android.R.id.content)));
		// A contact has no call type, so its icon is GONE rather than merely invisible.
		assertEquals(View.GONE, contact.findViewById(R.id.calltype).getVisibility());
		CallLogTest.messageAndCall(contact, "+92 300 1234567");
	}
}

/*
 * Tests number search. The result shows operator, contact name, region and country, with an
 * operator icon and one map marker. Blank input sets an error, and an unplaceable number raises an
 * alert. A second test checks CallTracker directly: operator lookup takes the longest stored
 * prefix once the calling code is applied, and location reads places and coordinates from assets.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Searches the number in the spinner's country, and gives what the result shows. */
	static String search(Rider_Search_CallActivity search, int country, String number) throws Exception {
		// The country reaches the activity through the spinner's selection listener, which runs on
		// the main loop, so the test waits for countryIndex before searching.
		search.countrySpinner.setSelection(country);
		AppLauncher.waitFor(() -> search.countryIndex == country);
		search.numberInput.setText(number);
		search.submitButton.performClick();
		return AppLauncher.words(search.mainLayout);
	}

	@Test
	public void searchShowsOperatorRegionCountryNameAndMapOrSaysWhatIsMissing() throws Exception {
		PhoneData.at("com.android.contacts").row("display_name", "Asha", "data1", "+91 98100 12345");
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.search_lay).performClick();
		Rider_Search_CallActivity search = (Rider_Search_CallActivity) AppLauncher.follow(home);

		// A blank number shows nothing and sets an error on the input.
		assertEquals("", search(search, 0, " "));
		assertNotNull(search.numberInput.getError());

		assertEquals("Airtel | Asha | New Delhi, Delhi | INDIA | ", search(search, 0, "09810012345"));
		assertEquals(R.drawable.airtel, shadowOf(search.operatorImage.getDrawable()).getCreatedFromResId());
		MarkerOptions marker = search.map.markers.get(0);
		assertEquals(28.6139, marker.position.latitude, 1e-9);
		assertEquals("09810012345, New Delhi", marker.title);
		assertEquals(View.VISIBLE, search.mapLayout.getVisibility());

		// Country 3 with a leading trunk zero still reaches the Pakistani operator; the number is
		// not in contacts.
		assertEquals("Mobilink | Not in your contacts | Pakistan, Pakistan | PAKISTAN | ", search(search, 3, "0300 1234567"));
		assertEquals(R.drawable.moblink, shadowOf(search.operatorImage.getDrawable()).getCreatedFromResId());
		assertEquals("Unknown operator | Not in your contacts | Toronto, Ontario | CANADA | ", search(search, 2, "416 555 0100"));
		assertEquals(R.drawable.invalid, shadowOf(search.operatorImage.getDrawable()).getCreatedFromResId());
		assertEquals(43.6532, search.map.markers.get(0).position.latitude, 1e-9);
		// A new search replaces the marker rather than adding one.
		assertEquals(1, search.map.markers.size());

		search(search, 1, "999 555 0100");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		AppLauncher.waitFor(() -> !alert.isShowing());
		assertFalse(alert.isShowing());
	}

	@Test
	public void lookupTakesTheLongestPrefixOfTheNumberWithItsCallingCode() {
		Context context = RuntimeEnvironment.getApplication();
		CallTracker tracker = new CallTracker(context);
		// Two prefixes of the same number: 9198 gives 8, and the longer 919810 gives 2.
		tracker.addOperator(new OperatorEntry("9198", 8));
		tracker.addOperator(new OperatorEntry("919810", 2));
		// With +91, with 0091, with a trunk zero or bare, each form becomes 919810012345, so the
		// longer prefix wins and gives 2.
		for (String number : new String[] { "+91 98100 12345", "0091 98100 12345", "098100 12345", "98100 12345" }) {
			assertEquals(number, 2, tracker.operatorIndex(number, "91"));
		}
		// With code 91, 9820012345 becomes 919820012345, and only 9198 matches, giving 8.
		assertEquals(8, tracker.operatorIndex("9820012345", "91"));
		// Under code 92 it becomes 929820012345, which neither prefix matches, giving 0.
		assertEquals(0, tracker.operatorIndex("9820012345", "92"));
		// The number's own +1 is kept, so it starts 1212 and matches neither prefix.
		assertEquals(0, tracker.operatorIndex("+1 212 555 0100", "91"));

		AssetManager assets = context.getAssets();
		assertArrayEquals(new String[] { "Chandigarh", "Punjab", "30.7333", "76.7794" },
				CallTracker.location(assets, "09876012345", "91"));
		assertEquals("India", CallTracker.location(assets, "09999012345", "91")[0]);
		// The number's own +1 wins over the code passed in.
		assertEquals("New York", CallTracker.location(assets, "+1 212 555 0100", "92")[0]);
		assertNull(CallTracker.location(assets, "+44 20 7946 0000", "91"));
	}
}

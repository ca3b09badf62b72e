/*
 * Tests call blocking from start to end. Contacts are added on the block screen by typing or by
 * picking one, and the pager then lists them. A ringing call from a blocked number is ended
 * through the telecom service, while any other number gets a toast. Contacts come from a PhoneData
 * provider that is registered before launch.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockTest {

	/** The phone's telecom service, counting the calls that it is asked to end. */
	@Implements(TelecomManager.class)
	public static class EndCallCounter extends ShadowTelecomManager {
		/**
		 * Static because Robolectric makes the shadow instance, not the test, so the test reads
		 * the count through the class.
		 */
		static int ended;

		@Implementation
		@Override
		public boolean endCall() {
			ended++;
			return true;
		}
	}

	/** Opens the add dialog from the menu and types into it. */
	static Dialog add(Activity block, String name, String number) {
		// Runs the activity's menu handler for that id, then fetches the dialog it showed.
		shadowOf(block).clickMenuItem(R.id.addnumber);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.contact_name)).setText(name);
		((EditText) dialog.findViewById(R.id.phone_number)).setText(number);
		return dialog;
	}

	@Test
	public void blockedContactsAreAddedTypedOrPickedAndListed() throws Exception {
		// The provider ignores the id in a picked URI and returns all of its rows, so with this
		// one row the pick below resolves to Ravi.
		PhoneData.at("com.android.contacts").row("display_name", "Ravi", "data1", "+91 98200 12345");
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.callblock_lay).performClick();
		Rider_Contact_BlockActivity block = (Rider_Contact_BlockActivity) AppLauncher.follow(home);

		// A missing number is refused with a toast and the dialog stays open; cancel then closes
		// it.
		Dialog empty = add(block, "Spam", "");
		empty.findViewById(R.id.btn_block).performClick();
		assertEquals("Please enter a name and a number", ShadowToast.getTextOfLatestToast());
		assertTrue(empty.isShowing());
		empty.findViewById(R.id.btn_cancel).performClick();
		assertFalse(empty.isShowing());

		add(block, "Spam", "+91 98100 12345").findViewById(R.id.btn_block).performClick();
		Dialog typed = add(block, "Sales", "09811012345");
		typed.findViewById(R.id.btn_block).performClick();
		assertFalse(typed.isShowing());

		// Both fields start empty, so blocking can only succeed with what the pick fills in.
		Dialog picked = add(block, "", "");
		picked.findViewById(R.id.add_contact).performClick();
		Intent pick = shadowOf(block).getNextStartedActivity();
		assertEquals(Phone.CONTENT_URI, pick.getData());
		// receiveResult delivers the pick to the activity's onActivityResult, as if the contacts
		// app had returned it.
		shadowOf(block).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")));
		picked.findViewById(R.id.btn_block).performClick();

		// The list fills in later, so the test waits for the last entry, then checks that entries
		// keep the order they were added in, with numbers as typed.
		AppLauncher.waitFor(() -> AppLauncher.words(block.findViewById(R.id.pager)).contains("Ravi"));
		assertEquals("Spam | +91 98100 12345 | Sales | 09811012345 | Ravi | +91 98200 12345 | ",
				AppLauncher.words(block.findViewById(R.id.pager)));
	}

	@Test
	@Config(shadows = EndCallCounter.class)
	public void aBlockedNumbersRingingCallIsEndedAndAnotherIsNot() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The stored 09810012345 and the incoming +91 98100 12345 differ in form, and the test
		// expects them to match anyway.
		new CallTracker(context).block("Spam", "09810012345");
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
		context.sendBroadcast(ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+91 98100 12345"));
		AppLauncher.waitFor(() -> EndCallCounter.ended > 0);
		assertEquals(1, EndCallCounter.ended);
		assertEquals(0, ShadowToast.shownToastCount());

		// The same intent is reused; putExtra replaces the earlier number.
		context.sendBroadcast(ringing.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "+91 98110 12345"));
		AppLauncher.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(1, EndCallCounter.ended);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("+91 98110 12345\n"));
	}
}

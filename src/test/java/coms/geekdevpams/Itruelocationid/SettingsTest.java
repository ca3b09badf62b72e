/*
 * Tests the settings screen and the call receivers it controls. The switches and the info-position
 * spinner are stored in default preferences and shown again on a fresh start. A call's toast
 * appears only for an enabled direction, at the gravity the position names.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static Activity openSettings() throws Exception {
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.callsetting_lay).performClick();
		return AppLauncher.follow(home);
	}

	/** Taps the incoming switch and chooses the info position, on the settings screen. */
	static void set(Activity settings, int position) throws Exception {
		// The incoming switch starts checked, so each tap flips it.
		settings.findViewById(R.id.incoming).performClick();
		((Spinner) settings.findViewById(R.id.infoPos)).setSelection(position);
		// The spinner saves its choice from its selection listener, as a string under pos, so the
		// test waits for that value.
		AppLauncher.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(settings)
				.getString("pos", "").equals(String.valueOf(position)));
	}

	@Test
	public void switchesAndInfoPositionAreStoredAndShownAgain() throws Exception {
		Activity settings = openSettings();
		assertTrue(((Switch) settings.findViewById(R.id.incoming)).isChecked());
		set(settings, 2);
		settings.findViewById(R.id.outgoing).performClick();

		// Starting again with the same intent builds a new activity, which can only show the
		// changes by reading them back from preferences.
		Activity again = AppLauncher.start(settings.getIntent());
		assertFalse(((Switch) again.findViewById(R.id.incoming)).isChecked());
		assertFalse(((Switch) again.findViewById(R.id.outgoing)).isChecked());
		assertEquals(2, ((Spinner) again.findViewById(R.id.infoPos)).getSelectedItemPosition());
	}

	@Test
	public void callsShowTheirInfoWhereAndWhenTheSettingsSay() throws Exception {
		Activity settings = openSettings();
		Context context = settings.getApplicationContext();
		set(settings, 2);
		Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "09820012345");
		context.sendBroadcast(ringing);
		// The receivers run on the main looper, so it is idled before checking.
		ShadowLooper.idleMainLooper();
		// Incoming was switched off by set, so the ringing call shows nothing.
		assertEquals(0, ShadowToast.shownToastCount());

		context.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "+91 98100 12345"));
		ShadowLooper.idleMainLooper();
		// Outgoing is still on in this test, and position 2 puts the toast at the bottom.
		assertEquals("+91 98100 12345\nAirtel\nDelhi", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());

		set(settings, 0);
		context.sendBroadcast(ringing);
		ShadowLooper.idleMainLooper();
		// Two toasts now: the outgoing one and this incoming one.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("09820012345\nVodafone\nMaharashtra", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
	}
}

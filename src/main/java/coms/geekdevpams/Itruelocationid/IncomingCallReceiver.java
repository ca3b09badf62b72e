package coms.geekdevpams.Itruelocationid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Toast;

/**
 * A ringing call: a blocked number's call is ended, any other shows its caller info when the
 * incoming switch is on.
 */
public class IncomingCallReceiver extends BroadcastReceiver {
	/** The Toast's place for each index of the settings' info positions. */
	static final int[] GRAVITIES = { Gravity.TOP, Gravity.CENTER, Gravity.BOTTOM };

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		// Only the ringing state with a number goes on. Off-hook and idle broadcasts are ignored.
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
				|| number == null) {
			return;
		}
		// A blocked call is ended and shows no caller info.
		if (new CallTracker(context).isBlocked(number)) {
			((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
		} else {
			showInfo(context, number, "inChecked");
		}
	}

	/**
	 * When the switch stored under the key is on, shows the contact's name or the number, with its
	 * operator and region, at the info position of the settings.
	 */
	static void showInfo(Context context, String number, String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The switch counts as on while nothing has been stored under the key.
		if (!prefs.getBoolean(key, true)) {
			return;
		}
		// The number is shown when the contacts lookup finds no match or returns no cursor.
		String name = number;
		Cursor cursor = context.getContentResolver().query(
				Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
				new String[] { PhoneLookup.DISPLAY_NAME }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				name = cursor.getString(0);
			}
			cursor.close();
		}
		String[] info = new CallTracker(context).describe(context, number);
		Toast toast = Toast.makeText(context, name + "\n" + info[0] + "\n" + info[1], Toast.LENGTH_LONG);
		// "pos" holds an index string from InfoPosSelectedListener, from 0 to 2. The default "0"
		// gives Gravity.TOP.
		toast.setGravity(GRAVITIES[Integer.parseInt(prefs.getString("pos", "0"))], 0, 0);
		toast.show();
	}
}

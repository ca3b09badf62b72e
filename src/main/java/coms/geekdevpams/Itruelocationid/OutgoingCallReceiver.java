package coms.geekdevpams.Itruelocationid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** An outgoing call shows its caller info when the outgoing switch is on. */
public class OutgoingCallReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		// With no number in the broadcast, nothing is shown.
		if (number != null) {
			IncomingCallReceiver.showInfo(context, number, "outChecked");
		}
	}
}

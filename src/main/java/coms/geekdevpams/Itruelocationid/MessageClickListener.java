package coms.geekdevpams.Itruelocationid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * The message button of a call's or a contact's details: opens the messaging app to the number
 * that the screen shows.
 */
class MessageClickListener implements View.OnClickListener {
	final Activity activity;
	final String action, scheme;

	MessageClickListener(Activity activity) {
		this(activity, Intent.ACTION_SENDTO, "smsto");
	}

	MessageClickListener(Activity activity, String action, String scheme) {
		this.activity = activity;
		this.action = action;
		this.scheme = scheme;
	}

	@Override
	public void onClick(View v) {
		// The number is read from R.id.tv2 of the current screen when the button is tapped.
		String number = ((TextView) activity.findViewById(R.id.tv2)).getText().toString();
		activity.startActivity(new Intent(action, Uri.fromParts(scheme, number, null)));
	}
}

/** Calls the number that the screen shows. */
class CallClickListener extends MessageClickListener {
	CallClickListener(Activity activity) {
		// ACTION_CALL places the call at once and needs the CALL_PHONE permission.
		super(activity, Intent.ACTION_CALL, "tel");
	}
}

class ContactMessageClickListener extends MessageClickListener {
	ContactMessageClickListener(Rider_Contact_CallActivity activity) {
		super(activity);
	}
}

class ContactCallClickListener extends CallClickListener {
	ContactCallClickListener(Rider_Contact_CallActivity activity) {
		super(activity);
	}
}

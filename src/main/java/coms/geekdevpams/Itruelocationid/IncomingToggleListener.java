/*
 * Settings listeners that write through the activity's shared editor and commit each change at
 * once. The two switch listeners store booleans under "inChecked" and "outChecked", which
 * IncomingCallReceiver.showInfo reads with true as the default. The spinner listener stores the
 * info position under "pos".
 */
package coms.geekdevpams.Itruelocationid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Switch;

/** Stores the incoming switch's state under the key that the settings screen reads back. */
class IncomingToggleListener implements View.OnClickListener {
	final Rider_SettingActivity activity;
	final String key;

	/**
	 * OutgoingToggleListener reuses this class by passing "outChecked" to the two-argument
	 * constructor.
	 */
	IncomingToggleListener(Rider_SettingActivity activity) {
		this(activity, "inChecked");
	}

	IncomingToggleListener(Rider_SettingActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a Switch; by the time the click listener runs it already holds
		// its new checked state.
		activity.editor.putBoolean(key, ((Switch) v).isChecked()).commit();
	}
}

class OutgoingToggleListener extends IncomingToggleListener {
	OutgoingToggleListener(Rider_SettingActivity activity) {
		super(activity, "outChecked");
	}
}

/** Stores the chosen info position's index, as a string, under "pos". */
class InfoPosSelectedListener implements AdapterView.OnItemSelectedListener {
	final Rider_SettingActivity activity;

	InfoPosSelectedListener(Rider_SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedPos = position;
		// Stored as a string because showInfo reads it with getString and parseInt; it must stay
		// in 0..2 to index GRAVITIES.
		activity.editor.putString("pos", String.valueOf(position)).commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}

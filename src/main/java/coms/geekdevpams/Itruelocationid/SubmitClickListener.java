/*
 * Searches the typed number for the country chosen in the spinner, using the calling codes in
 * COUNTRY_CODES, in spinner order: index 3 gives "92". It looks up the operator in the database
 * and the location in mobile.xls. It then fills the result views, or shows a not-found alert. When
 * a location exists and Play Services is available, it shows the place on the map. The chosen
 * country lives in the activity's countryIndex and the static selectedItem, which
 * CountrySelectedListener sets.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * The number search: the operator, location and contact name of the typed number in the selected
 * country, and its place on the map.
 */
class SubmitClickListener implements View.OnClickListener {
	/** Calling codes of Rider_Search_CallActivity.countries, in its order. */
	static final String[] COUNTRY_CODES = { "91", "1", "1", "92" };
	final Rider_Search_CallActivity activity;

	SubmitClickListener(Rider_Search_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String number = activity.numberInput.getText().toString().trim();
		if (number.length() == 0) {
			activity.showError("Please enter a number");
			return;
		}
		// Loaded before the results are filled, because nameText reads contactName below.
		activity.loadContactName();
		String code = COUNTRY_CODES[activity.countryIndex];
		activity.operatorIndex = new CallTracker(activity).operatorIndex(number, code);
		activity.assetManager = activity.getAssets();
		String[] location = CallTracker.location(activity.assetManager, number, code);
		// The number counts as not found only when both lookups fail, since operatorIndex returns
		// 0 for no prefix. A number with a location but no operator still shows operator entry 0.
		if (activity.operatorIndex == 0 && location == null) {
			activity.dialogBuilder = new AlertDialog.Builder(activity);
			activity.dialogBuilder.setTitle("Number not found");
			activity.dialogBuilder.setMessage("No operator or location is known for " + number);
			activity.showAlert();
			return;
		}
		// Picks the list by the normalised prefix: "0300..." with code 92 becomes "92300...", so
		// the Pakistan icons and names are used. operatorIndex must fall within whichever array is
		// chosen.
		boolean pakistani = CallTracker.isPakistani(number, code);
		activity.operatorImage.setImageResource((pakistani ? activity.pakistanOperatorIcons : activity.operatorIcons)[activity.operatorIndex]);
		activity.operatorText.setText(activity.getResources().getStringArray(
				pakistani ? R.array.pakistan_operators : R.array.operators)[activity.operatorIndex]);
		activity.countryText.setText(Rider_Search_CallActivity.selectedItem);
		activity.nameText.setText(activity.contactName != null ? activity.contactName : "Not in your contacts");
		activity.lastNumber = number;
		// Cleared first so a city from an earlier search does not stay when this number has no
		// location.
		activity.stateText.setText("");
		activity.mainLayout.setVisibility(View.VISIBLE);
		// The map stays hidden unless a location is found and Play Services is available.
		activity.mapLayout.setVisibility(View.GONE);
		if (location != null) {
			activity.lastCity = location[0];
			activity.lastRegion = location[1];
			activity.lastLatitude = location[2];
			activity.lastLongitude = location[3];
			activity.stateText.setText(activity.lastCity + ", " + activity.lastRegion);
			// Static, so the tag outlives this activity instance; it labels the map marker.
			Rider_Search_CallActivity.searchTag = number + ", " + activity.lastCity;
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
				activity.mapLayout.setVisibility(View.VISIBLE);
				activity.showLocation(activity.lastLatitude, activity.lastLongitude, Rider_Search_CallActivity.searchTag);
			}
		}
	}
}

/** A spinner adapter whose dark text stays readable under the application context's theme. */
class CountryAdapterFactory {

	ArrayAdapter<String> createAdapter(String[] items, Context context) {
		// Uses the app's own spinner_item layout instead of a platform one.
		return new ArrayAdapter<String>(context, R.layout.spinner_item, items);
	}
}

/** Keeps the chosen country; with nothing chosen, the default one. */
class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
	final Rider_Search_CallActivity activity;

	CountrySelectedListener(Rider_Search_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.countryIndex = position;
		// Static, so the submit listener can show the chosen country's name.
		Rider_Search_CallActivity.selectedItem = activity.countries[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// With nothing selected, falls back to defaultIndex as both position and id, with no view.
		onItemSelected(parent, null, activity.defaultIndex, activity.defaultIndex);
	}
}

class DialogOkListener implements DialogInterface.OnClickListener {
	final Rider_Search_CallActivity activity;

	DialogOkListener(Rider_Search_CallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

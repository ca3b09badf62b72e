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
		Rider_Search_CallActivity a = activity;
		String number = a.numberInput.getText().toString().trim();
		if (number.length() == 0) {
			a.showError("Please enter a number");
			return;
		}
		a.loadContactName();
		String code = COUNTRY_CODES[a.countryIndex];
		a.operatorIndex = new CallTracker(a).operatorIndex(number, code);
		a.assetManager = a.getAssets();
		String[] location = CallTracker.location(a.assetManager, number, code);
		if (a.operatorIndex == 0 && location == null) {
			a.dialogBuilder = new AlertDialog.Builder(a);
			a.dialogBuilder.setTitle("Number not found");
			a.dialogBuilder.setMessage("No operator or location is known for " + number);
			a.showAlert();
			return;
		}
		boolean pakistani = CallTracker.isPakistani(number, code);
		a.operatorImage.setImageResource((pakistani ? a.pakistanOperatorIcons : a.operatorIcons)[a.operatorIndex]);
		a.operatorText.setText(a.getResources().getStringArray(
				pakistani ? R.array.pakistan_operators : R.array.operators)[a.operatorIndex]);
		a.countryText.setText(Rider_Search_CallActivity.selectedItem);
		a.nameText.setText(a.contactName != null ? a.contactName : "Not in your contacts");
		a.lastNumber = number;
		a.stateText.setText("");
		a.mainLayout.setVisibility(View.VISIBLE);
		a.mapLayout.setVisibility(View.GONE);
		if (location != null) {
			a.lastCity = location[0];
			a.lastRegion = location[1];
			a.lastLatitude = location[2];
			a.lastLongitude = location[3];
			a.stateText.setText(a.lastCity + ", " + a.lastRegion);
			Rider_Search_CallActivity.searchTag = number + ", " + a.lastCity;
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(a) == ConnectionResult.SUCCESS) {
				a.mapLayout.setVisibility(View.VISIBLE);
				a.showLocation(a.lastLatitude, a.lastLongitude, Rider_Search_CallActivity.searchTag);
			}
		}
	}
}

/** A spinner adapter whose dark text stays readable under the application context's theme. */
class CountryAdapterFactory {

	ArrayAdapter<String> createAdapter(String[] items, Context context) {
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
		Rider_Search_CallActivity.selectedItem = activity.countries[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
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

/*
 * Phone-number lookup screen that reads a typed number, finds a matching contact name and can drop
 * a titled marker on a Google map. onCreate binds the views, fetches the map, hides the map and
 * result layouts, and hands the country spinner and submit button to listener objects that receive
 * this activity and so share its fields. showLocation, loadContactName, showError and showAlert
 * are helpers for that shared state, and each one swallows its own exceptions. The options menu
 * sends a share intent holding the store link for this package, and the StartApp back-press hook
 * runs after the default back handling.
 */
package coms.geekdevpams.Itruelocationid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

@SuppressLint("NewApi")
public class Rider_Search_CallActivity extends ActionBarActivity {
	
	EditText numberInput;
	Button submitButton;
	Spinner countrySpinner;
	TextView operatorText,stateText,countryText,nameText;
	Context appContext;
	AlertDialog.Builder dialogBuilder;
	ProgressDialog progressDialog;
	ImageView operatorImage;
	RelativeLayout mapLayout, mainLayout;
	/**
	 * Built during field initialisation with this activity as its context; onCreate initialises
	 * the SDK before loading the ad.
	 */
	GoogleMap map;private StartAppAd startAppAd = new StartAppAd(this);
	String lastNumber,lastCity,lastRegion,lastLongitude,lastLatitude;
	String searchText,contactName;
	SharedPreferences settingsPrefs;
	Intent intent;
	List contacts;
	AssetManager assetManager;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Holds 25 drawables with the invalid icon at position 0, so only indices 0 to 24 are in
	 * range.
	 */
	Integer[] operatorIcons = 
			new Integer[]{R.drawable.invalid,R.drawable.aircel,R.drawable.airtel,
	R.drawable.bsnlcdma,R.drawable.bsnlgsm,R.drawable.datacom,R.drawable.mtnldolphin,
	R.drawable.etisalatindia,R.drawable.idea,R.drawable.loopmobile,R.drawable.mtsindia,
	R.drawable.pingcdma,R.drawable.reliancemobilecdma,R.drawable.reliancemobilegsm,
	R.drawable.spicecommunications,R.drawable.stel,R.drawable.ttewntyfour,
	R.drawable.tatadocomo,R.drawable.tataindicom,R.drawable.uninor,
	R.drawable.virginmobilecdma,R.drawable.virginmobilegsm,R.drawable.vodafone,
			R.drawable.videoconmobile,R.drawable.reliancejio
	};
/**
 * Holds six drawables with the invalid icon at position 0, so only indices 0 to 5 are in range.
 */
Integer[] pakistanOperatorIcons = 
			new Integer[]{R.drawable.invalid,R.drawable.moblink,R.drawable.telenor,
	R.drawable.ufone,R.drawable.warid,R.drawable.zong
	};
	/**
	 * Static, so these values are shared by every instance of the activity and outlive any single
	 * one.
	 */
	static String selectedItem,pendingLabel;
	int spinnerIndex,operatorIndex,countryIndex;public static String searchTag;
	int defaultIndex = 2;
	/**
	 * The adapter is built from this array, so position 0 is INDIA and position 3 is PAKISTAN.
	 */
	String[] countries = { "INDIA", "USA", "CANADA","PAKISTAN" };
	public Context context;
	private android.support.v7.widget.dc toolbarWidget;
	Boolean shareDone=false;

	
	/**
	 * Parses both strings as doubles, clears the map so only the new marker remains, and animates
	 * to zoom 5 centred on it. For example, "28.6" and "77.2" with tag "X" give one marker titled
	 * X at that point. The no-network toast does not stop the method. A bad number string or a
	 * null map ends it in the empty catch.
	 */
	void showLocation(String latitude,String longitude,String tag) {
		try{
 
			if(!isNetworkAvailable()){
				Toast.makeText(Rider_Search_CallActivity.this, "Please connect Internet to view the Maps ", Toast.LENGTH_LONG).show();}
			double lat=Double.parseDouble(latitude);
			double lon=Double.parseDouble(longitude);
			map.getUiSettings().setZoomControlsEnabled(true);
		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setRotateGesturesEnabled(true);
		map.getUiSettings().setZoomGesturesEnabled(true);
		
		map.clear();

		CameraPosition cameraPosition =
				new CameraPosition.Builder()
				.target(new LatLng(lat, lon))
				.zoom(5.0F)
				.build();

		map.addMarker(new MarkerOptions()
		.position(new LatLng(lat, lon))
		.title(tag));
		map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
		}
		catch(Exception chk){}
	}
	/**
	 * Reports true whenever an active network entry exists at all, without checking its connection
	 * state. Any exception yields false.
	 */
	private boolean isNetworkAvailable() {
		try{
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null;
		}
		catch(Exception chk){return false;}
	}
	
	/**
	 * dialogBuilder has to be assigned before this is called. If it is null, the exception is
	 * swallowed and no dialog appears.
	 */
	protected void showAlert() {
		try{
		dialogBuilder.setNeutralButton("OK", new DialogOkListener(
				Rider_Search_CallActivity.this));
		dialogBuilder.show();
		}
		catch(Exception chk){}
		
	}
	
	/**
	 * Depends on setContentView having already inflated a layout that contains google_ad_banner.
	 */
	private void loadBannerAd() {
		AdView adView = (AdView) this
				.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder()
		.build());
	}
	
	/**
	 * Colours the whole message red by spanning 0 to msg.length(). An empty message gives an empty
	 * span, and a null message ends in the catch.
	 */
	protected void showError(final String msg) {
		try{
		ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(msg);
		ssbuilder.setSpan(fgcspan, 0, msg.length(), 0);
		numberInput.setError(ssbuilder);
		}
		catch(Exception chk){}
	}
	
	/**
	 * Runs a PhoneLookup filter query on the trimmed, URI-encoded input and keeps DISPLAY_NAME
	 * from the first row only. contactName stays null when nothing matches, and is reset to null
	 * if the query fails or returns no cursor.
	 */
	public void loadContactName() {
		try{
		contactName = null;
		searchText = numberInput.getText().toString().trim();
		Uri uri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(searchText));
		String[] projection = new String[] {
				ContactsContract.PhoneLookup.DISPLAY_NAME };

		Cursor cursor = getApplicationContext().getContentResolver()
				.query(uri, projection, null, null, null);
		if (cursor.moveToFirst()) {
			contactName = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
		}
		cursor.close();
		}
		catch(Exception chk){contactName=null;}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed(); 
		startAppAd.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rider_call_search);
		// The SDK is initialised before loadAd so the ad request uses the configured application
		// ID.
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		
		try{
		appContext = getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		// map and action bar setup are skipped when the views cannot be found
		try{
		operatorText=(TextView)findViewById(R.id.operator);
		operatorImage=(ImageView)findViewById(R.id.operatorImage);
		stateText=(TextView)findViewById(R.id.state);
		nameText=(TextView)findViewById(R.id.name);
		countryText=(TextView)findViewById(R.id.country);
		mapLayout=(RelativeLayout)findViewById(R.id.maplay);
		mainLayout=(RelativeLayout)findViewById(R.id.mainviewlay);
		numberInput=(EditText)findViewById(R.id.et1);
		submitButton=(Button)findViewById(R.id.submit);
		countrySpinner=(Spinner)findViewById(R.id.spincountry);
		
		try{
		// If the fragment or its map is missing, map stays null and showLocation later fails
		// silently.
		map = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map)).getMap();
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		}
		catch(Exception e){}
		
		try{
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
		}
		catch (Exception chk1) {
		}
		}
		catch(Exception chk){}
		// A null mapLayout throws here into the outer catch, which skips the spinner and button
		// setup.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != ConnectionResult.SUCCESS) {
			mapLayout.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Sorry, "
					+ "3D Maps are not Supported your Device", Toast.LENGTH_LONG).show();
			
			
		}
		// Both layouts begin hidden whatever the Play services check found.
		mapLayout.setVisibility(View.GONE);
		mainLayout.setVisibility(View.GONE);
		loadBannerAd();
		// The listeners receive this activity and can reach its fields.
		countrySpinner.setAdapter(new CountryAdapterFactory().createAdapter(countries, getApplicationContext()));
		countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		
		}
		catch(Exception chk){}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean value = false;
		switch (item.getItemId())

		{

		case R.id.menu_like:

		{

			String link = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			sendIntent.putExtra(Intent.EXTRA_TEXT, link);
			startActivity(Intent.createChooser(sendIntent, "Application Share"));
			// Returns the shareDone field, which is initialised to false, instead of true.
			value = shareDone;
			break;

		}

		default:
			// Other items, including home-as-up, fall through to the superclass handling.
			value = super.onOptionsItemSelected(item);
			break;

		}
		return value;
		
	}

}

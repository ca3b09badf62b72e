/*
 * Settings screen that restores two call switches and an info-position spinner from the default
 * shared preferences. Both switches default to checked through the keys "inChecked" and
 * "outChecked". "pos" is read as a string, defaulting to "0". Change handling goes to listener
 * objects that receive this activity.
 */
package coms.geekdevpams.Itruelocationid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.List;

@SuppressLint("NewApi")
public class Rider_SettingActivity extends ActionBarActivity {
	private StartAppAd startAppAd = new StartAppAd(this);
	SharedPreferences.Editor editor;
	SharedPreferences prefs;
	Switch incomingSwitch, outgoingSwitch;
	Boolean savedFlag, incomingFlag, outgoingFlag, enabledFlag;
	private boolean incomingChecked, outgoingChecked, enabled1;
	boolean showing = false;
	private ToggleButton toggle;
	private Button helpButton, actionButton;
	private TextView statusText;
	List items;
	Spinner infoPosSpinner;
	String title;
	OutgoingCallReceiver receiver;
	/**
	 * Array order sets the spinner indices, so TOP is 0 and BOTTOM is 2.
	 */
	String[] positions = { "TOP", "CENTER", "BOTTOM" };
	int spinnerPos, selectedPos;
	Context context;
	
	CallTracker dbHelper;
	IncomingCallReceiver incomingCall;
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
		
	}
	
	private void loadBannerAd() {
		AdView adView = (AdView) this
				.findViewById(R.id.google_ad_banner);
		adView.loadAd(new AdRequest.Builder()
		.build());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.rider_setting_main);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		startAppAd.loadAd();
		// Everything below sits in one try, so a failure at any step leaves the later setup
		// undone.
		try{
		loadBannerAd();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		editor = prefs.edit();
	
		incomingSwitch = (Switch) findViewById(R.id.incoming);
		outgoingSwitch = (Switch) findViewById(R.id.outgoing);
		incomingChecked = prefs.getBoolean("inChecked", true);
		outgoingChecked = prefs.getBoolean("outChecked", true);
		infoPosSpinner = (Spinner) findViewById(R.id.infoPos);
		// A stored value that is not numeric throws here, and the spinner and switch listeners are
		// then never attached.
		spinnerPos = Integer.parseInt(prefs.getString("pos", "0"));
		incomingSwitch.setChecked(incomingChecked);
		outgoingSwitch.setChecked(outgoingChecked);
		infoPosSpinner.setAdapter(new CountryAdapterFactory().createAdapter(positions
				, getApplicationContext()));
		
		// The listener is attached before the saved position is restored, so the restored
		// selection can be reported to it as well.
		infoPosSpinner.setOnItemSelectedListener(new InfoPosSelectedListener(this));
		infoPosSpinner.setSelection(spinnerPos);

		incomingSwitch.setOnClickListener(new IncomingToggleListener(this));
		outgoingSwitch.setOnClickListener(new OutgoingToggleListener(this));
		}catch(Exception chk){}
	}
}

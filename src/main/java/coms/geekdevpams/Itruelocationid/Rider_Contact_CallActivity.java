/*
 * Shows one contact's details, taken from Rider_All_ContactsActivity.contactList at
 * selectedPosition. It reuses the rider_call_main layout but hides the call-type image, date and
 * duration. The icon, name, number, operator and state are copied in one try block, and the action
 * bar is styled inside that same block. Each onResume creates a CallTracker and opens the splash
 * screen when the calleridtracker database file is missing.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;

public class Rider_Contact_CallActivity extends ActionBarActivity {
    TextView nameText;
    TextView stateText;
    TextView noText;
    TextView operatorText;
    int mode;
    ImageView iconImage;
    ImageView callTypeImage;
    TextView dateText;
    TextView durationText;
    Button messageButton;
    Button callButton;
    ProgressDialog progressDialog;
    CallTracker tracker;
    double latitude, longitude;
    private GoogleMap mapView;
    /**
     * Only the name, no, operator, state and icon keys are read from a contact entry here.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_STATE = "state";
    private static final String KEY_NO = "no";
    private static final String KEY_OPERATOR = "operator";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_PHONE_NUMBER = "phno";
    private static final String KEY_PATH = "path";
    private static final String KEY_DATE = "date";
    private static final String KEY_ICON = "icon";
    private static final String KEY_CALL_TYPE = "calltype";

    private void loadAdBanner() {
        AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_call_main);

            // tv1 holds the contact name on this screen, where the call screen puts the phone
            // number.
            nameText = (TextView) findViewById(R.id.tv1);
            noText = (TextView) findViewById(R.id.tv2);
            operatorText = (TextView) findViewById(R.id.tv3);
            stateText = (TextView) findViewById(R.id.tv4);
            dateText = (TextView) findViewById(R.id.tv5);
            durationText = (TextView) findViewById(R.id.tv6);
            messageButton = (Button) findViewById(R.id.msg);
            callButton = (Button) findViewById(R.id.call);
            iconImage = (ImageView) findViewById(R.id.icon);
            callTypeImage = (ImageView) findViewById(R.id.calltype);

            loadAdBanner();

            try {


                    // The icon value is unboxed to an int drawable id. If that fails, the
                    // exception skips the rest of this block, including the action bar styling.
                    int contactIcon = (int) Rider_All_ContactsActivity.contactList.get(Rider_All_ContactsActivity.selectedPosition).
                            get(KEY_ICON);
                // The call-type image, duration and date views of the shared layout are hidden
                // rather than filled for a contact.
                callTypeImage.setVisibility(View.GONE);
                    iconImage.setImageDrawable(getResources().getDrawable(contactIcon));
                    nameText.setText(Rider_All_ContactsActivity.contactList.get(Rider_All_ContactsActivity.selectedPosition).get(KEY_NAME).toString());
                    noText.setText(Rider_All_ContactsActivity.contactList.get(Rider_All_ContactsActivity.selectedPosition).get(KEY_NO).toString());
                durationText.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
                    operatorText.setText(Rider_All_ContactsActivity.contactList.get(Rider_All_ContactsActivity.selectedPosition).get(KEY_OPERATOR).toString());
                    stateText.setText(Rider_All_ContactsActivity.contactList.get(Rider_All_ContactsActivity.selectedPosition).get(KEY_STATE).toString());


                try {
                    // Styled only for androidVersion above 3.1, and only if every view update
                    // before it in the block succeeded.
                    if(Rider_SplashActivity.androidVersion>3.1) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                        getSupportActionBar().setBackgroundDrawable(new
                                ColorDrawable(getResources().getColor(R.color.backroundcolor)));
                    }
                }
                catch(Exception e){}

                } catch (Exception e) {
            }

            // Resets the contacts screen's shared counter to 0 once it reaches exactly 4.
            if (Rider_All_ContactsActivity.counter == 4) {
                Rider_All_ContactsActivity.counter = 0;
            }

            // Attached outside the try, so the buttons get listeners even when the contact lookup
            // failed.
            messageButton.setOnClickListener(new ContactMessageClickListener(this));
            callButton.setOnClickListener(new ContactCallClickListener(this));
        } 



    @Override
    public void onResume() {
        super.onResume();
        tracker = new CallTracker(this);
        // Database missing: send the user through the splash screen to set it up
        if (!getApplicationContext().getDatabasePath("calleridtracker").exists()) {
            // startActivity does not finish this screen, so it stays on the back stack beneath the
            // splash screen.
            startActivity(new Intent(this, Rider_SplashActivity.class));
        }
    }


}

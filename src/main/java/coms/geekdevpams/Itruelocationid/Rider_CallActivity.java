/*
 * Shows the details of one recent call. onCreate reads the map at
 * Rider_Recent_CallActivity.callList[selectedPosition], which are static fields that must be set
 * before this screen starts, and copies its icons and text into the views of rider_call_main. It
 * then gives the message and call buttons listener objects built with this activity. Each onResume
 * makes a fresh CallTracker and, when the calleridtracker database file is absent, opens the
 * splash screen.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.GoogleMap;

public class Rider_CallActivity extends ActionBarActivity {
    TextView phoneText;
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
     * Keys into each callList entry. Every key read in onCreate must be present with a non-null
     * value, or the display stops at that key.
     */
    private static final String KEY_STATE = "state";
    private static final String KEY_NO = "no";
    private static final String KEY_OPERATOR = "operator";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_PHONE_NUMBER = "phno";
    private static final String KEY_PATH = "path";
    private static final String KEY_DATE = "date";
    private static final String KEY_ICON = "icon";
    private static final String KEY_CALL_TYPE = "calltype";

    /**
     * Needs the google_ad_banner view from rider_call_main, so it works only after setContentView.
     */
    private void loadAdBanner() {
        AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rider_call_main);
        try {
            phoneText = (TextView) findViewById(R.id.tv1);
            noText = (TextView) findViewById(R.id.tv2);
            operatorText = (TextView) findViewById(R.id.tv3);
            stateText = (TextView) findViewById(R.id.tv4);
            dateText = (TextView) findViewById(R.id.tv5);
            durationText = (TextView) findViewById(R.id.tv6);
            messageButton = (Button) findViewById(R.id.msg);
            callButton = (Button) findViewById(R.id.call);
            iconImage = (ImageView) findViewById(R.id.icon);
            callTypeImage = (ImageView) findViewById(R.id.calltype);

            try {
                // The up arrow and colour are applied only when androidVersion is above 3.1. An
                // exception here, such as from a null support action bar, is swallowed so the rest
                // of the screen still loads.
                if(Rider_SplashActivity.androidVersion>3.1) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                    getSupportActionBar().setBackgroundDrawable(new
                            ColorDrawable(getResources().getColor(R.color.backroundcolor)));
                }
            }
            catch(Exception e){}

            loadAdBanner();


            try{
                // The stored value is unboxed to an int drawable resource id. A value that is not
                // an Integer throws ClassCastException and skips every view update in this block.
                int callTypeIcon = (int) Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).
                        get(KEY_CALL_TYPE);


                int contactIcon=(int) Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).
                        get(KEY_ICON);

                callTypeImage.setImageDrawable(getResources().getDrawable(callTypeIcon));
                iconImage.setImageDrawable(getResources().getDrawable(contactIcon));

                // Each setText runs in order inside one try, so a missing value stops the chain.
                // For example, if the duration entry is null, the phone and number appear while
                // duration, date, operator and state keep their layout text.
                phoneText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_PHONE_NUMBER).toString());
                noText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_NO).toString());
                durationText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_DURATION).toString());
                dateText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_DATE).toString());
                operatorText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_OPERATOR).toString());
                stateText.setText(Rider_Recent_CallActivity.callList.get(Rider_Recent_CallActivity.selectedPosition).get(KEY_STATE).toString());
            }
            catch (Exception e) {
            }

            // The shared counter is reset only when it equals exactly 4, so it wraps back to 0
            // after reaching that value.
            if (Rider_Recent_CallActivity.counter == 4) {
                Rider_Recent_CallActivity.counter = 0;
            }

            messageButton.setOnClickListener(new MessageClickListener(this));
            callButton.setOnClickListener(new CallClickListener(this));
        } catch (Exception e) {
        }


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

package coms.geekdevpams.Itruelocationid;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * A home tile: shows its interstitial when it has loaded, else opens the tile's screen at once.
 * The screen is the one that the interstitial's listener opens when the ad closes.
 */
class TileClickListener implements View.OnClickListener {
	final InterstitialAd fullAd;

	TileClickListener(InterstitialAd fullAd) {
		this.fullAd = fullAd;
	}

	@Override
	public void onClick(View v) {
		if (fullAd.isLoaded()) {
			fullAd.show();
		} else {
			((TileAdListener) fullAd.getAdListener()).openScreen();
		}
	}
}

class SearchLayoutClickListener extends TileClickListener {
	SearchLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd1);
	}
}

class ContactsLayoutClickListener extends TileClickListener {
	ContactsLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd2);
	}
}

class CallLogsLayoutClickListener extends TileClickListener {
	CallLogsLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd3);
	}
}

class CallBlockLayoutClickListener extends TileClickListener {
	CallBlockLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd4);
	}
}

class StdCodesLayoutClickListener extends TileClickListener {
	StdCodesLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd5);
	}
}

class IsdCodesLayoutClickListener extends TileClickListener {
	IsdCodesLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd6);
	}
}

class CallSettingLayoutClickListener extends TileClickListener {
	CallSettingLayoutClickListener(Rider_HomeActivity activity) {
		super(activity.fullAd7);
	}
}

/** Opens this app's store page. */
class RateLayoutClickListener implements View.OnClickListener {
	final Activity activity;

	RateLayoutClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LinkItemClickListener.openStore(activity, activity.getPackageName());
	}
}

/** A tile's interstitial: when the ad closes, opens the tile's screen and reloads the ads. */
class TileAdListener extends AdListener {
	final Rider_HomeActivity activity;
	final Intent screen;

	TileAdListener(Rider_HomeActivity activity, Intent screen) {
		this.activity = activity;
		this.screen = screen;
	}

	void openScreen() {
		activity.startActivity(screen);
	}

	@Override
	public void onAdClosed() {
		openScreen();
		// The ads are refreshed only after the screen has been started.
		activity.refreshAds();
	}
}

class FirstFullAdListener extends TileAdListener {
	FirstFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_Search_CallActivity.class));
	}
}

class SecondFullAdListener extends TileAdListener {
	SecondFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_All_ContactsActivity.class));
	}
}

class ThirdFullAdListener extends TileAdListener {
	ThirdFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_Recent_CallActivity.class));
	}
}

class FourthFullAdListener extends TileAdListener {
	FourthFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_Contact_BlockActivity.class));
	}
}

/** The STD codes page of the codes screen. */
class FifthFullAdListener extends TileAdListener {
	FifthFullAdListener(Rider_HomeActivity activity) {
		// "page" 0 selects STD codes and 1 selects ISD codes.
		super(activity, new Intent(activity, Rider_ISDCodeActivity.class).putExtra("page", 0));
	}
}

/** The ISD codes page of the codes screen. */
class SixthFullAdListener extends TileAdListener {
	SixthFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_ISDCodeActivity.class).putExtra("page", 1));
	}
}

class SeventhFullAdListener extends TileAdListener {
	SeventhFullAdListener(Rider_HomeActivity activity) {
		super(activity, new Intent(activity, Rider_SettingActivity.class));
	}
}

/** Closes the exit dialog and stays on the home screen. */
class ExitCancelClickListener implements View.OnClickListener {
	final Rider_HomeActivity activity;

	ExitCancelClickListener(Rider_HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
		// Only cancel resets exitRequested. The close button leaves it as it is.
		activity.exitRequested = false;
	}
}

/** Closes the exit dialog and the app. */
class ExitCloseClickListener extends ExitCancelClickListener {

	ExitCloseClickListener(Rider_HomeActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// This does not call super, so exitRequested is left unchanged before finish.
		activity.exitDialog.dismiss();
		activity.finish();
	}
}

class ExitRateClickListener extends RateLayoutClickListener {
	ExitRateClickListener(Rider_HomeActivity activity) {
		super(activity);
	}
}

/** The home screen's handler; it holds the activity for whatever is posted to it. */
class HomeHandler extends Handler {
	final Rider_HomeActivity activity;

	HomeHandler(Rider_HomeActivity activity) {
		// Bound to the main looper, so posted work runs on the UI thread whichever thread built
		// the handler.
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}

package coms.geekdevpams.Itruelocationid;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

import java.util.TimerTask;

/**
 * First launch: imports the operator sheet behind a progress dialog, marks the import as done and
 * opens the home screen.
 */
class LoadOperatorDataTask extends AsyncTask<Void, Void, Void> {
	final Rider_SplashActivity activity;

	LoadOperatorDataTask(Rider_SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// This runs on the UI thread before doInBackground starts.
		activity.progressDialog = ProgressDialog.show(activity, "", "Loading operator data...");
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.importOperators();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.progressDialog.dismiss();
		// The flag is written only after importOperators has returned.
		activity.appPrefs.edit().putBoolean("isOlddata2", true).commit();
		activity.openHome();
	}
}

/** Later launches: on the UI thread, shows the interstitial if it has loaded, else opens home. */
class SplashTimerTask extends TimerTask {
	final Rider_SplashActivity activity;

	SplashTimerTask(Rider_SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A Timer runs tasks on its own thread, so the task reposts itself to the UI thread and
		// takes the other branches there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			activity.runOnUiThread(this);
		} else if (activity.fullAd.isLoaded()) {
			activity.fullAd.show();
		} else {
			activity.openHome();
		}
	}
}

/** The splash interstitial: shown when it loads while the splash waits, and home opens when it closes. */
class FullAdListener extends AdListener {
	final Rider_SplashActivity activity;

	FullAdListener(Rider_SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// The ad is shown only while adLoading is set.
		if (activity.adLoading) {
			activity.fullAd.show();
		}
	}

	@Override
	public void onAdClosed() {
		activity.openHome();
	}
}

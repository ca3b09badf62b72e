/*
 * Launch screen that records the Android release as a number, starts loading an interstitial ad,
 * stores "posi" in preferences and then picks a start-up path. When the "isOlddata2" flag in
 * "myPrefs" is true, it schedules SplashTimerTask after five seconds. Otherwise it records the
 * package name and starts LoadOperatorDataTask. importOperators copies prefix and operator-index
 * rows from the bundled spreadsheet into CallTracker. openHome moves on to the home screen. The
 * static fields networkConnected, packageName, androidVersion and savedPos keep their values at
 * class level.
 */
package coms.geekdevpams.Itruelocationid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.InputStream;
import java.util.Timer;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class Rider_SplashActivity extends Activity {
	
	ProgressDialog progressDialog;
	CallTracker dbHelper;
	static Boolean networkConnected;
	AssetManager assetManager;
	public static String packageName;
	SharedPreferences appPrefs;
	boolean oldData;
	SharedPreferences defaultPrefs;
	InterstitialAd  fullAd;
	static int savedPos;public static double androidVersion;
	boolean adLoading=false;
	static Boolean adShown;

	/**
	 * Sets adLoading to true before the request goes out. openHome clears it again.
	 */
	private void loadFullAd(){
		fullAd = new InterstitialAd(Rider_SplashActivity.this);
		fullAd.setAdUnitId(getString(R.string.google_full_id));
		adLoading=true;
		fullAd.setAdListener(new FullAdListener(Rider_SplashActivity.this));
		fullAd.loadAd(new AdRequest.Builder()
		.build());
	}

	/**
	 * finish removes the splash from the back stack, so pressing back on the home screen does not
	 * return here.
	 */
	protected void openHome() {
		adLoading=false;
		Intent homeIntent = new Intent(Rider_SplashActivity.this, Rider_HomeActivity.class);
		startActivity(homeIntent);		
		finish();
	}
	/**
	 * Reads sheet index 1, skips header row 0, and takes column 0 as a trimmed prefix and column 1
	 * as an integer. For example, a row holding "9810" and "2" is stored as OperatorEntry("9810",
	 * 2).
	 */
	public void importOperators() {
		try {
			assetManager = getAssets();
		} catch (Exception chk) {
			Log.e("Exception", chk.getMessage());
		}
		try {
			// If getAssets failed, assetManager is null and this throws into the silent catch
			// below.
			InputStream inputStream = assetManager.open("mobile.xls");
			Workbook workbook = Workbook.getWorkbook(inputStream);
			Sheet sheet = workbook.getSheet(1);
			int rowCount = sheet.getRows();
			int colCount = sheet.getColumns();
			System.out.println("Row Count="+rowCount);
			System.out.println("Column Count="+colCount);
			String prefix = null;
			int operatorIndex;
			// The outer loop runs only for i = 0, so only columns 0 and 1 are read.
			for (int i = 0; i < 1; i++)
				for (int j = 1; j < rowCount; j++) {
					Cell cell = sheet.getCell(i, j);
					prefix = cell.getContents();
					prefix=prefix.trim();
					Cell operatorCell = sheet.getCell(1+i, j);
					String operatorText = operatorCell.getContents();
					operatorText = operatorText.trim();
					// A non-integer cell aborts the import here. Earlier rows stay stored and the
					// stream is left open.
					operatorIndex = Integer.parseInt(operatorText);
					// A new CallTracker is created for every row.
					new CallTracker(this).addOperator(new OperatorEntry (prefix,operatorIndex));
					Log.d("Inserted: ","" + prefix +"  " + operatorIndex); 								
				}
			workbook.close();
			inputStream.close();
		} catch (Exception chk) {
		}
	}
	/**
	 * Returns true as soon as any network reports CONNECTED, and false when there is no manager or
	 * no entry matches.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager connMgr = (ConnectivityManager) 
				getApplicationContext().getSystemService(Activity.CONNECTIVITY_SERVICE);
		if(connMgr != null){
		NetworkInfo[] info = connMgr.getAllNetworkInfo();
		if (info != null) 
			for(NetworkInfo networkInfo : info){
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		}
		return false;
	} 
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try{
		    // Keeps at most the first three characters of the release, so "4.4.2" gives 4.4 and "9"
		    // gives 9.
		    androidVersion=Double.parseDouble(Build.VERSION.RELEASE.replace("v", "").replace("V", "").replaceAll("^(.{3}).+", "$1"));
		  			} catch (Exception chk){}
		setContentView(R.layout.rider_splash);
		loadFullAd();
		try{
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Rider_SplashActivity.this);
		// Reads "pos" and writes "posi", so the stored value is not incremented in place. The
		// settings screen stores "pos" as a string.
		savedPos = Integer.parseInt(defaultPrefs.getString("pos", "0"));
		SharedPreferences.Editor editor=defaultPrefs.edit();
		editor.putInt("posi", savedPos+1);
		editor.commit();
		}
		catch(Exception chk){}
		try{
		appPrefs =
				getBaseContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		 // Defaults to false, so a device without the flag takes the import path.
		 oldData = appPrefs.getBoolean("isOlddata2", false);
		PackageInfo packageInfo = null;
		
		try {
			packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// packageInfo stays null, so the packageName line below throws and the import task
			// never starts.
			e.printStackTrace();
		}
		networkConnected = isNetworkConnected();
		// The delay is 5000 milliseconds.
		if (oldData){new Timer().schedule(new SplashTimerTask(this), 5000);		 
		 	 }	
		 	 else{
		 		try{
		 			packageName = packageInfo.packageName;
		 			dbHelper = new CallTracker(this);
		 			new LoadOperatorDataTask(this).execute();
		 		}
		 		catch(Exception chk)
		 		{chk.toString();}
		 		
		 		  }
		}
		catch (Exception chk)
		{chk.toString(); }
	} // ENDS ONCREATE

	
}

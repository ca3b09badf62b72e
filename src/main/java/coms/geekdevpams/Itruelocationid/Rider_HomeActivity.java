/*
 * Home screen of the app. It lays out tiles that each get their own click listener, shows a banner
 * ad and preloads seven interstitial ads, and fetches lists of other apps from two server
 * endpoints. Both loaders post this app's package name and parse a JSON "data" array of AppName,
 * PkgName and AppIcon. They drop any entry for this app itself and store the rest in staticApps or
 * exitApps. showBottomLinks and showExitLinks turn a given list into a link grid or a horizontal
 * strip. A back press opens an exit dialog and starts ExitDataTask, which is handed this activity.
 */
package coms.geekdevpams.Itruelocationid;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Rider_HomeActivity extends ActionBarActivity
{

	/**
	 * Seven separate interstitials on the same unit id, each with its own listener class.
	 * refreshAds reloads all seven, so setupAds must have created them first or refreshAds throws
	 * NullPointerException.
	 */
	InterstitialAd fullAd1;
	InterstitialAd fullAd2;
	InterstitialAd fullAd3;
	InterstitialAd fullAd4;
	InterstitialAd fullAd5;
	InterstitialAd fullAd6;
	InterstitialAd fullAd7;

	static Boolean appFlag;

	GridView gridView;
	ArrayList items;
	ListView listView;
	String ownPackage;
	LinkItemHolder linkItemHolder;
	ExitItemHolder exitItemHolder;
	RelativeLayout callLogsLayout;
	RelativeLayout searchLayout;
	RelativeLayout callBlockLayout;
	RelativeLayout rateLayout;
	RelativeLayout isdCodesLayout;
	RelativeLayout stdCodesLayout;
	RelativeLayout panelLayout;
	RelativeLayout callSettingLayout;
	RelativeLayout contactsLayout;
	Button button;
	boolean exitRequested = false;

	/**
	 * Process-wide singleton; onCreate initializes it with the default configuration before any
	 * image options are built here.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Built in onCreate: one placeholder drawable for loading, empty URI and failure, memory and
	 * disk caching, and RGB_565 bitmaps, which use two bytes per pixel instead of four for
	 * ARGB_8888.
	 */
	DisplayImageOptions displayOptions;

	String staticDataUrl = "http://www.app-links.example/AppStatic/static.php";
	String appsResponse;

	String exitDataUrl = "http://www.app-links.example/AppExit/exit.php";
	String exitResponse;

	ProgressDialog progressDialog;

	/**
	 * Filled by loadExitApps, which clears it before each reload.
	 */
	ArrayList exitApps = new ArrayList();
	ArrayList linkItems = new ArrayList();
	/**
	 * Filled by loadStaticApps and only appended to in this class.
	 */
	ArrayList staticApps = new ArrayList();
	ArrayList frontItems = new ArrayList();
	ArrayList bannerItems = new ArrayList();

	Dialog exitDialog;

	SharedPreferences.Editor editor;
	Button actionButton;

	SharedPreferences.Editor prefsEditor;
	SharedPreferences settings;
	SharedPreferences prefs;

	/**
	 * Assigned to this activity in onCreate. The inflater lookups, the exit dialog and both HTTP
	 * loaders read it, so they must run after that assignment.
	 */
	private Context context;

	/**
	 * Created at construction with a reference to this activity.
	 */
	Handler homeHandler = new HomeHandler(this);

	/** Show the bottom link grid */

	void showBottomLinks(ArrayList list)
	{
		// An empty list returns without touching the layout, so link_layout keeps whatever
		// visibility the XML gives it.
		if (0 < list.size())
		{
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.link_layout);
			layout.setVisibility(View.VISIBLE);
			LayoutInflater l = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent and then added, so each call appends another grid to
			// link_layout rather than replacing one.
			View view = l.inflate(R.layout.night_rider_front_link_layout, null);
			layout.addView(view);

			final GridView gridView = (GridView) view
					.findViewById(R.id.bottom_gridview);
			// The adapter and the click listener get the same list, so a tapped position maps onto
			// the item drawn there.
			gridView.setAdapter(new LinkGridAdapter(this, context,
					R.layout.night_rider_front_listitem, list));
			gridView.setOnItemClickListener(new LinkItemClickListener(this,
					list));
		}
	}

	/** Show the app links in the exit dialog */

	void showExitLinks(ArrayList list)
	{
		if (0 < list.size())
		{
			// Looked up inside exitDialog, so exitDialog must already have its content view set,
			// as showExitDialog does before starting ExitDataTask.
			RelativeLayout layout = (RelativeLayout) exitDialog
					.findViewById(R.id.front_page_link);
			layout.setVisibility(View.VISIBLE);
			LayoutInflater l = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = l.inflate(R.layout.night_rider_exit_link_layout, null);
			layout.addView(view);

			final HorizontalListView listView = (HorizontalListView) view
					.findViewById(R.id.front_page_horizontallistView);
			listView.setAdapter(new ExitLinkAdapter(this, context,
					R.layout.night_rider_exit_link_listitem, list));
			listView.setOnItemClickListener(new ExitLinkItemClickListener(this,
					list));
		}
	}

	/** Set up the banner ad and load the interstitial ads */

	private void setupAds()
	{
		((AdView) findViewById(R.id.google_ad_banner))
				.loadAd(new AdRequest.Builder().build());
		// Each interstitial starts loading right away. All seven share the unit id from
		// R.string.google_full_id and differ only in their listener.
		fullAd1 = new InterstitialAd(this);
		fullAd1.setAdUnitId(getString(R.string.google_full_id));
		fullAd1.setAdListener(new FirstFullAdListener(this));
		fullAd1.loadAd(new AdRequest.Builder().build());
		fullAd2 = new InterstitialAd(this);
		fullAd2.setAdUnitId(getString(R.string.google_full_id));
		fullAd2.setAdListener(new SecondFullAdListener(this));
		fullAd2.loadAd(new AdRequest.Builder().build());
		fullAd3 = new InterstitialAd(this);
		fullAd3.setAdUnitId(getString(R.string.google_full_id));
		fullAd3.setAdListener(new ThirdFullAdListener(this));
		fullAd3.loadAd(new AdRequest.Builder().build());
		fullAd4 = new InterstitialAd(this);
		fullAd4.setAdUnitId(getString(R.string.google_full_id));
		fullAd4.setAdListener(new FourthFullAdListener(this));
		fullAd4.loadAd(new AdRequest.Builder().build());
		fullAd5 = new InterstitialAd(this);
		fullAd5.setAdUnitId(getString(R.string.google_full_id));
		fullAd5.setAdListener(new FifthFullAdListener(this));
		fullAd5.loadAd(new AdRequest.Builder().build());
		fullAd6 = new InterstitialAd(this);
		fullAd6.setAdUnitId(getString(R.string.google_full_id));
		fullAd6.setAdListener(new SixthFullAdListener(this));
		fullAd6.loadAd(new AdRequest.Builder().build());
		fullAd7 = new InterstitialAd(this);
		fullAd7.setAdUnitId(getString(R.string.google_full_id));
		fullAd7.setAdListener(new SeventhFullAdListener(this));
		fullAd7.loadAd(new AdRequest.Builder().build());

	}

	/** Load The static Data from server */

	final void loadStaticApps()
	{
		// Blocking network I/O on the calling thread. The client is made per call, and its
		// connection manager is shut down in the finally block whether the request succeeds or
		// not.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(staticDataUrl);
		JSONObject response;

		try
		{
			// Only one pair is added; the 3 is just the initial capacity.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try
			{
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				appsResponse = EntityUtils.toString(httpEntity);
			}
			catch (Exception e)
			{
				// A failed request loads nothing, so no link is shown.
				e.toString();
				return;
			}
			finally
			{
				httpClient.getConnectionManager().shutdown();
			}
			Log.i("Response : ", appsResponse);

			// A body that is not a JSON object, or that lacks the data array or one of the three
			// keys, throws JSONException, which the outer catch swallows. Entries added before
			// that point stay in staticApps.
			response = new JSONObject(appsResponse);

			JSONArray array = response.getJSONArray("data");
			for (int i = 0; i < array.length(); i++)
			{
				AppInfo info;
				JSONObject jsonObject = array.getJSONObject(i);
				String appname = jsonObject.getString("AppName");
				String packagename = jsonObject.getString("PkgName");
				String appIcon = jsonObject.getString("AppIcon");

				// The server's package name is compared untrimmed against this app's trimmed one.
				// Example: entries for com.example.a, this app and com.example.b leave two items,
				// a and b.
				ownPackage = getApplicationContext().getPackageName().trim();
				if (!packagename.equals(ownPackage))
				{
					info = new AppInfo();
					info.setAppName(appname);
					info.setPkgName(packagename);
					info.setAppIcon(appIcon);
					staticApps.add(info);
					// Saves the whole list after every accepted entry, so the last save after the
					// loop holds the full filtered list.
					AppInfo.saveList(staticApps);
				}
			}
		}
		catch (JSONException e)
		{
		}
		catch (IOException io)
		{
		}
	}

	/** Load The Exit Apps Data from server */

	final void loadExitApps()
	{
		// Same request, parsing and own-package filter as loadStaticApps, but sent to exitDataUrl
		// and stored in exitApps.
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(exitDataUrl);
		JSONObject response;

		try
		{
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
			nameValuePairs.add(new BasicNameValuePair("packagename", context
					.getPackageName()));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try
			{
				HttpResponse httpResponse = httpClient.execute(httpPost);
				HttpEntity httpEntity = httpResponse.getEntity();
				exitResponse = EntityUtils.toString(httpEntity);
			}
			catch (Exception e)
			{
				// A failed request loads nothing, so the exit dialog keeps the links it had.
				e.toString();
				return;
			}
			finally
			{
				httpClient.getConnectionManager().shutdown();
			}
			Log.i("Response : ", exitResponse);

			response = new JSONObject(exitResponse);
			JSONArray array = response.getJSONArray("data");
			// Each back press loads the list again, so it replaces what the last one loaded.
			exitApps.clear();
			for (int i = 0; i < array.length(); i++)
			{
				AppInfo info;
				JSONObject jsonObject = array.getJSONObject(i);
				String appname = jsonObject.getString("AppName");
				String packagename = jsonObject.getString("PkgName");
				String appIcon = jsonObject.getString("AppIcon");

				ownPackage = getApplicationContext().getPackageName().trim();
				if (!packagename.equals(ownPackage))
				{
					info = new AppInfo();
					info.setAppName(appname);
					info.setPkgName(packagename);
					info.setAppIcon(appIcon);
					exitApps.add(info);
					AppInfo.saveList(exitApps);
				}
			}
		}
		catch (JSONException e)
		{
		}
		catch (IOException io)
		{
		}
	}

	/** Show the exit dialog */

	private void showExitDialog()
	{
		try
		{
			// A new Dialog is built on every back press. Being not cancelable, neither the back
			// key nor a touch outside closes it.
			exitDialog = new Dialog(context);
			exitDialog.setContentView(R.layout.dialog_exit_fragment);
			exitDialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			exitDialog.setCancelable(false);

			// Started after the content view is set, so front_page_link can already be found in
			// exitDialog by showExitLinks.
			new ExitDataTask(this).execute();

			/** Show ADs on exit dialog */

			((AdView) exitDialog.findViewById(R.id.google_ad_banner))
					.loadAd(new AdRequest.Builder().build());

			/** Define the click listeners */

			Button cancelButton = (Button) exitDialog
					.findViewById(R.id.button_cancel);
			cancelButton.setOnClickListener(new ExitCancelClickListener(this));

			Button closeButton = (Button) exitDialog
					.findViewById(R.id.button_close);
			closeButton.setOnClickListener(new ExitCloseClickListener(this));

			Button rateButton = (Button) exitDialog
					.findViewById(R.id.button_rate);
			rateButton.setOnClickListener(new ExitRateClickListener(this));

			// Sized to fill the screen before show. With the transparent background set above,
			// only the layout's own drawing is visible.
			exitDialog.getWindow().setLayout(
					LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT);
			exitDialog.show();

		}
		catch (Exception e)
		{
			// Any failure, such as a missing view id, is dropped, and the dialog may then not
			// appear.
			e.toString();
		}
	}

	/** Reload the interstitial ads */

	protected void refreshAds()
	{
		fullAd1.loadAd(new AdRequest.Builder().build());
		fullAd2.loadAd(new AdRequest.Builder().build());
		fullAd3.loadAd(new AdRequest.Builder().build());
		fullAd4.loadAd(new AdRequest.Builder().build());
		fullAd5.loadAd(new AdRequest.Builder().build());
		fullAd6.loadAd(new AdRequest.Builder().build());
		fullAd7.loadAd(new AdRequest.Builder().build());
	}

	/** Check if device is connected to internet */

	public boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// No active network gives null and returns false. A network that is still connecting
		// passes this check but fails isConnected below.
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{
			return (cm.getActiveNetworkInfo().isAvailable())
					&& cm.getActiveNetworkInfo().isConnected();
		}
		return false;
	}

	/** Implement on press back button to show the exit dialog */

	@Override
	public void onBackPressed()
	{
		// super is never called, so the back key does not finish the activity; only the exit
		// dialog is shown.
		exitRequested = true;
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.rider_home_activity);

		new com.c.a.q(this).e();

		try
		{
			// Tile views are looked up first. A null from a missing id only surfaces later, when
			// its listener is set, and that exception is swallowed.
			searchLayout = (RelativeLayout) findViewById(R.id.search_lay);
			contactsLayout = (RelativeLayout) findViewById(R.id.contacts_lay);
			callLogsLayout = (RelativeLayout) findViewById(R.id.calllogs_lay);
			callBlockLayout = (RelativeLayout) findViewById(R.id.callblock_lay);
			stdCodesLayout = (RelativeLayout) findViewById(R.id.stdcodes_lay);
			isdCodesLayout = (RelativeLayout) findViewById(R.id.isdcodes_lay);
			callSettingLayout = (RelativeLayout) findViewById(R.id.callsetting_lay);
			rateLayout = (RelativeLayout) findViewById(R.id.rate_lay);

			setupAds();

			// Must come before StaticDataTask starts, since the loaders and link views read
			// context.
			context = this;

			imageLoader.init(ImageLoaderConfiguration.createDefault(this));

			displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.exit_sample_loading)
			.showImageForEmptyUri(R.drawable.exit_sample_loading)
			.showImageOnFail(R.drawable.exit_sample_loading).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(android.graphics.Bitmap.Config.RGB_565)
			.build();

			// An offline start skips the static-link fetch, and nothing in this class retries it.
			if (isOnline())
			{
				new StaticDataTask(this).execute();
			}

		}
		catch (Exception e)
		{
		}

		try
		{
			// The action bar setup has its own try block, so a missing action bar does not stop
			// the tile listeners below from being set.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setBackgroundDrawable(
					new ColorDrawable(getResources().getColor(
							R.color.backroundcolor)));
		}
		catch (Exception e)
		{
		}

		try
		{
			searchLayout.setOnClickListener(new SearchLayoutClickListener(this));
			contactsLayout
					.setOnClickListener(new ContactsLayoutClickListener(this));
			callLogsLayout
					.setOnClickListener(new CallLogsLayoutClickListener(this));
			// The nested try lets the remaining tiles still get listeners if the call-block tile
			// fails.
			try
			{
				callBlockLayout
						.setOnClickListener(new CallBlockLayoutClickListener(
								this));
			}
			catch (Exception e)
			{
			}
			stdCodesLayout
					.setOnClickListener(new StdCodesLayoutClickListener(this));
			isdCodesLayout
					.setOnClickListener(new IsdCodesLayoutClickListener(this));
			callSettingLayout
					.setOnClickListener(new CallSettingLayoutClickListener(this));
			rateLayout.setOnClickListener(new RateLayoutClickListener(this));
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.menu_like:
			// Shares a store link built from this app's package name as plain text through the
			// system chooser.
			String link = "http://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName();
			Intent in = new Intent(Intent.ACTION_SEND);
			in.setType("text/plain");
			in.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			in.putExtra(Intent.EXTRA_TEXT, link);

			startActivity(Intent.createChooser(in, "Application Share"));
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Reached only from the share case, which returns false.
		return false;
	}
}

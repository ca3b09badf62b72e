/*
 * Shows dialing codes in a ViewPager of fragments from CodePagerAdapter, opening at the page given
 * in the intent's page extra. It also loads a StartApp ad that hooks the back press.
 */
package coms.geekdevpams.Itruelocationid;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import coms.geekdevpams.Itruelocationid.adapter.CodePagerAdapter;

public class Rider_ISDCodeActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rider_stdcodes);
		
	     StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		
		startAppAd.loadAd();

		ViewPager pager = null;
		try {
			pager = (ViewPager) findViewById(R.id.pager);
			pager.setAdapter(new CodePagerAdapter(getSupportFragmentManager()));
			// Without a page extra it opens index 1, the second page.
			pager.setCurrentItem(getIntent().getIntExtra("page", 1));
		} catch (Exception e) {
		}
	}

	/**
	 * Created during construction with this activity, so it exists before onCreate calls loadAd.
	 */
	private StartAppAd startAppAd = new StartAppAd(this); 
	 
	 
	@Override
	public void onBackPressed() { 
		super.onBackPressed();
		startAppAd.onBackPressed(); 
	}
}

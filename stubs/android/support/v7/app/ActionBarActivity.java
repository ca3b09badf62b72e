// Stand-in for appcompat-v7's activity: a support-v4 FragmentActivity whose support action bar is the framework's.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	/**
	 * The return type is the framework bar; appcompat returns its own ActionBar class.
	 */
	public ActionBar getSupportActionBar() {
		return getActionBar();
	}
}

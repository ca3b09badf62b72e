// Stand-in for appcompat-v7's activity: a support-v4 FragmentActivity whose action bar hands on to the framework's.
package android.support.v7.app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	public Bar getSupportActionBar() {
		return new Bar(getActionBar());
	}

	public Bar n() {
		return getSupportActionBar();
	}

	public static class Bar {
		private final ActionBar actionBar;

		Bar(ActionBar actionBar) {
			this.actionBar = actionBar;
		}

		public void b(boolean homeAsUp) {
			actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		}

		public void c(Drawable background) {
			actionBar.setBackgroundDrawable(background);
		}
	}
}

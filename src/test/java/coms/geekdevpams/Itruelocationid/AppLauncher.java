package coms.geekdevpams.Itruelocationid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import applinks.AppLinksServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as the phone's launcher would, under Robolectric as its host: the activity that
 * the manifest names as launcher, then each activity it opens, and prints what that screen shows.
 * The tests start the app through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	/** Runs the main thread, its clock going on with real time, until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 600 rounds of 20 ms, about 12 seconds. It returns without failing when time runs
		// out, so the caller's next assert reports it. The real sleep lets background threads move
		// on, and idleFor moves the main looper's clock the same amount.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** Creates, starts and shows the activity that the intent names, as the system would. */
	static Activity start(Intent intent) throws Exception {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		// The URLs are set on the built activity before setup runs its onCreate, so its first
		// loads already use them.
		if (controller.get() instanceof Rider_HomeActivity) {
			// The app-links server stand-in, in place of the server that can't be had here.
			Rider_HomeActivity home = (Rider_HomeActivity) controller.get();
			home.staticDataUrl = AppLinksServer.start() + "/AppStatic/static.php";
			home.exitDataUrl = AppLinksServer.start() + "/AppExit/exit.php";
		}
		// setup takes the activity through create, start, resume and visible, as the system would.
		return controller.setup().get();
	}

	/** Waits for the activity to open another one, and starts that one. */
	static Activity follow(Activity from) throws Exception {
		// peek leaves the intent queued, so the get below still returns it.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the launcher activity of the manifest. */
	static Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity gives null, and this line throws, if the manifest names no launcher
		// activity in the package.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo;
		return start(main.setClassName(info.packageName, info.name));
	}

	/** The words that a view and the views in it show. */
	static String words(View view) {
		// A hidden or gone view adds nothing, even when its children are visible.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Every shown text ends in " | ", so texts "A" and "B" read "A | B | ". A text view's
			// own children are not read.
			return ((TextView) view).getText() + " | ";
		}
		StringBuilder words = new StringBuilder();
		// A view that is neither text nor group adds an empty string.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			words.append(words(((ViewGroup) view).getChildAt(i)));
		}
		return words.toString();
	}

	static void print(Activity activity) {
		System.out.println(activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\": "
				+ words(activity.getWindow().getDecorView()));
	}

	@Test
	public void start() throws Exception {
		Activity splash = launch();
		print(splash);
		Activity home = follow(splash);
		// The home screen counts as ready once its links row shows, which happens only after its
		// links have loaded.
		waitFor(() -> home.findViewById(R.id.link_layout).getVisibility() == View.VISIBLE);
		print(home);
	}
}

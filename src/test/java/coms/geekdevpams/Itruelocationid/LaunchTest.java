/*
 * Tests the splash screen. The first launch moves on to home and fills the operators table. A
 * later launch waits for its timer before opening home and leaves the table at the same 15 rows.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstLaunchImportsTheOperatorsAndLaterLaunchesOpenHomeAfterTheTimer() throws Exception {
		Activity splash = AppLauncher.launch();
		assertTrue(AppLauncher.follow(splash) instanceof Rider_HomeActivity);
		CallTracker tracker = new CallTracker(splash);
		assertEquals(15, DatabaseUtils.queryNumEntries(tracker.getReadableDatabase(), "operators"));
		// Under calling code 91, +91 98100 12345 maps to operator 2, which SearchTest also
		// expects.
		assertEquals(2, tracker.operatorIndex("+91 98100 12345", "91"));

		Activity later = AppLauncher.launch();
		// Nothing has started right after a later launch; home comes only once follow waits out
		// the timer.
		assertNull(shadowOf(later).peekNextStartedActivity());
		assertTrue(AppLauncher.follow(later) instanceof Rider_HomeActivity);
		assertEquals(15, DatabaseUtils.queryNumEntries(tracker.getReadableDatabase(), "operators"));
	}
}

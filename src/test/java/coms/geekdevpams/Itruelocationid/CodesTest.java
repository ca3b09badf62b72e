/*
 * Tests the codes screen. The STD tile opens the pager on the STD page, and a page change reaches
 * the ISD page. The ISD tile opens the same screen already on page 1.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodesTest {

	/** The words of the page that the pager shows. */
	static String page(ViewPager pager) throws Exception {
		// Waits until both pages are laid out as children. The page on screen is the one whose
		// left edge equals the pager's scroll offset.
		AppLauncher.waitFor(() -> pager.getChildCount() == 2);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (page.getLeft() == pager.getScrollX()) {
				return AppLauncher.words(page);
			}
		}
		// Reached only when no child sits at the scroll offset, and the startsWith checks then
		// fail.
		return "";
	}

	@Test
	public void stdAndIsdTilesOpenTheirPagesAndASwipeReachesTheOther() throws Exception {
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		home.findViewById(R.id.stdcodes_lay).performClick();
		ViewPager std = AppLauncher.follow(home).findViewById(R.id.pager);
		assertTrue(page(std).startsWith("STD Codes | Delhi 011 | Mumbai 022 | "));
		std.setCurrentItem(1, false);
		assertTrue(page(std).startsWith("ISD Codes | India +91 | USA +1 | "));

		home.findViewById(R.id.isdcodes_lay).performClick();
		Activity isd = AppLauncher.follow(home);
		assertEquals(1, ((ViewPager) isd.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(page((ViewPager) isd.findViewById(R.id.pager)).startsWith("ISD Codes | "));
	}
}

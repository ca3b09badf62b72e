/*
 * Tests the home screen in one run. Each tile starts its screen, and rate and share point at the
 * app's store page. The link grid opens a linked app's store page, and failed loads add nothing.
 * Back shows an exit dialog that can cancel or close.
 */
package coms.geekdevpams.Itruelocationid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void tilesOpenTheirScreensLinksAndRateOpenTheStoreAndBackAsksBeforeExit() throws Exception {
		Rider_HomeActivity home = (Rider_HomeActivity) AppLauncher.follow(AppLauncher.launch());
		int[] tiles = { R.id.search_lay, R.id.contacts_lay, R.id.calllogs_lay, R.id.callblock_lay,
				R.id.stdcodes_lay, R.id.isdcodes_lay, R.id.callsetting_lay };
		// Screens match tiles by index; both code tiles open the same activity.
		Class<?>[] screens = { Rider_Search_CallActivity.class, Rider_All_ContactsActivity.class,
				Rider_Recent_CallActivity.class, Rider_Contact_BlockActivity.class, Rider_ISDCodeActivity.class,
				Rider_ISDCodeActivity.class, Rider_SettingActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		String store = "market://details?id=";
		home.findViewById(R.id.rate_lay).performClick();
		assertEquals(store + "coms.geekdevpams.Itruelocationid", shadowOf(home).getNextStartedActivity().getDataString());

		shadowOf(home).clickMenuItem(R.id.menu_like);
		// Sharing starts a chooser, so the share intent is the chooser's EXTRA_INTENT.
		Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=coms.geekdevpams.Itruelocationid"));

		// The grid appears only after the static links load from the server URL set at start, so
		// the test waits for it.
		AppLauncher.waitFor(() -> home.findViewById(R.id.bottom_gridview) != null);
		GridView links = home.findViewById(R.id.bottom_gridview);
		assertEquals("Torch Light | Unit Converter | ", AppLauncher.words(links));
		links.performItemClick(null, 1, 1);
		Intent link = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(store + "com.example.unitconverter", link.getDataString());

		// With the server out of reach, the tasks' loads add nothing and fail quietly.
		String exitDataUrl = home.exitDataUrl;
		// Binding a free loopback port and closing it at once leaves a port that nothing listens
		// on, so the loads fail quickly.
		try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			home.staticDataUrl = home.exitDataUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
		}
		home.loadStaticApps();
		home.loadExitApps();
		assertEquals(2, home.staticApps.size());
		assertEquals(0, home.exitApps.size());
		// The exit URL is put back so that the exit dialog below can load its links.
		home.exitDataUrl = exitDataUrl;

		home.onBackPressed();
		Dialog exit = ShadowDialog.getLatestDialog();
		AppLauncher.waitFor(() -> exit.findViewById(R.id.front_page_link).getVisibility() == View.VISIBLE);
		ViewGroup exitLinks = exit.findViewById(R.id.front_page_horizontallistView);
		assertEquals("Torch Light | Unit Converter | ", AppLauncher.words(exitLinks));
		((ViewGroup) exitLinks.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(store + "com.example.torchlight", shadowOf(home).getNextStartedActivity().getDataString());
		exit.findViewById(R.id.button_rate).performClick();
		assertEquals(store + "coms.geekdevpams.Itruelocationid", shadowOf(home).getNextStartedActivity().getDataString());
		exit.findViewById(R.id.button_cancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());

		home.onBackPressed();
		// A second back press shows a new dialog, and its close button finishes the activity.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_close).performClick();
		assertTrue(home.isFinishing());
	}
}

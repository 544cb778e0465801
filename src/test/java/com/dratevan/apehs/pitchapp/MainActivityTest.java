/*
 * Robolectric tests of the app's first launch on a landscape 1280x800 mdpi screen. They check the
 * home page's widgets, the top of the navigation stack, and the downloader activity that the
 * launch starts. The second test rebuilds that downloader from the intent the main activity
 * recorded, so it checks how the two activities work together.
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainActivityTest {

	@Test
	public void startsOnHomePageOneAndAsksForTheMissingExpansionFile() {
		MainActivity activity = AppDriver.start();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.userNameeditText).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.nextButton).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.prevButton).getVisibility());
		assertNotNull(AppDriver.findButtonWithText(activity.getWindow().getDecorView(), "MENU"));
		// The navigation stack is a static list on MainActivity, so its last element is the page
		// on top.
		assertEquals("Home", MainActivity.stack.get(MainActivity.stack.size() - 1));

		// No expansion file is present at launch, so the main activity has already asked for the
		// downloader.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ExpansionDownloaderActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void downloaderStartedByMainActivityShowsThatTheLicenceIsRefused() {
		Intent intent = shadowOf(AppDriver.start()).getNextStartedActivity();
		ExpansionDownloaderActivity downloader = Robolectric.buildActivity(ExpansionDownloaderActivity.class, intent).create().get();
		TextView status = (TextView) downloader.findViewById(R.id.statusText);
		assertEquals(downloader.getString(R.string.state_fetching_url), status.getText().toString());

		// Before the queued main-looper work runs, the status still shows the fetching text. After
		// idling, it must show the refused-licence text.
		AppDriver.idle();
		assertEquals(downloader.getString(R.string.state_failed_unlicensed), status.getText().toString());
	}
}

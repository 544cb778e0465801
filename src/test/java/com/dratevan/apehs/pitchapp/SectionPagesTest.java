/*
 * Tests of single pages inside sections: the Services step grid and its pop-ups, the video entries
 * on Joy of Painting and New Services, the timed rain on Joy of Painting page three, and page
 * backgrounds loaded from the files directory. Pages are reached with NavigationTest.press and
 * checked with assertPage. tapTile gives the grid the touch point that a finger would.
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SectionPagesTest {

	/** Taps the grid tile at this position as a finger does: a touch on it, then the item click. */
	private static void tapTile(GridView grid, int position) {
		View tile = grid.getChildAt(position);
		// Tile left and top are relative to the grid, so this is the tile's centre in the grid's
		// own coordinates.
		float x = tile.getLeft() + tile.getWidth() / 2f;
		float y = tile.getTop() + tile.getHeight() / 2f;
		// DOWN records where the touch fell, and CANCEL ends the gesture without a click, so
		// performItemClick is the only click.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
		grid.performItemClick(tile, position, position);
		AppDriver.idle();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void serviceStepPopupOpensAndClosesAndFillerTilesDoNothing() {
		MainActivity activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "Services");
		NavigationTest.press(activity, R.id.nextButton);
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		// Step pop-ups are added to the platform as children after the grid.
		ViewGroup platform = (ViewGroup) activity.findViewById(R.id.platform);
		assertEquals(28, grid.getCount());
		assertEquals(grid, platform.getChildAt(0));

		// Tile 0 is a filler, so tapping it adds nothing.
		tapTile(grid, 0);
		assertEquals(1, platform.getChildCount());

		tapTile(grid, 1);
		View popup = platform.getChildAt(1);
		assertEquals("YOUR SATISFACTION", text(popup, R.id.zoomItemHeading));
		assertEquals("12", text(popup, R.id.zoomItemNumber));
		assertEquals(0xFF7EAC2A, ((ColorDrawable) popup.findViewById(R.id.zoomitem).getBackground()).getColor());
		// Tapping an open step again closes its pop-up rather than adding a second one.
		tapTile(grid, 1);
		assertEquals(1, platform.getChildCount());

		tapTile(grid, 1);
		// With two steps open there are three children. Closing the first leaves the tile-3 step,
		// numbered 13.
		tapTile(grid, 3);
		assertEquals(3, platform.getChildCount());
		platform.getChildAt(1).findViewById(R.id.close).performClick();
		assertEquals(2, platform.getChildCount());
		assertEquals("13", text(platform.getChildAt(1), R.id.zoomItemNumber));

		// A click from the keyboard brings no touch point of its own: its position picks the step.
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		assertEquals(3, platform.getChildCount());
		assertEquals("14", text(platform.getChildAt(2), R.id.zoomItemNumber));
	}

	@Test
	public void joyOfPaintingPageSixAndNewServicesPageTwoOpenTheirVideos() {
		MainActivity activity = AppDriver.startSignedIn();
		// Clears the downloader intent so that the next started activity is the video.
		shadowOf(activity).clearNextStartedActivities();
		AppDriver.openSection(activity, "Joy of Painting");
		// Five presses move from page one to page six.
		for (int page = 2; page <= 6; page++) {
			NavigationTest.press(activity, R.id.nextButton);
		}
		NavigationTest.assertPage(activity, "EasyPainting:easypainting6");
		assertNotNull(activity.findViewById(R.id.loaderImage).getAnimation());
		activity.findViewById(R.id.circleanimation).performClick();
		assertEquals(EasyPaintingCCHVideo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		AppDriver.openSection(activity, "New Services");
		// A quick second tap, before the replacement is made, takes nothing more.
		activity.findViewById(R.id.newImage1).performClick();
		activity.findViewById(R.id.newImage1).performClick();
		AppDriver.idle();
		NavigationTest.assertPage(activity, "NewServices:newservices2");
		assertNotNull(activity.findViewById(R.id.loaderImage).getAnimation());
		activity.findViewById(R.id.circleanimation).performClick();
		assertEquals(XpressVideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void joyOfPaintingPageThreeRainsOnlyOnceTheSunHasRisen() {
		// Frames then wait for the clock, so the sun's rise can be watched.
		ShadowChoreographer.setPaused(true);
		MainActivity activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "Joy of Painting");
		NavigationTest.press(activity, R.id.nextButton);
		NavigationTest.press(activity, R.id.nextButton);
		int[] rain = { R.id.rain1, R.id.rain2, R.id.rain3, R.id.rain4 };
		for (int id : rain) {
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
		// The sun starts 1 s after the page's first frame and rises for 2 s. A paused
		// choreographer draws one frame per clock step.
		for (int step = 0; step < 35; step++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		for (int id : rain) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
	}

	@Test
	public void pagesShowTheirBackgroundsWhenTheFilesDirHoldsThem() throws Exception {
		MainActivity activity = AppDriver.startSignedIn();
		// The pages look up their backgrounds by these file names. The content is PNG even though
		// the name ends in .jpg.
		for (String name : new String[] { "expert_layout_1_8.jpg", "warranty1.jpg" }) {
			FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), name));
			Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		AppDriver.openSection(activity, "Spot the Benefits");
		// A width of 8 matches the bitmap that was written, which proves the background came from
		// the file.
		assertEquals(8, ((BitmapDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getBitmap().getWidth());
		AppDriver.openSection(activity, "Warranty");
		assertEquals(8, ((BitmapDrawable) activity.findViewById(R.id.containerLayout).getBackground()).getBitmap().getWidth());
	}
}

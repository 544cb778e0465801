/*
 * Tests of paging through the sections. Next and Previous must walk every page on both screen
 * sizes, the menu must open each section on its first page and highlight its entry, and a picture
 * jump and an activity recreation must leave the stack consistent. A page is written as
 * "tag:layout", and pages() builds these strings. press() moves the clock past the slides, and
 * assertPage() checks both the stack top and the container's single child. SectionPagesTest also
 * uses press() and assertPage().
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dratevan.apehs.pitchapp.util.Constants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class NavigationTest {

	/** Pages as "stack tag:layout", e.g. pages("Warranty", "warranty%d", 1, 2). */
	static List<String> pages(String tag, String layout, int... numbers) {
		List<String> pages = new ArrayList<String>();
		for (int n : numbers) {
			// Each number fills the %d, in the order given. For example,
			// pages("Warranty","warranty%d",1,2) gives "Warranty:warranty1" and then
			// "Warranty:warranty2".
			pages.add(tag + ":" + String.format(layout, n));
		}
		return pages;
	}

	/** Presses Next or Previous and lets the slides (at most 500 ms) and their page swaps finish. */
	static void press(MainActivity activity, int buttonId) {
		AppDriver.click(activity, buttonId);
		// 600 ms is longer than the 500 ms slide, so the delayed page swaps have fired before the
		// looper is drained. With a shorter wait the assertions would still see the outgoing page.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		AppDriver.idle();
	}

	/** The stack top is the page's tag and the container shows that page's own layout, alone. */
	static void assertPage(MainActivity activity, String page) {
		String[] tagAndLayout = page.split(":");
		// The page string is the failure message, so a failing step names its page.
		assertEquals(page, tagAndLayout[0], MainActivity.stack.get(MainActivity.stack.size() - 1));
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.fragment_container);
		// These five layouts are recognised by a view id that only they contain. Every other page
		// must carry a tag equal to its layout name.
		View own = tagAndLayout[1].equals("home1") ? container.findViewById(R.id.presentsTextView1)
				: tagAndLayout[1].equals("home2") ? container.findViewById(R.id.presentsTextView2)
				: tagAndLayout[1].equals("products1") ? container.findViewById(R.id.green_painting)
				: tagAndLayout[1].equals("defectbasedsolution1") ? container.findViewById(R.id.defect_first_layout)
				: tagAndLayout[1].equals("offers1") ? container.findViewById(R.id.unitName)
				: container.findViewWithTag(tagAndLayout[1]);
		assertNotNull(page, own);
		// Exactly one child proves that the old page was removed, not left under the new one.
		assertEquals(page, 1, container.getChildCount());
	}

	private static void nextThenPrevious(MainActivity activity, List<String> pages, boolean endsOnLastPage) {
		assertPage(activity, pages.get(0));
		for (int i = 1; i < pages.size(); i++) {
			press(activity, R.id.nextButton);
			assertPage(activity, pages.get(i));
		}
		// Next is hidden on the last page. The backward loop starts at size-2 because the last
		// page is already showing.
		assertEquals(endsOnLastPage ? View.GONE : View.VISIBLE, activity.findViewById(R.id.nextButton).getVisibility());
		for (int i = pages.size() - 2; i >= 0; i--) {
			press(activity, R.id.prevButton);
			assertPage(activity, pages.get(i));
		}
	}

	/** Next through every page of every section, from Home 1 to New services 3, and Previous back. */
	private static void walkAllPages(boolean eightInch) {
		MainActivity activity = AppDriver.startSignedIn();
		// The 1280x800 qualifier must set the eight-inch flag and 1280x752 must not, so each run
		// covers its own layout set.
		assertEquals(eightInch, Constants.isEightInchDevice);

		List<String> run = pages("Home", "home%d", 1, 2);
		// Expert consultation pages are listed in the order Next must visit them (1, 2, 4, 5, 3, 6
		// and on), not in numeric order.
		run.addAll(pages("ExpertConsultation", "expert_consultation%d_new", 1, 2, 4, 5, 3, 6, 7, 8, 9, 10));
		run.addAll(pages("EasyPainting", "easypainting%d", 1, 2, 3, 4, 5, 6, 7));
		run.addAll(pages("Products", "products%d", 1));
		run.addAll(pages("Services", "services%d", 1, 2));
		run.addAll(pages("DefectBasedSolution", "defectbasedsolution%d", 1));
		run.addAll(pages("Warranty", "warranty%d", 1, 2, 3, 4, 5, 6, 7, 8, 9));
		run.addAll(pages("Offers", "offers%d", 1));
		run.addAll(pages("Campaigns", "campaigns%d", 1, 2));
		run.addAll(pages("NewServices", "newservices%d", 1, 2, 3));
		nextThenPrevious(activity, run, true);
		assertEquals(View.GONE, activity.findViewById(R.id.prevButton).getVisibility());
	}

	@Test
	public void nextAndPreviousWalkEveryPageOnEightInch() {
		walkAllPages(true);
	}

	@Test
	@Config(qualifiers = "w1280dp-h752dp-land-mdpi")
	public void nextAndPreviousWalkEveryPageOnTenInch() {
		walkAllPages(false);
	}

	@Test
	public void menuOpensEachSectionAtPageOneAndHighlightsItsEntry() {
		MainActivity activity = AppDriver.startSignedIn();
		String[][] sections = { { "Spot the Benefits", "ExpertConsultation:expert_consultation1_new" },
				{ "Joy of Painting", "EasyPainting:easypainting1" }, { "Services", "Services:services1" },
				{ "Warranty", "Warranty:warranty1" }, { "Campaigns", "Campaigns:campaigns1" },
				{ "New Services", "NewServices:newservices1" }, { "Home", "Home:home1" } };
		for (String[] section : sections) {
			// Pressing Next first moves off the current page, so landing on page one shows that
			// the menu itself reset the section.
			press(activity, R.id.nextButton);
			AppDriver.openSection(activity, section[0]);
			assertPage(activity, section[1]);

			ViewGroup menu = (ViewGroup) AppDriver.findButtonWithText(activity.getWindow().getDecorView(), section[0]).getParent();
			assertEquals(View.GONE, menu.getVisibility());
			// The 20 children alternate between menu entries and other views, so only the even
			// indexes are entries. The chosen entry must be black at size 18, and every other
			// entry white at size 14.
			assertEquals(20, menu.getChildCount());
			for (int i = 0; i < menu.getChildCount(); i += 2) {
				Button entry = (Button) menu.getChildAt(i);
				boolean chosen = section[0].contentEquals(entry.getText());
				assertEquals(chosen ? Color.BLACK : Color.WHITE, entry.getCurrentTextColor());
				assertEquals(chosen ? 18f : 14f, entry.getTextSize(), 0.01f);
			}
		}
	}

	@Test
	public void afterTheNewServicesPictureJumpPreviousTwiceLandsInCampaignsTwo() {
		MainActivity activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "New Services");
		// This tap jumps straight to page two. The two Previous presses then show that the stack
		// unwinds through page one and back into Campaigns.
		activity.findViewById(R.id.newImage1).performClick();
		AppDriver.idle();
		assertPage(activity, "NewServices:newservices2");

		press(activity, R.id.prevButton);
		assertPage(activity, "NewServices:newservices1");
		press(activity, R.id.prevButton);
		assertPage(activity, "Campaigns:campaigns2");
	}

	@Test
	public void aRecreatedActivityKeepsTheShownPageAloneAndNextGoesOn() {
		// The activity is built directly, not through startSignedIn, so that the controller can
		// recreate it. Static state is reset and a login is saved first.
		AppDriver.resetStaticState();
		AppDriver.saveLogin("SALES1", "U01", "C100");
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
		AppDriver.idle();
		AppDriver.openSection(controller.get(), "Warranty");
		press(controller.get(), R.id.nextButton);
		// After recreation the container must hold warranty2 alone, and Next must carry on to
		// warranty3.
		controller.recreate();
		AppDriver.idle();
		assertPage(controller.get(), "Warranty:warranty2");
		press(controller.get(), R.id.nextButton);
		assertPage(controller.get(), "Warranty:warranty3");
	}
}

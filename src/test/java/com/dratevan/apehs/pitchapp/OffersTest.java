/*
 * Tests of the Offers section, using an offers XML that is written into the app's files before the
 * activity starts. Four records in two units, with end dates relative to today, exercise the unit
 * spinner, the dropping of expired offers, and the picture and terms dialogs that an offer opens.
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OffersTest {
	private MainActivity activity;
	private Spinner units;
	private ListView offers;

	/**
	 * Uses dd-MM-yyyy, the same form as Duration_To. An offset of 0 gives today and -1 gives
	 * yesterday.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
	}

	/**
	 * The unit name follows from the code (U01 gives North, any other gives South). The promo code
	 * is "P" plus the title, and the row assertions depend on that.
	 */
	private static String record(String unit, String title, String to, String pic) {
		return "<record><Unit_Code>" + unit + "</Unit_Code><Unit_Name>" + (unit.equals("U01") ? "North" : "South")
				+ "</Unit_Name><Discount_Percent>10%</Discount_Percent><Discount_Name>Emulsion</Discount_Name>"
				+ "<Discount_Title>" + title + "</Discount_Title><Discount_Detail>Ten off</Discount_Detail>"
				+ "<Eligibility>All</Eligibility><Duration_From>01-01-2020</Duration_From><Duration_To>" + to
				+ "</Duration_To><Promo_Code>P" + title + "</Promo_Code><Pic_Name>" + pic + "</Pic_Name></record>";
	}

	@Before
	public void openOffers() throws Exception {
		// Mode 0 replaces any earlier file. The file must be in place before startSignedIn so that
		// the section reads these records.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("patchoffers.xml", 0);
		// U01 has three offers, ending today, yesterday and in 30 days. Only the one that ended
		// yesterday should be dropped.
		out.write(("<offers>" + record("U02", "Far", "31-12-2099", "far") + record("U01", "Today", day(0), "today")
				+ record("U01", "Old", day(-1), "old") + record("U01", "Later", day(30), "later") + "</offers>").getBytes("UTF-8"));
		out.close();
		activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "Offers");
		units = (Spinner) activity.findViewById(R.id.unitName);
		offers = (ListView) activity.findViewById(R.id.offerlist);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void spinnerListsEachUnitOnceAndStartsOnTheUsersUnit() {
		// The spinner has three entries: the "Select" placeholder, then one "code-name" entry per
		// unit in first-seen order. U01 appears once even though it has three records.
		assertEquals(3, units.getCount());
		assertEquals("Select", units.getItemAtPosition(0));
		assertEquals("U02-South", units.getItemAtPosition(1));
		assertEquals("U01-North", units.getItemAtPosition(2));
		assertEquals("U01-North", units.getSelectedItem());
	}

	@Test
	public void unitListsItsOffersEndingTodayOrLaterAndSelectListsNone() {
		ListAdapter list = offers.getAdapter();
		// Two rows remain. "Old" is dropped, while "Today" stays because an end date equal to
		// today still counts.
		assertEquals(2, list.getCount());
		View row = list.getView(0, null, offers);
		assertEquals("Today", text(row, R.id.offerTitle));
		assertEquals(day(0), text(row, R.id.durationTo));
		assertEquals("PToday", text(row, R.id.promotionalCode));
		assertEquals("Eligibility:All", text(row, R.id.offerEligibility));
		assertEquals("Later", text(list.getView(1, null, offers), R.id.offerTitle));

		// Selecting the placeholder at position 0 must empty the list. Position 1 switches to U02
		// and its far-future offer.
		units.setSelection(0);
		AppDriver.idle();
		assertEquals(0, offers.getAdapter().getCount());
		units.setSelection(1);
		AppDriver.idle();
		assertEquals("Far", text(offers.getAdapter().getView(0, null, offers), R.id.offerTitle));
	}

	@Test
	public void offerOpensItsPictureAndTermsOpenConditions() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "PitchBook/Offers");
		dir.mkdirs();
		// The picture is looked up as Pic_Name plus ".jpg" under PitchBook/Offers. The 8x6 size
		// proves the dialog shows this exact file.
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", new File(dir, "later.jpg"));

		offers.performItemClick(offers.getAdapter().getView(1, null, offers), 1, 0);
		AppDriver.idle();
		Dialog picture = ShadowDialog.getLatestDialog();
		assertTrue(picture.isShowing());
		Bitmap shown = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.offer_pic)).getDrawable()).getBitmap();
		assertEquals(8, shown.getWidth());
		assertEquals(6, shown.getHeight());

		AppDriver.click(activity, R.id.offer_tandc);
		Dialog terms = ShadowDialog.getLatestDialog();
		assertTrue(terms.isShowing());
		assertEquals("Terms and Conditions", text(terms.getWindow().getDecorView(), R.id.heading));
	}
}

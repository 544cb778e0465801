/*
 * Tests of the Products section, which cover the side menu, green painting pictures and video,
 * category lists, the product details dialog and its three tabs, and the picture galleries. The
 * category data comes from JSON held in properties files, so writeDataFiles() must run before
 * openProducts() for the lists to load it. Without those files every list is empty. Drawables are
 * compared by the resource id Robolectric records for them, through resId().
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.carousel.Carousel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ProductsTest {

	/**
	 * Lists every menu entry. assertChosen expects the red strip on the chosen entry and the
	 * divider strip on all the others.
	 */
	private static final int[] MENU = { R.id.green_painting, R.id.exclusive_range, R.id.colors_in_trend,
			R.id.wallmakeOver, R.id.interiorWalls, R.id.exteriorEmulsion, R.id.grillsGates, R.id.woodFinishes,
			R.id.smartCare };

	private MainActivity activity;

	/** Made-up fast facts of one product, as FastFacts.properties holds them. */
	private static String facts(String key, String name, String id, String extra) {
		// Builds one "key":{...} member. Every product shares the same coverage, dilution, pack
		// and shade values. The extra text is appended as is, so it must start with a comma.
		return "\"" + key + "\":{\"productName\":\"" + name + "\",\"productId\":\"" + id + "\",\"oneCoatCoverage\":\"9 m2\","
				+ "\"twoCoatCoverage\":\"5 m2\",\"dilutionRatio\":\"1:1\",\"thinnerUsed\":\"Water\",\"avlPackSize\":\"1 L\","
				+ "\"surfaces\":\"Walls\",\"avlNoShades\":\"12\"" + extra + "}";
	}

	private void writeDataFiles() throws IOException {
		// Maps each category to product keys. IX has a description but no fast facts, and two
		// categories are left empty.
		write("ProductList.properties", "list=\n[{\"SmartCare\":[\"S1\"],\"Interior Paints\":[\"IX\",\"I1\"],\"Exterior Paints\":[\"E1\"],"
				+ "\"Metal Finishes\":[\"M1\"],\"Wood Finishes\":[\"12001\",\"W9\"],\"Duracast Textures\":[],\"Wall Makeover\":[]}]");
		write("FastFacts.properties", "[{" + facts("S1", "Seal One", "P-S1", "") + "," + facts("I1", "Matt One", "P-I1", "") + ","
				+ facts("E1", "Weather One", "P-E1", "") + "," + facts("M1", "Gloss One", "P-M1", "") + ","
				+ facts("12001", "Wood Gold", "P-12001", ",\"productGroup\":\"GRP-7\"") + ","
				+ facts("W9", "Wood Plain", "P-W9", ",\"productGroup\":\"GRP-9\"") + "}]");
		// The bold markup in S1's description must not appear in the list row.
		write("ProductDescription.properties", "[{\"S1\":\"Stops <b>damp</b>\",\"IX\":\"no facts\",\"I1\":\"Smooth matt\","
				+ "\"E1\":\"Rain proof\",\"M1\":\"Shiny\",\"12001\":\"Gold sheen\",\"W9\":\"Plain wood\"}]");
		// Application and features data are keyed by productId (P-I1), not by list key. FF/PP
		// holds Sand before Clean so that the sorting can be seen.
		write("Application.properties", "[{\"P-I1\":[{\"siteCode\":\"FF\",\"stageCode\":\"PP\",\"applDesc\":\"Sand\"},"
				+ "{\"siteCode\":\"FF\",\"stageCode\":\"PP\",\"applDesc\":\"Clean\"},{\"siteCode\":\"FF\",\"stageCode\":\"PA\",\"applDesc\":\"Two coats\"},"
				+ "{\"siteCode\":\"FF\",\"stageCode\":\"PO\",\"applDesc\":\"Dry\"},{\"siteCode\":\"RP\",\"stageCode\":\"PP\",\"applDesc\":\"Scrape\"},"
				+ "{\"siteCode\":\"RP\",\"stageCode\":\"PA\",\"applDesc\":\"One coat\"},{\"siteCode\":\"RP\",\"stageCode\":\"PO\",\"applDesc\":\"Air\"}]}]");
		write("Features.properties", "[{\"P-I1\":[{\"feature\":\"<b>Washable</b>\"},{\"feature\":\"Low odour\"}]}]");
	}

	private static void write(String name, String text) throws IOException {
		// Overwrites the named file in the application's files directory.
		FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), name));
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	private void openProducts() {
		activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "Products");
		// The intent is taken off the queue so that later getNextStartedActivity calls return only
		// what the test starts.
		shadowOf(activity).getNextStartedActivity(); // the downloader, as no expansion file is there
	}

	private static int resId(Drawable drawable) {
		// The test compares a drawable by the resource id Robolectric recorded when creating it.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private void click(int id) {
		AppDriver.click(activity, id);
	}

	private TextView text(View root, int id) {
		return (TextView) root.findViewById(id);
	}

	private ListView productList(int menuId) {
		click(menuId);
		return (ListView) activity.findViewById(R.id.productlist);
	}

	private Dialog openDetails(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		// Idling lets the details dialog show before the latest dialog is taken.
		list.performItemClick(row, position, 0);
		AppDriver.idle();
		return ShadowDialog.getLatestDialog();
	}

	private void assertChosen(int chosen) {
		for (int id : MENU) {
			assertEquals(id == chosen ? R.drawable.red_strip : R.drawable.devider_strip, resId(activity.findViewById(id).getBackground()));
		}
	}

	@Test
	public void menuMarksTheChosenEntryAndOpensOnGreenPainting() {
		openProducts();
		assertTrue(activity.findViewById(R.id.greenPainting_text).isShown());
		assertChosen(R.id.green_painting);
		click(R.id.smartCare);
		assertChosen(R.id.smartCare);
	}

	@Test
	public void greenPaintingPicturesFillTheBackgroundAndBackReturns() {
		openProducts();
		// The eight-inch layout swaps in a different drawable. The ten-inch test below expects the
		// layout's own picture.
		assertEquals(R.drawable.roya_aspira_8inch, resId(((ImageView) activity.findViewById(R.id.gps_royale_aspira)).getDrawable()));
		// The panels' common parent takes the picture as its background while both panels are
		// hidden. Back clears the background and restores the panels.
		View page = (View) activity.findViewById(R.id.right_panel).getParent();
		int[][] pictures = { { R.id.gps_royale_aspira, R.drawable.gps_aspira }, { R.id.gps_aquadur, R.drawable.gps_aquadur },
				{ R.id.gps_luxury_enamel, R.drawable.gps_enamel } };
		for (int[] picture : pictures) {
			click(picture[0]);
			assertEquals(picture[1], resId(page.getBackground()));
			assertEquals(View.GONE, activity.findViewById(R.id.left_panel).getVisibility());
			assertEquals(View.GONE, activity.findViewById(R.id.right_panel).getVisibility());
			click(R.id.backText);
			assertNull(page.getBackground());
			assertTrue(activity.findViewById(R.id.left_panel).isShown());
			assertTrue(activity.findViewById(R.id.right_panel).isShown());
			assertEquals(View.GONE, activity.findViewById(R.id.backText).getVisibility());
		}
	}

	@Test
	@Config(qualifiers = "w1280dp-h752dp-land-mdpi")
	public void greenPaintingOnTenInchKeepsTheLayoutPictures() {
		openProducts();
		assertEquals(R.drawable.gps_royale_aspira, resId(((ImageView) activity.findViewById(R.id.gps_royale_aspira)).getDrawable()));
	}

	@Test
	public void playShowsVideoNotFoundThenPlaysTheVideoOnceItIsThere() throws IOException {
		openProducts();
		click(R.id.gps_play);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("Video not found", text(alert.getWindow().getDecorView(), R.id.displayedText).getText().toString());
		// With no video, only the alert appears and no activity is started.
		assertNull(shadowOf(activity).getNextStartedActivity());

		// An empty file at this path is enough for VideoActivity to start with the path in
		// VIDEOPATH.
		File video = new File(Environment.getExternalStorageDirectory(), "PitchBook/GPS/gps.mp4");
		video.getParentFile().mkdirs();
		video.createNewFile();
		click(R.id.gps_play);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(video.getPath(), started.getStringExtra("VIDEOPATH"));
	}

	@Test
	public void eachListCategoryShowsItsProductsWithNameIconAndDescription() throws IOException {
		writeDataFiles();
		openProducts();
		// Each row holds the menu id and the heading text, which is null for SmartCare because it
		// shows an image heading instead. It then holds the upper-cased name, the icon and the
		// description with its markup dropped.
		Object[][] categories = { { R.id.smartCare, null, "SEAL ONE", R.drawable.damp_block, "Stops damp" },
				{ R.id.interiorWalls, "Interior Walls", "MATT ONE", R.drawable.royal_aspire_packshot, "Smooth matt" },
				{ R.id.exteriorEmulsion, "Exterior Emulsions", "WEATHER ONE", R.drawable.ultima_protek, "Rain proof" },
				{ R.id.grillsGates, "Grills and Gates", "GLOSS ONE", R.drawable.royale_enamel, "Shiny" },
				{ R.id.woodFinishes, "Wood Finishes", "WOOD GOLD", R.drawable.insignia, "Gold sheen" } };
		for (Object[] category : categories) {
			ListView list = productList((Integer) category[0]);
			View heading = activity.findViewById(category[1] == null ? R.id.smartCareimage : R.id.listHeading);
			assertEquals(View.VISIBLE, heading.getVisibility());
			if (category[1] != null) {
				assertEquals(category[1], ((TextView) heading).getText().toString());
			}
			View row = list.getAdapter().getView(0, null, list);
			assertEquals(category[2], text(row, R.id.productTitle).getText().toString());
			assertEquals(category[3], resId(row.findViewById(R.id.productImage).getBackground()));
			assertEquals(category[4], text(row, R.id.productSubItems).getText().toString());
		}
	}

	@Test
	public void listsSkipProductsWithoutFastFactsAndWoodCodesComeFromProductGroup() throws IOException {
		writeDataFiles();
		openProducts();
		// Interior lists IX and I1, but IX is skipped for lacking fast facts, which leaves one
		// row.
		assertEquals(1, productList(R.id.interiorWalls).getCount());

		ListView wood = productList(R.id.woodFinishes);
		assertEquals(2, wood.getCount());
		// 12001 shows its productGroup as the code. W9 shows its productId even though it has a
		// group.
		assertEquals("GRP-7", text(openDetails(wood, 0).getWindow().getDecorView(), R.id.product_code).getText().toString());
		assertEquals("P-W9", text(openDetails(wood, 1).getWindow().getDecorView(), R.id.product_code).getText().toString());
	}

	@Test
	public void aProductTapOpensItsDetailsOnTheFastFacts() throws IOException {
		writeDataFiles();
		openProducts();
		View details = openDetails(productList(R.id.interiorWalls), 0).getWindow().getDecorView();
		int[] ids = { R.id.product_name, R.id.product_code, R.id.onecoat_coverage, R.id.twocoat_coverage, R.id.dilution_ratio,
				R.id.thinner_used, R.id.pack_size, R.id.no_of_shade, R.id.surface_recommend };
		// The name is upper-cased, the code comes from productId, and the other values come from
		// the shared facts.
		String[] values = { "MATT ONE", "P-I1", "9 m2", "5 m2", "1:1", "Water", "1 L", "12", "Walls" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], text(details, ids[i]).getText().toString());
		}
		// The fast facts tab is open by default, with the other two pages hidden.
		assertTrue(details.findViewById(R.id.product_details_tableScroll).isShown());
		assertEquals(View.GONE, details.findViewById(R.id.applicationpage).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.productfeature).getVisibility());
	}

	@Test
	public void applicationTabFillsFreshAndRepaintingStagesSorted() throws IOException {
		writeDataFiles();
		openProducts();
		View details = openDetails(productList(R.id.interiorWalls), 0).getWindow().getDecorView();
		details.findViewById(R.id.application).performClick();
		int[] ids = { R.id.prepainting11, R.id.painting11, R.id.postpainting11, R.id.prepainting22, R.id.painting22, R.id.postpainting22 };
		// Each stage joins its steps with a newline after each one. FF fills the 11 views and RP
		// the 22 views. Clean comes before Sand, so the steps are sorted.
		String[] values = { "Clean\nSand\n", "Two coats\n", "Dry\n", "Scrape\n", "One coat\n", "Air\n" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], text(details, ids[i]).getText().toString());
		}
		assertTrue(details.findViewById(R.id.applicationpage).isShown());
		assertEquals(View.GONE, details.findViewById(R.id.product_details_tableScroll).getVisibility());
		// The tab backgrounds mark which tab is active.
		assertEquals(R.drawable.application_background2, resId(details.findViewById(R.id.application).getBackground()));
		assertEquals(R.drawable.dialog_left_corner1, resId(details.findViewById(R.id.fastfact).getBackground()));
	}

	@Test
	public void featuresTabListsTheFeaturesAndFastFactsTabReturns() throws IOException {
		writeDataFiles();
		openProducts();
		View details = openDetails(productList(R.id.interiorWalls), 0).getWindow().getDecorView();
		details.findViewById(R.id.feature).performClick();
		ListView features = (ListView) details.findViewById(R.id.productfeature);
		assertTrue(features.isShown());
		assertEquals(2, features.getCount());
		View row = features.getAdapter().getView(0, null, features);
		// The feature's bold markup is dropped from the text.
		assertEquals("Washable", text(row, R.id.feturetext).getText().toString());
		assertEquals(R.drawable.bullet, resId(row.findViewById(R.id.featureImage).getBackground()));
		assertEquals(R.drawable.dialog_right_corner1, resId(details.findViewById(R.id.feature).getBackground()));

		details.findViewById(R.id.fastfact).performClick();
		assertTrue(details.findViewById(R.id.product_details_tableScroll).isShown());
		assertEquals(View.GONE, features.getVisibility());
		// Returning to fast facts moves both tab backgrounds to their second drawables.
		assertEquals(R.drawable.dialog_left_corner2, resId(details.findViewById(R.id.fastfact).getBackground()));
		assertEquals(R.drawable.dialog_right_corner2, resId(details.findViewById(R.id.feature).getBackground()));
	}

	@Test
	public void withoutDataFilesTheListsAreEmpty() {
		openProducts();
		// Missing files give empty lists rather than a failure, and Wall Makeover still shows its
		// carousel.
		for (int id : new int[] { R.id.smartCare, R.id.interiorWalls, R.id.exteriorEmulsion, R.id.grillsGates, R.id.woodFinishes }) {
			assertEquals(0, productList(id).getCount());
		}
		click(R.id.wallmakeOver);
		assertTrue(activity.findViewById(R.id.carousel).isShown());
	}

	private void assertGallery(String caption, int image) {
		AppDriver.idle();
		// Every gallery is a dialog, and its caption and large image identify the item shown.
		View gallery = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertEquals(caption, text(gallery, R.id.textureText).getText().toString());
		assertEquals(image, resId(((ImageView) gallery.findViewById(R.id.ImageView01)).getDrawable()));
	}

	@Test
	public void exclusiveRangePicturesOpenTheirGalleries() {
		openProducts();
		click(R.id.exclusive_range);
		assertTrue(activity.findViewById(R.id.exclusive_page).isShown());
		click(R.id.exclusive_nilaya);
		assertGallery("W002D04AY75", R.drawable.w002d04ay75);
		click(R.id.imprints_wallfashion);
		assertGallery("Eastern Ornaments", R.drawable.eastern_ornaments);
		click(R.id.royalePlay_designer);
		assertGallery("Antico Quadro", R.drawable.antico_quadro);

		// Clicking item 0 or selecting item 3 must each update the caption and the large image.
		Gallery gallery = (Gallery) ShadowDialog.getLatestDialog().findViewById(R.id.Gallery01);
		gallery.performItemClick(null, 0, 0);
		assertGallery("Antico Classique", R.drawable.antico_classique);
		gallery.setSelection(3);
		assertGallery("Antico Ricco", R.drawable.antico_ricco);
	}

	@Test
	public void coloursInTrendCellOpensItsGallery() {
		openProducts();
		click(R.id.colors_in_trend);
		GridView grid = (GridView) activity.findViewById(R.id.exclusive_gridview);
		assertTrue(grid.isShown());
		// Colours in trend replaces the exclusive page with a one-cell grid.
		assertEquals(View.GONE, activity.findViewById(R.id.exclusive_page).getVisibility());
		assertEquals(1, grid.getCount());
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertGallery("Coral Radiance 3", R.drawable.coralradiance_3);
	}

	@Test
	public void wallMakeoverCarouselItemShowsItsGridWhoseCellsOpenGalleries() {
		openProducts();
		click(R.id.wallmakeOver);
		Carousel carousel = (Carousel) activity.findViewById(R.id.carousel);
		assertEquals(4, carousel.getChildCount());
		assertEquals("Wall Fashion", text(carousel.getChildAt(1), R.id.item_text).getText().toString());

		carousel.getChildAt(1).performClick();
		AppDriver.idle();
		GridView grid = (GridView) activity.findViewById(R.id.wallmake_gridview);
		assertTrue(grid.isShown());
		assertEquals(View.GONE, carousel.getVisibility());
		assertEquals(R.drawable.wall_fasion_default_bg, resId(grid.getBackground()));
		assertEquals("Wall Fashion", text(activity.getWindow().getDecorView(), R.id.headerText).getText().toString());
		// Back is looked up under the grid's parent, so it is the grid page's own Back.
		View back = ((View) grid.getParent()).findViewById(R.id.backText);
		assertTrue(back.isShown());
		assertEquals(4, grid.getCount());
		// Cell 1 of Wall Fashion opens Ethica. Later, cell 3 after carousel item 2 opens Dune
		// Whirl, which shows the grid is refilled for each item.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertGallery("Ethica", R.drawable.ethica);

		ShadowDialog.getLatestDialog().dismiss();
		back.performClick();
		assertTrue(carousel.isShown());
		assertEquals(View.GONE, grid.getVisibility());

		carousel.getChildAt(2).performClick();
		AppDriver.idle();
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertGallery("Dune Whirl", R.drawable.dune_whirl);
	}
}

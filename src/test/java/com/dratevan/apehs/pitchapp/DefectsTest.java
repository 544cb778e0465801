/*
 * Robolectric tests of the defect solutions section, run on a landscape 1280 by 800 dp screen with
 * a user signed in. They check three things: how DefectFragment parses the defect data into
 * interior and exterior lists, how the two picture buttons swap the choice screen for a grid and
 * back, and how a grid cell opens a two-sided dialog listing causes, steps and products.
 */
package com.dratevan.apehs.pitchapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.fragments.DefectFragment;
import com.dratevan.apehs.pitchapp.util.DefectDetails;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DefectsTest {
	private MainActivity activity;

	@Before
	public void openDefects() {
		// Signing in comes first because the menu stays shut before login, as LoginTest shows.
		activity = AppDriver.startSignedIn();
		AppDriver.openSection(activity, "Defect Based Solutions");
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void parserSplitsInteriorFromExteriorAndGroupsProductsByStep() {
		// The fragment is looked up by the tag it was added with, so this lookup returns null if
		// the section is opened under another tag.
		DefectFragment fragment = (DefectFragment) activity.getSupportFragmentManager().findFragmentByTag("DefectBasedSolution");
		List<DefectDetails> interior = fragment.getDefectListFromXML(true);
		List<DefectDetails> exterior = fragment.getDefectListFromXML(false);
		assertEquals(2, interior.size());
		assertEquals(3, exterior.size());
		assertEquals("Hairline Cracks", interior.get(1).getDefectType());
		assertEquals("Algae Growth", exterior.get(0).getDefectType());

		DefectDetails damp = interior.get(0);
		assertEquals(2, damp.getReason().size());
		// Step titles come back in document order, and getSteps is indexed the same way: step 0
		// holds one product, and step 1 holds two, the second being Silk Emulsion.
		assertEquals("[Seal the wall, Repaint]", damp.getStepTitle().toString());
		assertEquals(1, damp.getSteps().get(0).size());
		assertEquals(2, damp.getSteps().get(1).size());
		assertEquals("Silk Emulsion", damp.getSteps().get(1).get(1).getProductName());
		assertEquals(2, damp.getSteps().get(0).get(0).getProductDesc().size());
	}

	@Test
	public void picturesOpenTheirGridsAndBackReturnsToTheChoice() {
		// The grid is fetched once, before any picture is tapped; the later counts read its
		// adapter again, so the same GridView serves both sides.
		GridView grid = (GridView) activity.findViewById(R.id.defect_image_grid);
		AppDriver.click(activity, R.id.interiorImage);
		assertEquals(View.GONE, activity.findViewById(R.id.defect_first_layout).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.defect_grid).getVisibility());
		assertEquals("Interior Defects", text(activity.getWindow().getDecorView(), R.id.defect_grid_title));
		assertEquals(2, grid.getAdapter().getCount());

		AppDriver.click(activity, R.id.backText);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.defect_first_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.defect_grid).getVisibility());

		AppDriver.click(activity, R.id.exteriorImage);
		assertEquals("Exterior Defects", text(activity.getWindow().getDecorView(), R.id.defect_grid_title));
		assertEquals(3, grid.getAdapter().getCount());
		// The second exterior cell is Peeling Paint, so the grid keeps the parser's order.
		assertEquals("Peeling Paint", text(grid.getChildAt(1), R.id.defect_grid_text));
	}

	@Test
	public void cellOpensFlipDialogThatTurnsToTheStepsAndBack() {
		AppDriver.click(activity, R.id.interiorImage);
		GridView grid = (GridView) activity.findViewById(R.id.defect_image_grid);
		assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.defect_grid_image)).getDrawable());
		grid.getChildAt(0).performClick();
		AppDriver.idle();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View front = dialog.findViewById(R.id.defect_dialogone);
		View back = dialog.findViewById(R.id.defect_dialogtwo);
		assertNotNull(((ImageView) dialog.findViewById(R.id.defect_dialog_image)).getDrawable());
		assertEquals("Damp Patches", text(front, R.id.defect_title));
		// Causes are joined one per line, with a newline after each, including the last.
		assertEquals("Water seeps in from a leaking pipe or roof.\nPaint was applied on a wet wall.\n", text(front, R.id.defect_grid_cause));
		assertEquals(View.GONE, back.getVisibility());

		// defect_btn turns the dialog to its back side and defect_btn_back turns it to the front
		// again; only one side is visible at a time.
		dialog.findViewById(R.id.defect_btn).performClick();
		assertEquals(View.GONE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		ViewGroup steps = (ViewGroup) dialog.findViewById(R.id.defect_linear_layout);
		assertEquals(2, steps.getChildCount());
		// Step titles are numbered from 1 and written as Step, the number and the title, so index
		// 1 shows Step 2 Repaint.
		assertEquals("Step 2 Repaint", text(steps.getChildAt(1), R.id.stepTitle));
		ViewGroup products = (ViewGroup) steps.getChildAt(1).findViewById(R.id.defect_product_list_layout);
		assertEquals(2, products.getChildCount());
		assertEquals("Silk Emulsion", text(products.getChildAt(1), R.id.defect_product_name));
		ImageView tin = (ImageView) products.getChildAt(1).findViewById(R.id.defect_product_image);
		// getCreatedFromResId tells which drawable resource the image was loaded from.
		assertEquals(R.drawable.royale_aspira_defect, shadowOf(tin.getDrawable()).getCreatedFromResId());
		ViewGroup desc = (ViewGroup) products.getChildAt(1).findViewById(R.id.defect_prod_desc);
		// Each description line gets its own TextView, prefixed with an asterisk and a space.
		assertEquals("* Washable interior finish.", ((TextView) desc.getChildAt(0)).getText().toString());

		dialog.findViewById(R.id.defect_btn_back).performClick();
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void unknownProductImageFallsBackToNoImage() {
		AppDriver.click(activity, R.id.interiorImage);
		GridView grid = (GridView) activity.findViewById(R.id.defect_image_grid);
		grid.getChildAt(1).performClick();
		AppDriver.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ImageView tin = (ImageView) dialog.findViewById(R.id.defect_product_image);
		// The second interior defect names a product image with no matching drawable, so the
		// product image falls back to no_image.
		assertEquals(R.drawable.no_image, shadowOf(tin.getDrawable()).getCreatedFromResId());
	}
}

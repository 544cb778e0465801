/*
 * Holds app-wide static settings and mutable state that screens read and write directly, with no
 * synchronisation or persistence. The tag list, the colour list and MenuEnum share one order, so
 * an index from MenuEnum.getValue picks the matching tag and colour; menuMapTags keeps that order
 * because a LinkedHashMap iterates in insertion order.
 */
package com.dratevan.apehs.pitchapp.util;

import android.view.View;

import com.dratevan.apehs.pitchapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/*
 * This class contains all constants used for this project
 */

public class Constants {

	public static final String EMPTY_STRING = "";
	public static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
	public static String USER_DEVICE_IMEI;
	
	public static final String USER_CODE = "UserCode";
	public static final String USER_NAME = "UserName";
	public static final String PASSWORD = "Password";
	public static final String UNITCODE = "UnitCode";
		

	/**
	 * Maps each menu tag to a number; the Warranty entry 9 equals the highest counter
	 * WarrantyFragment gives a background to. Putting an existing key again would replace its
	 * value.
	 */
	public static LinkedHashMap<String, Integer> menuMapTags = new LinkedHashMap<String, Integer>();

	static {
		menuMapTags.put("Home", 2);
		menuMapTags.put("ExpertConsultation", 10);
		menuMapTags.put("EasyPainting", 7);
		menuMapTags.put("Products", 1);
		menuMapTags.put("Services", 2);
		menuMapTags.put("DefectBasedSolution", 1);
		menuMapTags.put("Warranty", 9);
		menuMapTags.put("Offers", 1);
		menuMapTags.put("Campaigns", 2);
		menuMapTags.put("NewServices", 3);
		

	}

	public static ArrayList<String> menuArrayListTags = new ArrayList<String>(
			Arrays.asList("Home", "ExpertConsultation", "EasyPainting", "Products",
					"Services", "DefectBasedSolution", "Warranty", "Offers", "Campaigns", "NewServices"));

	/**
	 * Read by WarrantyFragment to pick its layout and background; starts at 1, the first page
	 * number that fragment handles.
	 */
	public static int FRAGMENT_COUNTER = 1;
	public static int JUMP_FRAGCOUNTER = -1;
	
	public static int menuArrayListPosition = 0;

	public static boolean isEightInchDevice = false;
	public static boolean isTenInchDevice = true;

	public static int BOTTOM_PADDING;
	
	public static View currentView = null;
	
	/**
	 * Must stay in step with menuArrayListTags: index 6 is both "Warranty" and R.color.warranty.
	 */
	public static ArrayList<Integer> menuArrayListColors = new ArrayList<Integer>(
			Arrays.asList(R.color.home, R.color.expertconsultion, R.color.easypainting,
					R.color.product, R.color.services, R.color.defect,
					R.color.warranty, R.color.offers, R.color.campaigns, R.color.newservices));


	/**
	 * Each value equals its declaration position, e.g. WARRANTY.getValue() is 6, which indexes
	 * "Warranty" and R.color.warranty in the two lists; inserting a constant means renumbering
	 * those after it and both lists.
	 */
	public static enum MenuEnum {
		HOME(0), EXPERTCONSULTATION(1), EASYPAINTING(2), PRODUCTS(3), SERVICES(4), DEFECTBASEDSOLUTION(5), WARRANTY(6), OFFERS(7), CAMPAIGNS(8),NEWSERVICES(9);

		private final int value;

		MenuEnum(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}
	
	public static MenuEnum menu = MenuEnum.HOME;
	
	public static final int MAIN_EXPANSION_FILE_VERSION_CODE = 5;
	
	public static enum ProductMenuEnum {
		SMARTCARE(0), INTERIOR_WALLS(1), WALL_MAKEOVER(2), EXTERIOR_EMULSION(
				3), GRILLSGATES(4), WOOD_FINISHES(5), APEX_DURACAST(6);

		private final int value;

		ProductMenuEnum(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}
	
	public static ProductMenuEnum productMenu = ProductMenuEnum.SMARTCARE;
}

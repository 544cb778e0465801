/*
 * A product catalogue screen built as a support-library Fragment. A left menu of nine text items
 * decides what the right panel shows, and each tap swaps in a freshly inflated layout. Product
 * names, fast facts and descriptions are read once, in onCreateView, from JSON text files in the
 * app's private storage. Product list taps open a tabbed detail dialog that re-reads its
 * application and feature files on demand. Gallery menus fill a shared list of name and image
 * sets, then open a dialog whose scroller indexes into the chosen set. FlurryAgent receives the
 * events, with its session tied to onStart and onStop.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.VideoActivity;
import com.dratevan.apehs.pitchapp.carousel.Carousel;
import com.dratevan.apehs.pitchapp.carousel.CarouselAdapter;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.CustomAlertDialog;
import com.dratevan.apehs.pitchapp.util.OnCustomAlertDialogClickListener;
import com.dratevan.apehs.pitchapp.util.ProductAdapter;
import com.dratevan.apehs.pitchapp.util.ProductFeature;
import com.dratevan.apehs.pitchapp.util.ProductFeatureAdapter;
import com.dratevan.apehs.pitchapp.util.ProductLib;
import com.dratevan.apehs.pitchapp.util.WallmakeoverGalleryAdapter;
import com.dratevan.apehs.pitchapp.util.WallmakeoverGalleryItem;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the click listener for all nine menu items, so onClick tells them apart
 * by comparing the view reference against each field.
 */
public class ProductsFragment extends Fragment implements View.OnClickListener {
	/**
	 * view holds whatever layout was last inflated into the right panel. Every menu tap replaces
	 * it, and the wall makeover carousel listener reads its header text view from whatever view
	 * holds at the moment of the tap.
	 */
	private View productsView, view;
	private ListView productlist, productFeatureList;
	/**
	 * The nine left menu items. setListeners gives all of them this fragment as listener, and
	 * setBackgroundStrip repaints them together so that exactly one shows the highlight strip.
	 */
	private TextView heading, smartCare, interiorWalls, wallmakeOver,
			exteriorEmulsion, grillsGates, woodfinishes, exclusiveRange,
			colorsInTrend, greenPainting;
	private ImageView smartCareimage, prev, next, duplicate;
	/**
	 * Screen density taken from DisplayMetrics in onCreateView. startAnimation multiplies it by
	 * 150 to turn a density-independent offset into pixels; a density of 2.0 gives 300 px.
	 */
	private float mScale;
	/**
	 * Read only by startAnimation, which adds the bottom edge of this rectangle to the vertical
	 * travel of the animated view.
	 */
	private Rect mDisplaySize = new Rect();
	

	ImageView animationView;
	Animation animation;
	AnimationDrawable frameAnimation;
	RelativeLayout  leftPanel,rightPanel;
	ScrollView leftPanelScroll;
	LinearLayout llHeading;
	TextView backText;
	ViewPager viewPager;
	private int imageCounter;
ImageView leafImage;
	/**
	 * Parsed fast facts and description files. Only element 0 of the fast facts array is read, as
	 * an object that maps a product name to its facts.
	 */
	JSONArray fastFactjsonArray, productDescription;
	/**
	 * One array of product names per menu category, filled from ProductList.properties. A product
	 * branch walks its array in order, and the position of a name in the array also picks that
	 * product's image.
	 */
	JSONArray smartCareArray, inreriorArray, exteriorArray,
			metalFinishArray, woodFinishArray, duaracastArray,
			wallmakeoverArray;

	/**
	 * Static, so one copy is shared by every instance of this fragment. The product load
	 * overwrites productJson, and so do the application and feature tabs of the detail dialog.
	 * descriptionJson is set on each load from the first description object.
	 */
	public static JSONObject productJson, descriptionJson;

	/**
	 * The layout name is built from the fragment tag, lowercased, followed by
	 * Constants.FRAGMENT_COUNTER, and is then looked up as a layout resource. Every tag and
	 * counter pair therefore needs a matching layout file. getIdentifier returns 0 when no
	 * resource matches, and inflating 0 throws. The call order below matters: getComponent must
	 * find the views before setListeners uses them.
	 */
	@TargetApi(13)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// identify the resource Id for corresponding tag
		int resourcId = getResources().getIdentifier(
				getTag().toLowerCase() + Constants.FRAGMENT_COUNTER, "layout",
				getActivity().getPackageName());

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself; the container is passed only so the root's layout attributes are
		// applied.
		productsView = inflater.inflate(resourcId, container, false);
	
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		mScale = metrics.density;

		// setListeners fires the first green painting click before getProductFileData has loaded
		// any JSON. This works only because the green painting branch reads no product arrays;
		// making a product menu the first selection would meet null arrays.
		getComponent();
		setListeners();
		getProductFileData();
		return productsView;
	}

	/**
	 * Registers this fragment on all nine menu items and then simulates a tap on green painting.
	 * That tap highlights green painting and fills the right panel before the user touches
	 * anything.
	 */
	private void setListeners() {
		smartCare.setOnClickListener(this);
		interiorWalls.setOnClickListener(this);
		wallmakeOver.setOnClickListener(this);
		exteriorEmulsion.setOnClickListener(this);
		grillsGates.setOnClickListener(this);
		woodfinishes.setOnClickListener(this);
		exclusiveRange.setOnClickListener(this);
		greenPainting.setOnClickListener(this);
		colorsInTrend.setOnClickListener(this);
		
		// performClick runs onClick synchronously, so the right panel is already filled when
		// onCreateView returns.
		greenPainting.performClick();
	}

	/**
	 * Caches the two panels, the back label, the heading row and the menu items from the inflated
	 * root. It must run after productsView is assigned and before any code that reads these
	 * fields.
	 */
	private void getComponent() {
		rightPanel = (RelativeLayout) productsView.findViewById(R.id.right_panel);
		leftPanel = (RelativeLayout) productsView.findViewById(R.id.left_panel);
		backText = (TextView) productsView.findViewById(R.id.backText);
		leftPanelScroll = (ScrollView) productsView.findViewById(R.id.leftPanelScroll);
		llHeading = (LinearLayout) productsView.findViewById(R.id.llHeading);
		smartCare = (TextView) productsView.findViewById(R.id.smartCare);
		interiorWalls = (TextView) productsView
				.findViewById(R.id.interiorWalls);
		wallmakeOver = (TextView) productsView.findViewById(R.id.wallmakeOver);
		exteriorEmulsion = (TextView) productsView
				.findViewById(R.id.exteriorEmulsion);
		grillsGates = (TextView) productsView.findViewById(R.id.grillsGates);
		woodfinishes = (TextView) productsView.findViewById(R.id.woodFinishes);
		exclusiveRange = (TextView) productsView
				.findViewById(R.id.exclusive_range);
		colorsInTrend = (TextView) productsView
				.findViewById(R.id.colors_in_trend);
		greenPainting = (TextView) productsView
				.findViewById(R.id.green_painting);
	}

	/**
	 * Reads a file from the app's private storage line by line and appends the lines with no
	 * separator, so line breaks inside the file are lost. Open and read errors are only printed,
	 * which leaves the buffer empty or holding whatever was read before the failure.
	 */
	public String getTextData(String fileName) {
		InputStream inputStream = null;
		StringBuffer buffer = new StringBuffer();

		try {
			inputStream = getActivity().openFileInput(fileName);
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String line = "";
			// readLine strips the line terminator, so two lines "ab" and "cd" become "abcd"; a
			// line break inside a JSON string value disappears rather than turning into a space.
			while ((line = bufferedReader.readLine()) != null) {
				buffer.append(line);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The underlying stream is closed in finally on success and on failure alike; an error
			// while closing is only printed.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}
		// Everything before the first '[' is dropped, so a file may carry any prefix before its
		// JSON array; "data=[{...}]" yields "[{...}]". If the text holds no '[', indexOf returns
		// -1 and substring throws StringIndexOutOfBoundsException up to the caller. Every caller
		// in this class wraps the call in a catch of Exception.
		String mdata = buffer.toString().substring(
				buffer.toString().indexOf("["));
		// Removes every backslash before the text reaches the JSON parser, so a stored \"name\"
		// becomes "name". Backslashes that a JSON string needs as escapes are removed as well.
		return mdata.replace("\\", "");
	}

	/**
	 * Loads the three product files in separate try blocks. A failure in one leaves its fields as
	 * they were, null on the first load, without stopping the other two. A product menu whose
	 * array is still null throws inside its own try block, and its list stays empty.
	 */
	public void getProductFileData() {
		String fileData;
		try {
			fileData = getTextData("ProductList.properties");
			JSONArray jsonArray = new JSONArray(fileData);
			// Each element overwrites all seven category arrays, so with more than one element
			// only the last one takes effect. Every element must hold all seven keys. Otherwise
			// getJSONArray throws, the loop ends, and arrays later in that element keep their
			// previous values.
			for (int i = 0; i < jsonArray.length(); i++) {
				productJson = jsonArray.getJSONObject(i);
				smartCareArray = productJson.getJSONArray("SmartCare");
				inreriorArray = productJson.getJSONArray("Interior Paints");
				exteriorArray = productJson.getJSONArray("Exterior Paints");
				metalFinishArray = productJson.getJSONArray("Metal Finishes");
				woodFinishArray = productJson.getJSONArray("Wood Finishes");
				duaracastArray = productJson.getJSONArray("Duracast Textures");
				wallmakeoverArray = productJson.getJSONArray("Wall Makeover");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fileData = getTextData("FastFacts.properties");
			fastFactjsonArray = new JSONArray(fileData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			fileData = getTextData("ProductDescription.properties");
			productDescription = new JSONArray(fileData);
			// Only the first description object is kept. The product branches look up a product's
			// description text in it by the same name key used for fast facts.
			descriptionJson = productDescription.getJSONObject(0);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each tap starts with a new, empty product list and an adapter over it. The five product
	 * menus share the first block, which puts the list layout into the right panel and binds the
	 * adapter; their own branch then fills the list and notifies the adapter. These five and wall
	 * makeover record the choice in Constants.productMenu, while green painting, colors in trend
	 * and exclusive range leave it unchanged.
	 */
	@Override
	public void onClick(View v) {
		
		// Final so the item click listener below can capture it. Because the adapter and the
		// listener share this one list, a tapped position indexes the list directly.
		final ArrayList<ProductLib> productArrayList = new ArrayList<ProductLib>();
		ProductAdapter productAdapter = new ProductAdapter(getActivity(),
				productArrayList);
		// Only these five menus show a product list, and the if/else chain below fills
		// productArrayList for whichever one was tapped.
		if (v == smartCare || v == interiorWalls || v == exteriorEmulsion
				|| v == grillsGates || v == woodfinishes) {
			productArrayList.clear();
			LayoutInflater layoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the XML root's layout attributes are not applied.
			// addView below gives the view the panel's default parameters instead.
			view = layoutInflater.inflate(R.layout.productlistview, null);
			productlist = (ListView) view.findViewById(R.id.productlist);
			heading = (TextView) view.findViewById(R.id.listHeading);
			smartCareimage = (ImageView) view.findViewById(R.id.smartCareimage);

			try {
				// Every list menu starts with the text heading visible and the header image
				// invisible; the smart care branch reverses this.
				heading.setVisibility(View.VISIBLE);
				smartCareimage.setVisibility(View.INVISIBLE);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			rightPanel = (RelativeLayout) productsView.findViewById(R.id.right_panel);
			// Removing all views discards whatever the previous menu showed, including an earlier
			// product list and its listeners.
			rightPanel.removeAllViews();
			rightPanel.addView(view);
			
			// The slide-in animation runs on the whole panel and starts 50 ms late.
			animation=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_from_left);
			animation.setStartOffset(50);
			rightPanel.startAnimation(animation);
			// The adapter is bound while the list is still empty. The matching branch adds
			// products afterwards and calls notifyDataSetChanged so the rows appear.
			productlist.setAdapter(productAdapter);
			productlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					// Opens the detail dialog for the tapped product first, then sends the
					// analytics event.
					String product_title = productArrayList.get(position)
							.getTitle();
					ProductLib selectedProduct = productArrayList
							.get(position);
					displayProductDetails(selectedProduct);

					// The "Products" event carries a single parameter whose key is the product
					// title and whose value is Constants.USER_DEVICE_IMEI.
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put(product_title, Constants.USER_DEVICE_IMEI);
					FlurryAgent.logEvent("Products", hashMap);
					
				}

			});
		}
		if (v == smartCare) {
			setBackgroundStrip(smartCare);
			// Smart care shows an image header in place of the text heading, so it flips the two
			// visibilities set in the shared block above.
			heading.setVisibility(View.INVISIBLE);
			smartCareimage.setVisibility(View.VISIBLE);
			Constants.productMenu = Constants.ProductMenuEnum.SMARTCARE;

			ArrayList<String> smartCareList = new ArrayList<String>();
			// Images are chosen by the name's position in smartCareArray, not by how many products
			// were added, so JSON entry i always pairs with img[i]. If the JSON array has more
			// entries than img, the extra index throws; the catch ends the loop and the products
			// already added stay in the list.
			int img[] = { R.drawable.damp_block, R.drawable.damp_proof,
					R.drawable.crack_seal, R.drawable.akrylmax,
					R.drawable.unyverseal, R.drawable.bio_block,
					R.drawable.smartcare_exterior_sealer, R.drawable.primero_hr,
					R.drawable.crack_shield, R.drawable.textured_crack_filler,
					R.drawable.hybrid_pu_sealant };
			JSONObject jsonObject = new JSONObject();
			try {
				for (int i = 0; i < smartCareArray.length(); i++) {
					smartCareList.add(smartCareArray.getString(i));
					// Here the description is read before the fast facts check. A name missing
					// from descriptionJson therefore throws and ends the loop, even when that name
					// has no fast facts and would have been skipped.
					String productDes = descriptionJson.getString(smartCareList
							.get(i));
					System.out.println("productDescription.........."
							+ productDes);
					// Element 0 is fetched again on every pass because the line after the check
					// reassigns jsonObject to one product's facts. Without this reset, the next
					// name would be looked up inside the previous product instead of in the whole
					// map.
					jsonObject = fastFactjsonArray.getJSONObject(0);
					// A name without fast facts produces no row and is skipped silently, yet it
					// still uses up its image slot.
					if (jsonObject.has(smartCareList.get(i))) {
						jsonObject = jsonObject.getJSONObject(smartCareList
								.get(i));

						// productId is passed as both the third and the fifth argument; the wood
						// finishes branch passes productGroup in the fifth slot for some products.
						// Every key read here must exist, because getString throws on a missing
						// key and that ends the loop.
						ProductLib product = new ProductLib(img[i],
								jsonObject.getString("productName"),
								jsonObject.getString("productId"),
								descriptionJson.getString(smartCareList.get(i)),
								
								jsonObject.getString("productId"),
								jsonObject.getString("oneCoatCoverage"),
								jsonObject.getString("twoCoatCoverage"),
								jsonObject.getString("dilutionRatio"),
								jsonObject.getString("thinnerUsed"),
								jsonObject.getString("avlPackSize"),
								jsonObject.getString("surfaces"),
								jsonObject.getString("avlNoShades"), 0);

						productArrayList.add(product);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Also reached after a caught exception, so the list shows every product added before
			// the failure.
			productAdapter.notifyDataSetChanged();
		}

		else if (v == interiorWalls) {
			setBackgroundStrip(interiorWalls);
			Constants.productMenu = Constants.ProductMenuEnum.INTERIOR_WALLS;
			heading.setText(getString(R.string.interior));
			ArrayList<String> interiorList = new ArrayList<String>();
			int image[] = { R.drawable.royale_matt,
					R.drawable.royal_aspire_packshot, R.drawable.royal_shine,
					R.drawable.royal_emulsion,
					R.drawable.royal_waterbesde_lustre,
					R.drawable.apcolite_satin_hr1,
					R.drawable.apcolite_advanced_premium,
					R.drawable.premium_emulsion, R.drawable.tractor_emulsion };
			JSONObject jsonObject = new JSONObject();
			try {
				// Same steps as smart care: names in JSON order, image by index, facts and
				// description by name. Here the description is read only for names that have fast
				// facts.
				for (int i = 0; i < inreriorArray.length(); i++) {
					interiorList.add(inreriorArray.getString(i));

					jsonObject = fastFactjsonArray.getJSONObject(0);
					if (jsonObject.has(interiorList.get(i))) {
						jsonObject = jsonObject.getJSONObject(interiorList
								.get(i));
						Log.v("productName", jsonObject.getString("productName"));
						ProductLib product = new ProductLib(image[i],
								jsonObject.getString("productName"),
								jsonObject.getString("productId"),
								descriptionJson.getString(interiorList.get(i)),
								jsonObject.getString("productId"),
								jsonObject.getString("oneCoatCoverage"),
								jsonObject.getString("twoCoatCoverage"),
								jsonObject.getString("dilutionRatio"),
								jsonObject.getString("thinnerUsed"),
								jsonObject.getString("avlPackSize"),
								jsonObject.getString("surfaces"),
								jsonObject.getString("avlNoShades"), 0);

						productArrayList.add(product);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Notifies after the loop, whether it finished or was cut short by an exception.
			productAdapter.notifyDataSetChanged();
		} else if (v == exteriorEmulsion) {
			setBackgroundStrip(exteriorEmulsion);
			Constants.productMenu = Constants.ProductMenuEnum.EXTERIOR_EMULSION;
			heading.setText(getString(R.string.exterior));
			ArrayList<String> exteriorList = new ArrayList<String>();
			int image[] = { R.drawable.ultima_protek, R.drawable.apex_ultima,
					R.drawable.apex_weather, R.drawable.ace_exterior_emulsion,
					R.drawable.apex_tileguard, R.drawable.venezio,
					R.drawable.apex_ultima_graniza,
					R.drawable.apex_ultima_torino,
					R.drawable.duracast_roughtex_pouch,
					R.drawable.duracast_swirltex_pouch,
					R.drawable.duracast_crosstex_pouch,
					R.drawable.duracast_finetex,
					R.drawable.duracast_dholpurtex_pouch,
					R.drawable.duracast_pebbletex };
			JSONObject jsonObject = new JSONObject();
			try {
				// The 14 images pair by position with the entries of exteriorArray, the same way
				// as in the other product menus.
				for (int i = 0; i < exteriorArray.length(); i++) {
					exteriorList.add(exteriorArray.getString(i));
					jsonObject = fastFactjsonArray.getJSONObject(0);
					if (jsonObject.has(exteriorList.get(i))) {
					jsonObject = jsonObject.getJSONObject(exteriorList.get(i));
						Log.v("productName",jsonObject.getString("productName"));
						ProductLib product = new ProductLib(image[i],
								jsonObject.getString("productName"),
								jsonObject.getString("productId"),
								descriptionJson.getString(exteriorList.get(i)),
								jsonObject.getString("productId"),
								jsonObject.getString("oneCoatCoverage"),
								jsonObject.getString("twoCoatCoverage"),
								jsonObject.getString("dilutionRatio"),
								jsonObject.getString("thinnerUsed"),
								jsonObject.getString("avlPackSize"),
								jsonObject.getString("surfaces"),
								jsonObject.getString("avlNoShades"), 0);

						productArrayList.add(product);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			productAdapter.notifyDataSetChanged();
		} else if (v == grillsGates) {
			setBackgroundStrip(grillsGates);
			Constants.productMenu = Constants.ProductMenuEnum.GRILLSGATES;
			heading.setText(getString(R.string.grills_gates));
			ArrayList<String> metalFinishList = new ArrayList<String>();
			// Three images, so only the first three entries of metalFinishArray can become
			// products.
			int image[] = { R.drawable.royale_enamel, R.drawable.premium_satin,
					R.drawable.premium_gloss };
			JSONObject jsonObject = new JSONObject();
			try {
				for (int i = 0; i < metalFinishArray.length(); i++) {
					metalFinishList.add(metalFinishArray.getString(i));
					jsonObject = fastFactjsonArray.getJSONObject(0);
					if (jsonObject.has(metalFinishList.get(i))) {
					jsonObject = jsonObject.getJSONObject(metalFinishList
							.get(i));
					Log.v("productName",jsonObject.getString("productName"));
					ProductLib product = new ProductLib(image[i],
							jsonObject.getString("productName"),
							jsonObject.getString("productId"),
							descriptionJson.getString(metalFinishList.get(i)),
							jsonObject.getString("productId"),
							jsonObject.getString("oneCoatCoverage"),
							jsonObject.getString("twoCoatCoverage"),
							jsonObject.getString("dilutionRatio"),
							jsonObject.getString("thinnerUsed"),
							jsonObject.getString("avlPackSize"),
							jsonObject.getString("surfaces"),
							jsonObject.getString("avlNoShades"), 0);

					productArrayList.add(product);
				}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			productAdapter.notifyDataSetChanged();
		} else if (v == woodfinishes) {
			setBackgroundStrip(woodfinishes);
			Constants.productMenu = Constants.ProductMenuEnum.WOOD_FINISHES;
			heading.setText(getString(R.string.woodfinish));
			ArrayList<String> woodFinishList = new ArrayList<String>();
			// Ten images, paired by position with the entries of woodFinishArray.
			int image[] = { R.drawable.insignia, R.drawable.polyester_packshot,
					R.drawable.emporio, R.drawable.palette,
					R.drawable.aquadur_exterior, R.drawable.pu_exterior,
					R.drawable.melamyne, R.drawable.woodtech_touchwood,
					R.drawable.dent_filler, R.drawable.wood_filler };
			JSONObject jsonObject = new JSONObject();

			// product ids whose product code is taken from "productGroup"
			List<String> productGroupIds = Arrays.asList("12000", "12001", "12002",
					"12003", "12004", "12005", "12006");
			// Both paths build the same product except for the fifth argument. For keys listed in
			// productGroupIds it comes from the "productGroup" field, and for all other keys from
			// "productId" as in the other menus.
			try {
				for (int i = 0; i < woodFinishArray.length(); i++) {
					woodFinishList.add(woodFinishArray.getString(i));
					jsonObject = fastFactjsonArray.getJSONObject(0);
					if (jsonObject.has(woodFinishList.get(i))) {

					// This test runs only for keys that already have fast facts. It compares the
					// JSON key itself, the same string used to look up the facts, against the
					// listed values.
					if (productGroupIds.contains(woodFinishList.get(i))) {
						jsonObject = jsonObject.getJSONObject(woodFinishList
								.get(i));
						Log.v("productName", jsonObject.getString("productName"));
						ProductLib product = new ProductLib(image[i],
								jsonObject.getString("productName"),
								jsonObject.getString("productId"),
								descriptionJson.getString(woodFinishList.get(i)),
								jsonObject.getString("productGroup"),
								jsonObject.getString("oneCoatCoverage"),
								jsonObject.getString("twoCoatCoverage"),
								jsonObject.getString("dilutionRatio"),
								jsonObject.getString("thinnerUsed"),
								jsonObject.getString("avlPackSize"),
								jsonObject.getString("surfaces"),
								jsonObject.getString("avlNoShades"), 0);

						productArrayList.add(product);
					}

					else {
						jsonObject = jsonObject.getJSONObject(woodFinishList
								.get(i));
						Log.v("productName", jsonObject.getString("productName"));

						ProductLib product = new ProductLib(image[i],
								jsonObject.getString("productName"),
								jsonObject.getString("productId"),
								descriptionJson.getString(woodFinishList.get(i)),
								jsonObject.getString("productId"),
								jsonObject.getString("oneCoatCoverage"),
								jsonObject.getString("twoCoatCoverage"),
								jsonObject.getString("dilutionRatio"),
								jsonObject.getString("thinnerUsed"),
								jsonObject.getString("avlPackSize"),
								jsonObject.getString("surfaces"),
								jsonObject.getString("avlNoShades"), 0);

						productArrayList.add(product);
					}
				}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			productAdapter.notifyDataSetChanged();

		} else if (v == greenPainting) {
			// Green painting puts its own layout into the right panel with no slide animation. It
			// wires a video button, three painting thumbnails and the fragment's back label.
			setBackgroundStrip(greenPainting);
			LayoutInflater layoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.green_painting, null);

			rightPanel.removeAllViews();
			rightPanel.addView(view);

			TextView GPSTitle = (TextView) view
					.findViewById(R.id.greenPainting_text);
			TextView GPSDescription = (TextView) view
					.findViewById(R.id.green_painting_desc);
			ImageView royaleAspiraPainting = (ImageView) view
					.findViewById(R.id.gps_royale_aspira);
			ImageView aquadurPaintings = (ImageView) view
					.findViewById(R.id.gps_aquadur);
			ImageView luxuryEnamalPainting = (ImageView) view
					.findViewById(R.id.gps_luxury_enamel);
			
			ImageView play= (ImageView)view.findViewById(R.id.gps_play);
			
			play.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The path is fixed: PitchBook/GPS/gps.mp4 under the root of external storage.
					// The string concatenation uses the directory File's text form.
					String filePath = Environment.getExternalStorageDirectory()+ "/PitchBook/"+"GPS"+"/"+"gps.mp4";
					// When the check fails, an alert titled "Alert" with the message "Video not
					// found" appears. Both of its button callbacks are empty, so it only informs.
					if(VideoActivity.isVideoAvailableOnSDCard(filePath))
					{
						// The file path reaches VideoActivity under the "VIDEOPATH" extra key.
						Intent intent = new Intent(getActivity(),VideoActivity.class);
						intent.putExtra("VIDEOPATH", filePath);
						startActivity(intent);
					}
					else
					{
						CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), new OnCustomAlertDialogClickListener() {
							@Override
							public void positiveButtonOnClick(Context context) {

							}
							@Override
							public void negativeButtonOnClick(Context context) {

							}});
						customAlertDialog.setTitle("Alert");
						customAlertDialog.setMessage("Video not found");
						
						customAlertDialog.displayDialog(true, "OK", false, null);
					}
				}
			});
			// Devices flagged as eight inch get larger text and alternative images. setTextSize
			// with a single argument uses scaled pixels.
			if (Constants.isEightInchDevice) {
				GPSTitle.setTextSize(25);
				GPSDescription.setTextSize(19);
				royaleAspiraPainting.setImageResource(R.drawable.roya_aspira_8inch);
				luxuryEnamalPainting.setImageResource(R.drawable.royel_luxury_enam_8inch);
				aquadurPaintings.setImageResource(R.drawable.aquadur_pu_8inch);

			}

			// Each thumbnail sets its painting as the background of the whole fragment root and
			// hides both panels and the left heading, leaving only the back label to return with.
			royaleAspiraPainting.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					productsView.setBackgroundResource(R.drawable.gps_aspira);
					setLeftSideHidden(true);
					// GONE rather than INVISIBLE, so the panel gives up its space and the
					// background image fills the screen.
					rightPanel.setVisibility(View.GONE);
					backText.setVisibility(View.VISIBLE);
					
				}
			});
			
			aquadurPaintings.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					productsView.setBackgroundResource(R.drawable.gps_aquadur);
					setLeftSideHidden(true);
					rightPanel.setVisibility(View.GONE);
					backText.setVisibility(View.VISIBLE);

				}
			});
			luxuryEnamalPainting.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					productsView.setBackgroundResource(R.drawable.gps_enamel);
					setLeftSideHidden(true);
					rightPanel.setVisibility(View.GONE);
					backText.setVisibility(View.VISIBLE);
					
				}
			});
			
			
			// Back undoes a thumbnail tap: it shows both sides again, hides itself, and clears the
			// root background by passing resource 0. This listener is set again each time green
			// painting opens. The wall makeover branch uses a separate label from its own layout.
			backText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					setLeftSideHidden(false);
					rightPanel.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					productsView.setBackgroundResource(0);
				}
			});
			
		} else if (v == colorsInTrend) {
			setBackgroundStrip(colorsInTrend);

			LayoutInflater layoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Colors in trend reuses the exclusive range layout, but it hides that layout's
			// landing page and shows only the grid, which holds a single entry.
			view = layoutInflater.inflate(R.layout.exclusive_range, null);

			rightPanel.removeAllViews();
			rightPanel.addView(view);

			// The one-entry name and image arrays are handed to the grid adapter as two lists, and
			// their order must match.
			Integer[] nilayaImage = { R.drawable.coralradiance};
					

			String[] nilayaText = { "Coral Radiance"};
			final ArrayList<WallmakeoverGalleryItem> galleryArrayList = new ArrayList<WallmakeoverGalleryItem>();
			final GridView gridview = (GridView) view.findViewById(R.id.exclusive_gridview);
			LinearLayout landingPage = (LinearLayout) view.findViewById(R.id.exclusive_page);
			gridview.setAdapter(new CarouselGridViewAdapter(getActivity(),
					Arrays.asList(nilayaText), Arrays.asList(nilayaImage)));
			// On eight inch devices the grid sizes are fixed in pixels: 255 px columns, 100 px
			// spacing and 100 px of left padding. The wall makeover branch uses the same values.
			if (Constants.isEightInchDevice) {
			gridview.setColumnWidth(255);
			gridview.setHorizontalSpacing(100);
			gridview.setPadding(100, 0, 0, 0);
			
			}
			gridview.setVisibility(View.VISIBLE);
			backText.setVisibility(View.GONE);
			landingPage.setVisibility(View.GONE);
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					// Every grid tap opens the same three-image set, whatever position was tapped.
					// The set is placed alone in galleryArrayList and shown as set 0.
					Integer[] imprintsImage = {R.drawable.coralradiance_1, R.drawable.coralradiance_2,
							R.drawable.coralradiance_3};

					String[] imprintsText = {"Coral Radiance 1", "Coral Radiance 2", "Coral Radiance 3"};
					WallmakeoverGalleryItem wallfashionItem1=new WallmakeoverGalleryItem(Arrays.asList(imprintsText),Arrays.asList(imprintsImage));

			
					galleryArrayList.clear();
					galleryArrayList.add(wallfashionItem1);
					
					WallmakeoverGalleryAdapter galleryAdapter1 = new WallmakeoverGalleryAdapter(
							getActivity(), 0,galleryArrayList);
					displayGallery(galleryAdapter1,galleryArrayList,0);

				}
			});
			
		} else if (v == exclusiveRange) {
			setBackgroundStrip(exclusiveRange);
			LayoutInflater layoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Exclusive range keeps the landing page with three image buttons, and each button
			// opens its own gallery.
			view = layoutInflater.inflate(R.layout.exclusive_range, null);
			rightPanel.removeAllViews();
			rightPanel.addView(view);
			
			// Shared by the three button listeners. Each listener clears it and then adds exactly
			// one set, so the list never holds more than the set being shown.
			final ArrayList<WallmakeoverGalleryItem> galleryArrayList = new ArrayList<WallmakeoverGalleryItem>();
			ImageView nilaya = (ImageView) view.findViewById(R.id.exclusive_nilaya);
			ImageView imprints = (ImageView) view.findViewById(R.id.imprints_wallfashion);
			ImageView designerRange = (ImageView) view.findViewById(R.id.royalePlay_designer);
			
			nilaya.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
		
					// The drawable array and the text array that follows are parallel. The gallery
					// reads both with the same index, so entry k of one must describe entry k of
					// the other.
					Integer[] nilayaImage = {R.drawable.w001d01gy75, R.drawable.w001d005y75,
							R.drawable.w002d04ay75,R.drawable.w002d053y75,
							R.drawable.w002d055y75,R.drawable.w003d06ly75,
							R.drawable.w003d062y75,R.drawable.w003d064y75,
							R.drawable.w003d066y75,R.drawable.w003d067y75,
							R.drawable.w003d073y75,R.drawable.w004d08iy75,
							R.drawable.w005d0a1y75,R.drawable.w005d0a6y75,
							R.drawable.w005d09ey75,R.drawable.w005d09fy75,
							R.drawable.w006d0bfy75,R.drawable.w006d0bxy75,
							R.drawable.w006d0bzy75,R.drawable.w006d0c0y75,
							R.drawable.w006d0cdy75,R.drawable.w006d0d5y75,
							R.drawable.w007d0day75,R.drawable.w007d0dby75,
							R.drawable.w008d0f8y75,R.drawable.w008d0fgy75,
							R.drawable.w008d0fiy75,R.drawable.w008d0fky75,
							R.drawable.w008d0fmy75,R.drawable.w011d0g5y75,
							R.drawable.w011d0gay75,R.drawable.w011d0gty75,
							R.drawable.w011d0hhy75,R.drawable.w011d0hpy75,
							R.drawable.w011d0hzy75,R.drawable.w011d0i3y75,
							R.drawable.w012d0jqy75,R.drawable.w013d0kiy75,
							R.drawable.w013d0l2y75,R.drawable.w014d0mcy75,
							R.drawable.w015d0q7y75,R.drawable.w015d0rgy75,
							R.drawable.w033d1g6b75,R.drawable.w033d1gcb75,
							R.drawable.w033d1gvb75,R.drawable.w033d1gyb75,
							R.drawable.w033d1gzb75,R.drawable.w038d1tky75,R.drawable.w038d1ufy75
							};

					String[] nilayaText = {"W001D01GY75", "W001D005Y75", 
							"W002D04AY75",
							"W002D053Y75",
							"W002D055Y75",
							"W003D06LY75",
							"W003D062Y75",
							"W003D064Y75",
							"W003D066Y75",
							"W003D067Y75",
							"W003D073Y75",
							"W004D08IY75",
							"W005D0A1Y75",
							"W005D0A6Y75",
							"W005D09EY75",
							"W005D09FY75",
							"W006D0BFY75",
							"W006D0BXY75",
							"W006D0BZY75",
							"W006D0C0Y75",
							"W006D0CDY75",
							"W006D0D5Y75",
							"W007D0DAY75",
							"W007D0DBY75",
							"W008D0F8Y75",
							"W008D0FGY75",
							"W008D0FIY75",
							"W008D0FKY75",
							"W008D0FMY75",
							"W011D0G5Y75",
							"W011D0GAY75",
							"W011D0GTY75",
							"W011D0HHY75",
							"W011D0HPY75",
							"W011D0HZY75",
							"W011D0I3Y75",
							"W012D0JQY75",
							"W013D0KIY75",
							"W013D0L2Y75",
							"W014D0MCY75",
							"W015D0Q7Y75",
							"W015D0RGY75",
							"W033D1G6B75",
							"W033D1GCB75",
							"W033D1GVB75",
							"W033D1GYB75",
							"W033D1GZB75",
							"W038D1TKY75-W038D1VVY75",
							"W038D1UFY75"};
					WallmakeoverGalleryItem wallfashionItem4=new WallmakeoverGalleryItem(Arrays.asList(nilayaText),Arrays.asList(nilayaImage));

			
					// Clearing first puts this set at index 0, which is the position passed to
					// displayGallery.
					galleryArrayList.clear();
					galleryArrayList.add(wallfashionItem4);
					
					WallmakeoverGalleryAdapter galleryAdapter = new WallmakeoverGalleryAdapter(
							getActivity(), 0,galleryArrayList);
					displayGallery(galleryAdapter,galleryArrayList,0);
				}
			});
			
			// Eleven images with eleven captions in the same order.
			imprints.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Integer[] imprintsImage = {R.drawable.taste_of_india, R.drawable.dream_of_paradise,
							R.drawable.eastern_ornaments, R.drawable.floral_fusion,  
							R.drawable.kaleidoscope, R.drawable.metropolitan_skies, 
							R.drawable.modern_marcatwe, R.drawable.musical_rythm,  
							R.drawable.nascent_corolla, R.drawable.tranquil_lagoon,
							R.drawable.imperial_crest};

					String[] imprintsText = {"A Taste of India", "Dreams of Paradise",
							"Eastern Ornaments", "Floral Fusion", 
							"Kaleidoscope", "Metropolitan Skies", 
							"Modern Mercator", "Musical Rhythm",
							"Nascent Corolla", "Tranquil Lagoon",
							"Imperial Crest"};
					WallmakeoverGalleryItem wallfashionItem1=new WallmakeoverGalleryItem(Arrays.asList(imprintsText),Arrays.asList(imprintsImage));

			
					galleryArrayList.clear();
					galleryArrayList.add(wallfashionItem1);
					
					WallmakeoverGalleryAdapter galleryAdapter1 = new WallmakeoverGalleryAdapter(
							getActivity(), 0,galleryArrayList);
					displayGallery(galleryAdapter1,galleryArrayList,0);
				}
			});
			
			// Four images with four captions in the same order.
			designerRange.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Integer[] exclusiveImage = {R.drawable.antico_classique, R.drawable.antico_linea,
							R.drawable.antico_quadro, R.drawable.antico_ricco};

					String[] exclusiveText = {"Antico Classique", "Antico Linea",
							"Antico Quadro", "Antico Ricco"};
					WallmakeoverGalleryItem exclusiveItem=new WallmakeoverGalleryItem(Arrays.asList(exclusiveText),Arrays.asList(exclusiveImage));

			
					galleryArrayList.clear();
					galleryArrayList.add(exclusiveItem);
					
					WallmakeoverGalleryAdapter galleryAdapter = new WallmakeoverGalleryAdapter(
							getActivity(), 0,galleryArrayList);
					displayGallery(galleryAdapter,galleryArrayList,0);
					
				}
			});

		} else if (v == wallmakeOver) {
			setBackgroundStrip(wallmakeOver);

			Constants.productMenu = Constants.ProductMenuEnum.WALL_MAKEOVER;
			LayoutInflater layoutInflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ArrayList<WallmakeoverGalleryItem> galleryArrayList = new ArrayList<WallmakeoverGalleryItem>();
			// Wall makeover inflates a layout with a carousel of categories, a grid of collections
			// and its own back label. The carousel starts visible and the grid hidden.
			view = layoutInflater.inflate(R.layout.wallmakeover, null);
			rightPanel.removeAllViews();
			rightPanel.addView(view);
			// This local label shadows the fragment field backText inside this branch and in every
			// listener created here, so the fragment's own label is left untouched.
			final TextView backText = (TextView) view.findViewById(R.id.backText);
			
			final GridView gridview = (GridView) view.findViewById(R.id.wallmake_gridview);
			if (Constants.isEightInchDevice) {
				gridview.setColumnWidth(255);
				gridview.setHorizontalSpacing(100);
				gridview.setPadding(100, 0, 0, 0);
				
				}
			final Carousel carousel = (Carousel) view.findViewById(R.id.carousel);
			carousel.layout(0, false);
			carousel.setVisibility(View.VISIBLE);
			gridview.setVisibility(View.GONE);
			backText.setVisibility(View.GONE);
			// Back returns from the grid to the carousel and hides itself. The carousel listener
			// shows it again once a category is picked.
			backText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					gridview.setVisibility(View.GONE);
					carousel.setVisibility(View.VISIBLE);
					backText.setVisibility(View.GONE);
					
				}
			});

			ArrayList<String> wallmakeoverList = new ArrayList<String>();
			JSONObject jsonObject = new JSONObject();
			try {
				for (int i = 0; i < wallmakeoverArray.length(); i++) {
					wallmakeoverList.add(wallmakeoverArray.getString(i));
					jsonObject = fastFactjsonArray.getJSONObject(0);
					if (jsonObject.has(wallmakeoverList.get(i))) {
					jsonObject = jsonObject.getJSONObject(wallmakeoverList
							.get(i));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A grid tap opens a gallery for the collection at the same position in
			// galleryArrayList. The carousel handler must therefore add collections in the same
			// order as the grid adapter lists them.
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long id) {
					// getChildAt indexes the grid's currently laid-out children. The caption found
					// there becomes the key of the "Wallmakeover" event, with
					// Constants.USER_DEVICE_IMEI as its value.
					TextView textView = (TextView) arg0
							.getChildAt(position).findViewById(R.id.grid_text);
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put(textView.getText().toString(),
							Constants.USER_DEVICE_IMEI);
					FlurryAgent.logEvent("Wallmakeover", hashMap);
					
					// position serves both as the tapped cell and as the collection index given to
					// the gallery adapter and used by the two listeners below.
					WallmakeoverGalleryAdapter galleryAdapter = new WallmakeoverGalleryAdapter(
							getActivity(), position, galleryArrayList);

					Display display = getActivity().getWindowManager()
							.getDefaultDisplay();
					
					final Dialog d;
					d = new Dialog(getActivity());
					d.requestWindowFeature(Window.FEATURE_NO_TITLE);
					d.setContentView(R.layout.wallmakeover_gallery);
					Window window = d.getWindow();
					// Sizes the window to 4/7 of the display width and 12/13 of its height, using
					// integer division. A 1280 by 800 display gives 731 by 738 pixels.
					window.setLayout(4 * (display.getWidth()) / 7, 12 * (display
							.getHeight()) / 13);
					final ImageView imageView = (ImageView) d
							.findViewById(R.id.ImageView01);
					final TextView textView1 = (TextView) d
							.findViewById(R.id.textureText);
					
					// The content view and layout are set before show, and the window background
					// is made transparent only after it.
					d.show();
					window.setBackgroundDrawableResource(android.R.color.transparent);
			
					Gallery ga = (Gallery) d.findViewById(R.id.Gallery01);
					ga.setAdapter(galleryAdapter);
					// Sets with fewer than two images open on index 0; any other set opens on
					// index 2, so a three-image set opens on its third image.
					if (galleryArrayList.get(position).getImageList().size() < 2) {
						ga.setSelection(0);
					} else {
						ga.setSelection(2);
					}
					// Scrolling to an item and tapping it do the same thing. Both take index arg2
					// into the chosen set's image list and name list, so the two lists must be the
					// same length.
					ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							
							@Override
							public void onItemSelected(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {
								imageView.setImageResource(galleryArrayList.get(position)
										.getImageList().get(arg2));
								textView1.setText(galleryArrayList.get(position).getName().get(arg2));
							}

							
							@Override
							public void onNothingSelected(AdapterView<?> arg0) {

							}

						});
					
					ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> arg0,
									View arg1, int arg2, long arg3) {

								imageView.setImageResource(galleryArrayList.get(position)
										.getImageList().get(arg2));
								textView1.setText(galleryArrayList.get(position).getName().get(arg2));

							}

						});
				
				}
			});

			// A carousel tap picks a category. It sets the grid background and the header from
			// resource arrays at that position and swaps the carousel for the grid. It then
			// rebuilds the grid adapter and galleryArrayList in the switch below.
			carousel.setOnItemClickListener(new CarouselAdapter.OnItemClickListener() {
				
				@SuppressWarnings("deprecation")
				@Override
				public void onItemClick(CarouselAdapter<?> parent, View v,
						int position, long id) {

					Resources res = getResources();
					TypedArray myImages = res.obtainTypedArray(R.array.gridview_background);
					// getResourceId returns the default -1 when the entry is missing or is not a
					// resource reference.
					int drawableID = myImages.getResourceId(position, -1);      
					// A TypedArray must be recycled once read and must not be used afterwards, so
					// the id is copied out first.
					myImages.recycle();
					gridview.setBackgroundResource(drawableID);
					
					TypedArray names = res.obtainTypedArray(R.array.names);
					String name = names.getString(position);
					names.recycle();
					
					// While this carousel is on screen, view is still the wall makeover layout,
					// because any other menu tap replaces both view and the panel content.
					TextView title =(TextView) view.findViewById(R.id.headerText);
					title.setText(name); 
					
					carousel.setVisibility(View.GONE);
					gridview.setVisibility(View.VISIBLE);
					backText.setVisibility(View.VISIBLE);
					// Cleared before filling, so repeated category taps never append extra sets.
					// Positions other than 0 to 3 match no case, which leaves the list empty and
					// the grid with its previous adapter.
					galleryArrayList.clear();

					switch(position)
					{
					case 0:
						Integer[] kidsImage = {R.drawable.ceiling_themes, R.drawable.magneeto,
								R.drawable.glow_themes};

						String[] kidsText = {"Ceiling Themes", "Magneeto", 
								"Glow Themes"};
						
						// Three grid entries; the three matching sets are added below in the same
						// order.
						gridview.setAdapter(new CarouselGridViewAdapter(getActivity(),
								Arrays.asList(kidsText), Arrays.asList(kidsImage)));
						// Day and night images alternate, and ceilingtext follows the same order.
						Integer[] ceilingImage = {R.drawable.space_zapper_day, R.drawable.space_zapper_night,
								R.drawable.fairy_dust_day,R.drawable.fairy_dust,
								R.drawable.magic_mermaid_day,R.drawable.magic_mermaid_night,
								R.drawable.outer_space_day,R.drawable.outer_space_night};

						String[] ceilingtext = {"Space Zapper Day", 
								"Space Zapper Night",
								"Fairy Dust Day",
								"Fairy Dust Night",
								"Magic Mermaid Day",
								"Magic Mermaid Night",
								"Outer Space Day",
								"Outer Space Night"
						};
						// Ten images with ten captions in the same order.
						Integer[] magneetoImage = {R.drawable.gardening, R.drawable.beach_football,
								R.drawable.dance,R.drawable.fun_fair,
								R.drawable.space,R.drawable.tangram,
								R.drawable.aquatic,R.drawable.race,
								R.drawable.fashion,R.drawable.science_lab};

						String[] magneetotext = {"Backyard Story", 
								"Beach Time Fun",
								"Dancing Stars",
								"Fun Fair",
								"Milky Way",
								"Mind Benders",
								"Oceanscape",
								"Speed Machine",
								"Style Villa",
								"Young Scientists"
						};
						// 27 day and night pairs, with day first in each pair; glowThemetext lists
						// the captions in the same order.
						Integer[] glowThemeImage = {R.drawable.bird_time_stories_day,R.drawable.bird_time_stories_night,
								R.drawable.deep_sea_fantasy_day,R.drawable.deep_sea_fantasy_night,
								R.drawable.jurassica_day,R.drawable.jurassica_night,
								R.drawable.light_house,R.drawable.light_house_night,
								R.drawable.princess_of_pop,R.drawable.princess_of_pop_night,
								R.drawable.cowboy_day,R.drawable.cowboy_night,
								R.drawable.battle_in_the_sky_day,R.drawable.battle_in_the_sky_night,
								R.drawable.choochoo_train_day,R.drawable.choochoo_train_night,
								R.drawable.talking_birds_day,R.drawable.talking_birds_night,
								R.drawable.traffic_jam_day,R.drawable.traffic_jam_night,
								R.drawable.slamdunk_day,R.drawable.slamdunk_night,
								R.drawable.rock_on_day,R.drawable.rock_on_night,
								R.drawable.fun_at_circus_day,R.drawable.fun_at_circus_night,
								R.drawable.desert_safari_day,R.drawable.desert_safari_night,
								R.drawable.cricket_4_day,R.drawable.cricket_4_night,
								R.drawable.football_1_day, R.drawable.football_1_night,
								R.drawable.jungle_1_day,R.drawable.jungle_1_night,
								R.drawable.magic_1_day,R.drawable.magic_1_night,
								R.drawable.music_1_day,R.drawable.music_1_night,
								R.drawable.pirate_1_day,R.drawable.pirate_1_night,
								R.drawable.rafting_1_day,R.drawable.rafting_1_night,
								R.drawable.solar_1_day,R.drawable.solar_1_night,
								R.drawable.superhero_1_day,R.drawable.superhero_1_night,
								R.drawable.tech_1_day,R.drawable.tech_1_night,
								R.drawable.travel_1_day,R.drawable.travel_1_night,
								R.drawable.i_feel_like_a_bird_day,R.drawable.i_feel_like_a_bird_night,
								R.drawable.queen_of_the_seas_day,R.drawable.queen_of_the_seas_night};

						String[] glowThemetext = {"Bird Time Stories Day",
								"Bird Time Stories Night",
								"Deep Sea Fantasy Day",
								"Deep Sea Fantasy Night",
								"Jurassica Day",
								"Jurassica Night",
								"Light House Day",
								"Light House Night",
								"Princess of Pop Day",
								"Princess of Pop Night",
								"Cow Boy Day",
								"Cow Boy Night",
								"Battle in the Sky Day",
								"Battle in the Sky Night",
								"ChooChoo Train Day",
								"ChooChoo Train Night",
								"Talking Birds Day",
								"Talking Birds Night",
								"Traffic Jam Day",
								"Traffic Jam Night",
								"Slamdunk Day",
								"Slamdunk Night",
								"Rock-on Day",
								"Rock-on Night",
								"Fun At Circus Day",
								"Fun At Circus Night",
								"Desert Safari Day",
								"Desert Safari Night",
								"Howzzat Day",
								"Howzzat Night",
								"Flying Kick Day",
								"Flying Kick Night",
								"Wild Encounters Day",
								"Wild Encounters Night",
								"Once Upon a Time Day",
								" Once Upon a Time Night",
								"Unplugged Day",
								"Unplugged Night",
								"Treasure Seekers Day",
								"Treasure Seekers Night",
								"Rush Hour Day",
								"Rush Hour Night",
								"Solar Energizer Day",
								"Solar Energizer Night",
								"Mighty Heroes Day",
								"Mighty Heroes Night",
								"Zeroes & Ones Day",
								"Zeroes & Ones Night",
								"Travel Trails Day",
								"Travel Trails Night",
								"I Feel Like a Bird Day",
								"I Feel Like a Bird Night",
								"Queen of the Seas Day",
								" Queen of the Seas Night"
								
						};
						
					
						WallmakeoverGalleryItem galleryItem1=new WallmakeoverGalleryItem(Arrays.asList(ceilingtext),Arrays.asList(ceilingImage));
						WallmakeoverGalleryItem galleryItem2=new WallmakeoverGalleryItem(Arrays.asList(magneetotext),Arrays.asList(magneetoImage));
						WallmakeoverGalleryItem galleryItem3=new WallmakeoverGalleryItem(Arrays.asList(glowThemetext),Arrays.asList(glowThemeImage));

				
						
						// The order of insertion is the index a grid tap uses: set 0, 1 and 2 line
						// up with the three grid captions above.
						galleryArrayList.add(galleryItem1);
						galleryArrayList.add(galleryItem2);
						galleryArrayList.add(galleryItem3);
						break;
						
					// Four grid entries, followed below by four sets added in the same order.
					case 1:
						
						Integer[] wallfashion = {R.drawable.imagine_themes, R.drawable.mix_match,
								R.drawable.motifs_collection, R.drawable.allover_designs};

						String[] wallfashionText = {"Imagine Themes", "Mix & Match",
								"Motifs Collection", "Allover Designs"};
						gridview.setAdapter(new CarouselGridViewAdapter(getActivity(), Arrays.asList(wallfashionText), Arrays.asList(wallfashion)));
						

						Integer[] imagineThemeImage = {R.drawable.safari, R.drawable.spring,
								R.drawable.sun_spray, R.drawable.french_rivera,
								R.drawable.gypsy_beads, R.drawable.stardust,
								R.drawable.flower_power, R.drawable.serenity, 
								R.drawable.summer_bloom, R.drawable.morning_raga,
								R.drawable.spring_diaries, R.drawable.pot_luck,
								R.drawable.bon_apetite, R.drawable.reflection, 
								R.drawable.glory_glow, R.drawable.endless_symphony,
								R.drawable.honey_harvest, R.drawable.medley, 
								R.drawable.monarchy, R.drawable.crest, 
								R.drawable.florista_with_colourwash, R.drawable.mechatronics,
								R.drawable.unity_in_harmony, R.drawable.garden_of_privacy,
								R.drawable.emoticons};

						String[] imagineThemeText = {"Safari", "Spring",
								"Sun Spray", "French Riviera",
								"Gypsy Beads", "Stardust",
								"Flower Power", "Serenity", 
								"Summer Bloom", "Morning Raga",
								"Spring Diaries", "Potluck",
								"Bon Appetit", "Reflection", 
								"Glory Glow", "Endless Symphony",
								"Honey Harvest", "Medley", 
								"Monarchy", "Crest", 
								"Florista", "Mechatronics",
								"Unity in Harmony", "Garden of Privacy",
								"Emoticons"};
						
						
						Integer[] mixnmatchImage = {R.drawable.dandelion, R.drawable.devotional,
								R.drawable.ethica, R.drawable.fashionara, 
								R.drawable.harmony, R.drawable.hope,
								R.drawable.impact, R.drawable.kites, 
								R.drawable.nature, R.drawable.prayer,
								R.drawable.radiant, R.drawable.rosary};

						String[] mixnmatchText = {"Dandelion", "Devotional",
								"Ethica", "Fashionara",
								"Harmony", "Hope",
								"Impact", "Kites", 
								"Nature", "Prayer",
								"Radiant", "Rosary"};
						
						
						Integer[] motifsImage = {R.drawable.bliss, R.drawable.brocade,
								R.drawable.bamboo, R.drawable.shoot,
								R.drawable.paisley, R.drawable.oyster,
								R.drawable.jigsaw_new, R.drawable.bouquet, 
								R.drawable.cosmos, R.drawable.rose,
								R.drawable.diya, R.drawable.raga,
								R.drawable.fern, R.drawable.butterfly, 
								R.drawable.motifis_circle, R.drawable.moon,
								R.drawable.zari, R.drawable.mudra, 
								R.drawable.frames};

						String[] motifsText = {"Bliss", "Brocade",
								"Bamboo", "Shoot",
								"Paisley", "Oyster",
								"Jigsaw", "Bouquet", 
								"Cosmos", "Rose",
								"Diya", "Raga",
								"Fern", "Butterfly", 
								"Circles", "Moon",
								"Zari", "Mudra", 
								"Frames"};
						
						
						Integer[] allOverDesignsImage = {R.drawable.polka_dots, R.drawable.diamante_dust,
								R.drawable.minarets, R.drawable.rich_tapestry,
								R.drawable.grapevine, R.drawable.foliage,
								R.drawable.wheels_of_fortune, R.drawable.buds_blossoms, 
								R.drawable.water_lily, R.drawable.north_star};

						String[] allOverDesignsText = {"Polka Dots", "Diamante Dust",
								"Minarets", "Rich Tapestry",
								"Grapevine", "Foliage",
								"Wheels of Fortune", "Buds & Blossoms", 
								"Water Lily", "North Star"};

						WallmakeoverGalleryItem wallfashionItem2=new WallmakeoverGalleryItem(Arrays.asList(imagineThemeText),Arrays.asList(imagineThemeImage));
						WallmakeoverGalleryItem wallfashionItem3=new WallmakeoverGalleryItem(Arrays.asList(mixnmatchText),Arrays.asList(mixnmatchImage));
						WallmakeoverGalleryItem wallfashionItem4=new WallmakeoverGalleryItem(Arrays.asList(motifsText),Arrays.asList(motifsImage));
						WallmakeoverGalleryItem wallfashionItem5=new WallmakeoverGalleryItem(Arrays.asList(allOverDesignsText),Arrays.asList(allOverDesignsImage));
						

				
						galleryArrayList.add(wallfashionItem2);
						galleryArrayList.add(wallfashionItem3);
						galleryArrayList.add(wallfashionItem4);
						galleryArrayList.add(wallfashionItem5);
							
						
						break;
					case 2:
						
						// The trailing commas are legal in Java array initializers and add no
						// element, so both arrays hold five entries.
						Integer[] royalePlayImage = {R.drawable.infinitex, R.drawable.neu_default,
								R.drawable.royaleplayplus, R.drawable.luxury_default,
								R.drawable.classic_default,};

						String[] royalePlayText = {"Infinitex", "NEU-2015",
								"Royale Play Plus", "Luxury",
								"Classic",};
						

						gridview.setAdapter(new CarouselGridViewAdapter(getActivity(), Arrays.asList(royalePlayText), Arrays.asList(royalePlayImage)));
						
						Integer[] infinitexImage = {R.drawable.crossroad, R.drawable.breeze,
								R.drawable.infinity_bricks, R.drawable.pebbles,
								R.drawable.ripple, R.drawable.shale};

						String[] infinitexText = {"Crossroad", "Breeze",
								"Bricks", "Pebbles",
								"Ripple", "Shale"};
						
						
						Integer[] royaleplayplusImage = {R.drawable.brushing_plus, R.drawable.canvas_plus,
								R.drawable.colourwash_plus, R.drawable.combing_plus,
								R.drawable.crinkle_plus, R.drawable.dapple_plus,
								R.drawable.ragging_plus, R.drawable.spatula_plus, 
								R.drawable.sponging_plus, R.drawable.weaving_plus,
								R.drawable.colourwash_plus_florista};

						String[] royaleplayplusText = {"Brushing Plus", "Canvas Plus",
								"Colorwash Plus", "Combing Plus",
								"Crinkle Plus", "Dapple Plus",
								"Ragging Plus", "Spatula Plus", 
								"Sponging Plus","Weaving Plus",
								"Colorwash Plus Florista"};
						
						
						Integer[] luxuryImage = {R.drawable.dune_drizzle, R.drawable.dune_halo,
								R.drawable.dune_whirl, R.drawable.safari_classic,
								R.drawable.safari_sleet, R.drawable.safari_rainstorm,
								R.drawable.safari_ocean_wave, R.drawable.safari_frost, 
								R.drawable.stucco, R.drawable.stucco1,
								R.drawable.stucco2, R.drawable.stucco_igneous, 
								R.drawable.stucco_cobbled, R.drawable.stucco_slate};

						// Two images share the caption "Stucco Marble". Captions need not be
						// unique, because the gallery looks them up by index.
						String[] luxuryText = {"Dune Drizzle", "Dune Halo",
								"Dune Whirl", "Safari Classic",
								"Safari Sleet", "Safari Rainstorm",
								"Safari Ocean Wave", "Safari Frost", 
								"Stucco Marble", "Stucco Marble",
								"Stucco Quartz", "Stucco Igneous", "Stucco Cobbled",
								"Stucco Slate"};

						
						Integer[] neuImage = {R.drawable.splash, R.drawable.timbre,
								R.drawable.disc, R.drawable.spiral};

						String[] neuText = {"Splash", "Timber",
								"Disc", "Spiral"};
						
						Integer[] classicImage = {R.drawable.ragging, R.drawable.spatula,
								R.drawable.combing, R.drawable.brushing,
								R.drawable.sponging, R.drawable.weaving, R.drawable.crinkle,
								R.drawable.dapple, R.drawable.canvas, R.drawable.colourwash,
								R.drawable.textile_jute, R.drawable.koragrass,
								R.drawable.textile_yarn, R.drawable.textile_leather,
								R.drawable.crushed_silk, R.drawable.denim,
								R.drawable.delta, R.drawable.fizz, R.drawable.seashell,
								R.drawable.torrent};

						String[] classicText = {"Ragging", "Spatula",
								"Combing", "Brushing",
								"Sponging", "Weaving", "Crinkle",
								"Dapple", "Canvas", "Colour Wash",
								"Textile-Jute", "Textile-Kora Grass",
								"Textile-Yarn", "Textile-Leather",
								"Textile-Crushed-Silk", "Textile-Denim",
								"Delta", "Fizz", "Seashell",
								"Torrent"};

						
						
						// Added in the same order as the five grid entries above, so a grid tap at
						// position k opens set k.
						WallmakeoverGalleryItem royalePlayItem1=new WallmakeoverGalleryItem(Arrays.asList(infinitexText),Arrays.asList(infinitexImage));
						WallmakeoverGalleryItem royalePlayItem2=new WallmakeoverGalleryItem(Arrays.asList(neuText),Arrays.asList(neuImage));
						WallmakeoverGalleryItem royalePlayItem3=new WallmakeoverGalleryItem(Arrays.asList(royaleplayplusText),Arrays.asList(royaleplayplusImage));
						WallmakeoverGalleryItem royalePlayItem4=new WallmakeoverGalleryItem(Arrays.asList(luxuryText),Arrays.asList(luxuryImage));
						WallmakeoverGalleryItem royalePlayItem6=new WallmakeoverGalleryItem(Arrays.asList(classicText),Arrays.asList(classicImage));
						
				
						galleryArrayList.add(royalePlayItem1);
						galleryArrayList.add(royalePlayItem2);
						galleryArrayList.add(royalePlayItem3);
						galleryArrayList.add(royalePlayItem4);
						galleryArrayList.add(royalePlayItem6);
					
						
						break;
					// One grid entry and one set of nine images with nine captions.
					case 3:
						Integer[] exteriorImpressionImage = {R.drawable.apex_ultima_default};

						String[] exteriorImpressionText = {"Ultima Allura Range"};

						gridview.setAdapter(new CarouselGridViewAdapter(getActivity(), Arrays.asList(exteriorImpressionText), Arrays.asList(exteriorImpressionImage)));

						Integer[] ultimaImage = {R.drawable.venezio5,R.drawable.venezio1,
								R.drawable.venezio2, R.drawable.venezio3,
								R.drawable.venezio4, R.drawable.torino1, R.drawable.torino2,
								R.drawable.graniza1, R.drawable.graniza2};

						String[] ultimaText = {"Venezio 1", "Venezio 2",
								"Venezio 3", "Venezio 4", "Venezio 5",
								"Torino 1", "Torino 2", "Graniza 1", "Graniza 2"};

						WallmakeoverGalleryItem exteriorItem2=new WallmakeoverGalleryItem(Arrays.asList(ultimaText),Arrays.asList(ultimaImage));
				
						galleryArrayList.add(exteriorItem2);
	
					}
					
				}

				
				public void onNothingSelected(CarouselAdapter<?> parent) {
					
				}
			});
		}

	}
	
	/**
	 * Hides or shows the left panel, its scroll container and the heading row together, so a
	 * painting image can cover the screen and back can restore all three at once.
	 */
	private void setLeftSideHidden(boolean hidden)
	{
		if(hidden)
		{
			leftPanel.setVisibility(View.GONE);
			leftPanelScroll.setVisibility(View.GONE);
			llHeading.setVisibility(View.GONE);
			
		}
		else
		{
			leftPanel.setVisibility(View.VISIBLE);
			leftPanelScroll.setVisibility(View.VISIBLE);
			llHeading.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * 
	 * Set Background Strips in list view
	 * 
	 */
	private void setBackgroundStrip(TextView textView) {
		// All nine items are reset first and the chosen one is highlighted last. The highlight
		// therefore survives even though the chosen item is also among those reset.
		greenPainting.setBackgroundResource(R.drawable.devider_strip);
		woodfinishes.setBackgroundResource(R.drawable.devider_strip);
		exclusiveRange.setBackgroundResource(R.drawable.devider_strip);
		grillsGates.setBackgroundResource(R.drawable.devider_strip);
		exteriorEmulsion.setBackgroundResource(R.drawable.devider_strip);
		wallmakeOver.setBackgroundResource(R.drawable.devider_strip);
		interiorWalls.setBackgroundResource(R.drawable.devider_strip);
		smartCare.setBackgroundResource(R.drawable.devider_strip);
		colorsInTrend.setBackgroundResource(R.drawable.devider_strip);

		textView.setBackgroundResource(R.drawable.red_strip);
	}

	/**
	 * Opens a title-less gallery dialog sized like the one in the wall makeover branch and shows
	 * set number position from galleryArrayList. The adapter must be built over that same list so
	 * that scroller items and lookups agree. Every caller in this class passes a one-set list and
	 * position 0.
	 */
	public void displayGallery(final WallmakeoverGalleryAdapter galleryAdapter,
			final ArrayList<WallmakeoverGalleryItem> galleryArrayList,
			final int position) {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		final Dialog d;
		d = new Dialog(getActivity());
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.wallmakeover_gallery);
		Window window = d.getWindow();
		// Integer math: 4/7 of the width by 12/13 of the height, for example 731 by 738 pixels on
		// a 1280 by 800 display.
		window.setLayout(4 * (display.getWidth()) / 7, 12 * (display
				.getHeight()) / 13);
		final ImageView imageView = (ImageView) d
				.findViewById(R.id.ImageView01);
		final TextView textView = (TextView) d.findViewById(R.id.textureText);
		
		d.show();
		window.setBackgroundDrawableResource(android.R.color.transparent);

		Gallery ga = (Gallery) d.findViewById(R.id.Gallery01);
		ga.setAdapter(galleryAdapter);
		// Fewer than two images opens on index 0; any other set opens on index 2.
		if (galleryArrayList.get(position).getImageList().size() < 2) {
			ga.setSelection(0);
		} else {
			ga.setSelection(2);
		}
		// Selection and tap both show the image and caption at index arg2 of the set at position.
		ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				imageView.setImageResource(galleryArrayList.get(position)
						.getImageList().get(arg2));
				textView.setText(galleryArrayList.get(position).getName().get(arg2));
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				imageView.setImageResource(galleryArrayList.get(position)
						.getImageList().get(arg2));
				textView.setText(galleryArrayList.get(position).getName().get(arg2));
		
			}
		});

	}

	/**
	 * Opens the product detail dialog with three tabs. The fast facts table is filled at once from
	 * the ProductLib, while the application and feature tabs read their files each time they are
	 * tapped. Tab taps swap the tab backgrounds and show one of the table, the feature list or the
	 * application page.
	 */
	public void displayProductDetails(final ProductLib selectedProduct) {
		Display display = getActivity().getWindowManager()
				.getDefaultDisplay();
		// Wrapping the activity context applies the dialogCorner style to the dialog.
		Context dilogThemeWrapper = new ContextThemeWrapper(getActivity(),R.style.dialogCorner);

		final Dialog productDetailsDialog;
		productDetailsDialog = new Dialog(dilogThemeWrapper);
		productDetailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		productDetailsDialog.setContentView(R.layout.product_details_view);
		
		// The size is set after show: 5/7 of the width by 3/4 of the height, for example 914 by
		// 600 pixels on a 1280 by 800 display.
		productDetailsDialog.show();
		Window window = productDetailsDialog.getWindow();
		window.setLayout(5 * (display.getWidth()) / 7, 3 * (display.getHeight()) / 4);
		window.setBackgroundDrawableResource(android.R.color.transparent);

		
		// The fast facts table is the initial tab.
		final 	ScrollView table= (ScrollView) productDetailsDialog.findViewById(R.id.product_details_tableScroll);
		table.setVisibility(View.VISIBLE);
		
		final TextView fastfact = (TextView) productDetailsDialog.findViewById(R.id.fastfact);
		final TextView application = (TextView) productDetailsDialog.findViewById(R.id.application);
		// Held in a field rather than a local. The tab listeners read the field, so it refers to
		// the list of the most recently opened dialog.
		productFeatureList = (ListView) productDetailsDialog.findViewById(R.id.productfeature);
		final TextView feature = (TextView) productDetailsDialog.findViewById(R.id.feature);

		TextView product_name = (TextView) productDetailsDialog.findViewById(R.id.product_name);
		TextView product_code = (TextView) productDetailsDialog.findViewById(R.id.product_code);
		TextView onecoat_coverage = (TextView) productDetailsDialog.findViewById(R.id.onecoat_coverage);
		TextView twocoat_coverage = (TextView) productDetailsDialog.findViewById(R.id.twocoat_coverage);
		TextView dilution_ratio = (TextView) productDetailsDialog.findViewById(R.id.dilution_ratio);
		TextView thinner_used = (TextView) productDetailsDialog.findViewById(R.id.thinner_used);
		TextView pack_size = (TextView) productDetailsDialog.findViewById(R.id.pack_size);
		TextView no_of_shade = (TextView) productDetailsDialog.findViewById(R.id.no_of_shade);
		TextView surface_recommend = (TextView) productDetailsDialog.findViewById(R.id.surface_recommend);
		// The no-argument toUpperCase follows the device's default locale.
		product_name.setText(selectedProduct.getTitle().toUpperCase());
		product_code.setText(selectedProduct.getProductCode());
		onecoat_coverage.setText(selectedProduct.getOneCoatCoverage());
		twocoat_coverage.setText(selectedProduct.getTwoCoatCoverage());
		dilution_ratio.setText(selectedProduct.getDilutionRatio());
		thinner_used.setText(selectedProduct.getThinnerUsed());
		pack_size.setText(selectedProduct.getPackSize());
		no_of_shade.setText(selectedProduct.getNoOfShade());
		surface_recommend.setText(selectedProduct.getSurface());
		
		final ScrollView applicationScroll = (ScrollView) productDetailsDialog.findViewById(R.id.applicationpage);
		final TextView prePainting1 = (TextView) productDetailsDialog.findViewById(R.id.prepainting11);
		final TextView prePainting2 = (TextView) productDetailsDialog.findViewById(R.id.prepainting22);
		final TextView painting1 = (TextView) productDetailsDialog.findViewById(R.id.painting11);
		final TextView painting2 = (TextView) productDetailsDialog.findViewById(R.id.painting22);
		final TextView postPainting1 = (TextView) productDetailsDialog.findViewById(R.id.postpainting11);
		final TextView postPainting2 = (TextView) productDetailsDialog.findViewById(R.id.postpainting22);
		// Fast facts tab: shows the table, hides the other two views and restores the fast facts
		// tab background.
		fastfact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i("CUstome Dialog"," onClick fastFact");
				fastfact.setBackgroundResource(R.drawable.dialog_left_corner2);
				application.setBackgroundResource(R.drawable.application_background1);
				feature.setBackgroundResource(R.drawable.dialog_right_corner2);
				table.setVisibility(View.VISIBLE);
				productFeatureList.setVisibility(View.GONE);
				applicationScroll.setVisibility(View.GONE);

			}
		});
		
		application.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				List<String> ffppList,ffpaList,ffpoList,rpppList,rppaList,rppoList;
				StringBuffer ffppBuffer,ffpaBuffer,ffpoBuffer,rpppBuffer,rppaBuffer,rppoBuffer;

				// Each tap re-reads Application.properties into fresh lists and buffers, so
				// repeated taps never double the text. Any exception stops the parse, including a
				// file element that has no array for this product id. The views then keep their
				// earlier text, and the tab still switches below.
				try {
					String fileData = getTextData("Application.properties");
					JSONArray jsonArray = new JSONArray(fileData);
					ffppList = new ArrayList<String>();
					ffpaList = new ArrayList<String>();
					ffpoList = new ArrayList<String>();
					rpppList = new ArrayList<String>();
					rppaList = new ArrayList<String>();
					rppoList = new ArrayList<String>();
					ffppBuffer = new StringBuffer();
					ffpaBuffer = new StringBuffer();
					ffpoBuffer = new StringBuffer();
					rpppBuffer = new StringBuffer();
					rppaBuffer = new StringBuffer();
					rppoBuffer = new StringBuffer();
					// Each element must hold an array under the product id. Its entries are sorted
					// into six buckets by siteCode and stageCode.
					for (int i = 0; i < jsonArray.length(); i++) {
						productJson = jsonArray.getJSONObject(i);
						JSONArray jsonArray2=productJson.getJSONArray(selectedProduct.getProductId());
						JSONObject object;
						for( int j=0;j<jsonArray2.length();j++)
						{
							object= jsonArray2.getJSONObject(j);
							// For "FF", stage codes other than "PP", "PA" and "PO" are dropped.
							// For "RP", anything that is neither "PP" nor "PA" goes to the
							// post-painting bucket. Entries with any other site code are dropped.
							if(object.getString("siteCode").equals("FF"))
							{
								if(object.getString("stageCode").equals("PP"))
								{
									ffppList.add(object.getString("applDesc"));
								}
								else if(object.getString("stageCode").equals("PA"))
								{
									ffpaList.add(object.getString("applDesc"));
								}
								else if(object.getString("stageCode").equals("PO"))
								{
									ffpoList.add(object.getString("applDesc"));
								}
							}
							else if(object.getString("siteCode").equals("RP"))
							{
								if(object.getString("stageCode").equals("PP"))
								{
									rpppList.add(object.getString("applDesc"));
								}
								else if(object.getString("stageCode").equals("PA"))
								{
									rppaList.add(object.getString("applDesc"));
								}
								else
								{
									rppoList.add(object.getString("applDesc"));
								}
							}
						}
					}
					
					 // Natural String order is case-sensitive, so "Wash" sorts before "apply".
					 Collections.sort(ffppList);
					 Collections.sort(ffpaList);
					 Collections.sort(ffpoList);
					 Collections.sort(rpppList);
					 Collections.sort(rppaList);
					 Collections.sort(rppoList);

					// Every description ends with a newline, the last one included, so ["a", "b"]
					// becomes "a\nb\n". The "FF" buckets fill the first set of views and the "RP"
					// buckets the second.
					for(int i=0;i<ffppList.size();i++)
					{
						ffppBuffer= ffppBuffer.append(ffppList.get(i)+"\n");
					}
					prePainting1.setText(ffppBuffer);
					for(int i=0;i<ffpaList.size();i++)
					{
						ffpaBuffer= ffpaBuffer.append(ffpaList.get(i)+"\n");
					}
					painting1.setText(ffpaBuffer);
					for(int i=0;i<ffpoList.size();i++)
					{
						ffpoBuffer= ffpoBuffer.append(ffpoList.get(i)+"\n");
					}
					postPainting1.setText(ffpoBuffer);
					for(int i=0;i<rpppList.size();i++)
					{
						rpppBuffer= rpppBuffer.append(rpppList.get(i)+"\n");
					}
					prePainting2.setText(rpppBuffer);
					for(int i=0;i<rppaList.size();i++)
					{
						rppaBuffer= rppaBuffer.append(rppaList.get(i)+"\n");
					}
					painting2.setText(rppaBuffer);
					for(int i=0;i<rppoList.size();i++)
					{
						rppoBuffer= rppoBuffer.append(rppoList.get(i)+"\n");
					}
					postPainting2.setText(rppoBuffer);
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the catch, so the tab switches whether or not parsing succeeded.
				applicationScroll.setVisibility(View.VISIBLE);
				feature.setBackgroundResource(R.drawable.dialog_right_corner2);
				fastfact.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_left_corner1));
				application.setBackgroundResource(R.drawable.application_background2);
				table.setVisibility(View.GONE);
				productFeatureList.setVisibility(View.GONE);

				
			}
		});

		// Feature tab: reads Features.properties on every tap. It collects the "feature" text of
		// each entry under the product id and binds a new adapter over them.
		feature.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Fresh on each tap. After an exception, the features read before the failure are
				// still shown.
				ArrayList<ProductFeature> productFeaturelist = new ArrayList<ProductFeature>();
				try {
					String fileData = getTextData("Features.properties");
					JSONArray jsonArray = new JSONArray(fileData);

					for (int i = 0; i < jsonArray.length(); i++) {
						productJson = jsonArray.getJSONObject(i);
						JSONArray jsonArray2=productJson.getJSONArray(selectedProduct.getProductId());
						for( int j=0;j<jsonArray2.length();j++)
						{
							JSONObject object= jsonArray2.getJSONObject(j);
							
							// Every feature row gets the same bullet drawable.
							productFeaturelist.add(new ProductFeature(R.drawable.bullet, object.getString("feature")));
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				ProductFeatureAdapter productAdapter = new ProductFeatureAdapter(getActivity(),productFeaturelist);
				productFeatureList.setAdapter(productAdapter);
				productAdapter.notifyDataSetChanged();
				
				productFeatureList.setVisibility(View.VISIBLE);
				
				fastfact.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_left_corner1));
				feature.setBackgroundResource(R.drawable.dialog_right_corner1);
				application.setBackgroundResource(R.drawable.application_background1);
				table.setVisibility(View.GONE);
				applicationScroll.setVisibility(View.GONE);

				
			}
		});
	}

	/**
	 * Offsets i by the pager's current page index; i = 1 on page 3 gives 4.
	 */
	private int getItem(int i) {
		return i + viewPager.getCurrentItem();

	}

	/**
	 * Moves a view along a falling path. After a random delay it travels for 1000 ms with
	 * acceleration and is then set to GONE.
	 */
	public void startAnimation(final ImageView aniView) {

		// Pivot at the centre, using the size the view has at call time, which is 0 before its
		// first layout.
		aniView.setPivotX(aniView.getWidth() / 2);
		aniView.setPivotY(aniView.getHeight() / 2);

		// Random start delay from 0 to 599 ms, so views animated together start at different
		// times.
		long rate = new Random().nextInt(600);

		ValueAnimator valueAnimator;

		valueAnimator = ValueAnimator.ofFloat(0, 1);

		valueAnimator.setDuration(1000);
		valueAnimator.setInterpolator(new AccelerateInterpolator());
		valueAnimator.setStartDelay(rate);

		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			int angle = (int) (Math.random() * 101 + 50);

			// Picked once for each animation, so the horizontal target stays fixed for the whole
			// run.
			int movex = new Random().nextInt(600);

			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				float value = (Float) valueAnimator.getAnimatedValue();

				// The animated value runs from 0 to 1, so X ends at movex - 40, between -40 and
				// 559 px. Y ends at mDisplaySize.bottom plus 150 times the density.
				aniView.setTranslationX((movex - 40) * value);
				aniView.setTranslationY((mDisplaySize.bottom + 150 * mScale)
						* value);
			}
		});
		valueAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {

			}

			@Override
			public void onAnimationRepeat(Animator arg0) {

			}

			@Override
			public void onAnimationEnd(Animator arg0) {
				// The view is hidden at the end rather than moved back to where it started.
				aniView.setVisibility(View.GONE);

			}

			@Override
			public void onAnimationCancel(Animator arg0) {

			}
		});
		valueAnimator.start();

	}

	
	/**
	 * Each onStart opens a session that the matching onStop ends, and it also counts one page
	 * view.
	 */
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(getActivity(),
				"YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();

	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Ends the session opened in onStart.
		FlurryAgent.onEndSession(getActivity());

	}
}

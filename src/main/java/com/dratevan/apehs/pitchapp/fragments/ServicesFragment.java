/*
 * Shows a service-process screen whose layout is picked from the fragment tag and a shared
 * counter, and logs an analytics event when its view is built. For counter value 2 it fills a
 * seven-by-four grid with fourteen numbered step cards, each preceded by a transparent blank cell.
 * Tapping a numbered cell toggles an enlarged copy of that card on the platform layout, placed
 * near the cell and grown in with a corner animation. zoomedItems and the platform's children stay
 * in step: the open card at list index i is child i + 1, so adds and removes must touch both.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicesFragment extends Fragment {

	private View servicesView;

	GridView gridView;

	/**
	 * Grid cells in display order; position 0 to 27 maps to row position / 7 and column position %
	 * 7.
	 */
	ArrayList<Item> gridArray = new ArrayList<Item>();
	CustomGridViewAdapter customGridAdapter;
	/**
	 * Step numbers of the cards currently open, in the order they were opened; only created when
	 * the counter is 2.
	 */
	List<String> zoomedItems;
	Animation animation;
	/**
	 * Most recently inflated zoom card, replaced on every grid click, including clicks on blank
	 * cells.
	 */
	View view;
	RelativeLayout platformLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Layout name is the tag in lower case followed by the counter, so a tag of "Services"
		// with counter 2 looks up a layout named services2.
		int resID = getResources().getIdentifier(getTag().toLowerCase() + Constants.FRAGMENT_COUNTER, "layout", getActivity().getPackageName());
		servicesView = inflater.inflate(resID, container, false);
		getComponent();

		HashMap<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("Service Process " + Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Service Process", articleParams);

		return servicesView;
	}

	private void getComponent() {
		// Other counter values leave the grid empty and attach no click handling.
		if (Constants.FRAGMENT_COUNTER == 2) {
			zoomedItems = new ArrayList<String>();
			// Blank cells have an empty step number and a fully transparent colour, so they render
			// invisibly and clicks on them are ignored below.
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("YOUR SATISFACTION", "Job gets complete only after you put your signature on the job completion form","12", "#7EAC2A"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("INVOICE AND WARRANTY", "Invoice & warranty cards are couriered to you after the job completion","13", "#7EAC2A"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("FEEDBACK", "An independent agency will contact you for confirming your satisfaction rating on different parameters of our service","14", "#0885C7"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("PRE WORK", "We will procure Brightcoat material and depute trained applicators.", "8","#0885C7"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("PROTECTING\nFURNITURE", "We cover and mask non-paintable surfaces", "9", "#D90E15"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("WORK STATUS", "An RA will supervise the painting and ensure that the quality meets our recommended guidelines and standards","10", "#0885C7"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("WORK COMPLETES", "The RA will ensure a professional handover of your premise, post required site cleaning", "11", "#7EAC2A"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("SITE HANDOVER", "The SA will introduce Relationship Associate who will be responsible for the execution of the job", "5", "#7EAC2A"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("WORK SCHEDULE", "The RA draws up work schedule as per discussion with you & the contractor for timely delivery", "6", "#FFDF00"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("COLOR ADVICE","We will advise you on shade choices and usage of special themes. Colour Consultancy @Home* service available.", "7", "#FFDF00"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("START :\nCALL US", "Call 18000000000 or SMS Paint to 50000.", "1", "#D90E15"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("CONSULTATION VISIT", "A Sales Associate will visit you for site evaluation, accurate measurement and product & budget consultation", "2","#D90E15"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("PAYMENT COLLECTION","We accept advance payment through cheque/Demand Draft in the name of our Authourised Service Provider ","3", "#FFDF00"));
			gridArray.add(new Item("", "", "", "#00ffffff"));
			gridArray.add(new Item("CONTRACT SIGNING", "We will draw up an agreement for your signature", "4", "#0885C7"));
			gridView = (GridView) servicesView.findViewById(R.id.gridview);
			customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.grid_item, gridArray);

			gridView.setAdapter(customGridAdapter);
			platformLayout = (RelativeLayout) servicesView.findViewById(R.id.platform);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				private int heightPixels;
				private int widthPixels;

				public void onItemClick(AdapterView<?> arg0, View v, final int position, long arg3) {

					LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

					view = layoutInflater.inflate(R.layout.biglayout, null);
					// Zoom cards are a fixed 250 by 250 pixels; only their margins depend on the
					// screen.
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(250, 250);
					Log.e("View", "" + view);

					DisplayMetrics metrics = new DisplayMetrics();
					getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

					widthPixels = metrics.widthPixels;
					heightPixels = metrics.heightPixels;
					// The grid has 7 columns and 4 rows
					int horizontalGridRowWidth = widthPixels / 7;

					// Worked example on a 1280 by 800 screen: column width is 1280 / 7 = 182 and
					// row height is 800 / 4 - 5 = 195.
					int verticalGridHeight = (heightPixels / 4) - 5;
					// For position 3 (row 0) the top margin is 195 - 178 = 17; for position 13
					// (row 1) it is 2 * 195 - 238 = 152.
					if (position / 7 == 0) {
						params.topMargin = ((position / 7) + 1) * verticalGridHeight - 178;
					} else {
						params.topMargin = ((position / 7) + 1) * verticalGridHeight - 238;
					}

					// Cards in the last column, and in the sixth column of the first row, sit 68
					// pixels left of their cell start instead of 5 right: position 13 gives 6 *
					// 182 - 68 = 1024, position 3 gives 3 * 182 + 5 = 551.
					if (((position % 7) + 1) == 7)
						params.leftMargin = (position % 7) * horizontalGridRowWidth - 68;
					else if (((position / 7) == 0) && (((position % 7) + 1) == 6))
						params.leftMargin = (position % 7) * horizontalGridRowWidth - 68;
					else
						params.leftMargin = (position % 7) * horizontalGridRowWidth + 5;

					// Only numbered cells react; the step number is the key stored in zoomedItems.
					if (!customGridAdapter.getItem(position).getPosition().equalsIgnoreCase("")) {

						final String itemClicked = customGridAdapter.getItem(position).getPosition();

						Log.e("Item at click : ", "" + customGridAdapter.getItem(position).getPosition());
						TextView zoomTitle = (TextView) view.findViewById(R.id.zoomItemHeading);
						zoomTitle.setText(gridArray.get(position).getTitle());
						TextView zoomTextView = (TextView) view.findViewById(R.id.zoomItem_text);
						zoomTextView.setText(gridArray.get(position).getText());
						TextView zoomIndex = (TextView) view.findViewById(R.id.zoomItemNumber);
						zoomIndex.setText(gridArray.get(position).getPosition());
						TextView close = (TextView) view.findViewById(R.id.close);
						RelativeLayout zoomItem = (RelativeLayout) view.findViewById(R.id.zoomitem);
						zoomItem.setBackgroundColor(Color.parseColor(gridArray.get(position).getColor()));
						// Closing looks the card up by step number, not grid position, because
						// list order follows the order cards were opened.
						close.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								int index = zoomedItems.indexOf(itemClicked);
								for (int i = 0; i < zoomedItems.size(); i++) {
									System.out.println("Item : " + zoomedItems.get(i));
								}
								Log.e("Index Position :", "" + index);
								zoomedItems.remove(index);
								platformLayout.removeViewAt(index + 1);
							}
						});

						// A second tap on a cell whose card is already open closes it instead of
						// opening a duplicate.
						if (!zoomedItems.contains(itemClicked)) {
							zoomedItems.add(itemClicked);
							// Inserting at the new list size puts the card at child index equal to
							// its list index plus one, which both removal paths rely on.
							platformLayout.addView(view, zoomedItems.size(), params);
							// Grow direction follows the same cases as the margins: first-row
							// sixth column from the top-right, other first-row cells from the
							// top-left, the last column of later rows from the right, the rest
							// from the left.
							if (position / 7 == 0) {
								if (((position % 7) + 1) == 6) {
									animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_topright_corner);
								} else {
									animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_topleft_corner);
								}
							} else {
								if (((position % 7) + 1) == 7) {
									animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_right_corner);
								} else {
									animation = AnimationUtils.loadAnimation(getActivity(), R.anim.grow_from_left_corner);
								}
							}
							view.startAnimation(animation);
						} else {
							// Same removal as the close button; the card inflated by this click is
							// never added.
							int index = zoomedItems.indexOf(itemClicked);
							Log.e("Index Position :", "" + index);
							zoomedItems.remove(index);
							platformLayout.removeViewAt(index + 1);
						}
					}

				}

			});
		}
	}

	/**
	 * Finds the view in the hosting activity, not in this fragment's view, and starts the
	 * animation after startOffset milliseconds. Returns null, without animating, when no view has
	 * that id.
	 */
	public Animation PlayAnim(int viewID, Context context, int animId, int startOffset) {

		View v = getActivity().findViewById(viewID);
		Animation fadeAnim = null;

		if (v != null) {
			fadeAnim = AnimationUtils.loadAnimation(context, animId);
			fadeAnim.setStartOffset(startOffset);
			v.startAnimation(fadeAnim);
		}
		return fadeAnim;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The analytics session opened here is closed in onStop, so it spans the time the fragment
		// is started.
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
		FlurryAgent.onPageView();
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}

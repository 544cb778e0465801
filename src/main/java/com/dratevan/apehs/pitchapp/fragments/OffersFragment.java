/*
 * Lists offers read from the internal XML file patchoffers.xml, filtered by a unit chosen in a
 * spinner and trimmed to those that have not yet expired. init parses every record into offerlist
 * and builds the spinner labels: "Select" first, then each distinct "code-name" pair. Each spinner
 * selection rebuilds filterList, and a tap on a list row uses that list to find the offer picture
 * on external storage and show it in a dialog. A unit code saved in the activity's preferences
 * preselects the spinner. A terms button opens a second dialog, and onStart and onStop manage the
 * analytics session and log a view.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.OfferAdapter;
import com.dratevan.apehs.pitchapp.util.OfferDetails;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class OffersFragment extends Fragment {

	private View offersView;
	/**
	 * Every parsed record, in file order; it is the source for both the spinner labels and the
	 * filtering.
	 */
	List<OfferDetails> offerlist;
	/**
	 * Rebuilt on each spinner selection, and the list adapter wraps it, so a row position is also
	 * an index into it.
	 */
	List<OfferDetails> filterList;
	/**
	 * Spinner labels in first-seen order, with "Select" always first.
	 */
	ArrayList<String> unitCodeNameList = new ArrayList<String>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Same name-based lookup as the other fragments: the lowercased tag followed by the
		// counter.
		int layoutId = getResources().getIdentifier(getTag().toLowerCase()
				+ Constants.FRAGMENT_COUNTER, "layout",
				getActivity().getPackageName());
		offersView = inflater.inflate(layoutId, container, false);

		final ListView lv1 = (ListView) offersView.findViewById(R.id.offerlist);
		final Spinner spinner = (Spinner) offersView.findViewById(R.id.unitName);
		Button termsCondition = (Button) offersView.findViewById(R.id.offer_tandc);
		
		RelativeLayout  leftPanel = (RelativeLayout)offersView.findViewById(R.id.left_panel);
				
					
		// Must run before the adapter is built, because the adapter wraps unitCodeNameList.
		init();

		final Date dt = new Date();
		// This pattern also parses each offer's Duration_To, so expiry dates must use
		// day-month-year with dashes. A date that does not parse throws ParseException, and that
		// offer is left out.
		final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		// Today is formatted and later parsed back, which drops the time of day: d1 is midnight
		// today, so an offer whose Duration_To is today's date compares equal and is kept.
		final String todayDate = sdf.format(dt);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_dropdown_item_1line, unitCodeNameList);
		spinner.setAdapter(adapter);
		
		// Read from the activity's private preferences, with an empty string when no code has been
		// saved.
		String unit_code = getActivity().getPreferences(Context.MODE_PRIVATE).getString(
				"UnitCode", "");

		// The loop does not stop at the first hit, so the last item containing the saved code
		// wins. An empty code, which every item contains, leaves the "Select" placeholder.
		for (int x = 0; x < spinner.getCount(); x++) {
			if (!"".equals(unit_code) && spinner.getItemAtPosition(x).toString().contains(unit_code)) {
				spinner.setSelection(x);
			}
		}

		// A Spinner also reports its first selection, so the list fills for a preselected unit
		// without a tap.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				filterList = new ArrayList<OfferDetails>();

				String dropDownItem = parent.getSelectedItem().toString();

				// keep only offers of the selected unit that have not expired yet
				for (OfferDetails offer : offerlist) {
					String filterCode = offer.getUnit_Code() + "-"
							+ offer.getUnit_Name();
					// The label is compared to the offer's "code-name" pair without regard to
					// case.
					if (dropDownItem.equalsIgnoreCase(filterCode)) {
						Date d1;
						Date d2;
						try {
							d1 = sdf.parse(todayDate);
							// A missing Duration_To makes parse throw, which the general catch
							// handles, so that offer is left out as well.
							d2 = sdf.parse(offer.getDuration_To());
							System.out.println(todayDate + " "
									+ offer.getDuration_To());
							if (d2.compareTo(d1) >= 0) {
								System.out.println("ok");
								filterList.add(offer);
							}

						} catch (ParseException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				// "Select" always shows an empty list.
				if (dropDownItem.equalsIgnoreCase("Select")) {

					List<OfferDetails> emptyList = new ArrayList<OfferDetails>();
					lv1.setAdapter(new OfferAdapter(getActivity(), emptyList));
				} else {
					lv1.setAdapter(new OfferAdapter(getActivity(), filterList));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				
				// Safe to index because the adapter shown was built from this same filterList.
				System.out.println("Position "+filterList.get(position).getPic_Name());
				final Display display = getActivity().getWindowManager().getDefaultDisplay();
				
				final Dialog dialog = new Dialog(getActivity());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.offers_image_dialog);					
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				// The dialog takes 5/8 of the display's width and 10/13 of its height with integer
				// division: 1280 by 800 gives 800 by 615.
				dialog.getWindow().setLayout(display.getWidth()*5/8,display.getHeight()*10/13);
				
				ImageView pic = (ImageView)dialog.findViewById(R.id.offer_pic);
				// Pictures are expected at PitchBook/Offers/<Pic_Name>.jpg under external storage.
				File offerFile = new File(Environment.getExternalStorageDirectory()+"/PitchBook/Offers/"+ filterList.get(position).getPic_Name()+".jpg");
				Bitmap offerBitmap = BitmapFactory.decodeFile(offerFile.getAbsolutePath());
				// When the file is missing or cannot be decoded, the dialog keeps whatever image
				// its layout defines.
				if(offerBitmap!= null ){
						
				pic.setImageBitmap(offerBitmap);
				}
				dialog.show();
				
			}
		});
		// On eight-inch devices the left panel is fixed at 280 px wide.
		if (Constants.isEightInchDevice) {
			
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(280, RelativeLayout.LayoutParams.MATCH_PARENT);
			leftPanel.setLayoutParams(param);
		}
		termsCondition.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Display display = getActivity().getWindowManager().getDefaultDisplay();	
				ContextThemeWrapper context = new ContextThemeWrapper(getActivity(), R.style.dialogCorner);
				final Dialog dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.offer_condition);					
				dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				// Two thirds of each dimension: 1280 by 800 gives 853 by 533.
				dialog.getWindow().setLayout(display.getWidth()*2/3,display.getHeight()*2/3);
				dialog.show();
			}
		});
		return offersView;
	}

	public void init() {

		// Parsing must finish first, because the labels are built from offerlist.
		offerlist = getOfferListFromXML();
		unitCodeNameList.add("Select");
		for (OfferDetails offerCode : offerlist) {
			String unitCodeName = offerCode.getUnit_Code() + "-"
					+ offerCode.getUnit_Name();
			// A linear contains check removes duplicates, so several offers from one unit share a
			// single label.
			if (!unitCodeNameList.contains(unitCodeName))
				unitCodeNameList.add(unitCodeName);
		}
	}

	/**
	 * Pull-parses each record element into an OfferDetails, copying the text of known child tags
	 * through its setters. A missing file or malformed XML is caught, and the records added up to
	 * that point are returned, so the result can be empty but never null.
	 */
	public List<OfferDetails> getOfferListFromXML() {
		OfferDetails offers = null;
		int event;
		List<OfferDetails> offer_list = new ArrayList<OfferDetails>();

		try {
			FileInputStream fis = getActivity().openFileInput(
					"patchoffers.xml");
			XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory
					.newInstance();
			XmlPullParser myparser = xmlFactoryObject.newPullParser();

			myparser.setInput(new InputStreamReader(fis));
			event = myparser.getEventType();
			// value holds the latest text seen and is copied into the current record when the
			// matching end tag arrives.
			String name = null, value = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				// getName is null for text events, and name is only compared in the tag branches.
				name = myparser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					// An empty leaf has no text event, so its value starts empty here.
					value = "";
					if (name.equals("record")) {
						offers = new OfferDetails();
					}
					break;
				case XmlPullParser.TEXT:
					value = myparser.getText();
					break;
				case XmlPullParser.END_TAG:
					// Tag names are matched exactly and case-sensitively; any other tag is
					// ignored.
					if (name.equals("Unit_Code")) {
						offers.setUnit_Code(value);
					} else if (name.equals("Unit_Name")) {
						offers.setUnit_Name(value);
					} else if (name.equals("Discount_Percent")) {
						offers.setDiscount_Percent(value);
					} else if (name.equals("Discount_Name")) {
						offers.setDiscount_Name(value);
					} else if (name.equals("Discount_Title")) {
						offers.setDiscount_Title(value);
					} else if (name.equals("Discount_Detail")) {
						offers.setDiscount_Detail(value);
					} else if (name.equals("Eligibility")) {
						offers.setEligibility(value);
					} else if (name.equals("Duration_From"))
						offers.setDuration_From(value);
					else if (name.equals("Duration_To"))
						offers.setDuration_To(value);
					else if (name.equals("Promo_Code"))
						offers.setPromo_Code(value);
					else if (name.equals("Pic_Name"))
						offers.setPic_Name(value);

					// A record is added at its end tag, once all its child fields have been set.
					if (name.equals("record")) {
						offer_list.add(offers);
					}
					break;
				}
				event = myparser.next();
			}
			fis.close();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return offer_list;
	}

	@Override
	public void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");

		FlurryAgent.onPageView();

		HashMap<String, String> flurryOffers = new HashMap<String, String>();
		// Logged on every start, keyed by the current counter.
		flurryOffers.put("Offers " + Constants.FRAGMENT_COUNTER,Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Offers", flurryOffers);
	}

	@Override
	public void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(getActivity());
	}

}

/*
 * Shows a defect-based solution page chosen by the fragment tag and Constants.FRAGMENT_COUNTER,
 * and logs a Flurry event when its view is created. Tapping the interior or exterior image parses
 * defect_data.xml from the assets into DefectDetails objects. It then hides the first layout and
 * fills a grid with the matching list. The back text swaps the two layouts again. onStart and
 * onStop open and close the Flurry session and record a page view.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.DefectDetails;
import com.dratevan.apehs.pitchapp.util.DefectGridAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DefectFragment extends Fragment {
	private View defectView;
	private TextView close;
	private RelativeLayout gridLayout;
	private TextView defect_grid_title;
	private GridView defectGrid;
	private RelativeLayout defect_first_layout;
	private ImageView interiorImage;
	private ImageView exteriorImage;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout name is the lower-cased tag followed by the counter; for example, tag
		// "Defect" with counter 1 gives "defect1".
		int id = getResources().getIdentifier(getTag().toLowerCase()+Constants.FRAGMENT_COUNTER, "layout",getActivity().getPackageName());

		defectView = inflater.inflate(id, container, false);
		
		
		HashMap<String, String> defectBasedSolution = new HashMap<String, String>();
		defectBasedSolution.put("Defect Based Solution "+Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Defect Based Soltion", defectBasedSolution);

		getComponents();

		return defectView;
	}

	public void getComponents() {
		defectGrid = (GridView) defectView.findViewById(R.id.defect_image_grid);
		defect_grid_title = (TextView) defectView.findViewById(R.id.defect_grid_title);
		close = (TextView) defectView.findViewById(R.id.backText);
		gridLayout = (RelativeLayout) defectView.findViewById(R.id.defect_grid);
		defect_first_layout = (RelativeLayout) defectView.findViewById(R.id.defect_first_layout);
		interiorImage = (ImageView) defectView.findViewById(R.id.interiorImage);
		exteriorImage = (ImageView) defectView.findViewById(R.id.exteriorImage);
		
		// On the first page on eight-inch devices, the paddings and the 500 x 362 image sizes are
		// set here in pixels and override the inflated layout.
		if(Constants.FRAGMENT_COUNTER == 1 && Constants.isEightInchDevice){
			RelativeLayout interior_layout = (RelativeLayout) defectView.findViewById(R.id.interiorLayout);
			RelativeLayout exterior_layout = (RelativeLayout) defectView.findViewById(R.id.exteriorLayout);
			TextView interiorText = (TextView) defectView.findViewById(R.id.interiorText);
			TextView exteriorText = (TextView) defectView.findViewById(R.id.exteriorText);
			interior_layout.setPadding(70, 00, 00, 00);
			exterior_layout.setPadding(00, 00, 70, 00);
			interiorText.setPadding(160, 0, 0, 0);
			exteriorText.setPadding(00, 0, 160, 0);
			interiorImage.setLayoutParams(new RelativeLayout.LayoutParams(500, 362));
			exteriorImage.setLayoutParams(new RelativeLayout.LayoutParams(500, 362));
		}
		
		// Each tap parses the whole XML file again and replaces the grid adapter with one built
		// from the new list.
		interiorImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				List<DefectDetails> defectList = getDefectListFromXML(true);
				defect_first_layout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.VISIBLE);
				defect_grid_title.setText("Interior Defects");
				defectGrid.setAdapter(new DefectGridAdapter(getActivity(), defectList));
			}
		});

		
		exteriorImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				List<DefectDetails> defectList = getDefectListFromXML(false);
				defect_first_layout.setVisibility(View.GONE);
				gridLayout.setVisibility(View.VISIBLE);
				defect_grid_title.setText("Exterior Defects");
				defectGrid.setAdapter(new DefectGridAdapter(getActivity(), defectList));
			}
		});
		// Only visibility is switched back, so the grid keeps its last adapter until the next tap
		// replaces it.
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				defect_first_layout.setVisibility(View.VISIBLE);
				gridLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Parses the file in a single streaming pass and builds both the interior and the exterior
	 * lists, then returns only the one asked for. On a parse or read error the stack trace is
	 * printed, and the method returns whatever was collected up to that point, which may be empty.
	 */
	public List<DefectDetails> getDefectListFromXML(boolean interior) {

		// A non-null defect marks that its element is currently open. Every branch below checks
		// interior first, so interior wins if both are open.
		DefectDetails interiorDefect = null;
		DefectDetails exteriorDefect = null;
		DefectDetails.ProductForDefect product = null;
		List<DefectDetails> interior_defect_list = new ArrayList<DefectDetails>();
		List<DefectDetails> exterior_defect_list = new ArrayList<DefectDetails>();
		List<DefectDetails.ProductForDefect> productList = null;
		try {

			InputStream fis = getActivity().getAssets().open("defect_data.xml");

			XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory
					.newInstance();
			XmlPullParser myparser = xmlFactoryObject.newPullParser();

			myparser.setInput(new InputStreamReader(fis));
			int event = myparser.getEventType();
			// Holds the most recent text node, which each leaf end tag reads. An element with no
			// text therefore picks up the previous text value.
			String text = null;
			while (event != XmlPullParser.END_DOCUMENT) {
				// The name is null for text events, but it is only read in the tag cases.
				String name = myparser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					if (name.equals("Interior")) {
						interiorDefect = new DefectDetails();
					}

					if (name.equals("Exterior")) {
						exteriorDefect = new DefectDetails();
					}

					if (name.equals("Product")) {
						if (interiorDefect != null) {
							// The product is an inner-class instance bound to whichever defect is
							// open.
							product = interiorDefect.new ProductForDefect();
						}

						else if (exteriorDefect != null) {
							product = exteriorDefect.new ProductForDefect();
						}

					} 
					else if (name.equals("Step")) {
						// A Step start begins a fresh product list, and each Product that ends
						// inside it is appended to that list.
						productList = new ArrayList<DefectDetails.ProductForDefect>();
					}
					break;
				case XmlPullParser.TEXT:
					text = myparser.getText();
					break;

				case XmlPullParser.END_TAG:
					if (name.equals("DefectType")) {
						if (interiorDefect != null) {
							interiorDefect.setDefectType(text);
						} else if (exteriorDefect != null) {
							exteriorDefect.setDefectType(text);
						}
					}

					if (name.equals("DefectImage")) {
						if (interiorDefect != null) {
							interiorDefect.setDefectImage(text);
						} else if (exteriorDefect != null) {
							exteriorDefect.setDefectImage(text);
						}
					} else if (name.equals("Reason")) {
						if (interiorDefect != null) {
							interiorDefect.setReason(text);
						} else if (exteriorDefect != null) {
							exteriorDefect.setReason(text);
						}
					} else if (name.equals("ProductName")) {
						if (product != null) {
							product.setProductName(text);
						}
					} else if (name.equals("ProductDesc")) {
						if (product != null) {
							product.setProductDesc(text);
						}
					} else if (name.equals("ProductImage")) {
						if (product != null) {
							product.setProductImage(text);
						}
					} else if (name.equals("Product")) {
						if (interiorDefect != null) {
							interiorDefect.setProduct(product);
							productList.add(product);
							// The product is cleared so that product fields appearing outside a
							// Product element are ignored.
							product = null;
						} else if (exteriorDefect != null) {
							exteriorDefect.setProduct(product);
							productList.add(product);
							product = null;
						}
					} else if (name.equals("Step")) {
						if (interiorDefect != null) {
							interiorDefect.setSteps(productList);
						} else if (exteriorDefect != null) {
							exteriorDefect.setSteps(productList);
						}
					} else if (name.equals("StepTitle")) {
						if (interiorDefect != null) {
							interiorDefect.setStepTitle(text);
						} else if (exteriorDefect != null) {
							exteriorDefect.setStepTitle(text);
						}
					}
					
					// This check is a separate if and not part of the else-if chain above, so a
					// closing Interior or Exterior tag always files the finished defect. Nulling
					// it afterwards marks the element as closed.
					if (name.equals("Interior")) {
						if (interiorDefect != null) {
							interior_defect_list.add(interiorDefect);
							interiorDefect = null;
						}
					} else if (name.equals("Exterior")) {
						if (exteriorDefect != null) {
							exterior_defect_list.add(exteriorDefect);
							exteriorDefect = null;
						}
					}

					break;

				default:
					break;
				}
				// next() moves to the following event, and the loop stops at END_DOCUMENT.
				event = myparser.next();
			}
			fis.close();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (interior)
			return interior_defect_list;
		else
			return exterior_defect_list;
	}

	@Override
	public void onStart() {

		super.onStart();
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
		// Records a page view inside the session just opened.
		FlurryAgent.onPageView();

	}

	@Override
	public void onStop() {

		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}

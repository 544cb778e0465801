/*
 * Shows one of two screens, chosen by the global Constants.FRAGMENT_COUNTER, in a layout found by
 * name from the fragment tag and that counter. On the first screen a painting image is loaded from
 * the app's files, and tapping it sets the counter to 2 and swaps in a fresh instance of this
 * fragment through the transaction opened in onCreateView and kept in a static field. On the
 * second screen a background and a blinking loader are shown, and tapping the circle opens
 * XpressVideoActivity. Each created view logs an analytics event, and onStart and onStop open and
 * close the analytics session.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.MainActivity;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.XpressVideoActivity;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.Utility;

import java.io.File;
import java.util.HashMap;

public class NewServicesFragment extends Fragment {

	Animation animBlink;
	/**
	 * Static, so it is shared by all instances and holds the transaction begun by whichever
	 * instance created its view last; the first screen's tap handler commits it through
	 * getNewServiceTransaction.
	 */
	static FragmentTransaction begin_trasaction;
	private View newServicesView;
	private FrameLayout frameLayout;
	private ImageView xpressImage;
	private ImageView apehsImage;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	
		// The layout name is the lowercased tag followed by the counter, so a tag of "News" with
		// counter 2 looks up a layout named news2.
		int layoutId = getResources().getIdentifier(getTag().toLowerCase()
				+ Constants.FRAGMENT_COUNTER, "layout",
				getActivity().getPackageName());

		newServicesView = inflater.inflate(layoutId, container, false);
		
		// On eight-inch devices the first screen uses fixed sizes in pixels: a 70 px left padding,
		// a 160 px text inset and a 500 by 362 image.
		if(Constants.FRAGMENT_COUNTER == 1 && Constants.isEightInchDevice){
			
			RelativeLayout xpress_layout = (RelativeLayout)newServicesView.findViewById(R.id.xpressimage);
			ImageView xpresspainting = (ImageView)newServicesView.findViewById(R.id.newImage1);
			TextView xpressText = (TextView)newServicesView.findViewById(R.id.xpressText);
			xpress_layout.setPadding(70, 0, 0,0);
			xpressText.setPadding(160,0,0,0);
			// A new params object carries none of the placement rules that the XML layout gave
			// this image.
			xpresspainting.setLayoutParams(new RelativeLayout.LayoutParams(500, 362));
		}

		// Must run after the inflate, since it looks up views in newServicesView.
		getComponent();

		FragmentManager fragmentManager = getFragmentManager();
		// Only begun here; it is committed only when the first screen's image is tapped.
		begin_trasaction = fragmentManager.beginTransaction();

		HashMap<String, String> flurryNews = new HashMap<String, String>();
		// The key includes the counter, so each screen is logged under its own key, with the
		// device value from Constants.
		flurryNews.put("New Services " + Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("New Services", flurryNews);

		return newServicesView;
	}

	private void getComponent() {
		
		if (Constants.FRAGMENT_COUNTER == 2) {
			
			//set background
			Drawable drawable = Utility.getBackgroundDrawable(getActivity(),"x_press.png");
			newServicesView.setBackgroundDrawable(drawable);
			
			animBlink = AnimationUtils.loadAnimation(getActivity(),
					R.anim.blink);
			
			//Buffer Image
			ImageView loadImage = (ImageView)newServicesView.findViewById(R.id.loaderImage);
			loadImage.setAnimation(animBlink);
			
			frameLayout = (FrameLayout)newServicesView.findViewById(R.id.circleanimation);

			frameLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The counter is global and can change after the view is built, so it is
					// checked again when the tap happens.
					if (Constants.FRAGMENT_COUNTER == 2) {
						Intent xpressintent = new Intent(getActivity(),
								XpressVideoActivity.class);
						startActivity(xpressintent);
					}
				}
			});
		}

		if (Constants.FRAGMENT_COUNTER == 1) {

			xpressImage = (ImageView) newServicesView
					.findViewById(R.id.newImage1);
			
			// The image is read from the app's internal files directory, not from resources.
			File xpressPaintingFile = new File(getActivity().getFilesDir(),
					"x_press_painting.png");
			xpressImage.setImageURI(Uri.fromFile(xpressPaintingFile));
			xpressImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The transaction below can be committed once, so a second tap before the
					// replacement has begun its own is not taken.
					v.setOnClickListener(null);
					// Set before the new fragment is created, so its onCreateView inflates the
					// counter-2 layout and takes the second-screen branch.
					Constants.FRAGMENT_COUNTER = 2;
					Constants.menuArrayListPosition = Constants.MenuEnum.NEWSERVICES.getValue();
					FragmentTransaction newserviceTransaction = getNewServiceTransaction();		
					Fragment newFragment = new NewServicesFragment();
					
					newserviceTransaction.setCustomAnimations(
							R.anim.animation_right_to_left_enter,
							R.anim.animation_right_to_left_exit);
					newserviceTransaction.replace(R.id.fragment_container,
							newFragment, Constants.menuArrayListTags.get(Constants.MenuEnum.NEWSERVICES.getValue()));
					// The tag goes onto MainActivity.stack; the transaction itself is committed
					// without addToBackStack.
					MainActivity.stack.add(Constants.menuArrayListTags.get(Constants.MenuEnum.NEWSERVICES.getValue()));
					newserviceTransaction.commit();
				}
			});
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");

		FlurryAgent.onPageView();

	}

	@Override
	public void onStop() {
		super.onStop();

		FlurryAgent.onEndSession(getActivity());
	}

	/**
	 * Returns null until some instance has run onCreateView.
	 */
	public static FragmentTransaction getNewServiceTransaction() {
		return begin_trasaction;
	}

}

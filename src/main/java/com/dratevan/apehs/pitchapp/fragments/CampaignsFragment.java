/*
 * Shows one numbered campaign page whose layout and background image are picked from the fragment
 * tag and the shared Constants.FRAGMENT_COUNTER. Creating the view logs a Flurry event for that
 * page, and onStart and onStop open and close the Flurry session around the fragment's visible
 * life.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.Utility;

import java.util.HashMap;

public class CampaignsFragment extends Fragment{

	private View campaignsView;
	private RelativeLayout containerLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The layout resource name is the lower-cased tag plus the counter; for example, tag
		// "Campaigns" with counter 2 resolves the layout "campaigns2".
		int id = getResources().getIdentifier(getTag().toLowerCase()+Constants.FRAGMENT_COUNTER, "layout",getActivity().getPackageName());

		campaignsView = inflater.inflate(id, container, false);
		
		HashMap<String, String> campaignFragment = new HashMap<String, String>();
		// The event parameter key carries the page number, so each page is counted separately,
		// with the device constant as its value.
		campaignFragment.put("Campaigns "+Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Campaigns", campaignFragment);
		
		getComponent();
		return campaignsView;
	}

	public void getComponent() {
		containerLayout = (RelativeLayout) campaignsView.findViewById(R.id.containerLayout);
		
		// Any counter other than 1 or 2 keeps whatever background the inflated layout already has.
		if(Constants.FRAGMENT_COUNTER ==1) {
			Drawable campaignImage1 = Utility.getBackgroundDrawable(getActivity(),"campaigns1.jpg");
			containerLayout.setBackgroundDrawable(campaignImage1);
		}else if(Constants.FRAGMENT_COUNTER ==2){
						
			Drawable campaignImage2 = Utility.getBackgroundDrawable(getActivity(),"campaigns2.jpg");
			containerLayout.setBackgroundDrawable(campaignImage2);
		}
	}
	@Override
	public void onStart() {

		super.onStart();
		// The session opened here is closed in onStop.
		FlurryAgent.onStartSession(getActivity(), "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop() {

		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}

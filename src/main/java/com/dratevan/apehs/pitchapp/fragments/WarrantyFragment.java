/*
 * Shows one page of a warranty sequence, choosing the page by the shared
 * Constants.FRAGMENT_COUNTER, and records views and sessions with Flurry. onCreateView builds a
 * layout name from the fragment tag plus that counter, inflates it, logs an event, then calls
 * getComponent, which sets a matching JPEG background on the layout's containerLayout. onStart and
 * onStop open and close a Flurry session around the time the fragment is visible. The counter and
 * the device-size flag are static fields written elsewhere, so they must hold the wanted page
 * before this fragment's view is created.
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

public class WarrantyFragment extends Fragment {

	/**
	 * Kept from onCreateView so getComponent can search it; null until onCreateView has run.
	 */
	private View warrantyView;
	/**
	 * Every warranty layout must contain a RelativeLayout with id containerLayout, or the lookup
	 * or the cast in getComponent fails.
	 */
	private RelativeLayout containerLayout;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		/*
		 * get the warranty fragment xml with corresponding to current fragment count.
		 * eg: suppose if the fragment count is 5 than warranty5.xml
		 */
		
		int resId = getResources().getIdentifier(getTag().toLowerCase() + Constants.FRAGMENT_COUNTER, "layout", getActivity().getPackageName());
		// The tag is lowercased, so a tag "Warranty" matches resources named warranty plus a
		// number; a name with no layout yields id 0, which inflate cannot resolve, so tag and
		// counter must match an existing layout.
		warrantyView = inflater.inflate(resId, container, false);
		

		// The event parameter's key carries the page number, e.g. counter 4 gives the key
		// "Warranty 4", and its value is Constants.USER_DEVICE_IMEI.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Warranty " + Constants.FRAGMENT_COUNTER, Constants.USER_DEVICE_IMEI);
		FlurryAgent.logEvent("Warranty", params); // capture event for view
		
		// call getComponent() to initialize the View components
		getComponent();
		return warrantyView;
	}

	/**
	 * Counters 1 to 9 load warranty1.jpg to warranty9.jpg through Utility.getBackgroundDrawable;
	 * any other value leaves the layout's own background. The eight-inch branch and the other
	 * branch pick the same file for a given counter, so the size flag does not change which image
	 * loads. It must run after onCreateView has assigned warrantyView.
	 */
	public void getComponent() {

		// initialize the containerLayout which is available on all the warranty .xml's
		containerLayout = (RelativeLayout) warrantyView.findViewById(R.id.containerLayout);
		
		// check weather the device is eight inch layout
		if (Constants.isEightInchDevice) 
		{
			// check weather the fragment counter is 1 
			if (Constants.FRAGMENT_COUNTER == 1) {
				// get the background drawable for current view
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty1.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 2) {

				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty2.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 3) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty3.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 4) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty4.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 5) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty5.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 6) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty6.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 7) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty7.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 8) {

				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty8.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 9) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty9.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			}
		}
		else
		{
			/*
			 *  check weather the fragment counter is 1 
			 *  When the device is not eight inch 
			 */
			if (Constants.FRAGMENT_COUNTER == 1) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty1.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 2) {

				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty2.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 3) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty3.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 4) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty4.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 5) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty5.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 6) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty6.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 7) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty7.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 8) {

				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty8.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			} else if (Constants.FRAGMENT_COUNTER == 9) {
				Drawable drawable = Utility.getBackgroundDrawable(getActivity(),
						"warranty9.jpg");
				containerLayout.setBackgroundDrawable(drawable);
			}
		}
		
	}
	
	/**
	 * Each start opens a Flurry session with Constants.FLURRY_KEY and counts one page view.
	 */
	@Override
	public void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(getActivity(), Constants.FLURRY_KEY);
		FlurryAgent.onPageView();
	}

	/**
	 * Ends the session opened in onStart, so each pair brackets one period of visibility.
	 */
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}

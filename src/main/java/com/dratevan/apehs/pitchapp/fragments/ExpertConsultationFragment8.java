/*
 * Renders one slide of a consultation sequence. onCreateView inflates the layout, attaches
 * backdrop and side images loaded by Utility.getBackgroundDrawable, and overrides the main panel's
 * image when "isJump" is set, using Constants.JUMP_FRAGCOUNTER. A "previous" transition runs
 * slide-in animators on both side panels; otherwise animate() grows the caption once
 * FRAGMENT_COUNTER is in range. The built view is published as Constants.currentView. On teardown,
 * unbindDrawables detaches backgrounds and child views below the main panel.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.Utility;

public class ExpertConsultationFragment8 extends Fragment
{
	/**
	 * Kept after onCreateView so that animate() and onDestroyView can reach its children.
	 */
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// With a null parent, the Fragment framework attaches the returned view itself.
		expertConsultationView = inflater.inflate(R.layout.expert_consultation8_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_8.jpg"));
		
		ImageView superiorfinish1_left = (ImageView) expertConsultationView.findViewById(R.id.superiorfinish1_left);
		ImageView superiorfinish1_right = (ImageView) expertConsultationView.findViewById(R.id.superiorfinish1_right);
		superiorfinish1_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "superiorfinish1_left.jpg"));
		superiorfinish1_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "superiorfinish1_right.jpg"));
		
		
		Bundle bundle = getArguments();
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
			
			if (bundle.getBoolean("isJump"))
			{
				// Counter minus one picks the image: JUMP_FRAGCOUNTER 9 gives
				// "expert_layout_8_8.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			}
			else
			{
				
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_8_8.jpg"));
				// Pixel padding that goes with the slide's own eight-inch image only.
				mainLayout.setPadding(100,111,100,40);
			}
			
			((TextView) expertConsultationView.findViewById(R.id.animTextView)).setTextSize(18);
		}
		else
		{
			// This logs on every non-eight-inch creation, even when no jump takes place.
			Log.v("isJump","expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1));
			if (bundle.getBoolean("isJump"))
			{
				LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
				// A name that matches no drawable makes getIdentifier return 0, and the panel is
				// then left with no background.
				mainLayout.setBackgroundResource(getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			
			}
		}
		
		// A case-insensitive match on "previous" selects the slide-in; the caption grows only on
		// other transitions.
		if(bundle.getString("Transition").equalsIgnoreCase("previous")){
			
			AnimatorSet animSet;
			RelativeLayout leftLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.rightLayout);
			
			if(Constants.isEightInchDevice)
			{
				animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_left_to_center_8);
				animSet.setTarget(leftLayout);
				animSet.start();
			}
			else
			{
				animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_left_to_center);
				animSet.setTarget(leftLayout);
				animSet.start();
			}
			
			// Both animator sets start immediately and run in parallel on their own panels.
			animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center);
			animSet.setTarget(rightLayout);
			animSet.start();
		}
		else
		{
			animate();
		}
		// Replaces whichever slide view was stored before.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public void animate() 
	{
		// FRAGMENT_COUNTER must lie in 3..11 inclusive; outside that range the caption stays
		// still.
		if ((Constants.FRAGMENT_COUNTER >= 3) && (Constants.FRAGMENT_COUNTER <= 11)) 
		{
			TextView textview = (TextView) expertConsultationView.findViewById(R.id.animTextView);
			Animation animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.grow_from_top);
			animation.reset();
			animation.setAnimationListener(new Animation.AnimationListener()
			{
				@Override
				public void onAnimationStart(Animation anim) 
				{}

				@Override
				public void onAnimationRepeat(Animation anim) 
				{}

				@Override
				public void onAnimationEnd(Animation anim) 
				{}
			});
			// Forces 500 ms whatever the XML declares.
			animation.setDuration(500);
			textview.setAnimation(animation);
			animation.start();
			Log.i("animate", "End Animation");
		}
	}
	
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Walks from mainLayout down; the root backdrop is not unbound.
		unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
		System.gc();
	}

	// Detaches background drawables across the view tree so they can be freed
	private void unbindDrawables(View view)
	{
	    if (view.getBackground() != null)
	    {
	        view.getBackground().setCallback(null);
	    }
	    // AdapterView cannot removeAllViews, so it is skipped.
	    if ((view instanceof ViewGroup) && (!(view instanceof AdapterView<?>))) 
	    {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
	        {
	            // Descends before removeAllViews so every nested background gets its callback
	            // cleared.
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    } 
	}
}

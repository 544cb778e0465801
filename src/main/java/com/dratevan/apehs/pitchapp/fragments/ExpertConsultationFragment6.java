/*
 * Shows one slide of a consultation sequence. onCreateView inflates the layout, sets the backdrop
 * and left/right images through Utility.getBackgroundDrawable, and replaces the main panel's image
 * on a jump. Depending on the "Transition" argument, it then either slides the side panels toward
 * the center or grows the caption text. Shared state flows through Constants, both the counters it
 * reads and currentView, which it writes. onDestroyView relies on the view stored by onCreateView
 * to unbind and empty the main panel's subtree.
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

public class ExpertConsultationFragment6 extends Fragment
{
	/**
	 * Holds the root view so that animate() and onDestroyView can find child views after
	 * onCreateView returns.
	 */
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflating with a null parent leaves attaching the returned view to the Fragment
		// framework.
		expertConsultationView = inflater.inflate(R.layout.expert_consultation6_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_6.jpg"));
		
		ImageView expertatwork1_left = (ImageView) expertConsultationView.findViewById(R.id.expertatwork1_left);
		ImageView expertatwork1_right = (ImageView) expertConsultationView.findViewById(R.id.expertatwork1_right);
		expertatwork1_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expertatwork1_left.jpg"));
		expertatwork1_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expertatwork1_right.jpg"));
		
		
		// Both "isJump" and "Transition" are read without a check, so the caller must supply them.
		Bundle bundle = getArguments();
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
			
			if (bundle.getBoolean("isJump"))
			{
				// With JUMP_FRAGCOUNTER 7 this asks for "expert_layout_6_8.jpg"; the non-jump
				// branch uses a fixed image plus pixel padding.
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			}
			else
			{
				
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_6_8.jpg"));
				mainLayout.setPadding(100,111,100,40);
			}
			
			((TextView) expertConsultationView.findViewById(R.id.animTextView)).setTextSize(18);
		}
		else
		{
			if (bundle.getBoolean("isJump"))
			{
				Log.v("isJump","expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1));
				LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
				// Resolves "expert_layout_" plus the counter minus one as a drawable name; an
				// unknown name resolves to 0, which clears the background.
				mainLayout.setBackgroundResource(getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			
			}
		}
		
		// Only a case-insensitive "previous" takes the slide path, and the caption then does not
		// grow.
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
			
			// The right panel uses the same animator on every screen size.
			animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center);
			animSet.setTarget(rightLayout);
			animSet.start();
		}
		else
		{
			animate();
		}
		// The newest slide to build its view becomes the shared current view.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public void animate() 
	{
		// Does nothing unless FRAGMENT_COUNTER lies between 3 and 11 inclusive.
		if ((Constants.FRAGMENT_COUNTER >= 3) && (Constants.FRAGMENT_COUNTER <= 11)) 
		{
			TextView textview = (TextView) expertConsultationView.findViewById(R.id.animTextView);
			Animation animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.grow_from_top);
			// Rewinds the animation before it is bound to the caption and started.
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
		unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
		// This is only a hint; the runtime may skip the collection.
		System.gc();
	}

	// Detaches background drawables across the view tree so they can be freed
	private void unbindDrawables(View view)
	{
	    if (view.getBackground() != null)
	    {
	        // Drops the drawable's reference back to the view it decorated.
	        view.getBackground().setCallback(null);
	    }
	    // AdapterViews are left alone because they reject removeAllViews.
	    if ((view instanceof ViewGroup) && (!(view instanceof AdapterView<?>))) 
	    {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
	        {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    } 
	}
}

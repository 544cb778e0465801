/*
 * Presents one slide of a consultation sequence as a support Fragment. onCreateView loads a
 * backdrop and two side images by asset name and picks the main panel's background from the
 * "isJump" argument and Constants.JUMP_FRAGCOUNTER. It then either starts slide-in animators on
 * the left and right panels or calls animate() for a timed caption effect. The root view is stored
 * in a field and in the static Constants.currentView. onDestroyView later walks the main panel
 * through unbindDrawables.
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

public class ExpertConsultationFragment7 extends Fragment
{
	/**
	 * Set in onCreateView; animate() and onDestroyView read it, so neither should run before the
	 * view exists.
	 */
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		expertConsultationView = inflater.inflate(R.layout.expert_consultation7_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_7.jpg"));
		
		ImageView exp_left = (ImageView) expertConsultationView.findViewById(R.id.exp_left);
		ImageView exp_right = (ImageView) expertConsultationView.findViewById(R.id.exp_right);
		exp_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expleft.jpg"));
		exp_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expertatwork2_right.jpg"));
		
		// The "isJump" and "Transition" entries steer the background choice and the entrance
		// effect.
		Bundle bundle = getArguments();
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
			
			if (bundle.getBoolean("isJump"))
			{
				// The counter is offset by one, e.g. JUMP_FRAGCOUNTER 8 gives
				// "expert_layout_7_8.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			}
			else
			{
				
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_7_8.jpg"));
				// These pixel insets are set only when showing the slide's own eight-inch image.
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
				// getIdentifier finds the drawable by name at run time and yields 0 for an unknown
				// name, which removes the panel's background.
				mainLayout.setBackgroundResource(getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			
			}
		}
		
		// Arriving backwards slides the panels in; every other transition value grows the caption
		// instead.
		if(bundle.getString("Transition").equalsIgnoreCase("previous")){
			
			AnimatorSet animSet;
			RelativeLayout leftLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.rightLayout);
			
			if(Constants.isEightInchDevice)
			{
				// The left panel has a separate eight-inch slide; the right one below does not.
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
			
			animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center);
			animSet.setTarget(rightLayout);
			animSet.start();
		}
		else
		{
			animate();
		}
		// Overwritten by each of these slide fragments in turn, so it names the latest view built.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public void animate() 
	{
		// Animates only for counters 3 to 11 inclusive; 12 skips the effect.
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
			// 500 ms takes precedence over the duration in the XML resource.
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
		// Cleanup starts at mainLayout rather than the root view.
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
	    // AdapterView subclasses throw UnsupportedOperationException from removeAllViews, so they
	    // are not descended into.
	    if ((view instanceof ViewGroup) && (!(view instanceof AdapterView<?>))) 
	    {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
	        {
	            // Recursion unbinds each child before the parent is emptied.
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    } 
	}
}

/*
 * Builds one slide of a consultation sequence. onCreateView inflates the layout, loads the
 * backdrop and side images through Utility.getBackgroundDrawable, and swaps the main panel's
 * background when the "isJump" argument is set. It then either slides the side panels in or grows
 * the caption through animate(). It reads static flags and counters from Constants and publishes
 * its root view as Constants.currentView. animate() reads the stored root view, so it only works
 * after onCreateView; onDestroyView detaches the main panel's drawables and child views through
 * unbindDrawables.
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

public class ExpertConsultationFragment5 extends Fragment
{
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		expertConsultationView = inflater.inflate(R.layout.expert_consultation5_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_2.jpg"));
		
		ImageView expertdevice1_left = (ImageView) expertConsultationView.findViewById(R.id.expertdevice1_left);
		ImageView expertdevice1_right = (ImageView) expertConsultationView.findViewById(R.id.expertdevice1_right);
		expertdevice1_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expertdevice1_left.jpg"));
		expertdevice1_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expertdevice1_right.jpg"));
		
		
		Bundle bundle = getArguments();
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
			
			if (bundle.getBoolean("isJump"))
			{
				// The image follows the shared counter minus one, so JUMP_FRAGCOUNTER 4 loads
				// "expert_layout_3_8.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			}
			else
			{
				
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_2_8.jpg"));
				// Padding is in pixels (left, top, right, bottom) and is applied only on the
				// non-jump path.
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
				// The drawable is looked up by name at run time; getIdentifier returns 0 when no
				// drawable has that name, and that leaves the panel without a background.
				mainLayout.setBackgroundResource(getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable",getActivity().getPackageName()));
				}
			}
		
		
		// Case is ignored, so "Previous" also takes the slide-in path; any other value runs
		// animate() instead.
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
			
			// Only the left panel has an eight-inch variant; both animator sets run at once on
			// separate targets.
			animSet = (AnimatorSet)AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center);
			animSet.setTarget(rightLayout);
			animSet.start();
		}
		else
		{
			animate();
		}
		
		
		// Each of these slide fragments overwrites this static slot as its view is built, so it
		// holds the most recent one.
		Constants.currentView = expertConsultationView;
		
		
		
		return expertConsultationView;
	}
	
	public void animate() 
	{
		// The range is inclusive: counters 3 through 11 animate, and 2 or 12 do nothing.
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
			// The fixed 500 ms replaces any duration set in the animation XML.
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
		// Cleanup starts at mainLayout, so the root view's backdrop drawable stays attached.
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
	    // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException.
	    if ((view instanceof ViewGroup) && (!(view instanceof AdapterView<?>))) 
	    {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
	        {
	            // Children are visited before the parent is emptied; removing them first would
	            // leave their drawables bound.
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    } 
	}
}

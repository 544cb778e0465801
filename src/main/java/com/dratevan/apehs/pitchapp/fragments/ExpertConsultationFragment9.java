/*
 * Builds one slide of a consultation sequence. It inflates the layout, loads its background images
 * through Utility, and picks eight-inch or default variants from Constants.isEightInchDevice. The
 * "isJump" argument swaps the main background for one numbered from Constants.JUMP_FRAGCOUNTER.
 * The "Transition" argument chooses between sliding the two side panels in and running the text
 * grow effect in animate(). The created view is published in Constants.currentView, and
 * onDestroyView detaches drawables and empties the tree under mainLayout.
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

public class ExpertConsultationFragment9 extends Fragment{
	
	/**
	 * Root view built in onCreateView; animate() and onDestroyView both look up children in it, so
	 * neither may run before onCreateView.
	 */
	private View expertConsultationView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		expertConsultationView = inflater.inflate(R.layout.expert_consultation9_new,null);
		
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_9.jpg"));
		
		ImageView superiorfinish2_left = (ImageView)expertConsultationView.findViewById(R.id.superiorfinish2_left);
		ImageView superiorfinish2_right = (ImageView)expertConsultationView.findViewById(R.id.superiorfinish2_right);
		
		superiorfinish2_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(),"superiorfinish2_left.jpg"));
		superiorfinish2_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "superiorfinish2_right.jpg"));
		
		// Arguments are required: both "isJump" and "Transition" are read from this bundle, so it
		// must not be null.
		Bundle bundle = getArguments();
		
		if(Constants.isEightInchDevice){
			LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
			if(bundle.getBoolean("isJump")==true){
				// The image name follows the shared jump counter minus one, for example
				// JUMP_FRAGCOUNTER 5 loads "expert_layout_4_8.jpg"; this path leaves the padding
				// unchanged.
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			}else{
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_9_8.jpg"));
				// Padding values are pixels and apply only on the non-jump eight-inch path.
				mainLayout.setPadding(100, 111, 100, 40);
			}
			TextView animTextTextView = (TextView) expertConsultationView.findViewById(R.id.animTextView);
			animTextTextView.setTextSize(18);
		}else{
			Log.v("isJump", "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1));
			if(bundle.getBoolean("isJump")==true){
				LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
				// The drawable is looked up by name at run time, for example counter 5 gives
				// "expert_layout_4". getIdentifier returns 0 when no drawable has that name. On
				// the default device without a jump, the layout keeps its own background.
				int resourceId = getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName());
				mainLayout.setBackgroundResource(resourceId);
			}
		}
		
		// "previous" (any case) slides both side panels toward the centre instead of growing the
		// text.
		if(bundle.getString("Transition").equalsIgnoreCase("previous")){
			RelativeLayout leftLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout)expertConsultationView.findViewById(R.id.rightLayout);

			// Only the left panel has an eight-inch animator; the right one uses the same resource
			// on every device.
			if(Constants.isEightInchDevice){
				AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_left_to_center_8);
				set.setTarget(leftLayout);
				set.start();
			}else{
				AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_left_to_center);
				set.setTarget(leftLayout);
				set.start();
			}
			
			AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center);
			set1.setTarget(rightLayout);
			set1.start();
		}else{
			animate();
		}
		
		// Overwrites the shared static reference with this slide's view each time a view is
		// created.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	/**
	 * Runs only while Constants.FRAGMENT_COUNTER is between 3 and 11 inclusive; otherwise it does
	 * nothing.
	 */
	public void animate(){
		
		if(Constants.FRAGMENT_COUNTER>=3 && Constants.FRAGMENT_COUNTER<=11){
			TextView textview = (TextView) expertConsultationView.findViewById(R.id.animTextView);
			Animation animation = AnimationUtils.loadAnimation(
					getActivity().getBaseContext(), R.anim.grow_from_top);
			animation.reset();
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					
				}

			});
			// The fixed 500 ms replaces whatever duration the grow_from_top resource declares.
			animation.setDuration(500);
			textview.setAnimation(animation);
			animation.start();
			Log.i("animate", "End Animation");
		}
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the subtree under mainLayout is visited; the root's own background is not reached
		// by this call.
		unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
		Log.e("Calling GC", "Calling GC");
		System.gc();
	}
	
	/**
	 * Clears each background's callback so the drawable stops pointing at its view, then recurses
	 * into children before calling removeAllViews. That order keeps the child indices valid during
	 * the loop. AdapterView is skipped because its removeAllViews throws
	 * UnsupportedOperationException.
	 */
	private void unbindDrawables(View view) {
	    if (view.getBackground() != null) {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	}


}

/*
 * Shows one slide with two side images and an animated block of text. onCreateView loads those
 * JPEGs through Utility and adapts the main panel to eight-inch screens and to jumps, driven by
 * the "isJump" and "Transition" arguments. It then either slides the two side panels in or calls
 * animate(), which grows the text from the top only for FRAGMENT_COUNTER 3 through 11. The built
 * view is stored in a field, which animate() and onDestroyView() read, and in the shared
 * Constants.currentView.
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

public class ExpertConsultationFragment3 extends Fragment{
	
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The root always gets "expert_layout_5.jpg"; mainLayout may be repainted below, depending
		// on screen size and jump.
		expertConsultationView =  inflater.inflate(R.layout.expert_consultation3_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_5.jpg"));
		
		ImageView hassle2_left = (ImageView)expertConsultationView.findViewById(R.id.hassle2_left);
		ImageView hassle2_right = (ImageView)expertConsultationView.findViewById(R.id.hassle2_right);
		
		hassle2_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle2_left.jpg"));
		hassle2_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle2_right.jpg"));
		
		// getArguments() must return a bundle holding a boolean "isJump" (absent reads as false)
		// and a non-null "Transition" string.
		Bundle bundle = getArguments();
		
		
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
			if(bundle.getBoolean("isJump")) {
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			} else {
				// Without a jump, the eight-inch page uses its own background variant and the
				// fixed pixel padding below.
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_5_8.jpg"));
				mainLayout.setPadding(100, 111, 100, 40);
			}
			TextView animTextTextView = (TextView)expertConsultationView.findViewById(R.id.animTextView);
			animTextTextView.setTextSize(18);
			TextView hassleFreeServiceTextView = (TextView)expertConsultationView.findViewById(R.id.hasslefreeserviceTextView2);
			hassleFreeServiceTextView.setTextSize(26);
		}
		else
		{
			if(bundle.getBoolean("isJump")) {
				Log.v("isJump", "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1) );
				LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
				// Resolves the jump background as a drawable resource named by number:
				// JUMP_FRAGCOUNTER 7 gives "expert_layout_6"; an unknown name yields id 0 and no
				// background.
				mainLayout.setBackgroundResource(this.getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			}
		}
		
		// A "previous" transition, matched without regard to case, replaces the text growth with
		// the two panel slides.
		if(bundle.getString("Transition").equalsIgnoreCase("previous"))
		{	
			
			RelativeLayout leftLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.rightLayout);
			if(Constants.isEightInchDevice)
			{
				AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.slide_left_to_center_8); 
                anim.setTarget(leftLayout);
                anim.start(); 
			}
			else
			{
				AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.slide_left_to_center); 
                anim.setTarget(leftLayout);
                anim.start();    
			}
			
			// The right slide has no eight-inch variant and starts alongside the left one.
			AnimatorSet anim2 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.slide_right_to_center); 
			anim2.setTarget(rightLayout);
			anim2.start();
		}
		else
			animate();
		
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public  void animate() {
	 	// This page needs a FRAGMENT_COUNTER of at least 3, so a value of 2 skips the animation
	 	// here, while Fragment10 and Fragment2 would still run it.
	 	if(Constants.FRAGMENT_COUNTER>=3 && Constants.FRAGMENT_COUNTER<=11){  
	 	TextView textview;
	 	textview = (TextView) expertConsultationView.findViewById(R.id.animTextView); 
	 	Animation animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),R.anim.grow_from_top);
	 	animation.reset();
	 	
	 	animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation)
			{
			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			@Override
			public void onAnimationEnd(Animation animation) 
			{
			}
		});
		// 500 ms replaces the duration declared in grow_from_top; setAnimation and then start()
		// play it on the next draw.
		animation.setDuration(500);
	 	textview.setAnimation(animation);  
	 	animation.start();

	 	Log.i("animate", "End Animation");
		}		
	}
	
	@Override
	  public void onDestroyView(){
	      super.onDestroyView();
	      // This runs after super.onDestroyView(); the field still references the tree, so
	      // mainLayout can be found and unbound.
	      unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
	      Log.e("Calling GC","Calling GC");
	      System.gc();
	  }
	 // Detaches background drawables and child views recursively so they can be freed
	 private void unbindDrawables(View view) {
		    if (view.getBackground() != null) {
		      // Clearing the callback drops the drawable's reference back to this view, so a
		      // drawable held elsewhere does not keep the view alive.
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

/*
 * Builds one full-screen slide: it inflates the page layout and paints the root and two side
 * images from named JPEG assets through Utility. It then sets the main panel's background, padding
 * and text size from the eight-inch flag and the "isJump" argument. The "Transition" argument
 * picks the entry effect: "previous" slides the left and right panels toward the centre, and any
 * other value runs animate(), which grows the text only while the shared FRAGMENT_COUNTER is
 * between 2 and 11. onDestroyView later walks the main panel to release its background drawables.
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

public class ExpertConsultationFragment10 extends Fragment{
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)  { 
		
		expertConsultationView =  inflater.inflate(R.layout.expert_consultation10_new, null);
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_9.jpg"));
		
		ImageView sealofassurance1_left = (ImageView)expertConsultationView.findViewById(R.id.sealofassurance1_left);
		ImageView sealofassurance1_right = (ImageView)expertConsultationView.findViewById(R.id.sealofassurance1_right);
		
		sealofassurance1_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "sealofassurance1_left.jpg"));
		sealofassurance1_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "sealofassurance1_right.jpg"));
		
		
		// The arguments must be set before this view is built: both branches read "isJump", and
		// the transition check reads "Transition" with no null test.
		Bundle bundle = getArguments();
		
		
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
			if(bundle.getBoolean("isJump")) {
				// A jump shows the background of the page before the jump target: with
				// JUMP_FRAGCOUNTER 6 this loads "expert_layout_5_8.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			} else {
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_9_8.jpg"));
				// Padding is in pixels and is set only on this non-jump path, so a jumped-to page
				// keeps the layout's own padding.
				mainLayout.setPadding(100, 111, 100, 40);
			}
			TextView animTextTextView = (TextView)expertConsultationView.findViewById(R.id.animTextView);
			animTextTextView.setTextSize(18);
		}
		else
		{
			if(bundle.getBoolean("isJump")) {
				Log.v("isJump", "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1) );
				LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
				// Off eight-inch devices only a jump changes mainLayout; with JUMP_FRAGCOUNTER 6
				// this loads "expert_layout_5.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+".jpg"));
			}
		}
		
		// The match ignores case, so "Previous" also slides; any other string falls through to
		// animate().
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
			
			AnimatorSet anim2 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),R.anim.slide_right_to_center); 
			anim2.setTarget(rightLayout);
			anim2.start();
		}
		else
			animate();
		
		// Publishes this page's view through a shared static slot, which the next page to build
		// its view replaces.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public  void animate()
	 {
		 	// Bounds are inclusive: a counter of 2 or 11 animates the text, while 1 or 12 leaves
		 	// it static.
		 	if(Constants.FRAGMENT_COUNTER>=2 && Constants.FRAGMENT_COUNTER<=11)
		 	{  
		 	TextView textview;
		 	textview = (TextView) expertConsultationView.findViewById(R.id.animTextView); 
		 	Animation animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),R.anim.grow_from_top);
		 	animation.reset();
		 	animation.setAnimationListener(new Animation.AnimationListener() 
		 	{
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
		
		 	// Fixes the run at 500 ms, overriding whatever duration the grow_from_top resource
		 	// declares.
		 	animation.setDuration(500);
		 	textview.setAnimation(animation);
		 	animation.start();  
		 	Log.i("animate", "End Animation");
		}		
	 }
	 @Override
	  public void onDestroyView(){
	      super.onDestroyView();
	      // The field still holds the inflated tree after super.onDestroyView(), so the lookup
	      // still finds mainLayout.
	      unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
	      Log.e("Calling GC","Calling GC");
	      System.gc();
	  }
	 
	 // Detaches background drawables and child views recursively so they can be freed
	 private void unbindDrawables(View view) {
		    if (view.getBackground() != null) {
		      view.getBackground().setCallback(null);
		    }
		    // AdapterView is skipped because it rejects removeAllViews() with an
		    // UnsupportedOperationException; its children come from its adapter.
		    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		        unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		      ((ViewGroup) view).removeAllViews();
		    }
		  }
}

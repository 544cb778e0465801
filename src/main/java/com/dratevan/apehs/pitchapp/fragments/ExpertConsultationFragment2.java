/*
 * Sets up one slide with two side images and animated text. The root and images take JPEG
 * backgrounds loaded by name through Utility. On eight-inch devices the main panel gets its own
 * background, padding and larger text, and when "isJump" is set its background comes from the page
 * before JUMP_FRAGCOUNTER. A "previous" transition slides both side panels in; otherwise animate()
 * grows the text when FRAGMENT_COUNTER is within 2 to 11. The view is shared through
 * Constants.currentView, and its drawables are released in onDestroyView.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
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

public class ExpertConsultationFragment2 extends Fragment{
	
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// With a null parent the returned tree is attached by the fragment manager; the field
		// keeps it for animate() and onDestroyView().
		expertConsultationView =  inflater.inflate(R.layout.expert_consultation2_new, null);
		Drawable drawable = Utility.getBackgroundDrawable(getActivity(), "expert_layout_3.jpg");
		expertConsultationView.setBackgroundDrawable(drawable);
		
		ImageView hassle1_left = (ImageView)expertConsultationView.findViewById(R.id.hassle1_left);
		ImageView hassle1_right = (ImageView)expertConsultationView.findViewById(R.id.hassle1_right);
		
		hassle1_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle1_left.jpg"));
		hassle1_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle1_right.jpg"));
		
		Bundle bundle = getArguments();
		
		
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
			if(bundle.getBoolean("isJump")) {
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			} else {
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_3_8.jpg"));
				mainLayout.setPadding(100, 111, 100, 40);
			}
			TextView animTextTextView = (TextView)expertConsultationView.findViewById(R.id.animTextView);
			animTextTextView.setTextSize(18);
			TextView hassleFreeTextView = (TextView)expertConsultationView.findViewById(R.id.hasslefreeTextView);
			// setTextSize(float) takes scaled pixels; the eight-inch layout enlarges both this
			// label and the animated text.
			hassleFreeTextView.setTextSize(26);
		}
		else
		{
			if(bundle.getBoolean("isJump")) {
				Log.v("isJump", "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1) );
				LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
				// Unlike the eight-inch branch, this resolves a drawable resource by name rather
				// than a JPEG asset: with JUMP_FRAGCOUNTER 4 it looks up "expert_layout_3". If no
				// such drawable exists, getIdentifier returns 0 and mainLayout is left without a
				// background.
				mainLayout.setBackgroundResource(this.getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			}
		}
		
		if(bundle.getString("Transition").equalsIgnoreCase("previous"))
		{	
			
			RelativeLayout leftLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.rightLayout);
			if(Constants.isEightInchDevice)
			{
				// Only the left slide has an eight-inch variant; the right panel uses the same
				// animator on every device, and both sets start together.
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
		
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public  void animate() {
	 	// With FRAGMENT_COUNTER 2 this page animates, whereas ExpertConsultationFragment3 and 4
	 	// require at least 3.
	 	if(Constants.FRAGMENT_COUNTER>=2 && Constants.FRAGMENT_COUNTER<=11){  
	 	TextView textview;
	 	textview = (TextView) expertConsultationView.findViewById(R.id.animTextView); 
	 	Animation animation = AnimationUtils.loadAnimation(getActivity().getBaseContext(),R.anim.grow_from_top);
	 	// reset() rewinds the freshly loaded animation to its start before the listener and
	 	// duration are set.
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
		animation.setDuration(500);
	 	// setAnimation attaches it to the text view and start() begins it, so it plays when the
	 	// view is next drawn.
	 	textview.setAnimation(animation);  
	 	animation.start();

	 	Log.i("animate", "End Animation");
		}		
	}
	
	@Override
	  public void onDestroyView(){
	      super.onDestroyView();
	      unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
	      Log.e("Calling GC","Calling GC");
	      // System.gc() only asks the runtime to collect; it may be ignored.
	      System.gc();
	  }
	 // Detaches background drawables and child views recursively so they can be freed
	 private void unbindDrawables(View view) {
		    if (view.getBackground() != null) {
		      view.getBackground().setCallback(null);
		    }
		    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
		      // Children are unbound before removeAllViews(), since after removal getChildCount()
		      // would be 0 and nothing nested would be reached.
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		        unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		      ((ViewGroup) view).removeAllViews();
		    }
		  }
}

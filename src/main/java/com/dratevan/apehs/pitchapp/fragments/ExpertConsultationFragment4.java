/*
 * Creates one slide page and decides how it enters. The side images and the root background are
 * JPEGs loaded by name through Utility. On eight-inch devices the main panel's background becomes
 * an "_8" variant, or the pre-jump page's when "isJump" is set, and its text sizes rise. A
 * "previous" transition slides the left and right panels to the centre; otherwise animate() grows
 * the text for FRAGMENT_COUNTER 3 to 11. onDestroyView unhooks the main panel's drawables and
 * children, then asks for garbage collection.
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

public class ExpertConsultationFragment4 extends Fragment{
	
	private View expertConsultationView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		expertConsultationView =  inflater.inflate(R.layout.expert_consultation4_new, null);
		// The root background is set unconditionally; only mainLayout's background changes with
		// the device and jump flags.
		expertConsultationView.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_4.jpg"));
		
		ImageView hassle3_left = (ImageView)expertConsultationView.findViewById(R.id.hassle3_left);
		ImageView hassle3_right = (ImageView)expertConsultationView.findViewById(R.id.hassle3_right);
		
		hassle3_left.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle3_left.jpg"));
		hassle3_right.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "hassle3_right.jpg"));
		
		Bundle bundle = getArguments();
		
		if(Constants.isEightInchDevice)
		{
			LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
			if(bundle.getBoolean("isJump")) {
				// Jump backgrounds come from the page before the target: JUMP_FRAGCOUNTER 3 gives
				// "expert_layout_2_8.jpg".
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1)+"_8.jpg"));
			} else {
				mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_4_8.jpg"));
				mainLayout.setPadding(100, 111, 100, 40);
			}
			TextView animTextTextView = (TextView)expertConsultationView.findViewById(R.id.animTextView);
			animTextTextView.setTextSize(18);
			TextView hassleFreeTextView = (TextView)expertConsultationView.findViewById(R.id.hasslefreeTextView3);
			// Both text sizes are in scaled pixels and are raised only on eight-inch devices;
			// other screens keep the layout's sizes.
			hassleFreeTextView.setTextSize(26);
		}
		else
		{
			if(bundle.getBoolean("isJump")) {
				Log.v("isJump", "expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1) );
				LinearLayout mainLayout = (LinearLayout)expertConsultationView.findViewById(R.id.mainLayout);
				// Off eight-inch devices the jump background is a drawable resource looked up by
				// name, for example "expert_layout_2" for JUMP_FRAGCOUNTER 3; without a jump,
				// mainLayout keeps the layout's own background.
				mainLayout.setBackgroundResource(this.getActivity().getResources().getIdentifier("expert_layout_"+(Constants.JUMP_FRAGCOUNTER-1), "drawable", getActivity().getPackageName()));
			}
		}
		
		if(bundle.getString("Transition").equalsIgnoreCase("previous"))
		{	
			
			RelativeLayout leftLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.rightLayout);
			// The left and right panels slide in from opposite sides; the left animator is picked
			// by screen size, and the right one is shared.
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
		
		// Other code can reach the visible page through this shared static; it holds the view of
		// whichever page set it last.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}
	
	public  void animate() {
	 	// The range 3 to 11 is inclusive: a counter of 3 animates, while 2 or 12 leaves the text
	 	// where the layout puts it.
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
		animation.setDuration(500);
	 	// Attaching the animation and then starting it makes the text grow on the next draw over
	 	// 500 ms.
	 	textview.setAnimation(animation);  
	 	animation.start();

	 	Log.i("animate", "End Animation");
		}		
	}
	
	@Override
	  public void onDestroyView(){
	      super.onDestroyView();
	      // Releasing starts at the view with id mainLayout; views outside that subtree are not
	      // unbound.
	      unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
	      System.gc();
	  }
	 // Detaches background drawables and child views recursively so they can be freed
	 private void unbindDrawables(View view) {
		    if (view.getBackground() != null) {
		      view.getBackground().setCallback(null);
		    }
		    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
		      // Recursion reaches every nested non-adapter group before its parent clears its own
		      // children.
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
		        unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		      ((ViewGroup) view).removeAllViews();
		    }
		  }
}

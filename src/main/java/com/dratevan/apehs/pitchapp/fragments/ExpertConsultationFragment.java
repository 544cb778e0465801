/*
 * Shows a fixed consultation layout with background images, plus an extra image on the main layout
 * for 8-inch devices. When its "Transition" argument is "previous", it slides the left and right
 * panels in toward the centre. The view is stored in a shared constant. animate() can run a grow
 * animation on a text view after creation. On view destruction it detaches drawable callbacks,
 * removes child views recursively and requests garbage collection.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;
import com.dratevan.apehs.pitchapp.util.Constants;
import com.dratevan.apehs.pitchapp.util.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * Displays Expert Consultation fragment
 */
public class ExpertConsultationFragment extends Fragment {

	private View expertConsultationView;
	private Map<Integer, Integer> mappedWithLayout = new HashMap<Integer, Integer>();

	/**
	 * Constructor Method
	 */
	public ExpertConsultationFragment() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater , android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// No parent is passed, so the view is not attached here, and the root's layout parameters
		// from the file are not applied.
		expertConsultationView = inflater.inflate(R.layout.expert_consultation1_new, null);
		Drawable backgroundDrawable = Utility.getBackgroundDrawable(getActivity(), "expert_layout_1.jpg");
		expertConsultationView.setBackgroundDrawable(backgroundDrawable);
		if (Constants.isEightInchDevice) {
			LinearLayout mainLayout = (LinearLayout) expertConsultationView.findViewById(R.id.mainLayout);
			// On 8-inch devices the main layout gets its own image, drawn inside the root's
			// background.
			mainLayout.setBackgroundDrawable(Utility.getBackgroundDrawable(getActivity(), "expert_layout_1_8.jpg"));
		}
		// The arguments must hold "Transition": a missing value gives null from getString, and
		// calling equalsIgnoreCase on it throws. The comparison ignores case.
		if (getArguments().getString("Transition").equalsIgnoreCase("previous")) {
			RelativeLayout leftLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.leftLayout);
			RelativeLayout rightLayout = (RelativeLayout) expertConsultationView.findViewById(R.id.rightLayout);
			AnimatorSet leftLayoutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_left_to_center_mainscreen);
			leftLayoutAnimator.setTarget(leftLayout);
			leftLayoutAnimator.start();

			AnimatorSet rightLayoutAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.anim.slide_right_to_center_mainscreen);
			rightLayoutAnimator.setTarget(rightLayout);
			rightLayoutAnimator.start();
		}
		// Stored in shared state so code outside this fragment can reach the current screen's
		// view.
		Constants.currentView = expertConsultationView;
		return expertConsultationView;
	}

	/**
	 * Uses the view built by onCreateView, so it must only be called after that method has run.
	 */
	public void animate() {
		if ((Constants.FRAGMENT_COUNTER >= 1) && (Constants.FRAGMENT_COUNTER <= 10)) {
			TextView textview = (TextView) expertConsultationView.findViewById(R.id.animTextView);
			Animation growFromTopAnimation = AnimationUtils.loadAnimation(getActivity().getBaseContext(), R.anim.grow_from_top);
			Log.i("animate", "Begin Animation");
			// Reset so the freshly loaded animation starts from its beginning.
			growFromTopAnimation.reset();
			growFromTopAnimation.setAnimationListener(new Animation.AnimationListener() {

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
			// Overrides the duration from the animation resource with 500 ms.
			growFromTopAnimation.setDuration(500);
			textview.setAnimation(growFromTopAnimation);
			growFromTopAnimation.start();
			Log.i("animate", "End Animation");
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onDestroyView()
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding starts at mainLayout, so the root view's own background callback is left as it
		// is.
		unbindDrawables(expertConsultationView.findViewById(R.id.mainLayout));
		Log.e("Calling GC", "Calling GC");
		// Only a request; the runtime decides whether a collection actually happens.
		System.gc();
	}

	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			// Clearing the callback removes the drawable's reference back to this view.
			view.getBackground().setCallback(null);
		}
		// AdapterView is skipped because it rejects removeAllViews with an
		// UnsupportedOperationException, so its children are not visited either.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

}

/*
 * Shows one full-size image page whose drawable, bottom padding and page index travel in the
 * fragment arguments set by newInstance. Pages at index 0 and 1 play their frame animation once
 * when the view is built.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratevan.apehs.pitchapp.R;

public class ViewFragment extends Fragment {

	/**
	 * Read from the arguments, with the drawable, so each page keeps its own padding and position,
	 * also when it is restored.
	 */
	int bottomPadding;
	/**
	 * Page position; 0 and 1 mark pages whose drawable is a frame animation.
	 */
	int index;

	public static ViewFragment newInstance(int drawable, int padding, int position) {
		ViewFragment fragment = new ViewFragment();

		Bundle args = new Bundle();
		args.putInt("drawable", drawable);
		args.putInt("bottomPadding", padding);
		args.putInt("index", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		bottomPadding = getArguments().getInt("bottomPadding");
		index = getArguments().getInt("index");
		Log.e("ViewFragment", "OnCreateView : " + index);
		// The last two arguments ensure LayoutParams are inflated
		// properly.
		View rootView = inflater.inflate(R.layout.imageholder, container, false);
		ImageView imageView = (ImageView) rootView.findViewById(R.id.imageview);

		imageView.setPadding(0, 0, 0, bottomPadding);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Log.e("ViewFragment", "" + getArguments().getInt("drawable"));
		imageView.setImageResource(getArguments().getInt("drawable"));
		// The tag lets the holder view be found by tag from outside the fragment.
		rootView.setTag("ImageHolderView");
		// These two pages must be given an AnimationDrawable, or the cast fails; marking it
		// one-shot stops it after the last frame instead of looping.
		if (index == 0 || index == 1) {
			AnimationDrawable frameAnimation = (AnimationDrawable) imageView.getDrawable();
			Log.v("ProductsFragment", "frameAnimation" + frameAnimation);
			frameAnimation.start();
			frameAnimation.setOneShot(true);
		}
		return rootView;
	}
}

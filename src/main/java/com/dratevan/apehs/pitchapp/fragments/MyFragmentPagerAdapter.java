/*
 * Pages through an int array, creating one ViewFragment per element with that value,
 * Constants.BOTTOM_PADDING and its index, so the page count equals the array length.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.dratevan.apehs.pitchapp.util.Constants;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
	
	private int[] GalImages;

	public MyFragmentPagerAdapter(FragmentManager fm, int[] galImages) {
		super(fm);
		GalImages = galImages;
	}

	@Override
	public Fragment getItem(int index) {
		Log.e("MyFragmentPagerAdapter", "" + index);
		return ViewFragment.newInstance(GalImages[index], Constants.BOTTOM_PADDING, index);
	}

	@Override
	public int getCount() {
		return GalImages.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged discard and recreate every page.
		return POSITION_NONE;
	}
}

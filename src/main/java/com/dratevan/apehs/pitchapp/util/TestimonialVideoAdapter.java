/*
 * Adapter for the videos of one testimonial folder, built on two parallel lists. Cells show the
 * entry in videoNames, while getItem returns the entry in fullPaths at the same index. The count
 * comes from videoNames, so fullPaths must be at least as long.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

import java.util.List;

/**
 * Fills the video grid of one testimonial folder, one testiminial_video_grid cell per video file
 * name. videoNames and fullPaths are parallel by index.
 */
public class TestimonialVideoAdapter extends BaseAdapter {

	private Context context;
	private List<String> videoNames;
	private List<String> fullPaths;

	public TestimonialVideoAdapter(Context context, int folderIndex, List<String> videoNames,
			List<String> fullPaths) {
		this.context = context;
		this.videoNames = videoNames;
		this.fullPaths = fullPaths;
	}

	@Override
	public int getCount() {
		return videoNames.size();
	}

	@Override
	public Object getItem(int position) {
		// A caller gets the full path for a position, not the name shown in the cell.
		return fullPaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.testiminial_video_grid, parent, false);
		}
		TextView videoName = (TextView) view.findViewById(R.id.videoName);
		// Set on every call, since a recycled cell still shows the name of the video it held
		// before.
		videoName.setText(videoNames.get(position));

		return view;
	}
}

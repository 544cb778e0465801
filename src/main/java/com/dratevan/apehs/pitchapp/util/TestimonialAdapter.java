/*
 * Adapter listing testimonial folders by name: the names are both the count and the items. Each
 * cell is a testimonial_grid_item whose text is set on every getView call, so a recycled cell
 * shows the right folder.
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
 * Fills the testimonial folder grid, one testimonial_grid_item (folder image and name) per
 * folder name.
 */
public class TestimonialAdapter extends BaseAdapter {

	private Context context;
	private List<String> folderName;

	public TestimonialAdapter(Context context, List<String> folderName) {
		this.context = context;
		this.folderName = folderName;
	}

	@Override
	public int getCount() {
		return folderName.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns the folder name itself, and getItemId returns the position.
		return folderName.get(position);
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
			// The folder image comes from the layout; only the name is set here.
			view = inflater.inflate(R.layout.testimonial_grid_item, parent, false);
		}
		((TextView) view.findViewById(R.id.foder_name)).setText(folderName.get(position));

		return view;
	}
}

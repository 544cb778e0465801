package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

	private static class Holder {
		ImageView folderImage;
		TextView folderName;
	}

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
		return folderName.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		Holder holder = null;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.testimonial_grid_item, parent, false);
			holder = new Holder();
			holder.folderImage = (ImageView) view.findViewById(R.id.folder_image);
			holder.folderName = (TextView) view.findViewById(R.id.foder_name);
			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}

		holder.folderName.setText(folderName.get(position));

		return view;
	}
}

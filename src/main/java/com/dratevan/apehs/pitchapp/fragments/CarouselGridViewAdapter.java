/*
 * Adapter for a grid whose cells pair a name with the drawable at the same index. The count comes
 * from names alone, so drawableIds must be at least as long. A recycled cell gets both its image
 * and its text set again on every getView call.
 */
package com.dratevan.apehs.pitchapp.fragments;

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
 * One carousel_grid_view cell per name: the drawable with the same index above its name. The two
 * lists are parallel.
 */
public class CarouselGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<String> names;
	private List<Integer> drawableIds;

	public CarouselGridViewAdapter(Context context, List<String> names, List<Integer> drawableIds) {
		this.context = context;
		this.names = names;
		this.drawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		// drawableIds.get in getView throws IndexOutOfBoundsException if that list is shorter than
		// names.
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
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
			// Inflated with the grid as parent so it gets layout params, but not attached; the
			// grid adds the returned view itself.
			view = inflater.inflate(R.layout.carousel_grid_view, parent, false);
		}
		ImageView gridImage = (ImageView) view.findViewById(R.id.grid_image);
		TextView gridText = (TextView) view.findViewById(R.id.grid_text);

		gridImage.setImageResource(drawableIds.get(position));
		gridText.setText(names.get(position));

		return view;
	}
}

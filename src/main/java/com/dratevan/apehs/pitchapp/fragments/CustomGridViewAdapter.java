/*
 * Adapter for the service process grid, built on ArrayAdapter over the same Item list. getView
 * reuses cells through a RecordHolder kept in the cell's tag. It writes the item's title and step
 * number, then sets the background from the item's colour, or clears it for a filler item.
 */
package com.dratevan.apehs.pitchapp.fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

import java.util.ArrayList;

/**
 * Fills the service process grid, one layoutResourceId cell per Item: the cell takes the item's
 * colour as its background and shows its title and step number. Filler items (empty title or
 * colour) stay transparent.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item> {

	Context context;
	int layoutResourceId;
	/**
	 * This is the same list instance handed to ArrayAdapter, so the superclass's getCount and
	 * data.get here always see the same items.
	 */
	ArrayList<Item> data = new ArrayList<Item>();

	/**
	 * Caches a cell's three child views so that a recycled cell skips findViewById.
	 */
	private static class RecordHolder {
		View item;
		TextView itemHeading;
		TextView itemNumber;
	}

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecordHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new RecordHolder();
			// The layout passed as layoutResourceId must contain the ids item, itemHeading and
			// itemNumber; otherwise these fields stay null and the calls below throw.
			holder.item = row.findViewById(R.id.item);
			holder.itemHeading = (TextView) row.findViewById(R.id.itemHeading);
			holder.itemNumber = (TextView) row.findViewById(R.id.itemNumber);
			row.setTag(holder);
		} else {
			holder = (RecordHolder) row.getTag();
		}

		Item item = data.get(position);
		holder.itemHeading.setText(item.getTitle());
		// getPosition returns a String, so this is the CharSequence overload of setText, not the
		// resource-id one.
		holder.itemNumber.setText(item.getPosition());

		// Cells are recycled, so the background is set on every call: a filler that reuses a
		// step's cell must not keep the step's colour.
		String color = item.getColor();
		if (color == null || color.length() == 0 || item.getTitle() == null
				|| item.getTitle().length() == 0) {
			holder.item.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// Color.parseColor throws IllegalArgumentException for a string it cannot read, such
			// as one without the leading #.
			holder.item.setBackgroundColor(Color.parseColor(color));
		}

		return row;
	}
}

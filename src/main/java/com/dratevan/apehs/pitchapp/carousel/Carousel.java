/*
 * A horizontal, non-scrolling strip of carousel_item views, built once from resource arrays in the
 * XML constructor. Each item is added through CarouselAdapter.addItem, which fixes its click
 * position. mSelectedPosition marks at most one child as selected, and layout() moves that mark.
 * onMeasure gives each visible item at most an equal share of the width, and onLayout centres the
 * row horizontally and each item vertically.
 */
package com.dratevan.apehs.pitchapp.carousel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratevan.apehs.pitchapp.R;

/**
 * Shows the entries named by its Carousel attributes, one carousel_item each: Items is an array of
 * drawables and Names the parallel array of their names. The items are placed side by side in one
 * row, centred; a tap on one calls the OnItemClickListener with its position.
 */
public class Carousel extends CarouselAdapter<View> {

	/**
	 * Index of the child marked selected; a value outside 0 to childCount-1 leaves every child
	 * unselected.
	 */
	private int mSelectedPosition = 0;

	public Carousel(Context context) {
		// A carousel built from code has no items; only the XML constructor fills it.
		super(context);
	}

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.Carousel);
		int imageArrayId = arr.getResourceId(R.styleable.Carousel_Items, 0);
		int namesArrayId = arr.getResourceId(R.styleable.Carousel_Names, 0);
		mSelectedPosition = arr.getInteger(R.styleable.Carousel_SelectedItem, 0);
		arr.recycle();

		// Without an image array there is nothing to show.
		if (imageArrayId == 0) {
			return;
		}

		Resources res = context.getResources();
		TypedArray images = res.obtainTypedArray(imageArrayId);
		TypedArray names = null;
		if (namesArrayId != 0) {
			names = res.obtainTypedArray(namesArrayId);
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < images.length(); i++) {
			// Inflated against this view so it gets layout params, but not attached; addItem
			// attaches it.
			View item = inflater.inflate(R.layout.carousel_item, this, false);
			ImageView itemImage = (ImageView) item.findViewById(R.id.item_image);
			TextView itemText = (TextView) item.findViewById(R.id.item_text);

			itemImage.setImageDrawable(images.getDrawable(i));
			// A names array shorter than the image array leaves the extra items without a name.
			String name = null;
			if (names != null && i < names.length()) {
				name = names.getString(i);
			}
			itemText.setText(name == null ? "" : name);

			addItem(item);
		}

		images.recycle();
		if (names != null) {
			names.recycle();
		}
		// Marks the item named by the SelectedItem attribute, default 0, once all items exist.
		updateSelection();
	}

	/**
	 * Selects the item at position selected and lays the items out again. There is no animation:
	 * animate is accepted for the callers' sake and not used.
	 */
	public void layout(int selected, boolean animate) {
		mSelectedPosition = selected;
		updateSelection();
		requestLayout();
		invalidate();
	}

	private void updateSelection() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == mSelectedPosition);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int paddingH = getPaddingLeft() + getPaddingRight();

		// Each item gets an equal share of the width at most, so that all of them fit in the row.
		int childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		// With an unbounded width, or with no children, the items are measured at their natural
		// width.
		if (widthMode != MeasureSpec.UNSPECIFIED && count > 0) {
			int share = Math.max(0, widthSize - paddingH) / count;
			// measureChild subtracts this view's padding from the spec, so adding paddingH back
			// leaves each child exactly the share. For example, width 900, padding 20+20 and 4
			// items give a share of 215, a spec of 255 and a child limit of 215.
			childWidthSpec = MeasureSpec.makeMeasureSpec(share + paddingH, MeasureSpec.AT_MOST);
		}

		int totalWidth = 0;
		int maxHeight = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, childWidthSpec, heightMeasureSpec);
			totalWidth += child.getMeasuredWidth();
			maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
		}

		int width = totalWidth + paddingH;
		int height = maxHeight + getPaddingTop() + getPaddingBottom();
		width = Math.max(width, getSuggestedMinimumWidth());
		height = Math.max(height, getSuggestedMinimumHeight());
		// resolveSize keeps the exact size an EXACTLY spec asks for, and caps the content size at
		// an AT_MOST limit.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int count = getChildCount();
		int totalWidth = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				totalWidth += child.getMeasuredWidth();
			}
		}

		int innerWidth = (r - l) - getPaddingLeft() - getPaddingRight();
		int innerHeight = (b - t) - getPaddingTop() - getPaddingBottom();
		// Centres the row. An inner width of 860 with items totalling 600 starts at 20 + 130 =
		// 150; a row wider than the space starts at the left padding and runs past the right edge.
		int x = getPaddingLeft() + Math.max(0, (innerWidth - totalWidth) / 2);
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// Each item is centred on its own, so a shorter item sits lower than the top of a
			// taller one.
			int y = getPaddingTop() + Math.max(0, (innerHeight - h) / 2);
			child.layout(x, y, x + w, y + h);
			x += w;
		}
	}
}

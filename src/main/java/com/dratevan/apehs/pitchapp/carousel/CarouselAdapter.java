/*
 * Holds the carousel's items as child views and routes taps on them to one listener. addItem gives
 * each item a click handler bound to the position it had when it was added. That handler calls
 * performItemClick, which plays the click sound and calls the listener.
 */
package com.dratevan.apehs.pitchapp.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the carousel: a ViewGroup whose children are its items, of type T, in position order.
 * A tap on an item goes to the OnItemClickListener with the item's position.
 */
public abstract class CarouselAdapter<T extends View> extends ViewGroup {

	/**
	 * Called when an item of the carousel has been tapped.
	 */
	public interface OnItemClickListener {
		/**
		 * @param parent the carousel that was tapped
		 * @param view the item view that was tapped
		 * @param position the item's position, from 0
		 * @param id the item's id (its position)
		 */
		void onItemClick(CarouselAdapter<?> parent, View view, int position, long id);
	}

	/**
	 * There is at most one listener; while it is null, taps are ignored without a sound.
	 */
	private OnItemClickListener mOnItemClickListener;

	public CarouselAdapter(Context context) {
		super(context);
	}

	public CarouselAdapter(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Adds an item after the existing ones. Its position is the number of items before it.
	 */
	protected void addItem(final T itemView) {
		// Captured once, so the position is not updated if children are later removed or
		// reordered.
		final int position = getChildCount();
		itemView.setClickable(true);
		itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The position also serves as the id.
				performItemClick(v, position, position);
			}
		});
		addView(itemView);
	}

	/**
	 * Calls the OnItemClickListener, if there is one. Returns true when a listener was called.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener != null) {
			playSoundEffect(SoundEffectConstants.CLICK);
			mOnItemClickListener.onItemClick(this, view, position, id);
			return true;
		}
		return false;
	}
}

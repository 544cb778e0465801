/*
 * Holds a gallery's two parallel lists by reference; the getters return those same lists, so a
 * change made through either reference is seen by every holder.
 */
package com.dratevan.apehs.pitchapp.util;

import java.util.List;

/**
 * One gallery of the wall makeover grid: image names and drawable resource ids, parallel by
 * index.
 */
public class WallmakeoverGalleryItem {

	private List<String> name;
	private List<Integer> imageList;

	public WallmakeoverGalleryItem(List<String> name, List<Integer> imageList) {
		this.name = name;
		this.imageList = imageList;
	}

	public List<String> getName() {
		return name;
	}

	public List<Integer> getImageList() {
		return imageList;
	}
}

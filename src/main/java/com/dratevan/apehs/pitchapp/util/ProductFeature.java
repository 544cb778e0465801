/*
 * Immutable pair of a bullet drawable id and an HTML feature string, set by the constructor and
 * only read through the getters.
 */
package com.dratevan.apehs.pitchapp.util;

/**
 * One row of a product's feature list: a drawable resource id (the bullet) and the feature text,
 * which is HTML.
 */
public class ProductFeature {

	private int image;
	private String featureText;

	public ProductFeature(int image, String featureText) {
		this.image = image;
		this.featureText = featureText;
	}

	public int getImage() {
		return image;
	}

	public String getFeatureText() {
		return featureText;
	}
}

/*
 * Read-only description of one stroke: the curve flag chooses between a line and an arc, and the
 * four coordinates give either the line's endpoints or the corners of the arc's bounding
 * rectangle.
 */
package com.dratevan.apehs.pitchapp.util;

/**
 * One stroke of the Joy of Painting drawing: a straight line from (startX, startY) to
 * (stopX, stopY), or, when curve is set, an arc inside the rectangle those two corners bound.
 */
public class DrawPoints {

	private boolean curve;
	private float startX;
	private float startY;
	private float stopX;
	private float stopY;

	public boolean isCurve() {
		return curve;
	}

	public float getStartX() {
		return startX;
	}

	public float getStartY() {
		return startY;
	}

	public float getStopX() {
		return stopX;
	}

	public float getStopY() {
		return stopY;
	}
}

/*
 * Plain holder for one grid cell's title, text, step number and colour; the constructor sets every
 * field once, and afterwards the fields are only read.
 */
package com.dratevan.apehs.pitchapp.fragments;

/**
 * One cell of the service process grid. position is the step number shown in the cell ("" for a
 * filler cell) and color is a "#RRGGBB" or "#AARRGGBB" string for Color.parseColor.
 */
public class Item {

	private String title;
	private String text;
	private String position;
	private String color;

	public Item(String title, String text, String position, String color) {
		this.title = title;
		this.text = text;
		this.position = position;
		this.color = color;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getPosition() {
		return position;
	}

	public String getColor() {
		return color;
	}
}

package com.TelsaVia;

/**
 * A corner of a blocked land polygon on the sea map, in screen pixels (see PtInPolygon).
 */
public class PointDraw {
	/**
	 * Both coordinates are public and writable, and nothing checks them against the screen.
	 */
	public float x;
	public float y;

	public PointDraw(float x, float y) {
		this.x = x;
		this.y = y;
	}
}

/*
 * ShapeSpec is a stored primitive description that getShape turns into a fresh Shape subclass,
 * given the caller's colour code.
 */
package com.dalrizo.bricks.ModelParser.shapes;

import com.dalrizo.bricks.ModelParser.Element;

public class ShapeSpec extends Element {
	public ShapeType type;
	public final float[] coords; // For lines: x1, y1, z1, x2, ...
	public int colorCode;
	
	public ShapeSpec(ShapeType type, float[] coords, int colorCode, boolean invert) {
		super(invert);
		this.type = type;
		this.coords = coords;
		this.colorCode = colorCode;
	}
	
	public Shape getShape(int colorCode) {
		// Copies coords so the in-place transform of the returned shape never alters this spec.
		float[] myCoords = new float[coords.length];
		for (int i = 0; i < coords.length; i++) {
			myCoords[i] = coords[i];
		}
		// The spec's own colour wins unless it is 16 or 24, in which case the caller's colorCode
		// is kept.
		if (this.colorCode != 16 && this.colorCode != 24) {
			colorCode = this.colorCode;
		}
		switch (type) {
		case LINE:
			return new Line(myCoords, colorCode);
		case TRIANGLE:
			return new Triangle(myCoords, colorCode, invert);
		case QUAD:
			return new Quad(myCoords, colorCode, invert);
		case OPTLINE:
			return new OptionalLine(myCoords, colorCode);
		}
		return null;
	}
}

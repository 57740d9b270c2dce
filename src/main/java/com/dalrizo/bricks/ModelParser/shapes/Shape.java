/*
 * Shape is the base for drawable primitives: it holds flat xyz coordinates and a colour code,
 * moves them with an affine transform, and leaves compile to subclasses.
 */
package com.dalrizo.bricks.ModelParser.shapes;

import com.dalrizo.bricks.ModelParser.DataBlock;

public class Shape {
	public float[] coords; // For lines: x1, y1, z1, x2, ...
	public int colorCode;
	public Shape(float[] coords, int colorCode) {
		this.coords = coords;
		this.colorCode = colorCode;
	}
	
	public void transform(float tx, float ty, float tz,
			float a, float b, float c,
			float d, float e, float f,
			float g, float h, float i) {
		int l = coords.length;
		for (int index = 0; index < l; index += 3) {
			float x = coords[index],
				y = coords[index + 1],
				z = coords[index + 2];
			// Applies the 3×3 matrix rows (a,b,c), (d,e,f), (g,h,i) then adds the offset, in
			// place; identity with tx = 1 moves (2,3,4) to (3,3,4).
			coords[index + 0] = (a * x + b * y + c * z) + tx;
			coords[index + 1] = (d * x + e * y + f * z) + ty;
			coords[index + 2] = (g * x + h * y + i * z) + tz;
		}
	}

	/**
	 * Does nothing here; subclasses override it to write into the block.
	 */
	public void compile(DataBlock block) {

	}
	
}

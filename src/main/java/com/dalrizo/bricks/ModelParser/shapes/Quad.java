/*
 * Quad turns a four-corner face into two triangles in the block's polygon buffer. It computes a
 * single face normal from the first three corners and writes six vertices, each with position,
 * that normal and the colour's value components.
 */
package com.dalrizo.bricks.ModelParser.shapes;

import com.dalrizo.bricks.ModelParser.DataBlock;
import com.dalrizo.bricks.ModelParser.color.Color;
import com.dalrizo.bricks.ModelParser.color.Colors;

public class Quad extends Shape {
	private boolean invert;
	
	public Quad(float[] coords, int colorCode, boolean invert) {
		super(coords, colorCode);
		this.invert = invert;
	}

	// Vertex order splitting the quad into two triangles
	private static int[] indices = {0, 1, 3, 1, 2, 3};

	@Override
	public void compile(DataBlock block) {
		Color c = Colors.get(colorCode);
		// Vectors a = corner1 − corner0 and b = corner2 − corner0; their cross product is the face
		// normal.
		float ax = coords[3] - coords[0];
		float ay = coords[4] - coords[1];
		float az = coords[5] - coords[2];
		float bx = coords[6] - coords[0];
		float by = coords[7] - coords[1];
		float bz = coords[8] - coords[2];
		float nx = ay*bz - az*by;
		float ny = az*bx - ax*bz;
		float nz = ax*by - ay*bx;
		float l = (float)Math.sqrt(nx*nx + ny*ny + nz*nz);
		// Normalises to unit length; the first three corners must not be collinear, or l is 0 and
		// the division gives NaN.
		nx /= l;
		ny /= l;
		nz /= l;
		// The indices table yields triangles (0,1,3) and (1,2,3), so corners 1 and 3 are written
		// twice; each vertex takes 10 floats.
		for (int i = 0; i < 6; i++) {
			block.polyCoords[block.polyCoordsPos + i*10] = coords[indices[i]*3];
			block.polyCoords[block.polyCoordsPos + i*10 + 1] = coords[indices[i]*3 + 1];
			block.polyCoords[block.polyCoordsPos + i*10 + 2] = coords[indices[i]*3 + 2];
			block.polyCoords[block.polyCoordsPos + i*10 + 3] = nx;
			block.polyCoords[block.polyCoordsPos + i*10 + 4] = ny;
			block.polyCoords[block.polyCoordsPos + i*10 + 5] = nz;
			block.polyCoords[block.polyCoordsPos + i*10 + 6] = c.value[0];
			block.polyCoords[block.polyCoordsPos + i*10 + 7] = c.value[1];
			block.polyCoords[block.polyCoordsPos + i*10 + 8] = c.value[2];
			block.polyCoords[block.polyCoordsPos + i*10 + 9] = c.value[3];
		}
		// Six vertices of 10 floats each, 60 in total.
		block.polyCoordsPos += 60;
	}

}

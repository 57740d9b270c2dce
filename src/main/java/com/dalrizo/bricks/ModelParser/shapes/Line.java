/*
 * Line writes its two endpoints into the block's line buffer as interleaved vertices, each
 * carrying the edge colour of its colour code.
 */
package com.dalrizo.bricks.ModelParser.shapes;

import com.dalrizo.bricks.ModelParser.DataBlock;
import com.dalrizo.bricks.ModelParser.color.Color;
import com.dalrizo.bricks.ModelParser.color.Colors;

public class Line extends Shape {
	public Line(float[] coords, int colorCode) {
		super(coords, colorCode);
	}

	@Override
	public void compile(DataBlock block) {
		Color c = Colors.get(colorCode);
		for (int i = 0; i < coords.length/3; i++) {
			// Each vertex takes 7 floats: x, y, z, then the four edge components, so vertex i
			// starts at lineCoordsPos + i*7.
			block.lineCoords[block.lineCoordsPos + i*7] = coords[i*3];
			block.lineCoords[block.lineCoordsPos + i*7 + 1] = coords[i*3 + 1];
			block.lineCoords[block.lineCoordsPos + i*7 + 2] = coords[i*3 + 2];
			block.lineCoords[block.lineCoordsPos + i*7 + 3] = c.edge[0];
			block.lineCoords[block.lineCoordsPos + i*7 + 4] = c.edge[1];
			block.lineCoords[block.lineCoordsPos + i*7 + 5] = c.edge[2];
			block.lineCoords[block.lineCoordsPos + i*7 + 6] = c.edge[3];
		}
		// Moves the write position past the two vertices written (2 × 7 = 14 floats), ready for
		// the next shape.
		block.lineCoordsPos += 2*7;
	}
	
}

/*
 * OptionalLine writes an optional edge into the block's optional-line buffer as two vertices. Each
 * vertex carries its own position plus all four points of the shape and the edge colour, so later
 * stages see the whole control geometry at every vertex.
 */
package com.dalrizo.bricks.ModelParser.shapes;

import com.dalrizo.bricks.ModelParser.DataBlock;
import com.dalrizo.bricks.ModelParser.color.Color;
import com.dalrizo.bricks.ModelParser.color.Colors;

public class OptionalLine extends Shape {
	public OptionalLine(float[] coords, int colorCode) {
		super(coords, colorCode);
	}

	@Override
	public void compile(DataBlock block) {
		Color c = Colors.get(colorCode);
		// Only the first two points become vertices; coords must hold at least 12 floats (four
		// points).
		for (int i = 0; i < 2; i++) {
			block.optLineCoords[block.optLineCoordsPos + i*19] = coords[i*3];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 1] = coords[i*3 + 1];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 2] = coords[i*3 + 2];
			// Slots 3 to 14 repeat all twelve coordinates unchanged for both vertices, e.g. the
			// second vertex's copy of coords[0] lands at optLineCoordsPos + 19 + 3.
			block.optLineCoords[block.optLineCoordsPos + i*19 + 3] = coords[0];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 4] = coords[1];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 5] = coords[2];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 6] = coords[3];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 7] = coords[4];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 8] = coords[5];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 9] = coords[6];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 10] = coords[7];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 11] = coords[8];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 12] = coords[9];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 13] = coords[10];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 14] = coords[11];
			// Slots 15 to 18 hold the edge colour, giving 3 + 12 + 4 = 19 floats per vertex.
			block.optLineCoords[block.optLineCoordsPos + i*19 + 15] = c.edge[0];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 16] = c.edge[1];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 17] = c.edge[2];
			block.optLineCoords[block.optLineCoordsPos + i*19 + 18] = c.edge[3];
		}
		// Two vertices of 19 floats each, 38 in total.
		block.optLineCoordsPos += 2*19;
	}
	
}

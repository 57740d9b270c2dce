/*
 * An ordered group of parts that appear together in one instruction step. Build builds each part
 * and sums their shape counts and bounds, which Model uses to size the arrays and centre the view.
 * Compile writes the parts in order and records the step's range in each shared array. Those
 * ranges are contiguous because every part continues from the previous cursor.
 */
package com.dalrizo.bricks.ModelParser;

import java.util.ArrayList;

public class Step {
    public ArrayList<Part> parts;

    public int numTriangles;
    public int numQuads;
    public int numLines;
    public int numOptLines;

    public int polyCoordsCount;
    public int polyCoordsOffset;

    public int lineCount;
    public int lineOffset;

    public int optLineCount;
    public int optLineOffset;

    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    public float minZ;
    public float maxZ;

    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public Step() {
        this.parts = new ArrayList<>();
    }

    public void addPart(Part part) {
        parts.add(part);
    }

    public boolean hasParts() {
        return this.parts.size() > 0;
    }

    public void build() {
        this.numTriangles = 0;
        this.numQuads = 0;
        this.numLines = 0;
        this.numOptLines = 0;

        // Bounds start at zero, so the step's box always contains the origin, and an empty step
        // ends with all-zero bounds and counts. A part without polygons has NaN bounds, and
        // because NaN comparisons are false, it leaves these values unchanged.
        this.minX = 0;
        this.minY = 0;
        this.minZ = 0;
        this.maxX = 0;
        this.maxY = 0;
        this.maxZ = 0;

        for (Part part : this.parts) {
            part.build();

            if (part.minX < this.minX) this.minX = part.minX;
            if (part.minY < this.minY) this.minY = part.minY;
            if (part.minZ < this.minZ) this.minZ = part.minZ;
            if (part.maxX > this.maxX) this.maxX = part.maxX;
            if (part.maxY > this.maxY) this.maxY = part.maxY;
            if (part.maxZ > this.maxZ) this.maxZ = part.maxZ;

            this.numTriangles += part.numTriangles;
            this.numQuads += part.numQuads;
            this.numLines += part.numLines;
            this.numOptLines += part.numOptLines;
        }
    }

    public void compile(DataBlock dataBlock) {
        this.polyCoordsOffset = dataBlock.polyCoordsPos;
        // Line ranges are counted in lines of 14 floats and optional-line ranges in units of 38,
        // the same units Part uses.
        this.lineOffset = dataBlock.lineCoordsPos / 14;
        this.optLineOffset = dataBlock.optLineCoordsPos / 38;

        for (Part part : this.parts) {
            part.compile(dataBlock);
        }

        this.polyCoordsCount = dataBlock.polyCoordsPos - this.polyCoordsOffset;
        this.lineCount = (dataBlock.lineCoordsPos / 14) - this.lineOffset;
        this.optLineCount = (dataBlock.optLineCoordsPos / 38) - this.optLineOffset;
    }
}

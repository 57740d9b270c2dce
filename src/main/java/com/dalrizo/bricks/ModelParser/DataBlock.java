/*
 * Shared write buffers and cursors that Step.compile and Part.compile fill in order; Model.compile
 * fills the counts first and sizes the arrays from them.
 */
package com.dalrizo.bricks.ModelParser;

public class DataBlock {
    public float[] polyCoords;
    public float[] lineCoords;
    public float[] optLineCoords;

    /**
     * Cursors into the arrays above: each one is the next free float index, and compiling shapes
     * advances them.
     */
    public int polyCoordsPos = 0;
    public int lineCoordsPos = 0;
    public int optLineCoordsPos = 0;

    public int numTriangles = 0;
    public int numQuads = 0;
    public int numLines = 0;
    public int numOptLines = 0;
}

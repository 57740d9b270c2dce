/*
 * One placed sub-model: a color code, a placement matrix and, once compiled, its ranges in the
 * model's shared arrays. Calls must come in the order parse, build, compile. Parse loads the
 * referenced component. Build expands it into shapes, measures them, moves them into model space
 * and counts them. Compile writes the shapes into the DataBlock, records offsets and counts, then
 * releases the component and shapes. prepareMatrices combines a view or view-projection matrix
 * with invMatrix into mvMatrix and mvpMatrix.
 */
package com.dalrizo.bricks.ModelParser;

import android.content.Context;
import android.opengl.Matrix;

import com.dalrizo.bricks.ModelParser.shapes.Line;
import com.dalrizo.bricks.ModelParser.shapes.OptionalLine;
import com.dalrizo.bricks.ModelParser.shapes.Quad;
import com.dalrizo.bricks.ModelParser.shapes.Shape;
import com.dalrizo.bricks.ModelParser.shapes.Triangle;

import java.util.List;

public class Part extends Element {
    public int colorCode;

    public int polyCoordsCount;
    public int lineCount;
    public int optLineCount;

    public int polyCoordsOffset;
    public int lineOffset;
    public int optLineOffset;

    public int numTriangles;
    public int numQuads;
    public int numLines;
    public int numOptLines;

    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    public float minZ;
    public float maxZ;

    public float size;
    public float originOffsetX;
    public float originOffsetY;
    public float originOffsetZ;

    private float[] matrix;
    private float[] invMatrix;
    public float[] mvpMatrix;
    public float[] mvMatrix;

    public String path;
    private Component component;
    private List<Shape> shapes;

    public Part(int colorCode, float x, float y, float z, float a, float b, float c, float d, float e, float f, float g, float h, float i) {
        super(false);

        this.colorCode = colorCode;

        x = x * Model.SCALE * Model.SEPARATION;
        y = y * Model.SCALE * Model.SEPARATION;
        z = z * Model.SCALE * Model.SEPARATION;

        // android.opengl.Matrix is column-major, so each written row is a column: (a,d,g) becomes
        // the first axis column and x,y,z end up at indices 12–14. scaleM then multiplies the
        // three axis columns by SCALE and leaves the already-scaled translation alone.
        this.matrix = new float[] {
                a, d, g, 0.0f,
                b, e, h, 0.0f,
                c, f, i, 0.0f,
                x, y, z, 1.0f
        };

        Matrix.scaleM(this.matrix, 0, Model.SCALE, Model.SCALE, Model.SCALE);

        this.invMatrix = new float[16];

        // After the scaleM call and the three multiplications below, every element of the inverse
        // except index 15 ends up multiplied by SCALE.
        Matrix.invertM(invMatrix, 0, matrix, 0);
        Matrix.scaleM(this.invMatrix, 0, Model.SCALE, Model.SCALE, Model.SCALE);

        this.invMatrix[12] *= Model.SCALE;
        this.invMatrix[13] *= Model.SCALE;
        this.invMatrix[14] *= Model.SCALE;

        this.mvpMatrix = new float[16];
        this.mvMatrix = new float[16];
    }

    /**
     * Must be called before mvpMatrix or mvMatrix are used. Each result is the given matrix times
     * invMatrix.
     */
    public void prepareMatrices(float[] vpMatrix, float[] vMatrix) {
        Matrix.multiplyMM(this.mvpMatrix, 0, vpMatrix, 0, invMatrix, 0);
        Matrix.multiplyMM(this.mvMatrix, 0, vMatrix, 0, invMatrix, 0);
    }

    /**
     * Looks only at triangle and quad vertices, taking x, y, z from each group of 3 floats; lines
     * never affect bounds. NaN seeds let the first vertex set every bound, so a part without
     * polygons returns NaN bounds. The result holds min and max for x, y and z at indices 0–5,
     * then the largest size, then the x, y and z centering offsets.
     */
    private float[] getDimensions() {
        float minX = Float.NaN;
        float maxX = Float.NaN;
        float minY = Float.NaN;
        float maxY = Float.NaN;
        float minZ = Float.NaN;
        float maxZ = Float.NaN;

        for (Shape shape : this.shapes) {
            if (shape instanceof Triangle || shape instanceof Quad) {
                for (int i = 0; i < shape.coords.length; i += 3) {
                    if (Float.isNaN(minX)) minX = shape.coords[i];
                    if (Float.isNaN(maxX)) maxX = shape.coords[i];
                    if (shape.coords[i] < minX) minX = shape.coords[i];
                    if (shape.coords[i] > maxX) maxX = shape.coords[i];

                    if (Float.isNaN(minY)) minY = shape.coords[i + 1];
                    if (Float.isNaN(maxY)) maxY = shape.coords[i + 1];
                    if (shape.coords[i + 1] < minY) minY = shape.coords[i + 1];
                    if (shape.coords[i + 1] > maxY) maxY = shape.coords[i + 1];

                    if (Float.isNaN(minZ)) minZ = shape.coords[i + 2];
                    if (Float.isNaN(maxZ)) maxZ = shape.coords[i + 2];
                    if (shape.coords[i + 2] < minZ) minZ = shape.coords[i + 2];
                    if (shape.coords[i + 2] > maxZ) maxZ = shape.coords[i + 2];
                }
            }
        }

        float sizeX = maxX - minX;
        float sizeY = maxY - minY;
        float sizeZ = maxZ - minZ;
        float largestDimension = Math.max(Math.max(sizeX, sizeY), sizeZ);

        float offsetX = -(minX + (sizeX / 2f));
        float offsetY = -(minY + (sizeY / 2f));
        float offsetZ = -(minZ + (sizeZ / 2f));

        return new float[] { minX, maxX, minY, maxY, minZ, maxZ, largestDimension, offsetX, offsetY, offsetZ };
    }

    public void build() {
        // Needs parse to have run first, and it cannot run again after compile, because compile
        // clears component.
        this.shapes = this.component.getShapes(this.colorCode);

        float[] dimensions = getDimensions();

        // Measured before the transform, in the component's own space: minX -10 and maxX 30 give a
        // size of 40 and an offset of -(-10 + 20) = -10, each then multiplied by SCALE.
        this.size = (dimensions[6] * Model.SCALE);
        this.originOffsetX = (dimensions[7] * Model.SCALE);
        this.originOffsetY = (dimensions[8] * Model.SCALE);
        this.originOffsetZ = (dimensions[9] * Model.SCALE);

        // Now transform shape coordinates
        for (Shape shape : this.shapes) {
            // Passes the translation at 12–14 and the three rows of the scaled 3x3 part of the
            // matrix.
            shape.transform(matrix[12], matrix[13], matrix[14], matrix[0], matrix[4], matrix[8], matrix[1], matrix[5], matrix[9], matrix[2], matrix[6], matrix[10]);
        }

        // Measured again after the transform, so Step sees the bounds in model space.
        dimensions = getDimensions();

        this.minX = dimensions[0];
        this.maxX = dimensions[1];
        this.minY = dimensions[2];
        this.maxY = dimensions[3];
        this.minZ = dimensions[4];
        this.maxZ = dimensions[5];

        this.numTriangles = 0;
        this.numQuads = 0;
        this.numLines = 0;
        this.numOptLines = 0;
        
        for (Shape shape : this.shapes) {
            if (shape instanceof Triangle) this.numTriangles++;
            if (shape instanceof Quad) this.numQuads++;
            if (shape instanceof Line) this.numLines++;
            if (shape instanceof OptionalLine) this.numOptLines++;
        }
    }

    /**
     * polyCoordsOffset and polyCoordsCount are in floats. Line values are in whole lines of 14
     * floats and optional-line values in units of 38, so lineCoordsPos 280 gives lineOffset 20.
     */
    public void compile(DataBlock dataBlock) {
        this.polyCoordsOffset = dataBlock.polyCoordsPos;
        this.lineOffset = dataBlock.lineCoordsPos / 14;
        this.optLineOffset = dataBlock.optLineCoordsPos / 38;

        for (Shape shape : this.shapes) {
            shape.compile(dataBlock);
        }

        this.polyCoordsCount = dataBlock.polyCoordsPos - this.polyCoordsOffset;
        this.lineCount = (dataBlock.lineCoordsPos / 14) - this.lineOffset;
        this.optLineCount = (dataBlock.optLineCoordsPos / 38) - this.optLineOffset;

        // Releases the parsed geometry once it has been copied into the shared arrays; this Part
        // can no longer be built again.
        this.component = null;
        this.shapes = null;
    }

    public void parse(Context context, String filename) {
        this.path = filename;

        // The component is parsed at identity placement with no inversion; this part's own matrix
        // is applied later in build.
        this.component = new Component(this.colorCode, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, false);
        this.component.parse(context, filename);
    }

    @Override
    public String toString() {
        return String.format("%s: (%d)", this.path, this.colorCode);
    }
}

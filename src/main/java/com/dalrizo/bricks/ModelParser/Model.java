/*
 * Loads a model file from assets and compiles it into three flat float arrays for drawing. The
 * constructor runs parse, then compile. Parse turns each "1" line into a Part and groups the parts
 * into steps at each "0 STEP" line. Compile builds every step to get shape counts and bounds, then
 * computes a centering offset for each step. It then allocates the shared arrays and writes every
 * part into them in step order, recording each step's and part's ranges. Progress goes to the task
 * in thirds: 0–33 parsing, 33–66 building, 66–100 compiling.
 */
package com.dalrizo.bricks.ModelParser;

import android.content.Context;
import android.util.Log;

import com.dalrizo.bricks.MainActivity;
import com.dalrizo.bricks.ModelParser.io.AssetReader;

import java.util.ArrayList;
import java.util.List;

public class Model {
    public ArrayList<Part> parts;
    public ArrayList<Step> steps;

    public float[] polyCoords;
    public float[] lineCoords;
    public float[] optLineCoords;

    /**
     * SCALE shrinks all geometry; SEPARATION multiplies only part positions (in Part), so
     * placements spread 1% further apart than the parts themselves grow.
     */
    public static final float SCALE = 0.05f;
    public static final float SEPARATION = 1.01f;

    private MainActivity.LoadModelTask task;

    public Model(Context context, String filename, MainActivity.LoadModelTask task) {
        this.task = task;
        this.steps = new ArrayList<>();
        this.parse(context, filename);
        this.compile();

        Log.i("COMPILER", "Parse time:     " + (Timings.parseTime / 1e9f) + "s (file reading " + (Timings.readTime / 1e9f) + "s for " + Timings.filesRead + " of " + Timings.filesFound + " total files)\r\nCompile time:   " + (Timings.compileTime / 1e9f) + "s\r\n");
    }

    public void parse(Context context, String filename) {
        long startTime = System.nanoTime();

        List<String> lines = AssetReader.readFile(context, filename);

        // Parts that come before the first STEP line go into this initial step.
        Step currentStep = new Step();
        this.steps.add(currentStep);

        int linesDone = 0;
        int lineCount = lines.size();

        for (String line : lines){
            line = line.trim();
            
            // Blank lines are skipped before linesDone is counted, so with blank lines present the
            // parse progress ends below 33.
            if (line.length() == 0) {
                continue;
            }

            char lineType = line.charAt(0);
            line = line.substring(1).trim();

            switch (lineType) {
                case '0' :
                    // Only a "0" line whose remainder is exactly "STEP" opens a new step; other
                    // "0" lines and all types besides "0" and "1" are ignored but still counted.
                    if (line.equals("STEP")) {
                        currentStep = new Step();
                        this.steps.add(currentStep);
                    }
                    break;

                case '1' :
                    Part part = this.parsePart(context, line);
                    currentStep.addPart(part);
                    break;
            }

            linesDone++;
            // Integer arithmetic: after 50 of 200 lines this reports 33*50/200 = 8.
            task.updateProgress(33 * linesDone / lineCount);
        }

        // A final step left empty, for instance when the file ends with STEP, is dropped before
        // the closing empty step is appended.
        if (!currentStep.hasParts()) {
            this.steps.remove(currentStep);
        }

        // Always end with an empty step
        this.steps.add(new Step());

        Timings.parseTime += System.nanoTime() - startTime;
    }

    /**
     * Expects at least 14 whitespace-separated tokens: color code, x y z, nine matrix values a–i,
     * and the file name, which is lower-cased. Fewer tokens throw ArrayIndexOutOfBoundsException,
     * and a non-numeric value throws NumberFormatException.
     */
    private Part parsePart(Context context, String line) {
        String[] tokens = line.split("\\s+");

        int colorCode = Integer.parseInt(tokens[0]);
        float x = Float.parseFloat(tokens[1]);
        float y = Float.parseFloat(tokens[2]);
        float z = Float.parseFloat(tokens[3]);
        float a = Float.parseFloat(tokens[4]);
        float b = Float.parseFloat(tokens[5]);
        float c = Float.parseFloat(tokens[6]);
        float d = Float.parseFloat(tokens[7]);
        float e = Float.parseFloat(tokens[8]);
        float f = Float.parseFloat(tokens[9]);
        float g = Float.parseFloat(tokens[10]);
        float h = Float.parseFloat(tokens[11]);
        float i = Float.parseFloat(tokens[12]);
        String filename = tokens[13].toLowerCase();

        Part part = new Part(colorCode, x, y, z, a, b, c, d, e, f, g, h, i);
        part.parse(context, filename);

        return part;
    }

    public void compile() {
        long startTime = System.nanoTime();

        DataBlock dataBlock = new DataBlock();

        int stepCount = 0;

        // First pass: build every part, so the step totals below are known before any array is
        // allocated.
        for (Step step : steps) {
            step.build();
            
            dataBlock.numTriangles += step.numTriangles;
            dataBlock.numQuads += step.numQuads;
            dataBlock.numLines += step.numLines;
            dataBlock.numOptLines += step.numOptLines;

            task.updateProgress(33 + 33 * stepCount / steps.size());
            stepCount++;
        }
        
        // For each step, the box is the union of the bounds of steps 0..s and starts at zero, so
        // it always contains the origin. The offset moves that box's centre to the origin: minX -2
        // and maxX 4 give offsetX 2 - 3 = -1. Each step is independent of the others, so the loop
        // direction does not change the result.
        for (int s = steps.size() - 1; s >= 0; s--) {
            float minX = 0;
            float minY = 0;
            float minZ = 0;
            float maxX = 0;
            float maxY = 0;
            float maxZ = 0;

            for (int s2 = 0; s2 <= s; s2++) {
                if (steps.get(s2).minX < minX) minX = steps.get(s2).minX;
                if (steps.get(s2).minY < minY) minY = steps.get(s2).minY;
                if (steps.get(s2).minZ < minZ) minZ = steps.get(s2).minZ;
                if (steps.get(s2).maxX > maxX) maxX = steps.get(s2).maxX;
                if (steps.get(s2).maxY > maxY) maxY = steps.get(s2).maxY;
                if (steps.get(s2).maxZ > maxZ) maxZ = steps.get(s2).maxZ;
            }
            
            steps.get(s).offsetX = -minX - ((maxX - minX) / 2f);
            steps.get(s).offsetY = -minY - ((maxY - minY) / 2f);
            steps.get(s).offsetZ = -minZ - ((maxZ - minZ) / 2f);
        }

        // Sizes follow the strides used when compiling: 30 floats per triangle, 60 per quad, 14
        // per line and 38 per optional line.
        dataBlock.polyCoords = new float[dataBlock.numTriangles * 10 * 3 + dataBlock.numQuads * 20 * 3];
        dataBlock.lineCoords = new float[dataBlock.numLines * 7 * 2];
        dataBlock.optLineCoords = new float[dataBlock.numOptLines * 19 * 2];

        stepCount = 0;
        // Steps must be compiled in list order, since each one starts where the previous one left
        // the DataBlock cursors.
        for (Step step : steps) {
            step.compile(dataBlock);
            task.updateProgress(66 + 33 * stepCount / steps.size());
            stepCount++;
        }

        // Collects one representative Part for each distinct pair of path and color code, kept in
        // order of first appearance across all steps.
        this.parts = new ArrayList<>();
        for (Step step : steps) {
            for (Part part : step.parts) {
                boolean found = false;

                for (Part otherPart : parts) {
                    if (otherPart.path.equals(part.path) && otherPart.colorCode == part.colorCode) {
                        found = true;
                    }
                }

                if (!found) {
                    parts.add(part);
                }
            }
        }

        this.polyCoords = dataBlock.polyCoords;
        this.lineCoords = dataBlock.lineCoords;
        this.optLineCoords = dataBlock.optLineCoords;

        // Unlike parseTime, this is assigned rather than added to.
        Timings.compileTime = System.nanoTime() - startTime;
        task.updateProgress(100);
    }
}

package com.dalrizo.bricks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrizo.bricks.ModelParser.Model;
import com.dalrizo.bricks.ModelParser.Part;
import com.dalrizo.bricks.ModelParser.Step;
import com.dalrizo.bricks.ModelParser.Timings;
import com.dalrizo.bricks.ModelParser.color.Colors;
import com.dalrizo.bricks.plan.Plan;
import com.dalrizo.bricks.plan.Plans;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private static Model load(MainActivity viewer, String modelPath) {
        return new Model(viewer, modelPath, viewer.new LoadModelTask(modelPath));
    }

    @Test
    public void aModelParsesIntoItsStepsWithDistinctPartsAndArraysThatFit() throws Exception {
        Model model = load(MainActivityTest.openMinicar(), "minicar.ldr");

        // Three steps of the file, then the closing empty one.
        assertEquals(4, model.steps.size());
        assertEquals(Arrays.asList(2, 3, 2, 0), Arrays.asList(model.steps.get(0).parts.size(), model.steps.get(1).parts.size(), model.steps.get(2).parts.size(), model.steps.get(3).parts.size()));
        // The two red plates of the first step count once, and the same part in two colours twice.
        assertEquals("[3020.dat: (4), 3003.dat: (15), 3004.dat: (0), 3022.dat: (0), 3023.dat: (4)]", model.parts.toString());

        // Each step's range follows the one before, and the last one ends where the arrays end.
        int poly = 0, lines = 0, optLines = 0;
        for (Step step : model.steps) {
            assertEquals(poly, step.polyCoordsOffset);
            assertEquals(lines, step.lineOffset);
            assertEquals(optLines, step.optLineOffset);
            assertEquals(step.numTriangles * 30 + step.numQuads * 60, step.polyCoordsCount);
            assertEquals(step.numLines, step.lineCount);
            assertEquals(step.numOptLines, step.optLineCount);
            poly += step.polyCoordsCount;
            lines += step.lineCount;
            optLines += step.optLineCount;
        }
        assertEquals(poly, model.polyCoords.length);
        assertEquals(lines * 14, model.lineCoords.length);
        assertEquals(optLines * 38, model.optLineCoords.length);
        // A 2 x 4 plate: a box of six quads and twelve edges, and eight studs of eight triangles,
        // eight quads, sixteen edges and eight optional lines.
        Part plate = model.steps.get(0).parts.get(0);
        assertEquals(8 * 8 * 30 + (6 + 8 * 8) * 60, plate.polyCoordsCount);
        assertEquals(12 + 8 * 16, plate.lineCount);
        assertEquals(8 * 8, plate.optLineCount);

        // Colour 16 in the plate's files takes the plate's red, faces and edges alike.
        assertArrayEquals(Colors.get(4).value, Arrays.copyOfRange(model.polyCoords, 6, 10), 0);
        assertArrayEquals(Colors.get(4).edge, Arrays.copyOfRange(model.lineCoords, 3, 7), 0);
    }

    @Test
    public void aFileReferencedAgainIsNotReadAgain() throws Exception {
        MainActivity viewer = MainActivityTest.openMinicar();
        int found = Timings.filesFound;
        int read = Timings.filesRead;

        load(viewer, "minicar.ldr");

        // Only the model file itself is read: its seven parts are found among the files read
        // before, with the primitives inside them.
        assertEquals(1, Timings.filesRead - read);
        assertEquals(7, Timings.filesFound - found);
    }

    @Test
    public void aMissingModelFileGivesJustTheEmptyStep() throws Exception {
        Model model = load(MainActivityTest.openMinicar(), "missing.ldr");

        assertEquals(1, model.steps.size());
        assertFalse(model.steps.get(0).hasParts());
        assertEquals(0, model.polyCoords.length + model.lineCoords.length + model.optLineCoords.length);
    }

    @Test
    public void everyFreePlanLoadsIntoStepsWithParts() throws Exception {
        MainActivity viewer = MainActivityTest.openMinicar();

        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            for (Plan plan : Plans.getInstance().getPlans(difficulty)) {
                Model model = load(viewer, plan.modelPath);
                assertTrue(plan.modelPath, model.steps.size() > 2);
                for (Step step : model.steps.subList(0, model.steps.size() - 1)) {
                    assertTrue(plan.modelPath, step.hasParts());
                }
                assertTrue(plan.modelPath, model.polyCoords.length > 0 && model.lineCoords.length > 0 && model.optLineCoords.length > 0);
            }
        }
    }

    @Test
    public void opaqueAndTransparentColoursKeepTheirOwnCodes() {
        assertEquals("Dark_Blue_Violet", Colors.get(23).name);
        assertEquals("Dark_Tan", Colors.get(28).name);
        assertEquals("Bright_Pink", Colors.get(29).name);
        assertEquals("Trans_Fire_Yellow", Colors.get(234).name);
        assertEquals("Trans_Light_Green", Colors.get(285).name);
    }
}

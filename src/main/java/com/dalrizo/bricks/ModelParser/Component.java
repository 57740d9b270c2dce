package com.dalrizo.bricks.ModelParser;

import android.content.Context;

import com.dalrizo.bricks.ModelParser.io.AssetReader;
import com.dalrizo.bricks.ModelParser.shapes.Shape;
import com.dalrizo.bricks.ModelParser.shapes.ShapeSpec;
import com.dalrizo.bricks.ModelParser.shapes.ShapeType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One placed reference to an LDraw file: its colour, its placement, and the file's contents as a
 * ComponentSpec.
 */
public class Component extends Element {
    /**
     * One spec per file name, read once and shared by every component and model that refers to
     * it, as a spec holds no placement. A spec is put here only once it is complete.
     */
    private static final Map<String, ComponentSpec> specs = new ConcurrentHashMap<>();

    private int colorCode;
    private float x, y, z, a, b, c, d, e, f, g, h, i;
    private ComponentSpec spec;

    public Component(int colorCode, float x, float y, float z, float a, float b, float c, float d, float e, float f, float g, float h, float i, boolean invert) {
        super(invert);
        this.colorCode = colorCode;
        this.x = x;
        this.y = y;
        this.z = z;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public void parse(Context context, String filename) {
        Timings.filesFound++;
        this.spec = specs.get(filename);
        if (this.spec != null) {
            return;
        }

        ComponentSpec spec = new ComponentSpec();
        boolean invertNext = false;

        // Line types: 0 meta, 1 subfile, 2 line, 3 triangle, 4 quad, 5 optional line. The colour
        // comes first, then the numbers.
        for (String line : AssetReader.readFile(context, filename)) {
            String[] t = line.trim().split("\\s+");

            switch (t[0]) {
                case "0":
                    invertNext = t.length > 2 && t[1].equals("BFC") && t[2].equals("INVERTNEXT");
                    break;

                case "1":
                    Component component = new Component(Integer.parseInt(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3]), Float.parseFloat(t[4]), Float.parseFloat(t[5]), Float.parseFloat(t[6]), Float.parseFloat(t[7]), Float.parseFloat(t[8]), Float.parseFloat(t[9]), Float.parseFloat(t[10]), Float.parseFloat(t[11]), Float.parseFloat(t[12]), Float.parseFloat(t[13]), invertNext);
                    component.parse(context, t[14].toLowerCase());
                    spec.addElement(component);
                    invertNext = false;
                    break;

                case "2":
                    spec.addElement(shapeSpec(ShapeType.LINE, t, 2));
                    break;

                case "3":
                    spec.addElement(shapeSpec(ShapeType.TRIANGLE, t, 3));
                    break;

                case "4":
                    spec.addElement(shapeSpec(ShapeType.QUAD, t, 4));
                    break;

                case "5":
                    spec.addElement(shapeSpec(ShapeType.OPTLINE, t, 4));
                    break;
            }
        }

        specs.put(filename, spec);
        this.spec = spec;
    }

    /**
     * The colour code in t[1], then the given number of points from t[2] on.
     */
    private static ShapeSpec shapeSpec(ShapeType type, String[] t, int points) {
        float[] coords = new float[points * 3];
        for (int n = 0; n < coords.length; n++) {
            coords[n] = Float.parseFloat(t[n + 2]);
        }
        return new ShapeSpec(type, coords, Integer.parseInt(t[1]), false);
    }

    /**
     * The spec's shapes under this component's placement, in its own colour, or in the caller's
     * where its own is 16 or 24.
     */
    public List<Shape> getShapes(int colorCode) {
        if (this.colorCode != 16 && this.colorCode != 24) {
            colorCode = this.colorCode;
        }
        return spec.getShapes(colorCode, x, y, z, a, b, c, d, e, f, g, h, i);
    }
}

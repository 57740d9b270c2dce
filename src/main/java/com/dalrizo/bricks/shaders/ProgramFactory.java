/*
 * Lazily builds and caches one GL program per ProgramType in static fields, so every caller asking
 * for the same type gets the same handle. The first request for a type loads, compiles and links
 * its shader pair from assets. Later requests return the cached handle and ignore the context.
 * clear() forgets all cached programs, so the next request for each type builds it again.
 */
package com.dalrizo.bricks.shaders;

import android.content.Context;

public class ProgramFactory {
    /**
     * Each field is null until its type is first requested, and null again after clear(). The
     * fields are static, so they are shared across the process.
     */
    private static Program pLine;
    private static Program pLineHighlighted;
    private static Program pPixelLighting;
    private static Program pPixelLightingHighlighted;
    private static Program pOptional;
    private static Program pOptionalHighlighted;
    private static Program pBox;
    private static Program pVertexLighting;

    /**
     * A cache miss creates shaders and a program, so it needs a current GL context. A null type
     * throws NullPointerException at the switch.
     */
    public static int getProgram(Context context, ProgramType type) {
        switch (type) {
            case LINE:
                // Several programs name the same fragment file; LINE and LINE_HIGHLIGHTED both use
                // fragment.fsl, but each Program compiles its own copy.
                if (pLine == null)
                    pLine = new Program(context, "shaders/line.vsl", "shaders/fragment.fsl");

                return pLine.getHandle();
            case LINE_HIGHLIGHTED:
                if (pLineHighlighted == null)
                    pLineHighlighted = new Program(context, "shaders/lineHighlighted.vsl", "shaders/fragment.fsl");

                return pLineHighlighted.getHandle();
            case VERTEX_LIGHTING:
                if (pVertexLighting == null)
                    pVertexLighting = new Program(context, "shaders/vertexLighting.vsl", "shaders/vertexLighting.fsl");

                return pVertexLighting.getHandle();
            case PIXEL_LIGHTING:
                if (pPixelLighting == null)
                    pPixelLighting = new Program(context, "shaders/pixelLighting.vsl", "shaders/pixelLighting.fsl");

                return pPixelLighting.getHandle();
            case PIXEL_LIGHTING_HIGHLIGHTED:
                if (pPixelLightingHighlighted == null)
                    pPixelLightingHighlighted = new Program(context, "shaders/pixelLightingHighlighted.vsl", "shaders/pixelLighting.fsl");

                return pPixelLightingHighlighted.getHandle();
            case OPTIONAL:
                if (pOptional == null)
                    pOptional = new Program(context, "shaders/optional.vsl", "shaders/fragment.fsl");

                return pOptional.getHandle();
            case OPTIONAL_HIGHLIGHTED:
                if (pOptionalHighlighted == null)
                    pOptionalHighlighted = new Program(context, "shaders/optionalHighlighted.vsl", "shaders/fragment.fsl");

                return pOptionalHighlighted.getHandle();
            case BOX:
                if (pBox == null)
                    pBox = new Program(context, "shaders/box.vsl", "shaders/box.fsl");

                return pBox.getHandle();
        }

        // Reached only for a type with no case, and every current ProgramType has one; 0 is GL's
        // "no program" value.
        return 0;
    }

    /**
     * Drops the cached references only and makes no GL calls. The next getProgram for each type
     * builds a fresh program.
     */
    public static void clear() {
        pLine = null;
        pLineHighlighted = null;
        pVertexLighting = null;
        pPixelLighting = null;
        pPixelLightingHighlighted = null;
        pOptional = null;
        pOptionalHighlighted = null;
        pBox = null;
    }
}

package com.dalrizo.bricks.ModelParser.color;

/**
 * Single color
 */
public class Color {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // OWN VARIABLES
    ////////////////////

    /**
     * Color name
     */
    public String name;

    /**
     * Value color
     */
    public float[] value;

    /**
     * Edge color
     */
    public float[] edge;

    /**
     * The luminance of the color (0 for no light)
     */
    public int luminance;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // INITIALIZATION
    /////////////////////

    /**
     * Initializes the class
     *
     * @param name            Color name
     * @param colorHex        The RGB HEX value
     * @param edgeColorHex    The edge hex color value
     * @param alpha           The alpha of the color, 255 is opaque
     * @param luminance       Light amount
     */
    public Color(String name, String colorHex, String edgeColorHex, int alpha, int luminance)
    {
        this.name = name;
        // Both arrays use the same alpha, so the edges of translucent colors are darkened too.
        value = hexToFloat(colorHex, alpha);
        edge = hexToFloat(edgeColorHex, alpha);
        this.luminance = luminance;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // METHODS FOR CALCULATING FLOAT VALUES OF HEX STRING
    //////////////////////////////////////////////////////
    /**
     * Converts the hex color codes to float arrays
     *
     * @param hex  The hex color code
     * @param alphaInt the alpha int (255 is opaque)
     * @return The float values
     */
    private float[] hexToFloat(String hex, int alphaInt) {
        float[] out = new float[4];

        // Channels are divided by 256, so FF gives about 0.996 and never reaches 1.0. The string
        // must hold at least six hex digits, and any characters after the sixth are ignored.
        out[0] = Long.parseLong(hex.substring(0, 2), 16) / 256.0f;
        out[1] = Long.parseLong(hex.substring(2, 4), 16) / 256.0f;
        out[2] = Long.parseLong(hex.substring(4, 6), 16) / 256.0f;
        // Alpha keeps its own scale and is not halved below. 255 gives about 0.996 and 128 gives
        // 0.5.
        out[3] = alphaInt / 256.0f;

        // Darken translucent colors
        if(alphaInt < 255) {
            // Only RGB is halved, and this happens for any alpha under 255. For example, C9 at
            // alpha 128 becomes 201 / 256 / 2, about 0.39.
            for(int i = 0; i < 3; i++) {
                out[i] /= 2f;
            }
        }

        return out;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS AND EVENT HANDLERS
    /**
     * See superclass function
     *
     * @return The string representation of the colour
     */
    @Override
    public String toString() { return value[0] + ", " + value[1] + ", " + value[2]; } }

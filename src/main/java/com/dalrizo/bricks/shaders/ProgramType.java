/*
 * Keys ProgramFactory uses to choose and cache one shader program each.
 */
package com.dalrizo.bricks.shaders;

public enum ProgramType {
    LINE,
    LINE_HIGHLIGHTED,
    VERTEX_LIGHTING,
    PIXEL_LIGHTING,
    PIXEL_LIGHTING_HIGHLIGHTED,
    OPTIONAL,
    OPTIONAL_HIGHLIGHTED,
    BOX
}

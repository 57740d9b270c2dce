/*
 * Kinds of primitive that ShapeSpec.getShape turns into Shape subclasses.
 */
package com.dalrizo.bricks.ModelParser.shapes;

public enum ShapeType{
	LINE,
	TRIANGLE,
	QUAD,
	OPTLINE
}

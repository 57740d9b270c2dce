/*
 * Base of component elements, holding only an inversion flag for subclasses.
 */
package com.dalrizo.bricks.ModelParser;

public class Element {
    protected boolean invert;

    public Element(boolean invert) {
        this.invert = invert;
    }
}

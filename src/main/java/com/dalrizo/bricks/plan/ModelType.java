/*
 * Category held in each Plan's type field.
 */
package com.dalrizo.bricks.plan;

public enum ModelType {
    CAR,
    PLANE,
    BUILDING
}

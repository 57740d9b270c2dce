/*
 * Holds an ordered list of elements and flattens them into one list of shapes for a single
 * placement. Each element is either a single shape spec or a nested component. Each is expanded
 * with the given color code, and every resulting shape gets the same placement origin and nine
 * axis values.
 */
package com.dalrizo.bricks.ModelParser;

import com.dalrizo.bricks.ModelParser.shapes.Shape;
import com.dalrizo.bricks.ModelParser.shapes.ShapeSpec;

import java.util.ArrayList;
import java.util.List;

public class ComponentSpec {
    private List<Element> elements;

    public ComponentSpec() {
        this.elements = new ArrayList<>();
    }

    public void addElement(Element element) {
        this.elements.add(element);
    }

    /**
     * The order of the result follows the element order, and a nested component adds its shapes in
     * the order it returns them. Any element that is not a ShapeSpec is cast to Component, so only
     * those two kinds may be added.
     */
    public List<Shape> getShapes(int colorCode, float placementX, float placementY, float placementZ, float forwardX, float upX, float leftX, float forwardY, float upY, float leftY, float forwardZ, float upZ, float leftZ) {
        List<Shape> shapes = new ArrayList<>();

        for (int i = 0; i < this.elements.size(); i++) {
            Element element = this.elements.get(i);
            if (element instanceof ShapeSpec) {
                Shape shape = ((ShapeSpec)element).getShape(colorCode);
                shape.transform(placementX, placementY, placementZ, forwardX, upX, leftX, forwardY, upY, leftY, forwardZ, upZ, leftZ);

                shapes.add(shape);
            } else {
                for (Shape shape : ((Component)element).getShapes(colorCode)) {
                    shape.transform(placementX, placementY, placementZ, forwardX, upX, leftX, forwardY, upY, leftY, forwardZ, upZ, leftZ);
                    shapes.add(shape);
                }
            }
        }

        return shapes;
    }
}

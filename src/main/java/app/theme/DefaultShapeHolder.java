package app.theme;

import app.material.ShapeDefaults;

import app.ui.detail.LocalDefaults;

/**
 * Holds one shared ShapeDefaults built once when the class loads.
 */
public abstract class DefaultShapeHolder {

    public static final ShapeDefaults SHAPE_DEFAULTS;

    static {
        LocalDefaults localDefaults = new LocalDefaults(1);
        SHAPE_DEFAULTS = new ShapeDefaults(localDefaults);
    }
}

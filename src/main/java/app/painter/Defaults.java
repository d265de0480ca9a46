/*
 * Holds one shared value, built once at class load from Kind.NONE.
 */
package app.painter;

import app.common.MovieScreens;

import core.Kind;

public abstract class Defaults {
    public static final Object DEFAULT_VALUE = MovieScreens.createByKind(Kind.NONE, MainHandlerProvider.instance);
}

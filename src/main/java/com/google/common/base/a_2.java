package com.google.common.base;

/**
 * Layout arithmetic shared by the home-screen widgets: a position measured back from an edge by a
 * share of a reference size.
 */
public final class a_2 {

    /**
     * Returns edge minus size * parts / grid, e.g. a(height, 62, 115, height) lies 62/115 of the
     * height above the bottom.
     */
    public static float a(float size, float parts, float grid, float edge) {
        return edge - size * parts / grid;
    }
}

package org.andengine.b.c;

/** Stand-in for AndEngine's ScreenOrientation. */
public enum f {
    LANDSCAPE_FIXED, LANDSCAPE_SENSOR, PORTRAIT_FIXED, PORTRAIT_SENSOR
}

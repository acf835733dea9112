package org.andengine.e.l.a;

/** Stand-in for AndEngine's IEaseFunction: maps elapsed time to the share of the change done. */
public interface ai {
    float a(float pSecondsElapsed, float pDuration);
}

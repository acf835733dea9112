package org.andengine.b.c;

/** Stand-in for AndEngine's WakeLockOptions. */
public enum i {
    BRIGHT, SCREEN_BRIGHT, SCREEN_DIM, SCREEN_ON
}

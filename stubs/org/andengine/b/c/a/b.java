package org.andengine.b.c.a;

/** Stand-in for AndEngine's FillResolutionPolicy: the view fills the screen. */
public class b implements d {
}

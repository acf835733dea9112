package org.andengine.b.c.a;

/** Stand-in for AndEngine's IResolutionPolicy. */
public interface d {
}

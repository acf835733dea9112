package org.andengine.opengl.f;

/** Stand-in for AndEngine's IRendererListener; with no renderer it is told nothing. */
public interface d {
}

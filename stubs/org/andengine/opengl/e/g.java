package org.andengine.opengl.e;

/** Stand-in for AndEngine's VertexBufferObjectManager: passed along, holds nothing. */
public class g {
}

package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Shape; dispose() frees nothing. */
public abstract class Shape {
    abstract org.jbox2d.collision.shapes.Shape toJBox2D();

    public void dispose() {
    }
}

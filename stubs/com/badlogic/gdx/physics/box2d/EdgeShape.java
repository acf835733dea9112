/*
 * Only the four-float set; libGDX's EdgeShape also takes two Vector2 points.
 */
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's EdgeShape: a segment (metres). */
public class EdgeShape extends Shape {
    private final org.jbox2d.collision.shapes.EdgeShape mShape = new org.jbox2d.collision.shapes.EdgeShape();

    public void set(float pX1, float pY1, float pX2, float pY2) {
        mShape.set(new Vec2(pX1, pY1), new Vec2(pX2, pY2));
    }

    @Override
    org.jbox2d.collision.shapes.Shape toJBox2D() {
        return mShape;
    }
}

/*
 * Unlike libGDX's PolygonShape, it has no set(float[]) and cannot read its vertices back.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's PolygonShape (metres). */
public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape mShape = new org.jbox2d.collision.shapes.PolygonShape();

    public void setAsBox(float pHalfWidth, float pHalfHeight) {
        mShape.setAsBox(pHalfWidth, pHalfHeight);
    }

    public void setAsBox(float pHalfWidth, float pHalfHeight, Vector2 pCenter, float pAngle) {
        mShape.setAsBox(pHalfWidth, pHalfHeight, new Vec2(pCenter.x, pCenter.y), pAngle);
    }

    public void set(Vector2[] pVertices) {
        Vec2[] vertices = new Vec2[pVertices.length];
        for (int i = 0; i < pVertices.length; i++) {
            vertices[i] = new Vec2(pVertices[i].x, pVertices[i].y);
        }
        mShape.set(vertices, vertices.length);
    }

    @Override
    org.jbox2d.collision.shapes.Shape toJBox2D() {
        return mShape;
    }
}

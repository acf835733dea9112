package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.a.a;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's PolygonShape (metres). */
public class PolygonShape extends Shape {
    private final org.jbox2d.collision.shapes.PolygonShape mShape = new org.jbox2d.collision.shapes.PolygonShape();

    public void setAsBox(float pHalfWidth, float pHalfHeight) {
        mShape.setAsBox(pHalfWidth, pHalfHeight);
    }

    public void setAsBox(float pHalfWidth, float pHalfHeight, a pCenter, float pAngle) {
        mShape.setAsBox(pHalfWidth, pHalfHeight, new Vec2(pCenter.a, pCenter.b), pAngle);
    }

    public void set(a[] pVertices) {
        Vec2[] vertices = new Vec2[pVertices.length];
        for (int i = 0; i < pVertices.length; i++) {
            vertices[i] = new Vec2(pVertices[i].a, pVertices[i].b);
        }
        mShape.set(vertices, vertices.length);
    }

    @Override
    org.jbox2d.collision.shapes.Shape toJBox2D() {
        return mShape;
    }
}

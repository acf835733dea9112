package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's CircleShape (metres). */
public class CircleShape extends Shape {
    private final org.jbox2d.collision.shapes.CircleShape mShape = new org.jbox2d.collision.shapes.CircleShape();

    /**
     * Only the radius can be set; libGDX also offers setPosition.
     */
    public void setRadius(float pRadius) {
        mShape.m_radius = pRadius;
    }

    @Override
    org.jbox2d.collision.shapes.Shape toJBox2D() {
        return mShape;
    }
}

package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's FixtureDef. */
public class FixtureDef {
    public Shape shape;
    public float friction = 0.2f;
    public float restitution = 0;
    public float density = 0;
    public boolean isSensor = false;
    public final Filter filter = new Filter();

    org.jbox2d.dynamics.FixtureDef toJBox2D() {
        org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();
        def.shape = shape.toJBox2D();
        def.friction = friction;
        def.restitution = restitution;
        def.density = density;
        def.isSensor = isSensor;
        def.filter = filter.toJBox2D();
        return def;
    }
}

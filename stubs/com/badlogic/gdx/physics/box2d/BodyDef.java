package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for libGDX's BodyDef. */
public class BodyDef {
    public enum BodyType {
        StaticBody, KinematicBody, DynamicBody
    }

    public BodyType type = BodyType.StaticBody;
    public final Vector2 position = new Vector2();
    public float angle;
    public final Vector2 linearVelocity = new Vector2();
    public boolean active = true;

    static org.jbox2d.dynamics.BodyType toJBox2D(BodyType pType) {
        switch (pType) {
            case DynamicBody: return org.jbox2d.dynamics.BodyType.DYNAMIC;
            case KinematicBody: return org.jbox2d.dynamics.BodyType.KINEMATIC;
            default: return org.jbox2d.dynamics.BodyType.STATIC;
        }
    }

    static BodyType fromJBox2D(org.jbox2d.dynamics.BodyType pType) {
        switch (pType) {
            case DYNAMIC: return BodyType.DynamicBody;
            case KINEMATIC: return BodyType.KinematicBody;
            default: return BodyType.StaticBody;
        }
    }

    /**
     * Only type, position, angle, linear velocity and the active flag reach JBox2D; libGDX's
     * BodyDef also carries damping, bullet, fixedRotation and sleep fields, which this one lacks.
     */
    org.jbox2d.dynamics.BodyDef toJBox2D() {
        org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();
        def.type = toJBox2D(type);
        def.position.set(position.x, position.y);
        def.angle = angle;
        def.linearVelocity.set(linearVelocity.x, linearVelocity.y);
        def.active = active;
        return def;
    }
}

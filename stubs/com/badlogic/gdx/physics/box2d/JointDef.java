/*
 * Unlike libGDX's JointDef, it has no joint type field.
 */
package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's JointDef. */
public abstract class JointDef {
    public Body bodyA;
    public Body bodyB;
    public boolean collideConnected;

    protected abstract org.jbox2d.dynamics.joints.JointDef toJBox2D();

    protected static org.jbox2d.dynamics.Body jbox2d(Body pBody) {
        return pBody.mBody;
    }
}

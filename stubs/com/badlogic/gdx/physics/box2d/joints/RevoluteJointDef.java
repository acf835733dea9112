package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's RevoluteJointDef: two bodies turning about a world anchor, optionally between limits. */
public class RevoluteJointDef extends JointDef {
    private Vector2 mAnchor = new Vector2();
    public boolean enableLimit;
    public float lowerAngle;
    public float upperAngle;

    public void initialize(Body pBodyA, Body pBodyB, Vector2 pAnchor) {
        bodyA = pBodyA;
        bodyB = pBodyB;
        mAnchor = new Vector2(pAnchor);
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
        org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        // Local anchors and reference angle are taken from the bodies' poses when the joint is
        // created, not when initialize is called as in libGDX.
        def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(mAnchor.x, mAnchor.y));
        def.collideConnected = collideConnected;
        def.enableLimit = enableLimit;
        def.lowerAngle = lowerAngle;
        def.upperAngle = upperAngle;
        return def;
    }
}

package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.a.a;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

/** Stand-in for libGDX's RevoluteJointDef: two bodies turning about a world anchor, optionally between limits. */
public class RevoluteJointDef extends JointDef {
    private a mAnchor = new a();
    public boolean enableLimit;
    public float lowerAngle;
    public float upperAngle;

    public void initialize(Body pBodyA, Body pBodyB, a pAnchor) {
        bodyA = pBodyA;
        bodyB = pBodyB;
        mAnchor = new a(pAnchor);
    }

    @Override
    protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
        org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
        def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(mAnchor.a, mAnchor.b));
        def.collideConnected = collideConnected;
        def.enableLimit = enableLimit;
        def.lowerAngle = lowerAngle;
        def.upperAngle = upperAngle;
        return def;
    }
}

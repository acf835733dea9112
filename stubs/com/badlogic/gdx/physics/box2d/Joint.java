package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Joint over a JBox2D joint. */
public class Joint {
    final org.jbox2d.dynamics.joints.Joint mJoint;

    Joint(org.jbox2d.dynamics.joints.Joint pJoint) {
        mJoint = pJoint;
    }
}

/*
 * Unlike libGDX's Fixture, it offers no filter data, sensor flag or shape, only the body and user
 * data.
 */
package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Fixture over a JBox2D fixture. */
public class Fixture {
    private final Body mBody;
    org.jbox2d.dynamics.Fixture mFixture;
    private Object mUserData;

    Fixture(Body pBody) {
        mBody = pBody;
    }

    void bind(org.jbox2d.dynamics.Fixture pFixture) {
        mFixture = pFixture;
        pFixture.setUserData(this);
    }

    public Body getBody() { return mBody; }

    public void setUserData(Object pUserData) { mUserData = pUserData; }

    public Object getUserData() { return mUserData; }
}

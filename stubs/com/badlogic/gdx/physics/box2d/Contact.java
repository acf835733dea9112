package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Contact: the two fixtures touching (or no longer touching). */
public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact mContact;

    Contact(org.jbox2d.dynamics.contacts.Contact pContact) {
        mContact = pContact;
    }

    public Fixture getFixtureA() { return (Fixture) mContact.getFixtureA().getUserData(); }

    public Fixture getFixtureB() { return (Fixture) mContact.getFixtureB().getUserData(); }
}

package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Contact: the two fixtures touching (or no longer touching). */
public class Contact {
    private final org.jbox2d.dynamics.contacts.Contact mContact;

    Contact(org.jbox2d.dynamics.contacts.Contact pContact) {
        mContact = pContact;
    }

    public Fixture getFixtureA() { return (Fixture) mContact.getFixtureA().getUserData(); }

    public Fixture getFixtureB() { return (Fixture) mContact.getFixtureB().getUserData(); }

    public boolean isTouching() { return mContact.isTouching(); }

    public void setEnabled(boolean pEnabled) { mContact.setEnabled(pEnabled); }

    public boolean isEnabled() { return mContact.isEnabled(); }

    /** The normal from fixture A to fixture B. */
    public com.badlogic.gdx.a.a getNormal() {
        org.jbox2d.collision.WorldManifold manifold = new org.jbox2d.collision.WorldManifold();
        mContact.getWorldManifold(manifold);
        return new com.badlogic.gdx.a.a(manifold.normal.x, manifold.normal.y);
    }
}

package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's ContactListener. */
public interface ContactListener {
    void beginContact(Contact pContact);

    void endContact(Contact pContact);

    void preSolve(Contact pContact, Manifold pOldManifold);

    void postSolve(Contact pContact, ContactImpulse pImpulse);
}

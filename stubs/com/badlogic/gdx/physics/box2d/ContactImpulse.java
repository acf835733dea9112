package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's ContactImpulse (handed to postSolve). */
public class ContactImpulse {
    ContactImpulse(org.jbox2d.callbacks.ContactImpulse pImpulse) {
    }
}

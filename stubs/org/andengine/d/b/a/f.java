/*
 * Runs a Box2D world as an update handler with eight velocity and eight position iterations by
 * default, as AndEngine does, but unlike AndEngine's PhysicsWorld this stub stops stepping and
 * updating connectors once it has been disposed.
 */
package org.andengine.d.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for AndEngine's PhysicsWorld: an update handler that steps its Box2D world by each
 * update's time and then updates every physics connector. After g() (dispose) it does nothing.
 */
public class f implements org.andengine.b.b.d_2 {
    private final World mWorld;
    private final int mVelocityIterations;
    private final int mPositionIterations;
    private final ArrayList<c> mPhysicsConnectors = new ArrayList<c>();
    private boolean mDisposed;

    public f(Vector2 pGravity, boolean pAllowSleep) {
        this(pGravity, pAllowSleep, 8, 8);
    }

    public f(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep);
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    /** registerPhysicsConnector. */
    public void a(c pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }

    /** unregisterPhysicsConnector. */
    public void b(c pPhysicsConnector) { mPhysicsConnectors.remove(pPhysicsConnector); }

    /** clearPhysicsConnectors. */
    public void e() { mPhysicsConnectors.clear(); }

    /** setContactListener. */
    public void a(ContactListener pContactListener) { mWorld.setContactListener(pContactListener); }

    /** createBody. */
    public Body a(BodyDef pDef) { return mWorld.createBody(pDef); }

    /** createJoint. */
    public Joint a(JointDef pDef) { return mWorld.createJoint(pDef); }

    /** destroyBody. */
    public void a(Body pBody) { mWorld.destroyBody(pBody); }

    /** getBodies, as a copy. */
    public Iterator<Body> i() { return mWorld.getBodies().iterator(); }

    /** clearForces. */
    public void f() { mWorld.clearForces(); }

    /** reset: nothing to reset; the bodies stay. */
    @Override
    public void k_() {
    }

    /** dispose. */
    public void g() {
        mDisposed = true;
        mPhysicsConnectors.clear();
        mWorld.dispose();
    }

    @Override
    public void a(float pSecondsElapsed) {
        if (mDisposed) {
            return;
        }
        mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
        for (c connector : mPhysicsConnectors.toArray(new c[0])) {
            connector.a(pSecondsElapsed);
        }
    }
}

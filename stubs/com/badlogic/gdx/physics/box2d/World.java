package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's World over JBox2D. Whatever would change the world while it steps (a body
 * or fixture made or destroyed, a transform, type or active flag set) waits for the step's end.
 */
public class World {
    final org.jbox2d.dynamics.World mWorld;
    private final ArrayList<Body> mBodies = new ArrayList<Body>();
    private final ArrayList<Runnable> mPending = new ArrayList<Runnable>();

    public World(Vector2 pGravity, boolean pAllowSleep) {
        mWorld = new org.jbox2d.dynamics.World(new Vec2(pGravity.x, pGravity.y));
        mWorld.setAllowSleep(pAllowSleep);
    }

    /** Runs the change now, or after the step when the world is stepping. */
    void change(Runnable pChange) {
        if (mWorld.isLocked()) {
            mPending.add(pChange);
        } else {
            pChange.run();
        }
    }

    /**
     * Under libGDX, Box2D makes no body while the world is locked; this World queues the creation
     * instead.
     */
    public Body createBody(final BodyDef pDef) {
        final Body body = new Body(this, 0);
        body.mDef = pDef;
        mBodies.add(body);
        change(new Runnable() {
            @Override
            public void run() {
                body.bind(mWorld.createBody(pDef.toJBox2D()));
            }
        });
        return body;
    }

    public void destroyBody(final Body pBody) {
        mBodies.remove(pBody);
        change(new Runnable() {
            @Override
            public void run() {
                if (pBody.mBody != null) {
                    mWorld.destroyBody(pBody.mBody);
                    pBody.mBody = null;
                }
            }
        });
    }

    public Joint createJoint(JointDef pDef) {
        return new Joint(mWorld.createJoint(pDef.toJBox2D()));
    }

    public void step(float pTimeStep, int pVelocityIterations, int pPositionIterations) {
        mWorld.step(pTimeStep, pVelocityIterations, pPositionIterations);
        while (!mPending.isEmpty()) {
            mPending.remove(0).run();
        }
    }

    /** The bodies, as a copy. */
    public ArrayList<Body> getBodies() { return new ArrayList<Body>(mBodies); }

    public void clearForces() { mWorld.clearForces(); }

    /**
     * Each callback wraps the JBox2D contact in a new Contact, where libGDX reuses one object; the
     * Manifold and ContactImpulse passed on expose no data.
     */
    public void setContactListener(final ContactListener pListener) {
        mWorld.setContactListener(pListener == null ? null : new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact pContact) {
                pListener.beginContact(new Contact(pContact));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact pContact) {
                pListener.endContact(new Contact(pContact));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact pContact, org.jbox2d.collision.Manifold pOldManifold) {
                pListener.preSolve(new Contact(pContact), new Manifold(pOldManifold));
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact pContact, org.jbox2d.callbacks.ContactImpulse pImpulse) {
                pListener.postSolve(new Contact(pContact), new ContactImpulse(pImpulse));
            }
        });
    }

    /**
     * Only the Java-side lists are cleared; the JBox2D world and its bodies stay, while libGDX's
     * dispose frees the native world.
     */
    public void dispose() {
        mBodies.clear();
        mPending.clear();
    }
}

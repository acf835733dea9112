package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for libGDX's Body over a JBox2D body (metres, radians). A body made while the world
 * steps exists once the step ends; until then it reads as its definition says.
 */
public class Body {
    private final World mWorld;
    org.jbox2d.dynamics.Body mBody;
    BodyDef mDef;
    private final ArrayList<Fixture> mFixtures = new ArrayList<Fixture>();
    private Object mUserData;

    /** libGDX's native address has no use over JBox2D. */
    protected Body(World pWorld, long pAddress) {
        mWorld = pWorld;
    }

    void bind(org.jbox2d.dynamics.Body pBody) {
        mBody = pBody;
        pBody.setUserData(this);
    }

    /**
     * A fixture asked for while the world steps is made only when the step ends, and until then
     * wraps no JBox2D fixture; under libGDX, Box2D adds no fixture while the world is locked.
     */
    public Fixture createFixture(final FixtureDef pDef) {
        final Fixture fixture = new Fixture(this);
        final org.jbox2d.dynamics.FixtureDef def = pDef.toJBox2D();
        mFixtures.add(fixture);
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                fixture.bind(mBody.createFixture(def));
            }
        });
        return fixture;
    }

    public void destroyFixture(final Fixture pFixture) {
        mFixtures.remove(pFixture);
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                if (mBody != null && pFixture.mFixture != null) {
                    mBody.destroyFixture(pFixture.mFixture);
                }
            }
        });
    }

    /** The fixtures in the order they were made. */
    public List<Fixture> getFixtureList() { return mFixtures; }

    public void setUserData(Object pUserData) { mUserData = pUserData; }

    public Object getUserData() { return mUserData; }

    /**
     * This getter, like getWorldCenter and getLinearVelocity, gives a new Vector2 on each call,
     * whereas libGDX returns one Vector2 kept by the body and overwritten on every call.
     */
    public Vector2 getPosition() {
        return mBody == null ? new Vector2(mDef.position) : new Vector2(mBody.getPosition().x, mBody.getPosition().y);
    }

    public Vector2 getWorldCenter() {
        return mBody == null ? new Vector2(mDef.position) : new Vector2(mBody.getWorldCenter().x, mBody.getWorldCenter().y);
    }

    public float getAngle() { return mBody == null ? mDef.angle : mBody.getAngle(); }

    public Vector2 getLinearVelocity() {
        return mBody == null ? new Vector2(mDef.linearVelocity) : new Vector2(mBody.getLinearVelocity().x, mBody.getLinearVelocity().y);
    }

    /**
     * Box2D lets velocity be set during a step, so libGDX applies it at once; here it waits until
     * the step ends.
     */
    public void setLinearVelocity(final float pX, final float pY) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setLinearVelocity(new Vec2(pX, pY));
            }
        });
    }

    public void setLinearVelocity(Vector2 pVelocity) { setLinearVelocity(pVelocity.x, pVelocity.y); }

    public void setTransform(final float pX, final float pY, final float pAngle) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setTransform(new Vec2(pX, pY), pAngle);
            }
        });
    }

    public void setTransform(Vector2 pPosition, float pAngle) { setTransform(pPosition.x, pPosition.y, pAngle); }

    public void setType(final BodyDef.BodyType pType) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setType(BodyDef.toJBox2D(pType));
            }
        });
    }

    public BodyDef.BodyType getType() {
        return mBody == null ? mDef.type : BodyDef.fromJBox2D(mBody.getType());
    }

    public void setActive(final boolean pActive) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setActive(pActive);
            }
        });
    }

    public boolean isActive() { return mBody == null ? mDef.active : mBody.isActive(); }

    public void setLinearDamping(final float pDamping) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setLinearDamping(pDamping);
            }
        });
    }

    public void setFixedRotation(final boolean pFixedRotation) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setFixedRotation(pFixedRotation);
            }
        });
    }

    public void setBullet(final boolean pBullet) {
        mWorld.change(new Runnable() {
            @Override
            public void run() {
                mBody.setBullet(pBullet);
            }
        });
    }
}

package org.andengine.d.b.a;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Stand-in for AndEngine's PhysicsConnector: after each step it puts its entity's centre at the
 * body's position (metres x 32) and turns it by the body's angle.
 */
public class c implements org.andengine.b.b.d_2 {
    protected final org.andengine.c.b_2 mEntity;
    protected final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public c(org.andengine.c.b_2 pEntity, Body pBody) {
        this(pEntity, pBody, true, true);
    }

    public c(org.andengine.c.b_2 pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        mEntity = pEntity;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
    }

    @Override
    public void a(float pSecondsElapsed) {
        if (mUpdatePosition) {
            com.badlogic.gdx.math.Vector2 position = mBody.getPosition();
            mEntity.c(position.x * e.PIXEL_TO_METER_RATIO, position.y * e.PIXEL_TO_METER_RATIO);
        }
        if (mUpdateRotation) {
            ((org.andengine.c.a_2) mEntity).setRotation((float) -Math.toDegrees(mBody.getAngle()));
        }
    }

    @Override
    public void k_() {
    }
}

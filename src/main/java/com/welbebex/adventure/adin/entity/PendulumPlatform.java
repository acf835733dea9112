/*
 * Platform that swings on a revolute joint limited to 30 degrees each way. The constructor creates
 * the platform body with the given type, a 5x5 child shape at V()/2 and X()/2 with a static anchor
 * body built from it, a circle child, and the joint between the anchor and the platform. It ends
 * by calling activate, so active is already true when construction returns. Each frame, d calls
 * the subclass's updateLogic after the superclass update.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.welbebex.adventure.adin.resources.ResourceManager;

public abstract class PendulumPlatform extends org.andengine.c.g.a_2 {

    float travelWidth = 200;
    float stepSize = 130;

    int stage=0;
    public float drawOffset;

    private Player mount;

    public boolean enabled;

    private float startX;
    private float startY;

    public Body body;

    private float speed;

    private int index;

    private BodyDef.BodyType bodyType;
    private org.andengine.b.a.a_2 camera;
    private boolean built;
    public boolean active;

    public PendulumPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pRegionManager, int type, org.andengine.d.b.a.f physicsWorld, BodyDef.BodyType bodyType, FixtureDef physicsProperties, org.andengine.b.a.a_2 camera, int index, Player player, float speed, int level) {
        super(pX, pY, pTextureRegion, pRegionManager);
        this.index = index;
        this.camera = camera;
        this.bodyType = bodyType;
        built = false;
        active = false;
        enabled = true;
        n(1.4f);
        bi();

        if (level>0) {
            if (ResourceManager.getInstance().gameScene.altSkinActive) {
                o(3);
            }
            else if (level%10==0){
                o(4);

            }
            else
                o(level/20);
        }

        startX = pX;
        startY = pY;
        body = org.andengine.d.b.a.e.a(physicsWorld, this, bodyType, physicsProperties);
        physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, true));

        // Anchor at the platform's centre for the swing joint
        org.andengine.c.d.e platformCenter = new org.andengine.c.d.e(V() / 2, X() / 2, 5, 5, z_());

        platformCenter.d(false);

        d(platformCenter);
        org.andengine.c.g.g circle = new org.andengine.c.g.g(V() / 2, X() / 2, ResourceManager.getInstance().platformCircleTexture, pRegionManager);

        d(circle);
        circle.n(0.61f);

        circle.o(0.9f);

        // The anchor body takes fixture values a(0,0,0). The joint is pinned at this body's world
        // centre, so the platform turns about that point.
        FixtureDef anchorFixture = org.andengine.d.b.a.e.a(0,0,0);
        Body anchorBody = org.andengine.d.b.a.e.a(physicsWorld,platformCenter, BodyDef.BodyType.StaticBody,anchorFixture);

        e(true);
        body.setUserData("ground");
        // Let the platform swing up to 30 degrees either way around the anchor
        RevoluteJointDef jointDef = new RevoluteJointDef();
        // initialize has to follow the anchor's creation because it reads getWorldCenter from it.
        // The limit fields are filled in before physicsWorld.a receives the def.
        jointDef.initialize(anchorBody, body, anchorBody.getWorldCenter());
        jointDef.enableLimit = true;
        jointDef.lowerAngle = (float) Math.toRadians(-30);
        jointDef.upperAngle = (float) Math.toRadians(30);
        physicsWorld.a(jointDef);

        mount = player;

        this.speed = speed*32f;

        // This runs after the body and joint already exist. With stepSize 130, the argument is
        // T()-65.
        e(T()-stepSize/2);

        // built is false only while the constructor is running.
        built = true;

        body.setType(bodyType);

        activate();
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        updateLogic();
    }

    private void resetBodyPosition(boolean end){
        // true moves the body to startX and false to startX+stepSize, which is startX+130. The y
        // value stays at U() scaled by 1/32 in both cases.
        if (end)
        body.setTransform((startX) / 32f, (U()) / 32f, 0f);
        else
        body.setTransform((startX + stepSize) / 32f, U() / 32f, 0f);
    }

    /**
     * Re-applies o(3) when the alternative skin is on, then marks the platform active.
     */
    public void activate(){
        if (ResourceManager.getInstance().gameScene.altSkinActive){
            o(3);
        }
         active = true;
    }

    public abstract void updateLogic();

}

/*
 * Platform that zigzags up through bands of stepSize and then back down. Each frame, d starts it
 * once platformsActive is on and T()-camera.t() lies strictly between -600 and 704, switching the
 * body to bodyType and giving it velocity (6,6). After that, whenever U() enters the band for the
 * current stage, the x velocity is reversed and the body is snapped alternately to startX+stepSize
 * and startX. stage counts 0 to 7 through the climb and the descent, and upward records which half
 * is running.
 */
package com.welbebex.adventure.adin.entity;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.resources.ResourceManager;

public abstract class ZigzagPlatform extends org.andengine.c.g.a_2 {
    private int startStage = -1;

    float travelWidth = 200;
    float stepSize = 130;

    int stage=0;
    public float drawOffset;

    private Player mount;

    public boolean upward;

    private float startX;
    private float startY;

    public Body body;

    private float speed;

    private int index;

    private BodyDef.BodyType bodyType;
    private org.andengine.b.a.a_2 camera;
    private boolean started;
    public boolean active;

    public ZigzagPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pRegionManager, int type, org.andengine.d.b.a.f physicsWorld, BodyDef.BodyType bodyType, FixtureDef physicsProperties, org.andengine.b.a.a_2 camera, int index, Player player, float speed, int level) {
        super(pX, pY, pTextureRegion, pRegionManager);
        this.index = index;
        this.camera = camera;
        this.bodyType = bodyType;
        this.startStage = level;
        started = false;
        active = false;
        upward = true;
        bi();
        // o(0) runs first, so level 0 or below still gets a value. Positive levels then override
        // it using the same rule as the other platforms.
        o(0);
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

        e(true);
        physicsWorld.a(new org.andengine.d.b.a.c(this,body));
        body.setUserData("ground");


        this.mount = player;

        this.speed = speed*32f;

        e(T()-stepSize/2);

        // startX is re-read after e(T()-stepSize/2), so the pX saved earlier no longer decides the
        // snap positions. The next line moves the body to T() and U() scaled by 1/32.
        this.startX = T();

        body.setTransform((T()) / 32f, (U()) / 32f, 0f);

    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (ResourceManager.getInstance().gameScene.platformsActive) {
            // While platformsActive holds, this test reruns every frame until it passes; started
            // stops it from running again afterwards.
            if (!started && (T() - camera.t()) < 704 && (T() - camera.t()) > -600) {
                started = true;
                // setType has to come before activate, which sets velocity (6,6), because Box2D
                // ignores velocity on a static body.
                body.setType(bodyType);
                activate();
            }
        }
        if (active){
            // Flip the horizontal direction at every step; reverse vertically at the top and bottom
            if (U()>startY+stepSize && (U()<startY+stepSize*2) && stage==0){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=1;
                Log.e("aa",T()+"");
                // Odd stages snap to startX+stepSize and even stages snap to startX.
                resetBodyPosition(false);
            }
            else if (U()>startY+stepSize*2 && (U()<startY+stepSize*3) && stage==1){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=2;
                Log.e("aa",T()+"");
                resetBodyPosition(true);
            }
            else if (U()>startY+stepSize*3 && (U()<(startY+(4*stepSize))) && stage==2){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=3;
                resetBodyPosition(false);
            }
            else if (U()>startY+(4*stepSize) && (U()<(startY+(5*stepSize))) && stage==3){
                // Both velocity components are negated here and again at stage 7. This turns the
                // climb into a descent and back, and upward follows that.
                body.setLinearVelocity(-body.getLinearVelocity().x,-body.getLinearVelocity().y);
                upward = false;
                stage=4;
                resetBodyPosition(true);
            }
            else if (U()<startY+(stepSize*3) && (U()>(startY+(2*stepSize))) && stage==4){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=5;
                resetBodyPosition(false);
            }
            else if (U()<startY+(stepSize*2) && (U()>(startY+(1*stepSize))) && stage==5){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=6;
                resetBodyPosition(true);
            }
            else if (U()<startY+(stepSize*1) && (U()>(startY+(0*stepSize))) && stage==6){
                body.setLinearVelocity(-body.getLinearVelocity().x,body.getLinearVelocity().y);
                stage=7;
                resetBodyPosition(false);
            }
            else if (U()<startY+(0*stepSize) && (U()>(startY+(-1*stepSize))) && stage==7){
                body.setLinearVelocity(-body.getLinearVelocity().x,-body.getLinearVelocity().y);
                upward = true;
                Log.e("aa","last");
                stage=0;
                resetBodyPosition(true);
            }
        }
        // updateLogic runs after the stage checks, so a subclass sees this frame's velocity
        // changes.
        updateLogic();
    }

    private void resetBodyPosition(boolean end){
        // true moves the body to startX and false to startX+stepSize. The y value is kept from U()
        // in both cases.
        if (end)
            body.setTransform((startX) / 32f, (U()) / 32f, 0f);
        else
            body.setTransform((startX + stepSize) / 32f, U() / 32f, 0f);
    }

    public void activate(){
        if (ResourceManager.getInstance().gameScene.altSkinActive){
            o(3);
        }

        active = true;
        body.setLinearVelocity(6,6);

    }

    public abstract void updateLogic();

}

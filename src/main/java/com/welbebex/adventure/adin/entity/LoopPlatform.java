/*
 * Four pieces that circle a centre along an eight-waypoint path. The constructor makes this sprite
 * piece 0 and adds three child pieces, each with a static physics body and a connector, plus one
 * rectangle per piece in the scene. Each frame, d launches the loop once the window test passes
 * and runs updateLogic. While active, it checks each piece against its next waypoint. When a piece
 * reaches it, its body is snapped there and given the next leg's velocity, and mode[] tracks where
 * every piece is in the 0 to 7 cycle.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.andengine.c.b.y;

public abstract class LoopPlatform extends org.andengine.c.g.a_2 {
    /**
     * stages[0] is this object and entries 1 to 3 are the child pieces. These indexes line up with
     * stageBodies, extraSprites and mode.
     */
    private org.andengine.c.g.h[] stages = new org.andengine.c.g.h[4];
    Body[] stageBodies = new Body[4];
    private Body[] extraBodies = new Body[4];
    org.andengine.c.d.c[] extraSprites = new org.andengine.c.d.c[4];

    public boolean[] reached = new boolean[4];

    /**
     * Distance from the origin to the four cardinal waypoints. The diagonal waypoints sit at two
     * thirds of it on each axis, which is about 133.3 for 200.
     */
    float radius = 200;

    public float drawOffset;

    private float speed;

    private Player mount;

    public boolean ready;

    public boolean active;
    private int index;
    private BodyDef.BodyType bodyType;
    /**
     * Base speed for every leg, split into thirds per axis. For 7, the components are about 4.667
     * and 2.333.
     */
    private float velocity = 7f;
    int cycleIndex = 0;

    /**
     * Current leg of each piece, from 0 to 7. launch starts piece i at 2i, which spreads the four
     * pieces evenly around the cycle.
     */
    int[] mode = new int[4];

    private org.andengine.b.a.a_2 camera;
    private boolean triggered;
    private float originX;
    private float originY;
    public Body body;

    public LoopPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pRegionManager,int type, org.andengine.d.b.a.f physicsWorld, BodyDef.BodyType bodyType, FixtureDef physicsProperties, org.andengine.b.a.a_2 camera, int index, Player player, float speed, GameScene scene, int level) {
        super(pX, pY, pTextureRegion, pRegionManager);
        this.index = index;
        this.camera = camera;
        this.bodyType = bodyType;
        triggered = false;
        active = false;
        ready = true;
        bi();

        // The same rule is repeated for each child piece. altSkinActive gives 3, otherwise a level
        // divisible by 10 gives 4, otherwise level/20 in integer division, so level 25 gives 1 and
        // level 30 gives 4. Level 0 or below leaves o uncalled.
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


        e(T()-radius);

        p(0.8f);

        originX = pX;
        originY = pY;

        // Offsets of the other three pieces from the first one
        final float[] netXOffset = {0,radius,0};
        // With the default radius, pieces 1 to 3 start at (pX, pY+200), (pX+200, pY) and (pX,
        // pY-200).
        final float[] netYOffset = {radius,0,-radius};

        body = org.andengine.d.b.a.e.a(physicsWorld, this, BodyDef.BodyType.StaticBody, physicsProperties);


        Body Group = body;

        physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
        stageBodies[0] = Group;
        stages[0] = this;

            for (int i = 0; i < 3; i++) {
                org.andengine.c.g.h circle = new org.andengine.c.g.h(pX + netXOffset[i], pY + netYOffset[i], pTextureRegion, pRegionManager) {
                    boolean ca = false;
                    // lastPos is refreshed at the end of every d call, so T()-lastPos is the
                    // movement since the previous frame whether or not a rider was carried.
                    float lastPos = T();

                    @Override
                    protected void d(float pSecondsElapsed) {


                        super.d(pSecondsElapsed);
                        // Carry the rider along with this piece's horizontal movement
                        if (mount.a(this)){

                                // The rider is shifted only when mount.o_() is false, the height
                                // test passes and it is not jumping. Its body transform is then
                                // rewritten from its new T() and U() scaled by 1/32, so the
                                // physics body follows the shift.
                                if (!mount.o_() && (mount.U() - mount.X()/2 + X()/2 + 5 > U())){
                                        if (!mount.jumping){
                                            mount.e(mount.T()+(T()-lastPos));
                                            mount.getBody().setTransform(new com.badlogic.gdx.math.Vector2(mount.T()/ 32f, mount.U() / 32f), 0);
                                        }
                                }
                            }
                        lastPos = T();
                    }
                };

                circle.e(true);
                circle.p(0.8f);
                stages[i + 1] = circle;
                final Body circleGroup = org.andengine.d.b.a.e.a(physicsWorld, circle, BodyDef.BodyType.StaticBody, physicsProperties);

                physicsWorld.a(new org.andengine.d.b.a.c(circle, circleGroup, true, false));
                circleGroup.setUserData("ground");

                stageBodies[i + 1] = circleGroup;
                if (level>0) {
                if (ResourceManager.getInstance().gameScene.altSkinActive){
                    circle.o(3);
                }
                    else if (level%10==0){
                    circle.o(4);

                }

                else {
                    circle.o(level / 20);
                }

            }
            }


        org.andengine.c.g.g circ = new org.andengine.c.g.g(pX, pY, ResourceManager.getInstance().platformCircleTexture, pRegionManager);
        circ.a(new org.andengine.c.b.p(new y(0.05f,3)));
        e(true);
        body.setUserData("ground");

        this.mount = player;

        this.speed = speed*32f;

        // Only piece 0 is switched to bodyType here. Pieces 1 to 3 stay static until launch
        // changes them.
        body.setType(bodyType);

        for (int i = 0; i < 4; i++) {

            // Each rectangle is built from its piece's T() and U() and the loop origin. The same
            // values are passed to it again every active frame.
            final org.andengine.c.d.c rect = new org.andengine.c.d.c(stages[i].T(), stages[i].U(), pX, originY, 5, pRegionManager);
            rect.a(org.andengine.e.a.f.a_2.r);
            scene.d(rect);

            // Only the three child pieces are added to the scene here; piece 0 is not.
            if (i!=0)
                    scene.d(stages[i]);
            extraSprites[i] = rect;
        }

        scene.d(circ);

    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        if (!triggered) {
        // Launches at most once, and only when T() - camera.t() lies strictly between -600 and
        // 704. With platformsActive off, nothing here launches.
        if (ResourceManager.getInstance().gameScene.platformsActive) {
            if ((T() - camera.t()) < 704 && (T() - camera.t()) > -600) {
                triggered = true;
                launch();
            }
        }
        }

        // updateLogic runs every frame, both before and after launch.
        updateLogic();
        if (active){

        // Once a piece passes a checkpoint of the loop, snap it there and turn it onto the next segment
        for (int i = 0; i < 4; i++) {

            extraSprites[i].b(stages[i].T(), stages[i].U(), originX, originY);

            // The eight branches form one cycle from mode 0 up to 7 and back to 0. Odd modes end
            // at the cardinal waypoints at radius, and even modes end at diagonal waypoints offset
            // 2r/3 on both axes. Because this is an else-if chain, each piece moves on by at most
            // one mode per frame. For example, leaving mode 1 snaps the body to (originX,
            // originY+radius) and sets (2v/3, -v/3), about (4.667, -2.333) for velocity 7.
            if (((stages[i].U()>originY+radius) && stages[i].T()>originX) && mode[i]==1) {
                stageBodies[i].setTransform((originX) / 32f, (originY + radius) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*0.6666667f,velocity*-0.33333334f);
                // A rider that is standing on this piece and not jumping keeps its x velocity but
                // takes the piece's new y velocity. Only transitions out of modes 0 to 4 do this;
                // those out of modes 5, 6 and 7 leave the rider alone.
                if (mount.a(stages[i])){
                    if (mount.standing && !mount.jumping)
                        mount.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(mount.getBody().getLinearVelocity().x, velocity*-0.33333334f));
                }
                mode[i] = 2;
            }
            else if (stages[i].U()<originY && (stages[i].T()>originX+radius) && mode[i]==3){

                stageBodies[i].setTransform((originX+radius) / 32f, (originY) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*-0.33333334f,velocity*-0.6666667f);
                if (mount.a(stages[i])){
                    if (mount.standing && !mount.jumping)
                        mount.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(mount.getBody().getLinearVelocity().x, velocity*-0.6666667f));
                }
                mode[i] = 4;
            }

            else if (stages[i].U()<originY-radius && (stages[i].T()<originX) && mode[i]==5){

                stageBodies[i].setTransform((originX) / 32f, (originY - radius) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*-0.6666667f,0.33333334f*velocity);
                mode[i] = 6;
            }

            else if (stages[i].U()>originY && (stages[i].T()<originX-radius) && mode[i]==7){

                stageBodies[i].setTransform((originX-radius) / 32f, (originY) / 32f, 0f);
                stageBodies[i].setLinearVelocity(0.33333334f*velocity,velocity*0.6666667f);
                // Mode 7 wraps back to 0, which closes the cycle.
                mode[i] = 0;
            }

            else if ((stages[i].U()>(originY+(radius*0.6666667f)) && stages[i].T()>(originX-(radius*0.6666667f))) && mode[i]==0) {
                stageBodies[i].setTransform((originX-(radius*0.6666667f)) / 32f, (originY + (radius*0.6666667f)) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*0.6666667f,0.33333334f*velocity);
                if (mount.a(stages[i])){
                    if (mount.standing && !mount.jumping)
                        mount.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(mount.getBody().getLinearVelocity().x, 0.33333334f*velocity));
                }
                mode[i] = 1;
            }

            else if ((stages[i].U()<(originY+(radius*0.6666667f)) && stages[i].T()>(originX+(radius*0.6666667f))) && mode[i]==2){

                stageBodies[i].setTransform((originX+(radius*0.6666667f)) / 32f, (originY + (radius*0.6666667f)) / 32f, 0f);
                stageBodies[i].setLinearVelocity(0.33333334f*velocity,velocity*-0.6666667f);
                if (mount.a(stages[i])){
                    if (mount.standing && !mount.jumping)
                        mount.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(mount.getBody().getLinearVelocity().x, velocity*-0.6666667f));
                }
                mode[i] = 3;
            }
            else if (stages[i].U()<(originY-(radius*0.6666667f)) && stages[i].T()<(originX+(radius*0.6666667f)) && mode[i]==4) {

                stageBodies[i].setTransform((originX+(radius*0.6666667f)) / 32f, (originY - (radius*0.6666667f)) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*-0.6666667f,velocity*-0.33333334f);
                if (mount.a(stages[i])){
                    if (mount.standing && !mount.jumping)
                        mount.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(mount.getBody().getLinearVelocity().x, velocity*-0.33333334f));
                }
                mode[i] = 5;
            }
            else if ((stages[i].U()>(originY-(radius*0.6666667f)) && stages[i].T()<(originX-(radius*0.6666667f))) && mode[i]==6) {

                stageBodies[i].setTransform((originX-(radius*0.6666667f)) / 32f, (originY - (radius*0.6666667f)) / 32f, 0f);
                stageBodies[i].setLinearVelocity(velocity*-0.33333334f,velocity*0.6666667f);
                mode[i] = 7;
            }
        }
    }
    }

    public void launch(){

        // Entry i holds the leg velocity for mode 2i, the same pair the update hands out when a
        // piece enters that mode. For example, piece 0 gets (v/3, 2v/3), which matches the
        // transition from mode 7 to mode 0.
        float[] xVelocities = {0.33333334f*velocity,0.6666667f*velocity,velocity*-0.33333334f,-0.6666667f*velocity};
        float[] yVelocities = {0.6666667f*velocity,velocity*-0.33333334f,-0.6666667f*velocity,0.33333334f*velocity};
        for (int i = 0; i<4; i++){

            if (ResourceManager.getInstance().gameScene.altSkinActive){
                stages[i].o(3);
            }

            // setType comes before setLinearVelocity because Box2D ignores velocity set on a
            // static body.
            stageBodies[i].setType(bodyType);
            stageBodies[i].setLinearVelocity(xVelocities[i],yVelocities[i]);
            mode[i] = i*2;
        }
        // active is set only after every piece has its mode and velocity. Because d calls launch
        // before its active check, waypoint checks start in that same frame.
        active = true;
    }

    public abstract void updateLogic();


}

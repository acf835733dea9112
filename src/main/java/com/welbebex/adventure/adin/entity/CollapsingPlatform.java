/*
 * Static ground block that breaks up in timed steps. The constructor builds body2 and records its
 * resting y. startCollapse queues a 0.3-second modifier whose completion callback runs
 * collapseStep, and the busy flag stops a second request from queuing while one is pending. Each
 * frame, d calls the subclass's updateLogic after the superclass update.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.scene2.GameScene;

public abstract class CollapsingPlatform extends PhysicsEntity {
    public Body body2;
    public Body sensorBody;

    public int state;
    boolean busy;
    public boolean grounded = false;
    public boolean collapsed = false;

    public float lowerLimit = -999;
    int touchCount = 0;
    public float restY;

    public CollapsingPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pRegionManager, org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, pTextureRegion, pRegionManager);

        e(true);

        lowerLimit = lowerLimit;
        createBody(physicsWorld, fixtureDef);

        // restY is read after createBody because body2 is null until then. The value comes from
        // getPosition, so it is in physics-world coordinates, not scene coordinates.
        restY = body2.getPosition().y;
    }

    public void createBody(org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        // The body is static and tagged "ground", the same tag the other platform classes give
        // their bodies.
        body2 = org.andengine.d.b.a.e.a(physicsWorld, this, BodyDef.BodyType.StaticBody, fixtureDef);
        body2.setUserData("ground");
    }

    public void startCollapse(final GameScene scene) {
        // Both guards must pass. A call made while busy, or while J() is false, does nothing and
        // is not remembered for later.
        if (!busy) {
            if (J()) {
                // Advance the collapse one step after a short delay
                a(new org.andengine.c.b.f(0.3f, new org.andengine.c.b.n.a() {
                    @Override
                    public void a(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item) {
                        collapseStep(scene);
                        busy = false;
                    }

                    @Override
                    public void b(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item) {
                        busy = true;
                    }
                }));
            }
        }
    }

    private void collapseStep(GameScene scene){
      // While bq() is below 2, a step only passes bq()+1 to o and plays the sound if it is loaded.
      // Once bq() is 2 or more, the else branch takes the block out.
      if (bq()<2) {
          o(bq() + 1);

          if (bq()==0) {
            if (ResourceManager.getInstance().iceBlockSound!=null)
              ResourceManager.getInstance().iceBlockSound.j();
          }
          else {
              if (ResourceManager.getInstance().iceBlockSound!=null)
                  ResourceManager.getInstance().iceBlockSound.j();
          }
      }
        else {
            if (ResourceManager.getInstance().iceBlockSound!=null)
                ResourceManager.getInstance().iceBlockSound.j();
          // Removal runs d(false), deactivates body2 so Box2D stops simulating it, undoes the
          // scene registration, then clears the counter, decrements it and shows it again.
          d(false);
          body2.setActive(false);
          scene.registerBlock(this, false);
          scene.blockCounter.clear();
          scene.blockCount--;
          // A count of 0 would become -1 and is put back to 0, so the counter never shows a
          // negative value.
          if (scene.blockCount<0){
              scene.blockCount = 0;
          }
          scene.blockCounter.show();
      }
    }

    @Override
    protected void d(float pSecondsElapsed) {

        super.d(pSecondsElapsed);
        updateLogic();
    }



    public abstract void updateLogic();
}

/*
 * Sprite built with d(false); jump calls d(true), hands the origin with y raised by 10 to c, then
 * adds a t built from 0.4f, U() and U() - 25 and calls a() with a listener whose single-argument
 * callback calls d(false) again.
 */
package com.welbebex.adventure.adin.entity;

import org.andengine.c.b.t;

public class Jumper extends org.andengine.c.g.a_2 {

	public Jumper(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		d(false);
	}
	
	public void jump(float originX, float originY){
		d(true);
		c(originX, originY + 10);
        a(new t(0.4f, U(), U() - 25f));
        a(100, false, new org.andengine.c.g.a_2.a(){
			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pInitialLoopCount) {
			}
			@Override
				public void b(org.andengine.c.g.a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}
			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}
			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite) {
					d(false);
				}
    });
	}

}

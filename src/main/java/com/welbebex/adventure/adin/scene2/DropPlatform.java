/*
 * PatrolEntity that a living player can release. While the player touches it from above without
 * rising, each frame schedules a 0.05-second DynamicSwitchCallback, which calls aF() and makes the
 * body dynamic.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.entity.PatrolEntity;

import org.andengine.b.a.a_2;

class DropPlatform extends PatrolEntity {
	final GameScene scene;

	DropPlatform(final GameScene pScene, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final int pSkinID, final org.andengine.d.b.a.f pWorld, final BodyDef.BodyType pBT, final FixtureDef pFD, final a_2 pCamera, final int pDirection, final Player pPlayer, final float pDistance, final int pDifficulty) {
		super(pX, pY, pTR, pVBO, pSkinID, pWorld, pBT, pFD, pCamera, pDirection, pPlayer, pDistance, pDifficulty);
		scene = pScene;
	}

	@Override
	public void onFrame() {
		// Falls once the player stands on top of it
		if(this.scene.player.a(this) && (this.scene.player.U() - this.scene.player.X() / 2.0f + X() / 2.0f + 5.0f) > U() && this.scene.player.getBody().getLinearVelocity().y <= 0.0f && !this.scene.player.dead) {
			a(new org.andengine.b.b.d.b(0.05f, new DynamicSwitchCallback(this)));
		}
	}
}

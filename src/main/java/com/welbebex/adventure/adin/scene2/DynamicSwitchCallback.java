package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Timer callback that releases a DropPlatform: after aF() runs, the body becomes dynamic so
 * physics moves it.
 */
class DynamicSwitchCallback implements org.andengine.b.b.d.a {
	final DropPlatform obstacle;

	DynamicSwitchCallback(DropPlatform pObstacle) { obstacle = pObstacle; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		obstacle.aF();
		obstacle.body.setType(BodyDef.BodyType.DynamicBody);
	}
}

/*
 * Sprite base adding public fields for a Box2D body, a stage and a column index, which subclasses
 * or callers fill in.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsEntity extends org.andengine.c.g.a_2 {

	public PhysicsEntity(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	public Body body;
	
	public int stage;
	
	public int columnIndex;

}

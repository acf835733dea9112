/*
 * Box2D Body subclass carrying integer tile coordinates and a layer number alongside the body.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

public class GridBody extends Body {
	public int tileX;
	public int tileY;
	public int layer;
	protected GridBody (World world, long addr) {
		super(world, addr);
	}
}

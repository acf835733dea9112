package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;

class BalloonListener implements n.a
{
	
	BlockBumpSprite blockBump;
	org.andengine.c.g.g balloon;

	BalloonListener(BlockBumpSprite blockBump, org.andengine.c.g.g balloon) 
	{
		this.blockBump = blockBump;
		this.balloon = balloon;
	}
	
	// Each untyped callback forwards to the other callback's typed handler.
	@Override
	public void a(org.andengine.e.l.i pSensor, Object pTouchArea) 
	{
		b(pSensor, (b_2) pTouchArea);
	}

	@Override
	public void b(org.andengine.e.l.i pSensor, Object pTouchArea) 
	{
		a(pSensor, (b_2) pTouchArea);
	}
	
    /**
     * Left empty.
     */
    public void a(org.andengine.e.l.i<b_2> sensor, b_2 seen)
    {
        
    }

    /**
     * Each call attaches a new BalloonUpdater with its own popped flag, so repeated calls add
     * repeated updaters.
     */
    public void b(org.andengine.e.l.i<b_2> sensor, b_2 seen)
    {
    	balloon.a(new BalloonUpdater(this));
    	
    }

}

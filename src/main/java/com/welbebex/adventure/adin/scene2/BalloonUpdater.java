/*
 * Each frame, checks whether the player has reached a balloon and hands the player over to ride
 * it, once only. a(float) reads the balloon, player and lift settings through
 * balloonListener.hiddenBlock.gameScene. The popped flag stops the grab from repeating while the
 * updater stays attached.
 */
package com.welbebex.adventure.adin.scene2;

import android.util.Log;

import org.andengine.b.b.d_2;
import org.andengine.c.b.t;

class BalloonUpdater implements d_2
{
	
	/**
	 * The balloon comes from here, and the player and lift values come from its
	 * hiddenBlock.gameScene; it is dereferenced on every frame until popped is set.
	 */
	BalloonListener balloonListener;
	boolean popped;

	BalloonUpdater(BalloonListener balloonListener)
	{
		this.balloonListener = balloonListener;
		popped = false;
	}
	
	@Override
	public void k_() 
	{
		
	}

	@Override
	public void a(float pSecondsElapsed) 
	{
		if(popped == false)
		{
			if(balloonListener.balloon.a(balloonListener.hiddenBlock.gameScene.player))
			{
				// The player's U() must exceed the balloon's U() minus half its X(); e.g. a
				// balloon U() of 400 and X() of 60 gives a threshold of 370.
				if(balloonListener.hiddenBlock.gameScene.player.U() > balloonListener.balloon.U() - balloonListener.balloon.X()/2)
				{
					if(balloonListener.hiddenBlock.gameScene.player.dead == false)
					{
						// Set before rideBalloon so that later frames skip the grab, since the
						// updater stays attached.
						popped = true;
						Log.e("aa", "balon");
						balloonListener.balloon.a(new t(2, balloonListener.balloon.U(), 900));
						balloonListener.hiddenBlock.gameScene.player.rideBalloon(balloonListener.balloon, 2, balloonListener.hiddenBlock.gameScene.balloonLiftX, 500, balloonListener.hiddenBlock.gameScene.balloonLiftMin, balloonListener.hiddenBlock.gameScene.balloonLiftMax);
					}
				}
			}
		}
	}

}

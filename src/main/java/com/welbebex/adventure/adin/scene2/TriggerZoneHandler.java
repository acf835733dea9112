/*
 * Runs when a TriggerZone's delay ends. The player is bounced only if a(zone) holds, the player's
 * U() is greater than zone.U()+zone.X(), and the T() values differ by under 50. Otherwise bouncing
 * is cleared so the zone can trigger again.
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.entity.Trampoline;

class TriggerZoneHandler implements org.andengine.b.b.d.a{
	final TriggerZone triggerZone;
	final Trampoline zone;
	TriggerZoneHandler(TriggerZone triggerZone, Trampoline zone){
		this.triggerZone = triggerZone; 
		this.zone = zone;
	}
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		if(triggerZone.gameScene.player.a(zone) && triggerZone.gameScene.player.U() > (zone.U()+zone.X()) && Math.abs(triggerZone.gameScene.player.T() - zone.T()) < 50){
			triggerZone.bouncing = true;
			triggerZone.bounce(triggerZone.gameScene.player);
		}else{
			triggerZone.bouncing = false;
		}
	}
}

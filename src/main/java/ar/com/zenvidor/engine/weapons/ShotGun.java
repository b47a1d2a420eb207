/*
 * Sets up a shotgun from fixed values for damage, ammo, range, speed and hits per bullet, and its
 * sound and control. Each draw direction moves its animation to a set x offset. While equipped it
 * is added to Tom's stage group and hides both of Tom's arm animations, which are shown again on
 * restore.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

public class ShotGun extends FireWeapon {
	public static final float BULLET_SPEED=100f; 
	public static final float BULLET_DISTANCE=710;
	private static final int BULLETS=40;
	/**
	 * Passed to the base constructor as the most targets a single bullet can hit.
	 */
	public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT=4;

	public ShotGun(GameEngine gameEngine, Tom tito) {
		super(gameEngine, Config.ShotGunDamage, tito,Assets.enumAnimations.Shotgun, BULLETS, BULLET_DISTANCE, BULLET_HOW_MANY_PEOPLE_CAN_HIT, BULLET_SPEED,
				Assets.sndShootGunShot,200,100,Assets.enumRegControls.bulletShotgun);
		this.setWidth(85);
	}

	
	@Override
	public void drawRight(boolean writeAnim) {
		super.drawRight(writeAnim);
		anim.setX(0);
	}
	@Override
	public void drawLeft(boolean writeAnim) {
		super.drawLeft(writeAnim);
		// Facing left shifts the animation 220 units back, while facing right resets it to 0.
		anim.setX(-220);
	}
	@Override
	public void Fire() {
		super.Fire();
	}

	@Override
	public void drawWithOutMove(boolean writeAnim) {
	}

	@Override
	public void flipImages() {
	}
	@Override
	public void ConfigInitDraw() {
		// ConfigInitDraw and RestoreDraw form a pair; the arms stay hidden until RestoreDraw runs.
		tom.addActorAfter(tom.grpAnimations, this);
		tom.setVisibleInAnim(false, Tom.ARM_RIGHT_GUID);
		tom.setVisibleInAnim(false, Tom.ARM_LEFT_GUID);
	}
	
	@Override
	public void RestoreDraw() {
		tom.setVisibleInAnim(true, Tom.ARM_RIGHT_GUID);
		tom.setVisibleInAnim(true, Tom.ARM_LEFT_GUID);
	}
}

/*
 * Second alien type, built like the first but with its own animations and Config stats; its
 * animations sit at the same offset for both facings, and the blood animation is left at its
 * default position.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;

public class Alien2 extends BaseAlien
{
	public Alien2(GameEngine gameEngine,float health) 
	{
		super(gameEngine,health, Assets.enumAnimations.Alien2Walk, Assets.enumAnimations.Alien2Hitted, Assets.enumAnimations.Alien2Attack, Assets.enumAnimations.Alien2Die, Config.Alien2SpeedBase, Config.Alien2Money, Config.Alien2Damage);
		this.setWidth(100);
	}	

	@Override
	protected void CreateMeleeWeapon() {}


	@Override
	public void drawRight(boolean flip) 
	{
		if (flip) { this.flipImages();}
		animAttack.setX(-100);
		animWalk.setX(-100);
		animHitted.setX(-100);
		animDie.setX(-100);
	}

	@Override
	public void drawLeft(boolean flip) 
	{
		if (flip) { this.flipImages();}
		animAttack.setX(-100);
		animWalk.setX(-100);
		animHitted.setX(-100);
		animDie.setX(-100);
	}
	
	@Override
	public void Reset()
	{
		super.Reset();
		// Also replaces the constructor's health, since the base constructor calls Reset.
		health	= Config.Alien2Health;
	}
	
	@Override
	public Rectangle getRectangle()
	{
		Rectangle rec = super.getRectangle();
		// Shifts the hit box 100 left when facing right.
		if ( directionLooking == DIRECTIONS.RIGHT) rec.x = rec.x - 100;
		return rec;
	}
}

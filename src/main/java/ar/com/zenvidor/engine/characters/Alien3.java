/*
 * Third alien type with its own animations and Config stats; it places the body animations
 * differently for each facing and always puts the blood animation 50 up and 50 left.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;

public class Alien3 extends BaseAlien
{
	
	public Alien3(GameEngine gameEngine,float health) 
	{
		super(gameEngine,health, Assets.enumAnimations.Alien3Walk, Assets.enumAnimations.Alien3Hitted, Assets.enumAnimations.Alien3Attack, Assets.enumAnimations.Alien3Die, Config.Alien3SpeedBase, Config.Alien3Money, Config.Alien3Damage);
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
		animBlood.setY(50f);
		animBlood.setX(-50f);
	}

	@Override
	public void drawLeft(boolean flip) 
	{
		if (flip) { this.flipImages();}
		// When facing left, the body animations sit at 0 while the die animation is moved 200
		// further left.
		animAttack.setX(0);
		animWalk.setX(0);
		animHitted.setX(0);
		animDie.setX(-200);
		animBlood.setY(50f);
		animBlood.setX(-50f);
	}
	
	@Override
	public void Reset()
	{
		super.Reset();
		// Replaces the constructor's health, since the base constructor calls Reset.
		health	= Config.Alien3Health;
	}
	
	@Override
	public Rectangle getRectangle()
	{
		Rectangle rec = super.getRectangle();
		// The hit box moves 100 left when facing right.
		if ( directionLooking == DIRECTIONS.RIGHT) rec.x = rec.x - 100;
		return rec;
	}
	
}

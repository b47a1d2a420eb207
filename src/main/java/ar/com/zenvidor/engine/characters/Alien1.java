/*
 * First alien type: feeds its walk, hit, attack and die animations and its configured speed, money
 * and damage into BaseAlien, and shifts its animations and hit box for each facing.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;

public class Alien1 extends BaseAlien
{
	public Alien1(GameEngine gameEngine,float health) 
	{
		super(gameEngine,health, Assets.enumAnimations.Alien1Walk, Assets.enumAnimations.Alien1Hitted, Assets.enumAnimations.Alien1Attack, Assets.enumAnimations.Alien1Die, Config.Alien1SpeedBase, Config.Alien1Money, Config.Alien1Damage);
		this.setWidth(100);
	}

	@Override
	protected void CreateMeleeWeapon() {}

	@Override
	public void drawRight(boolean flip) 
	{
		if (flip) { this.flipImages();}
		animAttack.setX(-60);
		animHitted.setX(-60);
		animWalk.setX(-60);
		animDie.setX(-60);
		animBlood.setX(0f);
	}

	@Override
	public void drawLeft(boolean flip) 
	{
		if (flip) { this.flipImages();}
		animAttack.setX(-120);
		animHitted.setX(-120);
		animWalk.setX(-120);
		animDie.setX(-120);
		animBlood.setX(-130);
	}
	
	@Override
	public void Reset()
	{
		super.Reset();
		// BaseAlien's constructor ends with Reset, which dispatches here, so the health passed to
		// the constructor is replaced by this configured value.
		health	= Config.Alien1Health;
	}
	
	@Override
	public Rectangle getRectangle()
	{
		Rectangle rec = super.getRectangle();
		// When facing right, the 300-wide box starts 100 left of the actor's x.
		if ( directionLooking == DIRECTIONS.RIGHT) rec.x = rec.x - 100;
		return rec;
	}
	
}

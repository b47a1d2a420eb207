/*
 * Shared behaviour of the aliens: owns walk, hit, attack, die and blood animations in one group
 * and on each tick picks which one to show, with death first, then hit, attack and walk. While
 * walking it turns toward tom's x, and when its bite strip touches tom it starts an attack. A hit
 * lowers health and pauses the alien for a time that depends on tom's weapon. On death it pays
 * money or, in frenzy, may give a pickup, and when the die animation ends it raises onDie.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.Utils;
import ar.com.zenvidor.engine.animator.Animation;
import ar.com.zenvidor.engine.animator.IAnimationEvents;
import ar.com.zenvidor.engine.characters.objects.BloodFloorManager;
import ar.com.zenvidor.engine.game.BoxInfoHouseController;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.BaseWeapon;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class BaseAlien extends BaseCharacter 
{
	/**
	 * Changes only in Move for RIGHT or LEFT, so it keeps its value while the alien stands still.
	 */
	public DIRECTIONS		directionLooking = DIRECTIONS.RIGHT;		
	private float 			damage;						
	public Group 			grpAnimations; 	
	public Animation 		animWalk, animHitted, animAttack, animDie, animBlood;				
	public int				money;
	
	public BaseAlien(GameEngine gameEngine,float health, Assets.enumAnimations eWalk, Assets.enumAnimations eHitted, Assets.enumAnimations eAttack, Assets.enumAnimations eDie, float speed, int money, float damage) 
	{
		super(gameEngine, speed,0,0,health);
		this.damage	= damage;
		this.money = money;
		setTouchable(Touchable.disabled);		
		// create animations	
		grpAnimations = new Group();
		grpAnimations.setName("Body");

		// animation walk
		animWalk = new Animation(Assets.animatorController.hashAnimations.get(eWalk.toString()));
		animWalk.Play();
		grpAnimations.addActor(animWalk);
		
		// animation hitted
		animHitted = new Animation(Assets.animatorController.hashAnimations.get(eHitted.toString()));
		grpAnimations.addActor(animHitted);
		
		// animation attack
		animAttack = new Animation(Assets.animatorController.hashAnimations.get(eAttack.toString()));
		grpAnimations.addActor(animAttack);
		
		// animation die 
		animDie = new Animation(Assets.animatorController.hashAnimations.get(eDie.toString()));
		grpAnimations.addActor(animDie);
		
		// Finishing the die animation is what reports the death to lifeCycleEvents.
		animDie.events = new IAnimationEvents() 
		{
			@Override
			public void onFinish() 
			{
				BaseAlien.this.CallDie();				
			}
		};
		
		// animation blood
		animBlood = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.AlienBlood.toString()));
		grpAnimations.addActor(animBlood);
		

		
		addActor(grpAnimations);
		direction = DIRECTIONS.RIGHT;
		// Runs after all five animations exist, since subclasses position animBlood here; Reset
		// comes last so the subclass Reset finds built animations.
		drawRight(false);
		CreateMeleeWeapon();
		
		Reset();
	}
	
	@Override
	public void act(float delta) 
	{
		// The x before movement, restored by the bounds check if this tick's step left the stage.
		float x = this.getX();
		super.act(delta);				
		
		// Blood plays over whatever body animation is active and hides itself when done.
		if (animBlood.isPlaying)
		{
			animBlood.setVisible(true);
			animBlood.executeAnim(delta, directionLooking, false);
		}else
		{
			animBlood.setVisible(false);
		}
				
		// Once dead, only the die animation runs and the bounds check is skipped.
		if (death)
		{
			animDie.executeAnim(delta, directionLooking, false);			
			animDie.setVisible(true);
			animWalk.setVisible(false);
			animAttack.setVisible(false);
			animHitted.setVisible(false);
		}else
		{
			if (animHitted.isPlaying)
			{				
				animHitted.executeAnim(delta, directionLooking, false);							
				animDie.setVisible(false);
				animWalk.setVisible(false);
				animAttack.setVisible(false);
				animHitted.setVisible(true);
			}
			else
			{
				// Damage is dealt once when an attack starts, not on every tick; a new attack can
				// begin only after the previous one finishes.
				if (!animAttack.isPlaying && CheckTomToBite())
				{
					animAttack.Play();
					gameEngine.view.tom.Hit(damage);
				}
				if (animAttack.isPlaying)
				{
					animAttack.executeAnim(delta, directionLooking, false);					
					animDie.setVisible(false);
					animWalk.setVisible(false);
					animAttack.setVisible(true);
					animHitted.setVisible(false);
					Move(DIRECTIONS.WITH_OUT_DIRECTION);
				}
				else
				{				
					animWalk.executeAnim(delta, directionLooking, true);
					animDie.setVisible(false);
					animWalk.setVisible(true);
					animAttack.setVisible(false);
					animHitted.setVisible(false);
					
					// With equal x the alien keeps its current direction; Move is issued only when
					// the direction changes.
					if (gameEngine.view.tom.getX() > this.getX())
					{
						if (direction != DIRECTIONS.RIGHT)
						{					
							Move(DIRECTIONS.RIGHT);
						}
					} else if (gameEngine.view.tom.getX() < this.getX())
							{
								if (direction != DIRECTIONS.LEFT)
								{
									 Move(DIRECTIONS.LEFT);
								}
							}
				}				
			}		
			// keep the alien inside the level bounds
			if ((getX() + getWidth() >= Config.stageWidth && direction == DIRECTIONS.RIGHT) || (getX() <= 0f && direction == DIRECTIONS.LEFT))  
				{
				setX(x);
			}					
		}	
	}
	
	/**
	 * Narrows the alien box to a thin strip at its front and tests it against tom's box. For an
	 * Alien1 at x 500 facing right, the box starts at 400, so the strip covers 465 to 490; facing
	 * left, it covers 482 to 487.
	 */
	private boolean CheckTomToBite()
	{		
		Rectangle recThis = getRectangle();		
		Rectangle recTito = gameEngine.view.tom.getRectangle();						
		
		if (directionLooking == DIRECTIONS.RIGHT)
		{
			recThis.x += 65;
			recThis.width = 25;
		}
		else
			if (directionLooking == DIRECTIONS.LEFT)
			{
				recThis.x = recThis.x - 18;
				recThis.width = 5;
			}
		return Utils.IntersectRectangles(recThis, recTito);		
	}
	
	@Override
	public void Move(DIRECTIONS direction)
	{
		boolean flip;
		// For WITH_OUT_DIRECTION, flip is true whenever the alien faces left or right, but
		// directionLooking keeps its value.
		if (directionLooking != direction) flip = true; else flip = false;
		if (direction != DIRECTIONS.WITH_OUT_DIRECTION && directionLooking != direction) directionLooking = direction;
		switch (direction)
		{		
			case RIGHT:
			    	if (flip) drawRight(flip);
				super.Move(directionLooking);
				break;
			case LEFT:
					if (flip) drawLeft(flip);
				super.Move(directionLooking);
				break;				
			default:
					if (isMoving)
					{
						drawWithOutMove(flip);
						StopMove();
					}
				break;
		}
		
	}
	
	@Override
	public void drawWithOutMove(boolean flip)
	{
		if (directionLooking == DIRECTIONS.LEFT) drawLeft(false);
		else
			if (directionLooking == DIRECTIONS.RIGHT) drawRight(false);
	}
	
	protected abstract void CreateMeleeWeapon(); 
		
	@Override
	public abstract void drawLeft(boolean flip);
	
	@Override
	public abstract void drawRight(boolean flip);

	/**
	 * Empty here, so the flip arguments in drawLeft and drawRight only change offsets; the
	 * mirroring comes from the left frame list chosen in executeAnim.
	 */
	@Override
	public void flipImages()
	{
	}

	@Override
	public void PullTrigger() {}

	@Override
	public void ReleaseTrigger() {}
	
	@Override
	public Rectangle getRectangle()
	{
		// A 300 by 200 box at the actor's position; the subclasses shift it when facing right.
		Rectangle rec = new Rectangle();
		rec.x		= getX();
		rec.y 		= getY();
		rec.height 	= 200;
		rec.width	= 300;
		return rec;
	}
	
	@Override
	public void Reset()
	{
		super.Reset();
		animWalk.setVisible(true);
		animDie.setVisible(false);
		animAttack.setVisible(false);
		animHitted.setVisible(false);
	}
	
	@Override
	public void Hit(float damage) 
	{
		// Hits on a dead alien are ignored, so money and the kill count are credited once.
		if (!death)
		{
			health -= damage;
			
			// Machete hits stall the alien for 1 s, minigun and m16 hits not at all, and any other
			// weapon for 0.15 s.
			if (gameEngine.view.tom.weapon == gameEngine.machete) StopFor(1f);
			else
				if ((gameEngine.view.tom.weapon == gameEngine.minigun) || (gameEngine.view.tom.weapon == gameEngine.m16)) {}
				else								
					StopFor(0.15f);
			
			BloodFloorManager.getInstance().ShowBlood(false,directionLooking,getX(), getY());
			animBlood.Play();
			
			if (health <= 0) 
			{
				if (gameEngine.isFreenzy) 
				{					
					DropSomething();
				}
				animDie.Play();
				
				// add money
				if (!gameEngine.isFreenzy) gameEngine.view.game.totalMoney += money;
				
				// make sound
				switch (Rnd.GetInt(1, 2))
				{
					case 1:
						Assets.playSound(Assets.sndAlien1);
						break;
					case 2:
						Assets.playSound(Assets.sndAlien2);
						break;
				}
				
				gameEngine.incrementAliensKilled();
				// Setting death makes act run the die animation, whose finish calls CallDie.
				death = true;
				BloodFloorManager.getInstance().ShowBlood(true,directionLooking,getX(), getY());
				StopMove();
			}
			else					
			{
				animHitted.Play();
			}
		}
	}
	
	private void DropSomething()
	{
		// Only when Rnd.GetInt(1, 2) returns 1; Rnd.GetInt(1, 6) then picks one of six rewards.
		if (Rnd.GetInt(1, 2) == 1)
		{
			int i = Rnd.GetInt(1, 6);
			BoxInfoHouseController.BoxInfoTypes type  = null;
			String text = "";
			
			switch (i)
			{
				case 1:
					type = BoxInfoHouseController.BoxInfoTypes.health;
					text = "+ 50";
					gameEngine.view.game.health				+= 50;
					gameEngine.view.tom.health		+= 50f;
					break;
				case 2:
					type = BoxInfoHouseController.BoxInfoTypes.gun;
					text = "+ 50";
					gameEngine.gun.bulletsLeft			+= 50;
					ChangeWeapon(gameEngine.gun);					
					break;
				case 3:
					type = BoxInfoHouseController.BoxInfoTypes.shotgun;
					text = "+ 20";
					gameEngine.shotGun.bulletsLeft			+= 20;
					ChangeWeapon(gameEngine.shotGun);					
					break;
				case 4:
					type = BoxInfoHouseController.BoxInfoTypes.m16;
					text = "+ 30";
					gameEngine.m16.bulletsLeft				+= 30;
					ChangeWeapon(gameEngine.m16);										
					break;
				case 5:
					type = BoxInfoHouseController.BoxInfoTypes.rifle;
					text = "+ 20";
					gameEngine.rifle.bulletsLeft			+= 20;
					ChangeWeapon(gameEngine.rifle);										
					break;
				case 6:
					type = BoxInfoHouseController.BoxInfoTypes.minigun;
					text = "+ 50";
					gameEngine.minigun.bulletsLeft		+= 50;
					ChangeWeapon(gameEngine.minigun);										
					break;
			}
			Assets.playSound(Assets.sndCash);
			gameEngine.view.boxInfoController.createInfo(type, text, getX() + (getWidth()/2) - 40f, getY() + 50f);
		} 	
	}
	
	private void ChangeWeapon(BaseWeapon gun)
	{		
		// Ammo is always added, but the weapon switches only when tom holds the machete, whose
		// animation is stopped first.
		if (gameEngine.view.tom.weapon == gameEngine.machete)
		{
			gameEngine.machete.animMachete.Stop();
			gameEngine.view.tom.SetWeapon(gun);
		}			
	}
	
	void CallDie()
	{
		if (lifeCycleEvents != null) lifeCycleEvents.onDie(this);
	}
}

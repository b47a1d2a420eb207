/*
 * Shows a blood decal on the floor for a fixed time, then reports back through a callback so the
 * same object can be reused. Start places the group, picks one or two images by type and arms a
 * timer. While started, act adds frame time; once the time is reached it calls Stop and then the
 * listener's onFinish. events must be assigned before the timer runs out, because CallFinish calls
 * it directly.
 */
package ar.com.zenvidor.engine.characters.objects;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class BloodFloor extends Group {
	public static enum BLOOD_TYPE{SMALL , MEDIUM , BIG_X_2}
	
	public static interface Events{
		void onFinish(BloodFloor obj);
	}
	
	public Events events;
	
	private GameEngine game;

	/**
	 * Holds the small, medium and big sprites at indices 0, 1 and 2; Start swaps them into the two
	 * images as needed.
	 */
	public Sprite[] sprBlood;
	private Image imgBlood;
	private Image imgBlood2;
	
	private float secondsShowed;
	private float secondsToShow;
	private BLOOD_TYPE type;
	private boolean started;
	
	public BloodFloor(GameEngine game) {
		super();
		this.game = game;
		sprBlood = new Sprite[3];
		sprBlood[0] = Assets.hashBack.get(Assets.enumRegBack.bloodSmall.toString());
		sprBlood[1] = Assets.hashBack.get(Assets.enumRegBack.bloodMed.toString());
		sprBlood[2] = Assets.hashBack.get(Assets.enumRegBack.bloodBig.toString());
		// Both images start hidden, and only Start makes them visible.
		imgBlood = new Image("BloodFloor", sprBlood[0]);
		this.addActor(imgBlood);
		imgBlood.setVisible(false);
		imgBlood2 = new Image("BloodFloor2", sprBlood[2]);
		this.addActor(imgBlood2);
		imgBlood2.setVisible(false);
	}
	
	public void Start(BLOOD_TYPE type, float secondsToShow, DIRECTIONS dir, float x, float y){
		secondsShowed = 0;
		this.started = true;
		this.type = type;
		this.secondsToShow = secondsToShow;
		this.setX(x);
		this.setY(y);
		// Resets alpha to fully opaque, so a reused instance reappears at full opacity.
		this.getColor().a = 1;
		float xAux;
		switch (this.type) {
		case SMALL:
			imgBlood.region = sprBlood[0];
			imgBlood.setVisible(true);
			imgBlood2.setVisible(false);
			imgBlood.setX(Rnd.GetFloat(-10,10));
			break;
		case MEDIUM:
			imgBlood.region = sprBlood[1];
			imgBlood.setVisible(true);
			imgBlood2.setVisible(false);
			imgBlood.setX(Rnd.GetFloat(-20,20));
			break;
			
		// Shows the medium sprite and the big one around a random offset: with xAux = 5, the first
		// image sits at -5 and the second at 105.
		case BIG_X_2:
			imgBlood.region = sprBlood[1];
			imgBlood2.region = sprBlood[2];
			imgBlood.setVisible(true);
			imgBlood2.setVisible(true);
			xAux = Rnd.GetFloat(-20,20);
			imgBlood.setX(-xAux);
			imgBlood2.setX(xAux + 100);
			break;
		}
	}
	
	public void Stop(){
		started = false;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(started){
			secondsShowed+=delta;
			// With secondsToShow 5 at 60 fps this fires after about 300 frames. Stop runs before
			// CallFinish, so a restart made inside the listener is not cancelled afterwards.
			if(secondsShowed >= secondsToShow){
				Stop();
				CallFinish();
			}
		}
	}

	protected void CallFinish(){
		events.onFinish(this);
	}
}

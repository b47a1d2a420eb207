/*
 * Spawns short-lived info popups and animates them with a tween manager it drives itself.
 * createInfo picks an icon by type, adds a BoxInfoHouse to the stage at the given point and starts
 * a two-second tween toward y 600. The popup is removed when the timeline calls back. Nothing
 * moves unless act is called every frame, because act is what advances the manager in
 * milliseconds.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.ActorAccessor;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BoxInfoHouseController {

	public GameEngine gameEngine;
	
	public TweenManager tweenManager;
	
	public BoxInfoHouseController(GameEngine gameEngine) {
		super();
		this.gameEngine = gameEngine;
		// The accessor is registered statically for Actor, so Tween.to on a BoxInfoHouse resolves
		// through it. Each new controller registers it again.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		tweenManager = new TweenManager();
	}

	public static enum BoxInfoTypes{health,money,gun,shotgun,rifle,m16,minigun,laser}
	
	public void createInfo(BoxInfoTypes type, String text, float x, float y){
		Sprite spr = null;
		// Some types share an icon: gun and rifle both use bullet, and m16 and minigun both use
		// bulletM16.
		switch (type) {
			case health: spr = Assets.hashBack.get(Assets.enumRegBack.health.toString());break;
			case money: spr = Assets.hashControls.get(Assets.enumRegControls.moeny.toString());break;
			case gun: spr = Assets.hashControls.get(Assets.enumRegControls.bullet.toString());break;
			case shotgun: spr = Assets.hashControls.get(Assets.enumRegControls.bulletShotgun.toString());break;
			case rifle: spr = Assets.hashControls.get(Assets.enumRegControls.bullet.toString());break;
			case m16: spr = Assets.hashControls.get(Assets.enumRegControls.bulletM16.toString());break;
			case minigun: spr = Assets.hashControls.get(Assets.enumRegControls.bulletM16.toString());break;
			case laser: spr = Assets.hashControls.get(Assets.enumRegControls.bulletLaser.toString());break;
		}
		BoxInfoHouse box = new BoxInfoHouse(spr, text);
		box.setX(x);
		box.setY(y);
		this.gameEngine.view.stage.addActor(box);
		
		// Tweens toward (x, 600) with Quad.IN easing, so the popup starts slowly and speeds up.
		// The 2000 is in the same units act feeds the manager, so it lasts two seconds. Tween type
		// 2 is interpreted by ActorAccessor.
		Timeline timeLineDrop = Timeline.createSequence()
				.push(Tween.to(box, 2, 2000).ease(Quad.IN).target(x, 600)
						.delay(0))
				.repeat(0, 0);
		
		// Once the drop completes, the popup leaves the stage.
		timeLineDrop.setCallback(new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// The popup was added with stage.addActor, so it lives in the stage root and
				// removing it there drops it from the scene.
				gameEngine.view.stage.getRoot().removeActor(box);
			}
		});
		
		timeLineDrop.start(tweenManager);
	}
	
	protected void RemoveActor(){
	}

	public void act(float delta){
		// Converts seconds to whole milliseconds: 0.016 s becomes 16, and any fraction is
		// truncated every frame.
		tweenManager.update((int)(1000 * delta));
	}
}

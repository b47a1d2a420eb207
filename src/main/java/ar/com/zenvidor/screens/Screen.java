/*
 * Abstract base for screens: holds the stage, the owning MainClass and a tween manager that act
 * advances each frame.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.Image;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class Screen {

	public Image imgBack;

	public Stage stage;

	public MainClass game;

	public TweenManager tweenManager;

	public Screen(MainClass app) {
		this.game = app;
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		tweenManager = new TweenManager();
	}

	public void act(float delta) {
		// The tween manager gets whole milliseconds: 0.016 s becomes 16, and fractions are
		// truncated.
		tweenManager.update((int) (delta * 1000));
	}

	public abstract void render();

}

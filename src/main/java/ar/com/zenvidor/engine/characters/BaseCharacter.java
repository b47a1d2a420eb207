/*
 * Gives a moving object health, a death flag and its own tween clock. Hit lowers health and, at
 * zero or below, marks the character dead and notifies the life-cycle listener. act runs the base
 * movement and then the character's tweens.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.engine.ActorAccessor;
import ar.com.zenvidor.engine.game.GameEngine;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class BaseCharacter extends BaseObject {
    public boolean death;
    public BaseCharacterLifeCycle lifeCycleEvents;
    public float health;
    public TweenManager tweenManager;

    public BaseCharacter(GameEngine gameEngine, float speed, float speedToAcum, float timeToReachSpeedIncreace, float health) {
        super(gameEngine, speed, speedToAcum, timeToReachSpeedIncreace);

        this.health = health;
        this.setTouchable(Touchable.disabled);

        // Registers the Actor accessor with Tween's shared registry each time a character is
        // built, while every character keeps its own manager.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        tweenManager = new TweenManager();
    }

    public void Reset() {
        this.setX(-100);
        death = false;
    }

    public abstract void PullTrigger();

    public abstract void ReleaseTrigger();

    public void act(float delta) {
        super.act(delta);

        // The manager is ticked in whole milliseconds: a delta of 0.0167 s becomes 16.
        tweenManager.update((int) (delta * 1000));
    }

    public void Hit(float damage) {
        health -= damage;

        // onDie fires on every hit that leaves health at or below zero, not only the first one.
        if (health <= 0) {
            death = true;

            if (lifeCycleEvents != null)
                lifeCycleEvents.onDie(this);
        }
    }

    public interface BaseCharacterLifeCycle {
        void onDie(BaseCharacter character);
    }
}

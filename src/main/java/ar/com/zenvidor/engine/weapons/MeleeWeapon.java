/*
 * Base for close-range weapons, adding a per-swing hit limit (1 by default) and a count of hits so
 * far, which a subclass such as Machete resets after each swing.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;

public abstract class MeleeWeapon extends BaseWeapon {
    public int howManyPeopleCanHit=1;
    public int peopleHited=0;
    public MeleeWeapon(GameEngine gameEngine, float damage, Tom tito, Sound snd,Assets.enumRegControls bullet) {
        super(gameEngine, damage, tito, snd,bullet);
    }

}

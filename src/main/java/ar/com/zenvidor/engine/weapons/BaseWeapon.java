/*
 * Shared trigger handling for the player's weapons: PullTrigger decides whether to call the
 * subclass's Fire, and ReleaseTrigger rearms it. ConfigInitDraw and RestoreDraw let each weapon
 * attach to and detach from Tom's drawing.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class BaseWeapon extends BaseObject {
    Sound snd;
    private boolean triggerPulled;
    public boolean automatic;
    public Sprite imgBox;
    public float damage;
    public Tom tom;

    public BaseWeapon(GameEngine gameEngine, float damage, Tom tito, Sound snd, Assets.enumRegControls bullet){
        super(gameEngine,0);
        // The icon is looked up in Assets.hashControls by the enum constant's name.
        imgBox=Assets.hashControls.get(bullet.toString());
        this.snd=snd;
        this.tom=tito;
        this.damage=damage;
        automatic=false;
        triggerPulled=false;
    }


    @Override
    public void drawLeft(boolean flip) {
    }

    @Override
    public void drawRight(boolean flip) {

    }

    public void PullTrigger(){
        // Same as automatic || !triggerPulled: a non-automatic weapon fires once per press until
        // ReleaseTrigger clears the flag, while an automatic one fires on every call.
        if((!automatic && !triggerPulled) || ( automatic)){
            triggerPulled=true;
            Fire();
        }
    }

    public void ReleaseTrigger(){
        triggerPulled=false;
    }

    public abstract void ConfigInitDraw();
    protected abstract void Fire();
    public abstract void RestoreDraw();
}

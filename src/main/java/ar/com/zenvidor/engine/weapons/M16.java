/*
 * Automatic rifle with 100 rounds, bullets that hit up to 4 targets over 710 units at speed 100,
 * cost 1000 and cantToBuy 500. Setting automatic to true lets every PullTrigger call reach Fire,
 * which still waits for the shot animation to finish.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

public class M16 extends FireWeapon {
    private static final int BULLETS=100;
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT=4;
    public static final float BULLET_SPEED=100f;

    public static final float BULLET_DISTANCE=710f;

    public M16(GameEngine gameEngine, Tom tito) {
        super(gameEngine,Config.M16Damage,tito, Assets.enumAnimations.M16,BULLETS,BULLET_DISTANCE,BULLET_HOW_MANY_PEOPLE_CAN_HIT,BULLET_SPEED,Assets.sndAssaultRifleShot,1000,500,Assets.enumRegControls.bulletM16);
        this.automatic=true;
        setWidth(70f);
    }


    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);

        // Facing right the animation sits at x=0, and facing left at x=-230.
        anim.setX(0f);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);

        anim.setX(-230f);
    }

    @Override
    public void Fire() {
        super.Fire();
    }

    @Override
    public void drawWithOutMove(boolean flip) {

    }

    @Override
    public void flipImages() {

    }

    @Override
    public void ConfigInitDraw() {
        // addActorAfter draws the weapon over Tom's animations; both arms are hidden, so
        // RestoreDraw must show both again.
        tom.addActorAfter(tom.grpAnimations,this);
        tom.setVisibleInAnim(false,Tom.ARM_RIGHT_GUID);
        tom.setVisibleInAnim(false,Tom.ARM_LEFT_GUID);
    }

    @Override
    public void RestoreDraw() {
        tom.setVisibleInAnim(true,Tom.ARM_RIGHT_GUID);
        tom.setVisibleInAnim(true,Tom.ARM_LEFT_GUID);
    }
}

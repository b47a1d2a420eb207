/*
 * Non-automatic rifle: it fires once per trigger press, has 40 rounds, and each bullet can hit up
 * to 7 targets over 710 units at speed 100. It costs 1000, with cantToBuy 300, and uses the sniper
 * shot sound.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

public class Rifle extends FireWeapon {
    private static final int BULLETS=40;
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT=7;
    public static final float BULLET_SPEED=100f;

    public static final float BULLET_DISTANCE=710f;

    private static final float DURATION_FRAME=0.07f;



    public Rifle(GameEngine gameEngine, Tom tito) {
        super(gameEngine,Config.RifleDamage,tito, Assets.enumAnimations.Rifle,BULLETS,BULLET_DISTANCE,BULLET_HOW_MANY_PEOPLE_CAN_HIT,BULLET_SPEED,Assets.sndSniperGunShot, 1000,300,Assets.enumRegControls.bullet);

        setWidth(110f);
    }



    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        anim.setX(0f);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);

        // Facing left shifts the animation to x=-230, and facing right puts it back at x=0.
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
        // addActorAfter draws the rifle over Tom's animations; both arms are hidden, so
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

/*
 * Semi-automatic pistol: automatic stays false, so it fires once per trigger press. It has 50
 * rounds, and its bullets hit one target and travel 700 units at speed 100; cost and cantToBuy are
 * both 50.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

public class Gun extends FireWeapon {
    private static final int BULLETS=50;
    public static final int BULLET_HOW_MANY_PEOPLE_CAN_HIT=1;
    public static final float BULLET_SPEED=100f;

    public static final float BULLET_DISTANCE=700f;


    public Gun(GameEngine gameEngine, Tom tito) {
        super(gameEngine,Config.GunDamage,tito, Assets.enumAnimations.Gun,BULLETS,BULLET_DISTANCE,BULLET_HOW_MANY_PEOPLE_CAN_HIT,BULLET_SPEED,Assets.sndPistolShot,50,50,Assets.enumRegControls.bullet);

        setWidth(60f);
    }



    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        // The animation sits 40 units to the right when facing right and 206 units to the left
        // when facing left.
        anim.setX(40f);
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);
        anim.setX(-206f);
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
        // Added before grpAnimations, the gun is drawn beneath Tom's animations; his right arm
        // stays hidden until RestoreDraw shows it again.
        tom.addActorBefore(tom.grpAnimations,this);
        tom.setVisibleInAnim(false,Tom.ARM_RIGHT_GUID);
    }

    @Override
    public void RestoreDraw() {
        tom.setVisibleInAnim(true,Tom.ARM_RIGHT_GUID);
    }
}

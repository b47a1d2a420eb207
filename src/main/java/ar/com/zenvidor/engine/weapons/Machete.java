/*
 * Close-range weapon whose Fire plays a swing animation. While the swing plays, act checks
 * collisions against a hit box beside Tom, and the swing's end rearms the hit counter. The hit box
 * comes from getRectangle rather than the actor bounds, and a direction flip cancels any swing in
 * progress.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.animator.Animation;
import ar.com.zenvidor.engine.animator.IAnimationEvents;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.math.Rectangle;

public class Machete extends MeleeWeapon {
    public Animation animMachete;
    /**
     * When true, the swing's end clears this flag and calls Tom's StopMachete.
     */
    public boolean playFromMacheteButton;
    public Machete(final GameEngine gameEngine, Tom tito) {
        super(gameEngine,Config.MacheteDamage,tito,Assets.sndMacheteShot, Assets.enumRegControls.bulletMachete);

        setWidth(50f);
        setHeight(200f);
        animMachete=new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.Machate.toString()));
        animMachete.events=new IAnimationEvents() {
            @Override
            public void onFinish() {

                // Reopens the hit budget for the next swing.
                peopleHited=0;
                if(playFromMacheteButton){
                    playFromMacheteButton=false;
                    gameEngine.view.tom.StopMachete();
                }
            }
        };
        addActor(animMachete);

        InitWeaponRight();
    }

    void InitWeaponRight(){
        direction=DIRECTIONS.RIGHT;
        animMachete.setX(8f);
    }
    void InitWeaponLeft(){
        direction=DIRECTIONS.LEFT;
        animMachete.setX(-25f);
    }
    @Override
    public void drawLeft(boolean flip) {
        // Only a real flip (flip true) stops the swing and moves the animation, to x=-25 facing
        // left or x=8 facing right.
        if(flip){
            KillAnimation();
            flipImages();
            InitWeaponLeft();
        }
    }

    @Override
    public void drawRight(boolean flip) {
        if(flip){
            KillAnimation();
            flipImages();
            InitWeaponRight();
        }
    }
    private void KillAnimation(){
        // Matar la animación
        if(animMachete.isPlaying){
            animMachete.Stop();
        }
    }

    @Override
    public void drawWithOutMove(boolean flip) {
    }

    @Override
    public void flipImages() {

    }

    @Override
    public void Fire() {

        animMachete.Play();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        animMachete.executeAnim(delta,direction,false);
        if(animMachete.isPlaying){
            // The first checked frame spends the whole budget: peopleHited jumps to
            // howManyPeopleCanHit (1 by default), so the rest of the same swing passes a used-up
            // count.
            gameEngine.checkColition(this,damage,peopleHited,howManyPeopleCanHit);
            peopleHited=howManyPeopleCanHit;
        }
    }

    @Override
    public Rectangle getRectangle() {
        // Hit box measured from Tom's position: with Tom at x=100, facing right covers x 190 to
        // 270 and facing left x 80 to 180, both 200 high; any other direction leaves the all-zero
        // rectangle.
        Rectangle rec=new Rectangle();
        if(tom.directionLooking==DIRECTIONS.RIGHT){
            rec.x=tom.getX()+90f;
            rec.y=tom.getY();
            rec.height=200f;
            rec.width=80f;
        }else if(tom.directionLooking==DIRECTIONS.LEFT){
            rec.height=200f;
            rec.width=100f;
            rec.x=tom.getX()-20;
            rec.y=tom.getY();
        }

        return rec;
    }

    @Override
    public void ConfigInitDraw() {
        tom.addActorBefore(tom.grpAnimations,this);
        tom.setVisibleInAnim(false,Tom.ARM_RIGHT_GUID);
    }
    @Override
    public void RestoreDraw() {
        tom.setVisibleInAnim(true,Tom.ARM_RIGHT_GUID);
    }
}

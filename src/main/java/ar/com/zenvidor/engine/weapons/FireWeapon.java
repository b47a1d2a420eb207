/*
 * Ranged weapon that plays a shot animation, spends one round per shot and launches a pooled
 * Bullet onto the stage from Tom's position. A shot only starts while the animation is idle, so
 * the animation length sets the fire rate, even for automatic weapons. When the animation ends,
 * ExecuteFinishAnim reports FireEnded and, after the last round, OnBulletsOut; firing with no
 * rounds left calls Tom's SetWeapon instead.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.animator.Animation;
import ar.com.zenvidor.engine.animator.IAnimationEvents;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.audio.Sound;

public abstract class FireWeapon extends BaseWeapon {
    public interface Events{
        void FireEnded();
        void OnBulletsOut();
    }
    /**
     * With events null, animation ends are not reported at all.
     */
    private Events events;
    public Animation anim;
    public int cost;
    public int cantToBuy;
    private float distanceOfBullets;
    public int bulletsLeft;
    private int howManyPeopleCanHit;
    private float bulletSpeed;
    public FireWeapon(GameEngine gameEngine, float damage, Tom tito, Assets.enumAnimations precAnim, int bullets, float distanceOfBullets, int howManyPeopleCanHit,float bulletSpeed,Sound snd,int cost,int cantToBuy,Assets.enumRegControls bullet) {
        super(gameEngine,damage,tito,snd,bullet);
        anim=new Animation(Assets.animatorController.hashAnimations.get(precAnim.toString()));
        addActor(anim);
        anim.events= new IAnimationEvents() {
            @Override
            public void onFinish() {
                ExecuteFinishAnim();
            }
        };
        this.cost=cost;
        this.cantToBuy=cantToBuy;
        this.howManyPeopleCanHit=howManyPeopleCanHit;
        this.bulletSpeed=bulletSpeed;

        bulletsLeft=bullets;
        this.distanceOfBullets=distanceOfBullets;
    }

    /**
     * FireEnded is sent on every animation end; OnBulletsOut follows only once bulletsLeft has
     * reached 0.
     */
    protected void ExecuteFinishAnim(){
        if(events!=null){
            events.FireEnded();
            if(bulletsLeft==0){
                events.OnBulletsOut();
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        anim.executeAnim(delta,direction,false);
    }

    @Override
    public void Fire() {
        if(bulletsLeft>0){
            if(!anim.isPlaying){
                anim.Play();
                Assets.playSound(snd);

                bulletsLeft--;


                //Sacamos la bala del pool.
                //Sea RIGHT or left then i have to put a relative position of my position to the bullet appears in the
                //right position
                float bulletX=tom.getX();
                // Looking left moves the spawn point 20 units back: Tom at x=300 gives a bullet
                // starting at x=280.
                if(tom.directionLooking==DIRECTIONS.LEFT){
                    bulletX-=20f;
                }
                Bullet b=gameEngine.bulletPool.obtain();


                // The bullet travels in this weapon's direction, which drawRight and drawLeft set,
                // while the offset above follows tom.directionLooking.
                b.Reset(bulletX,tom.getY(),damage,howManyPeopleCanHit,distanceOfBullets,bulletSpeed,direction);
                b.setSpeed(bulletSpeed);
                b.Move(direction);

                // Bullets go on the stage rather than inside the weapon, so their position is in
                // stage coordinates and not relative to the weapon.
                gameEngine.view.stage.addActor(b);

                // The destroy hook is set before the bullet's next act, the only place BaseAmmo
                // calls it.
                b.events=new BaseAmmo.Events() {
                    @Override
                    public void OnDestroy(BaseAmmo b) {
                        RemoveBullet(b);
                    }
                };
            }
        }else{
            gameEngine.view.tom.SetWeapon();
        }
    }

    /**
     * Detaching from the stage root stops the bullet from acting and drawing.
     */
    protected void RemoveBullet(BaseAmmo b){
        gameEngine.view.stage.getRoot().removeActor(b);
    }

    @Override
    public void drawRight(boolean flip) {
        super.drawRight(flip);
        direction=DIRECTIONS.RIGHT;
    }

    @Override
    public void drawLeft(boolean flip) {
        super.drawLeft(flip);
        direction=DIRECTIONS.LEFT;
    }

    private void StopFireAnimation(){
        anim.Stop();
    }
}

/*
 * Controls the player character. It walks with speed ramping from SPEED toward SPEEDTOINCREASE
 * over TIMETOINCREASETHESPEED seconds, carries one weapon at a time, and plays stay, walk, blood
 * and death animations. Move updates the facing, redraws the weapon and forwards movement to the
 * base class. act picks the visible animation, shows a short head-pain image after hits, keeps Tom
 * inside the screen and ends the level when he walks off the right edge. Weapons are switched
 * either by index through the lazily built weaponsOrder array or by cycling to the next weapon
 * with bullets. The machete can be used briefly and then the earlier weapon restored.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.animator.Animation;
import ar.com.zenvidor.engine.animator.IAnimationEvents;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.game.HealthBar;
import ar.com.zenvidor.engine.weapons.BaseWeapon;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Tom extends BaseCharacter {
    public final static String ARM_RIGHT_GUID = "ad345390-7ae4-425c-8ff4-eab9b1919ce3";
    public final static String ARM_LEFT_GUID = "752ba4c8-8f17-40c6-9418-4f8767b52124";
    public final static String HEAD_GUID = "a75b9705-226d-4ca9-85e3-39bbac884c44";
    public static float SPEED = 5, SPEEDTOINCREASE = 12, TIMETOINCREASETHESPEED = 1;
    public BaseWeapon weapon;
    BaseWeapon weaponPrev;
    public BaseWeapon[] weaponsOrder;
    private float timeToShowHeadPain = 0.5f, timeAcumShowHeadPain = 0;
    private boolean headPainEnabled = false;

    public DIRECTIONS directionLooking = DIRECTIONS.RIGHT;
    public HealthBar healthBar = new HealthBar();
    public Group grpAnimations;
    public Animation animStay, animWalk, animDie, animBlood;
    public Sprite sprHeadPainRight, sprHeadPainLeft;

    public Tom(GameEngine gameEngine, float health) {
        super(gameEngine, SPEED, SPEEDTOINCREASE, TIMETOINCREASETHESPEED, health);

        healthBar.setY(210);
        healthBar.setX(-20);
        addActor(healthBar);

        grpAnimations = new Group();

        animStay = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.TomStay.toString()));
        animStay.Play();
        grpAnimations.addActor(animStay);

        animWalk = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.TomWalking.toString()));
        animWalk.Play();
        grpAnimations.addActor(animWalk);

        animDie = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.TomDie.toString()));
        // The death animation is only added to the group on the killing hit. When it finishes, it
        // raises onDie.
        animDie.events = new IAnimationEvents() {
            @Override
            public void onFinish() {
                CallOnDie();
            }
        };

        animBlood = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.TomBlood.toString()));
        grpAnimations.addActor(animBlood);

        addActor(grpAnimations);

        direction = DIRECTIONS.RIGHT;
        drawRight(false);

        // A fixed width, which is used by getRectangle and by the right-edge check in act.
        this.setWidth(130);

        sprHeadPainRight = Assets.hashSprForAnims.get(Assets.enumRegForAnims.tomHeadPain.toString());
        sprHeadPainLeft = Assets.imgTomHeadPainInverted;
    }

    protected void CallOnDie() {
        if (lifeCycleEvents != null) {
            lifeCycleEvents.onDie(Tom.this);
        }
    }

    public void SetWeapon(BaseWeapon weapon) {
        // The old weapon has its drawing restored and is detached. The new weapon is only stored
        // when it is not null.
        if (this.weapon != null) {
            this.weapon.RestoreDraw();
            this.removeActor(this.weapon);
        }

        if (weapon != null) {
            this.weapon = weapon;
            this.weapon.ConfigInitDraw();

            if (directionLooking == DIRECTIONS.RIGHT) {
                // flip is true when the weapon's own direction differs from where Tom is looking,
                // so it is mirrored to match.
                this.weapon.drawRight(this.weapon.direction != DIRECTIONS.RIGHT);
            } else if (directionLooking == DIRECTIONS.LEFT) {
                this.weapon.drawLeft(this.weapon.direction != DIRECTIONS.LEFT);
            }
        }
    }

    public void act(float delta) {
        // The x before movement is saved so a step that crosses a screen limit can be undone.
        float xBackup = getX();
        super.act(delta);
        // Blood plays even after death, and is visible only while its animation runs.
        animBlood.executeAnim(delta, directionLooking, false);
        animBlood.setVisible(animBlood.isPlaying);

        if (death == false) {
            if (direction == DIRECTIONS.WITH_OUT_DIRECTION) {
                animStay.executeAnim(delta, directionLooking, true);
                animWalk.setVisible(false);
                animStay.setVisible(true);
            } else {
                animWalk.executeAnim(delta, directionLooking, true);
                animWalk.setVisible(true);
                animStay.setVisible(false);
            }

            // For 0.5 s after a hit, the head image of both the stay and walk animations is
            // replaced with the pain sprite for the current facing.
            if (headPainEnabled) {
                timeAcumShowHeadPain += delta;
                if (directionLooking == DIRECTIONS.RIGHT) {
                    animStay.getImage(HEAD_GUID).region = sprHeadPainRight;
                    animWalk.getImage(HEAD_GUID).region = sprHeadPainRight;
                } else {
                    animStay.getImage(HEAD_GUID).region = sprHeadPainLeft;
                    animWalk.getImage(HEAD_GUID).region = sprHeadPainLeft;
                }

                if (timeAcumShowHeadPain >= timeToShowHeadPain) {
                    headPainEnabled = false;
                    timeAcumShowHeadPain = 0;
                }
            }

            if (weapon != null) {
                weapon.act(delta);
            }

            // Steps onto or left of x 80 are undone. In frenzy mode, so are steps within 80 of
            // limitScreen.
            if (getX() <= 80 || (gameEngine.isFreenzy && getX() >= gameEngine.view.limitScreen - 80))
                setX(xBackup);

            // Outside frenzy mode, reaching 50 pixels past limitScreen ends the level. In store
            // mode it goes to the next screen. Otherwise it raises the level, saves, shows the
            // kill progress and opens the store.
            if (gameEngine.isFreenzy == false && (getX() + getWidth()) >= gameEngine.view.limitScreen + 50) {
                if (gameEngine.forStore == true)
                    gameEngine.view.game.NextScreen();
                else {
                    gameEngine.view.game.level++;
                    gameEngine.view.game.loading.SaveGame();

                    gameEngine.view.game.store.ShowProgressLastGame(gameEngine.aliensKilled);
                    gameEngine.view.game.setActualScreen(MainClass.Screens.STORE);
                }
            }
        } else {
            animDie.executeAnim(delta, directionLooking, false);
            animDie.setVisible(true);
            animWalk.setVisible(false);
            animStay.setVisible(false);
        }
    }

    @Override
    public void Move(DIRECTIONS direction) {
        // flip is computed before directionLooking changes, so it is true whenever the request
        // differs from the old facing.
        boolean flip = directionLooking != direction;

        // Stopping keeps the last facing, so idle animations still face where Tom last walked.
        if (direction != DIRECTIONS.WITH_OUT_DIRECTION && directionLooking != direction)
            directionLooking = direction;

        if (direction != DIRECTIONS.WITH_OUT_DIRECTION) {
            // Listeners are only told about real turns, not about stops.
            if (flip && events != null)
                events.OnDirectionChanged(this);
        }

        switch (direction) {
            case RIGHT: {
                drawRight(flip);
                super.Move(directionLooking);
            }
            break;
            case LEFT: {
                drawLeft(flip);
                super.Move(directionLooking);
            }
            break;
            default: {
                drawWithOutMove(flip);
                StopMove();
            }
            break;
        }
    }

    @Override
    public void drawWithOutMove(boolean flip) {
        if (weapon != null)
            weapon.drawWithOutMove(flip);
    }

    @Override
    public void drawLeft(boolean flip) {
        if (flip)
            flipImages();

        if (weapon != null)
            weapon.drawLeft(flip);

        // The blood animation's x depends on facing: -100 when looking left and 0 when looking
        // right.
        animBlood.setX(-100);
    }

    @Override
    public void drawRight(boolean flip) {
        if (flip)
            flipImages();

        if (weapon != null)
            weapon.drawRight(flip);

        animBlood.setX(0);
    }

    @Override
    public void flipImages() {

    }

    @Override
    public void Reset() {

    }

    @Override
    public void Hit(float damage) {
        health -= damage;
        // Health drops and blood plays on every hit, even after death.
        animBlood.Play();

        // onDie is raised when the die animation finishes, which plays once, on the killing hit
        if (health <= 0 && !death) {
            death = true;

            // The weapon is dropped on the killing hit.
            if (weapon != null) {
                SetWeapon(null);
            }

            grpAnimations.addActor(animDie);
            animDie.Play();
        }

        // The hurt sound plays once per pain window. Hits during the 0.5 s do not restart it.
        if (headPainEnabled == false) {
            headPainEnabled = true;

            Assets.playSound(Assets.sndHurt);
        }
    }

    /**
     * Cycles forward from the current index, skipping weapons with no bullets. Past the end it
     * wraps to index 0, the machete, which is taken without a bullet check, so the loop always
     * ends. Example: at index 2 with index 3 empty and index 4 loaded, index 4 is chosen.
     * weaponsOrder must already be built by SetWeapon(int).
     */
    public void SetWeapon() {
        boolean weaponChanged = false;

        do {
            if (gameEngine.view.game.actualWeapon + 1 < weaponsOrder.length) {
                gameEngine.view.game.actualWeapon++;

                FireWeapon fireWeapon = (FireWeapon) weaponsOrder[gameEngine.view.game.actualWeapon];
                if (fireWeapon.bulletsLeft > 0) {
                    weaponChanged = true;
                    SetWeapon(weaponsOrder[gameEngine.view.game.actualWeapon]);
                }
            } else {
                SetWeapon(weaponsOrder[0]);
                gameEngine.view.game.actualWeapon = 0;
                weaponChanged = true;
            }
        } while (weaponChanged == false);

        // Updates the on-screen ammunition icon to match the chosen weapon.
        gameEngine.view.gameInfo.imgBullet.region = weapon.imgBox;
    }

    public void PullTrigger() {
        if (weapon != null)
            weapon.PullTrigger();
    }

    public void ReleaseTrigger() {
        if (weapon != null)
            weapon.ReleaseTrigger();
    }

    @Override
    public Rectangle getRectangle() {
        Rectangle rec = super.getRectangle();

        // When facing right, the hit box is moved 40 pixels left.
        if (directionLooking == DIRECTIONS.RIGHT)
            rec.x -= 40;

        return rec;
    }

    public void setVisibleInAnim(boolean visible, String guid) {
        // Shows or hides the part with that guid in both the walk and stay animations.
        animWalk.setVisible(visible, guid);
        animStay.setVisible(visible, guid);
    }

    public void PlayMachete() {
        // The current weapon is remembered so StopMachete can restore it.
        weaponPrev = weapon;
        gameEngine.machete.playFromMacheteButton = true;
        SetWeapon(gameEngine.machete);
        PullTrigger();
    }

    public void StopMachete() {
        // The trigger is released before swapping back, so the release reaches the machete and not
        // the restored weapon.
        ReleaseTrigger();
        SetWeapon(weaponPrev);
    }

    public void SetWeapon(int actualWeapon) {
        if (weaponsOrder == null) {
            // Built on first use from the engine's weapons. Indexes run 0 to 5, in the order
            // machete, gun, shotgun, m16, rifle, minigun.
            weaponsOrder = new BaseWeapon[]{gameEngine.machete, gameEngine.gun, gameEngine.shotGun, gameEngine.m16, gameEngine.rifle, gameEngine.minigun};
        }

        SetWeapon(weaponsOrder[actualWeapon]);
    }
}

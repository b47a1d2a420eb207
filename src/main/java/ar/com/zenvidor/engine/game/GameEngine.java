/*
 * Runs one level: it owns the alien and bullet pools, the weapon set and the spawn timing. In
 * frenzy mode the constructor builds fresh weapons with no bullets; otherwise it reuses the
 * weapons stored on view.game and rebinds them to this engine and view.tom. Each act() updates the
 * HUD bullet icon and returns early in store mode or while paused. Otherwise it advances a
 * repeating cycle of a calm phase then a rocking phase, picks the frenzy spawn interval, copies
 * the player's health to view.game and spawns aliens through CreateZombie. Weapons call
 * checkColition to damage live aliens, and the static ref points to the most recently constructed
 * engine.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.Utils;
import ar.com.zenvidor.engine.characters.BaseAlien;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.House;
import ar.com.zenvidor.engine.characters.objects.BloodFloorManager;
import ar.com.zenvidor.engine.game.pools.Alien1Pool;
import ar.com.zenvidor.engine.game.pools.Alien2Pool;
import ar.com.zenvidor.engine.game.pools.Alien3Pool;
import ar.com.zenvidor.engine.game.pools.BasePool;
import ar.com.zenvidor.engine.game.pools.BulletPool;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;
import ar.com.zenvidor.screens.BaseGame;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class GameEngine {

    /**
     * Overwritten by each constructor call.
     */
    public static GameEngine ref;

    public BaseGame view;
    public ArrayList<House> lstHouse;

    public int aliensKilled;

    public boolean isInPause;

    boolean bossCreated; //Para que pop el boss 1 vez

    public Alien1Pool alien1Pool;
    public Alien2Pool alien2Pool;
    public Alien3Pool alien3Pool;
    public BulletPool bulletPool;

    public Machete machete;
    public Gun gun;
    public ShotGun shotGun;
    public Rifle rifle;
    public M16 m16;
    public MiniGun minigun;

    //Freenzy vars
    public boolean forStore;//Controla que no se creen los enemigos. Se usa para la opcion de store
    public boolean isFreenzy;

    /**
     * Starts at 1 and grows by one at the end of each rocking phase. Only frenzy mode uses it, to
     * choose the spawn interval.
     */
    private int levelFrenzy;
    /**
     * Side of the camera where the next alien spawns. It flips after each alien only in frenzy
     * mode, so other modes always spawn on the right.
     */
    boolean right;

    /**
     * Seconds between spawn attempts, with secondsToCreateAcum as the elapsed time since the last
     * one.
     */
    float secondsToCreate;
    float secondsToCreateAcum;

    /**
     * timeToRockAcum counts up from 0. Rocking starts when it reaches timeToRock (20) and ends at
     * timeToRockEnd (60), where it resets, giving 20 s calm and 40 s rocking per 60 s cycle.
     */
    float timeToRock;
    float timeToRockEnd;
    float timeToRockAcum;
    boolean isRocking;

    private float totalTime;

    public GameEngine(BaseGame view, boolean isForStore, boolean isFreenzy) {
        levelFrenzy = 1;
        right = true;
        secondsToCreate = 1;
        secondsToCreateAcum = 0;
        timeToRock = 20;
        timeToRockEnd = 60;
        timeToRockAcum = 0;
        isRocking = false;

        bossCreated = false;
        ref = this;
        forStore = isForStore;
        this.isFreenzy = isFreenzy;
        this.view = view;
        lstHouse = new ArrayList<House>();

        isInPause = false;
        alien1Pool = new Alien1Pool(this);
        alien2Pool = new Alien2Pool(this);
        alien3Pool = new Alien3Pool(this);
        bulletPool = new BulletPool(this);

        // Frenzy gets its own weapons emptied to 0 bullets, so ammo must come from gameplay.
        if (isFreenzy) {
            machete = new Machete(this, view.tom);
            gun = new Gun(this, view.tom);
            gun.bulletsLeft = 0;
            shotGun = new ShotGun(this, view.tom);
            shotGun.bulletsLeft = 0;
            rifle = new Rifle(this, view.tom);
            rifle.bulletsLeft = 0;
            m16 = new M16(this, view.tom);
            m16.bulletsLeft = 0;
            minigun = new MiniGun(this, view.tom);
            minigun.bulletsLeft = 0;
        } else {
            // Reuses the weapons kept on view.game so their ammo carries over, and points them at
            // this engine and player so they stop using the ones from a previous level.
            machete = new Machete(this, view.tom);
            gun = view.game.gun;
            gun.gameEngine = this;
            gun.tom = view.tom;
            shotGun = view.game.shotGun;
            shotGun.gameEngine = this;
            shotGun.tom = view.tom;
            rifle = view.game.rifle;
            rifle.gameEngine = this;
            rifle.tom = view.tom;
            m16 = view.game.m16;
            m16.gameEngine = this;
            m16.tom = view.tom;
            minigun = view.game.minigun;
            minigun.gameEngine = this;
            minigun.tom = view.tom;
        }

        // Points the shared blood-floor pool at this engine.
        BloodFloorManager.getInstance().pool.game = this;
    }

    /**
     * No houses in store or frenzy mode. Otherwise one house every 3500 px starting at 3500, while
     * x < stageWidth; a 12000 stage gives houses at 3500, 7000 and 10500.
     */
    public void CreateHouses() {

        if (forStore || isFreenzy) {
            return;
        }

        House h;
        int x = 3500;
        while (x < Config.stageWidth) {
            h = new House(this);
            h.setTouchable(Touchable.enabled);
            h.setX(x);
            h.setY(155f);
            view.stage.addActor(h);
            lstHouse.add(h);
            x += 3500;
        }
    }

    public int getAliensKilled() {
        return aliensKilled;
    }

    public void incrementAliensKilled() {
        aliensKilled++;
    }

    public void act(float deltaTime) {

        // Done before the pause check, so the HUD icon follows weapon changes even while paused.
        if (view.tom.weapon != null)
            view.gameInfo.imgBullet.region = view.tom.weapon.imgBox;

        if (forStore || isInPause)
            return;

        totalTime += deltaTime;

        secondsToCreateAcum += deltaTime;
        timeToRockAcum += deltaTime;

        // timeToRockAcum is reset only when rocking ends. Rocking starts at 20 s, and at 60 s it
        // ends and levelFrenzy becomes 2. Each switch also zeroes secondsToCreateAcum, restarting
        // the spawn timer.
        if (!isRocking) {
            if (timeToRockAcum >= timeToRock) {
                secondsToCreateAcum = 0;
                isRocking = true;
            }
        } else {
            if (timeToRockAcum >= timeToRockEnd) {
                secondsToCreateAcum = 0;
                isRocking = false;
                levelFrenzy++;
                timeToRockAcum = 0;
            }
        }

        if (isFreenzy) {
            // Both branches match at every level. The interval is 2 s for levels 1–2, 1.5 s for
            // 3–6 and 1 s from level 7, which is reached after six 60 s cycles.
            switch (levelFrenzy) {
                case 1:
                case 2:
                    if (isRocking) {
                        secondsToCreate = 2;
                    } else {
                        secondsToCreate = 2;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    if (isRocking) {
                        secondsToCreate = 1.5f;
                    } else {
                        secondsToCreate = 1.5f;
                    }
                    break;
                case 6:
                    if (isRocking) {
                        secondsToCreate = 1.5f;
                    } else {
                        secondsToCreate = 1.5f;
                    }
                    break;
                default:
                    if (isRocking) {
                        secondsToCreate = 1;
                    } else {
                        secondsToCreate = 1;
                    }
                    break;
            }
        }

        // Cast to int, so fractional health is truncated. HealthBar reads this value.
        view.game.health = (int) view.tom.health;

        CreateZombie(deltaTime);
    }

    private void CreateZombie(float deltaTime) {

        int z;
        BaseAlien zombie;

        // Resetting the accumulator to 0 rather than subtracting drops any overshoot. With a 1.5 s
        // interval and 1.6 s elapsed, the next spawn waits a full 1.5 s.
        if (secondsToCreateAcum >= secondsToCreate) {
            secondsToCreateAcum = 0;

            // When the player passes x = 11000, the next spawn tick creates one boss (an alien3)
            // 700 px beyond the right edge of a 427-half-width view. It gets Config.BossHealth and
            // exactly its original speed, and ignores the alive-alien cap. bossCreated keeps it
            // from spawning again.
            if (view.tom.getX() > 11000 && !bossCreated) {
                zombie = alien3Pool.obtain();
                zombie.setX(view.cam.position.x + 427f + 700f);
                zombie.setSpeed(Rnd.GetFloat(zombie.speedOriginal, zombie.speedOriginal));
                zombie.setY(view.tom.getY());
                zombie.health = Config.BossHealth;
                view.stage.addActor(zombie);
                zombie.Move(DIRECTIONS.RIGHT);
                bossCreated = true;
            } else {

                // Counts live aliens across the three pools. Spawning stops at 20 in frenzy and at
                // 3 otherwise.
                int itemsUsed = alien1Pool.usedItems.size + alien2Pool.usedItems.size + alien3Pool.usedItems.size;
                if ((isFreenzy && itemsUsed < 20) || (!isFreenzy && itemsUsed < 3)) {
                    if (!isFreenzy) {
                        // In normal mode the first eligible tick raises the interval from its
                        // initial 1 s to 5 s for the rest of the level.
                        secondsToCreate = 5f;
                    }

                    int maxZombie = 0;
                    float speedVar = 2;

                    // maxZombie is 11 for levels 1–3 and 13 from level 4. It bounds the type roll
                    // below.
                    if (view.game.level >= 1 && view.game.level <= 3) {
                        maxZombie = 11;
                    } else if (view.game.level >= 4) {
                        maxZombie = 13;
                    }

                    int cant = Rnd.GetInt(1, 2);

                    for (int count = 0; count < cant; count++) {

                        // 1–6 picks alien1, 7–10 alien2 and anything higher alien3, so raising
                        // maxZombie to 13 widens the alien3 range.
                        z = Rnd.GetInt(1, maxZombie);

                        if (z >= 1 && z <= 6) {
                            zombie = alien1Pool.obtain();
                        } else if (z >= 7 && z <= 10) {
                            zombie = alien2Pool.obtain();
                        } else {
                            zombie = alien3Pool.obtain();
                        }

                        // Spawns off screen, 300 px beyond the view edge and 400 px further for
                        // each extra alien in the batch. With the camera at 1000, a second alien
                        // on the right lands at 1000 + 427 + 300 + 400 = 2127, and a first alien
                        // on the left at 273.
                        if (right) {
                            zombie.setX(view.cam.position.x + 427f + 300f + (count * 400));
                        } else {
                            zombie.setX(view.cam.position.x - 427f - 300f - (count * 400));
                        }
                        // Speed is drawn between half and double the alien's original speed.
                        zombie.setSpeed(Rnd.GetFloat(zombie.speedOriginal / speedVar, zombie.speedOriginal * speedVar));
                        if (isFreenzy)
                            right = !right;
                        zombie.setY(view.tom.getY());
                        view.stage.addActor(zombie);
                        zombie.Move(DIRECTIONS.RIGHT);
                    }
                }
            }
        }
    }

    /**
     * Ignores obj and builds a new array of the three alien pools on each call.
     */
    public Array<BasePool> GetPoolesOfEnemies(BaseObject obj) {
        Array<BasePool> rta = new Array<BasePool>();
        rta.add(alien1Pool);
        rta.add(alien2Pool);
        rta.add(alien3Pool);
        return rta;
    }

    /**
     * Damages live aliens overlapping objectTocheck until the hit budget runs out, and returns the
     * hits left. With howManyPeopleCanHit 3, peopleHited 1 and one overlap, it returns 1. Reaching
     * the cap returns 0 at once. If peopleHited already meets the cap, nothing is checked and the
     * result is howManyPeopleCanHit - peopleHited.
     */
    public int checkColition(BaseObject objectTocheck, float damage, int peopleHited, int howManyPeopleCanHit) {

        if (peopleHited < howManyPeopleCanHit) {
            Array<BasePool> pools = GetPoolesOfEnemies(objectTocheck);
            for (BasePool p : pools) {
                for (Object bo : p.usedItems) {

                    // Dead characters still in usedItems are skipped, so they take no damage and
                    // use no hits.
                    if (((BaseCharacter)bo).death)
                        continue;

                    if (Utils.IntersectRectangles(((BaseObject) bo).getRectangle(), objectTocheck.getRectangle())) {

                        if (bo instanceof BaseAlien) {
                            ((BaseAlien) bo).Hit(damage);
                        }

                        peopleHited++;
                        if (peopleHited >= howManyPeopleCanHit)
                            return 0;
                    }
                }
            }
        }
        return howManyPeopleCanHit - peopleHited;
    }

    /**
     * Opens every house whose area overlaps a 5x5 box at the touch point. The area leaves out the
     * house's leftmost 50 px.
     */
    public void TouchHouse(float x, float y) {
        Rectangle touch = new Rectangle(x, y, 5f, 5f);
        Rectangle houseArea = new Rectangle();
        for (House h : lstHouse) {

            houseArea.x = h.getX() + 50f;
            houseArea.y = h.getY();
            houseArea.width = h.getWidth() - 50f;
            houseArea.height = h.getHeight();

            if (Utils.IntersectRectangles(touch, houseArea)) {
                h.Open();
            }
        }
    }

    enum enumCrates {
        HEALTH,
        GUN,
        SHOTGUN,
        RIFLE,
        M16,
        MINIGUN
    }
}

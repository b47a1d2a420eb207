/*
 * Plain BaseAmmo subtype that BulletPool creates and FireWeapon launches.
 */
package ar.com.zenvidor.engine.weapons;

import ar.com.zenvidor.engine.game.GameEngine;

public class Bullet extends BaseAmmo {


    public Bullet(GameEngine g){
        super(g);
    }


}

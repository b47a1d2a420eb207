/*
 * Pool of Bullet objects that FireWeapon draws from for each shot.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.weapons.Bullet;

public class BulletPool extends BasePool<Bullet> {

    public BulletPool(GameEngine game) {
        super(game);
    }

    @Override
    protected Bullet newObject() {
        return new Bullet(game);
    }
}

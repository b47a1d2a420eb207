/*
 * Pool of BloodFloor objects; unlike the alien pools it attaches no death hook, so callers free
 * them back themselves.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.characters.objects.BloodFloor;
import ar.com.zenvidor.engine.game.GameEngine;

public class BloodFloorPool extends BasePool<BloodFloor> {


    public BloodFloorPool(GameEngine game) {
        super(game);
    }

    @Override
    protected BloodFloor newObject() {
        return new BloodFloor(game);
    }
}

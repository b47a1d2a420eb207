/*
 * Builds Alien3 enemies at Config.Alien3Health and gives each one a death hook that recycles it
 * through the engine's alien3Pool.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Alien3;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.GameEngine;

public class Alien3Pool extends BasePool<Alien3> {
    public Alien3Pool(GameEngine game) {
        super(game);
    }

    @Override
    protected Alien3 newObject() {
        Alien3 c=new Alien3(game,Config.Alien3Health);

        c.lifeCycleEvents=new BaseCharacter.BaseCharacterLifeCycle() {
            @Override
            public void onDie(BaseCharacter character) {
                // Reset comes before free, so the alien waiting in the pool is already restored;
                // it must still have a parent, since free detaches it.
                character.Reset();
                game.alien3Pool.free((Alien3)character);
            }
        };

        return c;
    }
}

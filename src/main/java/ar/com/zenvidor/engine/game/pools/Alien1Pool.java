/*
 * Builds Alien1 enemies at Config.Alien1Health and gives each one a death hook that recycles it
 * through the engine's alien1Pool.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Alien1;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.GameEngine;

public class Alien1Pool extends BasePool<Alien1> {
    public Alien1Pool(GameEngine game) {
        super(game);
    }

    @Override
    protected Alien1 newObject() {
        Alien1 c=new Alien1(game,Config.Alien1Health);

        c.lifeCycleEvents=new BaseCharacter.BaseCharacterLifeCycle() {
            @Override
            public void onDie(BaseCharacter character) {
                // Reset comes before free, so the alien waiting in the pool is already restored;
                // it must still have a parent, since free detaches it.
                character.Reset();
                game.alien1Pool.free((Alien1)character);
            }
        };

        return c;
    }
}

/*
 * Builds Alien2 enemies at Config.Alien2Health and gives each one a death hook that recycles it
 * through the engine's alien2Pool.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.characters.Alien2;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.GameEngine;

public class Alien2Pool extends BasePool<Alien2> {
    public Alien2Pool(GameEngine game) {
        super(game);
    }

    @Override
    protected Alien2 newObject() {
        Alien2 c=new Alien2(game,Config.Alien2Health);

        c.lifeCycleEvents=new BaseCharacter.BaseCharacterLifeCycle() {
            @Override
            public void onDie(BaseCharacter character) {
                // Reset comes before free, so the alien waiting in the pool is already restored;
                // it must still have a parent, since free detaches it.
                character.Reset();
                game.alien2Pool.free((Alien2)character);
            }
        };

        return c;
    }
}

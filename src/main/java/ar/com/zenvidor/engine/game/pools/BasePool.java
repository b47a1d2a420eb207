/*
 * Base for the game's libGDX pools: obtain also records each object in usedItems, and free removes
 * it from there, detaches it from its parent actor and returns it to the pool.
 */
package ar.com.zenvidor.engine.game.pools;

import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public abstract class BasePool<T> extends Pool<T> {
    public GameEngine game;

    public Array<T> usedItems;

    public BasePool(GameEngine game){
        usedItems=new Array<T>();
        this.game=game;
    }

    @Override
    public T obtain() {
        T obj=super.obtain();
        usedItems.add(obj);
        return obj;
    }

    @Override
    public void free(T object) {
        // Passing false makes the lookup compare with equals rather than by identity.
        usedItems.removeValue(object,false);
        // T must be an Actor that currently has a parent, or the cast or the removeActor call
        // fails.
        Actor act=(Actor)object;
        act.getParent().removeActor(act);
        super.free(object);
    }
}

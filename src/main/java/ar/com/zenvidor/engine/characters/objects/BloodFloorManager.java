/*
 * Lazily creates a single manager that takes BloodFloor objects from a pool. It starts each one
 * with a random or death-sized type for five seconds and hands it back to the pool when its timer
 * finishes.
 */
package ar.com.zenvidor.engine.characters.objects;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.pools.BloodFloorPool;

public class BloodFloorManager{// entre map back and GRPPLAYERS
	
	
	private static BloodFloorManager instance;
	public static BloodFloorManager getInstance(){
		if ( instance == null ) {
			instance = new BloodFloorManager();
		}
		return instance;
	}
	
	private BloodFloorManager(){
	}
	
	
	public BloodFloorPool pool = new BloodFloorPool(null);
	
	/**
	 * A hit that is not a death gets SMALL or MEDIUM from Rnd.GetInt(0, 1), and a death always
	 * gets BIG_X_2. The listener is replaced on every reuse; setting it after Start is fine
	 * because the timer only advances in act.
	 */
	public BloodFloor ShowBlood(boolean die, DIRECTIONS dir, float x, float y){
		BloodFloor.BLOOD_TYPE type = null;
		if(!die){
			switch (Rnd.GetInt(0, 1)) {
				case 0:type = BloodFloor.BLOOD_TYPE.SMALL;break;
				case 1:type = BloodFloor.BLOOD_TYPE.MEDIUM;break;
			}
		}else{
			type = BloodFloor.BLOOD_TYPE.BIG_X_2;
		}
		BloodFloor blood = pool.obtain();
		blood.Start(type, 5, dir, x, y);
		blood.events = new BloodFloor.Events() {
			@Override
			public void onFinish(BloodFloor obj) {
				pool.free(obj);
			}
		};
		pool.game.view.grpBetweenBackAndActor.addActor(blood);
		return blood;
	}
}

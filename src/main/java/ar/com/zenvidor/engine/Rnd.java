/*
 * Static helpers over one shared Random. GetInt needs max >= min, because nextInt throws
 * IllegalArgumentException for a bound of zero or less.
 */
package ar.com.zenvidor.engine;

import java.util.Random;

public class Rnd {

	private static final Random random = new Random();

	/**
	 * Both ends are included: GetInt(1, 2) gives 1 or 2.
	 */
	public static int GetInt(int min, int max) {
		return min + random.nextInt(max - min + 1);
	}

	/**
	 * A value from min up to max. Equal bounds give that value.
	 */
	public static float GetFloat(float min, float max) {
		return min + random.nextFloat() * (max - min);
	}
}

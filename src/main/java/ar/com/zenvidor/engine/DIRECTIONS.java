/*
 * A plain enum compared by identity, with three constants in the order RIGHT, LEFT,
 * WITH_OUT_DIRECTION.
 */
package ar.com.zenvidor.engine;

/**
 * Where an object moves or looks. WITH_OUT_DIRECTION means standing still.
 */
public enum DIRECTIONS {
	RIGHT,
	LEFT,
	WITH_OUT_DIRECTION
}

/*
 * Lets the Universal Tween Engine animate scene2d actors. getValues copies the current value of
 * the chosen property into the array and returns how many slots it filled, and setValues writes
 * the interpolated values back in the same slot order. Position, origin and scale use two slots (x
 * then y); rotation and opacity use one.
 */
package ar.com.zenvidor.engine;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorAccessor implements TweenAccessor<Actor> {
	public static final int		POSITION_XY		= 2;
	public static final int		SCALE_XY		= 3;
	public static final int		ROTATION		= 4;
	public static final int		OPACITY			= 5;
	public static final int		ORIGIN_XY		= 1;
	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		// Stays 0 for an unknown tween type, so with assertions disabled the default branch
		// reports that no values were read.
		int returnValue = 0;
		switch (tweenType) {
		
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			returnValue = 2;
			break;
		case ORIGIN_XY:
			returnValues[0] = target.getOriginX();
			returnValues[1] = target.getOriginY();
			returnValue = 2;
			break;

		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			returnValue = 2;
			break;
		case ROTATION:
			returnValues[0] = target.getRotation();
			returnValue = 1;
			break;
		case OPACITY:
			returnValues[0] = target.getColor().a;
			returnValue = 1;
			break;
		default:
			assert false;
			break;
		}
		return returnValue;
}

@Override
public void setValues(Actor target, int tweenType, float[] newValues) {
	switch (tweenType) {
	case POSITION_XY:
		target.setX(newValues[0]);
		target.setY(newValues[1]);
		break;
	case ORIGIN_XY:
		target.setOriginX(newValues[0]);
		target.setOriginY(newValues[1]);
		break;
		
	case SCALE_XY:
		target.setScaleX(newValues[0]);
		target.setScaleY(newValues[1]);
		break;
	case ROTATION:
		target.setRotation(newValues[0]);
		break;
	case OPACITY:
		// Writes alpha straight into the actor's own color object, so the fade shows without a
		// setColor call.
		target.getColor().a= newValues[0];
		break;
	default:
		assert false;
		break;
	}
}


}

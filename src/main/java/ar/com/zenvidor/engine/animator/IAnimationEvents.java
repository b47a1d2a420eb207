/*
 * Callback that Animation fires when a non-looping run finishes.
 */
package ar.com.zenvidor.engine.animator;

public interface IAnimationEvents 
{
	public void onFinish();
}

/*
 * A one-shot timer driven by the caller's frame deltas. act adds each delta, and the first call
 * that reaches the total fires the event and sets launched, so every later call returns at once.
 */
package ar.com.zenvidor.engine;

/**
 * Sums the deltas it is given and launches its event once, when the seconds are reached.
 */
public class EventLauncher {

	public interface EventToLaunch {
		void onEvent();
	}

	private float seconds;
	private float secondsAcum;
	private boolean launched;
	private EventToLaunch event;

	public EventLauncher(float seconds, EventToLaunch event) {
		this.seconds = seconds;
		this.event = event;
	}

	public void act(float delta) {
		if (launched)
			return;

		secondsAcum += delta;
		if (secondsAcum >= seconds) {
			launched = true;
			event.onEvent();
		}
	}
}

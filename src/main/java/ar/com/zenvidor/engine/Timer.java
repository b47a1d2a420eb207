/*
 * A countdown timer observed through java.util.Observable. Start records System.nanoTime, and
 * Update must be polled; it returns whole seconds elapsed, or 0 when stopped. Once elapsed seconds
 * reach totalTime, observers are notified and the timer stops.
 */
package ar.com.zenvidor.engine;

import java.util.Observable;
import java.util.concurrent.TimeUnit;

public class Timer extends Observable {
	
	private long totalTime;
	private long startTime;
	private long secondsElapsed;
	private boolean started;

	public Timer(){
		
	}
	
	public Timer(long timeSeconds) {
		this.setTotalTime(timeSeconds);
	}

	public long Update() {
		long rta = 0;
		if (started) {
			long actualTime = System.nanoTime();
			// Conversion truncates: 1.9 s elapsed counts as 1.
			secondsElapsed = TimeUnit.SECONDS.convert(actualTime - startTime,
					TimeUnit.NANOSECONDS);
			if(secondsElapsed >=totalTime){
				setChanged();
				notifyObservers();
				Stop();
			}
			rta = secondsElapsed;
		}
		return rta;
	}
	public void Start(){
		
		this.started = true;
		startTime = System.nanoTime();
	}

	public void Stop(){
		this.started = false;
	}
	
	public long getSecondsElapsed() {
		return secondsElapsed;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	public boolean isStarted() {
		return started;
	}

	public String GetMinutesAndSecondsRemaining(){
		// Example: total 125 and elapsed 3 leave 122, giving minutes 2 and seconds 2, formatted
		// "2:2" with no zero padding.
		int seconds = (int) (totalTime - this.secondsElapsed);
		
		int minutes = seconds/60;
		
		seconds = seconds - minutes * 60;
		
		return String.format("%d:%d",minutes, seconds);
		
	}
}

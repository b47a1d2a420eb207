/*
 * Tests for engine classes that run with no window and no harness: Timer, UnitConverter, Rnd,
 * EventLauncher, and BaseObject's movement through a bare subclass.
 */
package ar.com.zenvidor.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.engine.characters.BaseObject;

import org.junit.Test;

import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * The engine's parts that need no window.
 */
public class EnginePartsTest {

	@Test
	public void aTimerNotifiesOnceWhenTheTimeIsUpAndShowsWhatRemains() throws Exception {
		Timer timer = new Timer(1);
		final int[] notified = new int[1];
		timer.addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				notified[0]++;
			}
		});
		timer.Start();
		// Update returns 0 while time remains, and the 1 s timer shows as 0:1.
		assertEquals(0, timer.Update());
		assertEquals(0, notified[0]);
		assertEquals("0:1", timer.GetMinutesAndSecondsRemaining());

		// The test waits in real time, so the Timer measures wall-clock time and not frame deltas.
		Thread.sleep(1100);
		assertEquals(1, timer.Update());
		assertEquals(1, notified[0]);
		assertFalse(timer.isStarted());
		// Once it has fired, the timer is stopped: Update neither returns 1 nor notifies again.
		assertEquals(0, timer.Update());
		assertEquals(1, notified[0]);

		// 125 s is 2 minutes and 5 seconds, with no leading zero on the seconds.
		assertEquals("2:5", new Timer(125).GetMinutesAndSecondsRemaining());
	}

	@Test
	public void unitsConvertAtAHundredThousandPixelsAKilometre() {
		// 36 km/h is 0.01 km, or 1000 px, a second, so half a second is 500 px.
		assertEquals(500f, UnitConverter.ConvertToPixelsFromTime(36, 0.5f), 0.001f);
		assertEquals(150000f, UnitConverter.ConvertKilometersToPixels(1.5f), 0);
		assertEquals(0.25f, UnitConverter.ConvertPixelsToKilometers(25000), 0);
	}

	@Test
	public void randomNumbersStayWithinBothEnds() {
		Set<Integer> seen = new HashSet<Integer>();
		// Over 500 draws of 0 or 1, missing either value is practically impossible.
		for (int i = 0; i < 500; i++) {
			seen.add(Rnd.GetInt(0, 1));
			float f = Rnd.GetFloat(-10, 10);
			assertTrue(f >= -10 && f <= 10);
		}
		assertEquals(2, seen.size());
		assertTrue(seen.contains(0) && seen.contains(1));
		assertEquals(3f, Rnd.GetFloat(3, 3), 0);
	}

	@Test
	public void anEventLauncherFiresOnceWhenItsSecondsAddUp() {
		final int[] fired = new int[1];
		EventLauncher launcher = new EventLauncher(2, new EventLauncher.EventToLaunch() {
			public void onEvent() {
				fired[0]++;
			}
		});
		launcher.act(1.5f);
		assertEquals(0, fired[0]);
		launcher.act(0.5f);
		assertEquals(1, fired[0]);
		launcher.act(5);
		assertEquals(1, fired[0]);
	}

	/**
	 * A BaseObject whose draw methods do nothing, so act can run with no images.
	 */
	static class Walker extends BaseObject {
		Walker() {
			super(null, 5, 12, 1);
		}

		public void drawWithOutMove(boolean flip) {
		}

		public void drawLeft(boolean flip) {
		}

		public void drawRight(boolean flip) {
		}

		public void flipImages() {
		}

		/**
		 * Returns how far one act of delta moved it along x.
		 */
		float step(float delta) {
			float x = getX();
			act(delta);
			return getX() - x;
		}
	}

	@Test
	public void anObjectSpeedsUpToItsTargetAndStandsWhileStopped() {
		Walker walker = new Walker();
		assertEquals(0, walker.step(0.1f), 0);

		walker.Move(DIRECTIONS.RIGHT);
		// The first step after Move is taken at 6.2 km/h.
		assertEquals(UnitConverter.ConvertToPixelsFromTime(6.2f, 0.1f), walker.step(0.1f), 0.001f);
		for (int i = 0; i < 20; i++)
			walker.step(0.1f);
		float step = walker.step(0.1f);
		// After about two seconds the speed settles between 12 and 13.2 km/h.
		assertTrue(step >= UnitConverter.ConvertToPixelsFromTime(12, 0.1f) && step <= UnitConverter.ConvertToPixelsFromTime(13.2f, 0.1f));

		walker.StopFor(1);
		// StopFor(1) keeps it still through these 0.5 s; by 1.1 s it walks again.
		assertEquals(0, walker.step(0.5f), 0);
		assertTrue(walker.step(0.6f) > 0);

		walker.Move(DIRECTIONS.LEFT);
		// Turning drops the speed back, so the first step left is shorter than the last step
		// right.
		assertTrue("turning starts again from 5 km/h", walker.step(0.1f) > -step);
		walker.StopMove();
		assertEquals(0, walker.step(0.1f), 0);
	}
}

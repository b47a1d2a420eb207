/*
 * Checks a first run with 30 tap points pending at the handler. After the harness starts, the Menu
 * shows, the assets and animations are loaded, the progress is fresh, and the pending points have
 * become money. It also checks that settings keep their defaults and reach the preferences file,
 * that left frames mirror the right ones, and that an Animation picks its frame from the time
 * passed to it.
 */
package ar.com.zenvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.animator.Animation;
import ar.com.zenvidor.engine.animator.AnimationInfo;
import ar.com.zenvidor.engine.animator.IAnimationEvents;
import ar.com.zenvidor.engine.animator.PartInfo;
import ar.com.zenvidor.screens.Menu;

import org.junit.ClassRule;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A first run, with 30 tap points waiting at the activity handler.
 */
public class StartTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(30);

	@Test
	public void startLoadsEverythingAndTheProgressThenShowsTheMenu() {
		MainClass main = harness.main;
		assertTrue(harness.screen() instanceof Menu);
		// onLoad ran exactly once while loading.
		assertEquals(1, harness.handler.loads);
		assertEquals(256f, ((Image) main.loading.stage.getRoot().findActor("imgLoading")).getWidth(), 0);
		assertEquals(24, Assets.animatorController.hashAnimations.size());
		assertNotNull(Assets.hashBack.get(Assets.enumRegBack.house.toString()));
		assertNotNull(Assets.fuenteMoney);
		assertNotNull(Assets.mscGame);

		assertEquals("100 to start with and the 30 tap points", 130, main.totalMoney);
		// The handler's tapPoints dropped to 0, so the points were spent at the handler and not
		// only added.
		assertEquals(0, harness.handler.tapPoints);
		assertEquals(130, Config.getConfigInt(Config.enumConfigInt.TotalMoney));
		assertEquals(500, main.health);
		assertEquals(1, main.level);
		// A fresh game starts with no rounds for any firearm.
		assertEquals(0, main.gun.bulletsLeft + main.shotGun.bulletsLeft + main.m16.bulletsLeft + main.rifle.bulletsLeft
				+ main.minigun.bulletsLeft);
	}

	@Test
	public void settingsSeedTheirDefaultsAndAreKeptOnDisk() throws Exception {
		// The defaults are already stored under the enum names and the Music key.
		assertEquals(500, Config.preferences.getInteger(Config.enumConfigInt.Healt.toString()));
		assertTrue(Config.preferences.getBoolean("Music"));

		// A counter or achievement read before any write gives its default, and its key is in the
		// preferences afterwards.
		assertEquals(0, Config.getConfigInt(Config.enumConfigInt.TotalZombiesKilled));
		assertTrue(Config.preferences.contains(Config.enumConfigInt.TotalZombiesKilled.toString()));
		assertFalse(Config.getAchievement(Config.enumAchievementes.AchiRampage1));
		assertTrue(Config.preferences.contains(Config.enumAchievementes.AchiRampage1.toString()));

		Config.setConfigInt(Config.enumConfigInt.Level, 7);
		Config.setAchievement(Config.enumAchievementes.AchiMartyr2, true);
		assertEquals(7, Config.getConfigInt(Config.enumConfigInt.Level));
		assertTrue(Config.getAchievement(Config.enumAchievementes.AchiMartyr2));
		// Reads the file straight from disk, showing that both writes reached it and were not only
		// held in memory.
		String stored = new String(Files.readAllBytes(new File(System.getProperty("user.home"), ".prefs/"
				+ harness.main.preferencesFileName).toPath()), StandardCharsets.UTF_8);
		assertTrue(stored.contains("AchiMartyr2") && stored.contains("Level"));
	}

	@Test
	public void animationsParseTheirFramesAndMirrorTheLeftOnes() {
		AnimationInfo walk = Assets.animatorController.hashAnimations.get(Assets.enumAnimations.TomWalking.toString());
		assertEquals(0.1f, walk.frameTime, 0);
		assertEquals(130f, walk.width, 0);
		assertEquals(4, walk.lstFrameRight.size);
		assertEquals(4, walk.lstFrameLeft.size);

		// The first part of the first frame in each direction.
		PartInfo right = walk.lstFrameRight.get(0).lstPart.get(0);
		PartInfo left = walk.lstFrameLeft.get(0).lstPart.get(0);
		assertEquals("tomLeg", right.name);
		assertEquals(45f, right.X, 0);
		assertEquals(15f, right.imageRotation, 0);
		assertEquals(1f, right.opacity, 0);
		assertEquals("the width less x less the sprite's width", 130f - 45f - 24f, left.X, 0);
		// The left frame negates the rotation and flips the sprite.
		assertEquals(-15f, left.imageRotation, 0);
		assertTrue(left.spr.isFlipX());
		// The third part of the Gun animation's first frame starts hidden.
		assertEquals(0f, Assets.animatorController.hashAnimations.get(Assets.enumAnimations.Gun.toString())
				.lstFrameRight.get(0).lstPart.get(2).opacity, 0);
	}

	@Test
	public void anAnimationPicksItsFrameByTimeAndOnlyAnEndedOneCallsBack() {
		// Runs on the loop thread, like all scene code here.
		harness.run(new GameHarness.Step() {
			public void run() {
				final int[] finished = new int[1];
				Animation gun = new Animation(Assets.animatorController.hashAnimations.get(Assets.enumAnimations.Gun.toString()));
				gun.events = new IAnimationEvents() {
					public void onFinish() {
						finished[0]++;
					}
				};
				Image light = (Image) gun.findActor("light");

				// From Play on, the frame shown follows the total time passed to executeAnim.
				gun.Play();
				gun.executeAnim(0.1f, DIRECTIONS.RIGHT, false);
				assertEquals("second frame, light on", 1f, light.getColor().a, 0);
				gun.executeAnim(0.1f, DIRECTIONS.RIGHT, false);
				assertEquals("third frame, light off", 0f, light.getColor().a, 0);
				assertTrue(gun.isPlaying);
				// Without looping, the animation ends within these extra 0.05 s and calls onFinish
				// once.
				gun.executeAnim(0.05f, DIRECTIONS.RIGHT, false);
				assertFalse(gun.isPlaying);
				assertEquals(1, finished[0]);

				gun.Play();
				// Play starts it again. With looping on, a delta past the animation's length wraps
				// around instead of ending, and onFinish is not called again.
				gun.executeAnim(1.05f, DIRECTIONS.RIGHT, true);
				assertTrue("a looping one goes on", gun.isPlaying);
				assertEquals(1, finished[0]);
				assertEquals("13 frames in, wrapped to the second", 1f, light.getColor().a, 0);
			}
		});
	}
}

/*
 * Checks frenzy mode, which is entered from the Menu's btnFrenzy before every test. It covers the
 * arena size and weapon, kills next to Tom that drop items but pay nothing, alien waves over time,
 * and the record saved when Tom dies. The class's tests share the harness and its preferences, so
 * the record and the level carry over from one test to the next. kill, hud and bullets are helpers
 * that act on the current game.
 */
package ar.com.zenvidor.engine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.GameHarness;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.characters.Alien2;
import ar.com.zenvidor.engine.characters.BaseAlien;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Menu;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FrenzyTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(0);
	MainClass main;
	Game game;
	GameEngine engine;

	@Before
	public void enterFrenzy() {
		main = harness.main;
		harness.run(new GameHarness.Step() {
			public void run() {
				main.setActualScreen(MainClass.Screens.MENU);
			}
		});
		Menu menu = (Menu) harness.screen();
		harness.tap(menu, menu.stage, menu.stage.getRoot().findActor("btnFrenzy"));
		game = (Game) harness.screen();
		engine = game.gameEngine;
	}

	/** Kills one more alien next to Tom, as a hit does. */
	void kill() {
		// Runs on the loop thread. Hit(1000) leaves an Alien2 dead, so each call adds one to
		// aliensKilled.
		harness.run(new GameHarness.Step() {
			public void run() {
				Alien2 alien = engine.alien2Pool.obtain();
				alien.setX(game.tom.getX() + 150);
				alien.setY(game.tom.getY());
				game.stage.addActor(alien);
				alien.Hit(1000);
			}
		});
	}

	List<String> hud() {
		// Renders one frame first, so the labels show the latest counts.
		harness.frames(1);
		List<String> texts = new ArrayList<String>();
		for (Label label : GameHarness.find(game.gameInfo, Label.class))
			texts.add(label.getText().toString());
		return texts;
	}

	int bullets() {
		// Rounds left across the five firearms, read from the engine's models.
		return engine.gun.bulletsLeft + engine.shotGun.bulletsLeft + engine.m16.bulletsLeft + engine.rifle.bulletsLeft
				+ engine.minigun.bulletsLeft;
	}

	@Test
	public void theArenaIsMacheteOnlyAndDeadAliensMayDropHealthOrAmmoButNoMoney() {
		assertEquals(3000, game.limitScreen);
		assertSame(engine.machete, game.tom.weapon);
		assertEquals(0, bullets());
		// The record comes from Config, which an earlier test may have raised.
		String record = "Record: " + Config.getConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy);
		assertTrue(hud().contains(record + "  || Aliens Killed: 0"));

		final Alien2 alien = engine.alien2Pool.obtain();
		harness.run(new GameHarness.Step() {
			public void run() {
				alien.setX(game.tom.getX() + 150);
				alien.setY(game.tom.getY());
				game.stage.addActor(alien);
				game.keyDown(Keys.SPACE);
			}
		});
		// Two frames let the swing reach the alien 150 px ahead.
		harness.frames(2);
		assertTrue("cut down by the machete", alien.death);

		int money = main.totalMoney;
		float health = game.tom.health;
		// Kills until Tom's health or bullets change, up to 40 times, because drops are random.
		for (int kills = 0; kills < 40 && game.tom.health == health && bullets() == 0; kills++)
			kill();
		// A health drop adds exactly 50.
		assertTrue("something dropped", game.tom.health == health + 50 || bullets() > 0);
		assertFalse(GameHarness.find(game.stage.getRoot(), BoxInfoHouse.class).isEmpty());
		assertEquals(money, main.totalMoney);
		assertTrue(hud().contains(record + "  || Aliens Killed: " + engine.aliensKilled));
		for (String text : hud())
			assertFalse(text.startsWith("$"));
	}

	@Test
	public void wavesComeFromBothSidesQuickenEachMinuteAndStopAt20() {
		harness.seconds(4.3f);
		boolean left = false, right = false;
		for (BaseAlien alien : GameHarness.find(game.stage.getRoot(), BaseAlien.class)) {
			left |= alien.getX() < game.tom.getX();
			right |= alien.getX() > game.tom.getX();
		}
		assertTrue(left && right);
		// Early on, a new alien comes every 2 s.
		assertEquals(2f, engine.secondsToCreate, 0);

		harness.run(new GameHarness.Step() {
			public void run() {
				// 234 half-second acts make 117 s of game time, run straight on the engine with no
				// drawing.
				for (int i = 0; i < 2 * 117; i++)
					engine.act(0.5f);
			}
		});
		assertEquals("the third minute", 1.5f, engine.secondsToCreate, 0);
		int alive = engine.alien1Pool.usedItems.size + engine.alien2Pool.usedItems.size + engine.alien3Pool.usedItems.size;
		assertTrue("20 at most before a wave of one or two: " + alive, alive == 20 || alive == 21);
	}

	@Test
	public void aBeatenRecordIsSavedOnDeathThenTheMenuComes() {
		Config.setConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy, 2);
		main.level = 4;
		// Three kills beat the stored record of 2.
		for (int i = 0; i < 3; i++)
			kill();
		die();
		assertEquals(3, Config.getConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy));
		assertEquals("no new game", 4, main.level);

		// Called directly to start a second frenzy inside the same test.
		enterFrenzy();
		kill();
		die();
		assertEquals("kept when not beaten", 3, Config.getConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy));
	}

	void die() {
		harness.run(new GameHarness.Step() {
			public void run() {
				// A hit equal to Tom's whole health kills him.
				game.tom.Hit(game.tom.health);
			}
		});
		// Within 0.8 s the death pauses the engine, and about 2 s more bring the Menu.
		harness.seconds(0.8f);
		assertTrue(engine.isInPause);
		harness.seconds(2.1f);
		assertTrue(harness.screen() instanceof Menu);
	}
}

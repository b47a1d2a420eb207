/*
 * Plays a normal level through the real screens. Before each test the harness goes Menu, Store,
 * Game on the loop thread, giving the gun 5 rounds, the m16 3 and the other firearms none. The
 * tests cover walking, the camera and the background, firing and weapon changes, a round's range
 * and hit count, alien spawning, biting, bleeding and pooling, the boss, houses, pause, the
 * level's end and Tom's death. State changes only through harness steps and the key and tap
 * helpers, and all tests share the harness, its preferences and the weapon models.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.GameHarness;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.UnitConverter;
import ar.com.zenvidor.engine.characters.Alien1;
import ar.com.zenvidor.engine.characters.Alien3;
import ar.com.zenvidor.engine.characters.BaseAlien;
import ar.com.zenvidor.engine.characters.House;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.characters.objects.BloodFloor;
import ar.com.zenvidor.engine.game.BoxInfoHouse;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.game.PauseWindow;
import ar.com.zenvidor.engine.game.pools.BasePool;
import ar.com.zenvidor.engine.weapons.Bullet;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import java.util.List;

/**
 * A level, entered as a player does: PLAY, then out of the store's right end.
 */
public class GameTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(0);
	MainClass main;
	Game game;
	GameEngine engine;
	Tom tom;

	@Before
	public void startLevel() {
		main = harness.main;
		// Everything happens in one step, so no frame runs in the Store while the bullets are set
		// before the level starts.
		harness.run(new GameHarness.Step() {
			public void run() {
				main.setActualScreen(MainClass.Screens.MENU);
				main.NextScreen();
				main.gun.bulletsLeft = 5;
				main.shotGun.bulletsLeft = 0;
				main.m16.bulletsLeft = 3;
				main.rifle.bulletsLeft = 0;
				main.minigun.bulletsLeft = 0;
				main.actualWeapon = 1;
				main.NextScreen();
			}
		});
		game = (Game) harness.screen();
		engine = game.gameEngine;
		tom = game.tom;
		// the weapon models outlive a level: let go of a trigger an earlier test left pulled
		key(Keys.SPACE, false);
	}

	void key(final int keycode, final boolean down) {
		harness.run(new GameHarness.Step() {
			public void run() {
				if (down)
					game.keyDown(keycode);
				else
					game.keyUp(keycode);
			}
		});
	}

	/** An alien brought in as the engine brings them: from its pool, at Tom's height. */
	<T extends BaseAlien> T alien(final BasePool<T> pool, final float x) {
		// Built on the loop thread and walking right, at Tom's height so it meets both his rounds
		// and his body.
		return harness.call(new java.util.concurrent.Callable<T>() {
			public T call() {
				T alien = pool.obtain();
				alien.setX(x);
				alien.setY(tom.getY());
				game.stage.addActor(alien);
				alien.Move(DIRECTIONS.RIGHT);
				return alien;
			}
		});
	}

	void put(final Actor actor, final float x) {
		harness.run(new GameHarness.Step() {
			public void run() {
				actor.setX(x);
			}
		});
	}

	List<String> labels(Group group) {
		List<String> texts = new java.util.ArrayList<String>();
		for (Label label : GameHarness.find(group, Label.class))
			texts.add(label.getText().toString());
		return texts;
	}

	@Test
	public void tomWalksWithTheKeysOrTheArrowsAndTheCameraAndBackgroundFollow() {
		key(Keys.RIGHT, true);
		harness.frames(1);
		float x = tom.getX();
		harness.frames(1);
		float firstStep = tom.getX() - x;
		harness.seconds(1);
		x = tom.getX();
		harness.frames(1);
		float step = tom.getX() - x;
		// The first frame's step matches 5.4 km/h over one frame. After a second of walking, the
		// speed lies between 12 and 13.2 km/h.
		assertEquals(UnitConverter.ConvertToPixelsFromTime(5.4f, GameHarness.FRAME), firstStep, 0.01f);
		assertTrue("up to 12 km/h: " + step, step >= UnitConverter.ConvertToPixelsFromTime(12, GameHarness.FRAME)
				&& step <= UnitConverter.ConvertToPixelsFromTime(13.2f, GameHarness.FRAME));
		// The camera sits 200 px ahead of where Tom was before the last frame, so it is placed
		// from his position before that frame's move.
		assertEquals(x + 200, game.cam.position.x, 0);

		Group city = game.back.grpBackCity;
		// Two copies of the city strip. As the layer scrolls, the copy left behind is moved ahead
		// of the other.
		Actor normal = city.getChildren().get(0), inverted = city.getChildren().get(1);
		assertTrue(normal.getX() < inverted.getX());
		harness.seconds(6);
		assertTrue("the layer scrolls", city.getX() > 0);
		assertTrue("the strip left behind goes ahead", normal.getX() > inverted.getX());

		key(Keys.RIGHT, false);
		// One frame after the release he stops, and five more frames leave him in place.
		harness.frames(1);
		x = tom.getX();
		harness.frames(5);
		assertEquals(x, tom.getX(), 0);

		// The on-screen left button works like the arrow key and turns him to look left.
		harness.press(game, game.controls, game.controls.btnLeft);
		harness.frames(10);
		assertTrue(tom.getX() < x);
		assertEquals(DIRECTIONS.LEFT, tom.directionLooking);
		harness.release(game, game.controls, game.controls.btnLeft);
		harness.frames(1);
		x = tom.getX();
		harness.frames(5);
		assertEquals(x, tom.getX(), 0);
	}

	@Test
	public void firingSpendsABulletWhoseRoundHitsUpToItsNumberAndAnEmptyWeaponChanges() {
		assertSame(engine.gun, tom.weapon);
		Alien1 first = alien(engine.alien1Pool, tom.getX() + 300);
		Alien1 second = alien(engine.alien1Pool, tom.getX() + 300);

		key(Keys.SPACE, true);
		key(Keys.SPACE, false);
		// One press spends one of the gun's 5 rounds and puts a single Bullet on the stage.
		assertEquals(4, engine.gun.bulletsLeft);
		assertEquals(1, GameHarness.find(game.stage.getRoot(), Bullet.class).size());
		harness.frames(10);
		// Two Alien1 of 400 each make 800; the round takes 50 from only one of them.
		assertEquals("one alien hit for 50", 750f, first.health + second.health, 0);
		assertEquals("it bleeds", 1, GameHarness.find(game.grpBetweenBackAndActor, BloodFloor.class).size());
		// The HUD shows the rounds left.
		assertTrue(labels(game.gameInfo).contains("4"));

		harness.run(new GameHarness.Step() {
			public void run() {
				engine.gun.bulletsLeft = 0;
			}
		});
		key(Keys.SPACE, true);
		key(Keys.SPACE, false);
		// The shotgun, rifle and minigun have no rounds, so the empty gun passes over them to the
		// m16.
		assertSame("the next weapon with bullets", engine.m16, tom.weapon);
		harness.frames(1);
		assertTrue(labels(game.gameInfo).contains("3"));

		harness.run(new GameHarness.Step() {
			public void run() {
				tom.SetWeapon(engine.machete);
			}
		});
		key(Keys.SPACE, true);
		assertTrue("the machete swings", engine.machete.animMachete.isPlaying);
		harness.frames(1);
		// With the machete, the HUD shows Change instead of a count.
		assertTrue(labels(game.gameInfo).contains("Change"));
	}

	@Test
	public void aRoundStopsAtItsRangeOrItsNumberOfHits() {
		Alien3[] aliens = new Alien3[6];
		// Six Alien3 in a row, 90 px apart, starting 200 px ahead of Tom.
		for (int i = 0; i < aliens.length; i++)
			aliens[i] = alien(engine.alien3Pool, tom.getX() + 200 + 90 * i);
		harness.run(new GameHarness.Step() {
			public void run() {
				tom.SetWeapon(engine.m16);
				tom.PullTrigger();
				tom.ReleaseTrigger();
			}
		});
		Bullet round = GameHarness.find(game.stage.getRoot(), Bullet.class).get(0);
		harness.frames(12);
		float damage = 0;
		for (Alien3 alien : aliens)
			damage += 1500 - alien.health;
		// Each Alien3 starts at 1500. The m16 round hits four of the six for 23.5 each, 94 in all,
		// then leaves the stage.
		assertEquals("four hits of the m16", 4 * 23.5f, damage, 0.01f);
		assertNull(round.getParent());

		engine.gun.bulletsLeft = 1;
		// Far past the aliens, so the gun round meets nothing and only its range ends it.
		put(tom, 5000);
		harness.run(new GameHarness.Step() {
			public void run() {
				tom.SetWeapon(engine.gun);
				tom.PullTrigger();
				tom.ReleaseTrigger();
			}
		});
		final Bullet far = GameHarness.find(game.stage.getRoot(), Bullet.class).get(0);
		// After seven frames it is still flying and less than 700 px from 5000; two frames later
		// it has gone.
		harness.frames(7);
		assertNotNull("within 700", far.getParent());
		assertTrue(far.getX() < 5700);
		harness.frames(2);
		assertNull("past 700", far.getParent());
	}

	@Test
	public void aHitCountsAgainstTheHitsLeftAndDeadAliensAreSkipped() {
		final Alien1 dead = alien(engine.alien1Pool, 5000);
		final Alien1 alive = alien(engine.alien1Pool, 5000);
		harness.run(new GameHarness.Step() {
			public void run() {
				dead.death = true;
				// A 10 by 10 probe 50 px into the two aliens at 5000, checked directly with no
				// frame drawn.
				Bullet probe = new Bullet(engine);
				probe.setX(5050);
				probe.setY(tom.getY());
				probe.setWidth(10);
				probe.setHeight(10);
				// Only the live alien loses health, 20 in all over the three calls, from 400 to
				// 380; the dead one is skipped and keeps 400.
				assertEquals(2, engine.checkColition(probe, 10, 0, 3));
				assertEquals(0, engine.checkColition(probe, 10, 2, 3));
				assertEquals(0, engine.checkColition(probe, 10, 3, 3));
				assertEquals(380f, alive.health, 0);
				assertEquals(400f, dead.health, 0);
			}
		});
	}

	@Test
	public void theMacheteButtonSwingsOnceThenGivesBackTheWeapon() {
		// A tap swings the machete at once. Within half a second the swing ends and the gun is
		// back.
		harness.tap(game, game.controls, game.controls.btnMachete);
		assertSame(engine.machete, tom.weapon);
		assertTrue(engine.machete.animMachete.isPlaying);
		harness.seconds(0.5f);
		assertSame(engine.gun, tom.weapon);
		assertFalse(engine.machete.animMachete.isPlaying);
	}

	@Test
	public void theChangeAreaTakesTheNextWeaponWithBulletsThenTheMachete() {
		Button change = null;
		// The change area has no field of its own, so it is found by its place, 700 by 360 on the
		// controls stage.
		for (Button button : GameHarness.find(game.controls.getRoot(), Button.class))
			if (button.getX() == 700 && button.getY() == 360)
				change = button;
		harness.tap(game, game.controls, change);
		// The order is gun, then the m16 (the only other firearm with rounds), then the machete,
		// then the gun again.
		assertSame(engine.m16, tom.weapon);
		harness.tap(game, game.controls, change);
		assertSame(engine.machete, tom.weapon);
		harness.tap(game, game.controls, change);
		assertSame(engine.gun, tom.weapon);
	}

	@Test
	public void aliensComeFromOffScreenAndBiteTom() {
		// A little over a second brings the first spawn.
		harness.seconds(1.05f);
		List<BaseAlien> spawned = GameHarness.find(game.stage.getRoot(), BaseAlien.class);
		assertFalse(spawned.isEmpty());
		BaseAlien alien = spawned.get(0);
		float x = alien.getX();
		assertTrue("off screen", x > game.cam.position.x + 427);
		harness.seconds(0.5f);
		assertTrue("walks to Tom", alien.getX() < x);

		// An alien placed 80 px from Tom bites him for 5 within two frames.
		alien(engine.alien1Pool, tom.getX() + 80);
		harness.frames(2);
		assertEquals(495f, tom.health, 0);
		assertEquals(495, main.health);
		// The health bar's front image is 128 px at the full 500, so 495 gives 126.72 px.
		assertEquals(495 * 128 / 500f, tom.healthBar.findActor("imgHealtFront").getWidth(), 0.01f);
		assertSame("hurt face", tom.sprHeadPainRight, tom.animStay.getImage(Tom.HEAD_GUID).region);
	}

	@Test
	public void hitAliensBleedAndDeadOnesPayAndGoBackToThePool() {
		Alien1 alien = alien(engine.alien1Pool, tom.getX() + 300);
		// At 50 health, one gun round kills it.
		alien.health = 50;
		int money = main.totalMoney;
		key(Keys.SPACE, true);
		harness.frames(5);
		assertTrue(alien.animBlood.isPlaying);
		assertEquals("a small decal and the big pair", 2, GameHarness.find(game.grpBetweenBackAndActor, BloodFloor.class).size());
		BloodFloor blood = GameHarness.find(game.grpBetweenBackAndActor, BloodFloor.class).get(0);
		assertTrue(alien.death);
		assertTrue(alien.animDie.isPlaying);
		// A kill pays 10 and counts once.
		assertEquals(money + 10, main.totalMoney);
		assertEquals(1, engine.aliensKilled);

		// 0.7 s later the death animation is over, the alien has left the stage, and it is the
		// pool's one free item.
		harness.seconds(0.7f);
		assertNull("back in the pool", alien.getParent());
		assertFalse(engine.alien1Pool.usedItems.contains(alien, true));
		assertEquals(1, engine.alien1Pool.getFree());

		assertNotNull(blood.getParent());
		// The first blood decal outlives the alien and is gone about 5 s after the kill.
		harness.seconds(4.5f);
		assertNull("the decal goes after 5 s", blood.getParent());
	}

	@Test
	public void theBossComesOnceTomPasses11000() {
		// Past 11000 the boss, the only alien with 2500 health, appears within about 3 s, and only
		// once.
		put(tom, 11100);
		harness.seconds(3.1f);
		int bosses = 0;
		for (BaseAlien alien : GameHarness.find(game.stage.getRoot(), BaseAlien.class))
			if (alien.health == 2500)
				bosses++;
		assertEquals(1, bosses);
	}

	@Test
	public void aHouseOpensOnceForItsReward() {
		House house = engine.lstHouse.get(0);
		assertEquals(3500f, house.getX(), 0);
		// The first house stands at 3500; at 3400 Tom is close enough for a tap to open it.
		put(tom, 3400);
		harness.frames(1);
		int before = main.totalMoney + engine.gun.bulletsLeft + engine.shotGun.bulletsLeft + engine.m16.bulletsLeft;

		harness.tap(game, game.stage, house);
		assertTrue(house.isOpen);
		assertTrue(house.doorOpen.isVisible());
		int gained = main.totalMoney + engine.gun.bulletsLeft + engine.shotGun.bulletsLeft + engine.m16.bulletsLeft - before;
		assertTrue("+100 money, +50 gun, +40 shotgun or +100 m16: " + gained, gained == 100 || gained == 50 || gained == 40);
		BoxInfoHouse popup = GameHarness.find(game.stage.getRoot(), BoxInfoHouse.class).get(0);
		float y = popup.getY();
		harness.frames(10);
		assertTrue("the popup rises", popup.getY() > y);

		// A second tap on the open house gives nothing more.
		harness.tap(game, game.stage, house);
		assertEquals(gained, main.totalMoney + engine.gun.bulletsLeft + engine.shotGun.bulletsLeft + engine.m16.bulletsLeft - before);
	}

	@Test
	public void pauseStopsTheWorldUntilResumeAndItsMenuButtonLeaves() {
		key(Keys.RIGHT, true);
		harness.frames(5);
		// Pause is tapped through the checkbox's up button on the controls stage.
		harness.tap(game, game.controls, game.controls.chkPause.btnUp);
		assertTrue(engine.isInPause);
		PauseWindow window = GameHarness.find(game.controls.getRoot(), PauseWindow.class).get(0);
		assertTrue(window.isVisible());
		float x = tom.getX();
		harness.frames(10);
		assertEquals(x, tom.getX(), 0);

		List<Button> buttons = GameHarness.find(window, Button.class);
		// The window's first button resumes the game, and its second one leaves for the Menu.
		harness.tap(game, game.controls, buttons.get(0));
		assertFalse(engine.isInPause);
		assertFalse(window.isVisible());
		harness.frames(5);
		assertTrue(tom.getX() > x);

		harness.tap(game, game.controls, game.controls.chkPause.btnUp);
		harness.tap(game, game.controls, buttons.get(1));
		assertTrue(harness.screen() instanceof Menu);
	}

	@Test
	public void walkingPast15000RaisesTheLevelSavesAndOpensTheStore() {
		int level = main.level;
		put(tom, 14800);
		key(Keys.RIGHT, true);
		// At most 100 frames, stopping as soon as the screen changes.
		for (int frame = 0; frame < 100 && harness.screen() == game; frame++)
			harness.frames(1);
		assertTrue(harness.screen() instanceof Store);
		assertSame(main.store, harness.screen());
		assertEquals(level + 1, main.level);
		assertEquals(level + 1, Config.getConfigInt(Config.enumConfigInt.Level));
		// The level's end saves the gun's bullets as well as the level.
		assertEquals(main.gun.bulletsLeft, Config.getConfigInt(Config.enumConfigInt.GunBullets));
	}

	@Test
	public void tomStartsWithTheHealthHeIsGiven() {
		Tom other = harness.call(new java.util.concurrent.Callable<Tom>() {
			public Tom call() {
				// A Tom made with 10 health takes a hit of 5 and lives on with 5, so he starts
				// with the health he is given.
				Tom other = new Tom(engine, 10f);
				other.Hit(5);
				return other;
			}
		});
		assertFalse(other.death);
		assertEquals(5f, other.health, 0);
	}

	@Test
	public void deathShowsTheMessageThenTheMenuAndANewGame() {
		main.totalMoney = 900;
		main.level = 3;
		// At 5 health, one bite kills him.
		tom.health = 5;
		alien(engine.alien1Pool, tom.getX() + 80);
		harness.seconds(0.8f);
		assertTrue(tom.death);
		assertTrue(engine.isInPause);
		assertTrue(labels(game.stage.getRoot()).contains("You're dead!!"));
		harness.run(new GameHarness.Step() {
			public void run() {
				tom.Hit(5);
			}
		});
		assertFalse("a bite after the fall does not fall again", tom.animDie.isPlaying);
		harness.seconds(1.8f);
		// 2.6 s after the bite the message is still up; by 2.9 s the Menu shows.
		assertSame(game, harness.screen());
		harness.seconds(0.3f);
		assertTrue(harness.screen() instanceof Menu);
		// The Menu after a death starts a new game: 100 money, level 1, 500 health, no rounds, and
		// that money saved.
		assertEquals(100, main.totalMoney);
		assertEquals(1, main.level);
		assertEquals(500, main.health);
		assertEquals(0, main.gun.bulletsLeft);
		assertEquals(100, Config.getConfigInt(Config.enumConfigInt.TotalMoney));
	}
}

/*
 * Exercises the store screen, reached from the menu through NextScreen inside a harness step
 * before each test. Buying is done by moving Tom beside a box and tapping its button. Each
 * purchase is then checked four ways: the money taken, the stock added, the popup shown, and the
 * values saved through Config. Other tests walk Tom off the right end into level 1 and time its
 * banner, check the money and health display, and check that the free money button reaches the
 * harness's activity handler. The harness and its MainClass are shared by every test, so each test
 * sets totalMoney and health itself.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.GameHarness;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.game.BoxInfoHouse;
import ar.com.zenvidor.engine.game.BoxToBuyHealth;
import ar.com.zenvidor.engine.game.BoxToBuyWeapon;
import ar.com.zenvidor.engine.game.HealthBar;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import java.util.List;

public class StoreTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(0);
	MainClass main;
	Store store;

	@Before
	public void openStore() {
		main = harness.main;
		harness.run(new GameHarness.Step() {
			public void run() {
				main.setActualScreen(MainClass.Screens.MENU);
				main.NextScreen();
			}
		});
		store = (Store) harness.screen();
	}

	/** Brings the box into view, as Tom would walking there (the camera stops at the store's end), and presses its button. */
	void buyAt(final Actor box, Actor button) {
		harness.run(new GameHarness.Step() {
			public void run() {
				// Tom is placed 100 left of the box, capped at 960: a box at x 1500 puts him at
				// 960, not 1400. One frame is then run so the view is updated before the button is
				// tapped.
				store.tom.setX(Math.min(box.getX() - 100, 960));
			}
		});
		harness.frames(1);
		harness.tap(store, store.stage, button);
	}

	/**
	 * Collects the label text of every BoxInfoHouse popup on the stage, where purchases show texts
	 * such as "- $ 500".
	 */
	List<String> popups() {
		List<String> texts = new java.util.ArrayList<String>();
		for (BoxInfoHouse popup : GameHarness.find(store.stage.getRoot(), BoxInfoHouse.class))
			texts.add(popup.lbl.getText().toString());
		return texts;
	}

	@Test
	public void eachWeaponBoxSellsItsAmmo() {
		List<BoxToBuyWeapon> boxes = GameHarness.find(store.stage.getRoot(), BoxToBuyWeapon.class);
		// Boxes are expected on the stage in this order, matched by index to the weapons and their
		// saved bullet keys.
		FireWeapon[] weapons = { main.gun, main.shotGun, main.m16, main.rifle, main.minigun };
		Config.enumConfigInt[] keys = { Config.enumConfigInt.GunBullets, Config.enumConfigInt.ShotGunBullets,
				Config.enumConfigInt.M16Bullets, Config.enumConfigInt.RifleBullets, Config.enumConfigInt.MiniGunBullets };
		assertEquals(5, boxes.size());
		// The game's money and the test's running total both start at 10000, and each buy must
		// take exactly weapon.cost off both.
		main.totalMoney = 10000;
		int money = 10000;
		for (int i = 0; i < 5; i++) {
			FireWeapon weapon = weapons[i];
			assertTrue(boxes.get(i).weapon == weapon);
			int bullets = weapon.bulletsLeft;

			buyAt(boxes.get(i), boxes.get(i).btnBuy);

			money -= weapon.cost;
			assertEquals(money, main.totalMoney);
			// A buy adds cantToBuy bullets, and both the new bullet count and the new total must
			// also be saved in Config.
			assertEquals(bullets + weapon.cantToBuy, weapon.bulletsLeft);
			assertTrue(popups().contains("- $ " + weapon.cost));
			assertEquals(weapon.bulletsLeft, Config.getConfigInt(keys[i]));
			assertEquals(money, Config.getConfigInt(Config.enumConfigInt.TotalMoney));
		}
	}

	@Test
	public void ammoIsNotSoldShortOfMoney() {
		BoxToBuyWeapon gunBox = GameHarness.find(store.stage.getRoot(), BoxToBuyWeapon.class).get(0);
		// Money one short of the price: the buy must leave money, bullets and popups all
		// unchanged.
		main.totalMoney = main.gun.cost - 1;
		int bullets = main.gun.bulletsLeft;

		buyAt(gunBox, gunBox.btnBuy);

		assertEquals(main.gun.cost - 1, main.totalMoney);
		assertEquals(bullets, main.gun.bulletsLeft);
		assertTrue(popups().isEmpty());
	}

	@Test
	public void healthIsSoldUpTo500AndNotWhenFullOrShortOfMoney() {
		BoxToBuyHealth box = GameHarness.find(store.stage.getRoot(), BoxToBuyHealth.class).get(0);
		// From 1200 money and 300 health, one buy costs 500, leaving 700, and brings health to
		// 500.
		main.totalMoney = 1200;
		main.health = 300;
		buyAt(box, box.btnBuy);
		assertEquals(500, main.health);
		assertEquals(700, main.totalMoney);
		assertEquals(500, Config.getConfigInt(Config.enumConfigInt.Healt));
		assertTrue(popups().contains("- $ 500"));

		// Tom is still beside the box, so this is a plain tap; at full health it must be refused.
		harness.tap(store, store.stage, box.btnBuy);
		assertEquals("refused when full", 700, main.totalMoney);

		main.health = 100;
		// 499 is one below the 500 price seen above, so health must stay at 100.
		main.totalMoney = 499;
		harness.tap(store, store.stage, box.btnBuy);
		assertEquals("refused short of money", 100, main.health);
		assertEquals(499, main.totalMoney);
	}

	@Test
	public void walkingPastTheRightEndStartsTheLevel() {
		harness.press(store, store.controls, store.controls.btnRight);
		// Holds right for up to 300 frames until the screen changes; if the store is still shown
		// after that, the cast to Game below throws.
		for (int frame = 0; frame < 300 && harness.screen() == store; frame++)
			harness.frames(1);

		Game game = (Game) harness.screen();
		assertFalse(game.gameEngine.isFreenzy);
		assertTrue(bannerShows(game, "Level 1"));
		// The banner must still show at 1.5 s and be gone by 2.1 s.
		harness.seconds(1.5f);
		assertTrue(bannerShows(game, "Level 1"));
		harness.seconds(0.6f);
		assertFalse(bannerShows(game, "Level 1"));
	}

	/**
	 * True if any label on the game's stage has exactly this text.
	 */
	static boolean bannerShows(Game game, String text) {
		for (Label label : GameHarness.find(game.stage.getRoot(), Label.class))
			if (label.getText().toString().equals(text))
				return true;
		return false;
	}

	@Test
	public void theStoreShowsTheTotalMoneyAndTheHealth() {
		main.totalMoney = 1234;
		main.health = 250;
		harness.frames(1);
		List<String> texts = new java.util.ArrayList<String>();
		for (Label label : GameHarness.find(store.stage.getRoot(), Label.class))
			texts.add(label.getText().toString());
		assertTrue(texts.contains("Total $ 1234"));
		HealthBar shown = null;
		for (HealthBar bar : GameHarness.find(store.stage.getRoot(), HealthBar.class))
			if (bar.getParent() == store.stage.getRoot())
				shown = bar;
		assertNotNull("the store's own bar, beside Tom's", shown);
		// After one frame at health 250, the front image must be 64 wide, within 0.01.
		assertEquals(64f, shown.findActor("imgHealtFront").getWidth(), 0.01f);
	}

	@Test
	public void freeMoneyButtonAsksForTheOfferWall() {
		harness.tap(store, store.controls, store.controls.btnFreeMoney);
		// The harness's handler records offer wall requests; one tap must make it read 1.
		assertEquals(1, harness.handler.offerWallShown);
	}
}

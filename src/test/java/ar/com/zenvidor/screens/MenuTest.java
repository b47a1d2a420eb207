/*
 * Drives the menu screen through a GameHarness that is created once for the whole class, so the
 * game, its music and its preferences carry over between tests. Before each test the menu is made
 * the current screen inside a harness step and read back from harness.screen(). Each test then
 * taps actors on the menu's stage and checks the result: the music toggle, the Store, and the
 * frenzy Game.
 */
package ar.com.zenvidor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.GameHarness;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.CheckBox;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

public class MenuTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(0);
	Menu menu;

	@Before
	public void showMenu() {
		// The screen change is made as a harness step; harness.screen() read afterwards gives the
		// menu that later taps must target.
		harness.run(new GameHarness.Step() {
			public void run() {
				harness.main.setActualScreen(MainClass.Screens.MENU);
			}
		});
		menu = (Menu) harness.screen();
	}

	void tap(String buttonName) {
		// The button is looked up by actor name from the stage root; a name that is not on the
		// stage gives null from findActor.
		harness.tap(menu, menu.stage, menu.stage.getRoot().findActor(buttonName));
	}

	@Test
	public void musicBoxStopsAndPlaysTheMusicAndIsSaved() {
		// The first CheckBox on the menu's stage is taken as the music toggle; unchecked means the
		// music is playing.
		CheckBox music = GameHarness.find(menu.stage.getRoot(), CheckBox.class).get(0);
		assertFalse(music.isChecked());
		assertTrue(Assets.mscMenu.isPlaying());

		// Tapping btnUp checks the box, stops the menu music and saves false under "Music".
		harness.tap(menu, menu.stage, music.btnUp);
		assertTrue(music.isChecked());
		assertFalse(Assets.mscMenu.isPlaying());
		assertFalse(Config.preferences.getBoolean("Music"));

		// Reopening the menu must show the saved setting, so the new toggle starts checked.
		showMenu();
		CheckBox musicAgain = GameHarness.find(menu.stage.getRoot(), CheckBox.class).get(0);
		assertTrue("starts checked when the music is off", musicAgain.isChecked());

		// Tapping btnDown undoes it, restarting the music and saving true.
		harness.tap(menu, menu.stage, musicAgain.btnDown);
		assertFalse(musicAgain.isChecked());
		assertTrue(Assets.mscMenu.isPlaying());
		assertTrue(Config.preferences.getBoolean("Music"));
	}

	@Test
	public void playOpensTheStore() {
		tap("btnNewGame");
		assertTrue(harness.screen() instanceof Store);
		assertSame(harness.main.store, harness.screen());
	}

	@Test
	public void frenzyOpensTheArena() {
		tap("btnFrenzy");
		Game game = (Game) harness.screen();
		assertTrue(game.gameEngine.isFreenzy);
		assertEquals(3000, game.limitScreen);
		assertTrue("the game music plays", Assets.mscGame.isPlaying());
	}
}

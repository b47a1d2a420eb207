/*
 * The backend drives this listener. create builds Loading and shows it, and after that each render
 * goes to the screen that setActualScreen last chose, which also gets the input. Screens move the
 * program along through NextScreen and BackScreen, in the order Loading, Menu, Store, Game. The
 * player's progress and the weapon models live in fields here, so they outlive each screen's run.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;
import ar.com.zenvidor.screens.Game;
import ar.com.zenvidor.screens.Loading;
import ar.com.zenvidor.screens.Menu;
import ar.com.zenvidor.screens.Screen;
import ar.com.zenvidor.screens.Store;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

/**
 * The program: holds the player's progress and the weapon models, and switches between the
 * screens.
 */
public class MainClass implements ApplicationListener {

	/**
	 * Set in create, so it stays null until the backend has called that.
	 */
	public static MainClass instance;

	public IActivityHandler activityHandler;

	public String preferencesFileName = "ar.com.zenvidor.preferences";

	// Weapon models: Loading creates them and every GameEngine outside frenzy reuses them.
	public Gun gun;
	public ShotGun shotGun;
	public Machete machete;
	public Rifle rifle;
	public M16 m16;
	public MiniGun minigun;

	/**
	 * The player's progress, kept here so it outlives every screen built by setActualScreen.
	 */
	public int health, level, totalMoney, actualWeapon;

	public Loading loading;
	public Store store;

	public enum Screens {
		LOADING, MENU, STORE, GAME, FRENZY
	}

	private Screens actualScreen;
	private Screen screen;

	public MainClass(IActivityHandler activityHandler) {
		this.activityHandler = activityHandler;
	}

	@Override
	public void create() {
		instance = this;
		loading = new Loading(this);
		setActualScreen(Screens.LOADING);
	}

	/**
	 * Every screen but Loading is built anew, because each one holds a single run. The old screen
	 * is not disposed: this is called from inside its render, which goes on drawing that frame.
	 */
	public void setActualScreen(Screens newScreen) {
		switch (newScreen) {
		case LOADING:
			screen = loading;
			break;
		case MENU:
			// Game music is stopped on every entry to the Menu, even when it was never started.
			Assets.mscGame.stop();
			screen = new Menu(this);
			break;
		case STORE:
			// The Store is also kept in the store field, so other code can reach the current one.
			store = new Store(this);
			screen = store;
			break;
		case GAME:
			PlayGameMusic();
			screen = new Game(this, false);
			break;
		case FRENZY:
			PlayGameMusic();
			screen = new Game(this, true);
			break;
		}
		actualScreen = newScreen;
		// The cast requires every Screen to be an InputProcessor as well; any other screen throws
		// ClassCastException here.
		Gdx.input.setInputProcessor((InputProcessor) screen);
	}

	private void PlayGameMusic() {
		// With music off, nothing here is stopped or started, so the menu music is left as it was.
		if (Config.playMusic) {
			Assets.mscMenu.stop();
			Assets.mscGame.setLooping(true);
			Assets.mscGame.play();
		}
	}

	public void NextScreen() {
		// Game and Frenzy have no next screen, and nothing leads back to Loading. A run leaves
		// them only through BackScreen or setActualScreen.
		switch (actualScreen) {
		case LOADING:
			setActualScreen(Screens.MENU);
			break;
		case MENU:
			setActualScreen(Screens.STORE);
			break;
		case STORE:
			setActualScreen(Screens.GAME);
			break;
		default:
			break;
		}
	}

	public void BackScreen() {
		switch (actualScreen) {
		case MENU:
			// Leaving from the Menu tells the host handler first and then asks the backend to end
			// its loop. Back on Loading does nothing.
			activityHandler.onExit();
			Gdx.app.exit();
			break;
		case STORE:
		case GAME:
		case FRENZY:
			setActualScreen(Screens.MENU);
			break;
		default:
			break;
		}
	}

	@Override
	public void render() {
		// Throws NullPointerException if render comes before create, because screen is first set
		// there.
		screen.render();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		Assets.dispose();
	}
}

/*
 * Loading screen that draws a centred image and, on its first frame, loads assets and the player's
 * saved state. Load runs once through its loading branch, which notifies the activity handler,
 * loads assets, builds the shared weapon instances, reads preferences if needed and fills game
 * from them. Every later render calls game.NextScreen. The screen also offers SaveGame and
 * ResetGame to persist or clear progress in Config, and Game uses ResetGame after a normal-mode
 * death.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.weapons.Gun;
import ar.com.zenvidor.engine.weapons.M16;
import ar.com.zenvidor.engine.weapons.Machete;
import ar.com.zenvidor.engine.weapons.MiniGun;
import ar.com.zenvidor.engine.weapons.Rifle;
import ar.com.zenvidor.engine.weapons.ShotGun;

import aurelienribon.tweenengine.Timeline;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Loading extends Screen implements InputProcessor, Disposable,Observer {
	/**
	 * With 0, Load already runs on the first render.
	 */
	float timeToShowLoading=0;
	float acumTimeToShowLoading=0;
	boolean loaded;
	Image imgLoading;
	public Timeline timeLine;
	public Loading(final MainClass app) {
		super(app);

		stage = new Stage(Config.screenWith, Config.screenHeight, true);
		
		imgLoading = new Image("imgLoading",new Sprite(new Texture(
				Gdx.files.internal("data/loading.png"))));
		// Centres the image around x 427.
		imgLoading.setX(427f-imgLoading.getWidth()/2);
		imgLoading.setY(50f);
		stage.addActor(imgLoading);
		loaded=false;
		
	}


	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return stage.touchUp(x, y, pointer, button);
	}

	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();

		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		float delta=Gdx.graphics.getDeltaTime();
		acumTimeToShowLoading+=delta;
		super.act(delta);
		stage.draw();
		// Load runs after drawing. The first call loads, and each later call moves to the next
		// screen.
		if(acumTimeToShowLoading>=timeToShowLoading){
			Load();
		}
		

		
	}
	private void Load(){
		if(!loaded){
			game.activityHandler.onLoad();
			Assets.Load();
			
			
			//Creo los "modelos" de las armas
				game.gun = new Gun(null,null);
				// These are weapon instances shared through game, built with no engine and no
				// owner.
				game.shotGun = new ShotGun(null,null);
				game.machete = new Machete(null,null);
				game.rifle = new Rifle(null,null);
				game.m16 = new M16(null,null);
				game.minigun = new MiniGun(null,null);
				
			// Preferences are read only if not loaded yet, and must be read before LoadGame, which
			// queries Config.preferences.
			if(Config.preferences==null)
				Config.LoadConfig(game.preferencesFileName);
			
			
			this.LoadGame();
			
			
			loaded=true;
		}else{
			game.NextScreen();
		}

	}
	
/**
 * Pending points are added to money and saved only when there are some and spentTapPoints does not
 * return 1. Example: 30 pending with a return of 0 raises totalMoney by 30.
 */
public void checkForTapJoyEarnings() {
		
		int tapPointsPending = game.activityHandler.getTapPoints();
		
		if(tapPointsPending>0 && game.activityHandler.spentTapPoints(tapPointsPending) != 1) {
			
			game.totalMoney+=tapPointsPending;
				
			Config.setConfigInt(Config.enumConfigInt.TotalMoney, game.totalMoney);
		}
		
	}
	

	
	
	/**
	 * Ammo counts are read directly. Money, health and level fall back to Config.TotalMoney,
	 * Config.TomHealth and 1 when their keys are absent.
	 */
	private void LoadGame() {
			
			game.gun.bulletsLeft=Config.getConfigInt(Config.enumConfigInt.GunBullets);
			game.shotGun.bulletsLeft=Config.getConfigInt(Config.enumConfigInt.ShotGunBullets);
			game.m16.bulletsLeft=Config.getConfigInt(Config.enumConfigInt.M16Bullets);
			game.minigun.bulletsLeft=Config.getConfigInt(Config.enumConfigInt.MiniGunBullets);
			game.rifle.bulletsLeft=Config.getConfigInt(Config.enumConfigInt.RifleBullets);
			
			if (Config.preferences.contains(Config.enumConfigInt.TotalMoney.toString())) {
				game.totalMoney=Config.getConfigInt(Config.enumConfigInt.TotalMoney);
			} else {
				game.totalMoney=Config.TotalMoney;
			}
			
			// Checked after money is loaded, so any earnings add on top of the stored amount.
			checkForTapJoyEarnings();
				
			if (Config.preferences.contains(Config.enumConfigInt.Healt.toString())) {
			game.health=Config.getConfigInt(Config.enumConfigInt.Healt);
			} else {
				game.health=(int)Config.TomHealth;
			}
			
			if (Config.preferences.contains(Config.enumConfigInt.Level.toString())) {
			game.level=Config.getConfigInt(Config.enumConfigInt.Level);
			} else {
				game.level=1;
			}
			
	
	
	}
	/**
	 * Ammo, money, health and level are written here.
	 */
	public void SaveGame() {
		
			Config.setConfigInt(Config.enumConfigInt.GunBullets, game.gun.bulletsLeft);
			Config.setConfigInt(Config.enumConfigInt.ShotGunBullets, game.shotGun.bulletsLeft);
			Config.setConfigInt(Config.enumConfigInt.M16Bullets, game.m16.bulletsLeft);
			Config.setConfigInt(Config.enumConfigInt.MiniGunBullets, game.minigun.bulletsLeft);
			Config.setConfigInt(Config.enumConfigInt.RifleBullets, game.rifle.bulletsLeft);
			Config.setConfigInt(Config.enumConfigInt.TotalMoney, game.totalMoney);
			
			// With points pending, this adds them and writes TotalMoney again, replacing the value
			// just saved.
			checkForTapJoyEarnings();
		
			
			Config.setConfigInt(Config.enumConfigInt.Healt, game.health);
			Config.setConfigInt(Config.enumConfigInt.Level, game.level);
		
		

	}
	
	/**
	 * This writes zero ammo and the default money, health and level. LoadGame then copies them
	 * back into game, so memory matches the stored values.
	 */
	public void ResetGame() {


			Config.setConfigInt(Config.enumConfigInt.GunBullets, 0);
			Config.setConfigInt(Config.enumConfigInt.ShotGunBullets, 0);
			Config.setConfigInt(Config.enumConfigInt.M16Bullets, 0);
			Config.setConfigInt(Config.enumConfigInt.MiniGunBullets, 0);
			Config.setConfigInt(Config.enumConfigInt.RifleBullets, 0);
			
			
			Config.setConfigInt(Config.enumConfigInt.TotalMoney, Config.TotalMoney);
			Config.setConfigInt(Config.enumConfigInt.Healt, (int)Config.TomHealth);
			Config.setConfigInt(Config.enumConfigInt.Level, 1);
			
			this.LoadGame();
		
		

	}

	@Override
	public boolean keyDown(int arg0) {
		return false;
	}

	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}

	@Override
	public boolean keyUp(int arg0) {
		return false;
	}

	@Override
	public boolean scrolled(int arg0) {
		return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return stage.touchDragged(x, y, pointer);
	}

	@Override
	public void dispose() {
		// Frees the loading image's texture and the stage.
		imgLoading.region.getTexture().dispose();
		stage.dispose();
	}

	@Override
	public void update(Observable o, Object arg) {
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}
}

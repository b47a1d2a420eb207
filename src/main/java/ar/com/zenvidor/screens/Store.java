/*
 * Builds the shop screen on top of BaseGame: a 1600-pixel-wide stage gets a tiled backdrop,
 * cashier and desk scenery, a row of purchase boxes for five weapons and health, a money label and
 * a health bar. Touches go to both the stage and the game controls, and the controls decide the
 * return value. Each render refreshes the money text and updates the camera, engine and stage only
 * while the engine is not paused. It then always advances tweens and draws the stage followed by
 * the controls.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.MultiImage;
import ar.com.zenvidor.engine.game.BoxToBuyHealth;
import ar.com.zenvidor.engine.game.BoxToBuyWeapon;
import ar.com.zenvidor.engine.game.HealthBar;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Store extends BaseGame implements InputProcessor, Disposable,
		Observer {

	/**
	 * Passed to BaseGame and used as the bound of the background tiling loop.
	 */
	public static final int stageWidth = 1600;

	Label lblTotalMoney;

	MultiImage mltTitle;

	MultiImage mltBack;

	public Store(MainClass app) {
		super(app, stageWidth, true, false);

		// The pause toggle is hidden on this screen, and tom is moved to x = 300 and made
		// untouchable so it no longer receives touch events.
		controls.chkPause.setVisible(false);
		tom.setX(300);
		tom.setTouchable(Touchable.disabled);
		UpdateScoresFromConfig();
	}

	@Override
	public void CreateBackGround() {

		// Tiles overlap by 5 pixels to avoid seams
		for (int x = 0; x < stageWidth;) {
			Image img = new Image("", Assets.hashBack
					.get(Assets.enumRegBack.cashierBack.toString()));
			img.setX(x);
			// With a 200-pixel tile, x goes 0, 195, 390 and so on, and the loop stops once x
			// reaches 1600, so the last tile may extend past the stage edge; tile width must
			// exceed 5 or x never advances.
			x += img.getWidth() - 5;
			stage.addActor(img);
		}

		// Cashier and desk are added after the tiles so they draw on top, and the desk, added
		// last, covers the cashier where they overlap.
		Image imgCashier = new Image("", Assets.hashBack.get(Assets.enumRegBack.cashier
				.toString()));
		imgCashier.setX(40);
		imgCashier.setY(160);
		stage.addActor(imgCashier);

		Image imgDesk = new Image("", Assets.hashBack.get(Assets.enumRegBack.desk
				.toString()));
		imgDesk.setX(20);
		imgDesk.setY(110);
		stage.addActor(imgDesk);

		// Boxes are laid out left to right from x = 300 at y = 150: each next x is the previous x
		// plus that box's width plus separation, and separation is 0, so the boxes touch.
		int separation = 0;
		int x = 300;
		int y = 150;
		// Each weapon box takes the engine, the matching weapon from game, its sprite and game;
		// only the two trailing numbers differ between weapons.
		BoxToBuyWeapon boxGun = new BoxToBuyWeapon(gameEngine, game.gun,
				Assets.hashBack.get(Assets.enumRegBack.gun.toString()), game, 20, 10);
		boxGun.setX(x);
		boxGun.setY(y);
		stage.addActor(boxGun);

		x += boxGun.getWidth() + separation;
		BoxToBuyWeapon boxShotGun = new BoxToBuyWeapon(gameEngine, game.shotGun,
				Assets.hashBack.get(Assets.enumRegBack.shotgun.toString()), game, 20,
				10);
		boxShotGun.setX(x);
		boxShotGun.setY(y);
		stage.addActor(boxShotGun);

		x += boxShotGun.getWidth() + separation;
		BoxToBuyWeapon boxM16 = new BoxToBuyWeapon(gameEngine, game.m16,
				Assets.hashBack.get(Assets.enumRegBack.m16.toString()), game, 20, 0);
		boxM16.setX(x);
		boxM16.setY(y);
		stage.addActor(boxM16);

		x += boxM16.getWidth() + separation;
		BoxToBuyWeapon boxRifle = new BoxToBuyWeapon(gameEngine, game.rifle,
				Assets.hashBack.get(Assets.enumRegBack.sniper.toString()), game, 20, 0);
		boxRifle.setX(x);
		boxRifle.setY(y);
		stage.addActor(boxRifle);

		x += boxRifle.getWidth() + separation;
		BoxToBuyWeapon boxMiniGun = new BoxToBuyWeapon(gameEngine, game.minigun,
				Assets.hashBack.get(Assets.enumRegBack.minigun.toString()), game, 20,
				20);
		boxMiniGun.setX(x);
		boxMiniGun.setY(y);
		stage.addActor(boxMiniGun);

		x += boxMiniGun.getWidth() + separation;
		// The health box continues the same row after the minigun and takes numeric arguments in
		// place of a weapon.
		BoxToBuyHealth boxHealth = new BoxToBuyHealth(gameEngine, 500,
				Assets.hashBack.get(Assets.enumRegBack.health.toString()), game, 500,
				60, 10);
		boxHealth.setX(x);
		boxHealth.setY(y);
		stage.addActor(boxHealth);

		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuente, Color.WHITE);

		// Kept in a field because render rewrites its text every frame, so render needs this
		// method to have run first or the label is null.
		lblTotalMoney = new Label("Total $ ", lblStyle);
		lblTotalMoney.setX(20);
		lblTotalMoney.setY(140);
		stage.addActor(lblTotalMoney);

		HealthBar h = new HealthBar();
		h.game = game;
		h.setY(170);
		stage.addActor(h);

	}

	public void ClearZombiesKilled() {
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// The stage sees the touch first and then the controls; only the controls' result is
		// returned, so a touch handled only by the stage is not reported as handled.
		this.stage.touchDown(x, y, pointer, button);
		return controls.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		this.stage.touchUp(x, y, pointer, button);
		return controls.touchUp(x, y, pointer, button);

	}

	@Override
	public void render() {

		GL10 gl = Gdx.graphics.getGL10();
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		final float delta = Gdx.graphics.getDeltaTime();

		// Set before the pause check, so the total stays current even while paused.
		lblTotalMoney.setText("Total $ " + game.totalMoney);

		// While paused, the camera, engine, info controller and stage actors stay frozen; tweens
		// and drawing below still run.
		if (!gameEngine.isInPause) {

			UpdateViewPort();
			UpdateCam(delta);

			boxInfoController.act(delta);
			gameEngine.act(delta);
			this.stage.act(delta);

			// Keeps gameInfo at a fixed offset left of the camera centre: with the camera at 800
			// and an offset of 300, it sits at 500.
			gameInfo.setX(cam.position.x - controlsInXFromCenter);

		}
		super.act(delta);

		this.stage.draw();
		// Controls act and draw after the stage, so they appear on top and keep updating even
		// while the engine is paused.
		this.controls.act(delta);
		this.controls.draw();
	}

	@Override
	public void dispose() {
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

		// Drags reach only the stage, not the controls.
		return this.stage.touchDragged(x, y, pointer);
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}

	public void UpdateScoresFromConfig() {
	}

	public void ShowProgressLastGame(int zombiesKilled) {
	}

}

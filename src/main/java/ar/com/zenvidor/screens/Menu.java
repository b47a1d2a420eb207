/*
 * Builds the main menu on a libGDX Stage: a two-frame background, two horizontally centred
 * character images, three buttons with text labels and a music toggle, all created once in the
 * constructor. Touch and drag events are forwarded to the stage, which routes them to its actors,
 * while key, scroll and mouse-move events are declined by returning false. Each render clears the
 * screen, advances the inherited tween manager and then draws the stage.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.MultiImage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Menu extends Screen implements InputProcessor, Disposable,
		Observer {

	MultiImage mltTitle;

	MultiImage mltBack;

	Image imgHunter;

	Image imgAlien;

	public Menu(MainClass app) {
		super(app);

		// The stage is created before any actor, since every following step attaches to it; its
		// size comes from Config.
		stage = new Stage(Config.screenWith, Config.screenHeight, true);

		mltBack = new MultiImage(
				new Sprite[] {
						Assets.hashMenu.get(Assets.enumRegionsMenu.menu1.toString()),
						Assets.hashMenu.get(Assets.enumRegionsMenu.menu2.toString()) });
		// Added first, so it is drawn beneath every actor added after it.
		stage.addActor(mltBack);

		imgHunter = new Image("", Assets.hashMenu.get(Assets.enumRegionsMenu.hunter
				.toString()));
		// Centres the image on x = 427: a 200-pixel-wide sprite lands at 427 - 100 = 327.
		imgHunter.setX(427 - imgHunter.getWidth() / 2);
		imgHunter.setY(200);
		stage.addActor(imgHunter);

		imgAlien = new Image("", Assets.hashMenu.get(Assets.enumRegionsMenu.alien
				.toString()));
		imgAlien.setX(427 - imgAlien.getWidth() / 2);
		imgAlien.setY(250);
		stage.addActor(imgAlien);

		// The same normal and pressed sprites are shared by all three buttons.
		Sprite btn = Assets.hashMenu.get(Assets.enumRegionsMenu.btnMenu.toString());
		Sprite btnPress = Assets.hashMenu.get(Assets.enumRegionsMenu.btnMenuPressed
				.toString());
		// The numeric arguments step by 140 across the three buttons (230, 370, 510), and each
		// label's x is set a little to the right of its button's value.
		Button btnNewGame = new Button("btnNewGame", btn, btnPress, 230, 60);
		btnNewGame.clickOnUp = true;
		btnNewGame.clickListener = new Button.ClickListener() {

			@Override
			public void onClicking(Button button) {
			}

			@Override
			public void onClickRealeased(Button button) {
			}

			@Override
			public void onClick(Button button) {
				// onClick is the only callback with a body; the pressing and release callbacks do
				// nothing.
				game.NextScreen();
			}
		};
		stage.getRoot().addActor(btnNewGame);

		// One style, the bullets font in white, is reused by all three labels.
		Label.LabelStyle lblStl = new Label.LabelStyle(Assets.fuenteBullets,
				Color.WHITE);
		Label lblPlay = new Label("PLAY", lblStl);
		lblPlay.setX(260);
		lblPlay.setY(40);
		stage.addActor(lblPlay);

		Button btnFrenzy = new Button("btnFrenzy", btn, btnPress, 370, 60);
		btnFrenzy.clickOnUp = true;
		btnFrenzy.clickListener = new Button.ClickListener() {

			@Override
			public void onClicking(Button button) {
			}

			@Override
			public void onClickRealeased(Button button) {
			}

			@Override
			public void onClick(Button button) {
				// Jumps straight to the FRENZY screen instead of stepping through NextScreen.
				game.setActualScreen(MainClass.Screens.FRENZY);
			}
		};
		stage.getRoot().addActor(btnFrenzy);

		Label lblFrenzy = new Label("FRENZY", lblStl);
		lblFrenzy.setX(385);
		lblFrenzy.setY(40);
		stage.addActor(lblFrenzy);

		Button btnExit = new Button("btnExit", btn, btnPress, 510, 60);
		btnExit.clickOnUp = true;
		btnExit.clickListener = new Button.ClickListener() {

			@Override
			public void onClicking(Button button) {
			}

			@Override
			public void onClickRealeased(Button button) {
			}

			@Override
			public void onClick(Button button) {
				game.BackScreen();
			}
		};
		stage.getRoot().addActor(btnExit);

		Label lblExit = new Label("EXIT", lblStl);
		lblExit.setX(545);
		lblExit.setY(40);
		stage.addActor(lblExit);

		// Declared final so the anonymous listener below can capture it; the musicOn sprite is
		// passed first and musicOff second.
		final CheckBox chkMusic = new CheckBox(Assets.hashMenu
				.get(Assets.enumRegionsMenu.musicOn.toString()),

		Assets.hashMenu.get(Assets.enumRegionsMenu.musicOff.toString()));
		chkMusic.clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// A checked box means music off, so checking stops playback and unchecking starts
				// it again, matching the initial state set at the end of the constructor.
				if (chkMusic.isChecked())
					Config.StopMusic();
				else
					Config.PlayMusic();
			}
		};
		chkMusic.setX(660);
		chkMusic.setY(400);
		stage.addActor(chkMusic);
		// Synced with the stored setting: music on gives an unchecked box.
		chkMusic.setChecked(!Config.getMusic());
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Returns the stage's answer, so the caller learns whether an actor handled the touch.
		return this.stage.touchDown(x, y, pointer, button);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return this.stage.touchUp(x, y, pointer, button);
	}

	@Override
	public void render() {

		GL10 gl = Gdx.graphics.getGL10();
		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		final float delta = Gdx.graphics.getDeltaTime();

		// Tweens are advanced by this frame's delta before drawing, so tweened values are current
		// when the stage is drawn.
		super.act(delta);
		this.stage.draw();
	}

	@Override
	public void dispose() {
		// Frees the stage created in the constructor; the shared sprites in Assets are not
		// released here.
		stage.dispose();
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

		return this.stage.touchDragged(x, y, pointer);
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}

}

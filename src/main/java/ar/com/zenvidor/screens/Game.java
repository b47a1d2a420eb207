/*
 * Main play screen on top of BaseGame. It shows a level or frenzy caption, which an EventLauncher
 * removes later. Arrow keys and space drive Controls and Tom's trigger, and touches go to houses
 * and Controls. render advances the camera, engine, stage and launcher only while the engine is
 * not paused. When Tom dies, Loose pauses the engine and shows a death label. After timeToShowDead
 * seconds of paused death, the screen switches to the menu and, outside frenzy, resets saved
 * progress.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.EventLauncher;
import ar.com.zenvidor.engine.characters.BaseCharacter;
import ar.com.zenvidor.engine.game.BackGround;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Disposable;

import java.util.Observable;
import java.util.Observer;

public class Game extends BaseGame implements InputProcessor, Disposable,Observer {
    public BackGround back;
    Label lblLevel;
    private Label lblLoose;
    float countDead=0;
    /**
     * Seconds that countDead must pass before leaving for the menu.
     */
    float timeToShowDead=2f;
    private EventLauncher launcherHideLevel;
	public Game(final MainClass app,boolean isFrenzyGame) {
		super(app,Config.stageWidth,false,isFrenzyGame);
		cam.position.y+=40f;
        // back already exists here, because the base constructor calls CreateBackGround.
        back.gameEngine = gameEngine;
        
        
        tom.lifeCycleEvents=new BaseCharacter.BaseCharacterLifeCycle() {
			
			@Override
			public void onDie(BaseCharacter character) {
                    // On death the weapon index goes back to 0 before the loss sequence starts.
                    game.actualWeapon = 0;
                    Loose();
			}
		};

        Assets.lblDebug.setX(tom.getX());
        Assets.lblDebug.setY(400);
        Assets.lblDebug.setText("sanata");
        

        Label.LabelStyle lblstyle = new Label.LabelStyle(Assets.fuenteDead, Color.WHITE);
		lblLoose = new Label("",lblstyle);
		
		String str = "";
		if (! isFrenzyGame)
			str = "Level " + game.level;
		else
			str = "Survive!! If you can... ";
		
		
		
		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuenteDead, Color.WHITE);
		lblLevel = new Label(str, lblStyle);
		lblLevel.setX(40);
		lblLevel.setY(200);
		stage.addActor(lblLevel);
		// Driven by launcherHideLevel.act in render, so it only advances while the game is not
		// paused.
		launcherHideLevel=new EventLauncher(2, new EventLauncher.EventToLaunch() {
			
			@Override
			public void onEvent() {
				stage.getRoot().removeActor(lblLevel);
			}
		});
		
		
        
        
		controls.btnFreeMoney.setVisible(false);
		
	}
	
	@Override
    public void CreateBackGround() {
        back = new BackGround(gameEngine);
        stage.addActor(back);
    }
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Houses get stage coordinates, while Controls receives the raw screen coordinates.
		Vector2 touchedPoint=stage.screenToStageCoordinates(new Vector2(x, y));
		gameEngine.TouchHouse(touchedPoint.x,touchedPoint.y);
		return controls.touchDown(x, y, pointer, button);
	}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return controls.touchUp(x, y, pointer, button);
	}
	@Override
	public void render() {
		GL10 gl = Gdx.graphics.getGL10();

		gl.glViewport(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		float delta = Gdx.graphics.getDeltaTime();
		// While paused, only the death timer advances, but the stage and controls are still drawn
		// below.
		if(!gameEngine.isInPause){
			UpdateViewPort();
			UpdateCam(delta);
			boxInfoController.act(delta);
			gameEngine.act(delta);
			stage.act(delta);
			launcherHideLevel.act(delta);
			// This keeps the info panel at the same offset from the camera as it has in the
			// constructor.
			gameInfo.setX(cam.position.x-controlsInXFromCenter);
		}else{
		    // countDead grows only while paused with Tom dead. With the default 2 seconds, leaving
		    // happens on the first frame after 2 seconds.
		    if (tom.death) {
	                countDead += delta;
	                if (countDead > timeToShowDead) {
                            game.setActualScreen(MainClass.Screens.MENU);
	                    // Frenzy runs leave saved progress untouched. Normal runs wipe it through
	                    // Loading.ResetGame.
	                    if(!gameEngine.isFreenzy){
	                        game.loading.ResetGame();
	                    }
	                }

		    }

		}
		super.act(delta);
		stage.draw();
		controls.act(delta);
		controls.draw();
	}

	@Override
	public boolean keyDown(int arg0) {
		// Keys are ignored while paused, yet still reported as handled.
		if(!gameEngine.isInPause){
			switch (arg0) {
			case Keys.LEFT:
				controls.directionPressed = DIRECTIONS.LEFT;
				break;
			case Keys.RIGHT:
				controls.directionPressed = DIRECTIONS.RIGHT;
				break;
			case Keys.SPACE:
				tom.PullTrigger();
				break;
			}
		}
		return true;
	}

	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}

	@Override
	public boolean keyUp(int arg0) {
		if(!gameEngine.isInPause){
			switch (arg0) {
			case Keys.LEFT:
				// Releasing either arrow clears the direction, even if the other arrow is still
				// held.
				controls.directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
				break;
			case Keys.RIGHT:
				controls.directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
				break;
			case Keys.SPACE:
				tom.ReleaseTrigger();
				break;
			}
		}
		return true;
	}

	@Override
	public boolean scrolled(int arg0) {
		return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		
		return controls.touchDragged(x, y, pointer);
		
	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		controls.mouseMoved(arg0,arg1);
		return false;
	}

	@Override
	public void update(Observable o, Object arg) {
		
	}

	protected void Loose() {
	    // The frenzy record is stored only when the kill count strictly exceeds the saved maximum.
	    if(gameEngine.isFreenzy && Config.getConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy) < gameEngine.aliensKilled){
			Config.setConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy, gameEngine.aliensKilled);
		}
		gameEngine.isInPause=true;
		lblLoose.setText("You're dead!!");
		// Resetting here gives each death the full delay before the menu.
		countDead = 0;
		if (stage.getRoot().findActor("lblLoose") != null) {
			stage.getRoot().removeActor(lblLoose);
		}
		stage.addActor(lblLoose);
		lblLoose.setY(260);
		// This centres the label on the camera using its preferred width.
		lblLoose.setX(cam.position.x - (lblLoose.getPrefWidth() / 2));
	}
}

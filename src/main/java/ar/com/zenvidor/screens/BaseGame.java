/*
 * Shared base for play screens. The constructor builds, in order, the stage and camera, Tom, the
 * GameEngine, the health value, the background, houses, an overlay group, Tom's weapon, the
 * controls and the info panel. Subclasses supply the background through CreateBackGround. The
 * class also keeps a view-port rectangle for visibility tests, and UpdateCam makes the camera
 * follow Tom between two edge limits.
 */
package ar.com.zenvidor.screens;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Utils;
import ar.com.zenvidor.engine.characters.BaseObject;
import ar.com.zenvidor.engine.characters.Tom;
import ar.com.zenvidor.engine.game.BoxInfoHouseController;
import ar.com.zenvidor.engine.game.Controls;
import ar.com.zenvidor.engine.game.GameEngine;
import ar.com.zenvidor.engine.game.GameInfo;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public abstract class BaseGame extends Screen {
	
	public Tom tom;
	public GameEngine gameEngine;
	/**
	 * These bound the camera centre and are set in the constructor, 427 from each stage edge.
	 */
	public float bordeIzquierdaLimite,bordeDerechaLimite;
	public boolean camHasBeenMoved;
	public BoxInfoHouseController boxInfoController;
	public OrthographicCamera cam;
	public Group grpBetweenBackAndActor;
	public Controls controls;
	public GameInfo gameInfo;
	public int controlsInXFromCenter=407;
	public int controlsInY=10;
	public Rectangle viewPort=new Rectangle();
	public int limitScreen;
	public abstract void CreateBackGround();
	
	public BaseGame(final MainClass app, int limitScreen,boolean instantStore,boolean isFrenzyGame) {
		super(app);
		
		// Frenzy mode ignores the width passed in and uses Config.stageWidthFrenzy.
		if(isFrenzyGame){
			limitScreen=Config.stageWidthFrenzy;
		}
		
		this.limitScreen=limitScreen;
		bordeIzquierdaLimite=427f;
		// Example: with limitScreen 3000, the camera centre may move only between 427 and 2573.
		bordeDerechaLimite=limitScreen-427;

		stage = new Stage(Config.screenWith, Config.screenHeight, true);
		cam = (OrthographicCamera)stage.getCamera();
		cam.position.x=427f;
		
		// gameEngine is not assigned yet at this point. Tom gets it further down, after it is
		// added to the stage.
		tom = new Tom(gameEngine, Config.TomHealth);
		tom.setX(100f);
		tom.setY(Config.CharactersBeginInY);
		tom.events=new BaseObject.ObjectBaseEvents() {
			
			@Override
			public void OnDirectionChanged(BaseObject objBase) {
			}
		};
		
		gameEngine=new GameEngine(this,instantStore,isFrenzyGame);
		boxInfoController=new BoxInfoHouseController(gameEngine);
		if(isFrenzyGame){
			game.health=(int)Config.TomHealth;
		}else{
			game.health=Config.getConfigInt(Config.enumConfigInt.Healt);
		}
		
		tom.health = gameEngine.view.game.health;
		
		// This runs before the subclass constructor body and its field initializers. A subclass
		// must not rely on its own initialized fields inside it.
		CreateBackGround();
		
		gameEngine.CreateHouses();
		// The group is added after the background and before Tom, so it draws between the two.
		// Touch is disabled so it never takes input.
		grpBetweenBackAndActor=new Group();
		grpBetweenBackAndActor.setTouchable(Touchable.disabled);
		stage.addActor(grpBetweenBackAndActor);
		
		stage.addActor(tom);
		tom.gameEngine=gameEngine;
		
		tom.healthBar.game = game;
		
		tom.SetWeapon(game.actualWeapon);
		
		// In frenzy the saved weapon is replaced at once by the machete.
		if(isFrenzyGame){
			tom.SetWeapon(gameEngine.machete);
		}
		
		controls=new Controls(gameEngine);
		gameInfo=new GameInfo(gameEngine);
		gameInfo.setTouchable(Touchable.disabled);
		
		// The panel is placed from the camera centre, and Game.render repeats this every frame to
		// keep it in view.
		gameInfo.setX(cam.position.x-controlsInXFromCenter);
		gameInfo.setY(0);
		stage.addActor(gameInfo);
	}
		
	
	/**
	 * Each overload refreshes viewPort first and then tests the rectangle for intersection. The
	 * point form uses a 1x1 rectangle.
	 */
	public boolean IsInViewPort(BaseObject obj){
		UpdateViewPort();
		return Utils.IntersectRectangles(viewPort, new Rectangle(obj.getX(),obj.getY(),obj.getWidth(),obj.getHeight()));
	}
	public boolean IsInViewPort(float x,float y,float width,float height){
		UpdateViewPort();
		return Utils.IntersectRectangles(viewPort, new Rectangle(x,y,width,height));
	}
	public boolean IsInViewPort(float x,float y){
		UpdateViewPort();
		return Utils.IntersectRectangles(viewPort, new Rectangle(x,y,1,1));
	}
	
	public void UpdateViewPort() {
		this.viewPort.y=0;
		this.viewPort.width=Config.screenWith;
		this.viewPort.x=cam.position.x-427f;
		this.viewPort.height=Config.screenHeight;
	}
	/**
	 * The target is Tom's x plus 200, or plus 80 in frenzy. The camera is not clamped: if the
	 * target falls outside the limits, it stays where it was. Example: limits 427..2573 and Tom at
	 * 2400 give a target of 2600, so there is no move and camHasBeenMoved stays false.
	 */
	public void UpdateCam(float delta) {
		camHasBeenMoved = false;
		float newposition = tom.getX();
		
		if(!gameEngine.isFreenzy)
			newposition+=200;
		else
			newposition+=80;
		
		if ((newposition > bordeIzquierdaLimite) && (newposition < bordeDerechaLimite)) {
			cam.position.x = newposition;
			camHasBeenMoved = true;
		}

	}
		
}

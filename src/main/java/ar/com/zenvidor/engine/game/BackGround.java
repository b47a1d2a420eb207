/*
 * Builds the layered scenery behind the play area: sky, moon, and scrolling city, cloud, grass,
 * tree and street strips, each a BackGroundPart with its own speed. Children are added back to
 * front, so later layers draw over earlier ones. Each act places the moon relative to the camera.
 * When the view reports that the camera moved, it then pushes four layers in the player's
 * direction; otherwise it stops them. Only after that do the children act.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class BackGround extends Group{

	public GameEngine gameEngine;
	
	public BackGroundPart grpBack;

	public BackGroundPart grpBackTree;
	/**
	 * streetBeginY (30) and lightY (80) are computed from streetHeight once at class load, so
	 * changing streetHeight later does not update them.
	 */
	public static int streetHeight = 50;
	public static int streetBeginY = streetHeight - 20;

	public static int backCityX = -40; 
	
	public static int lightY = streetBeginY + streetHeight;

	public static int moonX = 0;
	public static int moonY = 350;
	
	public BackGroundPart grpBackCloud;

	public BackGroundPart grpBackGrass;
	
	public BackGroundPart grpBackCity;
	
	public BackGroundPart grpBackStreet;
	
	public Image moon;

	public BackGround(GameEngine gameEngine){
		this.gameEngine = gameEngine;
		
		// The sky has speed 0 and sits directly above the street height.
		grpBack = CreatePart(0, "grpBack", Assets.imgBackSky, Assets.imgBackSkyInverted);
		grpBack.setY(BackGround.streetHeight);
		this.addActor(grpBack);
		
		moon = new Image("moon", Assets.hashBack.get(Assets.enumRegBack.moon.toString()));
		moon.setX(moonX);
		moon.setY(moonY);
		this.addActor(moon);
		

		grpBackCity = CreatePart(3f, "grpBackCity", Assets.imgBackCity, Assets.imgBackCityInverted);
		grpBackCity.setY(100);
		this.addActor(grpBackCity);

		grpBackCloud = CreatePart(2.5f, "grpBackCloud", Assets.imgBackClouds, Assets.imgBackCloudsInverted);
		grpBackCloud.setY(400);
		this.addActor(grpBackCloud);

		grpBackGrass = CreatePart(2.2f, "grpBackFog", Assets.imgBackGrass, Assets.imgBackGrassInverted);
		grpBackGrass.setY(100);
		this.addActor(grpBackGrass);

		grpBackTree = CreatePart(1.3f, "grpBackTree", Assets.imgBackTrees, Assets.imgBackTreesInverted);
		grpBackTree.setY(100);
    	this.addActor(grpBackTree);

		// The street uses the single-sprite overload, so both of its halves repeat one sprite.
		grpBackStreet = CreatePart(1.3f, "grpBackStreet", Assets.hashBack.get(Assets.enumRegBack.street.toString()));
		grpBackStreet.setY(0);
    	this.addActor(grpBackStreet);

    	AddLogRockAndHole();
	}
	
	private void AddLogRockAndHole(){
	}
	
	/**
	 * Fills 12 slots with the same sprite and passes that array as both the normal and the
	 * inverted half, so the two halves look identical.
	 */
	private BackGroundPart CreatePart(float speed, String grpName, Sprite imgStreetLoop){
		Sprite []imgs = new Sprite[12];
		for (int i = 0; i < imgs.length; i++) {
			imgs[i] = imgStreetLoop;
		}
		BackGroundPart grp = new BackGroundPart(gameEngine, speed, imgs, imgs);
		return grp;
	}

	private BackGroundPart CreatePart(float speed, String grpName, Sprite[] arrImgs, Sprite[] arrImgsInverted){
		BackGroundPart grp = new BackGroundPart(gameEngine, speed, arrImgs, arrImgsInverted);
		return grp;
	}
	
	@Override
	public void act(float delta) {
		// The moon stays 50 units right of cam.position.x each frame, so it keeps its place in
		// view while the camera moves.
		moon.setX(gameEngine.view.cam.position.x + 50);

		// Only the four middle layers move or stop here; the sky and the street are left alone.
		if(gameEngine.view.camHasBeenMoved){
			grpBackCity.Move(gameEngine.view.tom.direction);
			grpBackCloud.Move(gameEngine.view.tom.direction);
			grpBackGrass.Move(gameEngine.view.tom.direction);
			grpBackTree.Move(gameEngine.view.tom.direction);
		}else{
			grpBackCity.StopMove();
			grpBackCloud.StopMove();
			grpBackGrass.StopMove();
			grpBackTree.StopMove();

		}
		// Runs after Move or StopMove, so the parts act with this frame's movement state.
		super.act(delta);
	}
}

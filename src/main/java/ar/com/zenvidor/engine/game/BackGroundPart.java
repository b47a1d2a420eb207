/*
 * Makes one endlessly scrolling background layer out of two side-by-side image strips, a normal
 * one and an inverted one. The constructor lays each strip out left to right with a 3-unit overlap
 * and starts the inverted strip 40 units before the end of the normal one. Each act, after
 * BaseObject updates the layer, checks which strip is out of the viewport. It then jumps that
 * strip to the far side of its partner, on the side the player faces.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.characters.BaseObject;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class BackGroundPart extends BaseObject{
	Group grpNormal;
	Group grpInvert;
	boolean showingNormal;
	public BackGroundPart(GameEngine gameEngine, float speed, Sprite []arrImgs, Sprite []arrImgsInvert) {
		super(gameEngine, speed);
		Image img;
		int x = 0;
		grpNormal = new Group();
		int width = 0;
		for (int i = 0; i < arrImgs.length; i++) {
			img = new Image("", arrImgs[i]);
			img.setX(x);
			img.setY(0);
			grpNormal.addActor(img);
			// The width adds full sprite widths while x advances by width - 3, so the group is 3
			// units per image wider than the drawn span. For example, twelve 200-wide images give
			// a width of 2400, but the last image starts at 2167.
			width += arrImgs[i].getWidth();
			x += arrImgs[i].getWidth() - 3; 
		}
		grpNormal.setWidth(width);
		
		grpInvert = new Group();
		width = 0;
		x = 0;
		for (int i = 0; i < arrImgsInvert.length; i++) {
			img = new Image("", arrImgsInvert[i]);
			img.setX(x);
			img.setY(0);
			grpInvert.addActor(img);
			width += arrImgsInvert[i].getWidth();
			x += arrImgsInvert[i].getWidth() - 3; 
		}
		grpInvert.setWidth(width);
		
		this.addActor(grpNormal);
		
		// The inverted strip overlaps the seam by 40 units, and the looping code in act keeps the
		// same 40 offset.
		grpInvert.setX(grpNormal.getX() + grpNormal.getWidth() - 40);
		this.addActor(grpInvert);
		
		showingNormal = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Viewport tests use each strip's position in the parent, the layer's x plus the group's
		// local x.
		boolean normalInViewport = gameEngine.view.IsInViewPort( this.getX() + grpNormal.getX(), grpNormal.getY(), grpNormal.getWidth(), grpNormal.getHeight());
		boolean invertInViewport = gameEngine.view.IsInViewPort( this.getX() + grpInvert.getX(), grpInvert.getY(), grpInvert.getWidth(), grpInvert.getHeight());
		
		// Move the off-screen half to the other side so the background keeps looping
		if(gameEngine.view.tom.directionLooking == DIRECTIONS.RIGHT){
			// Facing right, a hidden strip jumps past its partner. If normal is 2400 wide at 0,
			// invert sits at 2360, and normal then moves to 2360 + 2400 - 40 = 4720.
			if(!normalInViewport && this.getX() + grpInvert.getX() < gameEngine.view.cam.position.x)
				grpNormal.setX(grpInvert.getX() + grpInvert.getWidth() - 40);
			if(!invertInViewport && this.getX() + grpNormal.getX() < gameEngine.view.cam.position.x)
				grpInvert.setX(grpNormal.getX() + grpNormal.getWidth() - 40);
		}else{
			// Facing left, the hidden strip goes in front of its partner, but only while the
			// partner's left edge is right of cam.position.x minus Config.screenWith.
			if(!invertInViewport && this.getX() + grpNormal.getX() > gameEngine.view.cam.position.x - Config.screenWith)
				grpInvert.setX(grpNormal.getX() - grpNormal.getWidth() + 40);
			if(!normalInViewport && this.getX() + grpInvert.getX() > gameEngine.view.cam.position.x - Config.screenWith)
				grpNormal.setX(grpInvert.getX() - grpInvert.getWidth() + 40);
		}
		
	}
	/**
	 * These BaseObject hooks do nothing for a background layer.
	 */
	@Override
	public void flipImages() {
	}
	@Override
	public void drawRight(boolean flip) {
	}
	@Override
	public void drawLeft(boolean flip) {
	}
	@Override
	public void drawWithOutMove(boolean flip) {
	}

}

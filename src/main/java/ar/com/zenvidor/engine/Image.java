/*
 * An Actor that draws one TextureRegion, tinted by its color times the parent alpha, and tests
 * touches against its own rectangle in local coordinates. The Texture and String-plus-region
 * constructors size the actor from the image and centre the origin, so scale and rotation pivot
 * around the middle.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {

	public  TextureRegion region = null;


	public Image() {
		
		
	}
	
	public Image(Texture texture) {
		super();
		setOriginX(texture.getWidth() / 2.0f);
		setOriginY(texture.getHeight() / 2.0f);
		setWidth(texture.getWidth());
		setHeight(texture.getHeight());
		
		region = new TextureRegion(texture);
	}
	
	public Image(String name, TextureRegion region) {
		super();
		// Math.abs keeps the size positive even if the region reports negative dimensions.
		setWidth(Math.abs(region.getRegionWidth()));
		setHeight(Math.abs(region.getRegionHeight()));
		setOriginX(getWidth()/2);
		setOriginY(getHeight() / 2);
		// Copies the region so later setRegion calls on this actor do not alter the caller's
		// region.
		this.region = new TextureRegion(region);
		this.setName(name);
	}

	public Image(TextureRegion region) {
		this("", region);
		
	}


	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// region must be non-null here; the no-argument constructor leaves it null, so assign one
		// before the first draw.
		if(region.getTexture()!= null)
	      {
		
		 batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a
			       * parentAlpha);
			 // Untransformed actors take the plain draw; otherwise origin, scale and rotation are
			 // applied around the origin.
			 if (getScaleX() == 1 && getScaleY() == 1 && getRotation() == 0) {
				 
				 batch.draw(region, getX(), getY(),getWidth(),getHeight());
			 } 
			 else
			 {
				 
				 batch.draw(region, getX(), getY(), getOriginX(), getOriginY(),
		               getWidth(), getHeight(), getScaleX(), getScaleY(),
		               getRotation());
			 }
	      }
	}

	public boolean touchDown (float x, float y, int pointer) {
		// Bounds are strict: for width 64, x = 32 hits while x = 0 or x = 64 misses.
		return (x > 0 && y > 0 && x < getWidth() && y < getHeight());
	}

	public void touchUp (float x, float y, int pointer) {
		
	}

	public void touchDragged (float x, float y, int pointer) {
		
	}

	/**
	 * Takes no touchable flag, so it is a separate overload from the three-argument hit, and it
	 * ignores visibility and touchability.
	 */
	public Actor hit (float x, float y) {
		return (x > 0 && x < getWidth() && y > 0 && y < getHeight()) ? this : null;
	}


}

package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Utils {
	
	
	
	public static void LoadSpriteAndSetDimensions(Image img, Sprite spr)
	{
		// Stores the sprite itself, not a copy, so setRegion on img.region changes the sprite.
		img.region = spr;
		img.setWidth(spr.getWidth());
		img.setHeight(spr.getHeight());
	}
	
	public static void LoadSpriteAndSetDimensions(Image img, TextureRegion spr)
	{
		img.region = spr;
		// spr must be a Sprite at runtime; the size comes from the sprite's size, not the
		// region's.
		img.setWidth(((Sprite)spr).getWidth());
		img.setHeight(((Sprite)spr).getHeight());
	}

	/**
	 * Edges count as overlapping, so a rectangle with no height, such as Tom's or a background
	 * strip's, still meets one it lies across.
	 */
	public static boolean IntersectRectangles(Rectangle a, Rectangle b)
	{
		return !(a.x > b.x + b.width || a.x + a.width < b.x || a.y > b.y + b.height || a.y + a.height < b.y);
	}

}

package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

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

}

/*
 * Parses one sprite part, 'name;x;y;rotation;guid[;opacity]', cutting its sprite from the
 * controller's atlas by name and mirroring it for left-facing frames.
 */
package ar.com.zenvidor.engine.animator;

import ar.com.zenvidor.engine.DIRECTIONS;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class PartInfo 
{
	public FrameInfo	frame; 
	public String 							name;
	public Sprite					spr;
	public float					X;
	public float					Y; 
	public float					imageRotation;
	public String					guid;
	public float					opacity;	
	
	public PartInfo(FrameInfo frame, String strToParse, DIRECTIONS dir)
	{
		this.frame 	= frame;
		String[] strs = strToParse.split(";");
		name 	= strs[0];
		this.spr 		= frame.animation.controller.atlas.createSprite(name);
		
		this.X			= Float.parseFloat(strs[1]);
		this.Y			= Float.parseFloat(strs[2]); 
		this.imageRotation		= Float.parseFloat(strs[3]);
		this.guid 		= strs[4];
		this.opacity	= 1f;
		// Opacity is optional and defaults to fully opaque.
		if (strs.length > 5) this.opacity	= Float.parseFloat(strs[5]);	
		
		if (dir == DIRECTIONS.LEFT)
		{
			this.spr.flip(true,false);
			// Mirrors across the animation width: a width of 300, x of 40 and a 60-wide sprite
			// give 300 - 40 - 60 = 200.
			float xNew 	= -X - spr.getWidth();
			this.X = frame.animation.width + xNew;			
			this.imageRotation = this.imageRotation * -1f;
		}
	}
	
	public void Reverse()
	{
	}	
}

/*
 * One frame of an animation: splits its text on 'endPart' and parses each piece as a part for the
 * given facing, keeping file order.
 */
package ar.com.zenvidor.engine.animator;

import ar.com.zenvidor.engine.DIRECTIONS;

import com.badlogic.gdx.utils.Array;

public class FrameInfo
{
	public AnimationInfo	animation; 
	public Array<PartInfo> lstPart;
	
	public FrameInfo(AnimationInfo animation, String strFrame, DIRECTIONS dir)
	{
		this.animation	= animation;
		this.lstPart	= new Array<PartInfo>();
		
		for(String part: strFrame.split("endPart"))
	    {
		    PartInfo p = new PartInfo(this, part, dir);
		    lstPart.add(p);
	    }			
	}
}

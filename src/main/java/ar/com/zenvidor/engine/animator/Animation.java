/*
 * Plays a frame-based cutout animation as a scene2d Group: each tick executeAnim picks the frame
 * for the elapsed time and facing, then creates or updates one Image child per part. Play starts
 * the clock and Stop resets it, and a non-looping run past its last frame stops itself and fires
 * events.onFinish.
 */
package ar.com.zenvidor.engine.animator;

import ar.com.zenvidor.engine.DIRECTIONS;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Animation extends Group
{ 
	// properties
    public AnimationInfo animationInfo;
    public final float frameDuration;
    public float animationAcum;
    public final float animationDuration;
    public boolean isPlaying;
    
    public IAnimationEvents	events; 
	
   public Animation(AnimationInfo animationInfo) 
   {   	
	   this.animationInfo = animationInfo;
       this.frameDuration	= animationInfo.frameTime;
       this.animationDuration = frameDuration * animationInfo.lstFrameRight.size;
       this.isPlaying = false;
       executeAnim(0, DIRECTIONS.RIGHT, false);
   }
   
   public void executeAnim(float delta,DIRECTIONS dir, boolean loop)
   {
	   FrameInfo f;
	   if (isPlaying)  
	   {
		   animationAcum += delta;		   
		   f = getFrame(animationAcum, loop, dir);
	   } else
	   {
		   f = getFrame(0, loop, dir);
	   }	   	   	   
	   
	   // Parts are matched by guid: an Image is created the first time a guid appears and reused
	   // after that, and parts missing from the current frame keep their last state.
	   for(PartInfo p:f.lstPart)
	   {
		   Actor a = findActor(p.guid);
		   if (a == null)
		   {
			   Image img = new Image(p.guid,p.spr);
			   img.setTouchable(Touchable.disabled);
			   addActor(img);
			   a = img;
		   }
		   Image img = (Image) a;
		   img.region = p.spr;		   
		   img.setRotation(p.imageRotation);
		   img.setX(p.X);
		   img.setY(p.Y);
		   img.getColor().a = p.opacity;
	   }	   	   
	   
	   // Looping runs never finish; a finished one-shot is reset, so the next call shows frame 0
	   // again.
	   if (!loop)
	   {
		   if (isAnimationFinished(animationAcum))
		   {
			   Stop();
			   if (events != null) events.onFinish();
		   }
	   }
	}
   
   // picks the frame for the elapsed time, clamped to the last frame or wrapped when looping
   private FrameInfo getFrame(float stateTime, boolean looping, DIRECTIONS dir) 
   {
	   // With 0.1 s frames and 5 frames, 0.37 s gives frame 3, while 0.62 s gives 6, which is
	   // clamped to 4, or wrapped to 1 when looping.
	   int frameNumber   = (int)(stateTime / frameDuration);
	   if (!looping) 
	   {	    	
		   frameNumber = Math.min(animationInfo.lstFrameRight.size - 1, frameNumber);
	   } else 
	   {
		   frameNumber = frameNumber % animationInfo.lstFrameRight.size;
	   }	
	   return (dir == DIRECTIONS.RIGHT) ? animationInfo.lstFrameRight.get(frameNumber) : animationInfo.lstFrameLeft.get(frameNumber);
   }
   
   public void Play()
   {
	   // Calling Play again while playing keeps the current time.
	   if (!isPlaying)
	   {
		   isPlaying = true;
		   animationAcum = 0;
	   }	   
   }
   
   public void Stop()
   {
	   isPlaying = false;
	   animationAcum = 0;
   }
   
	public boolean isAnimationFinished (float stateTime) 
	{
		int frameNumber   = (int)(stateTime / frameDuration);		
	    // True once time reaches past the last frame: 0.5 s at 0.1 s per frame is frame 5, beyond
	    // index 4; both lists have the same length because they are filled together.
	    return animationInfo.lstFrameLeft.size - 1 < frameNumber;
	}

	public void setVisible(boolean visible, String guid)
	{
		Actor act  = findActor(guid);
		if ( act!=null) act.setVisible(visible);
	}
	
	public Image getImage(String headGuid)
	{

	    return (Image) findActor(headGuid);
	}
	
}

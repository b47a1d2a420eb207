/*
 * Loads one animation from an internal text file and builds matching right- and left-facing frame
 * lists, passing itself so each part can reach the controller's atlas and the width used for
 * mirroring.
 */
package ar.com.zenvidor.engine.animator;

import ar.com.zenvidor.engine.DIRECTIONS;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

public class AnimationInfo 
{		
	public String							name;
	public AnimatorController 				controller;	
	public Array<FrameInfo> 			lstFrameRight;
	public Array<FrameInfo> 			lstFrameLeft;
	public float							frameTime; 
	public float							width; 
	
	public AnimationInfo(String name, String filePathName, AnimatorController controller)
	{		
		this.name = name;
		this.controller = controller;
		this.lstFrameRight 	= new Array<FrameInfo>();
		this.lstFrameLeft 	= new Array<FrameInfo>();
		int length;
		FileHandle file = Gdx.files.internal(filePathName);
		// The header before '@' is 'frameTime;width' and frames after it are separated by
		// 'endFrame'; split drops trailing empty pieces, so a final 'endFrame' adds no frame.
		String[] strs 	= file.readString().split("@");
		this.frameTime			= Float.parseFloat(strs[0].split(";")[0]);
		this.width				= Float.parseFloat(strs[0].split(";")[1]);
		strs 			= strs[1].split("endFrame");
		length 			= strs.length;			
		
		for(int i=0; i< length; i ++)
		{
			String strFrame = strs[i];
			
			// agrego frame derecha
			FrameInfo f = new FrameInfo(this, strFrame, DIRECTIONS.RIGHT);			
			lstFrameRight.add(f);

			// agrego frame izquierda
			FrameInfo fl = new FrameInfo(this, strFrame, DIRECTIONS.LEFT);			
			lstFrameLeft.add(fl);

		}
	}
}

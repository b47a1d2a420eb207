/*
 * Holds the texture atlas that all part sprites are cut from and a name-keyed table of parsed
 * animations; CreateAnimation parses a file and stores it, replacing any entry of the same name.
 */
package ar.com.zenvidor.engine.animator;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Hashtable;

public class AnimatorController 
{	
	public Hashtable<String, AnimationInfo> hashAnimations = new Hashtable<String, AnimationInfo>();
	public TextureAtlas atlas;
	
	
	public AnimatorController(String fileNamePack)
	{
		atlas 				= new TextureAtlas(Gdx.files.internal(fileNamePack));		
	}
	
	public void CreateAnimation(String name, String fileName)
	{
		AnimationInfo a = new AnimationInfo(name, fileName, this);
		hashAnimations.put(name, a);
	}
}

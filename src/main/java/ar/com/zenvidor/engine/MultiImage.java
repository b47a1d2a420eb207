/*
 * Lays out one Image per sprite in a row, each starting at the previous one's right edge. The
 * group's width ends at the last image's right edge, and its height is the last image's height.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MultiImage extends Group {
	
	
	public MultiImage(Sprite[] sprites) {
		
		Image imgPrev = null;
		for (int i = 0; i < sprites.length; i++) {
			
			
			Image img = new Image("img", sprites[i]);
			if(imgPrev!= null)
			{
				// place each image right after the previous one
				img.setX(imgPrev.getX() + imgPrev.getWidth());
			}
			
			imgPrev = img;
			this.addActor(img);
		}
		// An empty array leaves imgPrev null, so this line throws a NullPointerException.
		this.setWidth(imgPrev.getX()+imgPrev.getWidth());
		this.setHeight(imgPrev.getHeight());
	}


}

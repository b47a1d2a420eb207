/*
 * Builds a small popup that pairs a half-size icon with a white text label.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class BoxInfoHouse extends Group{

	public Image img;
	
	public Label lbl;
	
	public BoxInfoHouse(Sprite spr, String text) {
		super();
		img = new Image("", spr);
		img.setScaleX(0.5f);
		img.setScaleY(0.5f);
		this.addActor(img);
		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuenteBullets, Color.WHITE);
		lbl = new Label(text, lblStyle);
		// Places the label at (50, 25), beside the icon that was scaled to half size.
		lbl.setX(100 / 2);
		lbl.setY(50 / 2);
		this.addActor(lbl);
	}
}

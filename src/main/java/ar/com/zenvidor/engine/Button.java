/*
 * An Image that swaps its drawn region between an up and a down texture on touch, and reports
 * presses to clickListener. With clickOnUp true (the default), onClick fires on release. With it
 * false, onClick fires on press and onClickRealeased on release. onClicking fires on each act
 * frame only while clickOnUp is false, clickWhilePressed is set and the button is held.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class Button extends Image {
	public interface ClickListener{
		public abstract void onClick(Button b);
		public abstract void onClicking(Button b);
		public abstract void onClickRealeased(Button b);
	}
	public Button(String name, TextureRegion region, int x, int y) {
		super(region);
		setName(name);
		setX(x);
		setY(y);
		up = region;
		down = region;
		this.setTouchable(Touchable.enabled);
		clickOnUp = true;
		this.setWidth(region.getRegionWidth());
		this.setHeight(region.getRegionHeight());
		this.addListener(new EventListener() {
			
			@Override
			public boolean handle(Event event) {
				
				// Every event reaching this listener is cast to InputEvent, and returning true
				// marks each one handled.
				InputEvent ie=(InputEvent) event;
				 switch (ie.getType())
		            {
		                
		                case touchDown:
		                {
		                	touchDown = true;
		                  
							// Copies the down coordinates into the Image's own region copy, so up
							// and down themselves stay unchanged.
							Button.this.region.setRegion(down);
							
							// clickListener is called here without a null check, so it must be set
							// before the button gets touches.
							if(!clickOnUp){ clickListener.onClick(Button.this);}
							else{ clickWhilePressed = true; }
		                  break;
		                }
		                case touchUp:
		                {
		                  
						
		                	Button.this.region.setRegion(up);
		                   if(clickOnUp){ clickListener.onClick(Button.this);}
		                   else{ clickListener.onClickRealeased(Button.this);}
		                   touchDown = false;
						break;
		                }
		                default:
		                	break;
		            }
				return true;
			}
				
				
			
		});
	}
	public ClickListener clickListener;
	/**
	 * The delegated constructor sizes the button from up and sets both states to up; only then is
	 * down replaced.
	 */
	public Button(String name,TextureRegion up,TextureRegion down,	int x, int y) {
		this(name, up, x, y);
		this.up = up;
		this.down = down;
		
			}
	public Object tag;
	public boolean clickOnUp;
	public boolean clickWhilePressed;

	@Override
	public void act(float delta) {
		if(!clickOnUp ){
			if(clickWhilePressed && touchDown ){
				
				if(clickListener!= null){
					clickListener.onClicking(this);
				}
			}
		}
		super.act(delta);
	}
	
	TextureRegion up, down;
	boolean touchDown;


	/**
	 * The drawn region becomes the same object as up and down, so later touch swaps copy it onto
	 * itself and leave the look unchanged.
	 */
	public void SetDownAndUp(TextureRegion region) {
		this.up = region;
		this.down = region;
		this.region = this.up;
		this.setWidth(region.getRegionWidth());
		this.setHeight(region.getRegionHeight());

	}
}

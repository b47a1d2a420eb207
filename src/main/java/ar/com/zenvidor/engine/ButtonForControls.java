/*
 * An on-screen control button that stays pressed while a finger holds it and calls
 * clickListener.onClick on every act frame during the press. It overrides Image's plain touch
 * methods. A press starts only inside the bounds and remembers its pointer. Release by that
 * pointer, or dragging it to where the parent finds no touchable actor, ends the press.
 * setTouchDown keeps the shown region in step with the state.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ButtonForControls extends Image {
	public interface ClickListener{
		public abstract void onClick(ButtonForControls b);
	}
	public ButtonForControls(String name, TextureRegion region, int x, int y) {
		super(name, region);
		super.setX(x);
		super.setY(y);
		up = region;
		down = region;
		this.setTouchable(Touchable.enabled);
	}
	public ClickListener clickListener;
	public ButtonForControls(String name,TextureRegion up,TextureRegion down,	int x, int y) {
		this(name, up, x, y);
		this.up = up;
		this.down = down;
		
			}
	public Object tag;
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// The field takes the bounds test result directly; only a hit records the pointer and
		// shows the down region.
		touchDown = super.touchDown(x, y, pointer);
		if(touchDown){
			this.pointer = pointer;
			setTouchDown(true);
		}
		return touchDown ;
	}
	@Override
	public void touchDragged(float x, float y, int pointer) {
		if(this.pointer == pointer && touchDown){
			// Any touchable actor of the parent under the point keeps the press alive, not only
			// this button.
			Actor a = this.getParent().hit(x, y, true);
			if(a == null){
				setTouchDown(false);
			}
		}
	}
	@Override
	public void touchUp(float x, float y, int pointer) {
		super.touchUp(x, y, pointer);
		if(touchDown && this.pointer == pointer){
			setTouchDown(false);
		}
	}
	@Override
	public void act(float delta) {
		if(touchDown ){
			if(clickListener!= null){
				// Fires once per frame, not once per press, so a held button acts continuously.
				clickListener.onClick(this);
			}
		}
		super.act(delta);
	}
	
	TextureRegion up, down;
	public boolean touchDown;
	private int pointer;
	public boolean isTouchDown() {
		return touchDown;
	}
	/**
	 * Copies down or up into the Image's own region copy rather than swapping references.
	 */
	public void setTouchDown(boolean touchDown) {
		if(touchDown){
			 this.region.setRegion(down);
			
		}
		else{
			 this.region.setRegion(up);
		}

		this.touchDown = touchDown;
	}

}

/*
 * A check box made of two stacked Buttons at the origin: btnUp is shown while unchecked and
 * btnDown while checked. Clicking the visible one runs SetChecked or SetUnChecked. These swap
 * visibility and touchability so only one button takes input, then tell clickListener through a
 * synthetic InputEvent aimed at the check box. clickListener must be set before any state change,
 * since it is called without a null check.
 */
package ar.com.zenvidor.engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class CheckBox extends Group {

	public Button btnUp, btnDown;
	public ClickListener clickListener;
	private boolean isChecked = false;
	public CheckBox(TextureRegion regionUp,
			TextureRegion regionDown){
		btnDown = new Button("", regionDown, 0, 0);
		btnDown.setVisible(false);
		btnDown.clickListener = new Button.ClickListener() {
			
			@Override
			public void onClickRealeased(Button b) {
			}
			
			@Override
			public void onClicking(Button b) {
			}
			
			@Override
			public void onClick(Button b) {
				SetUnChecked();
				
			}
		};
		
		// btnDown is added first, so btnUp draws above it while both sit at (0,0).
		this.addActor(btnDown);
		btnUp = new Button("", regionUp, 0,0);
		btnUp.clickListener = new Button.ClickListener() {
			
			@Override
			public void onClickRealeased(Button b) {
			}
			
			@Override
			public void onClicking(Button b) {
			}
			
			@Override
			public void onClick(Button b) {
				SetChecked();
			}
		};
		this.addActor(btnUp);
		
		
	}

	protected void SetChecked() {
		isChecked = true;
		btnUp.setVisible(false);
		btnUp.setTouchable(Touchable.disabled);
		btnDown.setVisible(true);
		btnDown.setTouchable(Touchable.enabled);
		
		this.CallClickListener();
		
		
	}

	protected void SetUnChecked() {
		isChecked = false;
		btnDown.setVisible(false);
		btnDown.setTouchable(Touchable.disabled);
		btnUp.setVisible(true);
		btnUp.setTouchable(Touchable.enabled);
		this.CallClickListener();
	}

	void CallClickListener() {
		// Only the target is set on this event, and the listener receives (0, 0) as the click
		// position.
		InputEvent i = new InputEvent();
		i.setTarget(this);
		clickListener.clicked(i, 0, 0);
		
	}

	public boolean isChecked() {
	
		return isChecked;
	}

	/**
	 * The field is set again inside SetChecked and SetUnChecked, and the listener fires even when
	 * the state does not change.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
		if(isChecked)
		{
			SetChecked();
		}
		else
		{
			SetUnChecked();
		}
	}

}

/*
 * A shop slot that sells health for a fixed price. The constructor stacks a background plate, the
 * item sprite raised by 150 plus an offset, a buy button and a price label; the button's onClick
 * leads to ClickToBuy. A purchase needs health below Config.TomHealth and enough money. It then
 * shows a floating cost notice, plays a sound, takes the money, adds health capped at the maximum,
 * and saves.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class BoxToBuyHealth extends Group{

	public MainClass game;
	
	public Button btnBuy;
	
	public Label lblCost;
	public int cost;
	public float health;
	
	public GameEngine gameEngine;
	
	public BoxToBuyHealth(GameEngine gameEngine, float health, Sprite imgWeapon, MainClass game, int cost, float weaponOffsetX, float weaponOffsetY) {
		super();
		this.gameEngine = gameEngine;
		this.cost = cost;
		this.game = game;
		this.health = health;
		Image img = new Image("", Assets.hashBack.get(Assets.enumRegBack.place.toString()));
		this.addActor(img);
		this.setWidth(img.getWidth());
		
		Image imgWeaponView = new Image("", imgWeapon);
		imgWeaponView.setX(weaponOffsetX);
		imgWeaponView.setY( 150 + weaponOffsetY);
		this.addActor(imgWeaponView);
		
		btnBuy = new Button("", Assets.hashBack.get(Assets.enumRegBack.buyButton.toString()), 40, 50);
		btnBuy.clickListener = new Button.ClickListener() {
			
			@Override
			public void onClicking(Button button) {
			}
			
			@Override
			public void onClickRealeased(Button button) {
			}
			
			@Override
			public void onClick(Button button) {
				ClickToBuy();
			}
		};
		this.addActor(btnBuy);
		
		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuenteCashier, Color.BLACK);
		// The price text is built once from cost, so changing cost later leaves the old price
		// shown.
		lblCost = new Label("$ " + cost, lblStyle);
		lblCost.setX(65f);
		lblCost.setY(135);
		this.addActor(lblCost);
	}
	
	protected void ClickToBuy() {
		// Refused when health is already at Config.TomHealth. Otherwise the full cost is charged
		// even if the health pack overfills.
		if(game.health < Config.TomHealth && canBuy(cost)){
			gameEngine.view.boxInfoController.createInfo(BoxInfoHouseController.BoxInfoTypes.money, "- $ " + cost, this.getX(), this.getY());
			Assets.playSound(Assets.sndCash);
			game.totalMoney -= cost;
			game.health += health;
			// Clamps to the maximum: health 90 plus 50 with a maximum of 100 ends at 100.
			if(game.health > Config.TomHealth){
				game.health = (int)Config.TomHealth;
			}
			gameEngine.view.game.loading.SaveGame();
		}
	}
	
	/**
	 * Only checks here; the money is taken in ClickToBuy. Money equal to the cost is enough and
	 * leaves 0.
	 */
	private boolean canBuy(int cost){
		return game.totalMoney - cost >= 0;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}

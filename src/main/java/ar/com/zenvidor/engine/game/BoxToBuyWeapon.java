/*
 * A shop slot that sells ammunition for one FireWeapon. It is laid out like the health slot, but
 * the buy button is raised 25 units and the price comes from weapon.cost. Clicking buy calls
 * ClickToBuy, which lets canBuy both check and take the money. It then shows a floating cost
 * notice, adds weapon.cantToBuy bullets, plays the cash sound and saves. Bullets have no upper
 * limit here.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class BoxToBuyWeapon extends Group{

	public FireWeapon weapon;
	
	public MainClass game;
	
	public BoxInfoHouse info;
	
	public Button btnBuy;
	
	public Label lblCost;

	public GameEngine gameEngine;
	
	public BoxToBuyWeapon(GameEngine gameEngine, FireWeapon weapon, Sprite imgWeapon, MainClass game, float weaponOffsetX, float weaponOffsetY) {
		super();
		this.weapon = weapon;
		this.game = game;
		this.gameEngine = gameEngine;
		Image img = new Image("", Assets.hashBack.get(Assets.enumRegBack.place.toString()));
		this.addActor(img);
		this.setWidth(img.getWidth());
		
		Image imgWeaponView = new Image("", imgWeapon);
		imgWeaponView.setX(weaponOffsetX);
		imgWeaponView.setY( 150 + weaponOffsetY);
		this.addActor(imgWeaponView);
		
		btnBuy = new Button("", Assets.hashBack.get(Assets.enumRegBack.buyButton.toString()), 40,50);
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
		btnBuy.setY(25);
		Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuenteCashier, Color.BLACK);
		// The label text is fixed at construction, so a later change to weapon.cost leaves the old
		// price showing.
		lblCost = new Label("$ " + weapon.cost, lblStyle);
		lblCost.setX(65f);
		lblCost.setY(135);
		this.addActor(lblCost);
	}
	
	protected void ClickToBuy() {
		// canBuy takes the money as a side effect, so it must run exactly once per purchase and
		// before the other steps.
		if(canBuy(weapon.cost)){
			gameEngine.view.boxInfoController.createInfo(BoxInfoHouseController.BoxInfoTypes.money, "- $ " + weapon.cost, this.getX(), this.getY());
			weapon.bulletsLeft += weapon.cantToBuy;
			Assets.playSound(Assets.sndCash);
			gameEngine.view.game.loading.SaveGame();
		}
	}
	
	private boolean canBuy(int cost){
		// Money equal to the cost is enough: 100 money for a 100 cost leaves 0.
		if(game.totalMoney - cost >= 0){
			game.totalMoney -= cost; 
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}

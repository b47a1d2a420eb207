/*
 * Builds a clickable house from a background image with an open door and a closed door stacked at
 * the same spot. Open swaps which door shows. It then grants one of four random rewards: money, or
 * ammunition for the gun, shotgun or M16. Finally it plays a cash sound and shows an info box
 * above the house. The house opens at most once per isOpen state, and never while the game is
 * paused.
 */
package ar.com.zenvidor.engine.characters;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.Rnd;
import ar.com.zenvidor.engine.game.BoxInfoHouseController;
import ar.com.zenvidor.engine.game.GameEngine;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class House extends Group {
    public GameEngine gameEngine;
    public Image imgHouse, doorOpen, doorClose;
    public boolean isOpen;

    public House(GameEngine gameEngine) {
        this.gameEngine = gameEngine;
        this.setTouchable(Touchable.enabled);

        imgHouse = new Image("daHouse", Assets.hashBack.get(Assets.enumRegBack.house.toString()));
        imgHouse.setTouchable(Touchable.enabled);
        addActor(imgHouse);
        // The group takes the house image's size, so its bounds match the picture.
        setWidth(imgHouse.getWidth());
        setHeight(imgHouse.getHeight());

        doorOpen = new Image("daHouse", Assets.hashBack.get(Assets.enumRegBack.doorOpen.toString()));
        // Both doors sit at (168, 10) in house coordinates, so hiding one and showing the other
        // looks like the door opening.
        doorOpen.setX(168);
        doorOpen.setY(10);
        doorOpen.setTouchable(Touchable.disabled);
        doorOpen.setVisible(false);
        addActor(doorOpen);

        doorClose = new Image("daHouse", Assets.hashBack.get(Assets.enumRegBack.doorClose.toString()));
        doorClose.setTouchable(Touchable.disabled);
        doorClose.setVisible(true);
        doorClose.setX(168);
        doorClose.setY(10);
        addActor(doorClose);
    }

    public void Open() {
        if (gameEngine.isInPause == false && isOpen == false) {
            isOpen = true;

            doorClose.setVisible(false);
            doorOpen.setVisible(true);

            int numRnd = Rnd.GetInt(1, 4);

            BoxInfoHouseController.BoxInfoTypes type = null;
            String text = "";

            // Each case adds its Config amount to the matching total. The label is a fixed
            // literal. If numRnd falls outside 1 to 4, type stays null and text empty, but the
            // sound and info box still appear.
            switch (numRnd) {
                case 1: {
                    type = BoxInfoHouseController.BoxInfoTypes.money;
                    text = "+ 100";

                    gameEngine.view.game.totalMoney += Config.MoneyInHouse;
                }
                break;
                case 2: {
                    type = BoxInfoHouseController.BoxInfoTypes.gun;
                    text = "+ 50";

                    gameEngine.gun.bulletsLeft += Config.GunInHouse;
                }
                break;
                case 3: {
                    type = BoxInfoHouseController.BoxInfoTypes.shotgun;
                    text = "+ 40";

                    gameEngine.shotGun.bulletsLeft += Config.ShotgunInHouse;
                }
                break;
                case 4: {
                    type = BoxInfoHouseController.BoxInfoTypes.m16;
                    text = "+ 100";

                    gameEngine.m16.bulletsLeft += Config.M16InHouse;
                }
                break;
            }

            Assets.playSound(Assets.sndCash);
            // The box is placed 40 pixels left of the house's horizontal centre and 50 above its
            // bottom edge.
            gameEngine.view.boxInfoController.createInfo(type, text, getX() + getWidth() / 2 - 40, getY() + 50);
        }
    }
}

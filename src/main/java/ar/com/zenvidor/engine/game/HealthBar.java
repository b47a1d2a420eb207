/*
 * Health bar: a front image over a background, with the front image's width scaled each frame to
 * game.health over Config.TomHealth. The public game field is not set here and must be assigned
 * before the first act().
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Group;

public class HealthBar extends Group {

    public MainClass game;

    private Image imgHealtFront;
    private float healtFrontWidth;

    public HealthBar() {

        Group grpHealt = new Group();
        grpHealt.setName("healt");
        addActor(grpHealt);

        Image img = new Image("imgHealtBackGround", Assets.hashControls.get(Assets.enumRegControls.healthBack.toString()));
        img.setX(0f);
        img.setY(0f);
        grpHealt.addActor(img);

        imgHealtFront = new Image("imgHealtFront", Assets.hashControls.get(Assets.enumRegControls.healthFront.toString()));
        // Full width, kept so the bar can be scaled from it every frame.
        healtFrontWidth = imgHealtFront.getWidth();
        imgHealtFront.setX(0f);
        imgHealtFront.setY(0f);
        grpHealt.addActor(imgHealtFront);
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);
        // The multiplication comes first and yields a float, so there is no integer division.
        // Health 50 of 100 on a 200 px bar gives 100 px. Negative health is clamped to 0 below.
        imgHealtFront.setWidth(game.health * healtFrontWidth/Config.TomHealth);
        if (imgHealtFront.getWidth() < 0f)
            imgHealtFront.setWidth(0f);
    }

}

/*
 * Heads-up display for the level. It holds a money label (not attached in frenzy mode), a bullets
 * panel with the weapon icon and ammo count, and a kill counter filled only in frenzy mode. act()
 * rewrites the label texts every frame from the engine and the player's weapon. GameEngine.act
 * sets imgBullet's region, which keeps the icon in step with the current weapon.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.engine.Image;
import ar.com.zenvidor.engine.weapons.FireWeapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GameInfo extends Group {

    private GameEngine game;

    private Label lblTotalMoney;

    public Image imgBullet;
    private Label lblBulletsCount;

    private Label lblAliensKilled;

    private int maxAliens;

    public GameInfo(GameEngine game) {
        this.game = game;

        setWidth(Config.screenWith);
        setHeight(Config.screenHeight);

        Label.LabelStyle lblStyle = new Label.LabelStyle(Assets.fuenteMoney, Color.YELLOW);
        lblTotalMoney = new Label("$ ", lblStyle);
        lblTotalMoney.setX(700f);
        lblTotalMoney.setY(350f);

        //Freenzy no ponemos monedas
        if (!game.isFreenzy)
            addActor(lblTotalMoney);

        //GRUPO BULLETS
        Group grpBullets = new Group();
        grpBullets.setName("bullets");
        grpBullets.setX(700f);
        grpBullets.setY(375f);
        addActor(grpBullets);

        Image imgBulletBack = new Image("", Assets.hashControls.get(Assets.enumRegControls.butonBullet.toString()));
        grpBullets.addActor(imgBulletBack);

        imgBullet = new Image("bullet", Assets.hashControls.get(Assets.enumRegControls.bulletMachete.toString()));
        imgBullet.setX(10f);
        imgBullet.setY(30f);
        grpBullets.addActor(imgBullet);

        Label.LabelStyle lblStyleBullets = new Label.LabelStyle(Assets.fuenteBullets, Color.WHITE);
        // This starting text is overwritten on the first act().
        lblBulletsCount = new Label("250", lblStyleBullets);
        lblBulletsCount.setX(15f);
        lblBulletsCount.setY(15f);
        grpBullets.addActor(lblBulletsCount);

        //Aliens killed
        lblAliensKilled = new Label("", lblStyleBullets);
        lblAliensKilled.setX(280f);
        lblAliensKilled.setY(50f);
        addActor(lblAliensKilled);

        // maxAliens is read only in frenzy mode, and only then is it loaded from config.
        if (game.isFreenzy)
        {
            maxAliens = Config.getConfigInt(Config.enumConfigInt.MaxZombiesKilledFrenzy);
        }
    }

    @Override
    public void act(float deltaTime) {
        super.act(deltaTime);

        // Fire weapons show their remaining bullets. Any other weapon, such as the machete, shows
        // "Change".
        if (game.view.tom.weapon instanceof FireWeapon)
        {
            lblBulletsCount.setText(Integer.toString(((FireWeapon) game.view.tom.weapon).bulletsLeft));
        }
        else
        {
            lblBulletsCount.setText("Change");
        }

        // Updated even in frenzy mode, where the label is not attached and so never drawn.
        lblTotalMoney.setText("$ " + game.view.game.totalMoney);

        // Outside frenzy mode this label keeps its empty text.
        if (game.isFreenzy)
            lblAliensKilled.setText(String.format("Record: %d  || Aliens Killed: %d",maxAliens,game.aliensKilled));

    }

}

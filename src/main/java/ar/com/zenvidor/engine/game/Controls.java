/*
 * Builds the on-screen touch controls and applies them to the player each frame. The left and
 * right buttons only write directionPressed, and act() passes that value to view.tom.Move before
 * the actors update. Fire, machete and weapon-change buttons call methods on view.tom directly.
 * The pause checkbox sets gameEngine.isInPause, disables every actor in grpControls and shows
 * pauseWindow, which can uncheck the same checkbox to resume. chkPause, pauseWindow and
 * btnFreeMoney sit on the stage root, outside grpControls, so disabling that group leaves them
 * touchable.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.Config;
import ar.com.zenvidor.MainClass;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.DIRECTIONS;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On-screen controls stage with an 855x480 virtual size. Movement, fire, machete and weapon change
 * buttons sit in grpControls so pausing can disable them as one group.
 */
public class Controls extends Stage {

    protected final GameEngine gameEngine;
    public DIRECTIONS directionPressed;
    Group grpControls;
    public Button btnLeft, btnRight, btnFire, btnMachete;
    public CheckBox chkPause;
    private Button btnChangeWeapon;
    PauseWindow pauseWindow;
    public Button btnFreeMoney;

    public Controls(GameEngine game) {
        // The third argument keeps the aspect ratio when the virtual size is fitted to the real
        // screen.
        super(Config.screenWith, Config.screenHeight, true);
        gameEngine = game;

        // Start neutral, so act() sends no movement until a direction button is pressed.
        directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;

        int y = 5;
        grpControls = new Group();
        addActor(grpControls);

        btnLeft = new Button("btnLeft",  Assets.hashControls.get(Assets.enumRegControls.left.toString()), Assets.hashControls.get(Assets.enumRegControls.leftPress.toString()), 20, y);
        // onClick sets LEFT and onClickRealeased resets it, so the player keeps moving only while
        // the button is held.
        btnLeft.clickOnUp = false;
        btnLeft.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {
            }

            @Override
            public void onClickRealeased(Button btn) {
                directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
            }

            @Override
            public void onClick(Button btn) {
                directionPressed = DIRECTIONS.LEFT;
            }
        };
        grpControls.addActor(btnLeft);

        // Placed from the left button's width: a 100-wide btnLeft puts btnRight at x = 105.
        btnRight = new Button("btnRight", Assets.hashControls.get(Assets.enumRegControls.right.toString()), Assets.hashControls.get(Assets.enumRegControls.rightPress.toString()), (int)(5f + btnLeft.getWidth()), y);
        btnRight.clickOnUp = false;
        btnRight.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {
            }

            @Override
            public void onClickRealeased(Button btn) {
                directionPressed = DIRECTIONS.WITH_OUT_DIRECTION;
            }

            @Override
            public void onClick(Button button) {
                directionPressed = DIRECTIONS.RIGHT;
            }
        };
        grpControls.addActor(btnRight);

        Sprite sprFire = Assets.hashControls.get(Assets.enumRegControls.fire.toString());
        // Right-aligned with a 50 px margin: an 855-wide screen and a 100-wide sprite give x =
        // 705.
        btnFire = new Button("btnFire",sprFire, Assets.hashControls.get(Assets.enumRegControls.firePress.toString()), (int)(Config.screenWith - sprFire.getWidth() - 50f), y);
        // onClicking pulls the trigger and onClickRealeased releases it, so the weapon keeps
        // firing while the button is held.
        btnFire.clickWhilePressed = true;
        btnFire.clickOnUp = false;
        btnFire.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {
                gameEngine.view.tom.PullTrigger();
            }

            @Override
            public void onClickRealeased(Button btn) {
                gameEngine.view.tom.ReleaseTrigger();
            }

            @Override
            public void onClick(Button button) {
            }
        };
        grpControls.addActor(btnFire);

        //Machete
        Sprite sprMachete = Assets.hashControls.get(Assets.enumRegControls.machete.toString());
        // x is the fire button's x minus this sprite's width, so the machete sits flush against
        // the fire button's left edge.
        btnMachete = new Button("btnMachete", sprMachete, Assets.hashControls.get(Assets.enumRegControls.machetePress.toString()), (int)(btnFire.getX() - sprMachete.getWidth()), y);
        btnMachete.clickWhilePressed = true;
        btnMachete.clickOnUp = false;
        btnMachete.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {
            }

            @Override
            public void onClickRealeased(Button btn) {
            }

            @Override
            public void onClick(Button button) {
                gameEngine.view.tom.PlayMachete();
            }
        };
        grpControls.addActor(btnMachete);

        chkPause = new CheckBox(Assets.hashControls.get(Assets.enumRegControls.pause.toString()), Assets.hashControls.get(Assets.enumRegControls.play.toString()));
        chkPause.setX(510f);
        chkPause.setY(393f);
        chkPause.clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Checked means pause. Both branches flip the engine flag, the touchability of
                // grpControls and the pause window together, so these stay in step.
                if (chkPause.isChecked()) {
                    gameEngine.isInPause = true;
                    grpControls.setTouchable(Touchable.disabled);
                    pauseWindow.setVisible(true);
                    pauseWindow.setTouchable(Touchable.enabled);
                    // Moves the window to the top of the root so it draws above btnFreeMoney and
                    // other actors and gets touches first.
                    WindowPauseToFront();
                } else {
                    gameEngine.isInPause = false;
                    grpControls.setTouchable(Touchable.enabled);
                    pauseWindow.setVisible(false);
                    pauseWindow.setTouchable(Touchable.disabled);
                    WindowPauseToFront();
                }
            }
        };
        addActor(chkPause);

        // An invisible 200x200 touch area in the upper right. It is in grpControls, so pausing
        // also blocks weapon changes.
        btnChangeWeapon = new Button("",Assets.hashControls.get(Assets.enumRegControls.transparent.toString()) , 700, 360);
        btnChangeWeapon.setWidth(200f);
        btnChangeWeapon.setHeight(200f);
        btnChangeWeapon.setVisible(true);
        btnChangeWeapon.setTouchable(Touchable.enabled);
        btnChangeWeapon.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {

            }

            @Override
            public void onClickRealeased(Button btn) {

            }

            @Override
            public void onClick(Button button) {
                gameEngine.view.tom.SetWeapon();
            }
        };
        grpControls.addActor(btnChangeWeapon);

        // Gets chkPause so its resume button can clear the same checkbox the listener above reads.
        pauseWindow = new PauseWindow(game,chkPause);
        // Centres the window on x = 427 and raises it 50 px above y = 240. A 300x150 window lands
        // at (277, 215).
        pauseWindow.setX(427f - (pauseWindow.getWidth() / 2));
        pauseWindow.setY(240f - (pauseWindow.getHeight() / 2) + 50);
        addActor(pauseWindow);
        // Hidden and untouchable until the pause checkbox is checked.
        pauseWindow.setVisible(false);
        pauseWindow.setTouchable(Touchable.disabled);

        // Added to the root rather than grpControls, so it stays clickable while paused.
        btnFreeMoney = new Button("btnMoney", Assets.hashMenu.get(Assets.enumRegionsMenu.btnFreeMoney.toString()), 450, 370);
        btnFreeMoney.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {

            }

            @Override
            public void onClickRealeased(Button btn) {

            }

            @Override
            public void onClick(Button button) {
                MainClass.instance.activityHandler.showOfferWall();
            }
        };
        addActor(btnFreeMoney);
    }

    /**
     * Removing and re-adding the window puts it last among the root's children, which makes it
     * draw last and be hit-tested first.
     */
    protected void WindowPauseToFront() {
        getRoot().removeActor(pauseWindow);
        addActor(pauseWindow);
    }

    @Override
    public void act(float deltaTime) {
        // Applies the held direction before super.act runs the button actors for this frame.
        gameEngine.view.tom.Move(directionPressed);
        super.act(deltaTime);
    }

}

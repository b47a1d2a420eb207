/*
 * Pause dialog shown by Controls, with a background, a settings image, and resume and menu
 * buttons. Resume clears the pause checkbox it shares with Controls. Menu calls BackScreen on
 * view.game. The group takes its size from the background image.
 */
package ar.com.zenvidor.engine.game;

import ar.com.zenvidor.Assets;
import ar.com.zenvidor.engine.Button;
import ar.com.zenvidor.engine.CheckBox;
import ar.com.zenvidor.engine.Image;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class PauseWindow extends Group {

    GameEngine game;
    CheckBox chkPause;

    public PauseWindow(GameEngine game, CheckBox chkPause) {
        this.game = game;
        this.chkPause = chkPause;

        Image img = new Image("", Assets.hashControls.get(Assets.enumRegControls.pauseWindow.toString()));
        // The background is forced to 150 px high, and the group's height below is copied from it.
        img.setHeight(150f);
        addActor(img);

        Image imgSettings = new Image("", Assets.hashControls.get(Assets.enumRegControls.pauseWindowSettings.toString()));
        imgSettings.setX(150f);
        imgSettings.setY(80f);
        addActor(imgSettings);

        Button btnResume = new Button("",Assets.hashControls.get(Assets.enumRegControls.resumePauseWindow.toString()) , 50, 10);
        btnResume.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {

            }

            @Override
            public void onClickRealeased(Button btn) {

            }

            @Override
            public void onClick(Button button) {
                // Resumes through Play, which clears the shared checkbox instead of changing the
                // pause flags here.
                Play();
            }
        };
        addActor(btnResume);

        Button btnMenu = new Button("",  Assets.hashControls.get(Assets.enumRegControls.menuPauseWindow.toString()), 270, 10);
        btnMenu.clickListener = new Button.ClickListener() {

            @Override
            public void onClicking(Button btn) {

            }

            @Override
            public void onClickRealeased(Button btn) {

            }

            @Override
            public void onClick(Button button) {
                game.view.game.BackScreen();
            }
        };
        addActor(btnMenu);

        // Read after setHeight, so the group is exactly 150 px high and as wide as the background
        // image.
        setWidth(img.getWidth());
        setHeight(img.getHeight());
    }

    protected void Play(){
        setTouchable(Touchable.enabled);
        // Clears the checkbox that Controls' pause listener reads to tell pause from play.
        chkPause.setChecked(false);
    }
}

/*
 * Starts the game on the desktop: it opens an LWJGL window of Config's screen size and gives the
 * backend a MainClass with a DesktopActivityHandler. forceExit false leaves the JVM running after
 * the loop ends.
 */
package ar.com.zenvidor;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Desktop start. The screens clear through GL10, so the backend runs without GL20.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Street shooter";
		config.width = Config.screenWith;
		config.height = Config.screenHeight;
		config.useGL20 = false;
		config.forceExit = false;
		new LwjglApplication(new MainClass(new DesktopActivityHandler()), config);
	}
}

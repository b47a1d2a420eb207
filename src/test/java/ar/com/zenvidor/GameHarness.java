/*
 * Sits between the LWJGL backend and the real MainClass. The backend calls this listener, which
 * passes create, resize, pause, resume and dispose on but drops render, so the game only moves
 * when a test calls frames. Test code runs its steps through call, which posts them to the loop
 * thread and blocks until they finish, so all game state is touched on that thread. before waits
 * for the created latch, then renders two frames. after exits the backend and joins its thread.
 */
package ar.com.zenvidor;

import ar.com.zenvidor.engine.IActivityHandler;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl.LwjglGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Assume;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the real MainClass in an LWJGL window as DesktopLauncher does, but the test owns the frames:
 * MainClass renders only when a test step asks, each frame lasting FRAME seconds. As a class rule
 * it starts the game before the class's tests and ends it after them.
 */
public class GameHarness extends ExternalResource implements ApplicationListener {

	/**
	 * The fixed delta of every rendered frame: 30 frames make one second of game time.
	 */
	public static final float FRAME = 1 / 30f;

	/** The host's handler, as the test hands it in; it may report tap points. */
	public static class TestActivityHandler implements IActivityHandler {
		/**
		 * Counters for the tests to read. Each call to the matching method adds one, and tapPoints
		 * is what the handler reports as pending.
		 */
		public int tapPoints, offerWallShown, loads, exits;

		public void showOfferWall() { offerWallShown++; }
		public void showSmartWallAd() { }
		public void showSLeadWallAd() { }
		public void onLoad() { loads++; }
		public int getTapPoints() { return tapPoints; }
		/**
		 * Takes the spent points off tapPoints, so a test can see that they were used. StartTest
		 * expects 0 left.
		 */
		public int spentTapPoints(int p) { tapPoints -= p; return 0; }
		public int awardTapPoints(int p) { return 0; }
		public void onExit() { exits++; }
		public void onAdClick() { }
	}

	public interface Step {
		void run() throws Exception;
	}

	public final TestActivityHandler handler = new TestActivityHandler();
	public final MainClass main = new MainClass(handler);
	/**
	 * Released by create on the loop thread. before waits on it, so no step is posted before
	 * MainClass exists.
	 */
	private final CountDownLatch created = new CountDownLatch(1);
	private Application app;

	/** The backend, with its loop thread at hand so that a test can wait for it to end. */
	private static class Application extends LwjglApplication {
		Application(ApplicationListener listener, LwjglApplicationConfiguration config) {
			super(listener, config);
		}

		boolean join() throws InterruptedException {
			// Waits at most 60 s; true means the loop thread has finished.
			mainLoopThread.join(60000);
			return !mainLoopThread.isAlive();
		}
	}

	public GameHarness(int tapPointsPending) {
		handler.tapPoints = tapPointsPending;
	}

	/** Starts the game with a fresh saved progress, loads it and shows the Menu. */
	@Override
	protected void before() throws Throwable {
		// Skips the whole class, rather than failing it, on a machine where the backend's native
		// libraries cannot load.
		Assume.assumeTrue("libGDX 0.9.9 has x86 natives only", System.getProperty("os.arch").matches("x86|i[3-6]86|amd64|x86_64"));
		// Deletes the preferences file under the home directory's .prefs folder, so every class
		// starts as a first run.
		new File(System.getProperty("user.home"), ".prefs/" + main.preferencesFileName).delete();

		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = Config.screenWith;
		config.height = Config.screenHeight;
		config.useGL20 = false;
		config.forceExit = false;
		app = new Application(this, config);
		if (!created.await(60, TimeUnit.SECONDS))
			throw new AssertionError("the game did not start");
		// Two frames let Loading finish and switch to the Menu before any test runs.
		frames(2);
	}

	/** Ends the application as a window close does, and waits for it. */
	@Override
	protected void after() {
		// Can run after the game has already ended, as in ExitTest; the join then returns at once.
		Gdx.app.exit();
		try {
			ended();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public void create() {
		main.create();
		created.countDown();
	}

	@Override
	public void render() {
	}

	@Override
	public void resize(int width, int height) {
		main.resize(width, height);
	}

	@Override
	public void pause() {
		main.pause();
	}

	@Override
	public void resume() {
		main.resume();
	}

	@Override
	public void dispose() {
		main.dispose();
	}

	/** Waits until the application has ended, disposed and closed its window and sound. */
	public boolean ended() throws InterruptedException {
		return app.join();
	}

	/** Runs a step on the GL thread and waits for it; what failed there fails the test. */
	public <T> T call(final Callable<T> step) {
		// Slot 0 holds the step's value and slot 1 anything it threw. Both are written on the loop
		// thread before the latch is released.
		final Object[] result = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try {
					result[0] = step.call();
				} catch (Throwable t) {
					result[1] = t;
				} finally {
					done.countDown();
				}
			}
		});
		try {
			if (!done.await(60, TimeUnit.SECONDS))
				throw new AssertionError("the GL thread did not run the step");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Unchecked failures are rethrown unchanged, so an AssertionError raised on the loop
		// thread fails the test with its own message. Checked ones are wrapped.
		if (result[1] instanceof RuntimeException)
			throw (RuntimeException) result[1];
		if (result[1] instanceof Error)
			throw (Error) result[1];
		if (result[1] != null)
			throw new RuntimeException((Throwable) result[1]);
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	public void run(final Step step) {
		call(new Callable<Object>() {
			public Object call() throws Exception {
				step.run();
				return null;
			}
		});
	}

	/** Renders n frames of FRAME seconds each. */
	public void frames(final int n) {
		run(new Step() {
			public void run() throws Exception {
				// Sets the backend's private deltaTime before each render, so getDeltaTime reports
				// FRAME however much real time has passed.
				Field deltaTime = LwjglGraphics.class.getDeclaredField("deltaTime");
				deltaTime.setAccessible(true);
				for (int i = 0; i < n; i++) {
					deltaTime.setFloat(Gdx.graphics, FRAME);
					main.render();
				}
			}
		});
	}

	public void seconds(float seconds) {
		// Rounds to whole frames: 0.5 s gives 15 frames and 0.8 s gives 24.
		frames(Math.round(seconds / FRAME));
	}

	/** The current screen, the one that gets the input. */
	public InputProcessor screen() {
		return call(new Callable<InputProcessor>() {
			public InputProcessor call() {
				return Gdx.input.getInputProcessor();
			}
		});
	}

	/** Touches the actor's centre, as drawn by the stage, through the screen, and holds it. */
	public void press(InputProcessor screen, Stage stage, Actor actor) {
		touch(screen, stage, actor, true, false);
	}

	public void release(InputProcessor screen, Stage stage, Actor actor) {
		touch(screen, stage, actor, false, true);
	}

	public void tap(InputProcessor screen, Stage stage, Actor actor) {
		touch(screen, stage, actor, true, true);
	}

	private void touch(final InputProcessor screen, final Stage stage, final Actor actor, final boolean down, final boolean up) {
		run(new Step() {
			public void run() {
				// Updates the camera first, so the conversion below uses its current position,
				// which may have moved since the last frame.
				stage.getCamera().update();
				// Takes the centre in the actor's own coordinates to stage coordinates and then to
				// screen coordinates, where y grows downwards.
				Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				stage.stageToScreenCoordinates(point);
				if (down)
					screen.touchDown((int) point.x, (int) point.y, 0, 0);
				if (up)
					screen.touchUp((int) point.x, (int) point.y, 0, 0);
			}
		});
	}

	/** Every actor of the type under the group, in drawing order. */
	public static <T> List<T> find(Group group, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first: a matching group comes before its own matching children.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor))
				found.add(type.cast(actor));
			if (actor instanceof Group)
				found.addAll(find((Group) actor, type));
		}
		return found;
	}
}

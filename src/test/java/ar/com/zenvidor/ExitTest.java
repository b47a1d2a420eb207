/*
 * Runs the game with no tap points and taps the Menu's exit button on the loop thread. It then
 * checks that the handler's onExit ran once and that the loop thread ended.
 */
package ar.com.zenvidor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ar.com.zenvidor.screens.Menu;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * Ends its application, so it has a JVM of its own.
 */
public class ExitTest {

	@ClassRule
	public static final GameHarness harness = new GameHarness(0);

	@Test
	public void exitTellsTheHandlerAndEndsTheProgram() throws Exception {
		Menu menu = (Menu) harness.screen();
		harness.tap(menu, menu.stage, menu.stage.getRoot().findActor("btnExit"));
		assertEquals(1, harness.handler.exits);
		assertTrue(harness.ended());
	}
}

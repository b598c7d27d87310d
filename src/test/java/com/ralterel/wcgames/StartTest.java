/*
 * Checks that a fresh device begins on the splash scene and reaches the menu within ten seconds.
 */
package com.ralterel.wcgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startReachesTheMenuAfterTheSplash() {
		Device device = new Device();
		assertEquals(Param.SCREEN_SPLASH, device.scene());
		assertTrue(device.runUntilScene(Param.SCREEN_MENU, 10));
	}
}

package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	@Test
	public void startCreatesTheSettingsStore() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		SettingsDataStructure settings = new SettingsDataStructure(RuntimeEnvironment.getApplication());
		settings.open();
		assertEquals("", settings.getSetting("push"));
		settings.saveSettings("push", "on");
		settings.saveSettings("push", "off");
		assertEquals("off", settings.getSetting("push"));
		assertEquals(1, settings.getSettings().getCount());
		settings.close();
	}
}

package com.nd.meltelix.garden;

import com.nd.meltelix.JobTestBase;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;

import de.greenrobot.event.EventBus;

/**
 * Garden job tests. The app's event bus outlives a test, with the screens earlier tests left
 * registered on it: each test starts with a new one, and the screens a test opened are destroyed
 * after it.
 */
abstract class GardenJobTest extends JobTestBase {

    @Before
    public void newEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void closeScreens() {
        Ui.closeAll();
    }
}

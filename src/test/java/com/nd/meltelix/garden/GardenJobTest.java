package com.nd.meltelix.garden;

import com.nd.meltelix.JobTestBase;

import org.junit.After;

/**
 * Garden job tests: the screens a test opened are destroyed after it.
 */
abstract class GardenJobTest extends JobTestBase {

    @After
    public void closeScreens() {
        Ui.closeAll();
    }
}

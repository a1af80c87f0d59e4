package com.melrodor.fm;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.nio.file.Paths;

import backend.BackendServer;

/**
 * Starts the backend stand-in before any test and points the app at it (backend.url), as the
 * README does by hand.
 */
public class BackendListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("backend.url") == null) {
            int port = new BackendServer(Paths.get("stubs/backend/data")).start(0);
            System.setProperty("backend.url", "http://127.0.0.1:" + port + "/");
        }
    }
}

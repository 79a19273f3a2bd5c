/*
 * Before any test runs, starts StubServer on a free port and puts its base URL in the
 * ewallet.api.url system property, which Screens reads later and swaps out for a while in
 * withBackendDown.
 */
package com.selriro.ewallet;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.backend.StubServer;

/**
 * Starts the backend stand-in once per test JVM, before any application is created, and points
 * the app's base URL setting at it.
 */
public class BackendListener extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        // Retrofit and OkHttp pick their Android platform (callbacks on the main looper) by this
        // name, as they do on a device.
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("ewallet.api.url", StubServer.start(0).baseUrl());
    }
}

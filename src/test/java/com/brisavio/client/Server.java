package com.brisavio.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import examserver.ExamServer;

import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the exam server stand-in for a test, points the app's "brisavio.server" setting at it,
 * and waits for the app's network answers on the main looper.
 */
public final class Server {

    public static ExamServer start() throws Exception {
        ExamServer server = new ExamServer(Path.of("stubs/server/data.json"));
        server.start(0);
        System.setProperty("brisavio.server", server.address());
        return server;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}

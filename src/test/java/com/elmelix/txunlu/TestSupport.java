package com.elmelix.txunlu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.elmelix.txunlu.stubs.ContactsStandIn;
import com.elmelix.txunlu.stubs.ServerStandIn;
import com.elmelix.txunlu.util.MainUtil;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-ins the app talks to (the server replacement and the contacts provider), points the
 * app's server-address setting at the server, and waits for the network and worker threads.
 */
public final class TestSupport {

    public static ServerStandIn server;
    public static ContactsStandIn contacts;

    private TestSupport() {
    }

    public static void startStandIns() {
        server = ServerStandIn.start();
        MainUtil.getInstance().putString("server_url", server.url());
        contacts = ContactsStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static void stopStandIns() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper, its clock going on as real time does (animations, delayed posts), and lets the
     * network and worker threads answer, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen to change");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

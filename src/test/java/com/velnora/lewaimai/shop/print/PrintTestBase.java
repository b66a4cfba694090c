package com.velnora.lewaimai.shop.print;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.velnora.lewaimai.shop.ShopTestBase;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The printing and push tests: the employee logged in as the app stores it (the account, its
 * password MD5, role and session token), running (as Android would) the services the app starts,
 * the printers' far sides, and a network printer on this machine.
 */
public abstract class PrintTestBase extends ShopTestBase {
    /**
     * Printers get their text in GB2312, so every search encodes the expected text the same way.
     */
    static final Charset GB2312 = Charset.forName("GB2312");
    protected Application app;
    protected SharedPreferences prefs;
    /**
     * Holds one controller per service class, as Android keeps one instance per service. The map
     * keeps start order for destroying.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> running = new LinkedHashMap<>();
    /**
     * Rises across the whole test, so each start command gets a new id.
     */
    private int startId;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        prefs = prefs();
        // The password is kept as its MD5, the form the app stores at login.
        prefs.edit().putString("username", EMPLOYEE).putString("password", MD5.BIGMD5(EMPLOYEE_PASS))
                .putString("role_type", "9").commit();
        // Opens a fresh session on the test server for the employee and stores the token the app
        // sends with its requests.
        SharedPreferencesUtil.saveToken(SERVER.store().newSession(SERVER.store().account(EMPLOYEE)));
    }

    @After
    public void stopServices() {
        // No service outlives its test.
        for (ServiceController<? extends Service> service : running.values()) {
            service.destroy();
        }
    }

    /** Creates (once) and starts each service the app asked to start, until none is left. */
    protected List<Intent> runStartedServices() {
        List<Intent> started = new ArrayList<>();
        Intent intent;
        // A service may start others while it runs. The loop takes intents until none is left,
        // including those.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent);
            try {
                // Fails with a ClassCastException if the intent names a class that is not a
                // Service.
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = running.get(type);
                if (service == null) {
                    // create() runs onCreate once per class; a later start of the same class only
                    // gets onStartCommand.
                    service = Robolectric.buildService(type, intent).create();
                    running.put(type, service);
                    // Runs what onCreate posted to the main thread before the first start command
                    // arrives.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                service.get().onStartCommand(intent, 0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Runs what this start posted before the next intent is taken.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    /** Runs the started services and the main looper until done is true (at most ten seconds). */
    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is checked before each round, so a condition that is never met fails with
        // "timed out" instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Services started meanwhile, for example by a push, are run on every round.
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            // Gives background threads (network, sockets) time between checks.
            Thread.sleep(50);
        }
    }

    /** The running instance of a service the app started. */
    protected <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> service = running.get(type);
        // Returns null when the app never started that service.
        return service == null ? null : type.cast(service.get());
    }

    /** Whether the bytes hold the text as a printer gets it (GB2312). */
    static boolean holds(byte[] bytes, String text) {
        return count(bytes, text) > 0;
    }

    /** How often the text (GB2312) stands in the bytes. */
    static int count(byte[] bytes, String text) {
        // The start moves one byte at a time, so overlapping matches count: "aa" in "aaa" gives 2.
        byte[] part = text.getBytes(GB2312);
        int n = 0;
        outer:
        for (int i = 0; i + part.length <= bytes.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (bytes[i + j] != part[j]) {
                    continue outer;
                }
            }
            n++;
        }
        return n;
    }

    /** What reached a printer: read on a thread of its own from the device's stream, as the printer would. */
    static class Received {
        /**
         * The reader threads write here and the test thread reads, so both lock the stream.
         */
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        Received() {
        }

        Received(InputStream in) {
            readAll(in);
        }

        final void readAll(InputStream in) {
            Thread reader = new Thread(() -> {
                byte[] buf = new byte[4096];
                while (true) {
                    try {
                        int n = in.read(buf);
                        // -1 means the stream ended, and the reader stops.
                        if (n < 0) {
                            return;
                        }
                        synchronized (bytes) {
                            bytes.write(buf, 0, n);
                        }
                    } catch (IOException e) {
                        // Any other IOException ends the reader.
                        if (!"Write end dead".equals(e.getMessage()) && !"Pipe broken".equals(e.getMessage())) {
                            return;
                        }
                        // a device pipe: the thread that wrote has ended; the next one writes on
                    }
                }
            });
            // As a daemon, a reader blocked on a stream that never ends does not keep the JVM
            // alive.
            reader.setDaemon(true);
            reader.start();
        }

        byte[] bytes() {
            synchronized (bytes) {
                // Returns a copy, so bytes that arrive later do not change what the caller holds.
                return bytes.toByteArray();
            }
        }

        boolean holds(String text) {
            return PrintTestBase.holds(bytes(), text);
        }
    }

    /** A network printer on this machine, where the app reaches its IP printers (port 9100). */
    static final class NetworkPrinter extends Received implements AutoCloseable {
        private final ServerSocket socket;

        NetworkPrinter() throws IOException {
            socket = new ServerSocket();
            // Lets the next test bind 9100 right after this close, while old connections still
            // hold the port.
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 9100));
            Thread acceptor = new Thread(() -> {
                try {
                    while (!socket.isClosed()) {
                        // Each connection gets its own reader into the same bytes, so reconnects
                        // add up in arrival order.
                        readAll(socket.accept().getInputStream());
                    }
                } catch (IOException closed) {
                    // the printer is switched off
                }
            });
            acceptor.setDaemon(true);
            acceptor.start();
        }

        @Override
        public void close() throws IOException {
            // Makes accept() throw, which ends the acceptor thread.
            socket.close();
        }
    }
}

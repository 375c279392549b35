// Stand-in server for the app's backend: a small HTTP server on this machine that answers the
// endpoints the app calls (every base URL in spice.mudra.utils.Constants points at it through the
// system property "mudra.server", default http://localhost:8089/), in the shape the app's model
// classes read, built from what each request sends, with the little state a flow needs (agents,
// sessions, OTPs, balances). It is not the real server and holds no real data.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The stand-in server. Its endpoints come from the {@link Part}s: every public class in package
 * {@code standin} that implements Part is found on the class path and asked to register its
 * handlers, so each part of the app adds its endpoints in a file of its own. A request to a path
 * no part answers gets HTTP 404 with {"responseStatus":"FL"} and is listed in
 * {@link #unanswered()}.
 *
 * <p>Start it from a test ({@code StandInServer.start()} before, {@code stop()} after) or from
 * the command line ({@code main}); it listens on the port of "mudra.server".
 */
public final class StandInServer {

    public static final String DEFAULT_BASE = "http://localhost:8089/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final java.util.concurrent.ExecutorService executor;
    private final Routes routes;
    private final State state = new State();
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final Set<String> unanswered = Collections.synchronizedSet(new TreeSet<>());
    private volatile boolean quiet = true;

    private StandInServer(URI base) throws IOException {
        String basePath = base.getPath() == null || base.getPath().isEmpty() ? "/" : base.getPath();
        routes = new Routes(basePath, state);
        for (Part part : findParts()) {
            part.register(routes);
        }
        int port = base.getPort() > 0 ? base.getPort() : 80;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor = Executors.newFixedThreadPool(8, r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /**
     * Starts a server on the port of the "mudra.server" property.
     */
    public static StandInServer start() throws IOException {
        return new StandInServer(URI.create(System.getProperty("mudra.server", DEFAULT_BASE)));
    }

    public void stop() {
        // A call that the app posts to its main thread after the test would run in the next
        // test, before that test's application exists; so the test ends once it is posted.
        long due = state.followUpsDue();
        if (due > 0) {
            try {
                Thread.sleep(due);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        server.stop(0);
        // Its threads end with it, so that a whole run's servers don't pile them up.
        executor.shutdown();
    }

    public State state() {
        return state;
    }

    /**
     * Prints each request and its reply status while true (off by default).
     */
    public StandInServer verbose(boolean verbose) {
        this.quiet = !verbose;
        return this;
    }

    /**
     * Every request so far, as "METHOD path -> status".
     */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    /**
     * Paths requested that no part answers.
     */
    public Set<String> unanswered() {
        synchronized (unanswered) {
            return new TreeSet<>(unanswered);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = routes.normalise(exchange.getRequestURI().getRawPath());
        try {
            Request request = new Request(exchange.getRequestMethod(), URLDecoder.decode(path, StandardCharsets.UTF_8),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            Handler handler = routes.find(request.path);
            if (handler == null) {
                unanswered.add(request.path);
                reply = new Reply(404, Reply.fl("404", "No stand-in for " + request.path).body);
            } else {
                reply = handler.handle(request);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, Reply.fl("500", String.valueOf(e)).body);
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        String entry = exchange.getRequestMethod() + " /" + path + " -> " + reply.status;
        log.add(entry);
        if (!quiet) {
            System.out.println("stand-in: " + entry);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /**
     * Every concrete public class of package standin that implements Part, from class folders
     * and jars on the class path, in name order.
     */
    private static List<Part> findParts() throws IOException {
        ClassLoader loader = StandInServer.class.getClassLoader();
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = loader.getResources("standin");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] files = new File(URLDecoder.decode(root.getPath(), StandardCharsets.UTF_8)).listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.getName().endsWith(".class") && !file.getName().contains("$")) {
                            names.add("standin." + file.getName().replace(".class", ""));
                        }
                    }
                }
            } else if ("jar".equals(root.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith("standin/") && name.endsWith(".class") && name.indexOf('/', 8) < 0 && !name.contains("$")) {
                            names.add(name.replace('/', '.').replace(".class", ""));
                        }
                    }
                }
            }
        }
        List<Part> parts = new ArrayList<>();
        for (String name : names) {
            try {
                Class<?> type = Class.forName(name, true, loader);
                if (Part.class.isAssignableFrom(type) && !type.isInterface() && Modifier.isPublic(type.getModifiers())
                        && !Modifier.isAbstract(type.getModifiers())) {
                    parts.add((Part) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load stand-in part " + name, e);
            }
        }
        return parts;
    }

    /**
     * Runs the server until the process is stopped, printing each request.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = start().verbose(true);
        System.out.println("Stand-in server on " + System.getProperty("mudra.server", DEFAULT_BASE)
                + " (agents: " + StartChainPart.DEMO_LOGIN_ID + " / " + StartChainPart.DEMO_PASSWORD + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}

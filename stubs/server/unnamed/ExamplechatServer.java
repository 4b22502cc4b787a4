// Stands in for the app's server (https://examplechat.example), which can't be had: update API, downloads, contact sync.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Listens on 127.0.0.1:443 with a certificate for examplechat.example made at start, which this JVM
 * trusts. Its state is a map in the system properties, so every Robolectric sandbox shares one server.
 */
public final class ExamplechatServer {
    private static final String KEY = "examplechat.server";
    private static final String URL = "https://examplechat.example/downloads/app/";

    private ExamplechatServer() {
    }

    /** Starts the server once per JVM and makes this JVM's HTTPS trust its certificate. */
    public static void start() throws Exception {
        Map<String, Object> state;
        synchronized (System.getProperties()) {
            state = state();
            if (state == null) {
                Path dir = Files.createTempDirectory("examplechat");
                Path store = dir.resolve("server.p12");
                char[] password = "examplechat".toCharArray();
                Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "server", "-keyalg", "EC", "-validity", "7", "-storetype", "PKCS12",
                        "-dname", "CN=examplechat.example", "-ext", "san=dns:examplechat.example",
                        "-keystore", store.toString(), "-storepass", "examplechat").inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                KeyStore keys = KeyStore.getInstance(store.toFile(), password);
                KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
                keyManagers.init(keys, password);
                TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
                trust.init(keys);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
                state = new ConcurrentHashMap<>();
                state.put("ssl", ssl);
                state.put("dir", Files.createDirectories(dir.resolve("app")));
                state.put("contacts", new CopyOnWriteArrayList<String>());
                Map<String, Object> shared = state;
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.setExecutor(Executors.newCachedThreadPool());
                server.createContext("/", exchange -> handle(shared, exchange));
                server.start();
                System.getProperties().put(KEY, state);
            }
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(((SSLContext) state.get("ssl")).getSocketFactory());
    }

    /** The folder served as /downloads/app/. */
    public static File downloads() {
        return ((Path) state().get("dir")).toFile();
    }

    /** The Bearer token the APIs accept. */
    public static void setToken(String token) {
        state().put("token", token);
    }

    /** Offers downloads()/apkName as versionCode, without a patch. */
    public static void setRelease(String apkName, long versionCode) throws Exception {
        state().remove("patch");
        state().put("version", versionCode);
        state().put("release", "\"download_url\":\"" + URL + apkName + "\",\"version_code\":" + versionCode
                + describe(apkName));
    }

    /** Adds downloads()/patchName, a gzipped bsdiff patch from fromApk (fromVersionCode), to the release. */
    public static void setPatch(String patchName, long fromVersionCode, File fromApk) throws Exception {
        state().put("patch", "{\"download_url\":\"" + URL + patchName + "\",\"from_version_code\":" + fromVersionCode
                + ",\"from_sha256\":\"" + sha256(fromApk.toPath()) + "\"" + describe(patchName) + "}");
    }

    /** The JSON bodies that /api/contacts/sync received, in order. */
    @SuppressWarnings("unchecked")
    public static List<String> receivedContacts() {
        return (List<String>) state().get("contacts");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        return (Map<String, Object>) System.getProperties().get(KEY);
    }

    private static String describe(String name) throws Exception {
        Path file = ((Path) state().get("dir")).resolve(name);
        return ",\"bytes\":" + Files.size(file) + ",\"sha256\":\"" + sha256(file) + "\"";
    }

    private static String sha256(Path file) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(file)));
    }

    @SuppressWarnings("unchecked")
    private static void handle(Map<String, Object> state, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object token = state.get("token");
        boolean authorized = token != null
                && ("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization"));
        int code = 200;
        byte[] body = new byte[0];
        if (path.equals("/api/settings/appUpdateApi")) {
            Matcher installed = Pattern.compile("installed_version_code=([0-9]+)")
                    .matcher(String.valueOf(exchange.getRequestURI().getRawQuery()));
            String release = (String) state.get("release");
            Object patch = state.get("patch");
            if (!authorized) {
                code = 401;
            } else if (release != null && installed.find()
                    && Long.parseLong(installed.group(1)) < (Long) state.get("version")) {
                body = ("{\"release\":{" + release + (patch == null ? "" : ",\"patch\":" + patch) + "}}")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                body = "{\"release\":null}".getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.equals("/api/contacts/sync") && exchange.getRequestMethod().equals("POST")) {
            byte[] received = exchange.getRequestBody().readAllBytes();
            if (authorized) {
                ((List<String>) state.get("contacts")).add(new String(received, StandardCharsets.UTF_8));
                body = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                code = 401;
            }
        } else {
            Path file = ((Path) state.get("dir")).resolve(path.substring(path.lastIndexOf('/') + 1));
            if (path.startsWith("/downloads/app/") && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            } else {
                code = 404;
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}

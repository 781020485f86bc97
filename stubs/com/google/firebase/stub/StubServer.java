// Stand-in for the project's HTTP Cloud Functions and the Cloud Storage download host: a small HTTP
// server on 127.0.0.1 (ephemeral port) that answers
//   readJsonFile?filePath=<path in the bucket>  -> the Storage file's text (a leading gs://bucket/ is dropped)
//   emailExists?email=<email>                   -> "true" or "false" from the Auth stand-in's accounts
//   .../o/<url-encoded object path>[?alt=media] -> the Storage file (download URLs, BUCKET_API style)
// Point the app's FirebaseConstants.FUNCTIONS_URL at start()'s URL.
package com.google.firebase.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once; returns its base URL, e.g. "http://127.0.0.1:41234/". */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                s.createContext("/", StubServer::handle);
                s.setExecutor(Executors.newFixedThreadPool(2, r -> {
                    Thread t = new Thread(r, "firebase-stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException("Could not start the stand-in server", e);
            }
        }
        return url();
    }

    /** The base URL, starting the server if it is not running. */
    public static synchronized String url() {
        if (server == null) return start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.endsWith("/readJsonFile")) {
                String filePath = query.get("filePath");
                if (filePath != null && filePath.startsWith("gs://")) {
                    int slash = filePath.indexOf('/', 5);
                    filePath = slash < 0 ? "" : filePath.substring(slash + 1);
                }
                File f = filePath == null ? null : StubStore.storageFile(filePath);
                if (f == null) send(exchange, 404, "text/plain", "File not found".getBytes(StandardCharsets.UTF_8));
                else send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(f.toPath()));
            } else if (path.endsWith("/emailExists")) {
                boolean exists = StubStore.findAccount(query.get("email")) != null;
                send(exchange, 200, "text/plain", String.valueOf(exists).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/o/")) {
                // The bucket segment and the query are ignored, so the file is sent even without
                // alt=media and with no token; the Storage service answers such a URL with the
                // object's JSON metadata unless alt=media is given, and checks the token or
                // security rules.
                File f = StubStore.storageFile(URLDecoder.decode(path.substring(path.indexOf("/o/") + 3), "UTF-8"));
                if (f == null) {
                    send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                }
            } else {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

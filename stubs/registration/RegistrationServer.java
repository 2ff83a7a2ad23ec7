/*
 * Uses the JDK HTTP server on 127.0.0.1. A POST to PATH whose trimmed body starts with { and ends
 * with } is stored and answered 200 with its 1-based number and the body. Other requests get 400,
 * and longer paths under PATH get 404.
 */
package registration;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the conference's registration server (registration.php), which cannot be reached
 * here. Plain JDK: it keeps each JSON object POSTed to PATH and answers with its status, the new
 * registration's number and what it got. Other paths are not served. Runs alone as
 * `java stubs/registration/RegistrationServer.java PORT`.
 */
public class RegistrationServer {

    public static final String PATH = "/rising_india/api/registration.php";

    public final List<String> registrations = new ArrayList<>();
    private final HttpServer server;

    public RegistrationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::register);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void register(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (!PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "{\"status\":\"not found\"}");
        } else if (!"POST".equals(exchange.getRequestMethod()) || !body.startsWith("{") || !body.endsWith("}")) {
            send(exchange, 400, "{\"status\":\"error\",\"message\":\"a JSON object is expected\"}");
        } else {
            int id;
            synchronized (registrations) {
                registrations.add(body);
                id = registrations.size();
            }
            send(exchange, 200, "{\"status\":\"success\",\"id\":" + id + ",\"registration\":" + body + "}");
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new RegistrationServer(Integer.parseInt(args[0]));
    }
}

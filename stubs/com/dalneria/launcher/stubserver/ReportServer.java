// Stand-in for the diagnostics report server the app delivers its reports to (outside code, not to
// be had): a small HTTP server on 127.0.0.1. POST /reports takes one report (a JSON body), keeps
// it and answers 200; GET /reports gives back the reports taken so far, one a line, oldest first.
package com.dalneria.launcher.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * start() sets the system property launcher.report_url that the app reads. Run alone:
 * java ... ReportServer [port] (8789, the report_url setting).
 */
public final class ReportServer {
    public static final String PROPERTY = "launcher.report_url";

    private final HttpServer server;
    private final List<String> reports = new ArrayList<>();

    private ReportServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on port (0: a free one) and points the app at it. */
    public static ReportServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReportServer rs = new ReportServer(http);
        http.createContext("/reports", rs::handle);
        http.start();
        System.setProperty(PROPERTY, rs.url());
        return rs;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/reports";
    }

    /** The report bodies taken so far, oldest first. */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /** Forgets the reports taken so far. */
    public synchronized void clear() {
        reports.clear();
    }

    /** Stops serving and unsets the property it set. */
    public void stop() {
        server.stop(0);
        if (url().equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                synchronized (this) {
                    reports.add(body);
                }
            }
            answer = "{\"ok\":true}";
        } else {
            answer = String.join("\n", reports());
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        ReportServer rs = start(args.length > 0 ? Integer.parseInt(args[0]) : 8789);
        System.out.println("report stand-in at " + rs.url());
    }
}

// Stand-in for the weather service the app was written against (outside code, not to be had): a
// small HTTP server on 127.0.0.1 that answers AndroidLocationSource's JSON contract from
// weather-cities.json (beside this file). An unknown city gets 404 (the app's "city not found").
package com.dalneria.launcher.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * GET /weather?city=NAME[&lat=LAT&lon=LON]: the named city, else (with coordinates) the nearest
 * one within a degree. Dates run from today. start() sets the system property
 * dalneria.weather.baseUrl that the app reads. Run alone: java ... WeatherServer [port] (8765).
 */
public final class WeatherServer {
    public static final String PROPERTY = "dalneria.weather.baseUrl";
    private static final String DATA = "stubs/com/dalneria/launcher/stubserver/weather-cities.json";

    private final HttpServer server;
    private final JSONArray cities;
    /** Weather requests answered, found or not. */
    public final AtomicInteger requests = new AtomicInteger();
    private boolean stopped;

    private WeatherServer(HttpServer server, JSONArray cities) {
        this.server = server;
        this.cities = cities;
    }

    /** Starts on port (0: a free one) and points the app at it. */
    public static WeatherServer start(int port) throws IOException, JSONException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WeatherServer ws = new WeatherServer(http, new JSONObject(readData()).getJSONArray("cities"));
        http.createContext("/weather", ws::handle);
        http.start();
        System.setProperty(PROPERTY, ws.baseUrl());
        return ws;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops serving (once; a second call does nothing) and unsets the property it set. */
    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        String url = baseUrl();
        server.stop(0);
        if (url.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    private static String readData() throws IOException {
        try (InputStream in = WeatherServer.class.getResourceAsStream("weather-cities.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(Paths.get(System.getProperty("user.dir"), DATA)), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            respond(exchange);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void respond(HttpExchange exchange) throws IOException, JSONException {
        requests.incrementAndGet();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JSONObject city = find(query);
        int status = city == null ? 404 : 200;
        String body = city == null ? new JSONObject().put("error", "city not found").toString() : answer(city).toString();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject find(Map<String, String> query) throws JSONException {
        String name = query.getOrDefault("city", "").trim();
        if (name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        JSONObject nearest = null;
        double best = 1.0;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject c = cities.getJSONObject(i);
            if (c.getString("name").equals(name)) {
                return c;
            }
            if (query.containsKey("lat") && query.containsKey("lon")) {
                double d = Math.hypot(c.getDouble("lat") - Double.parseDouble(query.get("lat")),
                        c.getDouble("lon") - Double.parseDouble(query.get("lon")));
                if (d < best) {
                    best = d;
                    nearest = c;
                }
            }
        }
        return nearest;
    }

    private static JSONObject answer(JSONObject city) throws JSONException {
        Date now = new Date();
        JSONObject current = new JSONObject(city.getJSONObject("now").toString())
                .put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(now));
        JSONArray days = new JSONArray();
        JSONArray data = city.getJSONArray("days");
        LocalDate today = LocalDate.now();
        for (int i = 0; i < data.length(); i++) {
            days.put(new JSONObject(data.getJSONObject(i).toString()).put("date", today.plusDays(i).toString()));
        }
        JSONArray hours = new JSONArray();
        JSONArray hourData = city.getJSONArray("hours");
        long hour = now.getTime() / 3_600_000L * 3_600_000L;
        for (int i = 0; i < hourData.length(); i++) {
            String time = new SimpleDateFormat("HH:00", Locale.US).format(new Date(hour + i * 3_600_000L));
            hours.put(new JSONObject(hourData.getJSONObject(i).toString()).put("time", time));
        }
        return new JSONObject().put("locationKey", city.getString("key")).put("city", city.getString("name"))
                .put("now", current).put("daily", days).put("hourly", hours);
    }

    public static void main(String[] args) throws Exception {
        WeatherServer ws = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("weather stand-in at " + ws.baseUrl());
        Thread.currentThread().join();
    }
}

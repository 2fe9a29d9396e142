// Stand-in for the OpenWeatherMap server (not reachable here): answers /data/2.5/weather on 127.0.0.1.
package hype;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Knows a few cities; a query finds one by name (q) or the nearest to lat and lon. */
public final class WeatherServer {
    // name, lat, lon, temperature (K), humidity, condition id, condition, description, icon
    static final Object[][] CITIES = {
        {"Berlin", 52.52, 13.41, 281.2, 76, 803, "Clouds", "broken clouds", "04d"},
        {"London", 51.51, -0.13, 283.6, 81, 500, "Rain", "light rain", "10d"},
        {"Madrid", 40.42, -3.70, 291.4, 45, 800, "Clear", "clear sky", "01d"},
        {"Tokyo", 35.69, 139.69, 288.9, 60, 801, "Clouds", "few clouds", "02d"},
    };
    public final HttpServer server;

    WeatherServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on an ephemeral port of 127.0.0.1. */
    public static WeatherServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/data/2.5/weather", WeatherServer::answer);
        server.start();
        return new WeatherServer(server);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Object[] city = null;
        // q is cut at its first comma and matched against four fixed cities; the real service also
        // uses the country part and knows far more places.
        if (query.containsKey("q")) {
            String name = query.get("q").split(",")[0].trim();
            for (Object[] candidate : CITIES) {
                if (((String) candidate[0]).equalsIgnoreCase(name)) {
                    city = candidate;
                }
            }
        } else if (query.containsKey("lat") && query.containsKey("lon")) {
            // Picks the nearest listed city rather than giving weather for the exact point, as the
            // real service does.
            double lat = Double.parseDouble(query.get("lat"));
            double lon = Double.parseDouble(query.get("lon"));
            double best = Double.MAX_VALUE;
            for (Object[] candidate : CITIES) {
                double d = Math.hypot((Double) candidate[1] - lat, (Double) candidate[2] - lon);
                if (d < best) {
                    best = d;
                    city = candidate;
                }
            }
        }
        JsonObject body = new JsonObject();
        int status = 200;
        // Any non-empty appid passes here; the real service answers 401 for keys it does not know.
        if (query.get("appid") == null || query.get("appid").isEmpty()) {
            status = 401;
            body.addProperty("message", "Invalid API key.");
        } else if (city == null) {
            status = 404;
            body.addProperty("message", "city not found");
        } else {
            // A units parameter is ignored, so temperature stays in Kelvin, and only a few of the
            // real response's fields appear.
            body.add("coord", object("lat", city[1], "lon", city[2]));
            JsonArray weather = new JsonArray();
            weather.add(object("id", city[5], "main", city[6], "description", city[7], "icon", city[8]));
            body.add("weather", weather);
            body.add("main", object("temp", city[3], "humidity", city[4]));
            body.addProperty("name", (String) city[0]);
        }
        body.addProperty("cod", status);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                object.addProperty((String) pairs[i], (Number) value);
            } else {
                object.addProperty((String) pairs[i], (String) value);
            }
        }
        return object;
    }
}

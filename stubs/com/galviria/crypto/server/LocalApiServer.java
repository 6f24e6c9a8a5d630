/*
 * Stands in for the two web APIs that the app calls and that can't be reached here: CoinGecko
 * (GET /api/v3/coins/markets, GET /api/v3/coins/{id}) and CryptoCompare (GET /data/histoday).
 * A small HTTP server (com.sun.net.httpserver) on the loopback address computes every answer from
 * a JSON data file that the caller gives; the system property crypto.api.server, read where the
 * app builds its Retrofit clients, points both clients at it (e.g. "http://127.0.0.1:8080").
 *
 * Data file (prices in US dollars; last_updated as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", history times
 * in seconds since epoch):
 * {"coins": [{"id", "symbol", "name", "current_price", "market_cap", "market_cap_rank",
 *   "total_volume", "price_change_percentage_1h", "price_change_percentage_24h",
 *   "price_change_percentage_7d", "circulating_supply", "total_supply", "genesis_date",
 *   "last_updated", "history": [{"time", "close", "high", "low", "open", "volumefrom",
 *   "volumeto"}]}]}
 * The file is read again for each request, so edits show in the next answer. A coin without
 * market_cap_rank gets its place in market cap order.
 */
package com.galviria.crypto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class LocalApiServer {

    private static final String COINS_PATH = "/api/v3/coins/";
    private static final String MARKETS_PATH = "/api/v3/coins/markets";
    private static final String HISTODAY_PATH = "/data/histoday";
    /** The data file holds US dollar values only. */
    private static final String CURRENCY = "usd";

    private final Gson gson = new Gson();
    private final File dataFile;
    private final HttpServer server;

    private LocalApiServer(File dataFile, HttpServer server) {
        this.dataFile = dataFile;
        this.server = server;
    }

    /**
     * Reads the data file once (so a missing or malformed file fails here) and serves it on the
     * loopback address.
     *
     * @param dataFile JSON data file, read again for each request
     * @param port port to listen on, 0 for any free port
     * @return the running server
     */
    public static LocalApiServer start(File dataFile, int port) throws IOException {
        HttpServer httpServer = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LocalApiServer apiServer = new LocalApiServer(dataFile, httpServer);
        apiServer.readCoins();
        httpServer.createContext("/", apiServer::handle);
        httpServer.start();
        return apiServer;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * @return the server's root, e.g. "http://127.0.0.1:43210", the value for crypto.api.server
     */
    public String url() {
        InetAddress address = server.getAddress().getAddress();
        String host = address.getHostAddress();
        if (address instanceof Inet6Address) {
            int scope = host.indexOf('%');
            host = "[" + (scope >= 0 ? host.substring(0, scope) : host) + "]";
        }
        return "http://" + host + ":" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves a data file for manual runs: {@code LocalApiServer <data-file> [port]}.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: LocalApiServer <data-file> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        final LocalApiServer apiServer = start(new File(args[0]), port);
        Runtime.getRuntime().addShutdownHook(new Thread(apiServer::stop));
        System.out.println("Serving " + args[0] + " at " + apiServer.url()
                + " (set -Dcrypto.api.server=" + apiServer.url() + ")");
    }

    // ----------------------------------------------------------------------------------------
    // Requests

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            if (path.equals(MARKETS_PATH)) {
                markets(exchange, query);
            } else if (path.startsWith(COINS_PATH) && path.length() > COINS_PATH.length()
                    && path.indexOf('/', COINS_PATH.length()) < 0) {
                coin(exchange, path.substring(COINS_PATH.length()));
            } else if (path.equals(HISTODAY_PATH)) {
                histoday(exchange, query);
            } else {
                send(exchange, 404, error("not found"));
            }
        } catch (Exception ex) {
            // An unreadable data file or a bad value in it: answer rather than drop the call.
            ex.printStackTrace();
            send(exchange, 500, error(String.valueOf(ex.getMessage())));
        } finally {
            exchange.close();
        }
    }

    /** GET /api/v3/coins/markets: market rows, largest market cap first, one page of them. */
    private void markets(HttpExchange exchange, Map<String, String> query) throws IOException {
        int perPage = intParam(query, "per_page", 100);
        int page = intParam(query, "page", 1);
        List<JsonObject> coins = byMarketCap(readCoins());
        JsonArray rows = new JsonArray();
        long from = (long) (page - 1) * perPage;
        for (long i = from; i < coins.size() && i < from + perPage; i++) {
            JsonObject coin = coins.get((int) i);
            JsonObject row = new JsonObject();
            copy(coin, row, "id", "id");
            copy(coin, row, "symbol", "symbol");
            copy(coin, row, "name", "name");
            copy(coin, row, "current_price", "current_price");
            copy(coin, row, "market_cap", "market_cap");
            row.add("market_cap_rank", rank(coin, (int) i));
            copy(coin, row, "total_volume", "total_volume");
            copy(coin, row, "price_change_percentage_24h", "price_change_percentage_24h");
            copy(coin, row, "circulating_supply", "circulating_supply");
            copy(coin, row, "total_supply", "total_supply");
            copy(coin, row, "last_updated", "last_updated");
            rows.add(row);
        }
        send(exchange, 200, rows);
    }

    /** GET /api/v3/coins/{id}: one coin with market_data maps keyed by "usd". */
    private void coin(HttpExchange exchange, String id) throws IOException {
        List<JsonObject> coins = byMarketCap(readCoins());
        for (int i = 0; i < coins.size(); i++) {
            JsonObject coin = coins.get(i);
            if (!id.equals(string(coin, "id"))) {
                continue;
            }

            JsonObject marketData = new JsonObject();
            copyInCurrency(coin, marketData, "current_price", "current_price");
            copyInCurrency(coin, marketData, "market_cap", "market_cap");
            marketData.add("market_cap_rank", rank(coin, i));
            copyInCurrency(coin, marketData, "total_volume", "total_volume");
            copyInCurrency(coin, marketData, "price_change_percentage_1h",
                    "price_change_percentage_1h_in_currency");
            copyInCurrency(coin, marketData, "price_change_percentage_24h",
                    "price_change_percentage_24h_in_currency");
            copyInCurrency(coin, marketData, "price_change_percentage_7d",
                    "price_change_percentage_7d_in_currency");
            copy(coin, marketData, "circulating_supply", "circulating_supply");
            copy(coin, marketData, "total_supply", "total_supply");
            copy(coin, marketData, "last_updated", "last_updated");

            JsonObject answer = new JsonObject();
            copy(coin, answer, "id", "id");
            copy(coin, answer, "symbol", "symbol");
            copy(coin, answer, "name", "name");
            copy(coin, answer, "genesis_date", "genesis_date");
            answer.add("market_cap_rank", rank(coin, i));
            answer.add("market_data", marketData);
            copy(coin, answer, "last_updated", "last_updated");
            send(exchange, 200, answer);
            return;
        }
        send(exchange, 404, error("coin not found"));
    }

    /**
     * GET /data/histoday: the coin's last limit + 1 rows by time. Errors answer HTTP 200 with
     * Response "Error", as the real API does.
     */
    private void histoday(HttpExchange exchange, Map<String, String> query) throws IOException {
        String symbol = query.get("fsym");
        int limit = intParam(query, "limit", 30);

        JsonObject coin = null;
        for (JsonObject candidate : readCoins()) {
            if (symbol.equalsIgnoreCase(string(candidate, "symbol"))) {
                coin = candidate;
                break;
            }
        }
        if (coin == null) {
            send(exchange, 200, historyError("There is no data for the symbol " + symbol + " ."));
            return;
        }

        List<JsonObject> rows = new ArrayList<>();
        JsonElement history = coin.get("history");
        if (history != null && history.isJsonArray()) {
            for (JsonElement row : history.getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        rows.sort(Comparator.comparingDouble(row -> number(row, "time")));
        List<JsonObject> last = rows.subList(Math.max(0, rows.size() - (limit + 1)), rows.size());

        JsonArray data = new JsonArray();
        for (JsonObject row : last) {
            data.add(row.deepCopy());
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("Response", "Success");
        answer.addProperty("Message", "");
        answer.addProperty("Type", 100);
        answer.addProperty("Aggregated", false);
        answer.add("Data", data);
        if (!last.isEmpty()) {
            answer.add("TimeFrom", last.get(0).get("time"));
            answer.add("TimeTo", last.get(last.size() - 1).get("time"));
        }
        send(exchange, 200, answer);
    }

    // ----------------------------------------------------------------------------------------
    // Data

    private List<JsonObject> readCoins() throws IOException {
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            root = gson.fromJson(reader, JsonObject.class);
        }
        if (root == null) {
            throw new IOException("empty data file " + dataFile);
        }

        List<JsonObject> coins = new ArrayList<>();
        JsonElement array = root.get("coins");
        if (array != null && array.isJsonArray()) {
            for (JsonElement coin : array.getAsJsonArray()) {
                coins.add(coin.getAsJsonObject());
            }
        }
        return coins;
    }

    /** Largest market cap first; equal caps keep file order. */
    private static List<JsonObject> byMarketCap(List<JsonObject> coins) {
        List<JsonObject> sorted = new ArrayList<>(coins);
        sorted.sort((a, b) -> Double.compare(number(b, "market_cap"), number(a, "market_cap")));
        return sorted;
    }

    /** The file's rank, or else the coin's place (from 0) in market cap order plus one. */
    private static JsonElement rank(JsonObject coin, int index) {
        JsonElement rank = coin.get("market_cap_rank");
        return rank != null && !rank.isJsonNull() ? rank : new JsonPrimitive(index + 1);
    }

    private static void copy(JsonObject from, JsonObject to, String fromKey, String toKey) {
        JsonElement value = from.get(fromKey);
        if (value != null && !value.isJsonNull()) {
            to.add(toKey, value.deepCopy());
        }
    }

    /** Copies a value as a one-entry map keyed by the currency. */
    private static void copyInCurrency(JsonObject from, JsonObject to, String fromKey, String toKey) {
        JsonElement value = from.get(fromKey);
        if (value != null && !value.isJsonNull()) {
            JsonObject map = new JsonObject();
            map.add(CURRENCY, value.deepCopy());
            to.add(toKey, map);
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() ? value.getAsString() : null;
    }

    private static double number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() ? value.getAsDouble() : 0.0;
    }

    // ----------------------------------------------------------------------------------------
    // Answers

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static JsonObject historyError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Response", "Error");
        error.addProperty("Message", message);
        error.addProperty("Type", 1);
        error.addProperty("Aggregated", false);
        error.add("Data", new JsonArray());
        return error;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals >= 0 ? pair.substring(0, equals) : pair;
            String value = equals >= 0 ? pair.substring(equals + 1) : "";
            query.put(URLDecoder.decode(name, "UTF-8").toLowerCase(Locale.US), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static int intParam(Map<String, String> query, String name, int defaultValue) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
    }
}

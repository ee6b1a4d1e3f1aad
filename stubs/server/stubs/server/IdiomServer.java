// Stands in for the online idiom dictionary service (idiom data, keyword search, pronunciation audio) that can't be had here.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves stubs/server/idioms.json on the port of the app's idiom_server_url setting:
 * GET /idiom?word=W (the idiom's fields and its pronunciation URL, 404 when unknown),
 * GET /search?keyword=K&amp;page=N (titles containing K or tagged K, PAGE_SIZE a page from 1),
 * GET /sound?word=W (a short WAV: one tone per character).
 * Run from the repository root.
 */
public class IdiomServer {

    public static final int PAGE_SIZE = 10;

    public static HttpServer server;
    public static JsonArray idioms;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        idioms = new JsonParser().parse(read("stubs/server/idioms.json")).getAsJsonArray();
        Matcher m = Pattern.compile("name=\"idiom_server_url\">([^<]*)<").matcher(read("src/main/res/values/strings.xml"));
        m.find();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(m.group(1)).getPort()), 0);
        server.createContext("/idiom", IdiomServer::idiom);
        server.createContext("/search", IdiomServer::search);
        server.createContext("/sound", IdiomServer::sound);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void idiom(HttpExchange exchange) throws IOException {
        JsonObject idiom = find(query(exchange).get("word"));
        if (idiom == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject answer = idiom.deepCopy();
        answer.remove("tags");
        answer.addProperty("pronunciation", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/sound?word=" + URLEncoder.encode(idiom.get("title").getAsString(), "UTF-8"));
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String keyword = query.getOrDefault("keyword", "");
        int skip = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (JsonElement e : idioms) {
            JsonObject idiom = e.getAsJsonObject();
            String title = idiom.get("title").getAsString();
            if (title.contains(keyword) || idiom.getAsJsonArray("tags").contains(new JsonPrimitive(keyword))) {
                if (skip-- <= 0 && page.size() < PAGE_SIZE) {
                    page.add(title);
                }
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 8 kHz 8-bit mono PCM: a 0.25 s tone per character, its pitch taken from the character.
     */
    public static void sound(HttpExchange exchange) throws IOException {
        JsonObject idiom = find(query(exchange).get("word"));
        if (idiom == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String title = idiom.get("title").getAsString();
        int rate = 8000, perChar = rate / 4;
        byte[] pcm = new byte[title.length() * perChar];
        for (int i = 0; i < pcm.length; i++) {
            double frequency = 300 + title.charAt(i / perChar) % 8 * 50;
            pcm[i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * frequency * i / rate));
        }
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 36 + pcm.length, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, rate, 4);
        writeInt(wav, rate, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 8, 2);
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, pcm.length, 4);
        wav.write(pcm);
        send(exchange, 200, "audio/wav", wav.toByteArray());
    }

    public static JsonObject find(String word) {
        for (JsonElement e : idioms) {
            if (e.getAsJsonObject().get("title").getAsString().equals(word)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }

    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}

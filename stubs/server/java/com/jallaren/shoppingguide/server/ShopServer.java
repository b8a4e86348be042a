/*
 * Stand-in for the shop's server: a small HTTP server on 127.0.0.1 that answers the app's endpoints
 * (categories, goods, banners, version, page/<name>, img/<any>) from shop-data.json beside it,
 * filtering, sorting and counting the goods for real.
 */
package com.jallaren.shoppingguide.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves the shop's data file. Goods in the file carry their memberships: "cid" (category),
 * "new": true (new arrivals), "nine" (the 9.9 tab name), "ddq" (day -1, 0 or 1) and "time"
 * (larger is newer).
 */
public class ShopServer {

    private final HttpServer server;
    private final JSONObject data;
    private final String base;

    private ShopServer(int port) throws IOException, JSONException {
        data = new JSONObject(read(ShopServer.class.getResourceAsStream("/shop-data.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (JSONException e) {
                    send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
                }
            }
        });
        server.start();
    }

    /** Starts a server on 127.0.0.1:port. */
    public static ShopServer start(int port) throws IOException {
        try {
            return new ShopServer(port);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        start(port);
        System.out.println("Shop server on http://127.0.0.1:" + port + "/");
    }

    private void answer(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (path.equals("categories")) {
            JSONArray categories = data.getJSONArray("categories");
            JSONArray out = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                out.put(absolute(categories.getJSONObject(i), "image"));
            }
            sendJson(exchange, out.toString());
        } else if (path.equals("goods")) {
            sendJson(exchange, goods(query).toString());
        } else if (path.equals("banners") && data.getJSONObject("banners").has(value(query, "place"))) {
            JSONArray banners = data.getJSONObject("banners").getJSONArray(value(query, "place"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < banners.length(); i++) {
                out.put(absolute(banners.getJSONObject(i), "image", "url", "img_url", "link"));
            }
            sendJson(exchange, out.toString());
        } else if (path.equals("version")) {
            JSONObject out = new JSONObject();
            out.put("version_code", 2);
            out.put("version_name", "1.1");
            out.put("url", base + "page/download");
            sendJson(exchange, out.toString());
        } else if (path.startsWith("page/") && path.length() > 5) {
            String name = path.substring(5);
            String html = "<html><head><title>" + name + "</title></head><body><h1>" + name
                    + "</h1></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
        } else if (path.startsWith("img/") && path.length() > 4) {
            send(exchange, 200, "image/png", png(path.hashCode() | 0x404040));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes("UTF-8"));
        }
    }

    /** The goods matching the query, sorted, with their count and the category's image. */
    private JSONObject goods(Map<String, String> query) throws JSONException {
        String list = value(query, "list");
        String cid = value(query, "cid");
        String tab = value(query, "tab");
        String type = value(query, "type");
        String keyword = value(query, "keyword");
        JSONArray all = data.getJSONArray("goods");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            if ((list.equals("new") && !g.optBoolean("new"))
                    || (list.equals("nine") && !g.has("nine"))
                    || (list.equals("ddq") && !g.has("ddq"))
                    || (!cid.isEmpty() && !cid.equals(g.optString("cid")))
                    || (!tab.isEmpty() && !tab.equals(g.optString("nine")))
                    || (!type.isEmpty() && !(g.has("ddq") && type.equals(String.valueOf(g.getInt("ddq")))))
                    || (!keyword.isEmpty() && !g.optString("title").contains(keyword))) {
                continue;
            }
            found.add(g);
        }
        final String sort = value(query, "sort");
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                if (sort.equals("1")) {
                    return Long.compare(b.optLong("time"), a.optLong("time"));
                } else if (sort.equals("2")) {
                    return Long.compare(Long.parseLong(b.optString("sell_num", "0")),
                            Long.parseLong(a.optString("sell_num", "0")));
                } else if (sort.equals("3")) {
                    return Double.compare(a.optDouble("price"), b.optDouble("price"));
                }
                return 0;
            }
        });
        JSONArray goods = new JSONArray();
        for (JSONObject g : found) {
            JSONObject out = new JSONObject();
            out.put("title", g.getString("title"));
            out.put("image", base + g.getString("image"));
            out.put("price", g.getDouble("price"));
            out.put("coupon_value", g.getDouble("coupon_value"));
            out.put("sell_num", g.getString("sell_num"));
            out.put("is_new", g.optBoolean("new") ? 0 : 1);
            out.put("is_video", g.optInt("is_video"));
            out.put("is_tmall", g.optInt("is_tmall"));
            goods.put(out);
        }
        String image = "";
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            if (list.equals("category") && !cid.isEmpty() && cid.equals(categories.getJSONObject(i).getString("cid"))) {
                image = base + categories.getJSONObject(i).getString("image");
            }
        }
        JSONObject out = new JSONObject();
        out.put("total", found.size());
        out.put("image", image);
        out.put("goods", goods);
        return out;
    }

    /** A copy of the entry with the named paths made absolute on this server. */
    private JSONObject absolute(JSONObject entry, String... keys) throws JSONException {
        JSONObject out = new JSONObject(entry.toString());
        for (String key : keys) {
            if (out.has(key)) {
                out.put(key, base + out.getString(key));
            }
        }
        return out;
    }

    private static String value(Map<String, String> query, String key) {
        return query.containsKey(key) ? query.get(key) : "";
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String val = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(val, "UTF-8"));
            }
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }

    /** A 16x16 PNG of one colour (0xRRGGBB), so each picture's path gives its own. */
    private static byte[] png(int rgb) throws IOException {
        int size = 16;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(pixels);
        for (int y = 0; y < size; y++) {
            deflater.write(0);
            for (int x = 0; x < size; x++) {
                deflater.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        deflater.close();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(header);
        head.writeInt(size);
        head.writeInt(size);
        head.write(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(body);
        out.writeInt(body.length);
        out.writeBytes(type);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}

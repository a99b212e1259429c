/*
 * A stand-in content server. The app reads its cat catalogue, its backgrounds document and the
 * part, avatar, background, sticker and speech-bubble images from two content hosts; this small
 * server answers those requests on this machine instead, from the placeholder images in data/.
 *
 * Paths (under the folder the app builds, /public/app/ST077_EmojiCat):
 *   /cats.json                        the catalogue, built from data/<cat>/<part>/...
 *   /bg/backgrounds.json              the backgrounds document, built from data/bg/...
 *   /<cat>/<cat>.png                  a cat's avatar
 *   /<cat>/<part>/<n>.png             a part without colours
 *   /<cat>/<part>/<hex>/<n>.png       a part in one of its colours
 *   /bg/background|sticker|SpeechBubbles/<category>/<n>.png
 *
 * Run: java stubs/contentserver/ContentServer.java [port] [data folder]
 * Point the app at it with the system property content.server=http://127.0.0.1:<port>.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ContentServer {
    public static final String FOLDER = "/public/app/ST077_EmojiCat";
    public static final File DEFAULT_DATA = new File("stubs/contentserver/data");
    private static final String[][] BACKGROUND_KINDS = {
            {"background", "bg/background"}, {"SpeechBubbles", "bg/SpeechBubbles"}, {"sticker", "bg/sticker"}};
    private static final Map<Integer, HttpServer> RUNNING = new HashMap<>();

    private ContentServer() {
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) and returns its port. */
    public static int start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static synchronized int start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        int actual = server.getAddress().getPort();
        RUNNING.put(actual, server);
        return actual;
    }

    /** Stops the server on this port. */
    public static synchronized void stop(int port) {
        HttpServer server = RUNNING.remove(port);
        if (server != null) server.stop(0);
    }

    /** Stops every server started here. */
    public static synchronized void stop() {
        for (HttpServer server : RUNNING.values()) server.stop(0);
        RUNNING.clear();
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/generate_204")) {
            // The app's reachability check (app.network.Reachability) expects an empty 204.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        byte[] body = null;
        String type = "application/json";
        if (path.equals(FOLDER + "/cats.json")) {
            body = catalogue(data).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(FOLDER + "/bg/backgrounds.json")) {
            body = backgrounds(data).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith(FOLDER + "/") && path.endsWith(".png")) {
            File file = new File(data, path.substring(FOLDER.length() + 1));
            if (file.getCanonicalPath().startsWith(data.getCanonicalPath() + File.separator) && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = "image/png";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * The catalogue: every folder of data/ but bg/ is a cat, every folder in it a part. A part's
     * images are 1.png, 2.png, ...; a part with colours has one folder per colour (hex, no '#').
     */
    public static String catalogue(File data) {
        StringBuilder json = new StringBuilder("{");
        for (File cat : folders(data)) {
            if (cat.getName().equals("bg")) continue;
            if (json.length() > 1) json.append(',');
            json.append('"').append(cat.getName()).append("\":[");
            File[] parts = folders(cat);
            for (int i = 0; i < parts.length; i++) {
                File[] colours = folders(parts[i]);
                String[] names = new String[colours.length];
                for (int c = 0; c < colours.length; c++) names[c] = colours[c].getName();
                int quantity = images(colours.length > 0 ? colours[0] : parts[i]);
                if (i > 0) json.append(',');
                json.append("{\"catPosition\":\"").append(cat.getName())
                        .append("\",\"partsCat\":\"").append(parts[i].getName())
                        .append("\",\"colorNumber\":").append(colours.length)
                        .append(",\"colorArray\":\"").append(String.join(",", names))
                        .append("\",\"quantity\":").append(quantity).append('}');
            }
            json.append(']');
        }
        return json.append('}').toString();
    }

    /** The backgrounds document: the categories of bg/background, bg/SpeechBubbles and bg/sticker. */
    public static String backgrounds(File data) {
        StringBuilder json = new StringBuilder("{");
        for (int k = 0; k < BACKGROUND_KINDS.length; k++) {
            if (k > 0) json.append(',');
            json.append('"').append(BACKGROUND_KINDS[k][0]).append("\":[");
            File[] categories = folders(new File(data, BACKGROUND_KINDS[k][1]));
            for (int i = 0; i < categories.length; i++) {
                if (i > 0) json.append(',');
                json.append("{\"category\":\"").append(categories[i].getName())
                        .append("\",\"quantity\":").append(images(categories[i])).append('}');
            }
            json.append(']');
        }
        return json.append('}').toString();
    }

    private static File[] folders(File dir) {
        File[] found = dir.listFiles(File::isDirectory);
        if (found == null) return new File[0];
        Arrays.sort(found);
        return found;
    }

    /** How many of 1.png, 2.png, ... the folder holds. */
    private static int images(File dir) {
        int n = 0;
        while (new File(dir, (n + 1) + ".png").isFile()) n++;
        return n;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = args.length > 1 ? new File(args[1]) : DEFAULT_DATA;
        port = start(port, data);
        System.out.println("Content server on http://127.0.0.1:" + port + FOLDER + "/ serving " + data.getAbsolutePath());
    }
}

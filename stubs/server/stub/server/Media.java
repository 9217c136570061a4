// Part of the backend stand-in (stub.server): picture upload (POST /upload/img) and pictures (GET /img/name).
package stub.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Media {
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private Media() {
    }

    /** Multipart POST: the part "img" is kept under a new name with its extension; answers {data:{url}}. */
    static void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex);
        String[] part = type == null ? null : part(body, type, "img");
        if (part == null) {
            Server.send(ex, 400, "text/plain", "no img part".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String file = part[0];
        int dot = file.lastIndexOf('.');
        String name = "up" + (FILES.size() + 1) + "_" + System.currentTimeMillis() + (dot < 0 ? ".jpg" : file.substring(dot));
        FILES.put(name, part[1].getBytes(StandardCharsets.ISO_8859_1));
        JsonObject data = new JsonObject();
        data.addProperty("url", Db.get().base() + "img/" + name);
        JsonObject out = new JsonObject();
        out.add("data", data);
        Server.send(ex, 200, "application/json; charset=utf-8", Server.GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** The uploaded file of that name, else a placeholder picture. */
    static void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        byte[] b = FILES.get(name);
        if (b != null) {
            Server.send(ex, 200, mime(name), b);
        } else {
            Server.send(ex, 200, "image/png", placeholder(name));
        }
    }

    /** A 64x64 square in a colour taken from the name's hash. */
    static byte[] placeholder(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String mime(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp" : "image/jpeg";
    }

    private static byte[] readAll(HttpExchange ex) {
        return Db.bytes(ex.getRequestBody());
    }

    /** The multipart part of that name as {filename, bytes as ISO-8859-1 text}, or null. */
    static String[] part(byte[] body, String type, String want) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String p : text.split(Pattern.quote(boundary))) {
            int end = p.indexOf("\r\n\r\n");
            if (end < 0) {
                continue;
            }
            String head = p.substring(0, end);
            if (!head.contains("name=\"" + want + "\"")) {
                continue;
            }
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String content = p.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return new String[]{m.find() ? m.group(1) : want, content};
        }
        return null;
    }
}

// Stand-in for the WOS object store that the upload SDK (com.dortefen.wos) writes to, which can't be had
// here: it answers the precheck, whole-file upload and slice upload/finish requests at
// /<appId>/<bucket>/<object name>, keeps the bytes in memory by that path, checks every sha the client
// sends, and answers the access URL, which a GET reads back. A file it already holds is an instant hit.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class WosObjectStore implements HttpHandler {
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    /** A sliced upload in progress: the object's bytes as they arrive and the parts still missing. */
    private static class Session {
        String path;
        byte[] data;
        Set<Long> missing = new HashSet<>();
    }

    /** At the root: object paths start with the app id; the other parts' longer context paths take precedence. */
    void register(StandInServer server) {
        server.context("/", this);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] data = objects.get(path);
            StandInServer.reply(exchange, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            return;
        }
        Map<String, String> query = StandInServer.query(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = StandInServer.readAll(in);
        }
        String accessUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + path;
        JsonObject answer;
        switch (String.valueOf(query.get("op"))) {
            case "upload_precheck":
                answer = precheck(path, accessUrl, Long.parseLong(query.get("filesize")),
                        Integer.parseInt(query.get("slice_size")), JsonParser.parseString(query.get("uploadparts")).getAsJsonArray());
                break;
            case "upload":
                answer = sha(body, 0, body.length).equals(query.get("sha"))
                        ? stored(path, body, accessUrl) : error(1002, "sha does not match the data");
                break;
            case "upload_slice_data":
                answer = slice(sessions.get(query.get("session")), Long.parseLong(query.get("offset")), query.get("sha"), body);
                break;
            case "upload_slice_finish":
                answer = finish(query.get("session"), Long.parseLong(query.get("filesize")), accessUrl);
                break;
            default:
                answer = error(1000, "unknown op");
        }
        StandInServer.reply(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject precheck(String path, String accessUrl, long fileSize, int sliceSize, JsonArray parts) {
        if (fileSize <= 0) {
            return error(1001, "file is empty");
        }
        byte[] held = objects.get(path);
        boolean hit = held != null && held.length == fileSize;
        for (JsonElement part : parts) {
            JsonObject chunk = part.getAsJsonObject();
            hit = hit && sha(held, chunk.get("offset").getAsLong(), chunk.get("length").getAsLong()).equals(chunk.get("sha").getAsString());
        }
        JsonObject data = new JsonObject();
        if (hit) {
            data.addProperty("allhit", 1);
            data.addProperty("access_url", accessUrl);
            data.addProperty("sha2", sha(held, 0, held.length));
            return ok(data);
        }
        data.addProperty("allhit", 0);
        data.addProperty("slice_size", sliceSize);
        data.add("uploadparts", parts);
        if (sliceSize > 0) {
            Session session = new Session();
            session.path = path;
            session.data = new byte[(int) fileSize];
            for (JsonElement part : parts) {
                session.missing.add(part.getAsJsonObject().get("offset").getAsLong());
            }
            String id = UUID.randomUUID().toString();
            sessions.put(id, session);
            data.addProperty("session", id);
        }
        return ok(data);
    }

    private JsonObject slice(Session session, long offset, String sha, byte[] body) {
        if (session == null) {
            return error(1003, "unknown session");
        }
        if (!session.missing.contains(offset) || offset + body.length > session.data.length) {
            return error(1004, "no such part");
        }
        if (!sha(body, 0, body.length).equals(sha)) {
            return error(1002, "sha does not match the data");
        }
        System.arraycopy(body, 0, session.data, (int) offset, body.length);
        session.missing.remove(offset);
        return ok(new JsonObject());
    }

    private JsonObject finish(String id, long fileSize, String accessUrl) {
        Session session = sessions.get(id);
        if (session == null) {
            return error(1003, "unknown session");
        }
        if (!session.missing.isEmpty() || session.data.length != fileSize) {
            return error(1005, "parts are missing");
        }
        sessions.remove(id);
        return stored(session.path, session.data, accessUrl);
    }

    private JsonObject stored(String path, byte[] data, String accessUrl) {
        objects.put(path, data);
        JsonObject result = new JsonObject();
        result.addProperty("access_url", accessUrl);
        result.addProperty("sha2", sha(data, 0, data.length));
        return ok(result);
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject answer = error(0, "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    private static String sha(byte[] data, long offset, long length) {
        if (data == null || offset < 0 || offset + length > data.length) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data, (int) offset, (int) length);
            return String.format("%064x", new BigInteger(1, digest.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

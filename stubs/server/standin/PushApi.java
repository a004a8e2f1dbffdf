// Stand-in for the push SDK's servers (wbpush PushUtils.readConfig: the bind host's get_deviceid and
// bind_token, the report host's msg_report), which can't be had here. In memory: get_deviceid issues a
// device id to an app's device (the same one again for the same device of the same app) with the
// platforms the app may use; bind_token keeps the vendor tokens of a device issued to that app; msg_report
// keeps that device's arrival (op 1) and click (op 2) reports. Answered as the SDK reads it: msgcode "200" or
// an error code with msgdesc.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PushApi {
    /** The vendor channels the app is set up for (type, access id, access key). */
    private static final String[][] PLATFORMS = {{"hw", "hw-app", "hw-key"}, {"vivo", "vivo-app", "vivo-key"},
            {"oppo", "oppo-app", "oppo-key"}};
    private final Map<String, String> deviceIds = new HashMap<>();
    /** The app each device id was issued for. */
    private final Map<String, String> apps = new HashMap<>();
    private final Map<String, Map<String, String>> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> reports = new HashMap<>();

    void register(StandInServer server) {
        server.context("/get_deviceid", e -> answer(e, this::deviceId));
        server.context("/bind_token", e -> answer(e, this::bindToken));
        server.context("/msg_report", e -> answer(e, this::report));
    }

    /** The tokens bound to a device, by type. */
    public synchronized Map<String, String> tokens(String devid) {
        return new LinkedHashMap<>(tokens.getOrDefault(devid, new LinkedHashMap<>()));
    }

    /** The message reports of a device, in the order received. */
    public synchronized List<JsonObject> reports(String devid) {
        return new ArrayList<>(reports.getOrDefault(devid, new ArrayList<>()));
    }

    private interface Handler {
        /** Fills the answer; returns null on success or the error's msgcode and msgdesc. */
        String[] handle(JsonObject request, JsonObject answer);
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseString(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
            request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        JsonObject answer = new JsonObject();
        String[] error;
        synchronized (this) {
            error = handler.handle(request, answer);
        }
        answer.addProperty("msgcode", error == null ? "200" : error[0]);
        answer.addProperty("msgdesc", error == null ? "ok" : error[1]);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private String[] deviceId(JsonObject request, JsonObject answer) {
        JsonObject info = request.has("info") ? request.getAsJsonObject("info") : null;
        if (info == null || string(info, "pseudo_unique_id").isEmpty() || string(request, "appid").isEmpty()) {
            return new String[]{"400", "no device info or app id"};
        }
        String device = string(info, "android_id") + "/" + string(info, "pseudo_unique_id") + "/" + string(request, "appid");
        String devid = deviceIds.computeIfAbsent(device, key -> "D" + (deviceIds.size() + 1));
        apps.put(devid, string(request, "appid"));
        answer.addProperty("devid", devid);
        answer.addProperty("binduser", false);
        JsonArray push = new JsonArray();
        for (String[] platform : PLATFORMS) {
            JsonObject access = new JsonObject();
            access.addProperty("type", platform[0]);
            access.addProperty("accessid", platform[1]);
            access.addProperty("accesskey", platform[2]);
            push.add(access);
        }
        answer.add("push", push);
        return null;
    }

    private String[] bindToken(JsonObject request, JsonObject answer) {
        String devid = string(request, "devid");
        if (!string(request, "appid").equals(apps.get(devid))) {
            return new String[]{"404", "unknown device of this app"};
        }
        Map<String, String> bound = tokens.computeIfAbsent(devid, key -> new LinkedHashMap<>());
        for (JsonElement token : request.has("token_list") ? request.getAsJsonArray("token_list") : new JsonArray()) {
            bound.put(string(token.getAsJsonObject(), "type"), string(token.getAsJsonObject(), "token"));
        }
        return null;
    }

    private String[] report(JsonObject request, JsonObject answer) {
        String devid = string(request, "devid");
        if (!string(request, "appid").equals(apps.get(devid))) {
            return new String[]{"404", "unknown device of this app"};
        }
        if (string(request, "msgid").isEmpty() || !("1".equals(string(request, "op")) || "2".equals(string(request, "op")))) {
            return new String[]{"400", "msgid and op (1 arrive, 2 click) needed"};
        }
        reports.computeIfAbsent(devid, key -> new ArrayList<>()).add(request);
        return null;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}

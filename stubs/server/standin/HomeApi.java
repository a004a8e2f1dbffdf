// Stand-in for the company API's home and message part, which can't be had here: the home counters (old
// User/home, new distributor/daily-performance), the settlement city (common/city-is-open: whether the user's
// city has opened to the new settlement, and on which day), the latest app version (japi/version/checkVersion)
// and the agency's messages (new message/list/get, unread-count/get, sign/read, read-status/sign; old
// Message/read and message/readSign). Seeded from company.json (home, messages, app_version, city_opened_at),
// kept in memory per account, reached with the Bearer token of a login (new API) or the signed old token (old API).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HomeApi {
    private static final String PREFIX = "/meltevik/v1/app/distributor/";
    private final CompanyApi company;
    private final JsonObject home;
    private final JsonObject appVersion;
    private final JsonObject cityOpenedAt;
    private final List<JsonObject> messages = new ArrayList<>();

    HomeApi(CompanyApi company) {
        this.company = company;
        try (InputStream in = HomeApi.class.getResourceAsStream("/company.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            home = data.getAsJsonObject("home");
            appVersion = data.getAsJsonObject("app_version");
            cityOpenedAt = data.getAsJsonObject("city_opened_at");
            data.getAsJsonArray("messages").forEach(message -> messages.add(message.getAsJsonObject()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.context("/User/home", e -> answerOld(e, (account, form) -> userHome(account)));
        server.context("/Message/read", e -> answerOld(e, (account, form) -> markRead(account, "baid", form.get("bmid"))));
        server.context("/message/readSign", e -> answerOld(e, (account, form) -> markRead(account, "message_id", form.get("mid"))));
        server.context("/japi/version/checkVersion", e -> answerNew(e, 200, "success", appVersion));
        server.context(PREFIX + "distributor/daily-performance", e -> answerBearer(e, (account, params) ->
                home.getAsJsonObject(name(account)).get("daily_performance")));
        server.context(PREFIX + "common/city-is-open", e -> answerBearer(e, (account, params) -> cityIsOpen(account)));
        server.context(PREFIX + "message/list/get", e -> answerBearer(e, this::messageList));
        server.context(PREFIX + "message/unread-count/get", e -> answerBearer(e, (account, params) -> unreadCount(account)));
        server.context(PREFIX + "message/sign/read", e -> answerBearer(e, (account, params) ->
                markRead(name(account), "message_id", params.get("message_id"))));
        server.context(PREFIX + "message/read-status/sign", e -> answerBearer(e, this::markAllRead));
    }

    /** The data to answer with (JsonNull for none), or null when the message asked for is not the account's. */
    private interface Handler {
        JsonElement handle(JsonObject account, Map<String, String> params);
    }

    private interface OldHandler {
        JsonElement handle(String account, Map<String, String> form);
    }

    /** New API: the Bearer account, the query and the form or JSON body; answered as BaseNewJson. */
    private void answerBearer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = StandInServer.query(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
        }
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(field -> params.put(field.getKey(),
                    field.getValue().isJsonNull() ? null : field.getValue().getAsString()));
        } else {
            params.putAll(StandInServer.query(body));
        }
        JsonObject account = company.bearer(exchange);
        if (account == null) {
            answerNew(exchange, 401, "请先登录", null);
            return;
        }
        JsonElement data;
        synchronized (this) {
            data = handler.handle(account, params);
        }
        if (data == null) {
            answerNew(exchange, 404, "消息不存在", null);
        } else {
            answerNew(exchange, 200, "success", data);
        }
    }

    /** Old API: the account of the signed form; answered as BaseJson. */
    private void answerOld(HttpExchange exchange, OldHandler handler) throws IOException {
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
        }
        String account = company.signedAccount(form);
        JsonElement data = null;
        if (account != null) {
            synchronized (this) {
                data = handler.handle(account, form);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", account == null ? 401 : data == null ? 404 : 200);
        answer.addProperty("info", account == null ? "签名或登录无效" : data == null ? "消息不存在" : "成功");
        answer.add("data", data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void answerNew(HttpExchange exchange, int code, String message, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String name(JsonObject account) {
        return account.get("name").getAsString();
    }

    /** The old home counters; dot is the number of the account's unread messages. */
    private JsonElement userHome(String account) {
        JsonObject userHome = home.getAsJsonObject(account).getAsJsonObject("user_home").deepCopy();
        userHome.addProperty("dot", String.valueOf(unread(account)));
        return userHome;
    }

    /** Whether the user's city has opened to the new settlement, and its opening day (yyyy-MM-dd, "" while closed). */
    private JsonObject cityIsOpen(JsonObject account) {
        JsonObject user = account.getAsJsonObject("user").getAsJsonObject("new");
        JsonElement openedAt = cityOpenedAt.get(user.get("city_id").getAsString());
        JsonObject city = new JsonObject();
        city.addProperty("city_is_open", openedAt != null);
        city.addProperty("city_opened_at", openedAt == null ? "" : openedAt.getAsString());
        city.add("user_city_id", user.get("city_id"));
        return city;
    }

    /** The account's messages of one message_type (commission_message or system_message), a page at a time. */
    private JsonObject messageList(JsonObject account, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : messages) {
            if (message.get("account").getAsString().equals(name(account)) && message.get("category").getAsString().equals(params.get("message_type"))) {
                found.add(message);
            }
        }
        int page = Math.max(1, Integer.parseInt(params.get("page")));
        int pageSize = Integer.parseInt(params.get("page_size"));
        JsonArray rows = new JsonArray();
        found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize)).forEach(rows::add);
        JsonObject list = new JsonObject();
        list.add("data", rows);
        return list;
    }

    private JsonObject unreadCount(JsonObject account) {
        JsonObject count = new JsonObject();
        count.addProperty("unread_count", String.valueOf(unread(name(account))));
        JsonObject data = new JsonObject();
        data.add("data", count);
        return data;
    }

    private int unread(String account) {
        int count = 0;
        for (JsonObject message : messages) {
            if (message.get("account").getAsString().equals(account) && !message.get("read_status").getAsBoolean()) {
                count++;
            }
        }
        return count;
    }

    /** Marks read the account's message whose field (message_id, or the baid it jumps to) has the value. */
    private JsonElement markRead(String account, String field, String value) {
        for (JsonObject message : messages) {
            JsonObject jump = message.getAsJsonObject("jump_json_param").getAsJsonObject("jump_json");
            JsonElement id = "baid".equals(field) ? jump.get("baid") : message.get(field);
            if (message.get("account").getAsString().equals(account) && id != null && id.getAsString().equals(value)) {
                message.addProperty("read_status", true);
                return JsonNull.INSTANCE;
            }
        }
        return null;
    }

    private JsonElement markAllRead(JsonObject account, Map<String, String> params) {
        for (JsonObject message : messages) {
            if (message.get("account").getAsString().equals(name(account)) && message.get("category").getAsString().equals(params.get("message_type"))) {
                message.addProperty("read_status", true);
            }
        }
        return JsonNull.INSTANCE;
    }
}

// Stand-in for the company API server, which can't be had here: the old API (signed form posts under the
// paths of OrgAdminService/OrgCommissionService, answered as BaseJson) and the new API (paths under auth/,
// japi/, meltevik/v1/, with the Bearer token of a login, answered as BaseNewJson). Its state is seeded
// from company.json (accounts with passwords and user info; {host} in it stands for this server) and kept in
// memory. So far: login, its refresh (token/refresh), logout (token/cancel), user info and User/device, which
// records the device token a user posts.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class CompanyApi {
    private static final long TOKEN_SECONDS = 7200;
    final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();

    CompanyApi() {
        try (InputStream in = CompanyApi.class.getResourceAsStream("/company.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                accounts.put(account.getAsJsonObject().get("name").getAsString(), account.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.context("/auth/v1/app/user/login", this::login);
        server.context("/auth/v1/app/user/infov2", this::userInfo);
        server.context("/User/device", this::saveDevice);
        server.context("/auth/v1/app/token/cancel", this::logout);
        server.context("/auth/v1/app/token/refresh", this::refresh);
    }

    /** The device token the account posted last to User/device, or null. */
    public synchronized String deviceToken(String account) {
        return deviceTokens.get(account);
    }

    private synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject account = accounts.get(form.get("name"));
        if (account == null || !account.get("password").getAsString().equals(form.get("password"))) {
            answerNew(exchange, 401, "账号或密码错误", null);
            return;
        }
        answerNew(exchange, 200, "success", token(form.get("name")));
    }

    /** A new login token for the account whose refresh token the query names; that refresh token is used up. */
    private synchronized void refresh(HttpExchange exchange) throws IOException {
        String name = refreshTokens.remove(StandInServer.query(exchange.getRequestURI().getRawQuery()).get("refresh_token"));
        answerNew(exchange, name == null ? 401 : 200, name == null ? "请重新登录" : "success", name == null ? null : token(name));
    }

    private JsonObject token(String name) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, name);
        refreshTokens.put(refreshToken, name);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", accessToken);
        token.addProperty("expires", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        token.addProperty("refresh_token", refreshToken);
        return token;
    }

    private synchronized void userInfo(HttpExchange exchange) throws IOException {
        JsonObject account = bearer(exchange);
        if (account == null) {
            answerNew(exchange, 401, "请先登录", null);
            return;
        }
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        answerNew(exchange, 200, "success", JsonParser.parseString(account.get("user").toString().replace("{host}", host)));
    }

    /** Ends the login of the access token the query names. */
    private synchronized void logout(HttpExchange exchange) throws IOException {
        String name = accessTokens.remove(StandInServer.query(exchange.getRequestURI().getRawQuery()).get("access_token"));
        answerNew(exchange, name == null ? 401 : 200, name == null ? "请先登录" : "success", null);
    }

    private synchronized void saveDevice(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        String account = signedAccount(form);
        if (account == null) {
            answerOld(exchange, 401, "签名或登录无效", null);
            return;
        }
        deviceTokens.put(account, form.get("device_token"));
        answerOld(exchange, 200, "成功", null);
    }

    /** The account of a Bearer token that login issued, or null. */
    JsonObject bearer(HttpExchange exchange) {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        String name = authorization.startsWith("Bearer ") ? accessTokens.get(authorization.substring(7)) : null;
        return name == null ? null : accounts.get(name);
    }

    /**
     * The account whose old token and type the form carries, when its signature is the app's: SHA-256
     * (hex) of the other fields, sorted by name and joined as name=value with '&'; else null.
     */
    String signedAccount(Map<String, String> form) {
        Map<String, String> signed = new TreeMap<>(form);
        String signature = signed.remove("signature");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> field : signed.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        if (!sha256(plain.toString()).equals(signature)) {
            return null;
        }
        for (Map.Entry<String, JsonObject> account : accounts.entrySet()) {
            JsonObject old = account.getValue().getAsJsonObject("user").getAsJsonObject("old");
            if (old.get("token").getAsString().equals(form.get("token")) && old.get("type").getAsString().equals(form.get("type"))) {
                return account.getKey();
            }
        }
        return null;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
        }
    }

    static void answerNew(HttpExchange exchange, int code, String message, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.add("data", data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void answerOld(HttpExchange exchange, int code, String info, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("info", info);
        answer.add("data", data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the commission part of the company API server (OrgCommissionService and the apply list
// of OrgAdminService), which can't be had here: signed form posts of the old API, answered as BaseJson.
// Its state is seeded from the "org_commission" key of company.json (per account: the deals that can be
// settled and the settlement tickets) and kept in memory; submit, upload and revoke change it.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class OrgCommissionApi {
    private final Map<String, String> accountsByToken = new HashMap<>();
    private final JsonObject books;
    private int nextTicket = 900;

    OrgCommissionApi() {
        try (InputStream in = OrgCommissionApi.class.getResourceAsStream("/company.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                JsonObject old = account.getAsJsonObject().getAsJsonObject("user").getAsJsonObject("old");
                accountsByToken.put(old.get("token").getAsString() + "|" + old.get("type").getAsString(), account.getAsJsonObject().get("name").getAsString());
            }
            books = data.getAsJsonObject("org_commission");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.context("/User/index", exchange -> handle(exchange, this::index));
        server.context("/Brokerage/applyList", exchange -> handle(exchange, this::applyList));
        server.context("/Brokerage/prevSubmit", exchange -> handle(exchange, this::preSubmit));
        server.context("/Brokerage/submit", exchange -> handle(exchange, this::submit));
        server.context("/Brokerage/index", exchange -> handle(exchange, this::ticketList));
        server.context("/Brokerage/detail", exchange -> handle(exchange, this::detail));
        server.context("/Brokerage/revoke", exchange -> handle(exchange, this::revoke));
        server.context("/Brokerage/upload", exchange -> handle(exchange, this::upload));
    }

    private interface Endpoint {
        /** The data of a success, or throws Refusal with the info of a failure. */
        JsonElement answer(JsonObject book, Map<String, String> form);
    }

    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange, Endpoint endpoint) throws IOException {
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonObject();
        try {
            String account = signedAccount(form);
            if (account == null || !books.has(account)) {
                throw new Refusal(401, "签名或登录无效");
            }
            answer.add("data", endpoint.answer(books.getAsJsonObject(account), form));
            answer.addProperty("code", 200);
            answer.addProperty("info", "成功");
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("info", refusal.getMessage());
        }
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Deal count, paid commission, unread dot and the way of cooperation. */
    private JsonElement index(JsonObject book, Map<String, String> form) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement ticket : book.getAsJsonArray("tickets")) {
            if ("pay".equals(text(ticket, "status"))) {
                paid = paid.add(new BigDecimal(text(ticket, "amount")));
            }
        }
        JsonObject index = new JsonObject();
        index.addProperty("vol", String.valueOf(book.getAsJsonArray("deals").size()));
        index.addProperty("com", paid.toPlainString());
        index.addProperty("dot", text(book, "dot"));
        index.addProperty("cooperation_way", text(book, "cooperation_way"));
        return index;
    }

    /** One page of the deals that can be applied for in the mode detail_type. */
    private JsonElement applyList(JsonObject book, Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement deal : book.getAsJsonArray("deals")) {
            if (form.get("detail_type") != null && form.get("detail_type").equals(text(deal, "detail_type"))) {
                JsonObject row = deal.getAsJsonObject().deepCopy();
                row.addProperty("isCheck", false);
                rows.add(row);
            }
        }
        return page(rows, form);
    }

    /** What the chosen deals pay when settled in advance and when settled normally. */
    private JsonElement preSubmit(JsonObject book, Map<String, String> form) {
        List<JsonObject> deals = openDeals(book, form.get("details"));
        JsonObject sums = new JsonObject();
        sums.addProperty("advance_amount", sum(deals, "advance_amount").toPlainString());
        sums.addProperty("normal_amount", sum(deals, "amount").toPlainString());
        sums.addProperty("advance_step", sum(deals, "step_amount").toPlainString());
        sums.addProperty("normal_step", sum(deals, "step_amount").toPlainString());
        sums.addProperty("default_brokerage_mode", text(book, "default_brokerage_mode"));
        return sums;
    }

    /**
     * mode "advance" or "" settles the deals in a new ticket (in advance or normally) when amount is
     * what they pay; "normal" moves them to the list that waits for the developer's payment.
     */
    private JsonElement submit(JsonObject book, Map<String, String> form) {
        List<JsonObject> deals = openDeals(book, form.get("details"));
        String mode = String.valueOf(form.get("mode"));
        if (mode.equals("normal")) {
            for (JsonObject deal : deals) {
                deal.addProperty("detail_type", "wait");
            }
            return null;
        }
        boolean advance = mode.equals("advance");
        String amount = sum(deals, advance ? "advance_amount" : "amount").toPlainString();
        if (!advance && !mode.isEmpty() || form.get("amount") == null || new BigDecimal(amount).compareTo(new BigDecimal(form.get("amount"))) != 0) {
            throw new Refusal(400, "结佣金额不符");
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("baid", String.valueOf(++nextTicket));
        ticket.addProperty("number", "JS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + nextTicket);
        ticket.addProperty("mode", advance ? "advance" : "normal");
        ticket.addProperty("status", "upload");
        ticket.addProperty("amount", amount);
        ticket.addProperty("advance_status", advance ? "1" : "0");
        for (String time : new String[]{"invoice_upload_time", "audit_time", "pay_time", "reject_reason"}) {
            ticket.addProperty(time, "");
        }
        ticket.addProperty("create_time", now());
        ticket.add("invoice_mutile", new JsonArray());
        JsonArray ids = new JsonArray();
        for (JsonObject deal : deals) {
            ids.add(text(deal, "bdid"));
            deal.addProperty("settled_from", text(deal, "detail_type"));
            deal.remove("detail_type");
        }
        ticket.add("deals", ids);
        book.getAsJsonArray("tickets").add(ticket);
        return null;
    }

    /** One page of the tickets in status. */
    private JsonElement ticketList(JsonObject book, Map<String, String> form) {
        JsonArray rows = new JsonArray();
        for (JsonElement ticket : book.getAsJsonArray("tickets")) {
            if (text(ticket, "status").equals(form.get("status"))) {
                rows.add(ticket);
            }
        }
        return page(rows, form);
    }

    /** The ticket baid with the deals it settles. */
    private JsonElement detail(JsonObject book, Map<String, String> form) {
        JsonObject ticket = ticket(book, "baid", form.get("baid"));
        JsonObject detail = ticket.deepCopy();
        detail.addProperty("invoice", String.join(",", strings(ticket.getAsJsonArray("invoice_mutile"))));
        JsonArray list = new JsonArray();
        for (JsonElement deal : book.getAsJsonArray("deals")) {
            if (ticket.getAsJsonArray("deals").contains(new JsonPrimitive(text(deal, "bdid")))) {
                list.add(deal);
            }
        }
        detail.add("list", list);
        detail.remove("deals");
        return detail;
    }

    /** Drops a ticket that waits for its invoices; its deals can be applied for again. */
    private JsonElement revoke(JsonObject book, Map<String, String> form) {
        JsonObject ticket = ticket(book, "number", form.get("number"));
        waitsForInvoices(ticket);
        for (JsonElement deal : book.getAsJsonArray("deals")) {
            if (ticket.getAsJsonArray("deals").contains(new JsonPrimitive(text(deal, "bdid")))) {
                deal.getAsJsonObject().add("detail_type", deal.getAsJsonObject().remove("settled_from"));
            }
        }
        book.getAsJsonArray("tickets").remove(ticket);
        return null;
    }

    /** Takes the ticket's invoice URLs (comma-separated) and sends it to audit. */
    private JsonElement upload(JsonObject book, Map<String, String> form) {
        JsonObject ticket = ticket(book, "baid", form.get("baid"));
        waitsForInvoices(ticket);
        List<String> urls = Arrays.asList(String.valueOf(form.get("invoice")).split(","));
        if (form.get("invoice") == null || urls.contains("")) {
            throw new Refusal(400, "请上传发票");
        }
        JsonArray invoices = new JsonArray();
        urls.forEach(invoices::add);
        ticket.add("invoice_mutile", invoices);
        ticket.addProperty("status", "audit");
        ticket.addProperty("invoice_upload_time", now());
        return null;
    }

    private static JsonObject ticket(JsonObject book, String field, String value) {
        for (JsonElement ticket : book.getAsJsonArray("tickets")) {
            if (text(ticket, field).equals(value)) {
                return ticket.getAsJsonObject();
            }
        }
        throw new Refusal(404, "结算单不存在");
    }

    private static void waitsForInvoices(JsonObject ticket) {
        if (!text(ticket, "status").equals("upload") && !text(ticket, "status").equals("reject")) {
            throw new Refusal(400, "结算单已提交审核");
        }
    }

    /** The deals of the comma-separated ids, each of which must still be open to apply for. */
    private static List<JsonObject> openDeals(JsonObject book, String details) {
        List<JsonObject> deals = new java.util.ArrayList<>();
        for (String id : String.valueOf(details).split(",")) {
            JsonObject found = null;
            for (JsonElement deal : book.getAsJsonArray("deals")) {
                if (text(deal, "bdid").equals(id) && !text(deal, "detail_type").isEmpty()) {
                    found = deal.getAsJsonObject();
                }
            }
            if (found == null) {
                throw new Refusal(400, "订单不可结佣");
            }
            deals.add(found);
        }
        return deals;
    }

    private static BigDecimal sum(List<JsonObject> deals, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject deal : deals) {
            sum = sum.add(new BigDecimal(text(deal, field)));
        }
        return sum;
    }

    private static JsonArray page(JsonArray rows, Map<String, String> form) {
        int size = Integer.parseInt(form.getOrDefault("page_size", "30"));
        int from = (Integer.parseInt(form.getOrDefault("page", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static String text(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonArray array) {
        List<String> strings = new java.util.ArrayList<>();
        array.forEach(element -> strings.add(element.getAsString()));
        return strings;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The account whose old token and type the form carries, when its signature is the app's: SHA-256
     * (hex) of the other fields, sorted by name and joined as name=value with '&'; else null.
     */
    private String signedAccount(Map<String, String> form) {
        Map<String, String> signed = new TreeMap<>(form);
        String signature = signed.remove("signature");
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> field : signed.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(plain.toString().getBytes(StandardCharsets.UTF_8));
            boolean valid = String.format("%064x", new BigInteger(1, digest)).equals(signature);
            return valid ? accountsByToken.get(form.get("token") + "|" + form.get("type")) : null;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the company API's invoice part (new API, paths under meltevik/v1/app/distributor/), which
// can't be had here: the commission orders waiting for invoices (order/list, order/detail, order/upload-invoice,
// order/revoke, order/status) and the agency's invoice/bank accounts (bank/list, bank/prev-save, bank/add, bank/update,
// account/change and the template it names); CommissionApi's settlement form offers the same accounts and its month's
// figures count the settlements paid here. Seeded from company.json (invoice_orders, bank_accounts, invoice_options,
// invoice_page_size), kept in memory per account, reached with the Bearer token of a login.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class InvoiceApi {
    private static final String PREFIX = "/meltevik/v1/app/distributor/";
    private static final String TEMPLATE = "files/notification-template.doc";
    private final CompanyApi company;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> banks = new ArrayList<>();
    private final JsonObject options;
    private final int pageSize;
    private int nextBankId = 1;

    InvoiceApi(CompanyApi company) {
        this.company = company;
        JsonObject data = StandInServer.seed();
        data.getAsJsonArray("invoice_orders").forEach(order -> orders.add(order.getAsJsonObject()));
        data.getAsJsonArray("bank_accounts").forEach(bank -> banks.add(bank.getAsJsonObject()));
        options = data.getAsJsonObject("invoice_options");
        pageSize = data.get("invoice_page_size").getAsInt();
        for (JsonObject bank : banks) {
            nextBankId = Math.max(nextBankId, bank.get("bank_account_id").getAsInt() + 1);
        }
        for (JsonObject order : orders) {
            for (String field : new String[]{"label", "reject_reason", "invoice_upload_time", "audit_time", "pay_time", "dcsg_invoice_received_at"}) {
                if (!order.has(field)) {
                    order.addProperty(field, "");
                }
            }
            for (String field : new String[]{"invoice", "contact", "order_list"}) {
                if (!order.has(field)) {
                    order.add(field, new JsonArray());
                }
            }
            if (!order.has("support_revoke")) {
                order.addProperty("support_revoke", "0");
            }
        }
    }

    void register(StandInServer server) {
        server.context(PREFIX + "order/list", e -> answer(e, this::orderList));
        server.context(PREFIX + "order/detail", e -> answer(e, this::orderDetail));
        server.context(PREFIX + "order/upload-invoice", e -> answer(e, this::uploadInvoice));
        server.context(PREFIX + "order/revoke", e -> answer(e, this::revoke));
        server.context(PREFIX + "order/status", e -> answer(e, this::orderStatus));
        server.context(PREFIX + "bank/list", e -> answer(e, this::bankList));
        server.context(PREFIX + "bank/prev-save", e -> answer(e, this::bankPrevSave));
        server.context(PREFIX + "bank/add", e -> answer(e, this::bankAdd));
        server.context(PREFIX + "bank/update", e -> answer(e, this::bankUpdate));
        server.context(PREFIX + "account/change", e -> answer(e, this::accountChange));
        server.context(PREFIX + TEMPLATE, e -> StandInServer.reply(e, 200, "application/msword",
                "告知函模板".getBytes(StandardCharsets.UTF_8)));
    }

    /** One request's answer: code, message and data of BaseNewJson. */
    private static final class Answer {
        final int code;
        final String message;
        final JsonElement data;

        Answer(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    /** The order states a message leads to, by status: 1 waits for invoices, 2 in audit, 3 passed, 4 rejected, 5 paid. */
    private static final String[] STATES = {"", "wait_upload", "wait_final_audit", "audit_passed", "audit_reject", "pay_succeed"};

    private interface Handler {
        Answer handle(String account, Map<String, String> params, String host);
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = StandInServer.query(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            params.putAll(StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)));
        }
        JsonObject account = company.bearer(exchange);
        Answer answer;
        synchronized (this) {
            answer = account == null ? new Answer(401, "请先登录", null)
                    : handler.handle(account.get("name").getAsString(), params, exchange.getRequestHeaders().getFirst("Host"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", answer.code);
        body.addProperty("message", answer.message);
        body.add("data", answer.data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The account's orders of one status, a page at a time. */
    private Answer orderList(String account, Map<String, String> params, String host) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("status").getAsString().equals(params.get("status"))) {
                found.add(order);
            }
        }
        int page = Math.max(1, parseInt(params.get("page")));
        JsonArray rows = new JsonArray();
        for (JsonObject order : found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"order_no", "amount", "apply_time", "mode", "label"}) {
                row.add(field, order.get(field));
            }
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("data", rows);
        list.addProperty("per_page", String.valueOf(pageSize));
        list.addProperty("total", found.size());
        return new Answer(200, "success", list);
    }

    /** An order with the invoice details of the bank account it is settled to. */
    private Answer orderDetail(String account, Map<String, String> params, String host) {
        JsonObject order = order(account, params.get("order_no"));
        if (order == null) {
            return new Answer(404, "佣金单不存在", null);
        }
        JsonObject detail = JsonParser.parseString(order.toString().replace("{host}", "http://" + host)).getAsJsonObject();
        detail.remove("account");
        detail.addProperty("model", order.get("mode").getAsString());
        JsonObject bank = bank(account, order.get("bank_account_id").getAsString());
        detail.addProperty("invoice_bank_account", bank.get("bank_account").getAsString());
        detail.addProperty("invoice_bank_name", bank.get("bank_name").getAsString());
        detail.addProperty("invoice_bank_no", bank.get("bank_no").getAsString());
        detail.addProperty("invoice_type", optionName("invoice_type", bank.get("invoice_type").getAsString()));
        detail.addProperty("invoice_ratio", optionName("invoice_ratio", bank.get("invoice_ratio").getAsString()));
        return new Answer(200, "success", detail);
    }

    /** The state of the order a message names, by its number without "SG-" (sg_id) or whole (order_id). */
    private Answer orderStatus(String account, Map<String, String> params, String host) {
        JsonObject order = order(account, params.containsKey("sg_id") ? "SG-" + params.get("sg_id") : params.get("order_id"));
        if (order == null) {
            return new Answer(404, "佣金单不存在", null);
        }
        int status = parseInt(order.get("status").getAsString());
        boolean primaryAudit = status == 2 && order.has("label") && order.get("label").getAsString().equals("待初审");
        JsonObject state = new JsonObject();
        state.addProperty("status", primaryAudit ? "wait_primary_audit" : STATES[status]);
        return new Answer(200, "success", state);
    }

    /** Takes the invoice and stamped-sheet URLs of an order waiting for them (or rejected) and sends it to audit. */
    private Answer uploadInvoice(String account, Map<String, String> params, String host) {
        JsonObject order = order(account, params.get("order_no"));
        if (order == null || !waitsForInvoice(order)) {
            return new Answer(400, "该佣金单不能上传发票", null);
        }
        JsonArray invoice = urls(params.get("invoice"));
        JsonArray contact = urls(params.get("contact"));
        if (invoice == null || contact == null) {
            return new Answer(400, "请上传发票和结佣盖章单", null);
        }
        order.add("invoice", invoice);
        order.add("contact", contact);
        order.addProperty("status", "2");
        order.addProperty("label", "待初审");
        order.addProperty("reject_reason", "");
        order.addProperty("invoice_upload_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return new Answer(200, "提交成功", null);
    }

    /** Withdraws an order that allows it, before its invoices are audited: it leaves the lists. */
    private Answer revoke(String account, Map<String, String> params, String host) {
        JsonObject order = order(account, params.get("order_no"));
        if (order == null || !waitsForInvoice(order) || !"1".equals(order.get("support_revoke").getAsString())) {
            return new Answer(400, "该佣金单不能撤销", null);
        }
        orders.remove(order);
        return new Answer(200, "撤销成功", null);
    }

    private Answer bankList(String account, Map<String, String> params, String host) {
        JsonArray list = new JsonArray();
        for (JsonObject bank : banks) {
            if (bank.get("account").getAsString().equals(account)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"bank_account_id", "bank_account", "bank_name"}) {
                    row.add(field, bank.get(field));
                }
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return new Answer(200, "success", data);
    }

    /** The form's choices, with the fields and choices of the account being edited (none for a new one). */
    private Answer bankPrevSave(String account, Map<String, String> params, String host) {
        String id = String.valueOf(params.get("bank_account_id"));
        JsonObject bank = id.isEmpty() ? null : bank(account, id);
        if (!id.isEmpty() && bank == null) {
            return new Answer(404, "开票信息不存在", null);
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"bank_account", "bank_name", "bank_no", "invoice_type", "invoice_ratio"}) {
            data.addProperty(field.startsWith("invoice") ? field + "_selected" : field, bank == null ? "" : bank.get(field).getAsString());
        }
        data.add("invoice_type", options.get("invoice_type"));
        data.add("invoice_ratio", options.get("invoice_ratio"));
        return new Answer(200, "success", data);
    }

    private Answer bankAdd(String account, Map<String, String> params, String host) {
        JsonObject bank = new JsonObject();
        bank.addProperty("account", account);
        bank.addProperty("bank_account_id", String.valueOf(nextBankId));
        String refused = fill(bank, params);
        if (refused != null) {
            return new Answer(400, refused, null);
        }
        nextBankId++;
        banks.add(bank);
        return new Answer(200, "新增成功", null);
    }

    private Answer bankUpdate(String account, Map<String, String> params, String host) {
        JsonObject bank = bank(account, String.valueOf(params.get("bank_account_id")));
        if (bank == null) {
            return new Answer(404, "开票信息不存在", null);
        }
        JsonObject changed = bank.deepCopy();
        String refused = fill(changed, params);
        if (refused != null) {
            return new Answer(400, refused, null);
        }
        banks.set(banks.indexOf(bank), changed);
        return new Answer(200, "更新成功", null);
    }

    /** Where the template of the notification letter (告知函) is downloaded from. */
    private Answer accountChange(String account, Map<String, String> params, String host) {
        JsonObject data = new JsonObject();
        data.addProperty("url", "http://" + host + PREFIX + TEMPLATE);
        return new Answer(200, "success", data);
    }

    /** Copies the form's fields into the bank account; the refusal's message when one is missing or not a choice. */
    private String fill(JsonObject bank, Map<String, String> params) {
        for (String field : new String[]{"bank_account", "bank_name", "bank_no"}) {
            if (params.get(field) == null || params.get(field).trim().isEmpty()) {
                return "请填写完整的开票信息";
            }
            bank.addProperty(field, params.get(field));
        }
        for (String field : new String[]{"invoice_type", "invoice_ratio"}) {
            if (optionName(field, params.get(field)) == null) {
                return "请选择发票类型和税率";
            }
            bank.addProperty(field, params.get(field));
        }
        JsonArray letter = urls(params.get("notification_letter"));
        if (letter == null) {
            return "请上传告知函";
        }
        bank.add("notification_letter", letter);
        return null;
    }

    private JsonObject order(String account, String orderNo) {
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("order_no").getAsString().equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** The account's invoice/bank accounts, whole. */
    synchronized JsonArray banks(String account) {
        JsonArray found = new JsonArray();
        for (JsonObject bank : banks) {
            if (bank.get("account").getAsString().equals(account)) {
                found.add(bank);
            }
        }
        return found;
    }

    /** What the account's settlements paid in the month (yyyy-MM) come to. */
    synchronized BigDecimal paid(String account, String month) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("status").getAsString().equals("5")
                    && order.get("pay_time").getAsString().startsWith(month)) {
                paid = paid.add(new BigDecimal(order.get("amount").getAsString()));
            }
        }
        return paid;
    }

    synchronized JsonObject bank(String account, String id) {
        for (JsonObject bank : banks) {
            if (bank.get("account").getAsString().equals(account) && bank.get("bank_account_id").getAsString().equals(id)) {
                return bank;
            }
        }
        return null;
    }

    private String optionName(String kind, String id) {
        for (JsonElement option : options.getAsJsonArray(kind)) {
            if (option.getAsJsonObject().get("id").getAsString().equals(id)) {
                return option.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    private static boolean waitsForInvoice(JsonObject order) {
        String status = order.get("status").getAsString();
        return status.equals("1") || status.equals("4");
    }

    /** A non-empty JSON array of strings, or null. */
    private static JsonArray urls(String json) {
        try {
            JsonArray urls = JsonParser.parseString(String.valueOf(json)).getAsJsonArray();
            for (JsonElement url : urls) {
                if (!url.isJsonPrimitive() || url.getAsString().isEmpty()) {
                    return null;
                }
            }
            return urls.size() == 0 ? null : urls;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}

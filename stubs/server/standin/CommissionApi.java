// Stand-in for the company API's commission settlement part (new API, paths under meltevik/v1/app/distributor/),
// which can't be had here: the settle lists (commission/list: 1 可结佣, 2 待结佣, 3 已退户), one order's detail,
// the settlement form (prev-submit, prev-submit-budget), which offers the agency's invoice/bank accounts (InvoiceApi's,
// those 机构开票信息 keeps), and its submit, which moves the orders to 待结佣, and the month's figures (deals from these
// orders, paid settlements from InvoiceApi's). Seeded from company.json (commission_orders, commission_options,
// commission_page_size), kept in memory, reached with the Bearer token of a login.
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
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CommissionApi {
    private static final String PREFIX = "/meltevik/v1/app/distributor/";
    private final CompanyApi company;
    private final InvoiceApi invoice;
    private final List<JsonObject> orders = new ArrayList<>();
    private int settlements;
    private final JsonObject options;
    private final int pageSize;

    CommissionApi(CompanyApi company, InvoiceApi invoice) {
        this.company = company;
        this.invoice = invoice;
        JsonObject data = StandInServer.seed();
        data.getAsJsonArray("commission_orders").forEach(order -> orders.add(order.getAsJsonObject()));
        options = data.getAsJsonObject("commission_options");
        pageSize = data.get("commission_page_size").getAsInt();
    }

    void register(StandInServer server) {
        server.context(PREFIX + "commission/list", e -> answer(e, this::list));
        server.context(PREFIX + "commission/detail", e -> answer(e, this::detail));
        server.context(PREFIX + "commission/prev-submit", e -> answer(e, this::prevSubmit));
        server.context(PREFIX + "commission/prev-submit-budget", e -> answer(e, this::budget));
        server.context(PREFIX + "commission/submit", e -> answer(e, this::submit));
        server.context(PREFIX + "distributor/monthly-performance", e -> answer(e, this::monthlyPerformance));
    }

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

    private interface Handler {
        Answer handle(String account, Map<String, String> params);
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = StandInServer.query(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            params.putAll(StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8)));
        }
        JsonObject account = company.bearer(exchange);
        Answer answer;
        synchronized (this) {
            answer = account == null ? new Answer(401, "请先登录", null) : handler.handle(account.get("name").getAsString(), params);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", answer.code);
        body.addProperty("message", answer.message);
        body.add("data", answer.data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The account's orders of one status, a page at a time. */
    private Answer list(String account, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("status").getAsString().equals(params.get("status"))) {
                found.add(order);
            }
        }
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize)).forEach(rows::add);
        JsonObject list = new JsonObject();
        list.add("data", rows);
        return new Answer(200, "success", list);
    }

    private Answer detail(String account, Map<String, String> params) {
        JsonObject order = order(account, params.get("order_id"));
        if (order == null || !order.get("status").getAsString().equals(params.get("status"))) {
            return new Answer(404, "订单不存在", null);
        }
        return new Answer(200, "success", order);
    }

    /** The choices of the settlement form for orders that can all be settled now. */
    private Answer prevSubmit(String account, Map<String, String> params) {
        List<JsonObject> chosen = settleable(account, params.get("order_id_list"));
        if (chosen == null) {
            return new Answer(400, "订单不可结佣", null);
        }
        JsonObject form = new JsonObject();
        form.add("bank_account", invoice.banks(account));
        for (String choice : new String[]{"invoice_type", "invoice_ratio", "distributor_ratio"}) {
            form.add(choice, options.get(choice));
        }
        form.addProperty("order_no", "SG-" + (settlements + 1));
        return new Answer(200, "success", form);
    }

    /**
     * The ways to settle the chosen orders when the agency bears the given tax difference: in full, and,
     * when the account has refunded orders, less what they return.
     */
    private Answer budget(String account, Map<String, String> params) {
        List<JsonObject> chosen = settleable(account, params.get("order_id_list"));
        JsonObject ratio = option("distributor_ratio", params.get("distributor_ratio"));
        if (chosen == null || ratio == null) {
            return new Answer(400, chosen == null ? "订单不可结佣" : "请选择机构承担税差", null);
        }
        BigDecimal remain = BigDecimal.ZERO;
        for (JsonObject order : chosen) {
            remain = remain.add(new BigDecimal(order.get("commission_remain").getAsString()));
        }
        BigDecimal difference = remain.multiply(ratio.get("rate").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
        JsonArray types = new JsonArray();
        types.add(commissionType("1", "全额结佣", remain, difference, new JsonArray()));
        JsonArray refunds = new JsonArray();
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("status").getAsString().equals("3")) {
                refunds.add(order);
            }
        }
        if (refunds.size() > 0) {
            types.add(commissionType("2", "退户抵扣", remain, difference, refunds));
        }
        JsonObject list = new JsonObject();
        list.add("commission_type", types);
        return new Answer(200, "success", list);
    }

    private static JsonObject commissionType(String id, String name, BigDecimal remain, BigDecimal difference, JsonArray refunds) {
        BigDecimal refunded = BigDecimal.ZERO;
        for (JsonElement refund : refunds) {
            refunded = refunded.add(new BigDecimal(refund.getAsJsonObject().get("commission_this_refund").getAsString()));
        }
        JsonArray amounts = new JsonArray();
        amounts.add(amount("可结佣金", remain, "1"));
        amounts.add(amount("机构承担税差", difference.negate(), "2"));
        if (refunds.size() > 0) {
            amounts.add(amount("退户抵扣", refunded.negate(), "refund"));
        }
        amounts.add(amount("本次结佣", remain.subtract(difference).subtract(refunded), "final"));
        JsonObject type = new JsonObject();
        type.addProperty("id", id);
        type.addProperty("name", name);
        type.add("amount", amounts);
        type.add("refund_detail", refunds);
        return type;
    }

    private static JsonObject amount(String label, BigDecimal value, String type) {
        JsonObject amount = new JsonObject();
        amount.addProperty("label", label);
        amount.addProperty("amount", value.setScale(2, RoundingMode.HALF_UP).toPlainString());
        amount.addProperty("type", type);
        return amount;
    }

    /** Checks every field of the form against the account's data, then moves the orders to 待结佣. */
    private Answer submit(String account, Map<String, String> params) {
        List<JsonObject> chosen = settleable(account, params.get("order_id_list"));
        if (chosen == null) {
            return new Answer(400, "订单不可结佣", null);
        }
        if (invoice.bank(account, String.valueOf(params.get("bank_account_id"))) == null
                || option("invoice_type", params.get("invoice_type")) == null || option("invoice_ratio", params.get("invoice_ratio")) == null) {
            return new Answer(400, "开票信息有误", null);
        }
        Answer budget = budget(account, params);
        JsonObject type = null;
        for (JsonElement offered : budget.data.getAsJsonObject().getAsJsonArray("commission_type")) {
            if (offered.getAsJsonObject().get("id").getAsString().equals(params.get("commission_type"))) {
                type = offered.getAsJsonObject();
            }
        }
        JsonArray refundIds = new JsonArray();
        if (type != null) {
            type.getAsJsonArray("refund_detail").forEach(refund -> refundIds.add(refund.getAsJsonObject().get("order_id").getAsString()));
        }
        if (type == null || !refundIds.equals(JsonParser.parseString(String.valueOf(params.get("refund_id_list"))))) {
            return new Answer(400, "结佣方式有误", null);
        }
        for (JsonObject order : chosen) {
            order.addProperty("status", "2");
        }
        settlements++;
        return new Answer(200, "提交成功", null);
    }

    /** The account's orders signed this month (but the refunded ones), and the settlements paid to it this month. */
    private Answer monthlyPerformance(String account, Map<String, String> params) {
        String month = StandInServer.month();
        int deals = 0;
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && !order.get("status").getAsString().equals("3")
                    && order.get("sign_date").getAsString().startsWith(month)) {
                deals++;
            }
        }
        JsonObject performance = new JsonObject();
        performance.addProperty("deal_count", String.valueOf(deals));
        performance.addProperty("commission_paid", invoice.paid(account, month).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return new Answer(200, "success", performance);
    }

    /** The orders a JSON list of ids names, when each is the account's and can be settled now; else null. */
    private List<JsonObject> settleable(String account, String idList) {
        List<JsonObject> chosen = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(String.valueOf(idList)).getAsJsonArray()) {
                JsonObject order = order(account, id.getAsString());
                if (order == null || !order.get("status").getAsString().equals("1")) {
                    return null;
                }
                chosen.add(order);
            }
        } catch (RuntimeException notAList) {
            return null;
        }
        return chosen.isEmpty() ? null : chosen;
    }

    private JsonObject order(String account, String orderId) {
        for (JsonObject order : orders) {
            if (order.get("account").getAsString().equals(account) && order.get("order_id").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private JsonObject option(String choice, String id) {
        for (JsonElement option : options.getAsJsonArray(choice)) {
            if (option.getAsJsonObject().get("id").getAsString().equals(id)) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }
}

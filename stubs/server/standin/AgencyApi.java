// Stand-in for the company API server's agency statistics and settlement details, which can't be had here:
// the old Statistics/getAchievementData and User/saveBalance (signed form posts, answered as BaseJson) and the
// new distributor/performance (Bearer token, answered as BaseNewJson). The figures are summed from the daily
// per-broker records of company.json's "agency" key, within the asked dates, per store or per broker of one
// store, and sorted as asked; a saved balance replaces the account's settlement details, which then await review.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgencyApi {
    /** The count fields of a record, under the new API's names, with the old API's names beside them. */
    private static final String[][] COUNTS = {{"report_count", "bb_count"}, {"reported_count", "report_total"},
            {"visited_count", "df_count"}, {"subscribed_count", "rg_count"}, {"sign_offline_count", "sign_offline_count"},
            {"signed_count", "qy_count"}};
    private static final String[] BALANCE_FIELDS = {"explain_image", "registered_name", "account_name", "bank_name",
            "account_number", "contact_name", "contact_phone"};
    private final CompanyApi company;
    private final JsonObject expanders;
    private final JsonArray records;
    private final Map<String, Map<String, String>> balances = new HashMap<>();

    AgencyApi(CompanyApi company) {
        this.company = company;
        try (InputStream in = AgencyApi.class.getResourceAsStream("/company.json")) {
            JsonObject agency = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("agency");
            expanders = agency.getAsJsonObject("expanders");
            records = agency.getAsJsonArray("performance");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.context("/Statistics/getAchievementData", this::achievementData);
        server.context("/meltevik/v1/app/distributor/distributor/performance", this::performance);
        server.context("/User/saveBalance", this::saveBalance);
    }

    /** The settlement details the account saved last (the form's fields), or null. */
    public synchronized Map<String, String> balance(String account) {
        return balances.get(account);
    }

    private synchronized void achievementData(HttpExchange exchange) throws IOException {
        Map<String, String> form = CompanyApi.form(exchange);
        String name = company.signedAccount(form);
        if (name == null) {
            CompanyApi.answerOld(exchange, 401, "签名或登录无效", null);
            return;
        }
        JsonObject account = company.accounts.get(name);
        String storeId = form.getOrDefault("store_id", "");
        List<JsonObject> rows = rows(account, storeId, form.get("start_date"), form.get("end_date"), oldToNew(form.get("sort_field")), form.get("sort_direction"));
        JsonObject data = header(account, storeId);
        JsonObject total = new JsonObject();
        for (String[] count : COUNTS) {
            total.addProperty(count[1].equals("report_total") ? "report_total" : "total_" + count[1], total(rows, count[0]));
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("bs_id", row.get("id").getAsString());
            item.addProperty("bs_name", row.get("name").getAsString());
            for (String[] count : COUNTS) {
                item.addProperty(count[1], row.get(count[0]).getAsString());
            }
            list.add(item);
        }
        data.add("total", total);
        data.add("list", list);
        CompanyApi.answerOld(exchange, 200, "成功", data);
    }

    private synchronized void performance(HttpExchange exchange) throws IOException {
        JsonObject account = company.bearer(exchange);
        if (account == null) {
            CompanyApi.answerNew(exchange, 401, "请先登录", null);
            return;
        }
        Map<String, String> query = StandInServer.query(exchange.getRequestURI().getRawQuery());
        String storeId = query.getOrDefault("ds_id", "");
        List<JsonObject> rows = rows(account, storeId, query.get("start_date"), query.get("end_date"), query.get("sort"), query.get("sort_by"));
        JsonObject data = header(account, storeId);
        for (String[] count : COUNTS) {
            data.addProperty(count[0], total(rows, count[0]));
        }
        JsonArray subList = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject sub = new JsonObject();
            sub.addProperty(storeId.isEmpty() ? "store_name" : "broker_name", row.get("name").getAsString());
            sub.addProperty("ds_id", storeId.isEmpty() ? row.get("id").getAsString() : storeId);
            sub.addProperty("broker_id", storeId.isEmpty() ? "" : row.get("id").getAsString());
            for (String[] count : COUNTS) {
                sub.addProperty(count[0], row.get(count[0]).getAsString());
            }
            subList.add(sub);
        }
        data.add("sub_list", subList);
        CompanyApi.answerNew(exchange, 200, "success", data);
    }

    private synchronized void saveBalance(HttpExchange exchange) throws IOException {
        Map<String, String> form = CompanyApi.form(exchange);
        String name = company.signedAccount(form);
        if (name == null) {
            CompanyApi.answerOld(exchange, 401, "签名或登录无效", null);
            return;
        }
        Map<String, String> balance = new LinkedHashMap<>();
        for (String field : BALANCE_FIELDS) {
            if (form.getOrDefault(field, "").isEmpty()) {
                CompanyApi.answerOld(exchange, 400, "请填写完整的结算信息", null);
                return;
            }
            balance.put(field, form.get(field));
        }
        balances.put(name, balance);
        JsonObject old = company.accounts.get(name).getAsJsonObject("user").getAsJsonObject("old");
        for (Map.Entry<String, String> field : balance.entrySet()) {
            old.addProperty(field.getKey(), field.getValue());
        }
        old.addProperty("balance_status", "wait");
        old.addProperty("balance_desc", "机构结算信息正在审核中");
        CompanyApi.answerOld(exchange, 200, "成功", null);
    }

    /**
     * The rows of the distributor's stores, or of the brokers of one store, with their counts summed over the
     * records between the dates (inclusive; an empty date is open), sorted by a count field when one is named.
     */
    private List<JsonObject> rows(JsonObject account, String storeId, String start, String end, String sortField, String direction) {
        String distributor = account.getAsJsonObject("user").getAsJsonObject("new").get("distributor_id").getAsString();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            String date = record.get("date").getAsString();
            if (!record.get("distributor_id").getAsString().equals(distributor)
                    || !storeId.isEmpty() && !record.get("store_id").getAsString().equals(storeId)
                    || start != null && !start.isEmpty() && date.compareTo(start) < 0
                    || end != null && !end.isEmpty() && date.compareTo(end) > 0) {
                continue;
            }
            String level = storeId.isEmpty() ? "store" : "broker";
            JsonObject row = rows.computeIfAbsent(record.get(level + "_id").getAsString(), id -> {
                JsonObject created = new JsonObject();
                created.addProperty("id", id);
                created.addProperty("name", record.get(level + "_name").getAsString());
                for (String[] count : COUNTS) {
                    created.addProperty(count[0], 0);
                }
                return created;
            });
            for (String[] count : COUNTS) {
                row.addProperty(count[0], row.get(count[0]).getAsInt() + record.get(count[0]).getAsInt());
            }
        }
        List<JsonObject> sorted = new ArrayList<>(rows.values());
        for (String[] count : COUNTS) {
            if (count[0].equals(sortField)) {
                Comparator<JsonObject> order = Comparator.comparingInt(row -> row.get(count[0]).getAsInt());
                sorted.sort("asc".equals(direction) ? order : order.reversed());
            }
        }
        return sorted;
    }

    /** The page's heading (the distributor or the store) and the distributor's expander. */
    private JsonObject header(JsonObject account, String storeId) {
        String distributor = account.getAsJsonObject("user").getAsJsonObject("new").get("distributor_id").getAsString();
        JsonObject data = new JsonObject();
        String topName = account.getAsJsonObject("user").getAsJsonObject("new").get("distributor_name").getAsString();
        for (JsonElement record : records) {
            if (!storeId.isEmpty() && record.getAsJsonObject().get("store_id").getAsString().equals(storeId)) {
                topName = record.getAsJsonObject().get("store_name").getAsString();
            }
        }
        data.addProperty("top_name", topName);
        JsonObject expander = expanders.getAsJsonObject(distributor);
        data.addProperty("expander_name", expander == null ? "" : expander.get("name").getAsString());
        data.addProperty("expander_phone", expander == null ? "" : expander.get("phone").getAsString());
        return data;
    }

    private static String total(List<JsonObject> rows, String field) {
        int sum = 0;
        for (JsonObject row : rows) {
            sum += row.get(field).getAsInt();
        }
        return String.valueOf(sum);
    }

    /** The new API's name of an old API sort field. */
    private static String oldToNew(String field) {
        for (String[] count : COUNTS) {
            if (count[1].equals(field)) {
                return count[0];
            }
        }
        return null;
    }
}

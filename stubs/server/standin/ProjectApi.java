// Stand-in for the company API's project part, which can't be had here. Old API (signed form posts, BaseJson):
// the agency's projects waiting for or done with signing (Project/getSignProject), a project's detail and its
// commissioners' phones (Project/projectDetail, Project/getProjectAccountList) and signing the cooperation
// contract (H5/saveContract). New API (Bearer token, BaseNewJson, under meltevik/v1/app/distributor/buildings/):
// the same lists (get-list), the links of a project's agreement (get-h5-pdf-url) and saving the agreement
// (save-agreement). Also the agreement pages and documents those links name, the project photos, and the pages
// the project detail links to (佣金方案 /plans/, 合作规则 /rules/, 全景 /live3d/).
// Seeded from company.json (projects, project_page_size, project_photos); who signed what lives in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProjectApi {
    private static final String BUILDINGS = "/meltevik/v1/app/distributor/buildings/";
    private static final String[] DETAIL_TEXTS = {"project_name", "cur_price", "address", "sales_area", "project_detail",
            "loupan_gaikuo", "loupan_youdian", "jiaotong", "baobei_total", "report_total", "daofang_total", "rengou_total", "qianyue_total"};
    private final CompanyApi company;
    private final List<JsonObject> projects = new ArrayList<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final int pageSize;

    ProjectApi(CompanyApi company) {
        this.company = company;
        try (InputStream in = ProjectApi.class.getResourceAsStream("/company.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.getAsJsonArray("projects").forEach(project -> projects.add(project.getAsJsonObject()));
            data.getAsJsonObject("project_photos").entrySet().forEach(photo ->
                    photos.put(photo.getKey(), Base64.getDecoder().decode(photo.getValue().getAsString())));
            pageSize = data.get("project_page_size").getAsInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer server) {
        server.context("/Project/getSignProject", e -> answerOld(e, this::signProjects));
        server.context("/Project/projectDetail", e -> answerOld(e, this::projectDetail));
        server.context("/Project/getProjectAccountList", e -> answerOld(e, this::commissioners));
        server.context("/H5/saveContract", e -> answerOld(e, this::sign));
        server.context("/H5/contract", this::agreement);
        server.context(BUILDINGS, this::buildings);
        server.context("/plans/", e -> projectPage(e, "佣金方案"));
        server.context("/rules/", e -> projectPage(e, "合作规则"));
        server.context("/live3d/", e -> projectPage(e, "全景看房"));
        server.context("/photos/", e -> {
            byte[] photo = photos.get(e.getRequestURI().getPath().substring("/photos/".length()));
            StandInServer.reply(e, photo == null ? 404 : 200, "image/png", photo == null ? new byte[0] : photo);
        });
    }

    /** One request's answer: code, message and data. */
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
        Answer handle(String account, Map<String, String> params, String host);
    }

    private void answerOld(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> form;
        try (InputStream in = exchange.getRequestBody()) {
            form = StandInServer.query(new String(StandInServer.readAll(in), StandardCharsets.UTF_8));
        }
        Answer answer;
        synchronized (this) {
            String account = company.signedAccount(form);
            answer = account == null ? new Answer(401, "签名或登录无效", null) : handler.handle(account, form, host(exchange));
        }
        reply(exchange, answer, "info");
    }

    /** The new API's paths, with repeated slashes merged as the server's front end does (the app asks for buildings//get-list). */
    private void buildings(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        if (path.endsWith(".pdf") || path.startsWith(BUILDINGS + "agreement/")) {
            agreement(exchange);
            return;
        }
        Map<String, String> params = StandInServer.query(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
        }
        if (body.startsWith("{")) {
            JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(field -> params.put(field.getKey(), field.getValue().getAsString()));
        }
        Answer answer;
        synchronized (this) {
            JsonObject account = company.bearer(exchange);
            String name = account == null ? null : account.get("name").getAsString();
            if (name == null) {
                answer = new Answer(401, "请先登录", null);
            } else if (path.equals(BUILDINGS + "get-list")) {
                answer = buildingsList(name, params);
            } else if (path.equals(BUILDINGS + "get-h5-pdf-url")) {
                answer = agreementLinks(params, host(exchange));
            } else if (path.equals(BUILDINGS + "save-agreement")) {
                answer = sign(name, params, null);
            } else {
                answer = new Answer(404, "not found", null);
            }
        }
        reply(exchange, answer, "message");
    }

    /** A page of the projects the account signed ("yes") or not yet ("no"), with both counts. */
    private Answer signProjects(String account, Map<String, String> form, String host) {
        List<JsonObject> found = filter(account, form.get("sign_status"));
        int page = Math.max(1, parseInt(form.get("page_index")));
        JsonArray list = new JsonArray();
        for (JsonObject project : page(found, page)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"project_id", "first_hezuo_time", "city_id", "project_name", "brokerage_plan_count",
                    "brokerage_plan_value", "brokerage_plan_unit", "is_advanced"}) {
                row.add(field, project.get(field));
            }
            row.addProperty("url", host + "/H5/contract");
            row.addProperty("downloadUrl", host + "/H5/contract/" + project.get("project_id").getAsString() + ".pdf");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("sign_count", String.valueOf(filter(account, "yes").size()));
        data.addProperty("not_sign_count", String.valueOf(filter(account, "no").size()));
        data.addProperty("page_index", page);
        data.add("list", list);
        return new Answer(200, "成功", data);
    }

    private Answer buildingsList(String account, Map<String, String> params) {
        List<JsonObject> found = filter(account, params.get("sign_status"));
        int page = Math.max(1, parseInt(params.get("page")));
        JsonArray rows = new JsonArray();
        for (JsonObject project : page(found, page)) {
            JsonObject row = new JsonObject();
            row.add("buildings_ancient_id", project.get("project_id"));
            row.add("db_id", project.get("db_id"));
            row.add("buildings_name", project.get("project_name"));
            row.add("buildings_first_cooperated_at", project.get("first_hezuo_time"));
            row.add("buildings_signed_at", project.getAsJsonObject("signed").get(account));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.add("data", rows);
        data.addProperty("per_page", pageSize);
        data.addProperty("total", found.size());
        data.addProperty("last_page", Math.max(1, (found.size() + pageSize - 1) / pageSize));
        data.addProperty("sign_num", filter(account, "yes").size());
        data.addProperty("no_sign_num", filter(account, "no").size());
        return new Answer(200, "success", data);
    }

    private Answer projectDetail(String account, Map<String, String> form, String host) {
        JsonObject project = project(form.get("project_id"));
        if (project == null) {
            return new Answer(404, "项目不存在", null);
        }
        JsonObject detail = JsonParser.parseString(project.get("detail").toString().replace("{host}", host)).getAsJsonObject();
        detail.add("project_id", project.get("project_id"));
        detail.add("project_name", project.get("project_name"));
        for (String field : DETAIL_TEXTS) {
            if (!detail.has(field)) {
                detail.addProperty(field, "");
            }
        }
        return new Answer(200, "成功", detail);
    }

    private Answer commissioners(String account, Map<String, String> form, String host) {
        JsonObject project = project(form.get("project_id"));
        return project == null ? new Answer(404, "项目不存在", null) : new Answer(200, "成功", project.get("commissioners"));
    }

    /** Signs the project's agreement for the account (once: the first signing time stays). */
    private Answer sign(String account, Map<String, String> params, String host) {
        JsonObject project = project(params.get("project_id"));
        if (project == null) {
            return new Answer(404, "项目不存在", null);
        }
        if (!project.getAsJsonObject("signed").has(account)) {
            project.getAsJsonObject("signed").addProperty(account, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        return new Answer(200, "签约成功", null);
    }

    private Answer agreementLinks(Map<String, String> params, String host) {
        JsonObject project = project(params.get("project_id"));
        if (project == null) {
            return new Answer(404, "项目不存在", null);
        }
        String page = host + BUILDINGS + "agreement/" + project.get("project_id").getAsString();
        JsonObject links = new JsonObject();
        links.addProperty("h5url", page);
        links.addProperty("pdfurl", page + ".pdf");
        return new Answer(200, "success", links);
    }

    /** The agreement of a project: its page (.../contract?project_id= or .../agreement/<id>) or its document (<id>.pdf). */
    private synchronized void agreement(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        boolean document = last.endsWith(".pdf");
        String id = document ? last.substring(0, last.length() - 4)
                : path.endsWith("/contract") ? StandInServer.query(exchange.getRequestURI().getRawQuery()).get("project_id") : last;
        JsonObject project = project(id);
        if (project == null) {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
        } else if (document) {
            StandInServer.reply(exchange, 200, "application/pdf", project.get("agreement").getAsString().getBytes(StandardCharsets.UTF_8));
        } else {
            String html = "<html><body><p>" + project.get("agreement").getAsString() + "</p></body></html>";
            StandInServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A project's page the detail links name (/plans/, /rules/ or /live3d/ and the project's id): its title and the project. */
    private synchronized void projectPage(HttpExchange exchange, String title) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject project = project(path.substring(path.lastIndexOf('/') + 1));
        if (project == null) {
            StandInServer.reply(exchange, 404, "text/plain", new byte[0]);
        } else {
            WebPages.page(exchange, title, "<p>" + project.get("project_name").getAsString() + "</p>");
        }
    }

    private List<JsonObject> filter(String account, String signStatus) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject project : projects) {
            if (project.getAsJsonObject("signed").has(account) == "yes".equals(signStatus)) {
                found.add(project);
            }
        }
        return found;
    }

    private List<JsonObject> page(List<JsonObject> found, int page) {
        return found.subList(Math.min(found.size(), (page - 1) * pageSize), Math.min(found.size(), page * pageSize));
    }

    private JsonObject project(String id) {
        for (JsonObject project : projects) {
            if (project.get("project_id").getAsString().equals(id)) {
                return project;
            }
        }
        return null;
    }

    private static String host(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host");
    }

    private static void reply(HttpExchange exchange, Answer answer, String messageKey) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", answer.code);
        body.addProperty(messageKey, answer.message);
        body.add("data", answer.data);
        StandInServer.reply(exchange, 200, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Stand-in for the company's web pages that the app opens at fixed addresses (through the setting), which
// can't be had here: the privacy policy (LoginActivity, OrgInfoActivity), the 开票信息 page (CommissionActivity,
// TicketDetailActivity, UploadInvoicesCommissionDetailActivity, each at its own path) and the order detail's
// export. Each is a plain HTML page naming what it is, with the values of the address's query.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

class WebPages {
    private static final String[] INVOICE_PAGES = {"/service/v1/app/distributor/buildings/invoice",
            "/app/v1/app/distributor/buildings/invoice", "/v1/app/distributor/buildings/invoice"};

    void register(StandInServer server) {
        server.context("/static/html/privacy_policy.html", e -> queryPage(e, "用户协议与隐私政策"));
        for (String path : INVOICE_PAGES) {
            server.context(path, e -> queryPage(e, "开票信息"));
        }
        server.context("/v1/app/distributor/order/export-detail", e -> queryPage(e, "佣金明细导出"));
    }

    /** The page titled so, with a line "name: value" for each field of the query. */
    private static void queryPage(HttpExchange exchange, String title) throws IOException {
        StringBuilder lines = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(StandInServer.query(exchange.getRequestURI().getRawQuery())).entrySet()) {
            lines.append("<p>").append(text(field.getKey())).append(": ").append(text(field.getValue())).append("</p>");
        }
        page(exchange, title, lines.toString());
    }

    /** A plain HTML page: the title, as heading too, and the body's HTML. */
    static void page(HttpExchange exchange, String title, String body) throws IOException {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        StandInServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String text(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;");
    }
}

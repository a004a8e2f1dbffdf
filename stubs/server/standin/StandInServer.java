// Stand-in for the servers the app talks to, none of which can be had here: one JDK HttpServer on
// 127.0.0.1 where each part registers its contexts by path (the WOS object store, WosObjectStore, the
// company API, CompanyApi, the push servers, PushApi, and the web pages the app opens, WebPages).
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {
    private HttpServer server;
    private final Map<String, HttpHandler> contexts = new HashMap<>();
    private final CompanyApi company = new CompanyApi();
    private final AgencyApi agency = new AgencyApi(company);
    private final PushApi push = new PushApi();

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the given port (0: any free port) with every part's contexts. */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        new OrgCommissionApi().register(standIn);
        new WosObjectStore().register(standIn);
        standIn.company.register(standIn);
        standIn.agency.register(standIn);
        InvoiceApi invoice = new InvoiceApi(standIn.company);
        new CommissionApi(standIn.company, invoice).register(standIn);
        new HomeApi(standIn.company).register(standIn);
        invoice.register(standIn);
        new ProjectApi(standIn.company).register(standIn);
        new WebPages().register(standIn);
        standIn.push.register(standIn);
        standIn.server.start();
        return standIn;
    }

    public void context(String path, HttpHandler handler) {
        contexts.put(path, handler);
        server.createContext(path, handler);
    }

    /** The company API part, whose state the tests read. */
    public CompanyApi company() {
        return company;
    }

    /** The agency statistics and settlement details part. */
    public AgencyApi agency() {
        return agency;
    }

    /** The push servers' part (wbpush's device ids, bound tokens and message reports). */
    public PushApi push() {
        return push;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts again after stop(), on the same port with every part and its state, as a server back from an outage. */
    public void resume() throws IOException {
        server = HttpServer.create(server.getAddress(), 0);
        contexts.forEach(server::createContext);
        server.start();
    }

    static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The name=value pairs of a query string or a form body, decoded. */
    static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(rawQuery).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** The current month, yyyy-MM. */
    static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /** company.json with {month} read as the current month, so that the records dated in it stay this month's. */
    static JsonObject seed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/company.json")) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{month}", month())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            data.write(buffer, 0, read);
        }
        return data.toByteArray();
    }
}

// Stand-in for the servers the app talks to, none of which can be had here: one JDK HttpServer on
// 127.0.0.1 where each part registers its contexts by path (so far the WOS object store, WosObjectStore).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StandInServer {
    private final HttpServer server;

    private StandInServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the given port (0: any free port) with every part's contexts. */
    public static StandInServer start(int port) throws IOException {
        StandInServer standIn = new StandInServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        new WosObjectStore().register(standIn);
        standIn.server.start();
        return standIn;
    }

    public void context(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

package loanapi;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.*;

// Stand-in for the loan API server, which can't be had: serves stubs/products.json on 127.0.0.1.
// An apply is counted and answered with a new callback id; an unknown product gets 404.
public class LoanApiServer {
  // By id: a test may change them.
  public final JsonObject products = new JsonParser().parse(Files.newBufferedReader(Paths.get("stubs/products.json"))).getAsJsonObject();
  public int applications;
  private final HttpServer server;

  public LoanApiServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/product/", this::handle);
    server.createContext("/logo.png", exchange -> send(exchange, 200, Files.readAllBytes(Paths.get("stubs/logo.png"))));
    server.start();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    JsonObject product = products.getAsJsonObject(path[2]);
    String body = "产品不存在";
    if (product != null && path.length > 3) {
      body = "\"CB" + ++applications + "\"";
    } else if (product != null) {
      JsonArray list = new JsonArray();
      product.getAsJsonArray("recommend").forEach(other -> list.add(products.get(other.getAsString())));
      (product = product.deepCopy()).add("productList", list);
      body = product.toString();
    }
    send(exchange, product == null ? 404 : 200, body.getBytes("UTF-8"));
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  public void stop() { server.stop(0); }
}

// Stands in for the campus portal's server: answers the app under http://localhost:8090/mp/ from
// data.txt beside it, keeping added records in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class MpServer {

	static final int PAGE_SIZE = 5;
	// data.txt split at |, then the added records
	static final List<String[]> rows = new ArrayList<>();
	public static HttpServer server;

	public static void main(String[] args) throws IOException {
		rows.clear();
		for (String line : Files.readAllLines(Path.of("stubs/server/data.txt"))) {
			rows.add(line.split("\\|"));
		}
		server = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
		server.createContext("/mp/", MpServer::handle);
		server.start();
	}

	static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query + "&" + new String(exchange.getRequestBody().readAllBytes(), UTF_8)).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				params.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv[1], UTF_8));
			}
		}
		String body = "";
		int code = 200;
		try {
			body = answer(exchange.getRequestURI().getPath().substring("/mp/".length()), params);
		} catch (RuntimeException e) {
			code = e instanceof NoSuchElementException ? 404 : 400;
		}
		byte[] bytes = body.getBytes(UTF_8);
		exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html;charset=utf-8" : "application/json");
		exchange.sendResponseHeaders(code, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	static synchronized String answer(String path, Map<String, String> params) {
		StringJoiner out = new StringJoiner(",");
		int count = 0;
		switch (path) {
		case "apps/jcxx/list":
			int from = (Integer.parseInt(params.getOrDefault("pageNo", "1")) - 1) * PAGE_SIZE;
			for (String[] r : rows) {
				if (r[0].equals("jcxx") && r[2].equals(params.get("type")) && count++ >= from && count <= from + PAGE_SIZE) {
					out.add("{\"id\":" + q(r[1]) + ",\"bxlx\":" + q(r[3]) + ",\"bxdd\":" + q(r[4]) + ",\"qwjjrq\":" + q(r[5]) + "}");
				}
			}
			return "{\"data\":{\"totalPages\":" + (count + PAGE_SIZE - 1) / PAGE_SIZE + ",\"list\":[" + out + "]}}";
		case "apps/jcxx/detail":
			for (String[] r : rows) {
				if (r[0].equals("jcxx") && r[1].equals(params.get("id"))) {
					return "<html><body><h3>" + r[3] + "</h3><p>" + r[4] + "</p><p>" + r[6] + "</p><p>" + r[5] + " " + r[2] + "</p></body></html>";
				}
			}
			throw new NoSuchElementException();
		case "apps/jcxx/add":
			if (!params.keySet().containsAll(List.of("bxlx", "bxdd", "qwjjrq", "bxnr"))) {
				throw new IllegalArgumentException();
			}
			rows.add(new String[] { "jcxx", "" + (1000 + rows.size()), "wcl", params.get("bxlx"), params.get("bxdd"),
					params.get("qwjjrq"), params.get("bxnr") });
			return "{}";
		case "apps/cjcx/listXueqi":
			Set<String> terms = new HashSet<>();
			for (String[] r : rows) {
				if (r[0].equals("cj") && r[1].equals(params.get("userId")) && terms.add(r[2])) {
					out.add("{\"id\":" + q(r[2]) + ",\"name\":" + q(r[3]) + "}");
				}
			}
			return "{\"data\":[" + out + "]}";
		case "apps/cjcx/detail":
			out = new StringJoiner("", "<table><tr><th>课程</th><th>成绩</th></tr>", "</table>").setEmptyValue("");
			for (String[] r : rows) {
				if (r[0].equals("cj") && r[1].equals(params.get("userId")) && r[2].equals(params.get("xqid"))) {
					out.add("<tr><td>" + r[4] + "</td><td>" + r[5] + "</td></tr>");
				}
			}
			return "{\"data\":" + q(out.toString()) + "}";
		}
		throw new NoSuchElementException();
	}

	static String q(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
	}

}

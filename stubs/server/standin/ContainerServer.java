/*
 * Stand-in for the container's server, which can't be had. On this machine's loopback it
 * answers the plug-in request (POST /plugin {"descVer":n}) with the description it holds when
 * that is newer, takes exception reports (/exception) and download events (/event), printing
 * them, and serves the files it holds under /files/<name>, with HEAD and Range.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ContainerServer {
	private final HttpServer server;
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	/** every request received on /plugin, /exception and /event, as "path body" */
	public final List<String> received = new CopyOnWriteArrayList<String>();
	private volatile String description;

	public ContainerServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		HttpHandler posts = new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String body = new String(readAll(exchange.getRequestBody()), "UTF-8");
				received.add(path + " " + body);
				System.out.println("[server] " + path + " " + body);
				String answer = "{}";
				if (path.equals("/plugin")) {
					answer = pluginAnswer(body);
				}
				send(exchange, 200, answer.getBytes("UTF-8"), 0);
			}
		};
		server.createContext("/plugin", posts);
		server.createContext("/exception", posts);
		server.createContext("/event", posts);
		server.createContext("/files/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] data = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
				String range = exchange.getRequestHeaders().getFirst("Range");
				if (data == null) {
					send(exchange, 404, new byte[0], 0);
				} else if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
					int from = Integer.parseInt(range.substring(6, range.length() - 1));
					exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
					send(exchange, 206, data, from);
				} else {
					send(exchange, 200, data, 0);
				}
			}
		});
	}

	private String pluginAnswer(String body) {
		try {
			String held = description;
			int descVer = new JSONObject(body).optInt("descVer", -1);
			boolean newer = held != null && new JSONObject(held).getInt("version") > descVer;
			return new JSONObject().put("respCode", 200).put("description", newer ? held : "").toString();
		} catch (Exception e) {
			return "{\"respCode\":400}";
		}
	}

	private static void send(HttpExchange exchange, int code, byte[] data, int from) throws IOException {
		int length = data.length - from;
		if (exchange.getRequestMethod().equals("HEAD")) {
			exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
			exchange.sendResponseHeaders(code, -1);
		} else {
			exchange.sendResponseHeaders(code, length == 0 ? -1 : length);
			OutputStream out = exchange.getResponseBody();
			out.write(data, from, length);
			out.close();
		}
		exchange.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int len;
		while ((len = in.read(buf)) > 0) {
			bos.write(buf, 0, len);
		}
		return bos.toByteArray();
	}

	public ContainerServer start() {
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	/** http://127.0.0.1:port, the value for the app's server setting */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void putFile(String name, byte[] data) {
		files.put(name, data);
	}
}

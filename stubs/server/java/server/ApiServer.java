// Replacement for the app's API server, which these machines cannot reach. A small HTTP server
// (JDK com.sun.net.httpserver and gson) on 127.0.0.1: the router URL
// /rtapi/outer/router.json?method=<name> answers in the app's envelope
// {"ret_flag","ret_msg","error_code","data"} from Api (members, sessions, SMS codes, trades,
// favourites, contacts, history and coins kept in memory, catalogue from stubs/server/data.json);
// it also serves the images, web pages and update file at the addresses circle.server.configs
// hands out. Start: java -cp <classes>:<gson> server.ApiServer [port]; port 0 takes a free one and
// the first line printed is PORT=<n>.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ApiServer {
	private static HttpServer http;
	/** http://127.0.0.1:<port>, the prefix of every address this server hands out. */
	static String base;
	/** Images uploaded by the app (member avatars), by path. */
	static final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("PORT=" + port);
		System.out.flush();
	}

	/** Binds 127.0.0.1 (port 0: a free port), loads the data afresh and returns the bound port. */
	public static synchronized int start(int port) throws IOException {
		stop();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		Api.load(base);
		http.createContext("/", ApiServer::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "api-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
		return http.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (http != null) {
			http.stop(0);
			http = null;
		}
	}

	/** The last SMS text (code or new password) sent to this phone, for tests; null if none. */
	public static String lastCode(String phone) {
		return Api.lastSms.get(phone);
	}

	/** Publishes a newer app version in the update file (the data holds the version the app has). */
	public static void publishVersion(int code, String name) {
		Api.publishVersion(code, name);
	}

	/** Marks a trade paid, as the pay channel's notice would (the pay stand-ins never pay). */
	public static void markPaid(long tradeId) {
		Api.markPaid(tradeId);
	}

	private static void serve(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "text/html;charset=UTF-8";
			if (path.startsWith("/rtapi/")) {
				body = Api.call(params(ex)).getBytes(StandardCharsets.UTF_8);
				type = "application/json;charset=UTF-8";
			} else if (path.startsWith("/img")) {
				body = image(path);
				type = "image/png";
			} else if (path.equals("/update/app_version.json")) {
				body = Api.updateInfo().getBytes(StandardCharsets.UTF_8);
				type = "application/json;charset=UTF-8";
			} else if (path.equals("/update/app.apk")) {
				body = new byte[64 * 1024];
				type = "application/vnd.android.package-archive";
			} else {
				body = Api.html(path).getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	/** Parameters from the query string and from a url-encoded or multipart body. */
	static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		// A query sent with raw UTF-8 bytes arrives as one char per byte.
		if (query != null && !query.chars().allMatch(c -> c < 128)) {
			query = new String(query.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		}
		form(p, query);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		if (ct != null && ct.startsWith("multipart/form-data")) {
			multipart(p, body, ct);
		} else if (body.length > 0) {
			form(p, new String(body, StandardCharsets.UTF_8));
		}
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		if (cookie != null && !p.containsKey("yooyo_sessid")) {
			for (String c : cookie.split(";\\s*")) {
				if (c.startsWith("yooyo_sessid=")) p.put("yooyo_sessid", c.substring(13));
			}
		}
		return p;
	}

	static void form(Map<String, String> p, String s) {
		if (s == null) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static void multipart(Map<String, String> p, byte[] body, String ct) {
		String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			int name = part.indexOf("name=\"");
			if (head < 0 || name < 0 || name > head) continue;
			String value = part.substring(head + 4);
			if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
			p.put(part.substring(name + 6, part.indexOf('"', name + 6)),
					new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	/** An uploaded image, or a small PNG whose colour follows the path, for any /img... address. */
	static byte[] image(String path) throws IOException {
		String key = path.replaceFirst("^/img\\d*", "").replaceFirst("_\\d+_\\d+(\\.\\w+)$", "$1");
		synchronized (uploads) {
			if (uploads.containsKey(key)) return uploads.get(key);
		}
		return png(120, 80, new Color(Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
	}

	static byte[] png(int w, int h, Color color) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		g.setColor(color.darker());
		g.fillRect(0, h * 2 / 3, w, h / 3);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}

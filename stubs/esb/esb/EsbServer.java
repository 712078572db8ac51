// Stand-in for the app's server (the "esb" behind http://203.0.113.10:9000/esb/), for the tests and the
// start command only: a plain JDK HTTP server on 127.0.0.1 that decodes requests as
// HttpClientUtil.postEncrypted sends them and answers each service from in-memory state seeded from
// stubs/esb/seed.json.
package esb;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class EsbServer {

	/** One service of the server: gets the decoded request params, answers the JSON body. */
	public interface Service {
		String handle(Map<String, String> params, EsbServer server) throws Exception;
	}

	/** An uploaded file, kept in memory. */
	private static final class Upload {
		final String contentType;
		final byte[] bytes;
		Upload(String contentType, byte[] bytes) { this.contentType = contentType; this.bytes = bytes; }
	}

	private static EsbServer shared;

	private final HttpServer http;
	private final PrivateKey privateKey;
	private final Map<String, Service> routes = new HashMap<>();
	private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
	private JsonObject state;
	private long idSeq;

	private EsbServer() throws Exception {
		privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(readFile("esb-private.der")));
		reset();
		LoginServices.register(this);
		AccountServices.register(this);
		PlanServices.register(this);
		LoanServices.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/esb/", this::exchange);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "esb-stand-in");
			t.setDaemon(true);
			return t;
		}));
	}

	/** Starts a new server on a free loopback port. */
	public static EsbServer start() {
		try {
			EsbServer server = new EsbServer();
			// started from a daemon thread, the server's dispatcher thread is a daemon too: it never keeps the JVM alive
			Thread starter = new Thread(server.http::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			return server;
		} catch (Exception e) {
			throw new IllegalStateException("esb stand-in did not start", e);
		}
	}

	/** Starts a new server and points the app at it (system property esb.url). */
	public static EsbServer startAndConfigure() {
		EsbServer server = start();
		System.setProperty("esb.url", server.baseUrl());
		return server;
	}

	/** The one server of this JVM, started (and esb.url set) on first use. */
	public static synchronized EsbServer shared() {
		if (shared == null) {
			shared = startAndConfigure();
		}
		System.setProperty("esb.url", shared.baseUrl());
		return shared;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/esb/";
	}

	public void stop() {
		http.stop(0);
		synchronized (EsbServer.class) {
			if (shared == this) {
				shared = null;
			}
		}
	}

	/** Registers a service under the last path segment of its URL (the ApiEndpoint constant name). */
	public void route(String serviceName, Service service) {
		routes.put(serviceName, service);
	}

	// ---------------------------------------------------------------- state

	/** Puts the state back to the seed file and forgets uploads. */
	public synchronized void reset() {
		try {
			state = JsonParser.parseString(new String(readFile("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("seed.json not readable", e);
		}
		uploads.clear();
		idSeq = 10000;
	}

	/** The whole state (sections customers, accounts, plans, loans, claims, bankCards, messages, records). */
	public synchronized JsonObject state() {
		return state;
	}

	/** One section of the state; an empty one is made if missing. */
	public synchronized JsonArray table(String section) {
		if (!state.has(section) || !state.get(section).isJsonArray()) {
			state.add(section, new JsonArray());
		}
		return state.getAsJsonArray(section);
	}

	/** First row of a section whose field equals value (compared as strings), or null. */
	public synchronized JsonObject find(String section, String field, String value) {
		for (JsonElement e : table(section)) {
			if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), field))) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	public JsonObject customer(String id) {
		return find("customers", "id", id);
	}

	/** A fresh id for a new row. */
	public synchronized String nextId() {
		return String.valueOf(++idSeq);
	}

	/** A field as a string; "" when absent or null. */
	public static String str(JsonObject o, String field) {
		if (o == null || !o.has(field) || o.get(field).isJsonNull()) {
			return "";
		}
		JsonElement e = o.get(field);
		return e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- answer envelopes

	/** {"result":{"success":true|absent,"message":message}}; add more fields to getAsJsonObject("result"). */
	public static JsonObject result(boolean success, Object message) {
		JsonObject r = new JsonObject();
		if (success) {
			r.addProperty("success", true);
		}
		r.add("message", message instanceof JsonElement ? (JsonElement) message
				: message == null ? new JsonPrimitive("") : new JsonPrimitive(message.toString()));
		JsonObject env = new JsonObject();
		env.add("result", r);
		return env;
	}

	/** Action succeeded. */
	public static String ok(Object message) {
		return result(true, message).toString();
	}

	/** Action refused: success absent, message says why. */
	public static String fail(String message) {
		return result(false, message).toString();
	}

	/** DataTables list {"iTotalDisplayRecords":n,"iTotalRecords":n,"data":[page]}, paged by params start/length. */
	public static String page(JsonArray rows, Map<String, String> params) {
		int start = Math.max(0, intParam(params, "start", 0));
		int length = intParam(params, "length", -1);
		int end = length < 0 ? rows.size() : Math.min(rows.size(), start + length);
		JsonArray data = new JsonArray();
		for (int i = start; i < end; i++) {
			data.add(rows.get(i));
		}
		JsonObject o = new JsonObject();
		o.addProperty("iTotalDisplayRecords", rows.size());
		o.addProperty("iTotalRecords", rows.size());
		o.add("data", data);
		return o.toString();
	}

	public static int intParam(Map<String, String> params, String key, int def) {
		try {
			return Integer.parseInt(params.get(key).trim());
		} catch (Exception e) {
			return def;
		}
	}

	// ---------------------------------------------------------------- HTTP

	private void exchange(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			byte[] body = ex.getRequestBody().readAllBytes();
			if ("POST".equals(ex.getRequestMethod()) && path.endsWith("/mobileFile/file/upload")) {
				send(ex, 200, "text/plain; charset=UTF-8", upload(ex, body).getBytes(StandardCharsets.UTF_8));
			} else if ("GET".equals(ex.getRequestMethod()) && !routes.containsKey(name)) {
				Upload u = path.contains("/mobileFile/file/") ? uploads.get(name) : null;
				if (path.contains("/mobileFile/file/") && u == null) {
					send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
				} else if (u != null) {
					send(ex, 200, u.contentType, u.bytes);
				} else {
					send(ex, 200, "text/html; charset=UTF-8", page(name).getBytes(StandardCharsets.UTF_8));
				}
			} else if (routes.containsKey(name)) {
				Map<String, String> params = decode(new String(body, StandardCharsets.UTF_8));
				params.putAll(form(ex.getRequestURI().getRawQuery()));
				String service = ex.getRequestHeaders().getFirst("service");
				params.put("_service", service == null ? "" : service);
				String json;
				synchronized (this) {
					json = routes.get(name).handle(params, this);
				}
				send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", ("unknown service " + name).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Form body "data=<plain part>^<encrypted part>" into one map of plain and decrypted params. */
	Map<String, String> decode(String body) throws Exception {
		Map<String, String> form = form(body);
		Map<String, String> params = new LinkedHashMap<>();
		String data = form.remove("data");
		params.putAll(form);
		if (data == null) {
			return params;
		}
		int caret = data.indexOf('^');
		String plain = URLDecoder.decode(caret < 0 ? data : data.substring(0, caret), "UTF-8");
		String encrypted = caret < 0 ? "NULL" : data.substring(caret + 1);
		if (!"NULL".equals(plain)) {
			for (String pair : plain.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					params.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		if (!"NULL".equals(encrypted)) {
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			for (String pair : encrypted.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					byte[] raw = Base64.getMimeDecoder().decode(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					cipher.init(Cipher.DECRYPT_MODE, privateKey);
					params.put(pair.substring(0, eq), new String(cipher.doFinal(raw), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	private static Map<String, String> form(String s) throws IOException {
		Map<String, String> m = new LinkedHashMap<>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return m;
	}

	/** Multipart upload: keeps each file, answers (first line) the URL it is served under; sets custId's photoUrl. */
	private String upload(HttpExchange ex, byte[] body) {
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		int b = type.indexOf("boundary=");
		if (b < 0) {
			return "";
		}
		String delimiter = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
		String all = new String(body, StandardCharsets.ISO_8859_1);
		Map<String, String> fields = new HashMap<>();
		String first = null;
		for (String part : all.split(java.util.regex.Pattern.quote(delimiter))) {
			int headEnd = part.indexOf("\r\n\r\n");
			if (headEnd < 0) {
				continue;
			}
			String head = part.substring(0, headEnd);
			String content = part.substring(headEnd + 4);
			if (content.endsWith("\r\n")) {
				content = content.substring(0, content.length() - 2);
			}
			String fieldName = headerValue(head, "name");
			String fileName = headerValue(head, "filename");
			if (fileName == null) {
				fields.put(fieldName, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				continue;
			}
			String key = nextId() + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
			String ct = "application/octet-stream";
			for (String line : head.split("\r\n")) {
				if (line.toLowerCase().startsWith("content-type:")) {
					ct = line.substring(13).trim();
				}
			}
			uploads.put(key, new Upload(ct, content.getBytes(StandardCharsets.ISO_8859_1)));
			if (first == null) {
				first = baseUrl() + "mobileFile/file/" + key;
			}
		}
		if (first == null) {
			return "";
		}
		synchronized (this) {
			JsonObject c = customer(fields.get("custId"));
			if (c != null) {
				c.addProperty("photoUrl", first);
			}
		}
		return first + "\n";
	}

	private static String headerValue(String head, String attr) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	/** The small html page the app opens in a WebView, e.g. registrationProtocol.html. */
	private static String page(String name) {
		String title = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
		title = title.replace("&", "&amp;").replace("<", "&lt;");
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head>"
				+ "<body><h1>" + title + "</h1><p>esb stand-in page</p></body></html>";
	}

	/** A file of stubs/esb/ (working directory = repo root), else from the classpath. */
	private static byte[] readFile(String name) throws IOException {
		Path p = Paths.get("stubs", "esb", name);
		if (Files.exists(p)) {
			return Files.readAllBytes(p);
		}
		for (String res : new String[] {"/" + name, "/esb/" + name}) {
			InputStream in = EsbServer.class.getResourceAsStream(res);
			if (in != null) {
				try (in) {
					return in.readAllBytes();
				}
			}
		}
		throw new IOException("not found: " + p.toAbsolutePath());
	}
}

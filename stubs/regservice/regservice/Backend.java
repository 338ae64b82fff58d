// Stands in for the app's servers on 127.0.0.1: the Hessian RegService endpoint, the ad file server, the pay page and the picture upload.
package regservice;

import com.caucho.hessian.io.SerializerFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.garvevo.webservice.service.RegService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Tests: {@link #reset()} before each test (starts the server on a free port once and sets the
 * system properties regservice.url and ad.server the app reads). Alone: {@code main [port]} (default 9023).
 * Data and ad files are read from the folder in the system property regservice.dir
 * (default stubs/regservice, relative to the working directory).
 */
public final class Backend {
	/** The path of RegServiceImpl.DEFAULT_URL. */
	public static final String PATH = "/ystcomservice/remoting/services";
	static final Map<String, String> sms = new HashMap<String, String>();
	/** Uploaded pictures by the path upload answered. */
	private static final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
	static String server;
	private static final File dir = new File(System.getProperty("regservice.dir", "stubs/regservice"));
	private static HttpServer http;

	private Backend() {
	}

	public static void main(String[] args) {
		System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 9023));
		System.out.println("ad.server=" + server);
	}

	/** Starts the server (once; port 0: a free one) and returns the RegService URL. */
	public static synchronized String start(int port) {
		if (http == null) {
			try {
				http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
			} catch (IOException e) {
				throw new IllegalStateException("cannot listen on port " + port, e);
			}
			server = "http://127.0.0.1:" + http.getAddress().getPort();
			reset();
			// Bean classes resolve through this class's loader (Robolectric's sandbox loader in
			// tests), not through the loader Hessian itself comes from.
			final SerializerFactory factory = new SerializerFactory(Backend.class.getClassLoader());
			factory.setAllowNonSerializable(true);
			final HessianSkeleton skeleton = new HessianSkeleton(new Service(), RegService.class);
			http.createContext(PATH, new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					hessian(ex, skeleton, factory);
				}
			});
			HttpHandler files = new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					ad(ex);
				}
			};
			http.createContext("/adweb/androidad/", files);
			http.createContext("/mylweb/androidmylad/", files);
			http.createContext("/pay", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					pay(ex);
				}
			});
			http.createContext("/ystresource/", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					upload(ex);
				}
			});
			http.createContext("/upload/", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					byte[] b;
					synchronized (Store.class) {
						b = pictures.get(ex.getRequestURI().getPath());
					}
					if (b == null)
						html(ex, 404, "not found");
					else
						send(ex, 200, "image/jpeg", b);
				}
			});
			http.createContext("/page/", new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					html(ex, 200, ex.getRequestURI().getPath());
				}
			});
			http.start();
		}
		System.setProperty("regservice.url", server + PATH);
		System.setProperty("ad.server", server);
		return server + PATH;
	}

	/** Reloads the seed data (and forgets the SMS and pictures sent); starts the server if needed. */
	public static void reset() {
		if (server == null) {
			start(0);
			return;
		}
		synchronized (Store.class) {
			try {
				Store.load(new File(dir, "seed.json"), server);
			} catch (Exception e) {
				throw new IllegalStateException("cannot load " + new File(dir, "seed.json").getAbsolutePath(), e);
			}
			sms.clear();
			pictures.clear();
		}
	}

	/** http://127.0.0.1:port, the value of ad.server. */
	public static String server() {
		return server;
	}

	/** The last text sendMsg sent to this number, or null. */
	public static String lastSms(String mobile) {
		synchronized (Store.class) {
			return sms.get(mobile);
		}
	}

	/** The version getVersion answers for "myluser" (the seed holds the app's own, 1.0). */
	public static void setVersion(String version) {
		synchronized (Store.class) {
			Store.version.put("myluser", version);
		}
	}

	/** The VER_VALUE getVersionConfig answers (the seed holds the other version's own, 1.7). */
	public static void setVersionConfig(String version) {
		synchronized (Store.class) {
			Store.version.put("VER_VALUE", version);
		}
	}

	private static void hessian(HttpExchange ex, HessianSkeleton skeleton, SerializerFactory factory) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = 200;
		Thread th = Thread.currentThread();
		ClassLoader old = th.getContextClassLoader();
		th.setContextClassLoader(Backend.class.getClassLoader());
		try {
			byte[] call = body(ex);
			// The client (setHessian2Reply(false)) sends 'c' 1 0 but reads the reply with a
			// Hessian-2 reader: ask the skeleton for a Hessian-2 reply.
			if (call.length > 2 && call[0] == 'c') {
				call[1] = 2;
				call[2] = 0;
			}
			synchronized (Store.class) {
				skeleton.invoke(new ByteArrayInputStream(call), out, factory);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			out.reset();
		} finally {
			th.setContextClassLoader(old);
		}
		send(ex, status, "application/x-hessian", out.toByteArray());
	}

	/** .../<x>ad/<name>: ad/<x>ad/<name>, else the shared ad/<name>; "{server}" in text files becomes this server. */
	private static void ad(HttpExchange ex) throws IOException {
		body(ex);
		String[] path = ex.getRequestURI().getPath().split("/");
		String name = path[path.length - 1];
		File f = new File(dir, "ad/" + path[path.length - 2] + "/" + name);
		if (!f.isFile())
			f = new File(dir, "ad/" + name);
		if (!f.isFile()) {
			html(ex, 404, "not found");
			return;
		}
		byte[] b = Files.readAllBytes(f.toPath());
		if (name.endsWith(".txt"))
			send(ex, 200, "text/plain; charset=UTF-8", new String(b, StandardCharsets.UTF_8).replace("{server}", server).getBytes(StandardCharsets.UTF_8));
		else
			send(ex, 200, "image/png", b);
	}

	/** The pay page RETURNURL points at: shows the order; payment is not possible, so it stays unpaid. */
	private static void pay(HttpExchange ex) throws IOException {
		String q = ex.getRequestURI().getQuery();
		Map<String, Object> o;
		synchronized (Store.class) {
			o = q == null || !q.startsWith("tjId=") ? null : Store.first("Tj", "TJ_ID", q.substring(5));
		}
		if (o == null)
			html(ex, 404, "订单不存在");
		else
			html(ex, 200, "订单 " + o.get("TJ_ID") + "：" + o.get("PRODUCT_NAME") + " ¥" + o.get("PRICE") + "，"
					+ ("1".equals(o.get("STATUS")) ? "未付费" : "状态 " + o.get("STATUS")));
	}

	/** The picture upload (img_upload_json.jsp?dirtype=x): keeps the picture under a path named by its bytes and answers that path as json. */
	private static void upload(HttpExchange ex) throws IOException {
		// The app sends one multipart part: the picture lies between the part's blank line and the closing boundary.
		byte[] body = body(ex);
		String text = new String(body, StandardCharsets.ISO_8859_1);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		byte[] b = Arrays.copyOfRange(body, text.indexOf("\r\n\r\n") + 4, text.lastIndexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9)));
		String q = ex.getRequestURI().getQuery();
		String path = "/upload/" + (q == null ? "img" : q.replace("dirtype=", "")) + "/" + Integer.toHexString(Arrays.hashCode(b)) + ".jpg";
		synchronized (Store.class) {
			pictures.put(path, b);
		}
		send(ex, 200, "text/plain; charset=UTF-8", ("{\"url\":\"" + path.replace("/", "\\/") + "\"}").getBytes(StandardCharsets.UTF_8));
	}

	private static void html(HttpExchange ex, int status, String text) throws IOException {
		send(ex, status, "text/html; charset=UTF-8",
				("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		if (b.length > 0)
			ex.getResponseBody().write(b);
		ex.close();
	}

	private static byte[] body(HttpExchange ex) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			b.write(buf, 0, n);
		in.close();
		return b.toByteArray();
	}
}

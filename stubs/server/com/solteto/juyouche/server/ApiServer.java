package com.solteto.juyouche.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

/**
 * Server replacement for the app's backend, which can't be had: answers every endpoint the app
 * calls from the in-memory {@link Store}, on NanoHTTPD (the JDK's server refuses the app's empty
 * header names). Each area registers its endpoints by name ("userlogin.do"); files the app
 * uploads are kept and served under "files/", and "img/<name>.png" draws a plain placeholder.
 */
public class ApiServer extends NanoHTTPD {

	/** One endpoint: reads the call and answers it. */
	public interface Endpoint {
		Response serve(Call call) throws Exception;
	}

	private static ApiServer instance;

	/** Registers a chat group (id, name) with the app's Easemob stand-in; the test runner sets it. */
	public static volatile BiConsumer<String, String> chatGroups = (id, name) -> {
	};

	final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	public final Store store;
	public String base;

	private ApiServer() throws Exception {
		super("127.0.0.1", 0);
		store = new Store();
		AccountApi.register(this);
		HomeApi.register(this);
		ValuationApi.register(this);
		CarApi.register(this);
		SellApi.register(this);
		ChatApi.register(this);
		CheJianDingApi.register(this);
		MarketApi.register(this);
		WalletApi.register(this);
		SocialApi.register(this);
		QiuGouApi.register(this);
	}

	/**
	 * Starts the server once on a free port, points the app at it through the system properties
	 * juyouche.api and juyouche.soap, and returns it.
	 */
	public static synchronized ApiServer get() throws Exception {
		if (instance == null) {
			instance = new ApiServer();
			instance.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
			instance.base = "http://127.0.0.1:" + instance.getListeningPort() + "/";
			System.setProperty("juyouche.api", instance.base);
			System.setProperty("juyouche.soap", instance.base + "CarApi.asmx");
			System.out.println("server replacement at " + instance.base);
		}
		return instance;
	}

	public void route(String name, Endpoint endpoint) {
		routes.put(name, endpoint);
	}

	/** Keeps an uploaded file and returns its stored name, served as "{base}files/" + name. */
	public String keepFile(String name, byte[] data) {
		String stored = System.nanoTime() + name.substring(Math.max(0, name.lastIndexOf('.')));
		files.put(stored, data);
		return stored;
	}

	/**
	 * Milliseconds that each answer takes, as over a network. The app's HTTP client shares one
	 * context between its concurrent requests; an answer faster than a thread switch lets one
	 * request read another's connection after it was released, and fail.
	 */
	static final int LATENCY = 20;

	@Override
	public Response serve(IHTTPSession session) {
		String path = session.getUri().substring(1);
		try {
			Thread.sleep(LATENCY);
			if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
				byte[] data = files.get(path.substring(6));
				return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(data), data.length);
			}
			if (path.startsWith("img/")) {
				return image(path);
			}
			Endpoint endpoint = routes.get(path.substring(path.lastIndexOf('/') + 1));
			if (endpoint == null) {
				return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no such endpoint: " + path);
			}
			synchronized (store) {
				Call call = new Call(this, session);
				// A signed-in app sends its uid on every call; a stale token is refused.
				if (!"".equals(call.header("uid"))) {
					call.user();
				}
				return endpoint.serve(call);
			}
		} catch (Call.Unauthorized e) {
			JsonObject body = new JsonObject();
			body.addProperty("retcode", 401);
			body.addProperty("retmsg", "登录超时，请重新登录");
			return json(Response.Status.UNAUTHORIZED, body);
		} catch (Exception e) {
			e.printStackTrace();
			return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
		}
	}

	/** A plain solid placeholder whose colour follows the name, so different pictures differ. */
	private Response image(String path) throws Exception {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
		for (int x = 0; x < 64; x++) {
			for (int y = 0; y < 48; y++) {
				img.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(out.toByteArray()), out.size());
	}

	/** Stored addresses start with "{base}", which becomes this server's address. */
	static Response json(Response.Status status, JsonElement body) {
		return newFixedLengthResponse(status, "application/json; charset=utf-8", body.toString().replace("{base}", instance.base));
	}

	/** Answers retcode 1 with the given fields. */
	public static Response ok(JsonObject body) {
		body.addProperty("retcode", 1);
		return json(Response.Status.OK, body);
	}

	public static Response ok() {
		return ok(new JsonObject());
	}

	/** Answers a refusal the app shows: retcode 0 and the message. */
	public static Response fail(String msg) {
		JsonObject body = new JsonObject();
		body.addProperty("retcode", 0);
		body.addProperty("retmsg", msg);
		return json(Response.Status.OK, body);
	}
}

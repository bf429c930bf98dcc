/*
 * Runs HttpHelper against a JDK HttpServer on a free loopback port, started before each test and
 * stopped after it. The server echoes the request method and body and answers 404 on /missing, so
 * each test can check what HttpHelper sent and how it reports a failed answer. The checks cover a
 * GET read as a stream, a POST with non-ASCII text, "fail" from a POST and null from a GET that
 * are not OK, and connections given back after failures.
 */
package cn.ralvotor.ad.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Under Robolectric, as the app runs it: Logger writes to android.util.Log.
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {
	private HttpServer server;
	private String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a free port; backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers with the request's method and body; /missing answers 404.
		server.createContext("/", exchange -> {
			byte[] body = (exchange.getRequestMethod() + ":"
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
					.getBytes(StandardCharsets.UTF_8);
			int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
			exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
			// The exact length is sent for 404 answers too, so a failed answer also carries a body
			// that the client must deal with.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// The address is read after start, since the port is known only once bound.
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	@Test
	public void getAnswersTheBodyAsAStream() throws Exception {
		try (InputStream in = HttpHelper.getInstance().httpGet(base + "/ad")) {
			assertEquals("GET:", new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void postAnswersTheBodyAndFailWhenNotOk() {
		// The Chinese text must survive UTF-8 both ways for the echo to match.
		assertEquals("POST:hello 你好", HttpHelper.getInstance().httpPost(base + "/ad", "hello 你好"));
		assertEquals("fail", HttpHelper.getInstance().httpPost(base + "/missing", "hello"));
	}

	@Test
	public void failedAnswersGiveTheirConnectionsBack() throws Exception {
		// The client keeps two connections a host; an answer left unread holds one.
		Future<String> last = Executors.newSingleThreadExecutor().submit(() -> {
			for (int i = 0; i < 2; i++) {
				assertNull(HttpHelper.getInstance().httpGet(base + "/missing"));
				assertEquals("fail", HttpHelper.getInstance().httpPost(base + "/missing", "hello"));
			}
			return HttpHelper.getInstance().httpPost(base + "/ad", "hello");
		});
		assertEquals("POST:hello", last.get(10, TimeUnit.SECONDS));
	}
}

/*
 * Checks that RequestExecutor saves a downloaded file when the Content-Type header has no charset.
 * A local HttpServer serves a four-byte body with a percent-encoded attachment name. The file
 * action is pointed at that server and run. The test then reads the saved file back.
 */
package com.android.quanzhi.module.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.quanzhi.module.storage.PreferenceStore;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A file download from a server other than the job-site stand-in, which always names a charset. */
@RunWith(RobolectricTestRunner.class)
public class RequestExecutorTest {

	@Test
	public void aDownloadWhoseContentTypeNamesNoCharsetIsSavedUnderItsName() throws Exception {
		// a file server that sends the type alone, as many do
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "Java".getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/msword");
			exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"%E7%AE%80%E5%8E%86.doc\"");
			// A fixed length of 4 bytes is sent, so the body goes out without chunking.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		PreferenceStore.getInstance().putString("secret", "any");
		try {
			Action action = ApiRequestFactory.getFile("1", "0");
			// The tag is set to the local server's address followed by the action's own path.
			action.setTag("http://localhost:" + server.getAddress().getPort() + action.getPath());
			Response response = new RequestExecutor(action).execute();
			assertTrue(response.isSuccess());
			String path = (String) response.getData();
			// The saved path must end with the attachment's name in Chinese, not in its
			// percent-encoded form.
			assertTrue(path.endsWith("简历.doc"));
			assertEquals("Java", new String(java.nio.file.Files.readAllBytes(new File(path).toPath()), "UTF-8"));
		} finally {
			// The server is stopped in finally so that a failed assertion still frees the port.
			server.stop(0);
		}
	}
}

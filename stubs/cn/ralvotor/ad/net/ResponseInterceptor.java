// Stand-in for the ad library's response interceptor: it leaves each response as it is.
package cn.ralvotor.ad.net;

import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.protocol.HttpContext;

public class ResponseInterceptor implements HttpResponseInterceptor {
	private final HttpHelper helper;

	public ResponseInterceptor(HttpHelper helper) {
		this.helper = helper;
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
	}
}

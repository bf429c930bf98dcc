// Stand-in for the ad library's request interceptor: it leaves each request as it is.
package cn.ralvotor.ad.net;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

public class RequestInterceptor implements HttpRequestInterceptor {
	private final HttpHelper helper;

	public RequestInterceptor(HttpHelper helper) {
		this.helper = helper;
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
	}
}

/*
 * Wraps one shared Apache HttpClient for plain GET and POST calls. getInstance lazily builds the
 * single helper. Its constructor sets up a pooled, thread-safe connection manager for the http and
 * https schemes and attaches request and response interceptors that are given this helper. httpGet
 * hands back the raw response stream on status 200, while httpPost reads the whole body as text
 * using the charset from the Content-Type header. Both log I/O failures and rethrow them unchanged
 * through rethrow, so callers still see the checked exception although neither method declares it.
 */
package cn.ralvotor.ad.net;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import cn.ralvotor.ad.util.Logger;

/**
 * 网络通信工具类
 */
public class HttpHelper {
	/**
	 * Built once in the constructor and reused for every request, so all calls share its
	 * connection pool and interceptors.
	 */
	private HttpClient client;
	private static HttpHelper instance;
	private HttpHelper(){
		super();
		client = createHttpClient();
	}
	
	/**
	 * Creates the helper on the first call and returns that same instance on every later call.
	 */
	public static HttpHelper getInstance(){
		if(instance==null)
			instance = new HttpHelper();
		return instance;
	}
	
	/**
	 * Takes the charset parameter of the first Content-Type element and falls back to UTF-8 when
	 * there is none. It returns null only when the entity has no Content-Type header at all. For
	 * "text/html; charset=GBK" the result is "GBK", and for "application/json" it is "UTF-8".
	 */
	private String getCharset(final HttpEntity entity) {
        String charset = null;
        if (entity.getContentType() != null) {
            HeaderElement values[] = entity.getContentType().getElements();
            if (values.length > 0) {
                NameValuePair param = values[0].getParameterByName("charset");
                if (param != null) {
                	charset = param.getValue();
                }
             }
             if (charset == null) {
            	 charset = "UTF-8";
            }
        }
        return charset;
}
	
	private HttpClient createHttpClient(){
		HttpParams params = new BasicHttpParams();
		
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "UTF-8");
		// With expect-continue on, a request that has a body sends an "Expect: 100-continue"
		// header and waits for the server before sending the body.
		HttpProtocolParams.setUseExpectContinue(params, true);
		// 30000 ms, which is 30 seconds, to open a connection.
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		
		SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		
		// The pooled manager lets concurrent threads share this one client.
		ClientConnectionManager conManager = new ThreadSafeClientConnManager(params, schReg);
		DefaultHttpClient httpClient = new DefaultHttpClient(conManager,params);
		// Every request and response passes through these interceptors, and each one receives this
		// helper.
		httpClient.addRequestInterceptor(new RequestInterceptor(this));
		httpClient.addResponseInterceptor(new ResponseInterceptor(this));
		return httpClient;
	}
	
	/**
	 * 发送GET请求
	 * @param url 请求地址
	 * @return 响应数据
	 */
	public InputStream httpGet(String url){
		try {
			InputStream result = null;
			HttpGet get = new HttpGet(url);
			HttpResponse resp = client.execute(get);
			// Only status 200 yields a stream; any other status returns null after the body is
			// drained. The returned stream stays tied to a pooled connection until the caller
			// reads it fully or closes it.
			if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = resp.getEntity().getContent();
			} else if (resp.getEntity() != null) {
				// Drains the error body so its connection goes back to the pool for reuse.
				resp.getEntity().consumeContent();
			}
			return result;
		} catch (ConnectTimeoutException e) {
			Logger.error(e.getMessage());
			throw rethrow(e);
		} catch (IOException e) {
			Logger.error(e.getMessage());
			throw rethrow(e);
		}
	}
	
	/**
	 * 发送POST请求
	 * @param url 请求地址
	 * @param request 请求数据
	 * @return 响应数据
	 */
	public String httpPost(String url, String request){
		String result = null;
		Logger.debug("post url:"+url);
		Logger.debug("post request:"+request);
		try{
			HttpPost post = new HttpPost(url);
			// A null or empty request sends a POST with no body.
			if(request!=null && !request.equalsIgnoreCase("")){
				StringEntity entity = new StringEntity(request, "UTF-8");
				post.setEntity(entity);
			}
			HttpResponse resp = client.execute(post);
			Logger.debug("post response status:"+resp.getStatusLine().getStatusCode());
			// The result is the body text on 200, null on 200 with no entity, and the literal
			// "fail" on any other status.
			if(resp.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
				HttpEntity httpEntity = resp.getEntity();
				if (httpEntity!=null){
					// toString consumes the entity, which also releases the connection.
					result = EntityUtils.toString(httpEntity, getCharset(httpEntity));
				}
			}else{
				if (resp.getEntity() != null)
					resp.getEntity().consumeContent();
				result = "fail";
			}
		}catch(ConnectTimeoutException e){
			Logger.error(e.getMessage());
			throw rethrow(e);
		}catch(IOException e){
			Logger.error(e.getMessage());
			throw rethrow(e);
		}
		Logger.debug("post resp:"+result);
		return result;
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

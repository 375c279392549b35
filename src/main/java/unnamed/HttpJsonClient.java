/*
 * Sends POST requests to the URL given at construction through an Apache HttpClient built with
 * 90-second timeouts, no retries and its own http and https schemes, and keeps the reply status
 * and body on the instance. Callers queue headers with addHeader, then call send, or postWithAuth,
 * which first registers basic credentials; send builds the POST, copies the headers, attaches the
 * entities and hands it to execute. execute stores the status code and the full body and turns
 * failures into ServiceCallException messages taken from ErrorCodeEnum; results are read back
 * through the getters.
 */
package unnamed;

import com.raltevan.sdk.enums.ErrorCodeEnum;
import com.raltevan.sdk.exception.ServiceCallException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.auth.BasicScheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpJsonClient {

    public final DefaultHttpClient client;
    public final String url;
    public final ArrayList<NameValuePair> extraParams;
    public final ArrayList<NameValuePair> headers;
    /**
     * Both timeouts are in milliseconds, so a stalled connect or read waits up to 90 seconds
     * before failing.
     */
    public static final int SOCKET_TIMEOUT = 90000;
    public static final int CONNECT_TIMEOUT = 90000;
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    public static final String JSON_CONTENT_TYPE = "application/json";
    /**
     * execute fills responseCode and responseBody; when a request fails before a response arrives
     * both keep their earlier values (0 and null at first), and the body is left unchanged when
     * the response has no entity.
     */
    public int responseCode;
    public byte[] responseBody;
    public String errorMessage;

    public HttpJsonClient(final String url) {

        final int socketTimeOut = SOCKET_TIMEOUT;
        final int connectTimeOut = CONNECT_TIMEOUT;

        final HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setSoTimeout(httpParams, socketTimeOut);
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeOut);

        // Zero retries and no resending of already-sent requests, so a failed POST surfaces once
        // as an exception instead of being repeated.
        final HttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(0, false);

        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        // A scheme's default port applies when the URL names none, so an http URL without a port
        // goes to 8080 and an https one to 443.
        schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 8080));
        schemeRegistry.register(new Scheme("https", new SslSocketFactory(), 443));

        // The connection manager owns the connections; execute shuts it down in its finally block,
        // so create a new HttpJsonClient for each request.
        final ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams,
                schemeRegistry);
        client = new DefaultHttpClient(cm, httpParams);
        client.setHttpRequestRetryHandler(retryHandler);
        this.url = url;
        extraParams = new ArrayList<NameValuePair>();
        headers = new ArrayList<NameValuePair>();
    }

	 // Sets the Response Code from Server
	public void setResponseCode(int responseCode) {
	    this.responseCode = responseCode;
	}
	
	// Return Exception Message
	public String getErrorMessage() {
	    return errorMessage;
	}
	
	// Returns the Response Body
	public byte[] getResponseBody() {
	    return responseBody;
	}
	
	// Returns the Response Code
	public int getResponseCode() {
	    return responseCode;
	}

	public static String contentTypeHeader() {
	    return CONTENT_TYPE_HEADER;
	}
	
	 // Sets the Response Body
	public void setResponseBody(byte[] responseBody) {
		this.responseBody = responseBody;
	}
	
	// Adds Extra Parameters to List
	public void addExtraParam(String name, String value) {
	    extraParams.add(new BasicNameValuePair(name, value));
	}
	
	 // Sets the Exception Message
	public void setErrorMessage(String errorMessage) {
	    this.errorMessage = errorMessage;
	}

	public static HttpGet newGet(String url) {
	    return new HttpGet(url);
	}
	
	/**
	 * Returns a bare DefaultHttpClient, without the timeouts, retry handler and scheme registry
	 * that the constructors set up.
	 */
	public static HttpClient newClient() {
	   return new DefaultHttpClient();
	}
	
	public static String jsonContentType() {
	    return JSON_CONTENT_TYPE;
	}


	
	public static HttpPost newPost(String url) {
	    return new HttpPost(url);
	}
	
	/**
	 * HttpPost holds one entity and setEntity replaces it, so with several entities the request
	 * carries only the last one.
	 */
	public final void attachEntities(List<HttpEntity> entities, HttpPost httpRequest) {
	    for(HttpEntity entity : entities) {
	    	httpRequest.setEntity(entity);
	    }
	}
	
	public void addHeader(String name, String value)
	{
		// Headers accumulate in call order and may repeat a name; send adds each of them to the
		// POST it builds.
		headers.add( new BasicNameValuePair(name, value));
	}

	/**
	 * Builds a client identical to the single-argument constructor's: same timeouts, retry policy,
	 * schemes and empty header and parameter lists.
	 */
	public HttpJsonClient(final String url, boolean checkNetworkConnection) {

	    final int socketTimeOut = SOCKET_TIMEOUT;
	    final int connectTimeOut = CONNECT_TIMEOUT;
	
	    final HttpParams httpParams = new BasicHttpParams();
	    HttpConnectionParams.setSoTimeout(httpParams, socketTimeOut);
	    HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeOut);
	
	    final HttpRequestRetryHandler retryHandler = new DefaultHttpRequestRetryHandler(0, false);
	
	    final SchemeRegistry schemeRegistry = new SchemeRegistry();
	    schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 8080));
	    schemeRegistry.register(new Scheme("https", new SslSocketFactory(), 443));
	
	    final ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams,
	    	    schemeRegistry);
	    client = new DefaultHttpClient(cm, httpParams);
	    client.setHttpRequestRetryHandler(retryHandler);
	    this.url = url;
	    extraParams = new ArrayList<NameValuePair>();
	    headers = new ArrayList<NameValuePair>();
	}

	// Sets basic credentials on the client and posts the entities
	public void postWithAuth(String userName, String password, ArrayList<HttpEntity> entities)throws ServiceCallException{
	        try {
	            final AuthScope authscope = AuthScope.ANY;
	            final UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(userName, password);
	            // Credentials set for AuthScope.ANY on the client's own provider are offered to
	            // any host and realm that sends an authentication challenge.
	            client.getCredentialsProvider().setCredentials(authscope, credentials);
	            final HttpContext localcontext = new BasicHttpContext();
	            final BasicScheme basicScheme = new BasicScheme();
	            localcontext.setAttribute("preemptive-auth", basicScheme);
				send(entities);
	        } catch(final NumberFormatException nfe) {
	        	// NumberFormatException extends IllegalArgumentException, so it has to be caught
	        	// first; both map to URL_IS_INVALID.
	        	throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
	        } catch(final IllegalArgumentException iae) {
	        	throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
	        } 
	}
	
	public void send(List<HttpEntity> entities)throws ServiceCallException{
		try {
            // The HttpPost constructor parses the URL and throws IllegalArgumentException for a
            // malformed one, which the catch below reports as URL_IS_INVALID.
            final HttpPost httpRequest = new HttpPost(this.url);
            
            for (NameValuePair header : headers) {
                httpRequest.addHeader(header.getName(), header.getValue());
            }
            
            // With an empty list the POST is sent without a body.
            if(!entities.isEmpty()) {
            	
            	attachEntities(entities, httpRequest);
            }
            
            // Sets Response Variables
            execute(httpRequest, this.url);
        } catch(final IllegalArgumentException iae) {
        	iae.printStackTrace();
        	throw new ServiceCallException(ErrorCodeEnum.URL_IS_INVALID.toString());
        }
	}
	
	/**
	 * Runs the request, records the status code, then reads the whole entity into memory and
	 * closes its stream after the read completes.
	 */
	public final void execute(HttpUriRequest httpRequest, String url) throws ServiceCallException{
        try {
            final HttpResponse response = client.execute(httpRequest);
            setResponseCode(response.getStatusLine().getStatusCode());
            final HttpEntity entity = response.getEntity();
            if (entity != null) {
                final InputStream instream = entity.getContent();
                setResponseBody(IOUtils.toByteArray(instream));
                instream.close();
            }
        } catch (SocketTimeoutException ste) {
    		// SocketTimeoutException and ConnectTimeoutException extend InterruptedIOException,
    		// which, like ClientProtocolException, extends IOException, so these specific catches
    		// must come before the general ones; both timeout types report
    		// SERVER_CONNECTION_TIMEOUT_EXCEPTION.
    		ste.printStackTrace();
    		throw new ServiceCallException(ErrorCodeEnum.SERVER_CONNECTION_TIMEOUT_EXCEPTION.toString());
    	} catch (ClientProtocolException cpe) {
    		cpe.printStackTrace();
    		throw new ServiceCallException(ErrorCodeEnum.CLIENT_PROTOCOL_EXCEPTION.toString());
    	} catch (ConnectTimeoutException cte) {
    		cte.printStackTrace();
    		throw new ServiceCallException(ErrorCodeEnum.SERVER_CONNECTION_TIMEOUT_EXCEPTION.toString());
    	} catch (InterruptedIOException iie) {
    		iie.printStackTrace();
    		throw new ServiceCallException(ErrorCodeEnum.INTERRUPTED_IO_EXCEPTION.toString());
    	} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new ServiceCallException(ErrorCodeEnum.SERVICE_IO_EXCEPTION.toString());
		}catch (Exception exception) {
    		// Any other exception, runtime ones included, becomes SERVICE_UNKNOWN_EXCEPTION.
    		exception.printStackTrace();
    		throw new ServiceCallException(ErrorCodeEnum.SERVICE_UNKNOWN_EXCEPTION.toString());
    	}
        finally {
            // Runs on success and failure alike, releasing the pooled connections of this
            // instance.
            client.getConnectionManager().shutdown();
        }
    }
}

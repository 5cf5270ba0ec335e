/*
 * Declares two OkHttp hooks: one returns the Request to send, the other the Response given its
 * body string.
 */
package interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface NetworkInterceptor {

    Response handleResponse(String responseBody, Interceptor.Chain chain, Response response);

    Request handleRequest(Interceptor.Chain chain, Request request);
}

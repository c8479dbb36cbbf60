/*
 * Adds the stored session token to every outgoing request, reading it fresh from AuthTokenStore on
 * each call.
 */
package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored token as the Authorization header, unless the call sets one itself.
 */
public class AuthInterceptor implements Interceptor {
    private AuthTokenStore tokenStore;

    public AuthInterceptor(AuthTokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = tokenStore.getToken();
        // A null or empty token leaves the request unchanged. A header the caller already set
        // wins. The token is sent exactly as stored, with no scheme prefix.
        if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}

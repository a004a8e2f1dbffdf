// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), which no registry serves; written from the app's calls.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends a request that carries the header {@code Domain-Name: <name>} to the domain put under that
 * name: scheme, host and port are the domain's, its path goes before the request's path, and the
 * header is dropped.
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the client being built. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("You've configured an invalid url : " + domainUrl);
        }
        mDomainNameHub.put(domainName, url);
    }

    public HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // This stub serves only named domains, so a request without the header passes unchanged,
        // whereas the library can also send such requests to a global domain set with
        // setGlobalDomain.
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(domainName);
        if (domain != null) {
            StringBuilder path = new StringBuilder();
            for (String segment : domain.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    path.append('/').append(segment);
                }
            }
            path.append(request.url().encodedPath());
            newRequest.url(request.url().newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath(path.toString())
                    .build());
        }
        return newRequest.build();
    }
}

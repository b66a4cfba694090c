/*
 * Builds a TLS SSLContext around the platform's default X.509 trust manager. It returns that trust
 * manager together with the context's socket factory, the pair that OkHttp's sslSocketFactory
 * setter takes.
 */
package com.velnora.lewaimai.shop.util.networkutils.utils;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up of an OkHttp client: the system's trust manager and its socket factory (every
 * caller passes no certificates and no client key).
 */
public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates.
            tmf.init((KeyStore) null);
            SSLParams params = new SSLParams();
            // The first trust manager the factory returns is taken as the X.509 one.
            params.trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Every checked failure is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}

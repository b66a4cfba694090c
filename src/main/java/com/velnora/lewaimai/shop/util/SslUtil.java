/*
 * Wraps the result of HttpsUtils.getSslSocketFactory in an SslConfig, copying its socket factory
 * and trust manager; getSslConfig makes the same call under another name.
 */
package com.velnora.lewaimai.shop.util;

import com.velnora.lewaimai.shop.util.networkutils.utils.HttpsUtils;

import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up of the cashier screens' OkHttp clients (HttpsUtils.getSslSocketFactory).
 */
public class SslUtil {
    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslConfig createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        // Any failure in the TLS set-up comes out of this call as an IllegalStateException.
        HttpsUtils.SSLParams params = HttpsUtils.getSslSocketFactory(certificates, bksFile, password);
        SslConfig config = new SslConfig();
        config.sslSocketFactory = params.sSLSocketFactory;
        // Both factory fields hold the same object, so callers may read either name.
        config.socketFactory = params.sSLSocketFactory;
        config.trustManager = params.trustManager;
        return config;
    }

    public static SslConfig getSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        return createSslConfig(certificates, bksFile, password);
    }
}

package com.dorvovan.oaf.api.keyinject;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts every client and server certificate chain without checking it, and reports no accepted
 * issuers.
 */
final class TrustAllManager implements X509TrustManager {
  @Override
  public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

  }

  @Override
  public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {

  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // An empty array rather than null is returned for "no issuers".
    return new X509Certificate[0];
  }
}

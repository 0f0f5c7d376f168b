/*
 * Builds a TLS socket factory that trusts only the certificates in one stream, then forwards every
 * socket and cipher-suite call to the resulting context's factory. The stream is read and closed
 * during construction, so it cannot be reused afterwards.
 */
package com.garrovo.pgw.sdk.android.proguard

import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * A socket factory that trusts only the certificates read from the given stream of X.509
 * certificates (PEM or DER).
 */
class SslSocketFactory(certificates: InputStream) : SSLSocketFactory() {
    /**
     * Fixed at construction; every override below forwards to it.
     */
    private val delegate: SSLSocketFactory

    init {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // A null stream gives an empty keystore that is ready for entries; a stream holding two
        // certificates yields the aliases ca0 and ca1.
        keyStore.load(null, null)
        certificates.use { stream ->
            CertificateFactory.getInstance("X.509").generateCertificates(stream).forEachIndexed { i, cert ->
                keyStore.setCertificateEntry("ca$i", cert)
            }
        }
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val sslContext = SSLContext.getInstance("TLS")
        // Null key managers mean no client certificate is offered, and null randomness takes the
        // default source.
        sslContext.init(null, trustManagerFactory.trustManagers, null)
        delegate = sslContext.socketFactory
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    /**
     * Wraps an already connected socket; autoClose decides whether closing the TLS socket also
     * closes s.
     */
    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        delegate.createSocket(s, host, port, autoClose)

    override fun createSocket(host: String?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort)

    override fun createSocket(host: InetAddress?, port: Int): Socket = delegate.createSocket(host, port)

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort)
}

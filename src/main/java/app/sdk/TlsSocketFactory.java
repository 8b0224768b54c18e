/*
 * SSLSocketFactory that forwards every socket request to a wrapped factory. Each resulting socket
 * then goes through enableTls, which narrows its enabled protocols to one fixed entry.
 * Cipher-suite queries go straight to the delegate, so only protocol selection differs from the
 * wrapped factory.
 */
package app.sdk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import obfuse.NPStringFog;

public class TlsSocketFactory extends SSLSocketFactory 
{
    public SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    /**
     * Only SSLSocket instances are changed; a plain Socket from the delegate is returned as it is.
     * setEnabledProtocols replaces the whole list, so any protocol the delegate had enabled that
     * is not in this array is turned off.
     */
    public final Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(new String[] {NPStringFog.decode("")});

        return socket;
    }

    @Override
    public Socket createSocket() throws IOException {
        return this.enableTls(this.delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return this.enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return this.enableTls(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return this.enableTls(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return this.enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // This layered variant wraps an existing socket s, and the returned socket gets the same
        // protocol restriction.
        return this.enableTls(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }
}

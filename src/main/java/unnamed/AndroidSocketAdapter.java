/*
 * Configures TLS sockets through reflectively resolved methods handed in at construction, so each
 * feature works only when the socket's runtime class offers that method. configureTls sets session
 * tickets and the hostname when a host is given, then sets the ALPN protocols. getSelectedProtocol
 * reads the negotiated protocol back, and getPriority reports the level fixed at construction.
 */
package unnamed;

import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter extends TlsPlatform {

    public final ReflectiveMethod setUseSessionTicketMethod;
    public final ReflectiveMethod setHostnameMethod;
    public final ReflectiveMethod getAlpnMethod;
    public final ReflectiveMethod setAlpnMethod;
    public final int level;

    public AndroidSocketAdapter(ReflectiveMethod sessionTicketMethod, ReflectiveMethod hostnameMethod, ReflectiveMethod alpnGetter, ReflectiveMethod alpnSetter, Provider provider, int i) {
        super(provider);
        this.setUseSessionTicketMethod = sessionTicketMethod;
        this.setHostnameMethod = hostnameMethod;
        this.getAlpnMethod = alpnGetter;
        this.setAlpnMethod = alpnSetter;
        this.level = i;
    }

    /**
     * Session tickets and hostname are touched only for a non-null host, through invokeIfPresent.
     * The ALPN setter is instead checked with getMethod against the socket's own class and skipped
     * when it doesn't resolve; the protocol list is first converted by
     * TlsPlatform.encodeProtocols.
     */
    @Override // unnamed.TlsPlatform
    public void configureTls(SSLSocket socket, String str, List list) {
        if (str != null) {
            this.setUseSessionTicketMethod.invokeIfPresent(socket, true);
            this.setHostnameMethod.invokeIfPresent(socket, str);
        }
        Class<?> cls = socket.getClass();
        ReflectiveMethod alpnSetter = this.setAlpnMethod;
        if (alpnSetter.getMethod(cls) != null) {
            ReflectiveMethod alpnSetter2 = this.setAlpnMethod;
            Object[] objArr = new Object[1];
            objArr[0] = TlsPlatform.encodeProtocols(list);
            alpnSetter2.invoke(socket, objArr);
        }
    }

    /**
     * Returns null both when the getter doesn't resolve on this socket class and when it yields
     * null bytes; otherwise the bytes are decoded with TextEncodings.PROTOCOL_CHARSET.
     */
    @Override // unnamed.TlsPlatform
    public String getSelectedProtocol(SSLSocket socket) {
        Class<?> cls = socket.getClass();
        ReflectiveMethod alpnGetter = this.getAlpnMethod;
        if (alpnGetter.getMethod(cls) != null) {
            byte[] protocolBytes = (byte[]) alpnGetter.invoke(socket);
            if (protocolBytes != null) {
                return new String(protocolBytes, TextEncodings.PROTOCOL_CHARSET);
            }
            return null;
        }
        return null;
    }

    @Override
    public int getPriority() {
        return this.level;
    }
}

/*
 * Immutable route that pairs an address with a proxy and a socket address, compared by value over
 * all three. Its toString shows the URL host and, when the host differs from the resolved address,
 * where the connection actually goes.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ConnectionRoute {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public ConnectionRoute(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        // Fails fast with NullPointerException when the socket address is null.
        socketAddress.getClass();
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ConnectionRoute) {
            ConnectionRoute other = (ConnectionRoute) o;
            return other.address.equals(this.address) && other.proxy.equals(this.proxy)
                    && Objects2.equal(other.socketAddress, this.socketAddress);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equivalent to ((17*31 + address)*31 + proxy)*31 + socketAddress, since 527 is 17*31.
        return this.socketAddress.hashCode()
                + (((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31));
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        UrlComponents url = this.address.url;
        String host = url.host;
        InetSocketAddress socketAddress = this.socketAddress;
        InetAddress inetAddress = socketAddress.getAddress();
        // Stays null when the socket address is unresolved, which later prints as <unresolved>.
        String canonical = null;
        if (inetAddress != null) {
            String hostAddress = inetAddress.getHostAddress();
            if (hostAddress != null) {
                canonical = IpAddresses.canonicalize(hostAddress);
            }
        }

        // A host that contains a colon is an IPv6 literal, so it is bracketed as in URL syntax.
        if (CharSequences.contains(host, ':')) {
            builder.append("[").append(host).append("]");
        } else {
            builder.append(host);
        }

        // The URL port is shown when it differs from the socket port. It is also shown when the
        // host is itself the resolved address, because then no second address part follows.
        if (url.port != socketAddress.getPort() || host.equals(canonical)) {
            builder.append(":").append(url.port);
        }

        // For host api.test, both ports 443 and resolved address A with no proxy, the result is
        // "api.test at A:443". Through a proxy it reads "api.test via proxy A:443".
        if (!host.equals(canonical)) {
            if (this.proxy.equals(Proxy.NO_PROXY)) {
                builder.append(" at ");
            } else {
                builder.append(" via proxy ");
            }

            if (canonical == null) {
                builder.append("<unresolved>");
            } else if (CharSequences.contains(canonical, ':')) {
                builder.append("[").append(canonical).append("]");
            } else {
                builder.append(canonical);
            }
            builder.append(":").append(socketAddress.getPort());
        }

        return builder.toString();
    }
}

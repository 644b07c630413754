/*
 * Converts an InetAddress to and from its textual host address in JSON, treating null on either
 * side as null.
 */
package unnamed;

import java.net.InetAddress;

public class InetAddressTypeAdapter extends c25 {
    @Override
    public final Object read(JsonReader2 jsonReader2) {
        try {
            // Token kind 9 is consumed with skipNull and read as null; any other token is read as
            // a string and resolved with InetAddress.getByName, which may perform a DNS lookup.
            if (jsonReader2.peekToken() != 9) {
                return InetAddress.getByName(jsonReader2.nextString());
            }
            jsonReader2.skipNull();
            return null;
        } catch (Throwable thrown) {
            // Lets getByName's checked UnknownHostException leave read without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(vd2 jsonWriter, Object obj) {
        InetAddress inetAddress = (InetAddress) obj;
        String hostAddress = null;
        if (inetAddress != null) {
            hostAddress = inetAddress.getHostAddress();
        }
        jsonWriter.writeString(hostAddress);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

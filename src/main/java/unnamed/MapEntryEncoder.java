/*
 * Writes a Map.Entry when kind is 1, giving the j93 context the key with tq3.f and then the value
 * with tq3.g. Every other kind throws ua1 naming the object's class.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements i93 {

    public final int kind;

    public MapEntryEncoder(int k) {

        this.kind = k;

    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {

        switch (kind) {


            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                j93 context = (j93) obj2;

                context.a(tq3.f, entry.getKey());
                context.a(tq3.g, entry.getValue());
                break;
            }

            default: {

                throw new ua1("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
        }

    }
}

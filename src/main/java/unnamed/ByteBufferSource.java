/*
 * Exposes a ByteBuffer together with an integer position and size.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource {

    ByteBuffer getBuffer();

    int getPosition();

    int getSize();
}

/*
 * Checked IOException subtype that declares no message or fields.
 */
package unnamed;

import java.io.IOException;

public final class EncodingException extends IOException {
}

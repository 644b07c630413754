/*
 * Keeps a static map from three-character prefixes to fonts, along with a shared application
 * context and a singleton instance.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FontRegistry {
    public static Context appContext;
    public static final FontRegistry INSTANCE = new FontRegistry();
    public static final HashMap mappings;

    static {
        mappings = new HashMap();
    }

    public static final void register(MappedFont font) {
        String prefix = font.getMappingPrefix();
        // A prefix of any other length is only logged and not stored; registering a prefix again
        // replaces the earlier font.
        if (font.getMappingPrefix().length() == 3) {
            mappings.put(prefix, font);
        } else {
            Logger3.error("The mapping prefix of a font must be 3 characters long.");
        }
    }
}

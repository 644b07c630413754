/*
 * Eagerly created singleton, reached through INSTANCE, its only field.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE;

    static {
        NoOpHolder holder = new NoOpHolder();
        new LinkedHashMap<>();
        INSTANCE = holder;
    }
}

/*
 * Receives one log record made of a level name, a numeric priority, a throwable, message bytes and
 * a context map.
 */
package unnamed;

import java.util.Map;

public interface LogSink {
    void log(String level, int priority, Throwable throwable, byte[] message, Map context);
}

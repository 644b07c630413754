/*
 * Callback receiving an event type name and a Bundle of event data.
 */
package unnamed;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String eventType, Bundle bundle);
}

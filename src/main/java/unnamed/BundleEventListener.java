/*
 * Callback interface that receives a named event together with its origin and a Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener
{
	void onEvent( String origin, String name, Bundle bundle );
}

/*
 * Pairs an integer result code with a Bundle of extras.
 */
package unnamed;

import android.os.Bundle;

public interface BundledResult {

    public int getCode();

    public Bundle getExtras();
}

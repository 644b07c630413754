/*
 * Single-method test that accepts or rejects a given View.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean test(View value);
}

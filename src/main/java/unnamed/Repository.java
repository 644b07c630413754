/*
 * A lookup contract with three sets and four queries: one returns a single classifier, and the
 * other three return collections, two of them keyed by identifier and lookup site.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface Repository {
    ScopeCompanion COMPANION = ScopeCompanion.INSTANCE;

    Set getKeys();

    Set getNames();

    Set getValues();

    Classifier queryOne(Identifier visitor, LookupSite transformer);

    Collection queryByScope(KindFilter dispatcher, Consumer2 ownerCheck);

    Collection queryEntries(Identifier visitor, LookupSite transformer);

    Collection queryItems(Identifier visitor, LookupSite transformer);
}

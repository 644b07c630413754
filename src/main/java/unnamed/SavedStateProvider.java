/*
 * Saved-state source that merges state across restore and save. performRestore takes the bundle
 * the owner holds under the handles-provider key, merges it into any restored state and forces the
 * lazy handles. saveState writes that state plus the bundle of every handle that has data, keyed
 * by handle name, and then clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateProvider implements SavedStateSource {
    public final TypeRegistry owner;
    public final LazyValue providers;
    public Bundle restoredState;
    public boolean restored;

    @Override
    public final Bundle saveState() {
        Bundle outputBundle = BundleFactory.create(Arrays.copyOf(new BundleEntry[0], 0));
        Bundle restoredState = this.restoredState;
        
        if (restoredState != null) {
            // Restored entries go in first, so a handle whose key matches a restored entry
            // replaces it.
            outputBundle.putAll(restoredState);
        }

        SavedStateHandles handles = (SavedStateHandles) this.providers.getValue();
        for (Map.Entry entry : (Set<Map.Entry>) handles.handles.entrySet()) {
            String key = (String) entry.getKey();
            SavedStateHandle handle = (SavedStateHandle) entry.getValue();
            
            Bundle handleState = ((SavedStateSaver) handle.holder.saver).save();
            
            // Handles with an empty bundle are left out, and any restored entry under that key
            // remains.
            if (!handleState.isEmpty()) {
                key.getClass();
                outputBundle.putBundle(key, handleState);
            }
        }

        // Clearing the flag lets the next performRestore read from the owner again.
        this.restored = false;
        return outputBundle;
    }

    public final void performRestore() {
        // Repeated calls before the next save do nothing, so the owner's state is consumed once.
        if (this.restored) return;

        Bundle restoredInput = this.owner.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle mergedBundle = BundleFactory.create(Arrays.copyOf(new BundleEntry[0], 0));

        Bundle existingState = this.restoredState;
        if (existingState != null) {
            mergedBundle.putAll(existingState);
        }

        if (restoredInput != null) {
            // Incoming state is added after the existing state, so incoming values win for
            // duplicate keys.
            mergedBundle.putAll(restoredInput);
        }

        this.restoredState = mergedBundle;
        this.restored = true;
        
        this.providers.getValue(); // Forces lazy initialization
    }

    public SavedStateProvider(TypeRegistry owner, Lookup lookup) {
        owner.getClass();
        this.owner = owner;
        
        // The lookup is wrapped and is not evaluated until the first getValue.
        MultiTaskSupplier decoratedLookup = new MultiTaskSupplier(3, lookup);
        this.providers = new LazyValue(decoratedLookup);
    }
}

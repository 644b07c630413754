/*
 * Acts as one function object whose conversion is chosen by the index fixed at construction,
 * reading everything from the shared ContextHolder's LookupContext. Index 0 turns a number into an
 * Entry, index 1 turns it into a SpecificEntry or null, and any other index converts a
 * ConfigMessage through the context's adapter. Both number cases first take the EntryKey at that
 * position of the context's name table.
 */
package unnamed;

import java.util.Set;

public final class ReportValueMapper implements Consumer2 {
    public final int index;
    public final ContextHolder source;

    public ReportValueMapper(final ContextHolder source, final int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object apply(final Object o) {
        final int index = this.index;
        SpecificEntry specificEntry = null;
        final ContextHolder source = this.source;
        switch (index) {
            case 0: {
                final int intValue = ((Number)o).intValue();
                final LookupContext context = (LookupContext)source.context;
                final EntryKey key = RepositoryUtils.keyAt((NameTable)context.names, intValue);
                final boolean local = key.local;
                final ResolverComponents components = (ResolverComponents)context.components;
                Entry entry;
                // A local key is built by the factory with a null second argument; any other key
                // is looked up in the resolver module, the same lookup case 1 uses.
                if (local) {
                    final EntryFactory factory = components.factory;
                    final Set entries = EntryFactory.ENTRIES;
                    entry = factory.create(key, null);
                }
                else {
                    entry = CameraCore.find(components.module, key);
                }
                return entry;
            }
            case 1: {
                final int intValue = ((Number)o).intValue();
                final LookupContext context = (LookupContext)source.context;
                final EntryKey key = RepositoryUtils.keyAt((NameTable)context.names, intValue);
                // Local keys never resolve to a specific entry
                if (!key.local) {
                    final EntryModule module = ((ResolverComponents)context.components).module;
                    final Entry entry = CameraCore.find(module, key);
                    // A found entry of any other type gives null, as a missing one does.
                    if (entry instanceof SpecificEntry) {
                        specificEntry = (SpecificEntry)entry;
                    }
                }
                return specificEntry;
            }
            default: {
                final ConfigMessage configMessage = (ConfigMessage)o;
                return ConfigConverter.convert(configMessage, (DispatchAdapter)((LookupContext)source.context).adapter);
            }
        }
    }
}

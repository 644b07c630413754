/*
 * Wraps another FileStore and forwards every operation to it, null-checking most locator arguments
 * first. Three operations add behavior of their own. ensureParents creates any missing ancestor
 * directories before the delegate opens the sink, and listChildren returns a sorted copy of the
 * delegate's listing. readMetadata rebuilds any result that has a link target. close closes the
 * delegate, so this wrapper owns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ForwardingStore extends FileStore {
    public final FileStore delegate;

    public ForwardingStore(FileStore fileStore) {
        // A null store throws NullPointerException here rather than on first use.
        fileStore.getClass();
        this.delegate = fileStore;
    }

    // Creates every missing parent directory, outermost first, before delegating.
    @Override
    public final DataSink ensureParents(FileLocator fileLocator) {
        FileLocator parent = fileLocator.parent();
        if (parent != null) {
            CompactDeque deque = new CompactDeque();
            // Climbs until it reaches an existing ancestor or the root, and addFirst keeps the
            // outermost missing directory first. Example: for a/b/c/f where only a exists, the
            // deque becomes [a/b, a/b/c], so a/b is created before a/b/c.
            while (parent != null && !exists(parent)) {
                deque.addFirst(parent);
                parent = parent.parent();
            }
            Iterator iterator = deque.iterator();
            while (iterator.hasNext()) {
                createDirectory((FileLocator) iterator.next());
            }
        }
        return this.delegate.ensureParents(fileLocator);
    }

    @Override
    public final DataSource getAttributes(FileLocator fileLocator) {
        fileLocator.getClass();
        return this.delegate.getAttributes(fileLocator);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final DataSink getFileInfo(FileLocator fileLocator) {
        return this.delegate.getFileInfo(fileLocator);
    }

    @Override
    public final void move(FileLocator fileLocator, FileLocator fileLocator2) {
        fileLocator2.getClass();
        this.delegate.move(fileLocator, fileLocator2);
    }

    @Override
    public final void createDirectory(FileLocator fileLocator) {
        fileLocator.getClass();
        this.delegate.createDirectory(fileLocator);
    }

    @Override
    public final void delete(FileLocator fileLocator) {
        fileLocator.getClass();
        this.delegate.delete(fileLocator);
    }

    @Override
    public final String toString() {
        // Produces, for example, ForwardingStore(<the delegate's toString>).
        return ProviderFactory.factory.classOf(ForwardingStore.class).simpleName() + "(" + this.delegate + ")";
    }

    @Override
    public final List listChildren(FileLocator fileLocator) {
        Iterable children = this.delegate.listChildren(fileLocator);
        ArrayList arrayList = new ArrayList();
        for (Object next : children) {
            FileLocator it = (FileLocator) next;
            // Each child is null-checked as it is copied into the new list.
            it.getClass();
            arrayList.add(it);
        }
        // Sorting makes the returned order independent of the order the delegate lists in.
        ListUtils.sortInPlace(arrayList);
        return arrayList;
    }

    @Override
    public final ProxyState readMetadata(FileLocator fileLocator) {
        fileLocator.getClass();
        ProxyState proxyState = this.delegate.readMetadata(fileLocator);
        // Null metadata passes through, and metadata without a link target is returned unchanged.
        if (proxyState == null) {
            return null;
        }
        FileLocator linkTarget = (FileLocator) proxyState.linkTarget;
        if (linkTarget == null) {
            return proxyState;
        }
        boolean regularFile = proxyState.regularFile;
        boolean directory = proxyState.directory;
        Long size = (Long) proxyState.size;
        Long createdAt = (Long) proxyState.createdAt;
        Long modifiedAt = (Long) proxyState.modifiedAt;
        Long accessedAt = (Long) proxyState.accessedAt;
        Map extras = (Map) proxyState.extras;
        extras.getClass();
        // With a link target, a new ProxyState is built from the same field values; the extras map
        // must be non-null or this throws.
        return new ProxyState(regularFile, directory, linkTarget, size, createdAt, modifiedAt, accessedAt, extras);
    }

    @Override
    public final StoreHandle openStream(FileLocator fileLocator) {
        return this.delegate.openStream(fileLocator);
    }
}

/*
 * Immutable media item tied to a store by id, carrying a category, a file path and a name for
 * upload.
 */
package unnamed;

import com.fendavio.infrastructure.protocol.MediaCategory;

public final class StorePhoto extends UploadMedia {
    public final MediaCategory category;
    public final String name;
    public final String path;
    public final long storeId;

    public StorePhoto(long storeId, MediaCategory category, String path, String name) {
        // Each getClass call throws NullPointerException on a null argument, so nulls are rejected
        // before any field is set. storeId is a primitive and needs no check.
        category.getClass();
        path.getClass();
        name.getClass();
        this.storeId = storeId;
        this.category = category;
        this.path = path;
        this.name = name;
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StorePhoto(storeId=");
        builder.append(this.storeId);
        builder.append(", category=");
        builder.append(this.category);
        // The path and name are written inside single quotes; the final append closes the name's
        // quote and the parenthesis.
        CodeHelpers.appendAll(builder, ", path='", this.path, "', name='", this.name);
        return builder.append("')").toString();
    }

    @Override
    public final MediaCategory getCategory() {
        return this.category;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}

/*
 * Collects native column keys for one Realm object schema and builds the schema info from them.
 * Persisted and computed link keys go into two fixed-size arrays sized at construction, and each
 * add writes at that array's next index. build passes both arrays on, then marks both indexes -1,
 * so the builder can be used only once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Property;

public final class SchemaBuilder
{
    public final String name;

    public final boolean isPrimaryKey;

    public final long[] persistedKeys;

    public final long[] computedKeys;

    /**
     * Next free slot in persistedKeys; adding more than persistedCount properties throws
     * ArrayIndexOutOfBoundsException, for example a fourth add when the count is 3.
     */
    public int persistedIndex = 0;

    /**
     * Next free slot in computedKeys, bounded the same way by computedCount.
     */
    public int computedIndex = 0;

    public SchemaBuilder(int persistedCount, int computedCount, String name, boolean hasPrimaryKey)
    {
        this.name = name;
        this.isPrimaryKey = hasPrimaryKey;

        // The arrays are passed whole to build, so any slots left unfilled stay 0 there.
        this.persistedKeys = new long[persistedCount];
        this.computedKeys = new long[computedCount];
    }

    public final void addComputedLinkProperty(String propertyName, String linkSourceTable, String linkSourceColumn)
    {
        final long linkPropColKey = Property.nativeCreateComputedLinkProperty(
                propertyName,
                linkSourceTable,
                linkSourceColumn
        );

        computedKeys[computedIndex] = linkPropColKey;

        ++computedIndex;
    }

    public final void addPersistedLinkProperty(String propertyName, RealmFieldType propertyType, String linkDestinationName)
    {
        final long linkPropColKey = Property.nativeCreatePersistedLinkProperty(
                propertyName,
                "",
                Property.a(propertyType, false),
                linkDestinationName
        );

        persistedKeys[persistedIndex] = linkPropColKey;

        ++persistedIndex;
    }

    public final void addPersistedPropertyWithFlags(@NonNull String name, @NonNull RealmFieldType propertyType,
                                       boolean indexed, boolean primaryKey, boolean required)
    {
        final long persistedPropertyColumnKey = Property.nativeCreatePersistedProperty(
                name,
                "",
                Property.a(propertyType, required),
                indexed,
                primaryKey
        );

        persistedKeys[persistedIndex] = persistedPropertyColumnKey;

        ++persistedIndex;
    }

    /**
     * Makes the same native call as addPersistedPropertyWithFlags with indexed, primaryKey and
     * required all false.
     */
    public final void addPersistedProperty(@NonNull String name, @NonNull RealmFieldType propertyType)
    {
        final long persistedPropertyColumnKey = Property.nativeCreatePersistedProperty(name,
                "",
                Property.a(propertyType, false),
                false,
                false);

        persistedKeys[persistedIndex] = persistedPropertyColumnKey;

        ++persistedIndex;
    }

    /**
     * Builds the schema info; the builder cannot be used again afterwards.
     */
    @Nullable
    public final OsObjectSchemaInfo build()
    {
        OsObjectSchemaInfo schema;

        // After a successful build both indexes are -1, so a second call takes the else branch,
        // and any later add throws ArrayIndexOutOfBoundsException by writing at index -1.
        if (persistedIndex != -1 && computedIndex != -1) {
            schema = new OsObjectSchemaInfo(name, isPrimaryKey);

            long[] persistedPropertyKeys = persistedKeys;
            long[] computedPropertyKeys = computedKeys;

            OsObjectSchemaInfo.a(schema.X, persistedPropertyKeys, computedPropertyKeys);

            persistedIndex = -1;
            computedIndex = -1;
        }

        else {
            schema = null;
            Failures.invalidState("'OsObjectSchemaInfo.build()' has been called before on this object.");
        }

        return schema;
    }
}

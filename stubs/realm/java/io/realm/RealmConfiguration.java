// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Names a store and its schema version; all configurations with one name share one store. */
public class RealmConfiguration {
    private static final String DEFAULT_REALM_NAME = "default.realm";

    final String name;
    final File directory;
    final long schemaVersion;
    final RealmMigration migration;
    final boolean deleteRealmIfMigrationNeeded;
    final boolean inMemory;
    final boolean allowWritesOnUiThread;
    final boolean allowQueriesOnUiThread;
    final List<Class<?>> modelClasses;

    private RealmConfiguration(Builder b) {
        name = b.name;
        directory = b.directory;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
        inMemory = b.inMemory;
        allowWritesOnUiThread = b.allowWritesOnUiThread;
        allowQueriesOnUiThread = b.allowQueriesOnUiThread;
        modelClasses = List.copyOf(b.modelClasses);
    }

    /** Where the Realm file would be; the stand-in keeps data in memory and writes no file there. */
    public String getPath() {
        return new File(directory, name).getAbsolutePath();
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private final File directory = Realm.filesDir();
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;
        private boolean inMemory;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private final List<Class<?>> modelClasses = new ArrayList<>();

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** The data is dropped when the last instance of this configuration closes. */
        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        /** Modules annotated with @RealmModule; their listed classes are known to the schema. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            List<Object> modules = new ArrayList<>();
            modules.add(baseModule);
            modules.addAll(Arrays.asList(additionalModules));
            modelClasses.clear();
            for (Object module : modules) {
                // A null module throws IllegalArgumentException here, while Realm's modules()
                // skips a null module and keeps the others.
                RealmModule annotation = module == null ? null : module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                modelClasses.addAll(Arrays.asList(annotation.classes()));
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

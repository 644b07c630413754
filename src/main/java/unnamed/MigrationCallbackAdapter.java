/*
 * Adapts a Migration to the native migration callback: when a migration is needed it wraps the
 * shared realm in a MigrationRealm and passes both version numbers on.
 */
package unnamed;

import com.fendavio.realm.Migration;

import io.realm.internal.OsSharedRealm;

public final class MigrationCallbackAdapter implements OsSharedRealm.MigrationCallback {

    public final Migration migration;

    public MigrationCallbackAdapter(Migration migration) {
        this.migration = migration;
    }

    @Override
    public final void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        MigrationRealm realm = new MigrationRealm(sharedRealm);
        migration.migrate(realm, oldVersion, newVersion);
    }
}

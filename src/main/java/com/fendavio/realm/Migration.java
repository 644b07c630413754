/*
 * Upgrades a stored Realm database from whatever schema version it has on disk to the current one,
 * changing both the schema and the data. migrate runs a chain of blocks, each keyed to one exact
 * old version; a block applies its step and bumps the version so the next block runs. Many steps
 * change a field's type with the same pattern: add a temporary field, fill it per object with one
 * of the static helpers through transform, remove the old field, then rename the temporary one.
 * The private copy helpers duplicate shared objects so that every parent owns its own copy before
 * those classes become embedded in the version 47 block. One step also copies the logged-in user
 * into the Room database through saveUser.
 */
package com.fendavio.realm;

import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.room.AppDatabase;
import com.fendavio.app.room.User;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.TaskCategory;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Holds no state, so one instance can serve any number of migrations, and any two instances behave
 * the same.
 */
public class Migration implements RealmMigration {
    /**
     * Schema version that the chain in migrate leads to: the last block handles a store at version
     * 98, which is the step to 99.
     */
    public static final long DB_VERSION = 99L;

    // drops the last two ':'-separated parts of the guid
    public static void trimGuidSuffix(DynamicRealmObject obj) {
        // A null guid is skipped, so newGuid stays unset on that row when it later replaces guid.
        String val = obj.getString("guid");
        if (val != null) {
            // Indexes 6 and 7 are read, so the guid must split into at least eight parts; a
            // shorter one throws ArrayIndexOutOfBoundsException out of the transform and out of
            // migrate.
            String[] parts = val.split(":");
            // suffixLength counts the last part plus two separators. For "a:b:c:d:e:f:g:h" (15
            // chars), suffixLength is 1 + 2 = 3 and commaLength is 1 + 3 = 4, so the substring
            // keeps the first 11 chars, "a:b:c:d:e:f".
            int suffixLength = parts[7].length() + 2;
            int commaLength = parts[6].length() + suffixLength;
            obj.setString("newGuid", val.substring(0, val.length() - commaLength));
        }
    }

    /**
     * Flattens a report's linked claim into report fields before the version 44 block drops the
     * Claim class: the claim's expectedFixDate becomes revisionDeclineDate and its notes become
     * revisionComment. The boolean newClaim, renamed to claim afterwards, records that a claim
     * existed.
     */
    public static void migrateClaimRevision(DynamicRealmObject obj) {
        DynamicRealmObject claim = (DynamicRealmObject) obj.get("claim");
        // A report without a claim keeps newClaim at false, the default of a primitive boolean
        // field, and its two revision fields stay untouched.
        if (claim != null) {
            long expectedFixDate = claim.getLong("expectedFixDate");
            obj.setLong("revisionDeclineDate", expectedFixDate);
            obj.setString("revisionComment", claim.getString("notes"));
            obj.setBoolean("newClaim", true);
        }
    }

    /**
     * Creates a new standalone Attachment with the original's etag and url. Only these two fields
     * exist at this point, because the version 40 block removed path. Each parent that shared one
     * attachment gets its own copy this way, since an embedded object must have exactly one
     * parent.
     */
    private DynamicRealmObject copyAttachment(DynamicRealm realm, DynamicRealmObject original) {
        DynamicRealmObject copy = realm.createObject("Attachment");
        copy.set("etag", original.get("etag"));
        copy.set("url", original.get("url"));
        return copy;
    }

    /**
     * Counterpart of copyAttachment for RealmMedia: a new object carrying the six plain fields of
     * the original. It is used when one media object sits in the lists of several reports or
     * report values.
     */
    private DynamicRealmObject copyRealmMedia(DynamicRealm realm, DynamicRealmObject original) {
        DynamicRealmObject copy = realm.createObject("RealmMedia");
        copy.set("etag", original.get("etag"));
        copy.set("created", original.get("created"));
        copy.set("category", original.get("category"));
        copy.set("name", original.get("name"));
        copy.set("path", original.get("path"));
        copy.set("stub", original.get("stub"));
        return copy;
    }

    /**
     * Builds a new Sku from the original's plain fields and skuFields list. The version 47 block
     * uses it to give every ReportValue and Report that pointed at a shared Sku a private one. The
     * id is copied as is. This works because that block removes the Sku primary key before any
     * copy is made, so several Sku rows may then share one id.
     */
    private DynamicRealmObject copySku(DynamicRealm realm, DynamicRealmObject original) {
        DynamicRealmObject copy = realm.createObject("Sku");
        copy.set("id", original.get("id"));
        copy.set("serverId", original.get("serverId"));
        copy.set("brand", original.get("brand"));
        copy.set("brandLowCase", original.get("brandLowCase"));
        copy.set("category", original.get("category"));
        copy.set("categoryLowCase", original.get("categoryLowCase"));
        copy.set("skuPackage", original.get("skuPackage"));
        copy.set("skuPackageLowCase", original.get("skuPackageLowCase"));
        copy.set("plu", original.get("plu"));
        copy.set("subGroup", original.get("subGroup"));
        copy.set("subGroupLowCase", original.get("subGroupLowCase"));
        copy.set("group", original.get("group"));
        copy.set("name", original.get("name"));
        copy.set("placement", original.get("placement"));
        // skuFields is a list of Integer, so it is written with setList, which fills the copy's
        // own skuFields list with the original's elements.
        copy.setList("skuFields", original.getList("skuFields", Integer.class));
        copy.set("face", original.get("face"));
        copy.set("price", original.get("price"));
        copy.set("remnants", original.get("remnants"));
        copy.set("remnantsType", original.get("remnantsType"));
        copy.set("remnantsType", original.get("remnantsType"));
        copy.set("hotline", original.get("hotline"));
        copy.set("barcode", original.get("barcode"));
        copy.set("completed", original.get("completed"));

        // The copy receives a fresh Attachment; the original Sku's attachment is deleted by the
        // caller together with the Sku itself.
        DynamicRealmObject attachment = (DynamicRealmObject) original.get("attachment");
        // Without an attachment the copy's attachment link stays null.
        if (attachment != null) {
            DynamicRealmObject attachmentCopy = copyAttachment(realm, attachment);
            copy.set("attachment", attachmentCopy);
        }
        return copy;
    }

    /**
     * Replaces the string names stored in type and category with the ordinals of the matching
     * DataType and TaskCategory constants, written into the temporary int fields of the version 5
     * block. The stored numbers depend on the declaration order of those enums. The version 21
     * block compares against DataType.bool.ordinal() in the same way. valueOf throws for a name
     * that matches no constant, and for a null name, and the exception ends the migration.
     */
    public static void convertEnumOrdinals(DynamicRealmObject obj) {
        int typeOrdinal = DataType.valueOf(obj.getString("type")).ordinal();
        int catOrdinal = TaskCategory.valueOf(obj.getString("category")).ordinal();
        obj.setInt("rv_type_tmp_key", typeOrdinal);
        obj.setInt("rv_category_tmp_key", catOrdinal);
    }

    /**
     * Gets the AppDatabase for the application instance and inserts the user through its userDao.
     * How a conflicting id is handled is up to that DAO. The version 91 block calls this on a
     * separate thread.
     */
    public static void saveUser(User user) {
        AppDatabase.Companion.invoke(FendavioApplication.getInstance()).userDao().insert(user);
    }

    /**
     * The old flags were nullable Boolean objects (steps 1 and 2) and the _tmp fields are
     * primitive booleans, so every value passes through Boolean.TRUE.equals, which reads a null as
     * false, rather than being copied directly.
     */
    public static void convertReportFlags(DynamicRealmObject obj) {
        obj.setBoolean("ready_tmp", Boolean.TRUE.equals(obj.get("ready")));
        obj.setBoolean("expired_tmp", Boolean.TRUE.equals(obj.get("expired")));
        obj.setBoolean("revision_tmp", Boolean.TRUE.equals(obj.get("revision")));
        obj.setBoolean("uploaded_tmp", Boolean.TRUE.equals(obj.get("uploaded")));
        obj.setBoolean("forceClosed_tmp", Boolean.TRUE.equals(obj.get("forceClosed")));
        obj.setBoolean("oldStyle_tmp", Boolean.TRUE.equals(obj.get("oldStyle")));
    }

    /**
     * Store counterpart of convertReportFlags for the version 19 block. The two nullable check
     * flags become primitive booleans, and a null is read as false.
     */
    public static void convertStoreFlags(DynamicRealmObject obj) {
        obj.setBoolean("checkInComplete_tmp", Boolean.TRUE.equals(obj.get("checkInComplete")));
        obj.setBoolean("checkOutComplete_tmp", Boolean.TRUE.equals(obj.get("checkOutComplete")));
    }

    /**
     * Gives a Sku a random UUID in id_tmp during the version 60 block. The old Long id is removed
     * afterwards, and no mapping from old to new ids is kept.
     */
    public static void assignSkuIdTmpUuid(DynamicRealmObject obj) {
        obj.setUUID("id_tmp", UUID.randomUUID());
    }

    /**
     * Fallback in the version 58 block for a TempMedia row whose report value was not found in the
     * map: it gets a fresh random UUID instead of a mapped one.
     */
    public static void assignReportValueIdUuid(DynamicRealmObject obj) {
        obj.setUUID("reportValueId_tmp", UUID.randomUUID());
    }

    /**
     * Copies cvHotlineRange into actionHotlineRange only where the latter is still null, so a
     * report that already has an action range keeps it. A null cvHotlineRange leaves the field
     * null.
     */
    public static void copyHotlineRange(DynamicRealmObject obj) {
        String r = obj.getString("cvHotlineRange");
        String ahl = obj.getString("actionHotlineRange");
        if (ahl == null)
            obj.setString("actionHotlineRange", r);
    }

    /**
     * Used by the version 58 block to give each ReportValue a random UUID. The block's lambda then
     * reads the new value back from id_tmp to record the mapping from old id to new.
     */
    public static void assignIdTmpUuid(DynamicRealmObject obj) {
        obj.setUUID("id_tmp", UUID.randomUUID());
    }

    /**
     * Fed by the version 21 query only: ReportValues of bool type whose value is "0" or "1". A
     * value of "1" sets type to 0, and a value of "0" sets type to 1.
     */
    public static void convertValueToType(DynamicRealmObject obj) {
        String val = (String) obj.get("value");
        if (val != null) {
            // parseInt would throw NumberFormatException on text that is not a number, but the
            // query admits only "0" and "1". Any other number would leave type unchanged.
            int number = Integer.parseInt(val);
            if (number == 1) {
                obj.setInt("type", 0);
            } else if (number == 0) {
                obj.setInt("type", 1);
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Migration;
    }

    /**
     * Realm calls this with the version stored on disk and the configured target. Each block below
     * matches one exact version, applies that step and increments oldVersion. The blocks therefore
     * fall through in order, and a store at version n runs every step from n upward in one call. A
     * new step belongs at the end, keyed on the version that the last block leaves behind.
     */
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        Log.w("Realm Migration", "Start migration: " + oldVersion + " to " + newVersion);
        // Builds the whole schema from a version 1 store. RealmMedia must already exist, because
        // it is fetched with get and then extended, while every other class is created here.
        if (oldVersion == 1) {
            RealmObjectSchema attachmentSchema =
                    schema.create("Attachment").addField("etag", String.class).addField("url", String.class)
                            .addField("path", String.class);
            // All classes are created empty first, so that the link fields added below can point
            // at one another, for example Store to Report and User to Store, whatever order the
            // fields are added in.
            RealmObjectSchema bearingSchema = schema.create("Bearing");
            RealmObjectSchema chainSchema = schema.create("Chain");
            RealmObjectSchema claimSchema = schema.create("Claim");
            RealmObjectSchema coordinatesSchema = schema.create("Coordinates");
            RealmObjectSchema posSchema = schema.create("Pos");
            RealmObjectSchema reportSchema = schema.create("Report");
            RealmObjectSchema reportValueSchema = schema.create("ReportValue");
            RealmObjectSchema skuSchema = schema.create("Sku");
            RealmObjectSchema storeSchema = schema.create("Store");
            RealmObjectSchema userSchema = schema.create("User");
            RealmObjectSchema geolocationSchema = schema.create("Geolocation");
            RealmObjectSchema realmMediaSchema = schema.get("RealmMedia");

            realmMediaSchema.addField("category", String.class).addField("name", String.class);

            // Boxed types such as Double.class give nullable fields, while Boolean.TYPE gives a
            // required primitive field. That difference is why the version 16 and 19 blocks later
            // convert the boxed Boolean flags.
            geolocationSchema.addField("longitude", Double.class).addField("latitude", Double.class)
                    .addField("accuracy", Float.class).addField("date", Long.class).addField("type", String.class)
                    .addField("cheated", Boolean.TYPE).addField("correct", Boolean.TYPE)
                    .addRealmObjectField("photo", realmMediaSchema).addField("error", Boolean.TYPE);

            bearingSchema.addField("id", Long.class, FieldAttribute.PRIMARY_KEY).addField("geolocationType", String.class)
                    .addField("posId", Long.class).addField("accuracy", Float.class).addField("cheated", Boolean.TYPE)
                    .addField("uploaded", Boolean.TYPE).addField("date", Long.class).addField("longitude", Double.class)
                    .addField("latitude", Double.class).addRealmObjectField("user", userSchema);

            chainSchema.addField("id", Long.class).addField("name", String.class);

            claimSchema.addField("expectedFixDate", Long.class).addField("notes", String.class);

            coordinatesSchema.addField("longitude", Double.class).addField("latitude", Double.class);

            posSchema.addField("address", String.class).addRealmObjectField("chain", chainSchema);

            // guid is the Report primary key here; the version 43 block rebuilds it, and the
            // version 47 block drops the key.
            reportSchema.addField("guid", String.class, FieldAttribute.PRIMARY_KEY).addRealmObjectField("claim", claimSchema)
                    .addRealmObjectField("store", storeSchema).addField("ready", Boolean.class).addField("expired", Boolean.class)
                    .addField("revision", Boolean.class).addField("uploaded", Boolean.class)
                    .addField("forceClosed", Boolean.class).addField("id", Long.class).addField("serverId", Long.class)
                    .addField("uploadedDate", Long.class).addField("startDate", Long.class)
                    .addField("lastModified", Long.class).addField("posId", Long.class)
                    .addField("reportDate", Long.class).addField("storeId", Long.class)
                    .addField("cvHotlineRange", String.class).addField("hotlineRange", String.class)
                    .addField("contract", String.class).addField("userComment", String.class)
                    .addField("notes", String.class).addField("commentType", String.class)
                    .addField("mLastError", String.class).addRealmListField("reportValues", reportValueSchema)
                    .addRealmListField("mediaList", realmMediaSchema).addRealmListField("geolocations", geolocationSchema)
                    .addRealmListField("planograms", attachmentSchema);

            reportValueSchema.addRealmObjectField("attachment", attachmentSchema).addRealmObjectField("sku", skuSchema)
                    .addField("id", Long.class).addField("name", String.class).addField("description", String.class)
                    .addField("type", String.class).addField("priority", String.class)
                    .addField("clientId", String.class).addField("value", String.class)
                    .addField("posSpecific", Boolean.TYPE).addField("requiresPhoto", Boolean.TYPE)
                    .addField("max", Integer.TYPE).addField("min", Integer.TYPE).addRealmListField("mediaList", realmMediaSchema)
                    .addField("category", String.class).addField("hotline", String.class);

            skuSchema.addField("id", Long.class).addField("brand", String.class)
                    .addField("brandLowCase", String.class).addField("category", String.class)
                    .addField("categoryLowCase", String.class).addField("skuPackage", String.class)
                    .addField("skuPackageLowCase", String.class).addField("plu", String.class)
                    .addField("subGroup", String.class).addField("subGroupLowCase", String.class)
                    .addField("group", String.class).addField("groupLowCase", String.class)
                    .addField("name", String.class).addField("placement", String.class)
                    .addField("placementLowCase", String.class).addRealmObjectField("attachment", attachmentSchema);

            storeSchema.addField("id", Long.class, FieldAttribute.PRIMARY_KEY).addField("posId", Long.class)
                    .addRealmObjectField("coordinates", coordinatesSchema).addField("address", String.class)
                    .addField("chain", String.class).addField("checkInComplete", Boolean.class)
                    .addField("checkOutComplete", Boolean.class).addRealmListField("reportList", reportSchema)
                    .addRealmObjectField("checkIn", geolocationSchema).addRealmObjectField("checkOut", geolocationSchema)
                    .addRealmListField("mediaRealmList", realmMediaSchema);

            userSchema.addField("id", Long.class, FieldAttribute.PRIMARY_KEY).addField("login", String.class)
                    .addField("authHash", String.class).addField("logged", Boolean.TYPE)
                    .addRealmListField("storeList", storeSchema).addField("lastLoginDate", Long.class);

            // oldVersion is a local parameter, so bumping it only steers the blocks below; Realm
            // records the new version once migrate returns.
            oldVersion += 1L;
        }
        if (oldVersion == 2) {
            schema.get("Report").addField("oldStyle", Boolean.class);
            oldVersion += 1L;
        }
        if (oldVersion == 3) {
            // The String contract is removed before a link with the same name is added, because a
            // class cannot hold two fields with one name; the old contract text is not carried
            // over.
            schema.get("Report").removeField("contract");
            RealmObjectSchema contractSchema = schema.create("Contract");
            contractSchema.addField("id", Long.class);
            contractSchema.addField("title", String.class);
            schema.get("Report").addRealmObjectField("contract", contractSchema);
            oldVersion += 1L;
        }
        if (oldVersion == 4) {
            RealmObjectSchema reportsSchema = schema.get("ReportValue");
            reportsSchema.addField("oldValue", String.class);
            reportsSchema.addField("oldHotline", String.class);
            oldVersion += 1L;
        }
        if (oldVersion == 5) {
            // Converts type and category from String to int with the temporary-field pattern. The
            // order matters: transform must run while both the old and the temporary fields exist,
            // and the renames can only run once the old names are free.
            schema.get("ReportValue")
                    .addField("rv_type_tmp_key", Integer.TYPE)
                    .addField("rv_category_tmp_key", Integer.TYPE)
                    .transform(Migration::convertEnumOrdinals)
                    .removeField("type")
                    .removeField("category")
                    .renameField("rv_type_tmp_key", "type")
                    .renameField("rv_category_tmp_key", "category");
            oldVersion += 1L;
        }
        if (oldVersion == 6) {
            // The index goes on the int category field created in the version 5 block.
            schema.get("ReportValue")
                    .addIndex("category");
            oldVersion += 1L;
        }
        if (oldVersion == 7) {
            schema.get("Sku")
                    .addIndex("id");
            oldVersion += 1L;
        }
        if (oldVersion == 8) {
            schema.get("Sku")
                    .addIndex("name")
                    .addIndex("brand")
                    .addIndex("category")
                    .addIndex("skuPackage")
                    .addIndex("subGroup")
                    .addIndex("group")
                    .addIndex("placement");
            oldVersion += 1L;
        }
        if (oldVersion == 9) {
            schema.get("ReportValue")
                    .addIndex("id");
            oldVersion += 1;
        }
        if (oldVersion == 10) {
            // Report gets a direct Sku list, and Sku gets a list of ReportValues. The ReportValue
            // link to Sku is removed in the next block and only added back in the version 14
            // block.
            schema.get("Report")
                    .addRealmListField("skuList", schema.get("Sku"));
            schema.get("Sku")
                    .addRealmListField("reportValues", schema.get("ReportValue"));
            oldVersion += 1;
        }
        if (oldVersion == 11) {
            schema.get("ReportValue")
                    .removeField("sku");
            oldVersion += 1;
        }
        if (oldVersion == 12) {
            // skuFields is a list of primitive Integers; remnantsType is a nullable Integer,
            // unlike the Boolean.TYPE fields.
            schema.get("Sku")
                    .addRealmListField("skuFields", Integer.class)
                    .addField("face", String.class)
                    .addField("price", String.class)
                    .addField("remnants", String.class)
                    .addField("hotline", String.class)
                    .addField("remnantsType", Integer.class);
            oldVersion += 1;
        }
        if (oldVersion == 13) {
            // serverId is added with its own index. The plain index on id is removed before id
            // becomes the primary key, because a primary key brings its own index. The existing
            // Sku ids must be distinct, or adding the key fails.
            schema.get("Sku")
                    .addField("serverId", Long.class, FieldAttribute.INDEXED)
                    .removeIndex("id")
                    .addPrimaryKey("id");
            oldVersion += 1L;
        }
        if (oldVersion == 14) {
            schema.get("ReportValue")
                    .addRealmObjectField("sku", schema.get("Sku"));
            oldVersion += 1;
        }
        if (oldVersion == 15) {
            schema.get("ReportValue")
                    .addField("completed", Boolean.TYPE);
            schema.get("Sku")
                    .addField("completed", Boolean.TYPE);
            oldVersion += 1;
        }
        if (oldVersion == 16) {
            // Replaces the six nullable Boolean report flags with primitive ones through the
            // temporary-field pattern, so from here on these flags can no longer hold null.
            schema.get("Report").addField("ready_tmp", Boolean.TYPE)
                    .addField("expired_tmp", Boolean.TYPE)
                    .addField("revision_tmp", Boolean.TYPE)
                    .addField("uploaded_tmp", Boolean.TYPE)
                    .addField("forceClosed_tmp", Boolean.TYPE)
                    .addField("oldStyle_tmp", Boolean.TYPE)
                    .transform(Migration::convertReportFlags)
                    .removeField("ready")
                    .removeField("expired")
                    .removeField("revision")
                    .removeField("uploaded")
                    .removeField("forceClosed")
                    .removeField("oldStyle")
                    .renameField("ready_tmp", "ready")
                    .renameField("expired_tmp", "expired")
                    .renameField("revision_tmp", "revision")
                    .renameField("uploaded_tmp", "uploaded")
                    .renameField("forceClosed_tmp", "forceClosed")
                    .renameField("oldStyle_tmp", "oldStyle");
            oldVersion++;
        }
        if (oldVersion == 17) {
            schema.get("Report").addField("revisionComment", String.class);
            oldVersion += 1L;
        }
        if (oldVersion == 18) {
            schema.get("Report").addField("revisionDeclineDate", Long.class);
            oldVersion += 1L;
        }
        if (oldVersion == 19) {
            // Same pattern as the version 16 block, applied to the two Store check flags through
            // convertStoreFlags.
            schema.get("Store").addField("checkInComplete_tmp", Boolean.TYPE)
                    .addField("checkOutComplete_tmp", Boolean.TYPE)
                    .transform(Migration::convertStoreFlags)
                    .removeField("checkInComplete")
                    .removeField("checkOutComplete")
                    .renameField("checkInComplete_tmp", "checkInComplete")
                    .renameField("checkOutComplete_tmp", "checkOutComplete");
            oldVersion++;
        }
        if (oldVersion == 20) {
            schema.get("ReportValue").addField("subTaskId", Long.class);
            oldVersion++;
        }
        if (oldVersion == 21) {
            // Changes data only, not the schema. The query keeps ReportValues whose int type
            // equals the ordinal of DataType.bool and whose String value is exactly "0" or "1".
            // beginGroup and endGroup keep the or inside the and, so a "1" stored under any other
            // type is not picked up.
            RealmQuery<DynamicRealmObject> reportValueQuery = realm.where("ReportValue");
            reportValueQuery.equalTo("type", DataType.bool.ordinal())
                    .and()
                    .beginGroup()
                    .equalTo("value", "0").or().equalTo("value", "1").endGroup()
                    .findAll().stream().forEach(Migration::convertValueToType);
            oldVersion++;
        }
        if (oldVersion == 22) {
            schema.get("Report").addField("contractComment", String.class);
            oldVersion++;
        }
        if (oldVersion == 23) {
            schema.get("RealmMedia").addField("path", String.class);
            oldVersion++;
        }
        if (oldVersion == 24) {
            schema.get("Report").renameField("mLastError", "lastUploadError");
            oldVersion++;
        }
        if (oldVersion == 25) {
            schema.get("User").addField("useAppCamera", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 26) {
            // New class with two primitive long fields, ntp and reference.
            schema.create("Clock")
                    .addField("ntp", Long.TYPE)
                    .addField("reference", Long.TYPE);
            // The version jumps from 26 straight to 29, so the version 29 block and all the blocks
            // after it run next.
            oldVersion = 29;
        }
        if (oldVersion == 29) {
            schema.get("RealmMedia").addField("stub", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 30) {
            schema.get("User").addField("password", String.class);
            oldVersion++;
        }
        if (oldVersion == 31) {
            // From here on, User rows are no longer kept unique by id.
            schema.get("User").removePrimaryKey();
            oldVersion++;
        }
        if (oldVersion == 32) {
            schema.get("User").addField("accountVersion", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 33) {
            // setRequired makes category, name, path and type non-null, while storeId,
            // reportValueId and reportGuid stay nullable. reportGuid and reportValueId are what
            // the version 58 block uses to find the ReportValue that a row belongs to.
            schema.create("TempMedia")
                    .addField("category", String.class).setRequired("category", true)
                    .addField("name", String.class).setRequired("name", true)
                    .addField("path", String.class).setRequired("path", true)
                    .addField("type", Integer.class).setRequired("type", true)
                    .addField("storeId", Long.class)
                    .addField("reportValueId", Integer.class)
                    .addField("reportGuid", String.class);
            oldVersion++;
        }
        if (oldVersion == 34) {
            schema.get("Report").addField("byTrotter", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 35) {
            schema.get("Report").addField("alreadyExistOnServer", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 36) {
            // Report drops its Long ids. Its store link follows in the next block, which leaves
            // Store.reportList as the only tie between a store and its reports.
            schema.get("Report").removeField("storeId");
            schema.get("Report").removeField("posId");
            schema.get("Report").removeField("id");
            oldVersion++;
        }
        if (oldVersion == 37) {
            schema.get("Report").removeField("store");
            oldVersion++;
        }
        if (oldVersion == 38) {
            schema.get("User").addField("useAlternativeGeo", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 39) {
            schema.get("Sku").addField("barcode", String.class);
            oldVersion++;
        }
        if (oldVersion == 40) {
            schema.get("Attachment").removeField("path");
            oldVersion++;
        }
        if (oldVersion == 41) {
            schema.get("ReportValue").addField("serverId", Long.class);
            oldVersion++;
        }
        if (oldVersion == 42) {
            schema.get("Report").addField("actionHotlineRange", String.class);
            oldVersion++;
        }
        if (oldVersion == 43) {
            // oldStyle is dropped, then the guid is rebuilt: trimGuidSuffix fills newGuid, the old
            // guid is removed, and newGuid takes its name and becomes the primary key again.
            // Adding the key requires the trimmed guids to be unique; two reports that differ only
            // in their last two parts would make addPrimaryKey fail.
            schema.get("Report").removeField("oldStyle");
            schema.get("Report").addField("newGuid", String.class)
                    .transform(Migration::trimGuidSuffix)
                    .removeField("guid")
                    .renameField("newGuid", "guid")
                    .addPrimaryKey("guid");
            oldVersion++;
        }
        if (oldVersion == 44) {
            // The claim link becomes a boolean. newClaim is filled by migrateClaimRevision while
            // the link still exists, and only then is the link removed and newClaim renamed. The
            // Claim class is removed last, once no field points at it.
            schema.get("Report").addField("newClaim", Boolean.TYPE)
                    .transform(Migration::migrateClaimRevision)
                    .removeField("claim")
                    .renameField("newClaim", "claim");
            schema.remove("Claim");
            oldVersion++;
        }
        if (oldVersion == 45) {
            // A data-only pass that runs copyHotlineRange over every report once the version 42
            // block has added actionHotlineRange.
            schema.get("Report").transform(Migration::copyHotlineRange);
            oldVersion++;
        }
        if (oldVersion == 46) {
            // New class whose four String fields are required; it is linked from Report as a list
            // and made embedded in the version 48 block.
            RealmObjectSchema smartMerchTaskSchema = schema.create("SmartMerchTask")
                    .addField("sceneId", String.class, FieldAttribute.REQUIRED)
                    .addField("sceneName", String.class, FieldAttribute.REQUIRED)
                    .addField("taskName", String.class, FieldAttribute.REQUIRED)
                    .addField("taskDescription", String.class, FieldAttribute.REQUIRED)
                    .addField("taskId", Long.TYPE)
                    .addField("completed", Boolean.TYPE)
                    .addField("rerunTimes", Integer.TYPE);
            schema.get("Report").addRealmListField("smartMerchTasks", smartMerchTaskSchema);
            oldVersion++;
        }
        if (oldVersion == 47) {
            // Prepares Sku, Attachment, ReportValue and RealmMedia to become embedded at the end
            // of this block. Embedded classes cannot have primary keys, so the keys are dropped
            // first. Each embedded object needs exactly one parent, so the back-link lists
            // Sku.reportValues and Store.mediaRealmList are removed as well.
            schema.get("Sku").removeField("reportValues").removePrimaryKey();
            schema.get("Store").removeField("mediaRealmList");
            schema.get("Report").removePrimaryKey();
            schema.get("RealmMedia").removeField("mediaFile").removePrimaryKey();
            // Each Attachment is visited once. Every Sku and ReportValue link to it is pointed at
            // its own copy, and every Report planograms list that holds it gets a copy appended.
            // Deleting the original then removes it from those lists as well. Realm iterates
            // results over a snapshot, so the copies created here are not visited again. An
            // attachment that nothing links to is simply deleted.
            for (DynamicRealmObject attachment : realm.where("Attachment").findAll()) {
                for (DynamicRealmObject sku : attachment.linkingObjects("Sku", "attachment"))
                    sku.set("attachment", this.copyAttachment(realm, attachment));
                for (DynamicRealmObject reportValue : attachment.linkingObjects("ReportValue", "attachment"))
                    reportValue.set("attachment", this.copyAttachment(realm, attachment));
                for (DynamicRealmObject report : attachment.linkingObjects("Report", "planograms"))
                    report.getList("planograms").add(this.copyAttachment(realm, attachment));

                attachment.deleteFromRealm();
            }
            // This runs after the attachment pass, so each Sku copied here already holds a private
            // attachment. copySku copies that one again, and it is deleted here with the Sku.
            for (DynamicRealmObject sku : realm.where("Sku").findAll()) {
                // Every ReportValue that links this Sku gets a separate copy, and every Report
                // skuList holding it gets one appended. The original then disappears from those
                // lists when it is deleted below.
                for (DynamicRealmObject reportValue : sku.linkingObjects("ReportValue", "sku"))
                    reportValue.set("sku", this.copySku(realm, sku));

                for (DynamicRealmObject report : sku.linkingObjects("Report", "skuList"))
                    report.getList("skuList").add(this.copySku(realm, sku));

                // Deleting a Sku leaves the objects it links to in place while Attachment is still
                // standalone, so its attachment has to be deleted explicitly, or it would remain
                // with no parent.
                DynamicRealmObject skuAttachment = (DynamicRealmObject) sku.get("attachment");
                if (skuAttachment != null)
                    skuAttachment.deleteFromRealm();
                sku.deleteFromRealm();
            }
            // The same treatment for RealmMedia. Each report that links the media gets a copy
            // appended to its mediaList, and a report value gets one only while its list still
            // contains the original. The original is deleted afterwards, which takes it out of
            // those lists.
            for (DynamicRealmObject realmMedia : realm.where("RealmMedia").findAll()) {
                RealmResults<DynamicRealmObject> mediaReports =
                        realmMedia.linkingObjects("Report", "mediaList");
                RealmResults<DynamicRealmObject> mediaReportValues =
                        realmMedia.linkingObjects("ReportValue", "mediaList");
                for (DynamicRealmObject mediaReport : mediaReports) {
                    RealmList<DynamicRealmObject> newMediaList =
                            mediaReport.getList("mediaList");
                    newMediaList.add(this.copyRealmMedia(realm, realmMedia));
                }
                for (DynamicRealmObject mediaReportValue : mediaReportValues) {
                    RealmList<DynamicRealmObject> valuesMediaList =
                            mediaReportValue.getList("mediaList");
                    if (valuesMediaList.contains(realmMedia))
                        valuesMediaList.add(this.copyRealmMedia(realm, realmMedia));
                }
                realmMedia.deleteFromRealm();
            }

            // Embedding is switched on only after every remaining object of these classes has a
            // single parent, because Realm refuses setEmbedded(true) while an object of the class
            // has none or several.
            schema.get("Sku").setEmbedded(true);
            schema.get("Attachment").setEmbedded(true);
            schema.get("ReportValue").setEmbedded(true);
            schema.get("RealmMedia").setEmbedded(true);
            oldVersion++;
        }
        if (oldVersion == 48) {
            // Report becomes embedded, with Store.reportList as its parent. Pos is removed before
            // Chain, so that no remaining field points at Chain when Chain itself is removed.
            schema.get("SmartMerchTask").setEmbedded(true);
            schema.get("Contract").setEmbedded(true);
            schema.get("Coordinates").setEmbedded(true);
            schema.get("Report").setEmbedded(true);

            schema.remove("Pos");
            schema.remove("Chain");
            oldVersion++;
        }
        if (oldVersion == 49) {
            schema.get("TempMedia").addField("tanderSkuCode", String.class);
            // The three new classes hold no rows yet, so embedding them right after they are
            // linked from Report as lists cannot fail on the single-parent rule.
            RealmObjectSchema tanderSignal = schema.create("TanderSignal")
                    .addField("productName", String.class, FieldAttribute.REQUIRED)
                    .addField("productCode", String.class, FieldAttribute.REQUIRED)
                    .addField("amountVirtualRestDetected", Boolean.class)
                    .addField("isAvailable", Boolean.class)
                    .addField("isVirtualRestRisk", Boolean.class)
                    .addField("isProductMissing", Boolean.class)
                    .addField("problemProductCode", Long.class)
                    .addField("problemShopCode", Long.class)
                    .addField("problemProductComment", String.class)
                    .addField("problemShopComment", String.class)
                    .addField("isExpirationDateExceeded", Boolean.class)
                    .addRealmListField("medias", schema.get("RealmMedia"));
            RealmObjectSchema tanderShopProblem = schema.create("TanderShopProblem")
                    .addField("id", Long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED);
            RealmObjectSchema tanderProductProblem = schema.create("TanderProductProblem")
                    .addField("id", Long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED);

            schema.get("Report")
                    .addRealmListField("tanderSignals", tanderSignal)
                    .addRealmListField("tanderShopProblems", tanderShopProblem)
                    .addRealmListField("tanderProductProblems", tanderProductProblem);

            tanderSignal.setEmbedded(true);
            tanderShopProblem.setEmbedded(true);
            tanderProductProblem.setEmbedded(true);
            oldVersion++;
        }
        if (oldVersion == 50) {
            RealmObjectSchema tanderSignal = schema.get("TanderSignal");

            tanderSignal.setRequired("isAvailable", true);
            tanderSignal.setRequired("isVirtualRestRisk", true);

            oldVersion++;
        }
        if (oldVersion == 51) {
            RealmObjectSchema tanderSignal = schema.get("TanderSignal");

            tanderSignal.addField("skipVirtualRestRisk", Boolean.TYPE);
            tanderSignal.addField("skipAvailable", Boolean.TYPE);

            oldVersion++;
        }
        if (oldVersion == 52) {
            RealmObjectSchema tanderSignal = schema.get("TanderSignal");

            // A list of primitive Integers, not a link to another class.
            tanderSignal.addRealmListField("changes", Integer.class);
            oldVersion++;
        }
        if (oldVersion == 53) {
            schema.get("Store").removePrimaryKey();
            oldVersion++;
        }
        if (oldVersion == 54) {
            schema.get("Report").addField("recommendation", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 55) {
            // A new class with four required fields, linked from Report as a single object and
            // then embedded.
            RealmObjectSchema emRouteCredentials = schema.create("EmRouteCredentials")
                    .addField("shopId", Long.class, FieldAttribute.REQUIRED)
                    .addField("userId", Long.class, FieldAttribute.REQUIRED)
                    .addField("login", String.class, FieldAttribute.REQUIRED)
                    .addField("password", String.class, FieldAttribute.REQUIRED);

            schema.get("Report")
                    .addRealmObjectField("emRouteCredentials", emRouteCredentials);

            emRouteCredentials.setEmbedded(true);
            oldVersion++;
        }
        if (oldVersion == 56) {
            // Drops the six lowercase copies of the Sku text fields.
            schema.get("Sku")
                    .removeField("brandLowCase")
                    .removeField("categoryLowCase")
                    .removeField("skuPackageLowCase")
                    .removeField("subGroupLowCase")
                    .removeField("groupLowCase")
                    .removeField("placementLowCase");
            oldVersion++;
        }
        if (oldVersion == 57) {
            // From here on, ReportValue ids and names are non-null; the version 58 map below
            // relies on this, since no real id can then produce a key ending in "/null".
            schema.get("ReportValue")
                    .setRequired("id", true)
                    .setRequired("name", true);

            oldVersion++;
        }
        if (oldVersion == 58) {
            // A TempMedia row points at a ReportValue by its report's guid and the value's old id;
            // it takes the new id of that value, and a random one only when no such value is left.
            Map<String, UUID> newReportValueIds = new HashMap<>();
            // A key is the report's guid, a slash and the value's old Long id, for example
            // "g1/42". Keys are recorded inside the ReportValue transform while the old id still
            // exists, and read by the TempMedia transform that runs afterwards, so the two
            // transforms must stay in this order. Long and Integer both print as plain digits, so
            // equal numbers give equal keys.
            schema.get("ReportValue")
                    .addField("id_tmp", UUID.class)
                    .transform(reportValue -> {
                        assignIdTmpUuid(reportValue);
                        for (DynamicRealmObject report : reportValue.linkingObjects("Report", "reportValues"))
                            newReportValueIds.put(report.getString("guid") + "/" + reportValue.get("id"), reportValue.get("id_tmp"));
                    })
                    .removeField("id")
                    .renameField("id_tmp", "id")
                    .setRequired("id", true)
                    .addIndex("id");
            schema.get("TempMedia")
                    .addField("reportValueId_tmp", UUID.class)
                    .transform(media -> {
                        // A null reportValueId gives a key such as "g1/null", which no entry has,
                        // so that row falls back to a random UUID.
                        UUID newId = newReportValueIds.get(media.getString("reportGuid") + "/" + media.get("reportValueId"));
                        if (newId != null)
                            media.setUUID("reportValueId_tmp", newId);
                        else
                            assignReportValueIdUuid(media);
                    })
                    .removeField("reportValueId")
                    .renameField("reportValueId_tmp", "reportValueId");

            oldVersion++;
        }
        if (oldVersion == 59) {
            // Drops five ReportValue fields; subTaskId was added in the version 20 block, and
            // oldValue and oldHotline in the version 4 block.
            schema.get("ReportValue")
                    .removeField("subTaskId")
                    .removeField("oldValue")
                    .removeField("oldHotline")
                    .removeField("priority")
                    .removeField("clientId");
            oldVersion++;
        }
        if (oldVersion == 60) {
            // serverId and name become non-null, and the Long id is replaced by a random UUID
            // through assignSkuIdTmpUuid. The index on the old id goes away with that field; the
            // version 76 block adds one on the new id.
            schema.get("Sku")
                    .removeField("subGroup")
                    .setRequired("serverId", true).setRequired("name", true)
                    .addField("id_tmp", UUID.class)
                    .transform(Migration::assignSkuIdTmpUuid)
                    .removeField("id")
                    .renameField("id_tmp", "id")
                    .setRequired("id", true);
            oldVersion++;
        }
        if (oldVersion == 61) {
            schema.get("Report").removeField("expired");
            oldVersion++;
        }
        if (oldVersion == 62) {
            schema.get("Report").removeField("ready");
            oldVersion++;
        }
        if (oldVersion == 63) {
            // From here on, these four Store fields must be non-null.
            schema.get("Store")
                    .setRequired("id", true)
                    .setRequired("posId", true)
                    .setRequired("address", true)
                    .setRequired("chain", true);
            oldVersion++;
        }
        if (oldVersion == 64) {
            // Every report's uploaded flag, a primitive boolean since the version 16 block, is
            // overwritten with alreadyExistOnServer, and its earlier value is discarded.
            for (DynamicRealmObject report : realm.where("Report").findAll()) {
                boolean uploaded = report.getBoolean("alreadyExistOnServer");
                report.setBoolean("uploaded", uploaded);
            }
            oldVersion++;
        }
        if (oldVersion == 65) {
            for (DynamicRealmObject report : realm.where("Report").findAll()) {
                // Strips one leading run of digits and its colon, so "12:abc" becomes "abc", while
                // a guid without such a prefix stays the same. A null guid would throw
                // NullPointerException on replaceFirst.
                String newGuid = report.getString("guid").replaceFirst("^[\\d]+:", "");
                report.setString("guid", newGuid);
            }
            oldVersion++;
        }
        if (oldVersion == 66) {
            for (DynamicRealmObject report : realm.where("Report").findAll()) {
                // Prefixes each guid with the id of the user who owns the report's store: for user
                // 7 and guid "abc" the result is "7:abc". The store is found through
                // Store.reportList and the user through User.storeList. first() throws on an empty
                // result, so every report must sit in some store's list, and that store in some
                // user's list.
                DynamicRealmObject store = report.linkingObjects("Store", "reportList")
                        .first();
                DynamicRealmObject user = store.linkingObjects("User", "storeList").first();
                String tempGuid = report.getString("guid");
                report.setString("guid", user.getLong("id") + ":" + tempGuid);
            }
            oldVersion++;
        }
        if (oldVersion == 67) {
            schema.get("Store")
                    .addRealmListField("medias", schema.get("RealmMedia"))
                    .addRealmListField("geolocations", schema.get("Geolocation"));
            oldVersion++;
        }
        if (oldVersion == 68) {
            // checkInComplete stays, while checkOutComplete and the two Geolocation links are
            // removed; the Store geolocations list added in the version 67 block remains.
            schema.get("Store")
                    .removeField("checkOutComplete")
                    .removeField("checkIn")
                    .removeField("checkOut");
            oldVersion++;
        }
        if (oldVersion == 69) {
            schema.get("Report")
                    .addField("checkoutDate", Double.class)
                    .addField("receiveData", Double.class);
            oldVersion++;
        }
        if (oldVersion == 70) {
            // A list of primitive Strings on Report.
            schema.get("Report")
                    .addRealmListField("customerFiles", String.class);
            oldVersion++;
        }
        if (oldVersion == 71) {
            // The field is added as nullable and then made required in a second call.
            schema.get("TanderSignal")
                    .addField("serverId", Long.class)
                    .setRequired("serverId", true);
            oldVersion++;
        }
        if (oldVersion == 72) {
            schema.get("TanderSignal")
                    .addField("rest", Double.class)
                    .addField("akcPrice", Double.class);
            oldVersion++;
        }
        if (oldVersion == 73) {
            schema.get("TanderSignal")
                    .addField("osaRest", Double.class)
                    .addField("osaAkcPrice", Double.class);
            oldVersion++;
        }
        if (oldVersion == 74) {
            // Signals move from a list on Report to a single link on Sku, so a Sku holds at most
            // one signal.
            schema.get("Report")
                    .removeField("tanderSignals");
            schema.get("Sku")
                    .addRealmObjectField("signal", schema.get("TanderSignal"));
            oldVersion++;
        }
        if (oldVersion == 75) {
            // Trims the signal class and renames the two product problem fields; the photo links
            // added here are removed again in the version 81 block.
            schema.get("TanderSignal")
                    .removeField("osaRest")
                    .removeField("osaAkcPrice")
                    .removeField("problemShopCode")
                    .removeField("problemShopComment")
                    .removeField("medias")
                    .removeField("skipVirtualRestRisk")
                    .removeField("skipAvailable")
                    .removeField("amountVirtualRestDetected")
                    .removeField("isProductMissing")
                    .renameField("problemProductCode", "problemCode")
                    .renameField("problemProductComment", "problemComment")
                    .addRealmObjectField("photoBefore", schema.get("RealmMedia"))
                    .addRealmObjectField("photoAfter", schema.get("RealmMedia"));
            schema.get("TempMedia")
                    .removeField("tanderSkuCode")
                    .addField("skuGuid", UUID.class);
            oldVersion++;
        }
        if (oldVersion == 76) {
            schema.get("Sku")
                    .addIndex("id");
            schema.get("TanderSignal")
                    .addField("id", UUID.class)
                    .setRequired("id", true);
            // Each existing signal gets its own random UUID, so that the new required id is
            // distinct from row to row.
            for (DynamicRealmObject signal : realm.where("TanderSignal").findAll()) {
                UUID uuid = UUID.randomUUID();
                signal.setUUID("id", uuid);
            }
            oldVersion++;
        }
        if (oldVersion == 77) {
            schema.get("Sku")
                    .addField("aprice", String.class);
            oldVersion++;
        }
        if (oldVersion == 78) {
            schema.get("TanderShopProblem")
                    .addField("code", String.class)
                    .setRequired("code", true);
            schema.get("TanderProductProblem")
                    .addField("code", String.class)
                    .setRequired("code", true);
            // Removing and re-adding problemCode changes its type from Long to String; existing
            // codes are not converted.
            schema.get("TanderSignal")
                    .removeField("problemCode")
                    .addField("problemCode", String.class);
            oldVersion++;
        }
        if (oldVersion == 79) {
            // The name was a nullable Boolean until the version 75 block removed it; it comes back
            // here as a required Integer.
            schema.get("TanderSignal")
                    .addField("amountVirtualRestDetected", Integer.class)
                    .setRequired("amountVirtualRestDetected", true);
            oldVersion++;
        }
        if (oldVersion == 80) {
            schema.get("TanderSignal")
                    .addField("priceListType", Integer.class)
                    .setRequired("priceListType", true);
            oldVersion++;
        }
        if (oldVersion == 81) {
            schema.get("TanderSignal")
                    .removeField("photoBefore")
                    .removeField("photoAfter");
            schema.get("Sku")
                    .addRealmListField("mediaList", schema.get("RealmMedia"));
            oldVersion++;
        }
        if (oldVersion == 82) {
            // The Sku field is added before the loop, and the signal field is removed only after
            // it, so both exist while each count is copied.
            schema.get("Sku")
                    .addField("amountVirtualRestDetected", Integer.class);
            for (DynamicRealmObject report : realm.where("TanderSignal").findAll()) {
                // getLong reads the Integer field, and the cast narrows the value back to int for
                // setInt.
                int amount = (int) report.getLong("amountVirtualRestDetected");
                // Signals are embedded and, after the version 74 block, linked only from
                // Sku.signal, so the result holds the Sku that owns this signal.
                DynamicRealmObject sku = report.linkingObjects("Sku", "signal").first();
                if (sku != null)
                    sku.setInt("amountVirtualRestDetected", amount);
            }
            schema.get("TanderSignal").removeField("amountVirtualRestDetected");
            oldVersion++;
        }
        if (oldVersion == 83) {
            schema.get("User").addField("dpiScaleStep", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 84) {
            schema.get("User").addField("dpiTest", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 85) {
            schema.get("Report").addField("tander", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 86) {
            schema.get("Report").addField("projectId", Long.TYPE);
            oldVersion++;
        }
        if (oldVersion == 87) {
            for (DynamicRealmObject sku : realm.where("Sku").findAll())
                if (sku.getList("skuFields", Integer.class).size() == 1) {
                    sku.setList("skuFields", new RealmList<>());
                }
            oldVersion++;
        }
        if (oldVersion == 88) {
            schema.get("Report").addField("clientId", String.class);
            oldVersion++;
        }
        if (oldVersion == 89) {
            schema.get("Report").addField("smartMerch", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 90) {
            schema.get("Report").addField("feedback", String.class);
            oldVersion++;
        }
        if (oldVersion == 91) {
            // copies the logged-in user into the Room database on a background thread
            RealmQuery<DynamicRealmObject> users = realm.where("User");
            // equalTo updates the query in place, so findFirst returns the first User with logged
            // set to true, or null when there is none; a user with a null id is skipped too.
            users.equalTo("logged", true);
            DynamicRealmObject user = users.findFirst();
            if (user != null && !user.isNull("id")) {
                // Every field is read into the Room User here, on the migration's thread, because
                // Realm objects are confined to the thread that opened them and cannot be read
                // from inside the new thread.
                User roomUser = new User(user.getLong("id"), user.getString("login"), user.getString("password"),
                        user.getString("authHash"), user.getBoolean("useAppCamera"), user.getBoolean("useAlternativeGeo"), (int) user.getLong("dpiScaleStep"), true);
                // The insert runs on its own thread and is never joined. migrate goes on without
                // waiting, and a failure in the Room write does not affect the Realm migration.
                // Room by default refuses database access on the main thread, which a separate
                // thread avoids.
                new Thread(() -> saveUser(roomUser)).start();
            }
            oldVersion++;
        }
        if (oldVersion == 92) {
            // The class is marked embedded before ReportValue links to it; with no rows yet, it
            // meets the single-parent rule either way.
            RealmObjectSchema DictionaryValueOption = schema.create("DictionaryValueOption")
                    .addField("dictionaryId", Long.class, FieldAttribute.REQUIRED)
                    .addField("name", String.class, FieldAttribute.REQUIRED)
                    .addField("weight", Integer.TYPE);
            DictionaryValueOption.setEmbedded(true);
            schema.get("ReportValue")
                    .addRealmListField("dictionaryOptions", DictionaryValueOption);
            oldVersion++;
        }
        if (oldVersion == 93) {
            schema.get("ReportValue")
                    .addField("customServiceCategory", Integer.TYPE)
                    .addField("weightPlan", String.class);
            oldVersion++;
        }
        if (oldVersion == 94) {
            // Builds a rule tree: a TaskRule holds condition groups, a group holds conditions and
            // subgroups, a subgroup holds conditions and nested subgroups, and a nested subgroup
            // holds conditions only. The classes are created from the leaves upward, because each
            // addRealmListField needs the schema it points at.
            RealmObjectSchema taskRuleCondition = schema.create("TaskRuleCondition")
                    .addField("sourceKind", Integer.TYPE)
                    .addField("sourceElementId", Long.TYPE)
                    .addField("operator", Integer.TYPE)
                    .addField("numberValue", String.class)
                    .addField("numberValueTo", String.class)
                    .addField("stringValue", String.class)
                    .addField("dictionaryEntryId", Long.TYPE)
                    .addField("booleanValue", Boolean.TYPE)
                    .addField("hasBooleanValue", Boolean.TYPE)
                    .addField("skuMetric", Integer.TYPE)
                    .addField("skuScopeKind", Integer.TYPE)
                    .addField("skuScopeId", Long.TYPE);
            schema.get("TaskRuleCondition").setEmbedded(true);

            RealmObjectSchema taskRuleNestedSubgroup = schema.create("TaskRuleNestedSubgroup")
                    .addField("combineMode", Integer.TYPE)
                    .addRealmListField("conditions", taskRuleCondition);
            schema.get("TaskRuleNestedSubgroup").setEmbedded(true);

            RealmObjectSchema taskRuleSubgroup = schema.create("TaskRuleSubgroup")
                    .addField("combineMode", Integer.TYPE)
                    .addRealmListField("conditions", taskRuleCondition)
                    .addRealmListField("nestedSubgroups", taskRuleNestedSubgroup);
            schema.get("TaskRuleSubgroup").setEmbedded(true);

            RealmObjectSchema taskRuleConditionGroup = schema.create("TaskRuleConditionGroup")
                    .addField("combineMode", Integer.TYPE)
                    .addRealmListField("conditions", taskRuleCondition)
                    .addRealmListField("subgroups", taskRuleSubgroup);
            schema.get("TaskRuleConditionGroup").setEmbedded(true);

            RealmObjectSchema taskRule = schema.create("TaskRule")
                    .addField("serverId", Long.TYPE)
                    .addField("targetKind", Integer.TYPE)
                    .addField("targetElementId", Long.TYPE)
                    .addField("groupsCombineMode", Integer.TYPE)
                    .addRealmListField("conditionGroups", taskRuleConditionGroup);
            schema.get("TaskRule").setEmbedded(true);
            // Only TaskRule is linked from outside the tree; every other class in it is reached
            // through its parent's list.
            schema.get("Report")
                    .addRealmListField("taskRules", taskRule);

            oldVersion++;
        }
        if (oldVersion == 95) {
            // Primitive long ids, so existing Skus read 0 for all five until new data is written.
            schema.get("Sku")
                    .addField("brandId", Long.TYPE)
                    .addField("categoryId", Long.TYPE)
                    .addField("subcategoryId", Long.TYPE)
                    .addField("groupId", Long.TYPE)
                    .addField("subgroupId", Long.TYPE);
            oldVersion++;
        }
        if (oldVersion == 96) {
            schema.get("TaskRuleCondition")
                    .addField("sourceProperty", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 97) {
            schema.get("Report")
                    .addField("aiFullCheck", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 98) {
            // ReportExpiredCheckerService marks reports expired again (step 61 had removed it).
            schema.get("Report")
                    .addField("expired", Boolean.TYPE);
        }

        // Reached for every start version, including one that matches no block and so changes
        // nothing.
        Log.d("RealmMigration", "End Migration");
    }
}

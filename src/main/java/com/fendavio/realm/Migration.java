package com.fendavio.realm;

import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.room.AppDatabase;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.TaskCategory;

import io.realm.RealmQuery;

import java.util.UUID;

import unnamed.BooleanConverter;
import unnamed.SessionDetails;
import unnamed.br;
import unnamed.ia4;
import unnamed.m71;
import unnamed.nt0;
import unnamed.ow3;
import unnamed.p71;
import unnamed.ww3;
import unnamed.xv3;
import unnamed.y42;

public class Migration {
    /**
     * This is the version reached after the last block, which handles 97.
     */
    public static final long DB_VERSION = 98L;

    // drops the last two ':'-separated parts of the guid
    public static void trimGuidSuffix(p71 obj) {
        String val = obj.l("guid");
        if (val != null) {
            String[] parts = val.split(":");
            // The cut length is parts[6] plus parts[7] plus their two colons. With
            // "u:1:2:3:4:5:ab:cde" that is 2 + 3 + 2 = 7, and the 18-character guid keeps its
            // first 11, "u:1:2:3:4:5". This equals the last two parts only when the guid has
            // exactly eight parts; with fewer than eight, parts[7] throws.
            int suffixLength = parts[7].length() + 2;
            int commaLength = parts[6].length() + suffixLength;
            obj.t("newGuid", val.substring(0, val.length() - commaLength));
        }
    }

    public static void migrateClaimRevision(p71 obj) {
        p71 claim = (p71) obj.e("claim");
        if (claim != null) {
            // The fix date and the claim's notes are read from the claim before anything is
            // written on this Report. A report with no claim gets neither value and keeps whatever
            // newClaim already holds.
            long expectedFixDate = claim.j("expectedFixDate");
            // writes revisionDeclineDate directly on the underlying row
            nt0 proxyState = obj.a;
            ((br) proxyState.g).k();
            obj.d("revisionDeclineDate");
            long colKey = ((ia4) proxyState.e).u("revisionDeclineDate");
            ((ia4) proxyState.e).o(colKey, expectedFixDate);
            obj.t("revisionComment", claim.l("notes"));
            obj.q("newClaim", true);
        }
    }

    /**
     * Builds a new Attachment carrying only etag and url. Each call makes a separate object, which
     * is how step 47 gives every owner a private one.
     */
    private p71 copyAttachment(m71 realm, p71 original) {
        p71 copy = realm.z("Attachment");
        copy.p("etag", original.e("etag"));
        copy.p("url", original.e("url"));
        return copy;
    }

    /**
     * Makes a separate RealmMedia per call with the same six fields, so each owning list in step
     * 47 holds its own object.
     */
    private p71 copyRealmMedia(m71 realm, p71 original) {
        p71 copy = realm.z("RealmMedia");
        copy.p("etag", original.e("etag"));
        copy.p("created", original.e("created"));
        copy.p("category", original.e("category"));
        copy.p("name", original.e("name"));
        copy.p("path", original.e("path"));
        copy.p("stub", original.e("stub"));
        return copy;
    }

    /**
     * Creates a standalone Sku for one owner in step 47, including a private copy of its
     * attachment.
     */
    private p71 copySku(m71 realm, p71 original) {
        p71 copy = realm.z("Sku");
        copy.p("id", original.e("id"));
        copy.p("serverId", original.e("serverId"));
        copy.p("brand", original.e("brand"));
        copy.p("brandLowCase", original.e("brandLowCase"));
        copy.p("category", original.e("category"));
        copy.p("categoryLowCase", original.e("categoryLowCase"));
        copy.p("skuPackage", original.e("skuPackage"));
        copy.p("skuPackageLowCase", original.e("skuPackageLowCase"));
        copy.p("plu", original.e("plu"));
        copy.p("subGroup", original.e("subGroup"));
        copy.p("subGroupLowCase", original.e("subGroupLowCase"));
        copy.p("group", original.e("groupLowCase"));
        copy.p("name", original.e("name"));
        copy.p("placement", original.e("placement"));
        copy.s("skuFields", original.h());
        copy.p("face", original.e("face"));
        copy.p("price", original.e("price"));
        copy.p("remnants", original.e("remnants"));
        copy.p("remnantsType", original.e("remnantsType"));
        copy.p("remnantsType", original.e("remnantsType"));
        copy.p("hotline", original.e("hotline"));
        copy.p("barcode", original.e("barcode"));
        copy.p("completed", original.e("completed"));

        // The copy receives a fresh Attachment, and the original Sku's attachment is deleted right
        // away, ahead of the caller deleting the Sku itself.
        p71 attachment = (p71) original.e("attachement");
        if (attachment != null) {
            p71 attachmentCopy = copyAttachment(realm, attachment);
            copy.p("attachement", attachmentCopy);
            attachment.deleteFromRealm();
        }
        return copy;
    }

    /**
     * Enum.valueOf throws on a null or unknown name, so every ReportValue reaching step 5 must
     * hold type and category strings that are DataType and TaskCategory constant names. The stored
     * number is the ordinal, so both enums must keep their declaration order from here on; step 21
     * also queries by DataType.bool.ordinal(). For example, if bool were declared third, "bool"
     * would be stored as 2.
     */
    public static void convertEnumOrdinals(p71 obj) {
        int typeOrdinal = DataType.valueOf(obj.l("type")).ordinal();
        int catOrdinal = TaskCategory.valueOf(obj.l("category")).ordinal();
        obj.r(typeOrdinal, "rv_type_tmp_key");
        obj.r(catOrdinal, "rv_category_tmp_key");
    }

    /**
     * Room rejects queries on the main thread unless configured otherwise, which is why step 91
     * calls this from its own thread rather than inline.
     */
    public static void saveUser(SessionDetails sessionDetails) {
        AppDatabase.instanceCache.bearingDao(FendavioApplication.instance).userDao().insert(sessionDetails);
    }

    /**
     * The old flags were nullable Boolean objects (steps 1 and 2) and the _tmp fields are
     * primitive booleans, so every value passes through BooleanConverter rather than being copied
     * directly.
     */
    public static void convertReportFlags(p71 obj) {
        obj.q("ready_tmp", BooleanConverter.convert(obj.f("ready")));
        obj.q("expired_tmp", BooleanConverter.convert(obj.f("expired")));
        obj.q("revision_tmp", BooleanConverter.convert(obj.f("revision")));
        obj.q("uploaded_tmp", BooleanConverter.convert(obj.f("uploaded")));
        obj.q("forceClosed_tmp", BooleanConverter.convert(obj.f("forceClosed")));
        obj.q("oldStyle_tmp", BooleanConverter.convert(obj.f("oldStyle")));
    }

    /**
     * Same nullable-to-primitive conversion as convertReportFlags, for the two check-in and
     * check-out flags.
     */
    public static void convertStoreFlags(p71 obj) {
        obj.q("checkInComplete_tmp", BooleanConverter.convert(obj.f("checkInComplete")));
        obj.q("checkOutComplete_tmp", BooleanConverter.convert(obj.f("checkOutComplete")));
    }

    /**
     * A fresh random UUID per row; nothing from the old id is kept, so anything that stored an old
     * numeric Sku id no longer matches.
     */
    public static void assignSkuIdTmpUuid(p71 obj) {
        obj.u("id_tmp", UUID.randomUUID());
    }

    public static void assignReportValueIdUuid(p71 obj) {
        obj.u("reportValueId_tmp", UUID.randomUUID());
    }

    /**
     * This only fills actionHotlineRange when it is still null, so a value already present is
     * never overwritten by cvHotlineRange.
     */
    public static void copyHotlineRange(p71 obj) {
        String r = obj.l("cvHotlineRange");
        String ahl = obj.l("actionHotlineRange");
        if (ahl == null)
            obj.t("actionHotlineRange", r);
    }

    /**
     * A fresh random UUID per ReportValue; the old numeric id is not carried into it.
     */
    public static void assignIdTmpUuid(p71 obj) {
        obj.u("id_tmp", UUID.randomUUID());
    }

    /**
     * A value of 1 sets type 0, and a value of 0 sets type 1. A null value or any other number
     * leaves type unchanged, and non-numeric text would make parseInt throw.
     */
    public static void convertValueToType(p71 obj) {
        String val = (String) obj.e("value");
        if (val != null) {
            int val2 = Integer.parseInt(val);
            if (val2 == 1) {
                obj.r(0, "type");
            } else if (val2 == 0) {
                obj.r(1, "type");
            }
        }
    }

    /**
     * Every Migration equals every other, since the class keeps no state; configurations built
     * with separate instances compare as equal.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof Migration;
    }

    /**
     * Each block runs only when oldVersion equals its number and then advances it, so a database
     * at any older version passes through every later block in order. A new step goes at the end,
     * and DB_VERSION must move with it. newVersion is only logged.
     */
    public void migrate(m71 realm, long oldVersion, long newVersion) {
        y42 schema = realm.u();
        Log.w("Realm Migration", "Start migration: " + oldVersion + " to " + newVersion);
        if (oldVersion == 1) {
            ow3 attachmentSchema =
                    schema.b("Attachment").a("etag", String.class).a("url", String.class)
                            .a("path", String.class);
            ow3 bearingSchema = schema.b("Bearing");
            ow3 chainSchema = schema.b("Chain");
            ow3 claimSchema = schema.b("Claim");
            ow3 coordinatesSchema = schema.b("Coordinates");
            ow3 posSchema = schema.b("Pos");
            ow3 reportSchema = schema.b("Report");
            ow3 reportValueSchema = schema.b("ReportValue");
            ow3 skuSchema = schema.b("Sku");
            ow3 storeSchema = schema.b("Store");
            ow3 userSchema = schema.b("User");
            ow3 geolocationSchema = schema.b("Geolocation");
            ow3 realmMediaSchema = schema.c("RealmMedia");

            realmMediaSchema.a("category", String.class).a("name", String.class);

            geolocationSchema.a("longitude", Double.class).a("latitude", Double.class)
                    .a("accuracy", Float.class).a("date", Long.class).a("type", String.class)
                    .a("cheated", Boolean.TYPE).a("correct", Boolean.TYPE)
                    .f("photo", realmMediaSchema).a("error", Boolean.TYPE);

            bearingSchema.a("id", Long.class, new int[]{2}).a("geolocationType", String.class)
                    .a("posId", Long.class).a("accuracy", Float.class).a("cheated", Boolean.TYPE)
                    .a("uploaded", Boolean.TYPE).a("date", Long.class).a("longitude", Double.class)
                    .a("latitude", Double.class).f("user", userSchema);

            chainSchema.a("id", Long.class).a("name", String.class);

            claimSchema.a("expectedFixDate", Long.class).a("notes", String.class);

            coordinatesSchema.a("longitude", Double.class).a("latitude", Double.class);

            posSchema.a("address", String.class).f("chain", chainSchema);

            reportSchema.a("guid", String.class, new int[]{2}).f("claim", claimSchema)
                    .f("store", storeSchema).a("ready", Boolean.class).a("expired", Boolean.class)
                    .a("revision", Boolean.class).a("uploaded", Boolean.class)
                    .a("forceClosed", Boolean.class).a("id", Long.class).a("serverId", Long.class)
                    .a("uploadedDate", Long.class).a("startDate", Long.class)
                    .a("lastModified", Long.class).a("posId", Long.class)
                    .a("reportDate", Long.class).a("storeId", Long.class)
                    .a("cvHotlineRange", String.class).a("hotlineRange", String.class)
                    .a("contract", String.class).a("userComment", String.class)
                    .a("notes", String.class).a("commentType", String.class)
                    .a("mLastError", String.class).e("reportValues", reportValueSchema)
                    .e("mediaList", realmMediaSchema).e("geolocations", geolocationSchema)
                    .e("planograms", attachmentSchema);

            reportValueSchema.f("attachment", attachmentSchema).f("sku", skuSchema)
                    .a("id", Long.class).a("name", String.class).a("description", String.class)
                    .a("type", String.class).a("priority", String.class)
                    .a("clientId", String.class).a("value", String.class)
                    .a("posSpecific", Boolean.TYPE).a("requiresPhoto", Boolean.TYPE)
                    .a("max", Integer.TYPE).a("min", Integer.TYPE).e("mediaList", realmMediaSchema)
                    .a("category", String.class).a("hotline", String.class);

            skuSchema.a("id", Long.class).a("brand", String.class)
                    .a("brandLowCase", String.class).a("category", String.class)
                    .a("categoryLowCase", String.class).a("skuPackage", String.class)
                    .a("skuPackageLowCase", String.class).a("plu", String.class)
                    .a("subGroup", String.class).a("subGroupLowCase", String.class)
                    .a("group", String.class).a("groupLowCase", String.class)
                    .a("name", String.class).a("placement", String.class)
                    .a("placementLowCase", String.class).f("attachment", attachmentSchema);

            storeSchema.a("id", Long.class, new int[]{2}).a("posId", Long.class)
                    .f("coordinates", coordinatesSchema).a("address", String.class)
                    .a("chain", String.class).a("checkInComplete", Boolean.class)
                    .a("checkOutComplete", Boolean.class).e("reportList", reportSchema)
                    .f("checkIn", geolocationSchema).f("checkOut", geolocationSchema)
                    .e("mediaRealmList", realmMediaSchema);

            userSchema.a("id", Long.class, new int[]{2}).a("login", String.class)
                    .a("authHash", String.class).a("logged", Boolean.TYPE)
                    .e("storeList", storeSchema).a("lastLoginDate", Long.class);

            oldVersion += 1L;
        }
        if (oldVersion == 2) {
            schema.c("Report").a("oldStyle", Boolean.class);
            oldVersion += 1L;
        }
        if (oldVersion == 3) {
            schema.c("Report").k("contract");
            ow3 contractSchema = schema.b("Contract");
            contractSchema.a("id", Long.class);
            contractSchema.a("title", String.class);
            schema.c("Report").f("contract", contractSchema);
            oldVersion += 1L;
        }
        if (oldVersion == 4) {
            ow3 reportsSchema = schema.c("ReportValue");
            reportsSchema.a("oldValue", String.class);
            reportsSchema.a("oldHotline", String.class);
            oldVersion += 1L;
        }
        if (oldVersion == 5) {
            // convertEnumOrdinals reads the String type and category, so it has to run after the
            // int fields are added and before the calls that name the old fields. Steps 16 and 19
            // follow the same order for their flags.
            schema.c("ReportValue")
                    .a("rv_type_tmp_key", Integer.TYPE)
                    .a("rv_category_tmp_key", Integer.TYPE)
                    .r(Migration::convertEnumOrdinals)
                    .k("type")
                    .k("category")
                    .n("rv_type_tmp_key", "type")
                    .n("rv_category_tmp_key", "category");
            oldVersion += 1L;
        }
        if (oldVersion == 6) {
            schema.c("ReportValue")
                    .b("category");
            oldVersion += 1L;
        }
        if (oldVersion == 7) {
            schema.c("Sku")
                    .b("id");
            oldVersion += 1L;
        }
        if (oldVersion == 8) {
            schema.c("Sku")
                    .b("name")
                    .b("brand")
                    .b("category")
                    .b("skuPackage")
                    .b("subGroup")
                    .b("group")
                    .b("placement");
            oldVersion += 1L;
        }
        if (oldVersion == 9) {
            schema.c("ReportValue")
                    .b("id");
            oldVersion += 1;
        }
        if (oldVersion == 10) {
            schema.c("Report")
                    .e("skuList", schema.c("Sku"));
            schema.c("Sku")
                    .e("reportValues", schema.c("ReportValue"));
            oldVersion += 1;
        }
        if (oldVersion == 11) {
            schema.c("ReportValue")
                    .k("sku");
            oldVersion += 1;
        }
        if (oldVersion == 12) {
            schema.c("Sku")
                    .d(Integer.class, "skuFields")
                    .a("face", String.class)
                    .a("price", String.class)
                    .a("remnants", String.class)
                    .a("hotline", String.class)
                    .a("remnantsType", Integer.class);
            oldVersion += 1;
        }
        if (oldVersion == 13) {
            schema.c("Sku")
                    .a("serverId", Long.class, new int[]{1})
                    .l()
                    .c("id");
            oldVersion += 1L;
        }
        if (oldVersion == 14) {
            schema.c("ReportValue")
                    .f("sku", schema.c("Sku"));
            oldVersion += 1;
        }
        if (oldVersion == 15) {
            schema.c("ReportValue")
                    .a("completed", Boolean.TYPE);
            schema.c("Sku")
                    .a("completed", Boolean.TYPE);
            oldVersion += 1;
        }
        if (oldVersion == 16) {
            schema.c("Report").a("ready_tmp", Boolean.TYPE)
                    .a("expired_tmp", Boolean.TYPE)
                    .a("revision_tmp", Boolean.TYPE)
                    .a("uploaded_tmp", Boolean.TYPE)
                    .a("forceClosed_tmp", Boolean.TYPE)
                    .a("oldStyle_tmp", Boolean.TYPE)
                    .r(Migration::convertReportFlags)
                    .k("ready")
                    .k("expired")
                    .k("revision")
                    .k("uploaded")
                    .k("forceClosed")
                    .k("oldStyle")
                    .n("ready_tmp", "ready")
                    .n("expired_tmp", "expired")
                    .n("revision_tmp", "revision")
                    .n("uploaded_tmp", "uploaded")
                    .n("forceClosed_tmp", "forceClosed")
                    .n("oldStyle_tmp", "oldStyle");
            oldVersion++;
        }
        if (oldVersion == 17) {
            schema.c("Report").a("revisionComment", String.class);
            oldVersion += 1L;
        }
        if (oldVersion == 18) {
            schema.c("Report").a("revisionDeclineDate", Long.class);
            oldVersion += 1L;
        }
        if (oldVersion == 19) {
            schema.c("Store").a("checkInComplete_tmp", Boolean.TYPE)
                    .a("checkOutComplete_tmp", Boolean.TYPE)
                    .r(Migration::convertStoreFlags)
                    .k("checkInComplete")
                    .k("checkOutComplete")
                    .n("checkInComplete_tmp", "checkInComplete")
                    .n("checkOutComplete_tmp", "checkOutComplete");
            oldVersion++;
        }
        if (oldVersion == 20) {
            schema.c("ReportValue").a("subTaskId", Long.class);
            oldVersion++;
        }
        if (oldVersion == 21) {
            RealmQuery<p71> reportValueQuery = realm.A("ReportValue");
            // Only ReportValues of the bool data type whose value is the text "0" or "1" are
            // selected, so parseInt in convertValueToType sees only those two strings in this
            // step.
            reportValueQuery.j("type", DataType.bool.ordinal())
                    .b()
                    .c()
                    .k("value", "0").v().k("value", "1").g()
                    .m().stream().forEach(Migration::convertValueToType);
            oldVersion++;
        }
        if (oldVersion == 22) {
            schema.c("Report").a("contractComment", String.class);
            oldVersion++;
        }
        if (oldVersion == 23) {
            schema.c("RealmMedia").a("path", String.class);
            oldVersion++;
        }
        if (oldVersion == 24) {
            schema.c("Report").n("mLastError", "lastUploadError");
            oldVersion++;
        }
        if (oldVersion == 25) {
            schema.c("User").a("useAppCamera", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 26) {
            schema.b("Clock")
                    .a("ntp", Long.TYPE)
                    .a("reference", Long.TYPE);
            // Versions 27 and 28 have no block of their own. This step jumps straight to 29, and a
            // database stored at 27 or 28 matches no later check, so none of the remaining steps
            // run for it.
            oldVersion = 29;
        }
        if (oldVersion == 29) {
            schema.c("RealmMedia").a("stub", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 30) {
            schema.c("User").a("password", String.class);
            oldVersion++;
        }
        if (oldVersion == 31) {
            schema.c("User").m();
            oldVersion++;
        }
        if (oldVersion == 32) {
            schema.c("User").a("accountVersion", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 33) {
            schema.b("TempMedia")
                    .a("category", String.class).p("category")
                    .a("name", String.class).p("name")
                    .a("path", String.class).p("path")
                    .a("type", Integer.class).p("type")
                    .a("storeId", Long.class)
                    .a("reportValueId", Integer.class)
                    .a("reportGuid", String.class);
            oldVersion++;
        }
        if (oldVersion == 34) {
            schema.c("Report").a("byTrotter", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 35) {
            schema.c("Report").a("alreadyExistOnServer", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 36) {
            schema.c("Report").k("storeId");
            schema.c("Report").k("posId");
            schema.c("Report").k("id");
            oldVersion++;
        }
        if (oldVersion == 37) {
            schema.c("Report").k("store");
            oldVersion++;
        }
        if (oldVersion == 38) {
            schema.c("User").a("useAlternativeGeo", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 39) {
            schema.c("Sku").a("barcode", String.class);
            oldVersion++;
        }
        if (oldVersion == 40) {
            schema.c("Attachment").k("path");
            oldVersion++;
        }
        if (oldVersion == 41) {
            schema.c("ReportValue").a("serverId", Long.class);
            oldVersion++;
        }
        if (oldVersion == 42) {
            schema.c("Report").a("actionHotlineRange", String.class);
            oldVersion++;
        }
        if (oldVersion == 43) {
            schema.c("Report").k("oldStyle");
            schema.c("Report").a("newGuid", String.class)
                    .r(Migration::trimGuidSuffix)
                    .k("guid")
                    .n("newGuid", "guid")
                    .c("guid");
            oldVersion++;
        }
        if (oldVersion == 44) {
            // migrateClaimRevision must run while each report's claim link is still readable, so
            // it comes before the calls naming "claim".
            schema.c("Report").a("newClaim", Boolean.TYPE)
                    .r(Migration::migrateClaimRevision)
                    .k("claim")
                    .n("newClaim", "claim");
            // This comes after the per-report pass above, since migrateClaimRevision still reads
            // each report's Claim object.
            schema.i("Claim");
            oldVersion++;
        }
        if (oldVersion == 45) {
            schema.c("Report").r(Migration::copyHotlineRange);
            oldVersion++;
        }
        if (oldVersion == 46) {
            ow3 smartMerchTaskSchema = schema.b("SmartMerchTask")
                    .a("sceneId", String.class, new int[]{3})
                    .a("sceneName", String.class, new int[]{3})
                    .a("taskName", String.class, new int[]{3})
                    .a("taskDescription", String.class, new int[]{3})
                    .a("taskId", Long.TYPE)
                    .a("completed", Boolean.TYPE)
                    .a("rerunTimes", Integer.TYPE);
            schema.c("Report").e("smartMerchTasks", smartMerchTaskSchema);
            oldVersion++;
        }
        if (oldVersion == 47) {
            schema.c("Sku").k("reportValues").m();
            schema.c("Store").k("mediaRealmList");
            schema.c("Report").m();
            schema.c("RealmMedia").k("mediaFile").m();
            // Every object pointing at this attachment through one of the listed fields gets its
            // own copy; planogram lists have a copy appended. The shared original is deleted only
            // after all of them are served, so no two owners are left sharing one Attachment.
            for (p71 attachment : realm.A("Attachment").m()) {
                for (p71 sku : attachment.n("Sku", "attachement"))
                    sku.p("attachement", this.copyAttachment(realm, attachment));
                for (p71 reportValue : attachment.n("ReportValue", "attachement"))
                    reportValue.p("attachement", this.copyAttachment(realm, attachment));
                for (p71 report : attachment.n("Report", "planograms"))
                    report.i("planograms").add(this.copyAttachment(realm, attachment));

                attachment.deleteFromRealm();
            }
            // This runs after the attachment pass, so each Sku copied here already holds a private
            // attachment. copySku copies that one again and then deletes it.
            for (p71 sku : realm.A("Sku").m()) {
                for (p71 reportValue : sku.n("ReportValue", "sku"))
                    reportValue.p("sku", this.copySku(realm, sku));

                for (p71 report : sku.n("Report", "skuList"))
                    report.i("skuList").add(this.copySku(realm, sku));

                sku.deleteFromRealm();
            }
            // Each Report holding the media gets a new copy. A ReportValue list gets one only
            // while it still contains the original, which is checked before the original is
            // deleted below.
            for (p71 realmMedia : realm.A("RealmMedia").m()) {
                ww3<p71> mediaReports =
                        realmMedia.n("Report", "mediaList");
                ww3<p71> mediaReportValues =
                        realmMedia.n("ReportValue", "mediaList");
                for (p71 mediaReport : mediaReports) {
                    xv3<p71> newMediaList =
                            mediaReport.i("mediaList");
                    newMediaList.add(this.copyRealmMedia(realm, realmMedia));
                    for (p71 mediaReportValue : mediaReportValues) {
                        xv3<p71> valuesMediaList =
                                mediaReportValue.i("mediaList");
                        if (valuesMediaList.contains(realmMedia))
                            valuesMediaList.add(this.copyRealmMedia(realm, realmMedia));
                    }
                }
                realmMedia.deleteFromRealm();
            }

            schema.c("Sku").o();
            schema.c("Attachment").o();
            schema.c("ReportValue").o();
            schema.c("RealmMedia").o();
            oldVersion++;
        }
        if (oldVersion == 48) {
            schema.c("SmartMerchTask").o();
            schema.c("Contract").o();
            schema.c("Coordinates").o();
            schema.c("Report").o();

            schema.i("Pos");
            schema.i("Chain");
            oldVersion++;
        }
        if (oldVersion == 49) {
            schema.c("TempMedia").a("tanderSkuCode", String.class);
            ow3 tanderSignal = schema.b("TanderSignal")
                    .a("productName", String.class, new int[]{3})
                    .a("productCode", String.class, new int[]{3})
                    .a("amountVirtualRestDetected", Boolean.class)
                    .a("isAvailable", Boolean.class)
                    .a("isVirtualRestRisk", Boolean.class)
                    .a("isProductMissing", Boolean.class)
                    .a("problemProductCode", Long.class)
                    .a("problemShopCode", Long.class)
                    .a("problemProductComment", String.class)
                    .a("problemShopComment", String.class)
                    .a("isExpirationDateExceeded", Boolean.class)
                    .e("medias", schema.c("RealmMedia"));
            ow3 tanderShopProblem = schema.b("TanderShopProblem")
                    .a("id", Long.class, new int[]{3})
                    .a("name", String.class, new int[]{3});
            ow3 tanderProductProblem = schema.b("TanderProductProblem")
                    .a("id", Long.class, new int[]{3})
                    .a("name", String.class, new int[]{3});

            schema.c("Report")
                    .e("tanderSignals", tanderSignal)
                    .e("tanderShopProblems", tanderShopProblem)
                    .e("tanderProductProblems", tanderProductProblem);

            tanderSignal.o();
            tanderShopProblem.o();
            tanderProductProblem.o();
            oldVersion++;
        }
        if (oldVersion == 50) {
            ow3 tanderSignal = schema.c("TanderSignal");

            tanderSignal.p("isAvailable");
            tanderSignal.p("isVirtualRestRisk");

            oldVersion++;
        }
        if (oldVersion == 51) {
            ow3 tanderSignal = schema.c("TanderSignal");

            tanderSignal.a("skipVirtualRestRisk", Boolean.TYPE);
            tanderSignal.a("skipAvailable", Boolean.TYPE);

            oldVersion++;
        }
        if (oldVersion == 52) {
            ow3 tanderSignal = schema.c("TanderSignal");

            tanderSignal.d(Integer.class, "changes");
            oldVersion++;
        }
        if (oldVersion == 53) {
            schema.c("Store").m();
            oldVersion++;
        }
        if (oldVersion == 54) {
            schema.c("Report").a("recommendation", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 55) {
            ow3 emRouteCredentials = schema.b("EmRouteCredentials")
                    .a("shopId", Long.class, new int[]{3})
                    .a("userId", Long.class, new int[]{3})
                    .a("login", String.class, new int[]{3})
                    .a("password", String.class, new int[]{3});

            schema.c("Report")
                    .f("emRouteCredentials", emRouteCredentials);

            emRouteCredentials.o();
            oldVersion++;
        }
        if (oldVersion == 56) {
            schema.c("Sku")
                    .k("brandLowCase")
                    .k("categoryLowCase")
                    .k("skuPackageLowCase")
                    .k("subGroupLowCase")
                    .k("groupLowCase")
                    .k("placementLowCase");
            oldVersion++;
        }
        if (oldVersion == 57) {
            schema.c("ReportValue")
                    .q("id", true)
                    .q("name", true);

            oldVersion++;
        }
        if (oldVersion == 58) {
            schema.c("ReportValue")
                    .a("id_tmp", UUID.class)
                    .r(Migration::assignIdTmpUuid)
                    .k("id")
                    .n("id_tmp", "id")
                    .q("id", true)
                    .b("id");
            // TempMedia.reportValueId receives its own random UUID per row, chosen independently
            // of the UUIDs just given to ReportValue.id.
            schema.c("TempMedia")
                    .a("reportValueId_tmp", UUID.class)
                    .r(Migration::assignReportValueIdUuid)
                    .k("reportValueId")
                    .n("reportValueId_tmp", "reportValueId");

            oldVersion++;
        }
        if (oldVersion == 59) {
            schema.c("ReportValue")
                    .k("subTaskId")
                    .k("oldValue")
                    .k("oldHotline")
                    .k("priority")
                    .k("clientId");
            oldVersion++;
        }
        if (oldVersion == 60) {
            schema.c("Sku")
                    .k("subGroup")
                    .q("serverId", true).q("name", true)
                    .a("id_tmp", UUID.class)
                    .r(Migration::assignSkuIdTmpUuid)
                    .k("id")
                    .n("id_tmp", "id")
                    .q("id", true);
            oldVersion++;
        }
        if (oldVersion == 61) {
            schema.c("Report").k("expired");
            oldVersion++;
        }
        if (oldVersion == 62) {
            schema.c("Report").k("ready");
            oldVersion++;
        }
        if (oldVersion == 63) {
            schema.c("Store")
                    .q("id", true)
                    .q("posId", true)
                    .q("address", true)
                    .q("chain", true);
            oldVersion++;
        }
        if (oldVersion == 64) {
            for (p71 report : realm.A("Report").m()) {
                // uploaded is overwritten for every Report from alreadyExistOnServer, whatever it
                // held before.
                boolean uploaded = report.f("alreadyExistOnServer");
                report.q("uploaded", uploaded);
            }
            oldVersion++;
        }
        if (oldVersion == 65) {
            for (p71 report : realm.A("Report").m()) {
                // Steps 65 and 66 together swap the numeric owner prefix of every guid. Here
                // "7:abc" becomes "abc", since only one leading run of digits and its colon is
                // removed. Step 66 then writes "42:abc" for a report owned by user 42. A null guid
                // would throw here.
                String newGuid = report.l("guid").replaceFirst("^[\\d]+:", "");
                report.t("guid", newGuid);
            }
            oldVersion++;
        }
        if (oldVersion == 66) {
            // Each report is expected to sit in some Store's reportList, and that Store in some
            // User's storeList. The first owner found at each level supplies the id. A guid that
            // had no digit prefix simply gains one.
            for (p71 report : realm.A("Report").m()) {
                p71 store = report.n("Store", "reportList")
                        .first();
                p71 user = store.n("User", "storeList").first();
                String tempGuid = report.l("guid");
                report.t("guid", user.j("id") + ":" + tempGuid);
            }
            oldVersion++;
        }
        if (oldVersion == 67) {
            schema.c("Store")
                    .e("medias", schema.c("RealmMedia"))
                    .e("geolocations", schema.c("Geolocation"));
            oldVersion++;
        }
        if (oldVersion == 68) {
            schema.c("Store")
                    .k("checkOutComplete")
                    .k("checkIn")
                    .k("checkOut");
            oldVersion++;
        }
        if (oldVersion == 69) {
            schema.c("Report")
                    .a("checkoutDate", Double.class)
                    .a("receiveData", Double.class);
            oldVersion++;
        }
        if (oldVersion == 70) {
            schema.c("Report")
                    .d(String.class, "customerFiles");
            oldVersion++;
        }
        if (oldVersion == 71) {
            schema.c("TanderSignal")
                    .a("serverId", Long.class)
                    .q("serverId", true);
            oldVersion++;
        }
        if (oldVersion == 72) {
            schema.c("TanderSignal")
                    .a("rest", Double.class)
                    .a("akcPrice", Double.class);
            oldVersion++;
        }
        if (oldVersion == 73) {
            schema.c("TanderSignal")
                    .a("osaRest", Double.class)
                    .a("osaAkcPrice", Double.class);
            oldVersion++;
        }
        if (oldVersion == 74) {
            schema.c("Report")
                    .k("tanderSignals");
            schema.c("Sku")
                    .f("signal", schema.c("TanderSignal"));
            oldVersion++;
        }
        if (oldVersion == 75) {
            schema.c("TanderSignal")
                    .k("osaRest")
                    .k("osaAkcPrice")
                    .k("problemShopCode")
                    .k("problemShopComment")
                    .k("medias")
                    .k("skipVirtualRestRisk")
                    .k("skipAvailable")
                    .k("amountVirtualRestDetected")
                    .k("isProductMissing")
                    .n("problemProductCode", "problemCode")
                    .n("problemProductComment", "problemComment")
                    .f("photoBefore", schema.c("RealmMedia"))
                    .f("photoAfter", schema.c("RealmMedia"));
            schema.c("TempMedia")
                    .k("tanderSkuCode")
                    .a("skuGuid", UUID.class);
            oldVersion++;
        }
        if (oldVersion == 76) {
            schema.c("Sku")
                    .b("id");
            schema.c("TanderSignal")
                    .a("id", UUID.class)
                    .q("id", true);
            // Each existing signal needs a distinct id, so every row gets its own random UUID.
            for (p71 signal : realm.A("TanderSignal").m()) {
                UUID uuid = UUID.randomUUID();
                signal.u("id", uuid);
            }
            oldVersion++;
        }
        if (oldVersion == 77) {
            schema.c("Sku")
                    .a("aprice", String.class);
            oldVersion++;
        }
        if (oldVersion == 78) {
            schema.c("TanderShopProblem")
                    .a("code", String.class)
                    .q("code", true);
            schema.c("TanderProductProblem")
                    .a("code", String.class)
                    .q("code", true);
            schema.c("TanderSignal")
                    .k("problemCode")
                    .a("problemCode", String.class);
            oldVersion++;
        }
        if (oldVersion == 79) {
            schema.c("TanderSignal")
                    .a("amountVirtualRestDetected", Integer.class)
                    .q("amountVirtualRestDetected", true);
            oldVersion++;
        }
        if (oldVersion == 80) {
            schema.c("TanderSignal")
                    .a("priceListType", Integer.class)
                    .q("priceListType", true);
            oldVersion++;
        }
        if (oldVersion == 81) {
            schema.c("TanderSignal")
                    .k("photoBefore")
                    .k("photoAfter");
            schema.c("Sku")
                    .e("mediaList", schema.c("RealmMedia"));
            oldVersion++;
        }
        if (oldVersion == 82) {
            schema.c("Sku")
                    .a("amountVirtualRestDetected", Integer.class);
            // The amount moves from each signal to the first Sku whose signal field points at it.
            // It must be copied before the signal's own field is handled below. A signal with no
            // such Sku passes its amount nowhere, and other Skus sharing the signal get no amount.
            for (p71 report : realm.A("TanderSignal").m()) {
                int amount = (int) report.j("amountVirtualRestDetected");
                p71 sku = report.n("Sku", "signal").first();
                if (sku != null)
                    sku.r(amount, "amountVirtualRestDetected");
            }
            schema.c("TanderSignal").k("amountVirtualRestDetected");
            oldVersion++;
        }
        if (oldVersion == 83) {
            schema.c("User").a("dpiScaleStep", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 84) {
            schema.c("User").a("dpiTest", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 85) {
            schema.c("Report").a("tander", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 86) {
            schema.c("Report").a("projectId", Long.TYPE);
            oldVersion++;
        }
        if (oldVersion == 87) {
            for (p71 sku : realm.A("Sku").m())
                if (sku.h().size() == 1) {
                    sku.s("skuFields", new xv3());
                }
            oldVersion++;
        }
        if (oldVersion == 88) {
            schema.c("Report").a("clientId", String.class);
            oldVersion++;
        }
        if (oldVersion == 89) {
            schema.c("Report").a("smartMerch", Boolean.TYPE);
            oldVersion++;
        }
        if (oldVersion == 90) {
            schema.c("Report").a("feedback", String.class);
            oldVersion++;
        }
        if (oldVersion == 91) {
            // copies the logged-in user into the Room database on a background thread
            RealmQuery<p71> users = realm.A("User");
            users.i("logged", true);
            p71 user = users.n();
            if (user != null && !user.m()) {
                // Every field is read into SessionDetails here, on the migration's thread, because
                // Realm objects are confined to the thread that opened them and cannot be read
                // from inside the new thread.
                SessionDetails sessionDetails = new SessionDetails(user.j("id"), user.l("login"), user.l("password"),
                        user.l("authHash"), user.f("useAppCamera"), user.f("useAlternativeGeo"), (int) user.j("dpiScaleStep"), true);
                // The thread is started and never joined, so migrate can finish before the Room
                // row is written. An exception in the insert stays on that thread and does not
                // stop the migration.
                new Thread(() -> saveUser(sessionDetails)).start();
            }
            oldVersion++;
        }
        if (oldVersion == 92) {
            ow3 DictionaryValueOption = schema.b("DictionaryValueOption")
                    .a("dictionaryId", Long.class, new int[]{3})
                    .a("name", String.class, new int[]{3})
                    .a("weight", Integer.TYPE);
            DictionaryValueOption.o();
            schema.c("ReportValue")
                    .e("dictionaryOptions", DictionaryValueOption);
            oldVersion++;
        }
        if (oldVersion == 93) {
            schema.c("ReportValue")
                    .a("customServiceCategory", Integer.TYPE)
                    .a("weightPlan", String.class);
            oldVersion++;
        }
        if (oldVersion == 94) {
            ow3 taskRuleCondition = schema.b("TaskRuleCondition")
                    .a("sourceKind", Integer.TYPE)
                    .a("sourceElementId", Long.TYPE)
                    .a("operator", Integer.TYPE)
                    .a("numberValue", String.class)
                    .a("numberValueTo", String.class)
                    .a("stringValue", String.class)
                    .a("dictionaryEntryId", Long.TYPE)
                    .a("booleanValue", Boolean.TYPE)
                    .a("hasBooleanValue", Boolean.TYPE)
                    .a("skuMetric", Integer.TYPE)
                    .a("skuScopeKind", Integer.TYPE)
                    .a("skuScopeId", Long.TYPE);
            schema.c("TaskRuleCondition").o();

            ow3 taskRuleNestedSubgroup = schema.b("TaskRuleNestedSubgroup")
                    .a("combineMode", Integer.TYPE)
                    .e("conditions", taskRuleCondition);
            schema.c("TaskRuleNestedSubgroup").o();

            ow3 taskRuleSubgroup = schema.b("TaskRuleSubgroup")
                    .a("combineMode", Integer.TYPE)
                    .e("conditions", taskRuleCondition)
                    .e("nestedSubgroups", taskRuleNestedSubgroup);
            schema.c("TaskRuleSubgroup").o();

            ow3 taskRuleConditionGroup = schema.b("TaskRuleConditionGroup")
                    .a("combineMode", Integer.TYPE)
                    .e("conditions", taskRuleCondition)
                    .e("subgroups", taskRuleSubgroup);
            schema.c("TaskRuleConditionGroup").o();

            ow3 taskRule = schema.b("TaskRule")
                    .a("serverId", Long.TYPE)
                    .a("targetKind", Integer.TYPE)
                    .a("targetElementId", Long.TYPE)
                    .a("groupsCombineMode", Integer.TYPE)
                    .e("conditionGroups", taskRuleConditionGroup);
            schema.c("TaskRule").o();
            schema.c("Report")
                    .e("taskRules", taskRule);

            oldVersion++;
        }
        if (oldVersion == 95) {
            schema.c("Sku")
                    .a("brandId", Long.TYPE)
                    .a("categoryId", Long.TYPE)
                    .a("subcategoryId", Long.TYPE)
                    .a("groupId", Long.TYPE)
                    .a("subgroupId", Long.TYPE);
            oldVersion++;
        }
        if (oldVersion == 96) {
            schema.c("TaskRuleCondition")
                    .a("sourceProperty", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 97) {
            schema.c("Report")
                    .a("aiFullCheck", Boolean.TYPE);
        }

        Log.d("RealmMigration", "End Migration");
    }
}

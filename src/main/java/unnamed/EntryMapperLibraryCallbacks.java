/*
 * Maps one argument to one result, choosing what to do by the kind fixed at construction. dispatch
 * casts its argument to the type that kind expects, so passing the wrong type throws
 * ClassCastException. Several kinds run SQL through a ScopeHandle: the active users' payroll
 * summaries, the distinct work spec ids, the active user's session row, and clearing WorkProgress.
 * Each closes its cursor in a finally block. The rest read a zip entry name, step a cursor, render
 * a type projection, or turn dialogs, shelf snapshots, SKUs and live reports into values.
 */
package unnamed;

import com.fendavio.infrastructure.protocol.ReportLive;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.zip.ZipEntry;

/**
 * The function kinds that R8 merged into EntryMapper and that nothing in the app constructs, moved
 * here unchanged: library code (WorkManager's SystemIdInfo and WorkProgress queries, the Room
 * queries generated for the payroll summaries and users, the cursor steps of Room's invalidation
 * tracker, kotlin-reflect's type-projection text, zip entry names) and lambdas whose call sites the
 * first commit doesn't have (the comment dialog's result, the shelf snapshot's SKU set, the SKU
 * checks, the live report's rows). The app's kinds (10, 19, 20) stand in EntryMapper.
 */
public final class EntryMapperLibraryCallbacks implements Consumer2 {
    /**
     * Selects the switch branch in dispatch; it is final, so an instance always performs the same
     * mapping.
     */
    public final int kind;

    public EntryMapperLibraryCallbacks(int i) {
        this.kind = i;
    }

    public EntryMapperLibraryCallbacks(int i, Object obj) {
        this.kind = i;
    }

    @Override // unnamed.Consumer2
    public final Object dispatch(Object obj) {
        // Kinds 10, 19, 20 and any number outside 0–28 have no case and fall through to the
        // default branch, which deletes WorkProgress rows.
        switch (this.kind) {
            case 0:
                ZipEntry p0 = (ZipEntry) obj;
                return p0.getName();
            case 1:
                ScopeHandle db = (ScopeHandle) obj;
                // The join with users keeps only summaries whose user row has activeUser = 1, and
                // orders them by periodStart, newest first.
                Cursor2 cc = db.prepare("SELECT payroll_summaries.* FROM payroll_summaries INNER JOIN users ON users.id = payroll_summaries.user WHERE users.activeUser = 1 ORDER BY periodStart DESC");
                try {
                    // Each column index is looked up by name once, before the loop, so every row
                    // is read by index.
                    int cmp = CursorUtil.columnIndexOf(cc, "user");
                    int columnIndex = CursorUtil.columnIndexOf(cc, "employeeName");
                    int columnIndex2 = CursorUtil.columnIndexOf(cc, "periodStart");
                    int columnIndex3 = CursorUtil.columnIndexOf(cc, "periodEnd");
                    int columnIndex4 = CursorUtil.columnIndexOf(cc, "planReportCount");
                    int columnIndex5 = CursorUtil.columnIndexOf(cc, "plannedAccrual");
                    int columnIndex6 = CursorUtil.columnIndexOf(cc, "factReportCount");
                    int columnIndex7 = CursorUtil.columnIndexOf(cc, "notSubmittedReportCount");
                    int columnIndex8 = CursorUtil.columnIndexOf(cc, "rejectedReportCount");
                    int columnIndex9 = CursorUtil.columnIndexOf(cc, "wage");
                    int columnIndex10 = CursorUtil.columnIndexOf(cc, "extras");
                    int columnIndex11 = CursorUtil.columnIndexOf(cc, "deductions");
                    int columnIndex12 = CursorUtil.columnIndexOf(cc, "equipmentPenalty");
                    int columnIndex13 = CursorUtil.columnIndexOf(cc, "totalAmountPayable");
                    int columnIndex14 = CursorUtil.columnIndexOf(cc, "totalAmountPaid");
                    ArrayList arrayList = new ArrayList();
                    while (cc.step()) {
                        // The five amounts from wage to totalAmountPayable are required. A NULL
                        // column gives fromString a null, which returns null, and the
                        // IllegalStateException thrown then discards the whole list. The finally
                        // block still closes the cursor.
                        BigDecimal wage = DecimalConverters.fromString(cc.isNull(columnIndex9) ? null : cc.getText(columnIndex9));
                        if (wage == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        BigDecimal extras = DecimalConverters.fromString(cc.isNull(columnIndex10) ? null : cc.getText(columnIndex10));
                        if (extras == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        BigDecimal deductions = DecimalConverters.fromString(cc.isNull(columnIndex11) ? null : cc.getText(columnIndex11));
                        if (deductions == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        BigDecimal equipmentPenalty = DecimalConverters.fromString(cc.isNull(columnIndex12) ? null : cc.getText(columnIndex12));
                        if (equipmentPenalty == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        BigDecimal totalAmountPayable = DecimalConverters.fromString(cc.isNull(columnIndex13) ? null : cc.getText(columnIndex13));
                        if (totalAmountPayable == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        }
                        // The nullable columns stay null: the four counts are boxed only when
                        // present, and plannedAccrual and totalAmountPaid pass null through
                        // fromString. A stored "12.50" becomes a BigDecimal of exactly 12.50.
                        arrayList.add(new PayrollSummary(cc.getLong(cmp), cc.getText(columnIndex), cc.getLong(columnIndex2), cc.getLong(columnIndex3), cc.isNull(columnIndex4) ? null : Long.valueOf(cc.getLong(columnIndex4)), DecimalConverters.fromString(cc.isNull(columnIndex5) ? null : cc.getText(columnIndex5)), cc.isNull(columnIndex6) ? null : Long.valueOf(cc.getLong(columnIndex6)), cc.isNull(columnIndex7) ? null : Long.valueOf(cc.getLong(columnIndex7)), cc.isNull(columnIndex8) ? null : Long.valueOf(cc.getLong(columnIndex8)), wage, extras, deductions, equipmentPenalty, totalAmountPayable, DecimalConverters.fromString(cc.isNull(columnIndex14) ? null : cc.getText(columnIndex14))));
                    }
                    return arrayList;
                } finally {
                    cc.close();
                }
            case 2:
                Void e = (Void) obj;
                // Returns the same EmptyResult.VALUE whatever Void is passed.
                return EmptyResult.VALUE;
            case 3:
                List<? extends Object> it = (List) obj;
                return NoResult.INSTANCE;
            case 4:
                ReportCommentDialog p02 = (ReportCommentDialog) obj;
                return p02.getResult();
            case 5:
                // The dialog is cast as ReportCommentDialog but used through BaseDialog; it is
                // dismissed before NoResult is returned.
                BaseDialog p03 = (ReportCommentDialog) obj;
                p03.dismiss();
                return NoResult.INSTANCE;
            case 6:
                Throwable th = (Throwable) obj;
                // Any throwable maps to the boxed Integer 0.
                return 0;
            case 7:
                ShelfSnapshot shelfSnapshot = (ShelfSnapshot) obj;
                List items = shelfSnapshot.items;
                // The snapshot's items are wrapped and filtered with SnapshotFilter, then mapped
                // by SnapshotTransform. They are collected into a set, so equal mapped values
                // collapse to one before the set is wrapped again.
                FilterSequence filtered = new FilterSequence(new WrappedSequence(1, items), true, SnapshotFilter.INSTANCE);
                Set L = SequenceUtils.toSet(new MappedSequence(filtered, SnapshotTransform.INSTANCE));
                return new WrappedSequence(1, L);
            case 8:
                Sku sku = (Sku) obj;
                // Matches on enum ordinals stored in the SKU fields. Reordering TaskCategory would
                // change which SKUs pass. A SKU with either FACE or REMNANTS listed yields true.
                return Boolean.valueOf(sku.getSkuFields().contains(Integer.valueOf(TaskCategory.FACE.ordinal())) || sku.getSkuFields().contains(Integer.valueOf(TaskCategory.REMNANTS.ordinal())));
            case 9:
                Sku sku2 = (Sku) obj;
                return sku2.getServerId();
            case 11:
                ReportLive report = (ReportLive) obj;
                ArrayList result = new ArrayList();
                // Every key of details yields a header item followed by one position item per
                // entry, in the map's key order. A key mapped to null yields only its header. A
                // null key or null position makes requireNonNull throw NullPointerException.
                for (String str : report.getDetails().keySet()) {
                    Objects.requireNonNull(str);
                    result.add(new LiveHeaderItem(str));
                    List<ReportLivePos> list = report.getDetails().get(str);
                    if (list != null) {
                        for (ReportLivePos reportLivePos : list) {
                            Objects.requireNonNull(reportLivePos);
                            result.add(new LivePositionItem(reportLivePos));
                        }
                    }
                }
                return result;
            case 12:
                NoResult it2 = (NoResult) obj;
                return Boolean.TRUE;
            case 13:
                TaskContext it3 = (TaskContext) obj;
                // This kind never returns; it throws whatever its argument.
                throw new MissingImplementationError(0);
            case 14:
                EntryStream p04 = (EntryStream) obj;
                return p04.iterator();
            case 15:
                return obj;
            case 16:
                // Returns TRUE only for a null argument, so for a list [a, null] the second
                // element maps to TRUE.
                return Boolean.valueOf(obj == null);
            case 17:
                List<? extends KeyFabric> keyFabric2 = (List) obj;
                return (KeyFabric) ListUtils.firstElement(keyFabric2);
            case 18:
                ScopeHandle db2 = (ScopeHandle) obj;
                // DISTINCT collapses repeated work spec ids; column 0 is read as text for each
                // row.
                Cursor2 c = db2.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (c.step()) {
                        arrayList2.add(c.getText(0));
                    }
                    return arrayList2;
                } finally {
                    c.close();
                }
            case 21:
                EventPayload it6 = (EventPayload) obj;
                return NoResult.INSTANCE;
            case 22:
                Cursor2 it7 = (Cursor2) obj;
                return Boolean.valueOf(it7.step());
            case 23:
                Cursor2 rawQuery = (Cursor2) obj;
                // Every row's first column is read as a long and narrowed to int before it is
                // added, so values beyond int range wrap. The snapshot of the builder is returned.
                IntSetBuilder intSet = new IntSetBuilder();
                while (rawQuery.step()) {
                    intSet.add((int) rawQuery.getLong(0));
                }
                return FlowUtils.snapshot(intSet);
            case 24:
                // Renders the projection as "*", the plain type, or the type prefixed by "in "/"out ".
                TypeProjection projection = (TypeProjection) obj;
                // A null variance marks a star projection, which renders as "*" without looking at
                // the type.
                VarianceKind variance = projection.variance;
                String rendered;
                if (variance == null) {
                    rendered = "*";
                } else {
                    TypeDescriptor type = projection.type;
                    // Reflected types render through asString(true); any other type goes through
                    // String.valueOf, so a null type renders as "null".
                    ReflectedType reflectedType = type instanceof ReflectedType ? (ReflectedType) type : null;
                    rendered = reflectedType != null ? reflectedType.asString(true) : String.valueOf(type);
                    // Ordinal 0 keeps the plain type, 1 prefixes "in " and 2 prefixes "out ". A
                    // type rendered "Int" with ordinal 2 becomes "out Int". Any other ordinal
                    // calls Branches.unexpected and leaves the result null.
                    int ordinal = variance.ordinal();
                    if (ordinal == 1) {
                        rendered = "in ".concat(rendered);
                    } else if (ordinal == 2) {
                        rendered = "out ".concat(rendered);
                    } else if (ordinal != 0) {
                        Branches.unexpected();
                        rendered = null;
                    }
                }
                return rendered;
            case 25:
                ValueHolder p05 = (ValueHolder) obj;
                return p05.value;
            case 26:
                ScopeHandle db3 = (ScopeHandle) obj;
                // Kinds 26 and 27 both read the active user. This one has no LIMIT and takes the
                // first row the query yields. Both return null when no user is active.
                Cursor2 c2 = db3.prepare("SELECT * FROM users WHERE activeUser is 1");
                try {
                    int idColumn = CursorUtil.columnIndexOf(c2, "id");
                    int loginColumn = CursorUtil.columnIndexOf(c2, "login");
                    int passwordColumn = CursorUtil.columnIndexOf(c2, "password");
                    int authHashColumn = CursorUtil.columnIndexOf(c2, "authHash");
                    int useAppCameraColumn = CursorUtil.columnIndexOf(c2, "useAppCamera");
                    int useAlternativeGeoColumn = CursorUtil.columnIndexOf(c2, "useAlternativeGeo");
                    int dpiScaleStepColumn = CursorUtil.columnIndexOf(c2, "dpiScaleStep");
                    int activeUserColumn = CursorUtil.columnIndexOf(c2, "activeUser");
                    // Integer flags become true for any nonzero value. dpiScaleStep is read as a
                    // double and narrowed to float. Password and authHash may be null.
                    return c2.step() ? new SessionDetails(c2.getLong(idColumn), c2.getText(loginColumn), c2.isNull(passwordColumn) ? null : c2.getText(passwordColumn), c2.isNull(authHashColumn) ? null : c2.getText(authHashColumn), ((int) c2.getLong(useAppCameraColumn)) != 0, ((int) c2.getLong(useAlternativeGeoColumn)) != 0, (float) c2.getDouble(dpiScaleStepColumn), ((int) c2.getLong(activeUserColumn)) != 0) : null;
                } finally {
                    c2.close();
                }
            case 27:
                ScopeHandle p06 = (ScopeHandle) obj;
                // Same mapping as kind 26, but the query itself is limited to one row.
                Cursor2 cursor = p06.prepare("SELECT * FROM users WHERE activeUser = 1 LIMIT 1");
                try {
                    int columnIndex20 = CursorUtil.columnIndexOf(cursor, "id");
                    int columnIndex21 = CursorUtil.columnIndexOf(cursor, "login");
                    int columnIndex22 = CursorUtil.columnIndexOf(cursor, "password");
                    int columnIndex23 = CursorUtil.columnIndexOf(cursor, "authHash");
                    int columnIndex24 = CursorUtil.columnIndexOf(cursor, "useAppCamera");
                    int columnIndex25 = CursorUtil.columnIndexOf(cursor, "useAlternativeGeo");
                    int columnIndex26 = CursorUtil.columnIndexOf(cursor, "dpiScaleStep");
                    int columnIndex27 = CursorUtil.columnIndexOf(cursor, "activeUser");
                    return cursor.step() ? new SessionDetails(cursor.getLong(columnIndex20), cursor.getText(columnIndex21), cursor.isNull(columnIndex22) ? null : cursor.getText(columnIndex22), cursor.isNull(columnIndex23) ? null : cursor.getText(columnIndex23), ((int) cursor.getLong(columnIndex24)) != 0, ((int) cursor.getLong(columnIndex25)) != 0, (float) cursor.getDouble(columnIndex26), ((int) cursor.getLong(columnIndex27)) != 0) : null;
                } finally {
                    cursor.close();
                }
            case 28:
                MigrationStep migration = (MigrationStep) obj;
                // Yields the migration's simple class name, for example the name alone without its
                // package.
                return migration.getClass().getSimpleName();
            default:
                ScopeHandle db4 = (ScopeHandle) obj;
                Cursor2 byOrigin = db4.prepare("DELETE FROM WorkProgress");
                try {
                    // A single step executes the DELETE, which returns no rows to read. NoResult
                    // is returned once the cursor is closed.
                    byOrigin.step();
                    return NoResult.INSTANCE;
                } finally {
                    byOrigin.close();
                }
        }
    }
}

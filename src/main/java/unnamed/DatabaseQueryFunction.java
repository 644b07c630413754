/*
 * Packs many unrelated one-argument functions into one Consumer2, and the variant fixed at
 * construction chooses which branch apply runs. The branches fall into a few groups. Some unwrap
 * or type-filter a single object, some turn a Throwable into a result or a logged default, and
 * some format map entries and arrays as text. The rest run a fixed SQL statement on a ScopeHandle,
 * either reading a whole table into a list of entity objects or deleting all its rows. SQL
 * branches prepare a Cursor2, step through it and close it in a finally block. Any exception from
 * a branch leaves apply unchanged through rethrow, whether checked or not.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.Sku;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DatabaseQueryFunction implements Consumer2 {
    /**
     * Set once by a constructor. Values 0 to 28 pick the matching case, and any other value runs
     * the default branch.
     */
    public final int variant;

    /**
     * Ignores the fragment and always builds variant 1, the SKU display-media check.
     */
    public DatabaseQueryFunction(AiShelfTaskFragment fragment) {
        this.variant = 1;
    }

    public DatabaseQueryFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Shared return value for branches that act only by side effect, such as the DELETE
            // and logging branches.
            VoidResult unit = VoidResult.INSTANCE;
            switch (this.variant) {
                case 0: {
                    Context context = (Context) obj;
                    // Calling getClass on the argument throws NullPointerException for null input
                    // before any work is done; most later branches use the same check.
                    context.getClass();
                    // Unwraps exactly one level: a ContextWrapper yields its base context, and any
                    // other Context yields null.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                }
                case 1: {
                    Sku sku = (Sku) obj;
                    sku.getClass();
                    // True when the SKU has at least one display-media entry.
                    return Boolean.valueOf(!AiShelfTaskFragment.getDisplayMedia(sku).isEmpty());
                }
                case 2:
                    return ((Sku) obj).getServerId();
                case 3: {
                    ShelfSnapshot shelfSnapshot = (ShelfSnapshot) obj;
                    shelfSnapshot.getClass();
                    // Filters the snapshot's items with ShelfItemFilter, maps each with
                    // ShelfItemMapper and collects the results into a set, so items that map to
                    // equal values appear only once.
                    return new MultiIterable(1, SequenceUtils.toSet(new MappedSequence(new FilteredSequence(new MultiIterable(1, shelfSnapshot.items), true, ShelfItemFilter.INSTANCE), ShelfItemMapper.INSTANCE)));
                }
                case 4: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    // A DELETE needs a single step to run. The finally block closes the cursor
                    // even when the step throws.
                    Cursor2 cursor = handle.prepare("DELETE FROM bearings");
                    try {
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }
                case 5: {
                    Throwable error = (Throwable) obj;
                    Context appContext = FendavioApplication.appContext;
                    // The error is handed to ErrorReporter and not rethrown, so the caller
                    // receives unit and carries on.
                    ErrorReporter.report(error);
                    return unit;
                }
                case 6: {
                    ((FrameInfo) obj).getClass();
                    // Accepts every non-null frame.
                    return Boolean.TRUE;
                }
                case 7: {
                    ContextElement element = (ContextElement) obj;
                    if (element instanceof TaskDispatcher) {
                        // Only a TaskDispatcher element is returned; any other element yields
                        // null.
                        return (TaskDispatcher) element;
                    }
                    return null;
                }
                case 8: {
                    Throwable th = (Throwable) obj;
                    th.getClass();
                    // DefaultRequest errors become an empty result, and every other error is
                    // passed on as an error result.
                    return th instanceof DefaultRequest ? EmptySingleResult.INSTANCE : SingleResult.error(th);
                }
                case 9: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    // The key is cast to String, so a non-String key throws ClassCastException.
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Object[]) {
                        // Arrays are printed by content, so key "ids" with {1, 2} gives "ids : [1,
                        // 2]" rather than the array's identity string.
                        value = Arrays.toString((Object[]) value);
                        value.getClass();
                    }
                    return str + " : " + value;
                }
                case 10:
                    if (!(obj instanceof Object[])) {
                        // Non-array input, including null, goes through String.valueOf, so null
                        // becomes "null".
                        return String.valueOf(obj);
                    }
                    // Arrays are joined between "[" and "]", and each element is formatted by a
                    // new variant-10 instance, so nested arrays are expanded recursively.
                    return CollectionUtils.joinToString((Object[]) obj, null, "[", "]", new DatabaseQueryFunction(10), 25);
                case 11: {
                    DictionaryValueOption dictionaryValueOption = (DictionaryValueOption) obj;
                    dictionaryValueOption.getClass();
                    // True when TextChecks does not consider the option's name blank.
                    return Boolean.valueOf(!TextChecks.isBlank(dictionaryValueOption.getName()));
                }
                case 12: {
                    DictionaryValueOption dictionaryValueOption = (DictionaryValueOption) obj;
                    dictionaryValueOption.getClass();
                    return dictionaryValueOption.getDictionaryId();
                }
                case 13: {
                    DictionaryValueOption dictionaryValueOption = (DictionaryValueOption) obj;
                    dictionaryValueOption.getClass();
                    String name = dictionaryValueOption.getName();
                    Locale locale = Locale.getDefault();
                    locale.getClass();
                    // Lowercasing follows the device's default locale, so the same name can give
                    // different strings on devices set to different locales. A null name throws
                    // NullPointerException.
                    String lowerCase = name.toLowerCase(locale);
                    lowerCase.getClass();
                    return lowerCase;
                }
                case 14: {
                    Throwable th = (Throwable) obj;
                    th.getClass();
                    // DefaultRequest errors recover to a result of 0; any other error stays an
                    // error result.
                    return th instanceof DefaultRequest ? SingleResult.just(0) : SingleResult.error(th);
                }
                case 15: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM exam");
                    ArrayList arrayList;
                    try {
                        // Column indices are looked up by name once, before the row loop, and
                        // reused for every row.
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int courseIdIndex = CursorUtils.columnIndex(cursor, "courseId");
                        int unitIdIndex = CursorUtils.columnIndex(cursor, "unitId");
                        int nameIndex = CursorUtils.columnIndex(cursor, "name");
                        int scoreRequiredIndex = CursorUtils.columnIndex(cursor, "scoreRequired");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            // Only id is read without a null check. Each other column is tested
                            // with isNull first, so SQL NULL maps to Java null.
                            long id = cursor.getLong(idIndex);
                            Long courseId = cursor.isNull(courseIdIndex) ? null : Long.valueOf(cursor.getLong(courseIdIndex));
                            Long unitId = cursor.isNull(unitIdIndex) ? null : Long.valueOf(cursor.getLong(unitIdIndex));
                            String name = cursor.isNull(nameIndex) ? null : cursor.getText(nameIndex);
                            // scoreRequired is read as a long and narrowed to int.
                            Integer scoreRequired = cursor.isNull(scoreRequiredIndex) ? null : Integer.valueOf((int) cursor.getLong(scoreRequiredIndex));
                            arrayList.add(new ExamEntity(id, courseId, unitId, name, scoreRequired));
                        }
                    } finally {
                        // The cursor closes whether reading finishes or fails. On failure no
                        // partial list is returned, and the exception leaves through rethrow.
                        cursor.close();
                    }
                    return arrayList;
                }
                case 16: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM topic");
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int unitIdIndex = CursorUtils.columnIndex(cursor, "unitId");
                        int textIndex = CursorUtils.columnIndex(cursor, "text");
                        int positionIndex = CursorUtils.columnIndex(cursor, "position");
                        int uriIndex = CursorUtils.columnIndex(cursor, "attachment_uri");
                        int etagIndex = CursorUtils.columnIndex(cursor, "attachment_etag");
                        int contentTypeIndex = CursorUtils.columnIndex(cursor, "attachment_contentType");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            // unitId and position are read without isNull checks, unlike the text
                            // and attachment columns.
                            long unitId = cursor.getLong(unitIdIndex);
                            String text = cursor.isNull(textIndex) ? null : cursor.getText(textIndex);
                            int position = (int) cursor.getLong(positionIndex);
                            // An attachment object is built only when at least one of the uri,
                            // etag and content-type columns is non-null; if all three are NULL the
                            // topic gets null. When an attachment is built, each absent field
                            // inside it stays null.
                            BarCodeSheetBinding barCodeSheetBinding = ((cursor.isNull(uriIndex) && cursor.isNull(etagIndex) && cursor.isNull(contentTypeIndex)) ? 1 : 0) != 0 ? null : new BarCodeSheetBinding(cursor.isNull(uriIndex) ? null : cursor.getText(uriIndex), cursor.isNull(etagIndex) ? null : cursor.getText(etagIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getText(contentTypeIndex), 17);
                            arrayList.add(new TopicEntity(id, unitId, text, position, barCodeSheetBinding));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 17: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM course");
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int nameIndex = CursorUtils.columnIndex(cursor, "name");
                        int assignedByIndex = CursorUtils.columnIndex(cursor, "assignedBy");
                        int completeUntilIndex = CursorUtils.columnIndex(cursor, "completeUntil");
                        int etagIndex = CursorUtils.columnIndex(cursor, "etag");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getText(nameIndex);
                            String assignedBy = cursor.isNull(assignedByIndex) ? null : cursor.getText(assignedByIndex);
                            Long completeUntil = cursor.isNull(completeUntilIndex) ? null : Long.valueOf(cursor.getLong(completeUntilIndex));
                            Integer etag = cursor.isNull(etagIndex) ? null : Integer.valueOf((int) cursor.getLong(etagIndex));
                            // The constructor takes etag and completeUntil before name and
                            // assignedBy, unlike the column read order, so keep the argument
                            // positions matched when editing.
                            arrayList.add(new CourseEntity(id, etag, completeUntil, name, assignedBy));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 18: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM question");
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int examIdIndex = CursorUtils.columnIndex(cursor, "examId");
                        int textIndex = CursorUtils.columnIndex(cursor, "text");
                        int uriIndex = CursorUtils.columnIndex(cursor, "attachment_uri");
                        int etagIndex = CursorUtils.columnIndex(cursor, "attachment_etag");
                        int contentTypeIndex = CursorUtils.columnIndex(cursor, "attachment_contentType");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long examId = cursor.getLong(examIdIndex);
                            String text = cursor.isNull(textIndex) ? null : cursor.getText(textIndex);
                            // Same attachment rule as for topics: when all three attachment
                            // columns are NULL, the attachment is null.
                            BarCodeSheetBinding barCodeSheetBinding = ((cursor.isNull(uriIndex) && cursor.isNull(etagIndex) && cursor.isNull(contentTypeIndex)) ? 1 : 0) != 0 ? null : new BarCodeSheetBinding(cursor.isNull(uriIndex) ? null : cursor.getText(uriIndex), cursor.isNull(etagIndex) ? null : cursor.getText(etagIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getText(contentTypeIndex), 17);
                            arrayList.add(new QuestionEntity(id, examId, text, barCodeSheetBinding));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 19: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM unit");
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int courseIdIndex = CursorUtils.columnIndex(cursor, "courseId");
                        int nameIndex = CursorUtils.columnIndex(cursor, "name");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long courseId = cursor.getLong(courseIdIndex);
                            String name = cursor.isNull(nameIndex) ? null : cursor.getText(nameIndex);
                            arrayList.add(new UnitEntity(id, courseId, name));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 20: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    Cursor2 cursor = handle.prepare("SELECT * FROM choice");
                    ArrayList arrayList;
                    try {
                        int idIndex = CursorUtils.columnIndex(cursor, "id");
                        int questionIdIndex = CursorUtils.columnIndex(cursor, "questionId");
                        int textIndex = CursorUtils.columnIndex(cursor, "text");
                        int correctIndex = CursorUtils.columnIndex(cursor, "correct");
                        int uriIndex = CursorUtils.columnIndex(cursor, "attachment_uri");
                        int etagIndex = CursorUtils.columnIndex(cursor, "attachment_etag");
                        int contentTypeIndex = CursorUtils.columnIndex(cursor, "attachment_contentType");
                        arrayList = new ArrayList();
                        while (cursor.step()) {
                            long id = cursor.getLong(idIndex);
                            long questionId = cursor.getLong(questionIdIndex);
                            String text = cursor.isNull(textIndex) ? null : cursor.getText(textIndex);
                            Integer correct = cursor.isNull(correctIndex) ? null : Integer.valueOf((int) cursor.getLong(correctIndex));
                            // correct is an integer flag: 0 becomes false, any other value such as
                            // 1 or 2 becomes true, and NULL stays null. The attachment follows the
                            // all-NULL rule used for topics.
                            arrayList.add(new ChoiceEntity(id, questionId, text, correct != null ? Boolean.valueOf(correct.intValue() != 0) : null, ((cursor.isNull(uriIndex) && cursor.isNull(etagIndex) && cursor.isNull(contentTypeIndex)) ? 1 : 0) != 0 ? null : new BarCodeSheetBinding(cursor.isNull(uriIndex) ? null : cursor.getText(uriIndex), cursor.isNull(etagIndex) ? null : cursor.getText(etagIndex), cursor.isNull(contentTypeIndex) ? null : cursor.getText(contentTypeIndex), 17)));
                        }
                    } finally {
                        cursor.close();
                    }
                    return arrayList;
                }
                case 21: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    // Removes every accomplishment row, using the same single-step and close
                    // pattern as the bearings delete.
                    Cursor2 cursor = handle.prepare("DELETE FROM accomplishment");
                    try {
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }
                case 22: {
                    ScopeHandle handle = (ScopeHandle) obj;
                    handle.getClass();
                    // Removes every course row in the same way.
                    Cursor2 cursor = handle.prepare("DELETE FROM course");
                    try {
                        cursor.step();
                    } finally {
                        cursor.close();
                    }
                    return unit;
                }
                case 23:
                    ((Throwable) obj).getClass();
                    // Any non-null throwable maps to false.
                    return Boolean.FALSE;
                case 24: {
                    List list = (List) obj;
                    list.getClass();
                    // Returns the same list after the null check.
                    return list;
                }
                case 25:
                    ((Throwable) obj).getClass();
                    return Boolean.FALSE;
                case 26: {
                    Unit2 unit2 = (Unit2) obj;
                    unit2.getClass();
                    // Projects a unit to its children; a null unit throws NullPointerException.
                    return unit2.children;
                }
                case 27: {
                    Section section = (Section) obj;
                    section.getClass();
                    // Projects a section to its entries.
                    return section.entries;
                }
                case 28: {
                    CorruptionError corruptionError = (CorruptionError) obj;
                    corruptionError.getClass();
                    // A corrupt configuration store is logged as a warning and replaced with the
                    // default configs, so reading continues instead of failing.
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionError);
                    return SessionConfigs.DEFAULT;
                }
                // Runs for every variant outside 0 to 28. The throwable is ignored, and a fixed
                // torch-control message is logged only when LogGate enables the CXCP tag.
                default: {
                    Throwable th = (Throwable) obj;
                    StringBuilder sb = new StringBuilder();
                    sb.append("setTorchIfRequired");
                    sb.append(": ");
                    sb.append("torch control completed");
                    if (LogGate.isEnabled("CXCP")) {
                        Log.d("CXCP", sb.toString());
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, is rethrown as the same object, because
            // apply declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates. The method never returns normally, which lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}

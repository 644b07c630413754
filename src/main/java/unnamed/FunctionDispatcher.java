/*
 * A single Function that performs one of many unrelated conversions, chosen by the int given to
 * the constructor. apply switches on that int and casts its argument to whatever type that case
 * expects. The cases range from reading a field or property, through turning a collection into a
 * stream, to reading and parsing a file. An argument of the wrong type for the configured case
 * throws ClassCastException. Any type outside 0 to 25 reaches the default branch, which treats the
 * argument as a User and returns its login.
 */
package unnamed;

import ai.onnxruntime.TensorInfo;

import android.content.pm.ApplicationInfo;
import android.util.JsonReader;
import android.util.Log;

import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.webApi.model.RouteService;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TempMedia;
import com.fendavio.realm.dbmodel.User;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public final class FunctionDispatcher implements Function {
    /**
     * Fixed at construction and read on every apply, so one instance always performs the same
     * conversion.
     */
    public final int type;

    public FunctionDispatcher(int i) {
        this.type = i;
    }

    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return Boolean.valueOf(((ExamRecord) obj).completion != null);
            case 1:
                return Integer.valueOf(((ExamRecord) obj).questions.size());
            case 2:
                return ((ExamRecord) obj).summary();
            case 3:
                return Boolean.valueOf(((ExamRecord) obj).submission != null);
            case 4:
                // True only when a submission exists and at least one question has a non-empty
                // answer list; an empty question list gives false. Example: answers [] then [x]
                // returns true at the second question.
                ExamRecord examRecord = (ExamRecord) obj;
                if (examRecord.submission != null) {
                    List<Question> list = examRecord.questions;
                    if (list == null || !list.isEmpty()) {
                        // true as soon as one question has a non-empty answer
                        for (Question question : list) {
                            if (!question.answers().isEmpty()) {
                                return Boolean.TRUE;
                            }
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            case 5:
                return ((SyncRecord) obj).parent;
            case 6:
                return obj;
            case 7:
                // Shuffles the caller's list in place and returns that same list, so the input
                // changes; an unmodifiable list throws UnsupportedOperationException.
                Collections.shuffle((List) obj);
                return obj;
            case 8:
                return ByteConverter.convert((byte[]) obj);
            case 9:
                return ((Section) obj).items.stream();
            case 10:
                return ((Section) obj).items.stream();
            case 11:
                return ((ValueHolder) obj).value;
            case 12:
                String name = ((File) obj).getName();
                name.getClass();
                // Only the two exact names map to 8 and 7; any other name, including one with an
                // extension such as trigger-type-oom.json, maps to 0.
                switch (name) {
                    case "trigger-type-anomaly":
                        return 8;
                    case "trigger-type-oom":
                        return 7;
                    default:
                        return 0;
                }
            case 13: {
                File reportFile = (File) obj;
                Optional optional;
                try {
                    String text = ProfilingReports.readFileText(reportFile);
                    ProfilingReport report;
                    try (JsonReader reader = new JsonReader(new StringReader(text))) {
                        report = ProfilingReportParser.parse(reader);
                    } catch (IllegalStateException e) {
                        // Parser state errors are wrapped as IOException, so a malformed file body
                        // and an unreadable file reach the same handler.
                        throw new IOException(e);
                    }
                    optional = Optional.of(report);
                } catch (IOException e) {
                    Log.w("FirebaseCrashlytics", "Unable to read the Profiling Manager file ", e);
                    // Read and parse failures are logged and reach callers as an empty Optional
                    // rather than an exception.
                    optional = Optional.empty();
                }
                return optional;
            }
            case 14:
                return ((ApplicationInfo) obj).packageName;
            case 15:
                return ((TempMedia) obj).getPath();
            case 16:
                return UtcZones.fromMillis((Long) obj);
            case 17:
                return new Attachment((String) obj);
            case 18:
                return ((RouteService) obj).getName();
            case 19:
                return ((Store) obj).getReportList().stream().filter(new ItemFilter(7));
            case 20:
                return ((Report) obj).getGuid();
            case 21:
                File file = (File) obj;
                // The content type depends only on the name suffix: report.json gives
                // application/json, while any other name, for example log.txt, gives image/jpeg.
                // The file name serves as both the part name and the file name.
                ContentType contentType = file.getName().endsWith("json") ? ContentTypes.parse("application/json") : ContentTypes.parse("image/jpeg");
                return FormParts.createFormPart(file.getName(), file.getName(), new FileContent(contentType, file));
            case 22:
                // String.split drops trailing empty strings, so "a;b;" yields [a, b] while ";a"
                // yields ["", a]; case 23 behaves the same.
                return ((String) obj).split(";");
            case 23:
                return ((String) obj).split(";");
            case 24:
                return TensorInfo.a((String) obj);
            case 25:
                return UserRepository.firstLoggedUser((RealmResultsList) obj);
            default:
                return ((User) obj).getLogin();
        }
    }
}

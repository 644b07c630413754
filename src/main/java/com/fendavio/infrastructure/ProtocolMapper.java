/*
 * Converts between server protocol objects, stored Realm records and the app's own models. Course
 * trees (course, lessons, lesson pages, exams, questions, answers) become Unit2, Section, Topic,
 * ExamRecord, Question2 and Answer2 through private helpers that each map one level and call the
 * next. Stored reports and bearings become their server forms, exam results and certificates
 * become SyncRecords, and report keys are joined from their parts. File paths are resolved against
 * the current server from ServerRepository, and exam answers carry debug info from the
 * application's AppServices.
 */
package com.fendavio.infrastructure;

import android.content.Context;
import android.text.TextUtils;

import com.fendavio.app.FendavioApplication;
import com.fendavio.domain.ContentType;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.protocol.Answer;
import com.fendavio.infrastructure.protocol.Bearing;
import com.fendavio.infrastructure.protocol.Certificate;
import com.fendavio.infrastructure.protocol.Contract;
import com.fendavio.infrastructure.protocol.Coordinates;
import com.fendavio.infrastructure.protocol.Course;
import com.fendavio.infrastructure.protocol.CourseEx;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.DateMsk;
import com.fendavio.infrastructure.protocol.Employee;
import com.fendavio.infrastructure.protocol.EmployeeCertificate;
import com.fendavio.infrastructure.protocol.Exam;
import com.fendavio.infrastructure.protocol.ExamAnswersDTO;
import com.fendavio.infrastructure.protocol.ExamPass;
import com.fendavio.infrastructure.protocol.Geolocation;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.infrastructure.protocol.Lesson;
import com.fendavio.infrastructure.protocol.LessonPage;
import com.fendavio.infrastructure.protocol.Pos;
import com.fendavio.infrastructure.protocol.Question;
import com.fendavio.infrastructure.protocol.SdoFile;
import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.infrastructure.protocol.ServerReportValue;
import com.fendavio.infrastructure.protocol.ServerSku;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.infrastructure.webApi.model.PosReport;
import com.fendavio.infrastructure.webApi.model.Route;
import com.fendavio.infrastructure.webApi.model.RoutePos;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

import unnamed.Answer2;
import unnamed.AppServices;
import unnamed.ExamRecord;
import unnamed.FileRef;
import unnamed.Question2;
import unnamed.Section;
import unnamed.SyncRecord;
import unnamed.Topic;
import unnamed.Unit2;

public class ProtocolMapper {
    private static final String TAG = "ProtocolMapper";
    /**
     * Supplies the current server, whose image URI prefixes every file path in toAttachment.
     */
    private final ServerRepository mServerRepository;

    public ProtocolMapper(ServerRepository serverRepository) {

        mServerRepository = serverRepository;
    }

    /**
     * Takes the last three characters as the extension, so "photo.png" gives "png". A null or
     * empty name hands null to ContentType.
     */
    private String contentTypeFromFilename(String fileName) {
        final String extension;
        if (!TextUtils.isEmpty(fileName)) {
            extension = fileName.substring(fileName.length() - 3);
        } else {
            extension = null;
        }

        return ContentType.contentTypeFromExtension(extension);
    }

    /**
     * Reads the debug text from the application's AppServices, so the application instance must
     * already be set up.
     */
    private String getTechInfo() {
        Context context = FendavioApplication.appContext;
        AppServices container = FendavioApplication.getInstance().getAppServices();
        return container.debugInfoReporter.buildDebugInfo();
    }

    /**
     * A null value gives "Нет". For bool, "0" and "1" give "Нет" and "Да"; for photo, "1" gives
     * "Сделано" and "0" gives "Нет". Any other value or type comes back unchanged, so bool "2"
     * stays "2".
     */
    private String rvValueMapToType(DataType type, String value) {
        if (value == null) {
            return "Нет";
        }

        if (type == DataType.bool) {
            if (value.equals("0")) {
                return "Нет";
            } else if (value.equals("1")) {
                return "Да";
            }
        }

        if (type == DataType.photo) {
            if (value.equals("1")) {
                return "Сделано";
            } else if (value.equals("0")) {
                return "Нет";
            }
        }
        return value;
    }

    /**
     * A null file gives a null FileRef. Otherwise the path is made relative to the repository and
     * appended to the server's image URI, and the MD5 and a content type guessed from the path are
     * kept.
     */
    private FileRef toAttachment(SdoFile sdoFile) {
        if (sdoFile == null) {
            return null;
        }

        String filePath = sdoFile.getFilePath();

        // "/repo" has five characters, so adding 5 keeps only what follows its first occurrence:
        // "/srv/repo/img/a.png" becomes "/img/a.png".
        if (filePath != null && filePath.indexOf("/repo") != -1) {
            filePath = filePath.substring(filePath.indexOf("/repo") + 5);
        }

        // With no path, the URI stays null and the content type is looked up from a null name.
        String fileUri = null;
        if (filePath != null) {
            fileUri =
                mServerRepository.getCurrent().getImageUri().toString() +
                    filePath;
        }

        return new FileRef(fileUri, sdoFile.getMd5(), contentTypeFromFilename(filePath));
    }

    /**
     * Builds the course model with its id, the given hash, the deadline as UTC, its name and the
     * creator's title. Its lessons become sections and its exams become items.
     */
    private Unit2 toCourse(Course course, Integer hash) {
        final Employee creator = course.getCreator();
        final DateMsk deadLine = course.getDeadLine();
        // The deadline stays null when the course has none, and the creator title is null without
        // a creator.
        Long deadLineTime = null;
        if (deadLine != null) {
            deadLineTime = deadLine.toUtc();
        }

        final Unit2 result = new Unit2(
            course.getId(),
            hash,
            deadLineTime,
            course.getName(),
            creator != null ? creator.getTitle() : null);

        result.sections = toCourseUnits(course.getLessons());

        result.items = toExams(course.getExams());

        return result;
    }

    private Section toCourseUnit(Lesson lesson) {
        Section section = new Section(
            lesson.getId(),
            lesson.getName());

        section.topics = toUnitTopics(lesson.getLessonPages());

        section.exams = toExams(lesson.getTests());

        return section;
    }

    /**
     * A null lesson collection gives an empty list, and the order of the collection's iterator is
     * kept.
     */
    private List<Section> toCourseUnits(Collection<Lesson> lessons) {

        List<Section> result = new ArrayList<>();
        if (lessons != null) {
            final Iterator<Lesson> iterator = lessons.iterator();
            while (iterator.hasNext()) {
                final Lesson item = iterator.next();

                result.add(toCourseUnit(item));
            }
        }

        return result;
    }

    /**
     * Keeps the exam's id, name and required percent, with its questions mapped in turn.
     */
    private ExamRecord toExam(Exam exam) {
        final ExamRecord examRecord = new ExamRecord(
            exam.getId(),
            exam.getName(),
            exam.getRequiredPercent());

        examRecord.questions = toExamQuestions(exam.getQuestions());

        return examRecord;
    }

    /**
     * The question file goes through toAttachment, so a question without a file gets a null
     * attachment.
     */
    private Question2 toExamQuestion(Question question) {
        final Question2 examQuestion = new Question2(
            question.getId(),
            question.getText(),
            toAttachment(question.getFile()));

        examQuestion.answers = toQuestionChoices(question.getAnswers());

        return examQuestion;
    }

    private List<Question2> toExamQuestions(Collection<Question> questions) {

        List<Question2> result = new ArrayList<>();
        if (questions != null) {

            final Iterator<Question> iterator = questions.iterator();
            while (iterator.hasNext()) {
                final Question item = iterator.next();
                result.add(toExamQuestion(item));
            }
        }
        return result;
    }

    /**
     * A null exam collection gives an empty list, so both courses and lessons may lack exams.
     */
    private List<ExamRecord> toExams(Collection<Exam> exams) {

        List<ExamRecord> result = new ArrayList<>();

        if (exams != null) {

            final Iterator<Exam> iterator = exams.iterator();
            while (iterator.hasNext()) {
                final Exam exam = iterator.next();
                result.add(toExam(exam));
            }
        }

        return result;
    }

    private Answer2 toQuestionChoice(Answer answer) {

        final Answer2 answer2 = new Answer2(
            answer.getId(),
            answer.getText(),
            answer.getCorrect(),
            toAttachment(answer.getFile()));

        return answer2;
    }

    /**
     * Expects a non-null answers collection, since it is iterated without a check.
     */
    private List<Answer2> toQuestionChoices(Collection<Answer> answers) {

        List<Answer2> result = new ArrayList<>();

        final Iterator<Answer> iterator = answers.iterator();

        while (iterator.hasNext()) {
            final Answer item = iterator.next();
            result.add(toQuestionChoice(item));
        }

        return result;
    }

    /**
     * Keeps the page's id, text and position, and resolves its file through toAttachment.
     */
    private Topic toUnitTopic(LessonPage lesson) {
        final Topic topic = new Topic(
            lesson.getId(),
            lesson.getText(),
            lesson.getPosition(),
            toAttachment(lesson.getFile()));

        return topic;
    }

    private List<Topic> toUnitTopics(Collection<LessonPage> lessonPages) {

        List<Topic> result = new ArrayList<>();

        if (lessonPages != null) {

            final Iterator<LessonPage> iterator = lessonPages.iterator();
            while (iterator.hasNext()) {
                final LessonPage page = iterator.next();
                result.add(toUnitTopic(page));
            }
        }

        return result;
    }

    /**
     * The work runs on each subscription, so subscribing twice appends the same report twice. The
     * pos's report list must be non-null and mutable.
     */
    public Single<Pos> asPos(final ServerReport report) {
        // Attaches the report to its own Pos when the single is subscribed
        return Single.fromCallable(() -> {
            Pos pos = report.getPos();
            final List<ServerReport> reports = pos.getReports();
            reports.add(report);
            return pos;
        });
    }

    /**
     * The key for the route form joins, in order, the employee id, the pos id of the routePos, the
     * route day as UTC, the contract name, and the names of the review and rate statuses.
     */
    public String formatReportGuid(Long employeeId, Route route, RoutePos routePos, PosReport posReport) {
        return joinReportGuid(employeeId, routePos.getPosId().getId(), route.getDate().toUtc(),
            posReport.getContractName(), posReport.getReviewStatus().name(), posReport.getRateStatus().name());
    }

    /**
     * The same key for a report of the older route form: the signed-in user stands as the employee,
     * the report's pos, day, contract title and statuses for the route's.
     */
    public String formatReportGuid(ServerReport serverReport) {
        // The parts go in the same order as in the route form, so equal parts give equal keys.
        return joinReportGuid(
            FendavioApplication.getInstance().getAppServices().sessionManager.userRepository.getCurrentUserID(),
            serverReport.getPos().getId(), serverReport.getDate().toUtc(), serverReport.getContract().getTitle(),
            serverReport.getReviewStatus().name(), serverReport.getRateStatus().name());
    }

    /** The key's parts joined by colons, a null part as "null"; both report forms build their key here. */
    private static String joinReportGuid(Object... parts) {
        // StringBuilder.append writes a null part as "null", so the parts (7, 15, null) give
        // "7:15:null".
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) key.append(":");
            key.append(parts[i]);
        }
        return key.toString();
    }

    /**
     * A stored report in the older form that ReportUploaderService sends: its guid and server id
     * (a revision goes as a rework of that report), its store's pos, contract, day, visit times and
     * the user's comment, and its answers: each task value, and each SKU field as a value of that
     * SKU, as ReportService reads them from the server.
     */
    public ServerReport constructServerReport(Report report) {
        ServerReport serverReport = new ServerReport();
        serverReport.setGuid(report.getGuid());
        serverReport.setId(report.getServerId());
        serverReport.setReworked(report.isRevision());
        serverReport.setPos(new Pos(report.getStore().getPosId()));
        serverReport.setContract(new Contract(report.getContract().getId(), report.getContract().getTitle()));
        serverReport.setDate(DateMsk.fromUtc(report.getReportDate()));
        // Start and check-out times are set only when they are stored; otherwise the ServerReport
        // keeps its own default.
        if (report.getStartDate() != null) {
            serverReport.setStartTime(DateMsk.fromUtc(report.getStartDate()));
        }
        if (report.getCheckoutDate() != null) {
            serverReport.setEndTime(DateMsk.fromUtc(report.getCheckoutDate()));
        }
        serverReport.setComment(report.getUserComment());

        List<ServerReportValue> values = new ArrayList<>();
        // Each stored task value is converted by ServerReportValue's own constructor.
        for (ReportValue reportValue : report.getReportValues()) {
            values.add(new ServerReportValue(reportValue));
        }
        // Each SKU adds one value for each of its fields, so a SKU with three fields gives three
        // values.
        for (Sku sku : report.getSkuList()) {
            for (Integer field : sku.getSkuFields()) {
                ServerReportValue value = new ServerReportValue();
                value.setSku(new ServerSku(sku.getServerId(), sku.getName()));
                // The field is used as a TaskCategory ordinal; a number outside the enum's range
                // throws ArrayIndexOutOfBoundsException.
                value.setCategory(TaskCategory.values()[field]);
                // Categories other than the four listed leave the value unset, but the entry is
                // still added with its SKU, category and hotline.
                switch (value.getCategory()) {
                    case FACE: value.setValue(sku.getFace()); break;
                    case PRICE: value.setValue(sku.getPrice()); break;
                    case APRICE: value.setValue(sku.getAprice()); break;
                    case REMNANTS: value.setValue(sku.getRemnants()); break;
                    default: break;
                }
                value.setHotline(sku.getHotline());
                values.add(value);
            }
        }
        serverReport.setValues(values);
        return serverReport;
    }

    /**
     * A stored bearing in the form the server takes it, as BearingWorker builds one from a Room
     * bearing: its id, its store's pos, and its fix (coordinates, accuracy, date, type, cheated).
     * The stored type must name a GeolocationType constant.
     */
    public Bearing toServerBearing(com.fendavio.realm.dbmodel.Bearing bearing) {
        Bearing serverBearing = new Bearing(bearing.getId());
        serverBearing.setPos(new Pos(bearing.getPosId()));
        // Coordinates takes longitude before latitude. valueOf throws IllegalArgumentException
        // when the stored type names no constant.
        serverBearing.setGeolocation(new Geolocation(
                new Coordinates(bearing.getLongitude(), bearing.getLatitude()),
                bearing.getAccuracy(),
                DateMsk.fromUtc(bearing.getDate()),
                GeolocationType.valueOf(bearing.getGeolocationType()),
                bearing.isCheated()));
        return serverBearing;
    }

    /**
     * The result's percent is cast to int, which drops any fraction, so 87.9 becomes 87. The
     * deleted field carries whether the exam was passed.
     */
    public SyncRecord toAccomplishment(ExamPass result) {
        final SyncRecord record = new SyncRecord();
        record.serverId = result.getId();
        record.status = (int) result.getPercentOfAnswer();
        record.deleted = result.isPassed();
        // The note is set only when the list of incorrect questions is present and non-empty;
        // otherwise it is left untouched.
        if (result.getIncorrectQuestions() != null && !result
            .getIncorrectQuestions()
            .isEmpty()) {
            StringBuilder note = new StringBuilder();
            final Iterator<String> iterator = result.getIncorrectQuestions().iterator();

            // Joins the entries with newlines between them and none after the last, so ["q1",
            // "q2"] gives "q1\nq2".
            if (iterator.hasNext()) {
                while (true) {
                    note.append(iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    note.append("\n");
                }
            }

            record.note = note.toString();
        }

        return record;
    }

    public ExamAnswersDTO toExamAnswers(Map<Long, Long> answers) {
        // The answer map is passed as given, together with the debug text from getTechInfo.
        return new ExamAnswersDTO(answers, getTechInfo());
    }

    public Unit2 toCourse(CourseEx courseEx) {
        // Passes the wrapped course together with the hash that the CourseEx carries.
        return toCourse(courseEx.getCourse(), courseEx.getHash());
    }

    /**
     * A certificate record always has deleted set to true. Its parentId is the exam's id, or null
     * without an exam, and status and note stay unset.
     */
    private SyncRecord toAccomplishment(Certificate cert) {
        final SyncRecord record = new SyncRecord();

        final Exam exam = cert.getExam();
        record.name = cert.getName();
        record.serverId = cert.getId();
        record.parentId = exam != null ? exam.getId() : null;
        record.deleted = true;
        return record;
    }

    public SyncRecord toAccomplishment(EmployeeCertificate ec) {
        // Unwraps the certificate and maps it with the private overload.
        return toAccomplishment(ec.getCertificate());
    }
}

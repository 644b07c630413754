/*
 * Drives the education screens end to end against a stub server started from a changed copy of the
 * repository's seed. Each test reaches the main screen, signing in only if the launch does not
 * already lead there, then downloads courses, their attachments and the user's certificates in a
 * blocking chain, and opens Courses from the drawer. Navigation works by finding visible text in
 * the view tree, clicking the nearest ancestor with a click listener and polling the nav
 * controller's destination through AppRun.waitFor. The server address goes to the app as a system
 * property set once before any test launches it.
 */
package com.fendavio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.domain.services.EducationService;
import com.fendavio.infrastructure.server.ProductionServerImpl;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import stubs.server.StubServer;

/** Education: the drawer's courses, their units and topic pages, the exam and its grading by the server. */
@RunWith(RobolectricTestRunner.class)
public class CourseSelectFragmentTest {
    /**
     * Shared by every test in the class: started once in startServer and stopped once in
     * stopServer.
     */
    static StubServer server;

    /** The stub's seed plus a second course whose pages carry a picture, a PDF, a video, a text and another file. */
    @BeforeClass
    public static void startServer() throws Exception {
        // A new temporary directory, so the repository's seed file is only read and never changed.
        Path dir = Files.createTempDirectory("edu-stub");
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Course 202 gets one unit whose five pages come from page(). Only the last page string
        // has its trailing comma removed by replaceAll, so the joined array stays valid JSON. Keys
        // are unquoted and strings single-quoted, which JsonParser accepts because it parses
        // leniently.
        seed.getAsJsonArray("courses").add(JsonParser.parseString("{id:202,name:'Материалы',lessons:[{id:231,name:'Файлы',"
                + "tests:[],lessonPages:[" + page(1, "Образец полки", "shelf.png") + page(2, "Планограмма", "plan.pdf")
                + page(3, "Видео", "intro.mp4") + page(4, "Памятка", "memo.txt") + page(5, "Таблица", "sheet.xlsx").replaceAll(",$", "") + "]}],exams:[]}"));
        // A course whose unit has a test of two questions, graded on the device.
        seed.getAsJsonArray("courses").add(JsonParser.parseString("{id:203,name:'Ценники',lessons:[{id:241,name:'Ценник',"
                + "lessonPages:[{id:2411,position:1,type:'TEXT',text:'Ценник стоит под товаром.'}],tests:[{id:251,name:'Проверка',"
                + "requiredPercent:50,questions:[{id:2511,type:'Text',text:'Где ценник?',answers:[{id:25111,text:'Под своим товаром',correct:true},"
                + "{id:25112,text:'Над товаром',correct:false}]},{id:2512,type:'Text',text:'Какой товар впереди?',answers:["
                + "{id:25121,text:'С ближайшим сроком',correct:true},{id:25122,text:'С дальним сроком',correct:false}]}]}]}],exams:[]}"));
        // Screens of earlier tests in this JVM stay registered on EventBus and submit too: room for their attempts.
        seed.getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("exams").get(0).getAsJsonObject().addProperty("maxAttempts", 9);
        // The stub is started from dir, so it serves this changed seed rather than the original
        // one.
        Files.writeString(dir.resolve("seed.json"), seed.toString());
        // Each file name here matches one passed to page() above, so every page of course 202 has
        // a file with known content.
        Path img = Files.createDirectories(dir.resolve("img/edu"));
        // The decoded bytes become the picture page's file.
        Files.write(img.resolve("shelf.png"), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Files.writeString(img.resolve("plan.pdf"), "%PDF-1.1\n%%EOF\n");
        // topicPagesShowTheirAttachmentsByKind reads this content back through the VideoView's
        // URI.
        Files.writeString(img.resolve("intro.mp4"), "video");
        // The text page is expected to show this content followed by a newline.
        Files.writeString(img.resolve("memo.txt"), "Памятка мерчендайзера");
        Files.writeString(img.resolve("sheet.xlsx"), "sheet");
        // The port the server actually listens on is read back with server.port().
        server = StubServer.start(0, dir);
        // This is set before any test launches the app, so the app's production server address
        // points at this stub.
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Builds one page's JSON with a trailing comma. For n from 1 to 5 the id runs from 2311 to
     * 2315, and md5 is just n. For example, page(2, "X", "plan.pdf") gives id 2312, position 2 and
     * filePath '/data/repo/edu/plan.pdf'.
     */
    private static String page(int n, String text, String file) {
        return "{id:" + (2310 + n) + ",position:" + n + ",text:'" + text + "',file:{filePath:'/data/repo/edu/" + file + "',md5:'" + n + "'}},";
    }

    /**
     * Runs once, after all tests in the class.
     */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs in, downloads the courses as the sync's courses step does, and opens the drawer's Courses. */
    static MainActivity openCourses() throws Exception {
        // If the user is still signed in from an earlier test in this JVM, the launch leads
        // straight to MainActivity and sign-in is skipped.
        Activity first = AppRun.next(AppRun.launch());
        MainActivity main = (MainActivity) (first instanceof MainActivity ? first : AppRun.signIn(first, "ivanov", "ivanov123"));
        EducationService education = FendavioApplication.getSelf().getServices().getEducationService();
        // Blocks the test thread. toList gathers every course's attachment downloads into one
        // list, and only then does concatMap fetch the current user's certificates, so
        // certificates always come after all files.
        education.download()
                .flatMap(course -> FendavioApplication.getSelf().getServices().getAttachmentService().downloadAll(course))
                .toList().toObservable()
                .concatMap(files -> education.certificates(education.getCurrentUser()))
                .blockingSubscribe();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.courseSelectFragment, 0);
        AppRun.waitFor("the courses", () -> destination(main) == R.id.courseSelectFragment);
        return main;
    }

    /**
     * Gives the id of the destination now shown in the main nav host. If no destination is
     * current, this throws a NullPointerException.
     */
    static int destination(Activity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * A depth-first search for the first TextView whose whole text equals text. Any view that is
     * not VISIBLE is skipped together with its subtree. Returns null when nothing matches.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        // The loop condition also checks ViewGroup, so leaf views never enter the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Requires an exact match. "1 / 2" matches only a label whose whole text is "1 / 2", not a
     * longer label that contains it.
     */
    static boolean shows(Activity main, String text) {
        return find(main.getWindow().getDecorView(), text) != null;
    }

    /** Taps the row or button showing the text, as a user does. */
    static void tap(Activity main, String text) throws InterruptedException {
        // If no visible view shows the text, the test fails and the text is used as the message.
        View view = find(main.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The loop just above climbs from the matched label to its first ancestor that has a click
        // listener, so tapping a row's text clicks the row itself.
        view.performClick();
        // The condition is always true, so this call returns at its first check. Callers such as
        // go wait for the tap's real effect.
        AppRun.waitFor("the tap on " + text, () -> true);
    }

    /**
     * Taps, then waits until navigation reaches destination to.
     */
    static void go(Activity main, String text, int to) throws InterruptedException {
        tap(main, text);
        AppRun.waitFor(text, () -> destination(main) == to);
    }

    /**
     * Goes back through the dispatcher, so any fragment back callbacks run as they would for the
     * system back button. Then waits for the expected destination.
     */
    static void back(MainActivity main, int to) throws InterruptedException {
        main.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor("back", () -> destination(main) == to);
    }

    /** Answers the exam's three questions, page by page, as the pager turns. */
    static void answer(MainActivity main, String... choices) throws InterruptedException {
        // Works for any number of choices; the unit test passes two. After every answer except the
        // last, it waits for the pager to show the next question. After the last answer, callers
        // wait for the submit screen.
        ViewPager pager = main.findViewById(R.id.question_pager);
        for (int i = 0; i < choices.length; i++) {
            // A fresh, effectively final copy, so the lambda can capture it.
            int next = i + 1;
            tap(main, choices[i]);
            if (next < choices.length) AppRun.waitFor("question " + next, () -> pager.getCurrentItem() == next);
        }
    }

    @Test
    public void aSyncedCourseIsStudiedAndItsExamPassedOnTheServer() throws Exception {
        MainActivity main = openCourses();
        // Expects a due date 30 days from today, in dd/MM/yyyy format.
        assertTrue(shows(main, "Пройти до: " + java.time.LocalDate.now().plusDays(30)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        go(main, "Курс: Стандарты выкладки", R.id.unitSelectFragment);
        go(main, "Раздел: Основы выкладки", R.id.topicSelectFragment);
        assertTrue(shows(main, "Товар ставится лицевой стороной к покупателю, ценник — под товаром."));
        // Both counters of the two-page unit must be found visible in the view tree.
        assertTrue(shows(main, "1 / 2"));
        assertTrue(shows(main, "2 / 2"));
        // Both units are visited before the exam; the next test shows that the exam refuses to
        // open until this has happened.
        back(main, R.id.unitSelectFragment);
        go(main, "Раздел: Фотоотчёт", R.id.topicSelectFragment);
        back(main, R.id.unitSelectFragment);
        go(main, "Экзамен: Итоговый тест", R.id.examFragment);
        assertTrue(shows(main, "Какой товар ставится впереди?"));
        // All three answers are right, which gives the 100% checked below.
        answer(main, "С ближайшим сроком годности", "Под товаром", "1–1,5 м");
        AppRun.waitFor("the submit screen", () -> destination(main) == R.id.examSubmitFragment);
        go(main, "Отправить", R.id.accomplishmentFragment);
        // The result and score come from the server's grading of the submitted attempt.
        assertEquals("Экзамен Сдан", ((TextView) main.findViewById(R.id.accomplishment_result)).getText().toString());
        assertEquals("100%", ((TextView) main.findViewById(R.id.accomplishment_score)).getText().toString());
    }

    @Test
    public void theExamWaitsForEveryUnitAndWrongAnswersFailIt() throws Exception {
        MainActivity main = openCourses();
        go(main, "Курс: Стандарты выкладки", R.id.unitSelectFragment);
        // A plain tap with no navigation wait, because the refusal keeps the screen where it is.
        tap(main, "Экзамен: Итоговый тест");
        AppRun.waitFor("the refusal", () -> "Перед экзаменом пройдите все разделы курса".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.unitSelectFragment, destination(main));
        go(main, "Раздел: Основы выкладки", R.id.topicSelectFragment);
        back(main, R.id.unitSelectFragment);
        go(main, "Раздел: Фотоотчёт", R.id.topicSelectFragment);
        back(main, R.id.unitSelectFragment);
        go(main, "Экзамен: Итоговый тест", R.id.examFragment);
        // One answer of three is right, shown as 33% and graded as failed.
        answer(main, "Любой", "Под товаром", "5 м");
        AppRun.waitFor("the submit screen", () -> destination(main) == R.id.examSubmitFragment);
        go(main, "Отправить", R.id.accomplishmentFragment);
        assertEquals("Экзамен Не сдан", ((TextView) main.findViewById(R.id.accomplishment_result)).getText().toString());
        assertEquals("33%", ((TextView) main.findViewById(R.id.accomplishment_score)).getText().toString());
    }

    @Test
    public void aUnitsTestAnsweredHalfRightIsGradedOnTheDevice() throws Exception {
        MainActivity main = openCourses();
        // Labels are built from the app's string resources plus the course or unit name, so they
        // follow the resources' wording.
        go(main, main.getString(R.string.text_course) + " Ценники", R.id.unitSelectFragment);
        go(main, main.getString(R.string.text_unit) + " Ценник", R.id.topicSelectFragment);
        go(main, main.getString(R.string.action_go_to_test), R.id.examFragment);
        // One answer of two is right, giving 50%. That meets the seed's requiredPercent of 50, so
        // the test is graded as passed.
        answer(main, "Под своим товаром", "С дальним сроком");
        AppRun.waitFor("the submit screen", () -> destination(main) == R.id.examSubmitFragment);
        go(main, main.getString(R.string.action_submit_exam), R.id.accomplishmentFragment);
        assertEquals(main.getString(R.string.text_test) + " " + main.getString(R.string.text_exam_passed),
                ((TextView) main.findViewById(R.id.accomplishment_result)).getText().toString());
        assertEquals("50%", ((TextView) main.findViewById(R.id.accomplishment_score)).getText().toString());
    }

    @Test
    public void topicPagesShowTheirAttachmentsByKind() throws Exception {
        MainActivity main = openCourses();
        go(main, "Курс: Материалы", R.id.unitSelectFragment);
        go(main, "Раздел: Файлы", R.id.topicSelectFragment);
        // One page offers to open its file in another app.
        assertTrue(shows(main, "Открыть в другом приложении"));
        assertTrue(shows(main, "Памятка мерчендайзера\n"));
        // The .xlsx page falls back to a generic attachment label with an octet-stream type.
        assertTrue(shows(main, "Вложение (application/octet-stream): нажмите, чтобы открыть"));
        VideoView video = findVideo(main.getWindow().getDecorView());
        assertNotNull(video);
        String uri = shadowOf(video).getVideoURIString();
        // The URI must be a file URI whose content is the text written for intro.mp4, so the video
        // plays from the downloaded copy on the device.
        assertTrue(uri, uri.startsWith("file:") && Files.readString(Path.of(java.net.URI.create(uri))).equals("video"));
    }

    /**
     * A depth-first search that returns the first VideoView found or null. Unlike find, it ignores
     * visibility.
     */
    static VideoView findVideo(View view) {
        if (view instanceof VideoView) return (VideoView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}

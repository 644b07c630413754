/*
 * Assembles the app's navigation graph and the intents it uses to restart or leave its own
 * screens. create hands off to buildShow, which calls one private factory per screen. Each factory
 * fills a ScreenBuilder with a name, a group, a title, a menu and a lambda that makes a fresh
 * fragment with the given arguments. buildShow then links seven screens with six transitions,
 * registers sixteen screens with addScreen, and builds one Show. The intent helpers open the login
 * or main activity, or start package install or uninstall, and share no state with the show code
 * or with each other.
 */
package com.fendavio.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fendavio.app.activity.AccomplishmentFragment;
import com.fendavio.app.activity.CourseSelectFragment;
import com.fendavio.app.activity.ExamFragment;
import com.fendavio.app.activity.ExamSubmitFragment;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.activity.TopicSelectFragment;
import com.fendavio.app.activity.UnitSelectFragment;
import com.fendavio.app.activity.UpdatePendingFragment;
import com.fendavio.app.activity.UserManualFragment;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.app.nextgen.ui.PayrollFragment;
import com.fendavio.app.nextgen.ui.ReportHubFragment;
import com.fendavio.app.nextgen.ui.ReportHubNavigationFragment;
import com.fendavio.app.nextgen.ui.ReportInfoFragment;
import com.fendavio.app.nextgen.ui.ReportLiveFragment;
import com.fendavio.app.nextgen.ui.ReportMediaCatalogFragment;
import com.fendavio.app.nextgen.ui.ReportSelectFragment;
import com.fendavio.app.nextgen.ui.ReportSkuTaskFragment;
import com.fendavio.app.nextgen.ui.ReportTasksFragment;
import com.fendavio.app.nextgen.ui.RoutesFragment;
import com.fendavio.app.nextgen.ui.StoreSelectFragment;
import com.fendavio.app.nextgen.ui.SyncFragment;
import com.fendavio.app.nextgen.ui.TechInfoFragment;
import com.fendavio.app.nextgen.ui.UserProfileFragment;
import com.fendavio.routing.Screen;
import com.fendavio.routing.ScreenBuilder;
import com.fendavio.routing.Show;
import com.fendavio.routing.ShowBuilder;
import com.fendavio.routing.TransitionBuilder;

import java.io.File;

/**
 * Has no instance fields, only constants and factory methods; every member except
 * getUninstallIntent is static and is used without an instance.
 */
public class ShowFactory {

    /**
     * Group keys passed to setGroup. GROUP_AUTH holds the update-pending and user-manual screens.
     * GROUP_STORE holds report select and SKU tasks. GROUP_REPORT holds report info, hub,
     * navigation, tasks and media catalog. GROUP_USER holds every other screen built here.
     */
    public final static String GROUP_AUTH = "auth";
    public final static String GROUP_USER = "user";
    public final static String GROUP_STORE = "store";
    public final static String GROUP_REPORT = "report";

    /**
     * Screen names handed to setName. The string value, not the constant's name, is what the Show
     * receives, so changing a value changes the name recorded for that screen.
     */
    public static final String NAME_LOGIN = "login";
    public static final String NAME_STORE_SELECT = "store_select";
    /**
     * The value ends in "2" while the constant name does not. Code that matches screens by text
     * must use "report_select2", and the same holds for NAME_REPORT_HUB with "report_hub2".
     */
    public static final String NAME_REPORT_SELECT = "report_select2";
    public static final String NAME_REPORT_INFO = "report_info";

    public static final String NAME_TECH_INFO = "tech_info";
    public static final String NAME_ROUTE = "route";
    public static final String NAME_REPORT_SKU_TASKS = "report_sku_tasks";
    public static final String NAME_REPORT_LOOKS = "report_looks";

    public static final String NAME_REPORT_NAVIGATION = "report_navigation";
    public static final String NAME_REPORT_HUB = "report_hub2";
    public static final String NAME_REPORT_TASKS = "report_tasks";
    /**
     * Unlike its neighbours this constant has no NAME_ prefix. Its value "manual" differs from
     * NAME_USER_MANUAL ("user_manual"), which is the name userManualScreen gives its screen.
     */
    public static final String MANUAL_INFO = "manual";

    public static final String NAME_UPDATE_PENDING = "update_pending";

    public static final String NAME_SYNC = "sync";
    public static final String NAME_COURSE_SELECT = "course_select";
    public static final String NAME_TOPIC_SELECT = "topic_select";
    public static final String NAME_UNIT_SELECT = "unit_select";
    public static final String NAME_EXAM = "exam";
    public static final String NAME_EXAM_SUBMIT = "exam_submit";
    public static final String NAME_ACCOMPLISHMENT = "accomplishment";

    /**
     * The constant is spelled PROFLE, but its value "user_profile" is the one userProfileScreen
     * sets, so the spelling has no effect on the screen name.
     */
    public static final String NAME_USER_PROFLE = "user_profile";

    /**
     * Backs the screen built by payrollSelectScreen, which shows PayrollFragment, even though this
     * name says payout.
     */
    public static final String NAME_PAYOUT_SELECT = "payout_select";

    /**
     * Used by reportLiveScreen, which places the screen in GROUP_USER rather than GROUP_REPORT.
     */
    public static final String NAME_REPORTS_LIVE = "reports_live";
    public static final String NAME_REPORT_MEDIA_CATALOG = "report_media_catalog";
    public static final String NAME_USER_MANUAL = "user_manual";
    public static final String NAME_PLANOGRAM_SELECT = "planogram_select";

    /**
     * Each call runs buildShow again, so it returns a new Show built from new Screen objects
     * rather than a shared instance. The context is only read for title strings.
     */
    public static Show create(Context context) {
        return buildShow(context);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context, such as the
     * application context. FLAG_ACTIVITY_CLEAR_TOP means that if LoginActivity is already in the
     * task, the activities above it are closed and the login screen comes to the front.
     */
    public static Intent getLoginIntent(Context context) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Same flags as getLoginIntent, aimed at MainActivity, so returning to the main screen drops
     * whatever was stacked above it in the task.
     */
    public static Intent getMainIntent(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * getFileStreamPath resolves fileName inside the app's private files directory and rejects a
     * name that contains a path separator. fileName must therefore be a bare name such as
     * "update.apk", and the file must already be there when the installer reads it.
     */
    public static Intent getInstallIntent(Context context, String fileName) {
        File file = context.getFileStreamPath(fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7 a file Uri can't leave the app: the installer reads the file through the
        // app's FileProvider, with a read grant.
        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        // The package-archive MIME type is what makes the system send this VIEW action to the
        // package installer rather than a generic viewer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The flag is set on both branches. It only matters for the FileProvider content Uri,
        // which the installer could not open without it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Unlike the other helpers, this is an instance method, so callers need a ShowFactory object.
     * ACTION_DELETE with a "package:" Uri asks the system to show its uninstall prompt for the
     * named package.
     */
    public Intent getUninstallIntent(Context context, String packageName) {
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageURI);
        return uninstallIntent;
    }

    /**
     * Builds every screen first, then wires transitions and registrations in one ShowBuilder
     * chain. The same Screen object can appear in both: storeSelect is the target of a transition
     * and is also passed to addScreen.
     */
    private static Show buildShow(Context context) {
        final Screen sync = syncScreen(context);
        final Screen storeSelect = storeSelectScreen(context);
        final Screen reportSelect = reportSelectScreen(context);
        final Screen payoutSelect = payrollSelectScreen(context);
        final Screen userManual = userManualScreen(context);
        final Screen reportHub = reportHubScreen2(context);
        final Screen updatePending = updatePendingScreen(context);

        // The six learning screens built in this block never go to addScreen. They reach the
        // builder only as ends of the transitions below.
        final Screen courseSelect = courseSelectScreen(context);
        final Screen unitSelect = unitSelectScreen(context);
        final Screen topicSelect = topicSelectScreen(context);
        final Screen examSelect = examSelectScreen(context);
        final Screen examSubmit = examSubmitScreen(context);
        final Screen accomplishments = accomplishmentScreen(context);
        final Screen liveReports = reportLiveScreen(context);
        final Screen reportsTasks = reportTasksScreen(context);
        final Screen reportSKUTasks = reportSkuTaskScreen(context);
        final Screen reportMediaCatalog = reportMediaCatalogScreen(context);

        final Screen techInfo = techInfoScreen(context);
        final Screen screenRoutes = routesScreen(context);
        final Screen screenReportInfo = reportInfoScreen(context);

        final Screen screenUserProfile = userProfileScreen(context);
        final Screen reportHubNavigation = reportNavigationScreen(context);

        // Each transition records a from screen and a to screen. Topic leads to unit, unit to
        // course, and exam, exam submit and accomplishments to course, while course leads to store
        // select. Tracing topic gives topic, unit, course, store select.
        return new ShowBuilder()
                .addTransition(new TransitionBuilder().from(courseSelect).to(storeSelect).build())
                .addTransition(new TransitionBuilder().from(unitSelect).to(courseSelect).build())
                .addTransition(new TransitionBuilder().from(topicSelect).to(unitSelect).build())
                .addTransition(new TransitionBuilder().from(examSelect).to(courseSelect).build())
                .addTransition(new TransitionBuilder().from(examSubmit).to(courseSelect).build())
                .addTransition(new TransitionBuilder().from(accomplishments).to(courseSelect).build())

                .addScreen(updatePending)
                .addScreen(storeSelect)
                .addScreen(reportHub)
                .addScreen(reportHubNavigation)
                .addScreen(reportsTasks)
                .addScreen(reportSelect)
                .addScreen(userManual)
                .addScreen(reportSKUTasks)
                .addScreen(sync)

                .addScreen(payoutSelect)
                .addScreen(reportMediaCatalog)
                .addScreen(liveReports)
                .addScreen(techInfo)
                .addScreen(screenRoutes)
                .addScreen(screenReportInfo)
                .addScreen(screenUserProfile)
                .build();
    }


    /**
     * The sync screen sits in GROUP_USER and is the only screen with the R.menu.sync menu. Every
     * factory below follows this same builder shape, changing only name, group, title, menu and
     * fragment class.
     */
    private static Screen syncScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_SYNC)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_sync))
                .setMenu(R.menu.sync)
                .setFragmentBuilder(args -> {
                    // The lambda runs with an arguments bundle each time the screen is shown and
                    // returns a new fragment, so no fragment instance is reused. setArguments is
                    // called on the fresh, unattached fragment, where androidx accepts it.
                    final Fragment fragment = new SyncFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Store select uses the has_sync menu and is the end point of the course-select transition,
     * the last link in the learning chain.
     */
    private static Screen storeSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_STORE_SELECT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_store_select))
                .setMenu(R.menu.has_sync)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new StoreSelectFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Report select is one of two GROUP_STORE screens. Its title string, title_report_select, is
     * reused by reportSkuTaskScreen.
     */
    private static Screen reportSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_SELECT)
                .setGroup(GROUP_STORE)
                .setTitle(context.getString(R.string.title_report_select))
                .setMenu(R.menu.has_forward)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportSelectFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Report info is in GROUP_REPORT and shares the has_forward menu with report select, report
     * hub and report navigation.
     */
    private static Screen reportInfoScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_INFO)
                .setGroup(GROUP_REPORT)
                .setMenu(R.menu.has_forward)
                .setTitle(context.getString(R.string.title_report_info))
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportInfoFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Tech info reads its title from tech_info_title, whose naming differs from the other title_
     * keys, and uses the shared main menu.
     */
    private static Screen techInfoScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_TECH_INFO)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.tech_info_title))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new TechInfoFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * The routes screen has its own routes menu and takes its title from the route string.
     */
    private static Screen routesScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_ROUTE)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.route))
                .setMenu(R.menu.routes)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new RoutesFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * The SKU task screen reuses title_report_select, so it shows the same title as report select.
     * Its fields_edit menu is shared only with reportTasksScreen.
     */
    private static Screen reportSkuTaskScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_SKU_TASKS)
                .setGroup(GROUP_STORE)
                .setTitle(context.getString(R.string.title_report_select))
                .setMenu(R.menu.fields_edit)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportSkuTaskFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }


    /**
     * Media catalog is in GROUP_REPORT, has its own title string, and uses the shared main menu.
     */
    private static Screen reportMediaCatalogScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_MEDIA_CATALOG)
                .setGroup(GROUP_REPORT)
                .setTitle(context.getString(R.string.title_report_media_catalog))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportMediaCatalogFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Registered under NAME_PAYOUT_SELECT but built from payroll resources: title_payroll, the
     * payrolls_fragment menu and PayrollFragment.
     */
    private static Screen payrollSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_PAYOUT_SELECT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_payroll))
                .setMenu(R.menu.payrolls_fragment)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new PayrollFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Live reports sit in GROUP_USER despite the report naming, with their own reports_live menu.
     */
    private static Screen reportLiveScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORTS_LIVE)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_reports_live))
                .setMenu(R.menu.reports_live)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportLiveFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * User manual is one of the two GROUP_AUTH screens, alongside update pending, and uses the
     * main menu.
     */
    private static Screen userManualScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_USER_MANUAL)
                .setGroup(GROUP_AUTH)
                .setTitle(context.getString(R.string.title_user_manual))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new UserManualFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * The "2" in the method name matches NAME_REPORT_HUB's value "report_hub2". Its title,
     * title_report_hub, is also shown by reportTasksScreen.
     */
    private static Screen reportHubScreen2(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_HUB)
                .setGroup(GROUP_REPORT)
                .setTitle(context.getString(R.string.title_report_hub))
                .setMenu(R.menu.has_forward)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportHubFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * The title is the fixed literal "No title" rather than a string resource, so it is not
     * translated, and context is not read in this method.
     */
    private static Screen reportNavigationScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_NAVIGATION)
                .setGroup(GROUP_REPORT)
                .setTitle("No title")
                .setMenu(R.menu.has_forward)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportHubNavigationFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Report tasks reuse title_report_hub, so they show the report hub's title, and they share the
     * fields_edit menu with the SKU task screen.
     */
    private static Screen reportTasksScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_REPORT_TASKS)
                .setGroup(GROUP_REPORT)
                .setTitle(context.getString(R.string.title_report_hub))
                .setMenu(R.menu.fields_edit)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ReportTasksFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Update pending is in GROUP_AUTH with the main menu, and it is the first screen passed to
     * addScreen in buildShow.
     */
    private static Screen updatePendingScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_UPDATE_PENDING)
                .setGroup(GROUP_AUTH)
                .setTitle(context.getString(R.string.title_update_pending))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new UpdatePendingFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Course select is the hub of the learning transitions: four screens lead to it, and it leads
     * to store select.
     */
    private static Screen courseSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_COURSE_SELECT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new CourseSelectFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Unit select reuses title_course_select, as do the topic, exam, exam submit and
     * accomplishment screens, so all six learning screens share one title.
     */
    private static Screen unitSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_UNIT_SELECT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new UnitSelectFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Topic select is the only learning screen with its own menu, topic_select. The other five use
     * main.
     */
    private static Screen topicSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_TOPIC_SELECT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.topic_select)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new TopicSelectFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Uses NAME_EXAM ("exam") even though buildShow stores the result as examSelect, and it builds
     * ExamFragment.
     */
    private static Screen examSelectScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_EXAM)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ExamFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Exam submit has a transition straight to course select, not back to the exam screen.
     */
    private static Screen examSubmitScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_EXAM_SUBMIT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new ExamSubmitFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * Accomplishments, like exam and exam submit, transition directly to course select.
     */
    private static Screen accomplishmentScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_ACCOMPLISHMENT)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_course_select))
                .setMenu(R.menu.main)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new AccomplishmentFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }

    /**
     * User profile is the only screen with the menu_profile menu. Its name comes from the
     * PROFLE-spelled constant.
     */
    private static Screen userProfileScreen(Context context) {
        return new ScreenBuilder()
                .setName(NAME_USER_PROFLE)
                .setGroup(GROUP_USER)
                .setTitle(context.getString(R.string.title_profile))
                .setMenu(R.menu.menu_profile)
                .setFragmentBuilder(args -> {
                    final Fragment fragment = new UserProfileFragment();
                    fragment.setArguments(args);
                    return fragment;
                })
                .build();
    }
}

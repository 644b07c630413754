package com.fendavio.app.nextgen.ui.report.task.sku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.VisitRun;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.realm.Realm;
import stubs.server.StubServer;
import unnamed.Detection;
import unnamed.DetectionFilter;

/**
 * Job 11: the visit's SKUs, opened from the report hub's goods chore (the snacks contract asks for
 * availability, price and facings), shown by category and answered on their cards into the
 * report; the overlap rule the shelf recognition's counts rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSkuTaskFragmentTest {
    static StubServer server;

    @BeforeClass public static void up() throws Exception { server = AppRun.startServer(); }
    @AfterClass public static void down() { server.stop(); }

    /** The check-in made here outlives the test in the Realm stand-in's store: nothing is left behind. */
    @After
    public void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @Test
    public void theHubsGoodsChoreListsTheVisitsSkusAndStoresWhatIsTyped() throws Exception {
        Activity main = VisitRun.storeSelect();
        // Checked in at the store with the visit's comment chosen, as the report select stores them: the
        // report is open for answers (ReportSyncService.isCheckInBlocked).
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Store store = r.where(Store.class).equalTo("posId", 1001L).findFirst();
                store.setCheckInComplete(true);
                store.getReportList().where().equalTo("contract.id", 12L).findFirst().setCommentType(CommentType.ALLOWED.toString());
            });
        }
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Снеки");
        AppRun.waitFor("the hub", () -> VisitRun.rows(main, R.id.tasks_list, R.id.chore_name).contains("Товары (0 / 2)"));
        View chore = AppRun.row(AppRun.waitForText(main, "Товары (0 / 2)"));
        chore.findViewById(R.id.item_container).performClick();
        AppRun.waitFor("the SKUs", () -> VisitRun.rows(main, R.id.sku_list, R.id.name_view).size() > 0);

        // Grouped by category (the spinner's first choice), each under its heading, by name: two headings, two SKUs.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.sku_list)).getAdapter().getItemCount());
        assertEquals("Сухарики", VisitRun.rows(main, R.id.sku_list, R.id.category).get(0));
        View chips = card(main, "Сухарики ржаные 40 г");
        TextInputLayout stock = chips.findViewById(R.id.remants);
        TextInputLayout face = chips.findViewById(R.id.face);
        // No stock from the route is stored as "0", which locks the price and facings at 0.
        assertEquals("0", stock.getEditText().getText().toString());
        assertFalse(face.isEnabled());

        stock.getEditText().setText("12");
        AppRun.waitFor("the card unlocked", () -> ((TextInputLayout) card(main, "Сухарики ржаные 40 г").findViewById(R.id.face)).isEnabled());
        TextInputLayout face2 = card(main, "Сухарики ржаные 40 г").findViewById(R.id.face);
        face2.getEditText().setText("4");
        TextInputLayout price = card(main, "Сухарики ржаные 40 г").findViewById(R.id.price);
        price.getEditText().setText("35.5");
        try (Realm realm = Realm.getDefaultInstance()) {
            Sku sku = sku(realm, "Сухарики ржаные 40 г");
            assertEquals("12", sku.getRemnants());
            assertEquals("4", sku.getFace());
            assertEquals("35.5", sku.getPrice());
            assertTrue("availability, price and facings answered", sku.getCompleted());
        }
    }

    @Test
    public void aBoxOverlappingAMoreConfidentBoxOfTheSameSkuIsNotCounted() {
        Detection sure = new Detection(0.1f, 0.1f, 0.3f, 0.5f, 5004L, 0.9f, true);
        Detection twin = new Detection(0.12f, 0.1f, 0.32f, 0.5f, 5004L, 0.6f, true);
        Detection other = new Detection(0.12f, 0.1f, 0.32f, 0.5f, 5005L, 0.5f, true);
        Detection apart = new Detection(0.6f, 0.1f, 0.8f, 0.5f, 5004L, 0.4f, true);
        Detection rejected = new Detection(0.6f, 0.6f, 0.8f, 0.9f, 5004L, 0.8f, false);
        assertArrayEquals(new boolean[]{true, false, true, true, false},
                DetectionFilter.keepMask(Arrays.asList(sure, twin, other, apart, rejected)));
    }

    static Sku sku(Realm realm, String name) {
        for (Report report : realm.where(Report.class).equalTo("contract.id", 12L).findAll()) {
            if (!report.getGuid().contains(":1001:")) continue;
            for (Sku sku : report.getSkuList()) if (sku.getName().equals(name)) return sku;
        }
        throw new AssertionError("no SKU " + name);
    }

    static View card(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.sku_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.name_view);
            if (title != null && title.getText().toString().startsWith(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }
}

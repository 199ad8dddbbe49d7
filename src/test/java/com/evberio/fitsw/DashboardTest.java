/*
 * Drives the home screen after a real sign-in against a freshly started server and checks what
 * each account type lands on. A trainer gets the client dashboard with two tabs. A client gets the
 * task fragment, whose child pager holds three pages of tasks. Accounts with no data show the
 * server's message instead. Lists fill only after the server answers, so each check first waits
 * through Host.waitFor, which idles the main looper; asserting before those waits would see empty
 * views.
 */
package com.evberio.fitsw;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.fragment.app.Client_Dashboard_Fragment;
import com.evberio.fitsw.fragment.task.Task_Fragment;
import com.evberio.fitsw.utils.PrefManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Runs before every test, so each test starts from a new server with its seeded accounts and
     * the app's server setting pointed at it.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /**
     * Returns whatever fragment currently sits in the home container. Callers cast it to the type
     * they expect for the signed-in role, so a wrong role fails with a ClassCastException rather
     * than an assertion.
     */
    private static Fragment shown(HomeScreen home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void trainerSeesClientListAndTasksTab() throws Exception {
        HomeScreen home = Host.signIn("trainer@fitsw.test", "trainer123");
        Client_Dashboard_Fragment dashboard = (Client_Dashboard_Fragment) shown(home);
        TabLayout tabs = (TabLayout) dashboard.getView().findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The second tab, at index 1, carries a custom TextView, so its label is read from that
        // view and not from the tab's own text.
        assertEquals("Tasks", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        // Client names appear only once the dashboard's request returns, so the first name is
        // awaited and the other rows are checked afterwards.
        Host.waitFor(() -> Host.texts(home).contains("Jordan Client"));
        assertTrue(Host.texts(home).contains("Casey Client"));
        assertTrue(Host.texts(home).contains("Run a half marathon"));
    }

    @Test
    public void clientSeesItsTasksOfEachKindUnderTheirShare() throws Exception {
        HomeScreen home = Host.signIn("client@fitsw.test", "client123");
        final Task_Fragment tasks = (Task_Fragment) shown(home);
        // getTasksDetail stays null until the task response arrives, and the pager is inspected
        // only after that.
        Host.waitFor(() -> tasks.getTasksDetail() != null);
        ViewPager pager = (ViewPager) tasks.getView().findViewById(R.id.viewpager);
        // Moving to page 2 and idling the looper lets the pager set up its pages before the child
        // fragments are counted.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();

        // Each row holds a page's share header followed by that page's task rows in order. There
        // are four tasks in all, so 2 open gives 50% and 1 of 4 gives 25%.
        String[][] expected = {
                {"Open: 2 tasks (50%)", "Casey Client: Run 5 km", "Casey Client: Log today's meals"},
                {"Complete: 1 tasks (25%)", "Casey Client: Stretch 15 minutes"},
                {"Not met: 1 tasks (25%)", "Casey Client: Drink 2 l of water"}};
        // The loop assumes the child fragment manager lists the pages in page order.
        List<Fragment> pages = tasks.getChildFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (int page = 0; page < 3; page++) {
            final ListView list = (ListView) pages.get(page).getView().findViewById(R.id.task_list);
            // Each page's adapter is set asynchronously, so the wait is repeated for every page.
            Host.waitFor(() -> list.getAdapter() != null);
            assertEquals(expected[page][0],
                    ((TextView) pages.get(page).getView().findViewById(R.id.task_share)).getText().toString());
            List<String> rows = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Only the first line of each item's toString is compared, so any further lines of
                // a row are ignored.
                rows.add(list.getAdapter().getItem(i).toString().split("\n")[0]);
            }
            List<String> want = new ArrayList<>();
            // Index 0 is the header, so the wanted rows start at 1.
            for (int i = 1; i < expected[page].length; i++) {
                want.add(expected[page][i]);
            }
            assertEquals(want, rows);
        }
    }

    @Test
    public void serverMessageShowsWhenThereAreNoClientsOrTasks() throws Exception {
        HomeScreen trainer = Host.signIn("alex@fitsw.test", "alex123");
        // An account with no clients gets the server's message in the dashboard instead of list
        // rows.
        Host.waitFor(() -> Host.texts(trainer).contains("You have no clients yet"));

        // Saving a null user clears the stored session, so the following sign-in starts signed
        // out. In LoginTest, a stored user makes the login screen skip straight to home.
        PrefManger.getInstance(trainer).saveUser(null);
        HomeScreen client = Host.signIn("jordan@fitsw.test", "jordan123");
        Host.waitFor(() -> Host.texts(client).contains("No tasks yet"));
    }
}

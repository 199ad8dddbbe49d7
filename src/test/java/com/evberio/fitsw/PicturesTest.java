/*
 * Robolectric tests of a client's picture and comparison tabs, run against a server started
 * through Host. setUp signs in as a trainer and opens the first client's Pictures entry. It then
 * takes the pictures and comparisons tab fragments from the child fragment manager of the fragment
 * in home_container. addPicture walks the whole upload: the add button, NewPicture, a faked picker
 * result carrying a generated PNG, a caption and the upload, and then waits for the pictures list
 * to grow by one. The tests cover receiver cleanup, the free plan's picture limit, caption edits
 * and deletion in PictureDetail, and building a comparison from two pictures.
 */
package com.evberio.fitsw;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.Upgrade;
import com.evberio.fitsw.activity.picture.NewPicture;
import com.evberio.fitsw.activity.picture.Pick_Comparison_Image;
import com.evberio.fitsw.activity.picture.PictureDetail;
import com.evberio.fitsw.fragment.picture.Comparison_Tab_Fragment;
import com.evberio.fitsw.fragment.picture.Picture_Tab_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private HomeScreen home;
    private Picture_Tab_Fragment pictures;
    private Comparison_Tab_Fragment comparisons;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        home = Host.signIn("trainer@fitsw.test", "trainer123");
        Host.waitFor(() -> Host.texts(home).contains("Casey Client"));
        ((View) Host.find(home.getWindow().getDecorView(), "Casey Client").getParent()).performClick();
        Host.clickInDialog("Pictures");
        // Waiting for the comparisons tab's empty text lets the tab fragments settle before the
        // child fragment list is read.
        Host.waitFor(() -> Host.texts(home).contains("No comparisons yet"));
        List<Fragment> tabs = home.getSupportFragmentManager().findFragmentById(R.id.home_container)
                .getChildFragmentManager().getFragments();
        // The tabs are taken by index, pictures first and comparisons second; any other order
        // would make these casts fail.
        pictures = (Picture_Tab_Fragment) tabs.get(0);
        comparisons = (Comparison_Tab_Fragment) tabs.get(1);
    }

    /** A picture file, as the system picker hands one back. */
    private static Uri pictureFile(int rgb) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // Only pixel (0,0) is set. addPicture passes the current count, so the second picture sets
        // that pixel to 1 and differs from the first, whose pixels all stay 0.
        image.setRGB(0, 0, rgb);
        File file = File.createTempFile("picked", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static int count(RecyclerView list) {
        // A RecyclerView with no adapter yet, before its first load, counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Adds a picture through the add button, the picker, a caption and the upload. */
    private void addPicture(String caption) throws Exception {
        final int before = count(pictures.listPictures);
        // Clearing the queue first means the peek below can only see an activity started by this
        // click.
        shadowOf(home).clearNextStartedActivities();
        pictures.fabAdd.performClick();
        // This is polled rather than read at once; in the plan-limit test the same click shows a
        // dialog instead of starting NewPicture.
        Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        final NewPicture screen = Host.open(NewPicture.class, shadowOf(home).getNextStartedActivity());
        screen.findViewById(R.id.new_picture_pick).performClick();
        // The pick button starts a for-result intent, checked to be ACTION_GET_CONTENT.
        // receiveResult then feeds back RESULT_OK with the file Uri, as if the picker had returned
        // it.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(pictureFile(before)));
        ((EditText) screen.findViewById(R.id.new_picture_caption)).setText(caption);
        screen.findViewById(R.id.new_picture_upload).performClick();
        // Both waits are needed, because the screen finishing does not by itself show that the
        // tab's list has reloaded with the new row.
        Host.waitFor(() -> screen.isFinishing());
        Host.waitFor(() -> count(pictures.listPictures) == before + 1);
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives no holder for a RecyclerView that has not been
        // laid out, so layout comes first; the position must be below the item count.
        Host.layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long tabReceivers() {
        // Counts registered receivers whose class name contains _Tab_Fragment, which also matches
        // inner classes such as Picture_Tab_Fragment$1.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(registered -> registered.getBroadcastReceiver().getClass().getName().contains("_Tab_Fragment")).count();
    }

    @Test
    public void leavingThePicturesStopsTheirReceivers() throws Exception {
        // There is one receiver per tab while the tabs are shown, and none after going back and
        // idling the looper.
        assertEquals(2, tabReceivers());
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, tabReceivers());
    }

    @Test
    public void picturesAreAddedUpToThePlanLimit() throws Exception {
        assertEquals(View.VISIBLE, pictures.noDataContainer.getVisibility());
        addPicture("Week 1");
        assertEquals(View.GONE, pictures.noDataContainer.getVisibility());
        addPicture("Week 2");
        addPicture("Week 3");

        // After three pictures the add button brings up the plan-limit dialog, and its Upgrade
        // choice starts the Upgrade activity.
        pictures.fabAdd.performClick();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && Host.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains("The free plan allows 3 pictures per client. Upgrade to add more."));
        Host.clickInDialog("Upgrade");
        assertEquals(Upgrade.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailChangesTheCaptionAndDeletes() throws Exception {
        addPicture("Week 1");
        row(pictures.listPictures, 0).performClick();
        final PictureDetail detail = Host.open(PictureDetail.class, shadowOf(home).getNextStartedActivity());
        ((EditText) detail.findViewById(R.id.picture_detail_caption)).setText("Front, week 1");
        detail.findViewById(R.id.picture_detail_save).performClick();
        Host.waitFor(() -> detail.isFinishing());
        // Idling runs what the finished detail screen left queued before the list is laid out and
        // its first text is read.
        shadowOf(getMainLooper()).idle();
        Host.layOut(pictures.listPictures);
        assertTrue(Host.texts(pictures.listPictures).get(0).endsWith("Front, week 1"));

        row(pictures.listPictures, 0).performClick();
        final PictureDetail again = Host.open(PictureDetail.class, shadowOf(home).getNextStartedActivity());
        again.findViewById(R.id.picture_detail_delete).performClick();
        Host.clickInDialog("OK");
        Host.waitFor(() -> again.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertEquals(0, count(pictures.listPictures));
        assertEquals(View.VISIBLE, pictures.noDataContainer.getVisibility());
    }

    @Test
    public void comparisonOfTwoPicturesIsListed() throws Exception {
        addPicture("Before");
        addPicture("After");
        shadowOf(home).clearNextStartedActivities();
        comparisons.fabAdd.performClick();
        Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        final Pick_Comparison_Image pick = Host.open(Pick_Comparison_Image.class, shadowOf(home).getNextStartedActivity());
        final RecyclerView list = (RecyclerView) pick.findViewById(R.id.comparison_pictures);
        Host.waitFor(() -> count(list) == 2);
        row(list, 0).performClick();
        row(list, 1).performClick();
        pick.findViewById(R.id.comparison_make).performClick();
        Host.waitFor(() -> pick.isFinishing());
        Host.waitFor(() -> count(comparisons.listPictures) == 1);
        assertEquals(View.GONE, comparisons.noDataContainer.getVisibility());

        row(comparisons.listPictures, 0).performClick();
        final PictureDetail detail = Host.open(PictureDetail.class, shadowOf(home).getNextStartedActivity());
        ((EditText) detail.findViewById(R.id.picture_detail_caption)).setText("Month 1");
        detail.findViewById(R.id.picture_detail_save).performClick();
        Host.waitFor(() -> detail.isFinishing());
        // The comparison's caption is edited through the same PictureDetail screen; row() lays the
        // list out again on each poll.
        Host.waitFor(() -> Host.texts(row(comparisons.listPictures, 0)).get(0).endsWith("Month 1"));
    }
}

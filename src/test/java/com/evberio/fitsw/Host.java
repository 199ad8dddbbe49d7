package com.evberio.fitsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.media.RingtoneManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evberio.fitsw.activity.HomeScreen;
import com.evberio.fitsw.activity.LoginActivity;
import com.evberio.fitsw.utils.PrefManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import fitsw.server.FitswServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The host setup that tests and the start command share: the server stand-in and the waits. */
public final class Host {
    /**
     * Only one server at a time: starting a new one stops the previous one.
     */
    private static FitswServer server;

    private Host() {
    }

    /**
     * Starts a fresh stand-in server on a free loopback port and points the app's setting at it.
     * Also gives the host the default notification sound that a device has (Robolectric has no media).
     */
    public static FitswServer startServer() throws IOException {
        // Gives the default notification sound a 1000 ms media entry, so playing it works without
        // device media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        if (server != null) {
            server.stop();
        }
        // Registers MediaHost under the media store authority, so saving a picture has somewhere
        // to go.
        Robolectric.setupContentProvider(MediaHost.class, MediaStore.AUTHORITY);
        // Port 0 lets the system pick a free port.
        server = FitswServer.start(0);
        // The app reaches the server through this saved address, so it must be set before any
        // screen loads.
        PrefManger.getInstance(RuntimeEnvironment.getApplication()).setServerUrl(server.getUrl());
        return server;
    }

    /** A device's media store, as far as saving a picture into it goes: the host has none. */
    public static class MediaHost extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // nanoTime gives every insert its own address.
            return Uri.withAppendedPath(uri, String.valueOf(System.nanoTime()));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Every open gets a new empty temp file; nothing written is read back.
                File file = File.createTempFile("media", ".jpg");
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed without storing anything.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries are not answered: callers get a null cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Signs in through the launcher and returns the home screen it opens. */
    public static HomeScreen signIn(String email, String password) throws Exception {
        // setup() runs the activity through create, start and resume.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_email)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        // Login finishes only after the server accepts it; the home screen it starts is then built
        // by hand.
        waitFor(() -> login.isFinishing());
        return open(HomeScreen.class, shadowOf(login).getNextStartedActivity());
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the button or list item with that text in the newest dialog. */
    public static void clickInDialog(String text) {
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = find(dialog.getWindow().getDecorView(), text);
        // A list row reacts to performItemClick, not to performClick, so list items need the
        // list's own call.
        if (button.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) button.getParent();
            list.performItemClick(button, list.getPositionForView(button), 0);
        } else {
            button.performClick();
        }
    }

    /** The view under root that shows that text. */
    public static View find(View view, String text) {
        // Depth-first, so the first match in view order wins; null when no view shows that text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until no progress dialog shows: the screen has its answer. */
    public static void waitWhileBusy() throws Exception {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A showing SweetAlertDialog counts as busy, whatever its message.
                if (dialog instanceof cn.pedant.SweetAlert.SweetAlertDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds at most; sleeping 10 ms between checks gives the network threads time to
        // answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Swipes a row of the list away, as the first ItemTouchHelper attached (the one touch reaches) reports it. */
    public static void swipe(RecyclerView list, int row) throws Exception {
        layOut(list);
        // Relies on the ItemTouchHelper being item decoration 0; its callback is only reachable
        // through the private mCallback field.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(row), ItemTouchHelper.LEFT);
    }

    /** Lays the list out now, so that its rows exist. */
    public static void layOut(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        // An exact 1000 by 2000 size makes the list create view holders for its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** Every text the activity's window shows, in view order (a switch's with [x] when on). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Views that are gone or invisible are skipped with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            // A checked box labelled Remind reads "Remind [x]", an unchecked one "Remind [ ]".
            texts.add(view instanceof CompoundButton ? text + (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

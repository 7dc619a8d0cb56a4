/*
 * Checks the launcher screen end to end under Robolectric. start installs two fake apps backed by
 * temporary files, sends AsyncTask work to a paused executor and builds the activity. The helpers
 * find a row by its label, tick its checkbox and answer the backup dialog. backup idles the main
 * looper, runs the background tasks, then idles again, so the click, the copy and its toasts have
 * all finished before a test asserts. Copies are looked for at Program/<label>.apk under external
 * storage.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.wrickleapps.apkgenerator.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Background work waits here until runAll, so each test decides when copying happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private MainActivity activity;
    private ListView list;

    @Before
    public void start() throws Exception {
        for (String label : new String[] {"Notes", "Maps"}) {
            File apk = folder.newFile(label + ".apk");
            // Each file holds "bytes of <label>", so a copy can be matched to its source.
            Files.write(apk.toPath(), ("bytes of " + label).getBytes());
            AppLauncher.install(apk);
        }
        // This is set before the activity is built, so every task the screen starts afterwards
        // goes to background.
        ShadowPausedAsyncTask.overrideExecutor(background);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    /**
     * Rows are matched by loaded label rather than by index, because the test does not fix the
     * list order. A missing label throws AssertionError, so a bare call works as an assertion.
     */
    private int position(String label) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((ApplicationInfo) list.getItemAtPosition(i)).loadLabel(activity.getPackageManager()).toString().equals(label)) {
                return i;
            }
        }
        throw new AssertionError("no row for " + label);
    }

    /**
     * Passing a recycled view lets a test check that the adapter rebinds the checkbox state for
     * the new position.
     */
    private View row(String label, View recycled) {
        return list.getAdapter().getView(position(label), recycled, list);
    }

    private boolean ticked(String label, View recycled) {
        return ((CheckBox) row(label, recycled).findViewById(R.id.checkbox)).isChecked();
    }

    private CheckBox tick(String label) {
        CheckBox checkBox = row(label, null).findViewById(R.id.checkbox);
        checkBox.performClick();
        return checkBox;
    }

    private AlertDialog backup(int button) {
        activity.findViewById(R.id.backup).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The first idle runs what the dialog click posted, runAll runs the queued copy, and the
        // second idle delivers whatever that work posts back to the main thread, such as toasts.
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private File copy(String label) {
        // Backups are expected only at this path, under a Program folder in external storage.
        return new File(Environment.getExternalStorageDirectory(), "Program/" + label + ".apk");
    }

    @Test
    public void listsTheInstalledApps() {
        View row = row("Notes", null);
        assertEquals("Notes", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        assertEquals("Notes", ((TextView) row.findViewById(R.id.app_paackage)).getText().toString());
        position("Maps");
        // A row labelled Program must exist as well as the two fakes installed in start.
        position("Program");
        assertEquals("Backup", ((TextView) activity.findViewById(R.id.backup)).getText().toString());
    }

    @Test
    public void ticksFollowTheirRowAndCanBeUndone() {
        // The checkbox's parent is the Notes row. It is reused as the recycled view for Maps, then
        // for Notes, to show that a tick follows its position and not the view.
        View view = (View) tick("Notes").getParent();
        assertFalse(ticked("Maps", view));
        assertTrue(ticked("Notes", view));
        // A second click clears the tick, so a later yes has nothing to copy.
        tick("Notes");
        backup(AlertDialog.BUTTON_POSITIVE);
        assertFalse(copy("Notes").exists());
    }

    @Test
    public void noCopiesNothingAndKeepsTheTicks() {
        tick("Notes");
        // Answering no must close the dialog and copy nothing, but keep the tick, so the later yes
        // still copies Notes.
        AlertDialog dialog = backup(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Do you want backup your app?", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        assertFalse(copy("Notes").exists());
        assertTrue(ticked("Notes", null));
        backup(AlertDialog.BUTTON_POSITIVE);
        assertTrue(copy("Notes").exists());
    }

    @Test
    public void yesCopiesEachTickedAppAndClearsTheTicks() throws Exception {
        tick("Notes");
        tick("Maps");
        backup(AlertDialog.BUTTON_POSITIVE);
        assertEquals("bytes of Notes", new String(Files.readAllBytes(copy("Notes").toPath())));
        assertEquals("bytes of Maps", new String(Files.readAllBytes(copy("Maps").toPath())));
        assertEquals("Your APK is ready and it is kept at " + copy("Maps").getPath(), ShadowToast.getTextOfLatestToast());
        assertFalse(ticked("Notes", null));
        // Yes clears the ticks, so a second yes must show no new toast, which is checked by
        // comparing the count.
        int toasts = ShadowToast.shownToastCount();
        backup(AlertDialog.BUTTON_POSITIVE);
        assertEquals("nothing is selected any more", toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aMissingApkEndsInTheErrorThenSomethingIsWrong() {
        File apk = new File(folder.getRoot(), "Notes.apk");
        // With the source file gone, opening it fails. The toast must carry that error message and
        // then "Something is wrong".
        apk.delete();
        tick("Notes");
        backup(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast(apk.getPath() + " (No such file or directory)"));
        assertEquals("Something is wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedCopyLeavesTheApkClosed() throws Exception {
        // A directory at the copy's path makes writing the copy fail.
        copy("Notes").mkdirs();
        tick("Notes");
        backup(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Something is wrong", ShadowToast.getTextOfLatestToast());
        String apk = new File(folder.getRoot(), "Notes.apk").getCanonicalPath();
        // Lists this process's open file descriptors under /proc/self/fd. If any resolves to the
        // source apk, the input was left open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(apk.equals(fd.getCanonicalPath()));
        }
    }
}

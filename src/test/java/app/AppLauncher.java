/*
 * Runs the app under Robolectric as a command-line tool. install fakes one package in the shadow
 * package manager for each .apk file it is given. start then builds MainActivity and prints the
 * app_name and app_paackage texts of every row, separated by two spaces. install is static so that
 * MainActivityTest can reuse it.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wrickleapps.apkgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app in its host, Robolectric, and prints the rows of its list:
 * mvn -B test -Dtest=AppLauncher [-Dapks=DIR], where each .apk file in DIR is installed first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /** Installs an app whose package name and label are the file's name without .apk. */
    static void install(File apk) {
        PackageInfo info = new PackageInfo();
        // Only a trailing ".apk" is removed, so "Notes.apk" becomes "Notes", and a name without
        // that suffix stays whole.
        info.packageName = apk.getName().replaceFirst("\\.apk$", "");
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // Setting nonLocalizedLabel makes loadLabel return the package name, so a row's label and
        // package read the same.
        info.applicationInfo.nonLocalizedLabel = info.packageName;
        // The source path points at the given file, so a backup of this app reads that file's
        // bytes.
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void start() {
        String apks = System.getProperty("apks");
        if (apks != null) {
            // The filter keeps only names ending in .apk, and each one is installed before the
            // activity is built, so the list already sees them.
            for (File apk : new File(apks).listFiles((dir, name) -> name.endsWith(".apk"))) {
                install(apk);
            }
        }
        // setup takes the activity through create, start and resume, so the adapter is attached
        // before rows are read.
        ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // A null recycled view makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.app_name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.app_paackage)).getText());
        }
    }
}

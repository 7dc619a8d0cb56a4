/*
 * Builds the launcher screen from activity_main and gives the list an AppListAdapter. The adapter
 * gets every installed app, the package manager, the backup button and the list itself, so it can
 * work with both the rows and the button.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.wrickleapps.apkgenerator.R;

import app.list.AppListAdapter;

/**
 * The launcher screen: lists the installed apps above the backup button.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView listView = (ListView) findViewById(R.id.list);
        Button button = (Button) findViewById(R.id.backup);
        // Flags of 0 ask for the plain list of installed applications, with no extra metadata.
        listView.setAdapter(new AppListAdapter(this, getPackageManager().getInstalledApplications(0), getPackageManager(), button, listView));
    }
}

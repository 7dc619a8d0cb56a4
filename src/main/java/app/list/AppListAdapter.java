/*
 * Backs a list of installed apps, each row showing its label, package name, icon and a checkbox.
 * Selection is held in two structures kept in step: the checked array, indexed by position, and
 * the selected list of ApplicationInfo. SelectionListener updates both on checkbox clicks. The
 * backup button gets a BackupClickListener, and on confirmation ConfirmClickListener starts one
 * ApkBundleTask for each selected app and then resets both structures. Fields are package-private
 * so these listeners read and change them directly.
 */
package app.list;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wrickleapps.apkgenerator.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends BaseAdapter {
    List<ApplicationInfo> apps;
    Activity activity;
    PackageManager packageManager;
    ListView listView;
    Button backupButton;
    /**
     * Sized from apps once at construction, so positions are valid only while apps keeps that
     * size.
     */
    boolean[] checked;
    /**
     * Kept in click order; ConfirmClickListener walks it to start the bundle tasks.
     */
    ArrayList<ApplicationInfo> selected;
    FirebaseAnalytics analytics;


    public AppListAdapter(Activity activity, List<ApplicationInfo> apps, PackageManager packageManager, Button button, ListView listView) {
        hasStableIds();
        this.activity = activity;
        this.apps = apps;
        this.packageManager = packageManager;
        this.backupButton = button;
        this.listView = listView;
        selected = new ArrayList<>();
        checked = new boolean[apps.size()];
        analytics = FirebaseAnalytics.getInstance(activity);
    }


    @Override
    public int getCount() {

        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewHolder holder;


        // A new row is inflated once and its child views are cached in a ViewHolder on the tag;
        // recycled rows reuse that holder and skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.snippet_list_row, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.app_name);
            holder.packageName = (TextView) view.findViewById(R.id.app_paackage);
            holder.icon = (ImageView) view.findViewById(R.id.app_icon);
            holder.row = (RelativeLayout) view.findViewById(R.id.linear);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ApplicationInfo info = (ApplicationInfo) getItem(position);
        holder.name.setText(info.loadLabel(packageManager));

        holder.packageName.setText(info.packageName);
        // A recycled row still shows its previous row's checkbox state and listener, so both are
        // reset here from checked and bound to this position.
        holder.checkBox.setChecked(checked[position]);
        holder.checkBox.setOnClickListener(new SelectionListener(this, position));
        holder.icon.setImageDrawable(info.loadIcon(packageManager));

        // Runs on every getView call; each call replaces the button's listener with a new one for
        // this same adapter.
        backupButton.setOnClickListener(new BackupClickListener(this));

        return view;
    }


    private class ViewHolder {
        RelativeLayout row;
        TextView name;
        TextView packageName;
        ImageView icon;
        CheckBox checkBox;


    }
}

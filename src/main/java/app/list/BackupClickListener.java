/*
 * On a backup click, logs a "BackupButton" analytics event with the clicked view's id, then asks
 * for confirmation in a Yes/No dialog. Both dialog listeners get this instance and reach the
 * adapter through it.
 */
package app.list;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wrickleapps.apkgenerator.R;

class BackupClickListener implements android.view.View.OnClickListener {
    final AppListAdapter adapter;

    BackupClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putInt("ButtonID", v.getId());
        adapter.analytics.logEvent("BackupButton", params);

        new AlertDialog.Builder(adapter.activity, R.style.AlertBox)
                .setMessage("Do you want backup your app?")
                .setPositiveButton("Yes", new ConfirmClickListener(BackupClickListener.this))
                .setNegativeButton("No", new CancelClickListener(BackupClickListener.this))
                .show();
    }
}

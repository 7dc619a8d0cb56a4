/*
 * On Yes, starts one ApkBundleTask for each selected app, then unchecks every position, clears the
 * selection and refreshes the list.
 */
package app.list;

import android.content.DialogInterface;

import app.bundle.ApkBundleTask;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BackupClickListener owner;

    ConfirmClickListener(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (int i = 0; i < owner.adapter.selected.size(); i++) {
            ApkBundleTask task = new ApkBundleTask(owner.adapter.activity, owner.adapter.packageManager, owner.adapter.selected.get(i));
            task.execute();
        }

        for(int i = 0 ; i < owner.adapter.apps.size() ; i ++)
            owner.adapter.checked[i] = false;
        // This makes getView run again, so the visible checkboxes show the cleared checked array.
        owner.adapter.notifyDataSetChanged();
        owner.adapter.selected.clear();
    }
}

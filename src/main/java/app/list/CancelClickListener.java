/*
 * Handles the dialog's No button; onClick does nothing, so nothing is bundled.
 */
package app.list;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final BackupClickListener owner;

    CancelClickListener(BackupClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}

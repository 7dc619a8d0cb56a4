/*
 * Keeps the adapter's checked array and selected list in step with clicks on the checkbox for one
 * position.
 */
package app.list;

import android.view.View;
import android.widget.CheckBox;

class SelectionListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final int position;

    SelectionListener(AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        if(cb.isChecked()) {
            adapter.checked[position] = true;
            adapter.selected.add(adapter.apps.get(position));
        }else {
            adapter.checked[position] = false;
            // remove takes out the first entry equal to this app, so a duplicate entry would stay.
            if(adapter.selected.contains(adapter.apps.get(position)))
                adapter.selected.remove(adapter.apps.get(position));
        }
    }
}

// Replacement for the AlertView library (com.irozon.alertview): a dialog with the given title and
// message that lists the actions and runs the one picked.
package com.irozon.alertview;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.irozon.alertview.objects.AlertAction;

import java.util.ArrayList;
import java.util.List;

public class AlertView {

    final String title, message;
    final List<AlertAction> actions = new ArrayList<>();

    public AlertView(String title, String message, AlertStyle style) {
        this.title = title;
        this.message = message;
    }

    public void addAction(AlertAction action) {
        actions.add(action);
    }

    public void show(AppCompatActivity activity) {
        String[] titles = new String[actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = actions.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(titles, (dialog, which) -> actions.get(which).run());
        // a dialog shows either its message or its list, so an empty message is left out
        if (!message.isEmpty()) {
            builder.setMessage(message);
        }
        builder.show();
    }
}

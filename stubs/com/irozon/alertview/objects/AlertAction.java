// Replacement for the AlertView library (com.irozon.alertview): one action, its title and what it runs.
package com.irozon.alertview.objects;

import com.irozon.alertview.AlertActionStyle;

public class AlertAction {

    public interface Listener {
        void onActionClick(AlertAction action);
    }

    final String title;
    final Listener action;

    public AlertAction(String title, AlertActionStyle style, Listener action) {
        this.title = title;
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void run() {
        action.onActionClick(this);
    }
}

// Replacement for the AlertView library (com.irozon.alertview): the style an AlertView is shown in.
package com.irozon.alertview;

public enum AlertStyle {
    DIALOG
}

// Replacement for the AlertView library (com.irozon.alertview): the style of one action.
package com.irozon.alertview;

public enum AlertActionStyle {
    NEGATIVE
}

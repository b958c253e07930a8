package com.dorrivel.lib.ui.view.expandable;

/**
 * The two display states an ExpandableItem can hold: expanded or contracted.
 */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}

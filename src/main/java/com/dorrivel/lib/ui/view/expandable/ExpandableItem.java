package com.dorrivel.lib.ui.view.expandable;

/**
 * Contract for items that report and accept an expanded or contracted StatusType.
 */
public interface ExpandableItem {

    StatusType getStatus();

    void setStatus(StatusType status);


}

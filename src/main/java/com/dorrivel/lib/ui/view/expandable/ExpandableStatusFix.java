/*
 * Lets a holder read and replace its expand state as a StatusType.
 */
package com.dorrivel.lib.ui.view.expandable;

public interface ExpandableStatusFix {

  StatusType getStatus();

  void setStatus(StatusType status);
}

package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view;

public interface EnterpriseView {
  /**
   * type is a presenter TYPE_ code naming what data holds.
   */
  void showData(Object data, int type);

  void showMessage(String msg);
}

/*
 * Callback for a view that receives either loaded data with its index or an error message.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view;

public interface EnterpriseShowView {
    void showData(Object o, int index);
    void showError(String msg);

}

/*
 * Reports a chosen item and its position, a dismissal, or a message to show.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.callback;

public interface CommunityCallback {

    void onItemChosen(Object object, int position);

    void onDismiss();

    void showMessage(String message);

}

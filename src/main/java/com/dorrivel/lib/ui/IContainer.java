/*
 * Declares the hooks a screen supplies: setup from saved state, its layout resource, view setup
 * and listener wiring.
 */
package com.dorrivel.lib.ui;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

public interface IContainer {
    void setup(Bundle savedInstanceState);
    @LayoutRes
    int getLayoutId();
    void initView();
    void initListeners();
}

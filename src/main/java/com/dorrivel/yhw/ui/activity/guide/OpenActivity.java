/*
 * Launch screen: it makes the window full screen, with content drawn under the status bar, and
 * then shows StartFragment in the layout's container.
 */
package com.dorrivel.yhw.ui.activity.guide;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.start.StartFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * @DESC 开屏页(启动页)
 */
public class OpenActivity extends BaseActivity {


    @Override
    public void init(Bundle savedInstanceState) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上的手机，启用沉浸式状态栏
            // On KitKat and later the window goes full screen and the layout extends under the
            // status bar. The stable flag keeps insets fixed as the system bars show or hide.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            Window window = getWindow();
            //清除半透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //接管状态栏
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // From Lollipop on, the window draws the status bar background itself, so a
            // transparent colour lets the screen show through. Before Lollipop only the flags
            // above apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 全透明状态栏
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT); //状态栏颜色设为透明
            }
        }


        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), StartFragment.newInstance());

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_open_n;
    }

    @Override
    public void initEvent() {

    }


}

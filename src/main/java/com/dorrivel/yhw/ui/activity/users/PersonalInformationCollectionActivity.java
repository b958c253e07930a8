/*
 * Menu screen for the three categories of collected personal information. Each of the three rows
 * opens InformationCollectionDetailActivity with the matching type string under infoTypeKey. The
 * toolbar back button closes the screen.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

public class PersonalInformationCollectionActivity extends BaseActivity {

    /**
     * Bound by ButterKnife; these views are also the click targets handled in onViewClicked.
     */
    @BindView(R.id.tv_basic_info)
    TextView tv_basic_info;
    @BindView(R.id.tv_social_information)
    TextView tv_social_information;
    @BindView(R.id.tv_device_info)
    TextView tv_device_info;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personal_information_collection;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_basic_info, R.id.tv_social_information, R.id.tv_device_info, R.id.toolbar_back})
    public void onViewClicked(View view) {
        // The intent is built before the switch even though the back case never uses it.
        Intent intent = new Intent(this, InformationCollectionDetailActivity.class);
        switch (view.getId()) {
            case R.id.tv_basic_info:
                intent.putExtra(InformationCollectionDetailActivity.infoTypeKey, InformationCollectionDetailActivity.basicType);
                startActivity(intent);
                break;
            case R.id.tv_social_information:
                intent.putExtra(InformationCollectionDetailActivity.infoTypeKey, InformationCollectionDetailActivity.socialType);
                startActivity(intent);
                break;
            case R.id.tv_device_info:
                intent.putExtra(InformationCollectionDetailActivity.infoTypeKey, InformationCollectionDetailActivity.deviceType);
                startActivity(intent);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // Any other view id starts the detail screen without a type extra, where
            // collectionType then stays -1.
            default:
                startActivity(intent);
                break;
        }
    }
}

/*
 * Shows one information entry with its title, content, purpose, usage scenario and what is
 * collected. The content column is then adjusted according to the scene passed to the constructor.
 * In scene 1, one specific content value becomes an underlined link to the user's basic data
 * screen. In scene 3, the content is replaced by values read from the device_log shared
 * preferences, and identifiers are masked by maskMiddle. Any other scene value shows the raw text
 * only.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.info.Information;
import com.dorrivel.yhw.ui.activity.tribes.BasicDataActivity;

public class InformationItem extends BaseRvItemHelper<Information> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.purpose)
    TextView purpose;
    @BindView(R.id.usage_scenario)
    TextView usage_scenario;
    @BindView(R.id.collect)
    TextView collect;


    private final Context context;
    /**
     * Picks the extra handling in onConvert; only 1 and 3 change anything beyond the plain text.
     */
    private final int scene;
    /**
     * Opened once per item helper and read on every bind when scene is 3.
     */
    private final SharedPrefs deviceLog;

    public InformationItem(Context context, int scene) {
        this.context = context;
        this.scene = scene;
        deviceLog = SharedPrefs.open(this.context, "device_log");
    }

    @Override
    public void onConvert(Information s, int position) {
        // Fields that StringUtils.isEmpty reports as empty are set to "", so every view is
        // overwritten on each bind and a recycled row keeps no old text.
        title.setText(StringUtils.isEmpty(s.title) ? "" : s.title);
        content.setText(StringUtils.isEmpty(s.content) ? "" : s.content);
        purpose.setText(StringUtils.isEmpty(s.purpose) ? "" : s.purpose);
        usage_scenario.setText(StringUtils.isEmpty(s.usage_scenario) ? "" : s.usage_scenario);
        collect.setText(StringUtils.isEmpty(s.collect) ? "" : s.collect);

        switch (scene) {
            case 1:
                // Rows are recycled, so the else branch undoes the underline and the click
                // listener on a row that previously showed the linked value.
                if ("基本信息".equals(s.content)) {
                    content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The current user's id, taken from DisplayUtils, is passed as
                            // tribal_user_id.
                            context.startActivity(new Intent(context, BasicDataActivity.class).putExtra("tribal_user_id", DisplayUtils.getUserId(context)));
                        }
                    });
                } else if (content.hasOnClickListeners()) {
                    // setFlags(0) clears every paint flag on the content view, not only the
                    // underline.
                    content.getPaint().setFlags(0);
                    content.setOnClickListener(null);
                }
                break;

            case 3:
                if (!StringUtils.isEmpty(s.title)) {
                    // The first matching title wins. The system version title must match exactly,
                    // while the other checks only need the title to contain the key, and "MAC" is
                    // matched case-sensitively.
                    if (s.title.contains("设备型号")) {
                        // This overwrites the text set earlier from s.content. Preference keys
                        // that are missing fall back to the literal default.
                        String brand = deviceLog.getString("brand", "未知");
                        String model = deviceLog.getString("model", "未知");
                        content.setText(brand + "/" + model);
                    } else if (s.title.equals("设备系统版本")) {
                        String release = deviceLog.getString("release", "未知");
                        content.setText(release);
                    } else if (s.title.contains("imei")) {
                        String replace = deviceLog.getString("imei", "未知");
                        content.setText(maskMiddle(replace));
                    }else if (s.title.contains("imsi")) {
                        String replace = deviceLog.getString("imsi", "未知");
                        content.setText(maskMiddle(replace));
                    }else if (s.title.contains("oaid")) {
                        // oaid shows the fallback text directly and never reads the preferences.
                        content.setText("未知");
                    }else if (s.title.contains("android id")) {
                        String replace = deviceLog.getString("android_id", "未知");
                        content.setText(maskMiddle(replace));
                    }else if (s.title.contains("MAC")) {
                        String replace = deviceLog.getString("mac", "未知");
                        content.setText(maskMiddle(replace));
                    }
                }
                break;
            default:
                break;
        }
    }

    // keeps the first two characters and replaces the rest with '*'
    private String maskMiddle(String replace) {
        // Strings of two characters or fewer come back unchanged, including the two-character
        // fallback. "86123456" becomes "86******", one asterisk for each of the six hidden
        // characters.
        if (replace.length() > 2) {
            String substring = replace.substring(0, 2);
            String remaining = replace.substring(2);
            String asterisk = "";
            for (int i = 0; i < remaining.length(); i++) {
                asterisk = asterisk + "*";
            }
            replace = substring + asterisk;
        }
        return replace;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_information;
    }
}

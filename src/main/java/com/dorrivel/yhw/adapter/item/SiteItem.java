/*
 * Lists one selectable site and, when it is tapped, makes it the active site and closes the
 * picker. onConvert keeps the SiteInfo in the site field and shows its app name. onClick reads
 * that field and updates a JSON history in shared preferences. It then switches AppConfig to the
 * site's URL, stores the URL, name and city, and finishes the top activity with RESULT_OK.
 */
package com.dorrivel.yhw.adapter.item;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.system.SiteInfo;

import java.util.List;

public class SiteItem extends BaseRvItemHelper<SiteInfo> {
    @BindView(R.id.site_name)
    TextView siteName;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_site;
    }

    boolean centered = false;

    /**
     * Set on each bind and read by the click handler, so a click acts on the site the row last
     * showed.
     */
    private SiteInfo site;

    public SiteItem(boolean centered) {
        this.centered = centered;
    }

    @Override
    public void onConvert(SiteInfo item, int position) {
        siteName.setGravity(centered ? Gravity.NO_GRAVITY : Gravity.CENTER);
        site = item;
        siteName.setText(site.appName);
    }


    @OnClick(R.id.site_name)
    public void onClick() {
        SharedPrefs pref = SharedPrefs.open(viewHolder.itemView.getContext());

        // When no history is stored, the default JSON "[]" gives an empty list.
        List<SiteInfo> siteInfoList = JsonUtils.fromJson(pref.getString("siteHistory", "[]"), new TypeToken<List<SiteInfo>>(){});

        // Move the chosen site to the end of the history, dropping an older entry for the same city
        if (siteInfoList.size() != 0) {
            // For example, history [A in city X, B in city Y] and a click on C in city X gives [B,
            // C]. The break means only the first entry with a matching city is removed.
            for (int i = 0; i < siteInfoList.size(); i++) {
                SiteInfo siteInfo = siteInfoList.get(i);
                if (siteInfo.cityName.equals(site.cityName)) {
                    siteInfoList.remove(i);
                    break;
                }
            }
            siteInfoList.add(site);
        } else {
            siteInfoList.add(site);
        }

        // The site URL in AppConfig changes before the preferences are written, so code that runs
        // after this click already uses the new site.
        AppConfig.setSiteUrl(site.siteUrl);

        pref.putString("siteHistory", JsonUtils.toJson(siteInfoList));
        pref.putString("site_url", site.siteUrl);
        pref.putString("site_name", site.appName);
        pref.putString("local_city", site.cityName);

        Activity activity = AppManager.getInstance().getTopActivity();
        // The result carries the activity's own intent with no new extras; the chosen site is
        // recorded only in preferences and AppConfig.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}

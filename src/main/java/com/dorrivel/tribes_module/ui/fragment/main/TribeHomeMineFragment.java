/*
 * Shows the signed-in user's avatar and name in a header above a fixed menu, and opens another
 * screen when certain menu rows are tapped. Menu titles and icons come from two resource arrays
 * matched by index. initViews builds the header, the rows and the adapter. loadData fills the
 * header from AppConfig's user info, and release makes the toolbar's navigation icon close the
 * host activity. loadData uses the header views that initViews assigns, so it has to run after
 * initView.
 */
package com.dorrivel.tribes_module.ui.fragment.main;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.CircleTransformation;
import com.dorrivel.lib.util.ImageUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.ui.activity.mine.TribeMyCommerceActivity;
import com.dorrivel.tribes_module.ui.activity.mine.TribeSettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TribeHomeMineFragment extends BaseFragment {


    @BindView(R2.id.toolbar) Toolbar toolbar;
    @BindView(R2.id.recyclerView) RecyclerView recyclerView;
    @BindView(R2.id.refresh) SmartRefreshLayout refresh;
    /**
     * Both arrays are filled by the matching ViewBinding class and must keep the same length and
     * order, since a row's title and icon are read at the same index.
     */
    @BindArray(R2.array.tribe_home_mine_list) TypedArray tribeHomeMineList;
    @BindArray(R2.array.tribe_home_mine_icon_list) TypedArray tribeHomeMineIconList;

    private ImageView userImage;
    private TextView userName;

    // Placeholder and error image for the user's avatar
    private Drawable defaultAvatar = null;

    /**
     * The argument bundle is left empty, and nothing in this class reads it back.
     */
    public static TribeHomeMineFragment newInstance() {
        TribeHomeMineFragment fragment = new TribeHomeMineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribe_home_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        initViews();
    }



    private void initViews(){
        // The default image is decoded, cropped to a circle and wrapped as a Drawable once here,
        // so loadData can reuse it as both placeholder and error image without decoding again.
        defaultAvatar = ImageUtil.toDrawable(this.getResources(), ImageUtil.toCircleBitmap(ImageUtil.decodeResource(this.getResources(), R.mipmap.default_img_small)));
        // Pull to refresh is switched off because the menu comes from resources and there is
        // nothing to reload.
        refresh.setEnableRefresh(false);
        // The header is inflated with a null parent and attached later through the adapter's extra
        // helper as a header row.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tribe_home_mine_header, null);
        userImage = (ImageView) headerView.findViewById(R.id.user_image);
        userName =  (TextView) headerView.findViewById(R.id.user_name);

        // Each entry is the string resource id of a menu title
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < tribeHomeMineList.length(); i ++){
            list.add(tribeHomeMineList.getResourceId(i, 0));
        }

        // Each row's data is a string resource id, used both as the row text and as the key that
        // picks which activity to open.
        BaseRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(list) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<Integer>() {

                    @Override
                    protected int getLayoutId() {
                        return R.layout.rv_tribe_home_mine_item_set;
                    }

                    @Override
                    public void onConvert(final Integer integer, int position) {
                        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
                        // setText with an int treats it as a string resource id, not as a number
                        // to print.
                        textView.setText(integer);
                        // The icon is drawn at the start of the text, and position indexes the
                        // icon array in step with the titles. An entry that is not a resource
                        // yields 0, which draws no icon.
                        textView.setCompoundDrawablesWithIntrinsicBounds(tribeHomeMineIconList.getResourceId(position, 0), 0, 0, 0);
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = null;
                                // The row is matched by its title id: "my tribe" opens
                                // TribeMyCommerceActivity and "setting" opens
                                // TribeSettingActivity. Any other row leaves intent null, so the
                                // tap does nothing.
                                if (R.string.tribe_home_mine_my_tribe == integer) {
                                    intent = new Intent(getContext(), TribeMyCommerceActivity.class);
                                } else if (R.string.tribe_home_mine_my_setting == integer) {
                                    intent = new Intent(getContext(), TribeSettingActivity.class);
                                }
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                };
            }
        };
        recyclerView.setAdapter(adapter);
        // Load more is disabled because the whole menu is present from the start.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        adapter.getExtraHelper().addHeader(headerView);


    }

    @Override
    public void loadData() {
        // The name is read from AppConfig's current user info on each call, so the header shows
        // the user as of this load.
        userName.setText(AppConfig.getUserInfo().userName);
        // An empty wechatAvatar falls back to the default image's resource id instead of a URL.
        // Both branches are cast to Object so one load call takes either the id or the string. The
        // circle transform keeps the loaded image round like the placeholder.
        ImageLoader.with(getContext())
                .asBitmap()
                .load(StringUtils.isEmpty(AppConfig.getUserInfo().wechatAvatar)
                        ? (Object) Integer.valueOf(R.mipmap.default_img_small)
                        : (Object) AppConfig.getUserInfo().wechatAvatar)
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .transform(new CircleTransformation(getContext()))
                .into(userImage);
    }

    @Override
    public void release() {
        // release wires the toolbar's navigation icon to finish the host activity, which closes
        // this screen along with it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }
}

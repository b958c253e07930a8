/*
 * Shows a full-screen promotional image with a five-second skip countdown and routes the user
 * onward when the image or the skip area is tapped or the countdown ends. newInstance packs the
 * target url, title and image path into the arguments, and init reads them back, loads the image
 * and starts the countdown. A tap on the image maps the url to a screen by substring matching, and
 * a tap on the skip area opens MainActivity. Every path except the login detour finishes the
 * hosting activity, and onDestroy disposes the countdown.
 */
package com.dorrivel.yhw.ui.fragment.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DisposableSubscriber;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import org.reactivestreams.Subscription;

public class ActivityFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and init; a value stored under any other key is read
     * back as null.
     */
    public static final String ARG_URL = "activity_url";
    public static final String ARG_NAME = "activity_name";
    public static final String ARG_IMG = "activity_img";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.count_down)
    TextView countDown;
    private String url = "";
    private String name = "";
    private String imgUrl = "";
    /**
     * Kept so onDestroy can stop the countdown before onComplete runs and launches MainActivity a
     * second time.
     */
    private Disposable countDownDisposable;

    public static ActivityFragment newInstance(String adUrl, String name, String imgUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, adUrl);
        args.putString(ARG_NAME, name);
        args.putString(ARG_IMG, imgUrl);
        ActivityFragment fragment = new ActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_dialog;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        url = getArguments().getString(ARG_URL);
        name = getArguments().getString(ARG_NAME);
        imgUrl = getArguments().getString(ARG_IMG);
        // AppConfig.toFullImgUrl turns the stored image path into the address Glide loads into the
        // back view, which is also the tappable-looking background.
        Glide.with(getContext())
                .load(AppConfig.toFullImgUrl(imgUrl))
                .into(back);
        // Started only after the arguments are read, because the countdown's completion navigates
        // away from this screen.
        startCountDown();
    }

    @Override
    public void initEvent() {

    }

    /**
     * The do { } while (false) is used as a breakable block: each branch sets intent and breaks
     * out, so the first matching pattern wins and the single startActivity at the end launches it.
     */
    @SuppressWarnings("LoopStatementThatDoesntLoop")
    @OnClick({R.id.go, R.id.count_down_area})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.go:
                do {
                    // An empty url means the promotion has no target, so the tap simply continues
                    // to MainActivity.
                    if (url.equals("")) {
                        intent = new Intent(getContext(), MainActivity.class);
                        break;
                    }
                    if (url.contains("detail/")) {
                        // 商品详情
                        String[] split = url.split("detail/");
                        intent = new Intent(getContext(), DetailActivity.class);
                        Bundle bundle = new Bundle();
                        // Takes the text after "detail/" and cuts it at the first ?, / or #; for a
                        // url ending in detail/123?from=ad this yields "123", so the id is 123. A
                        // non-numeric segment makes parseInt throw.
                        bundle.putInt("id", Integer.parseInt(split[1].split("[?/#]")[0]));
                        intent.putExtras(bundle);
                        // The MainActivity intent travels along as "event_intent", as in the shop
                        // and web branches.
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                        break;
                    }
                    if (url.contains("/wechat_search_goods")) {
                        // 商品列表
                        String[] split = url.split("\\?");
                        intent = new Intent(getContext(), ProductListActivity.class);
                        if (split.length > 1) {
                            String searchParamStr = split[1];
                            try {
                                searchParamStr = URLDecoder.decode(searchParamStr, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("search_params", searchParamStr);
                            intent.putExtra("search_type", 0);
                        }
                        break;
                    }
                    if (url.contains("Corporate/card_package/details/")) {
                        String[] split = url.split("Corporate/card_package/details/");
                        intent = new Intent(getContext(), CouponsDetailsActivity.class);
                        intent.putExtra("get_coupons_boolean", true);
                        // Everything after the marker is passed on, including any query string
                        // that follows it.
                        intent.putExtra("get_coupons", split[1]);
                        // A user who is not logged in is sent to LoginActivity carrying the coupon
                        // intent as "navigate_activity". The early return skips the finish()
                        // below, so the hosting activity stays open behind the login screen.
                        if (!DisplayUtils.isLoggedIn(getContext())) {
                            Intent intent1 = new Intent(getContext(), LoginActivity.class);
                            intent1.putExtra("navigate_activity", intent);
                            startActivity(intent1);
                            return;
                        }
                        break;
                    }
                    if (url.contains("GoToShopH5") || url.contains("GetShopGoods") || url.contains("GoToShop")) {
                        // 商铺
                        String[] split = url.split("/");
                        intent = new Intent(getContext(), ShopInfoActivity.class);
                        // Java's split drops trailing empty strings, so both ".../GoToShop/88" and
                        // ".../GoToShop/88/" give "88" as the corporation id.
                        intent.putExtra("corporation_id", split[split.length - 1]);
                        intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                        break;
                    }
                    // Fallback for any other url: it is opened in EventWebActivity, with the
                    // promotion title as the page name.
                    intent = new Intent(getContext(), EventWebActivity.class);
                    intent.putExtra("event_name", name);
                    intent.putExtra("event_url", url);
                    intent.putExtra("event_intent", new Intent(getContext(), MainActivity.class));
                } while (false);
                break;
            case R.id.count_down_area:
                Intent intent2 = new Intent(getContext(), MainActivity.class);
                intent = intent2;
                break;
        }
        // intent is null only when the view id matches neither case. The activity is finished
        // either way, which also destroys this fragment and disposes the countdown.
        if (intent != null) startActivity(intent);
        getActivity().finish();
    }

    private void startCountDown() {
        // The countdown length, shown as the initial label before the first tick arrives.
        int time = 5;
        countDownDisposable = CountdownUtil.countdown(time)
                .doOnSubscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showCountDown((Subscription) o);
                    }

                    public void showCountDown(Subscription subscription) throws Exception {
                        countDown.setText(String.format(Locale.CHINA, "跳过\n%ds", time));
                    }
                })
                .subscribeWith(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer o) {
                        showCountDownSeconds(o);
                    }

                    @Override
                    public void onComplete() {
                        // When the countdown ends untouched, the user goes to MainActivity. The
                        // getActivity() check skips navigation if the fragment is already
                        // detached.
                        dispose();
                        if (getActivity() != null) {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error only stops the timer. The promotion then stays on screen until
                        // the user taps the image or the skip area.
                        dispose();
                    }

                    public void showCountDownSeconds(Integer seconds) {
                        countDown.setText(String.format(Locale.CHINA, "跳过\n%ds", seconds));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownDisposable != null) countDownDisposable.dispose();
    }
}

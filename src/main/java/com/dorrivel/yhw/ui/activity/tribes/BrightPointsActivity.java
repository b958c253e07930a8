/*
 * Lets the user keep up to three merit tags, shown as chips in a flow layout followed by a text
 * field for a new one. The list starts from the "tribal_user_merit" intent extra. Saving or
 * deleting sends the whole changed list as one slash-joined string through the user API. Only on
 * success does it update userMerits and rebuild the chips through showMerits. The save button adds
 * the typed text, and pressing delete in an empty field removes the last tag.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.MeritParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.util.ClickThrottle;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BrightPointsActivity extends BaseActivity {

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowLayout;
    /**
     * Upper limit on stored tags; it blocks saving and sets the remaining count shown in the
     * header.
     */
    private static final int maxCount = 3;
    /**
     * Tags the server has accepted. They change only inside success callbacks, so a failed request
     * leaves the list as it was.
     */
    private List<String> userMerits;
    /**
     * Points at the input field made by the newest adapter; each showMerits call builds a new
     * adapter and so a new field.
     */
    EditText inputEditText;
    /**
     * Adapter data is userMerits plus one empty trailing slot, so its size is always the tag count
     * plus one.
     */
    private List<String> displayedMerits;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribes_bright_points;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra becomes an empty list, so later size checks and appends work.
        userMerits = getIntent().getStringArrayListExtra("tribal_user_merit");
        if (userMerits == null) {
            userMerits = new ArrayList<>();
        }
        showMerits(userMerits);
    }

    private void showMerits(List<String> merits) {
        displayedMerits = new ArrayList<>();
        displayedMerits.addAll(merits);
        // Trailing empty entry holds the input field
        displayedMerits.add("");
        flowLayout.setAdapter(new TagAdapter<String>(displayedMerits) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = null;
                // The last position is the empty slot added by showMerits; it gets the editable
                // field, and the text s is not used there.
                if (position == displayedMerits.size() - 1) {
                    inputEditText = (EditText) LayoutInflater.from(BrightPointsActivity.this).inflate(R.layout.flowlayout_item_tribes_bright_points_edittext, flowLayout, false);
                    inputEditText.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View view, int keyCode, KeyEvent event) {
                            // Delete on an empty field removes the last saved tag and consumes the
                            // key. On a non-empty field it returns false, so the field deletes a
                            // character as usual. When ClickThrottle reports throttled, the key is
                            // also left to the field.
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                if (ClickThrottle.isThrottled()) {
                                    return false;
                                }
                                String str = inputEditText.getText().toString();
                                if (TextUtils.isEmpty(str)) {
                                    deleteLastMerit();
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                            return false;
                        }
                    });
                    view = inputEditText;
                } else {
                    view = LayoutInflater.from(BrightPointsActivity.this).inflate(R.layout.flowlayout_item_tribes_bright_points, flowLayout, false);
                    ((TextView) view).setText(s);
                }
                return view;
            }
        });
        // The remaining-slot count goes into an HTML string resource; with maxCount 3 and one tag,
        // the value 2 is inserted.
        count.setText(
                Html.fromHtml(
                        String.format(
                                getString(R.string.bright_points_conut),
                                maxCount - merits.size()
                        )
                )
        );
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save) {
            saveMerit();
        }
    }

    private void saveMerit() {
        // This runs before the input is read, so at three tags the limit toast appears even when
        // the field is empty.
        if (userMerits.size() >= maxCount) {
            ToastUtils.show(String.format(getString(R.string.bright_points_max_conut), maxCount));
            return;
        }
        String merit = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(merit)) {
            ToastUtils.show(getString(R.string.please_add_bright_points));
            return;
        }
        // Builds the full new list as one string: each saved tag followed by "/", then the new
        // tag, so ["a","b"] plus "c" gives "a/b/c".
        StringBuffer sb = new StringBuffer();
        if (userMerits != null && userMerits.size() > 0) {
            for (int i = 0; i < userMerits.size(); i++) {
                sb.append(userMerits.get(i));
                sb.append("/");
            }
        }
        sb.append(merit);
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().getUserMerit(JsonUtils.toJson(new MeritParams(sb.toString()))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.show(getString(R.string.save_success));
                        // The trimmed text is added locally only after the server accepts the
                        // list; showMerits then rebuilds the chips and a fresh empty input.
                        userMerits.add(merit);
                        showMerits(userMerits);
                    }

                    @Override
                    public void onError(RequestResultException errorResult) {
                        ToastUtils.show(errorResult.getErrorMessage());
                    }
                });
    }

    /**
     * Sends the list without its last tag; does nothing when there are no tags.
     */
    private void deleteLastMerit() {
        if (userMerits.size() > 0) {
            StringBuffer sb = new StringBuffer();
            // Joins every tag except the last, with "/" only between them: ["a","b","c"] gives
            // "a/b", and a single tag gives an empty string.
            for (int i = 0; i < userMerits.size() - 1; i++) {
                sb.append(userMerits.get(i));
                if (i < userMerits.size() - 2) {
                    sb.append("/");
                }
            }
            HttpRequestBuilderImpl.create((Context) this)
                    .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().getUserMerit(JsonUtils.toJson(new MeritParams(sb.toString()))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.show(getString(R.string.del_success));
                            // Drops the last entry so the local list matches the one that was
                            // sent.
                            userMerits.remove(userMerits.size() - 1);
                            showMerits(userMerits);
                        }

                        @Override
                        public void onError(RequestResultException errorResult) {
                            ToastUtils.show(errorResult.getErrorMessage());
                        }
                    });
        }
    }
}

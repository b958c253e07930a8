/*
 * Connects RequirementDetailFragment's fields to views in its inflated layout and to resource
 * values, and sends taps on seven views to the fragment's single onClick. The constructor looks up
 * each required view by id and casts it. The clickable ones also get a debouncing listener and are
 * remembered in this class. It then reads one typed array and nine strings through the source
 * view's context. unbind reverses the view part: it nulls the view fields and detaches the seven
 * listeners, and because target is cleared first, a second call throws.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind clears it so that a repeated unbind fails fast.
     */
    private RequirementDetailFragment target;

    /**
     * Each clickable view is also kept here, apart from the fragment's own field, so unbind can
     * still detach its listener after the fragment's fields have been nulled.
     */
    private View viewDay;
    private View viewImg;
    private View viewPutaway;
    private View viewFreight;
    private View viewTax;
    private View viewAddImg;
    private View viewSubmit;

    /**
     * Meant for the main thread, with the fragment's inflated root as source. Each required lookup
     * below throws if the id is absent or the view has another type, and the quoted field text
     * names what failed.
     */
    @UiThread
    public RequirementDetailFragment_ViewBinding(final RequirementDetailFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that both fills a field and receives a click
        // listener.
        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
        target.effectDate = Utils.findRequiredViewAsType(source, R.id.effect_date, "field 'effectDate'", TextView.class);
        target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
        target.offerList = Utils.findRequiredViewAsType(source, R.id.offer_list, "field 'offerList'", RecyclerView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
        // Clickable views are fetched untyped first, so the same instance can be cast into the
        // field, remembered in viewDay and given the listener.
        view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
        target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
        viewDay = view;
        // The debouncing listener collapses rapid repeated taps before forwarding. All seven
        // listeners call the one onClick, which has to tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dayInput = Utils.findRequiredViewAsType(source, R.id.day_input, "field 'dayInput'", EditText.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        viewImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.offerArea = Utils.findRequiredViewAsType(source, R.id.offer_area, "field 'offerArea'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.putaway, "field 'putaway' and method 'onClick'");
        target.putaway = Utils.castView(view, R.id.putaway, "field 'putaway'", Button.class);
        viewPutaway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TextView.class);
        // The check boxes route their taps to the same onClick as the buttons, so the handler sees
        // a click, not a checked-state callback.
        view = Utils.findRequiredView(source, R.id.freight, "field 'freight' and method 'onClick'");
        target.freight = Utils.castView(view, R.id.freight, "field 'freight'", CheckBox.class);
        viewFreight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tax, "field 'tax' and method 'onClick'");
        target.tax = Utils.castView(view, R.id.tax, "field 'tax'", CheckBox.class);
        viewTax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
        target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", TextView.class);
        viewAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.priceInput = Utils.findRequiredViewAsType(source, R.id.price_input, "field 'priceInput'", EditText.class);
        target.quotationNumber = Utils.findRequiredViewAsType(source, R.id.quotation_number, "field 'quotationNumber'", TextView.class);
        target.detailOfferPrompt = Utils.findRequiredViewAsType(source, R.id.detail_offer_prompt, "field 'detailOfferPrompt'", TextView.class);
        // This image view is a different view from the clickable img above, and only img gets a
        // listener.
        target.reImageImgView = Utils.findRequiredViewAsType(source, R.id.requirement_detail_img, "field 'reImageImgView'", ImageView.class);

        // Resources come from the source view's context, so the strings and the typed array follow
        // that context's configuration at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        // The fragment reads the require_detail_list entries from this TypedArray.
        target.detailTitles = res.obtainTypedArray(R.array.require_detail_list);
        // Each string is copied into a plain field once, so a later resource change is not seen
        // until the fragment is bound again.
        target.formatUnit = res.getString(R.string.format_unit);
        target.formatOfferCount = res.getString(R.string.format_offer_count);
        target.offerHint = res.getString(R.string.offer_hint);
        target.dayHint = res.getString(R.string.days_hint);
        target.descHint = res.getString(R.string.desc_hint);
        target.offerSuccess = res.getString(R.string.offer_success);
        target.goToRelease = res.getString(R.string.go_to_release_requirement);
        target.goOnOffer = res.getString(R.string.go_on_offer);
        target.timeEndThe = res.getString(R.string.time_end_the);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequirementDetailFragment target = this.target;
        // Reading and then clearing target first makes a second unbind throw instead of touching
        // the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the fragment's references to the old view hierarchy; the
        // resource fields are left as they are.
        target.title = null;
        target.tvCate = null;
        target.effectDate = null;
        target.detailList = null;
        target.offerList = null;
        target.unit = null;
        target.day = null;
        target.dayInput = null;
        target.desc = null;
        target.img = null;
        target.offerArea = null;
        target.putaway = null;
        target.descTitle = null;
        target.freight = null;
        target.tax = null;
        target.addImg = null;
        target.submit = null;
        target.priceInput = null;
        target.quotationNumber = null;
        target.detailOfferPrompt = null;
        target.reImageImgView = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target.
        viewDay.setOnClickListener(null);
        viewDay = null;
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewPutaway.setOnClickListener(null);
        viewPutaway = null;
        viewFreight.setOnClickListener(null);
        viewFreight = null;
        viewTax.setOnClickListener(null);
        viewTax = null;
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}

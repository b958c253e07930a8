/*
 * Looks up the fragment's form views in the inflated layout, stores them in its fields and sends
 * clicks on twelve of them to the fragment's single onClick method. It then copies five hint and
 * unit strings from resources into the fragment. The constructor does all binding in one pass over
 * the source view. unbind reverses it by clearing the fragment's view fields, detaching every
 * click listener set here and dropping its own references. unbind can run once per binding,
 * because target is cleared first and a second call throws.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class RequirementReleaseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and the null check at the start of unbind
   * uses that to reject a second call.
   */
  private RequirementReleaseFragment target;

  /**
   * Each of these fields holds the view that received a click listener, so unbind can detach that
   * listener after the fragment's own fields have been nulled.
   */
  private View areaView;

  private View addressView;

  private View countView;

  private View addImgView;

  private View imgView;

  private View freightView;

  private View offerDateView;

  private View promptClassificationView;

  private View reviceDateView;

  private View priceInputView;

  private View taxView;

  private View titleDescView;

  private View submitView;

  @UiThread
  public RequirementReleaseFragment_ViewBinding(final RequirementReleaseFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has the wrong type; the quoted description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_desc, "field 'titleDesc' and method 'onClick'");
    target.titleDesc = Utils.castView(view, R.id.title_desc, "field 'titleDesc'", TextView.class);
    titleDescView = view;
    // The debouncing listener drops a rapid repeat click. Every listener here calls the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onClick'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", EditText.class);
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.offer_date, "field 'offerDate' and method 'onClick'");
    target.offerDate = Utils.castView(view, R.id.offer_date, "field 'offerDate'", TextView.class);
    offerDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revice_date, "field 'reviceDate' and method 'onClick'");
    target.reviceDate = Utils.castView(view, R.id.revice_date, "field 'reviceDate'", TextView.class);
    reviceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onClick'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight, "field 'freight' and method 'onClick'");
    target.freight = Utils.castView(view, R.id.freight, "field 'freight'", CheckBox.class);
    freightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tax, "field 'tax' and method 'onClick'");
    target.tax = Utils.castView(view, R.id.tax, "field 'tax'", CheckBox.class);
    taxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_input, "field 'priceInput' and method 'onClick'");
    target.priceInput = Utils.castView(view, R.id.price_input, "field 'priceInput'", EditText.class);
    priceInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A Spinner is an AdapterView, which rejects setOnClickListener, so this view is only looked
    // up and cast and needs no stored view for unbind.
    target.unitInput = Utils.findRequiredViewAsType(source, R.id.unit_input, "field 'unitInput'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.prompt_classification, "field 'promptClassification' and method 'onClick'");
    target.promptClassification = Utils.castView(view, R.id.prompt_classification, "field 'promptClassification'", TextView.class);
    promptClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", TextView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The submit button has no field in the fragment and is bound only for its click, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The strings are read through the source view's context and copied into the fragment at bind
    // time; unbind does not clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleHint = res.getString(R.string.title_hint);
    target.countHint = res.getString(R.string.count_hint);
    target.addressHint = res.getString(R.string.address_hint);
    target.priceHint = res.getString(R.string.price_hint);
    target.units = res.getString(R.string.units);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the clearing below after the field itself is
    // nulled.
    RequirementReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding on to views that belong to a layout
    // it no longer shows.
    target.titleDesc = null;
    target.count = null;
    target.offerDate = null;
    target.reviceDate = null;
    target.area = null;
    target.address = null;
    target.img = null;
    target.freight = null;
    target.tax = null;
    target.priceInput = null;
    target.unitInput = null;
    target.promptClassification = null;
    target.addImg = null;

    // Removing each listener drops the anonymous listener, which captures the fragment, so the
    // view no longer refers to the fragment.
    titleDescView.setOnClickListener(null);
    titleDescView = null;
    countView.setOnClickListener(null);
    countView = null;
    offerDateView.setOnClickListener(null);
    offerDateView = null;
    reviceDateView.setOnClickListener(null);
    reviceDateView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    freightView.setOnClickListener(null);
    freightView = null;
    taxView.setOnClickListener(null);
    taxView = null;
    priceInputView.setOnClickListener(null);
    priceInputView = null;
    promptClassificationView.setOnClickListener(null);
    promptClassificationView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

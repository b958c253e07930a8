/*
 * Connects the password dialog's layout views to the fragment's fields and sends taps on its three
 * buttons to the fragment's onClick. The constructor looks up each id in the inflated source view
 * and casts it to the field's type. It also keeps the three clickable views, so that unbind can
 * remove their listeners. unbind reverses all of this and may run only once for each binding.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;

public class OrderPayWordFragment_ViewBinding implements Unbinder
{
	private OrderPayWordFragment target;
	private View                 popSubmitView;
	private View                 forgotPwView;
	private View                 popCancelView;

	@UiThread
	public OrderPayWordFragment_ViewBinding(final OrderPayWordFragment target, View source)
	{
		this.target = target;

		View view;
		target.payPw = Utils.findRequiredViewAsType(source, R.id.pay_pw, "field 'payPw'", EditText.class);
		target.payOrderSn = Utils.findRequiredViewAsType(source, R.id.pay_order_sn, "field 'payOrderSn'", TextView.class);
		target.payOrderTotal = Utils.findRequiredViewAsType(source, R.id.pay_order_total, "field 'payOrderTotal'", TextView.class);
		target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", TextView.class);
		target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
		target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", TextView.class);
		// The view is looked up once and kept in view, because it serves as the field, as the
		// stored reference and as the listener host.
		view = Utils.findRequiredView(source, R.id.pop_submit, "field 'popSubmit' and method 'onClick'");
		target.popSubmit = Utils.castView(view, R.id.pop_submit, "field 'popSubmit'", Button.class);
		popSubmitView = view;
		// A debouncing listener drops rapid repeat taps, so onClick, which dismisses the dialog,
		// is not run twice for one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.forgot_pw, "field 'forgotPw' and method 'onClick'");
		target.forgotPw = Utils.castView(view, R.id.forgot_pw, "field 'forgotPw'", TextView.class);
		forgotPwView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.pop_cancel, "field 'popCancel' and method 'onClick'");
		target.popCancel = Utils.castView(view, R.id.pop_cancel, "field 'popCancel'", ImageView.class);
		popCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onClick(clicked);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind()
	{
		// The target is cleared first, so a second unbind call fails fast with
		// IllegalStateException instead of touching nulled fields.
		OrderPayWordFragment target = this.target;
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.payPw = null;
		target.payOrderSn = null;
		target.payOrderTotal = null;
		target.sn = null;
		target.total = null;
		target.pw = null;
		target.popSubmit = null;
		target.forgotPw = null;
		target.popCancel = null;

		// The listeners are removed so the views no longer keep a path back to the fragment after
		// unbinding.
		popSubmitView.setOnClickListener(null);
		popSubmitView = null;
		forgotPwView.setOnClickListener(null);
		forgotPwView = null;
		popCancelView.setOnClickListener(null);
		popCancelView = null;
	}
}

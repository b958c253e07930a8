/*
 * Lets a user pay a shop by typing an amount. The product and corporation ids come from the host
 * activity's intent and drive every request. The shop's image, name and rating load on start, and
 * the submit button is enabled only for a positive amount with at most two decimals. Submit opens
 * a confirmation dialog. Confirming fetches the user's wealth: if a payment password exists, a
 * sweep order is created and OrderPaysFragment replaces the container; otherwise
 * NoPayPasswordFragment is shown.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.corporation.CorporationId;
import com.dorrivel.yhw.data.model.params.order.CreateSweepOrder;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;
import com.dorrivel.yhw.data.model.response.order.SweepOrder;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.CorporationService;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.fragment.order.NoPayPasswordFragment;
import com.dorrivel.yhw.ui.fragment.order.OrderPaysFragment;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.GlideRoundTransform;

import java.math.BigDecimal;

public class ScanCodePayFragment extends BaseFragment {
	
	private static final String TAG = "ScanCodePayFragment";
	
	@BindView(R.id.price_input)
	EditText priceInput;
	@BindView(R.id.submit)
	Button submit;
	@BindView(R.id.shop_img)
	ImageView shopImg;
	@BindView(R.id.shop_name)
	TextView shopName;
	@BindView(R.id.shop_score)
	RatingBar shopScore;
	@BindString(R.string.error_pay_pw)
	String errorPayPw;
	@BindString(R.string.forget_pw)
	String forgetPw;
	@BindString(R.string.recharge_m)
	String rechargeM;
	@BindString(R.string.error_balance)
	String errorBalance;
	@BindString(R.string.cancel_pay)
	String cancelPay;
	@BindString(R.string.input_again)
	String inputAgain;
	/**
	 * Read from the activity intent in init, then sent with the shop-info and sweep-order requests
	 * and passed on to ShopInfoActivity.
	 */
	private String corporationId;
	private String productId;
	/**
	 * Created lazily the first time the password check finds no payment password, then reused on
	 * later checks.
	 */
	private NoPayPasswordFragment payPasswordFragment;
	/**
	 * These balances are copied from the wealth response only when a payment password exists, just
	 * before the order is created.
	 */
	private String cash;
	private String credit;
	private String mCredit;
	
	public static ScanCodePayFragment newInstance() {
		// The bundle stays empty because the ids are read from the host activity's intent, not
		// from the fragment arguments.
		Bundle bundle = new Bundle();
		ScanCodePayFragment fragment = new ScanCodePayFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.fragment_scan_code_pay;
	}
	
	@Override
	public void init(Bundle savedState) {
		// getStringExtra returns null for a missing extra, so both ids stay null if the launching
		// intent did not set them.
		productId = getActivity().getIntent().getStringExtra("product_id");
		corporationId = getActivity().getIntent().getStringExtra("corporation_id");
	}
	
	@Override
	public void initData() {
		super.initData();
		// Runs after init, so corporationId is already set when the shop request body is built.
		loadShopInfo();
	}
	
	@Override
	public void initEvent() {
		priceInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int arg1, int arg2, int arg3) {
				
				// Reads the field itself rather than the callback text; an empty string or a lone
				// "." cannot be parsed by BigDecimal, so both are caught before construction.
				String str = priceInput.getText().toString();
				if (str.equals("") || str.equals(".")) {
					submit.setClickable(false);
					submit.setAlpha((float) 0.5);
				} else {
					// Comparing with compareTo ignores scale, so "0.00" counts as zero and keeps
					// submit disabled, while "12.5" enables it.
					BigDecimal account1 = new BigDecimal(str);
					BigDecimal account2 = new BigDecimal(0);
					if (priceInput.length() > 0 && account1.compareTo(account2) > 0) {
						submit.setClickable(true);
						submit.setAlpha(1);
					} else {
						submit.setClickable(false);
						submit.setAlpha((float) 0.5);
					}
				}
				// Clearing a lone "." re-enters this watcher with empty text, which takes the
				// disabled branch above.
				if (str.equals(".")) {
					priceInput.setText("");
					return;
				}
				//控制保留小数点后两位
				String temp = text.toString();
				// Example: "12.345" has its dot at 2, and 6 - 2 - 1 = 3 digits follow it, so the
				// last character is deleted to give "12.34"; the deletion fires the watcher again,
				// finds 2 digits and stops.
				int posDot = temp.indexOf(".");
				if (posDot == -1) {
					return;
				}
				if (temp.length() - posDot - 1 > 2) {
					priceInput.getText().delete(text.length() - 1, text.length());
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			                              int arg3) {
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		
	}
	
	@OnClick({R.id.shop_area, R.id.submit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.submit:
				// The left button clears the field, and the watcher then disables submit; the
				// right button starts the password check, which leads to order creation.
				final NoticeDialog dialog = NoticeDialog.newInstance("你输入的金额是" + priceInput.getText().toString(), "取消", "确定");
				dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
					@Override
					public void onLeftClick() {
						priceInput.setText("");
					}
				});
				dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
					@Override
					public void onRightClick() {
						loadUserCredit();
					}
				});
				dialog.show(getFragmentManager(), "");
				break;
			
			case R.id.shop_area:
				// The shop area opens the shop detail screen for the same corporation id.
				Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
				intent.putExtra("corporation_id", corporationId);
				getActivity().startActivity(intent);
				break;
		}
	}
	
	/**
	 * 获取企业信息
	 */
	private void loadShopInfo() {
		// The request is silent and tied to this fragment's lifecycle; on success the image goes
		// through a rounded-corner transform, and the name and rating are filled from the
		// response.
		HttpRequestBuilderImpl.create(getContext())
				.setFlowableSilentWithLifecycle(RetrofitManager.createService(CorporationService.class)
						.getCorporationInfo(JsonUtils.toJson(new CorporationId(corporationId))), this)
				.execute(new BaseResultCallback<ShopInfo>() {
					@Override
					public void onSuccess(ShopInfo response) {
						RequestBuilder<Drawable> builder = Glide.with(getContext())
								.load(AppConfig.toFullImgUrl(response.corporation.imgUrl));
						// 返回的配置未被使用
						new RequestOptions().placeholder(R.mipmap.default_img_small);
						builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext())))
								.into(shopImg);
						shopName.setText(response.corporation.corporationName);
						// The rating bar's progress is set directly from the response's imgAmount
						// value.
						shopScore.setProgress(response.corpAmount.imgAmount);
					}
					
					@Override
					public void onError(RequestResultException e) {
					}
				});
	}
	
	/**
	 * 创建扫码付
	 */
	private void createSweepOrder() {
		// The order body takes the amount as the field's current text, so the value confirmed in
		// the dialog is re-read here and sent unchanged as a string.
		HttpRequestBuilderImpl.create(getContext())
				.setFlowableSilentWithLifecycle(RetrofitManager.createService(OrderService.class)
						.createSweep(JsonUtils.toJson(new CreateSweepOrder(corporationId
								, productId
								, priceInput.getText().toString()))), this)
				.execute(new BaseResultCallback<SweepOrder>() {
					@Override
					public void onSuccess(SweepOrder response) {
						// The transaction uses the top activity from AppManager, not
						// getActivity(); adding it to the back stack lets Back return to this
						// screen.
						FragmentTransaction transaction = AppManager.getInstance().getTopActivity().getSupportFragmentManager().beginTransaction();
						transaction.replace(R.id.container, OrderPaysFragment.newInstance(response.id, response.orderSn
								, productId, response.placeAt, response.totalPrice, response.payAccount), "");
						transaction.addToBackStack("");
						transaction.commit();
					}
					
					@Override
					public void onError(RequestResultException e) {
						ToastUtils.show(e.getErrorMessage());
					}
				});
	}
	
	/**
	 * 校验密码是否存在
	 */
	private void loadUserCredit() {
		// A failed request shows the server's error message and stops there, so no order is
		// created.
		HttpRequestBuilderImpl.create(getContext())
				.setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getUserCreditInfo(), this)
				.execute(new BaseResultCallback<Wealth>() {
					@Override
					public void onSuccess(Wealth response) {
						if (response.payPdExist) {
							cash = response.cash;
							credit = response.credit;
							mCredit = response.MCredit;
							createSweepOrder();
						} else {
							if (payPasswordFragment == null) {
								payPasswordFragment = NoPayPasswordFragment.create();
							}
							// Shown on the activity's fragment manager, so the dialog belongs to
							// the host activity rather than to this fragment's child manager.
							payPasswordFragment.show(getActivity().getSupportFragmentManager(), "设置支付密码");
						}
					}
					
					@Override
					public void onError(RequestResultException e) {
						ToastUtils.show(e.getErrorMessage());
					}
				});
	}
}

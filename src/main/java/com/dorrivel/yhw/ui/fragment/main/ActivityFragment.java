/*
 * Shows a full-width, untitled dialog with a promotional image and a "skip" label that counts down
 * from 5. newInstance stores the url, name and image path in arguments. onCreateView reads them,
 * loads the image with Glide and starts the countdown; the dialog closes when the countdown ends.
 * Tapping "go" opens EventWebActivity with the name and url, and either button closes the dialog.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * 活动弹窗广告页
 */

public class ActivityFragment extends DialogFragment {

	/**
	 * Argument keys shared by newInstance and loadArguments.
	 */
	public static final String ARG_URL = "activity_url";
	public static final String ARG_NAME = "activity_name";
	public static final String ARG_IMG = "activity_img";

	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.count_down)
	TextView countDown;
	@BindView(R.id.go)
	TextView go;

	/**
	 * Replaced in loadArguments by the argument values, which can be null if a key was never
	 * stored.
	 */
	private String activityUrl = "";
	private String activityName = "";
	private String activityImg = "";

	public static ActivityFragment newInstance(String url, String name, String img) {
		Bundle args = new Bundle();
		args.putString(ARG_URL, url);
		args.putString(ARG_NAME, name);
		args.putString(ARG_IMG, img);
		ActivityFragment fragment = new ActivityFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View parentView = inflater.inflate(R.layout.activity_dialog, container, false);
		ButterKnife.bind(this, parentView);
		// A transparent window background leaves only the layout's own content visible around the
		// image.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		setupViews();
		return parentView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The width is set here because the dialog window exists by onStart. It is stretched to
		// the full screen width in pixels; the height is left as it is.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
		p.width = dm.widthPixels;
		getDialog().getWindow().setAttributes(p);

	}

	@OnClick({R.id.count_down, R.id.go})
	public void onClick(View view) {
		switch(view.getId()) {
			// Skip adds nothing of its own and falls through to the dismiss below.
			case R.id.count_down:
				break;
			case R.id.go:
				Intent intent = new Intent(getContext(), EventWebActivity.class);
				intent.putExtra("event_name", activityName);
				intent.putExtra("event_url", activityUrl);
				startActivity(intent);
				break;
		}
		// Runs for both buttons, so "go" also closes the dialog after starting the web screen.
		dismiss();
	}

	/**
	 * 初始化控件
	 */
	private void setupViews() {
		loadArguments();
	}

	/**
	 * 加载配置信息
	 */
	private void loadArguments() {
		activityUrl = getArguments().getString(ARG_URL);
		activityName = getArguments().getString(ARG_NAME);
		activityImg = getArguments().getString(ARG_IMG);

		// The promotional image goes into the view bound as back, after toFullImgUrl turns the
		// stored path into a loadable address.
		Glide.with(getContext())
				.load( AppConfig.toFullImgUrl(activityImg))
				.into(back);
		
		startCountdown();
	}

	/**
	 * 开始倒计时5秒
	 */
	@SuppressLint("DefaultLocale")
	private void startCountdown() {
		// Sets the first label before any tick arrives, for example "跳过\n5s".
		countDown.setText(String.format("跳过\n%ds", 5));
		CountdownUtil.countdown(5).subscribe(new DisposableSubscriber<Integer>() {
			@Override
			public void onNext(Integer number) {
				onTick(number);
			}

			public void onTick(Integer time) {
				// Each tick rewrites the label with the value CountdownUtil emits.
				countDown.setText(String.format("跳过\n%ds", time));
			}

			@Override
			public void onComplete() {
				// Uses the state-loss variant because completion can arrive after the activity has
				// saved its state, when a plain dismiss would throw.
				dismissAllowingStateLoss();
			}

			@Override
			public void onError(Throwable t) {
			}
		});
	}
}

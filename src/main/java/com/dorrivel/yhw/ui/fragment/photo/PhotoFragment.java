/*
 * Shows one photo, from either a local file path or a server-relative image path passed in its
 * arguments. On tap it toggles the action bar. When the activity intent has edit_state set, the
 * tap also toggles the ll_edit bar in step with the action bar.
 */
package com.dorrivel.yhw.ui.fragment.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

import java.io.File;

public class PhotoFragment extends BaseFragment {
	@BindView(R.id.img)
	PhotoView photoView;
	
	/**
	 * Argument key read back in init; newInstance is the only place shown that stores it.
	 */
	public static final String PHOTO_URL_KEY = "photo_url";
	
	public static PhotoFragment newInstance(String photoUrl) {
		Bundle bundle = new Bundle();
		bundle.putString(PHOTO_URL_KEY, photoUrl);
		PhotoFragment fragment = new PhotoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.vp_item_browse_img;
	}
	
	@Override
	public void init(Bundle savedState) {
		String photo = getArguments().getString(PHOTO_URL_KEY);
		assert photo != null;
		String photoPath = "";
		// A path naming an existing local file is loaded as is; anything else is treated as a
		// server path and expanded by AppConfig.toFullImgUrl.
		boolean file = new File(photo).isFile();
		if (file) {
			photoPath = photo;
		} else {
			photoPath = AppConfig.toFullImgUrl(photo);
		}
		Glide.with(getContext())
				.load(photoPath)
				.apply(new RequestOptions().dontTransform())
				.into(photoView);
	}
	
	@Override
	public void initEvent() {
		photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
			@Override
			public void onPhotoTap(ImageView view, float x, float y) {
				ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
				assert supportActionBar != null;
				Intent intent = getActivity().getIntent();
				// The edit bar's visibility is chosen before the action bar is toggled: if the bar
				// is showing now, the edit bar is hidden, so the two flip together.
				if (intent.getBooleanExtra("edit_state", false)) {
					getActivity().findViewById(R.id.ll_edit).setVisibility((supportActionBar.isShowing() ? View.GONE : View.VISIBLE));
				}
				if (supportActionBar.isShowing()) {
					supportActionBar.hide();
					
				} else {
					supportActionBar.show();
				}
			}
		});
	}
}

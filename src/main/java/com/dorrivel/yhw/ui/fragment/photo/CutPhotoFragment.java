/*
 * Lets the user pan and pinch-zoom the image at the intent's img_path behind a square crop frame,
 * then crops and returns the result. For touch, matrix holds the live transform and savedMatrix a
 * snapshot from the gesture's start. Each move rebuilds matrix from the snapshot, so offsets are
 * measured from where the gesture began. saveCroppedImage draws the whole window into a bitmap and
 * cuts a square from it. It saves that square as a PNG and finishes the host CutPhotoActivity with
 * the file path.
 */
package com.dorrivel.yhw.ui.fragment.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.util.ImageUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.photo.CutPhotoActivity;
import com.dorrivel.yhw.ui.view.SquareClipView;

import java.io.File;

/**
 * 图片裁剪Fagment
 */
public class CutPhotoFragment extends BaseFragment implements View.OnTouchListener {
	private static final String TAG                = "11";
	// 这三个常量用于标记不同的模式，大概意思是模式是不能同时存在的吧~
	static final         int    MODE_NONE          = 0;
	static final         int    MODE_DRAG          = 1;
	static final         int    MODE_ZOOM          = 2;
	/**
	 * matrix is applied to the image after every touch event; savedMatrix is its copy from the
	 * start of the current gesture.
	 */
	Matrix matrix        = new Matrix();
	Matrix savedMatrix   = new Matrix();
	int    mode          = MODE_NONE;
	PointF startPoint    = new PointF();
	PointF midPoint      = new PointF();
	/**
	 * Finger distance when the zoom began, used as the denominator of the scale factor.
	 */
	float  oldDist       = 1f;
	// 固定的状态栏高度
	private int             statusBarHeight     = 0;
	// 标题栏高度
	private int             titleBarHeight      = 0;
	private String          imgPath;
	private String          cutType;
	private CutPhotoActivity activity;
	
	@BindView(R.id.head_img)
	ImageView        headImg;
	@BindView(R.id.square_clipview)
	SquareClipView   squareClipview;
	
	public static CutPhotoFragment newInstance() {
		Bundle bundle = new Bundle();
		CutPhotoFragment fragment = new CutPhotoFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutRes() {
		return R.layout.fragment_cut_photo;
	}
	
	@Override
	public void init(Bundle savedState) {
		imgPath = getActivity().getIntent().getStringExtra("img_path");
		cutType = getActivity().getIntent().getStringExtra("cut_type");
		// The host must be a CutPhotoActivity, because the cast fails otherwise and the crop needs
		// its toolbar height.
		activity = (CutPhotoActivity) getActivity();
		headImg.setOnTouchListener(this);
		Glide.with(getContext())
				.asDrawable()
				.load(imgPath)
				.apply(new RequestOptions().dontTransform().dontAnimate())
				.into(headImg);
	}
	
	@Override
	public void initEvent() {
	
	}
	
	
	/**
	 * Draws the decor view into an RGB_565 bitmap and cuts out a square whose side is half the
	 * clip view's height, centered horizontally and starting a quarter of the clip view's height
	 * below the bars. Example: a 1080x1600 clip view, 168 px toolbar and 72 px status bar give a
	 * side of 800, x = (1080 - 800) / 2 = 140 and y = 400 + 168 + 72 = 640.
	 */
	private Bitmap getClipBitmap() {
		// 获取屏幕
		View view = getActivity().getWindow().getDecorView();
		// 得到Bitmap对象
		Bitmap screenShoot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
		view.draw(new Canvas(screenShoot));
		measureBarHeights();
		// The title height measured just above is replaced by the activity's toolbar height; only
		// the status bar height from measureBarHeights is used.
		titleBarHeight = activity.getToolbarHeight();
		int left = squareClipview.getWidth();
		int top = squareClipview.getHeight() / 4 + titleBarHeight + statusBarHeight;
		int width = squareClipview.getHeight() / 2;
		int height = squareClipview.getHeight() / 2;
		return Bitmap.createBitmap(screenShoot, (left - width) / 2, top , width, height);
	}
	
	// 测量状态栏的高度
	private void measureBarHeights() {
		Rect rectangle = new Rect();
		Window window = getActivity().getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
		statusBarHeight = rectangle.top;
		int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		titleBarHeight = contentViewTop - statusBarHeight;
		Log.v(TAG, "statusBarHeight = " + statusBarHeight + ", titleBarHeight = " + titleBarHeight);
	}
	
	/**
	 * 裁剪图片并返回结果
	 */
	public void saveCroppedImage() {
		// 存储图片取名
		Bitmap clipBitmap = getClipBitmap();
		// The file is named by the current time in milliseconds under a temp folder on external
		// storage; the returned File's path becomes the result.
		File photo = ImageUtil.saveBitmap(clipBitmap, Environment.getExternalStorageDirectory() +  "/51yhw/temp/image/" +System.currentTimeMillis() + ".png", 2 * 1024 * 1024, true);
		Intent data = new Intent();
		data.putExtra("img_path", photo.getAbsolutePath());
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
		
	}
	
	/**
	 * 图片缩放的触摸事件
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		ImageView imageView = (ImageView) view;
		// Masking off the pointer index lets POINTER_DOWN and POINTER_UP match whichever finger
		// caused them.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:// 单指触屏
				savedMatrix.set(matrix);
				startPoint.set(event.getX(), event.getY());// 记录初始的坐标点
				mode = MODE_DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:// 双指触屏
				oldDist = getFingerDistance(event);
				Log.d(TAG, "oldDist=" + oldDist);
				// Distances of 10 px or less are ignored, which keeps the later scale division
				// away from a near-zero denominator.
				if (oldDist > 10f) {// 两指都触及屏幕，并且距离大于10像素的时候，才做有效响应。
					savedMatrix.set(matrix);
					computeMidPoint(midPoint, event);
					mode = MODE_ZOOM;
					Log.d(TAG, "mode=ZOOM");
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting any finger ends the gesture, and the remaining finger does not drag
				// until a new ACTION_DOWN.
				mode = MODE_NONE;
				Log.d(TAG, "mode=NONE");
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == MODE_DRAG) {
					matrix.set(savedMatrix);
					// Translating the snapshot rather than the live matrix means each move event
					// sets the total offset instead of adding to the previous one.
					matrix.postTranslate(event.getX() - startPoint.x, event.getY()
							- startPoint.y);
				} else if (mode == MODE_ZOOM) {
					float newDist = getFingerDistance(event);
					Log.d(TAG, "newDist=" + newDist);
					if (newDist > 10f) {
						matrix.set(savedMatrix);
						// Example: fingers 200 px apart at the start and 300 px now give a scale
						// of 1.5 about the midpoint recorded when the zoom began.
						float scale = newDist / oldDist;
						matrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}
				}
				break;
		}
		// Returning true consumes ACTION_DOWN, which is needed for the later move and up events to
		// reach this listener.
		imageView.setImageMatrix(matrix);
		return true;
	}
	
	/**
	 * 计算触碰点的距离
	 */
	private float getFingerDistance(MotionEvent event) {
		// Reads pointers 0 and 1; it is called only after a second pointer is down, because
		// lifting one ends ZOOM mode.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
	
	/**
	 * 计算中点位置
	 */
	private void computeMidPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}
}

package com.symelix.app.p2p.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.symelix.app.p2p.R;

/**
 * 类名: RotateImage.java<br>
 * 功能: 可旋转的ImageView<br>
 * 描述: 循环旋转动画<br>
 *
 */
public class RotateImage extends ImageView {
	//旋转值
	int rotation;
	//开始次数
	int startCount;
	//是否停止旋转
	boolean stopped;
	//驱动旋转的Handler
	private Handler handler;
	
	/**
	 * 创建一个新的实例 RotateImage.
	 * @param context
	 */
	public RotateImage(Context context) {
		super(context);
		init();
	}
	
	/**
	 * 创建一个新的实例 RotateImage.
	 * @param context
	 * @param attrs
	 */
	public RotateImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	/**
	 * init:(初始化). <br/>
	 */
	private void init() {
		// ImageView has already read any src attribute, so the gear is only a fallback.
		if (getDrawable() == null)
			setImageDrawable(getResources().getDrawable(R.drawable.home_gear));
		//创建驱动旋转的Handler
		handler = new RotateHandler(this);
	}
	
	/**
	 * startRotation:(开启旋转). <br/>
	 */
	public void startRotation() {
		// Only the first call sends message 0. Later calls just clear stopped, so repeated starts
		// never queue a second message from here.
		stopped = false;
		if (startCount == 0) {
			handler.sendEmptyMessage(0);
			startCount++;
		}
	}
	
	/**
	 * Rotating before super.onDraw paints the drawable at the current angle, pivoting on the clip
	 * bounds' centre.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		//绕中心按当前角度旋转
		canvas.rotate(rotation, canvas.getClipBounds().width() / 2,
				canvas.getClipBounds().height() / 2);
		
		super.onDraw(canvas);
	}
	
	/**
	 * 当窗口可见性改变回调此方法
	 * VISIBLE时visibility=0
	 * GONE时visibility=8
	 */
	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}
}

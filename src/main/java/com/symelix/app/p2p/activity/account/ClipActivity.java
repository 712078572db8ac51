/*
 * Loads the image named by the "path" extra into a full-screen ClipImageLayout for cropping and
 * attaches ClipConfirmListener to the clip button.
 */
package com.symelix.app.p2p.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.util.ImageTools;
import com.symelix.app.p2p.view.clipheadphone.ClipImageLayout;

import java.io.File;

/**
 * 图片编辑页面
 */
public class ClipActivity extends BaseActivity{

	ClipImageLayout clipImageLayout;
	private String imagePath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_clip);
		this.initViews();
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
			
		imagePath=this.getIntent().getStringExtra("path");
		// A missing or empty path, or a file that does not exist, shows an error and leaves the
		// layout without a bitmap or button listener.
		if (TextUtils.isEmpty(imagePath)||!new File(imagePath).exists()) {
			messageDialog.showMessage("图片加载失败");
			return;
		}

		Bitmap bitmap= ImageTools.convertToBitmap(imagePath,640,640);
		if (bitmap==null)
			messageDialog.showMessage("图片加载失败");
		else {
			clipImageLayout = (ClipImageLayout) findViewById(R.id.clipImageLayout);
			clipImageLayout.setBitmap(bitmap);

			// 确认图片选择
			Button clipCancel = (Button) findViewById(R.id.clip_cancel_btn);
			clipCancel.setOnClickListener(new ClipConfirmListener(this));
		}
	}
}

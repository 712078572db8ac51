/*
 * Builds the about screen: it shows the app version read from SystemInfoUtil and turns layout rows
 * into actions, two that open web pages in an external app and one that asks before placing a
 * phone call. initViews wires the rows to onClick, which dispatches on the clicked view's id.
 */
package com.symelix.app.p2p.activity.more;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.util.SlAlterDialogUtil;
import com.symelix.app.p2p.util.SystemInfoUtil;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_about)
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.version_info) TextView versionInfo;
	@InjectView(R.id.version_value) TextView versionValue;
	@InjectView(R.id.row_update) RelativeLayout rowUpdate;
	@InjectView(R.id.row_website) RelativeLayout rowWebsite;
	@InjectView(R.id.row_weibo) RelativeLayout rowWeibo;
	@InjectView(R.id.row_phone) RelativeLayout rowPhone;
	
	/**
	 * 打开浏览器
	 * 
	 * @param url 网址
	 */
	private void openUrl(String url) {
		// Hands the URI to whatever app handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException when no installed app can.
		Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
	}

	private void callHotline() {
		// The ACTION_CALL intent is passed to the dialog utility along with the prompt rather than
		// started here; ACTION_CALL needs the CALL_PHONE permission to run.
		SlAlterDialogUtil.ShowDialog(AboutActivity.this, "是否拨打电话",
				new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		rightView.setText(getString(R.string.about));
		String currentVersion = SystemInfoUtil.getAppVersion(AboutActivity.this);
		
		// append keeps the label already in the layout and adds two spaces before the version,
		// while versionValue gets the bare version.
		versionInfo.append("  " + currentVersion);
		versionValue.setText(currentVersion);
		rowUpdate.setOnClickListener(this);
		rowWebsite.setOnClickListener(this);
		rowWeibo.setOnClickListener(this);
		rowPhone.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			this.finish();
			break;
		case R.id.row_website:
			openUrl("http://www.company.example");
			break;
		case R.id.row_weibo:
			openUrl("http://www.weibo.com/example_company");
			break;
		case R.id.row_phone:
			callHotline();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, where the injected views are set up.
		initViews();
	}
}

/*
 * Shows the signed-in customer's account settings screen: avatar, escrow account, real-name
 * verification, mobile, email, passwords, gesture, bank cards and push messages. On each resume it
 * asks the server which of these items are already set up, and the reply goes to custInfoHandler.
 * showAccountInfo then updates the status labels from that reply, while onClick reads the cached
 * MyApplication status to decide which child screen to open or which prompt to show. Changing the
 * avatar runs popup, then camera or gallery, then ClipActivity, then an upload, linked by request
 * codes 1, 0 and 2 in onActivityResult. Each request keys on the customer id cached in
 * MyApplication.
 */
package com.symelix.app.p2p.activity.account;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.symelix.app.p2p.R;
import com.symelix.app.p2p.activity.BaseActivity;
import com.symelix.app.p2p.activity.account.bank.BankCardManageActivity;
import com.symelix.app.p2p.activity.login.BindEamilActivity;
import com.symelix.app.p2p.activity.login.BindMobileActivity;
import com.symelix.app.p2p.activity.login.LoginActivity;
import com.symelix.app.p2p.activity.login.ResetPassordActivity;
import com.symelix.app.p2p.activity.login.UpdateEamilActivity;
import com.symelix.app.p2p.activity.login.WithdrawPwdActivity;
import com.symelix.app.p2p.application.MyApplication;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.network.ApiEndpoint;
import com.symelix.app.p2p.network.HttpClientUtil;
import com.symelix.app.p2p.network.helper.ApiRequester;
import com.symelix.app.p2p.network.helper.PhotoPathProvider;
import com.symelix.app.p2p.util.MyPopWindow;
import com.symelix.app.p2p.util.SLUtils;
import com.symelix.app.p2p.view.RoundedBitmapDrawable;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_personal_account)
public class AccountActivity extends BaseActivity implements View.OnClickListener{

	//头像部分
	@InjectView(R.id.personal_account_1) RelativeLayout avatarLayout;				//头像部分
	@InjectView(R.id.personal_avatar_image_view) ImageView avatarImage;				//头像图标
	@InjectView(R.id.nickname_text_view) TextView nicknameText;						//昵称
	//账户部分
	@InjectView(R.id.personal_account_3) RelativeLayout accountLayout;				//账户部分
	@InjectView(R.id.personal_account_3_text_text) TextView accountStatusText;		//账户状态
	@InjectView(R.id.personal_account_3_arrow) ImageView accountArrow;				//账户部分的箭头
	//实名认证部分
	@InjectView(R.id.personal_account_5) RelativeLayout realNameLayout;				//实名认证
	@InjectView(R.id.real_name_text) TextView realNameText;
	@InjectView(R.id.personal_account_5_text_text) TextView realNameStatusText;		//实名认证状态
	@InjectView(R.id.personal_account_5_arrow) ImageView realNameArrow;
	//手机号部分
	@InjectView(R.id.personal_account_7_text_text_1) TextView mobileText;
	@InjectView(R.id.personal_account_7_text_text_2) TextView mobileStatusText;
	@InjectView(R.id.personal_account_7_arrow) ImageView mobileArrow;
	//邮箱
	@InjectView(R.id.personal_account_9) RelativeLayout emailLayout;
	@InjectView(R.id.personal_account_9_text_text) TextView emailText;
	@InjectView(R.id.personal_account_9_text_text_status) TextView emailStatusText;

	@InjectView(R.id.personal_account_11) RelativeLayout resetPasswordLayout;		//修改登录密码
	@InjectView(R.id.personal_account_13) RelativeLayout withdrawPwdLayout;			//设置提现密码
	@InjectView(R.id.withdraw_pwd_text) TextView withdrawPwdText;

	@InjectView(R.id.personal_account_15) RelativeLayout resetGestureLayout;		//重新设置手势密码

	@InjectView(R.id.personal_account_17) RelativeLayout bankCardLayout;			//银行卡管理
	@InjectView(R.id.push_button) Button pushButton;								//推送按钮

	/**
	 * Injected list that initData appends the account_menu_items_array strings to; nothing in this
	 * class clears it first.
	 */
	@Inject ArrayList<String> menuItems;
	
	/**
	 * Path of the image last handed to ClipActivity, set in onActivityResult for both gallery and
	 * camera results.
	 */
	private String clipPath;
	private MyPopWindow popWindow;
	/**
	 * Renewed by takePhoto before each capture, so onActivityResult case 1 rebuilds the same path
	 * the camera wrote to.
	 */
	private String cameraFileName;	// 拍照文件名
	private String cameraDir;		// 照片存储目录
	
	ApiRequester apiRequester; 
	
	/**
	 * Receives the reply of loadCustInfo.
	 */
	private Handler custInfoHandler = new CustInfoExistHandler(this);
	/**
	 * Receives the reply of the avatar upload started by uploadFile.
	 */
	private Handler uploadHandler = new HeadImageHandler(this);
	/**
	 * Mirrors PushAgent's enabled state; set in initViews and flipped by each push button tap.
	 */
	private boolean pushDisabled = false;
	/**
	 * Receives the reply of requestLogin.
	 */
	private Handler loginHandler = new UserInfoHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
		this.initData();
		
		// Shows the bundled default avatar, clipped by RoundedBitmapDrawable, until another image
		// is set.
		Bitmap bitmap=BitmapFactory.decodeResource(this.getResources(),R.drawable.icon_avatar);
		RoundedBitmapDrawable drawable=new RoundedBitmapDrawable(bitmap);
		avatarImage.setImageDrawable(drawable);
		apiRequester=new ApiRequester();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, including after child screens such as
		// EscrowAccountActivity or CertificationActivity close, so statuses they change are
		// fetched again; with no cached customer the screen closes instead, since every request
		// here needs the customer id.
		if(!MyApplication.getInstance().hasCustInfo()){
			this.finish();
		}else{
			this.loadCustInfo();
		}
	}

	/**
	 * Sends the clipped image as a one-file upload with the customer id as a form field; the
	 * loading dialog is shown before the asynchronous call and the outcome is delivered to
	 * uploadHandler.
	 */
	private void uploadFile(String path) {
		ArrayList<File> files=new ArrayList<File>();
		File file=new File(path);
		files.add(file);
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("custId",MyApplication.getInstance().getCustInfo().getId());
		loadingDialog.show();
		loadingDialog.setMessage("正在上传中...");
		HttpClientUtil.uploadFilesAsync(ApiEndpoint.baseUrl() + "mobileFile/file/upload", files, params, uploadHandler);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initViews(){
		super.initViews();
		// Labels the title bar's right view as log out on this screen.
		this.rightView.setText(this.getString(R.string.log_out));

		this.avatarLayout.setOnClickListener(this);
		this.accountLayout.setOnClickListener(this);
		this.realNameLayout.setOnClickListener(this);
		this.emailLayout.setOnClickListener(this);
		this.resetPasswordLayout.setOnClickListener(this);
		this.withdrawPwdLayout.setOnClickListener(this);
		this.resetGestureLayout.setOnClickListener(this);
		this.bankCardLayout.setOnClickListener(this);
		this.pushButton.setOnClickListener(this);
		// The mobile row is looked up by id rather than injected, but it shares the same onClick
		// dispatcher.
		this.findViewById(R.id.personal_account_mobile).setOnClickListener(this);

		// Reads the push state from PushAgent once, so the button's look matches the real setting
		// when the screen opens.
		pushDisabled = !PushAgent.getInstance(this).isEnabled();
		if(pushDisabled) {
			pushButton.setBackgroundResource(R.drawable.button_radio_group_left_unselected);
		} else {
			pushButton.setBackgroundResource(R.drawable.button_radio_group_left_selected);
		}
	}

	private void initData() {
		this.nicknameText.setText(MyApplication.getInstance().getCustInfo().getNickName());
		this.popWindow = new MyPopWindow(3);
		// Creates the photo directory before any capture, so the camera has a place to write the
		// file named by cameraFileName.
		File dirFirstFolder = new File(PhotoPathProvider.getPath());// 本地图片存放的路径
		if (!dirFirstFolder.exists()) {
			dirFirstFolder.mkdirs();// 如果路径不存在，创建路径
		}
		cameraDir = PhotoPathProvider.getPath();
		cameraFileName = System.currentTimeMillis() + ".png";
		// Appends to the injected list rather than replacing it.
		Collections.addAll(menuItems, getResources().getStringArray(R.array.account_menu_items_array));
		this.loadCustInfo();
	}
	
	/**
	 * Applies one status reply: a field equal to "0" marks that item as done, showing its status
	 * label and hiding its arrow, which matches onClick treating "1" as not yet done. Arrows are
	 * only ever hidden here, so a later reply cannot bring one back within this activity instance.
	 * A null info leaves the screen unchanged.
	 */
	void showAccountInfo(CustInfoExistInfo info){
		if(info != null){
			if("0".equals(info.getAccountIs())){
				this.accountStatusText.setVisibility(View.VISIBLE);
				this.accountArrow.setVisibility(View.GONE);
			}	
			if("0".equals(info.getCustName())){
				this.realNameStatusText.setVisibility(View.VISIBLE);
				// The name and mobile come from the cached customer, not from info, whose fields
				// here carry only status flags.
				this.realNameText.setText(MyApplication.getInstance().getCustInfo().getCustName());
				this.realNameArrow.setVisibility(View.GONE);
			}
			if("0".equals(info.getMobile())){
				this.mobileStatusText.setVisibility(View.VISIBLE);
				this.mobileText.setText(SLUtils.mobileFilter(MyApplication.getInstance().getCustInfo().getMobile()));
				this.mobileArrow.setVisibility(View.GONE);
			}
			if("0".equals(info.getEmail())){
				this.emailStatusText.setVisibility(View.VISIBLE);
				// An already bound email triggers a fresh login with the stored credentials, and
				// its reply goes to loginHandler.
				requestLogin();
			}
			if("0".equals(info.getWithdrawalPassword())){
				// Once a trade password exists the row offers changing it instead of setting it.
				this.withdrawPwdText.setText("修改交易密码");
			}
		}
	}

	/**
	 * 以保存的手机号和登录密码重新登录
	 */
	private void requestLogin(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", MyApplication.getInstance().getCustInfo().getMobile());
		params.put("loginPassword", MyApplication.getInstance().getCustInfo().getLoginPassword());
		// Unlike loadCustInfo, the parameters go in the third argument and the flag is false.
		this.sendRequest(ApiEndpoint.Login.getUrl(), null, params, "login", loginHandler, false, "正在加载....");
	}

	public void loadCustInfo(){
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("custId", MyApplication.getInstance().getCustInfo().getId());
		this.sendRequest(ApiEndpoint.FINDCUSTINFOEXIST.getUrl(),params, null,"FINDCUSTINFOEXIST",custInfoHandler,true,"正在加载...");
	}

	/**
	 * 选择图片返回结果处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1092 is checked before the RESULT_OK filter because it differs from RESULT_OK and would
		// otherwise return early; it reloads statuses whatever the request code.
		if (resultCode == 1092) {
			loadCustInfo();
		}
		
		// Any other non-OK result, such as a cancelled camera or gallery, stops here without
		// reaching super.
		if (resultCode != RESULT_OK)
			return;
		
		switch (requestCode) {
		case 0: // 图片库选图片
			if (data != null) {
				Uri uri = data.getData();
				// Resolves the picked content URI to a file path through the MediaStore DATA
				// column; only the first row is read.
				Cursor cursor = managedQuery(uri,new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				int pos = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				
				//跳转至剪切界面
				clipPath = cursor.getString(pos);
				Intent intent=new Intent(this,ClipActivity.class);
				intent.putExtra("path",clipPath);
				// Request code 2 routes ClipActivity's result to the upload case below.
				startActivityForResult(intent, 2);
				break;
			}
			// Without data there is nothing to clip, so the method returns before super.
			return;
		case 1: // 相机拍照
			 // Rebuilt from the same fields takePhoto used, because the output location was chosen
			 // through EXTRA_OUTPUT and the result carries no path.
			 clipPath=cameraDir+cameraFileName;
			 File f = new File(clipPath);
			 Uri imgUri = Uri.fromFile(f);

			 //跳转至剪切界面
			 Intent intent=new Intent(this,ClipActivity.class);
			 intent.putExtra("path",clipPath);
			 startActivityForResult(intent, 2);
			break;
		case 2: //剪切后返回
			// ClipActivity must return its result with a "path" extra naming the clipped file.
			uploadFile(data.getStringExtra("path"));
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		// Any tap without a cached customer goes to login instead.
		if(!MyApplication.getInstance().hasCustInfo()){
			this.startActivity(new Intent(this,LoginActivity.class));
			return;
		}
		switch (v.getId()) {
		case R.id.personal_account_1:
			popWindow.loadPopWindow(this.createPopupView(), this.avatarLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			break;
		case R.id.personal_account_3:
			// "1" means the escrow account is not yet opened, so only then is the opening screen
			// offered; otherwise the already-opened message is shown.
			if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getAccountIs())){
				this.startActivity(new Intent(this,EscrowAccountActivity.class));
			}else{
				this.messageDialog.showMessage("您已经开户");
			}
			break;
		case R.id.personal_account_5:
			// Real-name verification requires an opened account first, then opens only while the
			// name is still unverified.
			if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getAccountIs())){
				this.messageDialog.showMessage("请您先开户");
			}else if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getCustName())){
				this.startActivity(new Intent(this,CertificationActivity.class));
			}else{
				this.messageDialog.showMessage("您已经实名认证");
			}
			break;
		case R.id.personal_account_mobile:	//修改手机号码
			startActivity(new Intent(this, BindMobileActivity.class));
			break;
		case R.id.personal_account_9:	//邮箱
			// An unbound email goes to binding; a bound one goes to updating with request code
			// 2457, which onActivityResult passes to its default case.
			if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getEmail())) {
				startActivity(new Intent(this, BindEamilActivity.class));
			} else {
				Intent intent=new Intent(this, UpdateEamilActivity.class);
				this.startActivityForResult(intent,2457);
			}
			break;
		case R.id.personal_account_11:
			this.startActivity(new Intent(this,ResetPassordActivity.class));
			break;
		case R.id.personal_account_13:
			// Trade password setup is gated in order: account opened, then real name verified; the
			// extra tells WithdrawPwdActivity whether to set or to change.
			if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getAccountIs())){
				this.messageDialog.showMessage("请您先开户");
			}else if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getCustName())){
				this.messageDialog.showMessage("您未实名认证");
			}else{
				Intent intent=new Intent(this,WithdrawPwdActivity.class);
				if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword())){
					intent.putExtra("RESET_PASSORD", "设置交易密码");
				}else{
					intent.putExtra("RESET_PASSORD", "修改交易密码");
				}
				startActivity(intent);
			}
			break;
		case R.id.personal_account_15:
			this.startActivity(new Intent(this,ResetGestureActivity.class));
			break;
		case R.id.personal_account_17:
			// Bank cards can be managed only after a trade password exists.
			if("1".equals(MyApplication.getInstance().getCustInfoExistInfo().getWithdrawalPassword())){
				this.messageDialog.showMessage("您未设置交易密码");
			}else{
				this.startActivity(new Intent(this,BankCardManageActivity.class));
			}
			break;
		case R.id.push_button:
			// Each tap flips the button look, the flag and the PushAgent setting and logs a
			// matching analytics event, keeping all of them in step.
			if(pushDisabled) {
				pushButton.setBackgroundResource(R.drawable.button_radio_group_left_selected);
				pushDisabled=false;
				PushAgent.getInstance(this).enable();
				MobclickAgent.onEvent(this, "event_open_push_message");
			} else {
				pushButton.setBackgroundResource(R.drawable.button_radio_group_left_unselected);
				pushDisabled=true;
				PushAgent.getInstance(this).disable();
				MobclickAgent.onEvent(this, "event_close_push_message");
			}
			break;
		// These three ids belong to the popup built by createPopupView, which registers this
		// activity as their listener.
		case R.id.take_photo_button:	//拍照
			this.takePhoto();
			break;
		case R.id.pick_photo_button:	//相册
			this.pickImage();
			break;
		case R.id.cancel_button:		//取消
			this.popWindow.closePopWindow();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 弹出框View
	 */
	private View createPopupView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated fresh on each avatar tap with no parent, so its listeners are set again each
		// time.
		View contentView = inflater.inflate(R.layout.popup_view, null);
		
		TextView takePhotoButton = (TextView)contentView.findViewById(R.id.take_photo_button);
		TextView pickPhotoButton = (TextView)contentView.findViewById(R.id.pick_photo_button);
		LinearLayout cancelButton = (LinearLayout)contentView.findViewById(R.id.cancel_button);
		
		takePhotoButton.setOnClickListener(this);
		pickPhotoButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		return contentView;
	}
	
	/**
	 * 选择图片
	 */
	private void pickImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
		// Request code 0; the popup closes right after the picker is launched.
		startActivityForResult(intent, 0);
		popWindow.closePopWindow();
	}
	/** 
	 * 打开相机拍照
	 */
	private void takePhoto() {
		// A new timestamp name per capture keeps earlier photos from being overwritten and is what
		// case 1 later reads.
		cameraFileName = String.valueOf(System.currentTimeMillis()) + ".png";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri imgUri = Uri.fromFile(new File(cameraDir, cameraFileName));
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
		startActivityForResult(intent, 1);
	}
}

/*
 * Holds process-wide state for the app: the single instance stored in onCreate, the open database
 * handle, the gesture manager, and the current user's account, customer, phone and login data that
 * other code reads and writes through the static getInstance(). onCreate runs first and does the
 * ordered start-up. It installs a default uncaught exception handler, copies four asset files only
 * while nothing is stored under FILE_MONE_FLAG, opens the database, and reloads the saved phone
 * and password. Every other member is a plain field read or write, so values set through the
 * setters live only in memory for the life of the process.
 */
package com.symelix.app.p2p.application;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.symelix.app.p2p.db.DatabaseOpener;
import com.symelix.app.p2p.model.AccountInfo;
import com.symelix.app.p2p.model.CustInfo;
import com.symelix.app.p2p.model.CustInfoExistInfo;
import com.symelix.app.p2p.util.CommonMethod;
import com.symelix.app.p2p.util.CorytTool;
import com.symelix.app.p2p.util.VisionExceptionHandler;
import com.symelix.app.p2p.view.gesture.GestureManager;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用程序初始化类
 */
public class MyApplication extends Application {
	// 初始化标记
	private boolean initialized = false;
	// 全局上下文
	private static MyApplication instance;
	// 全局数据库连接
	private SQLiteDatabase db;
	// 手势管理类
	private GestureManager gestureManager;
	// 账户信息
	private AccountInfo accountInfo;
	// 客户信息
	private CustInfo custInfo;
	// 预备客户信息
	private CustInfo pendingCustInfo;
	// 客户存在信息
	private CustInfoExistInfo custInfoExistInfo;
	// 用户登陆标识
	private boolean loggedIn = false;
	// 用户实名标识
	private boolean custVerified = false;
	// 用户手机号
	private String userPhone = "";
	// 用户登录密码
	private String userPassword = "";
	// 所有存在的Activity
	private List<Activity> activityStack = new LinkedList<Activity>();
	// 会话标记
	public boolean sessionFlag = false;

	/**
	 * Returns the object stored by onCreate, so it is null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	};

	public void setAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}

	public void setCustInfo(CustInfo custInfo) {
		this.custInfo = custInfo;
	}

	public void setCustInfoExistInfo(CustInfoExistInfo custInfoExistInfo) {
		this.custInfoExistInfo = custInfoExistInfo;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public GestureManager getGestureManager() {
		return gestureManager;
	}

	public void setPendingCustInfo(CustInfo pendingCustInfo) {
		this.pendingCustInfo = pendingCustInfo;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setCustVerified(boolean custVerified) {
		this.custVerified = custVerified;
	}

	public CustInfo getCustInfo() {
		return custInfo;
	}

	/**
	 * Reads through getInstance() rather than the field directly, and returns false until
	 * setCustInfo has been given a non-null value.
	 */
	public boolean hasCustInfo() {
		return (MyApplication.getInstance().getCustInfo() != null);
	};

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public SQLiteDatabase getDatabase() {
		return db;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public boolean isCustVerified() {
		return custVerified;
	}

	public CustInfoExistInfo getCustInfoExistInfo() {
		return custInfoExistInfo;
	}

	public CustInfo getPendingCustInfo() {
		return pendingCustInfo;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so any getInstance() call made after this point, including from the helpers
		// called below, returns this object.
		instance = this;
		// Built with the application itself as context, so it lives as long as the process rather
		// than any one Activity.
		gestureManager = new GestureManager(this);
		// 初始化，设置默认异常处理类
		Thread.setDefaultUncaughtExceptionHandler(new VisionExceptionHandler());
		// 首次启动时复制assets中的文件
		if ("".equals(CommonMethod.getStringValue(this, "FILE_MONE_FLAG"))) {
			// Entered only when the stored FILE_MONE_FLAG value equals the empty string, and the
			// four copies run in sequence before the database is opened below.
			CorytTool.copyAssetFile(this, "sl.keystore");
			CorytTool.copyAssetFile(this, "sl.s3db");
			CorytTool.copyAssetFile(this, "sl.der");
			CorytTool.copyAssetFile(this, "sl2.cer");
			// Saved only after all four copies return, so if a copy throws or the process dies
			// part way, the flag is still empty and every copy is repeated on the next launch.
			CommonMethod.saveStringValue(this, "FILE_MONE_FLAG",
					"FILE_MONE_FLAG");
		}
		// 数据库连接
		db = DatabaseOpener.openDatabase();
		// 用户手机号
		setUserPhone(CommonMethod.getStringValue(this, "USER_PHONE"));
		// 用户登陆密码
		setUserPassword(CommonMethod.getStringValue(this, "USER_PWD"));
	}
}

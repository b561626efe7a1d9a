/*
 * Runs the Weibo sign-in page in a WebView and turns its redirect into a stored token. The page
 * address comes from the intent's "url" extra, and WeiboWebViewClient passes any address that
 * starts with the OAuth client's callback URL to handleRedirect. If that address carries a code
 * and no error, handleRedirect exchanges the code for a token through SinaWeiboManager and a
 * WeiboTokenCallback. Otherwise it sets the "auth_cancel" flag and closes. The web client and the
 * callbacks share pageLoadOk, loadingView, handler and tokenManager, and they report progress by
 * sending numbered messages to the handler.
 */
package com.android.quanzhi.view.activity.sinaweibo;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.android.quanzhi.R;
import com.android.quanzhi.sdk.weibo.OAuthToken;
import com.android.quanzhi.sdk.weibo.WeiboResponseParser;
import com.android.quanzhi.sdk.weibo.OAuthClient;
import com.android.quanzhi.sdk.weibo.OAuthCallback;
import com.android.quanzhi.common.SharedPrefsUtil;
import com.android.quanzhi.controller.dto.WeiboDto;
import com.android.quanzhi.controller.weibo.SinaWeiboManager;
import com.android.quanzhi.module.api.TaskLauncher;
import com.android.quanzhi.module.storage.PreferenceStore;
import com.android.quanzhi.view.activity.BaseActivity;
import com.android.quanzhi.view.widgets.LoadingDialog;

/**
 * 微博认证登录的WebView：通过拦截WebView里的重定向得到code，再换取token，
 * 然后用得到的uid与token登录自己的服务器。
 */
public class WeiboAuthActivity extends BaseActivity {
	/**
	 * OAuthClient singleton whose callback URL the web client matches every navigation against.
	 */
	OAuthClient tokenManager;
	WebView webView;
	/**
	 * Reset to true by each loadPage and cleared by the web client on a load error; a finished
	 * page posts its delayed message only while this is true.
	 */
	boolean pageLoadOk = true;
	WeiboDto weiboUser;
	LoadingDialog loadingView;
	Handler handler = new WeiboAuthHandler(this);
	/**
	 * Sign-in address taken from the intent, kept so the refresh button can load it again.
	 */
	private String url;

	/**
	 * Bundle.getString returns null when the redirect had no "code" parameter, and that null is
	 * passed on unchanged.
	 */
	private void loadAccessToken(Bundle values) {
		String code = values.getString("code"); // get code from webview
		OAuthCallback callback = new WeiboTokenCallback(this);
		SinaWeiboManager.getInstance().requestAccessToken(
				getApplicationContext(), code, callback);
	}

	/**
	 * An error or error_code parameter, either one alone, counts as failure. For example, a
	 * callback URL with only "?code=abc" in its query goes on to the token exchange.
	 */
	final void handleRedirect(WebView view, String url) {
		Bundle values = WeiboResponseParser.parseQueryString(url);
		String error = values.getString("error");
		String error_code = values.getString("error_code");
		if ((error == null) && (error_code == null)) {
			loadAccessToken(values);// 用code换取token
		} else {
			// Sets the same cancel flag that the back key and a failed nickname lookup set, then
			// closes.
			SharedPrefsUtil.put("auth_cancel", "auth_cancel");
			finish();
		}
	}

	/**
	 * Pairs the token with the app secret string, installs it on the OAuthClient singleton, then
	 * saves the uid, nickname, token and expiry to PreferenceStore.
	 */
	void saveLoginInfo(WeiboDto user) {
		String token = user.getAccess_token();
		String expires_in = user.getExpires_in();
		OAuthToken oAuthToken = new OAuthToken(token,
				"YOUR_WEIBO_APP_SECRET");
		oAuthToken.setExpiresIn(expires_in);
		OAuthClient.getInstance().setAccessToken(oAuthToken);
		PreferenceStore.getInstance().putString("sina_weibo_uid",
				user.getUid());
		PreferenceStore.getInstance().putString("sina_weibo_nickname",
				user.getNickName());
		PreferenceStore.getInstance().putString("sina_weibo_token", token);
		PreferenceStore.getInstance().putString("sina_weibo_expires_in",
				expires_in);
		// Saves the current epoch time in milliseconds as decimal text, marking when the token was
		// received.
		PreferenceStore.getInstance().putString("sina_weibo_get_token_time",
				System.currentTimeMillis() + "");
	}

	/**
	 * Resetting pageLoadOk lets a refresh after a failed load post the finish message again, and
	 * each call installs a new web client.
	 */
	private void loadPage(String url) {
		pageLoadOk = true;
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The WebView keeps no passwords or form data typed into the sign-in page.
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);
		webView.setWebViewClient(new WeiboWebViewClient(this));
		webView.loadUrl(url);
	}

	/**
	 * Sends message 333 before starting the server login, passing the uid, the secret string, the
	 * access token and the fixed type "3".
	 */
	final void loginWithWeibo(WeiboDto user) {
		handler.sendEmptyMessage(333);
		TaskLauncher.startApiLogin(new WeiboLoginCallback(this),
				user.getUid(),
				"YOUR_WEIBO_APP_SECRET", user.getAccess_token(),
				"3");
	}

	/**
	 * Reads the uid from PreferenceStore rather than taking a parameter, so sina_weibo_uid must be
	 * saved before this runs.
	 */
	final void fetchNickname() {
		OAuthCallback callback = new WeiboNicknameCallback(this);
		SinaWeiboManager.getInstance().fetchUserInfo(getApplicationContext(),
				PreferenceStore.getInstance().getString("sina_weibo_uid"),
				callback);
	}

	@Override
	protected void initViews() {
		webView = (WebView) findViewById(R.id.webview);
		loadingView = new LoadingDialog(this);
	}

	@Override
	protected void initState() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh_btn:
			loadPage(url);
			break;
		}
	}

	@Override
	public void onCreate(Bundle args) {
		// Android requires window features to be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(args);
		setContentView(R.layout.weibo_auth_activity);
		url = getIntent().getStringExtra("url");
		initViews();
		initState();
		// Assigned before the first load because the web client reads its callback URL on every
		// page start.
		tokenManager = OAuthClient.getInstance();
		loadPage(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets the cancel flag and finishes, and the event still goes on to the
		// superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			SharedPrefsUtil.put("auth_cancel", "auth_cancel");
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}

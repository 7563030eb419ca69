/*
 * Bridges a Unity game to Android native services: Unity calls the public methods by name, and
 * each method answers through UnityPlayer.UnitySendMessage to the "PlatformHelper" or
 * "OtherNativeHelper" game object. Kakao login runs through the SDK session. InitKakao sets
 * isKakao, CheckLoginKakao or LoginKakao opens the session, SessionCallback.onSessionOpened leads
 * to requestMe, and the result goes out through OnKakaoLoginIsFailed or OnKakaoLoginSucceeded. The
 * _isCheckLoginKakao flag, set by whichever of the two entry calls ran last, picks which Unity
 * message carries the result. onCreate stores the static instance and currentActivity that
 * LoginKakao and getGlobalApplicationContext read, and the class also offers an installed-app
 * scan, a debugger check, signature logging and toasts.
 */
package com.jalbedor.atrunkakaokr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.widget.Toast;

import com.OVAGGMKQBMY.YHESENBDQYPWTFR;
import com.kakao.auth.ApiResponseCallback;
import com.kakao.auth.AuthType;
import com.kakao.auth.ErrorCode;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.KakaoSDK;
import com.kakao.auth.Session;
import com.kakao.game.GameAPI;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.kakao.util.helper.SystemInfo;
import com.kakao.util.helper.log.Logger;
import com.jalbedor.atrunkakaokr.Kakao.KakaoSDKAdapter;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.u5104;

public class MainActivity extends UnityPlayerActivity {


	private static final String TAG = "UnityNative";

	/**
	 * Forwards a log line to the Unity "PlatformHelper" object so native events appear in the
	 * game's log; it is static so the callbacks and getCurrentActivity can call it too.
	 */
	public static void AndroidNativeLog(String _msg)
	{		
		UnityPlayer.UnitySendMessage("PlatformHelper", "AndroidNativeLog", _msg);	
	}	

	private String _unityObjectName = "";

    public void Test34()
    {
		// Sends the fixed text "Test34" to NativeTest, so Unity can see that a call into this
		// activity and the message back both work.
		UnityPlayer.UnitySendMessage("PlatformHelper", "NativeTest", "Test34");
    }

	/*-----카카오 연동---------------------------------------------------------------------------------------------------*/
	private boolean isKakao = false;
	/**
	 * The SessionCallback currently registered with the session; it stays null until the first
	 * CheckLoginKakao.
	 */
	private SessionCallback callback;
	/**
	 * True after CheckLoginKakao and false after LoginKakao; OnKakaoLoginIsFailed and
	 * OnKakaoLoginSucceeded read it to choose the reply message.
	 */
	boolean _isCheckLoginKakao = false;

	public void InitKakao(){
		isKakao = true;
		// The SDK is initialized with the app's adapter here, before the login methods use
		// Session.
		KakaoSDK.init(new KakaoSDKAdapter());

		AndroidNativeLog("kakao is initialized");
	}

	public void LoginKakao(){
		_isCheckLoginKakao = false;

        // checkAndImplicitOpen returns true when stored credentials let the session open without
        // UI, and the registered callback then reports the outcome; otherwise an explicit
        // KakaoTalk login is started.
        if(Session.getCurrentSession().checkAndImplicitOpen())
        {
        }
        else
        {
            // The explicit open shows login UI against the static currentActivity from onCreate,
            // so it is posted to the UI thread.
            currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Session.getCurrentSession().open(AuthType.KAKAO_TALK, currentActivity);
                }
            });
        }
	}

    public void LogoutKakao(){
		// Unity hears only about a completed logout, as OnLogoutKakaoSucceeded with an empty
		// payload.
		GameAPI.requestLogout(new LogoutResponseCallback() {
			public void onCompleteLogout() {
				UnityPlayer.UnitySendMessage("PlatformHelper", "OnLogoutKakaoSucceeded", "");
			}
		});
	}

	public void CheckLoginKakao()
	{
		_isCheckLoginKakao = true;
		// The previous call's callback is removed first, so only one stays registered for onDestroy.
		Session.getCurrentSession().removeCallback(callback);
		callback = new SessionCallback();
		Session.getCurrentSession().addCallback(callback);

		// When the session cannot open silently, Unity gets "false" at once; when it can, the
		// answer arrives later through SessionCallback and requestMe.
		if (Session.getCurrentSession().checkAndImplicitOpen())
		{
		}
		else
		{
			UnityPlayer.UnitySendMessage("PlatformHelper", "CheckLoginKakaoResult", "false");
		}
	}

    public void GetKAHeader()
    {
        // The KA header string from the SDK is passed unchanged to OnReceivedKAHeader.
        String ka = SystemInfo.getKAHeader();
        UnityPlayer.UnitySendMessage("PlatformHelper","OnReceivedKAHeader",ka);
    }

    public void GetToken(){
		// The access token is sent exactly as the current session returns it.
		String token = Session.getCurrentSession().getAccessToken();
		UnityPlayer.UnitySendMessage("PlatformHelper", "OnReceivedToken", token);
	}

	/**
	 * An opened session leads to a profile request through redirectSignupActivity; a failed open
	 * goes to OnKakaoLoginIsFailed, which picks the Unity message by _isCheckLoginKakao.
	 */
	private class SessionCallback implements ISessionCallback {
		@Override
		public void onSessionOpened() {
			// 세션 열림
			redirectSignupActivity();
		}

		@Override
		public void onSessionOpenFailed(KakaoException exception) {
			// The exception can be null, and in that case only the generic line below is logged.
			if (exception != null) {
				Log.d(TAG, "onSessionOpenFailed / " + exception);
				AndroidNativeLog("onSessionOpenFailed / " + exception);

			}
			AndroidNativeLog("onSessionOpenFailed");
			OnKakaoLoginIsFailed("onSessionOpenFailed");
		}
	}

	// 카카오톡|스토리 간편로그인 실행 결과를 받아서 SDK로 전달
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results are offered to the Kakao session only after InitKakao; if the session consumes
		// one (returns true), the Unity base class never sees it, otherwise it falls through to
		// super.
		if(isKakao)
		{
			AndroidNativeLog("onActivityResult / requestCode = " + requestCode);
		
			if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
				return;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Logs each signing certificate of this package to logcat in three forms: hash code, hex
	 * string and byte array; nothing is sent to Unity.
	 */
	public void EnsureSignature() {
		Context context = this.getApplicationContext();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				Log.i(TAG, "Signature hashCode: " + signature.hashCode());
				Log.i(TAG, "Signature toCharsString: " + signature.toCharsString());
				Log.i(TAG, "Signature toByteArray : " + Arrays.toString(signature.toByteArray()));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// If the package manager cannot find this app's own package, the stack trace is
			// printed and nothing is logged.
			e.printStackTrace();
		}
	}

	/**
	 * Checks the installed applications against a fixed list of package-name fragments and reports
	 * the first hit to Unity.
	 */
	public void EnsureNoCheatApp() {
		String[] bad_packages = new String[]{"lyout.fire.kk","dodo.spo.kkkk","ggma.skdml.djflsdo","lg.kai.alex",
				"na2g1e.aqua.qq","n2a0ge.aqua.qq","na1g9e.aqua.qq","doll.coll.aoll","alex2.doe2.phone2",
				"maozhu3.aqua.gg","sinnanahiihi.code.all","qkd.rhkd.wnl","mcksie.aqua.gg","m.b.c5","maozhu7.aque.gg",
				"yjy.aqua.gg","love88.love.qq","hp20121118.aqua.qq","ab20121208.aqua.qq","hp20121206.aqua.qq","xy20121127.aqua.qq",
				"sa30121125.aqua.qq","love.for.you","qorehf01.dnrpa730.Wkd19","nagne5.aqua.qq","nagne4.aqua.qq","nagne3.aqua.qq",
				"n1a7ge.aqua.qq","na12gne.aqua.qq","n11agne.aqua.qq","nagne10.aqua.qq","nagn9e.aqua.qq","nag8ne.aqua.qq","na7gne.aqua.qq",
				"n6agne.aqua.qq","gor47.zet.zizp","nagne.aqua.qq","wmr05237w.ffree2.gg","cc.cz.madkite.freedom","tiger20121110.aqua.gg",
				"rmeodu.skdml.djflsdo","alex.doe.phone","bc20121129.aqua.qq","sub.love.in","nagn14e.aqua.qq","ann.roe.jjang","love.alex.doe",
				"present.for.u","kirino.oreimo.guardian","lf.cafe.forum","sksms.wkdus.dlsdlek","tree.cross.lott","mr.sai.stuff","mr.big.stuff",
				"wmr05237.free2.gg","wmr05237.free.gg","devv.codee.alll","ss20121122.aqua.qq","feel.aqua.gg","sjfmfgi.code.all",
				"sinnayooyo.code.all","arc12.sjw.arc","duly.make.cheat","qkd2.rhkd2.wnl2","maozhu4.aqub.gg","tqtweqr.aqua.gg","sinnandagolyo.code.all",
				"stroydc.code.all","lIlI11lllIIllIII.code.all","mbc.g.j","asc2rf12ss.code.all","DPCross.code.all","stzortws03ab.aqua.gg","sgk.aqua.gg",
				"sinna.code.all","test.aqua.gg","stzortws01.aqua.gg","stzortws02a.aqua.gg","ckdssa.code.all","doe.jane.ex","dev.code.all","alen.aqua.gg",
				"kkarz12.aqua.gg","jhuytgg1233.aqua.gg","star1764.aqua.gg","rhr.aqua.gg","gamebil.fuck.you","you.so.good","hi.you.sexy",
				"vs20121111.aqua.gg","ss20121112.aqua.gg","xy20121113.aqua.gg","com.google.android.gg","cat03apk.aqua.gg",
				"cat04moapk.aqua.gg","cat051apmok.aqua.gg","mommom.pusan.korea","jhuytgg1233.aqua.gg","Brownie0.aqua.gg",
				"bro.wnie.all","brom.wniem.all","sddwer12338.aqua.gg","bc20121105.aqua.gg","cbb20121105.aqua.gg","xyz20121106.aqua.gg","ace20121107.aqua.gg","bp1108.fuq.gg",
				"com.duly.game_cih","cn.mc.aaa","koalra.aqua.gg","kimjjhh.ss.dd","zab211.aqua.gg","wjrhfl.aqua.gg","tw3k1as.aqua.gg","zaa111.aqua.gg",
				"abc20121103.aqua.gg","c20121103.aqua.gg","jhkkgk1233.aqua.gg","gamewhot.aqua.gg","soulk.ss.dd","a20121102.aqua.gg","gamevil.aqua.gg","soul.ss.dd",
				"distro.aqua.gg","cn.maocai.gameki11er","An.dro.meda","A1.aqua.gg","S020121031.aqua.gg","aa.ss.dd","S0.aqua.gg","so.aqua.gg",
				"co.kr.fuckingdetect","mon.blue.warcat320","com.android.xxx","org.aqua.gg",
				"com.bluestacks.home","cn.mc.sq","com.android.ggjb","mon.blue.warcat340","mon.blue.warcat521","mon.blue.warcat520","mon.blue.warcat510","mon.blue.warcat500",
				"mon.blue.warcat400","mon.blue.warcat331","mon.blue.warcat310","mon.blue.warcat203","mon.blue.warcat332","com.google.android.xyz","idv.aqua.bulldog",
				"com.google.android.kkk","com.cih.game_cih","com.cih.gamecih","cn.maocai.gamekiller","cn.luomao.gamekiller","cn.maocai.game","com.cih.gamecih2",
				"com.cih.game","idv.aqua.bull","kakao.cafe.coffee","com.formyhm.hideroot","sky.aqua.gg","wo1al3djqt5ek7.ekdjqt.alw","rme.odu.skdml.djflsdo",
				"regular.aqua.gg"};

		PackageManager packageManager = getPackageManager();
		List<ApplicationInfo> list = packageManager.getInstalledApplications(0);
		int count = list.size();

		// The outer loop runs over installed apps in the order getInstalledApplications returns
		// them, so the first matching app decides the report, not the fragment's position in the
		// list.
		for(int i=0; i<count; i++) {
			ApplicationInfo app = list.get(i);
			for(int j=0; j<bad_packages.length; j++) {
				// indexOf is a substring test, so a fragment matches anywhere in a package name;
				// for example "cn.mc.sq" also matches "x.cn.mc.sq.y".
				if(app.packageName.indexOf(bad_packages[j]) != -1) {
					// The reply is the matched fragment, not the installed package's full name,
					// and the scan stops here.
					UnityPlayer.UnitySendMessage("OtherNativeHelper", "OnReceivedEnsureNoCheatAppResult", bad_packages[j]);
					return;
				}
			}
		}

		// "no" is sent when nothing matched, including when the installed list is empty.
		UnityPlayer.UnitySendMessage("OtherNativeHelper", "OnReceivedEnsureNoCheatAppResult", "no");
	}

	/**
	 * The sense is inverted: "true" means no debugger is attached and "false" means one is.
	 */
	public void EnsureAppIsNotDebuggerConnected() {
		if(Debug.isDebuggerConnected())
		{
			UnityPlayer.UnitySendMessage("OtherNativeHelper", "OnEnsureAppIsNotDebuggerConnected", "false");
		}
		else
		{
			UnityPlayer.UnitySendMessage("OtherNativeHelper", "OnEnsureAppIsNotDebuggerConnected", "true");
		}
	}

	// 로그인된 사용자 정보를 요청한다.
	void redirectSignupActivity() {
		AndroidNativeLog("call redirectSignupActivity");
		requestMe();
	}

	/**
	 * Fetches the profile of the logged-in user; each branch ends in exactly one success or
	 * failure report, or in a repeated request.
	 */
	void requestMe() {
		GameAPI.requestMe(new MeResponseCallback() {

			@Override
			public void onFailure(ErrorResult errorResult) {
				String message = "failed to get user info. msg=" + errorResult;
				Log.d(TAG, "Kakao.SignupActivity.requestMe / " + message);

				// The numeric error code is mapped to the enum only to tell a client-side
				// connectivity failure apart in the log; both paths report the same failure text.
				ErrorCode result = ErrorCode.valueOf(errorResult.getErrorCode());
				if (result == ErrorCode.CLIENT_ERROR_CODE) {
					AndroidNativeLog("Can't connect kakao server");
				} else {
					AndroidNativeLog("onFailure / login kakao is failed. Error code is " + errorResult.getErrorCode());
				}

				OnKakaoLoginIsFailed("requestMe is failed");
			}

			@Override
			public void onSessionClosed(ErrorResult errorResult) {
				AndroidNativeLog("onSessionClosed / kakao login is failed");
				OnKakaoLoginIsFailed("onSessionClosed / kakao login is failed");
			}

			@Override
			public void onNotSignedUp() {
				// A user who has not signed up to the app is signed up here; on success requestMe
				// runs again, and a further not-signed-up answer restarts the profile request
				// through redirectSignupActivity.
				GameAPI.requestSignUp(new ApiResponseCallback<Long>() {
					@Override
					public void onSessionClosed(ErrorResult errorResult) {
						AndroidNativeLog("onNotSignedUp.onSessionClosed / kakao onNotSignedUp is failed. Error code is  " + errorResult.getErrorCode());
						OnKakaoLoginIsFailed("onNotSignedUp.onSessionClosed / kakao onNotSignedUp is failed. Error code is  " + errorResult.getErrorCode());
					}

					@Override
					public void onNotSignedUp() {
						redirectSignupActivity();
					}

					@Override
					public void onFailure(ErrorResult errorResult) {
						AndroidNativeLog("onNotSignedUp.onFailure / kakao onNotSignedUp is failed. Error code is " + errorResult.getErrorCode());
						OnKakaoLoginIsFailed("onNotSignedUp.onFailure / kakao onNotSignedUp is failed. Error code is " + errorResult.getErrorCode());
					}

					@Override
					public void onSuccess(Long userId) {
						requestMe();
					}
				}, null);
			}

			@Override
			public void onSuccess(UserProfile userProfile) {
				// 사용자 정보 요청 결과
				Logger.d("UserProfile : " + userProfile);
				Log.d(TAG, "Kakao.SignupActivity.onSuccess / UserProfile : " + userProfile);

				// The payload is "id,nickname"; for example, id 12345 with nickname Finn gives
				// "12345,Finn".
				String id = String.valueOf(userProfile.getId());
				String nickname = userProfile.getNickname();

				AndroidNativeLog("Kakao login success,"    +id+","+nickname);

				// id&name
				OnKakaoLoginSucceeded(id +","+nickname);
			}
		});
	}

	/**
	 * In check mode every failure becomes the fixed text "expired_or_invalid_refresh_token" and
	 * str is dropped; in login mode str goes to Unity unchanged.
	 */
	void OnKakaoLoginIsFailed(String str)
	{
		if(_isCheckLoginKakao)
		{
			UnityPlayer.UnitySendMessage("PlatformHelper", "CheckLoginKakaoResult", "expired_or_invalid_refresh_token");			
		}
		else
		{
			UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginKakaoIsFailed", str);
		}
	}

	/**
	 * Success follows the same routing: CheckLoginKakaoResult in check mode, OnLoginKakaoSucceeded
	 * otherwise, with the same "id,nickname" payload.
	 */
	void OnKakaoLoginSucceeded(String str)
	{
		if(_isCheckLoginKakao)
		{
			UnityPlayer.UnitySendMessage("PlatformHelper", "CheckLoginKakaoResult", str);	
		}
		else
		{
			UnityPlayer.UnitySendMessage("PlatformHelper", "OnLoginKakaoSucceeded", str);	
		}
	}
	


	/*-----Toast---------------------------------------------------------------------------------------------------*/
	void _messagebox(String _msg)
	{
		// Toast creation and display run on the UI thread because messageBox posts this call
		// there.
		Toast toast = Toast.makeText(getApplicationContext(), _msg, Toast.LENGTH_LONG);
		toast.show();
			
		// The same text is also echoed to Unity's NativeTest handler.
		UnityPlayer.UnitySendMessage("PlatformHelper", "NativeTest", _msg);
	}
	public void messageBox(final String _msg)
    {
    	// Uses Unity's own UnityPlayer.currentActivity, not this class's static currentActivity.
    	UnityPlayer.currentActivity.runOnUiThread(new Runnable() {            
            @Override
            public void run() {               
                _messagebox(_msg);
            }
        });
    }



	/**
	 * These statics are volatile so that threads other than the UI thread see the values onCreate
	 * stores.
	 */
	private static volatile MainActivity instance = null;
	private static volatile Activity currentActivity = null;

	public static MainActivity getGlobalApplicationContext() {
		// Throws until onCreate has run and stored instance.
		if(instance == null)
			throw new IllegalStateException("this application does not inherit com.kakao.GlobalApplication");
		return instance;
	}

	public static Activity getCurrentActivity() {
		// Logs the activity's simple class name, or an empty name when none is set, and then
		// returns the value even if it is null.
		String msg = "++ currentActivity : " + (currentActivity != null ? currentActivity.getClass().getSimpleName() :  "");
		AndroidNativeLog(msg);
		Log.d(TAG, "getCurrentActivity / " + msg);
		return currentActivity;
	}
	/**
	 * Replaces the activity that LoginKakao uses to open the login screen.
	 */
	public static void setCurrentActivity(Activity currentActivity) {
		MainActivity.currentActivity = currentActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		u5104.三(this);

		super.onCreate(savedInstanceState);
		// Both statics are set only after the base class's onCreate has returned.
		instance = this;
		currentActivity = this;

        YHESENBDQYPWTFR.WTGLWLUGMWASJY(this);

    }

	@Override
    protected void onDestroy() {
		if(isKakao)
		{
			// Removes the callback registered by CheckLoginKakao.
			Session.getCurrentSession().removeCallback(callback);
		}

		super.onDestroy();
	}
    
}

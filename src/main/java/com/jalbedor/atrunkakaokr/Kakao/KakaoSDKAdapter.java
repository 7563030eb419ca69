/*
 * Lets the Kakao SDK reach the app's context. Every getApplicationConfig call builds a new config,
 * and that config asks MainActivity for the context each time instead of holding one.
 */
package com.jalbedor.atrunkakaokr.Kakao;

import android.content.Context;

import com.jalbedor.atrunkakaokr.MainActivity;
import com.kakao.auth.IApplicationConfig;
import com.kakao.auth.KakaoAdapter;

/**
 * Hands the Kakao SDK the app's context: the running MainActivity.
 */
public class KakaoSDKAdapter extends KakaoAdapter {

	@Override
	public IApplicationConfig getApplicationConfig() {
		return new IApplicationConfig() {
			@Override
			public Context getApplicationContext() {
				return MainActivity.getGlobalApplicationContext();
			}
		};
	}
}

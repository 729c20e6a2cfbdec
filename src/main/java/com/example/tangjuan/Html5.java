/*
 * Shows a short toast, then loads a page bundled in the app's assets into the WebView, with
 * JavaScript on.
 */
package com.example.tangjuan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Toast;

public class Html5 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html5);
		Toast toast = Toast.makeText(this,"成功进入HTML",Toast.LENGTH_SHORT);  
		// Places the toast at the bottom with a 10-pixel vertical offset.
		toast.setGravity(Gravity.BOTTOM,0,10);  
		toast.show(); 
		WebView mWebView = (WebView) findViewById(R.id.wv1);     
		// JavaScript is enabled before loadUrl so the page's scripts can run.
		mWebView.getSettings().setJavaScriptEnabled(true);     
		//加载需要显示的网页  
		mWebView.loadUrl("file:///android_asset/php-html5.html");  
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}

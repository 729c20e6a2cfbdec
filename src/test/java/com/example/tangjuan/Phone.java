/*
 * Command-line harness that opens Baibaoxiang under Robolectric, numbers its buttons, and presses
 * the one named on each line of standard input, printing every Intent launched until input ends.
 * main runs the class through JUnitCore so the Android runtime is set up, prints each failure
 * trace, and exits 1 on failure or 0 on success. When a launched Intent names a class in the app's
 * own package, that activity is built too and its title, menu, toast and WebView state are
 * printed.
 */
package com.example.tangjuan;

import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

/**
 * 启动：Robolectric代替手机，打开百宝箱，按标准输入给出的编号按下按钮，打印每次启动的Intent
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	public static void main(String[] args) {
		Result r = JUnitCore.runClasses(Phone.class);
		for (Failure f : r.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Baibaoxiang a = Robolectric.setupActivity(Baibaoxiang.class);
		show(a);
		List<Button> buttons = new ArrayList<Button>();
		// Buttons are numbered in depth-first view order, so the printed numbers follow the layout
		// order.
		find(a.getWindow().getDecorView(), buttons);
		for (int i = 0; i < buttons.size(); i++) {
			System.out.println((i + 1) + ". " + buttons.get(i).getText());
		}
		System.out.println("输入按钮编号，每行一个：");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			int n;
			try {
				n = Integer.parseInt(line.trim());
			} catch (NumberFormatException e) {
				// Input that is not a number becomes 0 and falls into the out-of-range message
				// below, so bad lines are skipped rather than ending the run.
				n = 0;
			}
			if (n < 1 || n > buttons.size()) {
				System.out.println("没有按钮 " + line.trim());
				continue;
			}
			System.out.println("按下 " + n + ". " + buttons.get(n - 1).getText());
			buttons.get(n - 1).performClick();
			// Robolectric从最后启动的开始返回
			List<IntentForResult> list = new ArrayList<IntentForResult>();
			IntentForResult next;
			while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
				list.add(0, next);
			}
			if (list.isEmpty()) {
				System.out.println("没有启动Intent，bcd=" + a.bcd);
			}
			for (IntentForResult started : list) {
				Intent intent = started.intent;
				// The request code is printed only when it is zero or more; negative codes are
				// left out.
				System.out.println("启动 " + describe(intent) + (started.requestCode < 0 ? "" : "，requestCode=" + started.requestCode));
				if (intent.getComponent() != null && a.getPackageName().equals(intent.getComponent().getPackageName())) {
					// Assumes any activity launched in the app's own package has a WebView with id
					// wv1. A target without one would make the lines below fail.
					Activity b = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
					show(b);
					System.out.println("提示：" + ShadowToast.getTextOfLatestToast());
					WebView w = (WebView) b.findViewById(R.id.wv1);
					System.out.println("网页：" + shadowOf(w).getLastLoadedUrl()
							+ "，JavaScript：" + w.getSettings().getJavaScriptEnabled());
				}
			}
		}
	}

	/** 打印标题和选项菜单 */
	static void show(Activity a) {
		System.out.println("== " + a.getClass().getSimpleName() + "：" + a.getTitle());
		RoboMenu menu = new RoboMenu(a);
		// The return value is ignored, so a screen that declines a menu still gets its title
		// printed, with no menu lines.
		a.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("菜单：" + menu.getItem(i).getTitle());
		}
	}

	/**
	 * Collects buttons recursively. A Button is added without looking inside it, and only
	 * ViewGroups are descended.
	 */
	static void find(View v, List<Button> buttons) {
		if (v instanceof Button) {
			buttons.add((Button) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				find(((ViewGroup) v).getChildAt(i), buttons);
			}
		}
	}

	static String describe(Intent intent) {
		StringBuilder s = new StringBuilder("{ action=" + intent.getAction());
		if (intent.getData() != null) s.append(", data=" + intent.getData());
		if (intent.getType() != null) s.append(", type=" + intent.getType());
		if (intent.getComponent() != null) s.append(", class=" + intent.getComponent().getClassName());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object v = extras.get(key);
				// A nested Intent, such as a chooser's target, is described recursively, and
				// arrays are expanded element by element. Extras print in the Bundle's key order,
				// which is not fixed.
				s.append(", " + key + "=" + (v instanceof Intent ? describe((Intent) v)
						: v instanceof Object[] ? Arrays.toString((Object[]) v) : v));
			}
		}
		return s.append(" }").toString();
	}
}

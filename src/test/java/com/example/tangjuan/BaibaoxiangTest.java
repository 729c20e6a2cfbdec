/*
 * Robolectric tests that drive the Baibaoxiang screen and check the Intent each button launches,
 * along with the Html5 screen it can open. A fresh activity is built before every test. Most tests
 * go through press, which clicks one button found by its label and drains every launch the shadow
 * activity recorded. Since the queue is emptied on each press, a later press in the same test only
 * sees its own launches. Several labels appear on two buttons, so those tests press index 0 and
 * index 1 in turn.
 */
package com.example.tangjuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

@RunWith(RobolectricTestRunner.class)
public class BaibaoxiangTest {
	private Baibaoxiang a;

	@Before
	public void open() {
		// Runs the full create, start and resume cycle, so each test starts with a new activity
		// and a counter of zero.
		a = Robolectric.setupActivity(Baibaoxiang.class);
	}

	/** 按下第n个标签为label的按钮，返回按启动顺序排列的Intent */
	private List<IntentForResult> press(String label, int n) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		found.get(n).performClick();
		List<IntentForResult> started = new ArrayList<IntentForResult>();
		IntentForResult next;
		// The shadow returns the most recent launch first, so inserting each one at the head
		// leaves the list in launch order. The loop also empties the queue before the next press.
		while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
			started.add(0, next);
		}
		return started;
	}

	/**
	 * Fails the test unless the click started exactly one activity, then returns that launch's
	 * Intent.
	 */
	private Intent only(String label, int n) {
		List<IntentForResult> started = press(label, n);
		assertEquals(1, started.size());
		return started.get(0).intent;
	}

	@Test
	public void screenInflatesFifteenButtons() {
		ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
		// Relies on the layout nesting: the buttons sit in the first child of the first child of
		// the content frame.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(15, buttons.getChildCount());
		assertEquals("选择图片", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("退出", ((Button) buttons.getChildAt(14)).getText().toString());
		assertEquals(a.getString(R.string.app_name), a.getTitle().toString());
	}

	@Test
	public void bothScreensHaveSettingsMenu() {
		Activity html5 = Robolectric.setupActivity(Html5.class);
		for (Activity screen : new Activity[] { a, html5 }) {
			RoboMenu menu = new RoboMenu(screen);
			assertTrue(screen.onCreateOptionsMenu(menu));
			assertEquals(1, menu.size());
			assertEquals(R.id.action_settings, menu.getItem(0).getItemId());
			assertEquals("设置", menu.getItem(0).getTitle().toString());
		}
	}

	@Test
	public void pickImage() {
		IntentForResult started = press("选择图片", 0).get(0);
		assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
		assertEquals("image/*", started.intent.getType());
		// 11 is whatever code the activity passes to startActivityForResult for this button; only
		// equality is checked.
		assertEquals(11, started.requestCode);
	}

	@Test
	public void recordSound() {
		assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, only("录音", 0).getAction());
	}

	@Test
	public void openHtml5Page() throws Exception {
		Intent intent = only("打开HTML5页面", 0);
		assertEquals(Html5.class.getName(), intent.getComponent().getClassName());
		// Builds the target activity from the launched Intent itself, so it receives the same
		// extras a real launch would carry.
		Html5 html5 = Robolectric.buildActivity(Html5.class, intent).setup().get();
		assertEquals("成功进入HTML", ShadowToast.getTextOfLatestToast());
		WebView web = (WebView) html5.findViewById(R.id.wv1);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/php-html5.html", shadowOf(web).getLastLoadedUrl());
		InputStream page = html5.getAssets().open("php-html5.html");
		assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<script>"));
	}

	@Test
	public void setWallpaperFromBothButtons() {
		for (int n = 0; n < 2; n++) {
			Intent chooser = only("设置壁纸", n);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("设置壁纸", chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SET_WALLPAPER, inner.getAction());
		}
	}

	@Test
	public void uninstallTargetsOwnPackage() {
		for (int n = 0; n < 2; n++) {
			Intent intent = only("卸载本程序", n);
			assertEquals(Intent.ACTION_DELETE, intent.getAction());
			assertEquals("package:" + a.getPackageName(), intent.getDataString());
		}
	}

	@SuppressWarnings("removal")
	@Test
	public void exitEndsWithStatusZero() {
		SecurityManager before = System.getSecurityManager();
		final List<Integer> statuses = new ArrayList<Integer>();
		// checkPermission allows every other check, so the finally block can still put the old
		// manager back. checkExit records each status and then throws, which keeps System.exit
		// from ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				statuses.add(status);
				throw new SecurityException("exit");
			}
		});
		try {
			for (int n = 0; n < 2; n++) {
				try {
					press("退出", n);
				} catch (IllegalStateException e) {
					// onClick把SecurityException包在IllegalStateException里
				}
			}
		} finally {
			// Restored in finally, so a failed press cannot leave the recording manager installed
			// for later tests.
			System.setSecurityManager(before);
		}
		// Expects one status per button, in press order. An empty list would mean neither button
		// reached System.exit.
		assertEquals(List.of(0, 0), statuses);
	}

	@Test
	public void addContactPrefillsSevenFields() {
		Intent intent = only("添加联系人", 0);
		assertEquals(Intent.ACTION_INSERT_OR_EDIT, intent.getAction());
		assertEquals("vnd.android.cursor.item/contact", intent.getType());
		// Counts every extra, so adding or dropping any prefilled field breaks this test, not only
		// a change to the two fields checked here.
		assertEquals(7, intent.getExtras().size());
		assertEquals("myName", intent.getStringExtra(ContactsContract.Intents.Insert.NAME));
		assertEquals("workPhone", intent.getStringExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE));
	}

	@Test
	public void pickContactOpensOnePicker() {
		List<IntentForResult> started = press("选择联系人", 0);
		assertEquals(1, started.size());
		assertEquals("vnd.android.cursor.item/phone", started.get(0).intent.getType());
		// With no activities registered, the phone picker is launched directly with request code
		// 0.
		assertEquals(0, started.get(0).requestCode);
	}

	@Test
	public void pickContactFallsBackToPeopleList() {
		// 手机上没有应用能选电话联系人，只有联系人列表
		shadowOf(a.getApplication()).checkActivities(true);
		ResolveInfo people = new ResolveInfo();
		people.activityInfo = new ActivityInfo();
		people.activityInfo.packageName = "contacts";
		people.activityInfo.name = "contacts.People";
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts/people")), people);
		List<IntentForResult> started = press("选择联系人", 0);
		assertEquals(1, started.size());
		assertEquals(Intent.ACTION_PICK, started.get(0).intent.getAction());
		assertEquals("content://contacts/people", started.get(0).intent.getDataString());
		assertEquals(0, started.get(0).requestCode);
	}

	@Test
	public void countTwiceGivesTwo() {
		press("计数", 0);
		press("计数", 0);
		// Reads the counter field directly. This works because each test gets a new activity, so
		// two presses must give exactly 2.
		assertEquals(2, a.bcd);
	}

	@Test
	public void webSearch() {
		Intent intent = only("网页搜索", 0);
		assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
		assertEquals("android123", intent.getStringExtra(SearchManager.QUERY));
	}

	@Test
	public void sendMailWithRecipientArray() {
		Intent chooser = only("发送邮件", 0);
		assertEquals("Choose Email Client", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertArrayEquals(new String[] { "me@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("这是标题", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void openMap() {
		Intent intent = only("打开地图", 0);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("geo:38.899533,-77.036476", intent.getDataString());
	}
}

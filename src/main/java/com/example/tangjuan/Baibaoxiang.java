/*
 * Each public method that takes a View starts one action, usually by building an Intent and
 * handing it to another app or screen: picking an image or contact, recording sound, setting
 * wallpaper, uninstalling, adding a contact, web search, email, a map, or opening Html5. J instead
 * increments the counter bcd, and F and O end the process. The only shared state is that counter;
 * the two picking methods share request codes for results.
 */
package com.example.tangjuan;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;

public class Baibaoxiang extends Activity {
	public int abc = 0;
	public int bcd = 0;
	/**
	 * Request code for I. Both of its picker attempts use it, so either path returns under the
	 * same code.
	 */
	private static final int REQUEST_TEXT = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baibaoxiang);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	//选择图片
	public void A(View view){  
		Intent intent = new Intent();   
		intent.setType("image/*");   
		intent.setAction(Intent.ACTION_GET_CONTENT);     //系统根据数据类型打开相应的程序
		// Code 11 keeps the image result apart from the contact pick, which uses REQUEST_TEXT (0).
		startActivityForResult(intent, 11);  
	}  
	//录音
	public void B(View view) {     
		Intent intent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);     
		startActivity( intent );   
	}       
	//打开HTML5页面
	public void C(View view) {   
		Intent intent = new Intent();   
		intent.setClass(this, Html5.class);   
		startActivity(intent);   
	}    
	/**  
	 * 设置壁纸
	 * @param view  
	 */    
	public void D(View view) {      
		Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);      
		// createChooser shows the app list every time instead of using a saved default.
		startActivity(Intent.createChooser(intent, "设置壁纸"));    
	}      
	//卸载本程序
	public void E(View view) {     
		// The package name is hard-coded, so it must match this app's package or the delete
		// request targets another app.
		Uri uri = Uri.fromParts("package", "com.example.tangjuan", null);          
		Intent intent = new Intent(Intent.ACTION_DELETE,uri);           
		startActivity(intent);   
	}       
	//退出
	public void F(View view) {   
		// Kills the whole process at once rather than finishing the activity through its
		// lifecycle.
		System.exit(0);   
	}    
	//卸载本程序
	public void G(View view) {   
		Uri uri = Uri.fromParts("package", "com.example.tangjuan", null);    
		Intent intent = new Intent(Intent.ACTION_DELETE,uri);     
		startActivity(intent);   
	}      
	//添加联系人
	public void H(View view){   
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);    
		// This MIME type routes to the contact editor; the extras below prefill its fields with
		// literal placeholder text.
		intent.setType("vnd.android.cursor.item/contact"); 
		intent.putExtra(ContactsContract.Intents.Insert.NAME, "myName");      
		intent.putExtra(ContactsContract.Intents.Insert.COMPANY, "organization");      
		intent.putExtra(ContactsContract.Intents.Insert.EMAIL, "email");       
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, "homePhone");     
		intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, "mobilePhone");       
		intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, "workPhone");     
		intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, "title");     
		startActivity(intent);   
	}    
	//选择联系人
	public void I(View view){  
		Intent intent = new Intent();        
		intent.setAction(Intent.ACTION_GET_CONTENT);       
		intent.setType("vnd.android.cursor.item/phone");     //只选择电话联系人
		try {
			// The return stops the fallback below from also launching once a phone picker has
			// started.
			startActivityForResult(intent, REQUEST_TEXT); 
			return;
		} catch (ActivityNotFoundException e) {
			//没有应用能选电话联系人时，改从联系人列表中选
		}
		// Reached only after ActivityNotFoundException, and picks from the legacy contacts list
		// URI.
		Uri uri = Uri.parse("content://contacts/people");    
		Intent intent2 = new Intent(Intent.ACTION_PICK, uri);        
		startActivityForResult(intent2, REQUEST_TEXT);
	}  
	//网页搜索
	public void K(View view){    
		Intent intent =new Intent();   
		intent.setAction(Intent.ACTION_WEB_SEARCH);       
		intent.putExtra(SearchManager.QUERY, "android123");   //SearchManager是Android提供的一个类。   
		startActivity(intent);    
	}                   
	//设置壁纸
	public void L(View view){     
		Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);     
		startActivity(Intent.createChooser(intent, "设置壁纸"));   
	}   

	//计数
	public void J(View view) {   
		// No bound check, so after Integer.MAX_VALUE increments the value wraps to negative.
		bcd ++;   
	}   
	//发送邮件
	public void M(View view){   
		Intent intent = new Intent(Intent.ACTION_SEND);     
		// EXTRA_EMAIL expects a String array, even for one recipient.
		String[] tos = { "me@mail.example" };    //收件者邮箱地址  
		intent.putExtra(Intent.EXTRA_EMAIL, tos);      
		intent.putExtra(Intent.EXTRA_SUBJECT, "这是标题");    //邮件主题  
		intent.putExtra(Intent.EXTRA_TEXT, "这是内容");    //邮件内容  
		// With text/plain, any app that accepts plain text can appear in the chooser, not only
		// mail clients.
		intent.setType("text/plain");     
		startActivity(Intent.createChooser(intent, "Choose Email Client"));   
	}         
	//打开地图
	public void N(View view){   
		Uri uri = Uri.parse("geo:38.899533,-77.036476");      
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);      
		startActivity(intent);   
	}     
	//退出
	public void O(View view){  
		System.exit(0);  
	} 
}

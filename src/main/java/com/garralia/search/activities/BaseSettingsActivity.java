/*
 * Settings screen. onCreate binds each settings row and checkbox to a listener object that
 * receives this activity, and seeds each checkbox from the values stored through DownloadHelper.
 * onResume refreshes the text-size and search-engine labels from the same store, so choices made
 * on other screens show on return. The static helpers work through PackageManager: one registers
 * the main activity as preferred handler for http, and the other collects browser activities whose
 * package holds a preferred http filter.
 */
package com.garralia.search.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.util.DownloadHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.privateweb.browser_pro.R;

public class BaseSettingsActivity extends Activity {

	/**
	 * Holds the last raw result of the intent query in queryBrowserActivities; being static, it is
	 * shared by every instance of this screen.
	 */
	private static List browserActivities = null;

	private TextView textSizeText, searchEngineText;
	private ImageView backButton;
	private RelativeLayout titleLayout;
	private RelativeLayout textSizeLayout;
	private RelativeLayout searchEngineLayout;
	private RelativeLayout privacyLayout;

	private CheckBox javaCheckBox, flashCheckBox, windowCheckBox,
	defaultBrowserCheckBox;

	private CheckBox noPicCheckBox;

	/**
	 * Set to this activity in onCreate before it is passed to queryBrowserActivities.
	 */
	Context context;
	
	/**
	 * Clears preferred-activity settings of every app that handles http links, then registers this
	 * app's main screen as preferred for the http scheme.
	 */
	public static void setAsDefaultBrowser(Context context) {
		PackageManager pm = context.getPackageManager();
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addCategory(Intent.CATEGORY_BROWSABLE);
		filter.addDataScheme("http");
		ComponentName cn = new ComponentName(context.getPackageName(),
				MainActivity.class.getName());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// A host-less http URI, so the query matches every activity that handles the http scheme
		// at all.
		Uri uri = Uri.parse("http://");
		intent.setDataAndType(uri, null);
		List<ResolveInfo> list = pm.queryIntentActivities(intent,
				PackageManager.GET_INTENT_FILTERS);
		// Every http handler found goes into the set given to addPreferredActivity, so the new
		// preference is recorded against all of them; each package's old preferences are cleared
		// first so none of them keeps overriding the new one.
		ComponentName[] set = new ComponentName[list.size()];
		for (int i = 0, len = set.length; i < len; ++i) {
			ActivityInfo ai = list.get(i).activityInfo;
			pm.clearPackagePreferredActivities(ai.packageName);
			set[i] = new ComponentName(ai.packageName, ai.name);
		}
		// MATCH_CATEGORY_SCHEME states that the filter matches on scheme only, which fits a filter
		// that declares just the http scheme.
		pm.addPreferredActivity(filter, IntentFilter.MATCH_CATEGORY_SCHEME,
				set, cn);
	}

	/**
	 * Returns resolvers of a browsable http VIEW intent whose package has a preferred filter with
	 * the browsable or default category and the http scheme; an empty list comes back when nothing
	 * qualifies or the query yields null.
	 */
	private static ArrayList<ResolveInfo> queryBrowserActivities(Context context) {
		ArrayList<ResolveInfo> retList = new ArrayList<ResolveInfo>();
		PackageManager packageManager = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse("http://bbs.liebao.cn"));
		try {
			browserActivities = packageManager.queryIntentActivities(intent,
					0);
			if (browserActivities != null) {
				List<ResolveInfo> preActivityList = browserActivities;
				ArrayList<ComponentName> pref = new ArrayList<ComponentName>();
				ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();
				for (ResolveInfo info : preActivityList) {
					packageManager.getPreferredActivities(filters, pref,
							info.activityInfo.packageName);
					for (IntentFilter f : filters) {
						if (f.hasCategory(Intent.CATEGORY_BROWSABLE)
								|| f.hasCategory(Intent.CATEGORY_DEFAULT)) {
							if (f.hasDataScheme("http")) {
								retList.add(info);
							}
						}
					}
				}
				return retList;

			}
		} catch (Exception e) {

		}
		// Reached when the query returned null or threw; the list then holds only what was added
		// before the failure, possibly nothing.
		return retList;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.base_setting);
		titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
		DownloadHelper.setViewWhiteBackground(titleLayout);
		backButton = (ImageView) this.findViewById(R.id.back);
		// Each listener is handed this activity so it can open the sub-screen or write the setting
		// back.
		backButton.setOnClickListener(new FinishActivityClickListener(this));
		
		// 设置字体
		textSizeLayout = (RelativeLayout) findViewById(R.id.text_size_layout);
		textSizeText = (TextView) findViewById(R.id.text_size);
		textSizeLayout.setOnClickListener(new OpenTextSizeClickListener(this));

		// 设置搜索引证
		searchEngineLayout = (RelativeLayout) findViewById(R.id.search_engine_layout);
		searchEngineText = (TextView) findViewById(R.id.search_engine);
		searchEngineLayout
				.setOnClickListener(new OpenSearchEngineClickListener(this));
		// 隐私设置
		privacyLayout = (RelativeLayout) findViewById(R.id.privacy_layout);
		privacyLayout.setOnClickListener(new PrivacyOpenListener(this));
		// 启用JavaScript
		javaCheckBox = (CheckBox) findViewById(R.id.java_cb);
		DownloadHelper.applyCheckBoxStyle(this, javaCheckBox);
		// Each checkbox is seeded before its listener is attached, so this setChecked call does
		// not trigger a write back to storage.
		javaCheckBox.setChecked(DownloadHelper.isJavaScriptEnabled());
		javaCheckBox
				.setOnCheckedChangeListener(new JavaScriptSwitchListener(this));

		// 不加载
		noPicCheckBox = (CheckBox) findViewById(R.id.no_pic_cb);
		DownloadHelper.applyCheckBoxStyle(this,noPicCheckBox);
		// The box means "no pictures", so it shows the inverse of the stored picture flag.
		noPicCheckBox.setChecked(!DownloadHelper.isPicEnabled());
		noPicCheckBox
				.setOnCheckedChangeListener(new NoPictureSwitchListener(
						this));

		windowCheckBox = (CheckBox) findViewById(R.id.window_cb);
		DownloadHelper.applyCheckBoxStyle(this,windowCheckBox);
		windowCheckBox.setChecked(DownloadHelper.isRememberWindowsEnabled());
		windowCheckBox
				.setOnCheckedChangeListener(new RememberWindowsSwitchListener(
						this));

		// 启用flash插件
		flashCheckBox = (CheckBox) findViewById(R.id.enable_flash_cb);
		DownloadHelper.applyCheckBoxStyle(this,flashCheckBox);
		// The flash setting is stored as an int; any value above zero counts as on.
		flashCheckBox.setChecked(DownloadHelper.getFlash() > 0);
		flashCheckBox
				.setOnCheckedChangeListener(new FlashPluginSwitchListener(this));
		defaultBrowserCheckBox = (CheckBox) findViewById(R.id.default_browser_cb);
		DownloadHelper.applyCheckBoxStyle(this,defaultBrowserCheckBox);

		ArrayList<ResolveInfo> browsers = queryBrowserActivities(context);
		Iterator<ResolveInfo> iter = browsers.iterator();
		if (iter.hasNext()) {
			ResolveInfo info = iter.next();
			if (info != null) {
				String activityPackageName = info.activityInfo.packageName;
			}
		}
		// The default-browser box starts unchecked on every creation of this screen.
		defaultBrowserCheckBox.setChecked(false);
		defaultBrowserCheckBox
				.setOnCheckedChangeListener(new DefaultBrowserSwitchListener(
						this));

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (textSizeText != null) {
			// Size codes run 0 to 4 from largest to smallest; e.g. 2 shows the normal label. Any
			// other value leaves the label as it was.
			switch (DownloadHelper.getTextSize()) {
			case 0:
				textSizeText.setText(R.string.set_largest);
				break;
			case 1:
				textSizeText.setText(R.string.set_large);
				break;
			case 2:
				textSizeText.setText(R.string.set_normal);
				break;
			case 3:
				textSizeText.setText(R.string.set_small);
				break;
			case 4:
				textSizeText.setText(R.string.set_smallest);
				break;
			default:
				break;
			}
		}
		if (searchEngineText != null) {
			// Engine codes 0 to 7 each map to a fixed display name; an unknown code leaves the
			// previous text in place.
			switch (DownloadHelper.getSearchEngine()) {
			case 0:
				searchEngineText.setText("Google");
				break;
			case 1:
				searchEngineText.setText("Bing");
				break;
			case 2:
				searchEngineText.setText("Yahoo");
				break;
			case 3:
				searchEngineText.setText("StartPage");
				break;
			case 4:
				searchEngineText.setText("DuckDuckGo");
				break;
			case 5:
				searchEngineText.setText("Baidu");
				break;
			case 6:
				searchEngineText.setText("Yandex");
				break;			
			case 7:
				searchEngineText.setText("DuckDuckGo Lite");
				break;
			default:
				break;
			}
		}
	}
}

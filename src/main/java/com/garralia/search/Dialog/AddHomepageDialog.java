/*
 * Collects a name and an address for a new home-page shortcut, turns the address into a URL and
 * passes it to the activity unless that URL is already stored. onCreate inflates the layout,
 * styles the two edit fields and routes both buttons to onClick, so onClick depends on onCreate
 * having run first. On OK the soft keyboard is hidden and blank input shows a message and closes
 * the dialog. Otherwise the address gets a scheme, is checked against MainActivity.urls, is added,
 * and the home page is refreshed. The close button only hides the keyboard and dismisses.
 */
package com.garralia.search.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garralia.search.activities.MainActivity;
import com.garralia.search.util.DownloadHelper;

import java.util.Iterator;

import org.privateweb.browser_pro.R;

public final class AddHomepageDialog extends Dialog implements View.OnClickListener {
	private MainActivity	activity;
	private EditText addressEdit;
	private EditText nameEdit;
	
	/**
	 * The theme argument is not used; the bottom menu style is always applied. The context must be
	 * a MainActivity, since it is cast here and later used for system services and for adding
	 * shortcuts.
	 */
	public AddHomepageDialog(Context context, int theme) {
		super(context, R.style.bottom_menu_dialog);
		activity = (MainActivity) context;
	}

	public final void onClick(View view) {
			switch (view.getId()) {
				case R.id.OK:
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
					// A blank or whitespace-only entry in either field ends here with a message,
					// and the dialog still closes, so the user must reopen it to try again.
					if (nameEdit.getText().toString().equals("") || addressEdit.getText().toString().equals("") || nameEdit.getText().toString().trim().equals("")
							|| addressEdit.getText().toString().trim().equals("")) {
						Toast.makeText(getContext(), getContext().getResources().getString(R.string.input_null), Toast.LENGTH_SHORT).show();
						dismiss();
						return;
					}
					String address = addressEdit.getText().toString();
					if (address == null || address.equals("") || nameEdit.getText().toString().equals("")) {
						dismiss();
						return;
					}
					// Every space is removed, not only leading and trailing ones, so "exa
					// mple.com" becomes "example.com"; the lowercase copy is used only for the
					// prefix tests.
					String trimmedUrl = address.replace(" ", "");
					String lowerUrl = trimmedUrl.toLowerCase();
					boolean hasScheme = false;
					boolean isNumeric = false;
					if (TextUtils.isDigitsOnly(trimmedUrl.replace(".", "")) && trimmedUrl.replace(".", "").length() >= 4) {
						isNumeric = true;
					}
					if (lowerUrl.startsWith("ftp://") || lowerUrl.startsWith("http://") || lowerUrl.startsWith("file://") || lowerUrl.startsWith("https://") || isNumeric) {
						hasScheme = true;
					}
					if (lowerUrl.startsWith("www.")) {
						trimmedUrl = "http://" + trimmedUrl;
						hasScheme = true;
					} else if (lowerUrl.startsWith("ftp.")) {
						trimmedUrl = "ftp://" + trimmedUrl;
						hasScheme = true;
					}
					if (!hasScheme) {
						trimmedUrl = "http://" + trimmedUrl;
					}
					String domain = MainActivity.getDomain(trimmedUrl);
					String oneRecord[] = { trimmedUrl, domain };
					boolean alreadyExists = false;
					// A duplicate is found by exact string match of the normalized URL against the
					// entries of MainActivity.urls. A match skips the add with no message and only
					// closes the dialog.
					Iterator it = MainActivity.urls.iterator();
					while (true) {
						if (!it.hasNext()) {
							break;
						} else if (((String) it.next()).equals(oneRecord[0])) {
							alreadyExists = true;
							break;
						}
					}
					if (!alreadyExists) {
						// The stored name is trimmed, while the URL and the domain from
						// MainActivity.getDomain are passed as built.
						activity.addHomeShortcut(nameEdit.getText().toString().trim(), oneRecord[0], oneRecord[1]);
						MainActivity.refreshHomePage();
						Toast.makeText(activity, activity.getResources().getString(R.string.add_home_success), Toast.LENGTH_SHORT).show();
					}
					dismiss();
					return;

				case R.id.close:
					((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
					dismiss();
					return;

				default:
					return;
			}
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_homepage_item_dialog);
		DownloadHelper.setViewWhiteBackground((LinearLayout)findViewById(R.id.title_layout));
		Button okButton = (Button) findViewById(R.id.OK);
		Button closeButton = (Button) findViewById(R.id.close);
		nameEdit = (EditText) findViewById(R.id.name);
		DownloadHelper.applyEditTextStyle(activity, nameEdit);
		addressEdit = (EditText) findViewById(R.id.address);
		DownloadHelper.applyEditTextStyle(activity, addressEdit);
		closeButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}
}

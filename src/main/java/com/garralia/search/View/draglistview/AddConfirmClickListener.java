/*
 * Validates the name and address typed into the popup it was built with, then saves the entry in
 * one of two ways. With addType 1 it stores the entry through MainActivity.addFavorite. With
 * addType 2 it checks for a duplicate against MainActivity.urls, then adds a home shortcut and
 * refreshes the home page. Both fields are read from the popup's inputs at click time, so the
 * listener keeps no copy of the text. Blank or whitespace-only input shows the input_null toast
 * and closes the popup without saving.
 */
package com.garralia.search.View.draglistview;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.garralia.search.activities.MainActivity;

import org.privateweb.browser_pro.R;

/**
 * OK button of AddBookmarkPopup: adds the page as a bookmark (addType 1) or as a home shortcut
 * (addType 2).
 */
final class AddConfirmClickListener implements View.OnClickListener{

	/**
	 * Popup whose inputs, addType and window this listener reads; it is set once in the
	 * constructor and only read afterwards.
	 */
	private AddBookmarkPopup dialog;
	private final MainActivity activity;
	
	/** @param addBookmarkPopup addBookmarkPopup */
	AddConfirmClickListener(AddBookmarkPopup addBookmarkPopup, MainActivity activity) {
		super();
		dialog = addBookmarkPopup;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The raw text and its trimmed form are both tested, so an input of only spaces, such as "
		// ", counts as empty.
		if (dialog.nameInput.getText().toString().equals("")
				|| dialog.addressInput.getText().toString().equals("")
				|| dialog.nameInput.getText().toString()
						.trim().equals("")
				|| dialog.addressInput.getText().toString()
						.trim().equals("")) {
			Toast.makeText(
					activity,
					activity.getResources()
							.getString(R.string.input_null),
					Toast.LENGTH_SHORT).show();

			dialog.popup.dismiss();

			return;
		}
		// An addType other than 1 or 2 matches no case, so after validation nothing is saved and
		// the popup stays open.
		switch (dialog.addType) {
		case 1:
			// 添加收藏
			String url = dialog.addressInput.getText().toString();
			// Only element 0 of the normalized result is stored as the favorite's address.
			String[] urlArray = AddBookmarkPopup.normalizeUrl(url);
			MainActivity.addFavorite(dialog.nameInput
					.getText().toString(),
					urlArray[0]);

			dialog.popup.dismiss();
			break;
		case 2:
			// 添加至主页

			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard using the clicked button's window token before the shortcut
			// is added.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			if (dialog.nameInput.getText().toString().equals("")
					|| dialog.addressInput.getText().toString()
							.equals("")
					|| dialog.nameInput.getText().toString()
							.trim().equals("")
					|| dialog.addressInput.getText().toString()
							.trim().equals("")) {
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.input_null),
						Toast.LENGTH_SHORT).show();

				dialog.popup.dismiss();

				return;
			}
			String urlHome = dialog.addressInput.getText()
					.toString();
			if (urlHome == null
					|| urlHome.equals("")
					|| dialog.nameInput.getText().toString()
							.equals("")) {
				dialog.popup.dismiss();
				return;
			}
			// Duplicates are found by exact string equality between element 0 of the normalized
			// address and each stored URL. If one matches, the loop stops, the popup closes and
			// nothing is added, with no toast.
			String[] urlsArray = AddBookmarkPopup.normalizeUrl(urlHome);
			boolean isDuplicate = false;
			for (String existingUrl : MainActivity.urls) {
				if (existingUrl.equals(urlsArray[0])) {
					isDuplicate = true;
					dialog.popup.dismiss();
					break;
				}
			}
			// Only a new address reaches addHomeShortcut, and the name is trimmed here, so " News
			// " is saved as "News".
			if (isDuplicate == false) {
				activity
						.addHomeShortcut(dialog.nameInput.getText()
								.toString().trim(),
								urlsArray[0], urlsArray[1]);
				// Runs after addHomeShortcut, so the home page is refreshed with the new entry
				// already added.
				MainActivity.refreshHomePage();
				Toast.makeText(
						activity,
						activity.getResources().getString(
								R.string.add_home_success),
						Toast.LENGTH_SHORT).show();
				dialog.popup.dismiss();
			}

			break;
		}
	
	
	}
}

/*
 * Bottom-styled dialog that shows a given text with two buttons. The cancel view is handled by
 * onClick, which only dismisses the dialog. The close view gets the listener passed to the
 * constructor, so that listener alone decides whether the dialog closes. The text and the listener
 * are held until onCreate binds them to the inflated layout.
 */
package com.garralia.search.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.privateweb.browser_pro.R;

public final class TextDialog extends Dialog implements View.OnClickListener {

	private TextView cancelView;

	private View.OnClickListener closeListener;

	private String content;

	private TextView contentView;

	private TextView closeView;

	public TextDialog(Context context, String content, View.OnClickListener listener) {
		super(context, R.style.bottom_menu_dialog);
		this.content = content;
		this.closeListener = listener;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
			case R.id.bottom_cancel:
				dismiss();
				break;
		}
	}

	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_text_dialog);
		this.cancelView = (TextView) findViewById(R.id.bottom_cancel);
		this.closeView = (TextView) findViewById(R.id.bottom_close);
		this.contentView = (TextView) findViewById(R.id.content_text);
		this.contentView.setText(this.content);
		this.cancelView.setOnClickListener(this);
		this.closeView.setOnClickListener(this.closeListener);
	}
}

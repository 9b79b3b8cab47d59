/*
 * Shows a confirmation prompt styled with bottom_menu_dialog, where the caller supplies the title,
 * optional body text and the listener for the confirm button. Views are looked up and wired in
 * onCreate, so these values must come through a constructor before the dialog is first shown. The
 * dialog handles the cancel button itself and only dismisses; after a confirm, dismissing is up to
 * the supplied listener.
 */
package com.garralia.search.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garralia.search.util.DownloadHelper;

import org.privateweb.browser_pro.R;

/**
 * 删除弹出确认框
 *
 */
public final class ConfirmDeleteDialog extends Dialog implements OnClickListener {
  private View.OnClickListener closeListener;
  private TextView closeButton;
  private TextView centerTextView;
  private TextView contentTextView;
  private String title;
  private TextView cancelButton;
  private String contentText = null;

  /**
   * 创建对话框
   *
   * @param context       上下文对象
   * @param title         对话框标题
   * @param listener      关闭按钮事件侦听
   */
  public ConfirmDeleteDialog(Context context, String title, View.OnClickListener listener) {
    super(context, R.style.bottom_menu_dialog);
    this.title = title;
    this.closeListener = listener;
  }

  /**
   * 创建对话框
   *
   * @param context       上下文对象
   * @param contentTextValue 对话框内容部分的文本值
   * @param title         对话框标题
   * @param listener      关闭按钮事件侦听
   */
  public ConfirmDeleteDialog(Context context, String contentTextValue, String title, View.OnClickListener listener) {
    // The body text comes before the title here, unlike the three-argument form, whose second
    // argument is the title.
    super(context, R.style.bottom_menu_dialog);
    this.title = title;
    this.closeListener = listener;
    this.contentText = contentTextValue;
  }

  @Override
  public final void onClick(View view) {
    // Only bottom_cancel is routed here; bottom_close gets the caller's listener in onCreate
    // instead.
    switch (view.getId()) {
      case R.id.bottom_cancel: dismiss();break;
    }
  }

  @Override
  protected final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.delete_dialog);
    DownloadHelper.setViewWhiteBackground((RelativeLayout) findViewById(R.id.content));
    this.cancelButton = ((TextView) findViewById(R.id.bottom_cancel));
    this.closeButton = ((TextView) findViewById(R.id.bottom_close));
    this.centerTextView = ((TextView) findViewById(R.id.center_text));
    this.contentTextView = ((TextView) findViewById(R.id.content_text));
    this.centerTextView.setText(this.title);
    // Only the four-argument constructor sets this text; otherwise content_text keeps whatever the
    // layout gives it.
    if (this.contentText != null) {
      this.contentTextView.setText(contentText);
    }
    this.cancelButton.setOnClickListener(this);
    this.closeButton.setOnClickListener(this.closeListener);
  }
}

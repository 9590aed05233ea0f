/*
 * Shows a title, a message and a confirm button, plus a cancel button unless set to single-button
 * mode, filling a fixed layout from the texts and listeners given to the constructor. All of it is
 * read in onCreate, which runs when the dialog is first shown, so setButtonMode must be called
 * before that. disableBackKey can be called at any time to stop the back key from closing it.
 */
package com.kb.tool.gamemerge.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import zombie.survival.craft.z.kbinstaller.R;

/**
 * 简单的消息弹窗
 */
public class MessageDialog extends Dialog {
    private String title;
    private String message;
    /**
     * Only the value 1 hides the cancel button and its divider line; any other value shows both
     * buttons.
     */
    private int buttonMode = 2;
    private String cancelText;
    private String confirmText;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public MessageDialog(Context context, String title, String message, View.OnClickListener confirmListener, View.OnClickListener cancelListener, String confirmText, String cancelText) {
        super(context, R.style.Dialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout);
        TextView tvTitle = findViewById(R.id.dialog_title);
        TextView tvContent = findViewById(R.id.dialog_content);
        TextView tvConfirm = findViewById(R.id.dialog_confirm);
        TextView tvCancel = findViewById(R.id.dialog_cancel);
        View viewLine = findViewById(R.id.dialog_line);

        // Empty or null texts leave the layout's own text in place, except the message, whose view
        // is set to GONE so it takes no space.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvContent.setText(message);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        // In both modes a confirm click only runs the given listener and nothing here dismisses
        // the dialog, so that listener must close it.
        if (1 == buttonMode) {
            viewLine.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            if (null != confirmListener) {
                tvConfirm.setOnClickListener(confirmListener);
            }
        } else {
            if (null != confirmListener) {
                tvConfirm.setOnClickListener(confirmListener);
            }

            if (null != cancelListener) {
                tvCancel.setOnClickListener(cancelListener);
            } else {
                // With no cancel listener, the cancel button just dismisses the dialog.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
    }

    public void setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
    }

    /**
     * 禁用返回键
     */
    public void disableBackKey() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of back is consumed and the down event passes on, but the
                // dialog's own back handling runs on key up, so back no longer cancels it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // 禁用返回键
                    return true;
                }
                return false;
            }
        });
    }

}

/*
 * Dialog base that only forwards the context and theme style to the platform Dialog.
 */
package com.kb.tool.gamemerge.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 描述: 弹框基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}

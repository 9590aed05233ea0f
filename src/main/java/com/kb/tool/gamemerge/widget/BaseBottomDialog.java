/*
 * Base for dialogs drawn full-width at the bottom of the screen, with content from the layout a
 * subclass names in getLayoutId. The one-argument constructor inflates that layout and registers
 * the dialog as a lifecycle observer of its activity. A showing flag kept by show and dismiss lets
 * the activity's destroy event close a dialog still on screen.
 */
package com.kb.tool.gamemerge.widget;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import zombie.survival.craft.z.kbinstaller.R;

/**
 * 描述: 自定义底部弹框
 */
public abstract class BaseBottomDialog extends BaseDialog implements LifecycleObserver {

    /**
     * This is the runtime subclass name, for example BrandHelpDialog, and is used as a log tag.
     */
    protected final String tag = getClass().getSimpleName();
    protected View contentView;
    protected Context context;
    private boolean showing = false;

    public BaseBottomDialog(Context context) {
        this(context, R.style.BottomDialogStyle2);
        init(context);
    }

    /**
     * This constructor does not call init, so contentView and context stay null unless the
     * subclass calls init itself.
     */
    public BaseBottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    protected void init(Context context) {
        this.context = context;
        // getLayoutId is called from inside the constructor, before any subclass field
        // initialisers run, so it must not depend on subclass fields.
        this.contentView = View.inflate(this.context, getLayoutId(), null);
        setCancelable(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(contentView);
        // The context must be an AppCompatActivity; otherwise this throws after the content view
        // has already been set.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            //将自身注册为生命周期观察者
            appCompatActivity.getLifecycle().addObserver(this);
        } else {
            throw new IllegalArgumentException("上下文必须为Activity");
        }
    }

    @Override
    public void show() {
        super.show();
        showing = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (showing) {
            dismiss();
        }
    }


    protected abstract int getLayoutId();
}

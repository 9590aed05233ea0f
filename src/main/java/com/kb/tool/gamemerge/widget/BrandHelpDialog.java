/*
 * Bottom dialog showing a brand help page: a title and a WebView that loads the entity's link,
 * with close and acknowledge buttons that both dismiss it. The WebView is created in code during
 * construction, and bind fills in the views and shows the dialog. On the activity's destroy event
 * the base class dismisses the dialog, then the WebView is destroyed.
 */
package com.kb.tool.gamemerge.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kb.tool.gamemerge.network.bean.BrandHelperEntity;
import com.kb.tool.gamemerge.utils.ActivityUtils;

import zombie.survival.craft.z.kbinstaller.R;

/**
 * 描述: 品牌帮助弹出框
 */
public class BrandHelpDialog extends BaseBottomDialog {


    /**
     * These fields are assigned from init, which the base constructor calls before this class's
     * field initialisers run; they have no initialisers, so the values set there are kept.
     */
    private TextView titleView;
    private ImageView closeView;
    private FrameLayout webContainer;
    private MediumBoldTextView knowView;
    private WebView webView;

    public BrandHelpDialog(Context context) {
        super(context);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        initViews(context);
    }

    private void initViews(Context context) {
        titleView = contentView.findViewById(R.id.tv_title);
        closeView = contentView.findViewById(R.id.iv_close);
        webContainer = contentView.findViewById(R.id.fl_webview_container);
        knowView = contentView.findViewById(R.id.tv_i_know);

        // The WebView fills its container and has a WebViewClient, so links it opens load inside
        // it instead of in an external browser.
        webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(false);//关闭js功能
        webSettings.setTextZoom(100);//显示字体大小100%，即不受系统影响
        webSettings.setSupportZoom(false);//设置不支持缩放
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, layoutParams);
    }

    private void bindData(BrandHelperEntity data) {
        // With null data the title and page stay unchanged, but the listeners are still set and
        // the dialog is still shown.
        if (data != null) {
            titleView.setText(data.getTitle());
            webView.loadUrl(data.getLink());

        }

        closeView.setOnClickListener(this::onCloseClick);
        knowView.setOnClickListener(this::onKnowClick);
        show();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        // Showing is skipped when the context resolves to no activity, or to one that is finishing
        // or, from API 17 where isDestroyed exists, destroyed, because its window can no longer
        // take a dialog.
        Activity activity = ActivityUtils.findActivity(getContext());
        if (null == activity || activity.isFinishing()) {
            Log.i(tag, "弹窗失败，Activity已经结束");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            Log.i(tag, "弹窗失败，Activity已经销毁");
            return;
        }
        super.show();//防止Activity已经finish时，弹窗的问题
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the field is null, so binding this dialog again is not possible.
        webView.destroy();
        webView = null;
    }

    public void bind(BrandHelperEntity data) {
        bindData(data);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_brand_help;
    }
}

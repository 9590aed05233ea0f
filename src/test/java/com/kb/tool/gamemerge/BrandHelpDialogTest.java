package com.kb.tool.gamemerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kb.tool.gamemerge.network.bean.BrandHelperEntity;
import com.kb.tool.gamemerge.widget.BrandHelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import zombie.survival.craft.z.kbinstaller.R;

@RunWith(RobolectricTestRunner.class)
public class BrandHelpDialogTest {
    private static final String LINK = "https://help.invalid/brand";
    /**
     * JUnit builds a new instance for every test, so each test gets its own started activity.
     */
    private final ActivityController<AppCompatActivity> controller = MessageDialogTest.started();

    private BrandHelpDialog dialog() {
        return new BrandHelpDialog(controller.get());
    }

    private static BrandHelperEntity entity() {
        BrandHelperEntity entity = new BrandHelperEntity();
        entity.setTitle("Brand help");
        entity.setLink(LINK);
        return entity;
    }

    private static WebView webView(BrandHelpDialog dialog) {
        // The WebView sits inside the container frame as its first child, so the test reaches it
        // by position.
        return (WebView) ((FrameLayout) dialog.findViewById(R.id.fl_webview_container)).getChildAt(0);
    }

    @Test
    public void bindShowsBottomDialogWithTitleAndPage() {
        BrandHelpDialog dialog = dialog();
        dialog.bind(entity());
        assertTrue(dialog.isShowing());
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, attributes.width);
        assertEquals(Gravity.BOTTOM, attributes.gravity);
        assertEquals("Brand help", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(LINK, shadowOf(webView(dialog)).getLastLoadedUrl());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        dialog.bind(entity());
        dialog.findViewById(R.id.tv_i_know).performClick();
        assertFalse(dialog.isShowing());

        BrandHelpDialog empty = dialog();
        // A null entity still shows the dialog, with the default title "Help".
        empty.bind(null);
        assertTrue(empty.isShowing());
        assertEquals("Help", ((TextView) empty.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void showRefusesFinishingOrDestroyedActivity() {
        BrandHelpDialog finishing = dialog();
        // finish() only marks the activity as finishing, so this case is distinct from the
        // destroyed one below.
        controller.get().finish();
        finishing.show();
        assertFalse(finishing.isShowing());

        // A second activity is needed because the first one has already been finished.
        ActivityController<AppCompatActivity> destroyed = MessageDialogTest.started();
        BrandHelpDialog late = new BrandHelpDialog(destroyed.get());
        destroyed.pause().stop().destroy();
        late.show();
        assertFalse(late.isShowing());
    }

    @Test
    public void destroyingActivityDismissesDialogAndDestroysWebView() {
        BrandHelpDialog dialog = dialog();
        dialog.bind(entity());
        WebView webView = webView(dialog);
        // Running the full pause, stop, destroy sequence drives the dialog's lifecycle handling,
        // which must both dismiss it and destroy the WebView.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void contextThatIsNoAppCompatActivityIsRejected() {
        // An Application context cannot host the dialog, so the constructor throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new BrandHelpDialog(RuntimeEnvironment.getApplication()));
    }
}

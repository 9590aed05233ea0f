/*
 * Robolectric tests for MessageDialog, which also provide started() for creating a themed, fully
 * set-up AppCompat activity that BrandHelpDialogTest reuses. Each test opens a dialog through
 * shown(), passing the same text for every label, then clicks, presses keys or reads views to
 * check the listeners, button modes, empty-text fallbacks and the back-key lock.
 */
package com.kb.tool.gamemerge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.kb.tool.gamemerge.utils.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import zombie.survival.craft.z.kbinstaller.R;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    /**
     * Click counters belong to the test instance, and JUnit resets them by creating a new instance
     * for each test.
     */
    private int confirms;
    private int cancels;

    static ActivityController<AppCompatActivity> started() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompatActivity requires an AppCompat theme, so the theme is set before setup()
        // creates the activity.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return controller.setup();
    }

    private MessageDialog shown(String text, View.OnClickListener cancelListener, int buttonMode) {
        // Every text argument gets the same string, and the confirm listener always increments
        // confirms, so tests can assert one value across all four text views.
        MessageDialog dialog = new MessageDialog(started().get(), text, text, v -> confirms++, cancelListener, text, text);
        dialog.setButtonMode(buttonMode);
        dialog.show();
        return dialog;
    }

    private static String text(MessageDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void twoButtonsShowTextsAndRunListeners() {
        MessageDialog dialog = shown("Text", null, 2);
        for (int id : new int[]{R.id.dialog_title, R.id.dialog_content, R.id.dialog_confirm, R.id.dialog_cancel}) {
            assertEquals("Text", text(dialog, id));
        }
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(1, confirms);
        // With no cancel listener, tapping cancel simply dismisses the dialog.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());

        MessageDialog withCancel = shown("Text", v -> cancels++, 2);
        withCancel.findViewById(R.id.dialog_cancel).performClick();
        assertEquals(1, cancels);
        // A supplied cancel listener takes over the click, so the dialog stays open after the
        // listener runs.
        assertTrue(withCancel.isShowing());
    }

    @Test
    public void emptyFieldsKeepLayoutTextsAndHideMessage() {
        // Empty strings leave the layout's own title and button texts in place ("Notice", "OK",
        // "Cancel") and hide the message view entirely.
        MessageDialog dialog = shown("", null, 2);
        assertEquals("Notice OK Cancel", text(dialog, R.id.dialog_title) + " " + text(dialog, R.id.dialog_confirm)
                + " " + text(dialog, R.id.dialog_cancel));
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_content).getVisibility());
    }

    @Test
    public void oneButtonModeHidesCancel() {
        MessageDialog dialog = shown("Text", v -> cancels++, 1);
        // Button mode 1 hides both the divider and the cancel button, leaving confirm as the only
        // action.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_line).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_cancel).getVisibility());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(1, confirms);
    }

    @Test
    public void disableBackKeyKeepsDialogOnBack() {
        MessageDialog plain = shown("Text", null, 2);
        MessageDialog locked = shown("Text", null, 2);
        locked.disableBackKey();
        for (MessageDialog dialog : new MessageDialog[]{plain, locked}) {
            // Pending main-looper work is run before each back press is sent.
            ShadowLooper.idleMainLooper();
            // A full back press is an ACTION_DOWN followed by an ACTION_UP, so both events are
            // dispatched.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        assertFalse(plain.isShowing());
        // The unlocked dialog closes on back, while the one with the back key disabled stays
        // showing.
        assertTrue(locked.isShowing());
    }
}

/*
 * Static helpers for resolving the Activity that stands behind an arbitrary Context.
 */
package com.kb.tool.gamemerge.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * 沿ContextWrapper链查找Activity，找不到时返回null
     */
    public static Activity findActivity(Context context) {
        // Application and Service contexts are ContextWrappers but never Activities, so for them
        // the loop reaches the non-wrapper base and falls through to null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

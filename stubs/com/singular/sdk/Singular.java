// Stand-in for the Singular attribution SDK (not served): the members the app calls. It sends
// nothing anywhere; a Singular link in the init config's intent is resolved from the deep link
// that the link carries in its "_dl" parameter.
package com.singular.sdk;

import android.content.Context;
import android.net.Uri;

public final class Singular {
    private static boolean initialized;
    private static String customUserId;

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig config) {
        initialized = true;
        if (config.customUserId != null) {
            customUserId = config.customUserId;
        }
        Uri data = config.linkIntent != null ? config.linkIntent.getData() : null;
        String deeplink = data != null && data.isHierarchical() ? data.getQueryParameter("_dl") : null;
        if (deeplink != null && config.linkHandler != null) {
            config.linkHandler.onResolved(new SingularLinkParams(deeplink));
        }
        return true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCustomUserId(String id) {
        customUserId = id;
    }

    public static void unsetCustomUserId() {
        customUserId = null;
    }
}

// Stand-in for the Singular attribution SDK (not served): its init configuration.
package com.singular.sdk;

import android.content.Intent;

/**
 * Keeps Singular's init settings, but the key and secret go unused here, since this stub's init
 * contacts no server, unlike Singular's SDK.
 */
public final class SingularConfig {
    final String apiKey;
    final String secret;
    String customUserId;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withCustomUserId(String id) {
        customUserId = id;
        return this;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        linkIntent = intent;
        linkHandler = handler;
        return this;
    }
}

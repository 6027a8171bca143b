/*
 * Creates one shared Config when the class loads. Its value is filled from loadState only if the
 * feature flag is on, and is otherwise null.
 */
package app.text;

import config.Config;

import support.FeatureFlags;

public final class ConfiguredInstance {

    public static final Config instance;

    static {
        Config config = new Config();
        config.value = FeatureFlags.isEnabled() ? config.loadState() : null;
        instance = config;
    }
}

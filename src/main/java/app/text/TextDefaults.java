/*
 * Exposes the shared font instance as defaultFont. Its static initializer runs once, when the
 * class is first used.
 */
package app.text;

import dispatch.DispatcherHolder;

import fonts.Fonts;

import messaging.Message;

import scheduling.TaskScheduler;

public abstract class TextDefaults {

    public static final Message defaultFont;

    static {
        // loads the dispatchers before the fonts
        TaskScheduler context = DispatcherHolder.scheduler;
        Message fontManager = Fonts.instance;

        defaultFont = fontManager;
    }
}

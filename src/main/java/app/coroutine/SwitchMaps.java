/*
 * Builds int tables once, at class initialization, that turn an enum constant's ordinal into a
 * small case number for switch statements. Three tables are published, for StartupAction, ListMode
 * and ReviewField. Each is sized by values().length, and its entries follow ordinal order starting
 * at 1. Slots left unset stay 0, which no case number uses.
 */
package app.coroutine;

public abstract class SwitchMaps {
    /**
     * Ordinals 0 through 9 map to 1 through 10, so ordinal 3 reads as case 4. Because indexing
     * goes up to 9, StartupAction must have at least ten constants, or initialization fails with
     * ArrayIndexOutOfBoundsException, which the catch blocks do not cover.
     */
    public static final int[] $SwitchMap$app$coroutine$StartupAction;
    /**
     * Only ordinal 0 is filled, giving 1; any other ordinal reads 0.
     */
    public static final int[] $SwitchMap$app$coroutine$ListMode;
    /**
     * Ordinals 0, 1 and 2 give 1, 2 and 3, so ReviewField needs at least three constants for
     * initialization to succeed.
     */
    public static final int[] $SwitchMap$app$coroutine$ReviewField;

    static {
        int[] startupActions = new int[StartupAction.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError leaves just that slot at 0
        // and the rest of the table is still filled.
        try {
            startupActions[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            StartupAction action = StartupAction.SHOW_ONBOARDING;
            startupActions[9] = 10;
        } catch (NoSuchFieldError e) {}
        int[] counterTypes = new int[CounterType.values().length];
        try {
            counterTypes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CounterType counterType = CounterType.VISIT_COUNTER;
            counterTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CounterType counterType = CounterType.VISIT_COUNTER;
            counterTypes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CounterType counterType = CounterType.VISIT_COUNTER;
            counterTypes[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] settingKeys = new int[SettingKey.values().length];
        try {
            settingKeys[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SettingKey settingKey = SettingKey.FONT_TYPE;
            settingKeys[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SettingKey settingKey = SettingKey.FONT_TYPE;
            settingKeys[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SettingKey settingKey = SettingKey.FONT_TYPE;
            settingKeys[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] voteStates = new int[VoteState.values().length];
        try {
            voteStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VoteState voteState = VoteState.VOTED;
            voteStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VoteState voteState = VoteState.VOTED;
            voteStates[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            VoteState voteState = VoteState.VOTED;
            voteStates[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] displayModes = new int[DisplayMode.values().length];
        try {
            displayModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coroutine$StartupAction = startupActions;
        // Sized by ListMode.values().length, so if ListMode has more constants the extra slots
        // simply stay 0.
        int[] listModes = new int[ListMode.values().length];
        try {
            listModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coroutine$ListMode = listModes;
        int[] reviewFields = new int[ReviewField.values().length];
        try {
            reviewFields[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewField reviewField = ReviewField.REVIEW_TEXT;
            reviewFields[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewField reviewField = ReviewField.REVIEW_TEXT;
            reviewFields[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] reviewModes = new int[ReviewMode.values().length];
        try {
            reviewModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coroutine$ReviewField = reviewFields;
    }
}

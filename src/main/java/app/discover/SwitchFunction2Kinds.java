// Stays out of the build: the constructors of variants 3, 4, 2 and 7 of app/discover/SwitchFunction2.java
// (one R8-merged restart lambda), moved here unchanged (see README): their javadoc can't stand in a
// /* */ comment block of the Java file. Those variants' cases and imports are in SwitchFunction2.java's
// comment blocks. Not compiled.

    /**
     * Builds variant 3; the int is passed straight through to ScaffoldContent.show as its first
     * argument rather than being used as a changed mask.
     */
    public SwitchFunction2(int i, Function2 function2, Settings2 settings2, Function2 function22, Function2 function23, PlaybackContent playbackContent, Function2 function24) {
        // The variant number picks the case of the shared invoke that reads these captures back,
        // so it must agree with the slot order used here.
        this.variant = 3;
        this.changed = i;
        this.firstCapture = function2;
        this.secondCapture = settings2;
        this.thirdCapture = function22;
        this.fourthCapture = function23;
        // The fifth slot is the only one whose type differs from variant 4, which stores a
        // ScaffoldInsets there.
        this.fifthCapture = playbackContent;
        this.sixthCapture = function24;
    }

    /**
     * Builds variant 4; the trailing int is ignored, so it only separates this overload from the
     * variant 3 constructor.
     */
    public SwitchFunction2(int i, Function2 function2, Settings2 settings2, Function2 function22, Function2 function23, ScaffoldInsets scaffoldInsets, Function2 function24, int i2) {
        // Variant 4 fills the same slots in the same order as variant 3, so only the variant value
        // tells which type the fifth slot holds.
        this.variant = 4;
        this.changed = i;
        this.firstCapture = function2;
        this.secondCapture = settings2;
        this.thirdCapture = function22;
        this.fourthCapture = function23;
        this.fifthCapture = scaffoldInsets;
        this.sixthCapture = function24;
    }

    /**
     * Builds variant 2; the navigator, view model and padding land in third, second and fourth
     * slots, which is the layout case 2 reads back.
     */
    public SwitchFunction2(ComposeModifier composeModifier, PaddingValues paddingValues, AppNavigator appNavigator, BookViewModel bookViewModel, TabTextStyle tabTextStyle, TabColors tabColors, int i) {
        // Here the slots are assigned out of parameter order, so moving an argument means changing
        // both this assignment and the case that reads the slot.
        this.variant = 2;
        this.firstCapture = composeModifier;
        this.fourthCapture = paddingValues;
        this.thirdCapture = appNavigator;
        this.secondCapture = bookViewModel;
        this.fifthCapture = tabTextStyle;
        this.sixthCapture = tabColors;
        // changed is assigned last here, but it takes the trailing int just as variant 7 does.
        this.changed = i;
    }

    /**
     * Builds variant 7; the untyped captures are handed to Settings2.show without casts, so their
     * types are checked only by that method.
     */
    public SwitchFunction2(Settings2 settings2, Object obj, Boolean bool, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = 7;
        this.firstCapture = settings2;
        this.secondCapture = obj;
        // The Boolean is stored boxed and as given, so a null argument stays null in the third
        // slot.
        this.thirdCapture = bool;
        this.fourthCapture = obj2;
        this.fifthCapture = obj3;
        this.sixthCapture = obj4;
        this.changed = i;
    }

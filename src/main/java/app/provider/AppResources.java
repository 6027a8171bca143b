/*
 * Holds, as public static fields, one lazy holder per app image, each built by LazyValues.create
 * over a small factory object that carries an index. The factory class and its index together
 * select a case in that class's invoke switch, which builds a DrawableResource (or, in
 * MixedResourceFactory, possibly a FontResource) from a resource key and a file path. Several
 * fields are plain aliases that point at an earlier holder under the name a screen uses, so both
 * names share one holder object. The four getter methods read a holder through getValue and cast
 * the result to DrawableResource.
 */
package app.provider;

import org.jetbrains.compose.resources.DrawableResource;
import lazyinit.LazyValues;
import lazyvalue.LazyValue;
import app.database.session.IndexedResourceFactory;

/**
 * Abstract and made only of static members, so it is never instantiated; the JVM runs its field
 * initializers and static blocks once, top to bottom, when the class is first used, and that is
 * when every LazyValues.create call here runs.
 */
public abstract class AppResources {

    /**
     * IconResourceFactory index 1 selects the add.xml case; addIcon further down reuses this very
     * holder rather than creating a second one.
     */
    public static final LazyValue add = LazyValues.create(new IconResourceFactory(1));
    public static final LazyValue indexedResource23 = LazyValues.create(new IndexedResourceFactory(23));

    // Lazy holders created without a field keeping them
    static {
        LazyValues.create(new IconResourceFactory(5));
    }

    /**
     * The factory class and the index together decide the resource: IconResourceFactory case 17 is
     * drawable:arrow_back_ios, while 17 in ToolbarIconFactory or MixedResourceFactory names
     * another file, so changing either part swaps the icon.
     */
    public static final LazyValue arrowBackIos = LazyValues.create(new IconResourceFactory(17));
    /**
     * IconResourceFactory has no case 29, so this index reaches its default branch,
     * drawable:arrow_down_circle; downloadIcon aliases this holder.
     */
    public static final LazyValue arrowDownCircle = LazyValues.create(new IconResourceFactory(29));
    /**
     * Indices within one factory are not grouped by name: ToolbarIconFactory 11 is
     * arrow_forward_ios, between the my_books cases 10 and 12, so read the factory's switch rather
     * than guess from neighbours.
     */
    public static final LazyValue arrowForwardIos = LazyValues.create(new ToolbarIconFactory(11));
    public static final LazyValue arrowRightEndOnRectangle = LazyValues.create(new ToolbarIconFactory(23));
    /**
     * MixedResourceFactory 5 is drawable:arrow_up_right_icon, one of that class's drawable cases,
     * which is the type getArrowUpRightIcon casts to.
     */
    public static final LazyValue arrowUpRightIcon = LazyValues.create(new MixedResourceFactory(5));
    public static final LazyValue bookIcon = LazyValues.create(new MixedResourceFactory(17));
    public static final LazyValue bookIconFilled = LazyValues.create(new MixedResourceFactory(22));
    public static final LazyValue bookOutlinedIcon = LazyValues.create(new IconResourceFactory(12));
    /** The book action buttons' icons (app/audiobook/ui/IconButtonContent): read is the outlined book, add the plus. */
    public static final LazyValue readIcon = bookOutlinedIcon;
    /**
     * An alias holds the same reference as its target, so addIcon == add is true and both names
     * read through one holder.
     */
    public static final LazyValue addIcon = add;
    public static final LazyValue bookmark = LazyValues.create(new IconResourceFactory(23));
    public static final LazyValue bookmarkFilled = LazyValues.create(new ToolbarIconFactory(4));
    public static final LazyValue caseSensitiveIcon = LazyValues.create(new ToolbarIconFactory(15));
    public static final LazyValue celebratingPremiumIcon = LazyValues.create(new ToolbarIconFactory(26));
    public static final LazyValue centerAlignIcon = LazyValues.create(new MixedResourceFactory(7));
    public static final LazyValue chatBubbleBottomCenterTextIcon = LazyValues.create(new MixedResourceFactory(18));
    /**
     * MixedResourceFactory 23 is the last drawable case in that class, since 24 and above give
     * fonts; downloadedIcon aliases this holder.
     */
    public static final LazyValue check = LazyValues.create(new MixedResourceFactory(23));
    public static final LazyValue indexedResource21 = LazyValues.create(new IndexedResourceFactory(21));
    public static final LazyValue indexedResource22 = LazyValues.create(new IndexedResourceFactory(22));
    public static final LazyValue indexedResource24 = LazyValues.create(new IndexedResourceFactory(24));
    public static final LazyValue indexedResource25 = LazyValues.create(new IndexedResourceFactory(25));
    public static final LazyValue indexedResource26 = LazyValues.create(new IndexedResourceFactory(26));
    public static final LazyValue indexedResource27 = LazyValues.create(new IndexedResourceFactory(27));
    public static final LazyValue indexedResource28 = LazyValues.create(new IndexedResourceFactory(28));
    public static final LazyValue indexedResource29 = LazyValues.create(new IndexedResourceFactory(29));
    public static final LazyValue exclamationCircle = LazyValues.create(new IconResourceFactory(0));
    public static final LazyValue brandLeafIcon = LazyValues.create(new IconResourceFactory(2));
    public static final LazyValue brandOriginal = LazyValues.create(new IconResourceFactory(3));
    public static final LazyValue brandPremiumCrownIcon = LazyValues.create(new IconResourceFactory(4));
    public static final LazyValue brandPremiumIcon = LazyValues.create(new IconResourceFactory(6));
    public static final LazyValue brandPremiumMark = LazyValues.create(new IconResourceFactory(7));
    public static final LazyValue brandStandardIcon = LazyValues.create(new IconResourceFactory(8));
    public static final LazyValue flagOutlinedIcon = LazyValues.create(new IconResourceFactory(9));
    public static final LazyValue formatInkHighlighter = LazyValues.create(new IconResourceFactory(10));
    public static final LazyValue googleLogo = LazyValues.create(new IconResourceFactory(11));
    public static final LazyValue headphonesFilled = LazyValues.create(new IconResourceFactory(13));

    static {
        LazyValues.create(new IconResourceFactory(14));
    }

    public static final LazyValue heartIcon = LazyValues.create(new IconResourceFactory(15));
    public static final LazyValue heartIconFilled = LazyValues.create(new IconResourceFactory(16));

    static {
        LazyValues.create(new IconResourceFactory(18));
    }

    public static final LazyValue homeIcon = LazyValues.create(new IconResourceFactory(19));
    public static final LazyValue homeIconFilled = LazyValues.create(new IconResourceFactory(20));

    static {
        LazyValues.create(new IconResourceFactory(21));
        LazyValues.create(new IconResourceFactory(22));
        LazyValues.create(new IconResourceFactory(24));
        LazyValues.create(new IconResourceFactory(25));
        LazyValues.create(new IconResourceFactory(26));
    }

    public static final LazyValue informationCircle = LazyValues.create(new IconResourceFactory(27));
    public static final LazyValue instagramIcon = LazyValues.create(new IconResourceFactory(28));
    /**
     * ToolbarIconFactory 0 is drawable:language; targetLanguageIcon below is the same holder.
     */
    public static final LazyValue language = LazyValues.create(new ToolbarIconFactory(0));
    /** The dictionary's language prompt's icon (PremiumContentLambda kind 3): the language icon. */
    public static final LazyValue targetLanguageIcon = language;
    public static final LazyValue leftAlignIcon = LazyValues.create(new ToolbarIconFactory(1));
    public static final LazyValue librivoxCover = LazyValues.create(new ToolbarIconFactory(2));
    public static final LazyValue lock = LazyValues.create(new ToolbarIconFactory(3));
    public static final LazyValue magnifyingGlass = LazyValues.create(new ToolbarIconFactory(5));

    static {
        LazyValues.create(new ToolbarIconFactory(6));
    }

    public static final LazyValue moonIconOutlined = LazyValues.create(new ToolbarIconFactory(7));
    public static final LazyValue myBooksAll = LazyValues.create(new ToolbarIconFactory(8));
    public static final LazyValue myBooksDownload = LazyValues.create(new ToolbarIconFactory(9));
    public static final LazyValue myBooksFinished = LazyValues.create(new ToolbarIconFactory(10));
    public static final LazyValue myBooksInProgress = LazyValues.create(new ToolbarIconFactory(12));
    public static final LazyValue myBooksWishlist = LazyValues.create(new ToolbarIconFactory(13));
    public static final LazyValue outlinedBookmark = LazyValues.create(new ToolbarIconFactory(14));
    public static final LazyValue outlinedDelete = LazyValues.create(new ToolbarIconFactory(16));
    public static final LazyValue outlinedOpenInNew = LazyValues.create(new ToolbarIconFactory(17));
    public static final LazyValue pauseIcon = LazyValues.create(new ToolbarIconFactory(18));
    public static final LazyValue pencilSquareIcon = LazyValues.create(new ToolbarIconFactory(19));
    public static final LazyValue playArrow = LazyValues.create(new ToolbarIconFactory(20));
    public static final LazyValue playIcon = LazyValues.create(new ToolbarIconFactory(21));

    static {
        LazyValues.create(new ToolbarIconFactory(22));
    }

    public static final LazyValue rotateArrowLeft = LazyValues.create(new ToolbarIconFactory(24));
    public static final LazyValue rotateArrowRight = LazyValues.create(new ToolbarIconFactory(25));
    public static final LazyValue search = LazyValues.create(new ToolbarIconFactory(27));
    public static final LazyValue share = LazyValues.create(new ToolbarIconFactory(28));
    /**
     * ToolbarIconFactory 29 reaches that class's default branch, drawable:share_2.
     */
    public static final LazyValue share2 = LazyValues.create(new ToolbarIconFactory(29));
    /**
     * MixedResourceFactory indices 0 through 23 are all drawables, starting here with
     * shield_check_icon.
     */
    public static final LazyValue shieldCheckIcon = LazyValues.create(new MixedResourceFactory(0));
    public static final LazyValue signInCover = LazyValues.create(new MixedResourceFactory(1));
    public static final LazyValue skipNext = LazyValues.create(new MixedResourceFactory(2));
    public static final LazyValue skipPrevious = LazyValues.create(new MixedResourceFactory(3));
    public static final LazyValue sleepClockIcon = LazyValues.create(new MixedResourceFactory(4));
    public static final LazyValue sparklesIcon = LazyValues.create(new MixedResourceFactory(6));
    public static final LazyValue starFilledIcon = LazyValues.create(new MixedResourceFactory(8));
    public static final LazyValue starIcon = LazyValues.create(new MixedResourceFactory(9));
    public static final LazyValue starLeftHalfFilledIcon = LazyValues.create(new MixedResourceFactory(10));
    public static final LazyValue stop = LazyValues.create(new MixedResourceFactory(11));
    /** The icons of the player's download button (app/components/PlayerSettingsKt) and the download icon content under their names: stop, the arrow down, the check. */
    public static final LazyValue stopIcon = stop;
    /**
     * Aliases may cross factory classes: downloadIcon is the IconResourceFactory index 29 holder
     * declared near the top.
     */
    public static final LazyValue downloadIcon = arrowDownCircle;
    public static final LazyValue downloadedIcon = check;

    static {
        LazyValues.create(new MixedResourceFactory(12));
    }

    public static final LazyValue sunIconOutlined = LazyValues.create(new MixedResourceFactory(13));
    public static final LazyValue tableOfContentsIcon = LazyValues.create(new MixedResourceFactory(14));

    static {
        LazyValues.create(new MixedResourceFactory(15));
        LazyValues.create(new MixedResourceFactory(16));
    }

    public static final LazyValue userIcon = LazyValues.create(new MixedResourceFactory(19));
    public static final LazyValue wrenchScrewdriverIcon = LazyValues.create(new MixedResourceFactory(20));
    public static final LazyValue xMarkIcon = LazyValues.create(new MixedResourceFactory(21));
    /** The reader toolbar's (ToolbarContent kind 3) names for the icons above. */
    public static final LazyValue tableOfContents = tableOfContentsIcon;
    public static final LazyValue sleepTimer = sleepClockIcon;
    public static final LazyValue caseSensitive = caseSensitiveIcon;
    /**
     * highlights and highlightIcon both hold the formatInkHighlighter holder, built over
     * IconResourceFactory 10.
     */
    public static final LazyValue highlights = formatInkHighlighter;
    /** The highlights screen's empty state's icon (app/compose/HighlightsScreenKt). */
    public static final LazyValue highlightIcon = formatInkHighlighter;
    public static final LazyValue lightMode = sunIconOutlined;
    public static final LazyValue darkMode = moonIconOutlined;
    /**
     * alignJustify holds the centerAlignIcon holder, built over MixedResourceFactory 7
     * (center_align_icon), and alignLeft the ToolbarIconFactory 1 holder.
     */
    public static final LazyValue alignJustify = centerAlignIcon;
    public static final LazyValue alignLeft = leftAlignIcon;

    /**
     * Casts whatever getValue returns to DrawableResource; the cast throws ClassCastException if
     * that value has another type, such as the FontResource a MixedResourceFactory index of 24 or
     * more builds.
     */
    public static final DrawableResource getArrowUpRightIcon() {
        return (DrawableResource) arrowUpRightIcon.getValue();
    }

    /**
     * playIcon is ToolbarIconFactory 21, drawable:play_icon; playArrow is the separate index 20.
     */
    public static final DrawableResource getPlayIcon() {
        return (DrawableResource) playIcon.getValue();
    }

    /**
     * sparklesIcon is MixedResourceFactory 6, inside that class's drawable range, so the cast
     * matches the factory's output.
     */
    public static final DrawableResource getSparklesIcon() {
        return (DrawableResource) sparklesIcon.getValue();
    }

    /**
     * starLeftHalfFilledIcon is MixedResourceFactory 10, drawable:star_left_half_filled_icon.
     */
    public static final DrawableResource getStarLeftHalfFilledIcon() {
        return (DrawableResource) starLeftHalfFilledIcon.getValue();
    }
}

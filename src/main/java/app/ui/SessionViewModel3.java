/*
 * Holds one screen's state as a single ModelRequest in a MutableStateFlow and exposes it read-only
 * as state. The constructor takes four repositories from the ReaderViewModel container. It seeds
 * the state with empty collections, empty texts, false flags and a loading premium state. It then
 * launches ten FetchContinuation coroutines in viewModelScope. Between those launches it updates
 * the state with compare-and-set retry loops. One of these loops sets a flag from whether a key is
 * absent from the user's SharedPreferences. Later premium-state values are written through _̍,
 * which copies the current request with a new DataSourceHolder.
 */
package app.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import DS.engine.model.ModelBridge;
import DS.codec.CodecBridge;
import DS.ui.ChatRequestFactory;
import DS.ui.ViewBridge;
import DS.ui.AnimationBridge;

import logging.Logger;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import cymeria.models.BookStoreConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.image2.SharedPrefs;

import java.util.List;
import java.util.Map;

import app.book2.BookRepository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.fetch.ReaderViewModel;

import kotlinx.coroutines.Job;

import app.account.BooksProgressData;
import app.account.GenresHierarchyProcessed;
import app.account.ProfileLoader;
import app.account.UserRepository;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.bridge.StorageHolder;
import app.flow3.PremiumState;

public final class SessionViewModel3 extends ViewModel
{
    /**
     * Table of shorts that the constructor slices through decodeString calls; it is reached only
     * through ۦۡۧۥ.
     */
    private static final short[] short_;

    public final ReaderViewModel container;

    public final BookRepository registry;

    public final ProfileLoader userProfile;

    public final UserRepository userRepository;

    public final app.flow3.BookRepository bookRepository;

    /**
     * Writable state; every update shown here is a compareAndSet retry loop, so a value written
     * meanwhile by another coroutine is re-read instead of being overwritten blindly.
     */
    public final MutableStateFlow mutableState;

    /**
     * Read-only view of mutableState for observers, created once in the constructor.
     */
    public final StateFlow state;

    /**
     * The constructor's start and length pairs are contiguous: 0+9=9, 9+8=17, 17+32=49, 49+11=60
     * and 60+27=87, so its five decoded strings read the first 87 entries in order.
     */
    static
    {
        Kiu2113u2113er.classesInit0(169);
        short_ = new short[]{1501, 1496, 1485, 1496, 1525, 1496, 1472, 1500, 1483, 3279, 3278, 3273, 3294, 3276, 3276,
                3276, 3276, 547, 516, 515, 542, 586, 517, 524, 586, 542, 514, 527, 586, 514, 517, 519, 527, 586, 538,
                523, 525, 527, 586, 540, 515, 527, 541, 586, 519, 517, 526, 527, 518, 1006, 990, 975, 978, 977, 977,
                1017, 984, 991, 968, 986, 1989, 2018, 2039, 2020, 2018, 2047, 2040, 2033, 1974, 2018, 2041, 1974, 2042,
                2041, 2039, 2034, 1974, 2004, 2041, 2041, 2045, 1989, 2018, 2039, 2018, 2035, 2021, 541, 523, 541, 541,
                519, 513, 512, 1887, 1913, 1903, 1912, 3122, 3117, 3127, 3117, 3120, 3127, 2572, 2583, 2576, 2568, 2592,
                2573, 2586, 2569, 2582, 2586, 2568, 2592, 2575, 2573, 2576, 2578, 2575, 2571};
    }

    public SessionViewModel3(ReaderViewModel container)
    {
        super();
        // Rejects a null container before any repository is read from it; the decoded second
        // argument is the name that Intrinsics.checkNotNullParameter puts in its exception
        // message.
        _ۣ۟ۤۤۧ(container, ViewBridge.decodeString(ۦۡۧۥ(), 0, 9, 1465));
        this.container = container;
        this.registry = _ۡۢۦۣ(container);
        this.userProfile = _۟ۡۧۢۨ(container);
        this.userRepository = ۦۨ۟ۤ(container);
        // The account repository is cast through an identity helper; the same repository later
        // supplies the premium-state flow read for handleItemState.
        this.bookRepository = (app.flow3.BookRepository) _۟ۤۡۡۢ(_ۢۤۥۥ(container));
        BookStoreConfig config = new BookStoreConfig();
        Object companion = GenresHierarchyProcessed.Companion;
        List source = _۟۟ۨۥ۟();
        GenresHierarchyProcessed sourceWrapper = new GenresHierarchyProcessed(source);
        BooksProgressData progressData = new BooksProgressData();
        PremiumState store = _ۨۦۣ();
        DataSourceHolder storeHolder = new DataSourceHolder(store);
        Map metadata = _۟ۤۢ۠ۡ();
        String empty = TextDefaults.emptyText();
        // The initial request uses one empty map for both metadata slots, the same empty text for
        // all five text slots, false for every flag and 0 for the int slot. Its premium holder
        // wraps LOADING_CONSIDER_PREMIUM_FOR_NOW.
        this.mutableState = _۟ۤۡۤۤ(new ModelRequest(config, sourceWrapper, metadata, progressData, false, false, false, 0,
                storeHolder, false, empty, empty, empty, empty, empty, metadata));
        // asStateFlow wraps this same flow, so state always shows mutableState's current value.
        this.state = FlowKt.asStateFlow(this.mutableState);
        _ۣ۟۟ۨۦ();
        // Debug log whose tag and message come from table entries 9 to 16 and 17 to 48.
        _۟ۢۧۢۢ(ChatRequestFactory.decodeString(ۦۡۧۥ(), 9, 8, 3243),
                ViewHelper.decodeString(ۦۡۧۥ(), 17, 32, 618));
        // Launches index 3 first; the helper ignores its context and mask arguments, so every
        // launch here uses viewModelScope with EmptyCoroutineContext and CoroutineStart.DEFAULT.
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 3), 3);
        // compare-and-set loop on the state flow
        Object current;
        // Each attempt proposes a copy of the value just read, with mask 524159 (0x7FF7F, every
        // one of the low 19 bits set except bit 7); a failed compareAndSet means another writer
        // got in first, and the loop reads again.
        while (!_۟ۡۡۧ۠(this.mutableState, current = _۟۠ۧۦۤ(this.mutableState),
                _ۨ۟ۢ((ModelRequest) current, null, null, null, null, false, false, false, null, false, null, null, null,
                null, null, null, 524159))) {}
        MutableStateFlow stateFlow = ChatRequestFactory.stateOf(this);
        Object expected;
        ModelRequest request;
        String key;
        SharedPrefs prefsOwner;
        // The preferences object and the key are looked up inside the loop, so a retry recomputes
        // the flag from a fresh read. The preferences are reached as the user repository's store
        // target, cast to SharedPrefs and passed to ViewBridge.checkNotNull before use.
        do
        {
            Object value;
            expected = value = _۟۠ۧۦۤ(stateFlow);
            request = (ModelRequest) value;
            UserRepository repository = AnimationBridge.userRepositoryOf(this);
            String keySource = _ۣ۟ۤۤۤ();
            StorageHolder lookup = _۟ۥۣ۠ۤ(repository);
            key = ۦۢۦۥ(keySource);
            prefsOwner = (SharedPrefs) _۟ۡۥ۟۠(lookup);
            ViewBridge.checkNotNull(prefsOwner);
        }
        // The secondFlag slot gets true only when the key is absent from the preferences. The mask
        // 524255 (0x7FFDF) clears only bit 5, which is secondFlag's position in _ۨ۟ۢ's value
        // arguments when config is counted as 0.
        while (!_۟ۡۡۧ۠(stateFlow, expected,
                _ۨ۟ۢ(request, null, null, null, null, false, !ChatRequestFactory.containsKey(_۟۠۠ۨۧ(prefsOwner), key),
                false, null, false, null, null, null, null, null, null, 524255)));
        // Indices 4 to 8 are launched in order, after the preferences flag is stored.
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 4), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 5), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 6), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 7), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 8), 3);
        // Second debug log, built from table entries 49 to 59 and 60 to 86.
        ۦۦ(ViewHelper.decodeString(ۦۡۧۥ(), 49, 11, 957),
                ViewHelper.decodeString(ۦۡۧۥ(), 60, 27, 1942));
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 9), 3);
        // Hands handleItemState the current value of the account repository's premium flow;
        // getValue gives a snapshot, not a subscription.
        CodecBridge.handleItemState(this,
                (PremiumState) _۟۠ۧۦۤ((MutableStateFlow) _ۨ۟۠۟(_ۢۤۥۥ(ModelBridge.modelOf(this)))));
        // Indices 0, 1 and 2 come last, so across the constructor each index from 0 to 9 is
        // launched exactly once.
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 0), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 1), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 2), 3);
        _ۣ۟۟ۨۦ();
    }

    public static native Object _۟۟ۤ۠ۨ();

    public static CoroutineScope _۟۟ۥۣۡ(Object owner)
    {
        // Coroutines in this scope are tied to the ViewModel and are cancelled when it is cleared.
        return ViewModelKt.getViewModelScope((ViewModel) owner);
    }

    public static List _۟۟ۨۥ۟()
    {
        return CollectionsKt.emptyList();
    }

    public static SharedPreferences _۟۠۠ۨۧ(Object source)
    {
        return ((SharedPrefs) source).preferences;
    }

    public static Object _۟۠ۧۦۤ(Object flow)
    {
        return ((MutableStateFlow) flow).getValue();
    }

    public static boolean _۟ۡۡۧ۠(Object flow, Object expected, Object update)
    {
        // Returns false and leaves the flow unchanged when its value no longer equals expected;
        // each caller loops on that result.
        return ((MutableStateFlow) flow).compareAndSet(expected, update);
    }

    public static Object _۟ۡۥ۟۠(Object source)
    {
        return ((StorageHolder) source).target;
    }

    public static ProfileLoader _۟ۡۧۢۨ(Object container)
    {
        return ((ReaderViewModel) container).getProfileLoader();
    }

    public static native void _۟ۢۦۨ(Object target, Object key, Object value);

    public static void _۟ۢۧۢۢ(Object tag, Object message)
    {
        Logger.INSTANCE.debug(tag, message);
    }

    public static Logger _ۣ۟۟ۨۦ()
    {
        return Logger.INSTANCE;
    }

    public static Object _۟ۤۡۡۢ(Object source)
    {
        return source;
    }

    public static MutableStateFlow _۟ۤۡۤۤ(Object initial)
    {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static Map _۟ۤۢ۠ۡ()
    {
        return MapsKt.emptyMap();
    }

    // The preferences key is a hidden string (GUIDE, "Packed classes").
    public static String _ۣ۟ۤۤۤ()
    {
        // The returned string is cast by ۦۢۦۥ and becomes the key that the constructor's second
        // update loop checks with containsKey.
        return "";
    }

    public static void _ۣ۟ۤۤۧ(Object value, Object name)
    {
        Intrinsics.checkNotNullParameter(value, (String) name);
    }

    public static native String _۟ۤۦۨۨ();

    public static StorageHolder _۟ۥۣ۠ۤ(Object source)
    {
        return ((UserRepository) source).getStore();
    }

    public static Job _۟ۥۣۡۧ(Object scope, Object context, Object block, int mask)
    {
        // scope must be a CoroutineScope and block a Function2, or the casts throw
        // ClassCastException; context and mask are never read.
        return BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    public static native Map _۠ۢۦۦ(Object source);

    public static BookRepository _ۡۢۦۣ(Object container)
    {
        return ((ReaderViewModel) container).getStaticDataRepository();
    }

    public static app.flow3.BookRepository _ۢۤۥۥ(Object container)
    {
        return ((ReaderViewModel) container).getAccountRepository();
    }

    public static native int _ۣۨۤۢ(Object target, Object value, int flags);

    public static short[] ۦۡۧۥ()
    {
        return short_;
    }

    public static String ۦۢۦۥ(Object source)
    {
        // Plain cast; a source that is not a String throws ClassCastException.
        return (String) source;
    }

    public static void ۦۦ(Object tag, Object message)
    {
        Logger.INSTANCE.debug(tag, message);
    }

    public static UserRepository ۦۨ۟ۤ(Object container)
    {
        return ((ReaderViewModel) container).getUserRepository();
    }

    public static Object _ۨ۟۠۟(Object source)
    {
        return ((app.flow3.BookRepository) source).getPremiumState();
    }

    public static ModelRequest _ۨ۟ۢ(Object source, Object config, Object sourceWrapper, Object metadata,
            Object progressData, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Object holder,
            boolean fourthFlag, Object firstText, Object secondText, Object thirdText, Object fourthText,
            Object fifthText, Object extraMetadata, int defaultsMask)
    {
        // Forwards every argument, including defaultsMask, to ModelRequest.copy in the same order;
        // the callers differ only in which slot gets a computed value and in the mask.
        return ModelRequest.copy((ModelRequest) source, config, sourceWrapper, metadata, progressData, firstFlag,
                secondFlag, thirdFlag, holder, fourthFlag, firstText, secondText, thirdText, fourthText, fifthText,
                extraMetadata, defaultsMask);
    }

    public static PremiumState _ۨۦۣ()
    {
        // Called only to seed the constructor's initial DataSourceHolder.
        return PremiumState.LOADING_CONSIDER_PREMIUM_FOR_NOW;
    }

    public final void _̍(PremiumState item)
    {
        Object current;
        // Allocates a new holder on every attempt and retries until its copy is stored. The mask
        // 65279 (0xFEFF, the low 16 bits set except bit 8) is the only mask in this class below
        // 0x10000.
        while (!_۟ۡۡۧ۠(this.mutableState, current = _۟۠ۧۦۤ(this.mutableState),
                _ۨ۟ۢ((ModelRequest) current, null, null, null, null, false, false, false, new DataSourceHolder(item), false,
                null, null, null, null, null, null, 65279))) {}
    }
}

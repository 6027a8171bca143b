package app.ui;

import Chu3b1tGPT.Kiu2113u2113er;

import DS.engine.model.ModelBridge;
import DS.codec.CodecBridge;
import DS.bridge.ByteUtils;
import DS.ui.ChatRequestFactory;
import DS.ui.ViewBridge;
import DS.ui.AnimationBridge;

import app.coroutine.e0_2;
import app.coroutine.r_2;

import android.content.SharedPreferences;

import androidx.lifecycle.x0_2;

import cymeria.models.y_2;

import d6.a_2;

import app.image2.b_2;

import java.util.Map;

import kl.c_2;

import lm.u_2;
import lm.v_2;

import app.fetch.f_2;

import vp.c2_2;

import app.account.c3_2;
import app.account.s0_2;
import app.account.w0_2;

import yp.b1_2;
import yp.l0_2;

import app.flow3.d_2;
import app.flow3.j_2;

public final class SessionViewModel3 extends x0_2
{
    private static final short[] short_;

    public final f_2 container;

    public final c_2 registry;

    public final s0_2 userProfile;

    public final c3_2 userRepository;

    public final j_2 bookRepository;

    public final b1_2 mutableState;

    public final l0_2 state;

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

    public SessionViewModel3(f_2 container)
    {
        super();
        // Precondition check runs before any field is assigned, so a failing container leaves no
        // partly built model.
        _ۣ۟ۤۤۧ(container, ViewBridge.decodeString(ۦۡۧۥ(), 0, 9, 1465));
        this.container = container;
        this.registry = _ۡۢۦۣ(container);
        this.userProfile = _۟ۡۧۢۨ(container);
        this.userRepository = ۦۨ۟ۤ(container);
        // The repository is reached through the container's accessor and cast; a different runtime
        // type fails here with ClassCastException.
        this.bookRepository = (j_2) _۟ۤۡۡۢ(_ۢۤۥۥ(container));
        y_2 config = new y_2();
        Object companion = w0_2.Companion;
        u_2 source = _۟۟ۨۥ۟();
        w0_2 sourceWrapper = new w0_2(source);
        xa.u_2 progressData = new xa.u_2();
        d_2 store = _ۨۦۣ();
        DataSourceHolder storeHolder = new DataSourceHolder(store);
        v_2 metadata = _۟ۤۢ۠ۡ();
        // One empty text value fills all five text slots of the initial request.
        String empty = TextDefaults.emptyText();
        // The initial request starts with every flag false and the count at 0; metadata is passed
        // twice, once as the main and once as the extra metadata.
        this.mutableState = _۟ۤۡۤۤ(new ModelRequest(config, sourceWrapper, metadata, progressData, false, false, false, 0,
                storeHolder, false, empty, empty, empty, empty, empty, metadata));
        // The public state wraps the mutable flow, so observers read it but cannot write to it.
        this.state = new l0_2(this.mutableState);
        _ۣ۟۟ۨۦ();
        _۟ۢۧۢۢ(ChatRequestFactory.decodeString(ۦۡۧۥ(), 9, 8, 3243),
                ViewHelper.decodeString(ۦۡۧۥ(), 17, 32, 618));
        // Background jobs are launched on this model's scope; the final 3 is the defaults mask for
        // the omitted launch arguments.
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 3), 3);
        // compare-and-set loop on the state flow
        Object current;
        // Mask 524159 marks which arguments are defaults, so only the non-default fields are taken
        // from the nulls and falses passed here.
        while (!_۟ۡۡۧ۠(this.mutableState, current = _۟۠ۧۦۤ(this.mutableState),
                _ۨ۟ۢ((ModelRequest) current, null, null, null, null, false, false, false, null, false, null, null, null,
                null, null, null, 524159))) {}
        b1_2 stateFlow = ChatRequestFactory.stateOf(this);
        Object expected;
        ModelRequest request;
        String key;
        b_2 prefsOwner;
        do
        {
            Object value;
            expected = value = _۟۠ۧۦۤ(stateFlow);
            request = (ModelRequest) value;
            c3_2 repository = AnimationBridge.userRepositoryOf(this);
            r_2 keySource = _ۣ۟ۤۤۤ();
            a7.f_2 lookup = _۟ۥۣ۠ۤ(repository);
            key = ۦۢۦۥ(keySource);
            prefsOwner = (b_2) _۟ۡۥ۟۠(lookup);
            // The preferences owner must be non-null before its preferences are read below.
            ViewBridge.checkNotNull(prefsOwner);
        }
        // The flag is set to true when the preferences lack the key, so a missing entry is the
        // case that flips it on.
        while (!_۟ۡۡۧ۠(stateFlow, expected,
                _ۨ۟ۢ(request, null, null, null, null, false, !ChatRequestFactory.containsKey(_۟۠۠ۨۧ(prefsOwner), key),
                false, null, false, null, null, null, null, null, null, 524255)));
        // Jobs 4 to 8 start before the log call and job 9; jobs 0 to 2 start only after the
        // current item state is handled.
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 4), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 5), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 6), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 7), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 8), 3);
        ۦۦ(ByteUtils.decodeString(ۦۡۧۥ(), 49, 11, 957),
                ViewHelper.decodeString(ۦۡۧۥ(), 60, 27, 1942));
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 9), 3);
        // The current item state is applied synchronously once, before the remaining jobs can
        // change it.
        CodecBridge.handleItemState(this,
                (ItemState) _۟۠ۧۦۤ((b1_2) _ۨ۟۠۟(_ۢۤۥۥ(ModelBridge.modelOf(this)))));
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 0), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 1), 3);
        _۟ۥۣۡۧ(_۟۟ۥۣۡ(this), null, new FetchContinuation(this, null, 2), 3);
        // The same native call runs at the start and end of construction.
        _ۣ۟۟ۨۦ();
    }

    public static native e0_2 _۟۟ۤ۠ۨ();

    public static native a_2 _۟۟ۥۣۡ(Object owner);

    public static native u_2 _۟۟ۨۥ۟();

    public static native SharedPreferences _۟۠۠ۨۧ(Object source);

    public static native Object _۟۠ۧۦۤ(Object flow);

    public static native boolean _۟ۡۡۧ۠(Object flow, Object expected, Object update);

    public static native Object _۟ۡۥ۟۠(Object source);

    public static native s0_2 _۟ۡۧۢۨ(Object container);

    public static native void _۟ۢۦۨ(Object target, Object key, Object value);

    public static native void _۟ۢۧۢۢ(Object tag, Object message);

    public static native ed.a_2 _ۣ۟۟ۨۦ();

    public static native Object _۟ۤۡۡۢ(Object source);

    public static native b1_2 _۟ۤۡۤۤ(Object initial);

    public static native v_2 _۟ۤۢ۠ۡ();

    public static native r_2 _ۣ۟ۤۤۤ();

    public static native void _ۣ۟ۤۤۧ(Object value, Object name);

    public static native r_2 _۟ۤۦۨۨ();

    public static native a7.f_2 _۟ۥۣ۠ۤ(Object source);

    public static native c2_2 _۟ۥۣۡۧ(Object scope, Object context, Object block, int mask);

    public static native Map _۠ۢۦۦ(Object source);

    public static native c_2 _ۡۢۦۣ(Object container);

    public static native xa.d_2 _ۢۤۥۥ(Object container);

    public static native int _ۣۨۤۢ(Object target, Object value, int flags);

    public static native short[] ۦۡۧۥ();

    public static native String ۦۢۦۥ(Object source);

    public static native void ۦۦ(Object tag, Object message);

    public static native c3_2 ۦۨ۟ۤ(Object container);

    public static native Object _ۨ۟۠۟(Object source);

    public static native ModelRequest _ۨ۟ۢ(Object source, Object config, Object sourceWrapper, Object metadata,
            Object progressData, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Object holder,
            boolean fourthFlag, Object firstText, Object secondText, Object thirdText, Object fourthText,
            Object fifthText, Object extraMetadata, int defaultsMask);

    public static native d_2 _ۨۦۣ();

    public final native void _̍(ItemState item);
}

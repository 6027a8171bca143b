/*
 * Collects unrelated callbacks behind one class: static accessors for an Android Configuration and
 * for casts, an identity float mapping, a reflective lookup of a MIDI extractor constructor, and
 * three dispatchers driven by the type field. apply turns model objects into Bundles, rebuilds
 * them from Bundles, formats text, or serializes a message to bytes. c switches on reporting
 * features, and then maps a finished task to a code. The single type, fixed at construction, picks
 * the branch in every dispatcher, so a value meant for one method falls into another method's
 * default branch.
 */
package app.media;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.window.OnBackInvokedDispatcher;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.media.q_2;
import app.media.t_2;

import h6.a1_2;
import h6.d1_2;
import h6.f1_2;
import h6.h1_2;
import h6.n1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import sg.o2_2;
import sg.u0_2;
import sg.y0_2;

// Groups several small callbacks; the type given at construction selects which one runs.
public final class SwitchHandler implements ExtractorLoader, rg.m_2, t_2, Continuation, ki.a_2, ne.e_2, i0.w_2, be.n_2 {
  /**
   * Branch selector for apply, c and then. The values each method recognizes differ (1 to 9, 21 to
   * 24, and 12), and any other value goes to that method's default.
   */
  public final int type;

  public SwitchHandler(int type) {
    this.type = type;
  }

  /**
   * Reads and writes the public colorMode field directly; setColorMode changes the passed
   * Configuration in place.
   */
  public static int getColorMode(Configuration configuration) {
    return configuration.colorMode;
  }

  /**
   * Each of these helpers is a plain cast: a wrong runtime type raises ClassCastException, while
   * null passes through as null.
   */
  public static AutofillId toAutofillId(Object value) {
    return (AutofillId) value;
  }

  public static ContentCaptureSession toContentCaptureSession(Object value) {
    return (ContentCaptureSession) value;
  }

  public static OnBackInvokedDispatcher toOnBackInvokedDispatcher(Object value) {
    return (OnBackInvokedDispatcher) value;
  }

  public static void setColorMode(Configuration configuration, int colorMode) {
    configuration.colorMode = colorMode;
  }

  /**
   * Identity mapping: the input is returned unchanged, e.g. 0.25f yields 0.25f.
   */
  @Override
  public float b(float value) {
    return value;
  }

  /**
   * Builds a fresh one-element array on every call, so separate callers never share the array or
   * its h7.a_2 instance.
   */
  @Override
  public q_2[] d() {
    return new q_2[]{new h7.a_2()};
  }

  /**
   * The class is resolved by name at run time, so ClassNotFoundException is thrown when it is not
   * on the classpath. asSubclass throws ClassCastException if it does not extend q_2, and
   * getConstructor needs a public no-argument constructor, else NoSuchMethodException. The throws
   * clause is narrower than the interface's, which Java allows for an override.
   */
  @Override
  public Constructor getExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
    return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
        .asSubclass(q_2.class)
        .getConstructor();
  }

  /**
   * Types 2, 3 and 8 turn an object into a Bundle, types 4 to 7 and 9 rebuild objects from a
   * Bundle, type 1 formats text, and any other type serializes input to bytes. The cast at the top
   * of each branch throws ClassCastException when input does not match the instance's type.
   */
  @Override
  public Object apply(Object input) {
    int type = this.type;
    // Only the byte-chunk loop in case 7 uses this counter.
    int index = 0;
    switch (type) {
      case 1:
        {
          h6.t_2 entry = (h6.t_2) input;
          // Joins the two fields with a colon and a space, e.g. a = "x" and b = "y" give "x: y".
          return entry.a + ": " + entry.b;
        }
      case 2:
        {
          a1_2 counts = (a1_2) input;
          // getClass() here and in later branches acts as a null check: a null object throws
          // NullPointerException before any Bundle is made.
          counts.getClass();
          BaseBundle bundle = new Bundle();
          int first = counts.a;
          // Zero counts are left out of the Bundle; a reader that uses getInt with default 0 gets
          // the same value back, so nothing is lost by omitting them.
          if (first != 0) {
            bundle.putInt(a1_2.d, first);
          }
          int second = counts.b;
          if (second != 0) {
            bundle.putInt(a1_2.e, second);
          }
          int third = counts.c;
          if (third != 0) {
            bundle.putInt(a1_2.f, third);
          }
          return bundle;
        }
      case 3:
        {
          h6.g0_2 source = (h6.g0_2) input;
          source.getClass();
          Bundle bundle = new Bundle();
          // The Parcelable a is written unconditionally, while text fields are written only when
          // non-null and int fields only when non-zero; case 4 reads this same layout back.
          bundle.putParcelable(h6.g0_2.h, source.a);
          String firstText = source.b;
          if (firstText != null) {
            bundle.putString(h6.g0_2.i, firstText);
          }
          String secondText = source.c;
          if (secondText != null) {
            bundle.putString(h6.g0_2.j, secondText);
          }
          int firstInt = source.d;
          if (firstInt != 0) {
            bundle.putInt(h6.g0_2.k, firstInt);
          }
          int secondInt = source.e;
          if (secondInt != 0) {
            bundle.putInt(h6.g0_2.l, secondInt);
          }
          String thirdText = source.f;
          if (thirdText != null) {
            bundle.putString(h6.g0_2.m, thirdText);
          }
          String fourthText = source.g;
          if (fourthText != null) {
            bundle.putString(h6.g0_2.n, fourthText);
          }
          return bundle;
        }
      case 4:
        {
          Bundle bundle = (Bundle) input;
          Uri uri = (Uri) bundle.getParcelable(h6.g0_2.h);
          // The Uri is mandatory: a Bundle without it throws NullPointerException here, while
          // missing strings come back null and missing ints as 0, matching what case 3 leaves out.
          uri.getClass();
          String firstText = bundle.getString(h6.g0_2.i);
          String secondText = bundle.getString(h6.g0_2.j);
          int firstInt = bundle.getInt(h6.g0_2.k, 0);
          int secondInt = bundle.getInt(h6.g0_2.l, 0);
          String thirdText = bundle.getString(h6.g0_2.m);
          String fourthText = bundle.getString(h6.g0_2.n);
          h6.f0_2 builder = new h6.f0_2();
          builder.d = uri;
          builder.a = h6.n0_2.k(firstText);
          builder.e = secondText;
          builder.b = firstInt;
          builder.c = secondInt;
          builder.f = thirdText;
          builder.g = fourthText;
          return new h6.g0_2(builder);
        }
      case 5:
        {
          Bundle bundle = (Bundle) input;
          Bundle itemBundle = bundle.getBundle(f1_2.s);
          // A missing nested item Bundle falls back to the shared h6.h0_2.g instance instead of
          // null.
          h6.h0_2 item = itemBundle != null ? h6.h0_2.b(itemBundle) : h6.h0_2.g;
          // Missing time keys default to -9223372036854775807, which is Long.MIN_VALUE + 1, except
          // fourthTime and sixthTime, which default to 0.
          long firstTime = bundle.getLong(f1_2.t, -9223372036854775807L);
          long secondTime = bundle.getLong(f1_2.u, -9223372036854775807L);
          long thirdTime = bundle.getLong(f1_2.v, -9223372036854775807L);
          boolean firstFlag = bundle.getBoolean(f1_2.w, false);
          boolean secondFlag = bundle.getBoolean(f1_2.x, false);
          Bundle settingsBundle = bundle.getBundle(f1_2.y);
          // Unlike the item, absent settings stay null.
          h6.b0_2 settings = settingsBundle != null ? h6.b0_2.b(settingsBundle) : null;
          boolean thirdFlag = bundle.getBoolean(f1_2.z, false);
          long fourthTime = bundle.getLong(f1_2.A, 0L);
          long fifthTime = bundle.getLong(f1_2.B, -9223372036854775807L);
          int firstIndex = bundle.getInt(f1_2.C, 0);
          int lastIndex = bundle.getInt(f1_2.D, 0);
          long sixthTime = bundle.getLong(f1_2.E, 0L);
          f1_2 result = new f1_2();
          result.b(f1_2.q, item, firstTime, secondTime, thirdTime, firstFlag, secondFlag, settings, fourthTime, fifthTime,
              firstIndex, lastIndex, sixthTime);
          // thirdFlag is not among b's arguments, so it is assigned on the result afterwards.
          result.j = thirdFlag;
          return result;
        }
      case 6:
        {
          Bundle bundle = (Bundle) input;
          int indexValue = bundle.getInt(d1_2.h, 0);
          long firstTime = bundle.getLong(d1_2.i, -9223372036854775807L);
          long secondTime = bundle.getLong(d1_2.j, 0L);
          boolean flag = bundle.getBoolean(d1_2.k, false);
          // Without a nested state Bundle the shared h6.c_2.f value is used; otherwise each group
          // is rebuilt from its own Bundle.
          Bundle stateBundle = bundle.getBundle(d1_2.l);
          h6.c_2 state;
          if (stateBundle != null) {
            ArrayList groupList = stateBundle.getParcelableArrayList(h6.c_2.h);
            h6.a_2[] groups;
            // A missing group list yields zero groups rather than an error.
            if (groupList == null) {
              groups = new h6.a_2[0];
            } else {
              groups = new h6.a_2[groupList.size()];
              for (int groupIndex = 0; groupIndex < groupList.size(); groupIndex++) {
                Bundle groupBundle = (Bundle) groupList.get(groupIndex);
                long groupTime = groupBundle.getLong(h6.a_2.m);
                int groupCount = groupBundle.getInt(h6.a_2.n);
                int groupKind = groupBundle.getInt(h6.a_2.t);
                ArrayList uriList = groupBundle.getParcelableArrayList(h6.a_2.o);
                ArrayList itemBundles = groupBundle.getParcelableArrayList(h6.a_2.u);
                int[] intArray = groupBundle.getIntArray(h6.a_2.p);
                long[] longArray = groupBundle.getLongArray(h6.a_2.q);
                long extraTime = groupBundle.getLong(h6.a_2.r);
                boolean groupFlag = groupBundle.getBoolean(h6.a_2.s);
                ArrayList stringList = groupBundle.getStringArrayList(h6.a_2.v);
                List entryBundles = groupBundle.getParcelableArrayList(h6.a_2.x);
                boolean lastFlag = groupBundle.getBoolean(h6.a_2.w);
                // Absent arrays and lists are replaced by empty ones, so the h6.a_2 constructor
                // gets no null arrays; null elements inside a list stay null at their index.
                if (intArray == null) {
                  intArray = new int[0];
                }
                h6.h0_2[] items;
                // Full item Bundles take priority; the Uri list is read only when they are absent,
                // and with neither the group has no items.
                if (itemBundles != null) {
                  items = new h6.h0_2[itemBundles.size()];
                  for (int itemIndex = 0; itemIndex < itemBundles.size(); itemIndex++) {
                    Bundle itemBundle = (Bundle) itemBundles.get(itemIndex);
                    items[itemIndex] = itemBundle == null ? null : h6.h0_2.b(itemBundle);
                  }
                } else if (uriList != null) {
                  items = new h6.h0_2[uriList.size()];
                  for (int itemIndex = 0; itemIndex < uriList.size(); itemIndex++) {
                    Uri uri = (Uri) uriList.get(itemIndex);
                    h6.h0_2 item;
                    if (uri == null) {
                      item = null;
                    } else {
                      // Each bare Uri becomes an item with an empty id, default sub-objects and
                      // the same Long.MIN_VALUE + 1 time in its content.
                      h6.h0_2 defaultItem = h6.h0_2.g;
                      h6.w_2 propertiesBuilder = new h6.w_2();
                      e9.b_2 optionsBuilder = new e9.b_2();
                      List emptyList = Collections.EMPTY_LIST;
                      o2_2 emptyEntries = o2_2.e;
                      h6.a0_2 settingsBuilder = new h6.a0_2();
                      h6.d0_2 metadata = h6.d0_2.d;
                      // The condition that a set e field comes with a UUID is passed to jd.m_2.v,
                      // and options are built only when the options builder holds a UUID.
                      jd.m_2.v((Uri) optionsBuilder.e == null || (UUID) optionsBuilder.d != null);
                      h6.z options = (UUID) optionsBuilder.d != null ? new h6.z(optionsBuilder) : null;
                      h6.c0_2 content = new h6.c0_2(uri, null, options, null, emptyList, null, emptyEntries,
                          -9223372036854775807L);
                      h6.y_2 properties = new h6.y_2(propertiesBuilder);
                      h6.b0_2 settings = new h6.b0_2(settingsBuilder);
                      h6.k0_2 details = h6.k0_2.K;
                      item = new h6.h0_2("", properties, content, settings, details, metadata);
                    }
                    items[itemIndex] = item;
                  }
                } else {
                  items = new h6.h0_2[0];
                }
                if (longArray == null) {
                  longArray = new long[0];
                }
                String[] strings = new String[0];
                if (stringList != null) {
                  strings = (String[]) stringList.toArray(strings);
                }
                h6.b_2[] entries;
                if (entryBundles == null) {
                  entries = new h6.b_2[0];
                } else {
                  entries = new h6.b_2[entryBundles.size()];
                  // Each entry Bundle is read as two longs and a string; a null entry is kept as
                  // null so indexes still line up with the source list.
                  for (int entryIndex = 0; entryIndex < entryBundles.size(); entryIndex++) {
                    BaseBundle entryBundle = (Bundle) entryBundles.get(entryIndex);
                    h6.b_2 entry;
                    if (entryBundle == null) {
                      entry = null;
                    } else {
                      long startValue = entryBundle.getLong(h6.b_2.d);
                      long endValue = entryBundle.getLong(h6.b_2.e);
                      String text = entryBundle.getString(h6.b_2.f);
                      entry = new h6.b_2(startValue, endValue, text);
                    }
                    entries[entryIndex] = entry;
                  }
                }
                groups[groupIndex] = new h6.a_2(groupTime, groupCount, groupKind, intArray, items, longArray, extraTime,
                    groupFlag, strings, entries, lastFlag);
              }
            }
            // A missing start defaults to 0, a missing end to the Long.MIN_VALUE + 1 value, and a
            // missing skipped count to 0.
            long startTime = stateBundle.getLong(h6.c_2.i, 0L);
            long endTime = stateBundle.getLong(h6.c_2.j, -9223372036854775807L);
            int skipped = stateBundle.getInt(h6.c_2.k, 0);
            state = new h6.c_2(groups, startTime, endTime, skipped);
          } else {
            state = h6.c_2.f;
          }
          d1_2 result = new d1_2();
          // The first two arguments are passed as null, and the decoded values fill the rest in
          // order.
          result.i(null, null, indexValue, firstTime, secondTime, state, flag);
          return result;
        }
      case 7:
        {
          Bundle bundle = (Bundle) input;
          h6.q_2 defaults = h6.q_2.Q;
          h6.p_2 builder = new h6.p_2();
          // The class loader of k6.e_2 is set so that the custom Parcelable read later under
          // h6.q_2.d0 can be unmarshalled from this Bundle.
          if (bundle != null) {
            ClassLoader classLoader = k6.e_2.class.getClassLoader();
            int level = k6.m0_2.a;
            bundle.setClassLoader(classLoader);
          }
          // Each string and number falls back to the matching field of the defaults instance
          // h6.q_2.Q when its key is absent: null strings are replaced explicitly, numbers through
          // the getter's default argument.
          String first = bundle.getString(h6.q_2.R);
          String firstDefault = defaults.a;
          builder.a = first == null ? firstDefault : first;
          String second = bundle.getString(h6.q_2.S);
          String secondDefault = defaults.b;
          builder.b = second == null ? secondDefault : second;
          // Entries are decoded in order; a null entry Bundle or a missing text throws
          // NullPointerException, while a missing key is allowed.
          List entryBundles = bundle.getParcelableArrayList(h6.q_2.w0);
          o2_2 entries;
          if (entryBundles == null) {
            entries = o2_2.e;
          } else {
            u0_2 entriesBuilder = y0_2.r();
            for (int entryIndex = 0; entryIndex < entryBundles.size(); entryIndex++) {
              BaseBundle entryBundle = (Bundle) entryBundles.get(entryIndex);
              entryBundle.getClass();
              String key = entryBundle.getString(h6.t_2.c);
              String text = entryBundle.getString(h6.t_2.d);
              text.getClass();
              entriesBuilder.c(new h6.t_2(key, text));
            }
            entries = entriesBuilder.g();
          }
          builder.c = y0_2.t(entries);
          String third = bundle.getString(h6.q_2.T);
          String thirdDefault = defaults.d;
          builder.d = third == null ? thirdDefault : third;
          builder.e = bundle.getInt(h6.q_2.U, defaults.e);
          builder.f = bundle.getInt(h6.q_2.V, defaults.f);
          builder.g = bundle.getInt(h6.q_2.x0, defaults.g);
          builder.h = bundle.getInt(h6.q_2.W, defaults.h);
          builder.i = bundle.getInt(h6.q_2.X, defaults.i);
          String fourth = bundle.getString(h6.q_2.Y);
          String fourthDefault = defaults.k;
          builder.j = fourth == null ? fourthDefault : fourth;
          String fifth = bundle.getString(h6.q_2.Z);
          String fifthDefault = defaults.m;
          builder.l = h6.n0_2.k(fifth == null ? fifthDefault : fifth);
          String sixth = bundle.getString(h6.q_2.a0);
          String sixthDefault = defaults.n;
          builder.m = h6.n0_2.k(sixth == null ? sixthDefault : sixth);
          builder.n = bundle.getInt(h6.q_2.b0, defaults.o);
          ArrayList chunks = new ArrayList<>();
          // Byte arrays are stored under numbered keys until the first missing one.
          while (true) {
            // Keys are the base prefix, an underscore and the index in base 36, so index 0 gives
            // suffix "_0", index 10 gives "_a" and index 36 gives "_10". A gap ends the list, so
            // chunks stored after a missing index are never read.
            byte[] chunk = bundle.getByteArray(h6.q_2.c0 + "_" + Integer.toString(index, 36));
            // All remaining fields are read only once the chunk list is complete, and the finished
            // object is returned from inside the loop.
            if (chunk == null) {
              builder.p = chunks;
              builder.q = (h6.n_2) bundle.getParcelable(h6.q_2.d0);
              builder.r = bundle.getLong(h6.q_2.e0, defaults.s);
              builder.t = bundle.getInt(h6.q_2.f0, defaults.u);
              builder.u = bundle.getInt(h6.q_2.g0, defaults.v);
              builder.v = bundle.getInt(h6.q_2.z0, defaults.w);
              builder.w = bundle.getInt(h6.q_2.A0, defaults.x);
              builder.x = bundle.getFloat(h6.q_2.h0, defaults.y);
              builder.y = bundle.getInt(h6.q_2.i0, defaults.z_2);
              builder.z = bundle.getFloat(h6.q_2.j0, defaults.A);
              // This byte array has no default: when the key is absent the builder field becomes
              // null.
              builder.A = bundle.getByteArray(h6.q_2.k0);
              builder.B = bundle.getInt(h6.q_2.l0, defaults.C);
              builder.D = bundle.getInt(h6.q_2.y0, defaults.E);
              Bundle infoBundle = bundle.getBundle(h6.q_2.m0);
              // Without the nested info Bundle, builder.C keeps the value the builder started
              // with; inside it, each missing int defaults to -1.
              if (infoBundle != null) {
                Object defaultInfo = h6.i_2.h;
                int firstValue = infoBundle.getInt(h6.i_2.i, -1);
                int secondValue = infoBundle.getInt(h6.i_2.j, -1);
                int thirdValue = infoBundle.getInt(h6.i_2.k, -1);
                byte[] infoBytes = infoBundle.getByteArray(h6.i_2.l);
                int fourthValue = infoBundle.getInt(h6.i_2.m, -1);
                int fifthValue = infoBundle.getInt(h6.i_2.n, -1);
                builder.C = new h6.i_2(firstValue, secondValue, thirdValue, fourthValue, fifthValue, infoBytes);
              }
              builder.E = bundle.getInt(h6.q_2.n0, defaults.F);
              builder.F = bundle.getInt(h6.q_2.o0, defaults.G);
              builder.G = bundle.getInt(h6.q_2.p0, defaults.H);
              builder.H = bundle.getInt(h6.q_2.q0, defaults.I);
              builder.I = bundle.getInt(h6.q_2.r0, defaults.J);
              builder.J = bundle.getInt(h6.q_2.s0, defaults.K);
              builder.L = bundle.getInt(h6.q_2.u0, defaults.M);
              builder.M = bundle.getInt(h6.q_2.v0, defaults.N);
              builder.N = bundle.getInt(h6.q_2.t0, defaults.O);
              return new h6.q_2(builder);
            }
            chunks.add(chunk);
            index++;
          }
        }
      case 8:
        {
          n1_2 group = (n1_2) input;
          group.getClass();
          Bundle bundle = new Bundle();
          // The h1_2 part is nested as its own Bundle through c(), and case 9 reads it back with
          // h1_2.a.
          bundle.putBundle(n1_2.f, group.b.c());
          bundle.putIntArray(n1_2.g, group.d);
          bundle.putBooleanArray(n1_2.h, group.e);
          bundle.putBoolean(n1_2.i, group.c);
          return bundle;
        }
      case 9:
        {
          Bundle bundle = (Bundle) input;
          Bundle groupBundle = bundle.getBundle(n1_2.f);
          // The nested group Bundle is required; without it NullPointerException is thrown here.
          groupBundle.getClass();
          h1_2 group = h1_2.a(groupBundle);
          int[] intArray = bundle.getIntArray(n1_2.g);
          int length = group.a;
          // Missing arrays become zero-filled arrays sized by group.a, e.g. group.a = 3 gives {0,
          // 0, 0} and {false, false, false}; arrays that are present are used as-is, whatever
          // their length.
          int[] emptyInts = new int[length];
          int[] ints = intArray == null ? emptyInts : intArray;
          boolean[] booleanArray = bundle.getBooleanArray(n1_2.h);
          boolean[] emptyFlags = new boolean[length];
          boolean[] flags = booleanArray == null ? emptyFlags : booleanArray;
          boolean flag = bundle.getBoolean(n1_2.i, false);
          return new n1_2(group, flag, ints, flags);
        }
      default:
        {
          // Any type other than 1 to 9 ends here, including values meant for c or then, such as 21
          // or 12.
          ij.e_2 message = (ij.e_2) input;
          message.getClass();
          xa.f0_2 serializer = hj.s_2.a;
          serializer.getClass();
          ByteArrayOutputStream stream = new ByteArrayOutputStream();
          try {
            // An IOException from q is caught, so the caller gets the bytes written before it,
            // which may be an empty array.
            serializer.q(message, stream);
          } catch (IOException e) {}
          return stream.toByteArray();
        }
    }
  }

  /**
   * Only a true argument has any effect, so nothing that is registered or set here is undone by a
   * later call with false.
   */
  @Override
  public void c(boolean enabled) {
    switch (type) {
      case 21:
        // Registers three a7.c_2 callbacks, built with 12, 13 and 14, one for each report kind,
        // and only when id.n0_2.c() returns true.
        if (enabled && id.n0_2.c()) {
          be.q_2.a(new a7.c_2(12), be.o_2.CrashReport);
          be.q_2.a(new a7.c_2(13), be.o_2.ErrorReport);
          be.q_2.a(new a7.c_2(14), be.o_2.AnrReport);
        }
        return;
      case 22:
        // Skipped when ge.a_2.b returns true for jd.m_2. Any Throwable from registering goes to
        // ge.a_2.a instead of propagating, and the listener is added to be.w_2.e before be.w_2.d()
        // is called.
        if (enabled && !ge.a_2.b(jd.m_2.class)) {
          try {
            jd.l_2 listener = new jd.l_2();
            be.w_2.e.add(listener);
            be.w_2.d();
          } catch (Throwable e) {
            ge.a_2.a(jd.m_2.class, e);
          }
        }
        return;
      case 23:
        // Types 23, 24 and any other value each set one static flag of id.t_2 (l, m or n) and
        // never clear it.
        if (enabled) {
          id.t_2.l = true;
        }
        return;
      case 24:
        if (enabled) {
          id.t_2.m = true;
        }
        return;
      default:
        if (enabled) {
          id.t_2.n = true;
        }
        return;
    }
  }

  /**
   * The task is not inspected: type 12 yields 403 and every other type yields -1, boxed as an
   * Integer.
   */
  @Override
  public Object then(Task task) {
    int code;
    switch (type) {
      case 12:
        code = 403;
        break;
      default:
        code = -1;
        break;
    }
    return code;
  }
}

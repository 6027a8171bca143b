/*
 * Implements four callback interfaces in one class, and only the dispatch callback depends on the
 * integer type; apply, create and then behave the same for every type. When success is true,
 * dispatch starts or configures one feature class per type. Most of those features read settings
 * from SettingsStore for the current app id, fill static fields on the feature class and then set
 * its static enabled flag from what was loaded. apply yields a BookItem sort key, create builds an
 * ItemAggregator over a lazily made shared ItemRegistry, and then turns a TokenResponse into an
 * already completed TokenResult task.
 */
package app.cue;

import android.view.textclassifier.TextClassifier;

import be.DeferredTask;
import be.DictionaryUiState;
import be.FetchInput;
import be.FetchedSettings;
import be.ParamWriter;
import be.SettingsStore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.network.AppHelpers;

import fh.TokenResponse;
import fh.TokenResult;

import app.belvera.BelveRa;

import hj.CollectionsUtil;

import app.image2.AppContexts;
import app.image2.GraphRequest;
import app.image2.HttpMethod;
import app.image2.ListeningState;
import app.image2.RequestCallback;

import im.LogHelper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import jj.Item;
import jj.ItemAggregator;
import jj.ItemRegistry;

import kd.BackgroundSetup;

import mh.Composer;
import mh.InstanceFactory;

import od.DefaultFeature;

import org.json.JSONArray;
import org.json.JSONException;

import pd.SandboxClient;

import qd.TriggerRegistration;

import rd.DeferredStartup;

import rg.KeyFunction;

import sd.FlagHolder;

import app.billing.reflect.FallbackStarter;
import app.billing.reflect.PrimaryStarter;

import ud.ConfigManager;
import ud.DualItemsManager;
import ud.DualSetManager;
import ud.HashSetManager;
import ud.ItemsManager;
import ud.JsonSetManager;
import ud.LoadedManager;

import vd.Availability;
import vd.TokenParser;

import wd.ExecutorFeature;

import yd.ScheduledFeature;

/** Callback, factory and continuation whose behaviour for callbacks is chosen by {@link #type}. */
public final class ActionDispatcher
    implements KeyFunction, FetchInput, SuccessContinuation, InstanceFactory {

  /**
   * TimedCues builds its sort-key function with type 0, which has no case of its own and so takes
   * the default branch of dispatch.
   */
  public static final int DEFAULT_TYPE = 0;

  /**
   * Picks the dispatch branch: 1 through 15 each have a case, and any other value, including 0 and
   * negatives, takes the default branch.
   */
  public final int type;

  public ActionDispatcher(int type) {
    this.type = type;
  }

  /**
   * This is an unchecked cast, so a non-null object that is not a TextClassifier throws
   * ClassCastException, while null comes back as null.
   */
  public static TextClassifier toTextClassifier(Object o) {
    return (TextClassifier) o;
  }

  @Override
  public Object apply(Object objectIn) {
    // Used as the key extractor when ordering BookItems, so the argument must be a BookItem; a
    // null argument throws NullPointerException on the field read.
    return ((BookItem) objectIn).sortKey;
  }

  @Override
  public void dispatch(boolean success) {
    // Each case runs only when success is true, guards its feature with BelveRa, and reports
    // any Throwable to BelveRa instead of letting it escape the callback.
    switch (type) {
      // Schedules DeferredTask(8) on the shared executor, and the inner catch absorbs any
      // Exception from getExecutor or execute, so only non-Exception Throwables reach reportCrash.
      case 1:
        if (success && !BelveRa.isTracked(BackgroundSetup.class)) {
          try {
            try {
              AppContexts.getExecutor().execute(new DeferredTask(8));
            } catch (Exception e) {
              AppContexts instance = AppContexts.INSTANCE;
            }
          } catch (Throwable e) {
            BelveRa.reportCrash(BackgroundSetup.class, e);
          }
        }
        return;
      // The work runs only while JsonSetManager.enabled is false; afterwards enabled is true
      // exactly when the stored item set is non-empty.
      case 2:
        if (success) {
          JsonSetManager instance = JsonSetManager.INSTANCE;
          if (!BelveRa.isTracked(JsonSetManager.class)) {
            try {
              if (!JsonSetManager.enabled) {
                JsonSetManager manager = JsonSetManager.INSTANCE;
                if (!BelveRa.isTracked(manager)) {
                  try {
                    FetchedSettings settings =
                        SettingsStore.getAppSettings(AppContexts.getAppId(), false);
                    // When there are no settings for the app id, items keeps whatever value it
                    // held before.
                    if (settings != null) {
                      JSONArray items = settings.jsonSetItems;
                      boolean tracked = BelveRa.isTracked(manager);
                      HashSet set = null;
                      if (!tracked) {
                        try {
                          HashSet parsed;
                          try {
                            // A null or failed parse becomes an empty set, so parse trouble yields
                            // an empty items set rather than a null one.
                            parsed = DictionaryUiState.toSet(items);
                            if (parsed == null) {
                              parsed = new HashSet<>();
                            }
                          } catch (Exception e) {
                            parsed = new HashSet<>();
                          }
                          set = parsed;
                        } catch (Throwable e) {
                          BelveRa.reportCrash(manager, e);
                        }
                      }
                      JsonSetManager.items = set;
                    }
                  } catch (Throwable e) {
                    BelveRa.reportCrash(manager, e);
                  }
                }
                // This runs even when the settings step was skipped or threw, and it reads
                // whatever items holds at that point.
                JsonSetManager.enabled = !JsonSetManager.items.isEmpty();
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(JsonSetManager.class, e);
            }
          }
        }
        return;
      // When Availability reports false, the fallback starter runs and the enabled flag is left
      // untouched; otherwise the flag is set before start is called.
      case 3:
        if (success) {
          PrimaryStarter instance = PrimaryStarter.INSTANCE;
          if (!BelveRa.isTracked(PrimaryStarter.class)) {
            try {
              if (!Availability.isAvailable()) {
                FallbackStarter.run();
              } else {
                PrimaryStarter.enabled.set(true);
                PrimaryStarter.start();
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(PrimaryStarter.class, e);
            }
          }
        }
        return;
      // Follows the same pattern as case 2, except that the manager's load consumes dualSetConfig.
      case 4:
        if (success) {
          DualSetManager instance = DualSetManager.INSTANCE;
          if (!BelveRa.isTracked(DualSetManager.class)) {
            try {
              if (!DualSetManager.enabled) {
                DualSetManager manager = DualSetManager.INSTANCE;
                if (!BelveRa.isTracked(manager)) {
                  try {
                    FetchedSettings settings =
                        SettingsStore.getAppSettings(AppContexts.getAppId(), false);
                    if (settings != null) {
                      manager.load(settings.dualSetConfig);
                    }
                  } catch (Throwable e) {
                    BelveRa.reportCrash(manager, e);
                  }
                }
                // For example, an empty firstItems with one entry in secondItems gives true, and
                // both empty gives false.
                DualSetManager.enabled =
                    !DualSetManager.firstItems.isEmpty() || !DualSetManager.secondItems.isEmpty();
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(DualSetManager.class, e);
            }
          }
        }
        return;
      // enabled is set before load, so it stays true even if load throws.
      case 5:
        if (success) {
          LoadedManager instance = LoadedManager.INSTANCE;
          if (!BelveRa.isTracked(LoadedManager.class)) {
            try {
              LoadedManager.enabled = true;
              LoadedManager.INSTANCE.load();
            } catch (Throwable e) {
              BelveRa.reportCrash(LoadedManager.class, e);
            }
          }
        }
        return;
      // Unlike cases 2 and 4, this runs on every successful callback without checking enabled
      // first.
      case 6:
        if (success && !BelveRa.isTracked(ConfigManager.class)) {
          try {
            ConfigManager manager = ConfigManager.INSTANCE;
            if (!BelveRa.isTracked(manager)) {
              try {
                FetchedSettings settings =
                    SettingsStore.getAppSettings(AppContexts.getAppId(), false);
                if (settings != null) {
                  // A null managerConfig in fresh settings overwrites any earlier config.
                  ConfigManager.config = settings.managerConfig;
                }
              } catch (Throwable e) {
                BelveRa.reportCrash(manager, e);
              }
            }
            // enabled is only ever raised here and never cleared, so a later null config leaves an
            // earlier true value in place.
            if (ConfigManager.config != null) {
              ConfigManager.enabled = true;
            }
          } catch (Throwable e) {
            BelveRa.reportCrash(ConfigManager.class, e);
          }
        }
        return;
      case 7:
        if (success) {
          HashSetManager instance = HashSetManager.INSTANCE;
          if (!BelveRa.isTracked(HashSetManager.class)) {
            try {
              HashSetManager manager = HashSetManager.INSTANCE;
              if (!BelveRa.isTracked(manager)) {
                try {
                  FetchedSettings settings =
                      SettingsStore.getAppSettings(AppContexts.getAppId(), false);
                  if (settings != null) {
                    HashSet set = DictionaryUiState.toSet(settings.hashSetItems);
                    // A null parse result keeps the previous items set instead of clearing it.
                    if (set != null) {
                      HashSetManager.items = set;
                    }
                  }
                } catch (Throwable e) {
                  BelveRa.reportCrash(manager, e);
                }
              }
              HashSet items = HashSetManager.items;
              // An empty or null set leaves enabled unchanged, so an earlier true value survives.
              if (items != null && !items.isEmpty()) {
                HashSetManager.enabled = true;
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(HashSetManager.class, e);
            }
          }
        }
        return;
      // enabled is raised only when load leaves items non-empty and is never lowered by this case.
      case 8:
        if (success) {
          ItemsManager instance = ItemsManager.INSTANCE;
          if (!BelveRa.isTracked(ItemsManager.class)) {
            try {
              ItemsManager.INSTANCE.load();
              if (!ItemsManager.items.isEmpty()) {
                ItemsManager.enabled = true;
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(ItemsManager.class, e);
            }
          }
        }
        return;
      // Unlike case 8, enabled is recomputed in both directions after every load.
      case 9:
        if (success) {
          DualItemsManager instance = DualItemsManager.INSTANCE;
          if (!BelveRa.isTracked(DualItemsManager.class)) {
            try {
              DualItemsManager.INSTANCE.load();
              if (DualItemsManager.firstItems.isEmpty() && DualItemsManager.secondItems.isEmpty()) {
                DualItemsManager.enabled = false;
              } else {
                DualItemsManager.enabled = true;
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(DualItemsManager.class, e);
            }
          }
        }
        return;
      // Sends a GET Graph request to the cloudbridge_settings path under the app id and logs the
      // request under APP_EVENTS before executing it; RequestCallback(1) receives the response.
      case 10:
        if (success) {
          ListeningState listeningState = ListeningState.APP_EVENTS;
          try {
            if (false) {
              throw (JSONException) null;
            }
            GraphRequest graphRequest =
                new GraphRequest(
                    null,
                    AppContexts.getAppId()
                        .concat("/cloudbridge_settings"),
                    null,
                    HttpMethod.GET,
                    new RequestCallback(1));
            Object[] objArr = {graphRequest};
            LogHelper logHelper = ParamWriter.LOGGER;
            LogHelper.log(
                listeningState,
                "ld.b",
                " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                objArr);
            graphRequest.execute();
          } catch (JSONException e2) {
            Object[] objArr2 = new Object[1];
            LogHelper logHelper = ParamWriter.LOGGER;
            objArr2[0] = AppHelpers.stackTraceToString(e2);
            LogHelper.log(
                listeningState,
                "ld.b",
                " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                objArr2);
          }
        }
        return;
      // Builds the sandbox client from the app context and forms the trigger registration URL from
      // AppContexts.domain; enabled is set first, so it stays true if creating the client throws.
      case 11:
        if (success) {
          TriggerRegistration instance = TriggerRegistration.INSTANCE;
          if (!BelveRa.isTracked(TriggerRegistration.class)) {
            try {
              TriggerRegistration.enabled = true;
              TriggerRegistration.client = new SandboxClient(AppContexts.getContext());
              TriggerRegistration.triggerUrl =
                  "https://www." + AppContexts.domain + "/privacy_sandbox/mobile/register/trigger";
            } catch (Throwable e) {
              BelveRa.reportCrash(TriggerRegistration.class, e);
            }
          }
        }
        return;
      // There is no BelveRa check or catch here, so a Throwable from start propagates to whoever
      // invoked dispatch.
      case 12:
        if (success) {
          DeferredStartup.start();
        }
        return;
      // This case only raises the shared atomic flag and never resets it.
      case 13:
        if (success) {
          AtomicBoolean flag = FlagHolder.enabled;
          if (!BelveRa.isTracked(FlagHolder.class)) {
            try {
              FlagHolder.enabled.set(true);
            } catch (Throwable e) {
              BelveRa.reportCrash(FlagHolder.class, e);
            }
          }
        }
        return;
      // As in case 5, enabled is set before start and stays true if start throws.
      case 14:
        if (success) {
          ScheduledFeature instance = ScheduledFeature.INSTANCE;
          if (!BelveRa.isTracked(ScheduledFeature.class)) {
            try {
              ScheduledFeature.enabled = true;
              ScheduledFeature.INSTANCE.start();
            } catch (Throwable e) {
              BelveRa.reportCrash(ScheduledFeature.class, e);
            }
          }
        }
        return;
      // Schedules DeferredTask(13), and as in case 1 an Exception while scheduling is dropped
      // without being reported.
      case 15:
        if (success) {
          ExecutorFeature instance = ExecutorFeature.INSTANCE;
          if (!BelveRa.isTracked(ExecutorFeature.class)) {
            try {
              DeferredTask task = new DeferredTask(13);
              try {
                AppContexts.getExecutor().execute(task);
              } catch (Exception e) {
                // Failures to schedule the task are ignored.
              }
            } catch (Throwable e) {
              BelveRa.reportCrash(ExecutorFeature.class, e);
            }
          }
        }
        return;
      // Types 0, 16 and above, and negative types all land here.
      default:
        if (success) {
          DefaultFeature instance = DefaultFeature.INSTANCE;
          if (!BelveRa.isTracked(DefaultFeature.class)) {
            try {
              DefaultFeature.enabled = true;
              DefaultFeature.INSTANCE.load();
            } catch (Throwable e) {
              BelveRa.reportCrash(DefaultFeature.class, e);
            }
          }
        }
        return;
    }
  }

  /**
   * Reads the multibound set of Item from the container and pairs it with the single process-wide
   * ItemRegistry.
   */
  @Override
  public Object create(CollectionsUtil container) {
    Set<Item> set = container.getSet(Composer.of(Item.class));
    ItemRegistry instance = ItemRegistry.instance;
    // Double-checked lazy initialisation: re-reading the field under the class lock keeps two
    // threads that both saw null from each creating a registry.
    if (instance == null) {
      synchronized (ItemRegistry.class) {
        instance = ItemRegistry.instance;
        if (instance == null) {
          instance = new ItemRegistry(0);
          ItemRegistry.instance = instance;
        }
      }
    }
    return new ItemAggregator(set, instance);
  }

  /**
   * Produces an already completed Task holding the token, its lifetime in milliseconds and the
   * time of this call.
   */
  @Override
  public Task then(Object o) {
    TokenResponse response = (TokenResponse) o;
    Preconditions.checkNotNull(response);
    String str = response.token;
    // For example, "3600s" parses to 3600.0 and gives 3,600,000 ms, while "1.5s" gives 1500 ms.
    long expiresInMs;
    try {
      // The lifetime is given in seconds with an "s" suffix.
      expiresInMs = (long) (Double.parseDouble(response.expiresIn.replace("s", "")) * 1000.0);
    } catch (NumberFormatException e) {
      // When expiresIn does not parse, the lifetime is taken from the token's claims as exp minus
      // iat in seconds, scaled to milliseconds; for example, iat 1000 and exp 4600 give 3,600,000
      // ms.
      Map claims = TokenParser.parseClaims(str);
      long issuedAt = TokenResult.getClaim(claims, "iat");
      expiresInMs = 1000L * (TokenResult.getClaim(claims, "exp") - issuedAt);
    }
    // The recorded issue time is this device's clock at conversion, not the token's iat claim.
    long currentTimeMillis = System.currentTimeMillis();
    return Tasks.forResult(new TokenResult(expiresInMs, currentTimeMillis, str));
  }
}

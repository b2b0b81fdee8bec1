/*
 * Performs one of many unrelated small tasks chosen by E, and each task reads its inputs from the
 * untyped fields F, G and H through casts. The constructor arguments must therefore match the
 * types the chosen case expects, or run fails with ClassCastException. Most cases come from app
 * measurement: fetching the app instance id, storing default event parameters, user properties and
 * conditions, rewriting events through EES, and querying the install referrer. Others serve
 * WorkManager (starting work, tracking specs with constraints, collecting worker results) or UI
 * steps (app bar fling frames, badge placement, font delivery), plus a backoff pause and signal
 * reporting. Cases 3 and 2 form a pair: case 3 runs a Callable on the current thread, then posts a
 * case 2 runnable to a Handler that delivers the result.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import work.Logger;
import androidx.work.ListenableWorker;

import lifecycle.LifecycleHost;
import lifecycle.LifecycleHolder;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.ParcelHelper;
import com.google.android.gms.internal.measurement.MeasurementServiceProxy;
import com.google.android.gms.internal.measurement.EesEvent;
import com.google.android.gms.internal.measurement.BinderBase;
import com.google.android.gms.internal.measurement.EesEngine;
import com.google.android.gms.internal.measurement.EventMessageBuilder;
import com.google.android.gms.internal.measurement.EventMessage;
import com.google.android.gms.internal.measurement.InstanceIdCallback;
import com.google.android.gms.internal.measurement.ParamMessageBuilder;
import com.google.android.gms.internal.measurement.ParamMessage;
import com.google.android.gms.internal.measurement.EesException;
import com.google.android.gms.internal.measurement.StatusTapHandler;
import appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.measurement.internal.ConsentType;
import measurement.AppInstanceIdStore;
import measurement.ConfigStore;
import app.measurement.internal.TimedSource;
import app.measurement.internal.ServiceOwner;
import measurement.UserProperty;
import measurement.RemoteService;
import app.measurement.internal.MeasurementComponent;
import app.measurement.internal.MeasurementDispatcher;
import app.measurement.internal.ConfigSnapshot;
import measurement.EventParameters;
import measurement.Event;
import measurement.EventProcessor;
import app.measurement.internal.MeasurementLogger;
import app.measurement.internal.EventManager;
import measurement.EventUtils;
import measurement.JobCompleter;
import app.measurement.internal.MeasurementSettings;
import measurement.InstallReferrerRequest;
import measurement.ReferrerOwner;
import measurement.DatabaseHelper;
import measurement.EventCondition;

import tasks.ParameterResolver;
import app.tasks.SwitchAdapter;
import tasks.Report;
import app.ui.click.ClickHandler;
import ads.scar.ScarAd;
import proxy.ProcessState;
import util.RandomUtil;
import behavior.HeaderBehavior;
import refresh.RefreshListener;
import androidx.core.util.Consumer;
import com.google.android.gms.common.internal.Preconditions;
import collection.SignalsResult;
import androidx.core.content.res.ResourcesCompat;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import jobs.MeasurementJobService;
import androidx.work.impl.model.WorkSpec;
import outcomes.CompletionSource;
import outcomes.ResultSource;
import com.google.android.material.badge.BadgeDrawable;
import pair.EesPair;
import processing.WorkProcessor;
import retry.RetryPolicy;
import com.google.android.gms.tasks.TaskCompletionSource;
import signals.SignalsCallback;
import sources.FailureSource;
import sources.SuccessSource;
import typeface.TypefaceRequest;
import androidx.core.view.ViewCompat;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkManagerImpl;
import work.WorkerWrapper;

/**
 * Runnable whose work is chosen by {@code E}; what {@code F}, {@code G} and {@code H} hold depends on that case.
 */
public final class SdkWorkRunnable implements Runnable {
    /**
     * E is public and mutable, so changing it after construction changes what run does. Any value
     * outside 0 to 28 falls to the default branch, which treats F as a ScarAd.
     */
    public int E;
    /**
     * The first operand, whose type depends on E; for example it is the AtomicReference that is
     * waited on in case 17, and the config snapshot in case 18.
     */
    public final Object F;
    /**
     * The second operand, often the ConfigSnapshot or a callback; in case 2 it is the value to
     * deliver, which may be null.
     */
    public final Object G;
    /**
     * The third operand, which the four-argument constructor fills from its host argument; in many
     * cases it is the owning EventManager, EventProcessor or WorkerWrapper.
     */
    public final Object H;

    // Fetches the app instance id into the shared reference and wakes the thread waiting on it.
    private final void a() {
        // The whole fetch runs while holding the monitor of F, and the finally block calls notify
        // on that same monitor. A thread waiting on F is therefore woken on every path: consent
        // denied, no service, a RemoteException, or success. notify needs that monitor, so it has
        // to stay inside the synchronized block.
        synchronized (((AtomicReference) F)) {
            // The outer try exists only for the finally that notifies; the inner try catches a
            // RemoteException from the fetch.
            try {
                try {
                    MeasurementSettings settings =
                            ((MeasurementComponent) ((EventManager) H).component).settings;
                    // Each component member is read fresh from H and checked before use; if a
                    // check throws, the exception leaves the method, but the finally still
                    // notifies the waiter.
                    MeasurementComponent.checkInitialized(settings);

                    if (!settings.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementLogger logger =
                                ((MeasurementComponent) ((EventManager) H).component).logger;
                        MeasurementComponent.checkActive(logger);
                        logger.debug.log(
                                "Analytics storage consent denied; will not get"
                                        + " app instance id");
                        AppInstanceIdStore store =
                                ((MeasurementComponent) ((EventManager) H).component).store;
                        MeasurementComponent.checkRegistered(store);
                        // Both the store value and the settings string are cleared, so an id
                        // fetched earlier is forgotten once consent is denied.
                        store.value.set(null);
                        MeasurementSettings settings1 =
                                ((MeasurementComponent) ((EventManager) H).component).settings;
                        MeasurementComponent.checkInitialized(settings1);
                        settings1.stringStore.set(null);
                        ((AtomicReference) F).set(null);
                        // This return still passes through the finally, so the waiting thread
                        // wakes and finds null in F.
                        return;
                    }

                    // The service is read once into a local, so the null check and the call below
                    // use the same reference.
                    RemoteService remoteService = ((EventManager) H).remoteService;

                    // F is not reset here, unlike on the denied-consent path, so the waiting
                    // thread sees whatever F held before.
                    if (remoteService == null) {
                        MeasurementLogger logger =
                                ((MeasurementComponent) ((EventManager) H).component).logger;
                        MeasurementComponent.checkActive(logger);
                        logger.error.log("Failed to get app instance id");
                        return;
                    }

                    // A missing snapshot makes checkNotNull throw NullPointerException, which the
                    // RemoteException catch does not cover; the finally still notifies before that
                    // exception leaves the method.
                    Preconditions.checkNotNull((ConfigSnapshot) G);
                    ((AtomicReference) F).set(
                            remoteService.fetchAppInstanceId((ConfigSnapshot) G));
                    // The id is read back from F. It is written to both stores only when non-null,
                    // so a null reply leaves the earlier stored values in place.
                    // onAppInstanceIdReady still runs in that case.
                    final String appInstanceId = (String) ((AtomicReference) F).get();
                    if (appInstanceId != null) {
                        AppInstanceIdStore store =
                                ((MeasurementComponent) ((EventManager) H).component).store;
                        MeasurementComponent.checkRegistered(store);
                        store.value.set(appInstanceId);
                        MeasurementSettings settings1 =
                                ((MeasurementComponent) ((EventManager) H).component).settings;
                        MeasurementComponent.checkInitialized(settings1);
                        settings1.stringStore.set(appInstanceId);
                    }

                    ((EventManager) H).onAppInstanceIdReady();
                } catch (RemoteException e) {
                    MeasurementLogger logger =
                            ((MeasurementComponent) ((EventManager) H).component).logger;
                    MeasurementComponent.checkActive(logger);
                    // A RemoteException leaves F unchanged, because the set only happens after the
                    // fetch returns.
                    logger.error.log("Failed to get app instance id", e);
                }
            } finally {
                ((AtomicReference) F).notify();
            }
        }
    }

    // Fetches the app instance id and always hands the result (or null) to the callback.
    private final void b() {
        // The id starts as null so that a denied consent, a missing service or a RemoteException
        // still reports null in the finally block.
        String appInstanceId = null;
        try {
            MeasurementSettings settings =
                    ((MeasurementComponent) ((EventManager) H).component).settings;
            MeasurementComponent.checkInitialized(settings);

            // Unlike a(), this path has no shared reference to clear; the null still held in
            // appInstanceId is what the finally reports.
            if (!settings.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                MeasurementLogger logger =
                        ((MeasurementComponent) ((EventManager) H).component).logger;
                MeasurementComponent.checkActive(logger);
                logger.debug.log(
                        "Analytics storage consent denied; will not get app instance id");
                AppInstanceIdStore store =
                        ((MeasurementComponent) ((EventManager) H).component).store;
                MeasurementComponent.checkRegistered(store);
                store.value.set(null);
                MeasurementSettings settings1 =
                        ((MeasurementComponent) ((EventManager) H).component).settings;
                MeasurementComponent.checkInitialized(settings1);
                settings1.stringStore.set(null);
                return;
            }

            RemoteService remoteService = ((EventManager) H).remoteService;
            if (remoteService == null) {
                MeasurementLogger logger =
                        ((MeasurementComponent) ((EventManager) H).component).logger;
                MeasurementComponent.checkActive(logger);
                logger.error.log("Failed to get app instance id");
                return;
            }

            // In this method F holds the config snapshot and G the callback. In a() the snapshot
            // is in G and F is the shared reference.
            Preconditions.checkNotNull((ConfigSnapshot) F);
            // If the fetch throws, appInstanceId keeps its null, so G is told null even when an id
            // was stored earlier.
            appInstanceId = remoteService.fetchAppInstanceId((ConfigSnapshot) F);
            // A null reply skips both stores but still reaches onAppInstanceIdReady and the
            // callback.
            if (appInstanceId != null) {
                AppInstanceIdStore store =
                        ((MeasurementComponent) ((EventManager) H).component).store;
                MeasurementComponent.checkRegistered(store);
                store.value.set(appInstanceId);
                MeasurementSettings settings1 =
                        ((MeasurementComponent) ((EventManager) H).component).settings;
                MeasurementComponent.checkInitialized(settings1);
                settings1.stringStore.set(appInstanceId);
            }

            ((EventManager) H).onAppInstanceIdReady();
        } catch (RemoteException remoteException) {
            MeasurementLogger logger =
                    ((MeasurementComponent) ((EventManager) H).component).logger;
            MeasurementComponent.checkActive(logger);
            logger.error.log("Failed to get app instance id", remoteException);
        } finally {
            // This runs on every path, including the early returns, so the dispatcher always
            // reports to G, possibly with null.
            MeasurementDispatcher dispatcher =
                    ((MeasurementComponent) ((EventManager) H).component).dispatcher;
            MeasurementComponent.checkInitialized(dispatcher);
            // This is the only place G is called, so it runs exactly once per call of b, with the
            // last value of appInstanceId.
            dispatcher.logAppInstanceId(appInstanceId, (InstanceIdCallback) G);
        }
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so none falls through into the next.
        switch (E) {
            // Cases 28 down to 25 each pass the source in F a wrapper built from this runnable and
            // a kind number (13, 9, 3, 4). Which work runs depends on that wrapper's own class.
            case 28:
                ((ResultSource) F).execute(new StatusTapHandler(this, 13));
                return;
            case 27:
                ((CompletionSource) F).execute(new RefreshListener(this, 9));
                return;
            case 26:
                ((FailureSource) F).execute(new ClickHandler(this, 3));
                return;
            case 25:
                ((SuccessSource) F).execute(new SwitchAdapter(this, 4));
                return;
            case 24: {
                // G must be a SignalsResult and F a SignalsCallback, and exactly one callback
                // method runs per call.
                SignalsResult results = (SignalsResult) G;
                Map<String, String> queryInfos = results.signals;

                // Collected signals take priority: a non-empty map is reported as JSON even if
                // errorMessage is set. An empty map with no error counts as success with an empty
                // string. Only an empty map with an error message reports failure.
                if (queryInfos.size() > 0) {
                    // The map is turned into a JSON object of string pairs; for example a map
                    // holding a=1 is reported as {"a":"1"}.
                    JSONObject signalCollectionData = new JSONObject(queryInfos);
                    ((SignalsCallback) F).onSignalsCollected(signalCollectionData.toString());
                } else if (results.errorMessage == null) {
                    ((SignalsCallback) F).onSignalsCollected("");
                } else {
                    ((SignalsCallback) F).onSignalsCollectionFailed(results.errorMessage);
                }

                return;
            }
            case 23: {
                // F is the report, G the session and H the retry policy, as the three-argument
                // constructor arranges.
                final Report reportToSend = (Report) F;
                final TaskCompletionSource session = (TaskCompletionSource) G;
                RetryPolicy retryPolicy = (RetryPolicy) H;
                // send is called before the attempt counter is reset and before the pause below,
                // so the pause delays only what this thread does afterwards.
                retryPolicy.send(reportToSend, session);

                ((AtomicInteger) retryPolicy.state.attempts).set(0);
                // This is the base pause in milliseconds: 60000 / rate, for example 30000 ms at
                // rate 2. A rate of 0 gives Infinity, which the one-hour cap then limits whenever
                // base^backoffCount is positive.
                final double defaultBackoffDuration = 60000.0 / retryPolicy.rate;
                // This supplies the exponent; a count of 0 gives base^0 = 1, which leaves just the
                // base pause, for example 30000 ms at rate 2.
                final double recursiveBackoffCount = retryPolicy.backoffCount();
                // The delay in milliseconds is base^backoffCount times 60000 / rate, capped at
                // 3.6E06 ms (one hour). For example, rate 2, base 2 and backoffCount 3 give 2^3 *
                // 30000 = 240000 ms, four minutes. A backoffCount of 10 would give 30720000 ms,
                // which the cap cuts to 3600000.
                final double delay = Math.min(3.6E06,
                        Math.pow(retryPolicy.base, recursiveBackoffCount) * defaultBackoffDuration);
                String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0));
                Log.isLoggable("FirebaseCrashlytics", 3);
                // The cast truncates toward zero, so a computed 2500.7 ms sleeps for 2500 ms.
                final long delayMs = (long) delay;

                try {
                    // This blocks the running thread for the whole delay. An interrupt ends the
                    // pause early and is swallowed, so the case still returns normally.
                    // Thread.sleep clears the interrupt flag when it throws.
                    Thread.sleep(delayMs);
                } catch (final InterruptedException interruptedException) {
                }

                return;
            }
            case 22:
                ((BadgeDrawable) H).updateBadgeCoordinates((View) F, (FrameLayout) G);
                return;
            case 21: {
                // F is the CoordinatorLayout and G the child view. H must be a HeaderBehavior
                // throughout, and also an AppBarLayout.BaseBehavior when the final branch runs.
                View view = (View) G;
                // With no view or no scroller d, nothing is applied and the runnable stops
                // reposting itself.
                if ((view != null) && (((HeaderBehavior) H).d != null)) {
                    boolean scrollerUpdated =
                            ((HeaderBehavior) H)
                                    .d
                                    .computeScrollOffset();
                    if (scrollerUpdated) {
                        ((HeaderBehavior) H)
                                .w(((CoordinatorLayout) F), view,
                                        ((HeaderBehavior) H)
                                                .d
                                                .getCurrY());
                        // While the scroller is still moving, each frame applies the current Y
                        // offset and reposts this same runnable for the next animation frame. This
                        // repeats until computeScrollOffset returns false.
                        ViewCompat.postOnAnimation(view, this);
                    } else {
                        // Once scrolling has finished, the view in G is cast to AppBarLayout, so
                        // only an AppBarLayout may be passed here.
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        ((AppBarLayout.BaseBehavior) H).C((CoordinatorLayout) F, appBarLayout);
                        if (appBarLayout.P) {
                            appBarLayout.e(appBarLayout.f(
                                    AppBarLayout.BaseBehavior.z(((CoordinatorLayout) F))));
                        }
                    }
                }
                return;
            }
            case 20: {
                // F is the job service, G the logger and H the parameters of the job being
                // finished.
                MeasurementJobService service = (MeasurementJobService) F;
                MeasurementLogger logger = (MeasurementLogger) G;
                JobParameters params = (JobParameters) H;
                // This call only dereferences F, so a null service throws NullPointerException
                // before anything is logged or finished.
                service.getClass();
                logger.info.log("AppMeasurementJobService processed last upload request.");
                ((JobCompleter) service.completer).finishJob(params);
                return;
            }

            case 19: {
                // H is the EventManager, F the snapshot and G the Bundle of default parameters.
                EventManager eventManager = (EventManager) H;
                RemoteService service1 = eventManager.remoteService;
                // With no bound service the parameters are not sent, and this case does not retry;
                // it only logs an error.
                if (service1 == null) {
                    MeasurementLogger logger = ((MeasurementComponent) eventManager.component).logger;
                    MeasurementComponent.checkActive(logger);
                    logger.error.log("Failed to send default event parameters to service");
                    return;
                }

                try {
                    Preconditions.checkNotNull((ConfigSnapshot) F);
                    // The Bundle from G comes first and the snapshot from F second, the reverse of
                    // the field order.
                    service1.sendDefaultEventParameters((Bundle) G, (ConfigSnapshot) F);
                } catch (RemoteException remoteException) {
                    // A RemoteException is logged and not rethrown.
                    MeasurementLogger logger = ((MeasurementComponent) eventManager.component).logger;
                    MeasurementComponent.checkActive(logger);
                    logger.error.log("Failed to send default event parameters to service", remoteException);
                }
                return;
            }

            // Case 18 reports through the callback in G; case 17 reports through the reference in
            // F and wakes the thread waiting on it.
            case 18:
                b();
                return;
            case 17:
                a();
                return;
            case 16:
                ((EventProcessor) H)
                        .database.ensureReady();
                // A null value removes the user property and any other value stores it.
                // ensureReady runs first in both cases.
                if (((UserProperty) F).getValue() == null) {
                    ((EventProcessor) H)
                            .database.removeUserProperty(
                                    (UserProperty) F,
                                    (ConfigSnapshot) G);
                } else {
                    ((EventProcessor) H)
                            .database.storeUserProperty(
                                    (UserProperty) F,
                                    (ConfigSnapshot) G);
                }
                return;
            // As in cases 16 and 13, ensureReady runs before the database call; here G is a String
            // passed along with the event, not a snapshot.
            case 15:
                ((EventProcessor) H)
                        .database.ensureReady();
                ((EventProcessor) H)
                        .database.processEvent(
                                (Event) F,
                                (String) G);
                return;
            case 14: {
                // H is the EventProcessor, F the incoming Event and G the snapshot; because the
                // event may be replaced below, later steps use the local and not F.
                final EventProcessor eventProcessor = ((EventProcessor) H);
                Event event = (Event) F;
                // This only dereferences H, so a null processor fails here before the event is
                // inspected.
                eventProcessor.getClass();

                // Campaign events coming from the install referrer are renamed so they are not counted twice.
                if ("_cmp".equals(event.name)) {
                    EventParameters eventParams = event.params;
                    // Only campaign events with a non-empty parameter bundle are checked for a
                    // referrer source in _cis. All others keep their name.
                    if (eventParams != null && eventParams.bundle.size() != 0) {
                        // getString returns null when the key is missing or holds a non-string
                        // value, and null matches neither literal, so such an event keeps its
                        // name.
                        String eventSource = eventParams.bundle.getString("_cis");
                        if ("referrer broadcast".equals(eventSource) || "referrer API".equals(eventSource)) {
                            eventProcessor.database.getLogger().notice.log("Event has been filtered ", event.toString());
                            // The replacement keeps params, origin and timestamp and changes only
                            // the name; the Event in F is left as it was.
                            event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                        }
                    }
                }

                // The name is read after the rename, so a filtered campaign event reaches EES as
                // _cmpx.
                final String eventName = event.name;
                final ConfigSnapshot configSnapshot = (ConfigSnapshot) G;
                final TimedSource timedSource = eventProcessor.database;
                final ConfigStore eesConfigLoader = timedSource.configStore;
                final EventUtils eventUtils = timedSource.eventUtils;
                TimedSource.checkNotNull(eesConfigLoader);
                // The check uses the snapshot's package name, not its app id, which appears only
                // in the error log below.
                final boolean hasEesConfig = eesConfigLoader.hasConfig(configSnapshot.packageName);
                // Without EES config for the package, the event is dispatched unchanged.
                if (!hasEesConfig) {
                    // No EES step runs on this path, so nothing is renamed, edited or created,
                    // apart from the filtering above.
                    eventProcessor.dispatchEvent(event, configSnapshot);
                    return;
                }

                final String packageName = configSnapshot.packageName;
                timedSource.getLogger().info.log("EES config found for", packageName);
                final ConfigStore eesConfigLoader2 = timedSource.configStore;
                TimedSource.checkNotNull(eesConfigLoader2);
                // An empty package name skips the cache lookup and is handled like a cache miss:
                // the event goes out unchanged.
                final EesEngine eesConfig = TextUtils.isEmpty(packageName) ? null : (EesEngine) eesConfigLoader2.eesCache.lookup(packageName);
                if (eesConfig == null) {
                    timedSource.getLogger().info.log("EES not loaded for", packageName);
                    eventProcessor.dispatchEvent(event, configSnapshot);
                    return;
                }

                final EesPair eesResults = eesConfig.c;
                boolean eesApplied = false;
                try {
                    TimedSource.checkNotNull(eventUtils);

                    // Parameters are turned into a map before EES sees them; the event's own
                    // params object is not passed.
                    final HashMap<String, Object> eventParameters =
                            EventUtils.toMap(event.params.copyBundle(), true);
                    // The name given to EES may be replaced through the ProcessState tables. When
                    // there is no mapping, the original name is used.
                    String renamedEventName = ParameterResolver.mapName(eventName,
                            ProcessState.names, ProcessState.replacements);
                    if (renamedEventName == null) {
                        renamedEventName = eventName;
                    }

                    eesApplied = eesConfig.b(new EesEvent(renamedEventName, event.timestamp, eventParameters));
                } catch (final EesException eesException) {
                    // An EES exception is logged and leaves eesApplied false, so the original
                    // event is still dispatched below.
                    timedSource.getLogger().error.log("EES error. appId, eventName", configSnapshot.appId, eventName);
                }
                if (!eesApplied) {
                    timedSource.getLogger().info.log("EES was not applied to event", eventName);
                    eventProcessor.dispatchEvent(event, configSnapshot);
                    return;
                }

                final EesPair currentResults = eesConfig.c;
                // This compares the event after EES ran with the original. Only an actual edit
                // sends the converted event; otherwise the original Event object is dispatched.
                if (!((EesEvent) currentResults.currentEvent).equals((EesEvent) currentResults.originalEvent)) {
                    timedSource.getLogger().info.log("EES edited event", eventName);
                    TimedSource.checkNotNull(eventUtils);
                    eventProcessor.dispatchEvent(EventUtils.toEvent((EesEvent) eesResults.currentEvent), configSnapshot);
                } else {
                    eventProcessor.dispatchEvent(event, configSnapshot);
                }

                // Events created by EES are dispatched after the main event, in list order.
                if (!((List) eesConfig.c.createdEvents).isEmpty()) {
                    // Each created event is dispatched on its own with the same snapshot as the
                    // main event, after the main event.
                    for (final EesEvent eventData : (List<EesEvent>) eesResults.createdEvents) {
                        timedSource.getLogger().info.log(
                                "EES logging created event",
                                eventData.a);
                        TimedSource.checkNotNull(eventUtils);
                        eventProcessor.dispatchEvent(EventUtils.toEvent(eventData), configSnapshot);
                    }
                }

                return;
            }
            case 13: {
                ((EventProcessor) H)
                        .database.ensureReady();
                // F is an EventCondition whose property value decides between remove and store; G
                // is the snapshot passed to either call.
                final EventCondition condition =
                        (EventCondition) F;
                ConfigSnapshot configSnapshot2 = (ConfigSnapshot) G;

                // The same rule applies here: a null property value removes the condition, and any
                // other value stores it.
                if (condition.property.getValue() == null) {
                    ((EventProcessor) H)
                            .database.removeCondition(
                                    condition, configSnapshot2);
                } else {
                    ((EventProcessor) H)
                            .database.storeCondition(
                                    condition, configSnapshot2);
                }
                return;
            }
            case 12: {
                // Here the roles differ from most cases: F is the EventProcessor, G the app id and
                // H the fetched parameter bundle.
                EventProcessor eventProcessor0 =
                        (EventProcessor) F;
                String appId0 = (String) G;
                Bundle fetchedDefaultEventParametersBundle =
                        (Bundle) H;
                final DatabaseHelper logBundleWriter = eventProcessor0.database.databaseHelper;
                TimedSource.checkNotNull(logBundleWriter);
                logBundleWriter.checkOnThread();
                logBundleWriter.checkInitialized();

                final MeasurementComponent component = (MeasurementComponent) logBundleWriter.component;
                // checkNotEmpty throws IllegalArgumentException for a null or empty app id, so no
                // row is written without one.
                Preconditions.checkNotEmpty(appId0);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");

                final EventParameters eventParams2;

                if (fetchedDefaultEventParametersBundle != null && !fetchedDefaultEventParametersBundle.isEmpty()) {
                    // The loop works on a copy, so entries removed or rewritten below do not
                    // change the caller's bundle.
                    Bundle bundle2 = new Bundle(fetchedDefaultEventParametersBundle);

                    // An explicit Iterator is used so that keys can be dropped with its remove
                    // while the key set is being walked.
                    Iterator<String> keys = bundle2.keySet().iterator();
                    while (keys.hasNext()) {
                        final String key = keys.next();
                        // Keys with a null name, or whose value normalizes to null, are dropped
                        // through the iterator. All other keys are written back in normalized
                        // form.
                        if (key == null) {
                            MeasurementLogger logger = component.logger;
                            MeasurementComponent.checkActive(logger);
                            logger.error.log("Param name can't be null");
                            keys.remove();
                            continue;
                        }
                        MeasurementDispatcher dispatcher = component.dispatcher;
                        MeasurementComponent.checkInitialized(dispatcher);
                        // The normalized value decides both whether the key is kept and the form
                        // it is stored in; null is the only signal to drop it.
                        final Object paramValue = dispatcher.normalizeParamValue(key, bundle2.get(key));
                        if (paramValue == null) {
                            MeasurementLogger logger = component.logger;
                            MeasurementComponent.checkActive(logger);
                            logger.warning.log("Param value can't be null",
                                    component.nameFormatter.formatParamName(key));
                            keys.remove();
                            continue;
                        }
                        MeasurementDispatcher dispatcher1 = component.dispatcher;
                        MeasurementComponent.checkInitialized(dispatcher1);
                        // The normalized value overwrites the original under the same key, so
                        // bundle2 ends up holding only cleaned entries.
                        dispatcher1.putParam(bundle2, key, paramValue);
                    }

                    // When every key was dropped, this wraps an empty bundle and gives the same
                    // result as the else branch.
                    eventParams2 = new EventParameters(bundle2);
                } else {
                    // A null or empty input still produces a row, holding an encoded message with
                    // no parameters.
                    eventParams2 = new EventParameters(new Bundle());
                }

                final EventUtils eventUtils21 = logBundleWriter.owner.eventUtils;
                TimedSource.checkNotNull(eventUtils21);
                final EventMessageBuilder eventParams10 = EventMessage.u();
                eventParams10.d();
                EventMessage.G(0L, (EventMessage) eventParams10.F);
                // Each remaining key becomes one parameter entry of the message, added in key-set
                // order.
                for (String str : eventParams2.bundle.keySet()) {
                    ParamMessageBuilder eventParam = ParamMessage.u();
                    eventParam.g(str);
                    Object value = eventParams2.bundle.get(str);
                    Preconditions.checkNotNull(value);
                    eventUtils21.setParamValue(eventParam, value);
                    eventParams10.h(eventParam);
                }
                // The serialized bytes are what gets stored, and their length is logged below as
                // the data size.
                final byte[] messageBytes = ((EventMessage) eventParams10.b()).c();

                MeasurementLogger logger = component.logger;
                MeasurementComponent.checkActive(logger);
                logger.info.log("Saving default event parameters, appId, data size",
                        component.nameFormatter.formatAppId(appId0), messageBytes.length);
                final ContentValues values = new ContentValues();
                // app_id and parameters are the columns written into default_event_params.
                values.put("app_id", appId0);
                values.put("parameters", messageBytes);

                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // breaks a uniqueness constraint replaces the existing one instead of failing.
                    // A return of -1 means no row was written.
                    long inserted = logBundleWriter.getDatabase().insertWithOnConflict(
                            "default_event_params", null, values, 5);
                    if (inserted == -1L) {
                        MeasurementLogger logger1 = component.logger;
                        MeasurementComponent.checkActive(logger1);
                        logger1.error.log("Failed to insert default event parameters (got -1). appId", MeasurementLogger.wrapAppId(appId0));
                    }
                } catch (SQLiteException e) {
                    // Storage errors are logged and swallowed, so this case never passes a failed
                    // save on to its caller.
                    MeasurementLogger logger1 = component.logger;
                    MeasurementComponent.checkActive(logger1);
                    logger1.error.log("Error storing default event parameters. appId", MeasurementLogger.wrapAppId(appId0), e);
                }

                return;
            }
            case 11: {
                final InstallReferrerRequest request =
                        (InstallReferrerRequest) H;

                // F must be a MeasurementServiceProxy, because the cast inside the try needs it;
                // any other BinderBase fails there with ClassCastException, which the catch logs.
                final BinderBase binder = ((BinderBase) F);

                final ReferrerOwner installReferrer =
                        request.owner;
                // All logging and both thread checks use the component reached through the
                // request's owner, not through F.
                final MeasurementComponent component3 = installReferrer.component;
                ServiceOwner client = component3.serviceOwner;
                MeasurementComponent.checkActive(client);
                // This must run on the serviceOwner's thread, and the check is repeated before the
                // case ends.
                client.checkOnThread();

                final Bundle args = new Bundle();
                // The only argument sent is the package name from the request.
                args.putString("package_name", request.packageName);

                try {
                    final MeasurementServiceProxy referrerService = (MeasurementServiceProxy) binder;
                    final Parcel parcel = referrerService.x();
                    ParcelHelper.c(parcel, args);

                    final Parcel postAndWaitResponse = referrerService.G1(1, parcel);
                    Bundle response = (Bundle) ParcelHelper.a(postAndWaitResponse, Bundle.CREATOR);

                    // The reply parcel is recycled once the Bundle has been read from it.
                    postAndWaitResponse.recycle();

                    // A null reply is only logged; nothing is retried and nothing is stored.
                    if (response == null) {
                        final MeasurementLogger logger = component3.logger;
                        MeasurementComponent.checkActive(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }

                } catch (final Exception exception) {
                    // Any failure of the binder call is logged with its message only and does not
                    // stop the case.
                    final MeasurementLogger logger2 =
                            component3.logger;
                    MeasurementComponent.checkActive(logger2);
                    String exceptionMessage = exception.getMessage();
                    logger2.error.log("Exception occurred while retrieving the Install Referrer", exceptionMessage);
                }

                final ServiceOwner client2 = component3.serviceOwner;
                MeasurementComponent.checkActive(client2);
                client2.checkOnThread();
                // This case always ends by throwing IllegalStateException, whether the binder call
                // succeeded or failed. Whoever runs it gets that exception.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 10: {
                // F is the LifecycleCallback, G the key of its saved sub-bundle and H the host
                // whose state is replayed.
                LifecycleHost host =
                        (LifecycleHost) H;
                // Callbacks are replayed in ascending order, and each threshold includes the lower
                // ones. For example, state 3 triggers onCreate, then onStart, then onResume. Any
                // state above 0 also passes onCreate the saved sub-bundle stored under the key in
                // G, or null when no state was saved.
                if (host.lifecycleState > 0) {
                    Bundle bundle = host.savedState;
                    ((LifecycleCallback) F).onCreate(
                            bundle != null ? bundle.getBundle(((String) G)) : null);
                }
                if (host.lifecycleState >= 2) {
                    ((LifecycleCallback) F).onStart();
                }
                if (host.lifecycleState >= 3) {
                    ((LifecycleCallback) F).onResume();
                }
                // At state 4 the full replay is onCreate, onStart, onResume and then onStop, in
                // that order.
                if (host.lifecycleState >= 4) {
                    ((LifecycleCallback) F).onStop();
                }
                if (host.lifecycleState >= 5) {
                    ((LifecycleCallback) F).getClass();
                }
                return;
            }
            case 9: {
                LifecycleHolder holder = (LifecycleHolder) H;
                // These calls only dereference H, so this case fails with NullPointerException
                // when H is null and otherwise has no effect.
                holder.getClass();
                holder.getClass();
                holder.getClass();
                holder.getClass();
                holder.getClass();
                return;
            }
            // F is the WorkManagerImpl whose processor starts the work id in G with the runtime
            // extras in H.
            case 8:
                ((WorkManagerImpl) F).getProcessor().startWork(
                        ((String) G),
                        (androidx.work.WorkerParameters.RuntimeExtras) H);
                return;
            case 7: {
                // G is the work spec id, and it serves both for the lookup and as the key in
                // specsById.
                WorkSpec workSpec =
                        ((WorkDatabase) F).workSpecDao().getWorkSpec(((String) G));
                // A spec that is missing, or that has no constraints, is not tracked.
                if (workSpec != null && workSpec.hasConstraints()) {
                    // The map, the tracked set and the tracker update all change under the
                    // processor's lock. Other holders of that lock never see one updated without
                    // the others.
                    synchronized (((WorkProcessor) H).lock) {
                        ((WorkProcessor) H).specsById.put((String) G, workSpec);
                        ((WorkProcessor) H).trackedSpecs.add(workSpec);
                        ((WorkProcessor) H).tracker.replace(
                                ((WorkProcessor) H).trackedSpecs);
                    }
                }
                return;
            }
            case 6: {
                // G appears only in the log text of the cancellation and failure paths.
                String tokenToDelete = (String) G;
                WorkerWrapper workerWrapper = (WorkerWrapper) H;

                try {
                    // get waits for the future in F, and its cancellation or failure surfaces as
                    // one of the exceptions caught below.
                    ListenableWorker.Result workerResult =
                            (ListenableWorker.Result) ((SettableFuture) F).get();
                    // A null result is logged as a failure and L is left unset. The finally block
                    // still runs.
                    if (workerResult == null) {
                        Logger.h().g(WorkerWrapper.X, String.format("%s returned a null result. Treating it as a failure.",
                                workerWrapper.I.id));
                        return;
                    }

                    Logger logger = Logger.h();
                    String.format("%s returned a %s result.", workerWrapper.I.id, workerResult);
                    logger.f();
                    workerWrapper.L = workerResult;
                    return;
                } catch (final CancellationException cancellationException) {
                    Logger logger = Logger.h();
                    String.format("%s was cancelled", tokenToDelete);
                    logger.i(cancellationException);
                    return;
                } catch (final InterruptedException | ExecutionException exception) {
                    // An interrupted or failed wait is logged, then the finally runs and the case
                    // returns.
                    Logger.h().g(WorkerWrapper.X, String.format("%s failed because it threw an exception/error", tokenToDelete)
                            , exception);
                } finally {
                    // This runs on every path, including the returns above and a cancellation.
                    workerWrapper.c();
                }
                return;
            }
            case 5: {
                // G is the future this case completes; the value of F is waited for first and then
                // ignored.
                SettableFuture multicastServiceFuture2 = (SettableFuture) G;
                WorkerWrapper workerWrapper = (WorkerWrapper) H;

                try {
                    ((ListenableFuture) F).get();

                    Logger logger = Logger.h();
                    String.format("Starting work for %s", workerWrapper.I.id);
                    logger.f();

                    // startWork runs only after F has completed without throwing, and setFuture
                    // then ties G to the future it returns, so G completes when that work does.
                    workerWrapper.V = workerWrapper.J.startWork();

                    multicastServiceFuture2.setFuture(workerWrapper.V);
                } catch (final Throwable throwable) {
                    // Any Throwable, whether from waiting on F or from startWork, is set on G. A
                    // failure therefore never leaves G without an outcome.
                    multicastServiceFuture2.setException(throwable);
                }
                return;
            }
            case 4: {
                boolean passingGroupStatus = true;
                try {
                    // If the future fails or the wait is interrupted, the status stays true and
                    // the callback is still called.
                    passingGroupStatus = (Boolean) ((ListenableFuture) H).get();
                } catch (final InterruptedException | ExecutionException exception) {
                }
                ((ExecutionListener) F).onExecuted(((String) G), passingGroupStatus);

                return;
            }
            case 3: {
                Object result = null;
                try {
                    // An exception from the callable is swallowed and reported as a null result.
                    result = ((Callable) F).call();
                } catch (Exception ex) {
                }
                final Consumer completer = (Consumer) G;
                // The Callable in F runs on the current thread; only the Consumer in G runs on the
                // Handler's thread.
                Handler uiHandler = (Handler) H;
                // The result is handed to the Handler's thread. The posted runnable is case 2,
                // with the Consumer in F, the result in G and this runnable in H.
                uiHandler.post(new SdkWorkRunnable(this, completer, result, 2));
                return;
            }
            case 2: {
                Consumer completer2 = ((Consumer) F);
                Object returnVal = G;

                // accept receives whatever G holds, including the null that a failed Callable
                // produced in case 3.
                completer2.accept(returnVal);
                return;
            }
            case 1: {
                final TypefaceRequest typefaceRequest = (TypefaceRequest) F;
                Typeface typefaceResult = (Typeface) G;
                // The callback is read from the request when this runs, not when the runnable was
                // built.
                ResourcesCompat.FontCallback callbackFontRetrieval =
                        (ResourcesCompat.FontCallback) typefaceRequest
                                .callback;
                // The callback is optional. With none set, the typeface is dropped.
                if (callbackFontRetrieval != null) {
                    callbackFontRetrieval.onFontRetrieved(typefaceResult);
                }
                return;
            }
            case 0:
                if (!MediaBrowserDebug.b) {
                    ((MediaBrowserConnection) H).a();
                    throw null;
                }
                Objects.toString((ComponentName) F);
                Objects.toString((IBinder) G);
                ((MediaBrowserConnection) H).getClass();
                RandomUtil.log(null);
                throw null;
            default:
                ((ScarAd) F).loadAd(new SwitchAdapter(this, 5));
                return;
        }
    }

    /**
     * This builds case 23: H is the retry policy, F the report and G the session, matching the
     * casts there.
     */
    public SdkWorkRunnable(RetryPolicy retryPolicy, Report report, TaskCompletionSource session) {
        this(retryPolicy, report, session, 23);
    }

    /**
     * host goes to H, first to F and second to G.
     */
    public SdkWorkRunnable(Object host, Object first, Object second, int kind) {
        // No argument is checked here, so a mismatched type only shows up as a ClassCastException
        // when run reaches the case.
        this.E = kind;
        this.H = host;
        this.F = first;
        this.G = second;
    }

    /**
     * This sets the same fields as the four-argument form, taking the arguments in F, G, H order.
     * marker is never read; it only separates the two overloads.
     */
    public SdkWorkRunnable(Object first, Object second, Object host, int kind, int marker) {
        // Apart from the argument order, this builds the same runnable as the four-argument form;
        // for example new SdkWorkRunnable(a, b, c, 7, 0) matches new SdkWorkRunnable(c, a, b, 7).
        this.E = kind;
        this.F = first;
        this.G = second;
        this.H = host;
    }

}

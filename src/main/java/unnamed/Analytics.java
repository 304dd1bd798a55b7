/*
 * Sends two kinds of Firebase Analytics events built from small value objects. A TrackEventAction
 * pairs an AnalyticsEvent with EventActionParam key/value pairs and becomes one "uaevent" event.
 * Its Bundle holds each param plus the event's action string under "eventcategory". An OpenScreen
 * pairs an AppScreen with an optional suffix and becomes one "openscreen" event carrying the
 * joined screen name, which is also passed to ScreenHolder. The static methods on Analytics and
 * the instance logEvent overloads on Companion all end in the same two static Companion methods,
 * which keep no state between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utils class to log firebase events
 */
public final class Analytics {

    /**
     * The single Companion instance; Companion's private constructor means it can only be created
     * inside Analytics.
     */
    public static final Companion companion = new Companion();

    // Kotlin callers write Analytics.logTrackEvent / Analytics.logOpenScreen.
    public static void logTrackEvent(Context context, TrackEventAction eventAction) {
        Companion.logTrackEvent(context, eventAction);
    }

    public static void logOpenScreen(Context context, OpenScreen openScreen) {
        Companion.logOpenScreen(context, openScreen);
    }

    /**
     * Immutable pairing of one event with its params; equality and hashing compare both fields by
     * value.
     */
    public static final class TrackEventAction {
        final AnalyticsEvent event;
        final List<EventActionParam> params;

        public TrackEventAction(AnalyticsEvent event) {
            // An empty list rather than null, so the loop in logTrackEvent runs zero times and the
            // Bundle holds only "eventcategory".
            this(event, Collections.emptyList());
        }

        public TrackEventAction(AnalyticsEvent event, List<EventActionParam> params) {
            this.event = event;
            // The list is stored as given and logTrackEvent iterates it directly, so passing null
            // here makes that logging call throw.
            this.params = params;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if ((o instanceof TrackEventAction)) {
                    TrackEventAction trackEventAction = (TrackEventAction) o;
                    return Intrinsics.areEqual(event, trackEventAction.event)
                        && Intrinsics.areEqual(params, trackEventAction.params);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            AnalyticsEvent event = this.event;
            int i2 = 0;
            // Field-wise hash in the 31*a + b form, with a null field counted as 0; for example,
            // an event hash of 5 with null params gives 155.
            int i3 = (event != null ? event.hashCode() : 0) * 31;
            List<EventActionParam> params = this.params;
            if (params != null) {
                i2 = params.hashCode();
            }
            return i3 + i2;
        }

        @Override
        public final String toString() {
            return "TrackEventAction(event=" + event + ", params=" + params + ")";
        }
    }

    /**
     * One Bundle entry: the param's paramName becomes the key, and value is the string stored
     * under it.
     */
    public static final class EventActionParam {
        final EventParam param;
        final String value;

        public EventActionParam(EventParam param, String value) {
            this.param = param;
            this.value = value;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if ((o instanceof EventActionParam)) {
                    EventActionParam eventActionParam = (EventActionParam) o;
                    return Intrinsics.areEqual(param, eventActionParam.param)
                            && Intrinsics.areEqual((Object) value, (Object) eventActionParam.value);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            EventParam param = this.param;
            int i2 = 0;
            int i3 = (param != null ? param.hashCode() : 0) * 31;
            String value = this.value;
            if (value != null) {
                i2 = value.hashCode();
            }
            return i3 + i2;
        }

        @Override
        public final String toString() {
            return "EventActionParam(param=" + param + ", value=" + value + ")";
        }
    }

    /**
     * A screen plus an optional suffix; a null suffix and an empty suffix both leave the logged
     * name as the bare screenName.
     */
    public static final class OpenScreen {

        final AppScreen screen;

        final String suffix;

        public OpenScreen(AppScreen screen) {
            this(screen, (String) null);
        }

        public OpenScreen(AppScreen screen, String suffix) {
            this.screen = screen;
            this.suffix = suffix;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if ((obj instanceof OpenScreen)) {
                    OpenScreen openScreen = (OpenScreen) obj;
                    return Intrinsics.areEqual(screen, openScreen.screen)
                            && Intrinsics.areEqual((Object) suffix, (Object) openScreen.suffix);
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            AppScreen screen = this.screen;
            int i2 = 0;
            int i3 = (screen != null ? screen.hashCode() : 0) * 31;
            String suffix = this.suffix;
            if (suffix != null)
                i2 = suffix.hashCode();
            return i3 + i2;
        }

        @Override
        public final String toString() {
            return "OpenScreen(screen=" + screen + ", suffix=" + suffix + ")";
        }
    }

    public static final class Companion {

        private Companion() {}

        // FavoriteTracksFragment's names for the two loggers below.
        public final void logEvent(Context context, TrackEventAction eventAction) {
            // Overloads are picked at compile time by the argument's static type; this one reaches
            // the track-event path.
            logTrackEvent(context, eventAction);
        }

        public final void logEvent(Context context, OpenScreen openScreen) {
            logOpenScreen(context, openScreen);
        }

        /**
         * put the UA event into a bundle
         *
         * @param context used to log them in firebase
         * @param eventAction the analytics
         */
        public static void logTrackEvent(Context context, TrackEventAction eventAction) {
            // create bundle
            Bundle bundle = new Bundle();

            // add params
            for (EventActionParam actionParam : eventAction.params) {
                // Keys come from EventParam.paramName; a repeated EventParam overwrites the
                // earlier value, since a Bundle keeps one value per key.
                bundle.putString(actionParam.param.paramName, actionParam.value);
            }
            // Written after the params, so it would replace any param that shared the
            // "eventcategory" key.
            bundle.putString("eventcategory", eventAction.event.action);

            // Every AnalyticsEvent is logged under the same event name, "uaevent"; events differ
            // only in the "eventcategory" value and the params.
            FirebaseAnalytics.getInstance(context).logEvent("uaevent", bundle);
        }

        /**
         * logs the openscreen event with the caller's screen
         */
        public static void logOpenScreen(Context context, OpenScreen openScreen) {
            // Firebase analytics
            String suffix = openScreen.suffix;
            // The suffix is appended only when it is non-null and non-empty; for screenName "Home"
            // and suffix "_2" the name is "Home_2", while suffix "" gives "Home".
            String name = suffix != null && suffix.length() != 0
                    ? openScreen.screen.screenName + openScreen.suffix
                    : openScreen.screen.screenName;
            Bundle bundle = new Bundle();
            bundle.putString("screenname", name);
            FirebaseAnalytics.getInstance(context).logEvent("openscreen", bundle);

            // Recomputed with the same rule, so ScreenHolder receives exactly the string just
            // logged to Firebase, and only after the Firebase call.
            String trackedName = suffix != null && suffix.length() != 0
                    ? openScreen.screen.screenName + openScreen.suffix
                    : openScreen.screen.screenName;
            ScreenHolder.getInstance(context).trackScreen(trackedName);
        }

    }
}

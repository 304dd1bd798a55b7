/*
 * Tracks the device's network connection and publishes it as RxJava streams. The constructor
 * registers two broadcast receivers that call update on each change. update refreshes
 * currentNetwork from ConnectivityManager, appends a line to a short event log, then pushes a
 * NetworkState and a ConnectionType into BehaviorSubjects. Subscribers see those subjects through
 * replaying, de-duplicated observables, so a late subscriber gets the latest value at once. The
 * public offlineForced flag overrides the connected, wifi, mobile and type results, but the
 * streams only reflect a change to it on the next update call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

public class ConnectivityMonitor {
    private static final String TAG = "afj";
    /**
     * Type codes that isMobile counts as mobile; getNetworkType and getSubtypeName switch on the
     * same five codes.
     */
    private static final List<Integer> MOBILE_TYPES = Arrays.asList(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI, ConnectivityManager.TYPE_MOBILE_MMS, ConnectivityManager.TYPE_MOBILE_SUPL);
    /**
     * Type codes that isWifi counts as Wi-Fi; getNetworkType reports all three as "LAN".
     */
    private static final List<Integer> WIFI_TYPES = Arrays.asList(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_WIMAX, 9);
    /**
     * Keyed by TelephonyManager network-type code and filled once in the static block;
     * getSubtypeName reads it, and a code with no entry yields "UNKNOWN".
     */
    private static final SparseArray<String> SUBTYPE_NAMES = new SparseArray<>();

    /**
     * Replays the latest ConnectionType to new subscribers and drops consecutive repeats;
     * NetworkMeasurer subscribes to it.
     */
    final Observable<ConnectionType> typeObservable;
    /**
     * Created last in the constructor; NetworkMeasurer reads its levelObservable, which is null
     * where the listener is not supported.
     */
    final SignalStrengthListener signalListener;
    /**
     * Emits only when the connected flag flips, and replays the last flag to new subscribers.
     */
    public final Observable<Boolean> connectedObservable;
    /**
     * Writing this flag publishes nothing by itself; the subjects and the event log pick it up on
     * the next update call.
     */
    public boolean offlineForced;
    private final List<Pair<Long, String>> eventLog = new LinkedList<>();
    /**
     * Set by refreshActiveNetwork and read by the type, subtype and wifi/mobile getters, which all
     * treat null as having no network.
     */
    private NetworkInfo currentNetwork;
    private int lastType = -1;
    private int lastSubtype = -1;

    private final Context context;

    private final ConnectivityManager connectivityManager;

    private final TelephonyManager telephonyManager;

    private final NetworkTypeResolver typeResolver;

    private final BehaviorSubject<ConnectionType> typeSubject;

    private final BehaviorSubject<NetworkState> stateSubject;

    private final Observable<NetworkState> stateObservable;

    /**
     * Looks up the connectivity and telephony services and creates fresh receivers that the
     * private constructor wires to this monitor.
     */
    public ConnectivityMonitor(Context context) {
        this(context,
             (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE ),
             (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE ),
             new ConnectivityReceiver(),
             new WifiStateReceiver());
    }

    /**
     * The order of steps matters: the subjects must exist before update publishes into them, and
     * update runs before the receivers are registered so both subjects already hold a value when
     * the first broadcast or subscriber arrives.
     */
    private ConnectivityMonitor(final Context context,
                               final ConnectivityManager connectivityManager,
                               final TelephonyManager telephonyManager,
                               final ConnectivityReceiver connectivityReceiver,
                               final WifiStateReceiver wifiStateReceiver) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
        this.typeResolver = new NetworkTypeResolver();
        // Both receivers need a back-reference before registration; WifiStateReceiver.onReceive
        // throws IllegalStateException while its monitor is still null.
        connectivityReceiver.handler = this;
        wifiStateReceiver.monitor = this;
        this.typeSubject = BehaviorSubject.create();
        this.stateSubject = BehaviorSubject.create();
        // distinctUntilChanged drops a state equal to the previous one; replay(1).autoConnect()
        // connects on the first subscriber and hands each later subscriber the most recent state.
        Observable<NetworkState> streamOps = this.stateSubject.distinctUntilChanged().replay(1).autoConnect();
        this.stateObservable = streamOps;
        // Reduces each state to its connected flag, then drops repeats, so moving from Wi-Fi to
        // mobile while staying connected emits nothing here even though stateObservable emits a
        // new state.
        this.connectedObservable = this.stateObservable.map(new Function() {
            @Override
            public final Object apply(Object state) {
                return ((NetworkState) state).isConnected();
            }
        }).distinctUntilChanged().replay(1).autoConnect();
        this.typeObservable = this.typeSubject.distinctUntilChanged().replay(1).autoConnect();
        // Seeds both subjects; passing true means recordEvent marks this first log line with "
        // =/=" if no active network is connected at start-up.
        update("Initialization", true);
        context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        context.registerReceiver(wifiStateReceiver, WifiStateReceiver.createIntentFilter());
        // Registers for signal-strength callbacks through the telephony service kept above.
        this.signalListener = new SignalStrengthListener(this.telephonyManager);
    }

    static {
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_GPRS, "GPRS");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_EDGE, "EDGE");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_UMTS, "UMTS");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_HSDPA, "HSDPA");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_HSUPA, "HSUPA");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_HSPA, "HSPA");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_CDMA, "CDMA");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_EVDO_0, "CDMA/EvDo-0");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_EVDO_A, "CDMA/EvDo-A");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_EVDO_B, "CDMA/EvDo-B");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_1xRTT, "CDMA/1xRTT");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_EHRPD, "CDMA/eHRPD");
        SUBTYPE_NAMES.put(TelephonyManager.NETWORK_TYPE_IDEN, "iDEN");
        SUBTYPE_NAMES.put(15, "HSPA+");
    }

    /**
     * Results are delivered on the Android main thread; the caller owns the returned Disposable
     * and must dispose it to stop receiving.
     */
    public final Disposable observeConnected(final Consumer<Boolean> consumer) {
        return this.connectedObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    /**
     * Both recordEvent and publishState read currentNetwork, so refreshActiveNetwork has to run
     * first or they would report the previous network.
     */
    public final void update(String message, boolean connected) {
        refreshActiveNetwork();
        recordEvent(message, connected);
        publishState();
    }

    /**
     * Prefers the active network when it is connected; otherwise it scans every network for a
     * connected one, and failing that keeps the active info, which may be null or disconnected.
     * Example: active info null but a Wi-Fi network is found connected by the scan, so
     * currentNetwork becomes that Wi-Fi info while isNetworkAvailable, which reads only the active
     * network, still returns false.
     */
    private void refreshActiveNetwork() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        boolean activeConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (activeConnected) {
            this.currentNetwork = activeNetworkInfo;
            return;
        }
        NetworkInfo connectedInfo;
        // API 21 and later enumerate Network objects; older releases fall back to
        // getAllNetworkInfo.
        if (Build.VERSION.SDK_INT >= 21) {
            connectedInfo = findConnectedNetworkInfoLollipop();
        } else {
            connectedInfo = findConnectedNetworkInfo();
        }
        boolean connectedAny = connectedInfo != null && connectedInfo.isConnected();
        this.currentNetwork = connectedAny ? connectedInfo : activeNetworkInfo;
        Object[] args = new Object[1];
        args[0] = connectedAny;
    }

    /**
     * Returns the first connected entry in array order, or null when the array is null or nothing
     * is connected.
     */
    private NetworkInfo findConnectedNetworkInfo() {
        NetworkInfo[] allNetworkInfos = this.connectivityManager.getAllNetworkInfo();
        if (allNetworkInfos != null) {
            for (NetworkInfo info : allNetworkInfos) {
                if (info != null && info.isConnected()) {
                    return info;
                }
            }
        }
        return null;
    }

    @TargetApi(21)
    private NetworkInfo findConnectedNetworkInfoLollipop() {
        Network[] allNetworks = this.connectivityManager.getAllNetworks();
        if (allNetworks != null) {
            for (Network network : allNetworks) {
                if (network != null) {
                    NetworkInfo info = null;
                    // A NullPointerException from getNetworkInfo is swallowed and that network is
                    // skipped, so the scan continues with the next one.
                    try {
                        info = this.connectivityManager.getNetworkInfo(network);
                    } catch (NullPointerException ignored) {
                    }
                    if (info != null && info.isConnected()) {
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The state is published before the type; the type is derived from the cached currentNetwork,
     * offlineForced and a live airplane-mode read via NetworkTypeResolver.
     */
    private void publishState() {
        NetworkState state = buildState();
        this.stateSubject.onNext(state);
        ConnectionType type = this.typeResolver.resolveType(this.currentNetwork, this.offlineForced, isAirplaneModeOn());
        this.typeSubject.onNext(type);
    }

    private NetworkState buildState() {
        return NetworkState.create(isConnected(), isWifi(), isMobile(), this.offlineForced, isDisconnectedNotAirplane(), isAirplaneModeOn());
    }

    /**
     * Reads the live active network on each call rather than currentNetwork, so a connected
     * network found only by the fallback scan does not count as connected.
     */
    public final boolean isConnected() {
        return isNetworkAvailable() && !this.offlineForced;
    }

    /**
     * Checks only the type of the cached currentNetwork, not whether it is connected, so it can be
     * true while isConnected is false, for example when the active network is a disconnected
     * Wi-Fi.
     */
    public final boolean isWifi() {
        return !this.offlineForced && this.currentNetwork != null && WIFI_TYPES.contains(this.currentNetwork.getType());
    }

    private boolean isMobile() {
        return !this.offlineForced && this.currentNetwork != null && MOBILE_TYPES.contains(this.currentNetwork.getType());
    }

    public final boolean isOffline() {
        return !isConnected();
    }

    /**
     * Separates a plain loss of network from the airplane-mode case, which buildState reports as
     * its own flag.
     */
    private boolean isDisconnectedNotAirplane() {
        return !isNetworkAvailable() && !isAirplaneModeOn();
    }

    /**
     * Before API 17 the setting lives in Settings.System, later in Settings.Global; a missing
     * setting reads as 0 and so as off.
     */
    public final boolean isAirplaneModeOn() {
        boolean z = false;
        if (Build.VERSION.SDK_INT < 17) {
            if (Settings.System.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
                z = true;
            }
            return z;
        }
        if (Settings.Global.getInt(this.context.getContentResolver(), "airplane_mode_on", 0) != 0) {
            z = true;
        }
        return z;
    }

    /**
     * Forced offline wins over everything; a null network and any type outside the listed codes
     * both report "plane".
     */
    public final String getNetworkType() {
        if (this.offlineForced) {
            return "offline_forced";
        }
        if (this.currentNetwork == null) {
            return "plane";
        }
        switch (this.currentNetwork.getType()) {
            case ConnectivityManager.TYPE_MOBILE /*0*/:
            case ConnectivityManager.TYPE_MOBILE_MMS /*2*/:
            case ConnectivityManager.TYPE_MOBILE_SUPL /*3*/:
            case ConnectivityManager.TYPE_MOBILE_DUN /*4*/:
            case ConnectivityManager.TYPE_MOBILE_HIPRI /*5*/:
                return "mobile";
            case ConnectivityManager.TYPE_WIFI /*1*/:
            case ConnectivityManager.TYPE_WIMAX /*6*/:
                return "LAN";
            case 9:
                return "LAN";
            default:
                return "plane";
        }
    }

    /**
     * Mobile types are labelled by subtype from SUBTYPE_NAMES; forced offline, a null network and
     * unlisted types all give an empty string.
     */
    public final String getSubtypeName() {
        if (this.offlineForced || this.currentNetwork == null) {
            return "";
        }
        int type = this.currentNetwork.getType();
        int subtype = this.currentNetwork.getSubtype();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE /*0*/:
            case ConnectivityManager.TYPE_MOBILE_MMS /*2*/:
            case ConnectivityManager.TYPE_MOBILE_SUPL /*3*/:
            case ConnectivityManager.TYPE_MOBILE_DUN /*4*/:
            case ConnectivityManager.TYPE_MOBILE_HIPRI /*5*/:
                String str = SUBTYPE_NAMES.get(subtype);
                return str == null ? "UNKNOWN" : str;
            case ConnectivityManager.TYPE_WIFI /*1*/:
                return "Wifi";
            case ConnectivityManager.TYPE_WIMAX /*6*/:
                return "Wimax";
            case 9:
                return "Ethernet";
            default:
                return "";
        }
    }

    /**
     * Appends bracketed flags followed by a summary; forced offline is tested before airplane
     * mode, so with both set the summary is " Offline (Forced)". Example when online over Wi-Fi: "
     * [Network : available] Online : LAN(Wifi)".
     */
    private void appendStatus(StringBuilder builder) {
        if (isNetworkAvailable()) {
            builder.append(" [Network : available]");
        } else {
            builder.append(" [Network : unavailable]");
        }

        if (offlineForced) {
            builder.append(" [Offline Forced]");
        }

        if (isAirplaneModeOn()) {
            builder.append(" [Plane] ");
        }

        // isOffline is true whenever offlineForced is set, so the forced case always lands in the
        // else branches.
        if (!isOffline()) {
            builder.append(" Online : ")
                    .append(getNetworkType())
                    .append("(")
                    .append(getSubtypeName())
                    .append(")");
        } else if (offlineForced) {
            builder.append(" Offline (Forced)");
        } else if (isAirplaneModeOn()) {
            builder.append(" Offline (Plane)");
        } else {
            builder.append(" Offline");
        }
    }

    /**
     * Builds "<event> // <status>", adds " <No Active Network>" for a null currentNetwork and "
     * =/=" when the live availability differs from what the caller expected, then stores it with
     * an elapsedRealtime timestamp.
     */
    private void recordEvent(String event, boolean availableExpected) {
        StringBuilder eventLine = new StringBuilder(event);
        eventLine.append(" // ");
        appendStatus(eventLine);
        if (this.currentNetwork == null) {
            eventLine.append(" <No Active Network>");
        }

        if (isNetworkAvailable() != availableExpected) {
            eventLine.append(" =/=");
        }

        this.eventLog.add(new Pair<>(SystemClock.elapsedRealtime(), eventLine.toString()));
        // Caps the log at ten entries: the eleventh add drops the oldest at index 0, leaving ten.
        if (this.eventLog.size() > 10) {
            this.eventLog.remove(0);
        }
    }

    /**
     * Queries ConnectivityManager on each call; null or disconnected active info counts as
     * unavailable.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Values produced by NetworkTypeResolver and emitted on typeObservable; NetworkSnapshot starts
     * at OFFLINE.
     */
    public enum ConnectionType {
        UNKNOWN, OFFLINE,
        MOBILE_GPRS, MOBILE_EDGE, MOBILE_2G, MOBILE_3G, MOBILE_3GP, MOBILE_3GPP, MOBILE_4G, MOBILE_4G_FALLBACK,
        WIFI_FALLBACK, WIFI
    }
}

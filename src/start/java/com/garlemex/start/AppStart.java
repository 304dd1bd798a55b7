/*
 * Runs as a Robolectric JUnit test that launches the app the way the system would and reports what
 * appears. Before the class, the gateway server is started; start then builds the launch intent,
 * adds extras, creates providers and binds services, sets up the activity and drains the main
 * looper for about two seconds. It prints the visible texts of the window and of any showing
 * dialog, whether the activity finished or started another, and writes a PNG of the screen with
 * the dialog drawn over it.
 */
package com.garlemex.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric creates the manifest's Application, then starts an activity
 * the way the system does (the MAIN/LAUNCHER one, or -Dstart.activity with -Dstart.extras=key=value,...),
 * prints what the screen shows and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The servers the app talks to are stand-ins on this machine (stubs/): started before the app, their settings point it at them. */
    @org.junit.BeforeClass
    public static void startStandIns() throws Exception {
        // start is called for its side effect; its result is used only to print the gatewayUrl the
        // app is pointed at.
        System.out.println("Gateway stand-in: " + com.garlemex.stubs.GatewayServer.start().gatewayUrl());
    }

    @Test
    public void start() throws Exception {
        // An empty property makes launchIntent pick the MAIN/LAUNCHER activity instead of a named
        // class.
        Intent intent = launchIntent(System.getProperty("start.activity", ""));
        String extras = System.getProperty("start.extras", "");
        // Extras are comma-separated key=value pairs, split at the first '=', so "id=5,mode=a=b"
        // gives id→"5" and mode→"a=b". Splitting an empty string yields one empty pair, and it and
        // "=x" are skipped by eq > 0; every value goes in as a String.
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        createProviders();
        System.out.println("Starting: " + intent);
        // The class name comes from the intent's component; forName throws if the class is absent,
        // and asSubclass throws if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible; the idle that follows runs
        // what those steps posted to the main looper.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's first answers (gateway, database) arrive from background threads a moment later.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 100 ms give background work about two seconds to post its results,
            // each round running them on the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + type.getName() + ":");
        printTexts(screen, "  ");
        // The latest dialog may already be dismissed, so it is printed and drawn only while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("Dialog:");
            printTexts(dialogView, "  ");
        }
        if (activity.isFinishing()) System.out.println("The activity finished.");
        // Only the next activity started by the screen is reported.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) System.out.println("It started: " + started);
        saveScreenshot(screen, dialogView, new File("target/screen.png"));
    }

    /**
     * Android creates the manifest's content providers when the process starts (lifecycle-process's one starts
     * ProcessLifecycleOwner); Robolectric only on first use, so the start creates them before the activity.
     */
    private static void createProviders() throws Exception {
        // Providers are created before the activity exists, so anything they start on process
        // start is already in place when the screen comes up.
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        // A null providers array means none are declared; the empty array makes the loop a no-op.
        for (android.content.pm.ProviderInfo provider : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            try {
                // Acquiring a client makes Robolectric create the provider, and the client is
                // closed at once; a failing provider is printed and the loop moves on to the next
                // one.
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            } catch (Throwable e) {
                System.out.println("Provider not created: " + provider.name + " (" + e + ")");
            }
        }
        // Android hands a bound service's binder to whoever binds it; Robolectric only when it is given one.
        android.content.pm.ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (android.content.pm.ServiceInfo service : services == null ? new android.content.pm.ServiceInfo[0] : services) {
            try {
                // setupService creates the service and runs onCreate; the binder onBind returns
                // for a blank intent is what later binds to that component receive.
                android.os.IBinder binder = Robolectric.setupService(Class.forName(service.name).asSubclass(android.app.Service.class)).onBind(new Intent());
                // Each service's own binder for the intents that name it (the plain setter sets one binder for every bind).
                ComponentName name = new ComponentName(app.getPackageName(), service.name);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
            } catch (Throwable e) {
                System.out.println("Service not bound: " + service.name + " (" + e + ")");
            }
        }
    }

    /**
     * A named class wins. Otherwise the first activity in this package that resolves MAIN/LAUNCHER
     * is used, and finding none is an error.
     */
    private static Intent launchIntent(String activity) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (!activity.isEmpty()) return new Intent().setComponent(new ComponentName(pkg, activity));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) throw new IllegalStateException("The manifest declares no MAIN/LAUNCHER activity");
        return main.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
    }

    private static void printTexts(View view, String indent) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and the indent stays the same at every depth, so the
            // output is a flat list.
            if (text != null && text.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private static void saveScreenshot(View screen, View dialog, File file) throws Exception {
        // The Math.max(1, …) calls keep the bitmap at least 1x1, because createBitmap rejects a
        // zero size when the view was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Centring: with a 1080x1920 screen and an 800x600 dialog, the canvas shifts by (140,
            // 660) before the dialog is drawn.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // mkdirs creates target/ when it is missing; its result is ignored, so an existing
        // directory is fine.
        file.getParentFile().mkdirs();
        // Quality 100 has no effect on lossless PNG; the stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

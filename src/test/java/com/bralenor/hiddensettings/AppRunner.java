/*
 * Drives the app under Robolectric from a single test method. run installs the device described by
 * a properties file, opens the launcher activity, then applies each step and prints the result. A
 * list of ActivityControllers acts as the back stack: open pushes onto it, and settle follows the
 * Intents the app started and pops finished activities. Every step ends with settle, so the stack
 * matches the app before print reads the screen. Finding, clicking and printing only walk visible
 * views of the top window and any showing dialogs.
 */
package com.bralenor.hiddensettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.navigation.NavigationBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * The start command: runs the app from its LAUNCHER activity on a stand-in device and drives it
 * as a user would. {@code mvn -q test -Dtest=AppRunner -Dsteps="click:Start;tab:Tools"
 * [-Ddevice=FILE]}. Steps (';'-separated): click:TEXT, check:TEXT, tab:TEXT, type:ID=TEXT, back,
 * wait:MS, grant:PERMISSION, deny:PERMISSION, sensor:NAME=V1,V2,..., shot:FILE.png. After each
 * step it prints the activity and every visible text. Without steps it prints the first screen
 * (the start's test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    final List<ActivityController<?>> stack = new ArrayList<>(); // last = on screen, the others stopped
    final Application app = RuntimeEnvironment.getApplication();
    final StringBuilder notes = new StringBuilder(); // printed with the next screen
    /**
     * Set by settle when the app starts the system permission request, cleared by a grant or deny
     * step, and reported by print while it is set.
     */
    Intent asking; // the app's open permission request
    /**
     * The latest toast already printed, so each toast is reported only once.
     */
    Toast toast;

    @Test
    public void run() throws Exception {
        // An unset device property means the bundled device file, which loadDevice picks for "".
        installDevice(loadDevice(System.getProperty("device", "")));
        // Starts androidx.startup's provider explicitly so its initializers have run before the
        // first activity is created.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        // Fails if the launcher at once started another in-app activity, because settle would have
        // pushed that activity on top.
        assertEquals(launcher.getComponent().getClassName(), top().getClass().getName());
        print("start");
        // An unset steps property splits into a single empty string, which the blank check skips,
        // so only the start screen is printed.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.isBlank()) {
                step(step.trim());
                print(step.trim());
            }
        }
    }

    /** The device file, or the default src/test/resources/device.properties for "". */
    public static Properties loadDevice(String file) throws Exception {
        Properties properties = new Properties();
        // file.isEmpty() chooses the classpath resource, and try-with-resources closes either
        // stream. A missing resource yields a null stream, which makes load throw.
        try (InputStream in = file.isEmpty() ? AppRunner.class.getResourceAsStream("/device.properties") : new FileInputStream(file)) {
            properties.load(in);
        }
        return properties;
    }

    /**
     * Sets up the stand-in device described by p (see src/test/resources/device.properties).
     * Call it before the first activity starts.
     */
    public static void installDevice(Properties p) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric qualifiers, e.g. "w411dp-h891dp-port".
        if (p.containsKey("screen")) RuntimeEnvironment.setQualifiers(p.getProperty("screen"));
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Sorting the keys makes apps, sensors and cameras install in the same order on every run,
        // since a Properties object has no fixed iteration order.
        for (String key : new TreeSet<>(p.stringPropertyNames())) {
            String value = p.getProperty(key).trim();
            // The limit of -1 keeps trailing empty fields: "a|b|||" gives five entries, so
            // indexing past the last non-empty field still works.
            String[] f = value.split("\\|", -1);
            // The key after its first dot: "camera.0" gives "0", "battery.level" gives "level". A
            // key without a dot keeps its whole text, because indexOf returns -1.
            String name = key.substring(key.indexOf('.') + 1);
            if (key.startsWith("app.")) { // package|label|versionName|versionCode|system or user|installed ms|updated ms
                PackageInfo info = new PackageInfo();
                info.packageName = f[0];
                info.versionName = f[2];
                info.setLongVersionCode(Long.parseLong(f[3]));
                info.firstInstallTime = Long.parseLong(f[5]);
                info.lastUpdateTime = Long.parseLong(f[6]);
                info.applicationInfo = new ApplicationInfo();
                info.applicationInfo.packageName = f[0];
                info.applicationInfo.name = f[1];
                info.applicationInfo.nonLocalizedLabel = f[1];
                // Only the exact word "system" sets FLAG_SYSTEM; any other value marks a user app.
                info.applicationInfo.flags = f[4].equals("system") ? ApplicationInfo.FLAG_SYSTEM : 0;
                info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/data/app/" + f[0] + "/base.apk";
                pm.installPackage(info);
                // Each app gets a launcher activity with a MAIN/LAUNCHER filter, so queries for
                // launchable apps find it.
                ComponentName launcher = new ComponentName(f[0], f[0] + ".MainActivity");
                pm.addActivityIfNotPresent(launcher);
                IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
                filter.addCategory(Intent.CATEGORY_LAUNCHER);
                pm.addIntentFilterForActivity(launcher, filter);
            } else if (key.startsWith("sensor.")) { // TYPE (Sensor.TYPE_ without prefix)|name|maximum range
                // A reflective lookup: "ACCELEROMETER" reads Sensor.TYPE_ACCELEROMETER, and an
                // unknown name throws NoSuchFieldException.
                Sensor sensor = ShadowSensor.newInstance(Sensor.class.getField("TYPE_" + f[0]).getInt(null));
                shadowOf(sensor).setName(f[1]);
                shadowOf(sensor).setMaximumRange(Float.parseFloat(f[2]));
                shadowOf(app.getSystemService(SensorManager.class)).addSensor(sensor);
            } else if (key.startsWith("camera.")) { // id = FIELD=value;FIELD=value (CameraCharacteristics fields)
                CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
                for (String pair : value.split(";")) {
                    // A limit of 2 lets the value itself contain '='.
                    String[] kv = pair.trim().split("=", 2);
                    Field field = CameraCharacteristics.class.getField(kv[0]);
                    // The field's generic type is Key<T>, and T chooses the parser; for example, a
                    // Key<Integer> value goes through Integer.valueOf. The key's type argument
                    // must be a plain class for this cast to hold.
                    Class<?> type = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    shadowOf(characteristics).set((CameraCharacteristics.Key<Object>) field.get(null), parse(type, kv[1].trim()));
                }
                shadowOf(app.getSystemService(CameraManager.class)).addCamera(name, characteristics);
            } else if (name.startsWith("BATTERY_PROPERTY_")) { // BatteryManager.getIntProperty values
                shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.class.getField(name).getInt(null), Integer.parseInt(value));
            } else if (key.startsWith("battery.")) { // ACTION_BATTERY_CHANGED extras
                // Whole numbers, true/false and any other text become int, boolean and String
                // extras. Digits beyond the int range make parseInt throw.
                if (value.matches("-?\\d+")) battery.putExtra(name, Integer.parseInt(value));
                else if (value.matches("true|false")) battery.putExtra(name, Boolean.parseBoolean(value));
                else battery.putExtra(name, value);
            }
        }
        // The broadcast is sticky, so a receiver registered later for ACTION_BATTERY_CHANGED gets
        // this Intent at once. It is sent even without battery keys, with no extras.
        app.sendStickyBroadcast(battery);
        String network = p.getProperty("network", "none"); // wifi, mobile or none
        // Any value other than "none" or "wifi" counts as mobile, using mobile.subtype as the
        // subtype (default 0).
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network.equals("none") ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, network.equals("wifi")
                ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, Integer.parseInt(p.getProperty("mobile.subtype", "0")), true, NetworkInfo.State.CONNECTED));
        if (p.containsKey("mobile.signal")) { // dBm: an LTE cell with that RSRP
            shadowOf(app.getSystemService(TelephonyManager.class)).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                    List.of(CellSignalStrengthLteBuilder.newBuilder().setRsrp(Integer.parseInt(p.getProperty("mobile.signal").trim())).build())).build());
        }
        if (p.containsKey("wifi")) { // SSID|RSSI dBm|frequency MHz|link speed Mbps
            String[] f = p.getProperty("wifi").split("\\|");
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setSSID(f[0]);
            shadowOf(wifi).setRssi(Integer.parseInt(f[1]));
            shadowOf(wifi).setFrequency(Integer.parseInt(f[2]));
            shadowOf(wifi).setLinkSpeed(Integer.parseInt(f[3]));
            shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        }
        if (p.containsKey("ram")) { // total|available bytes
            String[] f = p.getProperty("ram").split("\\|");
            android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
            memory.totalMem = Long.parseLong(f[0].trim());
            memory.availMem = Long.parseLong(f[1].trim());
            shadowOf(app.getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        }
        if (p.containsKey("storage")) { // internal storage: total|available bytes
            String[] f = p.getProperty("storage").split("\\|");
            // ShadowStatFs counts in blocks, so byte counts are divided by BLOCK_SIZE, rounded
            // down and narrowed to int. A total under one block becomes 0.
            int block = org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE;
            int available = (int) (Long.parseLong(f[1].trim()) / block);
            // The available count fills both the free and the available block slots.
            org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(),
                    (int) (Long.parseLong(f[0].trim()) / block), available, available);
        }
        // Blank entries, from an unset property or stray commas, are skipped.
        for (String permission : p.getProperty("permissions", "").split(",")) {
            if (!permission.isBlank()) shadowOf(app).grantPermissions(permission.trim());
        }
    }

    static Object parse(Class<?> type, String s) {
        String[] items = s.split(",");
        // Scalars parse the whole string; the array types use the comma-split items.
        if (type == Integer.class) return Integer.valueOf(s);
        if (type == Boolean.class) return Boolean.valueOf(s);
        if (type == Float.class) return Float.valueOf(s);
        if (type == Size.class) return Size.parseSize(s);
        // An empty string gives an empty int[] instead of failing to parse "".
        if (type == int[].class) return items.length == 1 && s.isEmpty() ? new int[0] : java.util.Arrays.stream(items).mapToInt(i -> Integer.parseInt(i.trim())).toArray();
        if (type == float[].class) {
            float[] out = new float[items.length];
            for (int i = 0; i < out.length; i++) out[i] = Float.parseFloat(items[i].trim());
            return out;
        }
        if (type == Size[].class) return java.util.Arrays.stream(items).map(i -> Size.parseSize(i.trim())).toArray(Size[]::new);
        if (type == android.hardware.camera2.params.StreamConfigurationMap.class) { // output sizes "JPEG 4032x3024,YUV_420_888 1920x1080"
            org.robolectric.shadows.StreamConfigurationMapBuilder map = org.robolectric.shadows.StreamConfigurationMapBuilder.newBuilder();
            for (String item : items) { // the map holds HAL formats: JPEG is BLOB (0x21), YUV_420_888 keeps its number
                String[] f = item.trim().split(" ");
                map.addOutputSize(f[0].equals("JPEG") ? 0x21 : android.graphics.ImageFormat.YUV_420_888, Size.parseSize(f[1]));
            }
            return map.build();
        }
        // A key whose type has no branch here stops device setup.
        throw new IllegalArgumentException("device.properties: no parser for " + type);
    }

    Activity top() {
        // Null once every activity has finished and been removed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    void open(Intent intent) throws Exception {
        // The previous top is paused and stopped but kept, so settle can restart it when the
        // activity above it finishes.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        // The Intent must carry an explicit component naming an Activity class on the classpath.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible.
        stack.add(Robolectric.buildActivity(type, intent).setup());
        // Activities started during creation are opened in turn by this call.
        settle();
    }

    /** Runs what is due, opens the activities the app started, drops the finished ones. */
    void settle() throws Exception {
        // Runs the work posted by the last action first, so the Intents it starts are recorded
        // before they are drained.
        idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            ComponentName target = next.resolveActivity(app.getPackageManager());
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                asking = next;
                continue;
            }
            // An Intent that no activity resolves, or one for another package, is only noted for
            // the next print.
            if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                notes.append("(opens outside the app: ").append(next).append(")\n");
            } else {
                // Returns after opening, because open calls settle itself and that call drains the
                // remaining Intents and pops finished activities.
                open(next.setComponent(target));
                return;
            }
        }
        // Walks down from the top so removals do not shift indices still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<?> c = stack.get(i);
            if (c.get().isFinishing()) {
                // Only the top activity is still resumed; the ones below were already stopped by
                // open.
                if (i == stack.size() - 1) c.pause().stop();
                c.destroy();
                stack.remove(i);
                // If the removed activity was the top (i now equals the new size), the one below
                // is shown again. Example: with two activities and the top finishing, i is 1, the
                // size drops to 1, and stack[0] restarts.
                if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
            }
        }
        // Runs what the restarted activity posted.
        idle();
    }

    /** Runs what is due until background work (e.g. a list loading) has posted nothing for 100 ms. */
    static void idle() throws InterruptedException {
        // quiet counts consecutive rounds that left the looper idle; five in a row, about 100 ms,
        // ends the wait. i caps the loop at 100 rounds, so repeating timers cannot keep it going.
        for (int quiet = 0, i = 0; quiet < 5 && i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // A real sleep gives background threads time to post to the main looper between
            // rounds.
            Thread.sleep(20);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    void step(String step) throws Exception {
        // "type:search=ab" gives verb "type" and arg "search=ab". For "back", which has no colon,
        // verb is the whole step, and Math.min keeps the substring in range, giving "".
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(Math.min(step.length(), verb.length() + 1));
        Activity activity = top();
        switch (verb) {
            case "click":
                // TextViews match on their trimmed text and other views on their content
                // description, both ignoring case.
                View view = find(v -> v instanceof TextView ? text(v).equalsIgnoreCase(arg) : arg.equalsIgnoreCase(String.valueOf(v.getContentDescription())), arg);
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                // The loop above climbs from the matched view to its nearest clickable ancestor.
                // If none is clickable, the topmost view gets the click.
                view.performClick();
                break;
            case "check":
                CompoundButton box = (CompoundButton) find(v -> v instanceof CompoundButton && text(v).equalsIgnoreCase(arg), arg);
                // Only ticks the box, so repeating a check leaves it ticked.
                if (!box.isChecked()) box.performClick();
                break;
            case "tab":
                // item returns 0 when no title matches, so 0 serves as not found here.
                NavigationBarView bar = (NavigationBarView) find(v -> v instanceof NavigationBarView && item((NavigationBarView) v, arg) != 0, arg);
                bar.setSelectedItemId(item(bar, arg));
                break;
            case "type":
                String[] idText = arg.split("=", 2);
                // An unknown id name resolves to 0, so no view matches and find fails after its
                // tries.
                int id = activity.getResources().getIdentifier(idText[0], "id", activity.getPackageName());
                ((TextView) find(v -> v instanceof TextView && v.getId() == id, idText[0])).setText(idText[1]);
                break;
            case "back": // closes the open dialog, else the activity's back
                Dialog dialog = null;
                // The last showing dialog in the shadow's list gets the back press.
                for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialog = d;
                if (dialog != null) dialog.onBackPressed();
                else activity.onBackPressed();
                break;
            case "wait":
                // Advances the main looper's clock by MS and runs whatever becomes due, without
                // sleeping in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg)));
                break;
            case "grant":
            case "deny":
                if (verb.equals("grant")) shadowOf(app).grantPermissions(arg.split(","));
                else shadowOf(app).denyPermissions(arg.split(","));
                if (asking != null) { // answers it as the system dialog would
                    String[] names = asking.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                    int[] results = new int[names.length];
                    // The answer reflects the permissions granted now, so a grant naming only some
                    // of the requested permissions reports the others as denied.
                    for (int i = 0; i < results.length; i++) results[i] = activity.checkSelfPermission(names[i]);
                    shadowOf(activity).receiveResult(asking, Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                    asking = null;
                }
                break;
            case "sensor": // NAME=V1,V2,...: readings (values[0]) of that sensor, one per 100 ms tick of the screen
                String[] nameValues = arg.split("=", 2);
                SensorManager sensors = app.getSystemService(SensorManager.class);
                Sensor sensor = sensors.getSensorList(Sensor.TYPE_ALL).stream().filter(s -> s.getName().equals(nameValues[0])).findFirst()
                        .orElseThrow(() -> new AssertionError("no sensor: " + nameValues[0]));
                for (String reading : nameValues[1].split(",")) {
                    // 150 real ms between readings is longer than the 100 ms tick, so each reading
                    // lands in its own tick.
                    Thread.sleep(150);
                    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                            .setValues(new float[] {Float.parseFloat(reading.trim())}).build(), sensor);
                    // Runs what each reading posted before the next one is sent.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                break;
            case "shot":
                List<View> roots = roots();
                // The bitmap takes the activity window's size, and each dialog's window is drawn
                // over the same pixels in order.
                Bitmap bitmap = Bitmap.createBitmap(roots.get(0).getWidth(), roots.get(0).getHeight(), Bitmap.Config.ARGB_8888);
                for (View root : roots) root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(arg)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        // Every step settles, so activities started or finished by the step are applied before
        // print.
        settle();
    }

    static int item(NavigationBarView bar, String title) {
        for (int i = 0; i < bar.getMenu().size(); i++) {
            // Titles match ignoring case, and the first matching item wins.
            if (title.equalsIgnoreCase(String.valueOf(bar.getMenu().getItem(i).getTitle()))) return bar.getMenu().getItem(i).getItemId();
        }
        return 0;
    }

    static String text(View v) {
        return String.valueOf(((TextView) v).getText()).trim();
    }

    /** The on-screen windows, laid out: the top activity, then its open dialogs. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        // Each root is measured and laid out at the full display size, so visibility checks and
        // drawing see current bounds, even for a dialog that was just shown.
        int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
        for (View root : roots) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        return roots;
    }

    /** The on-screen view matching, waiting up to 10 s of app time for it (e.g. the splash's Start). */
    View find(Predicate<View> match, String what) throws Exception {
        for (int tries = 0; tries < 100; tries++) {
            List<View> found = new ArrayList<>();
            // Each try reads the roots again, so views added during the previous idle are
            // included.
            for (View root : roots()) visit(root, v -> {
                if (match.test(v)) found.add(v);
            });
            // The last match in visit order is taken. Dialogs come after the activity, so a
            // matching view in an open dialog wins over one behind it.
            if (!found.isEmpty()) return found.get(found.size() - 1);
            Thread.sleep(5); // lets background work post its results
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("not on screen: " + what);
    }

    /** Calls action on each view shown on screen. */
    static void visit(View v, java.util.function.Consumer<View> action) {
        // The return comes before recursing, so a hidden or off-screen view is skipped together
        // with everything inside it.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        action.accept(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visit(((ViewGroup) v).getChildAt(i), action);
        }
    }

    void print(String step) {
        if (top() == null) {
            System.out.println("== " + step + " -> (the app has closed)");
            return;
        }
        StringBuilder out = new StringBuilder("== " + step + " -> " + top().getClass().getSimpleName() + "\n");
        for (View root : roots()) visit(root, v -> {
            // Clickable images with a content description print as <description>, which is the
            // name a click step uses for them.
            if (v instanceof ImageView && v.isClickable() && v.getContentDescription() != null) out.append('<').append(v.getContentDescription()).append(">\n");
            if (!(v instanceof TextView)) return;
            String t = text(v);
            // Check boxes show their state, edit texts show their id name and their hint while
            // empty, and empty plain texts are left out.
            if (v instanceof CompoundButton) out.append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ").append(t).append('\n');
            else if (v instanceof EditText) out.append('{').append(v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()))
                    .append("} ").append(t.isEmpty() ? ((EditText) v).getHint() : t).append('\n');
            else if (!t.isEmpty()) out.append(t).append('\n');
        });
        // Notes that settle collected since the last print, then cleared.
        out.append(notes);
        notes.setLength(0);
        // Compares by identity, so a toast already printed is not repeated, while a new toast with
        // the same text still prints.
        if (ShadowToast.getLatestToast() != toast) out.append("(toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toast = ShadowToast.getLatestToast();
        // An open request is printed on every screen until a grant or deny step answers it.
        if (asking != null) out.append("(asks for ").append(String.join(", ", asking.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))).append(")\n");
        System.out.print(out);
    }
}

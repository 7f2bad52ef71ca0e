/*
 * Serves as one BroadcastReceiver for many owners: each instance keeps a kind and a target, and
 * onReceive switches on kind, casts target and passes the broadcast on. Kind 3 fans the intent out
 * to every receiver in a registry whose filter has the intent's action, kind 7 turns the current
 * connectivity state into a code passed to jn0.d, and kind 4 keeps a user-present flag in step
 * with screen-off and user-present broadcasts. Kind 2, or any other kind not listed, fills the
 * battery screen's rows and gauges from a battery intent. The remaining kinds only call a method
 * on the target or post work to it. The two constructors differ only in argument order.
 */
package app.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import com.google.android.gms.internal.ads.ad0;
import com.google.android.gms.internal.ads.as0;
import com.google.android.gms.internal.ads.ga;
import com.google.android.gms.internal.ads.gm0;
import com.google.android.gms.internal.ads.jn0;
import com.google.android.gms.internal.ads.uh1;
import com.google.android.gms.internal.ads.z8;
import com.bralenor.hiddensettings.R;
import com.bralenor.hiddensettings.ui.activities.Activity_Battery_Info;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import models.InfoRow;
import power.PowerDefaults;

// Forwards a broadcast to the target object; kind selects how the target handles it.
public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and the type that target is cast to.
     */
    public final int kind;
    /**
     * Receives the broadcast's effect; its real type must match kind, or onReceive fails with a
     * ClassCastException.
     */
    public final Object target;

    /**
     * Same result as the other constructor, with the arguments in the opposite order.
     */
    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3: {
                broadcast.ReceiverRegistry registry = (broadcast.ReceiverRegistry) target;
                // Holding the registry's monitor keeps its filter map from changing during the
                // scan and the calls that follow.
                synchronized (registry) {
                    // Matching receivers are collected first and called after the scan, so a
                    // receiver that changes receiverFilters from its own onReceive does not
                    // disturb the map iterator.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = ((Map) registry.receiverFilters).entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
                return;
            }
            case 7: {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Maps the active network's type and subtype to the network type code passed on
                int subtype = 4;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            subtype = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Types 0, 4 and 5 are decided by the subtype, all others by the type
                            // alone.
                            if (type != 0 && type != 4 && type != 5) {
                                if (type == 1) {
                                    subtype = 2;
                                } else if (type != 6) {
                                    subtype = type != 9 ? 8 : 7;
                                } else {
                                    subtype = 5;
                                }
                            } else {
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        subtype = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        // These subtypes keep the starting code 4.
                                        break;
                                    case 13:
                                        subtype = 5;
                                        break;
                                    case 18:
                                        subtype = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only when as0.a is at least 29,
                                        // otherwise 0; an unlisted subtype such as 16 reaches the
                                        // default and gives 6.
                                        subtype = as0.a >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        subtype = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException unused) {
                        // A SecurityException while reading network info reports 0, the same as
                        // having no ConnectivityManager.
                        subtype = 0;
                    }
                } else {
                    subtype = 0;
                }
                // The code goes straight to jn0.d unless it is 5 and as0.a is at least 31; in that
                // case a gm0 wrapping the observer is registered on the main executor and then
                // unregistered.
                if (as0.a < 31 || subtype != 5) {
                    jn0.d(subtype, (jn0) target);
                } else {
                    jn0 observer = (jn0) target;
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (RuntimeException unused) {
                        // Failing to obtain the telephony service still reports 5, so the observer
                        // always receives a code from this branch.
                        jn0.d(5, observer);
                        return;
                    }
                    try {
                        // getClass() serves as a null check; a missing telephony service reports
                        // 5 like any other failure below.
                        telephonyManager.getClass();
                        gm0 callback = new gm0(observer);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException unused2) {
                        jn0.d(5, observer);
                    }
                }
                return;
            }
            case 6:
                ((ga) target).c(3);
                return;
            case 5:
                ((z8) target).d();
                return;
            case 1:
                // A null intent is ignored instead of being passed to the handler.
                if (intent != null) {
                    ((handlers.IntentHandler) target).onIntent(intent);
                    return;
                }
                return;
            case 4:
                // Only user-present sets the flag and only screen-off clears it; any other action
                // leaves it unchanged.
                if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                    ((screen.ScreenState) target).userPresent = true;
                    return;
                } else {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        ((screen.ScreenState) target).userPresent = false;
                        return;
                    }
                    return;
                }
            case 8: {
                uh1 notifier = (uh1) target;
                // The work is posted to notifier.b instead of running inside onReceive.
                notifier.b.post(new ad0(15, notifier));
                return;
            }
            case 0:
                ((Refresher) target).refresh();
                return;
            default: {
                Activity_Battery_Info activity = (Activity_Battery_Info) target;
                activity.getClass();
                // If the intent does not report a battery as present, no row or gauge is touched.
                if (intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {
                    int label;
                    switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            label = R.string.battery_health_good;
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            label = R.string.battery_health_overheat;
                            break;
                        case BatteryManager.BATTERY_HEALTH_DEAD:
                            label = R.string.battery_health_dead;
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            label = R.string.battery_health_over_voltage;
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            label = R.string.battery_health_unspecified_failure;
                            break;
                        case BatteryManager.BATTERY_HEALTH_COLD:
                            label = R.string.battery_health_cold;
                            break;
                        default:
                            label = -1;
                            break;
                    }
                    // Rows are addressed by fixed index: 0 technology, 1 health, 2 plugged state,
                    // 3 status, 4 temperature, 5 voltage, 6 capacity; the list must hold at least
                    // seven entries, and each write is followed by notifyItemChanged for the same
                    // index.
                    ArrayList<InfoRow> rows = activity.items;
                    // A health value outside the six mapped constants leaves row 1 as it was.
                    if (label != -1) {
                        rows.get(1).value = activity.getString(label);
                        activity.adapter.notifyItemChanged(1);
                    }
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // Both extras must be present; missing ones default to -1 and skip the gauge
                    // update.
                    if (level != -1 && scale != -1) {
                        // Float division, then truncation: level 45 of scale 50 gives 90, and
                        // level 2 of scale 3 gives 66.
                        int percent = (int) (((float) level) / ((float) scale) * 100.0f);
                        activity.binding.percentText.setText(percent + "%");
                        activity.binding.progressBar.setProgress(percent);
                        activity.binding.progressCircle.setProgress(percent);
                    }
                    int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                    // Plugged values other than AC, USB and wireless, including 0 when unplugged,
                    // show the none label.
                    rows.get(2).value = activity.getString(plugged != BatteryManager.BATTERY_PLUGGED_AC ? plugged != BatteryManager.BATTERY_PLUGGED_USB ? plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS ? R.string.battery_plugged_none : R.string.battery_plugged_wireless : R.string.battery_plugged_usb : R.string.battery_plugged_ac);
                    activity.adapter.notifyItemChanged(2);
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // Unknown status leaves row 3 unchanged; charging and full get their own
                    // labels, and every other status, including discharging, shows the discharging
                    // label.
                    if (status == BatteryManager.BATTERY_STATUS_UNKNOWN) {
                        label = -1;
                    } else if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                        label = R.string.battery_status_charging;
                    } else if (status != BatteryManager.BATTERY_STATUS_DISCHARGING) {
                        label = status == BatteryManager.BATTERY_STATUS_FULL ? R.string.battery_status_full : R.string.battery_status_discharging;
                    } else {
                        label = R.string.battery_status_discharging;
                    }
                    if (label != -1) {
                        rows.get(3).value = activity.getString(label);
                        activity.adapter.notifyItemChanged(3);
                    }
                    if (intent.getExtras() != null) {
                        String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                        // An empty technology string leaves row 0 unchanged.
                        if (!"".equals(technology)) {
                            rows.get(0).value = technology;
                            activity.adapter.notifyItemChanged(0);
                        }
                    }
                    int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    if (temperature > 0) {
                        // The extra is read as tenths of a degree: 305 is shown as 30.5 °C; zero
                        // or negative values skip the row.
                        float celsius = ((float) temperature) / 10.0f;
                        rows.get(4).value = celsius + " °C";
                        activity.adapter.notifyItemChanged(4);
                    }
                    int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                    // The voltage extra is shown in millivolts unchanged; zero, also the default
                    // when missing, skips the row.
                    if (voltage > 0) {
                        rows.get(5).value = voltage + " mV";
                        activity.adapter.notifyItemChanged(5);
                    }
                    // Reads the capacity through the hidden PowerProfile class, falling back on failure
                    double reportedCapacity;
                    try {
                        // PowerProfile is reached by reflection because it is an internal class.
                        // Any failure, such as a missing class or method, falls back to
                        // computeBatteryCapacity.
                        reportedCapacity = (Double) Class.forName("com.android.internal.os.PowerProfile")
                                .getMethod("getBatteryCapacity")
                                .invoke(Class.forName("com.android.internal.os.PowerProfile")
                                .getConstructor(Context.class).newInstance(activity));
                    } catch (Exception e) {
                        reportedCapacity = Activity_Battery_Info.computeBatteryCapacity(activity);
                    }
                    // A reported capacity equal to PowerDefaults.defaultCapacity is also replaced
                    // by computeBatteryCapacity. The cast to long truncates, so 4000.7 shows as
                    // 4000.
                    long capacity = (long) (reportedCapacity == PowerDefaults.defaultCapacity ? Activity_Battery_Info.computeBatteryCapacity(activity) : reportedCapacity);
                    // A capacity of zero or less leaves row 6 unchanged.
                    if (capacity > 0) {
                        rows.get(6).value = capacity + " mah";
                        activity.adapter.notifyItemChanged(6);
                    }
                }
                return;
            }
        }
    }
}

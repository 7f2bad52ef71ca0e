/*
 * A Kotlin suspend lambda written as a state machine whose position is kept in label. The first
 * invokeSuspend call starts the IO load and may return the suspended marker. The coroutine
 * machinery then calls it again with the load's result, and that second pass goes straight to
 * showing the list. invoke runs each launch on a fresh instance made by create.
 */
package loaders;

import android.view.View;

import com.bralenor.hiddensettings.ui.settings_shortcuts.AllAppsActivity;

import java.util.List;

import applist.AppListAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import model.AppInfo;
import ui.shortcuts.AllAppsLoader;

/**
 * The coroutine AllAppsActivity launches: loads the apps on the IO dispatcher through
 * AllAppsLoader, then, back on the main thread, shows them in the list.
 */
public final class ShortcutsSetupBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AllAppsActivity activity;
    /** 0 before the load, 1 once it was started. */
    public int label;

    public ShortcutsSetupBlock(AllAppsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // The label is set before the load starts, so the resumed call takes the else branch
            // instead of starting a second load.
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new AllAppsLoader(activity, null), this);
            // If withContext finished without suspending, result already holds the app list, and
            // this same call falls through to show it.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // On the resumed pass, result is AllAppsLoader's list, or a failure that
            // throwOnFailure rethrows here.
            ResultKt.throwOnFailure(result);
        }
        // These UI updates run after withContext has returned, so they run on the launching
        // context rather than on IO.
        List<AppInfo> apps = (List<AppInfo>) result;
        activity.apps = apps;
        // activity.apps and the adapter start out with the same list object.
        activity.appAdapter = new AppListAdapter(activity, apps);
        activity.appAdapter.listener = activity;
        activity.binding.list.setAdapter(activity.appAdapter);
        activity.binding.llBody.setVisibility(View.VISIBLE);
        activity.binding.llLoading.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity reference is carried over. The new instance's label starts at 0, so it
        // begins with the load.
        return (Continuation) new ShortcutsSetupBlock(activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each call builds a new instance and runs its first step right away.
        return ((ShortcutsSetupBlock) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

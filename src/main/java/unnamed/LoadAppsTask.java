/*
 * Runs two suspend blocks for the app manager, picked by kind. The first constructor passes its
 * kind with the activity as target; the second fixes kind 1 with an adapter, row holder, entry and
 * size. Each launch goes through combine, so it runs on a fresh frame whose state starts at 0.
 * Kind 1 calls loadAppItemIcon. Any other kind takes the activity path: CoroutineTask 5 builds the
 * list, which goes to the adapter and the empty view.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.feature.appmanage.AppManageActivity;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The app manager's suspend blocks. Kind 0: loads the launchable apps as entries, ticked when
 * chosen for the home screen (CoroutineTask 5), shows them and shows tv_empty_apps when there are
 * none. Kind 1: loads a row's icon (loadAppItemIcon), kept only while the row still shows that
 * package.
 */
public final class LoadAppsTask extends SuspendLambdaBase implements Combiner {
    public final int kind;
    public final Object target;
    public final AppItemHolder holder;
    public final AppEntry entry;
    public final int size;
    /**
     * 0 until the suspending call has been made, then 1. A resume with state 1 skips the call and
     * uses result.
     */
    private int state;

    public LoadAppsTask(AppManageActivity activity, Continuation completion, int kind) {
        this(kind, activity, null, null, 0, completion);
    }

    public LoadAppsTask(AppAdapter adapter, AppItemHolder holder, AppEntry entry, int size, Continuation completion) {
        this(1, adapter, holder, entry, size, completion);
    }

    private LoadAppsTask(int kind, Object target, AppItemHolder holder, AppEntry entry, int size, Continuation completion) {
        super(2, completion);
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.entry = entry;
        this.size = size;
    }

    @Override
    public final Continuation createFrame(Continuation completion, Object value) {
        // The new frame's state is 0, so it starts from the top rather than continuing this frame.
        return new LoadAppsTask(this.kind, this.target, this.holder, this.entry, this.size, completion);
    }

    @Override
    public final Object combine(Object scope, Object completion) {
        return ((LoadAppsTask) createFrame((Continuation) completion, scope)).invokeSuspendRaw(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspendRaw(Object result) {
        if (this.kind == 1) {
            try {
                kotlin.ResultKt.throwOnFailure(result);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable e) {
                // An icon that fails to load leaves the default icon.
                return kotlin.Unit.INSTANCE;
            }
            // state is set before the call. If loadAppItemIcon suspends and this frame is resumed,
            // the icon load does not start again and Unit is returned.
            if (this.state == 0) {
                this.state = 1;
                AppAdapter adapter = (AppAdapter) this.target;
                Object done = IncomingCallSuspendLambdaKt.loadAppItemIcon(this.holder.itemView.getContext(), this.entry, this.size, this.holder, adapter, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        kotlin.ResultKt.throwOnFailure(result);
        AppManageActivity activity = (AppManageActivity) this.target;
        // On first entry CoroutineTask runs with this frame as its continuation. If it suspends,
        // the resumed result is its list.
        if (this.state == 0) {
            this.state = 1;
            HomeAppRepository repository = (HomeAppRepository) activity.lazyHolder.getValue();
            EntryPicker picker = new EntryPicker(new PickerSelection(activity.launcherPreferences.settingsStore.getSelectedPackages()));
            result = new CoroutineTask(repository, picker, this, 5).invokeSuspendRaw(kotlin.Unit.INSTANCE);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        // If CoroutineTask returned without suspending, result already holds its list, so both
        // ways arrive here with the same value.
        List entries = (List) result;
        activity.adapter.submitList(entries);
        // An empty list shows the empty view. Any entry hides it with GONE, so it takes no space.
        activity.emptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}

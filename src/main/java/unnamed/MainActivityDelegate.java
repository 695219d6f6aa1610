/*
 * Binds a MainActivity to one of two callbacks chosen by kind: kind 0 renders a HomeUiState, and
 * any other value applies a HomeSettingsState. invoke casts the emitted value to the matching
 * type, runs the callback, and returns UnitResult.INSTANCE. createFunctionReference describes the
 * same target as a BoundFunctionReference, and equals and hashCode are computed from that
 * reference rather than from the fields.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.home.MainActivity;

import java.util.List;

public final class MainActivityDelegate implements ContinuationState, FunctionReferenceHolder {
    /**
     * 0 selects renderHomeState; every other value, negative ones included, selects applySettings.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityDelegate(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final BoundFunctionReference createFunctionReference() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            default:
                return new BoundFunctionReference(2, mainActivity, MainActivity.class, "applySettings", "applySettings(Lcom/dalneria/launcher/feature/home/HomeSettingsState;)V", 4);
            case 0:
                return new BoundFunctionReference(2, mainActivity, MainActivity.class, "renderHomeState", "renderHomeState(Lcom/dalneria/launcher/feature/home/HomeUiState;)V", 4);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            default:
                boolean equals = false;
                // Only objects that are both a ContinuationState and a FunctionReferenceHolder can
                // match, so null or any other type gives false.
                if ((obj instanceof ContinuationState) && (obj instanceof FunctionReferenceHolder)) {
                    return createFunctionReference().equals(((FunctionReferenceHolder) obj).createFunctionReference());
                }
                return equals;
            case 0:
                if ((obj instanceof ContinuationState) && (obj instanceof FunctionReferenceHolder)) {
                    return createFunctionReference().equals(((FunctionReferenceHolder) obj).createFunctionReference());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default:
                return createFunctionReference().hashCode();
            case 0:
                return createFunctionReference().hashCode();
        }
    }

    @Override
    public final Object invoke(Object obj, CoroutineContinuation continuation) {
        int i = this.kind;
        Object unit = UnitResult.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (i) {
            default:
                int stable = MainActivity.STABLE;
                mainActivity.applySettings((HomeSettingsState) obj);
                return unit;
            case 0:
                HomeUiState state = (HomeUiState) obj;
                // adapter and statusController must be set before the first state arrives; if
                // either is null, throwUninitialized is called with that field's name.
                ItemListAdapter itemListAdapter = mainActivity.adapter;
                if (itemListAdapter != null) {
                    List items = state.getItems();
                    // The TaggedRunnable, which carries the activity and this state, is passed to
                    // submitList as its commit callback.
                    TaggedRunnable onCommitted = new TaggedRunnable(5, mainActivity, state);
                    itemListAdapter.differ.submitList(items, onCommitted);
                    CityViewHolder cityViewHolder = mainActivity.statusController;
                    if (cityViewHolder == null) {
                        CornerTreatmentFactory.throwUninitialized("statusController");
                        throw null;
                    }
                    // Each state that is not ready shows the status panel with its own title and
                    // message: loading passes true and no action, empty offers settings through
                    // third, and error offers retry through second.
                    if (state instanceof HomeUiStateLoading) {
                        cityViewHolder.showStatus(R.string.home_status_loading_title, R.string.home_status_loading_message, true, null, null);
                    } else if (state instanceof HomeUiStateEmpty) {
                        cityViewHolder.showStatus(R.string.home_status_empty_title, R.string.home_status_empty_message, false, R.string.action_go_to_settings, (StatusAction) cityViewHolder.third);
                    } else if (state instanceof HomeUiStateError) {
                        cityViewHolder.showStatus(R.string.home_status_error_title, R.string.home_status_error_message, false, R.string.action_retry, (StatusAction) cityViewHolder.second);
                    } else if (state instanceof HomeUiStateReady) {
                        // Ready hides the container, the indicator and the action button, and
                        // clears the button's listener so the hidden button keeps no action.
                        StatusBinding binding = (StatusBinding) cityViewHolder.first;
                        View view = binding.actionButton;
                        View view2 = binding.statusContainer;
                        view2.setVisibility(View.GONE);
                        binding.statusIndicator.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        view.setOnClickListener(null);
                    } else {
                        // Any other HomeUiState subtype is reported as an unexpected branch, and
                        // the method then returns null instead of the unit value.
                        Assertions.unexpectedBranch();
                        unit = null;
                    }
                    return unit;
                }
                CornerTreatmentFactory.throwUninitialized("adapter");
                throw null;
        }
    }
}

/*
 * Keeps three mutable states for items, query and enabled, plus an event buffer, and exposes them
 * as read-only flows. Two derived flows are collected with stateIn in the view model's scope.
 * restartJob cancels the running load, if there is one, before launching a new CoroutineTask, so
 * each call replaces the previous load. setEnabled ignores a value equal to the current one and
 * clears the query when the view model is disabled.
 */
package unnamed;

import android.content.ContentResolver;

public final class SettingsViewModel extends ScopedViewModel {

    public final ContentResolver resolver;
    public final AppDatabase database;
    public final CityViewHolder scope;

    public final AtomicStateRef itemsState;
    public final AtomicStateRef queryState;
    public final AtomicStateRef enabledState;
    public final EventBuffer eventChannel;

    public final ReadOnlyFlow queryFlow;
    public final ReadOnlyFlow enabledFlow;
    public final ReadOnlyFlow eventFlow;
    public final ReadOnlyFlow stateFlow;
    public final ReadOnlyFlow resultFlow;

    public LoggingExceptionHandler job;
    public LoggingExceptionHandler pendingJob;
    public String lastQuery;

    public SettingsViewModel(ContentResolver resolver, AppDatabase database, CityViewHolder dispatcher) {
        this.resolver = resolver;
        this.database = database;
        this.scope = dispatcher;
        this.itemsState = CornerTreatmentFactory.createState(EmptyLists.INSTANCE);
        this.queryState = CornerTreatmentFactory.createState("");
        this.enabledState = CornerTreatmentFactory.createState(Boolean.FALSE);
        this.eventChannel = DiffItemCallback.newEventBuffer(8);

        this.queryFlow = new ReadOnlyFlow(queryState, 1);
        this.enabledFlow = new ReadOnlyFlow(enabledState, 1);
        this.eventFlow = new ReadOnlyFlow(eventChannel, 0);

        // The combined flow merges items, query and enabled through SearchFilterLambda.
        GradientColors combinedState = new GradientColors(21,
                new CollectableFlow[]{itemsState, queryState, enabledState},
                new SearchFilterLambda(4, null, 0));
        // Both derived flows are collected in DiffItemCallback.scopeOf(this). Until upstream emits
        // they hold an empty list and 0.
        this.stateFlow = CornerTreatmentFactory.stateIn(combinedState, DiffItemCallback.scopeOf(this), EmptyLists.INSTANCE);

        // resultFlow depends on itemsState alone and starts at 0.
        ValueHolder pagedWithHeaders = new ValueHolder(itemsState, 1);
        this.resultFlow = CornerTreatmentFactory.stateIn(pagedWithHeaders, DiffItemCallback.scopeOf(this), 0);
    }

    public final void restartJob() {
        // The previous job is cancelled before the new launch, and job then holds only the newest
        // one.
        Job active = job;
        if (active != null) active.cancel();
        this.job = AppUtils.launch(DiffItemCallback.scopeOf(this), null, null,
                new CoroutineTask(this, null, 11), 3);
    }

    /** The load under the name ClickAction's retry calls it by. */
    public final void reload(boolean force) { restartJob(); }

    public final void setEnabled(boolean value) {
        AtomicStateRef flag = enabledState;
        // An equal value returns early, so the state is not updated and the query is not reset.
        if (((Boolean) flag.getValue()).booleanValue() == value) return;
        flag.updateState(null, value);
        // Disabling also resets the query: with enabled true and query "cafe", setEnabled(false)
        // leaves enabled false and the query "".
        if (!value) {
            queryState.getClass();
            queryState.updateState(null, "");
        }
    }
}

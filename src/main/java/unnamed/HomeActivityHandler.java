/*
 * Runs one of two home-screen callbacks, chosen by mode. Mode 0 takes the home item list, keeps
 * only app entries, passes their package names in order to the app order held by the view model's
 * home repository, saves that order when it changed, and logs a navigation event. Any other mode
 * takes a time snapshot and refreshes the header's time, date and lunar text. Both branches need
 * the activity's view model to be set, mode 1 also needs the header controller, and both return
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import android.widget.TextView;

import com.dalneria.launcher.feature.home.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/* Adapter implementation of Transformer. Represents handlers wired to home activity. */
public final class HomeActivityHandler implements Transformer {

    /* Execution mode toggle; 0 = persist reorder, otherwise update header */
    public final int mode;
    /* The home activity instance */
    public final MainActivity activity;

    public HomeActivityHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object apply2(Object obj) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        MainActivity mainActivity = activity;
        switch (mode) {
            case 0:
                List<HomeAppItem> list = (List) obj;
                int stableFlag = MainActivity.stableFlag;
                list.getClass();
                ForecastJob viewModel = mainActivity.viewModel;
                if (viewModel == null) {
                    CornerTreatmentFactory.throwUninitialized("viewModel");
                    throw null;
                }
                GradientColors executor = viewModel.homeRepository;
                // Non-APP entries are dropped, so [APP a, other x, APP b] yields [a, b] as the
                // stored order.
                ArrayList apps = new ArrayList();
                for (Object item : list) {
                    if (((HomeAppItem) item).type == CallEntryType.APP) {
                        apps.add(item);
                    }
                }
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(apps, 10));
                Iterator it = apps.iterator();
                while (it.hasNext()) {
                    arrayList.add(((HomeAppItem) it.next()).packageName);
                }
                executor.getClass();
                AppListHolder listManager = (AppListHolder) executor.listHolder;
                // The "app_order" key is saved only when update returns true, so an unchanged
                // order causes no write.
                if (listManager.appOrder.update(arrayList)) {
                    listManager.persist("app_order");
                }
                DiagnosticLogger logger = DiagnosticLogger.INSTANCE;
                Map map = FeatureFlags.flagValues;
                // A fresh random UUID is attached on each call, so repeated reorders log distinct
                // events.
                logger.log(activity, AppUtils.copyWithName(FeatureFlags.buildEvent("首页应用顺序已调整", "reorder_home_apps", EventCategory.NAVIGATION, null, null, null, null, 120), UUID.randomUUID().toString()));
                return unit;
            default:
                TimeSnapshot snapshot = (TimeSnapshot) obj;
                HeaderController header = mainActivity.headerController;
                if (header == null) {
                    CornerTreatmentFactory.throwUninitialized("headerController");
                    throw null;
                }
                ForecastJob homeViewModel = mainActivity.viewModel;
                if (homeViewModel == null) {
                    CornerTreatmentFactory.throwUninitialized("viewModel");
                    throw null;
                }
                boolean skipAnimation = ((HomeUiState) ((AtomicStateRef) homeViewModel.displayState.current).getValue()).skipAnimation;
                snapshot.getClass();
                HeaderBinding views = (HeaderBinding) header.binding;
                TextView textView = views.timeView;
                // Equal text skips both the update and the shownTime write.
                if (!CornerTreatmentFactory.areEqual(textView.getText(), snapshot.timeText)) {
                    String time = snapshot.timeText;
                    // The first time shown (shownTime null) or a skipped animation sets the text
                    // at once; otherwise the view fades to 0.45 alpha over 90 ms and an end action
                    // built with header and snapshot runs.
                    if (header.shownTime != null && !skipAnimation) {
                        textView.animate().cancel();
                        textView.animate().alpha(0.45f).setDuration(90L).withEndAction(new ActionRunnable(9, header, snapshot)).start();
                    } else {
                        textView.setText(time);
                    }
                    // shownTime is recorded before any fade ends, so the next differing snapshot
                    // animates.
                    header.shownTime = time;
                }
                int day = snapshot.dayKey;
                // Date and lunar text are rewritten only when the day key changes, not on every
                // time tick.
                if (day != header.dayKey) {
                    header.dayKey = day;
                    views.dateView.setText(snapshot.dateText);
                    views.lunarView.setText(snapshot.lunarText);
                }
                return unit;
        }
    }

}

/*
 * Handles four kinds of two-argument callbacks, chosen by the kind number passed at construction,
 * with target cast to whatever that branch needs. They are: toggling an app on the home screen
 * from the app management list, showing a picked contact photo, checking coroutine context
 * elements during a flow emission, and finding the first of several strings in a text. The app
 * toggle updates the stored selection and order in SharedPreferences, tells listeners, refreshes
 * the adapter list and records a usage event. The photo branches cancel any running photo job
 * before showing the new bitmap.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.dalneria.launcher.feature.appmanage.AppManageActivity;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.UUID;

public final class ActionDispatcher implements BinaryFunction {
    /**
     * Selects the branch in combine: 0 app toggle, 1 contact photo, 2 context check, 3
     * multi-string search, any other value video-call photo.
     */
    public final int kind;
    /**
     * Cast differently per kind: AppManageActivity, PhoneContactActivity, ResultHolder, a List of
     * String candidates, or VideoCallActivity for the default branch.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns Unit for the UI branches, a boxed Integer count for kind 2, and for kind 3 either
     * null or a NamedValue of (start index, matched length).
     */
    @Override
    public final Object combine(Object obj, Object obj2) {
        Object candidate;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppEntry appInfo = (AppEntry) obj;
                boolean isChecked = ((Boolean) obj2).booleanValue();
                AppEntry item = appInfo;
                boolean checked = isChecked;
                String packageName = item.packageName;
                AppListHolder launcherPreferences = ((AppManageActivity) target).launcherPreferences;
                if (launcherPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("launcherPreferences");
                    throw null;
                }
                SettingsStore settingsStore = launcherPreferences.settingsStore;
                List<String> oldApps = settingsStore.getAppOrder();
                Set<String> oldSelected = settingsStore.getSelectedPackages();
                // Preferences are written only when the requested state differs from the stored
                // one; the adapter refresh and the event below still run on every call.
                if (oldSelected.contains(packageName) != checked) {
                    Set newSelected = CollectionsKt.toMutableSet(oldSelected);
                    if (checked) {
                        newSelected.add(packageName);
                    } else {
                        newSelected.remove(packageName);
                    }
                    SharedPreferences.Editor editor = settingsStore.prefs.edit();
                    editor.putStringSet("selected_packages", newSelected);
                    // apply writes asynchronously, so the selected set is stored before the order
                    // is rebuilt, without blocking the UI thread.
                    editor.apply();
                    // Rebuild the stored order without this package; a newly added one goes last
                    MultiSourceIterable storedOrder = new MultiSourceIterable(1, settingsStore.getAppOrder());
                    // The stored order runs through mapping and filtering steps before the package
                    // is dropped. For example, if the result is [a, b, c], unchecking b stores [a,
                    // c] and checking d stores [a, b, c, d].
                    MappedSequence mapped = new MappedSequence(storedOrder, new MappingFunction(4), 1);
                    Iterable orderedApps = SequenceUtils.toList(SequenceUtils.transform(new FilteredSequence(mapped, true, new MappingFunction(5))));
                    List mutableOrder = new ArrayList();
                    for (Object packageNameItem : orderedApps) {
                        String all = (String) packageNameItem;
                        if (!Intrinsics.areEqual(all, packageName)) {
                            mutableOrder.add(packageNameItem);
                        }
                    }
                    if (checked) {
                        mutableOrder.add(packageName);
                    }
                    settingsStore.setAppOrder(mutableOrder);
                    // Listeners always hear about the package key once the selection changed; the
                    // separate app_order notice follows only if the order list itself differs.
                    launcherPreferences.notifyChanged(packageName);
                    List<String> newApps = settingsStore.getAppOrder();
                    // oldApps was read before any write, so this compares the order from before
                    // the toggle with the order from after it.
                    if (!oldApps.equals(newApps)) {
                        launcherPreferences.notifyChanged("app_order");
                    }
                }
                HomeAppRepository appRepository = (HomeAppRepository) ((AppManageActivity) target).lazyHolder.getValue();
                // Runs even when nothing was written, so each toggle bumps the repository's
                // counter and marks it visible.
                appRepository.activeCount.incrementAndGet();
                appRepository.visible = true;
                ItemListAdapter itemListAdapter = ((AppManageActivity) target).adapter;
                if (itemListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List<AppEntry> currentList = itemListAdapter.differ.currentList;
                // The new list is sized from the current list; only the entry with a matching
                // package name is replaced.
                List updatedList = new ArrayList(IterablesKt.collectionSizeOrDefault(currentList, 10));
                for (Object appInfoItem : currentList) {
                    AppEntry selectedItem = (AppEntry) appInfoItem;
                    if (selectedItem.packageName.equals(packageName)) {
                        String availableText = selectedItem.packageName;
                        String packageLabel = selectedItem.label;
                        // A fresh AppEntry carrying the new checked flag is built rather than
                        // changing the old one, so the differ sees a new object for that row.
                        selectedItem = new AppEntry(availableText, packageLabel, checked);
                    }
                    updatedList.add(selectedItem);
                }
                // A null commit callback means nothing runs after the diff is applied.
                itemListAdapter.differ.submitList(updatedList, null);
                DiagnosticLogger logger = DiagnosticLogger.INSTANCE;
                // The display label and event name both follow checked: add_home_app when checked,
                // remove_home_app when not.
                LobsterUsageEvent pageView = FeatureFlags.createPageView(checked ? "\u9996\u9875\u5e94\u7528\u5df2\u6dfb\u52a0" : "\u9996\u9875\u5e94\u7528\u5df2\u79fb\u9664", checked ? "add_home_app" : "remove_home_app", EventCategory.NAVIGATION, null, null, null, null, 120);
                // Each toggle event gets its own random session id.
                String sessionId = UUID.randomUUID().toString();
                logger.record((AppManageActivity) target, AppUtils.withSessionId(pageView, sessionId));
                return Unit.INSTANCE;
            case 1:
                Uri uri = (Uri) obj;
                Bitmap bitmap = (Bitmap) obj2;
                ((PhoneContactActivity) target).photoUri = uri.toString();
                JobSupport job = ((PhoneContactActivity) target).photoJob;
                if (job != null) {
                    // Cancels the photo job still running, if any, before this bitmap is shown.
                    job.cancel(null);
                }
                ImageView imageView = ((PhoneContactActivity) target).photoView;
                if (imageView != null) {
                    // Clears tint, color filter and padding so the bitmap is drawn unaltered and
                    // fills the view's bounds.
                    imageView.setImageTintList(null);
                    imageView.clearColorFilter();
                    imageView.setPadding(0, 0, 0, 0);
                    imageView.setImageBitmap(bitmap);
                }
                return Unit.INSTANCE;
            case 2:
                // Counts context elements and rejects emissions from a coroutine other than the collector's
                int count = ((Integer) obj).intValue();
                // Called once per element of the collector's context, with count as the running
                // total; the matching element is looked up by key in the holder's context.
                CoroutineContext.Element collectContext = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = collectContext.getKey();
                CoroutineContext.Element emissionElement = ((ResultHolder) target).context.get(key);
                // For the Job key, walks up from the element's job through ScopedCoroutine parents
                // until it reaches the expected job or stops at a job of another type.
                if (key == CallDiagnostics.jobKey) {
                    Job expectedParent = (Job) emissionElement;
                    Job collectParent = (Job) collectContext;
                    while (true) {
                        if (collectParent == null) {
                            collectParent = null;
                            break;
                        } else if (collectParent == expectedParent || !(collectParent instanceof ScopedCoroutine)) {
                            break;
                        } else {
                            ScopedCoroutine jobNode = (ScopedCoroutine) collectParent;
                            // The parent comes from the job's parent-handle field; with no handle
                            // the walk ends at null.
                            ParentHandle parent = (ParentHandle) JobSupport.PARENT_HANDLE.get(jobNode);
                            collectParent = parent != null ? parent.getParent() : null;
                        }
                    }
                    // If the walk ends anywhere other than the expected job, the emission came
                    // from another coroutine and the call fails.
                    if (collectParent != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + collectParent + ", expected child of " + expectedParent + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null job on both sides passes the check but does not add to the count.
                    if (expectedParent != null) {
                        count++;
                    }
                } else if (collectContext != emissionElement) {
                    // A mismatch on any other key sets the count to Integer.MIN_VALUE, so later
                    // increments still leave it negative.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return Integer.valueOf(count);
            case 3:
                // Finds the first candidate occurring at or after the start index, as (index, length)
                List candidates = (List) target;
                CharSequence sequence = (CharSequence) obj;
                // The start index can be negative: the multi-candidate path clamps it to 0, while
                // the single-candidate path passes it on as given.
                int index = ((Integer) obj2).intValue();
                NamedValue match;
                search:
                {
                    // A single candidate is searched with a plain indexOf; the match is stored as
                    // (position, candidate text).
                    if (candidates.size() == 1) {
                        int size = candidates.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            Assertions.fail("List has more than one element.");
                            return null;
                        }
                        String pkgName = (String) candidates.get(0);
                        int found = StringExt.indexOf(sequence, pkgName, index, false, 4);
                        if (found >= 0) {
                            match = new NamedValue(Integer.valueOf(found), pkgName);
                        } else {
                            match = null;
                        }
                    } else {
                        // Each position from startIndex up to last is tried in turn, and at each
                        // position the candidates are tried in list order. For "abcab" with
                        // candidates [ca, b] from 0, position 0 matches neither and position 1
                        // matches b, so the result is (1, 1).
                        int startIndex = index < 0 ? 0 : index;
                        int last = new ValueSpec(startIndex, sequence.length(), 1).last;
                        boolean isPlainString = sequence instanceof String;
                        int position = startIndex;
                        // A String text uses String.regionMatches directly; any other CharSequence
                        // goes through StringExt.regionMatches with false passed.
                        if (isPlainString) {
                            if (position <= last) {
                                while (true) {
                                    Iterator it = candidates.iterator();
                                    while (true) {
                                        if (it.hasNext()) {
                                            candidate = it.next();
                                            String candidateText = (String) candidate;
                                            if (candidateText.regionMatches(0, (String) sequence, position, candidateText.length())) {
                                                break;
                                            }
                                        } else {
                                            candidate = null;
                                            break;
                                        }
                                    }
                                    // With no candidate matching here, the search stops after last
                                    // and otherwise moves one position on.
                                    if (((String) candidate) == null) {
                                        if (position == last) {
                                            break;
                                        }
                                        position++;
                                    } else {
                                        // The first candidate in list order wins at a position,
                                        // even when a later candidate is longer.
                                        match = new NamedValue(Integer.valueOf(position), candidate);
                                        break search;
                                    }
                                }
                            }
                            match = null;
                        } else {
                            if (position <= last) {
                                while (true) {
                                    Iterator it2 = candidates.iterator();
                                    while (true) {
                                        if (it2.hasNext()) {
                                            candidate = it2.next();
                                            String candidateText = (String) candidate;
                                            if (StringExt.regionMatches(candidateText, sequence, position, candidateText.length(), false)) {
                                                break;
                                            }
                                        } else {
                                            candidate = null;
                                            break;
                                        }
                                    }
                                    if (((String) candidate) == null) {
                                        if (position == last) {
                                            break;
                                        }
                                        position++;
                                    } else {
                                        match = new NamedValue(Integer.valueOf(position), candidate);
                                        break search;
                                    }
                                }
                            }
                            match = null;
                        }
                    }
                }
                if (match != null) {
                    // Turns the (position, text) pair into (position, length) for the caller.
                    return new NamedValue(match.first, Integer.valueOf(((String) match.second).length()));
                }
                return null;
            default:
                Uri uri2 = (Uri) obj;
                Bitmap bitmap2 = (Bitmap) obj2;
                // The video-call screen keeps its photo state in the dialog controller; this
                // branch fails when that controller is not yet set.
                VideoCallHolder videoCallHolder = ((VideoCallActivity) target).dialogController;
                if (videoCallHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogController");
                    throw null;
                }
                videoCallHolder.photoUri = uri2.toString();
                JobSupport job2 = videoCallHolder.photoJob;
                // Any running photo job is cancelled, as in the contact branch, before the new
                // bitmap is shown.
                if (job2 != null) {
                    job2.cancel(null);
                }
                ImageView imageView2 = videoCallHolder.photoView;
                if (imageView2 != null) {
                    imageView2.setImageTintList(null);
                    imageView2.clearColorFilter();
                    imageView2.setPadding(0, 0, 0, 0);
                    imageView2.setImageBitmap(bitmap2);
                }
                return Unit.INSTANCE;
        }
    }
}

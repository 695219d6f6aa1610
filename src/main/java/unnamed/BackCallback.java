package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.home.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Base for a back callback: it holds the controller it was added to and an enabled flag that
 * dispatchBack always clears once it has run.
 */
public abstract class BackCallback {

	public BubbleOverlayController callbackQueue;

	public boolean enabled;

	public BackCallback() {
	}

	/**
	 * Runs only if this callback is the manager's active input with priority -1. Otherwise the
	 * call just clears enabled. With no controller attached it fails.
	 */
	public final void dispatchBack() {
		BubbleOverlayController callbackQueue = this.callbackQueue;
		if (callbackQueue != null) {
			// When not yet enabled, a session is started first so this callback can become the
			// active input.
			if (!enabled) {
				callbackQueue.startSession(this, null);
			}
			CallbackStack manager = (CallbackStack) callbackQueue.manager;
			DispatcherLink link = (DispatcherLink) callbackQueue.link;
			if (equals(manager.activeInput)) {
				int priority = manager.activePriority;
				int index = -1;
				if (-1 == priority) {
					CallbackEntry entry = manager.activeEntry;
					if (entry == null) {
						entry = manager.findEnabledEntry(-1);
					}
					// The active entry, priority and input are cleared before any handler runs, so
					// the handler sees no active input.
					manager.activeEntry = null;
					manager.activePriority = 0;
					manager.activeInput = null;
					// With no enabled entry, the dispatcher's fallback runnable handles the press.
					if (entry == null) {
						((BackPressDispatcher) link.dispatcher).onBackPressedRunnable.run();
					} else {
						StateNotifier handler = entry.handler;
						switch (handler.priority) {
							case 0: {
								FragmentStackHost fragments = (FragmentStackHost) handler.tag;
								fragments.execPendingActions(true);
								if (fragments.backCallback.enabled) {
									fragments.execPendingActions(false);
									fragments.ensureExecReady(true);
									ArrayList records = fragments.tmpRecords;
									ArrayList isPop = fragments.tmpIsPop;
									ArrayList backStack = fragments.backStack;
									if (backStack != null && !backStack.isEmpty()) {
										// Only the top record is popped: index equals the last
										// position, so the loop below runs once.
										index = fragments.backStack.size() - 1;
									}
									if (index >= 0) {
										for (int i = fragments.backStack.size() - 1; i >= index; i--) {
											records.add((BackStackEntry) fragments.backStack.remove(i));
											isPop.add(Boolean.TRUE);
										}
										fragments.executingActions = true;
										try {
											fragments.removeRedundantOperations(fragments.tmpRecords, fragments.tmpIsPop);
										} finally {
											fragments.cleanupExec();
										}
									}
									fragments.updateOnBackPressedEnabled();
									((HashMap) fragments.store.active).values().removeAll(Collections.singleton(null));
									break;
								}
								// When the fragment callback is disabled, the press is passed on
								// to the host's own dispatcher.
								fragments.hostCallbacks.getDispatcher().onBackPressed();
								break;
							}
							case 1: {
								Context context = (MainActivity) handler.tag;
								// Duration 0 is Toast.LENGTH_SHORT.
								Toast.makeText(context, context.getString(R.string.home_toast_already_here), Toast.LENGTH_SHORT).show();
								break;
							}
							default: {
								((BackEventTarget) handler.tag).handleBack(handler);
								break;
							}
						}
					}
					StateHolder state = manager.state;
					state.updateState(null, BackState.RESET);
				}
			}
			enabled = false;
			return;
		}
		Assertions.fail("This input is not added to any dispatcher.");
	}

	public void onEnabledChanged(boolean enabled) {
	}
}

package com.dalneria.launcher.feature.videocall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.common.ui.PageStateView;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.ActionDispatcher;
import unnamed.AppDatabase;
import unnamed.AppListHolder;
import unnamed.CallLauncher;
import unnamed.CallStateStore;
import unnamed.ClickAction;
import unnamed.ClickActionListener;
import unnamed.ContactListModelKt;
import unnamed.GradientColors;
import unnamed.HostContext;
import unnamed.ListLoadFailed;
import unnamed.ListSaveDone;
import unnamed.ListSaveFailed;
import unnamed.ResultContract;
import unnamed.ResultDispatcher;
import unnamed.ResultLauncher;
import unnamed.SearchHolder;
import unnamed.TaskScope;
import unnamed.TextToSpeechManager;
import unnamed.UriAccess;
import unnamed.VideoCallActions;
import unnamed.VideoCallHolder;
import unnamed.VideoCallStateUpdate;
import unnamed.VideoContactAdapter;
import unnamed.WeChatVideoCallController;

/**
 * The video contacts (home tile wechat_video; Settings opens it with extra_start_in_manage_mode):
 * a tap confirms and calls through the messaging app; in manage mode a tap edits the contact and
 * the add button adds one. The call's progress shows under the title; an empty list or a failed
 * read shows the page-state panel (add, or retry).
 */
public final class VideoCallActivity extends HostContext {
    public static final int STABLE = 0;
    public static final int $stable = 0;
    public static final int initMarker = 0;
    public static final String EXTRA_START_IN_MANAGE_MODE = "extra_start_in_manage_mode";

    public WeChatVideoCallController coordinator;
    public VideoCallHolder dialogController;
    public SearchHolder viewModel;
    public GradientColors avatarEditor;
    public VideoContactAdapter adapter;
    public TextView statusText;
    public PageStateView pageState;
    public ResultLauncher photoPicker;
    public TextToSpeechManager speech;
    private final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    // A change of the saved contacts (from any thread) reloads the list on the main thread.
    private final Runnable storeObserver = () -> runOnUiThread(() -> viewModel.reload(true));

    public VideoCallActivity() {
        photoPicker = registerResult(new ResultDispatcher(4, this), new ResultContract(3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean manage = getIntent().getBooleanExtra(EXTRA_START_IN_MANAGE_MODE, false);
        viewModel = new SearchHolder(AppDatabase.Companion.getInstance(this));
        viewModel.database.dao.observers.add(storeObserver);
        UriAccess.context = getApplicationContext();
        dialogController = new VideoCallHolder(this, new VideoCallActions(this, 1));
        avatarEditor = new GradientColors(30, this, new ActionDispatcher(4, this));
        speech = new TextToSpeechManager(this);
        speech.runWhenReady(null);
        coordinator = new WeChatVideoCallController(this, speech, CallStateStore.instance,
                new VideoCallActions(this, 5), new VideoCallActions(this, 0), new CallLauncher(this));
        CoroutineContext context = uiScope.getCoroutineContext();
        TaskScope scope = () -> context;
        adapter = new VideoContactAdapter(scope, false, new VideoCallActions(this, 4), new VideoCallActions(this, 4));
        adapter.selectionMode = manage;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.video_call_title);
        title.setTextSize(28);
        statusText = new TextView(this);
        statusText.setTextSize(20);
        pageState = new PageStateView(this);
        Button add = new Button(this);
        add.setText(R.string.contact_video_add);
        add.setOnClickListener(new ClickActionListener(-1, dialogController));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        pageState.currentContent = list;
        root.addView(title);
        root.addView(statusText);
        root.addView(add);
        root.addView(pageState);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        ContactListModelKt.observe(viewModel, uiScope, contacts -> {
            showContacts(contacts);
            return Unit.INSTANCE;
        }, event -> {
            handleListEvent(event);
            return Unit.INSTANCE;
        });
        viewModel.reload(true);
    }

    /** The contacts read: an empty list shows the panel that adds one; otherwise the list is shown. */
    public final void showContacts(List<?> contacts) {
        adapter.submitList(contacts);
        if (contacts.isEmpty()) {
            pageState.showState(getString(R.string.contact_video_empty), getString(R.string.contact_video_empty_message),
                    getString(R.string.action_add), new ClickAction(true, this, 2));
        } else {
            pageState.setVisibility(View.GONE);
            pageState.currentContent.setVisibility(View.VISIBLE);
        }
    }

    /** Tells the outcome of a save; a failed read offers a retry. */
    public final void handleListEvent(Object event) {
        if (event == ListSaveDone.INSTANCE) {
            Toast.makeText(this, R.string.phone_contact_saved, Toast.LENGTH_SHORT).show();
        } else if (event instanceof ListSaveFailed) {
            Toast.makeText(this, R.string.phone_contact_save_failed, Toast.LENGTH_LONG).show();
        } else if (event instanceof ListLoadFailed) {
            // The list is unknown again, so the next read shows even when it brings the same list.
            ContactListModelKt.getContacts(viewModel).setValue(null);
            pageState.showState(getString(R.string.phone_contact_load_failed), getString(R.string.phone_contact_load_failed_message),
                    getString(R.string.action_retry), new ClickAction(false, this, 2));
        }
    }

    /** Shows a call's progress or end. */
    public final void showCallProgress(VideoCallStateUpdate update) {
        if (statusText != null) {
            statusText.setText(update.message);
        }
    }

    /** The call is placed and recorded: with "return home after call" on, this screen closes. */
    public final void onSuccess() {
        if (AppListHolder.getInstance(this).settings.snapshot().returnHomeAfterCall) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (speech.tts != null) {
            speech.tts.shutdown();
        }
        viewModel.database.dao.observers.remove(storeObserver);
        CoroutineScopeKt.cancel(uiScope, null);
        super.onDestroy();
    }
}

package com.dalneria.launcher.feature.phone;

import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.FlowKt;
import java.util.UUID;

import unnamed.ActionDispatcher;
import unnamed.ActivityFlowCollector;
import unnamed.HostContext;
import unnamed.AppDatabase;
import unnamed.AppListHolder;
import unnamed.AppDialog;
import unnamed.CallRequest;
import unnamed.ContactAdapter;
import unnamed.ContactEntry;
import unnamed.ContactRepository;
import unnamed.DialogFactory;
import unnamed.FormClickListener;
import unnamed.GradientColors;
import unnamed.JobSupport;
import unnamed.PhoneContactCallback;
import unnamed.PhoneContactClickListener;
import unnamed.PhoneContactsRepository;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SettingsViewModel;
import unnamed.UriAccess;

/**
 * The quick-dial list: saved contacts as large cards or a grid, with search; a tap calls. In manage
 * mode (the view model's enabled flag) contacts are added, edited with a photo, or deleted.
 */
public final class PhoneContactActivity extends HostContext {
    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;
    public static final int staticMarker = 0;
    public static final int parcelFlags = 0;
    public static final int layoutState = 0;
    public static final String EXTRA_START_IN_MANAGE_MODE = "extra_start_in_manage_mode";

    public SettingsViewModel viewModel;
    public ContactAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public TextView pageTitleText, modeActionText, modeSummaryText, emptyText;
    public View modeActionButton, manageTools, clearSearchButton, layoutButton;
    public ResultLauncher contactPicker;
    public ResultLauncher callPermission;
    public ResultLauncher contactsPermission;
    public GradientColors avatarEditor;
    public CallRequest pendingCall;
    public String pendingRequestId;
    public boolean startedInEditMode;
    public boolean searchTextUpdating;
    public boolean gridLayout;
    // The photo of the open form: its saved uri, the job loading it, and the view showing it.
    public String photoUri;
    public JobSupport photoJob;
    public ImageView photoView;

    // The same photo under the names the Kotlin avatar loader reads.
    public ImageView getAvatarView() {
        return photoView;
    }

    public String getCurrentUri() {
        return photoUri;
    }
    private final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    // A change of the saved contacts (from any thread) reloads the list on the main thread.
    private final Runnable storeObserver = () -> runOnUiThread(this::reload);

    public PhoneContactActivity() {
        contactPicker = registerResult(new PhoneContactCallback(this, 0), new ResultContract(3));
        callPermission = registerResult(new PhoneContactCallback(this, 1), new ResultContract(2));
        contactsPermission = registerResult((unnamed.ActivityResultCallback) granted -> {
            if ((Boolean) granted) showImport();
            else showToast(getString(R.string.phone_contact_import_permission));
        }, new ResultContract(2));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_contact);
        pageTitleText = findViewById(R.id.tv_phone_contact_title);
        modeSummaryText = findViewById(R.id.tv_phone_contact_summary);
        modeActionButton = findViewById(R.id.btn_phone_contact_mode);
        modeActionText = findViewById(R.id.tv_phone_contact_mode);
        manageTools = findViewById(R.id.layout_phone_contact_tools);
        searchInput = findViewById(R.id.et_phone_contact_search);
        clearSearchButton = findViewById(R.id.btn_phone_contact_clear_search);
        layoutButton = findViewById(R.id.btn_phone_contact_layout);
        emptyText = findViewById(R.id.tv_phone_contact_empty);
        recyclerView = findViewById(R.id.rv_phone_contacts);
        UriAccess.context = getApplicationContext();
        gridLayout = getSharedPreferences("phone_contacts", 0).getBoolean("grid", false);
        startedInEditMode = getIntent().getBooleanExtra(EXTRA_START_IN_MANAGE_MODE, false);
        viewModel = new SettingsViewModel(getContentResolver(), AppDatabase.Companion.getInstance(this), AppListHolder.getInstance(this).state);
        viewModel.database.dao.observers.add(storeObserver);
        avatarEditor = new GradientColors(30, this, new ActionDispatcher(1, this));
        avatarEditor.owner = this;
        avatarEditor.hostContext = this;
        adapter = new ContactAdapter(this);
        applyLayout();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_phone_contact_back).setOnClickListener(new PhoneContactClickListener(this, 1));
        modeActionButton.setOnClickListener(v -> {
            // In manage mode the action adds a contact; otherwise it enters manage mode.
            if (manageMode()) openEditor(null);
            else viewModel.setEnabled(true);
            updateModeState();
        });
        findViewById(R.id.btn_phone_contact_done).setOnClickListener(v -> {
            new PhoneContactClickListener(this, 1).onClick(v);
            updateModeState();
        });
        findViewById(R.id.btn_phone_contact_import).setOnClickListener(v -> {
            if (checkSelfPermission("android.permission.READ_CONTACTS") != 0) contactsPermission.launch("android.permission.READ_CONTACTS");
            else showImport();
        });
        clearSearchButton.setOnClickListener(new PhoneContactClickListener(this, 3));
        layoutButton.setOnClickListener(new PhoneContactClickListener(this, 4));
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                if (searchTextUpdating) return;
                viewModel.queryState.j(s.toString());
                refresh();
            }
        });
        if (startedInEditMode) viewModel.setEnabled(true);
        // Any change of the contacts, the search or the mode is shown (on the main thread).
        for (unnamed.zi0 state : new unnamed.zi0[]{viewModel.itemsState, viewModel.queryState, viewModel.enabledState}) {
            FlowKt.launchIn(FlowKt.onEach(state.flow, (value, cont) -> {
                refresh();
                return Unit.INSTANCE;
            }), uiScope);
        }
        reload();
        // The view model's events, and a fresh read each time the screen is started (PhoneContactLoader 3, 4).
        for (int phase = 3; phase <= 4; phase++) {
            int p = phase;
            kotlinx.coroutines.BuildersKt.launch(uiScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, cont) -> unnamed.PhoneContactLoaderKt.run(new unnamed.PhoneContactLoader(this), p, cont));
        }
    }

    // The collectors of PhoneContactLoader: the mode flag, the search, the shown list, the events.
    public void onEnabledStateChanged(Object enabled) {
        updateModeState();
        refresh();
    }

    public void onQueryStateChanged(Object query) {
        refresh();
    }

    public void onPhoneCallStateChanged(Object state) {
        refresh();
    }

    /** Tells the outcome of a save, an import or a load. */
    public void handlePhoneCallEvent(Object event) {
        if (event instanceof unnamed.RequestCreated || event == unnamed.RequestUpdated.INSTANCE || event instanceof unnamed.ContactSaved) {
            showToast(getString(R.string.phone_contact_saved));
        } else if (event instanceof unnamed.ContactsImported) {
            showToast(getString(R.string.phone_contact_imported, ((unnamed.ContactsImported) event).count));
        } else if (event instanceof unnamed.ContactsLoadFailed) {
            showError(getString(R.string.phone_contact_load_failed));
        } else if (event instanceof unnamed.RequestFailed || event instanceof unnamed.ContactSaveFailed || event instanceof unnamed.ContactImportFailed) {
            showError(getString(R.string.phone_contact_save_failed));
        }
    }

    /** Run each time the screen is started: the saved contacts are read again. */
    public void runSyncLoop() {
        reload();
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(uiScope, null);
        viewModel.database.dao.observers.remove(storeObserver);
        super.onDestroy();
    }

    public boolean manageMode() {
        return (Boolean) viewModel.enabledState.getValue();
    }

    /** Reads the saved contacts again and shows them. */
    public void reload() {
        viewModel.reload(true);
        refresh();
    }

    /** Shows the contacts the search keeps, and the mode's title, summary and tools. */
    public void refresh() {
        String query = (String) viewModel.queryState.getValue();
        List<CallRequest> shown = ContactRepository.filter((List<?>) viewModel.itemsState.getValue(), query);
        new ActivityFlowCollector(this, 0).i(manageMode(), null);
        new ActivityFlowCollector(this, 1).i(query, null);
        new ActivityFlowCollector(this, 2).i(shown, null);
    }

    /** Applies the mode flag to the header and the cards (the collector of the mode flow). */
    public void updateModeState() {
        boolean manage = manageMode();
        if (adapter.manageMode != manage) new ActivityFlowCollector(this, 0).i(manage, null);
        layoutButton.setVisibility(manage ? View.GONE : View.VISIBLE);
    }

    public static void updateEmptyState(PhoneContactActivity activity, List list) {
        activity.emptyText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        activity.recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Marks the current layout in the choice dialog: its check shown and its card outlined. */
    public static void updateLayoutChecks(PhoneContactActivity activity, MaterialCardView large, MaterialCardView grid,
                                          TextView checkLarge, TextView checkGrid, int strokePx) {
        boolean g = activity.gridLayout;
        checkLarge.setVisibility(g ? View.INVISIBLE : View.VISIBLE);
        checkGrid.setVisibility(g ? View.VISIBLE : View.INVISIBLE);
        large.setStrokeWidth(g ? 0 : strokePx);
        grid.setStrokeWidth(g ? strokePx : 0);
    }

    /** Switches between large cards and the grid, and remembers the choice. */
    public void setGridLayout(boolean grid) {
        gridLayout = grid;
        getSharedPreferences("phone_contacts", 0).edit().putBoolean("grid", grid).apply();
        applyLayout();
    }

    private void applyLayout() {
        adapter.grid = gridLayout;
        recyclerView.setLayoutManager(gridLayout ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    /** A tap on a contact: calls it, or asks for the call permission first. */
    public void onContactClicked(CallRequest contact) {
        if (manageMode()) {
            openEditor(contact);
            return;
        }
        String requestId = UUID.randomUUID().toString();
        if (checkSelfPermission("android.permission.CALL_PHONE") != 0) {
            pendingCall = contact;
            pendingRequestId = requestId;
            callPermission.launch("android.permission.CALL_PHONE");
            return;
        }
        startCall(contact, requestId);
    }

    public void startCall(CallRequest contact, String requestId) {
        TelecomManager telecom = getSystemService(TelecomManager.class);
        try {
            telecom.placeCall(Uri.fromParts("tel", contact.phone.trim(), null), new Bundle());
        } catch (RuntimeException e) {
            showToast(getString(R.string.system_dialer_call_failed));
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** The done button of manage mode: leaves it (PhoneContactClickListener 2 when the flag is on). */
    public void saveSelection(Object unused) {
        viewModel.setEnabled(false);
        if (startedInEditMode) finish();
        else refresh();
    }

    /**
     * Import from the system contacts: all numbers listed, all ticked; the ticked ones not saved yet
     * are added (off the main thread) and the count added is shown.
     */
    public void showImport() {
        List<ContactEntry> entries = PhoneContactsRepository.queryPhoneContacts(this);
        if (entries.isEmpty()) {
            showToast(getString(R.string.phone_contact_import_none));
            return;
        }
        String[] labels = new String[entries.size()];
        boolean[] ticked = new boolean[entries.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = entries.get(i).name + "  " + entries.get(i).phone;
            ticked[i] = true;
        }
        new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.phone_contact_import)
                .setMultiChoiceItems(labels, ticked, (d, which, checked) -> ticked[which] = checked)
                .setNegativeButton(R.string.action_cancel, null)
                .setPositiveButton(R.string.action_add, (d, w) -> {
                    List<CallRequest> picked = new java.util.ArrayList<>();
                    for (int i = 0; i < labels.length; i++) {
                        if (ticked[i]) picked.add(new CallRequest(UUID.randomUUID().toString(), entries.get(i).name,
                                entries.get(i).phone, null, unnamed.CallType.PHONE, null, entries.get(i).name, 0, System.currentTimeMillis()));
                    }
                    new Thread(() -> {
                        int added = viewModel.database.dao.insertAll(picked);
                        runOnUiThread(() -> showToast(getString(R.string.phone_contact_imported, added)));
                    }).start();
                })
                .show();
    }

    /** Opens the contact form, empty for a new contact or filled with the one to edit. */
    public void openEditor(CallRequest contact) {
        View form = getLayoutInflater().inflate(R.layout.dialog_phone_contact_form, null);
        AppDialog dialog = DialogFactory.createDialogDefault(this, form, 12);
        EditText name = form.findViewById(R.id.et_contact_form_name);
        EditText phone = form.findViewById(R.id.et_contact_form_phone);
        SwitchCompat favourite = form.findViewById(R.id.switch_contact_form_favourite);
        ((TextView) form.findViewById(R.id.tv_contact_form_title)).setText(contact == null ? R.string.action_add : R.string.settings_entry_modify);
        photoView = form.findViewById(R.id.iv_contact_form_photo);
        photoUri = contact == null ? null : contact.photoUri;
        if (contact != null) {
            name.setText(contact.name);
            phone.setText(contact.phone);
            favourite.setChecked(contact.priority > 0);
            ContactAdapter.showPhoto(this, photoView, photoUri);
        }
        photoView.setOnClickListener(new PhoneContactClickListener(this, 0));
        form.findViewById(R.id.btn_contact_form_save).setOnClickListener(new FormClickListener(name, phone, this, contact, favourite, dialog));
        form.findViewById(R.id.btn_contact_form_cancel).setOnClickListener(v -> dialog.dismiss());
        View delete = form.findViewById(R.id.btn_contact_form_delete);
        delete.setVisibility(contact == null ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            new ContactRepository(viewModel.database).deleteContact(contact.id);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> photoView = null);
        dialog.show();
    }
}

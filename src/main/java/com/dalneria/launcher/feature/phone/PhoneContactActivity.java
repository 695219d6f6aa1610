/*
 * Shows the saved quick-dial contacts in a RecyclerView, either as one column of large cards or as
 * a two-column grid, and turns a tap into a phone call or, in manage mode, into the edit form.
 * SettingsViewModel owns the contact store, the search query and the enabled flag. Five coroutines
 * launched in onCreate on a main-thread scope feed its state back through the collector methods
 * below, and a store observer restarts its load whenever the saved contacts change. Permission and
 * picker results come back through three launchers registered in the constructor. The import
 * dialog and the contact form are built on demand and write through the view model's coroutine
 * scope.
 */
package com.dalneria.launcher.feature.phone;

import android.content.pm.PackageManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.common.ui.PageStateView;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.ActionDispatcher;
import unnamed.ActivityFlowCollector;
import unnamed.HostContext;
import unnamed.AppDatabase;
import unnamed.AppDialog;
import unnamed.AppListHolder;
import unnamed.AppUtils;
import unnamed.CallRequest;
import unnamed.ChangeSource;
import unnamed.ClickAction;
import unnamed.ClickActionListener;
import unnamed.ContactActions;
import unnamed.ContactAdapter;
import unnamed.ContactDao;
import unnamed.ContactEntry;
import unnamed.ContactRepository;
import unnamed.ContactSelection;
import unnamed.CoroutineTask;
import unnamed.DialogFactory;
import unnamed.FormClickListener;
import unnamed.GradientColors;
import unnamed.JobSupport;
import unnamed.LauncherTask;
import unnamed.LayoutType;
import unnamed.MultiTaskCoroutineKt;
import unnamed.PhoneContactCallback;
import unnamed.PhoneContactClickListener;
import unnamed.PhoneContactsRepository;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SelectableContact;
import unnamed.SettingsTask;
import unnamed.SettingsViewModel;
import unnamed.UriAccess;
import unnamed.DiffItemCallback;
import unnamed.ImportSource;

/**
 * The quick-dial list: saved phone contacts as large cards or a grid; a tap calls. In manage mode
 * (the view model's enabled flag) contacts are searched, added, edited with a photo, deleted or
 * imported from the system contacts.
 */
public final class PhoneContactActivity extends HostContext {
    public static final int DEFAULT_VALUE = 0;
    public static final int $stable = 0;
    public static final int staticMarker = 0;
    public static final int parcelFlags = 0;
    public static final int layoutState = 0;
    /**
     * When this extra is true, onCreate turns the view model's enabled flag on, so the screen
     * opens in manage mode.
     */
    public static final String EXTRA_START_IN_MANAGE_MODE = "extra_start_in_manage_mode";

    public SettingsViewModel viewModel;
    public ContactAdapter adapter;
    public RecyclerView recyclerView;
    public EditText searchInput;
    public TextView pageTitleText, modeActionText, modeSummaryText;
    public PageStateView pageState;
    public View modeActionButton, manageTools, clearSearchButton, layoutButton;
    public ResultLauncher contactPicker;
    public ResultLauncher callPermission;
    public ResultLauncher contactsPermission;
    public GradientColors avatarEditor;
    /**
     * Set only by onContactClicked when CALL_PHONE is not granted, just before the permission
     * request is launched, so the tapped contact and its request id outlive the permission dialog.
     */
    public CallRequest pendingCall;
    public String pendingRequestId;
    public boolean startedInEditMode;
    /**
     * While true, afterTextChanged does not forward the search box text to the view model's query.
     */
    public boolean searchTextUpdating;
    /**
     * Read from the "phone_contacts" preferences in onCreate and written back by setLayoutType;
     * applyLayout derives the adapter mode and the layout manager from it.
     */
    public LayoutType layoutType;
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
    /**
     * All five loader coroutines run in this main-thread scope, and onDestroy cancels it.
     */
    private final CoroutineScope uiScope = CoroutineScopeKt.MainScope();
    // A change of the saved contacts (from any thread) reloads the list on the main thread.
    private final Runnable storeObserver = () -> runOnUiThread(() -> viewModel.restartJob());

    /**
     * Results arrive through the callbacks registered here: contactPicker uses contract 3, and
     * both permission launchers use contract 2.
     */
    public PhoneContactActivity() {
        contactPicker = registerResult(new PhoneContactCallback(this, 0), new ResultContract(3));
        callPermission = registerResult(new PhoneContactCallback(this, 1), new ResultContract(2));
        contactsPermission = registerResult((unnamed.ActivityResultCallback) granted -> {
            // The permission result arrives as an Object and is unboxed as a Boolean. A grant
            // opens the import dialog straight away, and a denial only shows a toast.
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
        pageState = findViewById(R.id.page_state_phone_contacts);
        recyclerView = findViewById(R.id.rv_phone_contacts);
        // Set before any showState call, so the state panel knows which view it stands in for.
        pageState.currentContent = recyclerView;
        UriAccess.context = getApplicationContext();
        // With nothing stored, the default name "LARGE" gives LayoutType.LARGE. A stored string
        // that names no constant makes valueOf throw an IllegalArgumentException.
        layoutType = LayoutType.valueOf(getSharedPreferences("phone_contacts", Context.MODE_PRIVATE).getString("layout", LayoutType.LARGE.name()));
        startedInEditMode = getIntent().getBooleanExtra(EXTRA_START_IN_MANAGE_MODE, false);
        viewModel = new SettingsViewModel(getContentResolver(), AppDatabase.Companion.getInstance(this), AppListHolder.getInstance(this).state);
        // The observer is added once here and removed in onDestroy; the same Runnable instance is
        // used both times, so the removal matches.
        viewModel.database.dao.observers.add(storeObserver);
        avatarEditor = new GradientColors(30, this, new ActionDispatcher(1, this));
        avatarEditor.owner = this;
        avatarEditor.hostContext = this;
        adapter = new ContactAdapter(this);
        // Must run after both layoutType and adapter are set, because applyLayout reads the one
        // and writes into the other.
        applyLayout();
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_phone_contact_back).setOnClickListener(new PhoneContactClickListener(this, 1));
        modeActionButton.setOnClickListener(new PhoneContactClickListener(this, 2));
        // The done button shares listener kind 1 with the back button.
        findViewById(R.id.btn_phone_contact_done).setOnClickListener(new PhoneContactClickListener(this, 1));
        findViewById(R.id.btn_phone_contact_import).setOnClickListener(v -> {
            // Without READ_CONTACTS, the import goes through contactsPermission, whose callback
            // opens the dialog only on a grant.
            if (checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) contactsPermission.launch("android.permission.READ_CONTACTS");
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
                if (!searchTextUpdating) viewModel.queryState.setValue(s.toString());
            }
        });
        // The enabled flag is set before the loaders below are launched.
        if (startedInEditMode) viewModel.setEnabled(true);
        // PhoneContactLoader: the mode flag, the search, the shown list, the events, and a fresh
        // read each time the screen is started.
        for (int phase = 0; phase <= 4; phase++) {
            // The lambda cannot capture the changing loop variable, so each pass copies it into p.
            // Phase 0 to phase 4 therefore each get their own coroutine.
            int p = phase;
            kotlinx.coroutines.BuildersKt.launch(uiScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, cont) -> unnamed.PhoneContactLoaderKt.run(new unnamed.PhoneContactLoader(this), p, cont));
        }
    }

    // The collectors of PhoneContactLoader: the mode flag, the search, the shown list, the events.
    public void onEnabledStateChanged(Object enabled) {
        // Each call builds a new collector (index 0 for the mode flag, 1 for the query, 2 for the
        // shown list) and passes a null continuation.
        new ActivityFlowCollector(this, 0).emit(enabled, null);
    }

    public void onQueryStateChanged(Object query) {
        new ActivityFlowCollector(this, 1).emit(query, null);
    }

    public void onPhoneCallStateChanged(Object state) {
        new ActivityFlowCollector(this, 2).emit(state, null);
    }

    /** Tells the outcome of a save, an import or a load; a failed load offers a retry. */
    public void handlePhoneCallEvent(Object event) {
        // A created request, an update and a saved contact all show the same toast. RequestUpdated
        // is a singleton, so it is compared by identity.
        if (event instanceof unnamed.RequestCreated || event == unnamed.RequestUpdated.INSTANCE || event instanceof unnamed.ContactSaved) {
            showToast(getString(R.string.phone_contact_saved));
        } else if (event instanceof unnamed.ContactsImported) {
            // The number of imported contacts is formatted into the message.
            showToast(getString(R.string.phone_contact_imported, ((unnamed.ContactsImported) event).count));
        } else if (event instanceof unnamed.ContactsLoadFailed) {
            // Retry first shows the list as last read (a read bringing the same list changes no state to show), then reads.
            ClickAction retry = new ClickAction(false, this, 0);
            pageState.showState(getString(R.string.phone_contact_load_failed), getString(R.string.phone_contact_load_failed_message),
                    getString(R.string.action_retry), new unnamed.NoArgFunction() {
                        @Override
                        public Object invoke() {
                            updateEmptyState(PhoneContactActivity.this, adapter.differ.currentList);
                            return retry.invoke();
                        }
                    });
        } else if (event instanceof unnamed.RequestFailed || event instanceof unnamed.ContactSaveFailed || event instanceof unnamed.ContactImportFailed) {
            // The three save-side failures share one long toast. Any event type not matched above
            // is ignored.
            showError(getString(R.string.phone_contact_save_failed));
        }
    }

    /** Run each time the screen is started: the saved contacts are read again. */
    public void runSyncLoop() {
        viewModel.restartJob();
    }

    @Override
    public void onDestroy() {
        // Cancelling the scope stops all five loaders. Removing the observer keeps later store
        // changes from calling into this destroyed screen.
        CoroutineScopeKt.cancel(uiScope, null);
        viewModel.database.dao.observers.remove(storeObserver);
        super.onDestroy();
    }

    /** The layout button is offered outside manage mode (ActivityFlowCollector 0 calls this). */
    public void updateModeState() {
        // The enabled value is unboxed as a Boolean, so the layout button is hidden in manage mode
        // and shown otherwise.
        layoutButton.setVisibility((Boolean) viewModel.enabledState.getValue() ? View.GONE : View.VISIBLE);
    }

    /** An empty list shows the panel that adds a contact; otherwise the list is shown. */
    public static void updateEmptyState(PhoneContactActivity activity, List list) {
        // An empty list shows the empty panel with an add action (ClickAction with true). A
        // non-empty list hides the panel and shows the RecyclerView.
        if (list.isEmpty()) {
            activity.pageState.showState(activity.getString(R.string.phone_contact_empty), activity.getString(R.string.phone_contact_empty_message),
                    activity.getString(R.string.action_add), new ClickAction(true, activity, 0));
        } else {
            activity.pageState.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /** Marks the current layout in the choice dialog: its check shown and its card outlined. */
    public static void updateLayoutChecks(PhoneContactActivity activity, MaterialCardView large, MaterialCardView grid,
                                          TextView checkLarge, TextView checkGrid, int strokePx) {
        // Example: with GRID, the large check is INVISIBLE, the grid check is VISIBLE, the large
        // card's stroke is 0 and the grid card's stroke is strokePx. With LARGE, each of these is
        // reversed.
        boolean g = activity.layoutType == LayoutType.GRID;
        checkLarge.setVisibility(g ? View.INVISIBLE : View.VISIBLE);
        checkGrid.setVisibility(g ? View.VISIBLE : View.INVISIBLE);
        large.setStrokeWidth(g ? 0 : strokePx);
        grid.setStrokeWidth(g ? strokePx : 0);
    }

    /** Switches between large cards and the grid, and remembers the choice. */
    public void setLayoutType(LayoutType type) {
        layoutType = type;
        // apply() saves in the background under "layout", the key onCreate reads back on the next
        // start.
        getSharedPreferences("phone_contacts", Context.MODE_PRIVATE).edit().putString("layout", type.name()).apply();
        applyLayout();
    }

    private void applyLayout() {
        adapter.grid = layoutType == LayoutType.GRID;
        // The grid uses two columns. Every bound card depends on adapter.grid, so the whole data
        // set is redrawn.
        recyclerView.setLayoutManager(adapter.grid ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    /** A tap on a contact: calls it, or asks for the call permission first. */
    public void onContactClicked(CallRequest contact) {
        // In manage mode a tap edits the contact instead of calling it.
        if ((Boolean) viewModel.enabledState.getValue()) {
            openEditor(contact);
            return;
        }
        // Each tap gets a fresh id. It is passed to startCall directly, or kept in
        // pendingRequestId while permission is asked.
        String requestId = UUID.randomUUID().toString();
        if (checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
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
            // The number is trimmed before it becomes a tel URI; for example, " 5550100 " dials
            // "5550100".
            telecom.placeCall(Uri.fromParts("tel", contact.phone.trim(), null), new Bundle());
        } catch (RuntimeException e) {
            // A RuntimeException from placeCall, such as a SecurityException, is turned into a
            // toast rather than crashing the screen.
            showToast(getString(R.string.system_dialer_call_failed));
        }
    }

    /**
     * showToast uses the short duration, and showError below uses the long one.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /** The mode button in manage mode, labelled "add" (PhoneContactClickListener 2): the form for a new contact. */
    public void saveSelection(CallRequest contact) {
        // Passing a null contact opens an empty form for a new contact.
        openEditor(contact);
    }

    /**
     * Import from the system contacts: every number listed, those already saved marked and not
     * pickable; the select-all card (ClickActionListener 4) ticks or clears the rest. The ticked
     * ones are added off the main thread (CoroutineTask 10) and the count added is shown.
     */
    public void showImport() {
        List<ContactEntry> entries = PhoneContactsRepository.queryPhoneContacts(this);
        // With no system contacts, only a toast is shown and no dialog is built.
        if (entries.isEmpty()) {
            showToast(getString(R.string.phone_contact_import_none));
            return;
        }
        Set<String> saved = new HashSet<>();
        // Saved numbers and system numbers both go through ContactDao.phoneKey, so they are
        // compared by the same key function.
        for (CallRequest c : viewModel.database.dao.all()) saved.add(ContactDao.phoneKey(c.phone));
        List<SelectableContact> rows = new ArrayList<>();
        // Each row keeps its system entry together with whether its key is already among the saved
        // ones.
        for (ContactEntry e : entries) rows.add(new SelectableContact(e, saved.contains(ContactDao.phoneKey(e.phone)), false));
        View view = getLayoutInflater().inflate(R.layout.dialog_phone_contact_import, null);
        AppDialog dialog = DialogFactory.createDialogDefault(this, view, 12);
        ImportAdapter rowsAdapter = new ImportAdapter(rows);
        ContactSelection selection = new ContactSelection(rows, rowsAdapter);
        // The selection and the adapter refer to each other. The selection's selected array is
        // indexed by row position, the same index the adapter binds.
        rowsAdapter.selection = selection;
        MaterialCardView selectAll = view.findViewById(R.id.btn_import_select_all);
        selection.listener = new SettingsTask(view.findViewById(R.id.tv_import_select_all), this, selection, selectAll, 0);
        // Run once up front, so the select-all card matches the starting selection before any tap.
        selection.listener.run();
        selectAll.setOnClickListener(new ClickActionListener(4, selection));
        RecyclerView list = view.findViewById(R.id.rv_import_contacts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(rowsAdapter);
        view.findViewById(R.id.btn_import_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_import_confirm).setOnClickListener(v -> {
            ImportSource picked = new ImportSource();
            for (int i = 0; i < rows.size(); i++) {
                // Only ticked rows are collected, in list order.
                if (selection.selected[i]) picked.add(rows.get(i).entry);
            }
            dialog.dismiss();
            // The dialog closes in either case, but the import coroutine (CoroutineTask 10) is
            // launched only when at least one row was ticked.
            if (!picked.isEmpty()) AppUtils.launch(DiffItemCallback.scopeOf(viewModel), null, null, new CoroutineTask(viewModel, picked, null, 10), 3);
        });
        dialog.show();
    }

    /** The import picker's rows: a tick box with the name and number; a saved number is marked and can't be ticked. */
    static final class ImportAdapter extends RecyclerView.Adapter<ImportAdapter.Row> {
        final List<SelectableContact> rows;
        ContactSelection selection;

        ImportAdapter(List<SelectableContact> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_contact_import, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            SelectableContact item = rows.get(position);
            // The inflated row layout is the CheckBox itself.
            CheckBox box = (CheckBox) row.itemView;
            // Example: name "Ann" and phone "5550100" give the label "Ann  5550100", with two
            // spaces between them.
            String label = item.entry.name + "  " + item.entry.phone;
            box.setText(item.disabled ? box.getContext().getString(R.string.phone_contact_import_saved, label) : label);
            box.setEnabled(!item.disabled);
            box.setChecked(item.selected);
            // A saved row gets no click listener. Otherwise a tap flips the row's entry in
            // selection.selected, rebinds that row and runs the selection listener so the
            // select-all card updates.
            box.setOnClickListener(item.disabled ? null : v -> {
                selection.selected[position] = !selection.selected[position];
                notifyItemChanged(position);
                selection.listener.run();
            });
        }

        static final class Row extends RecyclerView.ViewHolder {
            Row(View itemView) {
                super(itemView);
            }
        }
    }

    /** Opens the contact form, empty for a new contact or filled with the one to edit. */
    public void openEditor(CallRequest contact) {
        View form = getLayoutInflater().inflate(R.layout.dialog_phone_contact_form, null);
        AppDialog dialog = DialogFactory.createDialogDefault(this, form, 12);
        EditText name = form.findViewById(R.id.et_contact_form_name);
        EditText phone = form.findViewById(R.id.et_contact_form_phone);
        SwitchCompat favourite = form.findViewById(R.id.switch_contact_form_favourite);
        ((TextView) form.findViewById(R.id.tv_contact_form_title)).setText(contact == null ? R.string.action_add : R.string.settings_entry_modify);
        ImageView view = form.findViewById(R.id.iv_contact_form_photo);
        String uri = contact == null ? null : contact.photoUri;
        // These two fields must point at this form before the photo load starts, because the
        // loader reads them through getAvatarView and getCurrentUri.
        photoView = view;
        photoUri = uri;
        if (contact != null) {
            name.setText(contact.name);
            phone.setText(contact.phone);
            // The favourite switch is on exactly when the saved priority is above zero.
            favourite.setChecked(contact.priority > 0);
            // The saved photo is decoded in a coroutine and shown only if the form still shows it.
            if (uri != null && !uri.trim().isEmpty()) {
                // The job is kept in photoJob. A missing or blank uri starts no load.
                photoJob = AppUtils.startCoroutine(AppUtils.getOrCreateState(this), null, null,
                        (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) ->
                                MultiTaskCoroutineKt.loadPhoneContactAvatar(this, view, uri, (kotlin.coroutines.Continuation) cont), 3);
            }
        }
        // A tap on the photo goes to listener kind 0.
        view.setOnClickListener(new PhoneContactClickListener(this, 0));
        // The save listener gets the input fields, the switch, the dialog and the contact, which
        // is null for a new entry.
        form.findViewById(R.id.btn_contact_form_save).setOnClickListener(new FormClickListener(name, phone, this, contact, favourite, dialog));
        form.findViewById(R.id.btn_contact_form_cancel).setOnClickListener(v -> dialog.dismiss());
        View delete = form.findViewById(R.id.btn_contact_form_delete);
        // A new contact has nothing to delete, so the delete button is hidden.
        delete.setVisibility(contact == null ? View.GONE : View.VISIBLE);
        // Deleting removes the contact, its photo file and cached bitmaps, and records the change (LauncherTask 2).
        delete.setOnClickListener(v -> {
            ContactActions actions = new ContactActions(ChangeSource.PHONE, this, new ContactRepository(viewModel.database));
            // Removal runs in the view model's scope, and the dialog closes without waiting for
            // it.
            AppUtils.launch(DiffItemCallback.scopeOf(viewModel), null, null, new LauncherTask(actions, contact, null, 2), 3);
            dialog.dismiss();
        });
        // Only photoView is cleared on dismiss; photoUri keeps the last form's value until the
        // next form opens.
        dialog.setOnDismissListener(d -> photoView = null);
        dialog.show();
    }
}

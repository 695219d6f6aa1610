package com.dalneria.launcher.feature.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.telecom.TelecomManager;
import android.view.View;
import android.widget.EditText;

import com.dalneria.launcher.R;
import com.dalneria.launcher.common.ui.AvatarCropView;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.AppDialog;
import unnamed.AvatarClickListener;
import unnamed.CallRequest;
import unnamed.ContactAdapter;

/** The quick-dial list: a contact added through the form (with a photo) is listed and called by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactActivityTest {
    private ActivityController<PhoneContactActivity> controller;
    private PhoneContactActivity activity;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The launcher preferences (and the store they reach) are a process singleton; each test has its own app.
        java.lang.reflect.Field instance = unnamed.AppListHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        controller = Robolectric.buildActivity(PhoneContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneContactActivity.class)).setup();
        activity = controller.get();
        db = AppDatabase.Companion.getInstance(activity);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Enters manage mode and opens the empty form with the mode button. */
    private Dialog openForm() {
        activity.modeActionButton.performClick();
        activity.modeActionButton.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        return form;
    }

    private static void fill(Dialog form, String name, String phone) {
        ((EditText) form.findViewById(R.id.et_contact_form_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_contact_form_phone)).setText(phone);
    }

    @Test
    public void contactAddedWithAPhotoIsListedAndCalledByATap() throws Exception {
        Dialog form = openForm();
        fill(form, " Mum ", " 138 0013 8000 ");

        // The photo: the avatar editor's crop of a picked image is saved and shown in the form.
        AvatarCropView crop = new AvatarCropView(activity);
        crop.layout(0, 0, 200, 200);
        Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        crop.setBitmap(picked);
        AppDialog editor = new AppDialog(activity, 0);
        editor.show();
        View confirm = new View(activity);
        confirm.setOnClickListener(new AvatarClickListener(confirm, crop, activity.avatarEditor, crop, editor, 0));
        confirm.performClick();
        assertTrue(new File(Uri.parse(activity.photoUri).getPath()).isFile());
        assertTrue(!editor.isShowing());

        form.findViewById(R.id.btn_contact_form_save).performClick();
        waitFor(() -> db.dao.count() == 1);
        CallRequest saved = db.dao.all().get(0);
        assertEquals("Mum", saved.name);
        assertEquals(activity.photoUri, saved.photoUri);
        waitFor(() -> activity.adapter.differ.currentItems.size() == 1);
        assertEquals(View.GONE, activity.emptyText.getVisibility());

        // Leave manage mode, then a tap on the card calls the number.
        activity.findViewById(R.id.btn_phone_contact_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactAdapter.Holder card = activity.adapter.onCreateViewHolder(activity.recyclerView, 0);
        activity.adapter.onBindViewHolder(card, 0);
        card.itemView.performClick();
        assertEquals(Uri.fromParts("tel", "138 0013 8000", null),
                shadowOf(activity.getSystemService(TelecomManager.class)).getOnlyOutgoingCall().address);
    }

    @Test
    public void emptyNameOrPhoneIsRefusedWithItsMessage() {
        Dialog form = openForm();
        fill(form, "  ", "10086");
        form.findViewById(R.id.btn_contact_form_save).performClick();
        assertEquals(activity.getString(R.string.input_contact_name), ShadowToast.getTextOfLatestToast());
        fill(form, "Mum", " ");
        form.findViewById(R.id.btn_contact_form_save).performClick();
        assertEquals(activity.getString(R.string.contact_phone_required_simple), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isShowing());
        assertEquals(0, db.dao.count());
    }

    @Test
    public void layoutChoiceIsStoredAndApplied() {
        activity.layoutButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.option_layout_grid).performClick();
        assertTrue(!dialog.isShowing());
        assertTrue(activity.getSharedPreferences("phone_contacts", 0).getBoolean("grid", false));
        assertTrue(activity.recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
    }

    @Test
    public void searchKeepsMatchingContacts() throws Exception {
        db.dao.upsert(new CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        db.dao.upsert(new CallRequest("2", "Dad", "13900000000", null, unnamed.CallType.PHONE, null, "Dad", 0, 2));
        activity.reload();
        waitFor(() -> activity.adapter.differ.currentItems.size() == 2);
        activity.searchInput.setText("139");
        waitFor(() -> activity.adapter.differ.currentItems.size() == 1);
        List<?> shown = activity.adapter.differ.currentItems;
        assertEquals("Dad", ((CallRequest) shown.get(0)).name);
        activity.searchInput.setText("nobody");
        waitFor(() -> activity.adapter.differ.currentItems.isEmpty());
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertNotNull(activity.getString(R.string.phone_contact_empty));
    }
}

/*
 * Drives PhoneContactActivity through its buttons, dialogs and list. Results are checked in the
 * AppDatabase DAO, the adapter's differ list, the page-state panel and shadowed system services.
 * setUp clears a static singleton by reflection, grants CALL_PHONE, builds and resumes the
 * activity, then gets the database; tearDown destroys it. Saving, loading, deleting and photo
 * decoding complete asynchronously, so tests poll with waitFor, which runs pending main-thread
 * work between checks. Helpers build touch gestures for the crop view and sample a pixel of a
 * shown photo to tell a panned crop from a centred one.
 */
package com.dalneria.launcher.feature.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.CallRequest;

/** The quick-dial list: a contact added through the form (with a photo) is listed and called by a tap. */
@RunWith(RobolectricTestRunner.class)
// Real image decoding: the default LEGACY mode gives ImageDecoder no file source and no sample size.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneContactActivityTest {
    /**
     * Kept so tearDown can destroy the activity that setUp created.
     */
    private ActivityController<PhoneContactActivity> controller;
    private PhoneContactActivity activity;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // The launcher preferences (and the store they reach) are a process singleton; each test has its own app.
        java.lang.reflect.Field instance = unnamed.AppListHolder.class.getDeclaredField("instance");
        // Lets the reflective write below go through whatever access modifier the field has.
        instance.setAccessible(true);
        // The null target is used because the field is static; writing null drops the instance a
        // previous test left behind.
        instance.set(null, null);
        // Granted before the activity is built; the first test expects its card tap to end in a
        // call recorded by the telecom shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // setup() takes the activity through create, start and resume, so its views and buttons
        // are usable at once.
        controller = Robolectric.buildActivity(PhoneContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneContactActivity.class)).setup();
        activity = controller.get();
        // Obtained through the same Companion.getInstance entry point with the activity as
        // context, so tests can seed rows and count them directly.
        db = AppDatabase.Companion.getInstance(activity);
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Checks the condition up to 300 times, idling the main looper and then sleeping 10 ms after
     * each false check, for about 3 s of sleep at most. It stops at the first true result, and the
     * final assert turns a timeout into a test failure instead of a hang. Idling first delivers
     * work that background threads posted to the main thread, such as list updates.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * DOWN goes at x = from, then MOVE and UP both at x = to, all at y 10 with times 0 and meta
     * state 0; drag(crop, 10, 10_000) is therefore one 9 990 px step to the right.
     */
    private static void drag(View view, float from, float to) {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? from : to, 10, 0));
        }
    }

    /** Two fingers spread apart at y 10, the first lifts, and the one that stays moves no further. */
    private static void pinchThenLiftFirstFinger(View view) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The pointers carry ids 0 and 1, so each finger can be followed by id across the events
        // below.
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 100;
        at[1].x = 200;
        at[0].y = at[1].y = 10;
        // A pointer count of 1 sends only the first finger, id 0 at x 100. The remaining arguments
        // are meta state, button state, x/y precision 1, device, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The index bits say the finger at index 1 (id 1, x 200) is the one going down.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
                2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // The second finger spreads from 200 to 300 while the first stays at 100, so the gap grows
        // from 100 to 200 px.
        at[1].x = 300;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // POINTER_UP with no index bits lifts index 0, which is id 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_POINTER_UP, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // From here only id 1 is sent, at its last x of 300, so it has not moved. Index 0 now
        // holds x 300 where it held x 100 before.
        MotionEvent.PointerProperties[] kept = {ids[1]};
        MotionEvent.PointerCoords[] keptAt = {at[1]};
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 1, kept, keptAt, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 1, kept, keptAt, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** The photo shown is the panned crop: red at 60% across, where the unpanned middle is blue. */
    private static boolean panned(ImageView view) {
        // The cast assumes the image view holds a BitmapDrawable.
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples the row at mid-height, 60% across; for a 300 px wide bitmap that is x 180.
        int pixel = shown.getPixel(shown.getWidth() * 6 / 10, shown.getHeight() / 2);
        // The pixel counts as red through thresholds (red above 200, blue below 60) rather than an
        // exact match with Color.RED.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    /** Enters manage mode and opens the empty form with the mode button. */
    private Dialog openForm() {
        activity.modeActionButton.performClick();
        activity.modeActionButton.performClick();
        // getLatestDialog returns the newest dialog shown, so the form has to be the last dialog
        // the clicks opened.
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
        // Name and phone are padded; later asserts expect the name saved as "Mum" and the call
        // placed to "138 0013 8000", with the inner spaces kept.
        fill(form, " Mum ", " 138 0013 8000 ");

        // The photo: a tap on it opens the image picker, whose content Uri is decoded into the editor;
        // the picture is red on its left half, blue on its right.
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // Builds a 300×200 PNG in memory: blue everywhere, then red on its left 150 columns.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        android.graphics.Canvas left = new android.graphics.Canvas(image);
        // The clip limits drawColor to x 0–150, giving the left half.
        left.clipRect(0, 0, 150, 200);
        left.drawColor(Color.RED);
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier makes a fresh stream for each open, so every read of the Uri starts at the
        // first byte.
        shadowOf(activity.getApplicationContext().getContentResolver()).registerInputStreamSupplier(picked,
                () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        form.findViewById(R.id.iv_contact_form_photo).performClick();
        // The photo tap starts an activity for result; the shadow captures the intent so the test
        // can answer it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        // Delivers RESULT_OK with the picked Uri to the activity as the picker's reply.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Decoding finishes off the main thread; the editor counts as open once a dialog other
        // than the form is the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != form);
        Dialog editor = ShadowDialog.getLatestDialog();
        // Idling lets the editor lay out, which the width check below relies on; a bitmap width of
        // 300 means the image was decoded at full size.
        shadowOf(Looper.getMainLooper()).idle();
        AvatarCropView crop = editor.findViewById(R.id.avatar_crop_view);
        assertEquals(300, crop.bitmap.getWidth());
        assertTrue(crop.getWidth() > 0);
        // A pinch whose first finger lifts pans nothing: the finger that stays has not moved.
        pinchThenLiftFirstFinger(crop);
        // Zero tolerance: any pan at all from the pinch fails the test.
        assertEquals(0f, crop.offsetX, 0f);
        // Unpanned, the crop is centred (blue at 60% across); a drag right brings the red half in.
        drag(crop, 10, 10_000);
        editor.findViewById(R.id.btn_avatar_confirm).performClick();
        assertTrue(!editor.isShowing());
        // Confirming writes the crop to a file whose path is taken from activity.photoUri.
        assertTrue(new File(Uri.parse(activity.photoUri).getPath()).isFile());
        assertTrue(panned(form.findViewById(R.id.iv_contact_form_photo)));

        form.findViewById(R.id.btn_contact_form_save).performClick();
        // The save completes asynchronously, so the test polls the DAO row count.
        waitFor(() -> db.dao.count() == 1);
        CallRequest saved = db.dao.all().get(0);
        assertEquals("Mum", saved.name);
        assertEquals(activity.photoUri, saved.photoUri);
        // The differ updates its list asynchronously after the database changes.
        waitFor(() -> activity.adapter.differ.currentList.size() == 1);
        assertEquals(View.GONE, activity.pageState.getVisibility());

        // Leave manage mode, then a tap on the card calls the number.
        activity.findViewById(R.id.btn_phone_contact_done).performClick();
        // Idling applies the mode change before the card is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The card shows the saved photo, loaded off the main thread.
        View card = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        waitFor(() -> panned(card.findViewById(R.id.iv_phone_contact_avatar)));
        card.performClick();
        // The call goes to a tel: Uri holding the trimmed number.
        assertEquals(Uri.fromParts("tel", "138 0013 8000", null),
                shadowOf(activity.getSystemService(TelecomManager.class)).getOnlyOutgoingCall().address);
    }

    @Test
    public void emptyNameOrPhoneIsRefusedWithItsMessage() {
        Dialog form = openForm();
        // A whitespace-only name is refused even though the phone is valid; the second fill checks
        // the blank-phone message on its own.
        fill(form, "  ", "10086");
        form.findViewById(R.id.btn_contact_form_save).performClick();
        assertEquals(activity.getString(R.string.input_contact_name), ShadowToast.getTextOfLatestToast());
        fill(form, "Mum", " ");
        form.findViewById(R.id.btn_contact_form_save).performClick();
        assertEquals(activity.getString(R.string.contact_phone_required_simple), ShadowToast.getTextOfLatestToast());
        // After pending work has run, the form is still open and nothing has been saved.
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
        // The choice is stored as "GRID" under "layout" in the "phone_contacts" preferences, and
        // the list's layout manager is replaced straight away.
        assertEquals("GRID", activity.getSharedPreferences("phone_contacts", 0).getString("layout", null));
        assertTrue(activity.recyclerView.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
    }

    @Test
    public void searchInManageModeKeepsMatchingContacts() throws Exception {
        // Rows go straight into the DAO; the activity's list picks them up, hence the wait for two
        // rows.
        db.dao.upsert(new CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        db.dao.upsert(new CallRequest("2", "Dad", "13900000000", null, unnamed.CallType.PHONE, null, "Dad", 0, 2));
        waitFor(() -> activity.adapter.differ.currentList.size() == 2);
        // One click enters manage mode, where the search input is used.
        activity.modeActionButton.performClick();
        // "139" matches only Dad's 13900000000; Mum's 13800138000 does not contain it.
        activity.searchInput.setText("139");
        waitFor(() -> activity.adapter.differ.currentList.size() == 1);
        List<?> shown = activity.adapter.differ.currentList;
        assertEquals("Dad", ((CallRequest) shown.get(0)).name);
        activity.searchInput.setText("nobody");
        // When no contact matches, the list is empty and the page-state panel appears.
        waitFor(() -> activity.adapter.differ.currentList.isEmpty());
        assertEquals(View.VISIBLE, activity.pageState.getVisibility());
    }

    @Test
    public void deletingAContactRemovesItsPhotoFile() throws Exception {
        // The photo file sits under filesDir/avatars, and the contact stores its file Uri.
        File photo = new File(activity.getFilesDir(), "avatars/p.jpg");
        photo.getParentFile().mkdirs();
        assertTrue(photo.createNewFile());
        db.dao.upsert(new CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, Uri.fromFile(photo).toString(), "Mum", 0, 1));
        waitFor(() -> activity.adapter.differ.currentList.size() == 1);
        activity.modeActionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In manage mode a card tap opens that contact's form, which holds the delete button.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        boolean[] offMain = {false};
        // The one-element array lets the lambda record whether the latest DAO notification ran off
        // the main looper.
        db.dao.observers.add(() -> offMain[0] = Looper.myLooper() != Looper.getMainLooper());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_contact_form_delete).performClick();
        // Both the file removal and the row deletion are awaited.
        waitFor(() -> !photo.exists() && db.dao.count() == 0);
        assertTrue(offMain[0]);
        waitFor(() -> activity.pageState.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyListPanelAddsAndFailedLoadPanelRetries() throws Exception {
        // With no contacts the panel shows, and its action card opens the form titled for adding.
        waitFor(() -> activity.pageState.getVisibility() == View.VISIBLE);
        activity.pageState.actionCard.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.action_add),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact_form_title)).getText().toString());

        // The contacts table cannot be read: the panel offers a retry, which shows the list read again, the same as before.
        db.dao.upsert(new CallRequest("1", "Mum", "10086", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        waitFor(() -> activity.adapter.differ.currentList.size() == 1);
        // Renaming the table makes the next read fail; restartJob runs the load again, which then
        // shows the load-failed title.
        db.getWritableDatabase().execSQL("ALTER TABLE contacts RENAME TO contacts_away");
        activity.viewModel.restartJob();
        waitFor(() -> activity.getString(R.string.phone_contact_load_failed).contentEquals(activity.pageState.titleView.getText()));
        // Once the table name is restored, the panel's retry reloads the list; success hides the
        // panel and shows the list.
        db.getWritableDatabase().execSQL("ALTER TABLE contacts_away RENAME TO contacts");
        activity.pageState.actionCard.performClick();
        waitFor(() -> activity.pageState.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
    }
}

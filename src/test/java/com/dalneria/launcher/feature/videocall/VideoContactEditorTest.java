/*
 * Tests the video contacts editor in VideoCallActivity under Robolectric, with native graphics so
 * a picked PNG really decodes. setUp wraps the view model's list reader (provider.delegate) so
 * each read records its thread name, then reloads. This lets the tests check that reads run off
 * the main thread. One test walks the empty panel, the editor dialog, the photo pick, the crop
 * dialog, the save and the list row. Another fails a read and retries it, and a third refuses a
 * blank name. waitFor polls by idling the main looper, since reads and image loads finish
 * asynchronously.
 */
package com.dalneria.launcher.feature.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.CallRequest;
import unnamed.ResultSource;
import unnamed.VideoContactViewHolder;

/** The video contacts editor: a contact added from the empty list's panel, with a photo, is listed with it. */
@RunWith(RobolectricTestRunner.class)
// Real image decoding for the picked photo.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoContactEditorTest {
    private VideoCallActivity activity;
    /**
     * Written by the wrapped reader on whatever thread runs the read, and polled from the test
     * thread.
     */
    private String loadThread;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(VideoCallActivity.class).setup().get();
        // Notes the thread each read of the list runs on.
        ResultSource read = (ResultSource) activity.viewModel.provider.delegate;
        activity.viewModel.provider.delegate = (ResultSource) () -> {
            loadThread = Thread.currentThread().getName();
            return read.compute();
        };
        // Forces a new read so the first load passes through the wrapper and sets loadThread.
        activity.viewModel.reload(true);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 polls of 10 ms each, about three seconds, with the main looper idled each
        // time. The final assertion fails the test if the condition never became true.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean red(ImageView view) {
        // Samples pixel (5, 5) and needs a red channel above 200. Since the picked image is solid
        // red, any crop of it passes, while a drawable that is not a bitmap fails.
        return view.getDrawable() instanceof BitmapDrawable
                && Color.red(((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(5, 5)) > 200;
    }

    /** The empty list's panel opens the editor; returns its name field. */
    private EditText openEditorFromPanel() throws InterruptedException {
        // Waits until a read has finished and the state panel is visible, which with no contacts
        // is the empty panel.
        waitFor(() -> loadThread != null && activity.pageState.getVisibility() == View.VISIBLE);
        // The read must have run on a thread other than the main looper's thread.
        assertNotEquals(Looper.getMainLooper().getThread().getName(), loadThread);
        assertEquals(activity.getString(R.string.action_add), activity.pageState.actionText.getText().toString());
        activity.pageState.actionCard.performClick();
        // The name field is child 1 of the layout holding the photo view. The next line fills
        // child 2, the search name, in the same layout.
        return (EditText) ((LinearLayout) activity.dialogController.photoView.getParent()).getChildAt(1);
    }

    @Test
    public void contactAddedWithAPhotoIsListedWithIt() throws Exception {
        EditText name = openEditorFromPanel();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name is given with spaces around it, and the saved name is expected without them, so
        // the editor trims it.
        name.setText(" 妈妈 ");
        ((EditText) ((LinearLayout) name.getParent()).getChildAt(2)).setText("妈妈");

        // A tap on the photo picks an image (all red), cropped and put in the editor.
        Uri picked = Uri.parse("content://com.example.gallery/images/9");
        // Builds a 200x200 PNG filled with red. The content resolver hands out a new stream over
        // its bytes each time the picked URI is opened.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap image = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // The photo tap starts a pick for result, and the result carries the picked URI back. The
        // crop dialog then replaces the editor as the latest dialog once decoding is done.
        activity.dialogController.photoView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> ShadowDialog.getLatestDialog() != editor);
        Dialog crop = ShadowDialog.getLatestDialog();
        // Idles once more so the crop dialog has settled before its confirm button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.btn_avatar_confirm).performClick();
        assertTrue(red(activity.dialogController.photoView));

        // Saved through the model: its save event is told, and the list shows the contact with its photo.
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The adapter's differ list updates asynchronously, so the test waits for the single saved
        // row.
        waitFor(() -> activity.adapter.differ.readOnlyList.size() == 1);
        assertEquals(activity.getString(R.string.phone_contact_saved), ShadowToast.getTextOfLatestToast());
        CallRequest saved = (CallRequest) activity.adapter.differ.readOnlyList.get(0);
        assertEquals("妈妈", saved.name);
        // The saved photo is the editor's current photoUri, the result of the crop, not the URI
        // that was picked.
        assertEquals(activity.dialogController.photoUri, saved.photoUri);
        // A non-empty list hides the state panel.
        assertEquals(View.GONE, activity.pageState.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The row's avatar loads after binding, so the red check is polled.
        VideoContactViewHolder row = (VideoContactViewHolder) ((RecyclerView) activity.pageState.currentContent).findViewHolderForAdapterPosition(0);
        waitFor(() -> red(row.avatar));
    }

    @Test
    public void retryAfterAFailedReadShowsTheListReadAgain() throws Exception {
        waitFor(() -> loadThread != null && activity.pageState.getVisibility() == View.VISIBLE);
        ResultSource read = (ResultSource) activity.viewModel.provider.delegate;
        // A one-element array lets the lambda read a flag the test flips later.
        boolean[] unreadable = {true};
        activity.viewModel.provider.delegate = (ResultSource) () -> {
            if (unreadable[0]) throw new IllegalStateException("unreadable");
            return read.compute();
        };
        // Reloads so the next read throws and the failure title appears.
        activity.viewModel.reload(true);
        waitFor(() -> activity.getString(R.string.phone_contact_load_failed).contentEquals(activity.pageState.titleView.getText()));
        // The read brings the same empty list again: the panel that adds a contact is back.
        unreadable[0] = false;
        activity.pageState.actionCard.performClick();
        waitFor(() -> activity.getString(R.string.contact_video_empty).contentEquals(activity.pageState.titleView.getText()));
    }

    @Test
    public void blankNameIsRefusedWithItsMessage() throws Exception {
        EditText name = openEditorFromPanel();
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        name.setText("   ");
        // A name of only spaces is refused: the error shows on the field, the dialog stays open
        // and nothing reaches the database.
        editor.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.input_contact_name), String.valueOf(name.getError()));
        assertTrue(editor.isShowing());
        assertEquals(0, AppDatabase.Companion.getInstance(activity).dao.count());
    }
}

/*
 * Turns the crop view's image into a saved avatar. crop draws the view's content scaled to cover a
 * square, and onClick writes that square to a uniquely named file, then passes the file's uri and
 * the bitmap on.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.common.ui.AvatarCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/**
 * Confirm of the avatar editor: renders what the crop view shows into a 512 px square, saves it as
 * a JPEG in the app's files (avatars/), hands (uri, bitmap) to the editor's callback
 * (holder.second) and closes the dialog. A failed save shows avatar_load_failed.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final View button;
    public final View root;
    public final PairTask holder;
    public final AvatarCropView cropView;
    public final AppCompatDialog dialog;
    public final int kind;

    public AvatarClickListener(View button, View root, PairTask holder, AvatarCropView cropView, AppCompatDialog dialog, int kind) {
        this.button = button;
        this.root = root;
        this.holder = holder;
        this.cropView = cropView;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * The scale is the larger of the two ratios, so the content covers the whole square, centred,
     * and the overflow is cut off. For example, a 1024×768 view at size 512 scales by about 0.667
     * to 683×512 and is shifted left by about 85 px.
     */
    public static Bitmap crop(AvatarCropView view, int size) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Math.max(1, ...) keeps both ratios finite when the view has no width or height yet.
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        float scale = Math.max((float) size / w, (float) size / h);
        canvas.translate((size - w * scale) / 2f, (size - h * scale) / 2f);
        canvas.scale(scale, scale);
        view.drawImage(canvas);
        return out;
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity) holder.first;
        // Disabled first so repeated taps do not save several files; it is enabled again only on
        // failure, because success dismisses the dialog.
        button.setEnabled(false);
        try {
            Bitmap bitmap = crop(cropView, 512);
            File dir = new File(activity.getFilesDir(), "avatars");
            dir.mkdirs();
            // A random UUID name keeps each save from overwriting an earlier avatar file.
            File file = new File(dir, UUID.randomUUID() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ((BinaryFunction) holder.second).combine(Uri.fromFile(file), bitmap);
            dialog.dismiss();
        } catch (Exception e) {
            button.setEnabled(true);
            Toast.makeText(activity, R.string.avatar_load_failed, Toast.LENGTH_SHORT).show();
        }
    }
}

package unnamed;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
  public final int kind;
  public final VideoCallHolder controller;
  public final AppCompatDialog dialog;

  public DialogButtonListener(VideoCallHolder controller, AppCompatDialog dialog, int kind) {
    this.kind = kind;
    this.controller = controller;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View ignore) {
    // Kind 0 opens overlay settings and any other kind opens accessibility settings. The callback
    // runs before the dialog is dismissed.
    switch (kind) {
    case 0:
      this.controller.onOpenOverlaySettings.invoke();
      this.dialog.dismiss();
      return;
    default:
      this.controller.onOpenAccessibilitySettings.invoke();
      this.dialog.dismiss();
      return;
    }
  }
}

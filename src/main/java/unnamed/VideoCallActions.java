package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One callback per kind: kinds 0 to 4 take a CallRequest, any other kind takes an
 * AccessibilityState. Every path returns Unit.INSTANCE; an unknown state ordinal throws.
 */
public final class VideoCallActions implements Function1<Object, Object> {
  public final int kind;
  public final VideoCallActivity activity;

  public VideoCallActions(VideoCallActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object t) {
    CallRequest request;
    VideoCallActivity activity;
    final VideoCallHolder dialogController;

    switch (kind) {
    // Shows the overlay permission dialog; its buttons open settings, continue with this request,
    // or only dismiss.
    case 0:
      request = (CallRequest) t;
      activity = this.activity;

      int i = VideoCallActivity.STABLE;
      request.getClass();
      dialogController = activity.dialogController;

      if (dialogController != null) {
        Activity context = dialogController.activity;
        View rootLayout = context.getLayoutInflater()
            .inflate(R.layout.dialog_overlay_permission, null);
        rootLayout.getClass();

        AppCompatDialog dialog = CallDiagnostics
            .createDialogDefault(context, rootLayout, 12);
        ((MaterialCardView) rootLayout.findViewById(R.id.btn_go_to_settings))
            .setOnClickListener(new DialogButtonListener(dialogController, dialog, 0));
        ((MaterialCardView) rootLayout.findViewById(R.id.btn_continue))
            .setOnClickListener(new RequestDialogListener(dialogController, request, dialog, 1));
        ((MaterialCardView) rootLayout.findViewById(R.id.btn_cancel))
            .setOnClickListener(new DialogDismissListener(dialog, 15));
        dialog.show();
      } else {
        // If throwUninitializedPropertyAccessException returns, throw null still raises
        // NullPointerException, so an unset field never falls through.
        Intrinsics.throwUninitializedPropertyAccessException("dialogController");
        throw null;
      }

      return Unit.INSTANCE;
    case 1:
      request = (CallRequest) t;
      activity = this.activity;

      i = VideoCallActivity.STABLE;
      request.getClass();

      if (activity.viewModel != null) {
        SearchHolder searchHolder = activity.viewModel;
        // The value returned by launch is ignored.
        BuildersKt.launch(DiffItemCallback.scopeOf(searchHolder),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(searchHolder, request, null, 17));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }

      return Unit.INSTANCE;
    case 2:
      request = (CallRequest) t;
      activity = this.activity;

      i = VideoCallActivity.STABLE;
      request.getClass();

      if (activity.coordinator != null) {
        // Starts the request without the network, preflight and overlay checks that kind 3
        // applies.
        activity.coordinator.start(request);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
      }

      return Unit.INSTANCE;
    case 3:
      request = (CallRequest) t;
      activity = this.activity;

      i = VideoCallActivity.STABLE;
      request.getClass();

      if (activity.coordinator != null) {
        WeChatVideoCallController controller = activity.coordinator;
        Context context = controller.context;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);

        // Offline when the service, the active network or its capabilities are missing; the
        // network needs both INTERNET and VALIDATED.
        boolean isNetworkAvailable = false;

        if (manager != null) {
          Network activeNetwork = manager.getActiveNetwork();
          if (activeNetwork != null) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
            if (capabilities != null) {
              isNetworkAvailable = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                  && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            }
          }
        }
        if (isNetworkAvailable) {
          if (!controller.preflight()) {
            // A failed preflight ends here silently, without a toast.
            return Unit.INSTANCE;
          } else if (!Settings.canDrawOverlays(context)) {
            // Without overlay permission the request goes to notConnectedListener instead of
            // starting.
            controller.notConnectedListener.invoke(request);
          } else {
            controller.start(request);
          }
        } else {
          controller.showToastWithDetail(
              R.string.network_unavailable_detail, R.string.network_unavailable);
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
      }

      return Unit.INSTANCE;
    case 4:
      request = (CallRequest) t;
      activity = this.activity;

      i = VideoCallActivity.STABLE;
      request.getClass();

      if (activity.dialogController != null) {
        activity.dialogController.showCallDialog(request);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("dialogController");
        throw null;
      }

      return Unit.INSTANCE;
    default:
      AccessibilityState state = (AccessibilityState) t;
      activity = this.activity;

      i = VideoCallActivity.STABLE;
      state.getClass();

      if (activity.dialogController == null) {
        Intrinsics.throwUninitializedPropertyAccessException("dialogController");
        throw null;
      }

      VideoCallHolder holder = activity.dialogController;
      Activity context = holder.activity;
      final PromptText config;
      // Ordinal 0 asks to enable accessibility, 1 reports a connection issue, and 2 shows no
      // dialog.
      switch (state.ordinal()) {
        case 0:
          config = new PromptText(R.string.accessibility_dialog_title,
              R.string.accessibility_dialog_message, R.string.action_go_to_settings);
          break;
        case 1:
          config = new PromptText(R.string.accessibility_connection_issue_title,
              R.string.accessibility_connection_issue_message,
              R.string.accessibility_check_settings);
          break;
        case 2:
          config = null;
          break;
        default:
          // An unknown ordinal throws NoWhenBranchMatchedException.
          throw new NoWhenBranchMatchedException();
      }
      if (config != null) {
        View rootLayout = context.getLayoutInflater()
            .inflate(R.layout.dialog_accessibility_prompt, null);
        rootLayout.getClass();

        final AppCompatDialog dialog = CallDiagnostics.createDialogDefault(context, rootLayout, 8);
        ((TextView) rootLayout.findViewById(R.id.tv_dialog_title)).setText(config.title);
        ((TextView) rootLayout.findViewById(R.id.tv_dialog_message)).setText(config.message);
        ((TextView) rootLayout.findViewById(R.id.tv_primary_label)).setText(config.actionLabel);
        ((CardView) rootLayout.findViewById(R.id.btn_open_settings))
            .setOnClickListener(new DialogButtonListener(holder, dialog, 1));
        ((CardView) rootLayout.findViewById(R.id.btn_cancel)).setOnClickListener(
            new DialogDismissListener(dialog, 16)
        );
        dialog.show();
      }

      return Unit.INSTANCE;
    }
  }
}

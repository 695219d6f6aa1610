package unnamed;

import android.view.View;

/**
 * Drives the home status panel (MainActivityDelegate 0): first is its StatusBinding, second the
 * retry action, third the go-to-settings action.
 */
public final class StatusController {
    public final Object first;
    public final Object second;
    public final Object third;

    public StatusController(StatusBinding binding, StatusAction retry, StatusAction settings) {
        this.first = binding;
        this.second = retry;
        this.third = settings;
    }

    /**
     * Shows the panel with a title and message; the indicator when busy; the button with its text
     * and action when actionRes is given, hidden (and without a listener) otherwise.
     */
    public final void showStatus(int titleRes, int messageRes, boolean busy, Integer actionRes, StatusAction action) {
        StatusBinding binding = (StatusBinding) this.first;
        binding.statusContainer.setVisibility(View.VISIBLE);
        binding.titleView.setText(titleRes);
        binding.messageView.setText(messageRes);
        binding.statusIndicator.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (actionRes != null && action != null) {
            binding.actionButton.setText(actionRes);
            binding.actionButton.setOnClickListener(action);
            binding.actionButton.setVisibility(View.VISIBLE);
        } else {
            binding.actionButton.setOnClickListener(null);
            binding.actionButton.setVisibility(View.GONE);
        }
    }
}

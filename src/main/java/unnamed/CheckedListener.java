package unnamed;

import android.widget.CompoundButton;

/** Hands a settings switch's new state (a Boolean) to its handler. */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Transformer handler;
    public final int kind;

    public CheckedListener(Transformer handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        handler.apply2(Boolean.valueOf(checked));
    }
}

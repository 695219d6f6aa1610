/*
 * Reads, writes and compares one of four accessibility properties of a View, chosen by the type
 * passed at construction: 0 a focusable flag, 1 the pane title, 2 the state description text, and
 * any other value a heading flag. getValue and setValue route to ViewAccessibility or
 * ViewStateDescription, and hasChanged tells whether a new value differs from an old one for the
 * same property.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class AccessibilityValueAdapter extends ViewPropertyAccessor {
    public final int type;

    /**
     * The base constructor gets 0, and tagKey, valueType, contentChangeType and minSdk are
     * inherited fields filled in afterwards.
     */
    public AccessibilityValueAdapter(int tagKey, Class valueType, int contentChangeType, int minSdk, int type) {
        super(0);
        this.type = type;
        this.tagKey = tagKey;
        this.valueType = valueType;
        this.contentChangeType = contentChangeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object getValue(View view) {
        Object value;
        switch (type) {
            case 0:
                value = ViewAccessibility.getFocusableFlag(view);
                return value;
            case 1:
                value = ViewAccessibility.getPaneTitle(view);
                return value;
            case 2:
                value = ViewStateDescription.getStateText(view);
                return value;
            default:
                value = ViewAccessibility.getHeadingFlag(view);
                return value;
        }
    }

    @Override
    public final void setValue(View view, Object value) {
        // Each value is cast to Boolean or CharSequence to match type, so a value of the other
        // kind throws ClassCastException.
        switch (type) {
            case 0:
                ViewAccessibility.setFocusableFlag(view, (Boolean) value);
                return;
            case 1:
                ViewAccessibility.setPaneTitle(view, (CharSequence) value);
                return;
            case 2:
                ViewStateDescription.setStateText(view, (CharSequence) value);
                return;
            default:
                ViewAccessibility.setHeadingFlag(view, (Boolean) value);
        }
    }

    @Override
    public final boolean hasChanged(Object oldValue, Object newValue) {
        // Returns true when the two values differ: matches is worked out as equality and inverted
        // at the end.
        boolean newFlag = false;
        int type = this.type;
        boolean matches = true;
        compare:
        {
            switch (type) {
                case 0:
                    // A null Boolean counts as false, so old null and new FALSE are equal and
                    // hasChanged returns false, while null and TRUE differ.
                    Boolean oldBoolean = (Boolean) oldValue;
                    Boolean newBoolean = (Boolean) newValue;
                    boolean oldFlag;
                    if (oldBoolean != null) {
                        oldFlag = oldBoolean.booleanValue();
                    } else {
                        oldFlag = false;
                    }

                    if (newBoolean != null) {
                        newFlag = newBoolean.booleanValue();
                    }

                    if (oldFlag == newFlag) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    break compare;

                case 1:
                    // TextUtils.equals treats two nulls as equal and compares contents, not
                    // identity.
                    matches = TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
                    break;
                case 2:
                    matches = TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
                    break;
                default:
                    Boolean oldState = (Boolean) oldValue;
                    Boolean newState = (Boolean) newValue;
                    boolean oldStateFlag;
                    if (oldState != null) {
                        oldStateFlag = oldState.booleanValue();
                    } else {
                        oldStateFlag = false;
                    }

                    if (newState != null) {
                        newFlag = newState.booleanValue();
                    }

                    if (oldStateFlag == newFlag) {
                        matches = true;
                    } else {
                        matches = false;
                    }
            }
        }

        // XOR with true flips matches, turning "equal" into "changed".
        matches = (boolean) (matches ^ true);
        return (boolean) matches;
    }
}

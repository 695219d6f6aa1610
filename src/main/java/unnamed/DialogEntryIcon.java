package unnamed;

/**
 * Value holder for three resource ids. Two icons are equal only when all three ids match.
 */
public final class DialogEntryIcon {
    public final int drawableResId;
    public final int tintResId;
    public final int plateResId;

    public DialogEntryIcon(int drawableResId, int tintResId, int plateResId) {
        this.drawableResId = drawableResId;
        this.tintResId = tintResId;
        this.plateResId = plateResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogEntryIcon)) {
            return false;
        }
        DialogEntryIcon dialogEntryIcon = (DialogEntryIcon) obj;
        if (this.drawableResId != dialogEntryIcon.drawableResId) {
            return false;
        }
        if (this.tintResId != dialogEntryIcon.tintResId) {
            return false;
        }
        return this.plateResId == dialogEntryIcon.plateResId;
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal icons hash alike.
        return Integer.hashCode(this.plateResId) + IntSupport.hashStep(this.tintResId, Integer.hashCode(this.drawableResId) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DialogEntryIcon(drawableResId=");
        sb.append(this.drawableResId);
        sb.append(", tintResId=");
        sb.append(this.tintResId);
        sb.append(", plateResId=");
        sb.append(this.plateResId);
        sb.append(")");
        return sb.toString();
    }
}

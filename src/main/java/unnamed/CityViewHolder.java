package unnamed;

import android.content.Context;

/**
 * The settings repository under the name the font-size, dark-mode and auto-answer paths give it
 * (AppListHolder.state / cityHolder), with the key names and value rules of the settings.
 */
public final class CityViewHolder extends SettingsRepository {
    public static final String LOW_PERFORMANCE_MODE_KEY = SettingsStore.KEY_LOW_PERFORMANCE_MODE;
    public static final String HOME_LAYOUT_LOCKED_KEY = SettingsStore.KEY_HOME_LAYOUT_LOCKED;
    public static final String HOME_LONG_PRESS_RESPONSE_KEY = SettingsStore.KEY_HOME_LONG_PRESS_MODE;
    public static final String AUTO_ANSWER_ENABLED_KEY = SettingsStore.KEY_AUTO_ANSWER;
    public static final String AUTO_ANSWER_DELAY_SECONDS_KEY = SettingsStore.KEY_AUTO_ANSWER_DELAY;
    public static final String FULL_CARD_TAP_ENABLED_KEY = SettingsStore.KEY_FULL_CARD_TAP;
    public static final String DARK_MODE_KEY = SettingsStore.KEY_DARK_MODE;
    public static final String FONT_SCALE_MODE_KEY = SettingsStore.KEY_FONT_SCALE_MODE;
    public static final String AUTO_START_CONFIRMED_KEY = SettingsStore.KEY_AUTO_START_CONFIRMED;
    public static final String BACKGROUND_START_CONFIRMED_KEY = SettingsStore.KEY_BACKGROUND_START_CONFIRMED;
    public static final String ICON_SCALE_KEY = SettingsStore.KEY_ICON_SCALE;
    public static final String FALL_DETECTION_ENABLED_KEY = SettingsStore.KEY_FALL_DETECTION;
    public static final String FALL_EMERGENCY_CONTACT_KEY = SettingsStore.KEY_FALL_CONTACT;

    /** The add-city form's role (addCityFromSearch): its title line and its add card. */
    public android.view.View titleView, cardView;

    public CityViewHolder(Context context, SettingsStore prefs) {
        super(context, prefs);
    }

    public CityViewHolder(android.view.View titleView, android.view.View cardView) {
        super(titleView.getContext());
        this.titleView = titleView;
        this.cardView = cardView;
    }

    // As AppCompat's TintTypedArray (TickMarkHelper, TintMultiAutoCompleteTextView): a view's styled
    // attributes (second = typedArray), drawables and colour lists resolved from their resources.
    public android.content.res.TypedArray second, typedArray;

    /** The settings mappers' converter (WeatherSettingsMapper): its normalizers are static, so this role holds nothing. */
    public static final CityViewHolder CONVERTER = new CityViewHolder(null, (android.content.res.TypedArray) null);

    private CityViewHolder(Context context, android.content.res.TypedArray array) {
        super(context);
        this.second = this.typedArray = array;
    }

    public static CityViewHolder obtain(Context context, android.util.AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return new CityViewHolder(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
    }

    public static CityViewHolder obtainStyledAttributes(Context context, android.util.AttributeSet attrs, int[] styleable, int defStyleAttr) {
        return obtain(context, attrs, styleable, defStyleAttr);
    }

    private int resourceAt(int index) {
        return typedArray.hasValue(index) ? typedArray.getResourceId(index, 0) : 0;
    }

    public android.graphics.drawable.Drawable getDrawable(int index) {
        int res = resourceAt(index);
        return res != 0 ? context.getDrawable(res) : typedArray.getDrawable(index);
    }

    /** Only a drawable resource the attribute refers to; null for an inline or absent value. */
    public android.graphics.drawable.Drawable getDrawableIfKnown(int index) {
        int res = resourceAt(index);
        return res != 0 ? context.getDrawable(res) : null;
    }

    public android.content.res.ColorStateList getColorStateList(int index) {
        return new TypedArrayWrapper(context, typedArray).getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }

    /**
     * emoji2's delete-key handling (KeyListenerWrapper): a delete at or inside an emoji run that
     * EmojiCompatHolder marked removes one whole emoji (its grapheme), not a piece of it.
     */
    public static boolean handleDeleteKey(android.text.Editable text, android.view.KeyEvent event, boolean forward) {
        int start = android.text.Selection.getSelectionStart(text);
        EmojiCompatHolder compat = EmojiCompatHolder.instance;
        if (compat == null || start == -1 || start != android.text.Selection.getSelectionEnd(text)
                || !android.view.KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        for (android.text.style.TypefaceSpan span : text.getSpans(start, start, android.text.style.TypefaceSpan.class)) {
            int s = text.getSpanStart(span), e = text.getSpanEnd(span);
            if (span.getTypeface() == compat.typeface && (forward ? start < e : start > s)) {
                java.text.BreakIterator it = java.text.BreakIterator.getCharacterInstance();
                it.setText(text.subSequence(s, e).toString());
                int other = s + (forward ? it.following(start - s) : it.preceding(start - s));
                text.delete(Math.min(start, other), Math.max(start, other));
                return true;
            }
        }
        return false;
    }

    /** The contact form's write (RequestSendContinuation): into the app database, with the form's photo. */
    public final CallRequest submit(CallRequest request, String photoUri, SendRequestTask task) {
        return task.save(AppDatabase.Companion.getInstance(context).dao, photoUri);
    }

    public final ScheduleConfig settings() {
        return getSettings();
    }

    public final ScheduleConfig getCurrentState() {
        return getSettings();
    }

    /** system, light or dark; anything else reads as system. */
    public static String normalizeDarkMode(String mode) {
        return "light".equals(mode) || "dark".equals(mode) ? mode : "system";
    }

    /** system, standard, large or extra_large; anything else reads as system. */
    public static String normalizeFontScaleMode(String mode) {
        return "standard".equals(mode) || "large".equals(mode) || "extra_large".equals(mode) ? mode : "system";
    }

    /** The stored value of a font-size choice. */
    public static String toFontScaleValue(String mode) {
        return normalizeFontScaleMode(mode);
    }

    /** The font scale a mode applies (HostContext.attachBaseContext); 0 keeps the system scale. */
    public static float fontScaleFactor(String mode) {
        switch (normalizeFontScaleMode(mode)) {
            case "standard": return 1.0f;
            case "large": return 1.15f;
            case "extra_large": return 1.3f;
            default: return 0f;
        }
    }

    /** The AppCompatDelegate night mode of a dark-mode choice (-1 follow system, 1 no, 2 yes). */
    public static int nightModeOf(String mode) {
        switch (normalizeDarkMode(mode)) {
            case "light": return 1;
            case "dark": return 2;
            default: return -1;
        }
    }
}

package unnamed;

import com.dalneria.launcher.R;

/** A legal document shipped with the app (res/raw/legal_<kind>.html): kind, title, address. */
public final class LegalDocument {
    public final String kind;
    public final int titleRes;
    public final String url;

    public LegalDocument(String kind, int titleRes, String url) {
        this.kind = kind;
        this.titleRes = titleRes;
        this.url = url;
    }

    /** privacy or terms; anything else reads as privacy. */
    public static LegalDocument forKind(String kind) {
        return "terms".equals(kind)
                ? new LegalDocument("terms", R.string.settings_about_terms_title, "file:///android_res/raw/legal_terms.html")
                : new LegalDocument("privacy", R.string.settings_about_privacy_title, "file:///android_res/raw/legal_privacy.html");
    }
}

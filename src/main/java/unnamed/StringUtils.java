package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A merged class of static helpers.
 *
 * Library statics:
 *   trim(text), isBlank(text) = kotlin.text.trim / isBlank
 *   findView(root, id)        = androidx.viewbinding.ViewBindings.findChildViewById
 *
 * App statics: permissionTypeOf (guard target to permission kind), parseSet and toJson (the
 * teaching profile store's JSON), resolveWithCallback (hands a WeChat video request to the accessibility service).
 * By type only, the base of the typeface implementation (TypefaceCompatBaseImpl), as FontRequestWorker holds it.
 */
public class StringUtils {

    protected StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * The child of root with the given id, searched among root's children only (root itself is
     * not a match); null when there is none.
     */
    public static View findView(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The settings permission kind a guard target stands for. Guard targets are named after the
     * permission kinds (DefaultLauncher, Accessibility, Overlay, PhonePermission, ...), so the
     * kind is the one of the same name; null for a null target.
     */
    public static PermissionCheck permissionTypeOf(GuardTarget target) {
        if (target == null) {
            return null;
        }
        return PermissionCheck.valueOf(((Enum<?>) (Object) target).name());
    }

    /** The steps (CapabilityId) a JSON array names, in array order, without duplicates; unknown names are skipped. */
    public static Set<CapabilityId> parseSet(JSONArray array) throws JSONException {
        LinkedHashSet<CapabilityId> set = new LinkedHashSet<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            for (CapabilityId step : CapabilityId.values()) {
                if (step.name().equals(array.getString(i))) {
                    set.add(step);
                }
            }
        }
        return set;
    }

    /** The JSON text of a teaching record, as the "record" preference stores it. */
    public static String toJson(TeachingRecord record) {
        return RecordCodec.encode(record);
    }

    /**
     * Hands a WeChat video request for searchName to the accessibility service and returns its
     * request id ("wechat-request-N"); the service reports the request's updates to callback.
     */
    public static String resolveWithCallback(String searchName, ResultCallback callback) {
        return com.google.android.accessibility.selecttospeak.SelectToSpeakService.submit(searchName, callback);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON form of a learned profile, as the "profile" and "pending_profile" preferences keep it;
 * also the default-home check under the name the home redirect switch calls (isDefault).
 */
public final class ProfileCodec {
    private ProfileCodec() {
    }

    /** Whether this app is the default home app. */
    public static boolean isDefault(android.content.Context context) {
        return ResourceUtils.isDefaultLauncher(context);
    }

    public static String encode(PendingRules p) {
        RuleKey k = p.key;
        try {
            JSONArray rules = new JSONArray();
            for (Object o : p.rules) {
                ContactEntry e = (ContactEntry) o;
                SelectorSpec s = e.selector;
                rules.put(new JSONObject().put("action", e.kind.name()).put("resource_id", s.resourceId)
                        .put("text", s.text).put("semantic_label", s.semanticLabel == null ? null : s.semanticLabel.name())
                        .put("x_ratio", s.xRatio).put("y_ratio", s.yRatio));
            }
            return new JSONObject().put("schema_version", 1)
                    .put("fingerprint", new JSONObject().put("manufacturer", k.manufacturer).put("model", k.model)
                            .put("android_sdk", k.androidSdk).put("screen_width", k.screenWidth)
                            .put("screen_height", k.screenHeight).put("density_dpi", k.densityDpi)
                            .put("font_scale_permille", k.fontScalePermille).put("locale_tag", k.localeTag)
                            .put("wechat_version_name", k.wechatVersionName).put("wechat_version_code", k.wechatVersionCode))
                    .put("confidence", p.weight).put("quality", p.quality == null ? null : p.quality.name())
                    .put("updated_at_epoch_ms", p.updatedAt).put("rules", rules).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Null when text is missing or blank, of another schema, or malformed; rules of unknown steps are skipped. */
    public static PendingRules decode(String text) {
        if (text == null || StringExt.isBlank(text)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(text);
            if (o.getInt("schema_version") != 1) {
                return null;
            }
            JSONObject f = o.getJSONObject("fingerprint");
            RuleKey key = new RuleKey(f.getString("manufacturer"), f.getString("model"), f.getInt("android_sdk"),
                    f.getInt("screen_width"), f.getInt("screen_height"), f.getInt("density_dpi"),
                    f.getInt("font_scale_permille"), f.getString("locale_tag"), f.getString("wechat_version_name"),
                    f.getLong("wechat_version_code"));
            JSONArray array = o.getJSONArray("rules");
            List rules = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                JSONObject r = array.getJSONObject(i);
                CapabilityId kind;
                try {
                    kind = CapabilityId.valueOf(r.getString("action"));
                } catch (IllegalArgumentException unknown) {
                    continue;
                }
                String label = string(r, "semantic_label");
                rules.add(new ContactEntry(kind, new SelectorSpec(string(r, "resource_id"), string(r, "text"),
                        label == null ? null : DialerAction.valueOf(label), ratio(r, "x_ratio"), ratio(r, "y_ratio"))));
            }
            String quality = string(o, "quality");
            return new PendingRules(key, rules, o.getInt("confidence"),
                    quality == null ? null : ProfileQuality.valueOf(quality), o.getLong("updated_at_epoch_ms"));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String string(JSONObject o, String name) throws JSONException {
        return o.isNull(name) ? null : o.getString(name);
    }

    private static Float ratio(JSONObject o, String name) throws JSONException {
        return o.isNull(name) ? null : Float.valueOf((float) o.getDouble(name));
    }
}

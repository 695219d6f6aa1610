package unnamed;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a teaching record as the JSON TeachingProfileStore.loadRecord reads (schema version 2).
 */
public final class RecordCodec {
    private RecordCodec() {
    }

    public static String encode(TeachingRecord record) {
        RuleKey k = record.fingerprint;
        try {
            JSONObject fingerprint = new JSONObject().put("manufacturer", k.manufacturer).put("model", k.model)
                    .put("android_sdk", k.androidSdk).put("screen_width", k.screenWidth)
                    .put("screen_height", k.screenHeight).put("density_dpi", k.densityDpi)
                    .put("font_scale_permille", k.fontScalePermille).put("locale_tag", k.localeTag)
                    .put("wechat_version_name", k.wechatVersionName).put("wechat_version_code", k.wechatVersionCode);
            return new JSONObject().put("schema_version", 2).put("fingerprint", fingerprint)
                    .put("video_confirmed", record.videoConfirmed)
                    .put("learned_actions", names(record.learnedActions))
                    .put("verified_actions", names(record.verifiedActions))
                    .put("added_actions", names(record.addedActions))
                    .put("created_at_epoch_ms", record.createdAt).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Actions by name (an enum's name or the name read back). */
    private static JSONArray names(Set actions) {
        JSONArray array = new JSONArray();
        for (Object action : actions) {
            array.put(action instanceof Enum ? ((Enum<?>) action).name() : String.valueOf(action));
        }
        return array;
    }
}

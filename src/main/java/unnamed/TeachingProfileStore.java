/*
 * Keeps taught UI rules, and a record of what was taught, in one private SharedPreferences file
 * under the keys profile, pending_profile and record. Rule profiles carry a RuleKey built from a
 * device and app fingerprint, and the save paths ignore stored or incoming profiles whose key
 * differs from the caller's. savePendingProfile adds incoming rules to the pending profile.
 * saveRecord classifies the incoming rules, merges them into the main profile, removes their kinds
 * from the pending profile and writes a new record in one editor transaction. mergeProfiles does
 * the per-kind merging for both.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TeachingProfileStore {
    public final SharedPreferences preferences;

    public TeachingProfileStore(Context context) {
        // The application context is used so the store holds no shorter-lived context; mode 0 is
        // Context.MODE_PRIVATE.
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.preferences =
                applicationContext.getSharedPreferences(
                        "wechat_teaching_profile", 0);
    }

    public static PendingRules mergeProfiles(
            PendingRules pendingRules,
            PendingRules pendingRules2,
            long updatedAt) {
        // A null side yields the other side unchanged, so two nulls give null.
        if (pendingRules == null) {
            return pendingRules2;
        }
        List list = pendingRules.rules;
        if (pendingRules2 == null) {
            return pendingRules;
        }
        List list2 = pendingRules2.rules;
        // Entries are keyed by kind and the second profile is inserted last, so for a kind present
        // in both, the second profile's entry wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ContactEntry contactEntry = (ContactEntry) it.next();
            linkedHashMap.put(contactEntry.kind, contactEntry);
        }
        Iterator it2 = list2.iterator();
        while (it2.hasNext()) {
            ContactEntry contactEntry2 = (ContactEntry) it2.next();
            linkedHashMap.put(contactEntry2.kind, contactEntry2);
        }
        ArrayList arrayList = new ArrayList();
        EntryList order = Constants.ORDER;
        order.getClass();
        // The output follows Constants.ORDER, not input order; entries whose kind the iterator
        // never yields are left out.
        OrderIterator orderIterator = new OrderIterator(0, order);
        while (orderIterator.hasNext()) {
            ContactEntry contactEntry3 =
                    (ContactEntry) linkedHashMap.get((Constants) orderIterator.next());
            if (contactEntry3 != null) {
                arrayList.add(contactEntry3);
            }
        }
        // Each weight counts once per rule, using list sizes taken before duplicate kinds were
        // collapsed. Example: weight 90 over 2 rules and 70 over 3 rules give (180 + 210) / 5 =
        // 78. That is below 80, so the result is USABLE_WITH_POSITION_FALLBACK. Two empty lists
        // divide by 1 and give 0.
        int size2 = pendingRules.weight * list.size();
        int size = pendingRules2.weight * list2.size() + size2;
        int size3 = list2.size() + list.size();
        // weighted average of both profiles' weights
        int weight = size / (size3 >= 1 ? size3 : 1);
        // PendingRules.copy starts from the second profile and receives the merged rules, the
        // weight, the quality derived from it and the given time.
        return PendingRules.copy(
                pendingRules2,
                arrayList,
                weight,
                weight >= 80
                        ? ProfileQuality.RELIABLE
                        : ProfileQuality.USABLE_WITH_POSITION_FALLBACK,
                updatedAt,
                3);
    }

    public final PendingRules loadProfile() {
        // When nothing is stored, ResourceUtils.decode receives null.
        return ResourceUtils.decode(this.preferences.getString("profile", null));
    }

    public final PendingRules loadPendingProfile(RuleKey ruleKey) {
        ruleKey.getClass();
        PendingRules decode =
                ResourceUtils.decode(this.preferences.getString("pending_profile", null));
        // A pending profile saved under a different key is treated as absent, so callers of this
        // method never get rules taught under another fingerprint.
        if (decode != null && CornerTreatmentFactory.valuesEqual(decode.key, ruleKey)) {
            return decode;
        }
        return null;
    }

    public final TeachingRecord loadRecord() {
        TeachingRecord record = null;
        String string = this.preferences.getString("record", null);
        // Missing or blank text gives null without any parsing.
        if (string != null && !StringExt.isBlank(string)) {
            Object result;
            try {
                JSONObject jSONObject = new JSONObject(string);
                int schemaVersion = jSONObject.getInt("schema_version");
                // Only schema versions 1 and 2 are read; any other version returns null.
                if (1 > schemaVersion || schemaVersion >= 3) {
                    return null;
                }
                JSONObject fingerprint = jSONObject.getJSONObject("fingerprint");
                JSONArray jSONArray = jSONObject.getJSONArray("learned_actions");
                jSONArray.getClass();
                Set setParse = StringUtils.parseSet(jSONArray);
                String manufacturer = fingerprint.getString("manufacturer");
                manufacturer.getClass();
                String model = fingerprint.getString("model");
                model.getClass();
                int androidSdk = fingerprint.getInt("android_sdk");
                int screenWidth = fingerprint.getInt("screen_width");
                int screenHeight = fingerprint.getInt("screen_height");
                int densityDpi = fingerprint.getInt("density_dpi");
                int fontScalePermille = fingerprint.getInt("font_scale_permille");
                String localeTag = fingerprint.getString("locale_tag");
                localeTag.getClass();
                String wechatVersionName = fingerprint.getString("wechat_version_name");
                wechatVersionName.getClass();
                RuleKey ruleKey =
                        new RuleKey(
                                manufacturer,
                                model,
                                androidSdk,
                                screenWidth,
                                screenHeight,
                                densityDpi,
                                fontScalePermille,
                                localeTag,
                                wechatVersionName,
                                fingerprint.getLong("wechat_version_code"));
                boolean videoConfirmed = jSONObject.getBoolean("video_confirmed");
                Set setOf = EmptySets.EMPTY;
                // Version 1 has no verified or added lists, so both stay EmptySets.EMPTY; version
                // 2 reads both arrays.
                if (schemaVersion >= 2) {
                    JSONArray jSONArray2 =
                            jSONObject.getJSONArray("verified_actions");
                    jSONArray2.getClass();
                    setOf = StringUtils.parseSet(jSONArray2);
                }
                Set setParse2 = setOf;
                if (schemaVersion >= 2) {
                    JSONArray jSONArray3 =
                            jSONObject.getJSONArray("added_actions");
                    jSONArray3.getClass();
                    setParse2 = StringUtils.parseSet(jSONArray3);
                }
                Set set = setParse2;
                result =
                        new TeachingRecord(
                                ruleKey,
                                videoConfirmed,
                                setParse,
                                setOf,
                                set,
                                jSONObject.getLong("created_at_epoch_ms"));
            } catch (Throwable th) {
                // Any parse error, such as a missing key or a wrong type from the JSON getters,
                // becomes a FailureResult, and the method returns null.
                result = new FailureResult(th);
            }
            if (!(result instanceof FailureResult)) {
                record = (TeachingRecord) result;
            }
        }
        return record;
    }

    public final Set savePendingProfile(
            ProfileKey profileKey, RuleKey ruleKey, long updatedAt) {
        ruleKey.getClass();
        PendingRules pendingRulesUnwrapResultSource =
                SettingsUiHelper.unwrapResultSource(profileKey);
        // Incoming rules are used only when they exist, match ruleKey and are non-empty. Otherwise
        // nothing is written and an empty set is returned.
        if (pendingRulesUnwrapResultSource != null
                && CornerTreatmentFactory.valuesEqual(pendingRulesUnwrapResultSource.key, ruleKey)
                && !pendingRulesUnwrapResultSource.rules.isEmpty()) {
            // The existing pending profile for this key is the first argument, so incoming entries
            // replace its entries kind by kind.
            PendingRules merged =
                    mergeProfiles(
                            loadPendingProfile(ruleKey),
                            pendingRulesUnwrapResultSource,
                            updatedAt);
            if (merged != null) {
                // apply updates the in-memory preferences at once and writes the file in the
                // background.
                this.preferences
                        .edit()
                        .putString("pending_profile", ResourceUtils.encode(merged))
                        .apply();
                // Returns the kinds now held by the whole pending profile, not just the incoming
                // ones.
                Iterable iterable = merged.rules;
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    linkedHashSet.add(
                            ((ContactEntry) it.next()).kind);
                }
                return linkedHashSet;
            }
        }
        return EmptySets.EMPTY;
    }

    public final TeachingRecord saveRecord(ProfileKey profileKey, RuleKey ruleKey, long timestamp) {
        ruleKey.getClass();
        PendingRules pendingRulesUnwrapResultSource =
                SettingsUiHelper.unwrapResultSource(profileKey);
        // Incoming rules taught under a different key are dropped, and the record is then built as
        // if none had arrived.
        if (pendingRulesUnwrapResultSource == null
                || !CornerTreatmentFactory.valuesEqual(pendingRulesUnwrapResultSource.key, ruleKey)) {
            pendingRulesUnwrapResultSource = null;
        }
        List sourceRules;
        Set td;
        // td holds the kinds of the incoming rules, or the empty set when there are none.
        if (pendingRulesUnwrapResultSource != null
                && (sourceRules = pendingRulesUnwrapResultSource.rules) != null) {
            td = new LinkedHashSet();
            Iterator it = sourceRules.iterator();
            while (it.hasNext()) {
                td.add(
                        ((ContactEntry) it.next()).kind);
            }
        } else {
            td = null;
        }
        Set learnedActions = EmptySets.EMPTY;
        if (td == null) {
            td = learnedActions;
        }
        PendingRules pendingRulesLoadPendingProfile =
                loadPendingProfile(ruleKey);
        PendingRules leftRules;
        // The pending profile keeps only entries whose kinds were not just taught; these leftovers
        // are what is written back as pending below.
        if (pendingRulesLoadPendingProfile != null) {
            ArrayList get = new ArrayList();
            for (Object next : pendingRulesLoadPendingProfile.rules) {
                if (!td.contains(((ContactEntry) next).kind)) {
                    get.add(next);
                }
            }
            leftRules =
                    PendingRules.copy(
                            pendingRulesLoadPendingProfile,
                            get,
                            0,
                            null,
                            0L,
                            59);
        } else {
            leftRules = null;
        }
        TeachingRuleClassification c;
        // With no incoming rules, nothing is verified and no rules are left over.
        if (pendingRulesUnwrapResultSource == null) {
            c = new TeachingRuleClassification(learnedActions, EmptyLists.EMPTY);
        } else {
            LinkedHashSet set2 = new LinkedHashSet();
            ArrayList leftList = new ArrayList();
            Iterator itCursor2 = pendingRulesUnwrapResultSource.rules.iterator();
            while (itCursor2.hasNext()) {
                ContactEntry next2 = (ContactEntry) itCursor2.next();
                SelectorDescriptor selector = next2.selector;
                String resourceId = selector.resourceId;
                DialerAction dialerAction = selector.semanticLabel;
                Constants kind = next2.kind;
                // Each incoming rule is checked, by kind ordinal, against what its kind must
                // match. Ordinal 0 needs the SEARCH label or a resource id in SET_F, and 1 a
                // resource id in SET_A. Ordinal 2 needs the MORE label or a resource id in SET_D,
                // 3 the AUDIO_VIDEO_MENU or VIDEO_CALL label, and 4 the VIDEO_CALL label.
                int ordinal = kind.ordinal();
                boolean verified = false;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        verified = IterableUtils.contains(ActionLabels.SET_A, resourceId);
                    } else if (ordinal != 2) {
                        DialerAction videoCall = DialerAction.VIDEO_CALL;
                        if (ordinal == 3) {
                            verified = IterableUtils.contains(
                                    ArrayUtilsKt.setOf(
                                            new DialerAction[]{DialerAction.AUDIO_VIDEO_MENU, videoCall}),
                                    dialerAction);
                        } else {
                            if (ordinal != 4) {
                                // Any other ordinal calls Assertions.fail and returns null before
                                // anything is saved.
                                Assertions.fail();
                                return null;
                            }
                            if (dialerAction == videoCall) {
                                verified = true;
                            }
                        }
                    } else if (dialerAction == DialerAction.MORE || IterableUtils.contains(ActionLabels.SET_D, resourceId)) {
                        verified = true;
                    }
                } else if (dialerAction == DialerAction.SEARCH || IterableUtils.contains(ActionLabels.SET_F, resourceId)) {
                    verified = true;
                }
                // Verified kinds go into one set, while unverified rules are kept whole. Example:
                // a kind with ordinal 4 and label VIDEO_CALL is verified, so it lands in
                // verifiedActions and not in the added set built below.
                if (verified) {
                    set2.add(kind);
                    continue;
                }
                leftList.add(next2);
            }
            c = new TeachingRuleClassification(set2, leftList);
        }
        PendingRules storedProfile = loadProfile();
        // The stored profile takes part only if its key matches; the incoming rules then replace
        // its entries kind by kind.
        PendingRules mergedProfile =
                mergeProfiles(
                        storedProfile == null || !CornerTreatmentFactory.valuesEqual(storedProfile.key, ruleKey)
                                ? null
                                : storedProfile,
                        pendingRulesUnwrapResultSource,
                        timestamp);
        List sortedRules;
        LinkedHashSet leftActions;
        if (mergedProfile != null && (sortedRules = mergedProfile.rules) != null) {
            // Learned actions are the merged profile's kinds sorted with AppComparator(14), or the
            // empty set when no profile resulted.
            Iterable rulesIterable = IterableUtils.sortedWith(sortedRules, new AppComparator(14));
            leftActions = new LinkedHashSet();
            Iterator it3 = rulesIterable.iterator();
            while (it3.hasNext()) {
                leftActions.add(
                        ((ContactEntry) it3.next()).kind);
            }
        } else {
            leftActions = null;
        }
        if (leftActions != null) {
            learnedActions = leftActions;
        }
        LinkedHashSet set4 = new LinkedHashSet();
        // The kinds of the unverified rules fill the fifth constructor argument, the slot that
        // loadRecord fills from added_actions.
        Iterator it2 = c.learnedSteps.iterator();
        while (it2.hasNext()) {
            set4.add(
                    ((ContactEntry) it2.next()).kind);
        }
        TeachingRecord teachRecord =
                new TeachingRecord(ruleKey, true, learnedActions, c.verifiedActions, set4, timestamp);
        // Profile, pending profile and record change through one editor and one apply, so they are
        // committed together.
        SharedPreferences.Editor editor = this.preferences.edit();
        if (mergedProfile != null) {
            editor.putString("profile", ResourceUtils.encode(mergedProfile));
        }
        // An empty remainder removes pending_profile rather than storing an empty profile.
        if (leftRules == null || leftRules.rules.isEmpty()) {
            editor.remove("pending_profile");
        } else {
            editor.putString("pending_profile", ResourceUtils.encode(leftRules));
        }
        editor.putString("record", StringUtils.toJson(teachRecord));
        editor.apply();
        return teachRecord;
    }
}

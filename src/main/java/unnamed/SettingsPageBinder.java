/*
 * Fills the detail pages of a settings screen with rows inflated into one of three stacked row
 * containers. It also hosts two helpers that reuse the same loose fields: one tints an image
 * view's drawable, the other turns a complex color XML resource into a gradient shader or a color
 * state list. For pages, host is the settings activity, state is the selected about tab, and
 * containerId is the container that every row helper appends to. useSection moves that target and
 * reveals its card, so rows land in call order. The toggle, dialog and refresh methods write
 * settings, then redraw through showPage or the activity's overview.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.card.MaterialCardView;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.settings.SettingsToggle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SettingsPageBinder {
    /**
     * Holds the settings activity for page building, the image view for the tint helpers, or the
     * parsed shader for color resources. Each method casts it to the type it expects, so a method
     * meant for another role throws a ClassCastException on a non-null host of the wrong type.
     */
    public Object host;
    /**
     * Second loose slot: the current about tab for pages, a tint spec for applyTint, or a color
     * state list for a parsed selector.
     */
    public Object state;
    /**
     * For pages, the layout id of the container the next inflated row is appended to. For a parsed
     * selector, the selector's default color. Otherwise zero.
     */
    public int containerId;

    /**
     * Image-tint role: state stays null until a tint spec is assigned, and applyTint skips tinting
     * while it is null.
     */
    public SettingsPageBinder(ImageView imageView) {
        this.containerId = 0;
        this.host = imageView;
    }

    /**
     * Rebuilds the detail page for one category and leaves the two overview categories untouched.
     * It wires the back button, sets the title and subtitle, and resets the row target to the
     * first container. It then hides the about hero, the tabs and both extra cards, empties all
     * three containers, and dispatches on the category ordinal to add rows. refreshPage can call
     * it again to redraw the safety page because every call clears the previous rows first.
     */
    public void showPage(SettingsCategory category) {
        // Version code shown next to the version name literal on the system and about pages.
        Integer versionCode = 19;
        SettingsActivity host = (SettingsActivity) this.host;
        // The overview categories skip everything below, so their views keep whatever state they
        // already had.
        if (!ArrayUtilsKt.toSet(new SettingsCategory[]{SettingsCategory.StandardOverview, SettingsCategory.ElderOverview}).contains(category)) {
            // PageClickListener tag 0 is the back button; tags 1 to 3 are used for the about tabs
            // further down.
            host.findViewById(R.id.btn_detail_back).setOnClickListener(new PageClickListener(this, 0));
            ((TextView) host.findViewById(R.id.settings_detail_page_title)).setText(category.titleRes);
            TextView textView2 = (TextView) host.findViewById(R.id.settings_detail_page_subtitle);
            int summaryRes;
            // The subtitle is chosen by ordinal, so this switch must stay in step with the
            // declaration order of SettingsCategory. An unmatched ordinal hits the no-branch
            // assertion and returns before any view is cleared.
            switch (category.ordinal()) {
                case 0:
                    summaryRes = R.string.settings_subtitle;
                    break;
                case 1:
                    summaryRes = R.string.settings_elder_subtitle;
                    break;
                case 2:
                    summaryRes = R.string.settings_contacts_summary;
                    break;
                case 3:
                    summaryRes = R.string.settings_wechat_rules_summary;
                    break;
                case 4:
                    summaryRes = R.string.settings_calls_summary;
                    break;
                case 5:
                    summaryRes = R.string.settings_diagnostics_summary;
                    break;
                case 6:
                    summaryRes = R.string.settings_safety_summary;
                    break;
                case 7:
                    summaryRes = R.string.settings_permissions_summary;
                    break;
                case 8:
                    summaryRes = R.string.settings_background_summary;
                    break;
                case 9:
                    summaryRes = R.string.settings_device_summary;
                    break;
                case 10:
                    summaryRes = R.string.settings_display_summary;
                    break;
                case 11:
                    summaryRes = R.string.settings_advanced_summary;
                    break;
                case 12:
                    summaryRes = R.string.settings_weather_summary_short;
                    break;
                case 13:
                    summaryRes = R.string.settings_system_summary_short;
                    break;
                case 14:
                    summaryRes = R.string.settings_about_subtitle;
                    break;
                default:
                    Assertions.noWhenBranchMatched();
                    return;
            }
            textView2.setText(summaryRes);
            // The target is reset because a previous page may have left it on the secondary or
            // tertiary container through useSection.
            this.containerId = R.id.settings_detail_rows;
            // Hero and tabs reappear only in the about branch. The extra cards reappear only
            // through useSection or the inline reveal in the advanced branch.
            host.findViewById(R.id.settings_about_hero).setVisibility(View.GONE);
            host.findViewById(R.id.settings_about_tabs).setVisibility(View.GONE);
            host.findViewById(R.id.settings_detail_card_secondary).setVisibility(View.GONE);
            host.findViewById(R.id.settings_detail_card_tertiary).setVisibility(View.GONE);
            ((LinearLayout) host.findViewById(R.id.settings_detail_rows)).removeAllViews();
            ((LinearLayout) host.findViewById(R.id.settings_detail_rows_secondary)).removeAllViews();
            ((LinearLayout) host.findViewById(R.id.settings_detail_rows_tertiary)).removeAllViews();
            // This second dispatch adds the rows. Ordinal 2 delegates to addWechatRows. An ordinal
            // without a case leaves the cleared page with only its title and subtitle.
            switch (category.ordinal()) {
                case 2: {
                    addWechatRows();
                    return;
                }
                case 3: {
                    // Teaching data comes from three sources in one store: a recorded result, a
                    // saved profile, and a pending profile that is kept as a preference string and
                    // parsed by ResourceUtils. Any of the three may be null.
                    TeachingProfileStore teachingProfileStore = new TeachingProfileStore(host);
                    TeachingRecord records = teachingProfileStore.loadRecord();
                    PendingRules loadProfile = teachingProfileStore.loadProfile();
                    PendingRules pendingRules = ResourceUtils.parsePendingRules(teachingProfileStore.preferences.getString("pending_profile", null));
                    RuleKey ruleKey;
                    // Takes the first key found in the record, then the saved profile, then the
                    // pending profile. It stays null only when none supplies one, and that selects
                    // the prepare action instead of reteach below.
                    if (records == null || (ruleKey = records.fingerprint) == null) {
                        if (loadProfile != null) {
                            ruleKey = loadProfile.fingerprint;
                        } else if (pendingRules != null) {
                            ruleKey = pendingRules.fingerprint;
                        } else {
                            ruleKey = null;
                        }
                    }
                    String string2;
                    // Status text precedence: a record with confirmed video shows its package
                    // name, version name and signature. Otherwise the text shows the saved rule
                    // count, then the pending candidate count, then the none text. The confirmed
                    // branch reads the record's fingerprint fields directly, so it needs a record
                    // that carries a fingerprint.
                    if (records != null && records.videoConfirmed) {
                        RuleKey fingerprint = records.fingerprint;
                        string2 = host.getString(R.string.settings_wechat_rules_status_confirmed, fingerprint.packageName + " " + fingerprint.versionName, fingerprint.signature);
                    } else if (loadProfile != null) {
                        string2 = host.getString(R.string.settings_wechat_rules_status_saved, Integer.valueOf(loadProfile.entries.size()));
                    } else if (pendingRules != null) {
                        string2 = host.getString(R.string.settings_wechat_rules_pending_summary, Integer.valueOf(pendingRules.entries.size()));
                    } else {
                        string2 = host.getString(R.string.settings_wechat_rules_status_none);
                    }
                    // The generic status title is used only when all three sources are null; any
                    // stored data switches to the recorded title.
                    int statusTitleRes = records == null && loadProfile == null && pendingRules == null ? R.string.settings_wechat_rules_status_title : R.string.settings_wechat_rules_recorded_title;
                    // The action label is prepare when no key was found and reteach when one
                    // exists, matching the fallback above.
                    String teachAction = host.getString(ruleKey == null ? R.string.settings_wechat_teaching_action_prepare : R.string.settings_wechat_teaching_action_reteach);
                    // Mask 192 sets bits 64 and 128: the label and handler are kept, the dark
                    // action colour is used, and the chevron flag is off. The chevron still shows
                    // because the label is non-null. SettingsAction tag 2 receives the click.
                    addRowText(this, host, statusTitleRes, string2, R.drawable.ic_settings_action_video, R.color.launcher_call, R.color.launcher_call_soft, teachAction, new SettingsAction(this, 2), 192);
                    Set verifiedActions = records != null ? records.verifiedActions : null;
                    // A missing record and a missing set both become the empty set, so the
                    // built-in row below reports empty instead of failing.
                    Set builtinActions = verifiedActions == null ? EmptySets.EMPTY : verifiedActions;
                    String string3;
                    if (builtinActions.isEmpty()) {
                        string3 = host.getString(R.string.settings_wechat_rules_builtin_empty);
                    } else {
                        // Built-in actions are sorted with AppComparator tag 12, formatted per
                        // item by ItemClickListener tag 1, and joined with an ideographic comma.
                        string3 = host.getString(R.string.settings_wechat_rules_builtin_detail, IterableHelpers.joinToString(IterableHelpers.sortedWith(builtinActions, new AppComparator(12)), "、", null, null, new ItemClickListener(this, 1), 30));
                    }
                    int builtinTitleRes = R.string.settings_wechat_rules_builtin_title;
                    // Mask 480 sets bits 32, 64, 128 and 256, giving no label, the dark colour, no
                    // chevron and no click handler. The row is therefore purely informational.
                    addRowText(this, host, builtinTitleRes, string3, R.drawable.ic_settings_action_video, R.color.launcher_call, R.color.launcher_call_soft, null, null, 480);
                    // All rows from here go into the secondary card, which this call makes
                    // visible.
                    useSection(host, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                    List savedEntries = loadProfile != null ? loadProfile.entries : null;
                    // Saved entries are sorted into a new list with comparator tag 11; an absent
                    // profile yields the empty list.
                    List entries = IterableHelpers.sortedWith(savedEntries == null ? EmptyLists.EMPTY : savedEntries, new AppComparator(11));
                    if (entries.isEmpty()) {
                        // With no saved entries, a confirmed record that has built-in actions
                        // means teaching added nothing beyond them, so the no-difference text
                        // reports the built-in count. Otherwise the learned-empty text is used.
                        boolean noDifference = records != null && records.videoConfirmed && !builtinActions.isEmpty();
                        int fallbackTitleRes = noDifference ? R.string.settings_wechat_rules_no_difference_title : R.string.settings_wechat_rules_learned_empty_title;
                        String string4;
                        if (noDifference) {
                            string4 = host.getString(R.string.settings_wechat_rules_no_difference_summary, Integer.valueOf(builtinActions.size()));
                        } else {
                            string4 = host.getString(R.string.settings_wechat_rules_learned_empty_summary);
                        }
                        addRowText(this, host, fallbackTitleRes, string4, R.drawable.ic_settings_action_video, R.color.launcher_system, R.color.launcher_system_soft, null, null, 480);
                    } else {
                        // entries is non-empty only when loadProfile is non-null, so reading
                        // loadProfile.count in this loop is safe. Every row shows the same
                        // profile-wide count.
                        for (ContactEntry entry : (List<ContactEntry>) entries) {
                            int entryTitleRes = SettingsUiHelper.getTeachingRuleTitleRes(entry.capability);
                            int count = loadProfile.count;
                            SelectorSpec selector = entry.selector;
                            String resourceId = selector.resourceId;
                            Float yRatio = selector.yRatio;
                            String entrySummary;
                            // A blank resource id is treated like a missing one, so the summary
                            // falls through to the text or the position.
                            if (resourceId != null && StringExt.isBlank(resourceId)) {
                                resourceId = null;
                            }
                            // Selector description precedence: resource id first, then visible
                            // text, then screen position, then a generic saved text.
                            if (resourceId != null) {
                                // Show only the part of the view id after the last '/'
                                int lastSlash = resourceId.lastIndexOf('/', resourceId.length() - 1);
                                if (lastSlash != -1) {
                                    resourceId = resourceId.substring(lastSlash + 1, resourceId.length());
                                }
                                entrySummary = host.getString(R.string.settings_wechat_rules_selector_id, resourceId, Integer.valueOf(count));
                            } else if (selector.text != null) {
                                entrySummary = host.getString(R.string.settings_wechat_rules_selector_text, selector.text, Integer.valueOf(count));
                            } else {
                                Float xRatio = selector.xRatio;
                                if (xRatio != null && yRatio != null) {
                                    // Ratios are shown as rounded percentages: xRatio 0.423
                                    // becomes 42 and yRatio 0.874 becomes 87.
                                    entrySummary = host.getString(R.string.settings_wechat_rules_selector_position, Integer.valueOf(UiCompat.roundToInt(xRatio.floatValue() * 100.0F)), Integer.valueOf(UiCompat.roundToInt(yRatio.floatValue() * 100.0F)), Integer.valueOf(count));
                                } else {
                                    entrySummary = host.getString(R.string.settings_wechat_rules_selector_saved, Integer.valueOf(count));
                                }
                            }
                            String deleteAction = host.getString(R.string.settings_wechat_rules_delete_action);
                            // Mask 128 keeps the delete label and handler and uses the danger
                            // colour. SettingsTask receives the store, the profile and this entry,
                            // so the click can target exactly this entry.
                            addRowText(this, host, entryTitleRes, entrySummary, R.drawable.ic_settings_action_video, R.color.launcher_call, R.color.launcher_call_soft, deleteAction, new SettingsTask(this, teachingProfileStore, loadProfile, entry, 1), 128);
                        }
                    }
                    // Pending candidates get their own informational row in the secondary card,
                    // independent of the saved entries.
                    if (pendingRules != null) {
                        String string5 = host.getString(R.string.settings_wechat_rules_pending_summary, Integer.valueOf(pendingRules.entries.size()));
                        int pendingTitleRes = R.string.settings_wechat_rules_pending_title;
                        addRowText(this, host, pendingTitleRes, string5, R.drawable.ic_settings_action_video, R.color.launcher_system, R.color.launcher_system_soft, null, null, 480);
                    }
                    // With no stored data there is nothing to clear or reset, so the tertiary card
                    // stays hidden.
                    if (loadProfile == null && records == null && pendingRules == null) {
                        return;
                    }
                    useSection(host, R.id.settings_detail_rows_tertiary, R.id.settings_detail_card_tertiary);
                    // Clearing saved rules is offered only when saved entries exist. The reset row
                    // appears whenever any of the three sources exists.
                    if (!entries.isEmpty()) {
                        addRowRes(this, host, R.string.settings_wechat_rules_clear_title, R.string.settings_wechat_rules_clear_summary, R.drawable.ic_settings_action_warning, R.color.launcher_danger, R.color.launcher_danger_soft, host.getString(R.string.settings_wechat_rules_clear_action), new ChoiceSelectAction(this, teachingProfileStore, loadProfile, 1), 128);
                    }
                    addRowRes(this, host, R.string.settings_wechat_rules_reset_title, R.string.settings_wechat_rules_reset_summary, R.drawable.ic_settings_action_warning, R.color.launcher_danger, R.color.launcher_danger_soft, host.getString(R.string.settings_wechat_rules_reset_action), new ResetListener(this, teachingProfileStore), 128);
                    return;
                }
                case 4: {
                    boolean isDefault;
                    // From API 29 the default dialer is checked through the role manager. Earlier
                    // releases compare the telecom service's default dialer package with this
                    // app's package, and a missing service counts as not default.
                    if (Build.VERSION.SDK_INT >= 29) {
                        RoleManager roleManager = host.getSystemService(RoleManager.class);
                        isDefault = roleManager != null && SystemApiCompat.isDialerRoleHeld(roleManager);
                    } else {
                        Object service = host.getSystemService("telecom");
                        TelecomManager telecomManager = service instanceof TelecomManager ? (TelecomManager) service : null;
                        isDefault = Checks.areEqual(telecomManager != null ? telecomManager.getDefaultDialerPackage() : null, host.getPackageName());
                    }
                    String string6 = isDefault ? host.getString(R.string.settings_default_phone_summary_on) : host.getString(R.string.settings_default_phone_summary_off);
                    int defaultTitleRes = R.string.settings_default_phone_title;
                    // The action reads as done when the app is already the default;
                    // SettingsActionTask tag 26 receives the click in both cases.
                    addRowText(this, host, defaultTitleRes, string6, R.drawable.ic_settings_category_calls, R.color.launcher_call, R.color.launcher_call_soft, host.getString(isDefault ? R.string.settings_guard_status_done : R.string.settings_default_phone_action), new SettingsActionTask(host, 26), 192);
                    useSection(host, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                    // Toggle rows read the setting twice, once for the summary and once for the
                    // checked state. SettingsToggleHandler tags 4 and 5 tell the two handlers
                    // apart.
                    addToggleRow(host, R.string.settings_auto_answer_title, host.getSettings().isAutoAnswerEnabled() ? R.string.settings_auto_answer_summary_on : R.string.settings_auto_answer_summary_off, R.drawable.ic_settings_category_calls, host.getSettings().isAutoAnswerEnabled(), new SettingsToggleHandler(4, this, host));
                    addToggleRow(host, R.string.settings_return_home_after_call_title, host.getSettings().repository.current().returnHomeAfterCall ? R.string.settings_return_home_after_call_summary_on : R.string.settings_return_home_after_call_summary_off, R.drawable.ic_settings_category_calls, host.getSettings().repository.current().returnHomeAfterCall, new SettingsToggleHandler(5, this, host));
                    String string7 = host.getString(R.string.settings_auto_answer_delay_summary, Integer.valueOf(host.getSettings().getAutoAnswerDelay()));
                    int delayTitleRes2 = R.string.settings_auto_answer_delay_title;
                    // Mask 96 sets bits 32 and 64, so there is no label but the handler is kept,
                    // here ScaleListener tag 0. The chevron is shown.
                    addRowText(this, host, delayTitleRes2, string7, R.drawable.ic_settings_category_calls, R.color.launcher_call, R.color.launcher_call_soft, null, new ScaleListener(0, this, host), 96);
                    return;
                }
                case 5: {
                    String manufacturer = Build.MANUFACTURER;
                    // Locale.ROOT keeps lower-casing independent of the device language, so
                    // manufacturer names match these keys in every locale. Trimming tolerates
                    // surrounding spaces.
                    String lowerCase = StringExt.trim(manufacturer).toString().toLowerCase(Locale.ROOT);
                    VendorProfile vendorProfile;
                    // Several manufacturer names share one profile key. Each profile carries a
                    // key, a display label, a flag, and the set of background permission types for
                    // that vendor. An unknown manufacturer gets a generic profile with an empty
                    // set.
                    switch (lowerCase) {
                        case "oneplus":
                        case "realme":
                        case "oppo":
                            vendorProfile = new VendorProfile("oplus", "OPPO / 一加 / realme", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted}));
                            break;
                        case "huawei":
                            vendorProfile = new VendorProfile("huawei", "华为 / HarmonyOS", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.AssociatedStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted, BackgroundPermissionType.CompatibilityLayer}));
                            break;
                        case "xiaomi":
                        case "poco":
                        case "redmi":
                            vendorProfile = new VendorProfile("xiaomi", "小米 / 澎湃OS", true, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted}));
                            break;
                        case "iqoo":
                        case "vivo":
                            vendorProfile = new VendorProfile("vivo", "vivo / OriginOS", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted, BackgroundPermissionType.SideLoadRiskControl}));
                            break;
                        case "honor":
                            vendorProfile = new VendorProfile("honor", "荣耀 / MagicOS", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.AssociatedStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted, BackgroundPermissionType.SideLoadRiskControl}));
                            break;
                        case "meizu":
                            vendorProfile = new VendorProfile("meizu", "魅族 / Flyme", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.AutoStart, BackgroundPermissionType.BackgroundPopup, BackgroundPermissionType.BatteryUnrestricted}));
                            break;
                        case "samsung":
                            vendorProfile = new VendorProfile("samsung", "三星 / One UI", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[]{BackgroundPermissionType.NeverSleep, BackgroundPermissionType.SideLoadRiskControl}));
                            break;
                        default:
                            vendorProfile = new VendorProfile("android", "Android", false, ArrayUtilsKt.toSet(new BackgroundPermissionType[0]));
                            break;
                    }
                    String vendorSummary = host.getString(R.string.settings_incoming_vendor_summary, vendorProfile.label);
                    // ActionListener tag 4 receives the whole profile, so the click has its key
                    // and permission set.
                    addRowText(this, host, R.string.settings_incoming_vendor_title, vendorSummary, R.drawable.ic_settings_permission_background, R.color.launcher_warning, R.color.launcher_warning_soft, null, new ActionListener(4, host, vendorProfile), 96);
                    useSection(host, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                    // Labels of the stored call chain are joined with a spaced middle dot, so
                    // labels A and B give "A · B". A blank result becomes the empty-trace string.
                    ArrayList chain = CallDiagnostics.loadCallChain(host);
                    ArrayList collection = new ArrayList<>(CollectionHelpers.sizeOrDefault(chain, 10));
                    int size = chain.size();
                    for (int index = 0; index < size; index++) {
                        collection.add(host.getString(((TraceEntry) chain.get(index)).labelRes));
                    }
                    String joinedTrace = IterableHelpers.joinToString(collection, " · ", null, null, null, 62);
                    if (StringExt.isBlank(joinedTrace)) {
                        joinedTrace = host.getString(R.string.settings_incoming_trace_empty);
                    }
                    // Stored detail text is read from a private preferences file and trimmed; a
                    // missing value counts as empty.
                    String storedDetail = host.getApplicationContext().getSharedPreferences("incoming_call_diagnostics", Context.MODE_PRIVATE).getString("detail", null);
                    String trimmed = StringExt.trim(storedDetail == null ? "" : storedDetail).toString();
                    IncomingCallFailureReason failure = CallDiagnostics.loadFailure(host);
                    String failureLine = failure != null ? "失败分类：".concat(failure.describe()) : null;
                    // Only a real trace gets the extended text: the trace, the detail and the
                    // failure line, each trimmed, with null or blank parts dropped, joined by
                    // newlines. For trace "A · B", empty detail and one failure, the result has
                    // two lines.
                    if (!joinedTrace.equals(host.getString(R.string.settings_incoming_trace_empty))) {
                        Iterable strings = ListHelpers.listOf(new String[]{joinedTrace, trimmed, failureLine});
                        ArrayList result = new ArrayList<>();
                        for (String value : (Iterable<String>) strings) {
                            String line;
                            if (value == null || (line = StringExt.trim(value).toString()) == null || line.length() <= 0) {
                                line = null;
                            }
                            if (line != null) {
                                result.add(line);
                            }
                        }
                        joinedTrace = IterableHelpers.joinToString(result, "\n", null, null, null, 62);
                    }
                    String string8;
                    // The row summary shows only the last chain step's label, or the service label
                    // if the reloaded chain is empty. The full multi-line text goes to
                    // ActionListener tag 5 for the click.
                    if (joinedTrace.equals(host.getString(R.string.settings_incoming_trace_empty))) {
                        string8 = joinedTrace;
                    } else {
                        ArrayList latestChain = CallDiagnostics.loadCallChain(host);
                        TraceEntry lastEntry = (TraceEntry) (latestChain.isEmpty() ? null : latestChain.get(latestChain.size() - 1));
                        String lastLabel;
                        if (lastEntry == null || (lastLabel = host.getString(lastEntry.labelRes)) == null) {
                            lastLabel = host.getString(R.string.incoming_call_trace_service);
                        }
                        string8 = lastLabel;
                    }
                    int traceTitleRes = R.string.settings_incoming_trace_title;
                    addRowText(this, host, traceTitleRes, string8, R.drawable.ic_settings_action_incoming_guard, R.color.launcher_system, R.color.launcher_system_soft, null, new ActionListener(5, host, joinedTrace), 96);
                    return;
                }
                case 6: {
                    // The switch reflects only the stored flag, not whether the sensor or the
                    // permissions are currently available.
                    addToggleRow(host, R.string.settings_fall_detection_title, host.getSettings().isFallDetectionEnabled() ? R.string.settings_fall_detection_summary_on : R.string.settings_fall_detection_summary_off, R.drawable.ic_settings_action_warning, host.getSettings().isFallDetectionEnabled(), new ItemClickListener(this, 0));
                    String contact = host.getSettings().getFallContact();
                    String string9;
                    // An empty contact shows the empty summary. A contact of seven characters or
                    // fewer is shown in full. A longer one keeps its first three characters and
                    // the takeLast tail around four asterisks.
                    if (contact.length() == 0) {
                        string9 = host.getString(R.string.settings_fall_contact_summary_empty);
                    } else {
                        // Mask the middle of longer phone numbers
                        string9 = host.getString(R.string.settings_fall_contact_summary_value, contact.length() > 7 ? StringExt.take(3, contact) + "****" + StringExt.takeLast(contact) : contact);
                    }
                    addRowText(this, host, R.string.settings_fall_contact_title, string9, R.drawable.ic_settings_category_contacts, R.color.launcher_danger, R.color.launcher_danger_soft, null, new SettingsAction(this, 3), 96);
                    return;
                }
                case 7: {
                    // Permission rows are split across two cards: phone and notification in the
                    // first, accessibility and overlay in the second.
                    addPermissionRows(host, ListHelpers.listOf(new PermissionCheck[]{PermissionCheck.PhonePermission, PermissionCheck.NotificationPermission}));
                    useSection(host, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                    addPermissionRows(host, ListHelpers.listOf(new PermissionCheck[]{PermissionCheck.Accessibility, PermissionCheck.Overlay}));
                    return;
                }
                case 8: {
                    addPermissionRows(host, ListHelpers.listOf(new PermissionCheck[]{PermissionCheck.BatteryOptimization, PermissionCheck.AutoStart, PermissionCheck.BackgroundStart}));
                    return;
                }
                case 9: {
                    // Default-launcher status comes from the activity's home role checker. The
                    // policy supplies the vendor key and the level of support for setting the
                    // default.
                    boolean isDefault2 = ResourceUtils.isDefaultLauncher(host.getHomeRoleChecker().target);
                    LauncherRoleState policy = AppUtils.getLauncherPolicy();
                    String string10;
                    if (isDefault2) {
                        string10 = host.getString(R.string.set_default_launcher_summary_on);
                    } else {
                        int launcherSummaryRes;
                        // The summary is chosen by support-level ordinal. An unknown ordinal
                        // returns here, after the default check, leaving the page with its title,
                        // subtitle and no rows.
                        switch (policy.support.ordinal()) {
                            case 0:
                                launcherSummaryRes = R.string.set_default_launcher_summary_off;
                                break;
                            case 1:
                                launcherSummaryRes = R.string.set_default_launcher_summary_extra_gate;
                                break;
                            case 2:
                                launcherSummaryRes = R.string.set_default_launcher_summary_version_dependent;
                                break;
                            case 3:
                                launcherSummaryRes = R.string.set_default_launcher_summary_restricted;
                                break;
                            default:
                                Assertions.noWhenBranchMatched();
                                return;
                        }
                        string10 = host.getString(launcherSummaryRes);
                    }
                    String string11 = host.getString(isDefault2 ? R.string.settings_default_launcher_ready : R.string.settings_default_launcher_pending);
                    int launcherTitleRes = R.string.settings_default_launcher_title;
                    View row18 = addRowText(this, host, launcherTitleRes, string10, R.drawable.ic_settings_category_device, R.color.launcher_device, R.color.launcher_device_soft, string11, new ClickAction(isDefault2, host, 1), 192);
                    // The generic icon is replaced by a policy-specific drawable, and its tint is
                    // cleared so the drawable keeps its own colours.
                    ImageView imageView = (ImageView) row18.findViewById(R.id.detail_row_icon);
                    imageView.setImageDrawable(VendorIcons.forPolicy(host, policy));
                    imageView.setImageTintList(null);
                    int brandLabelRes;
                    // Any key not listed, including the generic one, maps to the standard label.
                    switch (policy.vendor) {
                        case "huawei":
                            brandLabelRes = R.string.settings_home_vendor_huawei;
                            break;
                        case "xiaomi":
                            brandLabelRes = R.string.settings_home_vendor_xiaomi;
                            break;
                        case "vivo":
                            brandLabelRes = R.string.settings_home_vendor_vivo;
                            break;
                        case "honor":
                            brandLabelRes = R.string.settings_home_vendor_honor;
                            break;
                        case "oplus":
                            brandLabelRes = R.string.settings_home_vendor_oplus;
                            break;
                        case "samsung":
                            brandLabelRes = R.string.settings_home_vendor_samsung;
                            break;
                        default:
                            brandLabelRes = R.string.settings_home_vendor_standard;
                            break;
                    }
                    String brandLabel = host.getString(brandLabelRes);
                    int launcherVendorTitleRes = R.string.settings_home_vendor_title;
                    addRowText(this, host, launcherVendorTitleRes, brandLabel, R.drawable.ic_settings_category_device, R.color.launcher_device, R.color.launcher_device_soft, null, null, 480);
                    // For this one vendor key only, the row reports whether a specific package is
                    // installed. A lookup that throws, such as NameNotFoundException, is wrapped
                    // as a FailureResult and selects the off summary.
                    if (AppUtils.getLauncherPolicy().vendor.equals("oplus")) {
                        Object robotPackage;
                        try {
                            // API 33 and above use the flags-object lookup through
                            // RobotPackageUtils; older releases use the int-flags getPackageInfo.
                            robotPackage = Build.VERSION.SDK_INT >= 33 ? RobotPackageUtils.queryRobotPackageInfo(host.getPackageManager(), RobotPackageUtils.defaultPackageInfoFlags()) : host.getPackageManager().getPackageInfo("com.android.cts.robot", 0);
                        } catch (Throwable e) {
                            robotPackage = new FailureResult(e);
                        }
                        int oplusCompatTitleRes = R.string.settings_oplus_compat_title;
                        int oplusCompatSummaryRes = !(robotPackage instanceof FailureResult) ? R.string.settings_oplus_compat_summary_on : R.string.settings_oplus_compat_summary_off;
                        int oplusCompatIconRes = R.drawable.ic_settings_permission_overlay;
                        addRowRes(this, host, oplusCompatTitleRes, oplusCompatSummaryRes, oplusCompatIconRes, R.color.launcher_device, R.color.launcher_device_soft, null, new SettingsActionTask(host, 19), 96);
                    }
                    HomeRedirectPreferences redirectPreferences = host.homeRedirectPreferences;
                    // The activity must set homeRedirectPreferences before this page is shown;
                    // otherwise an uninitialized-property error is thrown.
                    if (redirectPreferences == null) {
                        Checks.throwUninitialized("homeRedirectPreferences");
                        throw null;
                    }
                    boolean enabled = redirectPreferences.preferences.getBoolean("enabled", false);
                    int homeRedirectTitleRes = R.string.settings_home_redirect_title;
                    // When this app is already the default launcher, redirect is reported as
                    // unneeded and the switch shows off whatever the stored flag says.
                    int homeRedirectSummaryRes = isDefault2 ? R.string.settings_home_redirect_summary_unneeded : enabled ? R.string.settings_home_redirect_summary_on : R.string.settings_home_redirect_summary_off;
                    addToggleRow(host, homeRedirectTitleRes, homeRedirectSummaryRes, R.drawable.ic_settings_category_device, enabled && !isDefault2, new SettingsToggleHandler(2, this, host));
                    addRowRes(this, host, R.string.settings_manage_home_apps_title, R.string.settings_manage_home_apps_summary, R.drawable.ic_settings_permission_overlay, R.color.launcher_device, R.color.launcher_device_soft, null, new SettingsActionTask(host, 24), 96);
                    addToggleRow(host, R.string.settings_full_card_tap_title, host.getSettings().repository.current().fullCardTap ? R.string.settings_full_card_tap_summary_on : R.string.settings_full_card_tap_summary_off, R.drawable.ic_settings_category_contacts, host.getSettings().repository.current().fullCardTap, new SettingsToggleHandler(3, this, host));
                    return;
                }
                case 10: {
                    int scaleTitleRes = R.string.settings_icon_scale_title;
                    // Icon scale is formatted as an integer from the current settings snapshot;
                    // ScaleListener tag 1 takes the click.
                    String string12 = host.getString(R.string.settings_icon_scale_summary, Integer.valueOf(host.getSettings().repository.current().iconScale));
                    addRowText(this, host, scaleTitleRes, string12, R.drawable.ic_settings_device_scale, R.color.launcher_device, R.color.launcher_device_soft, null, new ScaleListener(1, this, host), 96);
                    int fontTitleRes = R.string.settings_font_scale_title;
                    int fontSummaryRes;
                    // Font scale is a string key. Any value other than the three known ones is
                    // shown as following the system.
                    switch (host.getSettings().repository.current().fontScale) {
                        case "large":
                            fontSummaryRes = R.string.settings_font_scale_summary_large;
                            break;
                        case "extra_large":
                            fontSummaryRes = R.string.settings_font_scale_summary_extra_large;
                            break;
                        case "standard":
                            fontSummaryRes = R.string.settings_font_scale_summary_standard;
                            break;
                        default:
                            fontSummaryRes = R.string.settings_font_scale_summary_system;
                            break;
                    }
                    addRowText(this, host, fontTitleRes, host.getString(fontSummaryRes), R.drawable.ic_settings_permission_accessibility, R.color.launcher_ginkgo_deep, R.color.launcher_ginkgo_soft, null, new SettingsAction(this, 0), 96);
                    int darkTitleRes = R.string.settings_dark_mode_title;
                    String darkMode = host.getSettings().repository.current().darkMode;
                    // Dark mode maps "light" and "dark" explicitly and treats any other value,
                    // including null, as system.
                    int darkSummaryRes = Checks.areEqual(darkMode, "light") ? R.string.settings_dark_mode_summary_light : Checks.areEqual(darkMode, "dark") ? R.string.settings_dark_mode_summary_dark : R.string.settings_dark_mode_summary_system;
                    addRowText(this, host, darkTitleRes, host.getString(darkSummaryRes), R.drawable.ic_settings_device_display, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsAction(this, 1), 96);
                    useSection(host, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                    addRowRes(this, host, R.string.settings_advanced_title, R.string.settings_advanced_summary, R.drawable.ic_settings_permission_battery, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsActionTask(host, 12), 96);
                    return;
                }
                case 11: {
                    addToggleRow(host, R.string.settings_home_layout_lock_title, host.getSettings().repository.current().homeLayoutLocked ? R.string.settings_home_layout_lock_summary_on : R.string.settings_home_layout_lock_summary_off, R.drawable.ic_settings_category_device, host.getSettings().repository.current().homeLayoutLocked, new SettingsToggleHandler(0, this, host));
                    addRowRes(this, host, R.string.settings_home_long_press_title, host.getSettings().repository.current().longPressMode.equals("long") ? R.string.settings_home_long_press_summary_long : R.string.settings_home_long_press_summary_standard, R.drawable.ic_settings_device_scale, R.color.launcher_device, R.color.launcher_device_soft, null, new SettingsActionTask(host, 16), 96);
                    addRowRes(this, host, R.string.settings_home_layout_reset_title, R.string.settings_home_layout_reset_summary, R.drawable.ic_settings_action_update, R.color.launcher_danger, R.color.launcher_danger_soft, null, new SettingsActionTask(host, 17), 96);
                    // Same effect as useSection for the secondary card, written inline.
                    this.containerId = R.id.settings_detail_rows_secondary;
                    host.findViewById(R.id.settings_detail_card_secondary).setVisibility(View.VISIBLE);
                    addToggleRow(host, R.string.settings_low_performance_title, host.getSettings().isLowPerformanceMode() ? R.string.settings_low_performance_summary_on : R.string.settings_low_performance_summary_off, R.drawable.ic_settings_permission_battery, host.getSettings().isLowPerformanceMode(), new SettingsToggleHandler(1, this, host));
                    addRowRes(this, host, R.string.settings_diagnostic_export_title, R.string.settings_diagnostic_export_summary, R.drawable.ic_settings_category_system, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsActionTask(host, 18), 96);
                    return;
                }
                case 12: {
                    // The city name comes from the weather settings, not from the main settings
                    // repository.
                    addRowText(this, host, R.string.settings_weather_city_title, host.getString(R.string.settings_weather_city_summary, host.getWeatherSettings().getCityName()), R.drawable.ic_weather_sun, R.color.launcher_device, R.color.launcher_device_soft, null, new SettingsActionTask(host, 25), 96);
                    return;
                }
                case 13: {
                    addRowRes(this, host, R.string.settings_system_title, R.string.settings_system_summary, R.drawable.ic_settings_category_system, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsActionTask(host, 20), 96);
                    // The update summary formats the literal version name together with
                    // versionCode.
                    addRowText(this, host, R.string.settings_update_title, host.getString(R.string.settings_update_summary, "2.1.1", versionCode), R.drawable.ic_settings_action_update, R.color.launcher_call, R.color.launcher_call_soft, null, new SettingsActionTask(host, 21), 96);
                    return;
                }
                case 14: {
                    // Only the about page shows the hero and tabs; showPage hides them again for
                    // every other category.
                    host.findViewById(R.id.settings_about_hero).setVisibility(View.VISIBLE);
                    host.findViewById(R.id.settings_about_tabs).setVisibility(View.VISIBLE);
                    ((TextView) host.findViewById(R.id.settings_about_hero_version)).setText(host.getString(R.string.settings_about_hero_version, "2.1.1", versionCode));
                    host.findViewById(R.id.settings_about_tab_project).setOnClickListener(new PageClickListener(this, 1));
                    host.findViewById(R.id.settings_about_tab_evidence).setOnClickListener(new PageClickListener(this, 2));
                    host.findViewById(R.id.settings_about_tab_service).setOnClickListener(new PageClickListener(this, 3));
                    // Restores the last chosen tab. state must already hold an AboutTab, because
                    // selectAboutTab reads its ordinal and would throw on null.
                    selectAboutTab((AboutTab) this.state);
                    return;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Adds the two contact management rows and a teaching summary row to the current container.
     * The summary compares stored teaching data against the fingerprint read for the target app,
     * derives a state from that comparison, and picks its text from the state.
     */
    public void addWechatRows() {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        addRowRes(this, settingsActivity, R.string.settings_manage_phone_contacts_title, R.string.settings_manage_phone_contacts_summary, R.drawable.ic_settings_category_contacts, R.color.launcher_contacts, R.color.launcher_contacts_soft, null, new SettingsActionTask(settingsActivity, 13), 96);
        addRowRes(this, settingsActivity, R.string.settings_manage_video_contacts_title, R.string.settings_manage_video_contacts_summary, R.drawable.ic_settings_category_contacts, R.color.launcher_call, R.color.launcher_call_soft, null, new SettingsActionTask(settingsActivity, 14), 96);
        TeachingProfileStore teachingProfileStore = new TeachingProfileStore(settingsActivity);
        // A null fingerprint skips all stored-data loading and leads to the missing text below.
        RuleKey currentFp = WechatInfo.currentFingerprint(settingsActivity);
        TeachingState readyState = TeachingState.READY;
        TeachingRequirement requirement = Constants.teachingRequirement;
        LinkedHashSet pendingActions = null;
        TeachingSummary summary = null;
        if (currentFp != null) {
            TeachingRecord records = teachingProfileStore.loadRecord();
            PendingRules loadProfile = teachingProfileStore.loadProfile();
            PendingRules pendingRules = ResourceUtils.parsePendingRules(teachingProfileStore.preferences.getString("pending_profile", null));
            RuleKey ruleKey;
            // Same key fallback as the rules page: record first, then saved profile, then pending
            // profile.
            if (records == null || (ruleKey = records.fingerprint) == null) {
                if (loadProfile != null) {
                    ruleKey = loadProfile.fingerprint;
                } else if (pendingRules != null) {
                    ruleKey = pendingRules.fingerprint;
                } else {
                    ruleKey = null;
                }
            }
            TeachingState status = TeachingState.NOT_TAUGHT;
            EmptySets empty = EmptySets.EMPTY;
            // No stored key gives NOT_TAUGHT, and a key that differs from the current fingerprint
            // gives NEEDS_RETEACH. Both use empty sets and no count.
            if (ruleKey == null) {
                summary = new TeachingSummary(status, empty, null, empty, empty, empty);
            } else if (!ruleKey.equals(currentFp)) {
                summary = new TeachingSummary(TeachingState.NEEDS_RETEACH, empty, null, empty, empty, empty);
            } else {
                // Sources recorded under another fingerprint are dropped, so stale data never
                // counts toward the current state.
                if (loadProfile == null || !Checks.areEqual(loadProfile.fingerprint, currentFp)) {
                    loadProfile = null;
                }
                if (pendingRules == null || !Checks.areEqual(pendingRules.fingerprint, currentFp)) {
                    pendingRules = null;
                }
                Set learned = null;
                // Learned actions come from a record that matches the current fingerprint.
                // Otherwise they are rebuilt from the saved entries' capabilities in list order,
                // with duplicates collapsed by the LinkedHashSet.
                if (records != null && Checks.areEqual(records.fingerprint, currentFp)) {
                    learned = records.learnedActions;
                }
                if (learned == null) {
                    List savedEntries;
                    if (loadProfile != null && (savedEntries = loadProfile.entries) != null) {
                        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                        for (ContactEntry entry : (Iterable<ContactEntry>) savedEntries) {
                            linkedHashSet.add(entry.capability);
                        }
                        learned = linkedHashSet;
                    } else {
                        learned = empty;
                    }
                }
                Collection pendingEntries = pendingRules != null ? pendingRules.entries : null;
                // State precedence: pending candidates with nothing learned, then confirmed video
                // with nothing learned, then READY once the learned count reaches the requirement,
                // then PARTIAL for any learned action. Otherwise the state stays NOT_TAUGHT. With
                // a requirement of 4, three learned actions give PARTIAL and four give READY.
                if (learned.isEmpty() && !(pendingEntries == null ? EmptyLists.EMPTY : pendingEntries).isEmpty()) {
                    status = TeachingState.CANDIDATES_PENDING;
                } else if (learned.isEmpty() && records != null && records.videoConfirmed) {
                    status = TeachingState.VIDEO_CONFIRMED_NO_RULES;
                } else if (learned.size() >= requirement.requiredCount()) {
                    status = readyState;
                } else if (!learned.isEmpty()) {
                    status = TeachingState.PARTIAL;
                }
                // The count prefers the saved profile over the pending one and is null when
                // neither matched the fingerprint.
                Integer count = loadProfile != null ? Integer.valueOf(loadProfile.count) : pendingRules != null ? Integer.valueOf(pendingRules.count) : null;
                Set verifiedActions = records != null ? records.verifiedActions : null;
                Set addedActions = records != null ? records.addedActions : null;
                // Pending capabilities are collected only from a pending profile that matched the
                // current fingerprint.
                if (pendingRules != null) {
                    List pendingList = pendingRules.entries;
                    if (pendingList != null) {
                        pendingActions = new LinkedHashSet<>();
                        for (ContactEntry entry : (Iterable<ContactEntry>) pendingList) {
                            pendingActions.add(entry.capability);
                        }
                    }
                }
                summary = new TeachingSummary(status, learned, count, verifiedActions == null ? empty : verifiedActions, addedActions == null ? empty : addedActions, pendingActions == null ? empty : pendingActions);
            }
        }
        String string;
        if (currentFp == null) {
            string = settingsActivity.getString(R.string.settings_wechat_teaching_wechat_missing);
        } else {
            // summary is assigned on every path where a fingerprint exists, so this guard cannot
            // fire on those paths.
            if (summary == null) {
                Assertions.illegalState("Required value was null.");
                return;
            }
            Set addedActions = summary.addedActions;
            Set learnedActions = summary.learnedActions;
            Set verifiedActions3 = summary.verifiedActions;
            TeachingState state = summary.state;
            // Text is chosen by state ordinal. The READY and PARTIAL cases share one branch: it
            // reports differences when any verified or added actions exist. Otherwise READY shows
            // learned against required, and PARTIAL also lists the learned actions.
            switch (state.ordinal()) {
                case 0:
                    string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_not_taught);
                    break;
                case 1:
                    string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_candidates_pending, Integer.valueOf(summary.pendingActions.size()));
                    break;
                case 2:
                    // For confirmed video with no learned rules, the text depends on whether the
                    // record verified any built-in actions.
                    string = verifiedActions3.isEmpty() ? settingsActivity.getString(R.string.settings_wechat_teaching_summary_no_rules) : settingsActivity.getString(R.string.settings_wechat_teaching_summary_verified_no_new, Integer.valueOf(verifiedActions3.size()));
                    break;
                case 3:
                case 4:
                    if (verifiedActions3.isEmpty() && addedActions.isEmpty()) {
                        if (state == readyState) {
                            string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_complete, Integer.valueOf(learnedActions.size()), Integer.valueOf(requirement.requiredCount()));
                        } else {
                            // Example: with a requirement of 4 and learned {B, A}, the text gets
                            // 2, 4 and the two labels, sorted with comparator tag 15 and joined
                            // with an ideographic comma.
                            string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_partial, Integer.valueOf(learnedActions.size()), Integer.valueOf(requirement.requiredCount()), IterableHelpers.joinToString(IterableHelpers.sortedWith(learnedActions, new AppComparator(15)), "、", null, null, new ActionLabelFormatter(9, settingsActivity), 30));
                        }
                    } else {
                        string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_difference, Integer.valueOf(verifiedActions3.size()), Integer.valueOf(addedActions.size()), Integer.valueOf(learnedActions.size()));
                    }
                    break;
                case 5:
                    string = settingsActivity.getString(R.string.settings_wechat_teaching_summary_reteach);
                    break;
                default:
                    Assertions.noWhenBranchMatched();
                    return;
            }
        }
        // Mask 192 keeps the manage label and the SettingsActionTask tag 15 handler. The chevron
        // flag is off, but the label still makes the chevron visible.
        addRowText(this, settingsActivity, R.string.settings_wechat_teaching_title, string, R.drawable.ic_settings_action_video, R.color.launcher_call, R.color.launcher_call_soft, settingsActivity.getString(R.string.settings_wechat_teaching_action_manage), new SettingsActionTask(settingsActivity, 15), 192);
    }

    /**
     * A permission with no monitored state is treated as neither granted nor requested-state known
     * (both flags false). Titles are chosen by RuntimePermission ordinal. Every row gets a chevron
     * and uses the action colour from the status.
     */
    public void addPermissionRows(SettingsActivity settingsActivity, List permissions) {
        // Current states come from the permission monitor's observed map, keyed by check. A check
        // with no entry gets a default state, so its row still renders.
        for (PermissionCheck permission : (List<PermissionCheck>) permissions) {
            PermissionState state = (PermissionState) ((Map) settingsActivity.getPermissionController().monitor.states.value).get(permission);
            if (state == null) {
                state = new PermissionState(permission, false, false);
            }
            // The status supplies the action text and colour; the category style supplies the
            // icon, tint and plate.
            PermissionStatus status = settingsActivity.getPermissionController().statusFor(state);
            AccessibilityStyle style = AccessibilityHelper.styleForCategory(permission);
            int title;
            // Titles follow the check ordinal, and ordinals 0 and 3 reuse the default-phone and
            // default-launcher titles. An unmatched ordinal returns, so later checks in the list
            // get no row.
            switch (permission.ordinal()) {
                case 0:
                    title = R.string.settings_default_phone_title;
                    break;
                case 1:
                    title = R.string.settings_phone_permission_title;
                    break;
                case 2:
                    title = R.string.settings_notification_permission_title;
                    break;
                case 3:
                    title = R.string.set_default_launcher_title;
                    break;
                case 4:
                    title = R.string.settings_battery_title;
                    break;
                case 5:
                    title = R.string.settings_autostart_title;
                    break;
                case 6:
                    title = R.string.settings_bg_start_title;
                    break;
                case 7:
                    title = R.string.settings_accessibility_title;
                    break;
                case 8:
                    title = R.string.settings_overlay_title;
                    break;
                default:
                    Assertions.noWhenBranchMatched();
                    return;
            }
            // inflateRow is called directly to pass the status action colour, which the mask
            // helpers cannot express because they offer only dark or danger. The chevron is always
            // on.
            inflateRow(settingsActivity, title, settingsActivity.getPermissionController().summaryFor(state), style.drawableResId, style.tintResId, style.plateResId, status.actionText, status.actionColor, true, new ActionListener(3, settingsActivity, permission));
        }
    }

    /**
     * Complex-color role: fromXml sets exactly one of shader and color state list. containerId
     * holds a selector's default color.
     */
    public SettingsPageBinder(Shader shader, ColorStateList colorStateList, int containerId) {
        this.host = shader;
        this.state = colorStateList;
        this.containerId = containerId;
    }

    /**
     * True only for a selector result whose color list changes with view state; a gradient shader
     * never counts as a stateful tint.
     */
    public boolean hasStatefulTint() {
        if (((Shader) this.host) == null) {
            ColorStateList colorStateList = (ColorStateList) this.state;
            if (colorStateList != null && colorStateList.isStateful()) {
                return true;
            }
        }
        return false;
    }

    /** Adds a detail row whose summary is a string resource; {@code mask} selects defaults for the trailing arguments. */
    public static View addRowRes(SettingsPageBinder settingsPageBinder, SettingsActivity settingsActivity, int titleRes, int summaryRes, int iconRes, int iconTintRes, int iconBackgroundRes, String actionLabel, Initializer initializer, int mask) {
        // Mask bits: 32 drops the label, 64 picks the dark action colour instead of danger, 128
        // turns off the chevron flag, and 256 drops the handler. Mask 96 therefore yields no
        // label, the dark colour, the chevron on and a live handler.
        String actionText = (mask & 32) != 0 ? null : actionLabel;
        int actionColor = (mask & 64) != 0 ? R.color.launcher_action_dark : R.color.launcher_danger;
        boolean showChevron = (mask & 128) == 0;
        Initializer onClick = (mask & 256) != 0 ? null : initializer;
        // The summary resource is resolved here, so both row helpers end in the same inflateRow
        // call.
        String summary = settingsActivity.getString(summaryRes);
        return settingsPageBinder.inflateRow(settingsActivity, titleRes, summary, iconRes, iconTintRes, iconBackgroundRes, actionText, actionColor, showChevron, onClick);
    }

    public SettingsPageBinder() {
    }

    /** Adds a detail row with a text summary; {@code mask} selects defaults for the trailing arguments. */
    public static View addRowText(SettingsPageBinder settingsPageBinder, SettingsActivity settingsActivity, int titleRes, String summary, int iconRes, int iconTintRes, int iconBackgroundRes, String actionLabel, Initializer initializer, int mask) {
        // Same bit meanings as addRowRes. For mask 480 the row has no label, no handler and no
        // chevron.
        return settingsPageBinder.inflateRow(settingsActivity, titleRes, summary, iconRes, iconTintRes, iconBackgroundRes, (mask & 32) != 0 ? null : actionLabel, (mask & 64) != 0 ? R.color.launcher_action_dark : R.color.launcher_danger, (mask & 128) == 0, (mask & 256) != 0 ? null : initializer);
    }

    /**
     * Inflates one row into the container named by containerId. Inflating against the parent
     * without attaching lets the row take the container's layout params before addView appends it
     * at the end.
     */
    public View inflateRow(SettingsActivity settingsActivity, int titleRes, String summary, int iconRes, int iconTintRes, int iconBackgroundRes, String actionText, int actionColorRes, boolean showChevron, Initializer initializer) {
        ViewGroup linearLayout = (LinearLayout) settingsActivity.findViewById(this.containerId);
        LayoutInflater layoutInflater = settingsActivity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.item_settings_detail_row, linearLayout, false);
        ((TextView) view.findViewById(R.id.detail_row_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.detail_row_summary)).setText(summary);
        ImageView imageView = (ImageView) view.findViewById(R.id.detail_row_icon);
        imageView.setImageResource(iconRes);
        // The icon tint and the background plate tint are each a single-colour list built from the
        // given colour resources.
        imageView.setImageTintList(ColorStateList.valueOf(settingsActivity.getColor(iconTintRes)));
        imageView.setBackgroundTintList(ColorStateList.valueOf(settingsActivity.getColor(iconBackgroundRes)));
        TextView textView = (TextView) view.findViewById(R.id.detail_row_action);
        textView.setText(actionText);
        textView.setTextColor(settingsActivity.getColor(actionColorRes));
        // A null action text hides the label, so bit 32 removes the action entirely. The chevron
        // is shown when showChevron is true or when a label exists.
        textView.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
        textView.setClickable(initializer != null);
        textView.setFocusable(initializer != null);
        // The action label and the whole-row click target each get a listener wrapping the same
        // initializer through HintActions, told apart by tags 2 and 3.
        textView.setOnClickListener(new PageRetryClickListener(HintActions.of(initializer), 2));
        ((ImageView) view.findViewById(R.id.detail_row_chevron)).setVisibility(showChevron || actionText != null ? View.VISIBLE : View.GONE);
        View clickTarget = view.findViewById(R.id.detail_row_click_target);
        clickTarget.setClickable(initializer != null);
        clickTarget.setFocusable(initializer != null);
        clickTarget.setOnClickListener(new PageRetryClickListener(HintActions.of(initializer), 3));
        linearLayout.addView(view);
        return view;
    }

    /**
     * Adds a plain row with mask 480, then reveals its switch. The icon tint and plate follow the
     * checked state.
     */
    public void addToggleRow(SettingsActivity settingsActivity, int titleRes, int summaryRes, int iconRes, boolean checked, Transformer transformer) {
        View row = addRowRes(this, settingsActivity, titleRes, summaryRes, iconRes, checked ? R.color.launcher_call : R.color.launcher_system, checked ? R.color.launcher_call_soft : R.color.launcher_system_soft, null, null, 480);
        SettingsToggle toggle = (SettingsToggle) row.findViewById(R.id.detail_row_switch);
        toggle.setVisibility(View.VISIBLE);
        toggle.setClickable(true);
        toggle.setFocusable(true);
        // The checked state is set before the change listener is attached, so the transformer
        // never sees this initial value through that listener.
        toggle.setChecked(checked);
        // CheckedListener tag 0 carries the transformer. The click target separately gets a
        // listener that holds the switch.
        toggle.setOnCheckedChangeListener(new CheckedListener(transformer, 0));
        View clickTarget = row.findViewById(R.id.detail_row_click_target);
        clickTarget.setClickable(true);
        clickTarget.setFocusable(true);
        clickTarget.setOnClickListener(new ClickActionListener(5, toggle));
    }

    public static void styleDetailRow(View view, boolean hideSummary) {
        // 56 dp is converted to pixels by screen density. At density 2.0 the click target is at
        // least 112 px tall, and the int cast truncates fractions.
        view.findViewById(R.id.detail_row_click_target).setMinimumHeight((int) (56.0F * view.getResources().getDisplayMetrics().density));
        ((TextView) view.findViewById(R.id.detail_row_title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        // Only hides the summary; a false flag leaves its visibility as inflated.
        if (hideSummary) {
            view.findViewById(R.id.detail_row_summary).setVisibility(View.GONE);
        }
    }

    /**
     * Appends a whole static layout to the current container. The evidence tab builds its content
     * this way.
     */
    public void addLayout(SettingsActivity settingsActivity, int layoutRes) {
        ViewGroup linearLayout = (LinearLayout) settingsActivity.findViewById(this.containerId);
        linearLayout.addView(settingsActivity.getLayoutInflater().inflate(layoutRes, linearLayout, false));
    }

    /**
     * Prefills the current contact and places the cursor at its end. enableAfterSave is passed through to the
     * save handler.
     */
    public void showFallContactDialog(boolean enableAfterSave) {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        View view = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_fall_contact, null, false);
        EditText editText = (EditText) view.findViewById(R.id.fall_contact_input);
        TextView textView = (TextView) view.findViewById(R.id.fall_contact_error);
        editText.setText(settingsActivity.getSettings().getFallContact());
        editText.setSelection(editText.getText().length());
        // The dialog gets the same third argument as the confirm dialog; the value dialog uses 12.
        AppDialog dialog = CallDiagnostics.createDialog(settingsActivity, view, 8);
        view.findViewById(R.id.fall_contact_cancel).setOnClickListener(new DialogListener(3, dialog, this));
        // The save listener receives the input, the error text view, this binder, the dialog and
        // the flag. Only the dialog's own buttons are wired here.
        view.findViewById(R.id.fall_contact_save).setOnClickListener(new ContactSaveListener(editText, textView, this, dialog, enableAfterSave));
        dialog.show();
    }

    /**
     * Stores the tab first, so a later showPage on the about category restores it. It then marks
     * exactly one tab selected and rebuilds all three containers from scratch.
     */
    public void selectAboutTab(AboutTab aboutTab) {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        this.state = aboutTab;
        settingsActivity.findViewById(R.id.settings_about_tab_project).setSelected(aboutTab == AboutTab.PROJECT);
        settingsActivity.findViewById(R.id.settings_about_tab_evidence).setSelected(aboutTab == AboutTab.EVIDENCE);
        settingsActivity.findViewById(R.id.settings_about_tab_service).setSelected(aboutTab == AboutTab.SERVICE);
        ((LinearLayout) settingsActivity.findViewById(R.id.settings_detail_rows)).removeAllViews();
        ((LinearLayout) settingsActivity.findViewById(R.id.settings_detail_rows_secondary)).removeAllViews();
        ((LinearLayout) settingsActivity.findViewById(R.id.settings_detail_rows_tertiary)).removeAllViews();
        settingsActivity.findViewById(R.id.settings_detail_card_secondary).setVisibility(View.GONE);
        settingsActivity.findViewById(R.id.settings_detail_card_tertiary).setVisibility(View.GONE);
        // The target is reset because the evidence tab leaves it on the tertiary container.
        this.containerId = R.id.settings_detail_rows;
        switch (aboutTab.ordinal()) {
            case 0: {
                // The first and third project rows hide their summaries and the contact row keeps
                // its summary. All three use mask 96: no label, chevron on, handler kept.
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_source_title, R.string.settings_about_source_summary, R.drawable.ic_settings_category_system, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsAction(this, 6), 96), true);
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_contact_title, R.string.settings_about_contact_summary, R.drawable.ic_settings_category_contacts, R.color.launcher_contacts, R.color.launcher_contacts_soft, null, new SettingsAction(this, 7), 96), false);
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_user_report_title, R.string.settings_user_report_summary, R.drawable.ic_settings_action_warning, R.color.launcher_warning, R.color.launcher_warning_soft, null, new SettingsAction(this, 8), 96), true);
                return;
            }
            case 1: {
                // Evidence content is three static layouts, one per card, revealed in order by
                // useSection.
                addLayout(settingsActivity, R.layout.view_about_evidence_fall);
                useSection(settingsActivity, R.id.settings_detail_rows_secondary, R.id.settings_detail_card_secondary);
                addLayout(settingsActivity, R.layout.view_about_evidence_design);
                useSection(settingsActivity, R.id.settings_detail_rows_tertiary, R.id.settings_detail_card_tertiary);
                addLayout(settingsActivity, R.layout.view_about_evidence_other);
                return;
            }
            case 2: {
                // Service rows mix in-binder actions (SettingsAction tags 4 and 5) with activity
                // tasks (SettingsActionTask tags 22 and 23).
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_usage_title, R.string.settings_about_usage_summary, R.drawable.ic_settings_action_warning, R.color.launcher_danger, R.color.launcher_danger_soft, null, new SettingsAction(this, 4), 96), true);
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_privacy_title, R.string.settings_about_privacy_summary, R.drawable.ic_settings_category_permissions, R.color.launcher_warning, R.color.launcher_warning_soft, null, new SettingsActionTask(settingsActivity, 22), 96), true);
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_terms_title, R.string.settings_about_terms_summary, R.drawable.ic_settings_category_system, R.color.launcher_system, R.color.launcher_system_soft, null, new SettingsActionTask(settingsActivity, 23), 96), true);
                styleDetailRow(addRowRes(this, settingsActivity, R.string.settings_about_license_title, R.string.settings_about_license_summary, R.drawable.ic_settings_permission_accessibility, R.color.launcher_ginkgo_deep, R.color.launcher_ginkgo_soft, null, new SettingsAction(this, 5), 96), true);
                return;
            }
            default: {
                Assertions.noWhenBranchMatched();
                return;
            }
        }
    }

    /**
     * Reads getDrawableState on every call, so the tint colour follows the view's state at the
     * moment of the call.
     */
    public void applyTint() {
        ImageView imageView = (ImageView) this.host;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            // DrawableHelper.fix runs on any present drawable, even when no tint spec is set.
            DrawableHelper.fix(drawable);
        }
        if (drawable != null) {
            TintSpec tint = (TintSpec) this.state;
            if (tint != null) {
                TintApplier.tintDrawable(drawable, tint, imageView.getDrawableState());
            }
        }
    }

    /**
     * Reads the image view's styled attributes. Index 1 is a fallback drawable resource used only
     * when the view has no drawable yet, index 2 is a tint list, and index 3 is a tint mode. The
     * attributes are also handed to ViewAttributes.save before reading.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.host;
        Context context = imageView.getContext();
        int[] styleable = ImageStyleables.imageView;
        TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(context, attrs, styleable, defStyleAttr);
        TypedArray array = (TypedArray) wrapper.array;
        ViewAttributes.save(imageView, imageView.getContext(), styleable, attrs, (TypedArray) wrapper.array, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // -1 marks an absent resource id, in which case the view stays without a drawable.
                int resourceId = array.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = UiCompat.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fix(drawable);
            }
            if (array.hasValue(2)) {
                imageView.setImageTintList(wrapper.getColorStateList(2));
            }
            if (array.hasValue(3)) {
                // The raw mode integer defaults to -1 and is converted with a null fallback mode.
                imageView.setImageTintMode(DrawableHelper.parseTintMode(array.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            wrapper.recycle();
        }
    }

    /**
     * Turns fall detection on only after three checks in order: an accelerometer (sensor type 1),
     * the CALL_PHONE permission, then notifications. Each failed check shows a long toast, the
     * permission checks start a request, and refreshPage redraws the safety page from the
     * still-disabled setting.
     */
    public void enableFallDetection() {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        SensorManager sensorManager = settingsActivity.getSystemService(SensorManager.class);
        if ((sensorManager != null ? sensorManager.getDefaultSensor(1) : null) == null) {
            Toast.makeText(settingsActivity, R.string.settings_fall_sensor_unavailable, Toast.LENGTH_LONG).show();
            refreshPage();
            return;
        }
        // The permission request is started but its result is not awaited here; the switch redraws
        // as off until the user enables it again.
        if (settingsActivity.checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(settingsActivity, R.string.settings_fall_missing_call_permission, Toast.LENGTH_LONG).show();
            ResourceUtils.requestCallPermission(settingsActivity);
            refreshPage();
            return;
        }
        if (!AppUtils.areNotificationsEnabled(settingsActivity)) {
            Toast.makeText(settingsActivity, R.string.settings_fall_missing_notification_permission, Toast.LENGTH_LONG).show();
            ResourceUtils.requestNotificationPermission(settingsActivity);
            refreshPage();
            return;
        }
        // On success the flag is saved, a toggle event is logged, the fall service is synchronized
        // with the settings, and the page is redrawn.
        settingsActivity.getSettings().setFallDetectionEnabled(true);
        EventLogger.INSTANCE.log(settingsActivity, Events.toggled(FeatureFlag.FALL_DETECTION, true));
        FallServiceStarter.sync(settingsActivity);
        refreshPage();
    }

    /**
     * Disabling always goes through. Enabling with an empty contact first opens the contact dialog
     * with enableAfterSave true; otherwise it goes straight to the prerequisite checks.
     */
    public void onFallDetectionToggled(boolean enabled) {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        if (!enabled) {
            settingsActivity.getSettings().setFallDetectionEnabled(false);
            EventLogger.INSTANCE.log(settingsActivity, Events.toggled(FeatureFlag.FALL_DETECTION, false));
            FallServiceStarter.sync(settingsActivity);
            refreshPage();
            return;
        }
        if (settingsActivity.getSettings().getFallContact().length() == 0) {
            showFallContactDialog(true);
            return;
        }
        enableFallDetection();
    }

    /**
     * Opens a link with an ACTION_VIEW intent. Any Throwable from startActivity, such as no
     * activity to handle the link, is captured as a FailureResult and reported by a short toast
     * instead of propagating.
     */
    public void openUrl(String url) {
        Context context = (SettingsActivity) this.host;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        Object result;
        try {
            context.startActivity(intent);
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        if (result instanceof FailureResult) {
            Toast.makeText(context, R.string.settings_about_open_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Redraws the detail page only while the safety category is showing; the overview is refreshed
     * in every case.
     */
    public void refreshPage() {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        SettingsCategory current = settingsActivity.currentCategory;
        SettingsCategory safety = SettingsCategory.Safety;
        if (current == safety) {
            showPage(safety);
        }
        settingsActivity.getOverviewController().refresh();
    }

    /**
     * Reuses the accessibility prompt layout as a confirmation dialog. The vendor icon is hidden,
     * the primary button takes the danger colour, and its listener receives the dialog and
     * onConfirm.
     */
    public void showConfirmDialog(int titleRes, String message, int actionRes, Initializer onConfirm) {
        SettingsActivity settingsActivity = (SettingsActivity) this.host;
        // A throwaway FrameLayout parent lets the root's layout params be generated without
        // attaching the view.
        View view = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_prompt, new FrameLayout(settingsActivity), false);
        view.findViewById(R.id.iv_dialog_vendor_icon).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        ((TextView) view.findViewById(R.id.tv_cancel_label)).setText(R.string.action_cancel);
        ((TextView) view.findViewById(R.id.tv_primary_label)).setText(actionRes);
        ((MaterialCardView) view.findViewById(R.id.btn_open_settings)).setCardBackgroundColor(settingsActivity.getColor(R.color.launcher_danger));
        AppDialog dialog = CallDiagnostics.createDialog(settingsActivity, view, 8);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissListener(dialog, 9));
        view.findViewById(R.id.btn_open_settings).setOnClickListener(new DialogListener(5, dialog, onConfirm));
        dialog.show();
    }

    /**
     * Shows a stepper dialog over an int. One mutable IntHolder is shared by the minus, plus and
     * done listeners, so every step updates the same value. The formatter renders the initial
     * value, and the formatter and value view are also handed to the step listeners. The done
     * listener receives onDone, the holder, the dialog and this binder.
     */
    public void showValueDialog(String title, int initialValue, ValueRange range, int step, Transformer formatter, Transformer onDone) {
        IntHolder current = new IntHolder();
        current.value = initialValue;
        Activity activity = (SettingsActivity) this.host;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_settings_value, new FrameLayout(activity), false);
        ((TextView) view.findViewById(R.id.value_dialog_title)).setText(title);
        TextView valueView = (TextView) view.findViewById(R.id.value_dialog_value);
        valueView.setText((CharSequence) formatter.transform(Integer.valueOf(current.value)));
        // Tags 0 and 1 tell the minus and plus listeners apart; both receive the same step and
        // range.
        view.findViewById(R.id.value_dialog_minus).setOnClickListener(new StepClickListener(current, step, range, valueView, formatter, 0));
        view.findViewById(R.id.value_dialog_plus).setOnClickListener(new StepClickListener(current, step, range, valueView, formatter, 1));
        AppDialog dialog = CallDiagnostics.createDialog(activity, view, 12);
        view.findViewById(R.id.value_dialog_done).setOnClickListener(new DispatchClickListener(onDone, current, dialog, this));
        dialog.show();
    }

    /**
     * Points later row additions at another container and makes its card visible; rows already
     * added stay where they are.
     */
    public void useSection(SettingsActivity settingsActivity, int containerId, int cardId) {
        this.containerId = containerId;
        settingsActivity.findViewById(cardId).setVisibility(View.VISIBLE);
    }

    /**
     * Parses a color resource whose root is a selector or a gradient. A selector becomes a color
     * state list with its default color. A gradient becomes a linear, radial or sweep shader built
     * from its attributes and optional item children. Any other root, or a document without a
     * start tag, throws XmlPullParserException.
     */
    public static SettingsPageBinder fromXml(Resources resources, int xmlRes, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser parser = resources.getXml(xmlRes);
        AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        int next;
        // Skips to the first START_TAG (2) or END_DOCUMENT (1), passing over prolog events.
        do {
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String tag = parser.getName();
        if (!tag.equals("gradient")) {
            if (!tag.equals("selector")) {
                throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + tag);
            }
            ColorStateList colorStateList = ColorStateListParser.parse(resources, parser, asAttributeSet, theme);
            // Selector result: no shader, and containerId carries the list's default color.
            return new SettingsPageBinder(null, colorStateList, colorStateList.getDefaultColor());
        }
        String name = parser.getName();
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + name);
        }
        TypedArray array = ResourceUtils.obtainAttributes(resources, theme, asAttributeSet, StyleableAttrs.gradientColor);
        // Each attribute is read from the styled array only when it is present in the android
        // namespace; absent ones stay zero. So an unspecified type means linear and an unspecified
        // tile mode means clamp.
        float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? array.getFloat(8, 0.0F) : 0.0F;
        float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? array.getFloat(9, 0.0F) : 0.0F;
        float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? array.getFloat(10, 0.0F) : 0.0F;
        float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? array.getFloat(11, 0.0F) : 0.0F;
        float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? array.getFloat(3, 0.0F) : 0.0F;
        float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? array.getFloat(4, 0.0F) : 0.0F;
        int type = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? array.getInt(2, 0) : 0;
        int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? array.getColor(0, 0) : 0;
        // Whether centerColor is present, not its value, decides between a two- and three-color
        // gradient, so a centre colour of 0 still counts.
        boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? array.getColor(7, 0) : 0;
        int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? array.getColor(1, 0) : 0;
        int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? array.getInt(6, 0) : 0;
        float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? array.getFloat(5, 0.0F) : 0.0F;
        array.recycle();
        // Depth of the gradient's direct children. Parsing stops at END_DOCUMENT (1) or at an
        // END_TAG (3) shallower than that depth, which is the gradient's own end tag.
        int depth = parser.getDepth() + 1;
        ArrayList arrayList = new ArrayList<>(20);
        ArrayList newArrayList = new ArrayList<>(20);
        while (true) {
            int event = parser.next();
            if (event == 1) {
                break;
            }
            int depth2 = parser.getDepth();
            if (depth2 < depth && event == 3) {
                break;
            }
            // Only item START_TAGs at child depth are read; elements nested deeper are ignored.
            if (event == 2 && depth2 <= depth && parser.getName().equals("item")) {
                TypedArray array2 = ResourceUtils.obtainAttributes(resources, theme, asAttributeSet, StyleableAttrs.gradientColorItem);
                boolean hasValue = array2.hasValue(0);
                boolean hasValue2 = array2.hasValue(1);
                // Each item needs both color and offset; if either is missing, parsing throws.
                if (!hasValue || !hasValue2) {
                    throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int itemColor = array2.getColor(0, 0);
                float offset = array2.getFloat(1, 0.0F);
                array2.recycle();
                // Colors and offsets are appended in parallel, so index i of each list belongs to
                // the same item.
                newArrayList.add(Integer.valueOf(itemColor));
                arrayList.add(Float.valueOf(offset));
            }
        }
        // Any item overrides the start, center and end colors. For example, items at offsets 0,
        // 0.3 and 1 give three stops whatever startColor says.
        GradientColors colors = newArrayList.size() > 0 ? new GradientColors(newArrayList, arrayList) : null;
        if (colors == null) {
            colors = hasCenterColor ? new GradientColors(startColor, centerColor, endColor) : new GradientColors(startColor, endColor);
        }
        Shader shader;
        // Type 1 is radial, type 2 is sweep, and any other value builds a linear gradient. Tile
        // mode 1 repeats, 2 mirrors, and anything else clamps; the sweep gradient takes no tile
        // mode.
        if (type != 1) {
            shader = type != 2
                    ? new LinearGradient(startX, startY, endX, endY, (int[]) colors.colors, (float[]) colors.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
                    : new SweepGradient(centerX, centerY, (int[]) colors.colors, (float[]) colors.offsets);
        } else {
            // A radial gradient needs a positive radius; zero, including an absent attribute,
            // throws.
            if (gradientRadius <= 0.0F) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) colors.colors, (float[]) colors.offsets,
                    tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        // Gradient result: shader set, no color list and containerId 0, so hasStatefulTint reports
        // false.
        return new SettingsPageBinder(shader, null, 0);
    }
}

/*
 * Static one-line pass-throughs to platform font and role APIs. They build font families and
 * custom fallback typefaces, and they check, query or request the HOME and DIALER roles through a
 * RoleManager. These types exist only from API 29, so callers must check the SDK level before
 * calling.
 */
package unnamed;

import android.app.role.RoleManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public abstract class SystemApiCompat {
    public static void noop() {
    }

    public static void noopAlt() {
    }

    /**
     * Gives the same result as fontFamilyBuilderOf: a new builder seeded with this font.
     */
    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        return new FontFamily.Builder(font);
    }

    public static FontFamily.Builder fontFamilyBuilderOf(Font font) {
        return new FontFamily.Builder(font);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder customFallbackBuilder, String name) {
        customFallbackBuilder.setSystemFallback(name);
    }

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.HOME");
    }

    /**
     * Checks whether the calling app currently holds the home role.
     */
    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.HOME");
    }

    /**
     * The returned intent must be launched, usually for a result, to ask the user to grant the
     * role.
     */
    public static Intent createHomeRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent("android.app.role.HOME");
    }

    public static boolean isDialerRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.DIALER");
    }

    public static boolean isDialerRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.DIALER");
    }

    public static Intent createDialerRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent("android.app.role.DIALER");
    }
}

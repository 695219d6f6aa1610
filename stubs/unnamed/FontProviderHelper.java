// Stand-in for androidx.core.provider.FontProvider: asks the font providers named by the requests
// for their font files. The answer is a FontFamilyResult, which the callers read as the
// the app's AlertDialogBuilder (themeResId = status, params = list of FontFileInfo[]). A
// provider that is not installed answers NameNotFoundException; no network is used.
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FontProviderHelper {
    private static final Comparator<byte[]> BYTE_ARRAY_ORDER = (a, b) -> {
        if (a.length != b.length) {
            return a.length - b.length;
        }
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] - b[i];
            }
        }
        return 0;
    };

    private FontProviderHelper() {
    }

    /**
     * Status 0 with one FontFileInfo[] per request, or status 1 (the provider's certificates match
     * none of a request's). Throws when a request's provider is not installed.
     */
    public static AlertDialogBuilder queryFonts(Context context, List<?> requests) throws PackageManager.NameNotFoundException {
        ArrayList<FontFileInfo[]> result = new ArrayList<>();
        for (Object item : requests) {
            FontInfo request = (FontInfo) item;
            ProviderInfo provider = getProvider(context.getPackageManager(), request);
            if (provider == null) {
                return new AlertDialogBuilder();
            }
            result.add(query(context, request, provider.authority));
        }
        return new AlertDialogBuilder(result);
    }

    public static ProviderInfo getProvider(PackageManager packageManager, FontInfo request) throws PackageManager.NameNotFoundException {
        String authority = request.providerAuthority;
        ProviderInfo info = packageManager.resolveContentProvider(authority, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + authority);
        }
        if (!info.packageName.equals(request.providerPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + authority + ", but package was not " + request.providerPackage);
        }
        Signature[] signed = new SignaturesDiagnostics(0).getSignatures(packageManager, info.packageName);
        List<byte[]> signatures = new ArrayList<>();
        if (signed != null) {
            for (Signature signature : signed) {
                signatures.add(signature.toByteArray());
            }
        }
        Collections.sort(signatures, BYTE_ARRAY_ORDER);
        for (List<byte[]> accepted : request.certificates) {
            List<byte[]> sorted = new ArrayList<>(accepted);
            Collections.sort(sorted, BYTE_ARRAY_ORDER);
            if (sorted.size() == signatures.size()) {
                boolean same = true;
                for (int i = 0; i < sorted.size() && same; i++) {
                    same = Arrays.equals(sorted.get(i), signatures.get(i));
                }
                if (same) {
                    return info;
                }
            }
        }
        return null;
    }

    /** Reads the provider's rows for the request's query into font file entries. */
    public static FontFileInfo[] query(Context context, FontInfo request, String authority) {
        ArrayList<FontFileInfo> fonts = new ArrayList<>();
        Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).build();
        Uri fileBaseUri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority).appendPath("file").build();
        String[] projection = {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
        // This query passes no CancellationSignal, so unlike the androidx provider query, which
        // accepts one, the lookup cannot be cancelled once started.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, "query = ?", new String[]{request.query}, null)) {
            if (cursor != null && cursor.getCount() > 0) {
                int resultColumn = cursor.getColumnIndex("result_code");
                int idColumn = cursor.getColumnIndex("_id");
                int fileIdColumn = cursor.getColumnIndex("file_id");
                int ttcColumn = cursor.getColumnIndex("font_ttc_index");
                int weightColumn = cursor.getColumnIndex("font_weight");
                int italicColumn = cursor.getColumnIndex("font_italic");
                int variationColumn = cursor.getColumnIndex("font_variation_settings");
                while (cursor.moveToNext()) {
                    int resultCode = resultColumn != -1 ? cursor.getInt(resultColumn) : 0;
                    int ttcIndex = ttcColumn != -1 ? cursor.getInt(ttcColumn) : 0;
                    Uri fileUri = fileIdColumn == -1
                            ? ContentUris.withAppendedId(uri, cursor.getLong(idColumn))
                            : ContentUris.withAppendedId(fileBaseUri, cursor.getLong(fileIdColumn));
                    int weight = weightColumn != -1 ? cursor.getInt(weightColumn) : 400;
                    boolean italic = italicColumn != -1 && cursor.getInt(italicColumn) == 1;
                    String variation = variationColumn != -1 ? cursor.getString(variationColumn) : null;
                    fonts.add(new FontFileInfo(fileUri, ttcIndex, weight, italic, variation, resultCode));
                }
            }
        }
        return fonts.toArray(new FontFileInfo[0]);
    }
}

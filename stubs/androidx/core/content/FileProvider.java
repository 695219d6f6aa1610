// Stand-in for androidx.core.content.FileProvider: a ContentProvider that lends the app's own files
// to other apps as content:// Uris. The provider element in the manifest names the authority and,
// in the meta-data "android.support.FILE_PROVIDER_PATHS", an XML resource of the folders it may
// lend: <cache-path name="..." path="..."/>, a folder under the cache directory (the only kind
// res/xml/file_paths.xml lists). getUriForFile turns a file in one of them into
// content://authority/name/path-in-the-folder; the provider answers query (display name and size),
// getType (by extension) and openFile (in the mode asked) for such a Uri.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * androidx's FileProvider throws SecurityException from attachInfo when the provider is exported
 * or does not grant Uri permissions. This stub does not override attachInfo, so it makes neither
 * check.
 */
public class FileProvider extends ContentProvider {
    private static final String FOLDERS_META_DATA = "android.support.FILE_PROVIDER_PATHS";
    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file).getPath();
        Map.Entry<String, File> lender = null;
        for (Map.Entry<String, File> folder : folders(context, authority).entrySet()) {
            String dir = folder.getValue().getPath();
            if (inside(path, dir) && (lender == null || dir.length() > lender.getValue().getPath().length())) {
                lender = folder;
            }
        }
        if (lender == null) {
            throw new IllegalArgumentException(file + " is in no folder that " + authority + " lends");
        }
        String dir = lender.getValue().getPath();
        String rest = path.length() > dir.length() ? path.substring(dir.length() + 1) : "";
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(lender.getKey()) + '/' + Uri.encode(rest, "/")).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<Object> row = new ArrayList<>();
        for (String column : projection == null ? COLUMNS : projection) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                columns.add(column);
                row.add(file.getName());
            } else if (OpenableColumns.SIZE.equals(column)) {
                columns.add(column);
                row.add(file.length());
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), 1);
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Lent files are only read, opened or deleted");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Lent files are only read, opened or deleted");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileFor(uri).delete() ? 1 : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    // The file a Uri of getUriForFile names: its first segment is the folder, the rest the path in it.
    private File fileFor(Uri uri) {
        List<String> segments = uri.getPathSegments();
        File folder = segments.isEmpty() ? null : folders(getContext(), uri.getAuthority()).get(segments.get(0));
        if (folder == null) {
            throw new IllegalArgumentException(uri + " names no folder that this provider lends");
        }
        File file = canonical(new File(folder, TextUtils.join("/", segments.subList(1, segments.size()))));
        if (!inside(file.getPath(), folder.getPath())) {
            throw new SecurityException(uri + " leads out of its folder");
        }
        return file;
    }

    // The folders the authority's provider lends, by name, from its meta-data XML.
    private static Map<String, File> folders(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
        XmlResourceParser xml = info == null ? null : info.loadXmlMetaData(pm, FOLDERS_META_DATA);
        if (xml == null) {
            throw new IllegalArgumentException("The app declares no provider for " + authority + " with a folder list");
        }
        HashMap<String, File> folders = new HashMap<>();
        try {
            for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                // Only cache-path entries become folders in this stub. androidx's FileProvider
                // also reads files-path, external-path, root-path and other kinds, which are
                // skipped here.
                if (event == XmlPullParser.START_TAG && "cache-path".equals(xml.getName())) {
                    String path = xml.getAttributeValue(null, "path");
                    File dir = path == null ? context.getCacheDir() : new File(context.getCacheDir(), path);
                    folders.put(xml.getAttributeValue(null, "name"), canonical(dir));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("The folder list of " + authority + " cannot be read", e);
        } finally {
            xml.close();
        }
        return folders;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException(file + " has no canonical path", e);
        }
    }

    private static boolean inside(String path, String dir) {
        return path.equals(dir) || path.startsWith(dir + File.separator);
    }
}

package unnamed;

import kotlin.text.CharsKt;
import android.accessibilityservice.AccessibilityService;
import android.graphics.Rect;
import android.os.Build;
import android.os.Trace;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.dalneria.launcher.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers for tracing, accessibility node signatures, diagnostics JSON, zip header parsing,
 * list scroll metrics and immutable-style set copies.
 */
public abstract class AccessibilityHelper {
    public static long traceTagApp;
    public static Method isTagEnabledMethod;

    /**
     * Trace.beginSection rejects names longer than 127 characters, so longer names are cut rather
     * than throwing.
     */
    public static void beginTrace(String sectionName) {
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    /**
     * Maps every path to its entry and always includes a "/" root. Directories that are only
     * implied by a deeper entry's path are created so each entry is linked into its parent's
     * children.
     */
    public static final LinkedHashMap buildEntryTree(ArrayList entries) {
        String separator = ZipPath.SEPARATOR;
        NamedValue[] roots = new NamedValue[1];
        ZipPath rootPath = PathParser.parse("/", false);
        ZipEntryInfo rootEntry = new ZipEntryInfo(rootPath);
        roots[0] = new NamedValue(rootPath, rootEntry);
        LinkedHashMap map = new LinkedHashMap<>(MathKt.mapCapacity(1));
        NamedValue root = roots[0];
        map.put(root.first, root.second);
        for (ZipEntryInfo entry : (List<ZipEntryInfo>) IterableUtils.sortedWith(entries, new PathComparator(17))) {
            // put returns null only for a path not seen before. A repeated path replaces the
            // stored entry but is not linked to its parent a second time.
            if ((ZipEntryInfo) map.put(entry.canonicalPath, entry) == null) {
                // Create the missing parent directories up to the first one already known.
                while (true) {
                    ZipPath childPath = entry.canonicalPath;
                    ZipPath parentPath = childPath.parent();
                    if (parentPath == null) {
                        break;
                    }
                    ZipEntryInfo parentEntry = (ZipEntryInfo) map.get(parentPath);
                    if (parentEntry != null) {
                        parentEntry.children.add(childPath);
                        break;
                    }
                    entry = new ZipEntryInfo(parentPath);
                    map.put(parentPath, entry);
                    entry.children.add(childPath);
                }
            }
        }
        return map;
    }

    /**
     * Non-smooth mode counts visible items: positions 3 and 7 give 5. Smooth mode gives the pixel
     * span of the visible children, capped at the total space. Returns 0 with no children, no
     * items or a missing end view.
     */
    public static int computeScrollExtent(ScrollState state, OrientationMetrics orientation, View startChild,
            View endChild, ListLayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                return Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1;
            }
            int extent = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild);
            return Math.min(orientation.getTotalSpace(), extent);
        }
        return 0;
    }

    public static int computeScrollOffset(ScrollState state, OrientationMetrics orientation, View startChild,
            View endChild, ListLayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            // Start and end children may come in either order, so min and max are taken rather
            // than trusting startChild to be first.
            int minPosition = Math.min(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild));
            int maxPosition = Math.max(ListLayoutManager.getPosition(startChild), ListLayoutManager.getPosition(endChild));
            int itemsBefore;
            if (reverseLayout) {
                // In reverse layout the items counted are those after the last visible one: 100
                // items with max position 7 gives 92.
                itemsBefore = Math.max(0, state.getItemCount() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }
            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            }
            // Items before times average pixels per visible item, plus how far the first child
            // sits above the padding. A 500 px span over 5 items is 100 px each. With 3 items
            // before and decorated start -40 against padding 0, the result is 300 + 40 = 340.
            return Math.round(itemsBefore
                    * ((float) Math.abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                            / (Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1))
                    + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(startChild)));
        }
        return 0;
    }

    public static int computeScrollRange(ScrollState state, OrientationMetrics orientation, View startChild,
            View endChild, ListLayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                return state.getItemCount();
            }
            // Average pixels per visible item times the item count: 100 px per item over 100 items
            // gives 10000.
            return (int) ((float) (orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
                    / (Math.abs(ListLayoutManager.getPosition(startChild) - ListLayoutManager.getPosition(endChild)) + 1)
                    * state.getItemCount());
        }
        return 0;
    }

    /**
     * One entry per window, as "#index(...)", joined with "; ". Gives "none" when getWindows is
     * null or empty.
     */
    public static String describeWindows(AccessibilityService service) {
        Iterable windows = service.getWindows();
        if (windows == null) {
            windows = EmptyIterable.INSTANCE;
        }
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(windows, 10));
        int index = 0;
        for (Object window : windows) {
            int nextIndex = index + 1;
            // The index is an int, so a wrap past Integer.MAX_VALUE is reported instead of
            // printing negative indices.
            if (index < 0) {
                ListChecks.throwIndexOverflow();
                throw null;
            }
            AccessibilityWindowInfo info = (AccessibilityWindowInfo) window;
            AccessibilityNodeInfo root = info.getRoot();
            String description = "#" + index + "(type=" + info.getType() + ", active=" + info.isActive() + ", focused="
                    + info.isFocused() + ", layer=" + info.getLayer() + ", root="
                    + NodeInfoUtils.INSTANCE.describe(root) + ")";
            // The root is recycled only after describe has read it.
            NodeInfoUtils.recycle(root);
            list.add(description);
            index = nextIndex;
        }
        if (list.isEmpty()) {
            return "none";
        }
        return IterableUtils.joinToString(list, "; ", null, null, null, 62);
    }

    /**
     * JSONObject.put with a null value removes the key. Null fields, including "session" and
     * "root", are therefore left out of the output rather than written as null.
     */
    public static String toDiagnosticsJson(DiagnosticsSnapshot snapshot) throws JSONException {
        JSONObject object = new JSONObject().put("version", 1).put("message", snapshot.message)
                .put("createdAt", snapshot.createdAt);
        SessionState session = snapshot.session;
        JSONObject sessionJson;
        if (session != null) {
            JSONObject sessionBase = new JSONObject().put("step", session.step).put("contactName", session.contactName)
                    .put("startedAt", session.startedAt).put("stepStartedAt", session.stepStartedAt)
                    .put("actionAttempts", toJsonObject(session.actionAttempts));
            ArrayList stepHistory = session.stepHistory;
            JSONArray array = new JSONArray();
            int size = stepHistory.size();
            int i = 0;
            while (i < size) {
                Object step = stepHistory.get(i);
                i++;
                array.put(step);
            }
            sessionJson = sessionBase.put("stepHistory", array).put("stepDurations", toJsonObject(session.stepDurations))
                    .put("lastDetectedPage", session.lastDetectedPage).put("lastProgressAt", session.lastProgressAt)
                    .put("lastAnnouncedMessage", session.lastAnnouncedMessage)
                    .put("lastSemanticPage", session.lastSemanticPage).put("taskStep", session.taskStep)
                    .put("taskReason", session.taskReason).put("capabilityId", session.capabilityId)
                    .put("capabilityFailure", session.capabilityFailure);
        } else {
            sessionJson = null;
        }
        JSONObject withSession = object.put("session", sessionJson);
        NodeSnapshot root = snapshot.root;
        return withSession.put("root", root != null ? nodeToJson(root) : null).toString();
    }

    /**
     * Emits a C-style quoted form: named escapes for quotes, backslash and \a through \r. Other
     * bytes outside 32..126 become three octal digits. Bytes are signed, so values 128..255 arrive
     * negative and fall into the octal branch.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte bA = bytes.byteAt(i);
            if (bA == 34) {
                sb.append("\\\"");
            } else if (bA == 39) {
                sb.append("\\'");
            } else if (bA != 92) {
                if (bA != 7) {
                    if (bA == 8) {
                        sb.append("\\b");
                    } else if (bA == 9) {
                        sb.append("\\t");
                    } else if (bA == 10) {
                        sb.append("\\n");
                    } else if (bA == 11) {
                        sb.append("\\v");
                    } else if (bA == 12) {
                        sb.append("\\f");
                    } else if (bA == 13) {
                        sb.append("\\r");
                    } else if (bA < 32 || bA > 126) {
                        sb.append('\\');
                        // The masks keep only the low 8 bits of the sign-extended byte: 0x1B gives
                        // \033 and 0xFF gives \377.
                        sb.append((char) (((bA >>> 6) & 3) + 48));
                        sb.append((char) (((bA >>> 3) & 7) + 48));
                        sb.append((char) ((bA & 7) + 48));
                    } else {
                        sb.append((char) bA);
                    }
                } else {
                    sb.append("\\a");
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Takes the first node that passes the filter, has bounds, and either has a com.tencent.mm:id/
     * id, has a class name, or a tag was supplied. Returns null when none qualifies.
     */
    public static NamedValue findMatchingNode(List nodes, NodeQuery query, SemanticTag tag, int screenWidth,
            int screenHeight, NodeFilter filter) {
        Iterator iterator = nodes.iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            NodeSnapshot node = (NodeSnapshot) found;
            if (!(Boolean) filter.apply(node) || node.bounds == null) {
                continue;
            }
            String viewId = node.viewIdResourceName;
            if (viewId != null && viewId.startsWith("com.tencent.mm:id/") || node.className != null || tag != null) {
                break;
            }
        }
        NodeSnapshot node = (NodeSnapshot) found;
        if (node == null) {
            return null;
        }
        NodeBounds bounds = node.bounds;
        if (bounds != null) {
            String viewId = node.viewIdResourceName;
            String trimmedViewId;
            if (viewId != null) {
                // Ids outside the com.tencent.mm:id/ prefix are dropped, not kept in truncated
                // form.
                if (!viewId.startsWith("com.tencent.mm:id/")) {
                    viewId = null;
                }
                if (viewId != null) {
                    trimmedViewId = StringExt.take(160, viewId);
                } else {
                    trimmedViewId = null;
                }
            } else {
                trimmedViewId = null;
            }
            String className = node.className;
            String trimmedClassName = className != null ? StringExt.take(200, className) : null;
            // Only the node itself is checked here, so the depth is 0 or -1, never an ancestor
            // distance.
            int clickableDepth = node.clickable ? 0 : -1;
            // Centers are fractions of the screen clamped to 0..1. Bounds 100..300 on a 1080 px
            // width give 200 / 1080 ≈ 0.185.
            Float centerX = RangeUtils.coerceIn((bounds.left + bounds.right) / 2.0F / screenWidth, 0.0F, 1.0F);
            Float centerY = RangeUtils.coerceIn((bounds.top + bounds.bottom) / 2.0F / screenHeight, 0.0F, 1.0F);
            NodeSignature signature = new NodeSignature(trimmedViewId, trimmedClassName, tag, clickableDepth, centerX,
                    centerY);
            return new NamedValue(query, signature);
        }
        Errors.illegalState("Required value was null.");
        return null;
    }

    /**
     * No padding, and negatives keep their sign: -1 gives "0x-1".
     */
    public static final String toHexString(int value) {
        CharsKt.checkRadix(16);
        String string = Integer.toString(value, 16);
        return "0x".concat(string);
    }

    public static boolean isTracingEnabled() {
        // API 29 added a public Trace.isEnabled. Older releases are reached through reflection on
        // hidden members.
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceUtil.isEnabled();
        }
        try {
            // The lookup is cached only once it fully succeeds, so a failed lookup is retried on
            // the next call.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // Lookup failures mean tracing is reported off. An exception thrown by isTagEnabled
            // itself propagates, unwrapped when it is a RuntimeException.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            return false;
        }
    }

    /**
     * UTF-8 continuation bytes are 0x80..0xBF, which is -128..-65 as a signed byte. Anything above
     * -65 starts a character.
     */
    public static boolean isNotContinuationByte(byte b) {
        return b > -65;
    }

    /**
     * Every key must be a String or the cast fails.
     */
    public static JSONObject toJsonObject(Map map) throws JSONException {
        JSONObject object = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            object.put((String) entry.getKey(), entry.getValue());
        }
        return object;
    }

    /**
     * Returns a new set in the original iteration order; the input set is not modified.
     */
    public static LinkedHashSet withoutElement(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet<>(MathKt.mapCapacity(set.size()));
        Iterator iterator = set.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean keep = true;
            // Only the first equal element is left out.
            if (!removed && Equality.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    public static final CategoryStyle styleFor(PermissionCheck category) {
        // Keyed by ordinal, so reordering PermissionCheck constants changes which style each one
        // gets.
        switch (category.ordinal()) {
            case 0:
                return new CategoryStyle(R.drawable.ic_settings_category_calls, R.color.launcher_call,
                        R.color.launcher_call_soft);
            case 1:
                return new CategoryStyle(R.drawable.ic_settings_category_calls, R.color.launcher_call,
                        R.color.launcher_call_soft);
            case 2:
                return new CategoryStyle(R.drawable.ic_settings_permission_notification, R.color.launcher_warning,
                        R.color.launcher_warning_soft);
            case 3:
                return new CategoryStyle(R.drawable.ic_settings_category_device, R.color.launcher_contacts,
                        R.color.launcher_contacts_soft);
            case 4:
                return new CategoryStyle(R.drawable.ic_settings_permission_battery, R.color.launcher_action,
                        R.color.launcher_primary_soft);
            case 5:
                return new CategoryStyle(R.drawable.ic_settings_action_update, R.color.launcher_call,
                        R.color.launcher_call_soft);
            case 6:
                return new CategoryStyle(R.drawable.ic_settings_permission_background, R.color.launcher_system,
                        R.color.launcher_system_soft);
            case 7:
                return new CategoryStyle(R.drawable.ic_settings_permission_accessibility, R.color.launcher_contacts,
                        R.color.launcher_contacts_soft);
            case 8:
                return new CategoryStyle(R.drawable.ic_settings_permission_overlay, R.color.launcher_warning,
                        R.color.launcher_warning_soft);
            default:
                Errors.unexpectedBranch();
                return null;
        }
    }

    /** styleFor's table as a dialog row icon. */
    public static DialogEntryIcon iconFor(PermissionCheck type) {
        CategoryStyle style = styleFor(type);
        return new DialogEntryIcon(style.drawableResId, style.tintResId, style.plateResId);
    }

    /** styleFor, under the name the permission rows call. */
    public static AccessibilityStyle styleForCategory(PermissionCheck type) {
        return styleFor(type);
    }

    /**
     * Sizing uses the exact sum when the elements form a Collection, and double the set's size
     * otherwise. Elements of the original set keep their place first, and duplicates from elements
     * are not added again.
     */
    public static LinkedHashSet withAll(Set set, Iterable elements) {
        Number knownSize;
        if (elements instanceof Collection) {
            knownSize = ((Collection) elements).size();
        } else {
            knownSize = null;
        }
        int expectedSize;
        if (knownSize != null) {
            expectedSize = set.size() + knownSize.intValue();
        } else {
            expectedSize = set.size() * 2;
        }
        LinkedHashSet result = new LinkedHashSet<>(MathKt.mapCapacity(expectedSize));
        result.addAll(set);
        CollectionAdders.addAll(elements, result);
        return result;
    }

    public static LinkedHashSet withElement(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet<>(MathKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /**
     * Fields are read strictly in the central directory header's on-disk order. Each skip stands
     * for fields this reader does not use.
     */
    public static final ZipEntryInfo readCentralDirectoryEntry(BufferedByteSource source) throws IOException {
        int signature = source.readIntLe();
        // The central directory header signature; anything else aborts the read.
        if (signature != 33639248) {
            throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(signature));
        }
        source.skip(4L);
        short flags = source.readShortLe();
        int bitFlag = flags & 0xffff;
        // Bit 0 of the general purpose flags marks an encrypted entry, which this reader rejects.
        if ((flags & 1) != 0) {
            throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
        }
        int compressionMethod = source.readShortLe() & 0xffff;
        short time = source.readShortLe();
        int timeBits = time & 0xffff;
        short date = source.readShortLe();
        int dateBits = date & 0xffff;
        Long lastModifiedAtMillis;
        if (timeBits == -1) {
            lastModifiedAtMillis = null;
        } else {
            // DOS date/time fields
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.MILLISECOND, 0);
            // DOS packing. Date bits 9-15 are years since 1980, 5-8 the month (Calendar months are
            // 0-based, hence -1), 0-4 the day. Time bits 11-15 are the hour, 5-10 the minute, 0-4
            // the seconds halved. The result is in the default time zone.
            calendar.set((dateBits >> 9 & 0x7f) + 1980, (dateBits >> 5 & 0xf) - 1, date & 0x1f, timeBits >> 11 & 0x1f,
                    timeBits >> 5 & 0x3f, (time & 0x1f) << 1);
            lastModifiedAtMillis = calendar.getTime().getTime();
        }
        // CRC-32, read only to advance past it.
        source.readIntLe();
        MutableLong compressedSize = new MutableLong();
        // Sizes and offsets are unsigned 32-bit, widened to long through the mask.
        compressedSize.value = source.readIntLe() & 0xffffffffL;
        MutableLong size = new MutableLong();
        size.value = source.readIntLe() & 0xffffffffL;
        int nameLength = source.readShortLe() & 0xffff;
        int extraLength = source.readShortLe() & 0xffff;
        int commentLength = source.readShortLe() & 0xffff;
        // Disk number, internal attributes and external attributes, which are not used.
        source.skip(8L);
        MutableLong offset = new MutableLong();
        offset.value = source.readIntLe() & 0xffffffffL;
        String name = source.readUtf8(nameLength);
        if (StringExt.contains(name, '\0')) {
            throw new IOException("bad zip: filename contains 0x00");
        }
        // Bytes expected in the zip64 extra field for values stored as 0xffffffff.
        long zip64Size;
        if (size.value == 4294967295L) {
            zip64Size = 8L;
        } else {
            zip64Size = 0L;
        }
        if (compressedSize.value == 4294967295L) {
            zip64Size += 8L;
        }
        // Saturated size and offset together require 16 bytes. All three saturated require 24.
        long requiredZip64Size = offset.value == 4294967295L ? zip64Size + 8L : zip64Size;
        CancellationFlag hasZip64Extra = new CancellationFlag();
        readExtraFields(source, extraLength, new LocalExtraFieldParser(hasZip64Extra, requiredZip64Size, size,
                source, compressedSize, offset));
        if (requiredZip64Size > 0L && !hasZip64Extra.value) {
            throw new IOException("bad zip: zip64 extra required but absent");
        }
        String comment = source.readUtf8(commentLength);
        String separator = ZipPath.SEPARATOR;
        // Names are resolved under "/", and a trailing "/" marks a directory.
        ZipPath path = PathParser.parse("/", false).resolve(name);
        boolean isDirectory = StringMatching.endsWith(name, "/", false);
        return new ZipEntryInfo(path, isDirectory, comment, compressedSize.value, size.value, compressionMethod,
                lastModifiedAtMillis, offset.value);
    }

    /**
     * Walks the extra field records, each a 2-byte id, a 2-byte size and its data. The total must
     * be used up exactly or the read fails.
     */
    public static final void readExtraFields(BufferedByteSource source, int extraSize, Combiner block)
            throws IOException {
        SegmentBuffer buffer = source.buffer;
        long dataSize;
        long remainingAfterHeader;
        for (long remaining = extraSize; remaining != 0L; remaining = remainingAfterHeader - dataSize) {
            if (remaining < 4L) {
                throw new IOException("bad zip: truncated header in extra field");
            }
            int headerId = source.readShortLe() & 0xffff;
            dataSize = source.readShortLe() & 0xffffL;
            remainingAfterHeader = remaining - 4L;
            if (remainingAfterHeader < dataSize) {
                throw new IOException("bad zip: truncated value in extra field");
            }
            // The record data is buffered first, so the buffer size before and after the callback
            // measures how much the callback consumed.
            source.require(dataSize);
            long sizeBefore = buffer.size;
            block.accept(headerId, dataSize);
            // With dataSize 12 and a callback that reads 8, unread is 4 and those bytes are
            // skipped. A negative value means the callback read into the next record.
            long unread = buffer.size + dataSize - sizeBefore;
            if (unread < 0L) {
                throw new IOException(DefaultScale.withNumber(headerId, "unsupported zip: too many bytes processed for "));
            }
            if (unread > 0L) {
                buffer.skip(unread);
            }
        }
    }

    /**
     * With null metadata this only advances the source past the local header and returns null.
     * Otherwise timestamps from the extra fields override the ones in metadata.
     */
    public static final FileMetadata readLocalHeader(BufferedByteSource source, FileMetadata metadata) {
        try {
            MutableRef lastModifiedAtMillis = new MutableRef();
            lastModifiedAtMillis.value = metadata != null ? metadata.lastModifiedAtMillis : null;
            MutableRef lastAccessedAtMillis = new MutableRef();
            MutableRef createdAtMillis = new MutableRef();
            int signature = source.readIntLe();
            if (signature != 67324752) {
                throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(signature));
            }
            // Version needed to extract.
            source.skip(2L);
            short flags = source.readShortLe();
            int bitFlag = flags & 0xffff;
            if ((flags & 1) != 0) {
                throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(bitFlag)));
            }
            // Compression method, time, date, CRC-32, compressed size and size, which the central
            // directory already provides.
            source.skip(18L);
            long nameLength = source.readShortLe() & 0xffffL;
            int extraLength = source.readShortLe() & 0xffff;
            source.skip(nameLength);
            if (metadata == null) {
                source.skip(extraLength);
                return null;
            }
            readExtraFields(source, extraLength, new ExtendedTimestampExtraParser(source, lastModifiedAtMillis,
                    lastAccessedAtMillis, createdAtMillis));
            return new FileMetadata(metadata.regularFile, metadata.directory, metadata.symlinkTarget,
                    (Long) createdAtMillis.value, (Long) lastModifiedAtMillis.value, (Long) lastAccessedAtMillis.value);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Swallows every failure, including recycling a node that is already recycled.
     */
    public static void recycleQuietly(AccessibilityNodeInfo info) {
        if (info != null) {
            try {
                info.recycle();
            } catch (Throwable e) {}
        }
    }

    /**
     * Null for null input or text that is blank after trimming; otherwise at most 200 characters.
     */
    public static String cleanText(CharSequence sequence) {
        if (sequence != null) {
            String text = sequence.toString();
            if (text != null) {
                String trimmed = StringExt.trim(text).toString();
                if (trimmed != null) {
                    String shortened = StringExt.take(200, trimmed);
                    if (shortened.length() > 0) {
                        return shortened;
                    }
                }
            }
        }
        return null;
    }

    public static NodeSignature signatureOf(AccessibilityNodeInfo info, int screenWidth, int screenHeight) {
        Rect rect = new Rect();
        info.getBoundsInScreen(rect);
        boolean empty = rect.isEmpty();
        int depth = 1;
        // Distance to the nearest clickable ancestor: 0 for the node itself, -1 if none within 6 levels.
        int clickableDepth = 0;
        // Without a non-empty rectangle and a positive screen size the centers stay null, so no
        // division by zero happens.
        boolean hasBounds = !empty && screenWidth > 0 && screenHeight > 0;
        CharSequence contentDescription = info.getContentDescription();
        SemanticTag descriptionTag = SemanticTagParser.parse(contentDescription);
        // Content description takes priority; text is the fallback.
        SemanticTag tag = descriptionTag == null ? SemanticTagParser.parse(info.getText()) : descriptionTag;
        String viewIdResourceName = info.getViewIdResourceName();
        String viewId;
        if (viewIdResourceName != null) {
            if (!viewIdResourceName.startsWith("com.tencent.mm:id/")) {
                viewIdResourceName = null;
            }
            if (viewIdResourceName != null) {
                viewId = StringExt.take(160, viewIdResourceName);
            } else {
                viewId = null;
            }
        } else {
            viewId = null;
        }
        String className = cleanText(info.getClassName());
        if (!info.isClickable()) {
            AccessibilityNodeInfo parent = info.getParent();
            while (true) {
                // A non-null parent here means the 6-level limit ended the walk, so it still needs
                // recycling.
                if (parent == null || depth > 6) {
                    recycleQuietly(parent);
                    clickableDepth = -1;
                    break;
                }
                // The next ancestor is fetched before the current one is recycled, because a
                // recycled node can no longer be queried.
                AccessibilityNodeInfo grandParent = parent.getParent();
                boolean clickable = parent.isClickable();
                recycleQuietly(parent);
                if (clickable) {
                    clickableDepth = depth;
                    break;
                }
                depth++;
                parent = grandParent;
            }
        }
        Float centerX = hasBounds ? Float.valueOf(RangeUtils.coerceIn(rect.exactCenterX() / screenWidth, 0.0F, 1.0F)) : null;
        Float centerY = hasBounds ? Float.valueOf(RangeUtils.coerceIn(rect.exactCenterY() / screenHeight, 0.0F, 1.0F)) : null;
        return new NodeSignature(viewId, className, tag, clickableDepth, centerX, centerY);
    }

    public static Set singletonSet(Object element) {
        return Collections.singleton(element);
    }

    /**
     * Recursive over children, so nesting depth is bounded by the stack. Null bounds drop the
     * "bounds" key.
     */
    public static JSONObject nodeToJson(NodeSnapshot node) throws JSONException {
        JSONObject object = new JSONObject().put("text", node.text).put("contentDescription", node.contentDescription)
                .put("viewIdResourceName", node.viewIdResourceName).put("className", node.className)
                .put("clickable", node.clickable).put("editable", node.editable).put("selected", node.selected);
        NodeBounds bounds = node.bounds;
        JSONObject boundsJson;
        if (bounds != null) {
            boundsJson = new JSONObject().put("left", bounds.left).put("top", bounds.top).put("right", bounds.right)
                    .put("bottom", bounds.bottom);
        } else {
            boundsJson = null;
        }
        JSONObject withBounds = object.put("bounds", boundsJson);
        JSONArray array = new JSONArray();
        Iterator iterator = node.children.iterator();
        while (iterator.hasNext()) {
            array.put(nodeToJson((NodeSnapshot) iterator.next()));
        }
        return withBounds.put("children", array);
    }

    /**
     * Returns null when the event has no source node. The source is recycled in every case,
     * including when signatureOf throws.
     */
    public static RecordedAction recordAction(AccessibilityEvent event, ActionType type, String label,
            int screenWidth, int screenHeight, long elapsed) {
        AccessibilityNodeInfo source = event.getSource();
        if (source == null) {
            return null;
        }
        try {
            NodeSignature signature = signatureOf(source, screenWidth, screenHeight);
            return new RecordedAction(type, cleanText(label),
                    type == ActionType.INPUT_CONTACT
                            ? NodeSignature.copy(signature, null, null, null, 0, null, null, 59)
                            : signature,
                    elapsed < 0L ? 0L : elapsed);
        } finally {
            recycleQuietly(source);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

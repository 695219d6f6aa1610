package unnamed;

import android.content.Context;
import android.util.TypedValue;


import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.flow.internal.ChannelFlowKt;
import kotlinx.coroutines.internal.ThreadContextKt;

/**
 * A merged class: the instance side and several static helpers stand in for different libraries
 * and for the app.
 *
 * Instance side: androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback (EmojiFontLoader
 * reports the loaded metadata to onLoaded or the failure to onFailed). WeatherFailure also extends
 * this class and overrides neither method, so both have a body here.
 *
 * Library statics:
 *   listOf, singletonList           = kotlin.collections.listOf(element)
 *   newListBuilder, buildList       = kotlin.collections.buildList (builder and its build())
 *   invokeInContext, contextElements = kotlinx.coroutines.flow.internal.withContextUndispatched and
 *                                     kotlinx.coroutines.internal.threadContextElements
 *   delayOf(context)                = kotlinx.coroutines' CoroutineContext.delay
 *   handleUncaught(context, e)      = kotlinx.coroutines.handleCoroutineException
 *   getBooleanThemeAttr             = com.google.android.material.resources.MaterialAttributes.resolveBoolean
 *   parse(buffer)                   = androidx.emoji2.text.MetadataListReader.read
 *
 * App statics: init(application) and schedule(context) (start-up and boot), formatDiagnostics
 * (the text of the diagnostics export).
 */
public class CoroutineDelays {

    // ---------------------------------------------------------------------------------------
    // Emoji metadata loader callback

    /** The metadata was loaded. The base callback keeps nothing. */
    public void onLoaded(Object metadataRepo) { // a BubbleOverlayController (metadata repo)
    }

    /** Loading failed. The base callback records the failure in the diagnostics log. */
    public void onFailed(Throwable throwable) {
        DiagnosticLogger.log("emoji metadata load failed: " + throwable);
    }

    // ---------------------------------------------------------------------------------------
    // App start-up

    /**
     * Deferred start-up of the application (run 3 s after onCreate, see DispatchRunnable kind 9):
     * attaches the diagnostics log to the application, which loads the log the previous process
     * saved, and schedules saving the log with what start-up has written since.
     */
    public static void init(android.app.Application application) {
        LauncherHelpers.initialize(application);
        DiagnosticLogger.scheduleSave();
    }

    /**
     * After boot or an app update (BootReceiver): records the event in the diagnostics log and
     * schedules saving the log, so the record survives even if the process is killed soon after.
     */
    public static void schedule(Context context) {
        LauncherHelpers.initialize(context);
        DiagnosticLogger.log("boot or package replaced: app started by the system");
        DiagnosticLogger.scheduleSave();
    }

    /**
     * One "key: value" line per entry, in list order. Pairs give their two halves; other entries
     * their string form.
     */
    public static String formatDiagnostics(List<?> entries) {
        StringBuilder report = new StringBuilder();
        for (Object entry : entries) {
            if (entry instanceof Pair) {
                Pair<?, ?> pair = (Pair<?, ?>) entry;
                report.append(pair.getFirst()).append(": ").append(pair.getSecond());
            } else {
                report.append(entry);
            }
            report.append('\n');
        }
        return report.toString();
    }

    // ---------------------------------------------------------------------------------------
    // kotlin / kotlinx

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** A new builder list; buildList turns it into the read-only result. */
    public static AppEntryList newListBuilder() {
        return new AppEntryList();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> buildList(AppEntryList builder) {
        return (List) builder.build();
    }

    /** Runs block(value) in newContext without dispatching, with the context's thread elements set. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object invokeInContext(CoroutineContext newContext, Object value, Object countOrElement,
                                         Function2 block, Continuation continuation) {
        return ChannelFlowKt.withContextUndispatched(newContext, value, countOrElement, block, continuation);
    }

    public static Object contextElements(CoroutineContext context) {
        return ThreadContextKt.threadContextElements(context);
    }

    /** The delay of the context's dispatcher, or the default one (MainDispatcherHolder). */
    public static ScheduledTaskHandler delayOf(CoroutineContext context) {
        CoroutineContext.Element dispatcher = context.get(ContinuationInterceptor.Key);
        return dispatcher instanceof ScheduledTaskHandler ? (ScheduledTaskHandler) dispatcher : MainDispatcherHolder.dispatcher;
    }

    /**
     * An exception no coroutine handled: the context's CoroutineExceptionHandler gets it, else the
     * thread's uncaught-exception handler (the app's CrashHandler once installed).
     */
    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /** The boolean theme attribute attr, or defaultValue when the theme has no boolean for it. */
    public static boolean getBooleanThemeAttr(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    // ---------------------------------------------------------------------------------------
    // Emoji metadata (MetadataListReader)

    private static final int META_TABLE_NAME = 0x6D657461; // "meta"
    private static final int EMJI_TAG = 0x456D6A69; // "Emji"
    private static final int EMJI_TAG_DEPRECATED = 0x656D6A69; // "emji"

    /**
     * Finds the emoji metadata in an OpenType font: the "Emji" entry of the font's "meta" table,
     * which is a flatbuffer MetadataList.
     */
    public static MetadataList parse(ByteBuffer fontBuffer) throws IOException {
        ByteBuffer font = fontBuffer.duplicate();
        font.order(ByteOrder.BIG_ENDIAN);
        int base = font.position();
        font.position(base + 4); // sfnt version
        int numTables = font.getShort() & 0xFFFF;
        if (numTables > 100) {
            throw new IOException("Cannot read metadata.");
        }
        font.position(font.position() + 6); // searchRange, entrySelector, rangeShift
        long metaOffset = -1;
        for (int i = 0; i < numTables; i++) {
            int tag = font.getInt();
            font.position(font.position() + 4); // checksum
            long offset = font.getInt() & 0xFFFFFFFFL;
            font.position(font.position() + 4); // length
            if (tag == META_TABLE_NAME) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1) {
            font.position(base + (int) metaOffset + 12); // version, flags, reserved
            long mapsCount = font.getInt() & 0xFFFFFFFFL;
            for (long i = 0; i < mapsCount; i++) {
                int tag = font.getInt();
                long dataOffset = font.getInt() & 0xFFFFFFFFL;
                font.getInt(); // data length
                if (tag == EMJI_TAG || tag == EMJI_TAG_DEPRECATED) {
                    ByteBuffer metadata = fontBuffer.duplicate();
                    metadata.position(base + (int) (dataOffset + metaOffset));
                    return MetadataList.getRootAsMetadataList(metadata);
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}

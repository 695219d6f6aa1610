package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One name for several holders (merged callers): the app's store of video contacts
 * (instance.get(ctx).state, a CallState counting them), the emoji helper of a TextView
 * (delegate), an atomic counter from 0 (value; TaskLimiter's kind 12) and, by type only, the
 * output of WireSchema.writeTo. lock and current are the auto-answer controller (DiagnosticSink),
 * which CallStatePollingContinuation marks answered. As a list differ's callback (ListDiffer), it
 * passes each change on to the updates it holds in delegate.
 */
public final class CallStateStore implements ListCallback {
    public static final CallStateStore instance = new CallStateStore((Object) null);
    public static final DiagnosticSink lock = DiagnosticSink.instance, current = DiagnosticSink.instance;
    public final Object state;
    public final Object delegate;
    public final Object value;

    private CallStateStore(Object state) {
        this.state = state;
        this.delegate = null;
        this.value = null;
    }

    /** Emoji support of textView: applied only once emoji data is loaded. */
    public CallStateStore(TextView textView) {
        this.state = null;
        this.delegate = new EmojiTextViewHelper(textView);
        this.value = null;
    }

    /** A list differ's callback: each change goes on to updates. */
    public CallStateStore(ListCallback updates) {
        this.state = null;
        this.delegate = updates;
        this.value = null;
    }

    public CallStateStore(int kind) {
        this.state = null;
        this.delegate = null;
        this.value = new AtomicInteger();
    }

    /** The saved video contacts now: state is a CallState holding their count. */
    public final CallStateStore get(Context context) {
        int count = 0;
        for (CallRequest c : AppDatabase.Companion.getInstance(context).dao.all()) {
            if (c.type == CallType.WECHAT_VIDEO) {
                count++;
            }
        }
        return new CallStateStore(new CallState(count));
    }

    @Override
    public void onInserted(int position, int count) {
        ((ListCallback) delegate).onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        ((ListCallback) delegate).onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((ListCallback) delegate).onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((ListCallback) delegate).onChanged(position, count, payload);
    }
}

// Stand-in for the collectors of two flow operators that ValueHolder applies to its state (the
// merged lambda classes of kotlinx.coroutines.flow map operators); downstream gets:
//   kind 1: the size of each value: a SizedValue's size (a DataStore state's version) or a
//           collection's size. (SettingsViewModel's resultFlow over the item list is this Int,
//           0 while the list is empty.)
//   kind 2: each value as it is.
// save(value, frame) is the emit body; SuspendingSave re-enters it when the downstream emit
// resumes, and then the emit is over.
package unnamed;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class SaveHelper implements FlowCollector<Object> {
    public final FlowCollector downstream;
    public final int kind;

    public SaveHelper(FlowCollector downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return save(value, continuation);
    }

    @SuppressWarnings("unchecked")
    public Object save(Object value, Continuation continuation) {
        if (continuation instanceof SuspendingSave && (((SuspendingSave) continuation).label & Integer.MIN_VALUE) != 0) {
            SuspendingSave frame = (SuspendingSave) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultUtils.throwOnFailure(frame.result);
            return kotlin.Unit.INSTANCE;
        }
        if (this.kind == 1) {
            int size = value instanceof SizedValue ? ((SizedValue) value).size : ((Collection<?>) value).size();
            return this.downstream.emit(size, continuation);
        }
        return this.downstream.emit(value, continuation);
    }
}

// Stand-in for androidx.recyclerview.widget.ListUpdateCallback: where a list differ reports the
// changes between the old and the new list.
package unnamed;

public interface ListCallback {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count, Object payload);
}

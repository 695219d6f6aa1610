// Stand-in for androidx.recyclerview.widget.AsyncListDiffer.ListListener: told after a list differ
// committed a new list. callback is the update callback the listener forwards to, if any.
package unnamed;

import java.util.List;

public class ListListener {
    public ListCallback callback;

    public ListListener() {
    }

    public void onCurrentListChanged(List previousList, List currentList) {
    }
}

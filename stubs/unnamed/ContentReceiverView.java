// Stand-in for androidx.core.view.OnReceiveContentViewBehavior: a view that receives content
// itself (before API 31); returns what it did not consume, or null when it took it all.
package unnamed;

public interface ContentReceiverView {
    Object onReceiveContent(Object payload);
}

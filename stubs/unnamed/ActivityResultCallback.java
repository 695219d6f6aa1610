// Stand-in for androidx.activity.result.ActivityResultCallback: receives the parsed result of a
// launched ResultContract.
package unnamed;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}

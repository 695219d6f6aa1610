// Stand-in for androidx.activity.result.ActivityResultLauncher: launches its contract with an input
// from the activity that registered it; the result reaches the registered callback.
package unnamed;

public final class ResultLauncher {
    public final AppContextHolder host;
    public final int requestCode;
    public final ResultContract contract;

    public ResultLauncher(AppContextHolder host, int requestCode, ResultContract contract) {
        this.host = host;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public final void launch(Object input) {
        host.launchResult(requestCode, contract, input);
    }
}

package unnamed;

import android.view.View;

/**
 * A tap on a video contact: kind 0 is the card in selection mode (opens the editor), kind 1 the
 * call button (the adapter's action for the contact's type).
 */
public final class VideoContactClickListener implements View.OnClickListener {
    public final VideoContactAdapter adapter;
    public final CallRequest request;
    public final int kind;

    public VideoContactClickListener(VideoContactAdapter adapter, CallRequest request, int kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            adapter.onPhoneClick.activity.dialogController.openEditor(request);
        } else if (request.type == CallType.WECHAT_VIDEO) {
            adapter.onWeChatClick.invoke(request);
        } else {
            adapter.onPhoneClick.invoke(request);
        }
    }
}

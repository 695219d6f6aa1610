// Stand-in for com.google.android.material.card.MaterialCardView (the card
// of CardItemViewHolder and the buttons of VideoCallActions): MaterialCardView extends it, so a
// card from layout XML is one.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

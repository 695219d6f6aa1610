package com.dalneria.launcher.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dalneria.launcher.R;

import unnamed.DefaultConstructorMarker;
import unnamed.Initializer;
import unnamed.PageRetryClickListener;
import unnamed.StringExt;

/**
 * Full-page state panel that hides currentContent and shows a title, message and optional action;
 * starts GONE until showState is called.
 */
public final class PageStateView extends FrameLayout {

    public final TextView titleView;
    public final TextView messageView;
    public final MaterialCardView actionCard;
    public final TextView actionText;
    public View currentContent;

    public PageStateView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View view = LayoutInflater.from(context).inflate(R.layout.view_page_state, this, true);
        View view2 = view.findViewById(R.id.tv_page_state_title);
        titleView = (TextView)view2;
        view2 = view.findViewById(R.id.tv_page_state_message);
        messageView = (TextView)view2;
        view2 = view.findViewById(R.id.btn_page_state_action);
        actionCard = (MaterialCardView)view2;
        view2 = view.findViewById(R.id.tv_page_state_action);
        actionText = (TextView)view2;
        this.setVisibility(View.GONE);
    }

    /**
     * currentContent is hidden here but never shown again by this method.
     */
    public final void showState(final String title, final String message, final String actionText, final Initializer actionAction) {
        final View currentContent = this.currentContent;
        if (currentContent != null) {
            currentContent.setVisibility(View.GONE);
        }
        this.setVisibility(DEFAULT_VISIBILITY);
        this.titleView.setText((CharSequence)title);
        this.messageView.setText((CharSequence)message);
        // The action is shown only for non-null, non-blank text.
        boolean hasAction = actionText != null && !StringExt.isBlank((CharSequence)actionText);

        // 0 is VISIBLE, 8 is GONE.
        final int visibility = (hasAction ? 1 : 0) != 0 ? 0 : 8;
        this.actionCard.setVisibility(visibility);
        // Listeners are cleared first so an action from an earlier call cannot fire after a call
        // without one.
        this.actionCard.setOnClickListener(null);
        this.actionText.setOnClickListener(null);
        if (hasAction) {
            this.actionText.setText((CharSequence)actionText);
            // One listener on both card and label, so tapping either runs the same action.
            final PageRetryClickListener pageRetryClickListener = new PageRetryClickListener(unnamed.HintActions.of(actionAction), 1);
            this.actionCard.setOnClickListener((View.OnClickListener)pageRetryClickListener);
            this.actionText.setOnClickListener((View.OnClickListener)pageRetryClickListener);
        } else {
            this.actionText.setText((CharSequence)"");
        }
    }

    public PageStateView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public PageStateView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int mask, final DefaultConstructorMarker marker) {
        // Mask bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PageStateView(final Context context) {
        this(context, null, 0, 6, null);
    }

    public static final int DEFAULT_VISIBILITY = 0;
    public static final int initMarker = 0;

}

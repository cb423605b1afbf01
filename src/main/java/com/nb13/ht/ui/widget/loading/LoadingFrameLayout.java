/*
 * Overlays a full-size loading panel, inflated from view_loading, and switches it between a
 * spinner, an icon with a message, and an error icon with message and retry text. Each show method
 * sets the icon, text and container click listener first, then makes the frame visible and calls
 * applyState. applyState hides all four children and then reveals the ones that belong to the
 * state. The frame starts GONE and consumes every touch it receives while shown.
 */
package com.nb13.ht.ui.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nb13.ht.R;

/**
 * 加载状态视图
 *
 */
public class LoadingFrameLayout extends FrameLayout {

    public final View container;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final TextView messageText;
    public final TextView retryText;

    public LoadingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Only the progress bar becomes visible; the icon, message text and container click listener
     * keep whatever an earlier call set.
     */
    public final void show(){
        this.setVisibility(VISIBLE);
        this.applyState(0,true);
    }

    /**
     * Shows the error icon, the message and the retry text. A tap on the container goes to the
     * errorClickListener.
     */
    public final void showError(String msg){
        this.iconView.setImageResource(R.mipmap.ic_loading_error);
        this.messageText.setText(msg);
        this.container.setOnClickListener(v -> {
            if (errorClickListener != null) errorClickListener.onErrorClick();
        });
        this.setVisibility(VISIBLE);
        this.applyState(1,false);
    }

    /**
     * The GONE check makes repeated calls do nothing; otherwise the message is cleared and
     * applyState(-1) leaves every child hidden.
     */
    public final void hide(){
        if(this.getVisibility()!=GONE) {
            messageText.setText("");
            this.setVisibility(GONE);
            this.applyState(-1,false);
        }
    }

    /**
     * Shows nullImage beside the message and removes the container listener, so taps on the panel
     * do nothing.
     */
    public final void showText(String msg) {
        this.iconView.setImageResource(this.nullImage);
        this.messageText.setText(msg);
        this.container.setOnClickListener(null);
        this.setVisibility(VISIBLE);
        this.applyState(0,false);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // Inflated with no parent, so its layout params come from the centered MATCH_PARENT params
        // given to addView below.
        container = LayoutInflater.from(context).inflate(R.layout.view_loading, null);
        progressBar = container.findViewById(R.id.pb);
        iconView = container.findViewById(R.id.loading_img);
        messageText = container.findViewById(R.id.loading_tv);
        retryText = container.findViewById(R.id.tv_retry);
        this.addView(container, params);
        this.setVisibility(GONE);
    }

    /**
     * Example: applyState(0, true) shows only the spinner; applyState(0, false) shows icon and
     * message; applyState(1, false) adds retryText; any code other than 0 or 1 leaves all four
     * GONE.
     */
    public final void applyState(Integer state,Boolean isLoading) {
        iconView.setVisibility(GONE);
        messageText.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        retryText.setVisibility(GONE);

        switch (state){
            case 0: if(isLoading){
                    progressBar.setVisibility(VISIBLE);
                    iconView.setVisibility(GONE);
                    messageText.setVisibility(GONE);
                }else{
                    progressBar.setVisibility(GONE);
                    iconView.setVisibility(VISIBLE);
                    messageText.setVisibility(VISIBLE);
                }
                break;
            case 1: iconView.setVisibility(VISIBLE);
                    messageText.setVisibility(VISIBLE);
                    retryText.setVisibility(VISIBLE);
                    break;
            default:
                break;
        }
    }

    /**
     * Returning true consumes every touch that reaches this frame, so views underneath receive
     * none while it is visible.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Read at each showText call, so setNullImg only affects later calls.
     */
    public int nullImage = R.mipmap.ic_loading_null;

    /**
     * The showError lambda reads this field on each click, so a listener set after showError still
     * gets the tap; while it is null, taps are ignored.
     */
    public ErrorClickListener errorClickListener;

    public void setErrorClickListener(ErrorClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public void setNullImg(Integer imgResource) {
        this.nullImage = imgResource;
    }
}

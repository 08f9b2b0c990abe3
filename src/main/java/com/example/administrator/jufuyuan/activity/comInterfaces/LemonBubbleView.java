/*
 * Draws the app's one bubble: a borderless, transparent dialog showing an icon and a title. One
 * instance is shared, and its dialog is kept and reused while callers pass the same context. A
 * main-looper Handler runs two self-contained jobs, the icon frame animation and the error
 * auto-hide. Every show starts with prepare, which cancels both jobs so the old content cannot
 * change the new. A loading bubble stays up until hide or the next show. An error bubble hides
 * itself after its time.
 */
package com.example.administrator.jufuyuan.activity.comInterfaces;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.jufuyuan.R;

import java.util.List;

/**
 * The one bubble of the app: a small dialog with an icon (cycling through its frames) and a title.
 */
public class LemonBubbleView {

    /**
     * Milliseconds an error bubble stays when shown with time 0.
     */
    public static final int DEFAULT_ERROR_TIME = 1500;

    /**
     * Created on the first defaultBubbleView call and kept for the life of the process.
     */
    private static LemonBubbleView sDefault;

    /**
     * Bound to the main looper, so the frame and hide jobs always run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;
    private Context mContext;
    private ImageView mIconIv;
    private TextView mTitleTv;
    private List<Bitmap> mFrames;
    private int mFrameTime;
    /**
     * Index of the frame on screen. It is reset to 0 on each showBubbleInfo.
     */
    private int mFrameIndex;

    private final Runnable mFrameRunnable = new Runnable() {
        @Override
        public void run() {
            // hide and showError set mFrames to null, so a run that is somehow still pending stops
            // instead of drawing over the error icon.
            if (mFrames == null || mFrames.isEmpty()) {
                return;
            }
            // The index wraps at the frame count. With 3 frames, index 2 becomes (2+1)%3 = 0, so
            // the loop starts again.
            mFrameIndex = (mFrameIndex + 1) % mFrames.size();
            mIconIv.setImageBitmap(mFrames.get(mFrameIndex));
            // The job reposts itself and keeps animating until removeCallbacks runs in hide or
            // prepare.
            mHandler.postDelayed(this, mFrameTime);
        }
    };

    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public static LemonBubbleView defaultBubbleView() {
        if (sDefault == null) {
            sDefault = new LemonBubbleView();
        }
        return sDefault;
    }

    public void showBubbleInfo(Context context, LemonBubbleInfo info) {
        if (!prepare(context)) {
            return;
        }
        mFrames = info.getIconArray();
        // A frame time of zero or less falls back to 100 ms. This keeps the reposting job from
        // spinning with no delay.
        mFrameTime = info.getFrameAnimationTime() > 0 ? info.getFrameAnimationTime() : 100;
        mFrameIndex = 0;
        if (mFrames != null && !mFrames.isEmpty()) {
            mIconIv.setVisibility(View.VISIBLE);
            mIconIv.setImageBitmap(mFrames.get(0));
            // A single frame is just shown; the animation job is posted only when there is
            // something to cycle.
            if (mFrames.size() > 1) {
                mHandler.postDelayed(mFrameRunnable, mFrameTime);
            }
        } else {
            // With no frames the icon is hidden and only the title shows.
            mIconIv.setVisibility(View.GONE);
        }
        mTitleTv.setText(info.getTitle());
        mTitleTv.setTextColor(info.getTitleColor());
        mDialog.show();
    }

    public void showError(Context context, String title, int time) {
        if (!prepare(context)) {
            return;
        }
        // Clears any frames so the animation guard stops, and the error icon stays.
        mFrames = null;
        mIconIv.setVisibility(View.VISIBLE);
        mIconIv.setImageResource(R.drawable.lemon_bubble_error);
        mTitleTv.setText(title);
        mTitleTv.setTextColor(Color.DKGRAY);
        mDialog.show();
        // A time of zero or less uses DEFAULT_ERROR_TIME. For example, showError(ctx, "x", 0)
        // hides after 1500 ms.
        mHandler.postDelayed(mHideRunnable, time > 0 ? time : DEFAULT_ERROR_TIME);
    }

    public void hide() {
        mHandler.removeCallbacks(mFrameRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        mFrames = null;
        // Dismiss is called only when the dialog is showing, so hide is harmless when nothing is
        // up.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Stops what the bubble is doing and makes its dialog ready on this context.
     */
    private boolean prepare(Context context) {
        // A null context shows nothing: the caller returns early and the bubble state is left
        // untouched.
        if (context == null) {
            return false;
        }
        // Pending jobs are cancelled first, so an old auto-hide cannot close the bubble that is
        // about to be shown.
        mHandler.removeCallbacks(mFrameRunnable);
        mHandler.removeCallbacks(mHideRunnable);
        // The dialog belongs to the context it was built with, compared here by identity. A
        // different context dismisses and drops it so that a new one is built.
        if (mDialog != null && mContext != context) {
            hide();
            mDialog = null;
        }
        if (mDialog == null) {
            mContext = context;
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.view_lemon_bubble);
            // A transparent window background leaves only the bubble layout visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable: back and outside touches do not close it; only hide or the error
            // timer do.
            mDialog.setCancelable(false);
            mIconIv = (ImageView) mDialog.findViewById(R.id.lemon_bubble_icon);
            mTitleTv = (TextView) mDialog.findViewById(R.id.lemon_bubble_title);
        }
        return true;
    }
}

/*
 * Shows a Google unified native ad inside a RelativeLayout. setNativeAdLoader stores the loader
 * and registers a listener with it; loadAd then asks that loader for an ad. Each ad the listener
 * receives is inflated into a fresh layout that replaces any earlier child, its assets are bound,
 * and the optional Callback is notified. The height and margin setters only affect ads that arrive
 * after they are called. Detaching the view from the window unregisters the listener.
 */
package org.openintents.filemanager.ad.google.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import org.openintents.filemanager.R;
import org.openintents.filemanager.ad.google.manager.NativeAdLoader;

public class NativeAdView extends RelativeLayout {

    private NativeAdLoader nativeAdLoader;
    private Callback callback;
    /**
     * Kept so onDetachedFromWindow can unregister the same listener instance that
     * setNativeAdLoader registered.
     */
    private NativeAdLoader.GoogleNativeAdListener nativeAdListener;
    /**
     * Zero or less means the inflated ad is added with default parameters and all four margins are
     * ignored.
     */
    private int height;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;


    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void loadAd() {
        try {
            // With no loader attached nothing is requested, and any exception thrown by the loader
            // is swallowed.
            if (nativeAdLoader != null)
                nativeAdLoader.loadAd();
        } catch (Exception e) {
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * Must run before loadAd. A null loader makes the registration call throw inside the try, so
     * the field stays null and the failure is silently dropped.
     */
    public void setNativeAdLoader(NativeAdLoader nativeAdLoader) {
        try {
            this.nativeAdLoader = nativeAdLoader;
            nativeAdListener = new NativeAdLoader.GoogleNativeAdListener() {
                @Override
                public void onUnifiedAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Binding errors are caught here so they do not propagate back into the
                    // loader's delivery of the ad.
                    try {
                        populateUnifiedNativeAd(unifiedNativeAd);
                    } catch (Exception e) {
                    }
                }

            };
            nativeAdLoader.registerNativeAdListener(nativeAdListener);
        } catch (Exception e) {
        }
    }

    private void populateUnifiedNativeAd(UnifiedNativeAd unifiedNativeAd) {
        if (unifiedNativeAd == null)
            return;
        // Removes the previously shown ad so that repeated deliveries replace the child instead of
        // stacking views.
        removeAllViews();
        // Inflated without attaching, so the following addView decides which layout parameters the
        // ad view gets.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.google_unified_native_ad, this, false);
        // Example: height 200 and marginTop 8 give a full-width child 200 px tall, offset 8 px
        // from the top. The values are taken as pixels.
        if (height > 0) {
            RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            layoutParams.rightMargin = marginRight;
            layoutParams.bottomMargin = marginBottom;
            addView(adView, layoutParams);
        } else {
            addView(adView);
        }

        // Apps can check the VideoController's hasVideoContent property to determine if
        // the NativeAd has a video asset.
        VideoController vc = unifiedNativeAd.getVideoController();
        ImageView unifiedImageView = adView.findViewById(R.id.unified_image_view);
        MediaView mediaView = adView.findViewById(R.id.unified_media_view);
        // A video ad is shown through the MediaView and the static image is hidden; otherwise the
        // image view is registered and the media view is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            unifiedImageView.setVisibility(GONE);
        } else {
            adView.setImageView(unifiedImageView);
            mediaView.setVisibility(GONE);
            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            if (images != null && images.size() > 0) {
                // Displays the first image that has a non-null drawable; if none has one, the
                // image view stays empty.
                for (int i = 0; i < images.size(); i++) {
                    NativeAd.Image image = images.get(i);
                    if (image == null)
                        continue;
                    Drawable drawable = image.getDrawable();
                    if (drawable == null)
                        continue;
                    unifiedImageView.setImageDrawable(drawable);
                    break;
                }
            }
        }

        adView.setIconView(adView.findViewById(R.id.unified_app_icon_view));
        adView.setHeadlineView(adView.findViewById(R.id.unified_headline_view));
        adView.setCallToActionView(adView.findViewById(R.id.unified_call_to_action_view));

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        NativeAd.Image icon = unifiedNativeAd.getIcon();

        // The icon view is hidden both when the ad has no icon and when the icon has no drawable.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            Drawable drawable = icon.getDrawable();
            if (drawable != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(drawable);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        }

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // Assign native ad object to the native view.
        adView.setNativeAd(unifiedNativeAd);

        // Runs only after the ad object is bound, so the callback sees a fully populated view.
        if (callback != null)
            callback.onAdLoaded();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the view is off screen, the listener is removed so the loader stops calling back
        // into it.
        super.onDetachedFromWindow();
        try {
            if (nativeAdLoader != null)
                nativeAdLoader.unregisterNativeAdListener(nativeAdListener);
        } catch (Exception e) {
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Notified after each ad has been fully populated into this view.
     */
    public interface Callback {
        void onAdLoaded();
    }

}

/*
 * Hosts a Google publisher ad inside a wrapper view, creating a fresh ad view for each request and
 * reporting attempts, successes and failures to analytics. loadAd removes any previous ad and adds
 * a new one tagged "ad", the tag getAdView looks up. It installs AutolistAdListener, which updates
 * this view's visibility and forwards each callback to an optional caller listener. The keepHeight
 * flag, read from layout attributes, decides whether a failed or removed ad collapses the view or
 * leaves it at its last measured height. Analytics comes from the app's Dagger component and stays
 * unset in the layout editor.
 */
package com.valrilor.autolist.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.ads.AdSlot;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.common.base.Joiner;

public class AutolistAd extends ConstraintLayout {

    /**
     * An inner, non-static class, so it can call the enclosing view's load and failure handlers
     * and use its analytics; a null adListener is simply skipped.
     */
    public class AutolistAdListener extends com.google.android.gms.ads.AdListener {
        public String gaCategory;
        public String slotName;
        public com.google.android.gms.ads.AdListener adListener;

        public AutolistAdListener(String gaCategory, String slotName, com.google.android.gms.ads.AdListener adListener) {
            this.gaCategory = gaCategory;
            this.slotName = slotName;
            this.adListener = adListener;
        }

        @Override
        public void onAdLeftApplication() {
            if (adListener != null) {
                adListener.onAdLeftApplication();
            }
        }

        @Override
        public void onAdClosed() {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // The enclosing view reacts first by removing the ad and hiding, then the caller is
            // told, then the failure is logged and tracked.
            AutolistAd.this.onAdFailedToLoad();
            if (adListener != null) {
                adListener.onAdFailedToLoad(errorCode);
            }

            String errorCodeString;
            // Turns the error code into a label for the event name. For example, code 3 gives
            // "NO_FILL", so the event becomes "failure_NO_FILL", tracked with value 3; any code
            // outside 0 to 3 becomes "unknown_error".
            switch (errorCode) {
                case 3:
                    errorCodeString = "NO_FILL";
                    break;
                case 2:
                    errorCodeString = "NETWORK_ERROR";
                    break;
                case 1:
                    errorCodeString = "INVALID_REQUEST";
                    break;
                case 0:
                    errorCodeString = "INTERNAL_ERROR";
                    break;
                default:
                    errorCodeString = "unknown_error";
            }
            timber.log.Timber.e("failed to load ad (%s)", errorCodeString);
            String eventName = Joiner.on('_').join("failure", errorCodeString);
            analytics.trackEvent(gaCategory, eventName, slotName, (long) errorCode);
        }

        @Override
        public void onAdLoaded() {
            AutolistAd.this.onAdLoaded();
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            analytics.trackEvent(gaCategory, "success", slotName, null);
        }

        @Override
        public void onAdOpened() {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }

    public Analytics analytics;
    @BindView(R.id.ad_wrapper)
    public ViewGroup wrapper;

    public boolean keepHeight = false;

    public AutolistAd(Context context) {
        super(context);
        init(context, null);
    }

    public AutolistAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AutolistAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AutolistAd(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private PublisherAdView getAdView() {
        return (PublisherAdView) wrapper.findViewWithTag("ad");
    }

    public boolean shouldShow() {
        return true;
    }

    /**
     * Compares the screen width in pixels against the leaderboard ad size converted to pixels for
     * this context.
     */
    public static boolean isWideEnoughForTabletAd(Context context) {
        return ViewUtils.getScreenWidthPx() >= AdSize.LEADERBOARD.getWidthInPixels(context);
    }

    /**
     * With keepHeight true nothing happens, so the view stays visible at whatever height destroyAd
     * pinned.
     */
    public void hide(boolean keepHeight) {
        if (!keepHeight) {
            setVisibility(View.GONE);
        }
    }

    /**
     * Resetting the height to wrap content undoes any height pinned by destroyAd(true).
     */
    public void show() {
        setVisibility(View.VISIBLE);
        if (getLayoutParams() != null) {
            getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(getLayoutParams());
        }
    }

    public void loadAd(String unitId, AdSlot slot, PublisherAdRequest request, com.google.android.gms.ads.AdListener adListener) {
        // Removing the previous ad first means getAdView finds the new view rather than a stale
        // one.
        destroyAd();
        PublisherAdView adView = new PublisherAdView((AutoList) AutoList.context);
        adView.setAdUnitId(unitId);
        adView.setAdSizes(slot.getSizes());
        adView.setTag("ad");
        wrapper.addView(adView);

        // Tracking GA events
        String prod = request.getCustomTargeting().getString("prod");
        String subprod = request.getCustomTargeting().getString("subprod");
        Joiner joiner = Joiner.on('_');
        Joiner nullSkippingJoiner = joiner.skipNulls();
        // Nulls are skipped, so prod "p" with no subprod yields "ad_load_p"; this name also
        // becomes the category of the later success or failure events for this load.
        String eventName = nullSkippingJoiner.join("ad_load", prod, subprod);
        analytics.trackEvent(eventName, "attempt", slot.getValue(), null);

        // Preventing blank ad pixel from tracking as loaded ad
        adView.setAdListener(new AutolistAdListener(eventName, slot.getValue(), adListener));
        adView.setAppEventListener(
                (name, info) -> {
                    // Both name and value must match exactly; the view then runs its failure
                    // handling as if the ad had not loaded.
                    if ("jcpblankpixel".equals(name) && "true".equals(info)) {
                        onAdFailedToLoad();
                        timber.log.Timber.w("jcpblankpixel=true received during ad load");
                    }
                });

        try {
            adView.loadAd(request);
        } catch (AndroidRuntimeException e) {
            com.crashlytics.android.Crashlytics.logException(e);
            destroyAd();
            hide(keepHeight);
        }
    }

    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutolistAd);
            // Reads the boolean at index 1 of the AutolistAd styleable, defaulting to false; the
            // typed array is recycled right after.
            keepHeight = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }

        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this, this);
        // Keeps focus from reaching the ad's child views.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Skipped in the layout editor preview, which leaves analytics null there.
        if (!isInEditMode()) {
            analytics = ((DaggerAutoListComponent) ((AutoList) AutoList.context).component).analyticsProvider.get();
        }
    }

    /**
     * Public and non-final, so a subclass can inflate another layout, which then needs an
     * ad_wrapper view for the wrapper binding.
     */
    public int getLayoutId() {
        return R.layout.widget_autolist_ad;
    }

    /**
     * Synchronized with the failure handler, so a load report and a failure report do not
     * interleave their visibility changes.
     */
    public synchronized void onAdLoaded() {
        show();
    }

    public synchronized void onAdFailedToLoad() {
        destroyAd(keepHeight);
        hide(keepHeight);
    }

    public void pauseAd() {
        PublisherAdView adView = getAdView();
        if (adView != null) {
            adView.pause();
        }
    }

    public void resumeAd() {
        PublisherAdView adView = getAdView();
        if (adView != null) {
            adView.resume();
        }
    }
    public void destroyAd() {
        destroyAd(keepHeight);
    }

    /**
     * Does nothing when no ad view is present. With keepHeight true, the current height is written
     * into the layout params before removal so the view does not shrink. Listeners are cleared
     * before destroy so no further callbacks reach this view.
     */
    public void destroyAd(boolean keepHeight) {
        PublisherAdView adView = getAdView();
        if (adView != null) {
            if (keepHeight) {
                getLayoutParams().height = getHeight();
                setLayoutParams(getLayoutParams());
            }
            wrapper.removeView(adView);
            adView.setAdListener(null);
            adView.setAppEventListener(null);
            try {
                adView.removeAllViews();
                adView.destroy();
            } catch (IllegalArgumentException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
    }
}

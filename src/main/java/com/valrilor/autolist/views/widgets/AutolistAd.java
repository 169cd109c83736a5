/*
 * Hosts an ad view inside the ad_wrapper group, finds it again through its "ad" tag, and tracks
 * each load in Analytics. loadAd tears down any current ad, then builds and attaches a new
 * PublisherAdView and logs an "attempt" event. It wraps the caller's AdListener in
 * AutolistAdListener, which shows the widget on success or destroys and hides it on failure, then
 * forwards the event and logs the outcome. The keepHeight flag, read from XML attributes, freezes
 * the height when an ad is destroyed and stops hide from collapsing the widget; show undoes the
 * freeze. A blank-pixel app event counts as a failed load.
 */
package com.valrilor.autolist.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.utils.Analytics;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.ads.AdSlot;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.common.base.Joiner;

public class AutolistAd extends FrameLayout {

  protected Analytics analytics;

  @BindView(R.id.ad_wrapper)
  protected ViewGroup wrapper;

  /**
   * Defaults to false when no attributes are given; init sets it from the styleable before
   * anything reads it.
   */
  private boolean keepHeight = false;

  public AutolistAd(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public AutolistAd(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  /**
   * True when the screen width from ViewUtils is at least the leaderboard ad width converted to
   * pixels for this context.
   */
  public static boolean isWideEnoughForTabletAd(Context context) {
    return ViewUtils.screenWidth() >= AdSize.LEADERBOARD.getWidthInPixels(context);
  }

  public static AutolistAd newInstance(
      Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    return new AutolistAd(context, attrs, defStyle, defStyleRes);
  }

  public void init(Context context, AttributeSet attrs) {
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutolistAd);
      // Attribute index 1 of the AutolistAd styleable is the keep-height flag
      keepHeight = typedArray.getBoolean(1, false);
      // The TypedArray is released for reuse here and must not be read afterwards.
      typedArray.recycle();
    }
    // Inflation must come before binding, since wrapper is bound by the ad_wrapper id inside this
    // layout; subclasses swap the layout through getLayoutId.
    inflate(context, getLayoutId(), this);
    ButterKnife.a(this, this);

    // Descendants cannot take focus, so focus stays on the content around the ad.
    setDescendantFocusability(FrameLayout.FOCUS_BLOCK_DESCENDANTS);

    if (!isInEditMode()) {
      // This is skipped in the layout editor, where analytics stays null; loadAd relies on it
      // being set.
      AutoList.getApp().getComponent().inject(this);
    }
  }

  protected int getLayoutId() {
    return R.layout.widget_autolist_ad;
  }

  public void loadAd(String adUnitId, AdSlot slot, PublisherAdRequest adRequest, AdListener adListener) {
    // Removing the previous ad first leaves only the new tagged view for getAdView to find.
    destroyAd();

    // The ad view is built with the application context, not with this view's context.
    PublisherAdView adView = new PublisherAdView(AutoList.getApp());
    adView.setAdUnitId(adUnitId);
    adView.setAdSizes(slot.getSizes());
    adView.setTag("ad");
    wrapper.addView(adView);

    String prod = adRequest.getCustomTargeting().getString("prod");
    String subprod = adRequest.getCustomTargeting().getString("subprod");
    // The prod and subprod custom-targeting values go into one category string, which this load's
    // attempt, success and failure events all use.
    String analyticsCategory = Joiner.a('_').a().a("ad_load", prod, subprod);
    analytics.trackEvent(analyticsCategory, "attempt", slot.getValue(), null);
    adView.setAdListener(new AutolistAdListener(analyticsCategory, slot.getValue(), adListener));
    adView.setAppEventListener(buildAppEventListener());
    try {
      // If the SDK throws AndroidRuntimeException here, the error goes to Crashlytics, the
      // half-built ad is torn down, and the widget is hidden unless keepHeight keeps it visible.
      adView.loadAd(adRequest);
    } catch (AndroidRuntimeException e) {
      com.crashlytics.android.Crashlytics.logException(e);
      destroyAd();
      hide();
    }
  }

  public void resumeAd() {
    PublisherAdView adView = getAdView();
    if (adView != null) {
      adView.resume();
    }
  }

  public void pauseAd() {
    PublisherAdView adView = getAdView();
    if (adView != null) {
      adView.pause();
    }
  }

  public void destroyAd() {
    destroyAd(keepHeight);
  }

  /**
   * The parameter shadows the field, so a caller can force or skip height pinning for a single
   * teardown.
   */
  public void destroyAd(boolean keepHeight) {
    PublisherAdView adView = getAdView();
    if (adView != null) {
      if (keepHeight) {
        // Pins the current height so the space stays the same after the ad is removed; show later
        // restores WRAP_CONTENT.
        this.getLayoutParams().height = this.getHeight();
        this.setLayoutParams(this.getLayoutParams());
      }
      wrapper.removeView(adView);
      // Detaching the listener stops a late callback from the destroyed view from reaching this
      // widget or the caller.
      adView.setAdListener(null);
      try {
        adView.removeAllViews();
        adView.destroy();
      } catch (IllegalArgumentException e) {
        // An IllegalArgumentException here is only logged, since the view has already been taken
        // out of the wrapper.
        com.crashlytics.android.Crashlytics.logException(e);
      }
    }
  }

  public void hide() {
    hide(keepHeight);
  }

  public void hide(boolean keepHeight) {
    // With keepHeight the widget stays visible, so its reserved space is kept.
    if (!keepHeight) {
      setVisibility(View.GONE);
    }
  }

  public void show() {
    setVisibility(View.VISIBLE);
    // Undoes any height pinned by destroyAd.
    wrapHeight();
  }

  /**
   * Both load callbacks lock this widget, so a success and a failure, including a blank-pixel
   * event, run one after the other.
   */
  protected synchronized void onAdLoaded() {
    show();
  }

  protected synchronized void onAdFailedToLoad() {
    destroyAd(keepHeight);
    hide();
  }

  private AppEventListener buildAppEventListener() {
    return (name, info) -> {
      // A blank pixel event means no real ad was delivered
      if ("jcpblankpixel".equals(name) && "true".equals(info)) {
        // This reuses the failure path for teardown and hiding, but no failure analytics event or
        // caller callback follows, because those come only from AutolistAdListener.
        onAdFailedToLoad();
        timber.log.Timber.w("jcpblankpixel=true received during ad load");
      }
    };
  }

  private void wrapHeight() {
    // Layout params can be null, for example before the widget is attached; in that case nothing
    // changes.
    if (getLayoutParams() != null) {
      getLayoutParams().height = LayoutParams.WRAP_CONTENT;
      this.setLayoutParams(getLayoutParams());
    }
  }

  private PublisherAdView getAdView() {
    // Returns null when no ad is loaded, and resumeAd, pauseAd and destroyAd all check for that.
    return (PublisherAdView) wrapper.findViewWithTag("ad");
  }

  private String getErrorDescriptionFromDoubleClickCode(int code) {
    // Codes 0 to 3 map to the names below, so 3 gives "NO_FILL"; any other code keeps
    // "unknown_error".
    String errorDescription = "unknown_error";
    switch (code) {
      case 0:
        errorDescription = "INTERNAL_ERROR";
        break;
      case 1:
        errorDescription = "INVALID_REQUEST";
        break;
      case 2:
        errorDescription = "NETWORK_ERROR";
        break;
      case 3:
        errorDescription = "NO_FILL";
        break;
      default:
        break;
    }
    return errorDescription;
  }

  /**
   * Wraps the caller's AdListener, which may be null. The widget reacts first, then the caller is
   * told, then analytics records the result. Opened, closed and left-application events are only
   * forwarded.
   */
  class AutolistAdListener extends AdListener {
    String gaCategory;
    String slotName;
    AdListener adListener;

    AutolistAdListener(String gaCategory, String slotName, AdListener adListener) {
      this.gaCategory = gaCategory;
      this.slotName = slotName;
      this.adListener = adListener;
    }

    @Override
    public void onAdLoaded() {
      AutolistAd.this.onAdLoaded();
      if (adListener != null) {
        adListener.onAdLoaded();
      }
      trackAdLoadSuccess();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
      // Teardown and hiding happen before the caller hears of the failure.
      AutolistAd.this.onAdFailedToLoad();
      if (adListener != null) {
        adListener.onAdFailedToLoad(errorCode);
      }
      timber.log.Timber.d("failed to load ad (%s)", getErrorDescriptionFromCode(errorCode));
      trackAdLoadFailure(errorCode);
    }

    @Override
    public void onAdClosed() {
      if (adListener != null) {
        adListener.onAdClosed();
      }
    }

    @Override
    public void onAdLeftApplication() {
      if (adListener != null) {
        adListener.onAdLeftApplication();
      }
    }

    @Override
    public void onAdOpened() {
      if (adListener != null) {
        adListener.onAdOpened();
      }
    }

    private String getErrorDescriptionFromCode(int code) {
      return getErrorDescriptionFromDoubleClickCode(code);
    }

    private void trackAdLoadSuccess() {
      analytics.trackEvent(gaCategory, "success", slotName, null);
    }

    private void trackAdLoadFailure(int errorCode) {
      String errorDescription = getErrorDescriptionFromCode(errorCode);
      String action = Joiner.a('_').a("failure", errorDescription);
      // The raw error code is also sent as the event value, next to a failure action built from
      // its description.
      analytics.trackEvent(gaCategory, action, slotName, (long) errorCode);
    }
  }
}

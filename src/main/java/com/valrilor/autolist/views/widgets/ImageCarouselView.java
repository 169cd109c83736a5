/*
 * A swipeable image gallery built on a ViewPager. Each page inflates an image layout and loads one
 * photo URL into it with Glide, and a text view shows the current position. init reads layout,
 * scaling and loading options from XML attributes once. After that, renderImageCarousel installs a
 * new adapter over the given URL list. The list is stored by reference, so when the caller edits
 * it and then calls notifyDataSetChanged, every page is rebuilt from the edited list.
 */
package com.valrilor.autolist.views.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrilor.autolist.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageCarouselView extends RelativeLayout {
    /**
     * The two option sets use the same disk cache strategy and differ only in scaling. centerCrop
     * fills the view and crops the image, while fitCenter shows the whole image.
     */
    private static final RequestOptions IMAGE_OPTIONS_CENTER_CROP = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.d)
            .centerCrop();

    private static final RequestOptions IMAGE_OPTIONS_FIT_CENTER = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.d)
            .fitCenter();

    @BindView(R.id.image_carousel)
    ViewPager carouselViewPager;

    @BindView(R.id.carousel_index)
    TextView carouselIndexView;

    boolean centerCrop = false;
    int imageLayoutId = 0;
    int firstImageLayoutId = 0;
    boolean useTouchImageViewHack = false;

    ArrayList<String> photoUrls;

    public ImageCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.image_carousel, this);
        ButterKnife.bind(ImageCarouselView.this);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageCarouselView);
            // Attribute indices: 0 centerCrop, 1 first image layout, 2 image layout, 3 touch image view hack
            imageLayoutId = typedArray.getResourceId(2, 0);
            // The first page's layout falls back to the regular layout. If the attributes name
            // only the image layout, every page uses that layout.
            firstImageLayoutId = typedArray.getResourceId(1,
                                                 imageLayoutId);
            centerCrop = typedArray.getBoolean(0, false);
            useTouchImageViewHack = typedArray.getBoolean(3, false);
            typedArray.recycle();
        }
    }

    public void renderImageCarousel(int currentIndex, ArrayList<String> photoUrls) {
        // A null list becomes an empty one, which gives an adapter with zero pages.
        this.photoUrls = photoUrls != null ? photoUrls : new ArrayList<String>();
        this.carouselViewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page 0 can have its own layout, and all later pages share imageLayoutId. The
                // layout is inflated without a parent and added to the container by hand.
                View imageLayout = inflate(getContext(),
                                           position == 0 ? firstImageLayoutId : imageLayoutId,
                                           null);
                container.addView(imageLayout);
                final RequestOptions options =
                        centerCrop ? IMAGE_OPTIONS_CENTER_CROP : IMAGE_OPTIONS_FIT_CENTER;

                final com.bumptech.glide.RequestBuilder<Drawable> request =
                        Glide
                                .with(getContext())
                                .load(ImageCarouselView.this.photoUrls.get(position))
                                .apply(options);
                // Animate first image for a fade-in effect
                if (position == 0) {
                    request.transition(new DrawableTransitionOptions().crossFade());
                }

                // When the hack flag is set, the image loads into a custom target that sets the
                // drawable directly, instead of Glide's default ImageView target.
                if (useTouchImageViewHack) {
                    final ImageView imageView = getImageView(imageLayout);
                    request.into(new com.bumptech.glide.request.target.CustomViewTarget<ImageView, Drawable>(imageView) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            try {
                                // A failed load shows the default vehicle drawable. An
                                // OutOfMemoryError while setting that drawable is logged to
                                // Crashlytics instead of crashing the app.
                                imageView.setImageResource(R.drawable.sedan_default);
                            } catch (OutOfMemoryError e) {
                                com.crashlytics.android.Crashlytics.logException(e);
                            }
                        }
                        @Override
                        public void onResourceReady(
                                Drawable drawable,
                                Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(drawable);
                        }

                        @Override
                        public void onResourceCleared(Drawable placeholder) {
                            // When Glide clears the request, the view switches to the placeholder
                            // so it stops drawing the released drawable.
                            imageView.setImageDrawable(placeholder);
                        }
                    });
                } else {
                    request.into(getImageView(imageLayout));
                }

                // The inflated layout is itself the page key. That is why isViewFromObject
                // compares by identity and why destroyItem can cast the key back to a View.
                return imageLayout;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return ImageCarouselView.this.photoUrls == null ? 0 : ImageCarouselView.this.photoUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                if (carouselIndexView != null) {
                    // Positions are shown starting from one. For example, position 0 in a
                    // four-photo list formats the string resource with 1 and 4.
                    carouselIndexView.setText(getContext().getString(R.string.carousel_index,
                            position + 1, getCount()));
                }
            }

            private ImageView getImageView(View imageLayout) {
                return (ImageView) imageLayout.findViewById(R.id.carousel_vehicle_image);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE: pages are recreated when the data set changes
                return -2;
            }
        });

        carouselIndexView.setVisibility(VISIBLE);
        // Two pages are kept alive on each side of the current page, so up to five pages can hold
        // loaded images at the same time.
        carouselViewPager.setOffscreenPageLimit(2);
        carouselViewPager.setCurrentItem(currentIndex);
    }

    public void notifyDataSetChanged() {
        // Before the first call to renderImageCarousel there is no adapter, so this method does
        // nothing.
        if (carouselViewPager != null && carouselViewPager.getAdapter() != null) {
            carouselViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void showIndex(boolean shown)
    {
        carouselIndexView.setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setViewPagerTouchListener(GestureDetector gestureDetector) {
        // The gesture detector's result becomes the touch listener's result. When the detector
        // reports an event as handled, the ViewPager's own onTouchEvent is skipped for that event.
        carouselViewPager.setOnTouchListener((v, event) ->
                gestureDetector.onTouchEvent(event));
    }

    public int getCurrentItem() {
        return carouselViewPager.getCurrentItem();
    }
}

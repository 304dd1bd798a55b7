package com.garlemex.uikit.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.garlemex.uikit.widgets.views.SquarePlayButton;

import unnamed.AppRequestManager;
import unnamed.AppRequestOptions;
import unnamed.CoverImage;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader2;
import androidx.cardview.widget.CardView;

/**
 * View widget class for large card with mosaic covers and play button. No title.
 * On failure: loads mosaic placeholder
 */
public class LargeCardWithMosaicCoversView extends CardView {
    private SquarePlayButton playButton;
    private FrameLayout coverContainer;
    private CoverImage cover1;
    private CoverImage cover2;
    private CoverImage cover3;
    private CoverImage cover4;
    private CoverImage cover5;
    private CoverImage cover6;

    private boolean needsCoverLayout;
    private ImageLoader2 imageLoader;


    // max card width in pixels, from the maxWidth attribute.
    // "-1" means no cap.
    private float maxWidth;


    public LargeCardWithMosaicCoversView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays true until the first pre-draw adds the six cover views. They are never added a
        // second time.
        needsCoverLayout = true;
        maxWidth = -1f;

        AppRequestManager requestManagerGlide = (AppRequestManager) Glide.with(context);

        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        imageLoader = new GlideImageLoader(requestManagerGlide.drawableRequests()
                .withOptions(new AppRequestOptions()
                        .withPlaceholder(R.drawable.placeholder_mosaic)
                        .withError(R.drawable.placeholder_mosaic)
                        .withMessage(3, "-000000-80-0-0.jpg")));


        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LargeCardWithMosaicCoversView,0,0);
        try {
            // Stays -1 when the attribute is absent. The TypedArray is recycled even if reading
            // fails.
            maxWidth = attributes.getDimension(R.styleable.LargeCardWithMosaicCoversView_maxWidth, -1f);
        } finally {
            attributes.recycle();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any value of zero or less, including the -1 default, measures normally.
        if(maxWidth <=0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The width becomes EXACTLY the smaller of the spec size and maxWidth, or maxWidth when
            // the spec is unspecified. For example, a
            // spec of 1200 with maxWidth 900 gives 900, and a spec of 600 gives 600.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? (int)maxWidth
                    : (int)Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.playButton =  findViewById(R.id.button_play);
        coverContainer = findViewById(R.id.large_card_with_mosaic_covers_image_container);

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // The listener removes itself on its first call. Together with needsCoverLayout,
                // this keeps the covers from being added twice.
                getViewTreeObserver().removeOnPreDrawListener(this);

                // Covers set through setCovers before this moment are loaded here. Views are added
                // only at this one moment; later covers are loaded by setCovers.
                if (needsCoverLayout) {
                    needsCoverLayout=false;
                    // The container's size at the first pre-draw fixes every cover's size and
                    // position. Later resizes do not move them.
                    int width = coverContainer.getWidth();
                    int height = coverContainer.getHeight();

                    // add a view at designed coordinates, sizes and angle
                    addCoverView(width,height, CoverSlot.COVER1, cover1);
                    addCoverView(width,height, CoverSlot.COVER2, cover2);
                    addCoverView(width,height, CoverSlot.COVER3, cover3);
                    addCoverView(width,height, CoverSlot.COVER4, cover4);
                    addCoverView(width,height, CoverSlot.COVER5, cover5);
                    addCoverView(width,height, CoverSlot.COVER6, cover6);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    /**
     * Adds one square cover, rotated 25 degrees, sized and placed from the slot's ratios. For a
     * 400x300 container with COVER1: size 0.27*400 = 108, start 0.13*400 = 52, top -0.04*300 =
     * -12.
     */
    private void addCoverView(int containerWidth, int containerHeight, CoverSlot slotPattern, CoverImage cover) {
        AppCompatImageView coverView = new AppCompatImageView(getContext());
        coverView.setBackgroundResource(R.drawable.placeholder_mosaic);
        coverView.setRotation(25f);

        // add a view at designed coordinates, sizes and angle
        int coverSize = (int)(slotPattern.widthRatio*containerWidth);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(coverSize,coverSize);
        // A negative ratio gives a negative margin, which pushes part of the cover past the
        // container's start or top edge.
        int margin = (int)(slotPattern.startRatio*containerWidth);
        int topMargin = (int)(slotPattern.topRatio*containerHeight);
        params.setMarginStart(margin);
        params.topMargin = topMargin;
        // add at 0 index, then the last one is displayed on top of the others
        coverContainer.addView(coverView,0,  params);

        // load image
        if (null!= cover) {
            imageLoader.load(coverView, cover.getCoverId(), cover.getCoverType(), true, null, null);
        }
    }

    public final void setPlayingState(int state) {
        playButton.setPlayingState(state);
    }



    public static void applyPlayingState(LargeCardWithMosaicCoversView view, int playingState) {
        view.setPlayingState(playingState);
    }

    /**
     * Stores the covers. Once onPreDraw has added the views, the new covers are loaded into them.
     */
    public static void setCovers( LargeCardWithMosaicCoversView view, CoverImage cover1,
                                  CoverImage cover2, CoverImage cover3, CoverImage cover4, CoverImage cover5, CoverImage cover6) {
        view.cover1 = cover1;
        view.cover2 = cover2;
        view.cover3 = cover3;
        view.cover4 = cover4;
        view.cover5 = cover5;
        view.cover6 = cover6;
        if (!view.needsCoverLayout) {
            view.reloadCovers();
        }
    }

    // Covers were added at index 0 in order 1..6, so index 0 holds cover6 and index 5 cover1.
    private void reloadCovers() {
        CoverImage[] covers = {cover6, cover5, cover4, cover3, cover2, cover1};
        for (int i = 0; i < covers.length; i++) {
            AppCompatImageView coverView = (AppCompatImageView) coverContainer.getChildAt(i);
            Glide.with(getContext()).clear(coverView);
            coverView.setImageDrawable(null);
            if (null != covers[i]) {
                imageLoader.load(coverView, covers[i].getCoverId(), covers[i].getCoverType(), true, null, null);
            }
        }
    }


    /**
     * The width ratio sets both the size and the start margin; the height ratio sets the top
     * margin. Start and top ratios may be negative.
     */
    enum CoverSlot {
        COVER1(0.27f, 0.13f, -0.04f),
        COVER2(0.18f, 0.17f, 0.62f),
        COVER3(0.132f, 0.0455f, 0.47f),
        COVER4(0.13f, -0.014f, -0.048f),
        COVER5(0.145f, -0.0355f, 0.75f),
        COVER6(0.18f, -0.138f, 0.22f);

        private final float widthRatio; // cover size relative to mosaic view width
        private final float startRatio; // start margin relative to mosaic view width
        private final float topRatio; // top margin relative to mosaic view height


        CoverSlot(float widthRatio, float startRatio, float topRatio) {
            this.widthRatio = widthRatio;
            this.startRatio = startRatio;
            this.topRatio = topRatio;
        }

    }


}

/*
 * Builds an auto-advancing image carousel from up to eight links in an item, with a row of eight
 * indicator views under it that mark the slide on screen. `initialize` rebuilds only when it gets
 * an item different from the last one. `populate` then sizes the flipper, adds one downloaded
 * image per link (tapping one opens that link), shows and tags the matching indicators through
 * `showSlides`, highlights the first one and starts flipping. The flipper's in-animation listener
 * and the indicator click handler both call into the same highlight logic. Slide index n always
 * pairs with indicator n+1 through the tags 0..7.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item8.Item8;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.view.DownloadableImage;

public class Item8Controller extends ItemController {
    private RelativeLayout layout;
    private ViewFlipper viewFlipper;
    private LinearLayout sliderLayout;
    /**
     * Indicators in display order; iv1 stands for slide 0 and iv8 for slide 7, matching the tags
     * set in `showSlides`.
     */
    private ImageView iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8;

    /**
     * Last item rendered into this row, so a recycled row that gets the same item again keeps its
     * slides instead of downloading them anew.
     */
    private ItemJSON itemJSON;

    /**
     * Flipping is stopped before the jump and started after it, so the automatic advance carries
     * on from the chosen slide.
     */
    private View.OnClickListener slideSelectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewFlipper.stopFlipping();
            clearSelection();
            ImageView iv = (ImageView) v;
            iv.setImageResource(R.color.id8_slide_active);
            // The tag is the slide index set in `showSlides`. For example, tapping iv3 (tag 2)
            // shows the third child of the flipper.
            int slide = (Integer) iv.getTag();
            viewFlipper.setDisplayedChild(slide);
            viewFlipper.startFlipping();
        }
    };

    /**
     * Opens the link stored under `link_tag` on the tapped slide image by `populate`.
     */
    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinkJSON linkJSON = (LinkJSON) v.getTag(R.id.link_tag);
            LinkManager.execute(v.getContext(), null, linkJSON);
        }
    };

    /**
     * The row view has to be a `RelativeLayout` that holds the flipper, the slides layout and all
     * eight indicator views, or the casts and later calls fail.
     */
    public Item8Controller(View view) {
        layout = (RelativeLayout) view;
        viewFlipper = ((ViewFlipper) layout.findViewById(R.id.viewFlipper));
        sliderLayout = ((LinearLayout) layout.findViewById(R.id.slidesLayout));
        iv1 = (ImageView) sliderLayout.findViewById(R.id.slide1View);
        iv2 = (ImageView) sliderLayout.findViewById(R.id.slide2View);
        iv3 = (ImageView) sliderLayout.findViewById(R.id.slide3View);
        iv4 = (ImageView) sliderLayout.findViewById(R.id.slide4View);
        iv5 = (ImageView) sliderLayout.findViewById(R.id.slide5View);
        iv6 = (ImageView) sliderLayout.findViewById(R.id.slide6View);
        iv7 = (ImageView) sliderLayout.findViewById(R.id.slide7View);
        iv8 = (ImageView) sliderLayout.findViewById(R.id.slide8View);
    }

    private void populate(View view, ItemJSON itemJSON) {
        Item8 item8 = (Item8) itemJSON.itemData;
        // With no link list the row keeps whatever it showed before, yet `initialize` still
        // records the item as rendered.
        if (item8.links == null) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewFlipper.getLayoutParams();
        int screenWidth = layout.getResources().getDisplayMetrics().widthPixels;
        // Fixes a 16:10 aspect ratio using integer math. For example, a 1080 px wide screen gives
        // a height of 1080 * 10 / 16 = 675 px.
        int screenHeight = screenWidth * 10 / 16;

        params.width = screenWidth;
        params.height = screenHeight;
        viewFlipper.setLayoutParams(params);

        // Old slides are removed because the controller is reused when the list recycles this row.
        viewFlipper.removeAllViews();
        int count = 0;
        for (LinkJSON linkJSON : item8.links) {
            // The cap of eight matches the eight indicators. After the loop, `count` equals the
            // smaller of the link count and 8.
            if (count == 8) break;
            count++;
            DownloadableImage downloadableImage = new DownloadableImage(layout.getContext());
            downloadableImage.downloadImage(linkJSON.image, R.drawable.empty);
            viewFlipper.addView(downloadableImage);

            // The params are read after `addView`, which gives the child default layout params if
            // it had none, so they exist here.
            ViewGroup.LayoutParams imageParams = downloadableImage.getLayoutParams();
            imageParams.width = screenWidth;
            imageParams.height = screenHeight;
            downloadableImage.setLayoutParams(imageParams);
            downloadableImage.setScaleType(ImageView.ScaleType.FIT_XY);
            downloadableImage.setTag(R.id.link_tag, linkJSON);
            downloadableImage.setOnClickListener(linkClick);
        }
        // Shows `count` indicators and highlights the first one, because the flipper starts on
        // child 0.
        showSlides(count);
        selectSlide(0);
        viewFlipper.startFlipping();
        // The flipper needs an in-animation (for example from its layout) for this call. Setting
        // the listener replaces any one set by an earlier `populate`.
        viewFlipper.getInAnimation().setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Runs after each transition, whether automatic or started by a tap, so
                        // the highlight always follows the child on screen.
                        selectSlide(viewFlipper.getDisplayedChild());

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
    }

    @Override
    public void initialize(View view, ItemJSON itemJSON) {
        // A changed item triggers a full rebuild; the same item again leaves the running carousel
        // untouched.
        if (!itemJSON.equals(this.itemJSON)) {
            populate(view, itemJSON);
            this.itemJSON = itemJSON;
        }
    }

    private void showSlides(int count) {
        // Everything is hidden first, so a shorter list after a longer one leaves no leftover
        // indicators.
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        iv5.setVisibility(View.GONE);
        iv6.setVisibility(View.GONE);
        iv7.setVisibility(View.GONE);
        iv8.setVisibility(View.GONE);

        // Intentional fall-through: shows and tags every indicator up to count
        switch (count) {
            // For example, count 3 enters at case 3 and runs on through cases 2 and 1, making iv3,
            // iv2 and iv1 visible with tags 2, 1 and 0. Count 0 matches no case, so every
            // indicator stays hidden.
            case 8: iv8.setVisibility(View.VISIBLE); iv8.setTag(7); iv8.setOnClickListener(slideSelectClick);
            case 7: iv7.setVisibility(View.VISIBLE); iv7.setTag(6); iv7.setOnClickListener(slideSelectClick);
            case 6: iv6.setVisibility(View.VISIBLE); iv6.setTag(5); iv6.setOnClickListener(slideSelectClick);
            case 5: iv5.setVisibility(View.VISIBLE); iv5.setTag(4); iv5.setOnClickListener(slideSelectClick);
            case 4: iv4.setVisibility(View.VISIBLE); iv4.setTag(3); iv4.setOnClickListener(slideSelectClick);
            case 3: iv3.setVisibility(View.VISIBLE); iv3.setTag(2); iv3.setOnClickListener(slideSelectClick);
            case 2: iv2.setVisibility(View.VISIBLE); iv2.setTag(1); iv2.setOnClickListener(slideSelectClick);
            case 1: iv1.setVisibility(View.VISIBLE); iv1.setTag(0); iv1.setOnClickListener(slideSelectClick);
        }
    }

    /**
     * Resets all eight indicators, hidden ones included, to the inactive colour.
     */
    private void clearSelection() {
        iv1.setImageResource(R.color.id8_slide);
        iv2.setImageResource(R.color.id8_slide);
        iv3.setImageResource(R.color.id8_slide);
        iv4.setImageResource(R.color.id8_slide);
        iv5.setImageResource(R.color.id8_slide);
        iv6.setImageResource(R.color.id8_slide);
        iv7.setImageResource(R.color.id8_slide);
        iv8.setImageResource(R.color.id8_slide);
    }

    /**
     * Highlights at most one indicator. An index outside 0..7 leaves them all inactive.
     */
    private void selectSlide(int slide) {
        clearSelection();
        switch (slide) {
            case 0: iv1.setImageResource(R.color.id8_slide_active); break;
            case 1: iv2.setImageResource(R.color.id8_slide_active); break;
            case 2: iv3.setImageResource(R.color.id8_slide_active); break;
            case 3: iv4.setImageResource(R.color.id8_slide_active); break;
            case 4: iv5.setImageResource(R.color.id8_slide_active); break;
            case 5: iv6.setImageResource(R.color.id8_slide_active); break;
            case 6: iv7.setImageResource(R.color.id8_slide_active); break;
            case 7: iv8.setImageResource(R.color.id8_slide_active); break;
        }
    }
}

/*
 * Shows a dialog with a swipeable pager of widget cards, a page indicator and a close image. The
 * constructor builds the dialog and wires the close image and Back to dismiss(). It then calls
 * populate() to set up the indicator and pager before showing the dialog. Each time a page is
 * selected, the listener loads that card's image into the page's WebView as a small HTML document,
 * fires the card's stat URL and moves the indicator. The same card list feeds both the adapter and
 * the listener, so a page position indexes the same entry in each.
 */
package rs.telenor.mymenu.cards;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.adapters.WidgetCardsAdapter;
import rs.telenor.mymenu.jsondata.widgetcard.WidgetCardJSON;
import rs.telenor.mymenu.net.StatManager;
import rs.telenor.mymenu.view.CirclesIndicatorLayout;

public class WidgetCardController {
    public Context context;
    public Dialog dialog;

    private CirclesIndicatorLayout cil;

    private LinkedList<WidgetCardJSON> widgetCards;
    private ViewPager viewPager;

    public static boolean isAnyShown = false;

    public WidgetCardController(Context context, LinkedList<WidgetCardJSON> widgetCards) {
        this.context = context;
        this.widgetCards = widgetCards;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.widget_card_layout);
        dialog.findViewById(R.id.closeImage).setOnClickListener(closeClick);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
        // The pager and indicator are set up before show(), so the first frame already has them.
        populate();
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    private ViewPager.OnPageChangeListener viewPagerChange = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // The page view is looked up by the position its adapter tagged it with; the pager's
            // child order changes as pages are recycled.
            RelativeLayout currentPage = (RelativeLayout) viewPager.findViewWithTag(arg0);
            // The selected position indexes straight into the card list. A null entry skips
            // loading, the stat and the indicator update.
            if (widgetCards.get(arg0) != null) {
                WidgetCardJSON widgetCard = widgetCards.get(arg0);
                // The image URL is placed in an img tag scaled to fit the page at full width and
                // height, centered, with no margins.
                String htmlData = "<!DOCTYPE html><html style=\"width: 100%; height:100%; margin: 0; padding: 0;\"><body style=\"width: 100%; height:100%; margin: 0; padding: 0;\">" +
                        "<div align=\"center\"><img src=\"" + widgetCard.data.image +
                        "\" style=\"max-width: 100%;max-height: 100%; margin: 0; padding: 0;\"></div></body></html>";
                ((WebView)currentPage.findViewById(R.id.webView)).loadData(htmlData, "text/html", "UTF-8");
                // Fired on every selection, so returning to a page reports it again.
                StatManager.executeStat(widgetCard.statUrl);
                // The indicator draws from selectedPage and needs invalidate() to redraw with the
                // new dot.
                cil.selectedPage = arg0;
                cil.invalidate();
            }
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {}

        @Override
        public void onPageScrollStateChanged(int i) {}
    };


    public View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void populate() {
        cil = (CirclesIndicatorLayout) dialog.findViewById(R.id.indicatorLayout);
        // The indicator draws one dot for each card in the list.
        cil.totalPages = widgetCards.size();
        cil.invalidate();

        viewPager = (ViewPager) dialog.findViewById(R.id.viewPager);
        // Keeps up to 10 pages on each side of the current one alive, so their views and WebViews
        // are not destroyed while swiping.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(new WidgetCardsAdapter(widgetCards));
        viewPager.setOnPageChangeListener(viewPagerChange);
        viewPager.setCurrentItem(0);
    }
}

/*
 * Builds ViewPager pages for widget cards. Each page is inflated from a layout holding a WebView,
 * a wait indicator, and title, content and link texts. Each WebView keeps its own wait indicator
 * in its tag, and the page's WebViewClient shows the indicator when loading starts and hides it
 * when loading finishes. Only the page at position 0 loads an HTML wrapper around its card's image
 * and sends the card's stat URL. Any non-null card fills its title, content and first link. An
 * exception while filling a page is logged, and the page is still added.
 */
package rs.telenor.mymenu.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.widgetcard.WidgetCardJSON;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.net.StatManager;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.WaitImage;

public class WidgetCardsAdapter extends PagerAdapter {

    private LinkedList<WidgetCardJSON> widgetCards;

    public WidgetCardsAdapter(LinkedList<WidgetCardJSON> widgetCardsL) {
        this.widgetCards = widgetCardsL;
    }

    @Override
    public int getCount() {
        return widgetCards != null ? widgetCards.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout layout = (RelativeLayout) Common.inflater.inflate(R.layout.widget_card_content_layout, container, false);
        layout.setTag(position);

        WebView webView = (WebView) layout.findViewById(R.id.webView);
        // The client methods find the indicator through the WebView passed to them, so each page
        // drives its own indicator.
        webView.setTag((WaitImage) layout.findViewById(R.id.waitImage));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                WaitImage waitImage = (WaitImage) view.getTag();
                waitImage.setVisibility(View.VISIBLE);
                waitImage.loading = true;
                // invalidate requests a redraw after the flag changes.
                waitImage.invalidate();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                WaitImage waitImage = (WaitImage) view.getTag();
                waitImage.setVisibility(View.GONE);
                waitImage.loading = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        try {
            // Only the first page reaches loadData, so the WebViews on other pages never load
            // anything and their wait indicators keep the layout's initial state.
            if (position == 0 && widgetCards.get(position) != null) {
                WidgetCardJSON item = widgetCards.get(position);
                // The wrapper gives html and body the full WebView size with no margin or padding.
                // The max-width and max-height limits scale the image down to fit both dimensions,
                // and it is centered horizontally.
                webView.loadData("<!DOCTYPE html>" + "<html style=\"width: 100%; height:100%; margin: 0; padding: 0;\">" + "<body style=\"width: 100%; height:100%; margin: 0; padding: 0;\">"
                        + "<div align=\"center\">" + "<img src=\"" + item.data.image + "\" style=\"max-width: 100%;max-height: 100%; margin: 0; padding: 0;\">" + "</div>"
                        + "</body>" + "</html>", "text/html", "UTF-8");

                // The stat call runs whenever page 0 is instantiated. A pager that destroys and
                // later recreates that page sends it again.
                StatManager.executeStat(item.statUrl);
            }

            if (widgetCards.get(position) != null) {
                TextView titleText = (TextView) layout.findViewById(R.id.titleText);
                // Here data is read without a null check. A card whose data is null throws, the
                // exception goes to the catch, and the text views keep their inflated state.
                if (!Util.isEmpty(widgetCards.get(position).data.title)) {
                    titleText.setText(widgetCards.get(position).data.title);
                } else {
                    // INVISIBLE rather than GONE keeps the view's space, so the other texts do not
                    // shift when a field is empty.
                    titleText.setVisibility(View.INVISIBLE);
                }

                TextView contentText = (TextView) layout.findViewById(R.id.contentText);
                if (!Util.isEmpty(widgetCards.get(position).data.content))
                    contentText.setText(widgetCards.get(position).data.content);
                else
                    contentText.setVisibility(View.INVISIBLE);

                TextView linkText = (TextView) layout.findViewById(R.id.linkText);
                // The link text starts hidden and is shown only when the card has at least one
                // link. Only the first link is used.
                linkText.setVisibility(View.INVISIBLE);
                if (widgetCards.get(position) != null && widgetCards.get(position).data != null) {
                    if (widgetCards.get(position).data.links != null && widgetCards.get(position).data.links.size() > 0) {
                        LinkJSON link = widgetCards.get(position).data.links.get(0);
                        linkText.setVisibility(View.VISIBLE);
                        linkText.setText(link.title);
                        // The link travels in the view's tag, so the single shared linkClick
                        // listener can serve every page.
                        linkText.setTag(link);
                        linkText.setOnClickListener(linkClick);
                    }
                }
            }
        } catch (Exception e) {
            // After a failure the layout is still added and returned, so the pager always gets a
            // view for the position, possibly only partly filled.
            Logger.e(e);
        }

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * One listener instance serves all pages. It reads the LinkJSON from the clicked view's tag
     * and passes it to LinkManager with the view's context and a null second argument.
     */
    private View.OnClickListener linkClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            LinkJSON link = (LinkJSON) view.getTag();
            LinkManager.execute(view.getContext(), null, link);
        }
    };
}

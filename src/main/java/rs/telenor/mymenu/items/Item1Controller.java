/*
 * Builds the contents of one list row from an item payload and turns its links and form inputs
 * into requests. populate clears the row's content layout and fills it in a fixed order: title,
 * image, text, key-value rows, two slider styles, offers, inputs, links, bottom inputs, the
 * dismiss icon and an optional banner view inserted at a chosen index. Each input control created
 * by populateInputs is stored in a per-type list with its input id as tag. When a link is tapped,
 * linkClick reads those controls for the ids the link references and adds them as query parameters
 * before LinkManager.execute runs it. Replies return through the ResponseHandler to
 * handleResponse, and the contact picker fills a phone field through setContact.
 */
package rs.telenor.mymenu.items;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.bumptech.glide.Glide;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.adapters.SpinnerAdapter;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.dialogs.Dialogs;
import rs.telenor.mymenu.jsondata.ServerResponse;
import rs.telenor.mymenu.jsondata.elements.ImageElementJSON;
import rs.telenor.mymenu.jsondata.elements.InputJSON;
import rs.telenor.mymenu.jsondata.elements.KeyValJSON;
import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.elements.OfferJSON;
import rs.telenor.mymenu.jsondata.elements.SliderJSON;
import rs.telenor.mymenu.jsondata.elements.TextJSON;
import rs.telenor.mymenu.jsondata.elements.ValueJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item1.Item1;
import rs.telenor.mymenu.links.LinkManager;
import rs.telenor.mymenu.response.ResponseHandler;
import rs.telenor.mymenu.response.ResponseListener;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.ContactListener;
import rs.telenor.mymenu.util.CustomFonts;
import rs.telenor.mymenu.util.JSONParser;
import rs.telenor.mymenu.util.Logger;
import rs.telenor.mymenu.util.Util;
import rs.telenor.mymenu.view.CustomTextView;
import rs.telenor.mymenu.view.DownloadableImage;
import rs.telenor.mymenu.view.RippleLayout;
import rs.telenor.mymenu.view.elements.SliderView;
import rs.telenor.mymenu.view.items.ItemRadioBox;

/**
 * Acts as its own ResponseListener, so replies to links started from this row reach
 * handleResponse, and as the ContactListener that receives a picked contact name.
 */
public class Item1Controller extends ItemController implements ResponseListener, ContactListener {

    /**
     * Row root passed to the constructor; its context is also used for resource strings and
     * dialogs.
     */
    private RelativeLayout layout;
    /**
     * Container that populate empties and refills; every element view is inflated into it.
     */
    private LinearLayout contentLayout;
    /**
     * Text fields from textArea, phone and plain inputs. Each is tagged with its input id, which
     * linkClick matches against a link's inputsRef.
     */
    private LinkedList<EditText> inputs;
    /**
     * Spinners for "list" inputs; linkClick sends the selected item's toString().
     */
    private LinkedList<Spinner> spinnerInputs;
    /**
     * Spinners for "selectBox" inputs; linkClick sends the selected ValueJSON's key instead.
     */
    private LinkedList<Spinner> selectBoxInputs;
    /**
     * Sliders with default layout. They are created once in the constructor, not in populate.
     */
    private LinkedList<SliderView> sliders;
    private LinkedList<SliderView> slidersWithOutsideData;
    /**
     * Checkbox rows whose checked state is held in the view's selected flag and sent as "true" or
     * "false".
     */
    private LinkedList<RelativeLayout> checkboxInputs;
    /**
     * Radio groups tagged with their input id; each child holds its option key under
     * R.id.link_tag.
     */
    private LinkedList<ItemRadioBox> radioBoxInputs;

    /**
     * Passed to every LinkManager.execute call here so results come back to handleResponse.
     */
    private ResponseHandler handler;

    private MainActivity mainActivity;

    /**
     * Phone field that the next setContact call writes into; set by contactClick.
     */
    private EditText currentEdit;
    /**
     * Item most recently rendered, compared in initialize to skip rebuilding the same item.
     */
    private ItemJSON itemJSON;

    /**
     * The row must be a RelativeLayout containing a LinearLayout with id contentLayout. The input
     * lists are created by populate, not here, so populate must run before any link click reads
     * them.
     */
    public Item1Controller(MainActivity mainActivity,View row){
        this.mainActivity=mainActivity;
        layout=(RelativeLayout)row;
        contentLayout=(LinearLayout)layout.findViewById(R.id.contentLayout);
        sliders=new LinkedList<SliderView>();
        slidersWithOutsideData=new LinkedList<SliderView>();
        handler=new ResponseHandler(this);
    }

    /**
     * Rebuilds the row from scratch for itemJSON, whose itemData must be an Item1. Order of the
     * addView calls is the order on screen.
     */
    private void populate(View row,final ItemJSON itemJSON){
        contentLayout.removeAllViews();
        final Item1 i=(Item1)itemJSON.itemData;
        // Border and padding are set only for items whose id is "1", ignoring case. The four
        // branches cover every combination of the two flags. For example, marginTop false and
        // marginBottom true selects the border without a top edge, with padding 25dp left and
        // right, 0 at the top and 15dp at the bottom.
        if(itemJSON.id.equalsIgnoreCase("1")) {
            int marginTop = (int) Common.dipToPixels(row.getContext(), 15);
            int marginHor = (int) Common.dipToPixels(row.getContext(), 25);
            if (i.marginTop && i.marginBottom) {
                contentLayout.setBackgroundResource(R.drawable.item_border);
                contentLayout.setPadding(marginHor, marginTop, marginHor, marginTop);
            } else if (!i.marginTop && i.marginBottom) {
                contentLayout.setBackgroundResource(R.drawable.item_border_no_top);
                contentLayout.setPadding(marginHor, 0, marginHor, marginTop);
            } else if (i.marginTop && !i.marginBottom) {
                contentLayout.setBackgroundResource(R.drawable.item_border_no_bottom);
                contentLayout.setPadding(marginHor, marginTop, marginHor, 0);
            } else if (!i.marginTop && !i.marginBottom) {
                contentLayout.setBackgroundResource(R.drawable.item_border_no);
                contentLayout.setPadding(marginHor, 0, marginHor, 0);
            }
        }

        // New lists on each populate, so a link reads only controls belonging to the current
        // content.
        inputs=new LinkedList<EditText>();
        spinnerInputs=new LinkedList<Spinner>();
        selectBoxInputs=new LinkedList<Spinner>();
        checkboxInputs=new LinkedList<RelativeLayout>();
        radioBoxInputs=new LinkedList<ItemRadioBox>();

        if(!Util.isEmpty(i.title)) {
            LinearLayout titleLayout = (LinearLayout) Common.inflater.inflate(R.layout.element_title_layout, contentLayout, false);

            CustomTextView titleText = (CustomTextView) titleLayout.findViewById(R.id.titleText);
            titleText.setText(i.title);
            contentLayout.addView(titleLayout);
        }

        // The image goes either here, before the content text, or after it at the second check,
        // depending on afterContent. Only one of the two branches runs.
        if(i.image != null && !i.image.afterContent) {
            populateImage(i.image);
        }

        if(!Util.isEmpty(i.content)) {
            LinearLayout contentLayout1 = (LinearLayout) Common.inflater.inflate(R.layout.element_content_layout, contentLayout, false);

            CustomTextView contentText =(CustomTextView) contentLayout1.findViewById(R.id.contentText);

            // Every line break of the text becomes an HTML break before the HTML is parsed. This
            // also rewrites i.content in the payload itself.
            i.content=i.content.replace("\n","<br>");
            contentText.setText(Util.getSpannedString(i.content));
            contentLayout.addView(contentLayout1);
        }

        if(i.image != null && i.image.afterContent) {
            populateImage(i.image);
        }

        // One key-value row per entry. A null val leaves the value text empty.
        if(i.keyVals != null){
            for(KeyValJSON kv : i.keyVals){
                LinearLayout keyVal=(LinearLayout)Common.inflater.inflate(R.layout.element_key_val_layout,contentLayout,false);
                CustomTextView keyText=(CustomTextView)keyVal.findViewById(R.id.keyText);
                keyText.setText(kv.key);
                CustomTextView valText=(CustomTextView)keyVal.findViewById(R.id.valText);
                if(kv.val != null) {
                    // Entries flagged as app-about get the app_about string resource as their
                    // value. This also overwrites kv.val in the payload.
                    if(kv.isAppAbout()) {
                        kv.val=layout.getContext().getString(R.string.app_about);
                    }
                    valText.setText(kv.val);
                }
                // A value with a link is coloured with the link selector and becomes clickable.
                // The link is stored as the view's tag for linkClick.
                if(kv.link != null){
                    valText.setTextColor(Util.getColorsFromSelector(layout.getContext(), R.drawable.element_link_selector));
                    valText.setTag(kv.link);
                    // linkClick keeps a reference to this inputs list, not a copy. Fields added
                    // later by the bottom inputs in this same populate are therefore also visible
                    // to it.
                    valText.setOnClickListener(new linkClick(inputs));
                }
                contentLayout.addView(keyVal);
            }
        }

        if(i.sliders != null){
            for(final SliderJSON s : i.sliders){
                RelativeLayout sliderLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_slider_layout,contentLayout,false);
                CustomTextView titleText=(CustomTextView)sliderLayout.findViewById(R.id.titleText);
                if(s.title != null) {
                    titleText.setText(s.title);
                } else {
                    titleText.setVisibility(View.INVISIBLE);
                }
                CustomTextView valText=(CustomTextView)sliderLayout.findViewById(R.id.valText);
                if(s.val != null) {
                    valText.setText(s.val);
                } else {
                    valText.setVisibility(View.INVISIBLE);
                }
                // A label replaces the value text but not its visibility. With val null and label
                // set, the text becomes the label and stays invisible.
                if(s.label != null){
                    valText.setText(s.label);
                }

                CustomTextView subtitleKeyText=(CustomTextView)sliderLayout.findViewById(R.id.subtitleKeyText);
                if(s.subtitleKey != null) {
                    subtitleKeyText.setText(s.subtitleKey);
                } else {
                    subtitleKeyText.setVisibility(View.INVISIBLE);
                }
                CustomTextView subtitleValText=(CustomTextView)sliderLayout.findViewById(R.id.subtitleValText);
                if(s.subtitleVal != null) {
                    subtitleValText.setText(s.subtitleVal);
                } else {
                    subtitleValText.setVisibility(View.INVISIBLE);
                }
                contentLayout.addView(sliderLayout);
                final SliderView sliderView=(SliderView)sliderLayout.findViewById(R.id.sliderView);
                sliders.add(sliderView);
                // set(s) is posted so it runs after the view has been added to contentLayout and
                // attached, rather than during inflation.
                sliderView.post(new Runnable() {
                    @Override
                    public void run() {
                        sliderView.set(s);
                    }
                });
            }
        }

        // Same as the plain sliders but with the other layout. The value text is hidden in every
        // branch, even though its text is still set.
        if(i.slidersWithOutsideData != null){
            for(final SliderJSON s : i.slidersWithOutsideData){
                RelativeLayout sliderLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_slider_layout_new,contentLayout,false);
                CustomTextView titleText=(CustomTextView)sliderLayout.findViewById(R.id.titleText);
                if(s.title != null) {
                    titleText.setText(s.title);
                } else {
                    titleText.setVisibility(View.INVISIBLE);
                }
                CustomTextView valText=(CustomTextView)sliderLayout.findViewById(R.id.valText);
                if(s.val != null) {
                    valText.setVisibility(View.INVISIBLE);
                    valText.setText(s.val);
                } else {
                    valText.setVisibility(View.INVISIBLE);
                }
                if(s.label != null){
                    valText.setVisibility(View.INVISIBLE);
                    valText.setText(s.label);
                }

                CustomTextView subtitleKeyText=(CustomTextView)sliderLayout.findViewById(R.id.subtitleKeyText);
                if(s.subtitleKey != null) {
                    subtitleKeyText.setText(s.subtitleKey);
                } else {
                    subtitleKeyText.setVisibility(View.INVISIBLE);
                }
                CustomTextView subtitleValText=(CustomTextView)sliderLayout.findViewById(R.id.subtitleValText);
                if(s.subtitleVal != null) {
                    subtitleValText.setText(s.subtitleVal);
                } else {
                    subtitleValText.setVisibility(View.INVISIBLE);
                }

                CustomTextView topSubtitle1Val=(CustomTextView)sliderLayout.findViewById(R.id.topSubtitle1Val);
                // Builds one HTML line from both top subtitles, with the second one bold and
                // first. For example, topSubtitle2Val "5" and topSubtitle1Val "GB" give "<b>5</b>
                // GB". With only the first value set, the result is " GB" with a leading space.
                String topSubtitleVal="";
                if(s.topSubtitle1Val != null) {
                    topSubtitleVal+=" "+s.topSubtitle1Val;
                }
                if(s.topSubtitle2Val != null) {
                    topSubtitleVal="<b>"+s.topSubtitle2Val+"</b>"+topSubtitleVal;
                }
                topSubtitle1Val.setText(Html.fromHtml(topSubtitleVal));

                CustomTextView topSubtitle2Val=(CustomTextView)sliderLayout.findViewById(R.id.topSubtitle2Val);
                // The second subtitle view is always hidden because its value is already shown in
                // the first view.
                topSubtitle2Val.setVisibility(View.INVISIBLE);
                
                contentLayout.addView(sliderLayout);
                final SliderView sliderView=(SliderView)sliderLayout.findViewById(R.id.sliderView);
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for strings it cannot parse.
                if(s.backgroundColor != null)
                    sliderView.setBackgroundColor(Color.parseColor(s.backgroundColor));
                slidersWithOutsideData.add(sliderView);
                sliderView.post(new Runnable() {
                    @Override
                    public void run() {
                        sliderView.set(s);
                    }
                });
            }
        }

        // Offers with a card: tapping one opens the card through offerClick.
        if(i.offers != null){
            for(OfferJSON o : i.offers){
                final RelativeLayout offerLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_offer_layout,contentLayout,false);
                ((TextView)offerLayout.findViewById(R.id.titleText)).setText(Util.getSpannedString(o.title));
                ((TextView)offerLayout.findViewById(R.id.descriptionText)).setText(Util.getSpannedString(o.description));
                ((DownloadableImage)offerLayout.findViewById(R.id.iconImage)).downloadImage(o.image,R.drawable.empty);

                // All three flag labels start hidden, and each one is shown only when its flag
                // string equals "1". Without a flags object the whole flags row is removed from
                // layout.
                TextView minFlagText=(TextView)offerLayout.findViewById(R.id.minFlagText);
                minFlagText.setVisibility(View.GONE);
                TextView smsFlagText=(TextView)offerLayout.findViewById(R.id.smsFlagText);
                smsFlagText.setVisibility(View.GONE);
                TextView mbFlagText=(TextView)offerLayout.findViewById(R.id.mbFlagText);
                mbFlagText.setVisibility(View.GONE);

                if(o.flags != null){
                    if(!Util.isEmpty(o.flags.min) && o.flags.min.equalsIgnoreCase("1"))
                        minFlagText.setVisibility(View.VISIBLE);
                    if(!Util.isEmpty(o.flags.sms) && o.flags.sms.equalsIgnoreCase("1"))
                        smsFlagText.setVisibility(View.VISIBLE);
                    if(!Util.isEmpty(o.flags.mb) && o.flags.mb.equalsIgnoreCase("1"))
                        mbFlagText.setVisibility(View.VISIBLE);
                } else
                    offerLayout.findViewById(R.id.flagsLayout).setVisibility(View.GONE);

                // The tag carries the OfferJSON that offerClick reads back.
                final RippleLayout button=(RippleLayout)offerLayout.findViewById(R.id.offerButton);
                button.setTag(o);
                button.setOnClickListener(offerClick);

                // stretch the ripple button over the whole offer once it has been laid out
                offerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params=button.getLayoutParams();
                        params.height=offerLayout.getHeight();
                        params.width=offerLayout.getWidth();
                        button.setLayoutParams(params);
                    }
                });

                contentLayout.addView(offerLayout);
                // A separator follows every offer except the last. For three offers, separators
                // come after the first and second, so there are two. indexOf uses equals, so an
                // entry equal to an earlier one gets the earlier position.
                if(i.offers.indexOf(o) < i.offers.size()-1){
                    View separator=Common.inflater.inflate(R.layout.horizontal_separator_line_layout,contentLayout,false);
                    contentLayout.addView(separator);
                }
            }
        }

        // Offers whose button runs the offer's link directly, with no flags and no input
        // parameters.
        if(i.offersWithLinks != null){
            for(OfferJSON o : i.offersWithLinks){
                final RelativeLayout offerLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_offer_link_layout,contentLayout,false);
                ((TextView)offerLayout.findViewById(R.id.titleText)).setText(Util.getSpannedString(o.title));
                ((TextView)offerLayout.findViewById(R.id.descriptionText)).setText(Util.getSpannedString(o.description));
                ((DownloadableImage)offerLayout.findViewById(R.id.iconImage)).downloadImage(o.image,R.drawable.empty);

                final RippleLayout button=(RippleLayout)offerLayout.findViewById(R.id.offerButton);
                button.setTag(o);
                button.setOnClickListener(v -> {
                    OfferJSON o_ = (OfferJSON) v.getTag();
                    // The close behaviour is recorded before the link runs so that it is already
                    // in place when a web view opens.
                    defineWebViewOnClose(o_.link);
                    LinkManager.execute(v.getContext(),handler,o_.link);
                });

                offerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewGroup.LayoutParams params=button.getLayoutParams();
                        params.height=offerLayout.getHeight();
                        params.width=offerLayout.getWidth();
                        button.setLayoutParams(params);
                    }
                });

                contentLayout.addView(offerLayout);
                if(i.offersWithLinks.indexOf(o) < i.offersWithLinks.size()-1){
                    View separator=Common.inflater.inflate(R.layout.horizontal_separator_line_layout,contentLayout,false);
                    contentLayout.addView(separator);
                }
            }
        }

        // Top inputs are built before the links and bottom inputs after them. Both go into the
        // same lists, so any link can reference either.
        populateInputs(row,i.inputs);

        if(i.links != null) {
            for (LinkJSON link : i.links) {
                // The plain link layout is the default. The display values "button" and
                // "button-with-texts" (matched ignoring case) pick the other two layouts.
                int l = R.layout.element_link_layout;
                if (link.display != null) {
                    if (link.display.equalsIgnoreCase("button"))
                        l = R.layout.element_link_button_layout;
                    else if (link.display.equalsIgnoreCase("button-with-texts"))
                        l = R.layout.element_link_button_with_text;
                }

                if (l == R.layout.element_link_button_with_text) {
                    RelativeLayout buttonLayout =(RelativeLayout) Common.inflater.inflate(l, contentLayout, false);

                    if(link.displayProps != null) {
                        LinearLayout contLayout=(LinearLayout)buttonLayout.findViewById(R.id.contentLayout);
                        PercentRelativeLayout.LayoutParams params=(PercentRelativeLayout.LayoutParams)contLayout.getLayoutParams();
                        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
                        // widthPercent must be an integer string and becomes a fraction, so "80"
                        // gives 0.8. Integer.parseInt throws NumberFormatException otherwise.
                        info.widthPercent = Integer.parseInt(link.displayProps.widthPercent)/100f;

                        // An align other than left, center or right adds no rule, which leaves the
                        // layout's default position.
                        if(link.displayProps.align != null){
                            if(link.displayProps.align.equalsIgnoreCase("left"))
                                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                            else if(link.displayProps.align.equalsIgnoreCase("center"))
                                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            else if(link.displayProps.align.equalsIgnoreCase("right"))
                                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        }

                        Button bt=(Button)buttonLayout.findViewById(R.id.button);
                        // Button text colour, title, tint and click handling are set only when
                        // displayProps is present. Without it the button keeps its layout defaults
                        // and has no click listener.
                        bt.setTextColor(Color.parseColor(link.displayProps.textColor));
                        bt.setText(link.title);
                        if(link.displayProps.bgColor != null) {
                            int bgColor=Color.parseColor(link.displayProps.bgColor);
                            Drawable img=bt.getBackground();
                            // SRC_ATOP tints the existing background drawable with bgColor while
                            // keeping its shape.
                            img.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP);
                        }

                        bt.setTag(link);
                        bt.setOnClickListener(new linkClick(inputs));
                    }

                    // Each optional text line takes its content, size (converted by
                    // Util.getTextSize and applied in pixels), colour and alignment from the
                    // payload. Missing text lines are removed from layout with GONE.
                    CustomTextView text1t=(CustomTextView)buttonLayout.findViewById(R.id.text1);
                    if(link.displayProps != null && link.displayProps.text1 != null){
                        TextJSON t=link.displayProps.text1;

                        text1t.setText(t.content);
                        text1t.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getTextSize(row.getContext(),t.size));
                        text1t.setTextColor(Color.parseColor(t.color));
                        text1t.setGravity(Util.getTextAligment(t.align));
                    } else
                        text1t.setVisibility(View.GONE);

                    CustomTextView text2t=(CustomTextView)buttonLayout.findViewById(R.id.text2);
                    if(link.displayProps != null && link.displayProps.text2 != null){
                        TextJSON t=link.displayProps.text2;

                        text2t.setText(t.content);
                        text2t.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getTextSize(row.getContext(),t.size));
                        text2t.setTextColor(Color.parseColor(t.color));
                        text2t.setGravity(Util.getTextAligment(t.align));
                    } else
                        text2t.setVisibility(View.GONE);

                    contentLayout.addView(buttonLayout);
                } else if (l == R.layout.element_link_button_layout) {
                    AppCompatButton buttonLayout = (AppCompatButton) Common.inflater.inflate(l, contentLayout, false);
                    TextView linkButton = (TextView) buttonLayout.findViewById(R.id.linkButton);
                    // Button-style links show the title upper-cased, with alignment taken from
                    // displayProps or centred by default.
                    linkButton.setText(Util.upperCase(link.title));
                    contentLayout.addView(buttonLayout);

                    if(link.displayProps != null)
                        linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
                    else
                        linkButton.setGravity(Util.getTextAligment("center"));

                    linkButton.setTag(link);
                    linkButton.setOnClickListener(new linkClick(inputs));
                } else {
                    RelativeLayout linkLayout = (RelativeLayout) Common.inflater.inflate(l, contentLayout, false);
                    TextView linkButton = (TextView) linkLayout.findViewById(R.id.linkButton);
                    // Plain links show the upper-cased title followed by a space and a
                    // right-pointing bracket character.
                    linkButton.setText(Util.upperCase(link.title) + " \u276d");
                    contentLayout.addView(linkLayout);

                    if(link.displayProps != null)
                        linkButton.setGravity(Util.getTextAligment(link.displayProps.align));
                    else
                        linkButton.setGravity(Util.getTextAligment("center"));

                    linkButton.setTag(link);
                    linkButton.setOnClickListener(new linkClick(inputs));
                }
            }
        }

        // Bottom inputs are appended after the links, but their fields still join the same lists
        // that linkClick reads.
        populateInputs(row,i.bottomInputs);

        // The dismiss icon belongs to the row, outside contentLayout, so it is not cleared by
        // removeAllViews. That is why its visibility is set in both branches on every populate.
        ImageView dismissable=(ImageView)row.findViewById(R.id.dismissableButton);
        if(i.dismissable != null){
            dismissable.setVisibility(View.VISIBLE);
            Glide
                    .with(mainActivity)
                    .load(i.dismissable.icon)
                    .into(dismissable);
            // The link is stored under R.id.link_tag and read back on click. A null link makes the
            // click do nothing.
            dismissable.setTag(R.id.link_tag, i.dismissable.link);
            dismissable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkJSON link = (LinkJSON) v.getTag(R.id.link_tag);
                    if (link != null)
                        LinkManager.execute(mainActivity, handler, link);
                }
            });
        } else
            dismissable.setVisibility(View.GONE);

        // Any exception while building the banner, such as an unparsable colour, is logged and
        // only the banner is skipped. Content already added stays.
        try{
            if(i.antrfile!=null) {
                CustomTextView antrfile=(CustomTextView)Common.inflater.inflate(R.layout.element_antrfile_layout, contentLayout, false);
                antrfile.setText(i.antrfile.text);
                antrfile.setTextColor(Color.parseColor(i.antrfile.textColor));
                antrfile.setBackgroundColor(Color.parseColor(i.antrfile.bgColor));
                // index is 1-based; clamp it to the range of valid insert positions
                if (i.antrfile.index==0)
                    i.antrfile.index=1;
                // Worked example with 3 children: an index of 0 becomes 1 and inserts at position
                // 0, the top; an index of 10 becomes 4 and inserts at position 3, the end. The
                // clamped index is also written back into the payload.
                if (i.antrfile.index > contentLayout.getChildCount()+1)
                    i.antrfile.index=contentLayout.getChildCount()+1;
                contentLayout.addView(antrfile, i.antrfile.index-1);
            }
        }catch (Exception e){
            Logger.e(e);
        }
    }

    /**
     * Offers without a card do nothing when tapped. The card's data is parsed before CardLoader
     * starts it.
     */
    private View.OnClickListener offerClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            OfferJSON offer = (OfferJSON) v.getTag();
            if(offer.card != null) {
                offer.card.parseData();
                CardLoader.startCard(v.getContext(),offer.card);
            }
        }
    };

    /**
     * Downloads the image at the payload's width and height with an empty placeholder. The whole
     * image row is clickable only when a link is present.
     */
    private void populateImage(final ImageElementJSON image){
        LinearLayout imageLayout=(LinearLayout)Common.inflater .inflate(R.layout.element_image,contentLayout,false);
        DownloadableImage elementImage=((DownloadableImage)imageLayout.findViewById(R.id.image));
        elementImage.downloadImage(image.url,R.drawable.empty,image.width,image.height);
        if(image.link != null) {
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defineWebViewOnClose(image.link);
                    LinkManager.execute(v.getContext(),handler,image.link);
                }
            });
        }
        contentLayout.addView(imageLayout);
    }

    /**
     * The parameter named inputs shadows the field, so the field is reached as this.inputs. Types
     * are matched ignoring case, and a null type is set to "" so it falls through to a plain text
     * input.
     */
    private void populateInputs(final View row,final LinkedList<InputJSON> inputs){
        if(inputs != null){
            for(final InputJSON inp : inputs){
                if(inp.type == null)
                    inp.type = "";
                if(inp.type.equalsIgnoreCase("radioBox")) {
                    ConstraintLayout radioBoxLayout = (ConstraintLayout) Common.inflater.inflate(R.layout.element_radio_box, contentLayout, false);
                    ItemRadioBox btnGroupLayout = ((ItemRadioBox) radioBoxLayout.findViewById(R.id.radioGroupLayout));
                    // Each option gets equal weight, so with three values each part takes a third
                    // of the group's width.
                    btnGroupLayout.setWeightSum(inp.values.size());
                    CustomTextView labelText=(CustomTextView)radioBoxLayout.findViewById(R.id.titleText);
                    labelText.setText(inp.label);

                    for(int i=0;i<inp.values.size();i++){
                        CustomTextView btnLayout=(CustomTextView) Common.inflater.inflate(R.layout.element_radio_box_part, contentLayout, false);
                        btnLayout.setText(inp.values.get(i).val);
                        btnGroupLayout.addView(btnLayout);

                        // Each option carries two tags: the default tag is its group, used by the
                        // click handler to clear sibling selection; R.id.link_tag holds the option
                        // key that linkClick sends.
                        btnLayout.setTag(btnGroupLayout);
                        btnLayout.setTag(R.id.link_tag, inp.values.get(i).key);
                        btnLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ItemRadioBox grp = (ItemRadioBox) v.getTag();
                                for(int i=0;i<grp.getChildCount();i++)
                                    grp.getChildAt(i).setSelected(false);
                                v.setSelected(true);
                            }
                        });
                    }

                    // The first option is selected unless inp.value matches a key, ignoring case.
                    // The loop does not stop at a match, so if several keys match, the last one
                    // wins.
                    int selectedInd=0;
                    if(!Util.isEmpty(inp.value)) {
                        for (int i = 0; i < inp.values.size(); i++)
                            if (inp.value.equalsIgnoreCase(inp.values.get(i).key))
                                selectedInd = i;
                    }
                    btnGroupLayout.getChildAt(selectedInd).setSelected(true);

                    btnGroupLayout.setTag(inp.id);
                    radioBoxInputs.add(btnGroupLayout);
                    contentLayout.addView(radioBoxLayout);
                } else if(inp.type.equalsIgnoreCase("list")) {
                    RelativeLayout spinnerLayout=(RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText=(CustomTextView)spinnerLayout.findViewById(R.id.labelText);
                    labelText.setText(inp.label);
                    Spinner spinner=(Spinner)spinnerLayout.findViewById(R.id.inputField);
                    // "list" and "selectBox" build identical spinners and differ only in the list
                    // they join, which decides whether linkClick sends toString() or the key.
                    spinner.setAdapter(new SpinnerAdapter(row.getContext(),android.R.layout.simple_spinner_dropdown_item,inp.values));

                    // The last key equal to inp.value, ignoring case, becomes selected. A null or
                    // unmatched value leaves the spinner's default selection.
                    for(int i=0;i<inp.values.size();i++){
                        if(inp.values.get(i).key.equalsIgnoreCase(inp.value))
                            spinner.setSelection(i);
                    }

                    spinner.setTag(inp.id);
                    spinnerInputs.add(spinner);
                    contentLayout.addView(spinnerLayout);
                } else if(inp.type.equalsIgnoreCase("selectBox")) {
                    RelativeLayout spinnerLayout=(RelativeLayout) Common.inflater.inflate(R.layout.element_list_input_layout, contentLayout, false);
                    CustomTextView labelText=(CustomTextView)spinnerLayout.findViewById(R.id.labelText);
                    labelText.setText(inp.label);
                    Spinner spinner=(Spinner)spinnerLayout.findViewById(R.id.inputField);
                    spinner.setAdapter(new SpinnerAdapter(row.getContext(),android.R.layout.simple_spinner_dropdown_item,inp.values));

                    for(int i=0;i<inp.values.size();i++){
                        if(inp.values.get(i).key.equalsIgnoreCase(inp.value))
                            spinner.setSelection(i);
                    }

                    spinner.setTag(inp.id);
                    selectBoxInputs.add(spinner);
                    contentLayout.addView(spinnerLayout);
                } else if(inp.type.equalsIgnoreCase("checkbox")) {
                    // "checkbox" shows inp.text while "check" below shows inp.label; otherwise the
                    // two are handled alike. The row is checked only when value equals "true"
                    // ignoring case, and the image follows the selected flag.
                    RelativeLayout checkboxLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_checkbox_input_layout,contentLayout,false);
                    CustomTextView textText=((CustomTextView)checkboxLayout.findViewById(R.id.textText));
                    textText.setText(inp.text);

                    if ("true".equalsIgnoreCase(inp.value)) {
                        checkboxLayout.setSelected(true);
                    } else {
                        checkboxLayout.setSelected(false);
                    }

                    ImageView checkImage = (ImageView) checkboxLayout.findViewById(R.id.checkImage);
                    if (checkboxLayout.isSelected()) {
                        checkImage.setImageResource(R.drawable.checked);
                    } else {
                        checkImage.setImageResource(R.drawable.unchecked);
                    }

                    checkboxLayout.setTag(inp.id);
                    checkboxLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggling flips the selected flag, which linkClick reads, and swaps
                            // the check image to match.
                            v.setSelected(!v.isSelected());
                            ImageView checkImage = (ImageView) v.findViewById(R.id.checkImage);
                            if (v.isSelected()) {
                                checkImage.setImageResource(R.drawable.checked);
                            } else {
                                checkImage.setImageResource(R.drawable.unchecked);
                            }
                        }
                    });
                    checkboxInputs.add(checkboxLayout);

                    contentLayout.addView(checkboxLayout);
                } else if(inp.type.equalsIgnoreCase("check")) {
                    RelativeLayout checkboxLayout=(RelativeLayout)Common.inflater.inflate(R.layout.element_checkbox_input_layout,contentLayout,false);
                    CustomTextView textText=((CustomTextView)checkboxLayout.findViewById(R.id.textText));
                    textText.setText(inp.label);

                    if ("true".equalsIgnoreCase(inp.value)) {
                        checkboxLayout.setSelected(true);
                    } else {
                        checkboxLayout.setSelected(false);
                    }

                    ImageView checkImage = (ImageView) checkboxLayout.findViewById(R.id.checkImage);
                    if (checkboxLayout.isSelected()) {
                        checkImage.setImageResource(R.drawable.checked);
                    } else {
                        checkImage.setImageResource(R.drawable.unchecked);
                    }

                    checkboxLayout.setTag(inp.id);
                    checkboxLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.setSelected(!v.isSelected());
                            ImageView checkImage = (ImageView) v.findViewById(R.id.checkImage);
                            if (v.isSelected()) {
                                checkImage.setImageResource(R.drawable.checked);
                            } else {
                                checkImage.setImageResource(R.drawable.unchecked);
                            }
                        }
                    });
                    checkboxInputs.add(checkboxLayout);

                    contentLayout.addView(checkboxLayout);
                } else if(inp.type.equalsIgnoreCase("textArea")) {
                    // The small text area is the default; "medium" and "large" pick the bigger
                    // layouts. size is dereferenced directly, so a textArea input needs a size.
                    int l=R.layout.element_text_area_1;
                    if(inp.size.equalsIgnoreCase("medium"))
                        l=R.layout.element_text_area_2;
                    else if(inp.size.equalsIgnoreCase("large"))
                        l=R.layout.element_text_area_3;

                    RelativeLayout textAreaLayout=(RelativeLayout) Common.inflater.inflate(l, contentLayout, false);
                    EditText editText=(EditText)textAreaLayout.findViewById(R.id.editText);

                    // maxChars must be an integer string. The LengthFilter then stops input at
                    // that many characters.
                    if(inp.maxChars != null)
                        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(inp.maxChars)) });
                    if(inp.value != null)
                        editText.setText(inp.value);
                    editText.setTypeface(CustomFonts.getByName("r"));
                    editText.setTag(inp.id);
                    this.inputs.add(editText);
                    contentLayout.addView(textAreaLayout);
                } else if(inp.type.equalsIgnoreCase("phone")) {
                    RelativeLayout inputLayout=(RelativeLayout) Common.inflater.inflate(R.layout.element_contact_input_layout, contentLayout, false);
                    EditText inputField=(EditText)inputLayout.findViewById(R.id.inputField);
                    inputField.setTypeface(CustomFonts.getByName("r"));
                    inputField.setTag(inp.id);
                    if(inp.value != null)
                        inputField.setText(inp.value);

                    // The contact button's tag is its input row so contactClick can find the field
                    // to fill. The row's own tag holds the InputJSON.
                    ImageButton contactButton=(ImageButton)inputLayout.findViewById(R.id.contactButton);
                    contactButton.setOnClickListener(contactClick);
                    contactButton.setTag(inputLayout);
                    inputLayout.setTag(inp);
                    this.inputs.add(inputField);
                    contentLayout.addView(inputLayout);
                } else {
                    RelativeLayout inputLayout = (RelativeLayout) Common.inflater.inflate(R.layout.element_input_layout, contentLayout, false);
                    CustomTextView labelText=(CustomTextView)inputLayout.findViewById(R.id.labelText);
                    labelText.setText(inp.label);

                    EditText inputField=(EditText)inputLayout.findViewById(R.id.inputField);
                    // "numeric" gives a number keyboard and any other non-empty format gives plain
                    // text. An empty format keeps the layout's input type.
                    if(!Util.isEmpty(inp.format)) {
                        if (inp.format.equalsIgnoreCase("numeric"))
                            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
                        else if (inp.format.equalsIgnoreCase("string"))
                            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                        else
                            inputField.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    if(!Util.isEmpty(inp.value))
                        inputField.setText(inp.value);
                    inputField.setTypeface(CustomFonts.getByName("r"));
                    inputField.setTag(inp.id);
                    this.inputs.add(inputField);
                    contentLayout.addView(inputLayout);
                }
            }
        }
    }

    @Override
    public void initialize(View row, ItemJSON itemJSON) {
        if(!itemJSON.equals(this.itemJSON)) {
            populate(row, itemJSON);
            this.itemJSON=itemJSON;
        }
    }

    @Override
    public void handleResponse(Message message) {
        // Code 4 carries the server reply string. If MainActivity accepts it, the reply is parsed
        // and its message shown with its refresh setting. Code 104 shows the service-unavailable
        // message. The wait dialog is dismissed for every code, including unlisted ones, which
        // show nothing else.
        switch (message.what){
            case 4:
                String response=(String)message.obj;
                if(((MainActivity)layout.getContext()).isProperServerResponse(response)) {
                    ServerResponse serverResponse=JSONParser.parse((String)message.obj,ServerResponse.class);
                    Dialogs.showRefreshMessageDialog(layout.getContext(), serverResponse.message, serverResponse.refresh);
                }
                break;
            case 104:
                Dialogs.showMessageDialog(layout.getContext(),layout.getContext().getString(R.string.service_unavailable));
                break;
        }
        Dialogs.dismissWaitDialog();
    }

    /**
     * Builds the query parameters for a tapped link from the current values of the controls its
     * inputsRef names, then runs the link.
     */
    private class linkClick implements View.OnClickListener{

        private LinkedList<EditText> inputs;

        public linkClick(LinkedList<EditText> inputs){
            this.inputs=inputs;
        }

        @Override
        public void onClick(View v) {
            LinkJSON l=(LinkJSON)v.getTag();

            defineWebViewOnClose(l);

            // The first parameter starts with "?" unless the url already has one, in which case it
            // starts with "&". For example, with inputsRef ["a","b"] holding "5" and "x", a url
            // without "?" gives "?a=5&b=x", and a url with "?" gives "&a=5&b=x".
            boolean urlContainsQuestionMark=!Util.isEmpty(l.url) && l.url.contains("?");
            String paramPre=(urlContainsQuestionMark?"&":"?");

            String data="";
            if (l.inputsRef != null) {
                // Parameters follow the order of inputsRef, ignoring case. Each control type is
                // scanned for every reference, so two controls with the same id both add a
                // parameter, and an id with no control adds nothing.
                for (String str : l.inputsRef) {
                    for (EditText et : inputs) {
                        String inputId = (String) et.getTag();
                        if (str.equalsIgnoreCase(inputId)) {
                            String value = et.getText().toString();

                            data += (data.length() == 0 ? paramPre : "&") + inputId + "=" + value;
                        }
                    }

                    for (ItemRadioBox grp : radioBoxInputs) {
                        String inputId = (String) grp.getTag();
                        if (str.equalsIgnoreCase(inputId)) {
                            String value = "";
                            // The key of the selected option is used. With no option selected the
                            // value stays empty.
                            for (int i = 0; i < grp.getChildCount(); i++) {
                                if (grp.getChildAt(i).isSelected()) {
                                    value = (String) grp.getChildAt(i).getTag(R.id.link_tag);
                                }
                            }

                            data += (data.length() == 0 ? paramPre : "&") + inputId + "=" + value;
                        }
                    }

                    for (Spinner spinner : spinnerInputs) {
                        String inputId = (String) spinner.getTag();
                        if (str.equalsIgnoreCase(inputId)) {
                            String value = spinner.getSelectedItem().toString();

                            data += (data.length() == 0 ? paramPre : "&") + inputId + "=" + value;
                        }
                    }

                    for (Spinner spinner : selectBoxInputs) {
                        String inputId = (String) spinner.getTag();
                        if (str.equalsIgnoreCase(inputId)) {
                            String value = ((ValueJSON)spinner.getSelectedItem()).key;

                            data += (data.length() == 0 ? paramPre : "&") + inputId + "=" + value;
                        }
                    }

                    for (RelativeLayout checkboxLayout : checkboxInputs) {
                        String inputId = (String) checkboxLayout.getTag();
                        if (str.equalsIgnoreCase(inputId)) {
                            String value = (checkboxLayout.isSelected()) ? "true" : "false";

                            data += (data.length() == 0 ? paramPre : "&") + inputId + "=" + value;
                        }
                    }
                }
            }

            // Always overwritten, so a link with no inputsRef runs with empty params rather than
            // with values from an earlier click.
            l.params=data;
            LinkManager.execute(v.getContext(),handler,l);
        }
    }

    @Override
    public void setContact(String name) {
        currentEdit.setText(name);
    }

    private View.OnClickListener contactClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Registers this controller to receive the result, then starts a phone-contact pick
            // with request code 1. currentEdit is set after the start call, but the result only
            // arrives once the picker returns, so the field is in place by then. If the button is
            // tapped again before a result, the later field is the one filled.
            mainActivity.contactListener = Item1Controller.this;
            Intent i = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            mainActivity.startActivityForResult(i,1);

            currentEdit=(EditText)((View)v.getTag()).findViewById(R.id.inputField);
        }
    };

    /**
     * Sets the shared LinkManager.linkOnClose, which affects every later close until another link
     * changes it. refreshOnClose is applied second, so when both are set a refreshSheet link
     * replaces jumpOnClose. When neither is set, the previous value stays.
     */
    public void defineWebViewOnClose(LinkJSON linkJSON){
        if(linkJSON.jumpOnClose != null)
            LinkManager.linkOnClose=linkJSON.jumpOnClose;
        if(linkJSON.refreshOnClose){
            LinkJSON refreshLink=new LinkJSON();
            refreshLink.type="refreshSheet";
            LinkManager.linkOnClose=refreshLink;
        }
    }
}

/*
 * Runs the search on every edit of the query field. Once the text has at least three characters,
 * it transliterates the query with the shared NormalizeChar table and refills each section's found
 * list with matching entries. It then either prunes the existing result views, when text was only
 * appended, or rebuilds them all. After that it hides the third section while the second is shown,
 * and shows the no-results message when no section matched. Nothing happens until the owner's
 * content has been loaded.
 */
package rs.telenor.mymenu.ui.search;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavelia.frontengine.core.util.common.FontsHelper;
import com.quavelia.frontengine.core.util.common.ImageHelper;
import com.quavelia.frontengine.core.util.common.UIHelper;
import com.quavelia.frontengine.core.util.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import rs.telenor.mymenu.MainActivity;
import rs.telenor.mymenu.R;
import rs.telenor.mymenu.databinding.SearchContentViewLayoutBinding;

/**
 * Processing Search
 *
 */
class SearchTextWatcher implements TextWatcher {
    public final SearchContentView owner;

    public SearchTextWatcher(SearchContentView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        int lengh = charSequence.length();
        SearchContentView searchContentView = this.owner;
        // Content arrives asynchronously on the first show, so any edits before that are ignored
        // entirely, including the no-results message.
        if (searchContentView.content == null) {
            return;
        }

        searchContentView.currentLength = lengh;
        // Queries under three characters only clear the results (the else branch below) and leave
        // previousLength unchanged.
        if (charSequence.length() >= 3) {

            // Build the shared transliteration table on first use
            if (NormalizeChar.instance == null) {
                // The table is kept in a static field, so later searches reuse it. It maps single
                // lowercase characters to Latin strings of one or two letters, which lets several
                // input letters match the same plain spelling.
                NormalizeChar table = new NormalizeChar();
                HashMap<String, String> map = new HashMap<>();
                table.charMap = map;
                map.put("\u0430", "a");
                map.put("\u0431", "b");
                map.put("\u0432", "v");
                map.put("\u0433", "g");
                map.put("\u0434", "d");
                map.put("\u0452", "dj");
                map.put("\u0435", "e");
                map.put("\u0436", "z");
                map.put("\u0437", "z");
                map.put("\u0438", "i");
                map.put("\u0458", "j");
                map.put("\u043a", "k");
                map.put("\u043b", "l");
                map.put("\u0459", "lj");
                map.put("\u043c", "m");
                map.put("\u043d", "n");
                map.put("\u045a", "nj");
                map.put("\u043e", "o");
                map.put("\u043f", "p");
                map.put("\u0440", "r");
                map.put("\u0441", "s");
                map.put("\u0442", "t");
                map.put("\u045b", "c");
                map.put("\u0443", "u");
                map.put("\u0444", "f");
                map.put("\u0445", "h");
                map.put("\u0446", "c");
                map.put("\u0447", "c");
                map.put("\u045f", "dz");
                map.put("\u0448", "s");
                map.put("\u010d", "c");
                map.put("\u0107", "c");
                map.put("\u0111", "dj");
                map.put("\u0161", "s");
                map.put("\u017e", "z");
                NormalizeChar.instance = table;
            }
            NormalizeChar normalizeChar = NormalizeChar.instance;

            // Transliterate the input letter by letter
            String lowerText = charSequence.toString().toLowerCase();
            String normalized = "";
            // Characters without an entry are kept unchanged, but a mapped character may add a
            // letter. For example, a four-character query containing one character mapped to a
            // two-letter string becomes five characters long.
            for (int j = 0; j < lowerText.length(); j++) {
                String letter = String.valueOf(lowerText.charAt(j));
                String replacement = (String) normalizeChar.charMap.get(letter);
                if (replacement != null) {
                    letter = replacement;
                }
                normalized = normalized + letter;
            }

            String modifiedString = normalized.toLowerCase();

            long millis = System.currentTimeMillis();

            StringBuilder sb = new StringBuilder();
            // With the leading space, the second test below matches the query at the start of any
            // later word.
            sb.append(" ");
            sb.append(modifiedString.toString().toLowerCase());

            // Each section's found list is created if missing and cleared first, so it holds only
            // the matches for this query; logItemList and the view tags rely on this.
            for (SearchData sData : searchContentView.content.search) {
                if (sData.found == null)
                    sData.found = new LinkedList();
                sData.found.clear();
                for (ContentData ch : sData.content) {
                    // An entry matches when its s field starts with the query or contains a space
                    // followed by it. So "net" matches "net plus" and "fast net" but not
                    // "internet". s is compared as stored, so it must already be lowercase and
                    // transliterated for matches to work.
                    if (ch.s.startsWith(modifiedString) || ch.s.indexOf(sb.toString()) > -1)
                        sData.found.add(ch);
                }
            }
            long millis2 = System.currentTimeMillis();

            JsonParser.toJson(searchContentView.content);

            MainActivity activity = searchContentView.activity;
            SearchContentViewLayoutBinding binding = searchContentView.binding;

            // While the query grows, narrow the existing views instead of rebuilding them
            if ( searchContentView.currentLength > searchContentView.previousLength && searchContentView.previousLength != 0
                    && before == 0 && start == searchContentView.previousLength && start + count == lengh) {
                // This incremental path runs only for a pure append at the end of the query.
                // Appending can only narrow both match tests, because each character is
                // transliterated on its own, so removing views is enough. Example: going from
                // "net" to "neta" gives start 3, before 0, count 1 and length 4, so views are
                // pruned; pasting in the middle rebuilds everything.
                for(SearchData sData : searchContentView.content.search) {
                    if (sData.found.size() == 0) {
                        // Views are collected first and removed after the loop, because removing
                        // them during the index loop would shift later children and skip one.
                        ArrayList<View> delete = new ArrayList<>();
                        for (int i = 0; i < binding.resultsLayout.getChildCount(); i++) {
                            View child = binding.resultsLayout.getChildAt(i);
                            if (child.getTag().equals(sData)) {
                                delete.add(child);
                            }
                        }
                        for (View element : delete) {
                            binding.resultsLayout.removeView(element);

                        }
                    } else {
                        for (int i = 0; i < binding.resultsLayout.getChildCount(); i++) {
                            LinearLayout linearLayout = ((LinearLayout) binding.resultsLayout.getChildAt(i));
                            if (linearLayout.getTag().equals(sData)) {
                                ArrayList<View> remove = new ArrayList<>();
                                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                                    View child = linearLayout.getChildAt(j);
                                    // Rows whose ContentData tag is no longer in found are
                                    // removed; the header row has no tag, so it always stays.
                                    if (child.getTag() != null) {
                                        boolean remove_exists = false;
                                        for (ContentData d : sData.found) {
                                            if (child.getTag().equals(d)) {
                                                remove_exists = true;
                                            }
                                        }
                                        if (!remove_exists) {
                                            remove.add(child);
                                        }
                                    }
                                }

                                for (View r : remove) {
                                    linearLayout.removeView(r);
                                }

                                TextView searchTitle = linearLayout.findViewById(R.id.title_text);
                                // The header shows the title and count with no space between them,
                                // for example "Offers(2)".
                                searchTitle.setText(sData.title + "(" + sData.found.size() + ")");
                            }
                        }
                    }
                }
            }  else {
                int marginLeftRight = (int) UIHelper.dpToPx((float) 16, activity);
                int marginBottom = (int) UIHelper.dpToPx((float) 16, activity);
                // Full rebuild: all groups are dropped, and one group is made per section with at
                // least one match, in the order of content.search.
                binding.resultsLayout.removeAllViews();

                for (SearchData d : searchContentView.content.search) {

                    if (d.found.size() > 0) {
                        // Rounded card background: light grey at alpha 32 of 255 with 6 dp
                        // corners.
                        final GradientDrawable cornerDrawable = new GradientDrawable();
                        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
                        cornerDrawable.setColor(Color.parseColor("#c7c7c7"));
                        cornerDrawable.setAlpha(32);
                        cornerDrawable.setCornerRadius(UIHelper.dpToPx((float) 6, activity));

                        LinearLayout linearLayout = new LinearLayout(activity);
                        // The group is tagged with its SearchData, which the incremental path, the
                        // section rule below and logItemList use to find it.
                        linearLayout.setTag(d);
                        linearLayout.setOrientation(LinearLayout.VERTICAL);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setBackground(cornerDrawable);

                        // The first child is the header row: a bold title with the match count and
                        // the section icon, and no tag.
                        View listView = LayoutInflater.from(activity).inflate(R.layout.search_result_item, linearLayout, false);
                        TextView txtTitle = listView.findViewById(R.id.title_text);
                        txtTitle.setText(d.title + "(" + d.found.size() + ")");
                        txtTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        txtTitle.setTypeface(FontsHelper.getTypeface("default1", "bold"));

                        ImageHelper.loadImage((ImageView) listView.findViewById(R.id.image_view), d.icon);
                        linearLayout.addView(listView);

                        for (ContentData element : d.found) {

                            View view = LayoutInflater.from(activity).inflate(R.layout.search_result_item, linearLayout, false);
                            TextView elementTxt = view.findViewById(R.id.title_text);
                            elementTxt.setText(element.t);
                            elementTxt.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                            elementTxt.setTypeface(FontsHelper.getTypeface("default1", "light"));
                            // The ContentData tag lets the incremental path match this row against
                            // found; every row shares the owner's clickListener.
                            view.setTag(element);
                            view.setOnClickListener(searchContentView.clickListener);
                            linearLayout.addView(view);
                        }

                        // The header sits at index 0 and the matches at 1 through n, so index
                        // found.size() is the last match row, whose item_image is hidden. With 3
                        // matches, that is child 3.
                        linearLayout.getChildAt(d.found.size()).findViewById(R.id.item_image).setVisibility(View.GONE);
                        binding.resultsLayout.addView(linearLayout);
                        // Read after addView, because the new group has no layout params until the
                        // parent assigns them; the cast requires resultsLayout to supply
                        // LinearLayout params.
                        layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                        layoutParams.leftMargin = marginLeftRight;
                        layoutParams.rightMargin = marginLeftRight;
                        layoutParams.bottomMargin = marginBottom;
                    }
                }
            }

            // Recorded only after a search runs, so the next append is judged against the length
            // that was actually searched.
            searchContentView.previousLength = searchContentView.currentLength;

            // Hide the third section whenever the second one is shown
            try {
                // Entries 1 and 2 of content.search are the second and third sections. If either
                // is missing, an exception is thrown and the catch leaves all visibility
                // unchanged. The second id is compared ignoring case, the third exactly.
                String secondSectionId = searchContentView.content.search[1].id;
                String thirdSectionId = searchContentView.content.search[2].id;
                boolean valid = false;
                for (int j = 0; j < binding.resultsLayout.getChildCount(); j++) {
                    SearchData sData = (SearchData) binding.resultsLayout.getChildAt(j).getTag();
                    if (secondSectionId.equalsIgnoreCase(sData.id)) {
                        valid = true;
                    }
                }
                // The hidden third group stays in resultsLayout, so a later incremental search can
                // show it again without rebuilding.
                if (valid) {
                    for (int j = 0; j < binding.resultsLayout.getChildCount(); j++) {
                        View child = binding.resultsLayout.getChildAt(j);
                        SearchData sData = (SearchData) child.getTag();
                        if (thirdSectionId.equals(sData.id)) {
                            child.setVisibility(View.GONE);
                        }
                    }
                } else {
                    for (int j = 0; j < binding.resultsLayout.getChildCount(); j++) {
                        View child = binding.resultsLayout.getChildAt(j);
                        if (thirdSectionId.equals(((SearchData) child.getTag()).id)) {
                            child.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        } else {
            // Short queries show no results at all, although the found lists keep the matches from
            // the last search.
            this.owner.binding.resultsLayout.removeAllViews();
        }
        String search = charSequence.toString();
        TextView  noresultTextView = searchContentView.binding.noResultText;
        // The message is hidden and restyled on every edit, then shown below only if a query of
        // three or more characters matched nothing.
        noresultTextView.setVisibility(View.GONE);
        noresultTextView.setText(searchContentView.content.noresult);
        noresultTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 18);
        noresultTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        noresultTextView.setTextColor(Color.parseColor("#ffffff"));
        noresultTextView.setTypeface(FontsHelper.getTypeface("default1", "bold"));
        if (search.length() >= 3) {
            boolean found = false;
            // The found lists are non-null here, because the search above has just filled every
            // section for this length.
            SearchData[] searchDataArray = searchContentView.content.search;
            int length2 = searchDataArray.length;
            int sectionIndex = 0;
            // The loop stops at the first section with a match. For example, sections with 0, 2
            // and 5 matches stop at index 1 with found set to true.
            while (true) {
                if (sectionIndex >= length2) {
                    break;
                } else if (searchDataArray[sectionIndex].found.size() > 0) {
                    found = true;
                    break;
                } else {
                    sectionIndex++;
                }
            }
            if (!found) {
                noresultTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}

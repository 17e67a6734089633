/*
 * Builds one ListView page per sheet for a ViewPager. A sheet with items is trimmed to at most one
 * item with id "44", shown through ItemsAdapter and tinted with its last item's sheet color, and
 * its card, if any, is parsed and started. A sheet whose items are null shows a WaitAdapter
 * placeholder instead. instantiateItem adds each page to the container and destroyItem removes it,
 * with the page view itself serving as the page key.
 */
package rs.telenor.mymenu.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.cards.CardLoader;
import rs.telenor.mymenu.items.ItemsAdapter;
import rs.telenor.mymenu.jsondata.SheetJSON;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Util;

public class SheetsAdapter extends PagerAdapter {

    private MainActivity mainActivity;

    private LinkedList<SheetJSON> sheets;

    public SheetsAdapter(MainActivity mainActivityL, LinkedList<SheetJSON> sheetsL) {
        this.mainActivity = mainActivityL;
        this.sheets = sheetsL;
    }

    @Override
    public int getCount() {
        return sheets != null ? sheets.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView listView = (ListView) Common.inflater.inflate(R.layout.sheet_content_layout, container, false);

        if (sheets.get(position).items != null) {
            // The trim changes the shared sheet's item list before ItemsAdapter reads it. It runs
            // each time the page is created, but once trimmed, later runs find nothing to remove.
            cleanItems(sheets.get(position), "44", 1);
            listView.setAdapter(new ItemsAdapter(mainActivity, sheets.get(position)));
            // getLast throws on an empty list, so the tint is applied only when at least one item
            // remains.
            if (sheets.get(position).items.size() > 0) {
                // getItemSheetColor's value is passed to getColor, so it must be a color resource
                // id, not a color value.
                listView.setBackgroundColor(listView.getResources().getColor(sheets.get(position).items.getLast().getItemSheetColor()));
            }
            if (sheets.get(position).card != null) {
                // parseData runs before startCard, so the card is parsed by the time the loader
                // receives it.
                sheets.get(position).card.parseData();
                CardLoader.startCard(container.getContext(), sheets.get(position).card);
            }
        } else {
            listView.setAdapter(new WaitAdapter());
        }
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view that instantiateItem returned, so an identity check matches
        // them.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Util.upperCase(sheets.get(position).title);
    }

    // Keeps only the first maxItemsNumber items with the given id, removing the rest
    private void cleanItems(SheetJSON sheet, String id, int maxItemsNumber) {
        LinkedList<Integer> cleanIDs = new LinkedList<Integer>();

        int itemsCount = 0;
        // Example with id "44" and a limit of 1: for ids [44, 7, 44, 44], the first 44 is kept and
        // indices 2 and 3 are recorded. A matching id is compared ignoring case.
        for (int i = 0; i < sheet.items.size(); i++) {
            if (!sheet.items.get(i).id.equalsIgnoreCase(id)) continue;
            itemsCount++;
            if (itemsCount <= maxItemsNumber) continue;
            cleanIDs.add(i);
        }

        // Removal runs from the highest index down, so earlier recorded indices stay valid. Here
        // index 3 goes, then index 2, leaving [44, 7]. intValue makes this call remove(int index),
        // not remove(Object).
        for (int i = cleanIDs.size() - 1; i >= 0; i--) {
            sheet.items.remove(cleanIDs.get(i).intValue());
        }
    }
}

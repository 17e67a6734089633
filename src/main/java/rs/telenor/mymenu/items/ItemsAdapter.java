/*
 * Feeds a list with rows for the items of one sheet. Each item's numeric id minus one picks its
 * view type. `getView` inflates the matching layout only for a new row and stores a matching
 * controller in the view's tag. On every call, for new and recycled rows alike, it hands the
 * current item to that controller's `initialize`. Recycling relies on each type mapping to one
 * layout and controller, so a recycled view's tag always fits the item it receives.
 */
package rs.telenor.mymenu.items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

import rs.telenor.mymenu.R;
import rs.telenor.mymenu.activity.MainActivity;
import rs.telenor.mymenu.firebase.FirebaseController;
import rs.telenor.mymenu.jsondata.SheetJSON;
import rs.telenor.mymenu.jsondata.items.ItemJSON;
import rs.telenor.mymenu.jsondata.items.item1.Item1;
import rs.telenor.mymenu.util.Common;
import rs.telenor.mymenu.util.Logger;

public class ItemsAdapter extends BaseAdapter {

    /**
     * Passed to the controllers whose constructors take the activity.
     */
    private MainActivity mainActivity;
    /**
     * The sheet's own list, not a copy. It may be null, in which case the list shows no rows.
     */
    private LinkedList<ItemJSON> items;

    public ItemsAdapter(MainActivity mainActivity, SheetJSON sheetJSON) {
        this.mainActivity = mainActivity;
        this.items = sheetJSON.items;
        // Logs the sheet's event to Firebase
        FirebaseController.logEvent(sheetJSON.firebaseEvent);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Ids must be numeric strings; for example, id "9" gives type 8. The result has to stay
        // within 0..54 to fit `getViewTypeCount`. This call sits outside the try block in
        // `getView`.
        return Integer.valueOf(items.get(position).id) - 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);
        // A non-null view is a recycled row of the same type, so its tag already holds the right
        // controller and only `initialize` runs.
        if (view == null) {
            // create respective view and create ItemController for corresponding id and set it as tag
            switch (viewType) {
                // Type 0 (id 1) uses a controller that also takes the activity.
                case 0: Item1 item1 = (Item1) items.get(position).itemData;
                    view = Common.inflater.inflate(R.layout.item_1_layout, viewGroup, false);
                    view.setTag(new Item1Controller(mainActivity, view)); break;
                // Most cases follow one pattern: type n means id n+1 and inflates
                // `item_(n+1)_layout`. Some controllers additionally receive `mainActivity`.
                case 1: view = Common.inflater.inflate(R.layout.item_2_layout, viewGroup, false);
                    view.setTag(new Item2Controller(view)); break;
                case 2: view = Common.inflater.inflate(R.layout.item_3_layout, viewGroup, false);
                    view.setTag(new Item3Controller(view)); break;
                case 3: view = Common.inflater.inflate(R.layout.item_4_layout, viewGroup, false);
                    view.setTag(new Item4Controller(view)); break;
                case 4: view = Common.inflater.inflate(R.layout.item_5_layout, viewGroup, false);
                    view.setTag(new Item5Controller(view)); break;
                case 5: view = Common.inflater.inflate(R.layout.item_6_layout, viewGroup, false);
                    view.setTag(new Item6Controller(view)); break;
                case 6: view = Common.inflater.inflate(R.layout.item_7_layout, viewGroup, false);
                    view.setTag(new Item7Controller(view)); break;
                case 7: view = Common.inflater.inflate(R.layout.item_8_layout, viewGroup, false);
                    view.setTag(new Item8Controller(view)); break;
                case 8: view = Common.inflater.inflate(R.layout.item_9_layout, viewGroup, false);
                    view.setTag(new Item9Controller(view)); break;
                case 9: view = Common.inflater.inflate(R.layout.item_10_layout, viewGroup, false);
                    view.setTag(new Item10Controller(view)); break;
                case 10: view = Common.inflater.inflate(R.layout.item_11_layout, viewGroup, false);
                    view.setTag(new Item11Controller(view)); break;
                case 11: view = Common.inflater.inflate(R.layout.item_12_layout, viewGroup, false);
                    view.setTag(new Item12Controller(view)); break;
                case 12: view = Common.inflater.inflate(R.layout.item_13_layout, viewGroup, false);
                    view.setTag(new Item13Controller(view)); break;
                case 13: view = Common.inflater.inflate(R.layout.item_14_layout, viewGroup, false);
                    view.setTag(new Item14Controller(view)); break;
                case 14: view = Common.inflater.inflate(R.layout.item_15_layout, viewGroup, false);
                    view.setTag(new Item15Controller(view)); break;
                case 15: view = Common.inflater.inflate(R.layout.item_16_layout, viewGroup, false);
                    view.setTag(new Item16Controller(mainActivity, view)); break;
                case 16: view = Common.inflater.inflate(R.layout.item_17_layout, viewGroup, false);
                    view.setTag(new Item17Controller(view)); break;
                case 17: view = Common.inflater.inflate(R.layout.item_18_layout, viewGroup, false);
                    view.setTag(new Item18Controller(view)); break;
                case 18: view = Common.inflater.inflate(R.layout.item_19_layout, viewGroup, false);
                    view.setTag(new Item19Controller(view)); break;
                case 19: view = Common.inflater.inflate(R.layout.item_20_layout, viewGroup, false);
                    view.setTag(new Item20Controller(mainActivity, view)); break;
                case 20: view = Common.inflater.inflate(R.layout.item_21_layout, viewGroup, false);
                    view.setTag(new Item21Controller(mainActivity, view)); break;
                case 21: view = Common.inflater.inflate(R.layout.item_22_layout, viewGroup, false);
                    view.setTag(new Item22Controller(mainActivity, view)); break;
                case 22: view = Common.inflater.inflate(R.layout.item_23_layout, viewGroup, false);
                    view.setTag(new Item23Controller(mainActivity, view)); break;
                case 23: view = Common.inflater.inflate(R.layout.item_24_layout, viewGroup, false);
                    view.setTag(new Item24Controller(mainActivity, view)); break;
                case 24: view = Common.inflater.inflate(R.layout.item_25_layout, viewGroup, false);
                    view.setTag(new Item25Controller(view)); break;
                case 25: view = Common.inflater.inflate(R.layout.item_26_layout, viewGroup, false);
                    view.setTag(new Item26Controller(view)); break;
                case 26: view = Common.inflater.inflate(R.layout.item_27_layout, viewGroup, false);
                    view.setTag(new Item27Controller(view)); break;
                case 27: view = Common.inflater.inflate(R.layout.item_28_layout, viewGroup, false);
                    view.setTag(new Item28Controller(view)); break;
                case 28: view = Common.inflater.inflate(R.layout.item_29_layout, viewGroup, false);
                    view.setTag(new Item29Controller(view)); break;
                case 29: view = Common.inflater.inflate(R.layout.item_30_layout, viewGroup, false);
                    view.setTag(new Item30Controller(view)); break;
                case 30: view = Common.inflater.inflate(R.layout.item_31_layout, viewGroup, false);
                    view.setTag(new Item31Controller(view)); break;
                case 31: view = Common.inflater.inflate(R.layout.item_32_layout, viewGroup, false);
                    view.setTag(new Item32Controller(view)); break;
                case 32: view = Common.inflater.inflate(R.layout.item_33_layout, viewGroup, false);
                    view.setTag(new Item33Controller(view)); break;
                case 33: view = Common.inflater.inflate(R.layout.item_34_layout, viewGroup, false);
                    view.setTag(new Item34Controller(view)); break;
                case 34: view = Common.inflater.inflate(R.layout.item_34_layout, viewGroup, false);
                    view.setTag(new Item35Controller(view)); break;
                case 35: view = Common.inflater.inflate(R.layout.item_34_layout, viewGroup, false);
                    view.setTag(new Item36Controller(view)); break;
                case 36: view = Common.inflater.inflate(R.layout.item_37_layout, viewGroup, false);
                    view.setTag(new Item37Controller(view)); break;
                case 37: view = Common.inflater.inflate(R.layout.item_38_layout, viewGroup, false);
                    view.setTag(new Item38Controller(view)); break;
                case 38: view = Common.inflater.inflate(R.layout.item_39_layout, viewGroup, false);
                    view.setTag(new Item39Controller(mainActivity, view)); break;
                case 39: view = Common.inflater.inflate(R.layout.item_40_layout, viewGroup, false);
                    view.setTag(new Item40Controller(mainActivity, view)); break;
                case 40: view = Common.inflater.inflate(R.layout.item_41_layout, viewGroup, false);
                    view.setTag(new Item41Controller(view)); break;
                case 41: view = Common.inflater.inflate(R.layout.item_42_layout, viewGroup, false);
                    view.setTag(new Item42Controller(view)); break;
                case 42: view = Common.inflater.inflate(R.layout.item_43_layout, viewGroup, false);
                    view.setTag(new Item43Controller(mainActivity, view)); break;
                case 43: view = Common.inflater.inflate(R.layout.item_44_layout, viewGroup, false);
                    view.setTag(new Item44Controller(mainActivity, view)); break;
                case 44: view = Common.inflater.inflate(R.layout.item_45_layout, viewGroup, false);
                    view.setTag(new Item45Controller(mainActivity, view)); break;
                case 45: view = Common.inflater.inflate(R.layout.item_46_layout, viewGroup, false);
                    view.setTag(new Item46Controller(view)); break;
                // Types 46 to 48 have no case of their own and, like any other unmatched type, go
                // to the default layout.
                case 49: view = Common.inflater.inflate(R.layout.item_50_layout, viewGroup, false);
                    view.setTag(new Item50Controller(view)); break;
                case 50: view = Common.inflater.inflate(R.layout.item_51_layout, viewGroup, false);
                    view.setTag(new Item51Controller(mainActivity, view)); break;
                case 51: view = Common.inflater.inflate(R.layout.item_52_layout, viewGroup, false);
                    view.setTag(new Item52Controller(view)); break;
                case 52: view = Common.inflater.inflate(R.layout.item_53_layout, viewGroup, false);
                    view.setTag(new Item53Controller(mainActivity, view)); break;
                case 53: view = Common.inflater.inflate(R.layout.item_54_layout, viewGroup, false);
                    view.setTag(new Item54Controller(view));
                    break;
                // The default row gets no tag, so the null check below skips `initialize` for it.
                default: view = Common.inflater.inflate(R.layout.item_default, viewGroup, false);
            }
        }
        // An exception from a controller's `initialize` is logged and the row is still returned,
        // so the list keeps drawing even if that row is only partly filled.
        try {
            ItemController itemController = (ItemController) view.getTag();
            if (itemController != null) {
                // initialize created view
                itemController.initialize(view, items.get(position));
            }
        } catch (Exception e) {
            Logger.e(e);
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Covers types 0..54, that is ids 1 through 55. A new id above 55 needs this number
        // raised.
        return 55;
    }

    @Override
    public Object getItem(int position) {
        // No object is exposed per position; item data reach the rows only through `getView`.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Returns the same id, 0, for every position.
        return 0;
    }
}

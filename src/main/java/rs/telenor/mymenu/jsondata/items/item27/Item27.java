package rs.telenor.mymenu.jsondata.items.item27;

import rs.telenor.mymenu.jsondata.elements.LinkJSON;
import rs.telenor.mymenu.jsondata.items.ItemData;

/**
 * Data element mapper of content data get from server
 * Related to the item with item code 27
 */
public class Item27 extends ItemData {
    public String name;
    public String type;
    public LinkJSON link;
    /**
     * Each nested object maps one JSON object. One that is absent stays null, so check it before
     * use.
     */
    public MinInNetworkJSON minInNetwork;
    public MinJSON min;
    public NetJSON net;
    public SmsJSON sms;
    public SubscriptionJSON subscription;
    public ExtrasJSON extras;
    public String image;
}

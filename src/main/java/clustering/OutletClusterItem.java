package clustering;

import com.google.android.gms.maps.model.LatLng;
import com.ixririo.shop.mvp.ui.activity.map.OutletMarkerItem;

/**
 * An outlet as a map marker item: a {@link OutletMarkerItem} at the outlet's position whose
 * title is the outlet's name and whose snippet is its address, with the outlet's id, marker icon
 * and the details the map screens read when the marker is picked.
 */
public class OutletClusterItem extends OutletMarkerItem {
    public final int id;
    /** The outlet's name, matched against the outlet list when the marker is clicked. */
    public final String name;
    /** The marker's title, the outlet's name. */
    public final String title;
    /** Drawable resource of the marker's icon. */
    public final int category_icon;
    public final String closetime;
    public final int outlet_has_spicy_pot;
    public final int top_category_id;

    public OutletClusterItem(LatLng position, String address, int categoryIcon, int id, String name,
                             String closetime, int outletHasSpicyPot, int topCategoryId) {
        super(position.latitude, position.longitude, name, address);
        this.id = id;
        this.name = name;
        this.title = name;
        this.category_icon = categoryIcon;
        this.closetime = closetime;
        this.outlet_has_spicy_pot = outletHasSpicyPot;
        this.top_category_id = topCategoryId;
    }
}

package x;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (not served by any registry): an item that names its view type. */
public interface MultiItemEntity {

    int getItemType();
}

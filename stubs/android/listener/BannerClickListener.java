package listener;

/** Stand-in for youth Banner 1.x's banner click listener under the name its callers use (not served by any registry). */
public interface BannerClickListener extends f3.b_2 {

    void onBannerClick(int position);

    @Override
    default void a(int position) {
        onBannerClick(position);
    }
}

package f3;

/** Stand-in for youth Banner 1.x's banner click listener (not served by any registry): hears which page was tapped. */
public interface b_2 {

    /** Called with the index of the tapped page. */
    void a(int position);
}

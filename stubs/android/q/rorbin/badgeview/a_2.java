package q.rorbin.badgeview;

/** Stand-in for badgeview's Badge interface (not served by any registry): a badge shown on a view. */
public interface a_2 {
}

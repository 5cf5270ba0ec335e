package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/** Stand-in for badgeview's QBadgeView (not served by any registry): a badge view; callers only create it, binding no target and no number, so it shows nothing. */
public class e_2 extends View implements a_2 {

    public e_2(Context context) {
        super(context);
    }
}

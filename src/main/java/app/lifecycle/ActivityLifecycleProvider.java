package app.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Description: use in Activity
 */
public interface ActivityLifecycleProvider extends LifecycleSubjectProvider<ActivityEvent> {
}

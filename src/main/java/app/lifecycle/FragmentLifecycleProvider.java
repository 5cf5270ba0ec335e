package app.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * Description: use in Fragment
 */

public interface FragmentLifecycleProvider extends LifecycleSubjectProvider<FragmentEvent> {

}

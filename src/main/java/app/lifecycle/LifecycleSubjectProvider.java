/*
 * Contract for objects that expose a Subject into which the dispatchers push lifecycle events of
 * type E.
 */
package app.lifecycle;

import io.reactivex.subjects.Subject;

public interface LifecycleSubjectProvider<E> {
    Subject<E> lifecycleSubject();
}

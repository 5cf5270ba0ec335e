/*
 * Declares a single inject method whose only parameter is a PublishCommentActivity.
 */
package com.ixririo.shop.di.component;

import com.ixririo.shop.mvp.ui.activity.comment.PublishCommentActivity;

public interface PublishCommentActivityComponent {
    void inject(PublishCommentActivity activity);
}

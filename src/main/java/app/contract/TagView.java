/*
 * View contract that receives a list of tag strings and can be told to close its page.
 */
package app.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface TagView extends IView {
    void showTags(List<String> tags);

    void closePage();
}

/*
 * View contract that receives a tag message string or a list of tag strings.
 */
package app.contract;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface TagListView extends IView {
    void showTagMessage(String message);

    void showTagList(List<String> tagList);
}

/*
 * Fragment lifecycle hooks plus isFragmentAdded and setData; FragmentDelegateImpl does work only
 * in those two, onCreate and onDestroy.
 */
package lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface FragmentDelegate {
    boolean isFragmentAdded();
    void setData(Bundle data);
    void onAttach(Context context);
    void onViewCreated(View view,Bundle savedInstanceState);
    void onCreate(Bundle savedInstanceState);
    void onPause();
    void onResume();
    void onStop();
    void onSaveInstanceState(Bundle outState);
    void onStart();
    void onDestroy();
    void onDestroyView();
    void onDetach();
}

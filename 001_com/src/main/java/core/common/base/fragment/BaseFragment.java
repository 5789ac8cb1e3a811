package core.common.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its data when it is first resumed, that is when it is first shown.
 */
public class BaseFragment extends Fragment {
    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public void loadData() {
    }
}

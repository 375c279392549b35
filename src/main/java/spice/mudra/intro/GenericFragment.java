package spice.mudra.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One page of the welcome pager: shows the layout it was made with.
 */
public class GenericFragment extends Fragment {

    private static final String LAYOUT_ID = "layout_id";

    public static GenericFragment getInstance(int layoutId) {
        GenericFragment fragment = new GenericFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(LAYOUT_ID), container, false);
    }
}

package spice.mudra.aob4.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.calnoria.R;

/**
 * Page 2 of the sign-up screen's introduction pager.
 */
public class AOB_screen2Fragement extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView page = new ImageView(inflater.getContext());
        page.setImageResource(R.drawable.aob_upload_back_side);
        page.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return page;
    }
}

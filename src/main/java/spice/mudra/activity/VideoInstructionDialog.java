package spice.mudra.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import in.calnoria.databinding.InflatorVideoInstructionBinding;

/**
 * The instructions shown before a video KYC recording ("selectMethod" "Camera") or before a
 * video is picked from the gallery ("Gallery", with the text to read out as "videoScript").
 * Proceed hands back to the opening screen through {@link MyListener#sendData()}, which starts
 * the recording or the picker and dismisses this dialog.
 */
public class VideoInstructionDialog extends DialogFragment {

    /**
     * Implemented by the screen that opens the dialog.
     */
    public interface MyListener {
        void sendData();
    }

    private MyListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MyListener) {
            listener = (MyListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        InflatorVideoInstructionBinding binding = InflatorVideoInstructionBinding.inflate(inflater, container, false);
        try {
            Bundle args = getArguments();
            String method = args == null ? "" : args.getString("selectMethod", "");
            String script = args == null ? "" : args.getString("videoScript", "");
            if ("Gallery".equalsIgnoreCase(method) && script != null && !script.isEmpty()) {
                binding.tvDesc.setText(Html.fromHtml(script));
            }
            binding.btnProceed.setText(getString(R.string.proceed));
            binding.btnProceed.setOnClickListener(v -> {
                if (listener != null) {
                    listener.sendData();
                }
            });
            binding.imgClose.setOnClickListener(v -> dismiss());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return binding.getRoot();
    }
}

package spice.mudra.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.Form60Activity;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Last step of Form 60: the agent and the customer each read their declaration (agentVeriEn,
 * customerVeriEn of the sender info) and sign on the screen. Both signatures go into the form
 * model as Base64 PNG, and the whole form is sent for the sender ("sender_mobile", "senderId",
 * "idProofReqSrc" of the activity's intent). A success closes the form.
 */
public class Form60DocsSignFragment extends Fragment implements VolleyResponse {

    private static final String FORM60_SUBMIT = "FORM60_SUBMIT";

    private Context mContext;
    private SignaturePad agentPad, customerPad;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Form60Activity activity = (Form60Activity) mContext;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView agentText = new TextView(mContext);
        agentText.setText(activity.form60Senderinfo.getAgentVeriEn());
        agentPad = new SignaturePad(mContext);
        TextView customerText = new TextView(mContext);
        customerText.setText(activity.form60Senderinfo.getCustomerVeriEn());
        customerPad = new SignaturePad(mContext);
        Button submit = new Button(mContext);
        submit.setText(R.string.submit);
        submit.setOnClickListener(v -> submitForm());
        root.addView(agentText);
        root.addView(agentPad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(customerText);
        root.addView(customerPad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(submit);
        return root;
    }

    private void submitForm() {
        if (agentPad.isEmpty() || customerPad.isEmpty()) {
            Toast.makeText(mContext, "Both signatures are needed", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Form60Activity activity = (Form60Activity) mContext;
            activity.form60SetModel.setAgentSignature(agentPad.toBase64());
            activity.form60SetModel.setCustomerSignature(customerPad.toBase64());
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsAEPS(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("senderMobile", activity.getIntent().getStringExtra("sender_mobile"));
            params.put("senderId", activity.getIntent().getStringExtra("senderId"));
            params.put("place", activity.form60Senderinfo.getPlace());
            params.put("idProofReqSrc", activity.getIntent().getStringExtra("idProofReqSrc"));
            params.put("form60", new JSONObject(new Gson().toJson(activity.form60SetModel)));
            new CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(Constants.YBL_CORE_URL + "form60/upload/v1", true, params, FORM60_SUBMIT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (!FORM60_SUBMIT.equals(responseCode)) return;
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                Toast.makeText(mContext, obj.optString("responseDesc"), Toast.LENGTH_LONG).show();
                ((Form60Activity) mContext).finish();
            } else {
                CommonUtility.showDialogError(mContext, obj.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /** A plain drawing pad; the strokes drawn on it are the signature. */
    private static class SignaturePad extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int strokes = 0;

        SignaturePad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        boolean isEmpty() {
            return strokes == 0;
        }

        String toBase64() {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    strokes++;
                    break;
            }
            invalidate();
            return true;
        }
    }
}

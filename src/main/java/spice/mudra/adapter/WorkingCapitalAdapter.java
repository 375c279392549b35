package spice.mudra.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import in.calnoria.databinding.WcEdittextBinding;
import in.calnoria.databinding.WcSpinnerBinding;
import spice.mudra.model.working_capital.Question;

/**
 * Questions of the working capital form (CSPWorkingCapitalFragment). A question with options is a
 * drop-down (wc_spinner), any other a text field (wc_edittext). The answer is written straight
 * into the question's providedAns, which the fragment checks and sends under its requestKey;
 * picking the option "Other" opens the text field of the drop-down and the typed text becomes
 * the answer.
 */
public class WorkingCapitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TEXT_TYPE = 1;
    private static final int DROP_DOWN_TYPE = 2;

    private final Context context;
    private final ArrayList<Question> list;

    public WorkingCapitalAdapter(Context context, ArrayList<Question> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        Question question = list.get(position);
        return question.getOptions() != null && !question.getOptions().isEmpty() ? DROP_DOWN_TYPE : TEXT_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == DROP_DOWN_TYPE) {
            return new SpinnerHolder(WcSpinnerBinding.inflate(inflater, parent, false));
        }
        return new TextHolder(WcEdittextBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof SpinnerHolder) {
                ((SpinnerHolder) holder).bind(list.get(position));
            } else {
                ((TextHolder) holder).bind(list.get(position));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class TextHolder extends RecyclerView.ViewHolder {
        private final WcEdittextBinding binding;
        private Question question;

        TextHolder(WcEdittextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.editTextView.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (question != null) question.setProvidedAns(s.toString().trim());
                }
            });
        }

        void bind(Question question) {
            this.question = null;
            binding.tvTitleText.setText(question.getQuestion());
            binding.editTextView.setText(question.getProvidedAns() == null ? "" : question.getProvidedAns());
            this.question = question;
        }
    }

    class SpinnerHolder extends RecyclerView.ViewHolder {
        private final WcSpinnerBinding binding;
        private Question question;

        SpinnerHolder(WcSpinnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.spnOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    if (question == null) return;
                    String option = question.getOptions().get(pos);
                    boolean other = option.equalsIgnoreCase("Other") || option.equalsIgnoreCase("Others");
                    question.setOtherSelect(other);
                    binding.textInputView.setVisibility(other ? View.VISIBLE : View.GONE);
                    question.setProvidedAns(other ? binding.editText.getText().toString().trim() : option);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            binding.editText.addTextChangedListener(new SimpleWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (question != null && question.isOtherSelect()) question.setProvidedAns(s.toString().trim());
                }
            });
        }

        void bind(Question question) {
            this.question = null;
            binding.tvTitle.setText(question.getQuestion());
            binding.spnOccupation.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, question.getOptions()));
            int selected = question.getOptions().indexOf(question.getProvidedAns());
            if (question.isOtherSelect()) {
                for (int i = 0; i < question.getOptions().size(); i++) {
                    String option = question.getOptions().get(i);
                    if (option.equalsIgnoreCase("Other") || option.equalsIgnoreCase("Others")) selected = i;
                }
            }
            binding.textInputView.setVisibility(question.isOtherSelect() ? View.VISIBLE : View.GONE);
            if (question.isOtherSelect()) binding.editText.setText(question.getProvidedAns());
            this.question = question;
            if (selected >= 0) binding.spnOccupation.setSelection(selected);
        }
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}

/*
 * Shows a full-width, title-less dialog with one text field for entering a requirement value, and
 * hands the typed text to a listener when submit is tapped. A caller builds it with newInstance,
 * which stores the hint, starting text, decimal-limit flag and input type as arguments.
 * onCreateView reads those arguments back into the field, opens the soft keyboard and focuses the
 * field, and onStart then stretches the window to the screen width. The caller must call
 * setOnSubmitListener before submit can be tapped, since onClick uses that listener directly.
 * Submit does not dismiss the dialog; only the cancel icon does.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.yhw.R;

/**
 * 需求发布
 */
public class RequirementStandardFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateView, so both sides must use the same
     * constants.
     */
    public static final String HINT_KEY = "hint";
    public static final String INPUT_TYPE_KEY = "input_type";
    public static final String TEXT_KEY = "text";
    public static final String DECIMAL_KEY = "decimal";
    @BindView(R.id.strand)
    EditText strand;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.pop_cancel)
    ImageView popCancel;
    private SubmitListener submitListener;

    /**
     * Packs every setting into the arguments Bundle rather than fields, so the values are still
     * there when the fragment is re-created from its arguments.
     */
    public static RequirementStandardFragment newInstance(String hint, String text, boolean isLimitDecimal, int inputType) {
        Bundle args = new Bundle();
        args.putString(HINT_KEY, hint);
        args.putString(TEXT_KEY, text);
        args.putInt(INPUT_TYPE_KEY, inputType);
        args.putBoolean(DECIMAL_KEY, isLimitDecimal);
        RequirementStandardFragment fragment = new RequirementStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_for_standard, container, false);
        ButterKnife.bind(this, view);
        strand.setHint(getArguments().getString(HINT_KEY));
        strand.setText(getArguments().getString(TEXT_KEY));
        // A missing or TYPE_NULL (0) input type keeps the input type set by the layout instead of
        // overwriting it.
        if (getArguments().getInt(INPUT_TYPE_KEY) != InputType.TYPE_NULL)
            strand.setInputType(getArguments().getInt(INPUT_TYPE_KEY));
        if (getArguments().getBoolean(DECIMAL_KEY)) {
            restrictDecimalInput(strand);
        }
        // Puts the cursor after any prefilled text so typing continues at the end.
        strand.setSelection(strand.length());
        // A color value of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        strand.setFocusableInTouchMode(true);
        strand.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; its width is set to the
        // display width in pixels, so the dialog spans the whole screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams mLp = getDialog().getWindow().getAttributes();
        mLp.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(mLp);
    }


    @OnClick({R.id.pop_cancel, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Sends the raw field text, which may be empty; any check on it is left to the
                // listener.
                submitListener.onSubmit(strand.getText().toString());
                break;
            case R.id.pop_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Number of digits kept after the decimal point by restrictDecimalInput.
     */
    private static final int MAX_DECIMAL_DIGITS = 2;

    /**
     * 限制小数点后面位数
     */
    public static void restrictDecimalInput(final EditText editText) {
        // Each rule below calls setText from inside onTextChanged, which runs the watcher again on
        // the corrected text; the corrected text passes all three rules, so the nested run changes
        // nothing more.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) { // 如果包含小数点，进行判断
                    // Digits after the first dot. For "12.345" the dot is at index 2 and the
                    // length is 6, so 6 - 1 - 2 = 3.
                    int dcimalsLength = s.length() - 1 - s.toString().indexOf("."); //得到小数位数
                    if (dcimalsLength > 2) { // 小数位数大于两位
                        // Keeps text up to the dot plus two digits; for "12.345" that is
                        // subSequence(0, 5), giving "12.34". s is reassigned so the checks that
                        // follow see the cut text.
                        editText.setText((s = s.subSequence(0, s.toString().indexOf(".") + MAX_DECIMAL_DIGITS + 1)));
                        editText.setSelection(s.length()); //光标移到末尾
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) { // 如果只输入了小数点
                    // A lone "." becomes "0.", and the cursor goes to index 2, after the dot.
                    editText.setText(s="0"+s);
                    editText.setSelection(2);
                }

                // Blocks a leading zero followed by another digit. For "05", character 1 is "5",
                // not ".", so the text is cut back to "0"; "0.5" is left alone.
                if (s.toString().startsWith("0") &&
                        s.toString().trim().length() > 1) { // 如果第一位是0，接着不是小数点，则无法输入
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Replaces any earlier listener; only one receiver gets submitted text.
     */
    public void setOnSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * 确认修改监听
     */
    public interface SubmitListener {
        /**
         * Receives the field's current text as a String.
         */
        void onSubmit(String content);
    }
}

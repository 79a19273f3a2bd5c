/*
 * Shows a header row with the user's phone number, then one editable row per question, and
 * collects the answers. Row 0 is the header and row n is questions[n-1], whose answer is kept at
 * answers[n-1]; setQuestions rebuilds answers to keep that one-to-one match. Each answer row
 * writes to its Answer on every text change. Date questions use a picker instead of the keyboard,
 * showing the date in the device locale while storing it in a fixed English form. setUser
 * refreshes only the header.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selriro.ewallet.model.data.Answer;
import com.selriro.ewallet.model.data.Question;
import com.selriro.ewallet.model.data.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Question> questions;
    private List<Answer> answers;
    /**
     * Read by the header row each time it binds; setUser replaces it.
     */
    private User user;

    /**
     * Both formats share the same day-month-year pattern; only the month names differ, English for
     * what is saved and the device locale for what is shown.
     */
    private SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    private SimpleDateFormat localeDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

    public QuestionsAdapter(User user) {
        this.user = user;
        questions = new ArrayList<>();
        answers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Plus one for the header, so zero questions still shows one row.
        return questions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view types, so onCreateViewHolder inflates them directly.
        return position == 0 ? R.layout.item_question_header : R.layout.item_question;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case R.layout.item_question:
                viewHolder = new QuestionViewHolder(view);
                break;

            case R.layout.item_question_header:
                viewHolder = new QuestionHeaderViewHolder(view);
                break;

            default:
                viewHolder = new QuestionViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The casts rely on getItemViewType giving position 0 the header layout and every other
        // position the question layout. The row at position 2 shows questions.get(1) and is
        // numbered 2 on screen.
        if (position == 0) {
            ((QuestionHeaderViewHolder) viewHolder).bind();
        } else {
            ((QuestionViewHolder) viewHolder).bind(questions.get(position - 1), position);
        }
    }

    public void setUser(User user) {
        this.user = user;
        // Only the header shows the user, so only row 0 is rebound.
        notifyItemChanged(0);
    }

    public void setQuestions(List<Question> questions) {
        // A null or empty list keeps the old questions and answers.
        if (questions == null || questions.isEmpty()) return;
        this.questions = questions;
        // One Answer per question, keyed by its code, at the question's index.
        answers.clear();
        for (Question question : questions) {
            answers.add(new Answer(question.getCode()));
        }
        notifyDataSetChanged();
    }

    /**
     * One entry per question, in question order.
     */
    public List<Answer> getAnswers() {
        return answers;
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question)
        TextView mTvQuestion;

        @BindView(R.id.edt_answer)
        EditText mEtAnswer;

        QuestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void saveAnswer(String answer) {
            // Replaces the text of the entry at getAdapterPosition() - 1. If no entry exists there, the list access
            // throws.
            Answer a = answers.get(getAdapterPosition() - 1);
            // The set writes back the same object, so the list keeps its order and size.
            a.setAnswer(answer);
            answers.set(getAdapterPosition() - 1, a);
        }

        /**
         * Called through the bound TextWatcher both for typing and for setText from bind and from
         * the date picker, so every text the field displays is also stored.
         */
        @OnTextChanged(value = R.id.edt_answer, callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onAnswerEdited(CharSequence text) {
            saveAnswer(text.toString());
        }

        void setupInput(Question question) {
            // A row that showed a date question was made unfocusable; every type starts focusable
            // by touch again, and only the date case turns that off.
            mEtAnswer.setFocusableInTouchMode(true);
            // Matches on the type strings Number, Date and Text; any other type is handled like
            // Text.
            switch (question.getType()) {
                case "Number":
                    mEtAnswer.setFocusable(true);
                    mEtAnswer.setInputType(InputType.TYPE_CLASS_PHONE);
                    // Clearing the click listener removes a picker that a recycled row may still
                    // carry from a date question.
                    mEtAnswer.setOnClickListener(null);

                    break;

                case "Date":
                    // Not focusable, so a tap opens no keyboard and instead runs the click
                    // listener below, which shows the picker.
                    mEtAnswer.setFocusable(false);

                    Calendar calendar = question.getCalendar();

                    // The dialog opens on the date the question's calendar held when the row was
                    // bound; choosing a date writes it into that same calendar.
                    DatePickerDialog datePicker = new DatePickerDialog(mEtAnswer.getContext(),
                            (picker, year, monthOfYear, dayOfMonth) -> {

                                calendar.set(Calendar.YEAR, year);
                                calendar.set(Calendar.MONTH, monthOfYear);
                                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                                // setText fires onAnswerEdited, which first stores the
                                // locale-formatted text; the next line then overwrites it with the
                                // English form, so the order of these two lines decides what is
                                // saved.
                                mEtAnswer.setText(localeDateFormat.format(calendar.getTime()));
                                // Upper-casing puts the English month abbreviation in capitals,
                                // between the dash-separated two-digit day and four-digit year.
                                saveAnswer(apiDateFormat.format(calendar.getTime()).toUpperCase());
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));

                    mEtAnswer.setOnClickListener(view -> {
                        datePicker.show();
                    });

                    break;

                case "Text":
                    mEtAnswer.setFocusable(true);
                    mEtAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtAnswer.setOnClickListener(null);

                    break;

                default:
                    mEtAnswer.setFocusable(true);
                    mEtAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                    mEtAnswer.setOnClickListener(null);
                    break;
            }
        }

        public void bind(Question question, int position) {
            timber.log.Timber.d("bind: pos " + position + " et " + mEtAnswer.hashCode());

            Resources res = itemView.getResources();

            // position is the on-screen row number, so the first question is labelled 1.
            mTvQuestion.setText(res.getString(R.string.question, position, question.getQuestion()));
            mEtAnswer.setHint(res.getString(R.string.answer, position));

            setupInput(question);

            // A recycled row shows this question's own answer, not the text of the last one.
            mEtAnswer.setText(answers.get(position - 1).getAnswer());
        }

    }

    class QuestionHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_phone)
        TextView mTvPhone;

        QuestionHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind() {
            // The header text is the _971 string followed by the user's number without its prefix;
            // user must be non-null whenever the header binds.
            String enteredNumber = itemView.getContext().getString(R.string._971) + user.getPhoneNumberWithoutPrefix();
            mTvPhone.setText(enteredNumber);
        }

    }
}

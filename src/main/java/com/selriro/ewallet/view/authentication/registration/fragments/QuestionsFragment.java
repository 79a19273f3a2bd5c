/*
 * Shows security questions for the user in a RecyclerView and submits the typed answers together
 * with the token that came with the questions. Each time the page is shown, it hands the user to
 * the adapter and asks the inherited presenter to load questions. showQuestion then turns known
 * question keys into local strings and stores the token for clickAnswered. When the presenter
 * reports onMobileChanged, the inherited callback moves to the next step. The confirm button is
 * hidden while the keyboard is open and comes back 200 ms after it closes.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.Question;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.request.AnswerRequest;
import com.selriro.ewallet.model.data.response.QuestionResponse;
import com.selriro.ewallet.view.authentication.registration.adapter.QuestionsAdapter;

import java.util.List;

public class QuestionsFragment extends VerificationBaseFragment {

    @BindView(R.id.rv_questions)
    RecyclerView mRvQuestions;
    @BindView(R.id.btn_confirm_questions)
    Button mBtnConfirmQuestions;

    private QuestionsAdapter adapter;
    /**
     * Token returned with the current questions and sent back with the answers. It is null until
     * showQuestion has run.
     */
    private String answerToken;
    private int buttonHeight;
    private Unbinder unbinder;

    private Handler handler = new Handler();


    /**
     * The user goes into the arguments under the key User.className(), like the other pages here.
     */
    public static QuestionsFragment newInstance(User user) {
        QuestionsFragment fragment = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter is built from the user as it stands now. setUserVisibleHint later passes it the
     * newer user.
     */
    private void setupRecyclerView() {
        adapter = new QuestionsAdapter(user);
        mRvQuestions.setAdapter(adapter);
        mRvQuestions.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Rewrites each question's text in place, from a server key to a string resource, and returns
     * the same list. Keys not listed keep their text, for example an unknown key stays as it is. A
     * switch on a null String throws NullPointerException.
     */
    private List<Question> localizeQuestions(List<Question> list) {
        Resources resources = getActivity().getResources();
        for (Question question : list) {
            switch (question.getQuestion()) {
                case "LastCountryEntryDate":
                    question.setQuestion(resources.getString(R.string.q_last_country_entry_date));
                    break;
                case "LastCountryExitDate":
                    question.setQuestion(resources.getString(R.string.q_last_country_exit_date));
                    break;
                case "NumberOfSponsoredVisas":
                    question.setQuestion(resources.getString(R.string.q_number_of_sponsored_visas));
                    break;
                case "NumberOfSponsoredResidents":
                    question.setQuestion(resources.getString(R.string.q_number_of_sponsored_residents));
                    break;
                case "PassportNumber":
                    question.setQuestion(resources.getString(R.string.q_passport_number));
                    break;
                case "UnifiedNumber":
                    question.setQuestion(resources.getString(R.string.q_unified_number));
                    break;
            }
        }
        return list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_questions, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the mode on the host activity's window, so it applies to the whole activity and not
        // only to this page.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter is inherited, and attaching lets it call back showQuestion, setControlsEnabled
        // and onMobileChanged.
        presenter.attach(this);
        setupRecyclerView();
        buttonHeight = mBtnConfirmQuestions.getHeight();

        // Both branches check for null because keyboard events can arrive after unbind has cleared
        // the button.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), keyboardVisible -> {
            if (keyboardVisible) {
                if (mBtnConfirmQuestions != null) {
                    mBtnConfirmQuestions.setVisibility(View.GONE);
                }
            } else {
                // show the button again only after a short delay
                handler.postDelayed(() -> {
                    if (mBtnConfirmQuestions != null) {
                        mBtnConfirmQuestions.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });
    }

    @Override
    public void showApiError(ApiError apiError) {
        super.showApiError(apiError);
    }

    @Override
    public void showQuestion(QuestionResponse response) {
        // The token is stored together with the questions it belongs to.
        adapter.setQuestions(localizeQuestions(response.questions));
        answerToken = response.token;
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Unlike the profile page, this changes the enabled state, so the button's disabled look
        // shows.
        mBtnConfirmQuestions.setEnabled(enabled);
    }

    @OnClick(R.id.btn_confirm_questions)
    public void clickAnswered() {
        AnswerRequest request = new AnswerRequest();
        request.questionToken = answerToken;
        request.answers = adapter.getAnswers();
        presenter.submitAnswer(request);
    }

    @Override
    public void onMobileChanged(String otpToken) {
        super.onMobileChanged(otpToken);
        // Advances the flow first, then re-enables the confirm button.
        callback.nextStep(user);
        setControlsEnabled(true);
    }

    @Override
    public void setUserVisibleHint(boolean shown) {
        super.setUserVisibleHint(shown);
        // Each time the page is shown, the adapter receives the current user, and the questions
        // are asked for the number entered on the page before (the page is built before that).
        if (shown) {
            // With no user yet, nothing is loaded and the adapter keeps its previous user.
            if (user != null) {
                adapter.setUser(user);
                presenter.loadQuestions(user);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

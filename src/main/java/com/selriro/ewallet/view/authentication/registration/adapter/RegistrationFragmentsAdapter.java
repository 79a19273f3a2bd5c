/*
 * Decides which registration step each pager page shows and builds a fresh fragment for a step
 * from the current user. The step list starts as Emirates ID, birthday, phone number, verification
 * code, profile. addNewPhoneFragment or replacePhoneFragment reshapes it once, and getItemPosition
 * then makes the pager drop the phone or verification pages whose index no longer holds their
 * step. FragmentStatePagerAdapter calls getItem only when it needs a page, so each fragment
 * captures the user that setUser last supplied at that moment.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.view.authentication.registration.fragments.AddNumberFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.BirthdayFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.EmiratesIdFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.PhoneNumberFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.ProfileFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.QuestionsFragment;
import com.selriro.ewallet.view.authentication.registration.fragments.VerificationFragment;

import java.util.ArrayList;

public class RegistrationFragmentsAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts as an empty User and is replaced by setUser; each new fragment receives the one held
     * at its creation.
     */
    private User user;
    /**
     * Page order: index i is page i. getItemPosition checks indices 2 and 3, and the list never
     * has fewer than five entries.
     */
    private ArrayList<RegistrationStep> steps = new ArrayList<>();

    public RegistrationFragmentsAdapter(FragmentManager fm) {
        super(fm);
        user = new User();
        steps.add(RegistrationStep.FRAGMENT_EMIRATES_ID);
        steps.add(RegistrationStep.FRAGMENT_BIRTHDAY);
        steps.add(RegistrationStep.FRAGMENT_PHONE_NUMBER);
        steps.add(RegistrationStep.FRAGMENT_VERIFICATION_CODE);
        steps.add(RegistrationStep.FRAGMENT_PROFILE);

        timber.log.Timber.d("RegistrationFragmentsAdapter: " + steps.size());
        // Index 4 is the last of the five initial steps.
        timber.log.Timber.d("RegistrationFragmentsAdapter: last " + String.valueOf(steps.get(4)));

    }

    private boolean isNotStepAt(RegistrationStep step, int position) {
        return steps.get(position) != step;
    }

    private Fragment createFragment(RegistrationStep step) {
        switch (step) {
            case FRAGMENT_EMIRATES_ID:
                return EmiratesIdFragment.newInstance(user);
            case FRAGMENT_BIRTHDAY:
                return BirthdayFragment.newInstance(user);
            case FRAGMENT_PHONE_NUMBER:
                return PhoneNumberFragment.newInstance(user);
            case FRAGMENT_ADD_PHONE_NUMBER:
                return AddNumberFragment.newInstance(user);
            case FRAGMENT_QUESTIONS:
                return QuestionsFragment.newInstance(user);
            case FRAGMENT_VERIFICATION_CODE:
                return VerificationFragment.newInstance(user);
            case FRAGMENT_PROFILE:
                return ProfileFragment.newInstance(user);
        }

        // Every current constant has a case above, so this throw is reached only by a step without
        // one.
        throw new IllegalArgumentException("wrong position");
    }

    public int getStepPosition(RegistrationStep step) {
        // Returns -1 for a step not in the list, such as the add-phone step before either
        // reshaping call.
        return steps.indexOf(step);
    }

    @Override
    public int getItemPosition(Object object) {
        timber.log.Timber.d("getItemPosition: " + object);

        // Pages whose step was replaced must be recreated by the pager
        if ((isNotStepAt(RegistrationStep.FRAGMENT_PHONE_NUMBER, 2) && (object instanceof PhoneNumberFragment))
                || (isNotStepAt(RegistrationStep.FRAGMENT_VERIFICATION_CODE, 3) && (object instanceof VerificationFragment))) {
            return POSITION_NONE;
        } else {
            // Any other page keeps its place, because the base class reports it unchanged.
            return super.getItemPosition(object);
        }
    }

    @Override
    public Fragment getItem(int position) {
        timber.log.Timber.d("getItem: position " + position);
        RegistrationStep step = steps.get(position);
        timber.log.Timber.d("getItem: tag " + step);

        // Always a new fragment, built from the step now at this index.
        return createFragment(step);
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int getCount() {
        // Follows steps, so the count goes from 5 to 6 after replacePhoneFragment or to 7 after
        // addNewPhoneFragment.
        return steps.size();
    }

    public void replacePhoneFragment() {
        timber.log.Timber.d("replacePhoneFragment: ");
        // The contains check lets only the first of the two reshaping calls take effect, and only
        // once.
        if (!steps.contains(RegistrationStep.FRAGMENT_ADD_PHONE_NUMBER)) {
            // Example: [Emirates ID, birthday, phone, verification, profile] becomes [Emirates ID,
            // birthday, add phone, questions, verification, profile].
            steps.set(2, RegistrationStep.FRAGMENT_ADD_PHONE_NUMBER);
            steps.add(3, RegistrationStep.FRAGMENT_QUESTIONS);
            // notifyDataSetChanged makes the pager ask getItemPosition about each page it holds.
            notifyDataSetChanged();
        }
    }

    public void addNewPhoneFragment() {
        timber.log.Timber.d("addNewPhoneFragment: ");
        if (!steps.contains(RegistrationStep.FRAGMENT_ADD_PHONE_NUMBER)) {
            // Example: the phone step stays, and the list becomes [Emirates ID, birthday, phone,
            // add phone, questions, verification, profile].
            steps.add(3, RegistrationStep.FRAGMENT_ADD_PHONE_NUMBER);
            steps.add(4, RegistrationStep.FRAGMENT_QUESTIONS);
            notifyDataSetChanged();
        }
    }

    public enum RegistrationStep {
        FRAGMENT_EMIRATES_ID,
        FRAGMENT_BIRTHDAY,
        FRAGMENT_PHONE_NUMBER,
        FRAGMENT_ADD_PHONE_NUMBER,
        FRAGMENT_QUESTIONS,
        FRAGMENT_VERIFICATION_CODE,
        FRAGMENT_PROFILE,
    }
}

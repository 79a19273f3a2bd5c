/*
 * Base for presenters that track their Retrofit calls: subclasses add each call to calls, and
 * detach cancels every one and empties the list, so a second detach does nothing.
 */
package com.selriro.ewallet.presenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Keeps the requests a presenter adds to calls, so that detach can cancel those still running.
 */
public abstract class BasePresenter implements Presenter {

    protected final List<Call<?>> calls = new ArrayList<>();

    @Override
    public void detach() {
        // A cancelled call still reports onFailure; subclasses drop it once their view is null.
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}

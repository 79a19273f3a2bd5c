package com.selriro.ewallet.model.data.request;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;
import com.selriro.ewallet.model.data.Answer;

import java.util.List;

/**
 * There is no constructor, and both public fields stay null until assigned.
 */
public class AnswerRequest {

    @a_2
    @c_2(a = "questionToken")
    public String questionToken;

    @a_2
    @c_2(a = "answers")
    public List<Answer> answers;
}

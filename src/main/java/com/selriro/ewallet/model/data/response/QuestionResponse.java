package com.selriro.ewallet.model.data.response;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;
import com.selriro.ewallet.model.data.Question;

import java.util.List;

/**
 * Both public fields are null when the response leaves them out.
 */
public class QuestionResponse {

    @a_2
    @c_2(a = "token")
    public String token;

    @a_2
    @c_2(a = "questions")
    public List<Question> questions;
}

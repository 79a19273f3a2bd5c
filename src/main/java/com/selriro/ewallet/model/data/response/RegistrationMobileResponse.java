package com.selriro.ewallet.model.data.response;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

import java.util.List;

/**
 * The list is null when the response leaves it out.
 */
public class RegistrationMobileResponse {

    @a_2
    @c_2(a = "mobileNumbers")
    public List<String> mobileNumbers;
}

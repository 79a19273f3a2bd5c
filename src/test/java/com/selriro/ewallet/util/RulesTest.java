/*
 * Checks three rules in isolation. StartupChecker refuses a build whose Build.TAGS is test-keys.
 * RetrofitClient.AuthInterceptor sends the token set on MIApplication as a bearer header on every
 * path but the sign-in and recovery ones. DateParser turns several date formats into dd-MM-yyyy.
 */
package com.selriro.ewallet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void startupCheckerRefusesTestKeysBuilds() {
        // Build.TAGS can't be assigned normally, so ReflectionHelpers rewrites the static field
        // before each check.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        assertTrue(new StartupChecker(RuntimeEnvironment.getApplication()).canStart());
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");
        assertFalse(new StartupChecker(RuntimeEnvironment.getApplication()).canStart());
    }

    @Test
    public void authInterceptorAddsTheBearerTokenExceptOnItsFourPaths() throws IOException {
        MIApplication.getInstance().setToken("abc");
        // execute really sends the request, so a server must answer at the ewallet.api.url
        // property, and its value must end in a slash for the path to join.
        String base = System.getProperty("ewallet.api.url") + "v1/UChannel/";
        assertEquals("Bearer abc", authorizationSentTo(base + "users/profile"));
        for (String path : new String[]{"login", "password/renewstart", "password/renewcomplete",
                "users/username/forget/init"}) {
            assertNull(path, authorizationSentTo(base + path));
        }
    }

    @Test
    public void dateParserNormalisesEachFormatAndKeepsWhatItCannotParse() {
        DateParser parser = new DateParser();
        assertEquals("15-03-1985", parser.normalizeDate("03/15/1985 10:30:00 AM"));
        assertEquals("15-03-1985", parser.normalizeDate("1985-03-15"));
        assertEquals("15-03-1985", parser.normalizeDate("1985-03-15T10:30:00"));
        assertEquals("15-03-1985", parser.normalizeDate("15-03-1985"));
        // 15/3/85 matches none of the formats and comes back unchanged.
        assertEquals("15/3/85", parser.normalizeDate("15/3/85"));
    }

    private static String authorizationSentTo(String url) throws IOException {
        List<String> seen = new ArrayList<>();
        Interceptor capture = chain -> {
            seen.add(chain.request().header("Authorization"));
            return chain.proceed(chain.request());
        };
        // OkHttp runs application interceptors in the order they are added, so capture sees the
        // request after AuthInterceptor has added the header, or has not.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RetrofitClient.AuthInterceptor())
                .addInterceptor(capture)
                .build();
        try (Response ignored = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // header returns null when the request carried no Authorization, which the four
            // excluded paths expect; the response is closed by the try block.
            return seen.get(0);
        }
    }
}
